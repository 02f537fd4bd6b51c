/*
 * Drives MainTabActivity, and the screens and dialogs it opens, under Robolectric against
 * TestServer. It covers WeChat login, logout when a token is refused, remote config and the update
 * dialog, the settings rows, feedback and sound. Each screen goes through launchMain or
 * openStarted, which add its controller to launched; tearDown destroys those still alive and turns
 * the server's ad and update flags back off. Dialogs are read with ShadowDialog.getLatestDialog,
 * and started screens are taken from the shadow's queue of started activities. Toasts are read
 * through lastToast, which first idles the main looper.
 */
package com.tech.notebook.jobs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestKit.tap
import com.tech.notebook.TestKit.waitUntil
import com.tech.notebook.TestServer
import com.tech.notebook.api.ApiClient
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.me.FeedbackActivity
import com.tech.notebook.feature.main.me.PrivacypolicyActivity
import com.tech.notebook.feature.main.me.SettingActivity
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.model.UserLogin
import com.tech.notebook.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/** Jobs 4, 5, 7 to 9 and 49 to 59: login, the account and its settings, the start-up checks, sound. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Read on each access from Robolectric's current application, which is the one the launched
     * screens use.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The server object that TestServer.start sets up; its setters change what later requests are
     * answered with.
     */
    private val server get() = TestServer.server

    /** Screens this test started: they are closed after it, so that none stays registered on EventBus. */
    private val launched = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        TestServer.start()
    }

    @After
    fun tearDown() {
        // Skips controllers a test has already destroyed itself, as
        // songChoiceSwitchesMusicAndSurvivesARestart does with its first main screen.
        launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // The server flags set by individual tests are switched back off so they do not reach the
        // next test.
        server.setEnableAd(false)
        server.setNeedUpdate(false)
        server.setForceUpdate(false)
    }

    // ---- J7, J8: login through WeChat ----

    @Test
    fun weChatLoginFromTheShelfSignsInAndAnnouncesVip() {
        // The WeChat SDK must find WeChat installed with the expected signature before the app
        // will start it.
        installWeChat()
        // The server grants 30 VIP days to whoever signs in with the code "wx-login".
        server.setVip("wx-login", 30)
        val main = launchMain().get()
        // A guest's tap on the sticker tab opens the login dialog.
        tap(main.view<View>(R.id.tabSticker))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.view(R.id.llLoginSubmit))
        // Without the agreement tick the submit only shows a toast, and nothing is started.
        assertEquals(main.getString(R.string.login_agree_pro), lastToast())
        assertNull("no request without the agreement tick", shadowOf(app).nextStartedActivity)

        tap(dialog.view(R.id.ivChoiseImg))
        tap(dialog.view(R.id.llLoginSubmit))
        // With the tick set, the app launches WeChat; the request is rebuilt from its extras so
        // the answer below can echo the same state.
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component?.packageName)
        val req = SendAuth.Req(toWeChat.extras)
        // The sign-in must ask WeChat for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", req.scope)

        // An answer with an empty code and ERR_USER_CANCEL: the WeChat screen closes, while the
        // login dialog stays open for another try.
        val cancelled = Robolectric.buildActivity(WXEntryActivity::class.java,
            weChatAnswers("", req.state, BaseResp.ErrCode.ERR_USER_CANCEL)).setup()
        launched += cancelled
        assertTrue("a cancelled sign-in closes the WeChat screen", cancelled.get().isFinishing)
        assertTrue(dialog.isShowing)
        // The successful answer carries the code the server knows and the request's state.
        launched += Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers("wx-login", req.state)).setup()
        waitUntil("user message and vip_success") {
            // Waits for two effects together: the user message with 30 VIP days, and the VIP
            // image's parent turning INVISIBLE.
            UserCache.userMessage?.vipDays == 30 && (main.view<View>(R.id.ivVipImg).parent as View).visibility == View.INVISIBLE
        }
        assertTrue(UserCache.isLogin())
        assertFalse(dialog.isShowing)
    }

    // ---- J9: a 401 logs out ----

    @Test
    fun aSessionTheServerRefusesLogsTheUserOut() {
        // A token the server has never issued, so the first authenticated call is refused.
        UserCache.currentUser = UserLogin("a-token-the-server-forgot", false, "", 0)
        // An unlock is added first so the test can see the logout clear it.
        AdCache.addCateVIPType("可爱")
        val main = launchMain().get()
        waitUntil("logout on 401") { !UserCache.isLogin() }
        assertEquals(main.getString(R.string.token_outdate), lastToast())
        assertTrue(AdCache.getADVIPCates().isEmpty())
        // After the logout the shelf count reads 0.
        assertEquals("0", main.view<TextView>(R.id.tvHeandAccountNum).text.toString())
    }

    // ---- J4, J5: remote config, update dialog ----

    @Test
    fun remoteConfigIsFetchedOnEachResume() {
        // The switch is turned on before launch so the first fetch already sees it.
        server.setEnableAd(true)
        val main = launchMain()
        waitUntil("ads switched on") { UserCache.config?.enableAd == true }
        assertTrue(SuyiAdUtil.isOpenAd())
        server.setEnableAd(false)
        // Pausing and resuming triggers a new fetch, which must pick up the switch turned back
        // off.
        main.pause().resume()
        waitUntil("ads switched off") { UserCache.config?.enableAd == false }
        assertFalse(SuyiAdUtil.isOpenAd())
    }

    @Test
    fun updateDialogSendsToTheMarketAndCannotBeClosedWhenForced() {
        // An update that is needed but not forced: the dialog shows with its close row visible.
        server.setNeedUpdate(true)
        val main = launchMain().get()
        var dialog = waitForDialog(R.id.updateLayout)
        assertEquals(View.VISIBLE, (dialog.view(R.id.ivClose).parent as View).visibility)
        // Tapping the dialog opens the store page for this package through ACTION_VIEW.
        tap(dialog.view(R.id.updateLayout))
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.tech.notebook", market.dataString)

        // Forcing the update and launching a second main screen; waitForDialog skips the first
        // dialog so only the new one is checked.
        server.setForceUpdate(true)
        launchMain()
        dialog = waitForDialog(R.id.updateLayout, other = dialog)
        assertEquals(View.GONE, (dialog.view(R.id.ivClose).parent as View).visibility)
        // A forced update dialog hides its close row and cannot be dismissed.
        assertFalse(shadowOf(dialog).isCancelable)
    }

    // ---- J49 to J58: settings ----

    @Test
    fun settingsShowTheUsersData() {
        // The server grants 30 VIP days to code "wx-settings", which the settings screen shows as
        // its remaining-days text.
        server.setVip("wx-settings", 30)
        val main = launchMain().get()
        TestKit.login("wx-settings")
        val settings = openSettings(main)
        waitUntil("user view") { settings.binding.tvVipDays.text == "会员剩余：30天" }
        assertEquals(View.VISIBLE, settings.binding.userInfoLayout.visibility)
        assertEquals(View.GONE, settings.binding.loginLayout.visibility)
        // The password row stays hidden because this user has not set a password.
        assertEquals(View.GONE, settings.binding.llPwd.visibility)
        // The version text shown is the app's version, prefixed with V.
        assertEquals("V1.0.0", settings.binding.tvVersion.text.toString())
    }

    @Test
    fun logoutShowsTheGuestViewAndClearsAdUnlocks() {
        val main = launchMain().get()
        TestKit.login("wx-logout")
        AdCache.addCateVIPType("可爱")
        val settings = openSettings(main)
        // Logging out goes through a confirm dialog; tvOk confirms it.
        tap(settings.binding.llLoginOut)
        tap(ShadowDialog.getLatestDialog().view(R.id.tvOk))
        assertFalse(UserCache.isLogin())
        assertTrue(AdCache.getADVIPCates().isEmpty())
        assertEquals(View.VISIBLE, settings.binding.loginLayout.visibility)
        assertEquals(View.GONE, settings.binding.llLoginOut.visibility)
    }

    @Test
    fun deleteAccountRemovesTheUserAndTheDrafts() {
        val main = launchMain().get()
        TestKit.login("wx-delete")
        // A local draft that the account deletion must also remove.
        SaveDraftCache.save("draft-1", "{}", null, null, null, null)
        val settings = openSettings(main)
        tap(settings.binding.llDelAccount)
        tap(ShadowDialog.getLatestDialog().view(R.id.tvDelSubmit))
        // The settings screen finishes once the deletion is done.
        waitUntil("account deleted") { settings.isFinishing }
        assertFalse(UserCache.isLogin())
        assertTrue(SaveDraftCache.records().isEmpty())
        // The server no longer holds a token for this code.
        assertNull(server.tokenOf("wx-delete"))
    }

    @Test
    fun bindEmailRefusesAMalformedAddress() {
        val main = launchMain().get()
        TestKit.login("wx-email")
        val settings = openSettings(main)
        tap(settings.binding.llEmail)
        val dialog = ShadowDialog.getLatestDialog()
        (dialog.view(R.id.etEmail) as EditText).setText("kitty.example.com")
        tap(dialog.view(R.id.tvSend))
        assertEquals("邮箱格式错误", lastToast())
        (dialog.view(R.id.etEmail) as EditText).setText("kitty@example.com")
        tap(dialog.view(R.id.tvSend))
        // The bound address is read back into the user message, and the dialog then closes.
        waitUntil("e-mail bound") { UserCache.userMessage?.email == "kitty@example.com" }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun passwordIsChangedWithTheOldOneAndSentWhenForgotten() {
        val main = launchMain().get()
        TestKit.login("wx-pwd")
        runBlocking {
            // Password and e-mail are set through the API directly, so the settings screen shows
            // the password row when it opens.
            ApiClient.apiService.setPwd("1234")
            ApiClient.apiService.setEmail("pwd@example.com")
        }
        val settings = openSettings(main)
        waitUntil("password row") { settings.binding.llPwd.visibility == View.VISIBLE }

        tap(settings.binding.llPwd)
        tap(ShadowDialog.getLatestDialog().view(R.id.llUpdatePw))
        // enterPin reads whichever dialog is showing, so the first call types the old PIN 1234 and
        // the second types the new PIN 5678 into the dialog that follows.
        enterPin(R.id.ivOne, R.id.ivTwo, R.id.ivThree, R.id.ivFour)
        enterPin(R.id.ivFive, R.id.ivSex, R.id.ivSeven, R.id.ivEight)
        waitUntil("new password") { UserCache.userMessage?.pwd == "5678" }

        tap(settings.binding.llPwd)
        tap(ShadowDialog.getLatestDialog().view(R.id.llRetrieve))
        val retrieve = ShadowDialog.getLatestDialog()
        // The retrieve dialog sends to the e-mail already bound above, so no address is typed.
        tap(retrieve.view(R.id.tvSend))
        waitUntil("password sent") { !retrieve.isShowing }
        assertEquals("密码已发送到您的邮箱，请打开邮箱查看", lastToast())
    }

    @Test
    fun privacyPolicyAndTermsOpenInTheWebView() {
        val main = launchMain().get()
        val settings = openSettings(main)
        tap(settings.binding.llPrivacy)
        // The privacy row opens PrivacypolicyActivity, whose web view must load the privacy-policy
        // page.
        val privacy = openStarted(settings, PrivacypolicyActivity::class.java)
        assertEquals("https://legal-pages.example/privacy-policy/", loadedUrl(privacy))

        // As a guest, the login row opens the login dialog, and its llPrivacy link opens the terms
        // in the same activity class.
        tap(settings.binding.loginLayout)
        tap(ShadowDialog.getLatestDialog().view(R.id.llPrivacy))
        val terms = openStarted(settings, PrivacypolicyActivity::class.java)
        assertEquals("https://legal-pages.example/terms-of-use/", loadedUrl(terms))
        assertEquals("用户协议", terms.view<TextView>(R.id.tvTitleName).text.toString())
    }

    @Test
    fun ratingShareAndCustomerService() {
        val main = launchMain().get()
        val settings = openSettings(main)
        tap(settings.binding.llComment)
        tap(ShadowDialog.getLatestDialog().view(R.id.btOk))
        val market = shadowOf(settings).nextStartedActivity
        assertEquals("market://details?id=com.tech.notebook", market.dataString)
        // The rating intent targets the market URI without naming a store package.
        assertNull("a brand without a store of its own leaves the choice of store open", market.`package`)

        tap(settings.binding.llShare)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(settings.getString(R.string.app_name)))

        tap(settings.binding.llCustomer)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The customer-service row copies the service account id to the clipboard.
        assertEquals("kefu_example", clip.getItemAt(0).text.toString())
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndSendsEachTextToTheServer() {
        val main = launchMain().get()
        TestKit.login("wx-feedback")
        val settings = openSettings(main)
        for (text in listOf("贴纸太少", "希望有夜间模式")) {
            // Each round opens a new feedback screen, where an empty submit is refused before the
            // text is entered.
            tap(settings.binding.llQuestion)
            val feedback = openStarted(settings, FeedbackActivity::class.java)
            tap(feedback.view(R.id.tvSubmit))
            assertEquals("请输入反馈内容", lastToast())
            feedback.view<EditText>(R.id.etContent).setText(text)
            tap(feedback.view(R.id.tvSubmit))
            waitUntil("the feedback sent") { feedback.isFinishing }
            assertEquals("反馈已提交", lastToast())
        }
        // The server keeps each submitted text for this user, in the order it was sent.
        assertEquals(listOf("贴纸太少", "希望有夜间模式"), server.feedbackOf("wx-feedback"))
    }

    // ---- J59: sound ----

    @Test
    fun songChoiceSwitchesMusicAndSurvivesARestart() {
        // Every media source reports a 1000 ms duration and a zero preparation delay, so
        // ShadowMediaPlayer can prepare and play the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val first = launchMain()
        tap(first.get().view<View>(R.id.ivSongImg))
        var dialog = ShadowDialog.getLatestDialog()
        // These taps switch the click sound and the background music, then move to the next song;
        // the song shown is what must be saved.
        tap(dialog.view(R.id.ivVoice))
        tap(dialog.view(R.id.ivBgMusic))
        tap(dialog.view(R.id.ivSongRight))
        val chosen = (dialog.view(R.id.tvSongName) as TextView).text.toString()
        tap(dialog.view(R.id.tvSongSubmit))
        assertTrue(UserCache.isOpenClickSong && UserCache.isOpenBgSong)
        assertEquals(chosen, UserCache.songName)
        assertTrue(MyApp.mBgMediaPlayer!!.isPlaying)
        // Destroying the only main screen stops the background player and clears
        // MyApp.mBgMediaPlayer.
        first.pause().stop().destroy()
        assertNull(MyApp.mBgMediaPlayer)

        val second = launchMain().get()
        // A new main screen starts the saved background music by itself.
        assertTrue("background music resumes at start", MyApp.mBgMediaPlayer!!.isPlaying)
        tap(second.view<View>(R.id.ivSongImg))
        // The click sound plays on the tap that opens the dialog, because that setting was saved
        // on.
        assertTrue("click sounds stay on", MyApp.mMediaPlayer!!.isPlaying)
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(chosen, (dialog.view(R.id.tvSongName) as TextView).text.toString())
    }

    @Test
    fun aSwitchLeftUnsavedDoesNotCarryIntoTheNextSongDialog() {
        val main = launchMain().get()
        // The saved click-sound setting is read before the unsaved toggle.
        val saved = UserCache.isOpenClickSong
        tap(main.view<View>(R.id.ivSongImg))
        tap(ShadowDialog.getLatestDialog().view(R.id.ivVoice))
        // Closing with ivClose discards the toggle.
        tap(ShadowDialog.getLatestDialog().view(R.id.ivClose))
        tap(main.view<View>(R.id.ivSongImg))
        tap(ShadowDialog.getLatestDialog().view(R.id.ivVoice))
        tap(ShadowDialog.getLatestDialog().view(R.id.tvSongSubmit))
        // If the discarded toggle had carried over, the second tap would only undo it and the
        // saved value would stay the same.
        assertEquals("one tap switches the saved setting", !saved, UserCache.isOpenClickSong)
    }

    // ---- helpers ----

    /** WeChat present on the device, signed as the SDK checks (WXApiImplComm.validateAppSignature). */
    private fun installWeChat() {
        // Reflection reads the signature constant the SDK compares against, so the installed
        // package passes that check.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /** The intent WeChat sends back to the app's wxapi.WXEntryActivity after the user grants (or cancels) a sign-in. */
    private fun weChatAnswers(code: String, state: String?, errCode: Int = BaseResp.ErrCode.ERR_OK): Intent {
        // The answer fields (error code, code, state) are written into the bundle through the
        // SDK's own toBundle.
        val bundle = Bundle()
        SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = code
            this.state = state
        }.toBundle(bundle)
        // The message extras that the SDK reads from an incoming answer; the checksum is computed
        // with the SDK's routine from the same content, version and package.
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        val version = com.tencent.mm.opensdk.constants.Build.SDK_INT
        return Intent(app, WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, version, "com.tencent.mm"))
    }

    /**
     * Every main screen goes through here so tearDown can close it.
     */
    private fun launchMain() = TestKit.launchMain().also { launched += it }

    private fun openSettings(main: MainTabActivity): SettingActivity {
        tap(main.view<View>(R.id.ivSetImg))
        return openStarted(main, SettingActivity::class.java)
    }

    /**
     * The next started intent must target cls; the screen is then built from that intent and
     * registered for tearDown.
     */
    private fun <T : Activity> openStarted(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().also { launched += it }.get()
    }

    private fun loadedUrl(activity: PrivacypolicyActivity): String? =
        shadowOf(activity.view<WebView>(R.id.wvContent)).lastLoadedUrl

    private fun enterPin(vararg keys: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        for (key in keys) tap(dialog.view(key))
    }

    /**
     * Polls until the newest dialog holds the view with this id and is not other; other lets a
     * second update dialog be told apart from the first.
     */
    private fun waitForDialog(id: Int, other: Dialog? = null): Dialog {
        var found: Dialog? = null
        waitUntil("dialog") {
            found = ShadowDialog.getLatestDialog()?.takeIf { it !== other && it.findViewById<View>(id) != null }
            found != null
        }
        return found!!
    }

    /**
     * A missing view fails at once with a null-pointer error.
     */
    private fun Dialog.view(id: Int): View = findViewById<View>(id)!!

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * The toast is only read after the main looper is idled; its text is taken from the app's
     * custom toast layout.
     */
    private fun lastToast(): String? {
        ShadowLooper.idleMainLooper()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastContent)?.text?.toString()
    }
}
