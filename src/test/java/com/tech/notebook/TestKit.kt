package com.tech.notebook

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.mx.imgpicker.app.MXImgPickerActivity
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.model.EventBusModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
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

    /**
     * [photo] in the Pictures folder, picked in the picker that [from] started for a result, then cropped: uCrop's
     * activity cannot run here, so its output file is written as it is and its result handed back as Android does.
     * Returns the cropped file.
     */
    fun pickAndCrop(from: Activity, photo: Bitmap): File {
        val pick = nextStartedForResult(from, MXImgPickerActivity::class.java)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picker = Robolectric.buildActivity(MXImgPickerActivity::class.java, pick).setup().get()
        val grid = (picker.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as GridView
        grid.performItemClick(null, 1, 1L)  // cell 0 is the camera
        shadowOf(from).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val crop = nextStartedForResult(from, UCropActivity::class.java)
        val output = File(crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!.path!!)
        File(crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.path!!).copyTo(output)
        shadowOf(from).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(output)))
        ShadowLooper.idleMainLooper()
        return output
    }

    /** The next activity of class [cls] that [from] started for a result. */
    fun nextStartedForResult(from: Activity, cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(from).nextStartedActivityForResult?.intent ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** Signs in as WeChat would hand the app a code, on a running MainTabActivity. */
    fun login(code: String) {
        EventBus.getDefault().post(EventBusModel("wxLoinData", code))
        waitUntil("login of $code") { UserCache.isLogin() && UserCache.userMessage != null }
    }

}
