/*
 * Shows the stickers fetched for the "id" intent extra in a four-column grid under the "name"
 * extra as title, and lets the user delete them by that same id. The companion start() launches
 * the screen, initView wires the buttons and grid, and initData triggers the fetch. Deletion goes
 * through onStickerDel, which opens a confirm dialog whose OK button calls deleteAiSticker. On
 * success, deleteAiSticker posts an "asDelete" EventBus event and closes the screen.
 */
package com.tech.notebook.feature.main.ai

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityAistickerDetailsBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.StickerList
import com.tech.notebook.util.SongPlayer
import org.greenrobot.eventbus.EventBus

class AiStickerDetailsActivity : BaseVMActivity<ActivityAistickerDetailsBinding, AiStickerViewModel>() {

    /**
     * Built lazily on first access. Each row loads the item's imageUrl into its ivSticker view.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<StickerList, BaseViewHolder>(R.layout.item_ai_sticker_details) {
            override fun convert(holder: BaseViewHolder, item: StickerList) {
                holder.getView<ImageView>(R.id.ivSticker).load(item.imageUrl)
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }.init()

        binding.ivBackImg.click {
            finish()
        }
        binding.ivDelete.click {
            // A missing "id" extra falls back to 0.
            onStickerDel(intent.getIntExtra("id", 0))
        }
        binding.tvTitleName.text = intent.getStringExtra("name")
        binding.rvSticker.layoutManager = GridLayoutManager(this, 4)
        binding.rvSticker.adapter = adapter
        binding.ivMoreSticker.click {
            // The request code is -1, so no result comes back, just as with a plain startActivity.
            startActivityForResult(
                Intent(Intent.ACTION_VIEW).also { intent ->
                    intent.data = Uri.parse("https://stickers.example/boards/1")
                },
                -1
            )
        }
    }
    override fun initData() {
        loadData()
    }

    private fun loadData() {
        showLoading()
        lifecycleScope.launchUI {
            // The id goes to the view model as a string. Each emission hides the loader and
            // replaces the whole grid with it.data.
            viewModel.getAiSticker(intent.getIntExtra("id", 0).toString()).collect {
                disLoading()
                adapter.setNewInstance(it.data)
            }
        }
    }

    private fun onStickerDel(id: Int?) {
        val dialogBinding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        // The close sound plays on every dismissal, whether by cancel, an outside touch or after
        // the delete call returns.
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        dialogBinding.tvCancle.click(type = EnumViewData.NORMAL) {
            dialog.dismiss()
        }
        dialogBinding.tvOk.click {
            deleteAiSticker(dialog, id)
        }
    }

    /**
     * A null id is sent as "0".
     */
    private fun deleteAiSticker(dialog: Dialog, id: Int?) {
        showLoading()
        lifecycleScope.launchUI {
            viewModel.deleteAiSticker((id ?: 0).toString()).collect {
                disLoading()
                // The dialog is dismissed before the result is checked, so it closes on failure as
                // well as on success.
                dialog.dismiss()
                if (it.error == null) {
                    // Listeners elsewhere can react to the "asDelete" event before this screen
                    // finishes.
                    EventBus.getDefault().post(EventBusModel("asDelete"))
                    finish()
                } else {
                    toastError(it.error?.message)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<AiStickerViewModel> = AiStickerViewModel::class.java

    companion object {
        /**
         * Does nothing if AppLifecycle has no latest activity to launch from.
         */
        fun start(id: Int?, name: String?) {
            (AppLifecycle.latestActivity() ?: return).apply {
                startActivityForResult(Intent(this, AiStickerDetailsActivity::class.java).also { intent ->
                    intent.putExtra("id", id)
                    intent.putExtra("name", name)
                }, -1)
            }
        }
    }
}
