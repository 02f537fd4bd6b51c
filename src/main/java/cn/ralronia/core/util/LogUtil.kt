/*
 * Gates Android logging behind a switch and prefixes every tag with the calling code's location.
 * Each one-argument level method passes an empty tag to its two-argument form. That form checks
 * logEnabled, turns a null message into an empty string and builds the tag through
 * generateTempTag, which reads defaultTag from a fresh stack trace.
 */
package cn.ralronia.core.util

import android.util.Log

import cn.ralronia.core.CoreKtxProvider

object LogUtil {

    /**
     * Logging happens only while logEnabled is true; it starts from the provider's DEBUG flag.
     */
    private var logEnabled = CoreKtxProvider.get().DEBUG

    fun setLogEnable(flag:Boolean?){
        // A null flag leaves the current setting unchanged.
        logEnabled = flag ?: logEnabled
    }

    fun i(msg: String?) {
        i("", msg)
    }

    fun i(tag: String, msg: String?) {
        if (logEnabled) {
            Log.i(generateTempTag(tag), msg ?: "")
        }
    }

    fun e(msg: String?) {
        e("", msg)
    }

    fun e(tag: String, msg: String?) {
        if (logEnabled) Log.e(generateTempTag(tag), msg ?: "")
    }

    fun d(msg: String?) {
        d("", msg)
    }

    fun d(tag: String, msg: String?) {
        if (logEnabled) Log.d(generateTempTag(tag), msg ?: "")
    }

    fun v(msg: String) {
        v("", msg)
    }

    fun v(tag: String, msg: String?) {
        if (logEnabled) Log.v(generateTempTag(tag), msg ?: "")
    }

    fun w(tag: String, msg: String?) {
        if (logEnabled) Log.w(generateTempTag(tag), msg ?: "")
    }

    fun w(msg: String?) {
        w("", msg)
    }


    private fun generateTempTag(tag: String) =
        if (tag.isEmpty()) defaultTag else "$defaultTag, $tag"

    private val defaultTag: String
        get() {
            var result: String

            // 调用链中最后一个 LogUtil 栈帧的下一帧即为调用者

            val stackTrace = Throwable().stackTrace
            var targetStackTraceElement: StackTraceElement? = null
            // Every frame of this class overwrites the target, so the last LogUtil frame in the
            // trace wins and the frame just after it is the outside caller.
            for (i in 2 until stackTrace.size) {
                val stackTraceElement = stackTrace[i]
                // 如果是 LogUtil 类，则取其下一个 stackTraceElement
                if (stackTraceElement.className == javaClass.name) {
                    targetStackTraceElement = stackTrace[i + 1] // 获取调用 LogUtil 类的类的相关信息
                }
            }

            if (targetStackTraceElement != null) {
                result = "("
                result += targetStackTraceElement.fileName + ":"
                result += targetStackTraceElement.lineNumber
                result += ")"
                result += "->" + targetStackTraceElement.methodName
            } else {
                // When no LogUtil frame is found, the location part stays empty.
                result = ""
            }
            return result
        }
}
