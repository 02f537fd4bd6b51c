/*
 * Hosts the app's main screen: three bottom tabs, each showing a fragment in mainContainer, plus a
 * pop-up menu over the first tab. It also runs the first-launch privacy dialog, WeChat login and
 * the sound settings dialog. Tab clicks go through checkTabFragment, which caches one fragment per
 * tab index. The sticker and shop tabs open the login dialog instead when no user is logged in.
 * Login moves through EventBus messages handled in onLoginEvent, and the sound dialog writes its
 * choices to UserCache and drives the shared MyApp media players that onDestroy releases.
 */
package com.tech.notebook.feature

import android.app.Dialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityMainTabBinding
import com.tech.notebook.databinding.DialogFirstAgreeBinding
import com.tech.notebook.databinding.DialogLoginBinding
import com.tech.notebook.databinding.DialogMainVipPrivilegeBinding
import com.tech.notebook.databinding.DialogSongBinding
import com.tech.notebook.dialog.continueTempNote
import com.tech.notebook.dialog.updateVersion
import com.tech.notebook.event.UserLogin
import com.tech.notebook.feature.main.frament.AiStickerFragment
import com.tech.notebook.feature.main.frament.HandAccountFragment
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.feature.main.me.PrivacypolicyActivity
import com.tech.notebook.feature.main.me.UserViewModel
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.feature.main.shop.ShopMainFragment
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.mSongList
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.RemoteConfigManager
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Observes the default EventBus (useEventBus returns true), so onLoginEvent receives EventBusModel
 * messages posted from here or from elsewhere.
 */
