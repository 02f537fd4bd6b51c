/*
 * Checks the gates that screens consult: UserCache's login and VIP tests, SuyiAdUtil's ad switch,
 * and AdCache's per-kind ad unlocks. signIn fills the two fields these gates read, currentUser and
 * userMessage, with one vipDays value. The ad test turns the server's enableAd flag on, refetches
 * RemoteConfigManager and waits for the switch to arrive. It turns the flag back off in finally
 * and waits again, so the next test that shares TestServer starts with ads off.
 */
package com.tech.notebook.cache

import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.ktx.isAdVipBrush
import com.tech.notebook.ktx.isAdVipSticker
import com.tech.notebook.ktx.isAdVipTemplate
import com.tech.notebook.model.UserLogin
import com.tech.notebook.model.UserMessage
import com.tech.notebook.stub.StubServer
import com.tech.notebook.util.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gates the screens ask before they let a user on: login, month VIP, lifetime VIP, ads and ad unlocks. */
@RunWith(RobolectricTestRunner::class)
class GatesTest {
    /**
     * Handle from TestServer.start, used to flip the remote ad switch.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.start()
    }

    /**
     * Sets both the login and the user message; the first test shows that a user message on its
     * own never counts as a login.
     */
    private fun signIn(vipDays: Int) {
        UserCache.currentUser = UserLogin("token", false, "", vipDays)
        UserCache.userMessage = UserMessage(vipDays = vipDays)
    }

    @Test
    fun vipDaysCountOnlyForASignedInUserAndOnly1000Or10000IsLifetime() {
        // Only userMessage is set here, so all three gates are false: vipDays grants nothing
        // without a signed-in user.
        UserCache.userMessage = UserMessage(vipDays = 10000)
        assertEquals(listOf(false, false, false), listOf(UserCache.isLogin(), UserCache.isMonthVip(), UserCache.isVip()))
        // Each row gives days and then (isMonthVip, isVip). For example, 30 days gives month VIP
        // but not lifetime, 1000 and 10000 both give lifetime, and 0 gives neither.
        for ((days, gates) in listOf(0 to (false to false), 30 to (true to false), 1000 to (true to true),
            10000 to (true to true))) {
            signIn(days)
            assertEquals("$days days", gates, UserCache.isMonthVip() to UserCache.isVip())
        }
        assertTrue(UserCache.isLogin())
    }

    @Test
    fun adsShowOnlyWithTheRemoteSwitchOnAndNotToAMonthVip() {
        // Before any fetch the remote switch is off, so no ads show.
        assertFalse("switch off", SuyiAdUtil.isOpenAd())
        server.setEnableAd(true)
        try {
            // The fetch is asynchronous; the switch counts only once waitUntil sees isOpenAd turn
            // true.
            RemoteConfigManager.fetch()
            TestKit.waitUntil("the remote config") { SuyiAdUtil.isOpenAd() }
            signIn(0)
            assertTrue(SuyiAdUtil.isOpenAd())
            // With the switch on, a 30-day month VIP still sees no ads.
            signIn(30)
            assertFalse(SuyiAdUtil.isOpenAd())
        } finally {
            server.setEnableAd(false)
            RemoteConfigManager.fetch()
            TestKit.waitUntil("the remote config restored") { !RemoteConfigManager.getEnableAd() }
        }
    }

    @Test
    fun adUnlocksAreKeptPerNameAndKindAndEndAtLogout() {
        // Any non-empty sticker category or template name may be unlocked by an ad; null and the
        // empty string never qualify.
        assertTrue("a named category may be unlocked by an ad", "贴纸".isAdVipSticker() && isAdVipTemplate("模板"))
        assertFalse(null.isAdVipSticker() || "".isAdVipTemplate())
        // Brushes work the other way round: only a brush with no name qualifies, and a named one
        // does not.
        assertEquals("a nameless brush only through the VIP centre", true to false, isAdVipBrush(null) to isAdVipBrush("铅笔"))

        signIn(0)
        // Consent is set before logout so the test can check that logout leaves it alone.
        UserCache.isAgreePrivacyAgreement = true
        AdCache.addCateVIPType("贴纸")
        AdCache.addTemplateVIPType("模板")
        AdCache.addBrushVIPType("铅笔")
        assertTrue(AdCache.isCatesADVip("贴纸") && AdCache.isTemplateADVip("模板") && AdCache.isBrushADVip("铅笔"))
        // An unlock counts only within its own kind: the same name asked of another kind is false.
        assertFalse(AdCache.isTemplateADVip("贴纸") || AdCache.isBrushADVip("模板") || AdCache.isCatesADVip("铅笔"))

        // Logout clears every kind of unlock and the login, but not the privacy consent.
        UserCache.logout()
        assertFalse(AdCache.isCatesADVip("贴纸") || AdCache.isTemplateADVip("模板") || AdCache.isBrushADVip("铅笔"))
        assertFalse(UserCache.isLogin())
        assertTrue("consent survives logout", UserCache.isAgreePrivacyAgreement)
    }
}
