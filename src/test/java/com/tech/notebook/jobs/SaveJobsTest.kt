/*
 * Drives the app's save flows end to end under Robolectric against TestServer: saving a new or
 * edited note, saving and re-saving a template, leaving the editor with or without a draft, and
 * restoring the autosaved temporary note at the next launch. Each test signs in a fresh user,
 * reaches an editor through the same tap paths a person would use, and checks the outcome three
 * ways: through on-screen state (dialogs, toasts, adapters), through direct ApiService calls, and
 * through the HTTP status of uploaded files. Activities opened by taps are never started
 * automatically; `started` pulls their intents from the application's queue and builds them, so
 * calls must follow the order in which screens open. Time passes only when `settle` advances the
 * main looper or a `TestKit.waitUntil` polls.
 */
package com.tech.notebook.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.adapter.HandAccountAdapter
import com.tech.notebook.adapter.MyHandAccountListAdapter
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiService
import com.tech.notebook.api.BaseResp
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.feature.main.frament.HandAccountFragment
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.NotesActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.model.Note
import com.tech.notebook.views.sticker.StickerType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID

/**
 * Jobs 6 and 31 to 34 of shared/maps/JOBS.md: saving a note, saving a template (new and edited), leaving the
 * editor through the draft dialog, and the temporary note offered again at the next start, each from
 * MainTabActivity on the stand-in server. Screenshots go to the gallery, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveJobsTest {

    /**
     * Runs before every test, so each test talks to a freshly started TestServer.
     */
    @Before
    fun setUp() {
        TestServer.start()
    }

    // ---- jobs ----

    @Test
    fun job31_saveNote_titleDateWeatherBook_createdWithCover_listedInItsBook() {
        // Yields the new book's id, its notes screen and an editable editor that already holds the
        // two texts from `write`.
        val (bookId, notes, editor) = noteInNewBook("日记")

        assertEquals("完成", editor.find<TextView>(R.id.tvComplete).text.toString())
        TestKit.tap(editor.find(R.id.tvComplete))
        // The save dialog is read only after the page thumbnail has an http URL.
        thumbnailTaken(editor)
        val dialog = ShadowDialog.getLatestDialog()
        val books = dialog.find<RecyclerView>(R.id.mBookRecyclerView)
        TestKit.waitUntil("the books to choose from") { (books.adapter?.itemCount ?: 0) > 0 }
        // `single()` also asserts that the new user's picker lists exactly one book.
        assertTrue("the note's book is chosen", (books.adapter as com.tech.notebook.adapter.BooksEditListAdapter).data.single().choise)
        TestKit.tap(dialog.find(R.id.tvSubmitSave))
        // With the title field still empty, Submit only shows this toast.
        assertEquals("请输入标题", toast())
        assertTrue("an empty title keeps the dialog", dialog.isShowing)

        // Tapping the date opens the wheel picker, whose first three children are taken as year,
        // month and day; turning them to 2024, 5 and 9 is what produces the "2024-05-09" asserted
        // below.
        TestKit.tap(dialog.find(R.id.tvDateName))
        val wheels = dialog.find<View>(R.id.dwlDate) as android.view.ViewGroup
        turn(wheels.getChildAt(0) as NumberPicker, 2024)
        turn(wheels.getChildAt(1) as NumberPicker, 5)
        turn(wheels.getChildAt(2) as NumberPicker, 9)
        TestKit.tap(dialog.find(R.id.tvDateSave))
        TestKit.tap(dialog.find(R.id.ivWeather))
        val weather = dialog.find<RecyclerView>(R.id.mRecyclerView)
        // Lets the weather list lay out, so that a holder exists at position 2; the asserted icon
        // name is "thunderstorm".
        settle(50)
        TestKit.tap(weather.findViewHolderForAdapterPosition(2)!!.itemView)
        dialog.find<EditText>(R.id.etBookTitleName).setText("春游")
        TestKit.tap(dialog.find(R.id.tvSubmitSave))

        // The editor finishing is the signal that the save, cover upload included, has completed.
        TestKit.waitUntil("the note saved with its cover") { editor.isFinishing }
        TestKit.waitUntil("the book's list shows it") { notesOf(notes).map { it.title } == listOf("春游") }
        // Reads page 1 (size 30) of the book's notes from the server; `single()` fails if the save
        // produced zero notes or duplicates.
        val saved = api { getBooksBotesList(bookId, 1, 30) }.single()
        assertEquals("2024-05-09", saved.date)
        assertEquals("thunderstorm", saved.weatherIcon)
        assertTrue(saved.body!!.contains("今天去春游"))
        assertEquals(200, status(saved.imageUrl!!))
        assertTrue("the cover is stored under the note's id", saved.imageUrl!!.endsWith("/notes/${saved.id}.jpg"))
        // Advances 5.1 s of looper time, so any delayed autosave that was still pending would have
        // run before the null check.
        settle(5100)
        assertNull("saving clears the temporary note, and autosave writes it no more", NoteCache.getTempNoteData())

        // a second note of the book gets a cover of its own, and the first note's cover keeps its page
        val firstCover = URL(saved.imageUrl!!).readBytes()
        // The '+' on the notes screen leads to the templates screen, from which a second editor is
        // opened.
        TestKit.tap(notes.find(R.id.ivPopImg))
        val second = editorFromTemplates(started(TemplatesActivity::class.java))
        second.stickerManger.addText("下雨了", second.currentAttributesText)
        settle(50)
        TestKit.tap(second.find(R.id.tvComplete))
        thumbnailTaken(second)
        ShadowDialog.getLatestDialog().find<EditText>(R.id.etBookTitleName).setText("下雨")
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvSubmitSave))
        TestKit.waitUntil("the second note saved") { second.isFinishing }
        // Maps each title to its cover URL; this relies on the two titles differing.
        val covers = api { getBooksBotesList(bookId, 1, 30) }.associate { it.title to it.imageUrl!! }
        assertNotEquals(covers["春游"], covers["下雨"])
        assertArrayEquals(firstCover, URL(covers["春游"]!!).readBytes())
        assertFalse(firstCover.contentEquals(URL(covers["下雨"]!!).readBytes()))
    }

    @Test
    fun job31_editNote_keepsItsTitleAndBook_editsInPlace() {
        signedIn()
        // Creates the book and one note directly through the API, using the first available cover,
        // so the editor is reached from an existing note.
        val book = api { getCreateBooks("日记", false, api { getBookCoverList() }[0].imageUrl!!) }
        api { createBooksOrNotes(book.id!!, "旧题", "2025-01-02", "clear", "{\"pages\":1.0}") }
        val notes = openBook("日记")
        TestKit.waitUntil("the note") { notesOf(notes).size == 1 }
        // Tapping the first row opens that note in NoteActivity, which starts non-editable.
        TestKit.tap(item(notes.find(R.id.mRecyclerView), 0))
        val editor = started(NoteActivity::class.java)
        TestKit.waitUntil("the note read-only") { editor.viewModel.isEditable.value == false }
        // The edit icon is tapped before `write` adds the texts.
        TestKit.tap(editor.find(R.id.ivEditImg))
        write(editor)

        TestKit.tap(editor.find(R.id.tvComplete))
        thumbnailTaken(editor)
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.find<EditText>(R.id.etBookTitleName)
        // For an existing note, the save dialog is pre-filled with its stored title.
        assertEquals("旧题", title.text.toString())
        title.setText("新题")
        TestKit.tap(dialog.find(R.id.tvSubmitSave))

        TestKit.waitUntil("the edit saved") { editor.isFinishing }
        TestKit.waitUntil("the book's list shows it") { notesOf(notes).map { it.title } == listOf("新题") }
        val saved = api { getBooksBotesList(book.id!!, 1, 30) }.single()
        // The date given at creation survives the edit, and the body now holds the added text.
        assertEquals("2025-01-02", saved.date)
        assertTrue(saved.body!!.contains("今天去春游"))
    }

    @Test
    fun job32_saveTemplate_listedUnderMine_editedTemplateSavedInPlace() {
        // Templates are reached from the main screen's '+' menu, not from a book.
        val main = signedIn()
        TestKit.tap(main.find(R.id.ivPopImg))
        TestKit.tap(main.find(R.id.llMakeAccount))
        val editor = editorFromTemplates(started(TemplatesActivity::class.java))
        write(editor)
        TestKit.tap(editor.find(R.id.ivSaveTemplate))
        nameTemplate("我的格子")
        TestKit.waitUntil("the template saved") { toast() == "保存成功" }
        // After the success toast, the editor is expected to finish within 900 ms of looper time.
        settle(900)
        assertTrue(editor.isFinishing)

        TestKit.tap(main.find(R.id.ivPopImg))
        TestKit.tap(main.find(R.id.llMakeAccount))
        val templates = started(TemplatesActivity::class.java)
        TestKit.waitUntil("the tabs") { TestKit.visibleTexts(templates.binding.mTypeRecyclerView).isNotEmpty() }
        // Tab labels are read from the visible views; the first tab is checked, and it must list
        // exactly the one saved template.
        assertEquals("我的", TestKit.visibleTexts(templates.binding.mTypeRecyclerView)[0])
        TestKit.waitUntil("my template") { templates.mTemplateListAdapter?.data?.map { it.name } == listOf("我的格子") }
        // The template's preview image was uploaded and is served by TestServer.
        assertEquals(200, status(templates.mTemplateListAdapter!!.data[0].imageUrl!!))

        // Lets the grid lay out, so the first cell's holder and its edit icon exist.
        settle(50)
        val cell = templates.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        TestKit.tap(cell.find(R.id.ivEdit))
        val edit = started(NoteActivity::class.java)
        TestKit.waitUntil("the template in the editor") { edit.stickerManger.stickers.any { it.type == StickerType.text.type } }
        // When a template is being edited, the complete button carries a different label, and
        // tapping it opens the naming dialog.
        assertEquals("保存模版", edit.find<TextView>(R.id.tvComplete).text.toString())
        TestKit.tap(edit.find(R.id.tvComplete))
        // Clears the earlier success toast, so that the wait below only passes on a new one.
        ShadowToast.reset()
        nameTemplate("改过的格子")
        TestKit.waitUntil("the edit saved") { toast() == "保存成功" }
        // The category id comes from a first call and is fed to a second call; the assertion shows
        // that editing replaced the template rather than adding one.
        val mine = api { getMyTemplateList(api { getMyTemplateCategory() }.id!!) }
        assertEquals("the edited template replaces the old one", listOf("改过的格子"), mine.map { it.name })
    }

    @Test
    fun job33_leaveEditor_discardOrSaveDraft() {
        val main = signedIn()
        TestKit.tap(main.find(R.id.ivPopImg))
        TestKit.tap(main.find(R.id.llMakeAccount))
        val drop = editorFromTemplates(started(TemplatesActivity::class.java))
        write(drop)
        // After 5.1 s of looper time the temporary note must exist; this shows that discarding is
        // what clears it.
        settle(5100)
        assertTrue(NoteCache.getTempNoteData() != null)
        TestKit.tap(drop.find(R.id.ivBackImg))
        // Choosing the cancel button of the leave dialog finishes the editor without writing a
        // draft.
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvCancle))
        assertTrue(drop.isFinishing)
        assertTrue("discarding saves no draft", SaveDraftCache.records().isEmpty())
        assertNull("discarding clears the temporary note", NoteCache.getTempNoteData())

        TestKit.tap(main.find(R.id.ivPopImg))
        TestKit.tap(main.find(R.id.llMakeAccount))
        val keep = editorFromTemplates(started(TemplatesActivity::class.java))
        write(keep)
        settle(5100)
        TestKit.tap(keep.find(R.id.ivBackImg))
        // The dialog's close icon only dismisses it; the editor stays open, so the back button can
        // be tapped again.
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.ivDel))
        assertFalse("the close icon stays in the editor", keep.isFinishing)
        TestKit.tap(keep.find(R.id.ivBackImg))
        // The OK button saves a draft holding the page data and an uploaded image, and also clears
        // the temporary note.
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvOk))
        TestKit.waitUntil("the draft saved") { keep.isFinishing }
        val draft = SaveDraftCache.records().single()
        assertTrue(draft.data.contains("今天去春游"))
        assertEquals(200, status(draft.imageUrl!!))
        assertNull(NoteCache.getTempNoteData())
    }

    @Test
    fun job6_34_tempNote_autoSaved_offeredAtNextStart_continuedOrDropped() {
        val (bookId, _, editor) = noteInNewBook("日记")
        // Nothing is stored until the autosave delay has elapsed.
        assertNull(NoteCache.getTempNoteData())
        settle(5100)
        assertTrue(NoteCache.getTempNoteData()!!.jsonData!!.contains("今天去春游"))

        // A new main screen finds the temporary note and offers it in a dialog.
        TestKit.launchMain()
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvConfirm))
        val restored = started(NoteActivity::class.java)
        assertTrue(restored.intent.getBooleanExtra("isTemp", false))
        // The restored editor receives the temporary flag and the original book id as intent
        // extras.
        assertEquals("the note stays in its book", bookId, restored.intent.getIntExtra("bookId", 0))
        TestKit.waitUntil("the note restored") { restored.stickerManger.stickers.any { it.value == "今天去春游" } }

        // A second launch offers the same note again; declining deletes it.
        TestKit.launchMain()
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvCancel))
        assertNull("declining drops the temporary note", NoteCache.getTempNoteData())
        TestKit.launchMain()
        // After declining, a third launch must not show the offer; this passes if the latest
        // dialog lacks the confirm button or is not showing.
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View?>(R.id.tvConfirm) != null &&
            ShadowDialog.getLatestDialog().isShowing)
    }

    // ---- helpers ----

    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    /**
     * The `!!` makes a missing view fail at the lookup, not at a later use.
     */
    private fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * A random suffix gives every call a user name of its own, so books, notes and templates never
     * carry over between tests.
     */
    private fun signedIn() = TestKit.launchMain().get().also { TestKit.login("save-" + UUID.randomUUID()) }

    /**
     * Blocks the test thread on one ApiService call and returns its `data` field.
     */
    private fun <T> api(call: suspend ApiService.() -> BaseResp<T>): T = runBlocking { ApiClient.apiService.call().data }

    /** A new user's new book [title] (its id), its notes screen, and the editor its '+' opens, written in. */
    private fun noteInNewBook(title: String): Triple<Int, NotesActivity, NoteActivity> {
        // Signs in a new user first, so the created book is that user's only book.
        signedIn()
        val book = api { getCreateBooks(title, false, api { getBookCoverList() }[0].imageUrl!!) }
        val notes = openBook(title)
        TestKit.tap(notes.find(R.id.ivPopImg))
        val editor = editorFromTemplates(started(TemplatesActivity::class.java))
        write(editor)
        return Triple(book.id!!, notes, editor)
    }

    /** The signed-in user's book [title] opened from a new main screen's shelf. */
    private fun openBook(title: String): NotesActivity {
        // Each call opens a new main screen, so the shelf is freshly loaded.
        val main = TestKit.launchMain().get()
        // Waits until the shelf fragment has a view, because `requireView` throws before that.
        TestKit.waitUntil("the shelf") { main.supportFragmentManager.fragments.any { it is HandAccountFragment && it.view != null } }
        val rv = main.supportFragmentManager.fragments.first { it is HandAccountFragment }.requireView()
            .find<RecyclerView>(R.id.mRecyclerView)
        // Re-reads the adapter on each call, since the adapter and its data may only appear after
        // loading.
        fun books() = (rv.adapter as HandAccountAdapter?)?.data.orEmpty()
        TestKit.waitUntil("the book") { books().any { it.title == title } }
        // Taps the first book with a matching title; a duplicate title would pick the earlier one.
        TestKit.tap(item(rv, books().indexOfFirst { it.title == title }))
        return started(NotesActivity::class.java)
    }

    /**
     * Returns the data list of the current adapter as it stands at the time of the call.
     */
    private fun notesOf(notes: NotesActivity): List<Note> =
        (notes.find<RecyclerView>(R.id.mRecyclerView).adapter as MyHandAccountListAdapter).data

    /** The first template of the templates screen, opened in the editor. */
    private fun editorFromTemplates(templates: TemplatesActivity): NoteActivity {
        // The first cell exists only once the template list has loaded and laid out.
        TestKit.waitUntil("templates") { templates.binding.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        TestKit.tap(templates.binding.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val editor = started(NoteActivity::class.java)
        // Returns only after the view model reports the page editable, so callers can add stickers
        // straight away.
        TestKit.waitUntil("the editor") { editor.viewModel.isEditable.value == true }
        return editor
    }

    /** Edits a person makes: two texts on the page (the first gives the undo history its base). */
    private fun write(editor: NoteActivity) {
        // Both texts use the editor's current text attributes.
        editor.stickerManger.addText("今天", editor.currentAttributesText)
        editor.stickerManger.addText("今天去春游", editor.currentAttributesText)
        // Lets posted UI work from `addText` run.
        settle(50)
    }

    /** The page's thumbnail, which the complete button uploads while the save dialog is open. */
    private fun thumbnailTaken(editor: NoteActivity) =
        TestKit.waitUntil("the thumbnail") { editor.stickerManger.data.noteShearImg.orEmpty().contains("http") }

    /**
     * Works on whichever dialog was shown last, so it must follow the tap that opened the naming
     * dialog.
     */
    private fun nameTemplate(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.find<EditText>(R.id.editName).setText(name)
        TestKit.tap(dialog.find(R.id.tvOk))
    }

    /** Turns a wheel of the date picker to [value] as a finger would. */
    private fun turn(wheel: NumberPicker, value: Int) {
        // `setValue` does not notify the value-change listener; the private
        // `setValueInternal(value, true)` does, and that notification is how the picker reports
        // the new date.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, value, true)
    }

    /**
     * Scrolls first and then settles 50 ms, so the holder at `pos` is bound; if it still is not,
     * `!!` throws.
     */
    private fun item(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        settle(50)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Consumes started intents in order and skips non-matching ones, which are lost for later
     * calls; it throws once the queue is empty. A match is built and taken through create, start,
     * resume and visible.
     */
    private fun <A : Activity> started(cls: Class<A>): A {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent: Intent = app.nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().get()
        }
    }

    /**
     * Runs every main-looper task due within `ms` of virtual time.
     */
    private fun settle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The app's toasts use a custom view; this returns null when there is no toast or it lacks the
     * content view.
     */
    private fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView?>(R.id.tvToastContent)?.text?.toString()

    /** The HTTP status of a file the app put in the stand-in store. */
    private fun status(url: String): Int = (URL(url).openConnection() as HttpURLConnection).run {
        // Reading `responseCode` performs the request; `disconnect` runs even if that throws.
        try { responseCode } finally { disconnect() }
    }
}
