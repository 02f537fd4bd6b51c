/*
 * Passes the file at path to OssUtil.syncData with a per-device users/ folder, a
 * millisecond-timestamp .jpg name and OssUploadCallback.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.ktx.getAndroidId

suspend fun uploadOSSData(path: String, activity: NoteActivity){
    OssUtil.syncData(path, "users/${activity.getAndroidId()}", "${System.currentTimeMillis()}.jpg",OssUploadCallback(activity))
}
