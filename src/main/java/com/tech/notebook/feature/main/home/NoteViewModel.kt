/*
 * Keeps the note editor's screen state, such as the chosen brush, template, edit flag and image
 * padding, and wraps the remote asset calls used by that screen. Each request method runs an
 * AssetsManager call through ApiLauncher.launch inside a cold flow. On Success the flow emits the
 * data; on Failure it posts the error text to the shared message LiveData and emits null. The
 * screenshot and drawing methods render to a local file, upload only when Config.isLogin is set,
 * and report through a callback. saveTemplate chains a screenshot upload, JSON parsing and a save
 * request, and onCleared cancels assetsManager's work.
 */
package com.tech.notebook.feature.main.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.ralronia.core.ktx.dp2px

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.Config
import com.tech.notebook.MyApp
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.assets.AssetsManager
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.saveBitmapToFile
import com.tech.notebook.ktx.saveBitmapToGallery
import com.tech.notebook.ktx.saveViewToBitmap
import com.tech.notebook.model.BrushCategory
import com.tech.notebook.model.BrushData
import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.MyTemplateData
import com.tech.notebook.model.TemplateList
import com.tech.notebook.views.sticker.StickerDatas

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NoteViewModel : BaseViewModel() {
    // 当前选择的画笔
    var currentSelectedBrushData: BrushData? = null

    // 当前用画笔
    val selectedBrushData: BrushData?
        get() {
            // An explicit selection wins; otherwise the first recently used brush from DrawCache
            // is used, and the result is null if that list is empty.
            return currentSelectedBrushData ?: DrawCache.lastUseBrushData().firstOrNull()
        }

    // 是否是编辑模板页面
    var isEditTemplate = false

    // 当前选择模板
    var selectedTemplate : TemplateList? = null

    // 是否可编辑
    var isEditable: MutableLiveData<Boolean> = MutableLiveData()

    // 当前选中的画笔 分类
    var currentSelectedCategory: BrushCategory = BrushCategory.basics

    // 图片与画布间距
    var padding = dp2px(MyApp.mContext, 25f)


    /***************************************************************/
    // RemoteRepo

    internal val assetsManager = AssetsManager()

    /**
     * 获取贴纸分类
     */
    suspend fun getStickerTypes() = flow {
        val results = ApiLauncher.launch { assetsManager.getStickerTypes() }
        if (results is Success) {
            emit(results.data)
        }
        // Emitting null after posting the message lets a collector end its wait and show the
        // error, instead of getting no value at all.
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 根据贴纸分类获取贴纸
     */
    suspend fun getStickerList(id: Int) = flow {
        val results = ApiLauncher.launch { assetsManager.getStickerList(id) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 获取模板分类列表
     */
    suspend fun getTemplateTypes() = flow {
        val results = ApiLauncher.launch { assetsManager.getTemplateTypes() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }


    /**
     * 获取模板
     */
    suspend fun getTemplateList(id: Int) = flow {
        val results = ApiLauncher.launch { assetsManager.getTemplateList(id) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 获取书籍封面列表
     */
    suspend fun getBooksCoverList() = flow {
        val results = ApiLauncher.launch { assetsManager.getBooksCoverList() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 获取用户创建书籍列表
     */
    suspend fun getBooksList() = flow {
        val results = ApiLauncher.launch { assetsManager.getBooksList() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 创建书籍或笔记
     */
    suspend fun createBooksOrNotes(bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?) = flow {
        val results = ApiLauncher.launch { assetsManager.createBooksOrNotes(bid, title, date, weatherIcon, body) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 更新记事本封面
     */
    fun updateNoteCover(id: Int, image: String, callback: (CreateBooksOrNotes?) -> Unit) {
        // The launch on Main makes the callback run on the main thread, while
        // flowOn(Dispatchers.IO) moves only the upstream request onto IO.
        viewModelScope.launch(Dispatchers.Main) {
            updateNoteCoverRequest(id, image)
                .flowOn(Dispatchers.IO)
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * This is the flow form used by updateNoteCover; it can also be collected directly, and here
     * image may be null.
     */
    suspend fun updateNoteCoverRequest(id: Int, image: String?) = flow {
        val results = ApiLauncher.launch { assetsManager.updateNoteCover(id, image) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 编辑书籍或笔记
     */
    suspend fun editBooksOrNotes(nid: Int, bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?) = flow {
        val results = ApiLauncher.launch { assetsManager.editBooksOrNotes(nid, bid, title, date, weatherIcon, body) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * 保存截图并上传
     */
    fun uploadScreenshot(view: View? = null, noteId: String? = null, callback: (Boolean, String) -> Unit) {
        // A null view reports failure with an empty string and starts no coroutine.
        if (view == null) {
            callback(false, "")
            return
        }
        // The file is named after noteId, or the current milliseconds when noteId is null, plus
        // ".jpg". For example, noteId "42" gives "42.jpg" under users/<android id>/notes.
        uploadScreenshot(view, "users/${getAndroidId(MyApp.mContext)}/notes", "${noteId?: System.currentTimeMillis()}.jpg", callback)
    }

    /**
     * 保存贴纸截图并上传 -> localUrl, url
     */
    fun uploadScreenshotSticker(view: View? = null, noteId: String? = null, callback: (urls: String?) -> Unit) {
        if (view == null) {
            callback(null)
            return
        }
        launchUI(viewModelScope) {
            // The same value names the local sticker file and the remote folder, so both stay
            // linked to one note.
            val timestamp = noteId?: System.currentTimeMillis()
            val localFile = saveViewToBitmap(view).let {
                val previewSize = 160f
                // A square preview of 160 dp per side is made without filtering and without
                // keeping the aspect ratio. At density 2.0 that is 320 × 320 px.
                val resizedBitmap = Bitmap.createScaledBitmap(it, (previewSize * MyApp.mContext.resources.displayMetrics.density).toInt(), (previewSize * MyApp.mContext.resources.displayMetrics.density).toInt(), false)

                MyApp.mContext.saveBitmapToFile(resizedBitmap, "${timestamp}_sticker.jpg")
            }

            // This stays null when not logged in, so the callback string then ends in ", null".
            var result: String? = null
            if (Config.isLogin) {

                result = assetsManager.uploadMediaQiNiu(
                    localFile.absolutePath,
                    "users/${getAndroidId(MyApp.mContext)}/notes/${timestamp}/sticker_${System.currentTimeMillis()}.jpg"
                )
            }

            // The local path and the remote result are joined into one string with ", ", and the
            // caller must split them.
            callback("${localFile.absolutePath}, ${result}")
        }
    }

    /**
     * 保存画布绘制结果并上传
     */
    fun uploadDrawResult(bitmap: Bitmap? = null, targetBounds: RectF = RectF(), maxWidth: Int, maxHeight: Int, callback: (urls: String?) -> Unit) {
        if (bitmap == null) {
            callback(null)
            return
        }

        // Runs on IO, so the callback is also called on an IO thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The new bitmap takes the size of targetBounds, and the source is drawn shifted by
            // minus left and top, which crops it. For example, bounds (100, 50, 400, 250) give a
            // 300 × 200 bitmap with the source drawn at (-100, -50). Float sizes are truncated,
            // and Bitmap.createBitmap needs a width and height above zero.
            val localFile = MyApp.mContext.saveBitmapToFile(Bitmap.createBitmap((targetBounds.width()).toInt(), (targetBounds.height()).toInt(), Bitmap.Config.ARGB_8888).also { newBitmap ->
                val canvas = Canvas(newBitmap)

                // 设置裁切区域
                canvas.clipRect(Rect(
                    0,
                    0,
                    (targetBounds.width()).toInt(),
                    (targetBounds.height()).toInt()
                ))

                // 绘制图像
                canvas.drawBitmap(bitmap, -targetBounds.left, -targetBounds.top, null)
            }, "${System.currentTimeMillis()}_drawing.jpg")
            // The gallery copy is named after Config.noteInfo's id, which turns into
            // "note_null.jpg" when there is no current note.
            MyApp.mContext.saveBitmapToGallery(localFile.absolutePath, "note_${Config.noteInfo?.id}.jpg")

            var uploadMediaResult: String? = null
            if (Config.isLogin) {
                uploadMediaResult = assetsManager.uploadMediaQiNiu(
                    localFile.absolutePath,
                    "users/${getAndroidId(MyApp.mContext)}/notes/${Config.noteInfo?.id}/note_${System.currentTimeMillis()}.jpg"
                )
            }

            // Null when the user is not logged in or the upload gave no result.
            callback(uploadMediaResult)
        }
    }

    /**
     * 保存模板
     */
    fun saveTemplate(view: View?, json: String, name: String, callback: (CallBackData<MyTemplateData>?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This suspends until the screenshot callback returns the uploaded URL, or returns an
            // empty string.
            val templateImageUrl = uploadTemplateImage(view)

            // The URL is empty for a null view, when not logged in, or when the upload returned
            // nothing, and then nothing is parsed or saved.
            if (TextUtils.isEmpty(templateImageUrl)) {
                callback(null)
                return@launch
            }

            // Malformed JSON is caught here and turned into null, which ends the flow below with a
            // null callback.
            val datas: StickerDatas? = try {
                Gson().fromJson(json, object : TypeToken<StickerDatas>() {}.type)
            } catch (e: Exception) {
                null
            }
            if (datas == null) {
                callback(null)
                return@launch
            }

            // The sticker data is converted to the template format before being saved together
            // with the image URL.
            val templateDatas = datas.toTemplateDatas()
            val results = ApiLauncher.launch { saveTemplateData(name, templateDatas, templateImageUrl) }
            // Both Success and Failure results reach the caller wrapped in CallBackData, and the
            // caller tells them apart.
            callback(CallBackData(results))
        }
    }

    /**
     * 上传截图到远端
     */
    private suspend fun uploadTemplateImage(view: View?): String? = suspendCoroutine { continuation ->
        uploadScreenshot(view) { _, it ->
            continuation.resume(it)
        }
    }

    /**
     * 上传截图到远端
     */
    private fun uploadScreenshot(view: View? = null, path: String, fileName: String, callback: (Boolean, String) -> Unit) {
        if (view == null) {
            callback(false, "")
            return
        }
        launchUI(viewModelScope) {
            // The view is rendered to a bitmap, saved locally under fileName and then copied to
            // the gallery with the same name.
            saveViewToBitmap(view).let {
                val localFile = MyApp.mContext.saveBitmapToFile(it, fileName)
                MyApp.mContext.saveBitmapToGallery(localFile.absolutePath, fileName)

                var uploadMediaResult: String? = null
                if (Config.isLogin) {
                    // The remote key joins path and fileName with "/" unless path is empty. For
                    // example, "users/x/notes" and "1.jpg" give "users/x/notes/1.jpg", while ""
                    // gives just "1.jpg".
                    uploadMediaResult = assetsManager.uploadMediaQiNiu(
                        localFile.absolutePath,
                        "$path${if (path.isEmpty()) "" else "/"}${fileName}"
                    )
                }

                // The success flag is true once the local save is done, even when no upload
                // happened, and in that case the URL is empty.
                callback(true, uploadMediaResult.orEmpty())
            }
        }
    }

    override fun onCleared() {
        // Cancels the coroutines in assetsManager's scope so pending requests stop before the view
        // model is torn down.
        assetsManager.cancel()

        super.onCleared()
    }
}
