/*
 * Robolectric tests for the note editor's canvas. StickerManager is bound to a StickerView inside
 * a MyScrollView and given text and image stickers. The results are checked through its JSON
 * parsed back with Gson, its stickers list, the view's find() and rendered pixels. The manager
 * loads bitmaps through coroutines, so calls that add or reload stickers are followed by idle(),
 * which alternates looper time with real sleeps. The delegate records the undo and redo flags the
 * manager reports, and the last test draws on a DrawBoardView with touch events and reads its
 * bitmap back.
 */
package com.tech.notebook.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.tech.notebook.views.draw.DrawBoardView
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.BitmapStickerIcon
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerManager
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.tech.notebook.views.sticker.StickerType
import com.tech.notebook.views.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Drives StickerManager on a real StickerView (400 px wide, so the saved 400-unit coordinates are
 * the view's own) and draws on a DrawBoardView. Pixels are read back, hence the native graphics;
 * its BitmapFactory.decodeFile needs the JVM flag --add-opens java.base/java.io=ALL-UNNAMED.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerCanvasTest {
    /**
     * Created fresh for each test in setUp; newCanvas puts the views into it.
     */
    private lateinit var activity: Activity
    /**
     * The last values the manager reported through stickerManagerHistoriesChanged; both start
     * false.
     */
    private var hasUndo = false
    private var hasRedo = false

    /**
     * Only the history callback is observed; the loading, tap-edit and title callbacks do nothing.
     */
    private val delegate = object : StickerManagerDelegate {
        override fun showLoadingView() {}
        override fun hideLoadingView() {}
        override fun stickerManagerTapEdit(data: StickerData) {}
        override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {
            this@StickerCanvasTest.hasUndo = hasUndo
            this@StickerCanvasTest.hasRedo = hasRedo
        }
        override fun noteTitle(title: String) {}
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() {
        // Lets the manager's coroutines (bitmap loads on Dispatchers.IO, then back to Main) finish.
        repeat(20) {
            // Twenty rounds of 20 ms virtual time and a 5 ms real sleep give about 400 ms of
            // looper time and 100 ms of wall time, so work on other threads can finish and post
            // back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * The manager and the two views a test drives, as newCanvas returns them.
     */
    private class Editor(val manager: StickerManager, val view: StickerView, val scroll: MyScrollView)

    /**
     * A 400 × 700 StickerView in a MyScrollView, with an empty note loaded as on opening the editor.
     */
    private fun newCanvas(): Editor {
        val root = FrameLayout(activity)
        val scroll = MyScrollView(activity)
        // As in activity_handaccountbook_edit: the canvas fills the scroll view until the manager
        // gives it its height.
        scroll.isFillViewport = true
        val view = StickerView(activity)
        scroll.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(scroll, FrameLayout.LayoutParams(400, 700))
        /**
         * The 400 × 700 content size plus idle() lay the views out; the width assertion guards the
         * match with the 400-unit saved coordinates.
         */
        activity.setContentView(root, ViewGroup.LayoutParams(400, 700))
        idle()
        assertEquals(400, view.width)
        val manager = StickerManager()
        manager.setContentView(view, scroll, delegate, 400, 700)
        /**
         * Loads an empty StickerDatas; afterwards the JSON holds one background sticker, as
         * addedTextAndImageShowInJson checks.
         */
        manager.loadViews(StickerDatas(), "", false, true)
        idle()
        return Editor(manager, view, scroll)
    }

    /**
     * A 40 × 40 one-colour PNG written to a temp file. addImage takes its path, and the JSON
     * stores that path as the sticker's value.
     */
    private fun solidPng(color: Int): String {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val file = File.createTempFile("sticker", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * Draws the whole view into a bitmap of its size so that pixels can be read at canvas
     * coordinates.
     */
    private fun render(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Round-trips through getJson, so the checks see what would be saved rather than the live
     * objects.
     */
    private fun saved(manager: StickerManager): StickerDatas =
        Gson().fromJson(manager.getJson(), StickerDatas::class.java)

    /**
     * Red text of size 20; the colour string reappears in the saved attributes.
     */
    private fun attributes() = AttributesText(font = "", size = 20f, color = "#FF0000", alpha = 100f)

    @Test
    fun addedTextAndImageShowInJson() {
        val c = newCanvas()
        val image = solidPng(Color.BLUE)
        c.manager.addText("hello", attributes())
        c.manager.addImage(image)
        idle()

        val datas = saved(c.manager)
        val text = datas.stickers.single { it.type == StickerType.text.type }
        assertEquals("hello", text.value)
        assertEquals("#FF0000", text.attributes.color)
        assertTrue(text.size.width > 0 && text.size.height > 0)
        val picture = datas.stickers.single { it.type == StickerType.image.type }
        assertEquals(image, picture.value)
        // The image keeps its 40 px width.
        assertEquals(40f, picture.size.width, 0.01f)
        // A new sticker goes to the middle of the visible part.
        assertEquals(200f, picture.center.x, 0.5f)
        // The single page has exactly one background sticker.
        assertEquals(1, datas.stickers.count { it.type == StickerType.background.type })
        assertNotNull(c.view.find(picture.id))
        assertNotNull(c.view.find(text.id))
    }

    @Test
    fun undoAndRedoStepThroughTheHistory() {
        val c = newCanvas()
        assertFalse(hasUndo)
        c.manager.addText("one", attributes())
        c.manager.addText("two", attributes())
        // Each addText is one history step, so after two adds undo is available and redo is not.
        assertTrue(hasUndo)
        assertFalse(hasRedo)

        fun texts() = saved(c.manager).stickers.filter { it.type == StickerType.text.type }.map { it.value }

        assertEquals(listOf("one", "two"), texts())
        // Each undo and redo is followed by idle(), since restoring stickers goes through the
        // manager's coroutines.
        c.manager.undo(); idle()
        assertEquals(listOf("one"), texts())
        assertTrue(hasRedo)
        c.manager.undo(); idle()
        // Two undos empty the text list and clear hasUndo; two redos restore both texts in order
        // and clear hasRedo.
        assertEquals(listOf<String>(), texts())
        assertFalse(hasUndo)
        c.manager.redo(); idle()
        assertEquals(listOf("one"), texts())
        c.manager.redo(); idle()
        assertEquals(listOf("one", "two"), texts())
        assertFalse(hasRedo)
        // The view holds what the data holds.
        for (d in c.manager.stickers) {
            assertNotNull(c.view.find(d.id))
        }
    }

    @Test
    fun layerMovesChangeTheZOrder() {
        val c = newCanvas()
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        for (color in colors) {
            // Idle after each add, so each image is in place before the next one is added.
            c.manager.addImage(solidPng(color))
            idle()
        }
        // The three pictures lie on one another in the middle; the last added, blue, is current.
        fun top(): Int {
            // All three images share one centre, so the first image's centre is where they
            // overlap.
            val center = c.manager.stickers.first { it.type == StickerType.image.type }.center
            return render(c.view).getPixel(center.x.toInt(), center.y.toInt())
        }
        assertEquals(Color.BLUE, top())
        // Bottom-to-top order starts as red, green, blue. To bottom gives blue, red, green. Above
        // gives red, blue, green, then red, green, blue. Below gives red, blue, green, and to top
        // gives red, green, blue.
        c.manager.layerMoveToBottom()
        assertEquals(Color.GREEN, top())
        c.manager.layerMoveAbove()
        assertEquals(Color.GREEN, top())
        c.manager.layerMoveAbove()
        assertEquals(Color.BLUE, top())
        c.manager.layerMoveBelow()
        assertEquals(Color.GREEN, top())
        c.manager.layerMoveToTop()
        assertEquals(Color.BLUE, top())
    }

    @Test
    fun addingAndRemovingAPageChangesTheCanvasHeight() {
        val c = newCanvas()
        // pages × width / ratio
        c.manager.addPage(); idle()
        assertEquals(1.5f, c.manager.data.pages)
        assertEquals((1.5f * (1 / c.manager.data.ratio) * 400).toInt(), c.view.layoutParams.height)
        c.manager.addPage(); idle()
        assertEquals((2f * (1 / c.manager.data.ratio) * 400).toInt(), c.view.layoutParams.height)
        // Two pages carry two background stickers.
        assertEquals(2, c.manager.stickers.count { it.type == StickerType.background.type })
        c.manager.removePage(); idle()
        c.manager.removePage(); idle()
        val onePage = (1 / c.manager.data.ratio * 400).toInt()
        assertEquals(onePage, c.view.layoutParams.height)
        // A third removal at one page leaves the height at one page.
        c.manager.removePage(); idle()
        assertEquals(onePage, c.view.layoutParams.height)
    }

    @Test
    fun loadViewsRestoresASavedJson() {
        val first = newCanvas()
        first.manager.addText("kept", attributes())
        first.manager.addImage(solidPng(Color.RED))
        idle()
        // Flips the current sticker, the image added last, so that the restored isFlipped can be
        // checked.
        first.view.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, 1)
        val json = first.manager.getJson()
        val before = Gson().fromJson(json, StickerDatas::class.java)

        val second = newCanvas()
        // The JSON is parsed afresh, so the second canvas shares no objects with the first.
        second.manager.loadViews(Gson().fromJson(json, StickerDatas::class.java), "", false, true)
        idle()
        val after = saved(second.manager)
        // Types and values must match in the same order. For each id, the centre and flip must
        // match both in the data and in the view's mapped centre.
        assertEquals(before.stickers.map { it.type to it.value }, after.stickers.map { it.type to it.value })
        for (d in after.stickers) {
            val b = before.stickers.single { it.id == d.id }
            assertEquals(b.center.x, d.center.x, 0.5f)
            assertEquals(b.center.y, d.center.y, 0.5f)
            assertEquals(b.isFlipped, d.isFlipped)
            val sticker = second.view.find(d.id)
            assertNotNull(sticker)
            assertEquals(b.center.x, sticker!!.mappedCenterPoint.x, 0.5f)
            assertEquals(b.center.y, sticker.mappedCenterPoint.y, 0.5f)
        }
        assertTrue(after.stickers.single { it.type == StickerType.image.type }.isFlipped)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A single-pointer event at (x, y), with down time and event time both now; it is recycled
        // after dispatch.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun theCopyAndDeleteIconsEachTakeOneUndoStep() {
        val c = newCanvas()
        c.manager.addText("one", attributes())
        fun texts() = saved(c.manager).stickers.filter { it.type == StickerType.text.type }.map { it.value }
        fun tapIcon(gravity: Int) {
            // Draws the view once before the current sticker's corners are read.
            render(c.view)
            val corner = c.view.currentSticker!!.mappedBoundPoints
            // mappedBoundPoints holds x,y pairs, so for an icon gravity the x is at gravity × 2
            // and the y right after it.
            touch(c.view, MotionEvent.ACTION_DOWN, corner[gravity * 2], corner[gravity * 2 + 1])
            touch(c.view, MotionEvent.ACTION_UP, corner[gravity * 2], corner[gravity * 2 + 1])
            idle()
        }

        // The left-bottom icon copies the text, and one undo removes only the copy.
        tapIcon(BitmapStickerIcon.LEFT_BOTTOM)
        assertEquals(listOf("one", "one"), texts())
        c.manager.undo(); idle()
        assertEquals(listOf("one"), texts())

        val center = c.manager.stickers.first { it.type == StickerType.text.type }.center
        // Tapping the text's centre selects it again; then the left-top icon deletes it, and one
        // undo brings it back.
        touch(c.view, MotionEvent.ACTION_DOWN, center.x, center.y)
        touch(c.view, MotionEvent.ACTION_UP, center.x, center.y)
        tapIcon(BitmapStickerIcon.LEFT_TOP)
        assertEquals(listOf<String>(), texts())
        c.manager.undo(); idle()
        assertEquals(listOf("one"), texts())
    }

    @Test
    fun dragMovesTheTouchedSticker() {
        val c = newCanvas()
        c.manager.addImage(solidPng(Color.RED))
        idle()
        val id = c.manager.stickers.first { it.type == StickerType.image.type }.id
        // Cleared first, so the down on the centre must select the sticker by itself.
        c.view.clearCurrentSticker()
        val start = c.manager.stickers.first { it.id == id }.center
        touch(c.view, MotionEvent.ACTION_DOWN, start.x, start.y)
        assertEquals(id, c.view.currentSticker?.stickerData?.id)
        // A move of 50 by 30 shifts the saved centre by the same amounts, since the view and the
        // data share coordinates.
        touch(c.view, MotionEvent.ACTION_MOVE, start.x + 50f, start.y + 30f)
        touch(c.view, MotionEvent.ACTION_UP, start.x + 50f, start.y + 30f)
        val moved = c.manager.stickers.first { it.id == id }
        assertEquals(start.x + 50f, moved.center.x, 0.5f)
        assertEquals(start.y + 30f, moved.center.y, 0.5f)
        // A touch on the background deselects and is left to the scroll view.
        touch(c.view, MotionEvent.ACTION_DOWN, 10f, 10f)
        assertEquals(null, c.view.currentSticker)
    }

    @Test
    fun aPathDrawnWithABrushLeavesPaintWhereTheFingerWent() {
        val board = DrawBoardView(activity)
        activity.setContentView(board, ViewGroup.LayoutParams(300, 300))
        idle()
        // Draw mode 1 with a red 10 px line; the listener counts one stroke for the single
        // down-move-up gesture.
        board.setDrawMode(1)
        board.setPaintColor(Color.RED)
        board.setLineStrokeWidth(10)
        var strokes = 0
        board.setOnDrawListener { strokes++ }

        touch(board, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(board, MotionEvent.ACTION_MOVE, 100f, 50f)
        touch(board, MotionEvent.ACTION_MOVE, 200f, 50f)
        touch(board, MotionEvent.ACTION_MOVE, 250f, 50f)
        touch(board, MotionEvent.ACTION_UP, 250f, 50f)

        // The line runs along y 50 from 50 to 250. So (150, 50) is red in both the bitmap and a
        // render, (150, 200) stays transparent, and targetBounds covers only the line.
        assertEquals(1, strokes)
        assertEquals(Color.RED, board.imageBitmap.getPixel(150, 50))
        assertEquals(Color.RED, render(board).getPixel(150, 50))
        assertEquals(Color.TRANSPARENT, board.imageBitmap.getPixel(150, 200))
        assertTrue(board.targetBounds.contains(150f, 50f))
        assertFalse(board.targetBounds.contains(150f, 200f))
        assertTrue(board.isHasUndo)

        // Undo clears the stroke's pixels and enables redo, and redo paints them again.
        board.undo()
        assertEquals(Color.TRANSPARENT, board.imageBitmap.getPixel(150, 50))
        assertTrue(board.isHasRedo)
        board.redo()
        assertEquals(Color.RED, board.imageBitmap.getPixel(150, 50))

        // Draw mode 9 with eraserStrokeWidth 30: a vertical pass through (150, 50) clears that
        // pixel, while the line at (60, 50) keeps its red.
        board.drawMode = 9
        board.eraserStrokeWidth = 30
        touch(board, MotionEvent.ACTION_DOWN, 150f, 20f)
        touch(board, MotionEvent.ACTION_MOVE, 150f, 50f)
        touch(board, MotionEvent.ACTION_MOVE, 150f, 80f)
        touch(board, MotionEvent.ACTION_UP, 150f, 80f)
        assertEquals(Color.TRANSPARENT, board.imageBitmap.getPixel(150, 50))
        assertEquals(Color.RED, board.imageBitmap.getPixel(60, 50))
    }
}
