package com.tech.notebook.feature.main.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.adapter.HabEditStickTypeListAdapter
import com.tech.notebook.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.api.Constants
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.feature.main.ai.HighQualitySettingActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.getApplicationName
import com.tech.notebook.ktx.isAdVipSticker
import com.tech.notebook.ktx.isAdVipTemplate
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.FileUtil
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.yalantis.ucrop.UCrop

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {
    private var mStickerCategory = ""
    private var mTemplateCategory = ""
    private var mBgTitleData: TemplateCategory? = null
    private var mHabEditTemplateListAdapter: HandAccountTemplateListAdapter? = null

    private var mStickerData: StickerCategory? = null
    private var mStickerListAdapter: StickerListAdapter? = null

    private fun getTempalteCategory(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView
    ) {
        launchUI(lifecycleScope) {
            // Each emission replaces the adapter with a fresh one built from the new list.
            viewModel.getTemplateTypes().collect {
                setTemplateTypeAdapter(mRecyclerView, mListRecyclerView, it.toMutableList())
            }
        }
    }

    fun getTempalteList(id: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getTemplateList(id).collect {
                setTempalteListAdapter(mListRecyclerView, it.toMutableList())
            }
        }
    }

    fun setStickTypeAdapter(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView,
        mutableList: MutableList<StickerCategory>,
        type: Int
    ) {
        val mStickTypeAdapter = HabEditStickTypeListAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mStickTypeAdapter
        mStickTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val categoryItem = adapter.getItem(position) as StickerCategory
            // The entry with id -1 opens the AI sticker maker instead of a sticker category
            if (categoryItem.id != -1) {
                val data = mStickTypeAdapter.data
                for (item in data) {
                    // Single selection: only items whose id equals the clicked id stay checked.
                    item.checked = categoryItem.id == item.id
                }
                mStickTypeAdapter.notifyDataSetChanged()
                // Must be set before getStickerList, because the list adapter reads this name when
                // it is built.
                mStickerCategory = categoryItem.name ?: ""

                categoryItem.id?.let { getStickerList(it, mListRecyclerView) }

                // Only type 1 records the chosen category in mStickerData.
                if (type == 1) {
                    mStickerData = categoryItem
                }

            } else {
                toMakeAiSticker()
            }
            SongPlayer.playClickSong()
        }
    }

    fun setTemplateTypeAdapter(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView,
        mutableList: MutableList<TemplateCategory>
    ) {
        val mStickTypeAdapter = HandAccountBookEditTemplateTypeAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mStickTypeAdapter
        mStickTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val categoryItem = adapter.getItem(position) as TemplateCategory
            val data = mStickTypeAdapter.data
            for (item in data) {
                // Single selection, as in the sticker categories.
                item.checked = categoryItem.id == item.id
            }
            mStickTypeAdapter.notifyDataSetChanged()
            // Remembered for later use together with the category name.
            mBgTitleData = categoryItem
            mTemplateCategory = categoryItem.name ?: ""
            categoryItem.id?.let { getTempalteList(it, mListRecyclerView) }
            SongPlayer.playClickSong()
        }
    }

    fun setStickListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<StickerList>) {
        mStickerListAdapter = StickerListAdapter(
            R.layout.dialog_habook_edit_add_stick_item,
            mutableList
        )
        // The name is copied once at creation. The category click sets mStickerCategory before it
        // loads the list, so the new adapter gets the new name.
        mStickerListAdapter?.setCategoryName(mStickerCategory)
        mStickerListAdapter?.setOnItemClickListener { adapter, _, position ->
            val stickerList =
                adapter.getItemOrNull(position) as StickerList? ?: return@setOnItemClickListener
            // A VIP sticker is free for month VIPs. Otherwise an ad can unlock it, but only if its
            // category allows ad unlocks and ads are on. If that category is already ad-unlocked,
            // the sticker is added directly. In every other case the click ends without adding
            // anything.
            if (stickerList.isVip && !UserCache.isMonthVip()) {
                if (isAdVipSticker(mStickerCategory) && SuyiAdUtil.isOpenAd()) {
                    if (!AdCache.isCatesADVip(mStickerCategory)) {
                        showADToOpenVIP(this@NoteActivity, this) {
                            // Redraws the list once the ad flow ends, because item state may have
                            // changed.
                            mStickerListAdapter?.notifyDataSetChanged()
                        }
                        return@setOnItemClickListener
                    }
                } else {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
            }
            stickerManger.addImage(stickerList.imageUrl ?: "")
            SongPlayer.playClickSong()
            changeBottomViewBg()
        }
        // Three-column grid.
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.adapter = mStickerListAdapter
    }

    fun setTempalteListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<TemplateList>) {
        mHabEditTemplateListAdapter = HandAccountTemplateListAdapter(
            R.layout.dialog_habook_edit_add_bg_item,
            mutableList
        )
        // Passed as a lambda so the adapter reads the category selected at bind time, not the one
        // current when it was created.
        mHabEditTemplateListAdapter?.setGetTemplateName { mTemplateCategory }
        mHabEditTemplateListAdapter?.setOnItemClickListener { adapter, _, position ->
            val templateItem =
                adapter.getItemOrNull(position) as TemplateList? ?: return@setOnItemClickListener
            if (templateItem.isVip && !UserCache.isMonthVip()) {
                // This app never offers the ad unlock for VIP templates and always sends the user
                // to the VIP center.
                if (getApplicationName()?.contains("喵喵手帐") == true) {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
                if (isAdVipTemplate(mTemplateCategory) && SuyiAdUtil.isOpenAd()) {
                    if (!AdCache.isTemplateADVip(mTemplateCategory)) {
                        showADToOpenVIP(this@NoteActivity, this, 2) {
                            mHabEditTemplateListAdapter?.notifyDataSetChanged()
                        }
                        return@setOnItemClickListener
                    }
                } else {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
            }
            // This app changes the background right away, with no interstitial ad.
            if (getApplicationName()?.contains("喵喵手帐") == true) {
                stickerManger.changeBackgroundImage(templateItem.imageUrl?: "", true)
                SongPlayer.playClickSong()
                changeBottomViewBg()
                return@setOnItemClickListener
            }
            // Other apps show an interstitial ad before the background is changed
            SuyiAdUtil.showInterstitialAd(this@NoteActivity) {
                stickerManger.changeBackgroundImage(templateItem.imageUrl ?: "", true)
                SongPlayer.playClickSong()
                changeBottomViewBg()
            }
        }
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.adapter = mHabEditTemplateListAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //封面截图
                34 -> {
                    //处理选中/拍摄的照片
                    val mPhotoList = MXPickerBuilder.getPickerResult(data)
                    // An empty picker result, such as after a cancel, is ignored.
                    if (mPhotoList.isNotEmpty()) {
                        // Keeps the directory part of the picked path, including its trailing
                        // slash, so "/a/b/c.jpg" gives "/a/b/". A path with no slash gives
                        // lastIndexOf -1, so the result is an empty string.
                        Constants.COVER_AFTER_SHEAR_DIR = mPhotoList[0].subSequence(
                            0,
                            mPhotoList[0].lastIndexOf("/") + 1
                        ).toString()
                        cutWithUCrop(mPhotoList[0], true, 1)
                    }
                }

                35 -> {
                    //处理选中/拍摄的照片
                    val mPhotoList = MXPickerBuilder.getPickerResult(data)
                    if (mPhotoList.isNotEmpty()) {
                        cutWithUCrop(mPhotoList[0], true, 2)
                    }
                }

                12 -> {
                    // The non-null assertions throw if the crop result has no intent, no output
                    // URI or no resolvable path.
                    val output = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, output!!)!!
                    if (path.isNotEmpty()) {
                        uploadOSS(path)
                    }
                }
                13 -> {
                    val output = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, output!!)!!
                    if (path.isNotEmpty()) {
                        val intent = Intent(this, HighQualitySettingActivity::class.java)
                        intent.putExtra("img", path)
                        // A negative request code means no result comes back to onActivityResult.
                        startActivityForResult(intent, -1)
                    }
                }
            }
        }
    }

}
