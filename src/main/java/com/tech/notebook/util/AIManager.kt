/*
 * Runs a two-stage image job against a remote AI service through object storage and HTTP polling.
 * An image from a local path, a URL or a tutorial link becomes `currentBitmap`, and a
 * stickerdetector request JSON is uploaded next to it. The matching processed JSON is polled until
 * it arrives. Each detected box is then cropped from `currentBitmap` and uploaded with a
 * removebackground2 request, which is also polled. Pending crop ids in `targetImages` and result
 * URLs in `images` are shared between coroutines under the `AIManager` lock, and `listener` is
 * told about progress, failures and the final done state.
 */
package com.tech.notebook.util

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.gson.Gson
import com.tech.notebook.MyApp
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.feature.oss.OssUtil
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AIManager {
    /**
     * Prefix for every polled processed-JSON URL, also sent inside each remove-background request;
     * a `notebook.ai.host` system property overrides the built-in default.
     */
    val AI_HOST = System.getProperty("notebook.ai.host") ?: "https://ai-images.example/"

    /**
     * Most callbacks run inside coroutines launched on `Dispatchers.IO`, so implementations cannot
     * assume the main thread.
     */
    var listener : HandleAIImageListener? = null

    /**
     * Source that every crop is cut from; each new upload call replaces it, so a batch still being
     * cropped reads whichever bitmap was set last.
     */
    var currentBitmap: Bitmap? = null

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope
     * itself.
     */
    private val viewModelJob = SupervisorJob()
    private val aiManagerScope = CoroutineScope(viewModelJob+ Dispatchers.Main.immediate)

    /**
     * Result image URLs in arrival order; written only inside `synchronized(this@AIManager)`.
     */
    var images = mutableListOf<String>()
    /**
     * Crop uuids whose remove-background result is still pending; when it becomes empty, the done
     * status is reported.
     */
    var targetImages = arrayListOf<String>()

    // 上传图片
    fun uploadImage(imagePath: String) {
        aiManagerScope.launch(Dispatchers.IO) {
            // Kept so that `cutPicture` can crop the detected boxes from this same image later.
            currentBitmap = BitmapUtil.getBitmap(imagePath)

            // One uuid names the uploaded image, its inited request JSON and the processed JSON
            // polled afterwards.
            val uuid = UUID.randomUUID().toString()
            val fileName = uuid + ".jpg"
            OssUtil.syncAiImage(imagePath, fileName) { isSuccess, message ->
                if (isSuccess) {
                    uploadJson(fileName, uuid)
                } else {
                    listener?.updateStatus(AIStatus.failed)
                    listener?.handleFail(message ?: "")
                }
            }
        }
    }

    // 上传高清图
    fun uploadHighQualityImage(url: String) {
        aiManagerScope.launch {
            // The launch runs on `Main.immediate`, but `getBitmapByImageUrl` moves the blocking
            // load to IO.
            currentBitmap = getBitmapByImageUrl(url)

            val uuid = UUID.randomUUID().toString()
            val fileName = uuid + ".jpg"
            OssUtil.syncAiImageBitmap(currentBitmap, fileName) { isSuccess, message ->
                if (isSuccess) {
                    uploadJson(fileName, uuid)
                } else {
                    listener?.updateStatus(AIStatus.failed)
                    listener?.handleFail(message ?: "")
                }
            }
        }
    }

    // 上传json
    private fun uploadJson(fileName: String, uuid: String) {
        val data = createJson("uploads/origin/" + fileName)

        val name = uuid + "_inited.json"
        val key = "uploads/stickerdetector/" + name

        aiManagerScope.launch(Dispatchers.IO) {
            val json = Gson().toJson(data)
            OssUtil.syncJson(json, key) { isSuccess, message ->
                if (isSuccess) {
                    checkStickerDetectorProcessedJson(uuid)
                } else {
                    listener?.updateStatus(AIStatus.failed)
                    listener?.handleFail(message ?: "")
                }
            }
        }
    }

    // 上传教程
    fun uploadTutorialJson(imageUrl: String) {
        var fileName = imageUrl.split("/")[imageUrl.split(
            "/").size-1]
        val uuid = fileName.split(".")[0]
        val data = createJson("uploads/course/" + fileName)

        val name = uuid + "_inited.json"
        val key = "uploads/stickerdetector/" + name

        aiManagerScope.launch(Dispatchers.IO) {
            // The bitmap is only needed locally for cropping once detection returns.
            currentBitmap = getBitmapByImageUrl(imageUrl)
            val json = Gson().toJson(data)
            OssUtil.syncJson(json, key) { isSuccess, message ->
                if (isSuccess) {
                    checkStickerDetectorProcessedJson(uuid)
                } else {
                    listener?.updateStatus(AIStatus.failed)
                    listener?.handleFail(message ?: "")
                }
            }
        }
    }

    // 获取StickerDetectorProcessedJson
    private fun checkStickerDetectorProcessedJson(uuid: String) {
        aiManagerScope.launch(Dispatchers.IO) {
            // Polls once a second until a Success arrives; a Failure also yields null, so errors
            // and not-ready results both keep the loop going until `destroy` cancels it.
            var data = getStickerDetectorProcessedJson(uuid)
            while (data == null) {
                listener?.handleNumber()
                delay(1000)
                data = getStickerDetectorProcessedJson(uuid)
            }

            listener?.updateStatus(AIStatus.spliting)
            listener?.drawStickerDetectorLine(data)
            // Boxes are handled one at a time: `cutPicture` suspends until its crop upload
            // finishes, while each JSON upload runs in its own coroutine.
            data.response?.data?.forEach {
                // 抠图
                val uuid = UUID.randomUUID().toString()
                val removeData = cutPicture(it, uuid)

                // 上传json
                uploadCutPictureJson(uuid, removeData)
            }
            listener?.updateStatus(AIStatus.moveBackgournding)
            if (data.response?.data.isNullOrEmpty()) {
                listener?.handleNoData()
            }
        }
    }

    // 请求函数
    private suspend fun getStickerDetectorProcessedJson(uuid: String) : ProcessedData? {
        val key = AI_HOST + "uploads/stickerdetector/" + uuid + "_processed.json"
        when (val result = ApiLauncher.launch {
            ApiClient.apiService.getProcessedJson(key)
        }) {
            is Success -> {
                return result.data
            }
            is Failure -> {}
        }
        return null
    }

    // 抠图
    private suspend fun cutPicture(imageData: List<String>, uuid: String) : RemoveBackgroundJsonData? {
        return withContext(Dispatchers.IO) {
            if(currentBitmap == null) {
                return@withContext null
            }

            val data = RemoveBackgroundJsonData()
            val images = RemoveBackgroundJsonParams(arrayListOf())

            currentBitmap?.let { current ->
                val x1 = Decimal.mul(current.width.toString(), imageData[1]).toFloat()
                val y1 = Decimal.mul(current.height.toString(), imageData[0]).toFloat()
                val x2 = Decimal.mul(current.width.toString(), imageData[3]).toFloat()
                val y2 = Decimal.mul(current.height.toString(), imageData[2]).toFloat()
                val bitmap = BitmapUtil.extractFace(current, x1.toInt(), y1.toInt(), (x2 - x1).toInt(), (y2 - y1).toInt(), current.width, current.height)
                val fileName = uploadCutPicture(bitmap, uuid)
                // A failed crop upload returns "", which leaves the request's image list empty
                // rather than aborting.
                if (fileName.isNotEmpty()) {
                    images.images.add("uploads/origin/" + fileName)
                }
            }
            data.data = RemoveBackgroundData(images, "removebackground2-ai", AI_HOST)
            data
        }
    }

    // 上传抠图后的图片
    private suspend fun uploadCutPicture(bitmap: Bitmap, uuid: String) : String = suspendCoroutine { continuation ->
        aiManagerScope.launch(Dispatchers.IO) {
            val fileName = uuid + ".jpg"
            OssUtil.syncAiImageBitmap(bitmap, fileName) { isSuccess, message ->
                if (isSuccess) {
                    continuation.resume(fileName)
                } else {
                    continuation.resume("")
                }
            }
        }
    }

    // 上传抠图json: RemoveBackgroundJsonData
    private fun uploadCutPictureJson(uuid: String, data: RemoveBackgroundJsonData?) {
        val name = uuid + "_inited.json"
        val key = "uploads/removebackground2/" + name
        aiManagerScope.launch(Dispatchers.IO) {
            val json = Gson().toJson(data)
            OssUtil.syncJson(json, key) { isSuccess, message ->
                if (isSuccess) {
                    // Registered before polling starts, so `checkImages` cannot report done while
                    // this crop is still outstanding.
                    synchronized(this@AIManager) {
                        targetImages.add(uuid)
                    }
                    checkRemoveBackground1ProcessedJson(uuid)
                } else {
                    listener?.updateStatus(AIStatus.failed)
                    listener?.handleFail(message ?: "")
                }
            }
        }
    }

    // 监听去背景后的结果
    private fun checkRemoveBackground1ProcessedJson(uuid: String) {
        aiManagerScope.launch(Dispatchers.IO) {
            var data = getRemoveBackground1ProcessedJson(uuid)
            // Retries immediately after each null response, with no pause between requests.
            while (data == null) {
                data = getRemoveBackground1ProcessedJson(uuid)
            }
            data.response?.images?.firstOrNull()?.let {
                synchronized(this@AIManager) {
                    images.add(it)
                    // Passes a copy, so the listener's list does not change with later additions.
                    listener?.loadImages(images.toList())
                    // If the response has no images, the uuid is never removed, so done is not
                    // reported and `handleNoData` is sent instead.
                    targetImages.remove(uuid)

                    checkImages()
                }
            }
            if (data.response?.images.isNullOrEmpty()) {
                listener?.handleNoData()
            }
            delay(1000)
        }
    }

    // 获取去背景之后的处理
    private suspend fun getRemoveBackground1ProcessedJson(uuid: String) : ProcessedData? {
        val key = AI_HOST + "uploads/removebackground2/" + uuid + "_processed.json"
        when (val result = ApiLauncher.launch {
            ApiClient.apiService.getProcessedJson(key)
        }) {
            is Success -> {
                return result.data
            }
            is Failure -> {}
        }
        return null
    }

    /**
     * Callers already hold the `AIManager` lock, so the emptiness check cannot interleave with an
     * add or remove.
     */
    private fun checkImages() {
        if (targetImages.isEmpty()) {
            listener?.updateStatus(AIStatus.done)
        }
    }

    private fun createJson(imagePath: String) : uploadJsonData{
        // Wraps the single image key in a request addressed to the "stickerdetector" service.
        return uploadJsonData(Data(Params(arrayListOf(imagePath)), "stickerdetector"))
    }

    suspend fun getBitmapByImageUrl(image: String) : Bitmap {
        return withContext(Dispatchers.IO) {
            // `submit().get()` blocks the thread until Glide finishes, hence the IO context; if
            // loading fails, `get` throws instead of returning.
            val future : FutureTarget<Bitmap> = Glide.with(MyApp.mContext)
                .asBitmap()
                .load(image)
                .submit()
            future.get()
        }
    }

    /**
     * This only cancels running jobs; the scope stays usable. targetImages is cleared with the
     * cancelled jobs; currentBitmap is kept.
     */
    fun destroy() {
        synchronized(this) {
            images.clear()
            targetImages.clear()
        }
        // Cancelling only the children keeps `viewModelJob` active, so later uploads can still
        // launch in this scope.
        aiManagerScope.coroutineContext.cancelChildren()
    }
}
