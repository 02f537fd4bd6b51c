/*
 * Robolectric tests with native graphics that drive the note editor's brush and tape bars through
 * their popups, draw strokes on the DrawBoardView, and read its bitmap pixels and the DrawCache
 * settings. Confirming a drawing is checked in two places: the upload's logged ETag must equal the
 * MD5 of the written file, and an image sticker with an http value must then appear on the page.
 * Two further tests cover the VIP gate in front of some brushes and tapes, first through a month
 * of VIP granted by the test server and then through a watched reward ad. The helpers settle the
 * main looper by virtual time, so each tap's posted work runs before the next assertion.
 */
package com.tech.notebook.jobs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.SeekBar
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.ADSuyiBaseAd
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.model.BrushData
import com.tech.notebook.util.RemoteConfigManager
import com.tech.notebook.views.draw.DrawBoardView
import com.tech.notebook.views.sticker.StickerType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import java.util.UUID

/**
 * Jobs 28 and 29 of shared/maps/JOBS.md: the brush and the tape of the note editor (NoteActivity with
 * NoteTapeHelper), drawn on its DrawBoardView and confirmed into a picture in the stand-in store, which then goes on
 * the page. Pixels are read, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrushTapeJobsTest {

    /**
     * Set by the ad test before it turns ads on, so that tearDown turns them off again even when
     * an assertion fails part way through.
     */
    private var adsOn = false

    @Before
    fun setUp() {
        TestServer.start()
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        // Cleared after every test, so a fill requested by watchAd cannot carry over into the next
        // test's ad load.
        ADSuyiBaseAd.setFillNextLoad(false)
        // Only the ad test changes the server's ad switch; the config is fetched again and the
        // test waits for it, so later tests start with ads off.
        if (adsOn) {
            TestServer.server.setEnableAd(false)
            RemoteConfigManager.fetch()
            TestKit.waitUntil("ads off again") { !RemoteConfigManager.getEnableAd() }
        }
    }

    // ---- jobs ----

    @Test
    fun job28_brush_styleColourAlphaWidth_drawUndoRedoErase_confirmUploadsTheDrawing() {
        val editor = openEditor(code("brush"))
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        // The looper runs 300 ms of virtual time so the popup exists before popup() looks for it.
        settle(300)  // the style popup opens 200 ms after the bar
        assertEquals(View.VISIBLE, editor.requireViewById<View>(R.id.llBrushView).visibility)
        assertEquals(View.INVISIBLE, editor.requireViewById<View>(R.id.tvComplete).visibility)

        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), brush("PenLine")))
        // Choosing PenLine puts the board in draw mode 3; the end of the test expects the same
        // mode when the bar is opened again.
        assertEquals(3, board.drawMode)
        TestKit.tap(editor.requireViewById(R.id.flBrushColor))
        TestKit.tap(item(popup(editor, R.id.RvColorRecyclerView), 1))  // #F2CBAA
        TestKit.tap(editor.requireViewById(R.id.flBrushColor))
        popup<SeekBar>(editor, R.id.sbProgress).progress = 50  // alpha 50 %
        TestKit.tap(editor.requireViewById(R.id.flBrushDegree))
        popup<SeekBar>(editor, R.id.sbProgress).progress = 50  // 20 dp
        stroke(board, 40f, 80f, 280f, 80f)

        // The stroke runs along y = 80 from x = 40 to x = 280, so x = 160 lies in its middle.
        val paint = board.imageBitmap.getPixel(160, 80)
        assertEquals(127f, Color.alpha(paint).toFloat(), 6f)
        assertTrue(Integer.toHexString(paint), Math.abs(Color.red(paint) - 0xF2) < 8 &&
            Math.abs(Color.green(paint) - 0xCB) < 8 && Math.abs(Color.blue(paint) - 0xAA) < 8)
        // A 20 px line centred on y = 80 covers y 70 to 90. Row 87 is inside it and row 94 is
        // outside, which also shows that 20 dp is taken as 20 px here.
        assertTrue("20 px wide", painted(board, 160, 87) && !painted(board, 160, 94))
        TestKit.tap(editor.requireViewById(R.id.ivBrushDrawUndo))
        assertFalse(painted(board, 160, 80))
        TestKit.tap(editor.requireViewById(R.id.ivBrushDrawRedo))
        assertTrue(painted(board, 160, 80))
        TestKit.tap(editor.requireViewById(R.id.flBrushEraser))
        popup<SeekBar>(editor, R.id.sbProgress).progress = 50  // 20 dp
        stroke(board, 160f, 50f, 160f, 110f)
        // The eraser line runs down x = 160 with a width of 20, which clears x 150 to 170. So x =
        // 168 reads empty, while x = 180 still holds the brush stroke.
        assertTrue("erased 20 px wide", !painted(board, 168, 80) && painted(board, 180, 80))
        assertEquals("#F2CBAA", DrawCache.paintColor)
        assertEquals(127, DrawCache.paintAlpha)
        assertEquals(20f, DrawCache.degreeSize, 0f)
        assertEquals("PenLine", DrawCache.lastUseBrushData().first().name)

        // Submitting hides the board, clears its undo history and starts the upload of the drawn
        // area as a picture.
        TestKit.tap(editor.requireViewById(R.id.tvBrushSubmit))
        assertEquals(View.GONE, board.visibility)
        assertFalse(board.isHasUndo)
        assertEquals(View.VISIBLE, editor.requireViewById<View>(R.id.tvComplete).visibility)
        val drawing = uploadedDrawing(editor)
        // The picture is the drawn area (the stroke with its 10 px of width around it) of the board.
        assertEquals(260 to 20, drawing.width to drawing.height)
        // The board x is the drawing x plus 30, because the crop starts 10 px before x = 40, and
        // the board y is the drawing y plus 70. So (70, 10) is board (100, 80), which is on the
        // stroke.
        assertTrue("the stroke", brightness(drawing.getPixel(70, 10)) > 60)
        // Drawing x 130 is board x 160, inside the erased band. The file is a JPEG, so the gap is
        // checked by darkness and not by alpha.
        assertTrue("the erased gap", brightness(drawing.getPixel(130, 10)) < 30)
        onThePage(editor)

        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        assertEquals("the last brush is taken again", 3, board.drawMode)
    }

    @Test
    fun job29_tape_styleAndWidth_laidAlongTheFinger_undoRedo_confirmUploadsTheTape() {
        val editor = openEditor(code("tape"))
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        TestKit.tap(editor.requireViewById(R.id.rlTapeAdd))
        assertEquals(View.VISIBLE, editor.requireViewById<View>(R.id.llTapeView).visibility)
        // Opening the tape bar sets mode 11 straight away, with no style chosen yet.
        assertEquals(11, board.drawMode)

        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), 1))  // tape-2
        TestKit.tap(editor.requireViewById(R.id.flTapeDegree))
        // The tape width bar reads its progress directly as dp, so 20 gives 20 and is stored in
        // DrawCache.tapeDegreeSize.
        popup<SeekBar>(editor, R.id.sbProgress).progress = 20  // 20 dp of 100
        assertEquals(20f, DrawCache.tapeDegreeSize, 0f)
        stroke(board, 40f, 80f, 280f, 80f)
        assertEquals(20f, board.targetBounds.height(), 0.5f)
        // More than 150 of the 221 pixels from x 50 to 270 on the centre line must be painted, so
        // small gaps along the tape are tolerated.
        assertTrue("tape along the path", (50..270).count { painted(board, it, 80) } > 150)
        // Row 92 is 12 px from the centre, beyond the tape's half-height of 10.
        assertFalse("and 20 px high", (50..270).any { painted(board, it, 92) })

        TestKit.tap(editor.requireViewById(R.id.ivDrawUndo))
        assertFalse((50..270).any { painted(board, it, 80) })
        TestKit.tap(editor.requireViewById(R.id.ivDrawRedo))
        assertTrue(board.isHasUndo)

        TestKit.tap(editor.requireViewById(R.id.tvConfirm))
        assertEquals(View.GONE, editor.requireViewById<View>(R.id.llTapeView).visibility)
        assertEquals(View.GONE, board.visibility)
        val drawing = uploadedDrawing(editor)
        assertEquals(260 to 20, drawing.width to drawing.height)
        // Only one pixel on the drawing's centre row needs to be bright, so the check does not
        // depend on where the tape's pattern falls.
        assertTrue((0 until 260).any { brightness(drawing.getPixel(it, 10)) > 60 })
        onThePage(editor)
        assertEquals("tape-2", DrawCache.lastUseTapeBrushData().first().name)
    }

    // ---- the gate the brushes and tapes rest on ----

    @Test
    fun vipBrushAndTape_openTheVipCentreWithoutAds_andDrawForAMonthVip() {
        val code = code("vip")
        val editor = openEditor(code)
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        settle(300)
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), brush("Grow-2")))
        assertEquals(VipCenterActivity::class.java.name, shadowOf(editor).nextStartedActivity?.component?.className)
        assertNull(editor.viewModel.currentSelectedBrushData)
        // The refused brush leaves the board in mode 1, as it was before the bar opened.
        assertEquals(1, board.drawMode)
        TestKit.tap(editor.requireViewById(R.id.tvBrushCancle))
        TestKit.tap(editor.requireViewById(R.id.rlTapeAdd))
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), 5))  // tape-6
        assertEquals(VipCenterActivity::class.java.name, shadowOf(editor).nextStartedActivity?.component?.className)
        stroke(board, 40f, 80f, 280f, 80f)
        // The refused tape leaves no tape selected, so the stroke records no undo step.
        assertFalse("no tape chosen, none laid", board.isHasUndo)
        TestKit.tap(editor.requireViewById(R.id.tvCancel))

        // The server grants this code 30 days of VIP, and logging in again reloads the user, so
        // UserCache reports month VIP.
        TestServer.server.setVip(code, 30)
        TestKit.login(code)
        TestKit.waitUntil("month VIP") { UserCache.isMonthVip() }
        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        settle(300)
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), brush("Grow-2")))
        // With VIP, Grow-2 is accepted and the board switches to mode 10.
        assertEquals(10, board.drawMode)
        TestKit.tap(editor.requireViewById(R.id.tvBrushCancle))
        TestKit.tap(editor.requireViewById(R.id.rlTapeAdd))
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), 5))
        stroke(board, 40f, 80f, 280f, 80f)
        assertTrue(board.isHasUndo)
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun vipBrushAndTape_unlockedByAWatchedAdWhileAdsAreOn() {
        adsOn = true
        TestServer.server.setEnableAd(true)
        val editor = openEditor(code("ad"))
        // The editor starts the config fetch, and the ad test cannot go on until the fetch has
        // turned ads on.
        TestKit.waitUntil("the remote config") { RemoteConfigManager.getEnableAd() }
        val board = editor.requireViewById<DrawBoardView>(R.id.drawBoardView)
        TestKit.tap(editor.requireViewById(R.id.rlBrushAdd))
        settle(300)
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), brush("Grow-2")))
        watchAd()
        // A completed ad unlocks the brush by name in AdCache, and it is selected without any
        // visit to the VIP centre.
        assertTrue(AdCache.isBrushADVip("Grow-2"))
        assertEquals("Grow-2", editor.viewModel.currentSelectedBrushData?.name)
        assertEquals(10, board.drawMode)
        TestKit.tap(editor.requireViewById(R.id.tvBrushCancle))

        TestKit.tap(editor.requireViewById(R.id.rlTapeAdd))
        TestKit.tap(item(popup(editor, R.id.rvBrushStyleList), 5))  // tape-6
        watchAd()
        assertTrue(AdCache.isBrushADVip("tape-6"))
        stroke(board, 40f, 80f, 280f, 80f)
        assertTrue(board.isHasUndo)
        assertNull("no VIP centre", shadowOf(editor).nextStartedActivity)
    }

    // ---- helpers ----

    /** The ad offer's "watch" button, a delivered reward video played to its end and closed. */
    private fun watchAd() {
        // The next ad load is told to fill, so the tap on the offer's button delivers a reward
        // video.
        ADSuyiBaseAd.setFillNextLoad(true)
        TestKit.tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ivOpenAd))
        // After the tap, the newest dialog is taken to be the ad's window.
        val ad = ShadowDialog.getLatestDialog()
        // 5000 ms of virtual time let the video play to its end, so the close label appears.
        settle(5000)
        TestKit.tap(byText(ad.window!!.decorView, "关闭")!!)
    }

    private fun byText(root: View, text: String): View? {
        // Depth-first search in child order that returns the first TextView whose whole text
        // matches, or null if none does.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) byText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A UUID makes each code, and so each signed-in user on the test server, unique to its test.
     */
    private fun code(what: String) = "brushtape-$what-" + UUID.randomUUID()

    /** The editor as the shelf opens it for a signed-in user: NoteActivity.startWithBackground. */
    private fun openEditor(code: String): NoteActivity {
        TestKit.launchMain()
        TestKit.login(code)
        NoteActivity.startWithBackground("", "", 0)
        // The start is read from the application's activity queue, because the editor is started
        // through the application and not from any activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val editor = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        // The test waits until the view model marks the note editable, because the brush and tape
        // bars are used only after that.
        TestKit.waitUntil("the editor") { editor.viewModel.isEditable.value == true }
        return editor
    }

    /**
     * Returns -1 when no brush has that name, and item() then fails on the position.
     */
    private fun brush(name: String) = BrushData.brushes.indexOfFirst { it.name == name }

    /** The view [id] of the newest popup window the editor shows. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> popup(editor: NoteActivity, id: Int): T {
        // The looper runs 50 ms first so that a popup posted by the last tap has been added as a
        // window.
        settle(50)
        val global = WindowManagerGlobal.getInstance()
        // Window roots are searched newest first, and the editor's own decor view is skipped, so
        // an id the editor also uses resolves to the popup. A miss throws an AssertionError that
        // names the id.
        return global.viewRootNames.reversed().map { global.getRootView(it) }
            .filter { it !== editor.window.decorView }
            .firstNotNullOfOrNull { it.findViewById<View>(id) } as T? ?: throw AssertionError("no popup shows $id")
    }

    private fun item(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        settle(50)
        // Scrolling and settling make the holder bound, so the !! fails only if the position does
        // not exist.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger drawn along a line on the board. */
    private fun stroke(board: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { board.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, x0, y0)
        // Ten evenly spaced moves: from x 40 to 280 each step is 24 px, so the moves fall on 64,
        // 88 and so on up to 280.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10)
        touch(MotionEvent.ACTION_UP, x1, y1)
        settle(50)
    }

    /**
     * A pixel counts as painted when it has any alpha at all, whatever its colour.
     */
    private fun painted(board: DrawBoardView, x: Int, y: Int) = Color.alpha(board.imageBitmap.getPixel(x, y)) > 0

    /**
     * The average of the three channels, from 0 to 255; alpha is ignored.
     */
    private fun brightness(pixel: Int) = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3

    /** The drawing file that the confirm wrote, once the stand-in store has answered its upload with its MD5. */
    private fun uploadedDrawing(editor: NoteActivity): Bitmap {
        TestKit.waitUntil("the upload") { ShadowLog.getLogsForTag("ETag").isNotEmpty() }
        // single() fails unless exactly one _drawing.jpg file is in filesDir, so a test writes
        // only one drawing.
        val file = editor.filesDir.listFiles()!!.single { it.name.endsWith("_drawing.jpg") }
        // The logged value is uppercased to match the uppercase hex that md5() produces.
        assertEquals(md5(file), ShadowLog.getLogsForTag("ETag").single().msg.uppercase())
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    /** The uploaded drawing, as a picture on the page. */
    private fun onThePage(editor: NoteActivity) {
        TestKit.waitUntil("the drawing on the page") {
            // The value must be http because only the uploaded address counts, not a local path,
            // and the width must be positive because the picture has loaded.
            editor.stickerManger.stickers.any { it.type == StickerType.image.type && it.value.startsWith("http") && it.size.width > 0 }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, negative bytes included, so 16 bytes give 32
     * characters.
     */
    private fun md5(file: File) = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02X".format(it) }

    /**
     * Advances the main looper's virtual clock by ms and runs every task due in that time.
     */
    private fun settle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
