package com.tech.notebook.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.views.sticker.BackgroundSticker
import com.tech.notebook.views.sticker.StickerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Jobs 22 to 27, 30 and 35 of shared/maps/JOBS.md: the note editor (NoteActivity with NoteViewModel and
 * StickerManager) opened from the program's start on the stand-in server. Pixels are read, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun probe_backgroundFromTemplates() {
        val main = TestKit.launchMain().get()
        TestKit.login(code())
        TestKit.tap(main.requireViewById(R.id.ivPopImg))
        TestKit.tap(main.requireViewById(R.id.llMakeAccount))
        val templates = started(main, TemplatesActivity::class.java)
        TestKit.waitUntil("templates") { templates.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        val item = templates.mTemplateListAdapter!!.data[0]
        println("TEMPLATE " + item)
        TestKit.tap(templates.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val editor = started(templates, NoteActivity::class.java)
        val t0 = System.currentTimeMillis()
        try { TestKit.waitUntil("background", 15000) { background(editor)?.bitmap != null } } catch (e: Throwable) {
            println("STICKERS " + editor.stickerManger.stickers.map { it.type + ":" + it.value })
            for ((t, st) in Thread.getAllStackTraces()) {
                if (st.none { it.className.startsWith("org.junit") || it.className.contains("surefire") })
                    println("THREAD " + t.name + "\n  " + st.take(14).joinToString("\n  "))
            }
            throw e
        }
        println("BG took " + (System.currentTimeMillis() - t0))
        val bg = background(editor)!!
        println("BG px " + Integer.toHexString(bg.bitmap!!.getPixel(0, 0)) + " " + bg.stickerData?.value)
    }


    @Test
    fun probe_fresco() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        com.facebook.common.logging.FLog.setMinimumLoggingLevel(com.facebook.common.logging.FLog.VERBOSE)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        try { com.facebook.imagepipeline.memory.NativeMemoryChunk(16); println("PROBE native chunk ok") } catch (e: Throwable) { println("PROBE native chunk: " + e) }
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app).setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).build())
        val url = TestServer.server.baseUrl() + "/catalog/templates/template1.png"
        val request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(android.net.Uri.parse(url))
            .setRequestListener(com.facebook.imagepipeline.listener.RequestLoggingListener()).build()
        val source = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, this)
        var done = false
        Thread { try { com.facebook.datasource.DataSources.waitForFinalResult(source); println("PROBE result " + source.result + " fail " + source.failureCause) } catch (e: Throwable) { e.printStackTrace() }; done = true }.start()
        try { TestKit.waitUntil("fresco", 8000) { done } } catch (e: Throwable) {
            println("PROBE timed out; finished=" + source.isFinished + " progress=" + source.progress)
            for ((t, st) in Thread.getAllStackTraces()) {
                if (true)
                    println("THREAD " + t.name + "\n  " + st.take(30).joinToString("\n  "))
            }
        }
    }

    // ---- helpers ----

    private fun code() = "editor-" + System.nanoTime()

    private fun background(editor: NoteActivity): BackgroundSticker? {
        val d = editor.stickerManger.stickers.firstOrNull { it.type == StickerType.background.type } ?: return null
        return editor.binding.stickerView.find(d.id) as BackgroundSticker?
    }

    private fun <A : Activity> started(from: Activity, cls: Class<A>): A {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    private fun settle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
