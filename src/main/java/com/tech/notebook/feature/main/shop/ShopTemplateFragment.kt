/*
 * Renders one template card from the TemplateList passed to setTemplate() and toggles its like
 * through TemplateViewModel. initData() draws the card and wires the like button. A tap shows
 * loading and sends the flipped like state. When the flow emits non-null data, the local item
 * takes that state and the returned like count, and the card is redrawn. setTemplate() must run
 * before initData(), or nothing is drawn and taps are ignored.
 */
package com.tech.notebook.feature.main.shop

import androidx.lifecycle.lifecycleScope
import cn.ralronia.core.ktx.dp2px
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.FragmentShopTemplateBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.TemplateList

class ShopTemplateFragment : BaseVMFragment<FragmentShopTemplateBinding, TemplateViewModel>() {

    private var mTemplateData: TemplateList? = null
    fun setTemplate(data: TemplateList) {
        this.mTemplateData = data
    }

    override fun initView() {
    }

    override fun initData() {
        setTemplateData()
        binding.llLike.click {
            mTemplateData?.let {
                showLoading()
                setLikeData(it.id, !it.isLike)
            }
        }
    }

    private fun setTemplateData() {
       lifecycleScope.launchUI {
            mTemplateData?.let {
                // The 14dp value is converted to pixels for the current display before load()
                // receives it.
                binding.ivBg.load(it.imageUrl, 0, 0, MyApp.mContext.dp2px(14f), false, true, false)

                // The VIP badge shows only for a VIP template when the user is not a month VIP;
                // every other case hides it.
                if (it.isVip) {
                    if (UserCache.isMonthVip()) {
                        binding.ivTemVip.gones()
                    } else {
                        binding.ivTemVip.visibles()
                    }
                } else {
                    binding.ivTemVip.gones()
                }

                if (it.isLike) {
                    binding.ivLike.setImageResource(R.drawable.ic_store_item_love_on)
                } else {
                    binding.ivLike.setImageResource(R.drawable.ic_store_item_love_off)
                }
                binding.tvLikeCount.text = it.like.toString()

                binding.tvBookCoverName.text = it.name
            }
        }
    }

    private fun setLikeData(id: Int, isLike: Boolean) {
        lifecycleScope.launchUI {
            viewModel.setLike(id, 1, isLike).collect {
                // Loading is dismissed on every emission, including null ones, which leave the
                // card unchanged.
                disLoading()
                it?.let { data ->
                    mTemplateData!!.isLike = isLike
                    // The count is taken from the returned data rather than adjusted locally, e.g.
                    // liking an item with 5 likes shows whatever like value comes back.
                    mTemplateData!!.like = data.like
                    setTemplateData()
                }
            }
        }
    }

    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }
}
