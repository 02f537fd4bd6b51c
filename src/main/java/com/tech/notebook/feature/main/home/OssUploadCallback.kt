package com.tech.notebook.feature.main.home

/**
 * Adds the uploaded image on success and shows the error on failure.
 */
class OssUploadCallback(private val activity: NoteActivity) : (Boolean, String?) -> Unit {
    override fun invoke(ok: Boolean, data: String?) {
        if (ok) {
            // A success with an empty or null result adds nothing.
            if (!data.isNullOrEmpty()) {
                activity.stickerManger.addImage(data!!)
            }
        } else {
            // The OSS SDK calls back on its own thread; the toast needs the main one.
            activity.runOnUiThread { activity.toastError(data) }
        }
    }
}
