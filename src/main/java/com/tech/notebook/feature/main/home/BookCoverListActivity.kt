/*
 * The screen loads the cover list once from BooksViewModel and keeps it in imageList, which backs
 * the banner pages. The arrows, swipes and the submit button all act on the banner's current
 * index, which maps straight to imageList. Page changes keep the title text in step. The adapter
 * is set only when a non-empty list arrives. Until then, submit finds no item and posts nothing.
 */
package com.tech.notebook.feature.main.home

import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityBookcoverListBinding
import com.tech.notebook.feature.main.frament.BooksViewModel
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.EventBusModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus

/**
 * All book covers, one per page. The confirmed cover goes back to NewBookEditActivity as the
 * "bookcover" event.
 */
class BookCoverListActivity : BaseVMActivity<ActivityBookcoverListBinding, BooksViewModel>() {

    /**
     * Starts empty and is replaced whole when a list arrives, so a submit before loading gets null
     * from getOrNull.
     */
    var imageList: MutableList<BooksCoverList> = ArrayList()

    override fun initView() {
        val bar: ImmersionBar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true, 0.2f)
        bar.statusBarView(binding.statusBarView)
        bar.init()
    }

    override fun initData() {
        binding.ivBackImg.click { finish() }
        // Steps one page back; with looping off, the new index is also the index into imageList.
        binding.ivLeft.click { binding.vpCover.setCurrentItem(binding.vpCover.currentItem - 1) }
        binding.ivRight.click { binding.vpCover.setCurrentItem(binding.vpCover.currentItem + 1) }
        binding.tvSubmit.click {
            // getOrNull makes the tap do nothing while the list is empty or the index has no item.
            imageList.getOrNull(binding.vpCover.currentItem)?.let {
                EventBus.getDefault().post(EventBusModel("bookcover", it))
                finish()
            }
        }
        binding.vpCover.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // A null title, when the index has no item, clears the text.
                binding.tvBookCoverName.text = imageList.getOrNull(position)?.title
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        getBookCoverList()
    }

    private fun getBookCoverList() {
        launchUI(lifecycleScope) {
            // Each emission replaces the list and rebuilds the adapter; a null or empty emission
            // leaves the shown covers as they are.
            viewModel.getBooksCoverList().collect {
                if (!it.isNullOrEmpty()) {
                    imageList = it
                    // Without the endless loop, the banner's current item is the list index.
                    binding.vpCover.setAdapter(object : BannerImageAdapter<BooksCoverList>(imageList) {
                        override fun onBindView(holder: BannerImageHolder, data: BooksCoverList, position: Int, size: Int) {
                            // round = 10 gives the cover 10px rounded corners through the load
                            // extension.
                            holder.imageView.load(data.imageUrl, round = 10)
                        }
                    }, false)
                    // Index 0 exists here because the list was checked to be non-empty; this sets
                    // the first title without waiting for a page callback.
                    binding.tvBookCoverName.text = imageList[0].title
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BooksViewModel> = BooksViewModel::class.java
}
