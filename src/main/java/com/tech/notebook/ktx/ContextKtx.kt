package com.tech.notebook.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import com.tech.notebook.util.BitmapUtil
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * Pixels for a dp value, unrounded: 20f at density 3 gives 60f.
 */
fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Float = context.dp2px(dp)

fun px2dp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

/**
 * The device's ANDROID_ID, or "" where the system has none.
 */
@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

@JvmName("getAndroidIdOf")
fun getAndroidId(context: Context): String = context.getAndroidId()

/**
 * The label the app shows under its icon.
 */
fun Context.getApplicationName(): String? = packageManager.getApplicationLabel(applicationInfo).toString()

/**
 * 32 lowercase hex digits of the MD5 of the UTF-8 bytes.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun saveViewToBitmap(view: View): Bitmap = BitmapUtil.saveViewAsBitmap(view)

/**
 * Writes the bitmap as a JPEG named fileName in the app's files folder, replacing any file of
 * that name.
 */
fun Context.saveBitmapToFile(bitmap: Bitmap, fileName: String): File {
    val file = File(filesDir, fileName)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}

/**
 * Copies the picture at path into the system gallery under the title fileName.
 */
fun Context.saveBitmapToGallery(path: String, fileName: String) {
    MediaStore.Images.Media.insertImage(contentResolver, path, fileName, null)
}
