/*
 * Turns a picture into a higher-quality copy and wraps the sticker API calls for the AI sticker
 * screen. The picture is loaded as a bitmap from a URL or a local path, uploaded through an
 * AssetsManager, and then submitted as a "real-esrgan" job. The first image URL the finished job
 * returns is passed to the caller's callback. The sticker methods each return a cold flow that
 * runs one ApiLauncher request each time it is collected and emits the result once, wrapped in
 * CallBackData.
 */
package com.tech.notebook.feature.main.ai

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.assets.AssetError
import com.tech.notebook.assets.AssetsManager
import com.tech.notebook.assets.Job
import com.tech.notebook.assets.JobStatus
import com.tech.notebook.assets.ResponseData
import com.tech.notebook.assets.createJob
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.util.AIManager
import com.tech.notebook.util.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import java.util.UUID

class AiStickerViewModel : BaseViewModel() {

    private val manager = AssetsManager()

    /**
     * The callback gets either a URL or an AssetError, never both; (null, null) means the picture
     * could not be loaded or the job returned no images.
     */
    fun aiHighQualityImage(url: String, completed: (String?, AssetError?) -> Unit) {
        launchUI(viewModelScope) {
            val bitmap = withContext(Dispatchers.IO) {
                return@withContext getBitmap(url)
            } ?: run {
                // A picture that cannot be loaded is reported as (null, null) before any upload is
                // attempted.
                completed.invoke(null, null)
                return@launchUI
            }

            val (images, uploadError) = withContext(Dispatchers.IO) {
                return@withContext manager.uploadImages(
                    bitmaps = arrayListOf(bitmap),
                    progress = null
                )
            }

            if (uploadError != null) {
                completed.invoke(null, uploadError)
                return@launchUI
            }

            // If the upload returns neither images nor an error, the method returns without
            // calling completed.
            if (images == null) return@launchUI

            // A fresh random UUID serves as the job id, so each call submits a separate job.
            val uuid = UUID.randomUUID().toString()

            Log.d("devTest", "uuid = ${uuid}")

            val job = Job(
                id = uuid,
                prompt = "real-esrgan",
                data = mapOf("images" to images)
            )

            // Upscaling job; the first returned image is the high quality result
            manager.createJob(job) { status, completedJob, error ->
                if (error != null) {
                    completed(null, error)
                } else {
                    if (status == JobStatus.completed) {
                        // Serializing the untyped "response" entry back to JSON and parsing it
                        // again converts the map into a typed ResponseData.
                        val response: ResponseData = Gson().fromJson(Gson().toJson(completedJob?.result?.data?.get("response")), ResponseData::class.java)
                        val images = response.images
                        if (images.isNullOrEmpty()) {
                            // Here error is already known to be null, so an empty result reaches
                            // the caller as (null, null).
                            completed(null, error)
                        } else {
                            val highQualityImageUrl = images.firstOrNull()
                            Log.d("devTest", "high quality image: $highQualityImageUrl")
                            completed(highQualityImageUrl, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Values starting with "http", which includes "https", are fetched remotely; anything else is
     * read as a local bitmap on the IO dispatcher.
     */
    private suspend fun getBitmap(url: String): Bitmap? {
        return if (url.startsWith("http")) {
            AIManager.getBitmapByImageUrl(url)
        } else {
            withContext(Dispatchers.IO) {
                BitmapUtil.getBitmap(url)
            }
        }
    }

    /**
     * Nothing is sent until the flow is collected, and every new collection repeats the request.
     */
    fun createAiSticker(name: String, images: String) =
        flow<CallBackData<StickerList>> {
            val results = ApiLauncher.launch {
                apiService.createAiSticker(name, images)
            }
            emit(CallBackData(results))
        }

    fun updateAiStickerName(id: String, name: String) =
        flow<CallBackData<StickerCategory>> {
            val results = ApiLauncher.launch {
                apiService.updateStickerName(id, name)
            }
            emit(CallBackData(results))
        }

    fun deleteAiSticker(id: String) =
        flow<CallBackData<StickerList>> {
            val results = ApiLauncher.launch {
                apiService.deleteAiSticker(id)
            }
            emit(CallBackData(results))
        }

    fun getAiStickers() = flow<CallBackData<ArrayList<StickerCategory>>> {
        val results = ApiLauncher.launch {
            apiService.getStickerCates()
        }
        emit(CallBackData(results))
    }

    fun getAiSticker(id: String) = flow<CallBackData<ArrayList<StickerList>>> {
        val results = ApiLauncher.launch {
            apiService.getAiSticker(id)
        }
        emit(CallBackData(results))
    }
}
