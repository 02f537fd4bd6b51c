/*
 * Drives the bookshelf in MainTabActivity's HandAccountFragment and the book, PIN and note screens
 * it opens, under Robolectric against TestServer. Test data is created straight through
 * ApiClient.apiService with api, which unwraps each response's data. signedIn gives every test a
 * fresh user through a random code. Lists are checked through their adapters' data (books,
 * notesOf), and item views through item, which scrolls and idles the looper. Started screens are
 * taken from the application's queue of started activities by nextStarted and built by started.
 * PIN dialogs are typed by pin, and toasts are read after a zero-length idle.
 */
package com.tech.notebook.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.adapter.HandAccountAdapter
import com.tech.notebook.adapter.MyHandAccountListAdapter
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiService
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.frament.HandAccountFragment
import com.tech.notebook.feature.main.home.BookCoverListActivity
import com.tech.notebook.feature.main.home.NewBookEditActivity
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.NotesActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.model.Book
import com.tech.notebook.model.Note
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

/**
 * Jobs 10 to 17 of shared/maps/JOBS.md: the bookshelf of the hand-account tab, creating, editing and deleting
 * books, the lock PIN, private books, a book's notes and deleting a note, each from MainTabActivity on the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class BooksJobsTest {

    @Before
    fun setUp() {
        // Each test starts from TestServer.start; users differ per test through newCode.
        TestServer.start()
    }

    // ---- jobs ----

    @Test
    fun job1_shelf_guestSeesSample_userSeesBooksAndAddTile_guestActionsAskLogin() {
        // A guest's shelf has two items: the sample public book first, then one more item.
        val guest = TestKit.launchMain().get()
        val guestShelf = shelf(guest)
        TestKit.waitUntil("guest shelf") { books(guestShelf).size == 2 }
        assertTrue(TestKit.visibleTexts(item(guestShelf, 0)).contains("我的公开手帐本"))
        // Both the item tap and its settings icon open the login dialog instead of a screen, so
        // nothing is started.
        TestKit.tap(item(guestShelf, 0))
        assertTrue("a guest's item click asks to log in", loginAsked())
        ShadowDialog.getLatestDialog().dismiss()
        TestKit.tap(item(guestShelf, 0).find(R.id.ivSetImg))
        assertTrue("a guest's settings icon asks to log in", loginAsked())
        assertNull(shadowOf(guest).nextStartedActivity)

        TestKit.login(newCode())
        // The book is created through the API before a new main screen is launched, so that
        // screen's shelf loads it.
        api { getCreateBooks("旅行", false, covers()[0].imageUrl!!) }
        val main = TestKit.launchMain().get()
        val rv = shelf(main)
        // The shelf lists the user's book and then an item whose title is null, the add tile.
        TestKit.waitUntil("the user's books") { books(rv).map { it.title } == listOf("旅行", null) }
        assertTrue(TestKit.visibleTexts(item(rv, 0)).contains("旅行"))
        // The add tile hides its settings button.
        assertEquals("the last item is the add tile", View.GONE, item(rv, 1).find<View>(R.id.ivItembutton).visibility)
        // The header count shows one book.
        assertEquals("1", main.find<TextView>(R.id.tvHeandAccountNum).text.toString())
    }

    @Test
    fun job2_createBook_nameAndCoverFromMoreCovers_shelfShowsIt() {
        val rv = shelf(signedIn())
        TestKit.waitUntil("empty shelf") { books(rv).size == 2 }
        // On an empty shelf the add tile sits at position 1 and opens the editor for a new book.
        TestKit.tap(item(rv, 1))
        val edit = started(NewBookEditActivity::class.java)
        assertEquals("no delete on a new book", View.GONE, edit.find<View>(R.id.tvDelView).visibility)
        waitForCovers(edit)
        edit.find<EditText>(R.id.etBookName).setText("旅行手帐")

        TestKit.tap(edit.find(R.id.llCoverMore))
        val more = started(BookCoverListActivity::class.java)
        val name = more.find<TextView>(R.id.tvBookCoverName)
        // The cover pager starts on its first page; ivRight moves to the second, which submit
        // picks.
        TestKit.waitUntil("cover pages") { name.text.toString() == "粉色" }
        TestKit.tap(more.find(R.id.ivRight))
        assertEquals("蓝色", name.text.toString())
        TestKit.tap(more.find(R.id.tvSubmit))
        assertTrue(more.isFinishing)

        TestKit.tap(edit.find(R.id.tvSave))
        TestKit.waitUntil("the new book on the shelf") { books(rv).any { it.title == "旅行手帐" } }
        val made = books(rv).first { it.title == "旅行手帐" }
        // The chosen page is the second entry of the cover list, so its image URL becomes the
        // book's cover.
        assertEquals(covers()[1].imageUrl, made.coverUrl)
        assertFalse(made.private)
        // The editor finishes only after a delay, so the looper is advanced 300 ms first.
        settle(300)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun job3_editBook_fromSettingsIcon_newNameAndCoverOnShelf() {
        signedIn()
        api { getCreateBooks("旧名", false, covers()[0].imageUrl!!) }
        val rv = shelf(TestKit.launchMain().get())
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "旧名" } }
        TestKit.tap(item(rv, 0).find(R.id.ivSetImg))
        val intent = nextStarted(NewBookEditActivity::class.java)
        // The settings icon passes isOnlyOne as true when the user has a single book.
        assertTrue(intent.getBooleanExtra("isOnlyOne", false))
        val edit = Robolectric.buildActivity(NewBookEditActivity::class.java, intent).setup().get()
        val name = edit.find<EditText>(R.id.etBookName)
        assertEquals("旧名", name.text.toString())
        assertEquals(View.VISIBLE, edit.find<View>(R.id.tvDelView).visibility)
        val coverList = waitForCovers(edit)

        name.setText("新名")
        // The third cover in the editor's list replaces the cover; the shelf must show
        // covers()[2].
        TestKit.tap(item(coverList, 2))
        TestKit.tap(edit.find(R.id.tvSave))
        TestKit.waitUntil("the edited book on the shelf") { books(rv).any { it.title == "新名" } }
        assertEquals(covers()[2].imageUrl, books(rv)[0].coverUrl)
        // Exactly one item with a nonzero id must remain, so the edit did not add a second book.
        assertEquals(1, books(rv).count { it.id != 0 })
    }

    @Test
    fun job4_deleteBook_itsDraftsUnlinked_theOnlyBookStays() {
        signedIn()
        val a = api { getCreateBooks("甲", false, covers()[0].imageUrl!!) }
        val b = api { getCreateBooks("乙", false, covers()[0].imageUrl!!) }
        // One draft is linked to each book, by id and title.
        SaveDraftCache.save(null, "{}", a.id, "甲", null, "")
        SaveDraftCache.save(null, "{}", b.id, "乙", null, "")
        val rv = shelf(TestKit.launchMain().get())
        // The newer book 乙 is listed first, then 甲, then the add tile.
        TestKit.waitUntil("shelf") { books(rv).map { it.title } == listOf("乙", "甲", null) }

        // Position 1 is 甲, the book being deleted.
        TestKit.tap(item(rv, 1).find(R.id.ivSetImg))
        val edit = started(NewBookEditActivity::class.java)
        TestKit.tap(edit.find(R.id.tvDelView))
        val dialog = ShadowDialog.getLatestDialog()
        TestKit.tap(dialog.find(R.id.tvOk))
        TestKit.waitUntil("the book leaves the shelf") { books(rv).map { it.title } == listOf("乙", null) }
        // Only b remains on the server.
        assertEquals(listOf(b.id), api { getBooksList() }.map { it.id })
        // No draft still points at a's id, while b's single draft stays.
        assertTrue(SaveDraftCache.records().none { it.bookID == a.id })
        assertEquals(1, SaveDraftCache.records().count { it.bookID == b.id })

        TestKit.tap(item(rv, 0).find(R.id.ivSetImg))
        val last = started(NewBookEditActivity::class.java)
        TestKit.tap(last.find(R.id.tvDelView))
        // With one book left, delete shows no new dialog, only a toast saying that at least one
        // book must stay.
        assertSame("no delete dialog for the only book", dialog, ShadowDialog.getLatestDialog())
        assertEquals("至少保留一个手帐", toast())
        assertEquals(listOf(b.id), api { getBooksList() }.map { it.id })
    }

    @Test
    fun job5_firstPrivateBook_asksPinTwice_setPwdStoresIt() {
        val rv = shelf(signedIn())
        TestKit.waitUntil("empty shelf") { books(rv).size == 2 }
        TestKit.tap(item(rv, 1))
        val edit = started(NewBookEditActivity::class.java)
        waitForCovers(edit)
        edit.find<EditText>(R.id.etBookName).setText("私房")

        TestKit.tap(edit.find(R.id.ivPassword))
        val create = ShadowDialog.getLatestDialog()
        // The create dialog closes when the four digits are typed, and the confirm dialog takes
        // its place.
        assertEquals("创建密码", title(create))
        pin("1357")
        val confirm = ShadowDialog.getLatestDialog()
        assertFalse(create.isShowing)
        assertEquals("再次确认密码", title(confirm))
        pin("1357")
        // The PIN is saved on the server and read back into the user message.
        TestKit.waitUntil("the PIN stored and read back") { UserCache.userMessage?.pwd == "1357" }
        assertFalse(confirm.isShowing)

        TestKit.tap(edit.find(R.id.tvSave))
        TestKit.waitUntil("the private book on the shelf") { books(rv).any { it.title == "私房" } }
        // The saved book is marked private.
        assertTrue(books(rv).first { it.title == "私房" }.private)
    }

    @Test
    fun job6_privateBook_rightPinOpens_wrongRefused_forgotChecksEmailAndResets() {
        // A user with PIN 2468, one private book and a bound e-mail.
        privateBookOfUser(email = "me@example.cn")
        val main = TestKit.launchMain().get()
        TestKit.waitUntil("the user's PIN") { UserCache.userMessage?.email == "me@example.cn" }
        val rv = shelf(main)
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "秘密" } }

        TestKit.tap(item(rv, 0))
        val input = ShadowDialog.getLatestDialog()
        assertEquals("输入密码", title(input))
        val forgot = input.find<View>(R.id.llForgetPw)
        // Two wrong PINs keep the forgot link hidden; the third shows it along with the wrong-PIN
        // toast.
        repeat(2) { pin("1111") }
        assertEquals(View.GONE, forgot.visibility)
        pin("1111")
        assertEquals("输入密码错误", toast())
        assertEquals(View.VISIBLE, forgot.visibility)
        // Wrong PINs never open the book.
        assertNull(shadowOf(main).nextStartedActivity)

        TestKit.tap(forgot)
        val retrieve = ShadowDialog.getLatestDialog()
        assertFalse(input.isShowing)
        // An address that differs from the bound one is refused, and the dialog stays.
        retrieve.find<EditText>(R.id.etEmail).setText("other@example.cn")
        TestKit.tap(retrieve.find(R.id.tvSend))
        assertEquals("与绑定邮箱不一致", toast())
        assertTrue(retrieve.isShowing)
        retrieve.find<EditText>(R.id.etEmail).setText("me@example.cn")
        TestKit.tap(retrieve.find(R.id.tvSend))
        // With the bound address, the dialog closes when resetPwd answers.
        TestKit.waitUntil("resetPwd answered") { !retrieve.isShowing }
        assertEquals("密码已发送到您的邮箱 请打开邮箱查看", toast())

        TestKit.tap(item(rv, 0))
        // The right PIN opens NotesActivity with the book passed as a parcelable.
        pin("2468")
        val notes = nextStarted(NotesActivity::class.java)
        assertEquals("秘密", notes.getParcelableExtra<Book>("book")!!.title)
    }

    @Test
    fun job7_notes_30aPage_refresh_loadMore_noteOpensEditor_addOpensTemplates() {
        signedIn()
        val book = api { getCreateBooks("日记", false, covers()[0].imageUrl!!) }
        // Notes 0 to 30 make 31 notes; a page holds 30 and the newest comes first, so page 1
        // starts with 第30篇.
        for (i in 0..30) api { createBooksOrNotes(book.id!!, "第${i}篇", "2026-12-01", "sun", null) }
        val rv = shelf(TestKit.launchMain().get())
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "日记" } }
        TestKit.tap(item(rv, 0))
        val notes = started(NotesActivity::class.java)
        val list = notes.find<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("page 1") { notesOf(list).size == 30 }
        assertEquals("第30篇", notesOf(list)[0].title)

        // Scrolling to the end triggers the next page; 1100 ms of looper time lets the load run,
        // and page 2 adds the last note 第0篇.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(1100)
        TestKit.waitUntil("page 2") { notesOf(list).size == 31 }
        assertEquals("第0篇", notesOf(list).last().title)

        api { createBooksOrNotes(book.id!!, "新的一篇", "2026-12-02", "sun", null) }
        // The listener is called directly, read by reflection; a refresh reloads page 1, which now
        // begins with the note just added.
        refreshListener(notes.find(R.id.srlayout)).onRefresh()
        settle(1100)
        TestKit.waitUntil("page 1 again") { notesOf(list).size == 30 && notesOf(list)[0].title == "新的一篇" }

        TestKit.tap(item(list, 0))
        val editor = nextStarted(NoteActivity::class.java)
        // Tapping a note opens NoteActivity with that note.
        assertEquals("新的一篇", editor.getParcelableExtra<Note>("note")!!.title)
        TestKit.tap(notes.find(R.id.ivPopImg))
        // The add button opens TemplatesActivity with the book's id; -1 would mean the extra is
        // missing.
        assertEquals(book.id, nextStarted(TemplatesActivity::class.java).getIntExtra("bookID", -1))
    }

    @Test
    fun job8_deleteNote_listDropsIt() {
        signedIn()
        val book = api { getCreateBooks("日记", false, covers()[0].imageUrl!!) }
        val first = api { createBooksOrNotes(book.id!!, "一", "2026-12-01", "sun", null) }
        val second = api { createBooksOrNotes(book.id!!, "二", "2026-12-01", "sun", null) }
        // The draft is linked to the first note.
        SaveDraftCache.save(null, "{}", book.id, "日记", first.id, "")
        val rv = shelf(TestKit.launchMain().get())
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "日记" } }
        TestKit.tap(item(rv, 0))
        val list = started(NotesActivity::class.java).find<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("notes") { notesOf(list).size == 2 }

        // The row is found by note id, because the list order is not assumed.
        TestKit.tap(item(list, notesOf(list).indexOfFirst { it.id == first.id }).find(R.id.ivDel))
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.tvOk))
        TestKit.waitUntil("the note leaves the list") { notesOf(list).map { it.id } == listOf(second.id) }
        // The server's first page of 30 holds only the second note.
        assertEquals(listOf(second.id), api { getBooksBotesList(book.id!!, 1, 30) }.map { it.id })
        // The draft stays, but its note id is reset to 0.
        assertEquals(0, SaveDraftCache.records().single().noteID)
    }

    // ---- rules ----

    @Test
    fun bookName_emptyIsRefused_longerThanEightIsCut() {
        val rv = shelf(signedIn())
        TestKit.waitUntil("empty shelf") { books(rv).size == 2 }
        TestKit.tap(item(rv, 1))
        val edit = started(NewBookEditActivity::class.java)
        waitForCovers(edit)

        // An empty name is refused with a toast, the editor stays open, and no book is created.
        TestKit.tap(edit.find(R.id.tvSave))
        assertEquals("请输入手账本名称", toast())
        settle(300)
        assertFalse(edit.isFinishing)
        assertTrue(api { getBooksList() }.isEmpty())

        val name = edit.find<EditText>(R.id.etBookName)
        // Ten characters are appended; the field keeps the first eight and a toast states the
        // 8-character limit.
        name.text.append("一二三四五六七八九十")
        assertEquals("一二三四五六七八", name.text.toString())
        assertEquals("名称最多8个字", toast())
    }

    @Test
    fun lockPin_mismatchAsksAgain_withPinSetPrivacyTogglesWithoutDialog() {
        val rv = shelf(signedIn())
        TestKit.waitUntil("empty shelf") { books(rv).size == 2 }
        TestKit.tap(item(rv, 1))
        val edit = started(NewBookEditActivity::class.java)
        TestKit.tap(edit.find(R.id.ivPassword))
        // The second PIN 4321 does not match 1234, so a new confirm dialog opens and nothing is
        // stored.
        pin("1234")
        val confirm = ShadowDialog.getLatestDialog()
        pin("4321")
        assertEquals("两次输入密码不一致", toast())
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(confirm, again)
        assertEquals("再次确认密码", title(again))
        // The server's PIN is still empty after the mismatch.
        assertEquals("", api { getMyMsg() }.pwd)
        pin("1234")
        TestKit.waitUntil("the PIN stored") { UserCache.userMessage?.pwd == "1234" }

        // Once a PIN exists the lock switches off and on again without a dialog.
        edit.finish()
        TestKit.tap(item(rv, 1))
        val next = started(NewBookEditActivity::class.java)
        waitForCovers(next)
        next.find<EditText>(R.id.etBookName).setText("锁")
        // Three taps on the lock with no dialog opening, since the newest dialog is still again;
        // the book is saved private.
        TestKit.tap(next.find(R.id.ivPassword))
        TestKit.tap(next.find(R.id.ivPassword))
        TestKit.tap(next.find(R.id.ivPassword))
        assertSame(again, ShadowDialog.getLatestDialog())
        TestKit.tap(next.find(R.id.tvSave))
        TestKit.waitUntil("the private book") { books(rv).any { it.title == "锁" } }
        assertTrue(books(rv).first { it.title == "锁" }.private)
    }

    @Test
    fun privateBookSettings_askThePinFirst() {
        privateBookOfUser(email = "")
        val main = TestKit.launchMain().get()
        TestKit.waitUntil("the user's PIN") { UserCache.userMessage?.pwd == "2468" }
        val rv = shelf(main)
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "秘密" } }
        TestKit.tap(item(rv, 0).find(R.id.ivSetImg))
        // The settings icon of a private book asks for the PIN before the editor opens.
        assertNull(shadowOf(main).nextStartedActivity)
        pin("2468")
        val edit = Robolectric.buildActivity(NewBookEditActivity::class.java, nextStarted(NewBookEditActivity::class.java)).setup().get()
        assertEquals("秘密", edit.find<EditText>(R.id.etBookName).text.toString())
    }

    @Test
    fun forgotPin_refusesBadOrUnboundEmail() {
        privateBookOfUser(email = "")
        val main = TestKit.launchMain().get()
        TestKit.waitUntil("the user's PIN") { UserCache.userMessage?.pwd == "2468" }
        val rv = shelf(main)
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "秘密" } }
        TestKit.tap(item(rv, 0))
        // Three wrong PINs reveal the forgot link.
        repeat(3) { pin("0000") }
        TestKit.tap(ShadowDialog.getLatestDialog().find(R.id.llForgetPw))
        val retrieve = ShadowDialog.getLatestDialog()
        val email = retrieve.find<EditText>(R.id.etEmail)
        email.setText("not-an-email")
        TestKit.tap(retrieve.find(R.id.tvSend))
        // A malformed address is refused first; a well-formed one is then refused because no
        // e-mail is bound, and the dialog stays open.
        assertEquals("邮箱格式错误", toast())
        email.setText("me@example.cn")
        TestKit.tap(retrieve.find(R.id.tvSend))
        assertEquals("您还未绑定邮箱", toast())
        settle(100)
        assertTrue(retrieve.isShowing)
    }

    @Test
    fun bookWithoutNotes_showsEmptyView_whoseButtonOpensTemplates() {
        signedIn()
        val book = api { getCreateBooks("空本", false, covers()[0].imageUrl!!) }
        val rv = shelf(TestKit.launchMain().get())
        TestKit.waitUntil("shelf") { books(rv).any { it.title == "空本" } }
        TestKit.tap(item(rv, 0))
        val notes = started(NotesActivity::class.java)
        val empty = notes.find<View>(R.id.llNoContent)
        TestKit.waitUntil("the empty view") { empty.visibility == View.VISIBLE }
        // With no notes, the empty view shows and the add button's parent is hidden; the empty
        // view's own button opens the templates.
        assertEquals(View.GONE, (notes.find<View>(R.id.ivPopImg).parent as View).visibility)
        TestKit.tap(notes.find(R.id.tvAddBook))
        assertEquals(book.id, nextStarted(TemplatesActivity::class.java).getIntExtra("bookID", -1))
    }

    // ---- helpers ----

    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    /**
     * A missing view fails at once with a null-pointer error.
     */
    private fun <T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * A random code gives each test its own user on the shared server.
     */
    private fun newCode() = "books-" + UUID.randomUUID()

    /** MainTabActivity of a fresh signed-in user. */
    private fun signedIn(): MainTabActivity {
        val main = TestKit.launchMain().get()
        TestKit.login(newCode())
        return main
    }

    /** A signed-in user whose PIN is 2468, with one private book "秘密"; [email] bound when not empty. */
    private fun privateBookOfUser(email: String) {
        signedIn()
        api { setPwd("2468") }
        if (email.isNotEmpty()) api { setEmail(email) }
        api { getCreateBooks("秘密", true, covers()[0].imageUrl!!) }
    }

    /**
     * Runs one ApiService call and returns its data; BaseResp here is the app's type, not
     * WeChat's.
     */
    private fun <T> api(call: suspend ApiService.() -> com.tech.notebook.api.BaseResp<T>): T =
        runBlocking { ApiClient.apiService.call().data }

    private fun covers() = api { getBookCoverList() }

    private fun shelf(main: MainTabActivity): RecyclerView {
        // Waits until the HandAccountFragment is attached and has a view before its list is read.
        TestKit.waitUntil("the shelf") { main.supportFragmentManager.fragments.any { it is HandAccountFragment && it.view != null } }
        val fragment = main.supportFragmentManager.fragments.first { it is HandAccountFragment }
        return fragment.requireView().find(R.id.mRecyclerView)
    }

    /**
     * The adapter's data is what the shelf shows, add tile included.
     */
    private fun books(rv: RecyclerView): List<Book> = (rv.adapter as HandAccountAdapter).data

    private fun notesOf(rv: RecyclerView): List<Note> = (rv.adapter as MyHandAccountListAdapter).data

    /** The laid-out view of [pos], scrolled into sight. */
    private fun item(rv: RecyclerView, pos: Int): View {
        // Scrolling and idling lay out the row, so its view holder exists when it is read.
        rv.scrollToPosition(pos)
        settle(50)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun waitForCovers(edit: Activity): RecyclerView {
        val list = edit.find<RecyclerView>(R.id.mRecyclerView)
        TestKit.waitUntil("covers") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun settle(ms: Long) {
        // Advances the main looper's clock by ms and runs every task that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun nextStarted(cls: Class<out Activity>): Intent {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent must target cls; a missing intent fails here.
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    private fun <A : Activity> started(cls: Class<A>): A = Robolectric.buildActivity(cls, nextStarted(cls)).setup().get()

    private fun loginAsked(): Boolean =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View?>(R.id.llLoginSubmit) != null } == true

    private fun title(dialog: Dialog) = dialog.find<TextView>(R.id.tvTitle).text.toString()

    /** Types [digits] on the PIN pad of the dialog showing now. */
    private fun pin(digits: String) {
        val pad = ShadowDialog.getLatestDialog()
        // Keys are listed by digit, from 0 to 9.
        val keys = listOf(R.id.ivZero, R.id.ivOne, R.id.ivTwo, R.id.ivThree, R.id.ivFour, R.id.ivFive, R.id.ivSex,
            R.id.ivSeven, R.id.ivEight, R.id.ivNine)
        // d - '0' turns the digit character into its index; for example, '7' taps keys[7].
        for (d in digits) TestKit.tap(pad.find(keys[d - '0']))
    }

    private fun toast(): String? {
        // ToastUtil shows its toast from a post on the main looper.
        settle(0)
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView?>(R.id.tvToastContent)?.text?.toString()
    }

    private fun refreshListener(layout: SwipeRefreshLayout): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
}
