/*
 * Shows the shop's sticker categories as a scrollable tab strip above a ViewPager, with one
 * ShopStickerFragment page per category. initData shows a loading state and collects categories
 * from the view model. A non-empty result replaces the title list, marks the first category
 * checked, records its id, and then builds the indicator and the pager. The tab adapter and the
 * pager adapter both read the shared mTitleList and mfragments, so those lists are filled before
 * the navigator is attached and ViewPagerHelper links the two views.
 */
package com.tech.notebook.feature.main.shop

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.databinding.FragmentShopStickerTabBinding
import com.tech.notebook.feature.main.frament.StickerViewModel
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.ShopStickerCategory
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class StickerFragmentTab : BaseVMFragment<FragmentShopStickerTabBinding, StickerViewModel>() {

    /**
     * Set to the first category's id after a non-empty load; it keeps its previous value when that
     * id is null.
     */
    var mStickerId = 0
    /**
     * Replaced with a fresh list on each non-empty emission so earlier categories do not linger;
     * the navigator reads its size and names.
     */
    var mTitleList: MutableList<ShopStickerCategory> = mutableListOf<ShopStickerCategory>()
    /**
     * Holds one page per entry of mTitleList in the same order, so a tab index equals its page
     * index.
     */
    var mfragments = arrayListOf<Fragment>()

    override fun initView() {

    }

    override fun initData() {
        showLoading()
        getStickerCategory()
    }

    private fun getStickerCategory() {
        launchUI(lifecycleScope) {
            viewModel.getShopStickerCategory().collect {
                disLoading()
                // A null or empty emission only hides the loading state and leaves any existing
                // tabs as they are.
                if (!it.isNullOrEmpty()) {
                    mTitleList = mutableListOf()
                    // Flags the emitted object itself, and mTitleList then holds that same
                    // reference.
                    it[0].checked = true
                    mTitleList.addAll(it)
                    it[0].id?.let { id -> mStickerId = id }
                    initMagicIndicator()
                }
            }
        }
    }

    /**
     * Order matters: the adapter is defined first, then initViewPagerData fills the pages, then
     * the navigator is attached, and only then are indicator and pager bound.
     */
    internal fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(activity)
        // With adjust mode off, each title keeps its own width and the strip scrolls instead of
        // dividing the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // These padding values are raw pixels, not dp.
                commonPagerTitleView.setPaddingRelative(20, 0, 10, 0)
                commonPagerTitleView.setContentView(R.layout.fragment_shop_sticker_title_item)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tvTitleName)!!
                tvTitle.text = mTitleList[index].name
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection swaps the title's background and text colour outright; onLeave and
                    // onEnter are empty, so nothing fades during a swipe.
                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                        tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                        tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                }
                // Tapping a title moves the pager; ViewPagerHelper reports the page change back to
                // the indicator, which then calls onSelected and onDeselected.
                commonPagerTitleView.click {
                    binding.vp.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // Sizes are converted from dp so the line keeps its size across screens; for
                // example, 15 dp at density 3 becomes 45 px.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // The line is laid out but drawn transparent, so the selected tab shows only
                // through its title background.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }
        }
        initViewPagerData()
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
    }

    private fun initViewPagerData() {
        //定义适配器
        mfragments = arrayListOf<Fragment>()
        // A category without an id still gets a page, but setStickerData is never called on it.
        for (item in 0 until mTitleList.size) {
            val shopSticker = ShopStickerFragment()
            if (mTitleList[item].id != null) {
                shopSticker.setStickerData(mTitleList[item].id!!, mTitleList[item].name ?: "")
            }
            mfragments.add(shopSticker)
        }
        binding.vp.offscreenPageLimit = 0
        // getItem hands back the prebuilt instance for that position rather than creating a new
        // fragment each time.
        val fragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return mfragments[position]
            }

            override fun getCount(): Int {
                return mfragments.size
            }
        }
        binding.vp.adapter = fragmentPagerAdapter
    }

    /**
     * Tells the base fragment which view model class to create for viewModel.
     */
    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }
}
