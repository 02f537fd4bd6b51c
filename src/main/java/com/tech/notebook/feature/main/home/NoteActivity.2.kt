package com.tech.notebook.feature.main.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    private val stickerManger by lazy { StickerManager(this) }
    private lateinit var drawViewAdapter: DrawViewAdapter
    private lateinit var brushSpecView: BrushSpecView

    // 胶带模块
    private val tapeHelper = NoteTapeHelper()

    private var cropColorIndex = 0

    private var downY: Float = 0F

    /**
     * Any missing grant, whether an empty result or fewer entries than requested permissions,
     * counts as failure and sends the user to the app settings page.
     */
    private val photoPickLauncher = buildLauncher<Array<String>> { isGranted ->
        if (isGranted.isEmpty() || isGranted.size < permissions.size) {
            "权限申请失败，请去手动开启".showCustomBottomToast()
            launchAppDetailsSettings()
            return@buildLauncher
        }
        startPhotoPicker()
    }

    private fun getHandAccountBookList() {
        lifecycleScope.launchUI {
            viewModel.getBooksList().collect(BooksListCollector(this@NoteActivity))
        }
    }

    private fun onViewClick() {
        binding.ivBackImg.click(data = EnumViewData.BACK) {
            showDraftDialog()
        }
        binding.rlImageAdd.click {
            // The image tool opens only when the permission check passes.
            if (checkPermissionSuccess())
                // Each tool button passes its own index: 0 image, 1 text, 2 sticker, 3 background,
                // 4 brush, 5 tape.
                onCheckStatus(0)
        }
        binding.rlTextAdd.click {
            onCheckStatus(1)
        }
        binding.rlStickAdd.click {
            onCheckStatus(2)
        }
        binding.rlBackgroundAdd.click {
            onCheckStatus(3)
        }
        binding.rlBrushAdd.click {
            onCheckStatus(4)
        }
        binding.rlTapeAdd.click {
            onCheckStatus(5)
        }
        binding.tvComplete.click {
            //如果画笔没有完成
            if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomBottomToast(this@NoteActivity, "请确认画笔已完成")
                return@click
            }
            // The sticker screenshot is taken before the save dialog is shown.
            onScreenshotSticker()
            onSaveDialogData()
        }
        binding.tvAdd.click {
            stickerManger.addPage()
            // The reduce button style is refreshed after every page count change.
            showReducBtnStyle()
        }
        binding.tvReduce.click {
            stickerManger.removePage()
            showReducBtnStyle()
        }
        //编辑账本
        binding.ivEditImg.click {
            viewModel.isEditable().postValue(true)
        }
        //图层管理
        binding.ivLayerIndex.click {
            showLayerDialog()
        }
        //撤销
        binding.ivUndo.click {
            stickerManger.undo()
        }

        //恢复
        binding.ivRedo.click {
            stickerManger.redo()
        }
        // 触摸画布时关闭所有样式弹窗，不消费事件
        binding.drawBoardView.setOnTouchListener { v, event ->
            dismissAllDrawStylePopup()
            tapeHelper.dismissAllDrawStylePopup()
            // Returning false leaves the touch unconsumed, so the draw board still receives it
            // after the popups close.
            false
        }
        //存为模板
        binding.ivSaveTemplate.click {
            //如果画笔没有完成
            if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomBottomToast(this@NoteActivity, "请确认画笔已完成")
                return@click
            }
            showSaveTemplateDialog()
        }
    }

}
