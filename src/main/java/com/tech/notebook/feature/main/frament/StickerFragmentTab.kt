/*
 * Loads sticker categories from the view model and turns each non-empty result into a row of tab
 * titles plus a ViewPager with one StickerFragment per category. The fetch fills titleList, then
 * initMagicIndicator builds the title strip and calls initViewPagerData, and only after that
 * attaches the navigator and binds it to the pager. titleList and fragments are shared state read
 * by index inside the adapters, so they must be replaced before those adapters are installed.
 * EventBus messages for the two handled codes repeat the whole load and rebuild both views.
 */
package com.tech.notebook.feature.main.frament

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.adapter.StickerTitleAdapter
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.databinding.FragmentStickerTabCopyBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.StickerCategory

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StickerFragmentTab : BaseVMFragment<FragmentStickerTabCopyBinding, StickerViewModel>() {

    /**
     * Replaced with a fresh list on every non-empty load; the navigator adapter reads it by index,
     * so its size sets the tab count.
     */
    private var titleList: MutableList<StickerCategory> = mutableListOf()
    /**
     * Rebuilt in initViewPagerData; the pager adapter returns these instances by position.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Holds the id of the first category from the latest load, and only when that id is non-null.
     */
    private var stickerId: Int = 0
    /**
     * Raised by one on each pager rebuild and folded into item IDs so old and new pages never
     * share an ID.
     */
    private var pagerGeneration: Long = 0L

    private var stickerTitleAdapter: StickerTitleAdapter? = null

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }

    override fun initView() {
        // Dark status bar icons, with binding.statusBarView standing in for the status bar height.
        val immersionBar = ImmersionBar.with(this, false).run {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }
        immersionBar.init()
    }

    override fun initData() {
        getStickerCategory()

    }

    private fun getStickerCategory() {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect {
                // Null or empty emissions are ignored, so the previously built tabs and pages stay
                // as they were.
                if (!it.isNullOrEmpty()) {
                    titleList = ArrayList()
                    // Flags the emitted first category itself, so its title view is created with
                    // the selected style.
                    it[0].checked = true
                    titleList.addAll(it)
                    // The list adapter is refreshed only when an instance has been set.
                    if (stickerTitleAdapter != null) {
                        stickerTitleAdapter!!.setNewInstance(titleList)
                    }
                    it[0].id?.let { id ->
                        stickerId = id

                    }
                    initMagicIndicator()
                }
            }
        }
    }

    private fun initMagicIndicator() {

        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(activity)
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the screen evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setPaddingRelative(10, 0, 10, 0)
                commonPagerTitleView.setContentView(R.layout.fragment_sticker_title_item)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tvTitleName)!!
                tvTitle.text = titleList[index].name
                // Only the first drawing depends on the checked flag; later selection changes
                // restyle the title through the listener below.
                if (titleList[index].checked) {
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                } else {
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                }
                commonPagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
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
                // Tapping a title moves the pager, and the bound indicator follows the page
                // change.
                commonPagerTitleView.click {
                    binding.vp.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                // The line indicator is transparent, so selection shows only through title
                // background and text color.
                indicator.setColors(Color.TRANSPARENT)
                return indicator
            }
        }
        // The pager adapter must exist before the navigator is attached and bound, so both see the
        // same titleList size.
        initViewPagerData()
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
    }


    fun initViewPagerData() {

        fragments = arrayListOf()
        for (i in titleList.indices) {
            val stickerFragment = StickerFragment()
            // A category with a null id still gets a page, but setStickerData is not called on it;
            // a null name becomes an empty string.
            titleList[i].id?.let { it2 -> stickerFragment.setStickerData(it2, titleList[i].name ?: "") }
            fragments.add(stickerFragment)
        }
        // Capped at 3; for example, 5 categories keep 3 pages offscreen, and 2 categories keep 2.
        if (titleList.size > 3) {
            binding.vp.offscreenPageLimit = 3
        } else {
            binding.vp.offscreenPageLimit = titleList.size
        }
        pagerGeneration++
        val generation = pagerGeneration
        childFragmentManager.let {
            binding.vp.adapter = object : FragmentPagerAdapter(it) {
                override fun getCount() = fragments.size
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
                override fun getItemId(position: Int): Long {
                    // FragmentPagerAdapter tags fragments with this ID, so a new generation stops
                    // it from reattaching pages from the previous build. Generation 2, position 3
                    // gives 2 × 1048576 + 3 = 2097155. IDs stay distinct while positions remain
                    // below 2^20.
                    return (generation shl 20) + position
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread with priority 1; both handled codes reload categories and rebuild
     * the tabs, and any other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code == "vip_success") {
            //刷新列表
            getStickerCategory()
        } else if(event.code == "isNoVip"){
            //获取数据
            getStickerCategory()
        }
    }
}
