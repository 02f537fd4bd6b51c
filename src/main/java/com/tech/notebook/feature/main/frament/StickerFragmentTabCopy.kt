/*
 * Shows sticker categories as a scrollable tab strip above a ViewPager with one StickerFragment
 * page per category. Categories come from the view model's getStickerTypes flow, and each
 * non-empty emission replaces the title list, marks the first entry checked, records its id and
 * rebuilds the indicator. initMagicIndicator builds the pager pages before it attaches the
 * navigator and binds it to the pager, so the title list must be filled first, since both the
 * navigator adapter and the page builder read it. EventBus messages with code "vip_success" or
 * "isNoVip" rerun the whole load.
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

class StickerFragmentTabCopy: BaseVMFragment<FragmentStickerTabCopyBinding,StickerViewModel>() {

    /**
     * Category list shared by the tab adapter and the page builder; each load swaps in a new list
     * instead of changing the old one.
     */
    private var mTitleList: MutableList<StickerCategory> = ArrayList()
    /**
     * Pages in the same order as mTitleList, so tab index and page index match.
     */
    private var mfragments: ArrayList<androidx.fragment.app.Fragment> = arrayListOf()

    private var mStickerTitleAdapter:StickerTitleAdapter? =null
    /**
     * After each non-empty load, holds the first category's id as an Int.
     */
    private var mStickerId = 0

    override fun useEventBus(): Boolean = true

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)/*状态栏字体是深色，不写默认为亮色*/
            // ImmersionBar sizes this placeholder view to the status bar height, so the content
            // starts below the status bar.
            statusBarView(binding!!.statusBarView)
        }.init()
    }

    override fun initData() {
        getStickerCategory()
    }

    private fun getStickerCategory() {
        // Every emission of the flow runs the block again, so later emissions rebuild the tabs and
        // pages.
        lifecycleScope.launchUI {
            viewModel.getStickerTypes().collect {
                // A null or empty emission leaves the current tabs and pages as they are.
                if (it != null) {
                    if (it.isNotEmpty()){
                        mTitleList = ArrayList()
                        val firstData = it[0]
                        // The flag is set before the copy, so index 0 is drawn in the selected
                        // style when the title views are first made.
                        firstData.checked = true
                        mTitleList.addAll(it)
                        mStickerTitleAdapter?.setNewInstance(mTitleList)
                        it[0].id?.let { id -> mStickerId = id.toInt() }

                        // Runs only when the list has entries, so the pager never gets zero pages
                        // from this path.
                        initMagicIndicator()
                    }
                }

            }

        }


    }



     fun initMagicIndicator() {
         binding!!.magicIndicator.run {
             setBackgroundColor(Color.WHITE)
         }
         val commonNavigator = CommonNavigator(activity)
         // With adjust mode off, titles keep their own width and the strip scrolls rather than
         // splitting the screen evenly.
         commonNavigator.setAdjustMode(false)
         commonNavigator.adapter = object : CommonNavigatorAdapter() {
             override fun getCount(): Int {
                 return mTitleList.size
             }

             override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                 val commonPagerTitleView = CommonPagerTitleView(context).apply {
                     // These values are raw pixels, not dp.
                     setPaddingRelative(10, 0, 10, 0)
                     setContentView(R.layout.fragment_sticker_title_item)
                 }
                 val titleTextView = commonPagerTitleView.findViewById<TextView>(R.id.tvTitleName)
                 titleTextView.text = mTitleList[index].name
                 // The checked flag only sets the first look. After that, onSelected and
                 // onDeselected restyle the title as the pager moves.
                 if (mTitleList[index].checked){
                     titleTextView.setBackgroundResource(R.drawable.stick_title_item_bg)
                     titleTextView.setTextColor(context.resources.getColor(R.color.c_5b2713))
                 }else{
                     titleTextView.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                     titleTextView.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                 }

                 commonPagerTitleView.onPagerTitleChangeListener = object :
                     CommonPagerTitleView.OnPagerTitleChangeListener {
                     override fun onSelected(index: Int, totalCount: Int) {
                         titleTextView.setBackgroundResource(R.drawable.stick_title_item_bg)
                         titleTextView.setTextColor(context.resources.getColor(R.color.c_5b2713))
                     }

                     override fun onDeselected(index: Int, totalCount: Int) {
                         titleTextView.setBackgroundResource(R.drawable.stick_title_item_bg_nomal)
                         titleTextView.setTextColor(context.resources.getColor(R.color.c_ceac9d))
                     }

                     // Left empty: the style changes at once on select and deselect, with no blend
                     // while swiping.
                     override fun onLeave(
                         index: Int,
                         totalCount: Int,
                         leavePercent: Float,
                         leftToRight: Boolean
                     ) { }

                     override fun onEnter(
                         index: Int,
                         totalCount: Int,
                         enterPercent: Float,
                         leftToRight: Boolean
                     ) { }

                 }
                 commonPagerTitleView.click {
                     // The click only moves the pager. The bound helper then reports the new page,
                     // which fires onSelected and onDeselected.
                     binding.vp.currentItem = index
                 }

                 return commonPagerTitleView
             }

             override fun getIndicator(context: Context): IPagerIndicator {
                 val indicator = LinePagerIndicator(context)
                 indicator.mode = LinePagerIndicator.MODE_EXACTLY
                 // dip2px turns dp into pixels. For example, 3dp at density 2.0 gives 6px.
                 indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                 indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                 indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                 indicator.startInterpolator = AccelerateInterpolator()
                 indicator.endInterpolator = DecelerateInterpolator(2.0f)
                 // The line is transparent, so the selected tab shows only through its title
                 // background and colour.
                 indicator.setColors(Color.TRANSPARENT)
                 return indicator
             }
         }
         // Pages and the adapter must exist before the navigator is bound to the pager.
         initViewPagerData()
         binding.magicIndicator.navigator = commonNavigator
         ViewPagerHelper.bind(binding.magicIndicator, binding.vp)
    }

    fun initViewPagerData() {
        mfragments = arrayListOf()
        for (i in 0 until mTitleList.size) {
            val fragment = StickerFragment().apply {
                // A category with a null id still gets a page, but without setStickerData. A null
                // name is passed as "".
                mTitleList[i].id?.let { setStickerData(it.toInt(), mTitleList[i].name ?: "") }
            }
            mfragments.add(fragment)
        }
        // Keeps at most 3 pages on each side of the current one. For example, 5 titles give 3 and
        // 2 titles give 2.
        if (mTitleList.size > 3) binding!!.vp.offscreenPageLimit = 3 else binding.vp.offscreenPageLimit =  mTitleList.size
        childFragmentManager.let {
            binding.vp.adapter =  object : FragmentPagerAdapter(it) {
                override fun getCount(): Int = mfragments.size
                override fun getItem(position: Int): Fragment = mfragments[position]
                // New fragment instances give new ids. FragmentPagerAdapter tags pages by item id,
                // so a reload does not reuse fragments from the previous load.
                override fun getItemId(position: Int): Long = mfragments[position].hashCode().toLong()
            }
        }
    }

    override fun getViewModelClass(): Class<StickerViewModel> = StickerViewModel::class.java

    /**
     * Delivered on the main thread because the handler rebuilds views.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        // Both codes lead to the same full reload of categories and pages.
        if (event.code.equals("vip_success")){
            getStickerCategory()
        }else if(event.code.equals("isNoVip")){
            getStickerCategory()
        }
    }
}
