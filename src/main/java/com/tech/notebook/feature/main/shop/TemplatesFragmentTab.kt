/*
 * The tab shows a loading state and collects the template list. An error is shown as a toast. For
 * data, it first collects the user's likes to set isLike on each template. Only then does it build
 * one ShopTemplateFragment per template and put them on a new pager adapter.
 */
package com.tech.notebook.feature.main.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.databinding.FragmentShopTemplateTabBinding
import com.tech.notebook.ktx.launchUI

/**
 * The shop's template tab: one ShopTemplateFragment page per template of the shop list.
 */
class TemplatesFragmentTab : BaseVMFragment<FragmentShopTemplateTabBinding, TemplateViewModel>() {

    /**
     * Rebuilt on each data emission; the adapter reads its size and items from here.
     */
    var mfragments = arrayListOf<Fragment>()

    override fun initView() {
    }

    override fun initData() {
        showLoading()
        lifecycleScope.launchUI {
            viewModel.getRickTemplatesList().collect {
                // Loading ends on any result, error or data.
                disLoading()
                it.error?.let { error -> toastError(error.message) }
                it.data?.let { list ->
                    // The user's template likes (kind 1) mark the liked pages, as the sticker shop does with kind 4.
                    viewModel.getShopLikeList(1).collect { likes ->
                        list.forEach { template -> template.isLike = likes.orEmpty().any { like -> like.sourceId == template.id } }
                    }
                    mfragments = arrayListOf()
                    list.forEach { template -> mfragments.add(ShopTemplateFragment().apply { setTemplate(template) }) }
                    // A new adapter for each emission replaces the pages of the previous one.
                    binding.vp.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                        override fun getCount(): Int = mfragments.size
                        override fun getItem(position: Int): Fragment = mfragments[position]
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<TemplateViewModel> = TemplateViewModel::class.java
}
