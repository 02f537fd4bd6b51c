package com.tech.notebook.feature.main.home

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import cn.ralronia.core.ktx.dp2px
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.api.Constants
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.builder.PopupWindowBuilder
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogDraftDeleteBinding
import com.tech.notebook.databinding.LayoutPopupLayerIndexBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.FileUtil
import com.tech.notebook.util.LogUtil
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.tech.notebook.views.sticker.StickerTemplateDatas
import com.yalantis.ucrop.UCrop
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    private val tapeHelper = NoteTapeHelper()

    private var mType: Int = 1
    private var mStickerType = 2
    private var mLayerDialog: PopupWindow? = null

    private var mHabEditTemplateListAdapter: HandAccountTemplateListAdapter? = null
    private var mStickerListAdapter: StickerListAdapter? = null

    private var isMakingAiSticker: Boolean = false

    /**
     * Cover crops use a frame of screen width by 435dp, and other crops use the full screen. For
     * example, at 1080 px wide and density 3, the cover frame is 1080 by 1305 px, and the result
     * is capped at that size.
     */
    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean, type: Int) {
        var width = 0f
        var height = 0f
        if (fromCover) {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = dp2px(435f).toFloat()
        } else {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = resources.displayMetrics.heightPixels.toFloat()
        }
        val path = Constants.COVER_AFTER_SHEAR_DIR
        val cw = File(FileUtil.YCHAT_DIR)
        // The parent folder is created first because mkdir makes only one level, so the crop
        // folder inside it would otherwise fail.
        if (!cw.exists()) {
            val res = cw.mkdir()
            LogUtil.i("res: $res")
        }
        val file = File(path)
        if (!file.exists()) {
            val mkdir = file.mkdir()
            LogUtil.i("res: $mkdir")
        }
        // Non-cover crops clear earlier results before the source check. A missing source still
        // empties the folder.
        if (!fromCover) {
            FileUtil.deleteFiles(path)
        }
        // The millisecond timestamp gives each crop a fresh file name, so kept cover results are
        // not overwritten.
        val outPutPath = "${Constants.COVER_AFTER_SHEAR_DIR}${System.currentTimeMillis()}.jpg"
        if (!File(sourceFilePath).exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // Only types 1 and 2 start a crop. Request codes 12 and 13 let the result handler tell the
        // two apart. Any other type starts nothing.
        when (type) {
            1 -> UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(outPutPath)))
                .withOptions(options)
                .withAspectRatio(width, height)
                .withMaxResultSize(width.toInt(), height.toInt())
                .start(this, 12)

            2 -> {
                UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(outPutPath)))
                    .withOptions(options)
                    .withAspectRatio(width, height)
                    .withMaxResultSize(width.toInt(), height.toInt())
                    .start(this, 13)
            }
        }
    }

    private fun uploadOSS(path: String) {
        lifecycleScope.launchUI {
        }
    }

    override fun stickerManagerTapEdit(data: StickerData) {
        onChoiseTxtData(data)
    }

    override fun noteTitle(title: String) {
        binding.tvBookNum.text = title
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        disLoading()
    }

    /**
     * Each button's enabled state and icon are switched together so they stay consistent.
     */
    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {
        binding.ivUndo.isEnabled = hasUndo
        binding.ivUndo.setImageResource(if (hasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
        binding.ivRedo.isEnabled = hasRedo
        binding.ivRedo.setImageResource(if (hasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
    }

    /**
     * The edit-template flag is cleared for every event. Only a non-null "templateEdit" event
     * turns it back on.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        viewModel.setEditTemplate(false)
        when {
            event.code.equals("stickerImg", ignoreCase = false) -> {
                val url = event.firstObject as String
                stickerManger.addImage(url)
            }

            // An empty body leaves the current stickers in place but still leaves template-edit
            // mode.
            event.code.equals("templateBody", ignoreCase = false) -> {
                val url = event.firstObject as String
                if (url.isNotEmpty()) {
                    stickerManger.removeSticker()
                    val type = object : TypeToken<StickerTemplateDatas>() {}.type
                    val gson = Gson().fromJson(url, type) as StickerTemplateDatas
                    val datas = stickerManger.getStickerTemplateData(gson)
                    stickerManger.loadViews(datas, flattenBG = gson.currentFlattenBG, needRefresh = true)
                }
                viewModel.setEditTemplate(false)
                setEditTemplate(false)
            }

            event.code.equals("vip_success", ignoreCase = false) -> {
                mStickerListAdapter?.notifyDataSetChanged()
                mHabEditTemplateListAdapter?.notifyDataSetChanged()
            }

            // A null template changes nothing on the canvas. The flag stays false from the reset
            // above.
            event.code == "templateEdit" -> {
                val template = event.firstObject as TemplateList?
                if (template != null) {
                    stickerManger.removeSticker()
                    val type = object : TypeToken<StickerTemplateDatas>() {}.type
                    val gson = Gson().fromJson(template.body, type) as StickerTemplateDatas
                    val datas = stickerManger.getStickerTemplateData(gson)
                    stickerManger.loadViews(
                        datas,
                        flattenBG = gson.currentFlattenBG,
                        needRefresh = true
                    )
                    viewModel.setEditTemplate(true)
                    setEditTemplate(true)
                }
            }
        }

        // This check sits outside the when block. It resets the panel to type 1 and sticker type 2
        // only while an AI sticker is being made.
        if (event.code.equals("AiSticker", ignoreCase = false)) {
            if (isMakingAiSticker) {
                isMakingAiSticker = false
                mType = 1
                mStickerType = 2
                showTypeContent(mType)
            }
        }
    }

    /**
     * 检查相机与存储权限
     */
    private fun checkPermissionSuccess(): Boolean {
        // Below API 23, permissions are granted at install, so this returns true. It returns false
        // whenever a request is issued, and the answer arrives in onRequestPermissionsResult with
        // code 100.
        var isSuccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needPermissions: MutableList<String> = ArrayList()
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.CAMERA)
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (needPermissions.size != 0) {
                isSuccess = false
                ActivityCompat.requestPermissions(
                    this,
                    needPermissions.toTypedArray(),
                    100
                )
            }
        }
        return isSuccess
    }


    /**
     * 图层弹窗
     */
    private fun showLayerDialog() {
        // checkLayer returns true when no sticker is selected, after showing a toast.
        if (checkLayer()) return
        // The popup is built once and reused. Its size is set again on each show.
        if (mLayerDialog == null) initLayerDialog()
        mLayerDialog?.setWidth(resources.displayMetrics.widthPixels / 2)
        mLayerDialog?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // The popup is half the screen wide, so moving it left by a quarter screen and right by
        // half the icon centres it under the icon. For example, at 1080 px with a 90 px icon, the
        // offset is -270 + 45 = -225.
        mLayerDialog?.showAsDropDown(
            binding.ivLayerIndex,
            -resources.displayMetrics.widthPixels / 4 + binding.ivLayerIndex.width / 2,
            MyApp.mContext.dp2px(25f)
        )
    }

    private fun initLayerDialog() {
        val dialogView = LayoutPopupLayerIndexBinding.inflate(LayoutInflater.from(this))
        mLayerDialog = PopupWindowBuilder.get(this)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(dialogView.root)

        dialogView.btMoveToTop.click {
            stickerManger.layerMoveToTop()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToAbove.click {
            stickerManger.layerMoveAbove()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToNext.click {
            stickerManger.layerMoveBelow()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToBottom.click {
            stickerManger.layerMoveToBottom()
            mLayerDialog?.dismiss()
        }
    }

    private fun checkLayer(): Boolean {
        val isSelect = binding.stickerView.currentSticker != null
        if (!isSelect) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.please_select_sticker))
        }
        return !isSelect
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            // An empty result array, as from a cancelled request, shows no toast. The toast
            // depends on the first entry only.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                runOnUiThread {
                    // The toast is skipped once the activity is finishing.
                    if (!isFinishing) {
                        ToastUtil.showToast(this, "请开启权限", Gravity.CENTER)
                    }
                }
            }
        }
    }

    /**
     * Back is always consumed here. It first closes the open bottom panel and is blocked while the
     * brush or tape is active. Otherwise it goes through the draft dialog, which decides whether
     * to finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (binding.DialogRoot.visibility == View.VISIBLE) {
                    SongPlayer.playCloseSong()
                    changeBottomViewBg()
                } else if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                } else if (tapeHelper.isShow()) {
                    ToastUtil.showCustomBottomToast(this, "请确认胶带已完成")
                } else {
                    showDraftDialog()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 提交草稿
     */
    private fun showDraftDialog() {
        // Unfinished brush or tape work blocks both submitting and leaving.
        if (binding.llBrushView.visibility == View.VISIBLE) {
            ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
            return
        }

        if (tapeHelper.isShow()) {
            ToastUtil.showCustomBottomToast(this, "请确认胶带已完成")
            return
        }

        // With no edit history, there is nothing to save, so the screen closes without asking.
        if (!stickerManger.hasOrderHistories()) {
            finish()
            return
        }

        // Only an explicit false skips the prompt. A null value is treated as editable.
        if (viewModel.isEditable.value == false) {
            finish()
            return
        }

        val dialogView = DialogDraftDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog =
            DialogBuilder.get(this)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .build(dialogView.root)

        dialogView.tvCancle.text = getString(R.string.draft_btn_cancle)
        dialogView.tvOk.text = getString(R.string.draft_btn_submit)
        dialogView.tvContentName.text = getString(R.string.draft_content)
        dialogView.ivDel.visibility = View.VISIBLE

        // The close icon only dismisses the dialog and stays on the screen. Cancel dismisses and
        // finishes without saving.
        dialogView.ivDel.click(type = EnumViewData.BACK) {
            dialog.dismiss()
        }

        dialogView.tvCancle.click(type = EnumViewData.BACK) {
            dialog.dismiss()
            finish()
        }

        // Submitting does not finish the activity here.
        dialogView.tvOk.click {
            dialog.dismiss()
            viewModel.submitDraft()
        }
    }

}
