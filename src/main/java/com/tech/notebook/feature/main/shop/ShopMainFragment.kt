/*
 * Shows the shop's tab bar and swaps child fragments into shopContainer as tabs are tapped.
 * setEnterType() has to run before initView(), because initView() reads mType and mMode to show
 * the back button and to pick the first tab by a simulated click. Each tab click marks its tab
 * selected and shows a fragment cached per tab index.
 */
package com.tech.notebook.feature.main.shop

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.base.BaseFragment
import com.tech.notebook.databinding.FragmentShopMainBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.visibles

class ShopMainFragment : BaseFragment<FragmentShopMainBinding>() {

    private var mType: Int = 0 // 0 normal, 1 entered from NoteShopMainActivity
    private var mMode: Int = 0 // 0 sticker, 1 template
    fun setEnterType(type: Int = 0, mode: Int = 1) {
        this.mType = type
        this.mMode = mode
    }
    /**
     * A tab's position here must match the index passed to checkTabFragment (0 sticker, 1
     * template). bgTabLayout is not in this list, so it is never marked selected.
     */
    private val tabs: ArrayList<FrameLayout> by lazy {
        arrayListOf(
            binding.stickerTabLayout,
            binding.templateTabLayout
        )
    }

    private val fragments: HashMap<Int, Fragment> = HashMap()

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }.init()
        if (mType == 1) {
            binding.ivBackImg.visibles()
        }
        binding.ivBackImg.click { requireActivity().finish() }

        binding.stickerTabLayout.click { checkTabFragment(0, StickerFragmentTab()) }
        binding.bgTabLayout.click {
            if (mType == 1) {

            } else {

            }
        }
        binding.templateTabLayout.click {
            // With mType 1 this click returns before any tab or fragment change.
            if (mType == 1) {
                return@click
            }
            checkTabFragment(1, TemplatesFragmentTab()) }

        if (mMode == 0) {
            binding.stickerTabLayout.performClick()
        } else {
            binding.templateTabLayout.performClick()
        }
    }

    private fun checkTabFragment(index: Int, tabFragment: Fragment) {
        checkedTab(index)
        // Only the first fragment given for an index is kept; a second tap on the sticker tab
        // builds a new StickerFragmentTab that is dropped, and the cached one is shown again.
        if (fragments[index] == null) {
            fragments[index] = tabFragment
        }
        fragments[index]?.let {
            fragmentUtil.showFragment(it, R.id.shopContainer)
        }
    }

    private fun checkedTab(index: Int) {
        tabs.forEachIndexed { idx, t ->
            t.isSelected = idx == index
        }
    }

    override fun initData() {
    }
}
