package com.tech.notebook.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplatesJobsTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    /** The next activity [from] started of class [cls] (earlier ones of other classes are skipped). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** '+' → 创建账本 on the shelf of a signed-in user; the templates screen once its tabs are in. */
    private fun openTemplates(code: String): TemplatesActivity {
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        TestKit.tap(main.findViewById(R.id.ivPopImg))
        TestKit.tap(main.findViewById(R.id.llMakeAccount))
        val screen = Robolectric.buildActivity(TemplatesActivity::class.java, started(main, TemplatesActivity::class.java)).setup().get()
        TestKit.waitUntil("template tabs") { TestKit.visibleTexts(screen.binding.mTypeRecyclerView).isNotEmpty() }
        return screen
    }

    @Test
    fun browseAndApplyTemplate() {
        val screen = openTemplates("tpl-browse")
        println("TABS " + TestKit.visibleTexts(screen.binding.mTypeRecyclerView))
        TestKit.waitUntil("templates") { screen.binding.mRecyclerView.childCount > 0 }
        println("ITEMS " + screen.mTemplateListAdapter?.data?.map { it.name })
        val tab = screen.binding.mTypeRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        TestKit.tap(tab)
        TestKit.waitUntil("templates of 手账") { screen.mTemplateListAdapter?.data?.firstOrNull()?.name == "花边" }
        println("ITEMS " + screen.mTemplateListAdapter?.data?.map { it.name })
        TestKit.waitUntil("grid") { screen.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        TestKit.tap(screen.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = started(screen, NoteActivity::class.java)
        println("EXTRAS " + intent.extras?.keySet()?.map { it + "=" + intent.extras?.get(it) })
        assertTrue(screen.isFinishing)
        val note = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        TestKit.waitUntil("editor") { note.binding.stickerView.width > 0 }
        println("NOTE bg=" + note.stickerManger.data.currentFlattenBG)
    }
}
