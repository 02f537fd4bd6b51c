package com.tech.notebook

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.model.EventBusModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Helpers the job tests share: waiting for the app's background work, reading a screen, signing in. */
object TestKit {

    /** Runs the main looper until [done] holds (the app's coroutines and server calls run on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The texts a person sees in [view], in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }

    /** Clicks [view] as a person would; the app's click helper drops a second click within 500 ms. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        assertTrue("${view.javaClass.simpleName} is not clickable", view.performClick())
        ShadowLooper.idleMainLooper()
    }

    /** The main screen of a user who has already agreed to the privacy policy. */
    fun launchMain(): ActivityController<MainTabActivity> {
        TestServer.start()
        UserCache.isAgreePrivacyAgreement = true
        return Robolectric.buildActivity(MainTabActivity::class.java).setup()
    }

    /** Signs in as WeChat would hand the app a code, on a running MainTabActivity. */
    fun login(code: String) {
        EventBus.getDefault().post(EventBusModel("wxLoinData", code))
        waitUntil("login of $code") { UserCache.isLogin() && UserCache.userMessage != null }
    }

}
