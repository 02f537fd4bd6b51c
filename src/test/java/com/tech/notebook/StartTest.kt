/*
 * Runs the app from SplashActivity under Robolectric against the test server. It checks that
 * Splash starts MainTabActivity and finishes. Agreeing to the consent dialog records the consent
 * and leaves the hand-account tab selected. Declining finishes the main screen. The sticker and
 * shop tabs ask a guest to log in instead of switching.
 */
package com.tech.notebook

import android.content.Intent
import android.view.View
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The program's start: SplashActivity, the first-run consent, and the main screen a guest sees. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Must come before any app code runs, so the server is up and each test gets a fresh
        // EventBus.
        TestServer.start()
    }

    /** Launches the app as the launcher does and follows SplashActivity to the main screen it starts. */
    private fun startApp(): ActivityController<MainTabActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = shadowOf(splash).nextStartedActivity
        // Splash must hand over to the main screen and close itself. The main screen is then built
        // from that very intent.
        assertEquals(MainTabActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        return Robolectric.buildActivity(MainTabActivity::class.java, next).setup()
    }

    @Test
    fun newUserAgreesAndSeesTheGuestShelf() {
        val main = startApp().get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        TestKit.tap(consent.findViewById<View>(R.id.tvAgeeEnter)!!)
        assertFalse(consent.isShowing)
        // Tapping agree both closes the dialog and stores the consent flag.
        assertTrue(UserCache.isAgreePrivacyAgreement)

        val texts = TestKit.visibleTexts(main.window.decorView)
        assertTrue(texts.toString(), "我的公开手帐本" in texts)
        assertTrue(main.findViewById<View>(R.id.tabHandAccount)!!.isSelected)
    }

    @Test
    fun declineClosesTheApp() {
        val main = startApp().get()
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancle)!!)
        assertTrue(main.isFinishing)
        // Declining stores nothing, so the consent would be asked again on the next start.
        assertFalse(UserCache.isAgreePrivacyAgreement)
    }

    @Test
    fun stickerAndShopTabsAskAGuestToLogIn() {
        // launchMain pre-sets the consent, so no consent dialog sits on top of the login dialog.
        val main = TestKit.launchMain().get()
        for (tab in listOf(R.id.tabSticker, R.id.tabShop)) {
            TestKit.tap(main.findViewById<View>(tab)!!)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertTrue("微信登录" in TestKit.visibleTexts(dialog.window!!.decorView))
            // The tab stays unselected while the login dialog shows. The final check confirms the
            // hand-account tab kept the selection.
            assertFalse(main.findViewById<View>(tab)!!.isSelected)
            dialog.dismiss()
        }
        assertTrue(main.findViewById<View>(R.id.tabHandAccount)!!.isSelected)
    }
}
