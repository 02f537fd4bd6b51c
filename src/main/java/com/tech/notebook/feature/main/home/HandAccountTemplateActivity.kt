/*
 * Shows template categories in a 4-column grid and the templates of the selected category in a
 * 2-column grid that loads pages of 30. initData builds both adapters before loading categories
 * and registering the refresh and load-more listeners, because those steps reach the list adapter
 * through safe calls. Loading categories checks the first one and fetches its first page.
 * Swipe-refresh, load-more and category taps all change the shared `page` and `mCategoryId` fields
 * and then call getTemplateList, which drops any response whose category or page no longer
 * matches. Tapping a template either returns its image URL as the activity result (note mode, used
 * by TemplateContract) or opens the editor with it, and then closes.
 */
package com.tech.notebook.feature.main.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.HandAccountTemplateTypeAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityHandaccountTemplateBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList

class HandAccountTemplateActivity :
    BaseVMActivity<ActivityHandaccountTemplateBinding, HABooksEditViewModel>() {


    /**
     * Set from the intent extra in initData and read at click time to choose between returning a
     * result and opening the editor.
     */
    var isFromNote: Boolean = false
    /**
     * Currently selected category. It stays 0 until categories load and is compared with each
     * response to discard results for a category the user has left.
     */
    private var mCategoryId: Int = 0
    var mTemplateListAdapter: HandAccountTemplateListAdapter? = null
    var mTemplateTypeAdapter: HandAccountTemplateTypeAdapter? = null
    /**
     * 1-based page. Refresh and category taps reset it to 1, and load-more increments it.
     */
    private var page: Int = 1
    private val pageSize = 30 //每页的参数
    private var mTitleList: MutableList<TemplateCategory> = mutableListOf()
    private var mContentList: MutableList<TemplateList> = mutableListOf()

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
    }

    override fun initData() {
        isFromNote = intent.getBooleanExtra(PARAM_IS_FROM_NOTE, false)
        // The adapters must exist before the calls below, otherwise their `?.` calls would
        // silently register nothing.
        setTitleAdapter()
        setListAdapter()
        getTemplateCategory()
        onViewClick()
        onRefreshData()
    }

    private fun onRefreshData() {
        binding.srlayout.setColorSchemeResources(R.color.c_ff9686)
        binding.srlayout.setOnRefreshListener {
            //接口请求延时
            val handler = Handler()
            // After a 1000 ms delay the page resets to 1 and page one is fetched. The spinner is
            // cleared right away, without waiting for the response.
            handler.postDelayed({
                page = 1
                getTemplateList(mCategoryId)
                binding.mRecyclerView.scrollToPosition(0)
                binding.srlayout.isRefreshing = false
            }, 1000)
        }
        //上拉加载
        mTemplateListAdapter?.apply {
            loadMoreModule?.setOnLoadMoreListener {
                //接口请求延时
                val handler = Handler()
                // The page is incremented before fetching, so a list showing page 1 requests page
                // 2.
                handler.postDelayed({
                    page++
                    getTemplateList(mCategoryId)
                }, 1000)
            }
        }
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }
    }

    /**
     * 获取模板类型
     */
    private fun getTemplateCategory() {
        launchUI(lifecycleScope) {
            viewModel.getTemplateTypes().collect { list ->
                if (!list.isNullOrEmpty()) {
                    // A new list replaces the old one, and only the first category is marked
                    // checked.
                    mTitleList = mutableListOf()
                    list[0].checked = true
                    mTitleList.addAll(list)
                    mTemplateTypeAdapter?.setNewInstance(mTitleList)
                    // If the first category has no id, no templates are fetched.
                    list[0].id?.let {
                        mCategoryId = it
                        getTemplateList(it)
                    }
                }
            }
        }
    }

    /**
     * 获取模板列表
     */
    private fun getTemplateList(categoryId: Int) {
        // The page is captured at call time. For example, if a page-2 request for category A is in
        // flight when the user taps B, mCategoryId no longer matches and the late result is
        // ignored.
        val requestPage = page
        launchUI(lifecycleScope) {
            viewModel.getTemplateList(categoryId, requestPage, pageSize).collect { list ->
                if (categoryId != mCategoryId || requestPage != page) return@collect
                binding.srlayout.isRefreshing = false
                when {
                    !list.isNullOrEmpty() -> {
                        // mContentList holds only this batch. Page 1 replaces the adapter data
                        // with it, and later pages append it with addData.
                        mContentList = mutableListOf()
                        if (page == 1) {
                            mContentList.addAll(list)
                            mTemplateListAdapter?.setNewInstance(mContentList)
                        } else {
                            mContentList.addAll(list)
                            mTemplateListAdapter?.addData(mContentList)
                        }
                        mTemplateListAdapter?.apply {
                            loadMoreModule.isEnableLoadMore
                            // Marks this load as finished so the next scroll to the bottom can
                            // trigger load-more again.
                            loadMoreModule.loadMoreComplete()
                        }
                    }

                    else -> {
                        mTemplateListAdapter?.apply {
                            // An empty first page clears the grid. Any empty response ends further
                            // load-more requests.
                            if (page == 1) setNewInstance(null)
                            loadMoreModule.loadMoreEnd(true)
                            loadMoreModule.isLoadEndMoreGone
                        }
                    }
                }
            }
        }
    }

    private fun setTitleAdapter() {
        binding.mTypeRecyclerView.layoutManager = GridLayoutManager(this, 4)
        //设置标签的adapter
        mTemplateTypeAdapter =
            HandAccountTemplateTypeAdapter(R.layout.activity_hab_template_type_item, mTitleList)
        binding.mTypeRecyclerView.adapter = mTemplateTypeAdapter
        mTemplateTypeAdapter?.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as TemplateCategory
                // Single selection: an item is checked only when its id equals the tapped item's
                // id. The full redraw then refreshes every checkmark.
                data?.forEachIndexed { index, category ->
                    category.checked = item.id == category.id
                }
                notifyDataSetChanged()
                item.id?.let {
                    mCategoryId = it
                    // Resetting to page 1 before fetching makes the response take the replace
                    // branch instead of appending.
                    page = 1
                    mTemplateListAdapter?.apply {
                        loadMoreModule.isEnableLoadMore
                    }
                    getTemplateList(it)
                }
            }
        }
    }

    private fun setListAdapter() {
        //设置主要内容的adapter
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mTemplateListAdapter = HandAccountTemplateListAdapter(
            R.layout.activity_hab_template_list_item,
            mContentList
        )
        binding.mRecyclerView.adapter = mTemplateListAdapter
        mTemplateListAdapter?.apply {
            setOnItemClickListener { adapter, view, position ->
                val templateList = adapter.getItem(position) as TemplateList?
                templateList ?: return@setOnItemClickListener
                if (isFromNote) {
                    // 笔记调用: 返回选中的背景
                    val resultIntent = Intent().apply {
                        // This key matches TemplateContract.selectedBackground, which the caller
                        // reads.
                        putExtra("selected_background", templateList.imageUrl)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    // 默认的调用
                    templateList.imageUrl?.let {
                        // If imageUrl is null, nothing happens and the screen stays open.
                        HandAccountBookEditActivity.startWithBackground(it)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        fun start(isFromNote: Boolean = false) {
            // Launches from the most recent activity. If there is none, nothing starts.
            AppLifecycle.latestActivity()?.apply {
                val intent = Intent(this, HandAccountTemplateActivity::class.java).apply {
                    putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                }
                startActivityForResult(intent, -1)
            }
        }

        /**
         * Extra key shared by start and TemplateContract.createIntent.
         */
        private const val PARAM_IS_FROM_NOTE = "isFromNote"
    }

    override fun getViewModelClass(): Class<HABooksEditViewModel> {
        return HABooksEditViewModel::class.java
    }

    // 自定义 ActivityResultContract
    class TemplateContract : ActivityResultContract<String, String>() {
        companion object {
            const val selectedBackground = "selected_background"
        }

        /**
         * The input string is ignored. The launch always uses note mode, so a tap returns a result
         * instead of opening the editor.
         */
        override fun createIntent(context: Context, input: String): Intent {
            // 启动 HandAccountTemplateActivity，传递 isFromNote 参数
            return Intent(context, HandAccountTemplateActivity::class.java).apply {
                putExtra(PARAM_IS_FROM_NOTE, true)
            }
        }

        /**
         * Returns an empty string on cancel or when the extra is missing, so callers test for
         * empty rather than null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // 解析返回结果
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra(selectedBackground) ?: ""
            } else {
                ""
            }
        }
    }
}
