package com.tech.notebook.jobs

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.views.draw.DrawBoardView
import com.tech.notebook.views.sticker.StickerType
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * Jobs 28 and 29 of shared/maps/JOBS.md: the brush and the tape of the note editor, drawn on its DrawBoardView and
 * put on the page as a picture in the stand-in store. Pixels are read, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrushTapeJobsTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    @Test
    fun probe() {
        val editor = openEditor()
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        settle(300)
        println("BOARD " + board.width + "x" + board.height + " vis=" + board.visibility + " mode=" + board.drawMode)
        val styles = popup<RecyclerView>(editor, R.id.rvBrushStyleList)
        println("STYLES " + styles.adapter?.itemCount + " " + styles.width + "x" + styles.height)
        TestKit.tap(item(styles, 1))
        println("MODE " + board.drawMode)
        TestKit.tap(editor.requireViewById(R.id.flBrushColor))
        val colours = popup<RecyclerView>(editor, R.id.RvColorRecyclerView)
        TestKit.tap(item(colours, 1))
        println("COLOUR " + DrawCache.paintColor)
        TestKit.tap(editor.requireViewById(R.id.flBrushDegree))
        popup<SeekBar>(editor, R.id.sbProgress).progress = 50
        println("DEGREE " + DrawCache.degreeSize)
        stroke(board, 40f, 100f, 260f, 100f)
        println("PX " + Integer.toHexString(board.imageBitmap.getPixel(150, 100)) + " bounds " + board.targetBounds)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("UNCAUGHT " + t.name); e.printStackTrace(System.out) }
        TestKit.tap(editor.requireViewById(R.id.tvBrushSubmit))
        try {
        TestKit.waitUntil("the drawing on the page") {
            editor.stickerManger.stickers.any { it.type == StickerType.image.type }
        }
        } catch (e: Throwable) {
            println("FILES " + editor.filesDir.list()?.toList())
            println("STICKERS " + editor.stickerManger.stickers.map { it.type + ":" + it.value })
            for ((t, st) in Thread.getAllStackTraces()) {
                if (st.none { it.className.startsWith("org.junit") || it.className.contains("surefire") })
                    println("THREAD " + t.name + "\n  " + st.take(14).joinToString("\n  "))
            }
            throw e
        }
        val d = editor.stickerManger.stickers.first { it.type == StickerType.image.type }
        println("STICKER " + d.value + " " + d.size.width + "x" + d.size.height)
        val bmp = URL(d.value).openStream().use { BitmapFactory.decodeStream(it) }
        println("IMG " + bmp.width + "x" + bmp.height + " mid " + Integer.toHexString(bmp.getPixel(bmp.width / 2, bmp.height / 2)))
    }

    // ---- helpers ----

    /** The editor as the shelf opens it for a signed-in user: NoteActivity.startWithBackground. */
    private fun openEditor(): NoteActivity {
        TestKit.launchMain()
        TestKit.login("brush-" + UUID.randomUUID())
        NoteActivity.startWithBackground("", "", 0)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        TestKit.waitUntil("the editor") { editor.viewModel.isEditable.value == true }
        return editor
    }

    /** The view [id] of the newest popup window the editor shows. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> popup(editor: NoteActivity, id: Int): T {
        settle(50)
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.reversed().map { global.getRootView(it) }
            .filter { it !== editor.window.decorView }
            .firstNotNullOfOrNull { it.findViewById<View>(id) } as T? ?: throw AssertionError("no popup shows $id")
    }

    private fun item(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        settle(50)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger drawn along a line on the board. */
    private fun stroke(board: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { board.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, x0, y0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
        touch(MotionEvent.ACTION_UP, x1, y1)
        settle(50)
    }

    private fun settle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
