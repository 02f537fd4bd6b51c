/*
 * Shows a paged list of notes for one book id, loaded through BooksNotesViewModel 30 at a time.
 * initView reads the book id and title from the intent extras. initData then builds the adapter,
 * loads the first page, wires the clicks and attaches the refresh and load-more listeners.
 * Pull-to-refresh, a tap on the refresh layout, the "onHabRefreshData" event and a successful
 * delete all set page back to 1 before calling getBookNotesList, which replaces the adapter data
 * on page 1 and appends it otherwise. Deleting goes through a confirm dialog opened from the
 * adapter's onDelAction callback.
 */
package com.tech.notebook.feature.main.home

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.adapter.MyHandAccountListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityMyhandaccountPublicListBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.Note
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Dialog

class MyHandAccountListActivity :
    BaseVMActivity<ActivityMyhandaccountPublicListBinding, BooksNotesViewModel>(),
    MyHandAccountListAdapter.OnItemListener {

    var mMyHandAccountListAdapter: MyHandAccountListAdapter? = null
    var list: MutableList<Note> = ArrayList()
    /**
     * Stays 0 unless the extras carry a positive "id"; a 0 is passed on to the view model as it
     * is.
     */
    var mBookId = 0

    /**
     * The page counter starts at 1 and is shared by the refresh, load-more and reload paths;
     * getBookNotesList reads it when it is called and again in its collector.
     */
    var page = 1
    private val pageSize = 30

    override fun initView() {
        val b = ImmersionBar.with(this, false)
        b.statusBarDarkFont(true, 0.20f)
        b.statusBarView(binding.statusBarView)
        b.init()
        //通过intent取到Bundle
        val bundle = intent.extras
        //非空判断
        if (bundle != null) {
            val id = bundle.getInt("id",0)
            val title = bundle.getString("title")

            if(id > 0) mBookId = id

            if (!title.isNullOrEmpty()) {
                binding.tvTitleName.text = title
            }
        }
    }

    override fun initData() {
        // setAdapter must run before onRefreshData, because the load-more listener is attached
        // through mMyHandAccountListAdapter's safe call and would be skipped silently if the
        // adapter were still null.
        setAdapter()
        getBookNotesList()
        onViewClick()
        onRefreshData()
    }

    private fun onRefreshData() {
        //自定义刷新颜色
        binding.srlayout.setColorSchemeResources(R.color.c_ff9686)

        //刷新
        binding.srlayout.setOnRefreshListener {
            // Waits 1000 ms before reloading; the spinner is cleared once the request is launched,
            // not when its data arrives.
            Handler().postDelayed({
                page = 1
                getBookNotesList()
                binding.mRecyclerView.scrollToPosition(0)
                binding.srlayout.isRefreshing = false
            }, 1000)

        }

        //监听加载更多
        mMyHandAccountListAdapter?.loadMoreModule?.setOnLoadMoreListener {
            Handler().postDelayed({
                // page is incremented only when the delayed runnable fires, so the request always
                // asks for the new page number.
                page++
                getBookNotesList()
            }, 1000)
        }

    }

    fun getBookNotesList() {
        // The page is captured at launch time. For example, if load-more requests page 3 and a
        // pull-to-refresh sets page to 1 before that reply arrives, requestPage 3 differs from
        // page 1, so the stale rows are dropped.
        val requestPage = page
        launchUI(lifecycleScope) {
            viewModel.getBooksNotesList(mBookId,requestPage,pageSize).collect {
                // A response for a page other than the current one is ignored.
                if (requestPage != page) return@collect
                if (!it.isNullOrEmpty()) {
                    binding.llNoContent.visibility = View.GONE
                    (binding.ivPopImg.parent as View).visibility = View.VISIBLE

                    // list is rebound to a new ArrayList holding only this response, so on later
                    // pages addData receives just the new rows and not everything loaded so far.
                    list = ArrayList()
                    list.addAll(it)
                    if (page == 1) {
                        mMyHandAccountListAdapter?.setNewInstance(list)
                    } else {
                        mMyHandAccountListAdapter?.addData(list)
                    }

                    mMyHandAccountListAdapter?.loadMoreModule?.let {
                        it.isEnableLoadMore
                        // Marks the current load-more as finished so the next scroll to the end
                        // can request another page.
                        it.loadMoreComplete()
                    }
                }else{
                    // A null or empty reply on page 1 clears the rows and shows the empty view; on
                    // a later page the loaded rows stay and only paging ends.
                    if (page == 1) {
                        (binding.ivPopImg.parent as View).visibility = View.GONE
                        binding.llNoContent.visibility = View.VISIBLE

                        mMyHandAccountListAdapter?.setNewInstance(null)
                    }
                    mMyHandAccountListAdapter?.loadMoreModule?.let {
                        it.loadMoreEnd(true)
                        it.isLoadEndMoreGone
                    }
                }
            }
        }
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }

        // A tap reloads page 1 at once, without the 1000 ms delay used by pull-to-refresh.
        binding.srlayout.click {
            page = 1
            getBookNotesList()
        }

        binding.ivPopImg.click {
            HandAccountTemplateActivity.start()
        }

        binding.tvAddBook.click {
            HandAccountTemplateActivity.start()
        }


    }

    /**
     * 笔记列表适配器
     */
    fun setAdapter(){
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        val dataBill = MyHandAccountListAdapter(R.layout.activity_myhandaccount_list_item, list)
        dataBill.setOnItemListener(this)
        mMyHandAccountListAdapter = dataBill
        binding.mRecyclerView.adapter = dataBill

        // The when has only an else branch, so a click anywhere on a row opens the editor for that
        // row's note; a null item is ignored.
        dataBill.setOnItemClickListener { adapter, view, position ->
            when(view.id){
                 else ->{
                     val item = adapter.getItem(position) as Note?
                     if (item != null) {
                         HandAccountBookEditActivity.startWithNote(item)
                     }
                 }
            }
        }
    }


    /**
     * Handled on the main thread; only the "onHabRefreshData" code triggers a reload, and any
     * other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusModel: EventBusModel) {
        when (eventBusModel.code) {
            //更新笔记列表
            "onHabRefreshData" -> {

                page = 1
                getBookNotesList()
            }

        }
    }
    override fun getViewModelClass(): Class<BooksNotesViewModel> = BooksNotesViewModel::class.java

    override fun useEventBus(): Boolean = true

    /**
     * 删除该账目记录
     */
    override fun onDelAction(item : Note) {
        val dialogBinding: DialogHabookDeleteBinding = DialogHabookDeleteBinding
            .inflate(LayoutInflater.from(this@MyHandAccountListActivity))
        val dialog = dialogBinding.root
        // The dialog is 55% of the width, centred, and can be dismissed with back or an outside
        // touch.
        val myDialog = DialogBuilder.get(this@MyHandAccountListActivity)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(dialog)

        dialogBinding.tvCancle.click {
            myDialog.dismiss()
        }

        dialogBinding.tvOk.click {
            // The dialog stays open until the delete reports success.
            onHadAccountDelete(item.id,myDialog)
        }

    }

    /**
     * 删除该账单
     */
    private fun onHadAccountDelete(id: Int?, myDialog: Dialog) {
        launchUI(lifecycleScope) {
            // id!! throws if the note has no id.
            viewModel.onDelBooksNotes(id!!).collect {
                // A null result counts as failure: there is no reload or toast, and the dialog
                // stays open.
                it?.let {
                    page = 1
                    //刷新数据列表
                    getBookNotesList()

                    ToastUtil.showToast(
                        this@MyHandAccountListActivity,
                        "删除成功", Gravity.CENTER, 500
                    )
                    myDialog.dismiss()
                    //更新笔记列表
                    EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                }
            }
        }

    }


}
