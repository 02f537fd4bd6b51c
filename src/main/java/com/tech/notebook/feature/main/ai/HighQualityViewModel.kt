/*
 * Turns an image source into an enhanced image URL. It loads a bitmap off the main thread, uploads
 * it through the shared AssetsManager, then submits a "real-esrgan" job for the uploaded images.
 * Each outcome is reported through the completed callback as either a URL or an AssetError.
 */
package com.tech.notebook.feature.main.ai

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tech.notebook.assets.AssetError
import com.tech.notebook.assets.AssetsManager
import com.tech.notebook.assets.Job
import com.tech.notebook.assets.JobStatus
import com.tech.notebook.assets.ResponseData
import com.tech.notebook.assets.createJob
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.util.AIManager
import com.tech.notebook.util.BitmapUtil
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HighQualityViewModel : BaseViewModel() {

    /**
     * One manager instance serves both the upload and the job creation.
     */
    val manager = AssetsManager()

    fun aiHighQualityImage(
        url: String,
        completed: (
            url: String?,
            error: AssetError?
        ) -> Unit,
    ) {
        // Each step waits for the previous one, and the blocking work is moved to Dispatchers.IO.
        viewModelScope.launchUI {
            val bitmap = withContext(Dispatchers.IO) {
                getBitmap(url)
            } ?: run {
                // A source that yields no bitmap ends the call with both callback arguments null.
                completed.invoke(null, null)
                return@launchUI
            }
            val pair = withContext(Dispatchers.IO) {
                manager.uploadImages(images = arrayListOf(bitmap))
            }
            // An upload error is reported, and no job is created.
            if (pair.second != null) {
                completed.invoke(null, pair.second)
                return@launchUI
            }
            val images = pair.first ?: return@launchUI
            // A fresh random UUID identifies each submitted job.
            val uuid = UUID.randomUUID().toString()
            Log.d("debugTest", "uuid = $uuid")
            val job = Job(
                uuid = uuid,
                nodeId = "real-esrgan",
                data = mapOf("images" to images)
            )
            manager.createJob(job) { jobStatus, job, assetsRequestError ->
                if (assetsRequestError != null) {
                    completed.invoke(null, assetsRequestError)
                    return@createJob
                }
                if (jobStatus == JobStatus.completed) {
                    val gson = Gson()
                    val typeToken = Gson()
                    // The loosely typed response is written back to JSON and parsed as
                    // ResponseData to get a typed images list.
                    val response =
                        job?.result?.data?.get("response")
                    val fromJson: ResponseData = gson.fromJson(
                        typeToken.toJson(response),
                        ResponseData::class.java
                    )
                    val imageUrls = fromJson.images
                    if (imageUrls == null || imageUrls.isEmpty()) {
                        completed.invoke(null, assetsRequestError)
                        return@createJob
                    }
                    // Only the first URL is returned, and any others are ignored.
                    val highQualityUrl = imageUrls.firstOrNull()
                    Log.d("debugTest", "high quality image: $highQualityUrl")
                    completed.invoke(
                        highQualityUrl,
                        null
                    )
                }
            }
        }
    }

    // Remote URLs are fetched over the network, anything else is read as a local path.
    private suspend fun getBitmap(source: String): Bitmap? {
        // The "http" prefix also matches "https" URLs.
        if (source.startsWith("http")) {
            return AIManager.getBitmapByImageUrl(source)
        }
        return withContext(Dispatchers.IO) {
            BitmapUtil.getBitmap(source)
        }
    }
}
