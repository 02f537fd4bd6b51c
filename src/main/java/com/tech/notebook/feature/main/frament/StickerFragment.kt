/*
 * Shows one sticker category as a three-column grid and hands a tapped sticker to the note editor.
 * Callers set the category id and name before initData, which builds the adapter and then collects
 * the view model's flow into it. Each tap passes a login check and, for VIP stickers, an ad unlock
 * or the VIP center before the image URL goes to NoteActivity and the event bus. Unlock and
 * purchase events only redraw the grid.
 */
package com.tech.notebook.feature.main.frament

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.FragmentStickerBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.event.BecomeADVipEvent
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.isAdVipSticker
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.StickerList
import com.tech.notebook.util.SongPlayer
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StickerFragment : BaseVMFragment<FragmentStickerBinding, StickerViewModel>() {

    private var mStickerId = 0
    internal var mStickerListAdapter: StickerListAdapter? = null
    private var pageSize = 0
    private var page = 1
    internal var mStickerName: String = ""
    internal var mContentList: MutableList<StickerList> = mutableListOf()

    fun Status(status: Int) {
        this.mStickerId = status
    }

    /**
     * Must run before initData: setListAdapter copies the name into the adapter once, while the
     * click handler rereads mStickerName on every tap.
     */
    fun setStickerData(stickerId: Int, stickerName: String = "") {
        this.mStickerId = stickerId
        this.mStickerName = stickerName
    }

    override fun initView() {}

    override fun initData() {
        setListAdapter()
        getStickerList(mStickerId)
    }

    /**
     * Each emission swaps in a fresh list instead of filling the one the adapter was built with; a
     * null or empty result clears the grid through setNewInstance(null).
     */
    private fun getStickerList(id: Int) {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(id).collect {
                if (!it.isNullOrEmpty()) {
                    mContentList = mutableListOf()
                    mContentList.addAll(it)
                    mStickerListAdapter?.setNewInstance(mContentList);
                } else {
                    mStickerListAdapter?.setNewInstance(null);
                }
            }
        }
    }

    private fun setListAdapter() {
        // Three columns, so 12 stickers fill 4 rows and 13 fill 5.
        binding.mContentRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mStickerListAdapter =
            StickerListAdapter(R.layout.fragment_sticker_list_item, mContentList)
        mStickerListAdapter?.categoryName = mStickerName
        mStickerListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as? StickerList
            // Non-VIP stickers, or users with a monthly VIP, go straight to using the sticker.
            if (item?.isVip == true && !UserCache.isMonthVip()) {
                // Without a qualifying category and enabled ads, a VIP sticker opens the VIP
                // center instead.
                if (mStickerName.isAdVipSticker() && SuyiAdUtil.isOpenAd()) {
                    if (!AdCache.isCatesADVip(mStickerName)) {
                        activity?.let {
                            it.showADToOpenVIP(it, 1) {
                                // Unlock this category after the ad and refresh the list
                                AdCache.addCateVIPType(mStickerName)
                                EventBus.getDefault().post(BecomeADVipEvent())
                            }
                        }
                        // Returns right after showing the ad, so this tap never uses the sticker;
                        // once the category is recorded as unlocked, later taps fall through to
                        // use it.
                        return@setOnItemClickListener
                    }
                } else {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
            }

            item?.let {
                // A null URL reaches NoteActivity as an empty string but reaches the stickerImg
                // event as null.
                NoteActivity.startWithImageSticker(it.imageUrl ?: "")
                EventBus.getDefault().post(EventBusModel("stickerImg",it.imageUrl,""))
                EventBus.getDefault().post(EventBusModel("stickFinish"))

            }
            // Also runs when the cast gives null, playing a sound with no sticker used.
            SongPlayer.playClickSong()
        }
        binding.mContentRecyclerView.adapter = mStickerListAdapter
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adVipEvent(event: BecomeADVipEvent) {
        mStickerListAdapter?.notifyDataSetChanged()
    }

    /**
     * Priority 1 runs this before lower-priority main-thread subscribers of EventBusModel; only
     * the vip_success code triggers a redraw.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code.equals("vip_success")) {
            mStickerListAdapter?.notifyDataSetChanged()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }
}
