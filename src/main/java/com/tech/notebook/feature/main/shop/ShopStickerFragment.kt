/*
 * Shows a two-column grid of shop sticker categories for one category id and lets the user like an
 * entry or claim it. Loading runs as a chain: getStickerList fetches the entries,
 * getStickerLikeList marks the liked ones, getMyStickerList marks the owned ones, and only then
 * does the adapter get mContentList. Claiming runs setStickerList, which joins the image URLs into
 * mImageList, and then createSticker, which also reads mShopListData, so the click handler must
 * set that field first. Like toggles, successful claims and several EventBus codes all run the
 * loading chain again.
 */
package com.tech.notebook.feature.main.shop

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.FragmentShopStickerBinding
import com.tech.notebook.feature.main.frament.StickerViewModel
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.ShopStickerCategoryList
import com.tech.notebook.util.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopStickerFragment : BaseVMFragment<FragmentShopStickerBinding, StickerViewModel>() {

    /**
     * Set through setStickerData and used three ways: as the category filter for the list request,
     * as the "titleId" extra for the detail screen, and as the id that EventBus events are checked
     * against.
     */
    var mStickerId: Int = 0 //分类ID
    var mStickerListAdapter: BaseQuickAdapter<ShopStickerCategoryList, BaseViewHolder>? = null

    /**
     * Nothing in this class changes page, so every load asks only for the first pageSize (50)
     * entries.
     */
    private var page = 1
    private val pageSize = 50
    private var mStickerName: String = "" //分类名称
    var mShopListData: ShopStickerCategoryList? = null
    /**
     * Holds the URLs with a leading comma, so URLs a and b become ",a,b"; createSticker removes
     * the first character.
     */
    var mImageList: String = ""
    /**
     * Each load replaces this with a new list, and the adapter gets the new list through
     * setNewInstance.
     */
    var mContentList: MutableList<ShopStickerCategoryList> = arrayListOf()

    override fun initView() {
    }

    override fun initData() {
        // Builds the adapter once. Data only arrives when the fragment becomes visible.
        setListAdapter()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Reloads every time the fragment is made the visible page, so the grid is refreshed on each
     * return to this tab.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            getStickerList()
        }
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }


    /*
    传入参数
     */
    fun setStickerData(stickerId: Int, stickerName: String = "") {
        mStickerId = stickerId
        mStickerName = stickerName
    }

    /*
    获取贴纸分类列表
     */
    fun getStickerList() {
        launchUI(lifecycleScope) {
            viewModel.getShopStickerCategoryList(mStickerId, page, pageSize).collect { result ->
                mContentList = arrayListOf()
                if (result != null && result.isNotEmpty()) {
                    mContentList.addAll(result)
                    getStickerLikeList()
                } else {
                    // On a null or empty result, skips the like and ownership lookups and shows an
                    // empty grid.
                    mStickerListAdapter?.setNewInstance(mContentList)
                }
            }
        }
    }

    /*
    获取用户喜欢的贴纸列表
     */
    fun getStickerLikeList() {
        launchUI(lifecycleScope) {
            // The same 4 is passed to setLike, so likes are read and written with the same
            // argument.
            viewModel.getShopLikeList(4).collect { result ->
                if (result != null && result.isNotEmpty()) {
                    for (listData in mContentList) {
                        for (likeData in result) {
                            // Checks every like against every entry and matches the like's
                            // sourceId to the entry's id.
                            if (likeData.sourceId == listData.id) {
                                listData.isLike = true
                            }
                        }
                    }
                }
                // Runs even when the user has no likes, so ownership is still checked and the list
                // is still shown.
                getMyStickerList()
            }
        }
    }

    /*
    获取用户已获得的贴纸
     */
    fun getMyStickerList() {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect { result ->
                if (result != null && result.isNotEmpty()) {
                    for (listData in mContentList) {
                        for (myData in result) {
                            // Ownership is matched by name, not by id, so every entry that shares
                            // a name with an owned sticker is marked as owned.
                            if (myData.name == listData.name){
                                listData.isGain = true
                            }
                        }
                    }
                }
                mStickerListAdapter?.setNewInstance(mContentList)
            }
        }
    }

    //设置点赞状态
    fun setLikeData(id: Int, isLike: Boolean) {
        launchUI(lifecycleScope) {
            // Ignores the response and reloads the whole chain, so the like count and heart icon
            // come from the server.
            viewModel.setLike(id, 4, isLike).collect { result ->
                getStickerList()
            }
        }
    }

    //贴纸列表适配
    private fun setListAdapter() {
        mStickerListAdapter = object :
            BaseQuickAdapter<ShopStickerCategoryList, BaseViewHolder>(
                R.layout.fragment_shop_sticker_list_item,
                mContentList
            ) {
            override fun convert(holder: BaseViewHolder, item: ShopStickerCategoryList) {
                val ivGain = holder.getView<ImageView>(R.id.ivGain)
                val ivLike = holder.getView<ImageView>(R.id.ivLike)
                val ivVip = holder.getView<ImageView>(R.id.ivVip)
                val ivSubmit = holder.getView<ImageView>(R.id.ivSubmit)
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvLikeCount = holder.getView<TextView>(R.id.tvLikeCount)
                val rvItemImg = holder.getView<RecyclerView>(R.id.rvItemImg)

                tvName.text = item.name

                tvLikeCount.text = item.like.toString()
                if (item.isLike) {
                    ivLike.setImageResource(R.drawable.ic_store_item_love_on)
                } else {
                    ivLike.setImageResource(R.drawable.ic_store_item_love_off)
                }
                //是否获得过 获得过显示拥有
                if (item.isGain) {
                    ivGain.setImageResource(R.drawable.ic_store_item_own)
                    (ivSubmit.parent as View).gones()
                } else {
                    ivGain.setImageResource(R.drawable.ic_store_item_unown)
                    (ivSubmit.parent as View).visibles()
                }
                ivGain.visibles()
                //是否是VIP  VIP未开通显示
                if (item.isVip) {
                    // Shows the VIP badge only when the entry is VIP and the user is not a month
                    // VIP.
                    if (UserCache.isMonthVip()) {
                        ivVip.gones()
                    } else {
                        ivVip.visibles()
                    }
                } else {
                    ivVip.gones()
                }
                // Click listeners are set again on every bind, so each one uses the item currently
                // bound to the recycled holder.
                holder.getView<View>(R.id.flRoot).click {
                    val intent = Intent(this@ShopStickerFragment.context, ShopStickerDetailActivity::class.java)
                    intent.putExtra("data", item)
                    intent.putExtra("titleId", mStickerId)
                    // A negative request code makes Android start the activity without returning a
                    // result.
                    startActivityForResult(intent, -1)
                }
                holder.getView<View>(R.id.llLike).click {
                    setLikeData(item.id, !item.isLike)
                }
                ivSubmit.click {
                    // A VIP entry can be claimed only by a month VIP; other users are sent to the
                    // VIP center. mShopListData is set before setStickerList because createSticker
                    // reads it later.
                    if(item.isVip){
                        if (UserCache.isMonthVip()) {
                            mShopListData = item
                            showLoading(true)
                            setStickerList(item.id)
                        }else{
                            VipCenterActivity.startVipCenter()
                        }
                    }else{
                        mShopListData = item
                        showLoading(true)
                        setStickerList(item.id)
                    }
                }
                // Builds a new inner image adapter on each bind, because holders are reused for
                // different items.
                setItemImgAdapater(rvItemImg, item)
            }
        }
        binding.mContentRecyclerView.adapter = mStickerListAdapter
        binding.mContentRecyclerView.layoutManager = GridLayoutManager(activity, 2)
    }

    private fun setItemImgAdapater(rvItemImg: RecyclerView, listData: ShopStickerCategoryList) {
        val mAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.fragment_shop_sticker_list_item_img,
                listData.imageUrls
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val ivItem = holder.getView<ImageView>(R.id.ivItem)
                    ivItem.load(item)
                    holder.getView<View>(R.id.ivItem).click {
                        val intent = Intent(this@ShopStickerFragment.context, ShopStickerDetailActivity::class.java)
                        intent.putExtra("data", listData)
                        intent.putExtra("titleId", mStickerId)
                        startActivityForResult(intent, -1)
                    }
                }
            }
        rvItemImg.adapter = mAdapter
        // Shows the preview images in three columns inside each card.
        rvItemImg.layoutManager = GridLayoutManager(requireActivity(), 3)
    }

    fun setStickerList(id: Int) {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(id).collect { result ->
                mImageList = ""
                result?.let { data ->
                    for (imageData in data) {
                        // Skips null URLs. If none are left, the string stays empty.
                        if (imageData.imageUrl != null) {
                            mImageList += "," + imageData.imageUrl
                        }
                    }
                }
                // If there are no URLs, no sticker is created and only the loading indicator is
                // closed.
                if (mImageList.isNotEmpty()){
                    createSticker()
                } else {
                    disLoading()
                }
            }
        }
    }

    fun createSticker() {
        launchUI(lifecycleScope) {
            // substring(1) removes the leading comma, so ",a,b" is sent as "a,b".
            viewModel.createSticker(
                mShopListData!!.name!!,
                mShopListData!!.id.toString(),
                mImageList.substring(1),
                mShopListData!!.isVip
            ).collect { result ->
                disLoading()
                if (result.error == null) {
                    // On success, tells other subscribers through the "AiSticker" event, shows a
                    // toast and reloads so the entry shows as owned.
                    EventBus.getDefault().post(EventBusModel("AiSticker"))
                    ToastUtil.showCustomTopToast(requireActivity(), "获取成功")
                    getStickerList()
                }
            }
        }
    }

    /**
     * Runs on the main thread, so the reload can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onMessageEvent(event: EventBusModel) {
        when (event.code) {
            "vip_success", "isNoVip", "asDelete" -> {
                getStickerList()
            }

            "like_result", "sticker_success" -> {
                val id = event.firstObject
                // For like and claim events, reloads only when firstObject is an Int equal to this
                // fragment's category id; any other value is ignored.
                if (id is Int){
                    if (mStickerId == id){
                        getStickerList()
                    }
                }
            }
        }
    }


}
