/*
 * Sits between the note editor and the network. Thin suspend wrappers forward to ApiService.
 * Bitmaps are written to JPEG files in the cache and uploaded through OssUtil, and the callback of
 * that upload is turned into a suspend result. The createJob extension posts a Job to the server's
 * jobs endpoint, then polls it until the job ends. Uploads and jobs launch in the manager's own
 * MainScope, so they run until it is cancelled, not with any screen.
 */
package com.tech.notebook.assets

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.MyApp
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.BaseResp
import com.tech.notebook.api.Constants
import com.tech.notebook.api.config.ApiConfig
import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.model.Book
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.MyTemplateData
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.views.sticker.StickerTemplateDatas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's assets layer: the server calls of the note editor, the uploads to the file store (OssUtil) and
 * the jobs of the AI service (jobs, polled until they end).
 */
class AssetsManager : CoroutineScope by MainScope() {

    /**
     * The shared Retrofit service from ApiClient.
     */
    private val apiService = ApiClient.apiService

    suspend fun getStickerTypes(): BaseResp<ArrayList<StickerCategory>> = apiService.getStickerCates()

    suspend fun getStickerList(id: Int): BaseResp<ArrayList<StickerList>> = apiService.getStickerList(id)

    suspend fun getTemplateTypes(): BaseResp<ArrayList<TemplateCategory>> = apiService.getTemplateCates()

    suspend fun getTemplateList(id: Int): BaseResp<ArrayList<TemplateList>> = apiService.getTemplateList(id)

    suspend fun getBooksCoverList(): BaseResp<ArrayList<BooksCoverList>> = apiService.getBookCoverList()

    suspend fun getBooksList(): BaseResp<ArrayList<Book>> = apiService.getBooksList()

    /**
     * Null arguments become empty strings, so every form field is sent, empty, instead of being
     * left out.
     */
    suspend fun createBooksOrNotes(bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?): BaseResp<CreateBooksOrNotes> =
        apiService.createBooksOrNotes(bid, title.orEmpty(), date.orEmpty(), weatherIcon.orEmpty(), body.orEmpty())

    suspend fun editBooksOrNotes(nid: Int, bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?): BaseResp<CreateBooksOrNotes> =
        apiService.editBooksOrNotes(nid, bid, title.orEmpty(), date.orEmpty(), weatherIcon.orEmpty(), body.orEmpty())

    /**
     * A null image is sent as an empty image_url.
     */
    suspend fun updateNoteCover(id: Int, image: String?): BaseResp<CreateBooksOrNotes> = apiService.updateNoteCover(id, image.orEmpty())

    /**
     * The template data is sent as its Gson JSON string in the body field.
     */
    suspend fun saveTemplate(name: String, datas: StickerTemplateDatas, imageUrl: String?): BaseResp<MyTemplateData> =
        apiService.saveTemplate(name, Gson().toJson(datas), imageUrl.orEmpty())

