/*
 * Shows the settings screen and switches it between a guest layout and a logged-in layout based on
 * UserCache, reloading the cached user profile from the view model whenever a user is logged in.
 * Button clicks open dialogs built with DialogBuilder or PasswordDialog. The actions confirmed
 * there call UserViewModel flows inside lifecycleScope, then post EventBusModel or UserLogout
 * events and refresh the layout. Login goes through the WeChat SDK: the login dialog only sends an
 * auth request, and the dialog is closed and the profile reloaded when onLoginEvent receives a
 * "login" event. Each profile reload here ends in refreshUI, which reads the values just stored in
 * UserCache.
 */
package com.tech.notebook.feature.main.me

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivitySettingBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.databinding.DialogLoginAccountDelBinding
import com.tech.notebook.databinding.DialogLoginBinding
import com.tech.notebook.databinding.DialogMyNoLoginBinding
import com.tech.notebook.databinding.DialogRatingBinding
import com.tech.notebook.event.UserLogout
import com.tech.notebook.feature.main.dialog.PasswordDialog
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.MarketTools
import com.tech.notebook.util.ShareFileUtils
import com.tech.notebook.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passed both to createWXAPI and to registerApp in initView, so the two calls use the same id.
 */
private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

/**
 * getViewModelClass returns UserViewModel's class, which matches the view model type parameter
 * given to BaseVMActivity.
 */
class SettingActivity : BaseVMActivity<ActivitySettingBinding, UserViewModel>() {
    /**
     * 登录dialog
     */
    private var loginDialog: Dialog? = null

    /**
     * 密码dialog
     */
    private var mUpdatePasswordDialog: Dialog? = null

    /**
     * 新密码dialog
     */
    internal var mUpdateNewPasswordDialog: Dialog? = null

    /**
     * 设置密码dialog
     */
    var mSetPwDialog: Dialog? = null

    /**
     * 忘记密码dialog
     */
    var passwordFindDialog: Dialog? = null

    /**
     * 绑定邮箱
     */
    internal var bindEmailDialog: Dialog? = null


    /**
     * Null until initView runs; wxLogin checks for null before sending any request.
     */
    private var mWxApi: IWXAPI? = null

    override fun useEventBus() = true