class MainTabActivity : BaseVMActivity<ActivityMainTabBinding, UserViewModel>() {
    /**
     * Created in initView and again when the privacy dialog is accepted; wxLogin reads it and
     * shows a toast instead when it is null or WeChat is not installed.
     */
    private var mWxApi: IWXAPI? = null
    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }

    /**
     * Tab indices: they are keys of the fragments map and positions in mainTabs.
     */
    companion object {
        const val MAIN_TAB_HAND_ACCOUNT = 0
        const val MAIN_TAB_STICKER_AI = 1
        const val MAIN_TAB_SHOP = 2
    }

    /**
     * The order must match the MAIN_TAB constants, because checkedTab marks as selected the view
     * whose list position equals the tab index.
     */
    private val mainTabs: ArrayList<FrameLayout> by lazy {
        arrayListOf(binding.tabHandAccount, binding.tabSticker, binding.tabShop)
    }

    /**
     * Holds at most one fragment per tab index, so switching back to a tab shows the same fragment
     * instance again.
     */
    private val fragments = HashMap<Int, Fragment>()

    override fun useEventBus(): Boolean = true

    override fun initView() {
        val i = ImmersionBar.with(this,false)
        i.statusBarDarkFont(true, 0.2f)
        i.init()
        binding.tabHandAccount.click {
            checkHandAccount()
        }

        binding.tabSticker.click {
            checkSticker()
        }

        binding.tabShop.click {
            checkShop()
        }
        // Opens the first tab when the screen starts, so a fragment is always shown before any
        // click.
        checkHandAccount()
        mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, "YOUR_WECHAT_APP_ID", true)
        mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
        checkVersion()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so remote config is fetched again each time
        // the screen returns to the foreground.
        RemoteConfigManager.fetch()
    }

    override fun initData() {
        onPrefsData()
        onViewClick()
        judgeBgMusicOpen()
        if (UserCache.isLogin()) {
            getMyLoginData()
        }
        // Offers to continue a saved temporary note only when its jsonData is neither null nor
        // empty; a missing temp note counts as empty.
        if (!NoteCache.getTempNoteData()?.jsonData.isNullOrEmpty()) {
            continueTempNote()
        }
    }

    private fun onPrefsData() {
        if (!UserCache.isAgreePrivacyAgreement)
            onShowFirstAgreeDialog()
    }


    /**
     * The pop-up button area flPopView is shown only for MAIN_TAB_HAND_ACCOUNT, and exactly the
     * tab at the given index is marked selected. For example, index 2 hides flPopView and selects
     * only tabShop.
     */
    private fun checkedTab(index: Int) {
        mainTabs.forEachIndexed { i, frameLayout ->

            if (index == MAIN_TAB_HAND_ACCOUNT) {
                binding.flPopView.visibility = View.VISIBLE
            } else {
                binding.flPopView.visibility = View.GONE
            }
            frameLayout.isSelected = i == index
        }
    }

    private fun checkHandAccount() {
        checkTabFragment(MAIN_TAB_HAND_ACCOUNT, HandAccountFragment())
    }

    private fun checkSticker() {
        if (!UserCache.isLogin()) {
            showLoginDialog()
            return
        }
        // A new AiStickerFragment is built on every call, but checkTabFragment keeps it only the
        // first time, so later clicks reuse the cached one.
        checkTabFragment(MAIN_TAB_STICKER_AI, AiStickerFragment())
    }

    private fun checkShop() {
        if (!UserCache.isLogin()) {
            showLoginDialog()
            return
        }
        checkTabFragment(MAIN_TAB_SHOP, ShopMainFragment())
    }

    private fun checkTabFragment(index: Int, tabFragment: Fragment) {
        checkedTab(index)
        // Stores the passed fragment only if none exists for this index, so a second call with a
        // fresh instance still shows the first one.
        if (fragments[index] == null) {
            fragments[index] = tabFragment
        }
        fragments[index]?.let {
            fragmentUtil.showFragment(it, R.id.mainContainer)
        }
    }

    /**
     * Assigned by showLoginDialog so that the "login" event can dismiss whichever login dialog was
     * last built.
     */
    private var loginDialog: Dialog? = null
    /**
     * True while the pop-up menu is open; the open button flips it, and each closing action
     * negates it back.
     */
    private var btnIsShowFlag = false
    /**
     * Working state of the sound dialog, loaded from UserCache when it opens and written back only
     * on submit.
     */
    private var songIsOpen = false
    private var bgMusicIsOpen = false
    private var mVipDialog: Dialog? = null
    private fun onShowFirstAgreeDialog() {
        val binding = DialogFirstAgreeBinding.inflate(LayoutInflater.from(this))
        // Neither back nor an outside touch closes this dialog, so the user must either accept or
        // leave through the cancel button, which finishes the activity.
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.85f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)

        val style = getString(R.string.dialog_first_agree_content)
        val content = SpannableStringBuilder()
        content.append(style)

        //超链接样式
        val privacyIndex = style.indexOf("隐私协议")
        // A phrase that is missing (-1) or that starts at offset 0 gets no link; the span covers
        // four characters, the length of the phrase it finds.
        if (privacyIndex > 0) {
            content.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = MyApp.mContext.resources.getColor(R.color.c_ff9686)
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    val intent = Intent(this@MainTabActivity, PrivacypolicyActivity::class.java)
                    intent.putExtra("type", "2")
                    // A negative request code makes this behave like a plain start with no result
                    // delivered back to this activity.
                    startActivityForResult(intent, -1)
                }
            }, privacyIndex, privacyIndex + 4, 0)
        }
        val agreementIndex = style.indexOf("用户协议")
        if (agreementIndex > 0) {
            content.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = MyApp.mContext.resources.getColor(R.color.c_ff9686)
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    val intent = Intent(this@MainTabActivity, PrivacypolicyActivity::class.java)
                    // The type extra tells PrivacypolicyActivity which text to show: "1" here for
                    // the user agreement, "2" above for the privacy agreement.
                    intent.putExtra("type", "1")
                    startActivityForResult(intent, -1)
                }
            }, agreementIndex, agreementIndex + 4, 0)
        }
        // LinkMovementMethod is needed for clicks on the ClickableSpans to reach their onClick
        // handlers.
        binding.tvContentName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContentName.setText(content, TextView.BufferType.SPANNABLE)

        binding.tvAgeeEnter.click {
            // Saving the agreement first means onPrefsData will not show this dialog again on the
            // next launch.
            UserCache.isAgreePrivacyAgreement = true
            UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                "",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            // SDK and app initialisation run only after the user accepts, here on first
            // acceptance.
            SuyiAdUtil.initAD()
            (application as MyApp).initSentry()

            // The WeChat API is created and registered again after acceptance, replacing the
            // instance made in initView.
            mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, "YOUR_WECHAT_APP_ID", true)
            mWxApi?.registerApp("YOUR_WECHAT_APP_ID")

            dialog.dismiss()


        }

        binding.tvCancle.click(EnumViewData.BACK) {
            finish()
        }
    }

    /**
     * Neither back nor an outside touch closes this dialog; it closes through its three buttons,
     * or through getMyLoginData when the user turns out to have VIP days.
     */
    private fun onShowVipPrivilegeDialog() {
        val binding = DialogMainVipPrivilegeBinding.inflate(LayoutInflater.from(this))
        mVipDialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)

        binding.ivCancle.click(EnumViewData.BACK) {
            mVipDialog?.dismiss()
        }

        binding.tvSubmit.click {
            if (!UserCache.isLogin()) {
                // Posts "showLogin", which onLoginEvent in this same activity turns into the login
                // dialog.
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@click
            }
            startActivityForResult(
                Intent(
                    this@MainTabActivity,
                    VipCenterActivity::class.java
                ), -1
            )
            mVipDialog?.dismiss()
        }

        binding.tvNOShow.click(EnumViewData.BACK) {
            // Sets the UserCache isShowVipDialog flag, then closes the dialog.
            UserCache.isShowVipDialog = true
            mVipDialog?.dismiss()
        }
    }

    fun onViewClick() {
        binding.ivPopImg.click(EnumViewData.NORMAL) {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }

            // The first tap opens the menu: a mask, the option list and a different icon with 40px
            // padding; the next tap reverses all of that.
            if (!btnIsShowFlag) {
                SongPlayer.playClickSong()
                btnIsShowFlag = !btnIsShowFlag
                binding.viewBackShow.visibility = View.VISIBLE
                binding.llPop.visibility = View.VISIBLE
                binding.ivPopImg.setImageResource(R.drawable.main_home_pop_choise_icon)
                binding.ivPopImg.setPadding(40, 40, 40, 40)
                // The list slides from 500px below its place up to its own position, bouncing over
                // 1000 ms; fillAfter keeps it at the end position.
                val mHiddenAction = TranslateAnimation(
                    0f, 0f, 500f, 0f
                )
                mHiddenAction.interpolator = BounceInterpolator()
                mHiddenAction.duration = 1000
                mHiddenAction.fillAfter = true
                binding.llPop.startAnimation(mHiddenAction)
            } else {
                SongPlayer.playCloseSong()
                binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
                binding.ivPopImg.setPadding(0, 0, 0, 0)
                btnIsShowFlag = !btnIsShowFlag
                binding.viewBackShow.visibility = View.GONE
                binding.llPop.visibility = View.GONE
            }
        }

        //创建账本
        binding.llMakeAccount.click {
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            // These options are visible only while the menu is open, so negating the flag returns
            // it to false along with the closed layout.
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
            TemplatesActivity.start()
        }

        //开始记账
        binding.llTakeNotes.click {
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
        }

        //蒙版点击
        binding.viewBackShow.click(EnumViewData.BACK) {
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
        }
    }

    /**
     * Receives events on the main thread; priority 1 places this subscriber ahead of
     * lower-priority subscribers of the same event on the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onLoginEvent(event: EventBusModel) {
        when (event.code) {
            "showLogin" -> showLoginDialog()
            "wxLoinData" -> {
                // The wxLoinData event must carry a String code as firstObject, or this cast
                // throws.
                val code = event.firstObject as String
                wxLoginData(code)
            }
            "login" -> {
                // Posted by wxLoginData after a successful login, so the login dialog closes once
                // the user is stored.
                loginDialog?.dismiss()
            }
            "showSongUi" -> {
                //显示铃声
                showSongDialog()
            }

            "getUserMsg" -> {
                getMyLoginData()
            }

        }
    }

    /**
     * Built anew on every showSongUi event. Its local flags start from UserCache and change
     * UserCache only when submit is pressed.
     */
    private fun showSongDialog() {
        val binding = DialogSongBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)

        binding.ivClose.click(EnumViewData.BACK) {
            dialog.dismiss()
        }

        // mSongList is shared, so the choise flags set here remain after the dialog closes until
        // the next opening of this dialog clears them. Other users of the list see them.
        val list = mSongList
        for (item in list) item.choise = false
        songIsOpen = UserCache.isOpenClickSong
        bgMusicIsOpen = UserCache.isOpenBgSong
        // The switch icons are set only when a setting is on; otherwise they keep their layout
        // default.
        if (UserCache.isOpenClickSong) {
            songIsOpen = true
            binding.ivVoice.setImageResource(R.drawable.song_open_icon)
        }

        // Selects the initial song in three cases: background music on selects the stored song;
        // music off with a stored name also selects it; music off with no stored name selects the
        // first song. If music is on but the stored name matches no entry, nothing is selected.
        if (UserCache.isOpenBgSong) {
            bgMusicIsOpen = true
            binding.ivBgMusic.setImageResource(R.drawable.song_open_icon)
            for (i in list.indices) {
                if (list[i].songName == UserCache.songName) {
                    binding.tvSongName.text = list[i].songName
                    list[i].choise = true
                    break
                }
            }
        } else {
            if (UserCache.songName.isNotEmpty()) {
                for (i in list.indices) {
                    if (list[i].songName == UserCache.songName) {
                        binding.tvSongName.text = list[i].songName
                        list[i].choise = true
                        break
                    }
                }
            } else {
                // Relies on mSongList having at least one entry.
                binding.tvSongName.text = list[0].songName
                list[0].choise = true
            }
        }

        // Turning click sounds on only releases MyApp.mMediaPlayer; the choice is saved only by the
        // submit button.
        binding.ivVoice.click {
            if (songIsOpen) {
                binding.ivVoice.setImageResource(R.drawable.song_close_icon)
                SongPlayer.playMusic(false, "", this@MainTabActivity)
            } else {
                MyApp.mMediaPlayer?.release()
                MyApp.mMediaPlayer = null
                binding.ivVoice.setImageResource(R.drawable.song_open_icon)
            }
            songIsOpen = !songIsOpen
        }

        binding.ivBgMusic.click {
            if (bgMusicIsOpen) {
                binding.ivBgMusic.setImageResource(R.drawable.song_close_icon)
                SongPlayer.playMusic(false, "", this@MainTabActivity)
            } else {
                binding.ivBgMusic.setImageResource(R.drawable.song_open_icon)
                // When music is switched back on, the stored song is selected and every other song
                // cleared. With no stored name, item 0 is selected; for a three-song list that
                // gives choise = true, false, false.
                if (UserCache.songName.isNotEmpty()) {
                    for (i in list.indices) {
                        if (list[i].songName == UserCache.songName) {
                            binding.tvSongName.text = list[i].songName
                            list[i].choise = true
                        } else {
                            list[i].choise = false
                        }
                    }
                } else {
                    for (i in list.indices) {
                        if (i == 0) {
                            binding.tvSongName.text = list[i].songName
                            list[i].choise = true
                        } else {
                            list[i].choise = false
                        }
                    }
                }
            }
            bgMusicIsOpen = !bgMusicIsOpen
        }

        // Moves the selection one step toward the front. Starting at index 1 means a selection
        // already on item 0 stays put; for example, a selection on index 2 moves to index 1. With
        // nothing selected, nothing happens.
        binding.ivSongLeft.click {
            for (i in 1 until list.size) {
                if (list[i].choise) {
                    binding.tvSongName.text = list[i - 1].songName
                    list[i - 1].choise = true
                    list[i].choise = false
                    break
                }
            }
        }

        binding.ivSongRight.click {
            // Moves the selection one step toward the end and stops before the last item, so a
            // selection on the final song stays where it is.
            for (i in 0 until list.size - 1) {
                if (list[i].choise) {
                    binding.tvSongName.text = list[i + 1].songName
                    list[i + 1].choise = true
                    list[i].choise = false
                    break
                }
            }
        }

        binding.tvSongSubmit.click {
            // Both settings are cleared first, then set again from the dialog's flags. Background
            // music is saved as on only if some song is selected, so on with no selection is saved
            // as off.
            UserCache.isOpenClickSong = false
            UserCache.isOpenBgSong = false
            if (songIsOpen)
                UserCache.isOpenClickSong = true
            if (bgMusicIsOpen) {
                for (j in list.indices) {
                    if (list[j].choise) {
                        UserCache.isOpenBgSong = true
                        UserCache.songName = list[j].songName

                        // The current background player is stopped while it is playing and is
                        // always released. The reference is cleared, so playBgMusic receives a
                        // null slot.
                        if (MyApp.mBgMediaPlayer != null) {
                            if (MyApp.mBgMediaPlayer!!.isPlaying) {
                                MyApp.mBgMediaPlayer!!.stop()
                            }
                            MyApp.mBgMediaPlayer!!.release()
                        }
                        MyApp.mBgMediaPlayer = null
                        SongPlayer.playBgMusic(
                            true,
                            list[j].songPath,
                            this@MainTabActivity,
                            true
                        )
                        break
                    }
                }
            } else {
                // With background music switched off, any current background player is stopped if
                // playing, released and cleared, so no music goes on after submit.
                if (MyApp.mBgMediaPlayer != null) {
                    if (MyApp.mBgMediaPlayer!!.isPlaying) {
                        MyApp.mBgMediaPlayer!!.stop()
                    }
                    MyApp.mBgMediaPlayer!!.release()
                }
                MyApp.mBgMediaPlayer = null
            }
            dialog.dismiss()
        }

    }

    /**
     * Starts the saved background song at launch. If the stored name matches no list entry,
     * nothing plays, but bgMusicIsOpen is still set to true.
     */
    private fun judgeBgMusicOpen() {
        if (UserCache.isOpenBgSong) {
            bgMusicIsOpen = true
            for (i in 0 until mSongList.size) {
                if (mSongList[i].songName == UserCache.songName) {
                    // Any existing background player is released before a new one is started, so
                    // two players never run at once from this path.
                    MyApp.mBgMediaPlayer?.release()
                    MyApp.mBgMediaPlayer = null
                    SongPlayer.playBgMusic(true, mSongList[i].songPath, this, true)
                    break
                }
            }
        }
    }

    private fun showLoginDialog() {
        // Local to each dialog instance: every new login dialog starts with the agreement
        // unticked.
        var isAgree = false
        val binding = DialogLoginBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)

        binding.ivClose.click(EnumViewData.BACK) {
            dialog.dismiss()
        }

        binding.ivChoiseImg.click {
            // Each tap swaps the tick icon and flips isAgree; login is refused with a toast until
            // isAgree is true.
            if (!isAgree)
                binding.ivChoiseImg.setImageResource(R.drawable.newbook_icon03)
            else
                binding.ivChoiseImg.setImageResource(R.drawable.login_choise_no_icon)
            isAgree = !isAgree
        }

        binding.llLoginSubmit.click {
            if (!isAgree) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.login_agree_pro))
                return@click
            }
            wxLogin()
        }

        binding.llPrivacy.click {
            val intent = Intent(this, PrivacypolicyActivity::class.java)
            intent.putExtra("type", "1")
            startActivityForResult(intent, -1)
        }

        loginDialog = dialog
    }

    private fun wxLogin() {
        if (mWxApi != null && mWxApi!!.isWXAppInstalled) {
            // Sends a WeChat authorization request with the snsapi_userinfo scope; in the code
            // shown, the resulting code is handled by the wxLoinData branch of onLoginEvent.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo"
            mWxApi!!.sendReq(req)
        } else {
            ToastUtil.showToast(this, getString(R.string.not_install_we_chat))
        }
    }

    private fun wxLoginData(code: String) {
        launchUI(lifecycleScope) {
            viewModel.wxLogin(code).collect {
                // A null result is ignored, leaving the login dialog open and the user unchanged.
                it?.apply {
                    UserCache.currentUser = it
                    // The order matters: store the user, close the login dialog through the
                    // "login" event, announce the login with UserLogin, then load the profile and
                    // VIP state.
                    EventBus.getDefault().post(EventBusModel("login"))
                    EventBus.getDefault().post(UserLogin())
                    getMyLoginData()
                }
            }
        }
    }

    private fun getMyLoginData() {
        launchUI(lifecycleScope) {
            viewModel.getuserMsg().collect {
                it?.apply {
                    // The fetched profile always replaces the cached one; the VIP checks below run
                    // only when vipDays is above zero.
                    UserCache.userMessage = (it)
                    //判断vip信息
                    if (it.vipDays > 0) {
                        //是vip 关闭弹窗 如果打开的话
                        if (mVipDialog != null && mVipDialog?.isShowing == true) {
                            mVipDialog!!.dismiss()
                        }
                        // Posted on every fetch where vipDays is above zero, not only when VIP
                        // status first changes.
                        EventBus.getDefault().post(EventBusModel("vip_success"))
                    }
                }
            }
        }
    }

    /**
     * Shared players are stopped if playing, then released and cleared at destruction.
     */
    override fun onDestroy() {
        // The base class finishes its teardown before the shared players in MyApp are freed.
        super.onDestroy()
        if (MyApp.mMediaPlayer != null) {
            if (MyApp.mMediaPlayer!!.isPlaying) {
                MyApp.mMediaPlayer!!.stop()
            }
            MyApp.mMediaPlayer!!.release()
            MyApp.mMediaPlayer = null
        }

        if (MyApp.mBgMediaPlayer != null) {
            if (MyApp.mBgMediaPlayer!!.isPlaying) {
                MyApp.mBgMediaPlayer!!.stop()
            }
            MyApp.mBgMediaPlayer!!.release()
            MyApp.mBgMediaPlayer = null
        }
    }

    private fun checkVersion() {
        launchUI(lifecycleScope) {
            viewModel.checkVersion().collect {
                // Only a non-null version result reaches updateVersion; a null result shows
                // nothing.
                it?.apply {
                    updateVersion(this)
                }

            }
        }
    }
}
