/*
 * Shows one shop sticker category passed in the launching intent, loads its stickers into a
 * three-column grid and lets the user like the category or add it to their own stickers. initData
 * reads the intent and wires the clicks. setStickerList fills both the grid and mImageList, which
 * createSticker later sends as one comma-joined string. The submit and like images come from the
 * category's isGain, isVip and isLike flags together with UserCache. Successful like and create
 * calls post EventBus events carrying mParentId.
 */
package com.tech.notebook.feature.main.shop

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityShopStickerDetailLayoutBinding
import com.tech.notebook.feature.main.frament.StickerViewModel
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.ShopStickerCategoryList
import com.tech.notebook.model.StickerList
import com.tech.notebook.util.ToastUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class ShopStickerDetailActivity : BaseVMActivity<ActivityShopStickerDetailLayoutBinding, StickerViewModel>() {

    /**
     * Category parceled in under the "data" extra. When the extra is missing it stays null, and no
     * list, title or button state is set up.
     */
    private var mShopListData: ShopStickerCategoryList? = null

    // Image URLs of the category, each prefixed with a comma
    private var mImageList: String? = null

    /**
     * Read from the "titleId" extra, 0 if absent, and only forwarded inside the EventBus events.
     */
    private var mParentId: Int = 0

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }

    /**
     * Gives the status bar dark icons and fits binding.statusBarView to the status bar.
     */
    override fun initView() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.statusBarView(binding.statusBarView)
        immersionBar.init()
    }

    override fun initData() {
        mParentId = intent.getIntExtra("titleId", 0)
        mShopListData = intent.getParcelableExtra("data")

        mShopListData?.let {
            setStickerList()
            binding.tvTitleName.text = it.name
            justUserData()
        }

        binding.ivBackImg.click {
            finish()
        }

        binding.flVip.click {
            VipCenterActivity.startVipCenter()
        }

        binding.ivLike.click {
            // Requests the opposite of the current like state; the local flag changes only after
            // setLikeData gets a non-null answer.
            setLikeData(mShopListData!!.id, !mShopListData!!.isLike)
        }

        // An owned category only shows a toast. A VIP category needs a month VIP and otherwise
        // opens the VIP center. A free category is created directly.
        binding.ivSubmit.click {
            if (mShopListData!!.isGain) {
                ToastUtil.showCustomTopToast(
                    this,
                    "获取成功, 编辑即可使用")
            } else if (mShopListData!!.isVip) {
                if (UserCache.isMonthVip()) {
                    createSticker()
                } else {
                    VipCenterActivity.startVipCenter()
                }
            } else {
                createSticker()
            }
        }
    }

    /**
     * Chooses the submit image in the same order as the submit click: owned first, then a VIP
     * category with or without a month VIP, then free. The VIP banner is hidden for any VIP user,
     * checked with isVip rather than isMonthVip.
     */
    private fun justUserData() {
        if (mShopListData!!.isGain) {
            binding.ivSubmit.setImageResource(R.drawable.ic_store_detail_btn_own)
        } else {
            if (mShopListData!!.isVip) {
                if (UserCache.isMonthVip()) {
                    binding.ivSubmit.setImageResource(R.drawable.ic_store_detail_btn_unown)
                } else {
                    binding.ivSubmit.setImageResource(R.drawable.ic_store_detail_vip_btn)
                }
            } else {
                binding.ivSubmit.setImageResource(R.drawable.ic_store_detail_btn_unown)
            }
        }

        if (mShopListData!!.isLike) {
            binding.ivLike.setImageResource(R.drawable.ic_store_item_love_on)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_store_item_love_off)
        }

        if (UserCache.isVip()) {
            binding.flVip.gones()
        }
    }

    private fun setStickerList() {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(mShopListData!!.id).collect {
                // Reset on every emission, so a repeated collect rebuilds the string instead of
                // appending to it. Stickers with a null imageUrl are skipped; for example, URLs a,
                // null, b give ",a,b".
                mImageList = ""
                it?.forEach {
                    if (it.imageUrl != null) {
                        mImageList += ",${it.imageUrl}"
                    }
                }
                // The grid gets the whole list, including stickers without a URL.
                setListAdapter(it)
            }
        }
    }

    private fun setLikeData(stickerId: Int, isLike: Boolean) {
        launchUI(lifecycleScope) {
            // The 4 is passed through unchanged with the id and target state. A null result leaves
            // the flag, the icon and the events untouched.
            viewModel.setLike(stickerId, 4, isLike).collect {
                if (it != null) {
                    mShopListData!!.isLike = isLike
                    if (isLike) {
                        binding.ivLike.setImageResource(R.drawable.ic_store_item_love_on)
                    } else {
                        binding.ivLike.setImageResource(R.drawable.ic_store_item_love_off)
                    }

                    EventBus.getDefault().post(EventBusModel("like_result", mParentId))
                }
            }
        }
    }

    private fun createSticker() {
        // Returns before launching anything when no URL has been collected, so a tap before the
        // list loads does nothing.
        if (mImageList.isNullOrEmpty()) return
        launchUI(lifecycleScope) {
            // Drops the leading comma, so ",u1,u2" becomes "u1,u2". Nothing is created until
            // setStickerList has collected at least one image URL.
            viewModel.createSticker(
                mShopListData!!.name!!,
                mShopListData!!.id.toString(),
                mImageList.orEmpty().drop(1),
                mShopListData!!.isVip
            ).collect {
                if (it.error == null) {
                    ToastUtil.showCustomTopToast(this@ShopStickerDetailActivity, "获取成功")
                    EventBus.getDefault().post(EventBusModel("AiSticker"))
                    EventBus.getDefault().post(EventBusModel("sticker_success", mParentId))
                    // The activity finishes 500 ms after the toast and events, only when the result
                    // has no error.
                    delay(500)
                    finish()
                }
            }
        }
    }

    fun setListAdapter(stickerLists: ArrayList<StickerList>?) {
        // Each call sets a new layout manager and adapter, replacing whatever list was shown
        // before.
        binding.rvStickerList.layoutManager = GridLayoutManager(this, 3)
        val shopStickerAdapter = object : BaseQuickAdapter<StickerList, BaseViewHolder>
            (R.layout.shop_stick_detail_item, stickerLists) {
            override fun convert(holder: BaseViewHolder, item: StickerList) {
                holder.getView<ImageView>(R.id.ivContentImg)
                    .load(item.imageUrl, 0, 0, 50, false, true, false)
            }
        }
        binding.rvStickerList.adapter = shopStickerAdapter
    }

}
