/*
 * Shows the notes of one book as a paged list, 30 per page, with pull-to-refresh, load-more and
 * delete-by-dialog. The shared page counter drives every load: refresh, a tap on the refresh
 * layout, the "onHabRefreshData" event and a successful delete all reset it to 1, while load-more
 * increments it. Each call to getBookNotesList collects the view model's flow, then either
 * replaces or appends adapter rows, or shows the empty state. initView must run before initData so
 * that mBookId is set before the first request.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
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
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.databinding.ActivityMyhandaccountPublicListBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.model.Book
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.Note
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotesActivity : BaseVMActivity<ActivityMyhandaccountPublicListBinding, BooksNotesViewModel>(),
    MyHandAccountListAdapter.OnItemListener {

    var mMyHandAccountListAdapter: MyHandAccountListAdapter? = null
    var list: MutableList<Note> = ArrayList()
    var book: Book? = null
    /**
     * Stays 0 when no book extra is passed or its id is null, and it is then sent as the book id.
     */
    var mBookId: Int = 0

    /**
     * One-based page of the next or current request; only page 1 replaces the list, every other
     * page appends.
     */
    var page = 1
    private val pageSize = 30

    override fun useEventBus(): Boolean = true

    override fun getViewModelClass(): Class<BooksNotesViewModel> = BooksNotesViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        // The book comes from the "book" intent extra and supplies both the request id and the
        // title.
        book = intent.getParcelableExtra("book") as Book?
        book?.let {
            mBookId = it.id ?: 0
            binding.tvTitleName.text = book?.title
        }
    }

    override fun initData() {
        // The adapter has to exist before onRefreshData runs, since the load-more listener is
        // attached through it.
        setAdapter()
        getBookNotesList()
        onViewClick()
        onRefreshData()
    }

    private fun onRefreshData() {
        binding.srlayout.apply {
            setColorSchemeResources(R.color.c_ff9686)
            setOnRefreshListener {
                // After a one-second delay, the page resets, the list reloads, the view scrolls to
                // the top and the spinner stops.
                Handler().postDelayed({
                    page = 1
                    getBookNotesList()
                    binding.mRecyclerView.scrollToPosition(0)
                    binding.srlayout.isRefreshing = false
                }, 1000)
            }
        }

        mMyHandAccountListAdapter?.loadMoreModule?.apply {
            setOnLoadMoreListener {
                // The page counter only rises when the delayed callback runs, so a request is
                // never issued for a page before this point.
                Handler().postDelayed({
                    page++
                    getBookNotesList()
                }, 1000)
            }
        }
    }

    fun getBookNotesList() {
        // The page is captured here so a later change to the shared counter can be detected when
        // results arrive.
        val requestPage = page
        launchUI(lifecycleScope) {
            viewModel.getBooksNotesList(mBookId, requestPage, pageSize).collect { it ->
                if (requestPage != page) return@collect
                if (!it.isNullOrEmpty()) {
                    binding.llNoContent.visibility = View.GONE
                    (binding.ivPopImg.parent as View).visibility = View.VISIBLE
                    // A fresh list is built for each response, so after any load this field holds
                    // only the most recent page.
                    list = mutableListOf()
                    list.addAll(it)
                    if (requestPage == 1)
                        mMyHandAccountListAdapter?.setNewInstance(list)
                    else
                        mMyHandAccountListAdapter?.addData(list)
                    mMyHandAccountListAdapter?.loadMoreModule?.let {
                        it.isEnableLoadMore
                        it.loadMoreComplete()
                    }
                } else {
                    // An empty first page clears the adapter and shows the no-content view. An
                    // empty later page leaves existing rows in place and only ends load-more.
                    if (requestPage == 1) {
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
        binding.apply {
            ivBackImg.click(data = EnumViewData.BACK) {
                finish()
            }
            srlayout.click {
                page = 1
                getBookNotesList()
            }

            ivPopImg.click {
                TemplatesActivity.start(false, mBookId)
            }
            tvAddBook.click {
                TemplatesActivity.start(false, mBookId)
            }
        }
    }

    fun setAdapter() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mMyHandAccountListAdapter =
            MyHandAccountListAdapter(R.layout.activity_myhandaccount_list_item, list)
        mMyHandAccountListAdapter?.setOnItemListener(this)
        binding.mRecyclerView.adapter = mMyHandAccountListAdapter
        // A tap opens the tapped note together with its book, and plays the click sound even if no
        // item was found.
        mMyHandAccountListAdapter?.setOnItemClickListener { adapter, view, pos ->
            val note1 = adapter.getItem(pos) as Note?
            if (note1 != null) {
                NoteActivity.startWithNote(book, note1)
            }
            SongPlayer.playClickSong()
        }
    }

    /**
     * Only the "onHabRefreshData" code is handled, and it reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onMessageEvent(eventBusModel: EventBusModel) {
        if (eventBusModel.code.equals("onHabRefreshData")) {
            page = 1
            getBookNotesList()
        }
    }

    override fun onDelAction(item: Note) {
        // This local binding belongs to the dialog and shadows the activity's binding.
        val binding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        // The close sound plays on every dismissal, whether from cancel, an outside touch or a
        // successful delete.
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        binding.tvCancle.click(data = EnumViewData.NORMAL) {
            dialog.dismiss()
        }
        binding.tvOk.click {
            onHadAccountDelete(item.id, dialog)
        }
    }

    private fun onHadAccountDelete(id: Int?, dialog: Dialog) {
        launchUI(lifecycleScope) {
            // The note id is asserted non-null before the delete request is made.
            viewModel.onDelBooksNotes(id!!).collect {
                // Nothing happens on a null result: the dialog stays open and no toast is shown.
                it?.let {
                    page = 1
                    getBookNotesList()
                    ToastUtil.showToast(this@NotesActivity, "删除成功", Gravity.CENTER, 500)
                    dialog.dismiss()
                    // Other screens are told to refresh, and the draft cache entry for this note
                    // id is removed with 0 as the second argument.
                    EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                    SaveDraftCache.removeNoteIDOrBookID(id, 0)
                }
            }
        }
    }
}