    /**
     * Uploads a local file under key ("<path>/<file name>") and returns its public URL, or null when the upload fails.
     */
    suspend fun uploadMediaQiNiu(localPath: String, key: String): String? = suspendCoroutine { continuation ->
        launch {
            // The key is split at its last slash into folder and file name: "users/a/images/x.jpg"
            // gives "users/a/images" and "x.jpg", and a key with no slash gives an empty folder.
            // On success msg is taken as the URL.
            OssUtil.syncData(localPath, key.substringBeforeLast('/', ""), key.substringAfterLast('/')) { status, msg ->
                continuation.resume(if (status) msg else null)
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG of the given quality and uploads it.
     */
    suspend fun uploadImage(bitmap: Bitmap, quality: Int): Pair<String?, AssetError?> {
        // A random name keeps each upload's file and key separate.
        val fileName = "${UUID.randomUUID()}.jpg"
        val file = File(MyApp.mContext.cacheDir, fileName)
        // The JPEG is written on the IO dispatcher into the app's cache folder before the upload
        // starts.
        withContext(Dispatchers.IO) { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } }
        // The key puts the image under users/<android id>/images.
        val url = uploadMediaQiNiu(file.absolutePath, "users/${getAndroidId(MyApp.mContext)}/images/$fileName")
        return if (url == null) Pair(null, AssetError(message = "upload failed")) else Pair(url, null)
    }

    /**
     * Uploads one at a time, at quality 100. The first failure ends the run and returns its error
     * with no list, so the URLs already uploaded are dropped. progress gets the share done after
     * each success: 3 of 4 gives 0.75.
     */
    suspend fun uploadImages(bitmaps: List<Bitmap>, progress: ((Float) -> Unit)?): Pair<List<String>?, AssetError?> {
        val urls = arrayListOf<String>()
        bitmaps.forEach { bitmap ->
            val (url, error) = uploadImage(bitmap, 100)
            if (error != null) return Pair(null, error)
            // uploadImage always returns a URL when its error is null.
            urls.add(url!!)
            progress?.invoke(urls.size.toFloat() / bitmaps.size)
        }
        return Pair(urls, null)
    }

    /**
     * Same as uploadImages with no progress callback.
     */
    suspend fun uploadImages(images: List<Bitmap>): Pair<List<String>?, AssetError?> = uploadImages(images, null)
}

/**
 * A job request: uuid is the job's id and also names its poll URL, nodeId and data are posted with
 * it, and result is filled in by createJob on completion.
 */
class Job(
    val uuid: String,
    val nodeId: String,
    val data: Map<String, Any?>,
    var result: JobResult? = null
) {
    /**
     * Maps the prompt argument to nodeId.
     */
    constructor(id: String, prompt: String, data: Map<String, Any?>) : this(uuid = id, nodeId = prompt, data = data)
}

class JobResult(val data: Map<String, Any?>?)

/**
 * Lower-case names so that the status strings in the server's JSON map onto them by name.
 */
enum class JobStatus { pending, running, completed, failed }

data class ResponseData(val images: List<String>?)

/**
 * code stays -1 wherever the code here builds an error.
 */
data class AssetError(val code: Int = -1, val message: String?)

/**
 * A status of null marks a failure inside createJob itself, such as a network error, not a status
 * from the server.
 */
private class JobState(val status: JobStatus?, val result: JobResult?)

/**
 * Submits the job to the AI service and polls it once a second until it has completed or failed; the callback
 * runs on the main thread with the final status, the job holding its result, or the error.
 */
fun AssetsManager.createJob(job: Job, callback: (JobStatus, Job?, AssetError?) -> Unit) {
    /**
     * Each job gets its own OkHttp client from ApiConfig.
     */
    val client = ApiConfig().configOkHttp()
    val gson = Gson()
    val jobs = "${Constants.BASE_URL}jobs"
    launch {
        val state = withContext(Dispatchers.IO) {
            try {
                val body = gson.toJson(mapOf("id" to job.uuid, "node_id" to job.nodeId, "data" to job.data))
                // The POST's answer is closed without being read, so only an exception stops
                // polling here.
                client.newCall(Request.Builder().url(jobs).post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
                var state: JobState
                do {
                    // The wait comes before each poll, so the first status check is made a second
                    // after the POST.
                    delay(1000)
                    val text = client.newCall(Request.Builder().url("$jobs/${job.uuid}").build()).execute().use { it.body?.string() }
                    val resp: BaseResp<JobState>? = gson.fromJson(text, object : TypeToken<BaseResp<JobState>>() {}.type)
                    // A body that parses to no envelope or no data counts as failed, which also
                    // ends the loop.
                    state = resp?.data ?: JobState(JobStatus.failed, null)
                } while (state.status == JobStatus.pending || state.status == JobStatus.running)
                state
            } catch (e: Exception) {
                // Any exception from the POST or the polling ends up here, with its message kept
                // under "error".
                JobState(null, JobResult(mapOf("error" to e.message)))
            }
        }
        // null means an exception, with its message passed on; completed hands back the job with
        // its result attached; any other final status reports "job failed".
        when (state.status) {
            null -> callback(JobStatus.failed, null, AssetError(message = state.result?.data?.get("error")?.toString()))
            JobStatus.completed -> callback(JobStatus.completed, job.also { it.result = state.result }, null)
            else -> callback(JobStatus.failed, job, AssetError(message = "job failed"))
        }
    }
}
