/*
 * Shows the user's notebooks as a horizontally paged card carousel with a row of page dots, and
 * routes taps to login, VIP, settings, notebook editing or note screens. initData wires the header
 * clicks, then builds the RecyclerView and adapter and loads data, then draws the dots. The
 * mutable list field is shared by the adapter, the dot row and the click handlers, and it is
 * replaced on every reload. Logged-in users get their notebooks from BooksViewModel, guests get a
 * fixed sample, and both lists end with an id-0 Book that serves as the add-notebook card.
 * EventBus messages reload or reset the list and show or hide the VIP entry.
 */
package com.tech.notebook.feature.main.frament

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.noober.background.BackgroundLibrary
import com.tech.notebook.R
import com.tech.notebook.adapter.HandAccountAdapter
import com.tech.notebook.base.BaseVMFragment
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.FragmentHandAccountBinding
import com.tech.notebook.event.UserLogin
import com.tech.notebook.event.UserLogout
import com.tech.notebook.feature.main.dialog.PasswordDialog
import com.tech.notebook.feature.main.home.NewBookEditActivity
import com.tech.notebook.feature.main.home.NotesActivity
import com.tech.notebook.feature.main.me.SettingActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HandAccountFragment : BaseVMFragment<FragmentHandAccountBinding, BooksViewModel>() {

    /**
     * Index of the page dot drawn as current; the scroll listener overwrites it with the last
     * fully visible card position.
     */
    private var mCurrentIndex = 0
    private var mImgList: ArrayList<ImageView>? = null

    private var mPasswordDialog: Dialog? = null
    /**
     * Kept in a field so the reset-password coroutine can dismiss the dialog once the request
     * emits a result.
     */
    var passwordFindDialog: Dialog? = null

    var mHandAccountAdapter : HandAccountAdapter? = null
    /**
     * Reassigned rather than cleared on reload; handlers read the field, so they always see the
     * latest list, and each new list is handed to the adapter through setNewInstance.
     */
    var list = mutableListOf<Book>()
    override fun initView() {
        // Runs before initData, so the background attributes are injected before any click or data
        // work.
        BackgroundLibrary.inject(context)
    }

    override fun initData() {
        // The order matters: onBindView creates the adapter before initValue fills it, because
        // guestView and the load path reach the adapter through a safe call that does nothing
        // while it is null.
        onViewClick()
        onBindView()
        onDotView()

    }

    //  监听
    private fun onViewClick(){
        // Guests get a login prompt through the "showLogin" event instead of the VIP center; the
        // avatar and notebook taps follow the same rule.
        binding.ivVipImg.click {
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
            }else{
                VipCenterActivity.startVipCenter()
            }
        }
        binding.ivSongImg.click { //  歌曲
            EventBus.getDefault().post(EventBusModel("showSongUi"))
        }
        binding.ivSetImg.click {
            activity?.let {
                val intent = Intent(it, SettingActivity::class.java)
                it.startActivityForResult(intent, -1)
            }
        }
        binding.ivUserAvator.click {
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
            }
        }
    }

    //  小圆点
    private fun onDotView(){
        mImgList = ArrayList()

        binding.llContainer.removeAllViews()
        // Builds one dot per list entry, the add card included; three entries with mCurrentIndex 1
        // give three dots, the second one highlighted, and the second and third each get a 10px
        // left margin.
        for (index in 0 until list.size){

            val image = ImageView(activity)
            image.setImageResource(R.drawable.headaccount_dot_page_icon)
            mImgList!!.add(image)

            val image1 = ImageView(activity)
            if (index == mCurrentIndex) {
                image1.setImageResource(R.drawable.headaccount_dot_pagenow_icon)
            } else {
                image1.setImageResource(R.drawable.headaccount_dot_page_icon)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (index > 0) {
                layoutParams.leftMargin = 10
            }
            image1.layoutParams = layoutParams

            binding.llContainer.addView(image1)
        }
    }

    //  绑定
    private fun onBindView(){
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mHandAccountAdapter = HandAccountAdapter(R.layout.hand_account_item_layout, list)
        binding.mRecyclerView.adapter = mHandAccountAdapter

        //  按页滑动
        PagerSnapHelper().attachToRecyclerView(binding.mRecyclerView)

        binding.mRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            mCurrentIndex = (binding.mRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            onDotView()
        }

        //  手帐设置
        mHandAccountAdapter?.onSetAction = onSetAction@{
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@onSetAction
            }

            // Private notebooks go through the password dialog with type 0, which opens the editor
            // after a correct entry.
            if (it.private){
                showPWDialog(it,0)
            }else{
                
                activity?.let {context ->
                    val intent = Intent(context, NewBookEditActivity::class.java)

                    intent.putExtra("data", it)
                    // Counts real notebooks only by skipping id-0 entries; two notebooks plus the
                    // add card give 2, so false, and one notebook gives true.
                    intent.putExtra("isOnlyOne", list.filter { it.id != 0 }.size == 1)
                    context.startActivityForResult(intent, -1)
                }

            }
        }

        //  手帐分享
        mHandAccountAdapter?.onShareAction = {

        }

        mHandAccountAdapter?.setOnItemClickListener { adapter, _, position ->
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
            }else{
                SongPlayer.playClickSong()
                val book = adapter.getItem(position) as Book

                // The id-0 entry is the trailing add card, so it opens an empty editor with no
                // data extra.
                if (book.id == 0){ //  点击的是添加手帐本
                    activity?.let {
                        val intent = Intent(it, NewBookEditActivity::class.java)
                        it.startActivityForResult(intent, -1)
                    }
                }else{
                    if (book.private){
                        showPWDialog(book,1)
                    }else{

                        activity?.let {
                            val intent = Intent(it, NotesActivity::class.java)
                            intent.putExtra("book", book)
                            it.startActivityForResult(intent, -1)
                        }
                    }
                }


            }

        }

        //  初始化
        initValue()
    }

    /**
     * type picks the screen opened after a correct password: 0 opens NewBookEditActivity with the
     * book and the isOnlyOne flag, and any other value opens NotesActivity.
     */
    private fun showPWDialog(data: Book, type: Int){
        // The counter belongs to this one dialog showing, so failed attempts start again at zero
        // each time the dialog opens.
        var mInputNum = 0
        mPasswordDialog = PasswordDialog.showPasswordDialog(requireActivity(), 2) { password, inputBinding ->
            if (password == "forgetPassword") {
                showRetrieveData()
            } else {

                // The entry is compared with the password held in UserCache; with no cached user
                // the right side is null and no typed string matches.
                if (password == UserCache.userMessage?.pwd) {
                    mPasswordDialog?.dismiss()
                    if (type == 0){
                        activity?.let {context ->
                            val intent = Intent(context, NewBookEditActivity::class.java)

                            intent.putExtra("data", data)
                            intent.putExtra("isOnlyOne", list.filter { it.id != 0 }.size == 1)
                            context.startActivityForResult(intent, -1)
                        }
                    }else{
                        activity?.let {
                            val intent = Intent(it, NotesActivity::class.java)
                            intent.putExtra("book", data)
                            it.startActivityForResult(intent, -1)
                        }
                    }
                } else {
                    mInputNum++
                    if (mInputNum == 3) {
                        inputBinding.llForgetPw.visibles()
                    }
                    ToastUtil.showCustomTopToast(requireActivity(), "输入密码错误")
                }
            }
        }
    }

    //  找回密码
    private fun showRetrieveData() {

        passwordFindDialog =
            PasswordDialog.showPasswordRetrieveDialog(requireActivity()) {
                lifecycleScope.launch {

                    viewModel.resetPwd().collect {
                        // A null emission does nothing, so the dialog stays open and no refresh of
                        // the user message is requested.
                        it?.let {
                            ToastUtil.showCustomTopToast(requireActivity(), "密码已发送到您的邮箱 请打开邮箱查看")
                            EventBus.getDefault().post(EventBusModel("getUserMsg"))
                            passwordFindDialog?.dismiss()
                        }
                    }
                }
            }
    }

    //  加载手帐列表
    private fun initValue(){
        // Guests never reach the view model; they get the local sample list at once.
        if (!UserCache.isLogin()) {
            guestView()
            return
        }
        launchUI(lifecycleScope) {
            viewModel.getBooksList().collect {
                // A logged-in user with no notebooks sees the same sample list as a guest.
                if (it.isNullOrEmpty()){
                    guestView()
                }else{
                    list = mutableListOf()
                    list.addAll(it)
                    // Set before the add card is appended, so four fetched notebooks show "4"
                    // while the list holds five entries.
                    binding.tvHeandAccountNum.text = "${list.size}"

                    val book = Book(0, null, 0, 0, null, null, false, 0, false)
                    list.add(book)

                    mHandAccountAdapter?.setNewInstance(list)
                }
                // Runs after every emission, on both branches, so the dot count follows the new
                // list size.
                onDotView()
            }
        }
    }

    override fun getViewModelClass(): Class<BooksViewModel> {
       return BooksViewModel::class.java
    }

    override fun useEventBus(): Boolean {
       return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onMessageEvent(event: EventBusModel) {
        // Both refresh codes reload through initValue, which again picks the guest or logged-in
        // path from UserCache.
        when (event.code) {

            "onRefreshData","onHabRefreshData" -> {  //  刷新手帐
                initValue()
            }
            "vip_success" -> {      //  开通vip成功.
                // Hides the VIP entry's container only when UserCache reports a monthly VIP.
                // INVISIBLE keeps its space in the layout.
                if (UserCache.isMonthVip()){
                    (binding.ivVipImg.parent as View).visibility = View.INVISIBLE
                }
            }
            "isNoVip" -> {    //  没有开通vip
                (binding.ivVipImg.parent as View).visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onUserLogin(event: UserLogin) {
        initValue()
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onUserLogout(event: UserLogout) {
        guestView()
    }

    /**
     * Resets the count to "0" and builds two entries, a public sample notebook with a cover from
     * the notebook.guestCover system property or a built-in default, followed by the add card.
     */
    private fun guestView() {
        binding.tvHeandAccountNum.text = "0"
        list = mutableListOf()
        val book = Book(0, null, 0, 0,
            System.getProperty("notebook.guestCover") ?: "https://cdn.example/notebooks/cover/default.png",
            "我的公开手帐本", false, 0, false)
        val add = Book(0, null, 0, 0, null, null, false, 0, false)
        list.add(book)
        list.add(add)
        mHandAccountAdapter?.setNewInstance(list)
    }
}
