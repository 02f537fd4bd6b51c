/*
 * Uploads local image files, in-memory bitmaps and JSON text to OSS buckets using short-lived STS
 * credentials fetched from a backend endpoint. Each sync method requests auth info through
 * ApiLauncher, rebuilds the shared oss client with it through initOSS, derives an object key, and
 * hands off to an asyncPut method. The asyncPut methods check their input, build a
 * PutObjectRequest with CRC64 checking and submit it asynchronously. Outcomes reach callers only
 * through callBack lambdas as a status flag plus a message. The oss field is the only shared
 * state, so initOSS has to run before an asyncPut call can reach the network.
 */
package com.tech.notebook.feature.oss

import android.graphics.Bitmap
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.tech.notebook.MyApp
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.ktx.md5
import com.tech.notebook.model.OSSAuthInfo
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * As a Kotlin object there is one instance per process, so every caller shares the same oss
 * client, and each initOSS call swaps it for a new one.
 */
object OssUtil {

    /**
     * All three values are read once, when the object is first initialized; setting these system
     * properties after that has no effect, and an unset property falls back to the built-in
     * default.
     */
    val OSS_ENDPOINT = System.getProperty("notebook.oss.endpoint") ?: "https://oss-cn-hangzhou.aliyuncs.com"
    val OSS_API = System.getProperty("notebook.oss.stsUrl") ?: "https://assets.cloudnote.example/api/v1/sts"
    val OSS_PUBLIC_HOST = System.getProperty("notebook.oss.publicHost") ?: "https://oss.cloudnote.example"

    /**
     * Stays null until initOSS runs; the asyncPut methods reach it through a safe call.
     */
    private var oss: OSS? = null

    /**
     * 初始化OSS配置
     */
    fun initOSS(ossAuthInfo: OSSAuthInfo) {

        // The key pair and the security token come from the same STS response, so the client is
        // rebuilt rather than patched whenever new credentials arrive.
        val ossCredentialProvider = OSSStsTokenCredentialProvider(
            ossAuthInfo.accessKeyId,
            ossAuthInfo.accessKeySecret,
            ossAuthInfo.securityToken
        )

        val conf = ClientConfiguration()

        /**
         * 连接超时，15秒。
         */
        conf.connectionTimeout = 15 * 1000

        /**
         * Socket超时，15秒。
         */
        conf.socketTimeout = 15 * 1000

        /**
         * 最大并发请求数，5个。
         */
        conf.maxConcurrentRequest = 5

        /**
         * 用于失败后自动重试的最大次数，2次。
         */
        conf.maxErrorRetry = 2

        // The application context keeps the client from holding on to an Activity; the new client
        // replaces any earlier one.
        oss = OSSClient(
            MyApp.mContext,
            OSS_ENDPOINT,
            ossCredentialProvider,
            conf
        )

        //Log
        OSSLog.enableLog()
    }

    /**
     * OSS图片上传
     */
    fun asyncPutImage(
        bucketName: String,
        objectKey: String,
        localFile: String?,
        callBack: (status: Boolean, msg: String) -> Unit
    ) {
        // Start time for the upload-cost log, which prints seconds, e.g. 2500 ms elapsed logs 2.5.
        val start = System.currentTimeMillis()
        OSSLog.logDebug("upload start")

        // This return and the one below report the failure through callBack before ending.
        if (objectKey == "") {
            Log.w("AsyncPutImage", "ObjectNull")
            callBack.invoke(false, "ObjectNull")
            return
        }

        // Only the file's existence is checked before upload; size and type are not checked.
        if (!File(localFile).exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            Log.w("LocalFile", localFile.orEmpty())
            callBack.invoke(false, "FileNotExist")
            return
        }

        OSSLog.logDebug("create PutObjectRequest ")
        // Builds the request from the file path, so the SDK reads the file itself instead of this
        // method loading it into memory.
        val put = PutObjectRequest(bucketName, objectKey, localFile)

        // Asks the SDK to check a CRC64 checksum of the sent bytes against the server's, so a
        // corrupted upload ends in onFailure instead of onSuccess.
        put.crC64 = OSSRequest.CRC64Config.YES

        // Logs each progress tick with byte counts.
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            val progress = (100 * currentSize / totalSize).toInt()
        }
        OSSLog.logDebug(" asyncPutObject ")

        // asyncPutObject returns at once, so callBack runs later from the SDK's completion
        // callback rather than before this method returns.
        oss?.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            // The caller is told about success before the ETag and request id are logged.
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                //设置回调
                callBack.invoke(true, "")

