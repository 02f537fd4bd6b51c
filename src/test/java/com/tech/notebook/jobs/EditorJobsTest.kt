/*
 * Robolectric tests that reach the note editor from MainTabActivity on the test server, the same
 * ways a user does: templates, the shelf, drafts, the editor's own templates, a saved temporary
 * note and direct starts. The tests then drive its text, sticker, background, photo, page, layer
 * and shortcut controls. The results are read from the editor's sticker manager, from bitmaps of
 * loaded backgrounds and from pixels of the sticker view drawn into a bitmap. The helpers share
 * one piece of state: lastMain remembers the newest signed-in MainTabActivity. emptyEditor(login =
 * false) depends on it, so a sign-in, by signedIn() or by api(), must happen first.
 */
package com.tech.notebook.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.tech.notebook.feature.main.ai.HighQualitySettingActivity
import java.net.URL
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiService
import com.tech.notebook.api.BaseResp
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.TempNoteData
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.ai.MyStickerManagerActivity
import com.tech.notebook.feature.main.frament.HandAccountFragment
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.NotesActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.feature.main.shop.NoteShopMainActivity
import com.tech.notebook.model.StickerCategory
import com.mx.imgpicker.app.MXImgPickerActivity
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.BackgroundSticker
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerPoint
import com.tech.notebook.views.sticker.StickerSize
import com.tech.notebook.views.sticker.StickerType
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.File
import java.time.Duration

