/*
 * Shows sticker categories as a scrollable tab strip above a ViewPager, with one StickerFragment
 * per category. initData starts getStickerCategory, which collects the view model's category flow.
 * Each non-empty emission replaces mTitleList, marks the first category as checked, and calls
 * initMagicIndicator. That method builds the tab titles, has initViewPagerData rebuild the pages,
 * and then binds the tabs to the pager. mTitleList is read by both the tab adapter and the page
 * builder, so it must be filled before either runs. The screen also closes itself when an EventBus
 * message with code "stickFinish" arrives.
 */
package com.tech.notebook.feature.main.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.adapter.StickerTitleAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityHabeditAllStickerBinding
import com.tech.notebook.feature.main.frament.StickerFragment
import com.tech.notebook.feature.main.frament.StickerViewModel
import com.tech.notebook.ktx.EnumViewData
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

class StickersActivity : BaseVMActivity<ActivityHabeditAllStickerBinding, StickerViewModel>() {


    /**
     * Takes the id of the first category in the latest non-empty emission. It stays 0 until data
     * arrives or when that id is null.
     */
    private var mStickerId = 0

    private var mStickerTitleAdapter: StickerTitleAdapter? = null
    /**
     * The tab adapter's getCount and title lookups read this property, not a captured copy.
     * Reassigning it therefore changes what later title views show.
     */
    var mTitleList: MutableList<StickerCategory> = mutableListOf()
    /**
     * Kept index-aligned with mTitleList by initViewPagerData, so tab index and page position
     * refer to the same category.
     */
    private var mfragments = ArrayList<Fragment>()

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
    }

    override fun initData() {
        getStickerCategory()
        binding.ivBackImg.click(enumViewData = EnumViewData.BACK) {
            finish()
        }

    }



    private fun getStickerCategory() {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect {
                // Null or empty emissions are ignored, so any tabs and pages already built stay as
                // they were.
                if (!it.isNullOrEmpty()) {
                    mTitleList = mutableListOf()
                    // Marks the emitted object itself, so tab 0 is first drawn as selected,
                    // matching the pager's default position 0.
                    it[0].checked = true
                    mTitleList.addAll(it)
                    mStickerTitleAdapter?.setNewInstance(mTitleList)
                    it[0].id?.let { id -> mStickerId = id }
                    // Runs on every non-empty emission, so a second emission recreates the
                    // navigator, the fragments and the pager adapter.
                    initMagicIndicator()
                }
            }
        }

    }

    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own widths and the strip scrolls instead of
        // stretching to fill the width.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mTitleList.size
            }

            // The checked flag sets only the first look of a title. After that, onSelected and
            // onDeselected restyle it as the pager moves. For example, with four categories only
            // index 0 starts in the selected style.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setPaddingRelative(10, 0, 10, 0)
                commonPagerTitleView.setContentView(R.layout.fragment_sticker_title_item)
                // The !! throws if the inflated layout has no tvTitleName view.
                val tvTitle: TextView = commonPagerTitleView.findViewById<TextView>(R.id.tvTitleName)!!
                tvTitle.text = mTitleList[index].name
                if (mTitleList[index].checked) {
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                } else {
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                }
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                            tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                            tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                        }

                        // onLeave and onEnter do nothing, so colours switch at once on select and
                        // deselect rather than blending during a swipe.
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
                // Tapping a title only moves the pager. The ViewPagerHelper binding then reports
                // the new page back to the navigator, which fires onSelected.
                commonPagerTitleView.click {
                    binding.vp.currentItem = index
                }
                return commonPagerTitleView
            }

            // The line is 15 dp by 3 dp but drawn in a transparent colour, so only the title
            // background shows which tab is selected.
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2f)
                    setColors(Color.TRANSPARENT)
                }
            }
        }
        // Pages are built before the navigator is attached and bound, so the tab count and the
        // page count come from the same list.
        initViewPagerData()
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
    }

    /**
     * Builds one fragment per category. A category with a null id still gets a fragment without
     * data, which keeps indices aligned. A null name is passed as "".
     */
    fun initViewPagerData() {

        mfragments = ArrayList<Fragment>()
        for (i in 0 until mTitleList.size) {
            val stickerFragment = StickerFragment()
            val stickerId = mTitleList[i].id
            if (stickerId != null) {
                stickerFragment.setStickerData(stickerId,  mTitleList[i].name?:"")
            }
            mfragments.add(stickerFragment)
        }
        // Caps retained off-screen pages at 3. For example, 5 categories give 3, and 2 categories
        // give 2.
        if (mTitleList.size > 3) {
            binding.vp.offscreenPageLimit = 3
        } else {
            binding.vp.offscreenPageLimit = mTitleList.size
        }

        // Serves the fragments from mfragments by position. It is replaced whenever this method
        // runs again.
        binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mfragments[position]
            }

            override fun getCount(): Int {
                return mfragments.size
            }
        }

    }

    /**
     * Runs on the main thread with priority 1. It closes the screen only for the "stickFinish"
     * code and ignores every other message.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(msg: EventBusModel) {
        if (msg.code.equals("stickFinish")) {
            finish()
        }
    }




    companion object {
        private const val PARAM_IS_FROM_NOTE = "isFromNote"
        fun start(
            isFromNote: Boolean = false,
        ) {
            // Starts from the most recent activity in AppLifecycle. If there is none, nothing is
            // launched.
            val context = AppLifecycle.latestActivity()
            context?.let { it1 ->
                Intent(it1, StickersActivity::class.java).let {
                    it.putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                    // A negative request code means Android returns no result for this launch.
                    it1.startActivityForResult(it, -1)
                }
            }
        }
    }

    override fun useEventBus(): Boolean = true
    override fun getViewModelClass(): Class<StickerViewModel> = StickerViewModel::class.java

}