                Log.d("PutObject", "UploadSuccess")
                Log.d("ETag", result.eTag)
                Log.d("RequestId", result.requestId)
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - start) / 1000f)

            }

            // The message prefers the service exception, which holds the server's error code. If
            // only the client exception is present, its text is used, and if both are null
            // Kotlin's nullable toString yields the text "null".
            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {

                // 请求异常。
                clientExcepion?.printStackTrace()
                clientExcepion?.toString()

                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }

                //设置回调
                callBack.invoke(false, serviceException?.toString() ?: clientExcepion.toString())
            }
        })
    }

    /**
     * OSS图片上传
     */
    fun asyncPutImage(
        bucketName: String,
        objectKey: String,
        bitmap: Bitmap?,
        callBack: (status: Boolean, msg: String) -> Unit
    ) {
        val start = System.currentTimeMillis()
        OSSLog.logDebug("upload start")

        // A blank key and a missing bitmap both report the same "ObjectNull" message, so callers
        // cannot tell them apart.
        if (objectKey == "" || bitmap == null) {
            callBack.invoke(false, "ObjectNull")
            return
        }

        OSSLog.logDebug("create PutObjectRequest ")

        val baos = ByteArrayOutputStream()
        // The whole bitmap is encoded to PNG in memory before upload; PNG is lossless, so the
        // quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytes: ByteArray = baos.toByteArray()

        // Uses the byte-array form of the request, so the upload sends the encoded PNG held in
        // memory.
        val put = PutObjectRequest(bucketName, objectKey, bytes)

        put.crC64 = OSSRequest.CRC64Config.YES

        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            val progress = (100 * currentSize / totalSize).toInt()
        }
        OSSLog.logDebug(" asyncPutObject ")

        oss?.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                //设置回调
                callBack.invoke(true, "")

                Log.d("PutObject", "UploadSuccess")
                Log.d("ETag", result.eTag)
                Log.d("RequestId", result.requestId)
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - start) / 1000f)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {

                // 请求异常。
                clientExcepion?.printStackTrace()
                clientExcepion?.toString()

                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }

                //设置回调
                callBack.invoke(false, serviceException?.toString() ?: clientExcepion.toString())
            }
        })
    }

    /**
     * OSS JSON数据上传
     */
    fun asyncPutJson(
        bucketName: String,
        objectKey: String,
        json: String,
        callBack: (status: Boolean, msg: String) -> Unit
    ) {
        val start = System.currentTimeMillis()
        OSSLog.logDebug("upload start")

        // An empty JSON string is refused like a blank key, so a zero-byte object is never written
        // through this method.
        if (objectKey == "" || json.isEmpty()) {
            callBack.invoke(false, "ObjectNull")
            return
        }

        OSSLog.logDebug("create PutObjectRequest ")

        // Kotlin's toByteArray encodes with UTF-8, so non-ASCII text is uploaded as UTF-8 bytes.
        val bytes = json.toByteArray()

        val put = PutObjectRequest(bucketName, objectKey, bytes)

        put.crC64 = OSSRequest.CRC64Config.YES

        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            val progress = (100 * currentSize / totalSize).toInt()
        }
        OSSLog.logDebug(" asyncPutObject ")

        oss?.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                //设置回调
                callBack.invoke(true, "")

                Log.d("PutObject", "UploadSuccess")
                Log.d("ETag", result.eTag)
                Log.d("RequestId", result.requestId)
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - start) / 1000f)
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {

                // 请求异常。
                clientExcepion?.printStackTrace()
                clientExcepion?.toString()

                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }

                //设置回调
                callBack.invoke(false, serviceException?.toString() ?: clientExcepion.toString())
            }
        })
    }

    /**
     * 同步数据
     */
    suspend fun syncData(
        imagePath: String,
        path: String,
        fileName: String,
        callBack: (status: Boolean, msg: String?) -> Unit
    ) {
        // Each sync call fetches fresh credentials before uploading instead of reusing a client
        // built earlier.
        val results = ApiLauncher.launch {
            ApiClient.apiService.getOssConfig(OSS_API)
        }

        // Success and Failure are checked with two separate ifs; a result can match at most one,
        // so callBack is invoked from only one of these branches.
        if (results is Success) {
            val ossAuthInfo: OSSAuthInfo? = results.data

            // When the request succeeds but carries no auth info, callBack reports a failure.
            ossAuthInfo?.let {
                initOSS(it)

                // The md5 extension is applied to a fixed string, so every upload from this method
                // shares the same folder segment.
                val md5id = "com.tech.notebook".md5()

                // Example: path "notes" and fileName "a.png" give
                // "assetsmanager/<md5id>/notes/a.png".
                val objectKey = "assetsmanager/$md5id/${path}/$fileName"

                // A null bucket name from the auth info is passed on as an empty string.
                asyncPutImage(it.bucketName.orEmpty(), objectKey, imagePath) { isSuccess, msg ->
                    if (isSuccess) {
                        // The returned public URL is OSS_PUBLIC_HOST plus the same path as the
                        // object key, so it only points at the upload if that host serves this
                        // bucket's keys.
                        callBack.invoke(
                            true,
                            "$OSS_PUBLIC_HOST/assetsmanager/$md5id/${path}/$fileName"
                        )
                    } else {
                        callBack.invoke(false, msg)
                    }
                }
            } ?: callBack.invoke(false, "OSSAuthInfoNull")
        }
        // The request's exception message may be null, which the nullable msg parameter of
        // callBack allows.
        if (results is Failure) {
            callBack.invoke(false, results.exception.message)
        }
    }

    /**
     * 同步数据
     */
    suspend fun syncData(
        bitmap: Bitmap?,
        path: String,
        fileName: String,
        callBack: (status: Boolean, msg: String?) -> Unit
    ) {
        // Same flow as the file-path overload; only the upload source differs.
        val results = ApiLauncher.launch {
            ApiClient.apiService.getOssConfig(OSS_API)
        }

        if (results is Success) {
            val ossAuthInfo: OSSAuthInfo? = results.data

            ossAuthInfo?.let {
                initOSS(it)

                val md5id = "com.tech.notebook".md5()

                val objectKey = "assetsmanager/$md5id/${path}/$fileName"

                // A null bitmap is not checked here; it reaches asyncPutImage, which reports
                // "ObjectNull" through callBack.
                asyncPutImage(it.bucketName.orEmpty(), objectKey, bitmap) { isSuccess, msg ->
                    if (isSuccess) {
                        callBack.invoke(
                            true,
                            "$OSS_PUBLIC_HOST/assetsmanager/$md5id/${path}/$fileName"
                        )
                    } else {
                        callBack.invoke(false, msg)
                    }
                }
            } ?: callBack.invoke(false, "OSSAuthInfoNull")
        }
        if (results is Failure) {
            callBack.invoke(false, results.exception.message)
        }
    }

    /**
     * 同步AI图片
     */
    suspend fun syncAiImage(
        imagePath: String,
        fileName: String,
        callBack: (status: Boolean, msg: String?) -> Unit
    ) {
        val results = ApiLauncher.launch {
            ApiClient.apiService.getOssConfig(OSS_API)
        }

        if (results is Success) {
            val ossAuthInfo: OSSAuthInfo? = results.data

            ossAuthInfo?.let {
                initOSS(it)

                // Keys land under "uploads/origin/" with the caller's file name unchanged, so a
                // repeated name writes to the same key again.
                val objectKey = "uploads/origin/${fileName}"

                // The bucket is fixed to "aiimages" here; the bucketName in the auth info is not
                // used.
                asyncPutImage("aiimages", objectKey, imagePath) { isSuccess, msg ->
                    if (isSuccess) {
                        // Success carries an empty message, not a URL, unlike syncData.
                        callBack.invoke(true, "")
                    } else {
                        callBack.invoke(false, msg)
                    }
                }
            } ?: callBack.invoke(false, "OSSAuthInfoNull")
        }
        if (results is Failure) {
            callBack.invoke(false, results.exception.message)
        }
    }

    /**
     * 同步AI图片
     */
    suspend fun syncAiImageBitmap(
        bitmap: Bitmap?,
        fileName: String,
        callBack: (status: Boolean, msg: String?) -> Unit
    ) {
        val results = ApiLauncher.launch {
            ApiClient.apiService.getOssConfig(OSS_API)
        }

        if (results is Success) {
            val ossAuthInfo: OSSAuthInfo? = results.data

            ossAuthInfo?.let {
                initOSS(it)

                // Uses the same key layout as syncAiImage, so a file upload and a bitmap upload
                // with the same name target the same key.
                val objectKey = "uploads/origin/${fileName}"

                asyncPutImage("aiimages", objectKey, bitmap) { isSuccess, msg ->
                    if (isSuccess) {
                        callBack.invoke(true, "")
                    } else {
                        callBack.invoke(false, msg)
                    }
                }
            } ?: callBack.invoke(false, "OSSAuthInfoNull")
        }
        if (results is Failure) {
            callBack.invoke(false, results.exception.message)
        }
    }

    /**
     * 同步JSON
     */
    suspend fun syncJson(
        json: String,
        objectKey:String,
        callBack: (status: Boolean, msg: String?) -> Unit
    ) {
        // Fetches credentials like the other sync methods, but the caller supplies the complete
        // object key with no prefix added.
        val results = ApiLauncher.launch {
            ApiClient.apiService.getOssConfig(OSS_API)
        }

        if (results is Success) {
            val ossAuthInfo: OSSAuthInfo? = results.data

            ossAuthInfo?.let {
                initOSS(it)

                // JSON goes to the fixed "aiimages" bucket; an empty json string fails inside
                // asyncPutJson with "ObjectNull".
                asyncPutJson("aiimages", objectKey, json) { isSuccess, msg ->
                    if (isSuccess) {
                        callBack.invoke(true, "")
                    } else {
                        callBack.invoke(false, msg)
                    }
                }
            } ?: callBack.invoke(false, "OSSAuthInfoNull")
        }
        if (results is Failure) {
            callBack.invoke(false, results.exception.message)
        }
    }
}
