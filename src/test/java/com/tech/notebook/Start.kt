package com.tech.notebook

import android.view.View
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start (README): `mvn -B -q test -Dtest=Start` launches SplashActivity under Robolectric with the
 * stand-in server running, agrees to the first-run consent as a new user would, and prints the texts the main
 * screen shows, one per line. Its name does not end in Test, so a plain test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        TestServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainTabActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgeeEnter)!!)
        TestKit.visibleTexts(main.window.decorView).forEach(::println)
    }
}