    /**
     * Status bar setup comes first, then the WeChat API, then the screen state. A logged-in user
     * triggers a profile fetch whose result calls refreshUI, while a guest gets refreshUI straight
     * away.
     */
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, WX_APP_ID, true)
        mWxApi?.registerApp(WX_APP_ID)
        if (UserCache.isLogin()) {
            getUserMessage()
        } else {
            refreshUI()
        }
    }

    override fun initData() {
        onViewClick()
    }

    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }

    /**
     * UI初始化
     */
    internal fun refreshUI() {
        // Branches on login state only. The VIP and password rows are then decided inside userView
        // from UserCache.userMessage, so that cache must be filled before this runs for a
        // logged-in user.
        if (UserCache.isLogin()) {
            userView()
        } else {
            guestView()
        }
        // Reads this app's installed version through the package manager; for example, a
        // versionName of 1.2.0 shows as "V1.2.0".
        binding.tvVersion.text = "V${MyApp.mContext.packageManager.getPackageInfo(MyApp.mContext.packageName, 0)?.versionName}"
    }

    /**
     * 未登录用户
     */
    private fun guestView() {
        // Posted on every refresh in guest state, including right after logout through refreshUI.
        EventBus.getDefault().post(EventBusModel("isNoVip"))
        gones(binding.llLoginOut, binding.deleteAccountTitle, binding.deleteAccountLayout, binding.userInfoLayout)
        // rlVip is made visible again here because userView may have hidden it for a VIP.
        visibles(binding.loginLayout, binding.rlVip)
        binding.tvVipDays.text = "开通喵喵手帐会员"
    }

    /**
     * 已登录用户
     */
    private fun userView() {
        // rlVip is only ever hidden in this method, never shown; guestView is what makes it
        // visible again.
        if (UserCache.isVip()) {
            gones(binding.rlVip)
        }
        // The day count appears only when isMonthVip is true; every other user sees the join
        // prompt text. For example, vipDays = 12 shows "会员剩余：12天".
        if (UserCache.isLogin() && UserCache.isMonthVip()) {
            binding.tvVipDays.text = "会员剩余：${UserCache.userMessage?.vipDays}天"
        } else {
            binding.tvVipDays.text = "开通喵喵手帐会员"
        }
        // The password row is shown only when the cached profile has a non-empty pwd; a null
        // userMessage or a null pwd hides it.
        if (UserCache.userMessage?.pwd?.isNotEmpty() == true) {
            visibles(binding.llPwd)
        } else gones(binding.llPwd)
        visibles(binding.llLoginOut, binding.deleteAccountTitle, binding.deleteAccountLayout, binding.userInfoLayout)
        gones(binding.loginLayout)
    }

    /**
     * 点击事件
     */
    fun onViewClick() {
        binding.ivBackImg.click(EnumViewData.BACK){
            finish()
        }
        // Guests are sent to the login dialog instead of the VIP screen; the same guard precedes
        // the password, email and ad rows below.
        binding.rlVip.click {
            // 开会员
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            // A negative request code means no result is delivered back, so this behaves like a
            // plain startActivity.
            startActivityForResult(Intent(this,VipCenterActivity::class.java),-1)
        }
        binding.llDelAccount.click {
            // 删除个人账户
            dialogUserAccountDel()
        }
        binding.llEmail.click {
            // 绑定邮箱
        }
        binding.llComment.click {
            showRatingDialog()
        }
        binding.llShare.click {
            shareAppData()
        }
        binding.llQuestion.click {
            startActivityForResult(Intent(this,FeedbackActivity::class.java),-1)
        }
        binding.llCustomer.click {
            // Copies the customer service account id to the clipboard, then the toast tells the
            // user it was copied.
            copy("kefu_example")
            ToastUtil.showCustomBottomToast(this, "微信账号 kefu_example 已复制，请联系客服")
        }
        binding.llPrivacy.click {
            val intent = Intent(this, PrivacypolicyActivity::class.java)
            // This row passes "2" as the "type" extra, while the login dialog's privacy link
            // passes "1".
            intent.putExtra("type", "2")
            startActivityForResult(intent, -1)
        }
        binding.llLoginOut.click {
            // 退出登录
            logout()
        }
        binding.ivAvatorImg.click {
            //头像
            if (!UserCache.isLogin())
                showLoginDialog()
        }
        binding.loginLayout.click {
            // 登录
            showLoginDialog()
        }
        binding.llPwd.click {
            // 密码
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            jumpSetPassword()
        }
        binding.llEmail.click {
            // 邮箱
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            bindEmailData()
        }
        binding.llAd.click {
            // 广告
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            startActivityForResult(Intent(this, AdvSettingActivity::class.java), -1)
        }
    }

    /**
     * 绑定邮箱
     */
    private fun bindEmailData() {
        // The dialog reference is stored before the callback can run, so the success path can
        // dismiss it. A null emission from setEmail leaves the dialog open with no message.
        bindEmailDialog = PasswordDialog.showBindEmailDialog(this) {
            lifecycleScope.launch {
                viewModel.setEmail(it).collect{mData->
                    mData?.let {
                        EventBus.getDefault().post(EventBusModel("getUserMsg"))
                        ToastUtil.showCustomTopToast(this@SettingActivity, "邮箱绑定成功")
                        bindEmailDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 密码管理
     */
    private fun jumpSetPassword() {
        // A callback type of 1 opens password retrieval; any other value opens the change-password
        // flow.
        PasswordDialog.showPasswordSetDialog(this) { type ->

            if (type == 1) {
                // 忘记密码
                forgetPassword()
            } else {
                // 修改密码
                updatePassword()
            }
        }
    }

    /**
     * 忘记密码
     */
    private fun forgetPassword() {
        // On a non-null result a profile reload is requested through a "getUserMsg" event and the
        // retrieval dialog is closed; a null result leaves it open.
        passwordFindDialog = PasswordDialog.showPasswordRetrieveDialog(this) {
            lifecycleScope.launch {
                viewModel.resetPwd().collect {
                    it?.let{
                        ToastUtil.showCustomTopToast(this@SettingActivity, "密码已发送到您的邮箱，请打开邮箱查看")
                        EventBus.getDefault().post(EventBusModel("getUserMsg"))
                        passwordFindDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 修改密码
     */
    private fun updatePassword() {
        // Counts wrong old-password attempts for this one dialog; each updatePassword call starts
        // again at 0.
        var inputNum = 0
        mUpdatePasswordDialog = PasswordDialog.showPasswordDialog(this, 3) { password, _ ->
            if (password == "forgetPassword") {
                // A value equal to the literal "forgetPassword" is not checked as a password and
                // opens retrieval instead.
                forgetPassword()
                return@showPasswordDialog
            }
            // The old password is compared locally with the cached pwd, and an empty entry always
            // counts as wrong.
            if (password.isNotEmpty() && password == UserCache.userMessage?.pwd) {
                mUpdatePasswordDialog?.dismiss()
                // The new-password dialog (mode 4) replaces the old-password one, and its entry is
                // sent unchanged to setUpdatePassword.
                mUpdateNewPasswordDialog =
                    PasswordDialog.showPasswordDialog(this, 4) { confirmPassword, _ ->
                        lifecycleScope.launch {
                            viewModel.setUpdatePassword(confirmPassword).collect{
                                it?.let{
                                    mUpdateNewPasswordDialog?.dismiss()
                                    EventBus.getDefault().post(EventBusModel("getUserMsg"))
                                    ToastUtil.showCustomTopToast(
                                        this@SettingActivity,
                                        "密码修改成功"
                                    )
                                }
                            }
                        }
                    }
            } else {
                // Trace: the first and second wrong entries only show the toast. The third sets
                // inputNum to 3, closes this dialog and opens retrieval, and the error toast still
                // shows after that.
                inputNum++
                if (inputNum == 3) {
                    mUpdatePasswordDialog?.dismiss()
                    forgetPassword()
                }
                ToastUtil.showCustomTopToast(this@SettingActivity, "原始密码错误")
            }
        }
    }


    /**
     * 退出登录
     */
    private fun logout() {
        // Logout is done locally. On confirm, the cache is cleared, the screen switches to guest
        // state and UserLogout is posted, all before the dialog closes.
        DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER).apply {
                val viewBind = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this@SettingActivity))
                val dialog = build(viewBind.root)
                viewBind.tvContentName.text = "确认退出吗？"
                viewBind.tvCancle.click(EnumViewData.BACK){
                    dialog.dismiss()
                }
                viewBind.tvOk.click {
                    UserCache.logout()
                    refreshUI()
                    EventBus.getDefault().post(UserLogout())
                    dialog.dismiss()
                }
            }
    }

    /**
     * 分享
     */
    private fun shareAppData() {
        // The shared text is the app name plus a fixed tagline, followed by a newline.
        val title = getString(R.string.app_name) + " - 超可爱治愈系手帐软件"
        ShareFileUtils.shareUrl(this, title + "\n")
    }


    /**
     * 未登录提示dialog
     */
    private fun showNoLoginDialog() {
        // The dialog cannot be closed by the back key or an outside touch, so the only way out is
        // the go-login button, which hands over to showLoginDialog.
        DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.7f)
            .setGravity(Gravity.CENTER).apply {
                val viewBind = DialogMyNoLoginBinding.inflate(LayoutInflater.from(this@SettingActivity))
                val dialog = build(viewBind.root)

                viewBind.tvGoLogin.click {
                    dialog.dismiss()
                    showLoginDialog()
                }
            }
    }

    /**
     * 登录dialog
     */
    internal fun showLoginDialog() {
        // The agreement state lives only in this dialog instance and starts false on every
        // opening; the checkbox icon and this flag flip together.
        var isAgree = false
        DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER).apply {
                val viewBind = DialogLoginBinding.inflate(LayoutInflater.from(this@SettingActivity))
                val dialog = build(viewBind.root)
                viewBind.ivClose.click(EnumViewData.BACK){
                    dialog.dismiss()
                }
                viewBind.ivChoiseImg.click {
                    if (!isAgree)
                        viewBind.ivChoiseImg.setImageResource(R.drawable.newbook_icon03)
                    else
                        viewBind.ivChoiseImg.setImageResource(R.drawable.login_choise_no_icon)
                    isAgree = !isAgree
                }
                viewBind.llLoginSubmit.click {
                    //登录
                    if (!isAgree) {
                        // Login is blocked until the agreement box has been ticked.
                        ToastUtil.showCustomCenterToast(this@SettingActivity, getString(R.string.login_agree_pro))
                        return@click
                    }
                    // Only sends the WeChat request; this dialog stays open until onLoginEvent
                    // dismisses it.
                    wxLogin()
                }
                viewBind.llPrivacy.click {
                    val intent = Intent(this@SettingActivity, PrivacypolicyActivity::class.java)
                    intent.putExtra("type", "1")
                    startActivityForResult(intent, -1)
                }
                // Saved after the dialog is built so that onLoginEvent can close it later.
                this@SettingActivity.loginDialog = dialog
            }
    }

    /**
     * 前去评分dialog
     */
    private fun showRatingDialog() {
        DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER).apply {
                val viewBind = DialogRatingBinding.inflate(LayoutInflater.from(this@SettingActivity))
                val dialog = build(viewBind.root)
                viewBind.btCancel.click(EnumViewData.BACK){
                    dialog.dismiss()
                }
                viewBind.btOk.click {
                    // Opens the app market page for this package id through MarketTools, then
                    // closes the prompt.
                    MarketTools.startMarket(this@SettingActivity, "com.tech.notebook")
                    dialog.dismiss()
                }
            }
    }

    fun wxLogin() {
        // When WeChat is not installed or mWxApi is null, only a toast is shown and no request is
        // sent.
        if (mWxApi != null && mWxApi!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"//请求的权限（用于获取用户昵称，性别等）
            req.state = "wechat_sdk_demo"
            mWxApi!!.sendReq(req)
        } else
            ToastUtil.showToast(this, getString(R.string.not_install_we_chat))
    }


    /**
     * 注销账户dialog
     */
    private fun dialogUserAccountDel() {
        DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER).apply {
                val viewBind = DialogLoginAccountDelBinding.inflate(LayoutInflater.from(this@SettingActivity))
                val dialog = build(viewBind.root)
                viewBind.ivClose.click(EnumViewData.BACK){
                    dialog.dismiss()
                }
                viewBind.tvCancle.click(EnumViewData.BACK){
                    dialog.dismiss()
                }
                // This dialog is not dismissed here. On success deleteAccount finishes the
                // activity; on failure the dialog remains open.
                viewBind.tvDelSubmit.click {
                    deleteAccount()
                }
            }
    }

    /**
     * 注销账户
     */
    private fun deleteAccount() {
        // The loading indicator is hidden on each emission, whether the status is true or false.
        showLoading()
        lifecycleScope.launch {
            viewModel.deleteAccount().collect { status ->
                disLoading()
                // Only a true status clears the login cache, posts UserLogout, removes all saved
                // drafts and closes this screen; false leaves everything as it was.
                if (status) {
                    UserCache.logout()
                    EventBus.getDefault().post(UserLogout())
                    SaveDraftCache.removeAll()
                    finish()
                }
            }
        }
    }

    /**
     * Runs on the main thread, so the dialog and UI work here needs no thread switch. Codes other
     * than "login" and "vip_success" are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        if (event.code.equals("login")) {
            loginDialog?.dismiss()
            getUserMessage()
        } else if (event.code.equals("vip_success")) {
            getUserMessage()
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserMessage() {
        // Stores the fetched profile in UserCache before calling refreshUI, because userView reads
        // from that cache; a null result leaves both untouched.
        lifecycleScope.launchUI {
            viewModel.getuserMsg().collect {
                it?.let {
                    UserCache.userMessage = it
                    refreshUI()
                }
            }
        }
    }


    private fun copy(content: String) {
        // The cast allows null, and the safe call below then skips the copy.
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        val mClipData = ClipData.newPlainText("Label", content)

        cm?.setPrimaryClip(mClipData)
    }
}
