/*
 * Robolectric tests that drive the app's VIP and ad flows against TestServer. Each test launches
 * the main screen, signs in with a fresh code from code(), and moves between screens through
 * started(), which checks the next started activity and then builds it. Tests that need ads call
 * adsOn(). That sets a flag tearDown reads to switch ads off on the server and fetch the config
 * again, so the next test starts with ads off. Time moves two ways: later() advances the main
 * looper's virtual clock for delayed UI steps, while settle() and TestKit.waitUntil let real time
 * pass for server calls. An ad offer gets an ad only after ADSuyiBaseAd.setFillNextLoad(true).
 */
package com.tech.notebook.jobs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.ADSuyiBaseAd
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.SplashActivity
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.feature.main.me.AdvSettingActivity
import com.tech.notebook.feature.main.me.SettingActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.util.RemoteConfigManager
import com.tech.notebook.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs 44 to 48: the VIP centre and WeChat Pay, ads that unlock VIP items, the interstitial and splash ads, ad
 * settings. The editor decodes its pictures through Fresco, which needs the native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipAdsJobsTest {
    /**
     * A getter rather than a stored value, so each use reads TestServer.server after setUp has
     * started it.
     */
    private val server get() = TestServer.server
    /**
     * Set only by adsOn(), so tearDown reverts the server's ad switch just for tests that turned
     * it on.
     */
    private var adsOn = false

    @Before
    fun setUp() {
        // Started before every test, so each test's sign-in and config calls have a server to
        // reach.
        TestServer.start()
    }

    @After
    fun tearDown() {
        // Cleared first, so a fill requested in one test cannot reach the next one.
        ADSuyiBaseAd.setFillNextLoad(false)
        // Reverting needs three steps in order: the server change, a fresh fetch, and a wait until
        // the cached config reads off. Without the wait, the next test could start while ads are
        // still on.
        if (adsOn) {
            server.setEnableAd(false)
            RemoteConfigManager.fetch()
            TestKit.waitUntil("ads off again") { !RemoteConfigManager.getEnableAd() }
        }
    }

    /**
     * Makes a sign-in code unique to each call, so the users of different tests never share server
     * state; for example code("buy") gives vipads-buy- followed by the current nanoTime.
     */
    private fun code(what: String) = "vipads-$what-${System.nanoTime()}"

    /** Turns ads on in the remote config; MainTabActivity fetches it when it resumes. */
    private fun adsOn() {
        adsOn = true
        server.setEnableAd(true)
    }

    /**
     * Takes the next started intent off the shadow, which consumes it. A missing intent fails the
     * class-name assertion instead of throwing. The activity is then built and set up with that
     * same intent, so its extras reach onCreate.
     */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Advances only the looper's clock, with no real waiting, and runs every posted or delayed UI
     * task that falls due within ms.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app's server calls run for [ms] of real time. */
    private fun settle(ms: Long) {
        // The condition turns true once ms of wall time has passed, so the app's background
        // network calls get real time to run, which later() does not give them.
        val end = System.currentTimeMillis() + ms
        TestKit.waitUntil("$ms ms") { System.currentTimeMillis() >= end }
    }

    private fun item(rv: RecyclerView, position: Int): View {
        // Scrolling makes the row bind, but layout happens on the looper, hence the wait; the
        // final !! rests on that wait having succeeded.
        rv.scrollToPosition(position)
        TestKit.waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun byText(root: View, text: String): View? {
        // Depth-first search that returns the first TextView whose whole text equals text, or null
        // when none matches.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Fails when no dialog has been shown, because the latest dialog is dereferenced directly.
     */
    private fun dialogTexts() = TestKit.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Reads the app's own toast layout through its tvToastContent view. It is null when no toast
     * was shown or the toast lacks that view.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastContent)?.text?.toString()

    /** What WeChat hands the app after a payment: WXPayEntryActivity started with a PayResp, as IWXAPI.handleIntent reads it. */
    private fun weChatPays(errCode: Int): WXPayEntryActivity {
        val content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
        val sdkVersion = 638058496
        // PayResp writes its fields into the bundle, including the errCode each caller picks.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        val intent = Intent().setClassName("com.tech.notebook", WXPayEntryActivity::class.java.name).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
        // Set up synchronously, so the toast or dialog caused by the pay answer already exists
        // when this returns; callers assert on it at once.
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
    }

    /** The VIP centre from the shelf's VIP icon, its plans loaded. */
    private fun openVipCentre(main: MainTabActivity): VipCenterActivity {
        TestKit.tap(main.requireViewById<View>(R.id.ivVipImg))
        val vip = started(main, VipCenterActivity::class.java)
        // Waits for exactly three plans in rvVipPrice; any other count makes this wait time out.
        TestKit.waitUntil("the plans") { vip.requireViewById<RecyclerView>(R.id.rvVipPrice).adapter?.itemCount == 3 }
        return vip
    }

    /** The templates screen from the main screen's "+" menu, the first category's templates loaded. */
    private fun openTemplates(main: MainTabActivity): RecyclerView {
        // Opens the "+" popup and then its llMakeAccount entry. The wait asks for at least two
        // templates because the tests tap row 1, a VIP template.
        TestKit.tap(main.requireViewById<View>(R.id.ivPopImg))
        TestKit.tap(main.requireViewById<View>(R.id.llMakeAccount))
        val templates = started(main, TemplatesActivity::class.java)
        val rv = templates.requireViewById<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("the templates") { (rv.adapter?.itemCount ?: 0) >= 2 }
        return rv
    }

    /** A tap on the switch (a CompoundButton: its click toggles it but reports no click listener). */
    private fun switch(adv: AdvSettingActivity) {
        // performClick toggles the switch itself; the 600 ms of looper time let the change be
        // handled before callers read AdCache.
        adv.requireViewById<View>(R.id.switchButton).performClick()
        later(600)
    }

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    // ---- job 44: the VIP centre ----

    @Test
    fun vipCentreOffersThePlansAndAnUnpaidOrderLeavesTheUserAsHeWas() {
        val main = TestKit.launchMain().get()
        TestKit.login(code("buy"))
        val vip = openVipCentre(main)
        assertEquals(8, vip.requireViewById<RecyclerView>(R.id.rvMenuView).adapter!!.itemCount)
        // the lifetime plan (days 10000) is preselected and fills the submit area (the plans' rows have views of
        // the same ids)
        assertEquals("128.0", vip.binding.tvPrive.text.toString())
        assertEquals("永久大会员限时特价，立减70.0元", vip.binding.tvTipName.text.toString())
        assertEquals("一次购买终身享用", vip.binding.tvDayNum.text.toString())

        // Cleared so that only logs from this tap can satisfy the wait below.
        ShadowLog.clear()
        TestKit.tap(vip.requireViewById<View>(R.id.llSubmitBtn))
        // the unpaid order is still handed to WeChat as a pay request, which the SDK cannot send without WeChat
        TestKit.waitUntil("the pay request") { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { "sendReq" in it.msg } }
        // No dialog, no toast, no finish and no VIP: without a payment answer the screen and the
        // user stay as they were.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(toast())
        assertFalse(vip.isFinishing)
        assertFalse(UserCache.isMonthVip())
    }

    @Test
    fun weChatsPayAnswerIsShownAndOnlyTheServerMakesTheUserVip() {
        val code = code("pay")
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        val vip = openVipCentre(main)

        // errCode -2 finishes the entry activity at once and shows the cancel toast; -1 shows the
        // failure toast.
        assertTrue(weChatPays(-2).isFinishing)
        assertEquals("支付已取消", toast())
        weChatPays(-1)
        assertEquals("支付失败", toast())

        // errCode 0 only shows the success dialog. The refetch a second later still finds no VIP,
        // because the server was never told, so VIP status comes from the server's user data
        // alone.
        weChatPays(0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialogTexts().toString(), "支付成功" in dialogTexts())
        later(1000)  // the user's data is fetched again after a second
        settle(500)
        assertFalse("paid in the app but not on the server", UserCache.isMonthVip())

        // Once the server holds 30 VIP days, the dialog's confirm button refreshes the user data
        // and closes the VIP centre.
        server.setVip(code, 30)
        TestKit.tap(byText(dialog.window!!.decorView, "确定")!!)
        TestKit.waitUntil("the VIP user data") { UserCache.isMonthVip() }
        assertTrue(vip.isFinishing)
    }

    // ---- job 45: an ad unlocks a VIP item ----

    @Test
    fun aWatchedAdUnlocksTheVipTemplateCategory() {
        // Ads are turned on before launch, because MainTabActivity fetches the config when it
        // resumes; the wait confirms that fetch has landed.
        adsOn()
        val main = TestKit.launchMain().get()
        TestKit.login(code("ad"))
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        val rv = openTemplates(main)
        val templates = rv.context as TemplatesActivity

        TestKit.tap(item(rv, 1))  // 晴天, a VIP template of 简约
        assertTrue(dialogTexts().toString(), "背景生产中" in dialogTexts())
        // Set just before the tap, so the ad load this tap starts is the one that gets filled.
        ADSuyiBaseAd.setFillNextLoad(true)
        TestKit.tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ivOpenAd))
        val ad = ShadowDialog.getLatestDialog()
        assertTrue("广告" in TestKit.visibleTexts(ad.window!!.decorView))
        // The reward timer runs on the looper clock, so 5000 ms of virtual time reach it without
        // real waiting.
        later(5000)  // the video plays to its reward
        TestKit.tap(byText(ad.window!!.decorView, "关闭")!!)
        assertEquals("解锁成功", toast())
        assertTrue(AdCache.isTemplateADVip("简约"))

        // With the category unlocked, the same row now starts the editor and finishes the
        // templates screen.
        TestKit.tap(item(rv, 1))
        assertTrue(templates.isFinishing)
        assertEquals(NoteActivity::class.java.name, shadowOf(templates).nextStartedActivity.component?.className)
    }

    @Test
    fun noAdOrAnAdClosedEarlyUnlocksNothingAndWithoutAdsTheVipCentreOpens() {
        val main = TestKit.launchMain().get()
        TestKit.login(code("noad"))
        // With ads off, a VIP template goes straight to the VIP centre; the start is recorded on
        // the main activity's shadow.
        var rv = openTemplates(main)
        TestKit.tap(item(rv, 1))
        assertEquals(VipCenterActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // Ads are turned on after launch here, so the config is fetched by hand instead of waiting
        // for a resume.
        adsOn()
        RemoteConfigManager.fetch()
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        rv = openTemplates(main)
        TestKit.tap(item(rv, 1))
        val offer = ShadowDialog.getLatestDialog()
        // Without fill, the offer dialog closes and no ad dialog follows, which is why the latest
        // dialog is still the offer.
        TestKit.tap(offer.requireViewById<View>(R.id.ivOpenAd))  // no fill
        assertFalse(offer.isShowing)
        assertEquals(offer, ShadowDialog.getLatestDialog())

        // The ad is closed after 4000 ms, short of the 5000 ms the other tests wait for the
        // reward. It unlocks nothing, shows no toast and opens no VIP centre.
        TestKit.tap(item(rv, 1))
        ADSuyiBaseAd.setFillNextLoad(true)
        TestKit.tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ivOpenAd))
        val ad = ShadowDialog.getLatestDialog()
        later(4000)
        TestKit.tap(byText(ad.window!!.decorView, "关闭")!!)
        assertNull(toast())
        assertFalse(AdCache.isTemplateADVip("简约"))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    // ---- jobs 45 and 46 in the editor: the background panel's ad unlock and the interstitial before a change ----

    /** Picks a template in the editor's background panel: category [category], template [position]. */
    private fun pickBackground(note: NoteActivity, category: Int, position: Int) {
        // Opens the background panel. The waits expect exactly two categories, and two templates
        // in the chosen category, before the row is tapped.
        TestKit.tap(note.requireViewById<View>(R.id.rlBackgroundAdd))
        val types = note.requireViewById<RecyclerView>(R.id.mTypeRecyclerView)
        TestKit.waitUntil("the template categories") { types.adapter?.itemCount == 2 }
        TestKit.tap(item(types, category))
        val list = note.requireViewById<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("the templates of the category") { list.adapter?.itemCount == 2 }
        TestKit.tap(item(list, position))
    }

    /** The editor, opened from the templates screen with the free template 横线. */
    private fun openEditor(main: MainTabActivity): NoteActivity {
        // Row 0 is the free template, so the tap starts the editor with no offer; the intent is
        // read from the templates activity.
        val templates = openTemplates(main)
        TestKit.tap(item(templates, 0))
        return started(templates.context as Activity, NoteActivity::class.java)
    }

    @Test
    fun theInterstitialComesBeforeTheBackgroundChangeAndTheEditorGoesOnWhenItClosesOrFails() {
        adsOn()
        val main = TestKit.launchMain().get()
        TestKit.login(code("inter"))
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        val note = openEditor(main)

        // With fill on, picking a background in the other category shows the interstitial first.
        // DialogRoot stays visible while the ad is open and is gone once it closes.
        ADSuyiBaseAd.setFillNextLoad(true)
        pickBackground(note, 1, 0)  // 手账: 花边
        val ad = ShadowDialog.getLatestDialog()
        assertTrue("广告" in TestKit.visibleTexts(ad.window!!.decorView))
        assertEquals(View.VISIBLE, note.requireViewById<View>(R.id.DialogRoot).visibility)
        TestKit.tap(byText(ad.window!!.decorView, "关闭")!!)
        assertEquals(View.GONE, note.requireViewById<View>(R.id.DialogRoot).visibility)

        pickBackground(note, 0, 0)  // no ad: 横线 at once
        // The latest dialog is still the closed interstitial, which shows that no second ad
        // appeared.
        assertEquals(ad, ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, note.requireViewById<View>(R.id.DialogRoot).visibility)
    }

    @Test
    fun aWatchedAdInTheEditorUnlocksTheVipBackgroundsOfItsCategory() {
        adsOn()
        val main = TestKit.launchMain().get()
        TestKit.login(code("editorad"))
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        val note = openEditor(main)
        pickBackground(note, 0, 1)  // 晴天, a VIP template of 简约
        assertTrue(dialogTexts().toString(), "背景生产中" in dialogTexts())
        ADSuyiBaseAd.setFillNextLoad(true)
        TestKit.tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ivOpenAd))
        val ad = ShadowDialog.getLatestDialog()
        later(5000)
        TestKit.tap(byText(ad.window!!.decorView, "关闭")!!)
        assertEquals("解锁成功", toast())
        assertTrue(AdCache.isTemplateADVip("简约"))

        TestKit.tap(item(note.requireViewById(R.id.mRecyclerView), 1))  // now it is used (after the interstitial, none here)
        // The unlocked row shows no new dialog and leaves DialogRoot hidden.
        assertEquals(ad, ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, note.requireViewById<View>(R.id.DialogRoot).visibility)
    }

    // ---- job 47: the splash ad ----

    @Test
    fun theSplashAdShowsWhenAdsAreOnAndTheAppGoesOnWhenItEndsOrFails() {
        adsOn()
        TestKit.launchMain()
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }

        // This splash gets no fill, so it goes on to the main screen. The answer arrives
        // asynchronously, hence the wait on peekNextStartedActivity before the intent is taken.
        val failed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestKit.waitUntil("the main screen after no ad") { shadowOf(failed).peekNextStartedActivity() != null }
        assertEquals(MainTabActivity::class.java.name, shadowOf(failed).nextStartedActivity?.component?.className)

        ADSuyiBaseAd.setFillNextLoad(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A filled splash shows the skip label at 5 and starts nothing yet. 5500 ms of looper time
        // run its countdown past zero, after which it starts MainTabActivity and finishes.
        assertTrue(TestKit.visibleTexts(splash.window.decorView).toString(), "跳过 5" in TestKit.visibleTexts(splash.window.decorView))
        assertNull(shadowOf(splash).nextStartedActivity)
        later(5500)  // the ad counts down its 5 seconds
        assertEquals(MainTabActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    // ---- job 48: ad settings ----

    @Test
    fun theAdSwitchIsStoredAndShownAgainAndClosedAdsLeaveAVipTemplateToTheVipCentre() {
        adsOn()
        val main = TestKit.launchMain().get()
        TestKit.login(code("adset"))
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        TestKit.tap(main.requireViewById<View>(R.id.ivSetImg))
        val settings = started(main, SettingActivity::class.java)
        TestKit.tap(settings.requireViewById<View>(R.id.llAd))
        var adv = started(settings, AdvSettingActivity::class.java)
        // A new user's switch starts unchecked, and one tap stores the closed-ads flag.
        assertFalse((adv.requireViewById<View>(R.id.switchButton) as Checkable).isChecked)
        switch(adv)
        assertTrue(AdCache.getAdvClose())
        adv.finish()

        // Even with fill on, closed ads mean the VIP template shows no offer and no ad and goes to
        // the VIP centre, leaving the category locked.
        ADSuyiBaseAd.setFillNextLoad(true)
        TestKit.tap(item(openTemplates(main), 1))  // 晴天, a VIP template of 简约
        assertNull("no ad offer and no ad", ShadowDialog.getLatestDialog())
        assertEquals(VipCenterActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertFalse(AdCache.isTemplateADVip("简约"))

        // Reopened, the switch shows the stored state, and a second tap clears it.
        TestKit.tap(settings.requireViewById<View>(R.id.llAd))
        adv = started(settings, AdvSettingActivity::class.java)
        assertTrue((adv.requireViewById<View>(R.id.switchButton) as Checkable).isChecked)
        switch(adv)
        assertFalse(AdCache.getAdvClose())
    }

    // ---- VIP from the server's user data ----

    @Test
    fun aMonthVipSkipsTheAdsAndTheVipGatesAndOnlyALifetimeVipLosesTheVipBanner() {
        adsOn()
        val code = code("month")
        // The server holds 30 VIP days before sign-in, so login already reads a month VIP.
        server.setVip(code, 30)
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        val rv = openTemplates(main)
        // The month VIP's tap on a VIP template starts the editor at once, with no ad offer.
        TestKit.tap(item(rv, 1))
        assertNull("no ad offer", ShadowDialog.getLatestDialog())
        assertEquals(NoteActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        TestKit.tap(main.requireViewById<View>(R.id.ivSetImg))
        var settings = started(main, SettingActivity::class.java)
        // the screen shows the user data it asks the server for
        TestKit.waitUntil("the VIP days") { text(settings, R.id.tvVipDays) == "会员剩余：30天" }
        // rlVip is still shown to a month VIP.
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.rlVip).visibility)

        // the user-data calls the first sign-in started answer before the server makes the user a lifetime VIP
        settle(1500)
        // Signing in again loads 10000 days, which UserCache.isVip reports. The settings screen
        // opened after that hides rlVip.
        server.setVip(code, 10000)
        TestKit.login(code)
        TestKit.waitUntil("lifetime VIP") { UserCache.isVip() }
        settle(1500)
        TestKit.tap(main.requireViewById<View>(R.id.ivSetImg))
        settings = started(main, SettingActivity::class.java)
        TestKit.waitUntil("no VIP banner") { settings.requireViewById<View>(R.id.rlVip).visibility == View.GONE }
    }
}
