/*
 * Shows sticker categories as a scrollable tab strip over a ViewPager, with one StickerFragment
 * page per category. After the view model emits a non-empty list, getStickerCategory stores it in
 * mTitleList and marks the first entry checked. initMagicIndicator then builds the tab navigator
 * from mTitleList and calls initViewPagerData to build the matching pages, and only after that
 * binds the indicator to the pager. Tab count comes from mTitleList and page count from
 * mfragments, so both are rebuilt together on every load. The activity also closes itself when a
 * "stickFinish" event arrives on the event bus.
 */
package com.tech.notebook.feature.main.home

import android.annotation.SuppressLint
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

class HandAccountStickerActivity : BaseVMActivity<ActivityHabeditAllStickerBinding, StickerViewModel>() {

    /**
     * Categories shown as tabs. It is replaced with a fresh list on each non-empty emission, and
     * its order sets both the tab order and the page order.
     */
    var mTitleList = mutableListOf<StickerCategory>()

    private var mfragments = ArrayList<Fragment>()

    /**
     * Id of the first category from the most recent non-empty load. It stays 0 if that category
     * has a null id.
     */
    private var mStickerId:Int = 0

    private var mStickerTitleAdapter: StickerTitleAdapter? = null

    override fun initView() {
        // Status bar icons are drawn dark, and statusBarView is passed to ImmersionBar as the view
        // that takes up the status bar's height.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
    }

    override fun initData() {
        getStickerCategory()

        binding.ivBackImg.click {
            finish()
        }
    }

    /**
     * 获取贴纸分类列表
     */
    private fun getStickerCategory() {
        // Collection runs in lifecycleScope, so it ends with the activity. Every non-empty
        // emission rebuilds both tabs and pages, while a null or empty list is ignored and the
        // current tabs stay as they are.
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect {
                if(!it.isNullOrEmpty()){
                    mTitleList = mutableListOf()
                    // This sets the flag on the emitted object itself, so the first tab is drawn
                    // in the selected style before the pager reports any selection.
                    it[0].checked = true
                    mTitleList.addAll(it)

                    mStickerTitleAdapter?.setNewInstance(mTitleList)

                    it[0].id?.let { id -> mStickerId = id }

                    // This must run after mTitleList is filled, because both the navigator and the
                    // pages read it.
                    initMagicIndicator()
                }
            }
        }
    }

    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)

        val commonNavigator = CommonNavigator(this)
        // With this false, tabs keep their natural width and the strip scrolls instead of
        // stretching the tabs to fill it.
        commonNavigator.isAdjustMode = false // 自适应模式


        commonNavigator.adapter = object : CommonNavigatorAdapter() {



            override fun getCount(): Int {
                return mTitleList.size
            }

            @SuppressLint("ResourceAsColor")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val commonPagerTitleView = CommonPagerTitleView(context)

                // These values are raw pixels, not dp.
                commonPagerTitleView.setPaddingRelative(10, 0, 10, 0)
                commonPagerTitleView.setContentView(R.layout.fragment_sticker_title_item)
                // The inflated layout must contain tvTitleName, because !! throws otherwise.
                val tvTitle: TextView = commonPagerTitleView.findViewById<TextView>(R.id.tvTitleName)!!
                tvTitle.text = mTitleList[index].name

                // Only the starting style comes from checked, which getStickerCategory sets on
                // index 0 alone. Later changes come from the listener below.
                if (mTitleList[index].checked){
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                }else{
                    tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                    tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                }

                // onSelected and onDeselected switch the style as the pager moves. onLeave and
                // onEnter are empty, so the style changes at once and is never blended during a
                // swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg)
                        tvTitle.setTextColor(context.resources.getColor(R.color.c_5b2713))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {

                        tvTitle.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                        tvTitle.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                // A tap moves the pager. ViewPagerHelper passes the pager's page changes back to
                // the navigator, which then calls onSelected and onDeselected.
                commonPagerTitleView.click {
                    binding.vp.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)

                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth rather than the width of
                // the tab.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = (UIUtil.dip2px(context, 3.0)).toFloat()
                indicator.lineWidth = (UIUtil.dip2px(context, 15.0)).toFloat()
                indicator.roundRadius = (UIUtil.dip2px(context, 3.0)).toFloat()

                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)

                // Color 0 is fully transparent in ARGB, so the selected tab is marked by its
                // background, not by a visible line.
                indicator.setColors(0)
                return indicator
            }
        }
        initViewPagerData()
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
    }

    fun initViewPagerData() {
        // Page i belongs to mTitleList[i]. A category with a null id still gets a page, but Status
        // is not called for it.
        mfragments = ArrayList()
        for (i in 0 until mTitleList.size) {
            val fragment: StickerFragment = StickerFragment()
            mTitleList[i].id?.let { fragment.Status(it) }
            mfragments.add(fragment)
        }

        // This keeps every page alive. For example, 6 categories give a limit of 6, so no page is
        // dropped while swiping.
        binding.vp.offscreenPageLimit = mTitleList.size

        supportFragmentManager?.let {
            binding.vp.adapter  = object : FragmentPagerAdapter(it){
                override fun getItem(position: Int): Fragment {
                    return mfragments[position];
                }

                override fun getCount(): Int {
                    return mfragments.size;
                }
            }
        }
    }


    /**
     * This runs on the main thread with priority 1. Only the code "stickFinish" acts, and every
     * other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        when (event.code) {
            "stickFinish" -> {
                finish()
            }
        }
    }

    override fun getViewModelClass(): Class<StickerViewModel> = StickerViewModel::class.java

    override fun useEventBus(): Boolean = true

    companion object {
        private const val PARAM_IS_FROM_NOTE = "isFromNote"

        /**
         * The activity is started from AppLifecycle's latest activity, and nothing happens if
         * there is none. A negative request code such as -1 means no result is returned to the
         * caller.
         */
        fun start(isFromNote: Boolean = false) {
            val activity = AppLifecycle.latestActivity()
            activity?.apply {
                val intent = Intent(this, HandAccountStickerActivity::class.java)
                intent.putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                startActivityForResult(intent, -1)
            }
        }
    }

}