/**
 * Jobs 22 to 27, 30 and 35 of shared/maps/JOBS.md: the note editor (NoteActivity with NoteViewModel and
 * StickerManager), reached from MainTabActivity on the stand-in server. Pictures come over http through Fresco and
 * are read back as pixels, hence the native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {

    /**
     * The test server is started before each test; the tests sign in themselves.
     */
    @Before
    fun setUp() {
        TestServer.start()
    }

    // ---- 1. opening the editor ----

    @Test
    fun templateOpensOnItsPicture_imageStickerOpensWithIt() {
        val main = signedIn()
        val templates = openTemplates(main)
        TestKit.tap(item(templates.binding.mRecyclerView, 0))
        val editor = editorStartedBy(templates)
        // The background's bitmap loads over http after the editor opens, so the pixel is null
        // until then.
        TestKit.waitUntil("the template's picture") { backgroundPixel(editor) != null }
        // template1.png (横线) starts with #C9A7EB
        assertEquals(0xFFC9A7EB.toInt(), backgroundPixel(editor))

        // The editor is started directly with a sticker address, and the started intent is found
        // on main's queue or on the application's.
        NoteActivity.startWithImageSticker(url("stickers/pack1_1.png"))
        val second = editorStartedBy(main)
        TestKit.waitUntil("the picture on the canvas") { images(second).any { it.size.width > 0 } }
        assertEquals(url("stickers/pack1_1.png"), images(second).single().value)
        // The sticker's width is set once the picture has loaded; the expected value is 200 with a
        // tolerance of 0.5.
        assertEquals(200f, images(second).single().size.width, 0.5f)
    }

    @Test
    fun savedNoteOpensReadOnly_editButtonMakesItEditable() {
        // Creates a book with a cover, then a note in that book whose body is one text sticker.
        val book = api { getCreateBooks("日记", false, url("covers/cover1.png")) }
        api { createBooksOrNotes(book.id!!, "第一篇", "2026-12-01", "sun", body("旧的一天")) }
        val main = TestKit.launchMain().get()
        val shelf = shelf(main)
        // The test waits for more than one item and then opens the first.
        TestKit.waitUntil("shelf") { (shelf.adapter?.itemCount ?: 0) > 1 }
        TestKit.tap(item(shelf, 0))
        val notes = Robolectric.buildActivity(NotesActivity::class.java, nextStarted(main, NotesActivity::class.java)).setup().get()
        val list = notes.requireViewById<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("notes") { (list.adapter?.itemCount ?: 0) > 0 }
        TestKit.tap(item(list, 0))
        val editor = editorStartedBy(notes)
        TestKit.waitUntil("the note's text") { texts(editor) == listOf("旧的一天") }

        // A saved note opens read-only: the bottom menu is hidden and the edit button's container
        // is visible. Tapping the button swaps the two.
        assertEquals(View.INVISIBLE, editor.binding.bottomMenuLayout.visibility)
        assertEquals(View.VISIBLE, (editor.binding.ivEditImg.parent as View).visibility)
        TestKit.tap(editor.binding.ivEditImg)
        assertEquals(View.VISIBLE, editor.binding.bottomMenuLayout.visibility)
        assertEquals(View.INVISIBLE, (editor.binding.ivEditImg.parent as View).visibility)
    }

    @Test
    fun draftMyTemplateAndTempNoteOpenWhatTheyHold() {
        val main = signedIn()
        // Saves a template on the server whose data is a single text sticker; no editor is open at
        // this point.
        api { saveTemplate("我的模版", Gson().toJson(datas("模版里的字").toTemplateDatas()), url("templates/template2.png")) }
        // Writes a local draft that holds one text sticker.
        SaveDraftCache.save(null, body("草稿里的字"), 0, null, 0, "")
        // own templates, then drafts, then the server's categories
        val templates = openTemplates(main)
        // The second type tab lists drafts, and the draft is opened through the flDraft part of
        // its item.
        TestKit.tap(item(templates.binding.mTypeRecyclerView, 1))
        TestKit.tap(item(templates.binding.mRecyclerView, 0).requireViewById(R.id.flDraft))
        val draft = editorStartedBy(templates)
        TestKit.waitUntil("the draft's text") { texts(draft) == listOf("草稿里的字") }

        val mine = openTemplates(main)
        // openTemplates() lands on the user's own templates first, so item 0 is the template saved
        // above, opened through its edit button.
        TestKit.tap(item(mine.binding.mRecyclerView, 0).requireViewById(R.id.ivEdit))
        val template = editorStartedBy(mine)
        TestKit.waitUntil("the template's text") { texts(template) == listOf("模版里的字") }
        // An editor opened on a template shows its own label on the complete button.
        assertEquals("保存模版", template.binding.tvComplete.text.toString())

        NoteCache.saveTempNoteData(TempNoteData(background = url("templates/template3.png"), body = "", jsonData = body("没存的字")))
        // A new MainTabActivity finds the temporary note and offers it in a dialog; confirming the
        // dialog opens the editor on it.
        val again = TestKit.launchMain().get()
        TestKit.tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvConfirm))
        val temp = editorStartedBy(again)
        TestKit.waitUntil("the unsaved text") { texts(temp) == listOf("没存的字") }
    }

    // ---- 2. text ----

    @Test
    fun textPanelAddsAText_itsEditIconChangesIt_emptyTextAddsNothing() {
        val editor = emptyEditor()
        TestKit.tap(editor.binding.rlTextAdd)
        var dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<TextView>(R.id.etContent).text = "你好"
        TestKit.tap(dialog.requireViewById(R.id.llFontSet))
        val fonts = dialog.requireViewById<RecyclerView>(R.id.mFontStyleRecyclerView)
        TestKit.tap(item(fonts, 1))
        TestKit.tap(dialog.requireViewById(R.id.llColorSet))
        val colors = dialog.requireViewById<RecyclerView>(R.id.mColorRecyclerView)
        TestKit.tap(item(colors, 2))
        // The seek bar's progress 50 becomes the text's alpha of 50.
        dialog.requireViewById<SeekBar>(R.id.sbProgress).progress = 50
        TestKit.tap(dialog.requireViewById(R.id.tvAdd))
        TestKit.tap(dialog.requireViewById(R.id.tvAdd))
        TestKit.tap(dialog.requireViewById(R.id.ivContentSubmit))
        assertFalse(dialog.isShowing)

        val text = editor.stickerManger.stickers.single { it.type == StickerType.text.type }
        assertEquals("你好", text.value)
        assertEquals(20f, text.attributes.size)
        assertEquals(50f, text.attributes.alpha)
        assertTrue(text.attributes.font.isNotEmpty())
        assertTrue(text.attributes.color != "#000000")

        // the pencil at the text's top right corner opens the panel on it
        val corner = editor.binding.stickerView.find(text.id)!!.mappedBoundPoints
        render(editor.binding.stickerView)
        // A down and an up at the corner count as a tap on the edit icon, which reopens the text
        // panel with the sticker's text.
        touch(editor.binding.stickerView, MotionEvent.ACTION_DOWN, corner[2], corner[3])
        touch(editor.binding.stickerView, MotionEvent.ACTION_UP, corner[2], corner[3])
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("你好", dialog.requireViewById<TextView>(R.id.etContent).text.toString())
        dialog.requireViewById<TextView>(R.id.etContent).text = "你好呀"
        TestKit.tap(dialog.requireViewById(R.id.ivContentSubmit))
        assertEquals(listOf("你好呀"), texts(editor))

        TestKit.tap(editor.binding.rlTextAdd)
        dialog = ShadowDialog.getLatestDialog()
        // Submitting with no text closes the panel and leaves the stickers unchanged.
        TestKit.tap(dialog.requireViewById(R.id.ivContentSubmit))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("你好呀"), texts(editor))
    }

    // ---- 3. stickers ----

    @Test
    fun stickerPanelListsTheUsersStickers_aTapPutsOneOn_aVipOneAsksForVip() {
        // The same server call makes two categories, the second with its last flag set to true;
        // the later asserts treat 星星 as the VIP pack.
        api { createSticker("小圆脸", "101", "", false) }
        api { createSticker("星星", "102", "", true) }
        // The api calls above have already signed in and set lastMain, so no second login is made.
        val editor = emptyEditor(login = false)
        TestKit.tap(editor.binding.rlStickAdd)
        assertEquals(View.VISIBLE, editor.binding.DialogRoot.visibility)
        val categories = editor.binding.mTypeRecyclerView
        // The VIP category 星星 is listed first, so it is the category selected when the panel
        // opens.
        TestKit.waitUntil("the user's categories") { TestKit.visibleTexts(categories) == listOf("星星", "小圆脸") }
        val list = editor.binding.mRecyclerView
        TestKit.waitUntil("the VIP pack's stickers") { editor.mStickerListAdapter?.data?.size == 3 }
        TestKit.tap(item(list, 0))
        // A tap on a VIP sticker starts the VIP centre and puts nothing on the canvas.
        nextStarted(editor, VipCenterActivity::class.java)
        assertTrue(images(editor).isEmpty())

        TestKit.tap(item(categories, 1))
        TestKit.waitUntil("小圆脸's stickers") { editor.mStickerListAdapter?.data?.firstOrNull()?.imageUrl == url("stickers/pack1_1.png") }
        TestKit.tap(item(list, 1))
        TestKit.waitUntil("the sticker on the canvas") { images(editor).any { it.size.width > 0 } }
        assertEquals(url("stickers/pack1_2.png"), images(editor).single().value)
        // Putting a sticker on closes the sticker panel.
        assertEquals(View.GONE, editor.binding.DialogRoot.visibility)

        // a category with id -1 (the server sends none here) opens the AI maker's picker
        val shown = categories.adapter
        TestKit.tap(editor.binding.rlStickAdd)
        // Reopening the panel installs a new adapter; the test waits for it so the injected list
        // set next is not replaced.
        TestKit.waitUntil("the categories again") { categories.adapter !== shown }
        // An injected category with id -1 makes its tap start the image picker for a result.
        editor.setStickTypeAdapter(categories, list, mutableListOf(StickerCategory(id = -1, name = "AI", imageUrl = null)), 1)
        TestKit.tap(item(categories, 0))
        TestKit.nextStartedForResult(editor, MXImgPickerActivity::class.java)
    }

    // ---- 4. background ----

    @Test
    fun backgroundPanelListsTemplates_choosingOneChangesThePage() {
        val editor = emptyEditor()
        TestKit.tap(editor.binding.rlBackgroundAdd)
        // The background panel shows two template categories; the second, checked by its label,
        // lists the template named 花边 first.
        TestKit.waitUntil("template categories") { editor.binding.mTypeRecyclerView.adapter?.itemCount == 2 }
        val second = item(editor.binding.mTypeRecyclerView, 1)
        assertEquals(listOf("手账"), TestKit.visibleTexts(second))
        TestKit.tap(second)
        TestKit.waitUntil("手账's templates") { editor.mHabEditTemplateListAdapter?.data?.firstOrNull()?.name == "花边" }
        TestKit.tap(item(editor.binding.mRecyclerView, 0))
        // The test waits until the first background's top-left pixel is the new template's colour,
        // and then checks the stored background address.
        TestKit.waitUntil("the new background") { backgroundPixel(editor) == 0xFF6FCF97.toInt() }
        assertEquals(url("templates/template3.png"), editor.stickerManger.data.currentFlattenBG)
    }

    // ---- 5. a photo ----

    @Test
    fun photoIsPickedCroppedUploadedAndPutOnThePage() {
        val editor = emptyEditor()
        // Camera and storage permissions are granted first, so the picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        TestKit.tap(editor.binding.rlImageAdd)
        val cropped = TestKit.pickAndCrop(editor, solid(Color.BLUE))
        TestKit.waitUntil("the photo on the page") { images(editor).any { it.size.width > 0 } }
        val photo = images(editor).single().value
        assertTrue(photo, photo.startsWith("http"))
        // The uploaded photo is read back from its http address and compared byte for byte with
        // the cropped file.
        assertTrue("the store holds the cropped photo", URL(photo).readBytes().contentEquals(cropped.readBytes()))
        assertEquals(Color.BLUE, topPixel(editor))
    }

    // ---- 6. pages, undo and redo, layers ----

    @Test
    fun pagesUndoRedoAndLayersChangeTheCanvas() {
        val editor = emptyEditor()
        val onePage = editor.binding.stickerView.layoutParams.height
        TestKit.tap(editor.binding.tvAdd)
        // Adding a page makes the count 1.5, adds a second background sticker and makes the
        // sticker view taller.
        TestKit.waitUntil("a second background") { backgrounds(editor) == 2 }
        assertEquals(1.5f, editor.stickerManger.data.pages)
        assertTrue(editor.binding.stickerView.layoutParams.height > onePage)
        TestKit.tap(editor.binding.tvReduce)
        TestKit.waitUntil("one page") { editor.stickerManger.data.pages == 1f }

        // Two solid 40×40 PNGs are added at the same centre, so the later one, green, is drawn on
        // top.
        editor.stickerManger.addImage(png(File.createTempFile("red", ".png"), Color.RED).path)
        editor.stickerManger.addImage(png(File.createTempFile("green", ".png"), Color.GREEN).path)
        TestKit.waitUntil("two pictures") { images(editor).size == 2 }
        assertEquals(Color.GREEN, topPixel(editor))
        TestKit.tap(editor.binding.ivLayerIndex)
        // Move-to-bottom in the layer popup puts the selected green picture under the red one.
        TestKit.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.requireViewById(R.id.btMoveToBottom))
        assertEquals(Color.RED, topPixel(editor))

        // The first undo reverts the layer move and the second removes the green picture; redo
        // puts it back.
        TestKit.tap(editor.binding.ivUndo)
        assertEquals(Color.GREEN, topPixel(editor))
        TestKit.tap(editor.binding.ivUndo)
        assertEquals(1, images(editor).size)
        TestKit.tap(editor.binding.ivRedo)
        assertEquals(2, images(editor).size)

        // With no sticker selected, the layer button shows no popup.
        editor.binding.stickerView.clearCurrentSticker()
        TestKit.tap(editor.binding.ivLayerIndex)
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.isShowing)
    }

    // ---- 7. shortcuts ----

    @Test
    fun shortcutsOpenTheShopMyStickersAndTheAiMaker() {
        val editor = emptyEditor()
        TestKit.tap(editor.binding.rlStickAdd)
        // Each shortcut reopens the sticker panel first and is then checked by the activity it
        // starts.
        TestKit.tap(editor.binding.llStickModel)
        nextStarted(editor, NoteShopMainActivity::class.java)
        TestKit.tap(editor.binding.rlStickAdd)
        TestKit.tap(editor.binding.llAiSet)
        nextStarted(editor, MyStickerManagerActivity::class.java)

        TestKit.tap(editor.binding.rlStickAdd)
        TestKit.tap(editor.binding.llPhotoSticker)
        TestKit.tap(editor.binding.ivAddAiSticker)
        val cropped = TestKit.pickAndCrop(editor, solid(Color.RED))
        // The cropped file's path is passed to the AI setting screen as its img extra.
        assertEquals(cropped.path, nextStarted(editor, HighQualitySettingActivity::class.java).getStringExtra("img"))
    }

    // ---- helpers ----

    private fun code() = "editor-" + System.nanoTime()

    private fun signedIn(): MainTabActivity {
        val main = TestKit.launchMain().get()
        TestKit.login(code())
        // Remembered for emptyEditor(login = false).
        lastMain = main
        return main
    }

    private var lastMain: MainTabActivity? = null

    /** An editor on a blank page, as the shelf's templates open it, for a signed-in user. */
    private fun emptyEditor(login: Boolean = true): NoteActivity {
        // With login = false the editor opens from lastMain, and the !! fails if nothing has
        // signed in yet.
        val main = if (login) signedIn() else lastMain!!
        NoteActivity.startWithBackground("", "", 0)
        val editor = editorStartedBy(main)
        // A blank page holds exactly one background sticker.
        TestKit.waitUntil("the blank page") { backgrounds(editor) == 1 }
        return editor
    }

    private fun <T> api(call: suspend ApiService.() -> BaseResp<T>): T {
        // Signs in only when nobody is logged in, and that sign-in also sets lastMain.
        if (!com.tech.notebook.cache.UserCache.isLogin()) signedIn()
        // The suspend call runs blocking on the test thread, and the response's data is returned
        // as it stands.
        return runBlocking { ApiClient.apiService.call().data }
    }

    /**
     * Catalog files are served by the test server under /catalog/.
     */
    private fun url(path: String) = TestServer.server.baseUrl() + "/catalog/" + path

    /**
     * A single text sticker 160 wide and 40 high, centred at (200, 150), in red with full alpha.
     */
    private fun datas(text: String) = StickerDatas(stickers = arrayListOf(StickerData(id = 1, type = StickerType.text.type,
        size = StickerSize(40f, 160f), center = StickerPoint(200f, 150f), value = text,
        attributes = AttributesText(font = "", size = 20f, color = "#FF0000", alpha = 100f))))

    private fun body(text: String) = Gson().toJson(datas(text))

    private fun openTemplates(main: MainTabActivity): TemplatesActivity {
        TestKit.tap(main.requireViewById(R.id.ivPopImg))
        TestKit.tap(main.requireViewById(R.id.llMakeAccount))
        val screen = Robolectric.buildActivity(TemplatesActivity::class.java, nextStarted(main, TemplatesActivity::class.java)).setup().get()
        // The test waits until the first template item is bound, because the test taps it straight
        // away.
        TestKit.waitUntil("templates") { screen.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        return screen
    }

    private fun shelf(main: MainTabActivity): RecyclerView {
        // The shelf is inside HandAccountFragment, so its list exists only once the fragment's
        // view does.
        TestKit.waitUntil("the shelf") { main.supportFragmentManager.fragments.any { it is HandAccountFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is HandAccountFragment }.requireView().requireViewById(R.id.mRecyclerView)
    }

    private fun nextStarted(from: Activity, cls: Class<*>): Intent {
        while (true) {
            // Intents are taken from the activity's queue first and then from the application's.
            // Intents for other classes are dropped along the way, and the search throws once both
            // queues are empty.
            val intent = shadowOf(from).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    private fun editorStartedBy(from: Activity): NoteActivity {
        val editor = Robolectric.buildActivity(NoteActivity::class.java, nextStarted(from, NoteActivity::class.java)).setup().get()
        // The editor is ready when the sticker view has been laid out and at least one background
        // sticker exists.
        TestKit.waitUntil("the canvas") { editor.binding.stickerView.width > 0 && backgrounds(editor) > 0 }
        return editor
    }

    private fun item(rv: RecyclerView, pos: Int): View {
        // Waits for the adapter to hold the position, then scrolls and settles so its holder is
        // bound.
        TestKit.waitUntil("item $pos") { (rv.adapter?.itemCount ?: 0) > pos }
        rv.scrollToPosition(pos)
        settle(50)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun texts(editor: NoteActivity) = editor.stickerManger.stickers.filter { it.type == StickerType.text.type }.map { it.value }

    private fun images(editor: NoteActivity) = editor.stickerManger.stickers.filter { it.type == StickerType.image.type }

    private fun backgrounds(editor: NoteActivity) = editor.stickerManger.stickers.count { it.type == StickerType.background.type }

    /** The top left pixel of the first page's background picture, once it is loaded. */
    private fun backgroundPixel(editor: NoteActivity): Int? {
        val d = editor.stickerManger.stickers.firstOrNull { it.type == StickerType.background.type } ?: return null
        // Null until the background sticker's bitmap has loaded.
        return (editor.binding.stickerView.find(d.id) as BackgroundSticker?)?.bitmap?.getPixel(0, 0)
    }

    /** The canvas colour at the middle of the pictures (they lie on one another). */
    private fun topPixel(editor: NoteActivity): Int {
        val c = images(editor).first().center
        // Draws the whole sticker view and reads the pixel at the first picture's centre, which
        // shows whichever picture is on top.
        return render(editor.binding.stickerView).getPixel(c.x.toInt(), c.y.toInt())
    }

    private fun render(view: View): Bitmap {
        // The bitmap has the sticker view's current size, so the view must be laid out first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun solid(color: Int) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun png(file: File, color: Int): File {
        file.parentFile?.mkdirs()
        // A solid 40×40 bitmap saved as PNG at quality 100, which gives a file path for addImage.
        file.outputStream().use { solid(color).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same, because each event is sent on its own and not as
        // part of a gesture.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        TestKit.waitUntil("touch") { true }
    }

    private fun settle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
