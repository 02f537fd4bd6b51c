package com.tech.notebook.feature.main.home

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogSaveTemplateBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.Note
import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.util.LogUtil
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.sticker.StickerManagerDelegate
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {


    private var isTemp = false
    private var isMakingAiSticker = false


    var mNote: Note? = null
    private var mBook: Book? = null


    var draft: StickerDraft? = null

    /**
     * 加载草稿
     */
    private fun loadDraft() {
        // A bookID of 0 means the draft has no book, and mBook is left as it was.
        if (draft != null && draft?.bookID != 0) {
            mBook = draft?.bookID?.let {
                Book(
                    id = it,
                    title = draft?.bookName
                )
            }
        }
    }

    /**
     * 上传截图后保存为草稿
     */
    fun onSaveDraftData() {
        showLoading()
        // Reuse the loaded draft's uuid so the upload and the saved draft carry that draft's id. A
        // new uuid is made only when no draft was loaded.
        val uuid = draft?.uuid ?: UUID.randomUUID().toString()
        // Deselect and redraw before capturing, so the screenshot does not show the current
        // sticker as selected.
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        viewModel.uploadScreenshot(binding.stickerView, uuid) { _, imgUrl ->
            stickerManger.saveToDraft(uuid, mBook?.id, mBook?.title, mNote?.id, imgUrl)
            // The activity finishes from the upload callback, so the draft is written before the
            // editor closes.
            finish()
            disLoading()
        }
    }


    /**
     * 上传贴纸画布截图
     */
    private fun onScreenshotSticker() {
        val uuid = UUID.randomUUID().toString()
        viewModel.uploadScreenshotSticker(binding.stickerView, uuid) {
            Log.v("ddddd",it.toString())
            stickerManger.data.noteShearImg = it.toString()

        }
    }

    /**
     * 设置是否为编辑模版模式
     *
     * @param isEditTemplate
     */
    private fun setEditTemplate(isEditTemplate: Boolean = false) {
        if (isEditTemplate) {
            binding.ivSaveTemplate.gones()
            binding.tvComplete.setText("保存模版")
            binding.tvComplete.click {
                // The save is refused while the brush panel is open, so an unfinished stroke is
                // not left out of the capture.
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                    return@click
                }
                //手动填写标题来保存模版
                showSaveTemplateDialog()
            }

        } else {
            binding.ivSaveTemplate.visibles()
            binding.tvComplete.setText("完成")
            binding.tvComplete.click {
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                    return@click
                }
                //上传截图后保存内容
                onScreenshotSticker()
                // This runs right after the upload starts, not from its callback, so noteShearImg
                // is set only once the upload returns.
                onSaveDialogData()
            }

        }
    }


    /**
     * 保存模版,弹出输入弹窗的方式
     */
    private fun showSaveTemplateDialog() {
        val binder = DialogSaveTemplateBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.CENTER)
            .build(binder.root)

        // The watcher keeps this equal to the field's text. Whitespace-only input counts as a
        // title.
        var titleStr = ""
        dialog.apply {
            binder.editName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s?.isNotEmpty() == true) {
                        binder.tvOk.setBackgroundResource(R.drawable.shape_obj_65_border)
                        binder.tvOk.setTextColor(ContextCompat.getColor(binder.root.context, R.color.white))
                        titleStr = s.toString()
                    } else {
                        binder.tvOk.setBackgroundResource(R.drawable.shape_obj_f5_bg)
                        binder.tvOk.setTextColor(ContextCompat.getColor(binder.root.context, R.color.black_alpha_fifty))
                        titleStr = ""
                    }
                }

            })
            binder.tvCancel.click(type = EnumViewData.BACK) {
                dialog.dismiss()
            }
            binder.tvOk.click {
                if (titleStr.isEmpty()) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "请输入标题")
                    return@click
                } else {
                    dialog.dismiss()
                    saveTemplate(titleStr)
                }
            }
            // Wait before showing the keyboard so the dialog's field is on screen first.
            binder.editName.postDelayed({ KeyboardktUtils.showKeyboard(binder.editName) }, 500)
        }
    }

    fun saveTemplate(name: String) {
        showLoadingView()

        viewModel.saveTemplate(binding.stickerView, stickerManger.json, name) {
            hideLoadingView()
            // Only a non-null error counts as failure, so a null result is reported as a success.
            // Both outcomes show a toast, wait 800 ms and then close the editor.
            if (it?.error != null) {
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "保存失败")
                    delay(800)
                    finish()
                }
            } else {
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "保存成功")
                    delay(800)
                    finish()
                }
            }
        }
    }


    /**
     * 生成AI 贴纸
     */
    private fun toMakeAiSticker() {
        isMakingAiSticker = true
        onChoisePickerData(35)
    }

    /**---------------- 编辑器缓存操作 ------------------*/

    private var job: Job? = null


    /**
     * 自动保存当前笔记内容
     */
    private fun autoSaveTempNote() {
        // Start a new loop only when none is running, so repeated calls never run two savers at
        // once.
        if (job == null || job?.isActive == false) {
            job = launchUI(lifecycleScope) {
                // Saves every 5 seconds until the job is cancelled or lifecycleScope ends.
                // Int.MAX_VALUE only serves as an endless bound.
                repeat(Int.MAX_VALUE) {
                    delay(5000)
                    tempNodeData.jsonData = stickerManger.json
                    LogUtil.i("", "autoSaveTempNote ------ \n ${tempNodeData.jsonData}")
                    NoteCache.saveTempNoteData(tempNodeData)
                }
            }
            // Has no effect if launchUI already started the job.
            job?.start()
        }

    }

    /**
     * 清除临时笔记缓存
     */
    fun clearTempNote() {
        NoteCache.clearTempNoteData()
    }

    /**---------------- 编辑器缓存操作 ------------------*/

    private fun checkBody(body: String?): String? {
        // For a restored temporary note, cached JSON that is non-empty and differs from the passed
        // body takes precedence. Otherwise the body is returned unchanged.
        var result = body
        if (isTemp) {
            val cacheBody = NoteCache.getTempNoteData()?.jsonData
            if (!cacheBody.isNullOrEmpty() && body != cacheBody) {
                result = cacheBody
            }
        }
        return result
    }

    /**
     * 画笔区域触摸
     * true: 消费触摸事件
     * @param view
     * @param event
     * @return
     */
    private fun onChoiseBrushTouch(view: View, event: MotionEvent): Boolean {
        // Always consumes the event, so touches in the brush area never reach the views below.
        return true
    }

    override fun getViewModelClass(): Class<NoteViewModel> {
        return NoteViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {


        fun startWithBackground(background: String, body: String, bookId: Int) {
            // Nothing is launched when there is no current activity.
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("background", background)
                bundle.putExtra("body", body)
                bundle.putExtra("bookId", bookId)
                // A negative request code means no result is sent back to the caller.
                activity.startActivityForResult(bundle, -1)
            }
        }


        fun startWithImageSticker(image: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("image", image)
                activity.startActivityForResult(bundle, -1)
            }
        }


        fun startWithNote(book: Book?, note: Note) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("book", book)
                bundle.putExtra("note", note)
                activity.startActivityForResult(bundle, -1)
            }
        }



        fun startWithStick(draft: StickerDraft?) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)

                bundle.putExtra("draft", draft)
                activity.startActivityForResult(bundle, -1)
            }
        }


        fun startWithMyTemplateEdit(templateList: TemplateList?) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("selectedTemplate", templateList)
                bundle.putExtra("isEditTemplate", true)
                activity.startActivityForResult(bundle, -1)
            }
        }



        fun startWithTempNote() {
            // Nothing is launched when no temporary note is cached.
            val tempNote = NoteCache.getTempNoteData() ?: return

            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                // The first matching branch wins: template, then note, then background, then
                // image, then draft. When none matches, only isTemp is passed.
                when {

                    tempNote.selectedTemplate != null -> { // 编辑模版的方式
                        bundle.putExtra("selectedTemplate", tempNote.selectedTemplate)
                        bundle.putExtra("isEditTemplate", true)

                    }
                    // 表示 我的笔记 的编辑状态
                    tempNote.note != null -> {
                        bundle.putExtra("note", tempNote.note)
                        bundle.putExtra("book", tempNote.book)
                    }
                    // 表示 首页模版 的编辑状态
                    tempNote.background.isNullOrEmpty().not() -> {
                        bundle.putExtra("background", tempNote.background)
                        bundle.putExtra("body", tempNote.body)
                        // The cast selects the Serializable overload, because putExtra with an Int
                        // does not take a null bookId.
                        bundle.putExtra("bookId", tempNote.bookId as Serializable?)
                    }
                    // 表示 单图片贴纸 的编辑状态
                    tempNote.image.isNullOrEmpty().not() -> {
                        bundle.putExtra("image", tempNote.image)
                    }
                    // 表示 草稿 的编辑状态
                    tempNote.draft != null -> {
                        bundle.putExtra("draft", tempNote.draft)
                    } 
                }

                // This marks the launch as a restore, so checkBody prefers the cached JSON.
                bundle.putExtra("isTemp", true)
                activity.startActivityForResult(bundle, -1)
            }
        }
    }
}
