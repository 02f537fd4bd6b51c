/*
 * Routes an upload result back to the activity, adding the url as a sticker image on success and
 * showing the second argument as error text otherwise.
 */
package com.tech.notebook.feature.main.home

class UploadResultCallback(private val activity: HandAccountBookEditActivity) : (Boolean , String?) -> Unit {

    override fun invoke(result: Boolean, url: String?) {
        if (result) {
            // A success with a null or empty url does nothing.
            if (!url.isNullOrEmpty()) {
                activity.stickerManger.addImage(url)
            }
        }else {
            activity.toastError(url)
        }
    }
}
