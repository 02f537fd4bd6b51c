/*
 * Lets the user create a new notebook or edit an existing one: its name, a cover picked from a
 * horizontal list, and a private flag that may first require setting an account password. The book
 * passed in the intent switches the screen into edit mode; otherwise mBookId stays 0 and saving
 * creates a new book. Cover choice can change from a list click or from a "bookcover" event, and
 * both paths update mBookCoverUrl, the preview and the adapter's selection flags the same way.
 * Save, delete and password calls collect flows from BooksViewModel, and delete and save post
 * "onRefreshData" on EventBus before finishing.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.adapter.BookCoverListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityNewEditBookBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.feature.main.dialog.PasswordDialog
import com.tech.notebook.feature.main.frament.BooksViewModel
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.Book
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewBookEditActivity : BaseVMActivity<ActivityNewEditBookBinding, BooksViewModel>() {
    /**
     * 0 means public and 1 means private; it is kept in step with isPrive and picks the default
     * preview title when the name field is empty.
     */
    var mType = 0 //书本类型
    /**
     * Stays 0 unless a book is passed in, and onSaveData treats any value <= 0 as "create" rather
     * than "edit".
     */
    var mBookId = 0
    var isPrive = false
    private var mBooks: Book? = null
    private var isOnlyOne = false
    var mBookCoverListAdapter: BookCoverListAdapter? = null
    /**
     * Name text captured in beforeTextChanged, so setEditName can compare the length before and
     * after each edit.
     */
    private var tempEdit: CharSequence? = null

    /**
     * Both dialogs are held in fields so the input callbacks can dismiss the dialog that invoked
     * them.
     */
    var mSetPwDialog: Dialog? = null
    var mConfirmPwDialog: Dialog? = null
    var imageList: MutableList<BooksCoverList> = ArrayList<BooksCoverList>()
    /**
     * An empty value means no cover is chosen yet; onSaveData refuses to save in that state.
     */
    var mBookCoverUrl: String = ""

    override fun initView() {
        val bar: ImmersionBar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true, 0.2f)
        bar.statusBarView(binding.statusBarView)
        bar.init()

        val bundle = intent.extras
        if (bundle != null) {
            val data = bundle.getParcelable<Book>("data")
            isOnlyOne = bundle.getBoolean("isOnlyOne")
            if (data != null) {
                mBooks = data
                // Only a non-null parcel switches to edit mode; isOnlyOne is read even when no
                // book is passed.
                setEditContent(mBooks!!)
            }
        }
    }

    private fun setEditContent(data: Book) {
        binding.tvTitleName.text = "本子设置"
        binding.tvDelView.visibility = View.VISIBLE
        mBookCoverUrl = data.coverUrl.toString()
        // Throws if the passed book has a null id.
        mBookId = data.id!!
        isPrive = data.`private`

        if (isPrive) {
            binding.tvType.text = "帐本"
            binding.ivPassword.setImageResource(R.drawable.ic_pw_on)
            mType = 1
            // setPermissionData overwrites tvNoteName with a default title, so the real title must
            // be set after it, as is done below.
            setPermissionData(false, true)
        } else {
            binding.tvType.text = "帐本"
            binding.ivPassword.setImageResource(R.drawable.ic_pw_off)
            mType = 0
            setPermissionData(true, false)
        }
        binding.etBookName.setText(data.title)
        binding.tvNoteName.text = data.title
        binding.ivBookCover.load(data.coverUrl, 0, 0, 10, false, false)
    }

    override fun initData() {
        // The adapter is created before the cover list is requested, because getBookCoverList
        // hands its result to mBookCoverListAdapter through a safe call and would drop it if the
        // adapter were still null.
        setAdapter()
        getBookCoverList()
        onClickView()
    }

    private fun onClickView() {
        binding.ivBackImg.click(enumViewData = EnumViewData.BACK) { finish() }

        binding.tvDelView.click { onBooksDelete() }
        binding.ivPassword.click {
            // Turning privacy off needs no password check, but turning it on goes through
            // jumpPwSetData.
            if (isPrive) {
                isPrive = false
                binding.ivPassword.setImageResource(R.drawable.ic_pw_off)
                mType = 0
            } else {
                jumpPwSetData()
            }
        }

        binding.tvSave.click { onSaveData() }
        // A negative request code means no result comes back to onActivityResult; apart from the
        // list click, the cover change reaches this screen only through the "bookcover" event
        // handled below.
        binding.llCoverMore.click { startActivityForResult(Intent(this@NewBookEditActivity, BookCoverListActivity::class.java), -1) }

        binding.etBookName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Mirrors the typed name into the preview, and falls back to the default public or
                // private title when the field is cleared.
                if (editable.isNotEmpty()) {
                    binding.tvNoteName.setText(editable.toString())
                } else {
                    if (mType == 0) {
                        binding.tvNoteName.text = "我的公开手帐本"
                    } else {
                        binding.tvNoteName.text = "我的私密手帐本"
                    }
                }
            }
        })

        binding.etBookName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tempEdit = s
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setEditName(s)
            }
        })
    }

    private fun jumpPwSetData() {
        val data = UserCache.userMessage
        // Only a user with a non-null but empty pwd is asked to set one; a null user or a null pwd
        // compares as not equal to 0 and falls to the else branch, which makes the book private
        // directly.
        if (data?.pwd?.length == 0) {
            // No account password yet: ask for a new one first
            mSetPwDialog = PasswordDialog.showPasswordDialog(this, 0) { first, _ ->
                if (first.length > 0) {
                    mSetPwDialog?.dismiss()
                    showAgainInput(first)
                }
            }
        } else {
            isPrive = true
            binding.ivPassword.setImageResource(R.drawable.ic_pw_on)
            mType = 1
        }
    }

    /**
     * Asks for the password a second time and compares it with first. On a match, the password is
     * saved, the user message is refreshed through EventBus, and the book becomes private only
     * after the flow emits a non-null message. On a mismatch, the dialog is closed and this method
     * calls itself again with the same first value.
     */
    fun showAgainInput(first: String) {
        mConfirmPwDialog = PasswordDialog.showPasswordDialog(this, 1) { result, _ ->
            if (first == result) {
                lifecycleScope.launch {
                    viewModel.setPassword(result).collect { message ->
                        if (message != null) {
                            mConfirmPwDialog?.dismiss()
                            EventBus.getDefault().post(EventBusModel("getUserMsg"))
                            isPrive = true
                            binding.ivPassword.setImageResource(R.drawable.ic_pw_on)
                            mType = 1
                        }
                    }
                }
            } else {
                ToastUtil.showCustomTopToast(this, "两次输入密码不一致")
                mConfirmPwDialog?.dismiss()
                showAgainInput(first)
            }
        }
    }

    private fun setEditName(s: Editable?) {
        // Both lengths must exceed 8 so that the setText below does not loop. For example, 9
        // characters typed to 10 are cut to 8, and the re-entrant call then sees an after-text
        // length of 8 and stops.
        if ("${tempEdit}".length > 8 && "${s}".length > 8) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_length))
            binding.etBookName.setText("${s}".substring(0, 8))
            binding.etBookName.setSelection(8)
        }
    }

    private fun setPermissionData(isPublic: Boolean, isPrivate: Boolean) {
        // Both labels are reset to the unselected style first, so exactly the requested ones end
        // up highlighted.
        binding.tvPublicName.setBackgroundResource(R.drawable.book_edit_permission_nomal_bg)
        binding.tvPublicName.setTextColor(resources.getColor(R.color.c_ceac9d))
        binding.tvPriveName.setBackgroundResource(R.drawable.book_edit_permission_nomal_bg)
        binding.tvPriveName.setTextColor(resources.getColor(R.color.c_ceac9d))
        if (isPublic) {
            binding.tvPublicName.setBackgroundResource(R.drawable.book_edit_permission_bg)
            binding.tvPublicName.setTextColor(resources.getColor(R.color.c_ff9686))
            binding.tvNoteName.text = "我的公开手帐本"
        }
        if (isPrivate) {
            binding.tvPriveName.setBackgroundResource(R.drawable.book_edit_permission_bg)
            binding.tvPriveName.setTextColor(resources.getColor(R.color.c_ff9686))
            binding.tvNoteName.text = "我的私密手帐本"
        }
    }

    private fun onBooksDelete() {
        // Blocks deleting when the caller flagged this as the last remaining book.
        if (isOnlyOne) {
            ToastUtil.showCustomCenterToast(this, "至少保留一个手帐")
            return
        }
        // This local binding holds the dialog layout and shadows the activity's binding inside
        // this method.
        val binding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val deleteBuilder =
                DialogBuilder.get(this)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .setWidth(0.55f)
                        .setGravity(Gravity.CENTER)
                        .build(binding.root)
        deleteBuilder.setOnDismissListener { SongPlayer.playCloseSong() }

        binding.tvCancle.click(enumViewData = EnumViewData.NORMAL) { deleteBuilder.dismiss() }
        binding.tvOk.click {
            launchUI(lifecycleScope) {
                // Only a non-null result counts as success; on success, the book's saved draft
                // entry is cleared and the screen closes.
                viewModel.onDeleteBooks(mBookId).collect { book ->
                    if (book != null) {
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        ToastUtil.showToast(this@NewBookEditActivity, "删除成功", Gravity.CENTER, 500)
                        SaveDraftCache.removeNoteIDOrBookID(0, mBookId)
                        deleteBuilder.dismiss()
                        finish()
                    }
                }
            }
        }
    }

    fun onSaveData() {
        if (TextUtils.isEmpty(binding.etBookName.text)) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.input_book_name))
            return
        }
        if (TextUtils.isEmpty(mBookCoverUrl)) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.choise_cover_tv))
            return
        }
        // Decides between create and edit, using the id taken from the passed book.
        if (mBookId <= 0) {
            launchUI(lifecycleScope) {
                viewModel.getCreateBooks(binding.etBookName.text.toString(), isPrive, mBookCoverUrl).collect {
                    if (it != null) {
                        ToastUtil.showCustomBottomToast(this@NewBookEditActivity, "创建成功")
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        // finish is deferred by 200 ms in its own coroutine, so the collecting
                        // coroutine is not held by the delay.
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                }
            }
        } else {
            launchUI(lifecycleScope) {
                viewModel.getEditBooks(mBookId, binding.etBookName.text.toString(), isPrive, mBookCoverUrl).collect {
                    if (it != null) {
                        ToastUtil.showCustomBottomToast(this@NewBookEditActivity, "编辑成功")
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, so it can touch the views directly.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onTempalteMessageEvent(event: EventBusModel) {
        if (event.code.equals("bookcover")) {
            // Assumes firstObject is a BooksCoverList whenever the code is "bookcover"; any other
            // type throws ClassCastException.
            val item = event.firstObject as BooksCoverList
            mBookCoverUrl = item.imageUrl.toString()
            binding.ivBookCover.load(item.imageUrl, 0, 0, 28, false, false)
            val data: MutableList<BooksCoverList>? = mBookCoverListAdapter?.data
            data?.let { element ->
                for (i in element) {
                    // Marks only the covers whose id matches as chosen, so the adapter shows a
                    // single selection after notifyDataSetChanged.
                    i!!.choise = item.id == i.id
                }
            }
            mBookCoverListAdapter?.notifyDataSetChanged()
        }
    }

    fun setAdapter() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with the initially empty imageList and is filled later by
        // getBookCoverList.
        mBookCoverListAdapter = BookCoverListAdapter(R.layout.activity_bookcover_list_item, imageList)
        binding.mRecyclerView.adapter = mBookCoverListAdapter
        // 点击事件
        mBookCoverListAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as BooksCoverList
            mBookCoverUrl = item.imageUrl.toString()
            binding.ivBookCover.load(item.imageUrl, 0, 0, 28, false, false)
            mBookCoverListAdapter?.data?.let { element ->
                for (i in element) {
                    i!!.choise = item.id == i.id
                }
            }
            mBookCoverListAdapter?.notifyDataSetChanged()
            SongPlayer.playClickSong()
        }
    }

    fun getBookCoverList() {
        launchUI(lifecycleScope) {
            viewModel.getBooksCoverList().collect {
                // A null or empty list changes nothing, so mBookCoverUrl keeps its value (empty in
                // create mode).
                if (it != null && it.isNotEmpty()) {
                    // A fresh list is built and passed through setNewInstance, so the adapter
                    // holds the newly loaded covers instead of the first empty list.
                    imageList = ArrayList()
                    // In edit mode the cover URL already comes from the book, and the matching
                    // list entry is marked as chosen by URL rather than by id.
                    if (mBookCoverUrl.isNotEmpty()) {
                        for (i in it) {
                            i!!.choise = i.imageUrl.equals(mBookCoverUrl)
                        }
                    } else {
                        // No cover chosen yet: preselect the first one
                        mBookCoverUrl = it[0]?.imageUrl.toString()
                        it[0]!!.choise = true
                        binding.ivBookCover.load(mBookCoverUrl, round = 28)
                    }
                    imageList.addAll(it)
                    mBookCoverListAdapter?.setNewInstance(imageList)
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<BooksViewModel> {
        return BooksViewModel::class.java
    }
}
