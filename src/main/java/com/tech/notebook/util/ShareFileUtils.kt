/*
 * Shares a text string through the system chooser: shareUrl skips empty input, sets the StrictMode
 * VM policy, then sends ACTION_SEND with the text as plain text, titling the chooser with the app
 * label from getAppName.
 */
package com.tech.notebook.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import com.tech.notebook.MyApp

object ShareFileUtils {
    fun shareUrl(
        context: Context,
        path: String?
    ) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        checkFileUriExposure()
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, path)
        intent.type = "text/plain"
        context.startActivity(
            Intent.createChooser(
                intent,
                getAppName(MyApp.mContext)
            )
        )
    }

    private fun checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
    }

    fun getAppName(context: Context): String {
        // Any failure, such as a missing package or label resource, yields an empty string instead
        // of throwing.
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            context.resources.getString(labelRes)
        }catch (e:Throwable){
            e.printStackTrace()
            ""
        }


    }
}
