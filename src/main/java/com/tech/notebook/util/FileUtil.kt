package com.tech.notebook.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.tech.notebook.MyApp
import java.io.File

object FileUtil {

    /**
     * The app's own working folder, with a trailing slash; crop folders are made inside it.
     */
    val YCHAT_DIR: String = MyApp.mContext.filesDir.absolutePath + "/ychat/"

    /**
     * The file path behind uri: a file uri gives its path, a content uri the path the provider
     * reports, null when there is none.
     */
    fun getPathAbove19(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, true)) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    /**
     * Deletes the files directly in the folder at path; the folder and any folders in it stay.
     */
    fun deleteFiles(path: String) {
        File(path).listFiles()?.forEach { if (it.isFile) it.delete() }
    }
}
