package com.tech.notebook.feature.main.home

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.feature.main.ai.MyStickerManagerActivity
import com.tech.notebook.feature.main.shop.NoteShopMainActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.visible
import com.tech.notebook.ktx.visibles
import com.tech.notebook.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    private var toAiManager = false
    var mStickerType = 2
    var mType = 1
    private val templateLauncher: ActivityResultLauncher<String>

    /**
     * Type 1 shows the sticker tabs (photo, smile, AI manager) and hides cover; any other value
     * shows only cover. The click handlers are rebound on every call.
     */
    private fun onChoiseStickerBgData(type: Int) {
        mType = type
        binding.DialogRoot.visible()
        binding.vStickTopView.click(type = EnumViewData.BACK) { changeBottomViewBg() }
        binding.ivArrow.click(type = EnumViewData.BACK) { changeBottomViewBg() }
        binding.llStickModel.click {
            if (mType == 1)
                startActivityForResult(
                    Intent(this, NoteShopMainActivity::class.java),
                    -1
                )
            else templateLauncher.launch("")
            changeBottomViewBg()
        }
        binding.llPhotoSticker.click {
            mType = 1
            // Once isFirstUseAi is set, tapping photo goes straight to making an AI sticker.
            // Otherwise mStickerType 1 makes showTypeContent show the add-AI-sticker view.
            if (NoteCache.isFirstUseAi) {
                toMakeAiSticker()
                showTypeContent(mType)
            } else {
                mStickerType = 1
                showTypeContent(mType)
            }
        }
        binding.llAiSet.click {
            toAiManager = true
            startActivityForResult(
                Intent(this, MyStickerManagerActivity::class.java),
                -1
            )
        }
        binding.llSmile.click {
            mType = 1
            // Already on category stickers, so the categories are not fetched again.
            if(mStickerType == 2)return@click
            mStickerType = 2
            showTypeContent(mType)
        }
        binding.llCover.click {
            // Already on templates, so the template categories are not reloaded.
            if(mType == 2)return@click
            mType = 2
            showTypeContent(mType)
        }
        if (type == 1) {
            visibles(binding.llPhotoSticker, binding.llSmile, binding.llAiSet)
            gones(binding.llCover)
        } else {
            gones(binding.llPhotoSticker, binding.llSmile, binding.llAiSet)
            visibles(binding.llCover)
        }
        // mType equals type here, because it was assigned at the top.
        showTypeContent(mType)
    }


    private fun showAiStickerView(){
        binding.llPhotoSticker.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.llSmile.setBackgroundResource(0)
        visibles(binding.llAiStickerNomal)
        gones(binding.mTypeRecyclerView, binding.mRecyclerView)
        // Sets isFirstUseAi and returns to category stickers (mStickerType 2), so later photo taps
        // skip this view.
        binding.ivAddAiSticker.click {
            mType = 1
            mStickerType=2
            changeBottomViewBg()
            NoteCache.isFirstUseAi = true
            toMakeAiSticker()
        }
    }

    /**
     * The parameter shadows the field. Only the argument is read here.
     */
    private fun showTypeContent(mType: Int) {
        // Restores the lists first. showAiStickerView hides them again when mStickerType is 1.
        gones(binding.llAiStickerNomal)
        visibles(binding.mTypeRecyclerView, binding.mRecyclerView)
        if (mType == 1) {
            binding.llSmile.setBackgroundResource(R.drawable.habook_edit_bg)
            binding.llPhotoSticker.setBackgroundResource(0)
            binding.llCover.setBackgroundResource(0)
            if(mStickerType==1){
                showAiStickerView()
            }else getStickerCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
        if (mType == 2) {
            binding.llSmile.setBackgroundResource(0)
            binding.llCover.setBackgroundResource(R.drawable.habook_edit_bg)
            getTempalteCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
    }

    private fun getStickerCategory(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView
    ) {
        // Collected in lifecycleScope, so the collection ends with the activity.
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes()
                .collect(stickerTypeCollector(mRecyclerView, mListRecyclerView))
        }
    }

    fun getStickerList(id: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(id)
                .collect(stickerListCollector(mListRecyclerView))
        }
    }

    private fun getAiStickerList(id: String,recyclerView: RecyclerView){
        launchUI(lifecycleScope){
            aiStickerVM.getAiSticker(id).collect(aiStickerListCollector(recyclerView))
        }
    }
}
