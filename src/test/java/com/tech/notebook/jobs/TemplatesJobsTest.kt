/*
 * Robolectric tests that drive the templates screen the way a user would. Each test signs in on a
 * fresh main screen, opens TemplatesActivity from the shelf's '+' menu, and waits for its tabs and
 * grid to load, because they arrive asynchronously. It then taps rows and follows the intents the
 * screen started into NoteActivity or VipCenterActivity. State that outlives one screen lives in
 * TestServer (catalogue, per-user VIP, ad switch), UserCache, AdCache, SaveDraftCache and
 * RemoteConfigManager, so setUp must start the server before any helper runs.
 */
package com.tech.notebook.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.ADSuyiBaseAd
import com.google.gson.Gson
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestServer
import com.tech.notebook.api.ApiClient
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ItemDraftBinding
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.feature.main.home.TemplatesActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.RemoteConfigManager
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerTemplateDatas
import com.tech.notebook.views.sticker.StickerType
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Jobs 18 to 21 of shared/maps/JOBS.md: templates, the editor's template picker, my templates, drafts. The editor
 * decodes its pictures through Fresco, which needs the native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesJobsTest {

    /**
     * These are getters, so they are evaluated on each access: the base url is read after setUp
     * has run TestServer.start(), not when the test instance is built.
     */
    private val server get() = TestServer.server
    private val url1 get() = server.baseUrl() + "/catalog/templates/template1.png"
    /**
     * As the VIP tests assert, url2 is the background that row 1 of the 简约 catalogue (晴天) opens in
     * the editor.
     */
    private val url2 get() = server.baseUrl() + "/catalog/templates/template2.png"

    @Before
    fun setUp() {
        TestServer.start()
    }

    /** The next activity [from] started of class [cls] (others are skipped). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        // Each nextStartedActivity call pops one intent, so intents of other classes are consumed
        // here and a later call cannot find them; an empty queue ends the loop with an
        // AssertionError.
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** The shelf of a signed-in user. */
    private fun mainOf(code: String): MainTabActivity {
        val main = TestKit.launchMain().get()
        // The same code string is later passed to server.setVip, so it identifies this test's user
        // on the server and keeps one test's state from reaching another.
        TestKit.login(code)
        return main
    }

    /** '+' → 创建账本 on the shelf; the templates screen once its tabs are in. */
    private fun openTemplates(main: MainTabActivity): TemplatesActivity {
        TestKit.tap(main.findViewById<View>(R.id.ivPopImg)!!)
        TestKit.tap(main.findViewById<View>(R.id.llMakeAccount)!!)
        return showTemplates(started(main, TemplatesActivity::class.java))
    }

    private fun showTemplates(intent: Intent): TemplatesActivity {
        // setup() runs the activity through create, start and resume, but the tabs come in later,
        // so the wait below is needed before anyone reads them.
        val screen = Robolectric.buildActivity(TemplatesActivity::class.java, intent).setup().get()
        TestKit.waitUntil("template tabs") { tabs(screen).isNotEmpty() }
        return screen
    }

    /**
     * tapTab uses a tab's index in this list as its adapter position, which holds only while each
     * tab row shows exactly one text.
     */
    private fun tabs(screen: TemplatesActivity) = TestKit.visibleTexts(screen.binding.mTypeRecyclerView)

    /** The row at [position] of [rv], once laid out. */
    private fun row(rv: RecyclerView, position: Int): View {
        TestKit.waitUntil("row $position") {
            // Idling the main looper lets posted layout passes and adapter updates run; a view
            // holder exists only for a bound row, so the wait ends once the row is really on
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rv.findViewHolderForAdapterPosition(position) != null
        }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits until the grid holds the templates named [names]; returns the grid. */
    private fun grid(screen: TemplatesActivity, vararg names: String): RecyclerView {
        TestKit.waitUntil("templates ${names.toList()}") {
            // The adapter identity check keeps a grid that is still showing another adapter, such
            // as the drafts list, from passing. Names are compared as an ordered list, so extra or
            // reordered templates fail.
            screen.binding.mRecyclerView.adapter == screen.mTemplateListAdapter &&
                screen.mTemplateListAdapter?.data?.map { it.name } == names.toList()
        }
        return screen.binding.mRecyclerView
    }

    private fun tapTab(screen: TemplatesActivity, name: String) =
        TestKit.tap(row(screen.binding.mTypeRecyclerView, tabs(screen).indexOf(name)))

    /** The editor started with [intent], once its page is loaded. */
    private fun editor(intent: Intent): NoteActivity {
        val note = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()
        // Non-null means the view model has finished loading; its value can be true or false,
        // which is why browseTemplatesAndApplyOne asserts true separately.
        TestKit.waitUntil("editor") { note.viewModel.isEditable.value != null }
        return note
    }

    /** A template of the signed-in user, saved through the app's api as the editor's save does. */
    private fun saveMyTemplate(name: String, body: String, image: String) = runBlocking {
        // The api response is returned so callers can read the saved template's id from data.
        ApiClient.apiService.saveTemplate(name, body, image)
    }

    @Test
    fun browseTemplatesAndApplyOne() {
        val screen = openTemplates(mainOf("tpl-browse"))
        // no own templates and no drafts: only the server's categories, the first one open
        assertEquals(listOf("简约", "手账"), tabs(screen))
        val grid = grid(screen, "横线", "晴天")
        assertFalse("edit control on a catalogue template", row(grid, 0).findViewById<View>(R.id.ivEdit)!!.isShown)

        tapTab(screen, "手账")
        // grid() waits until the 手账 templates have replaced the 简约 ones before tapping row 0.
        TestKit.tap(row(grid(screen, "花边", "星光"), 0))
        val intent = started(screen, NoteActivity::class.java)
        // This is read after the tap; the extras must carry the image url and body of 手账's first
        // template.
        val chosen = screen.mTemplateListAdapter!!.data[0]
        assertEquals(chosen.imageUrl, intent.getStringExtra("background"))
        assertEquals(chosen.body, intent.getStringExtra("body"))
        assertTrue(screen.isFinishing)
        assertEquals(true, editor(intent).viewModel.isEditable.value)
    }

    @Test
    fun vipTemplateStaysBehindTheGates() {
        val code = "tpl-vip"
        // The ad switch lives on the shared server and in RemoteConfigManager's cached config. The
        // finally block turns it off, refetches, and waits, so later tests do not see ads on.
        server.setEnableAd(true)
        try {
            val main = mainOf(code)
            TestKit.waitUntil("ad switch") { RemoteConfigManager.getEnableAd() }
            val screen = openTemplates(main)
            // A lambda finds the row again on each use, because the unlock rebinds the grid and an
            // old view would show stale badges.
            val vipRow = { row(grid(screen, "横线", "晴天"), 1) }
            assertTrue(vipRow().findViewById<View>(R.id.tvVipView)!!.isShown)

            // the 喵喵手帐 build never offers the ad: straight to the VIP centre
            screen.applicationInfo.nonLocalizedLabel = "喵喵手帐"
            TestKit.tap(vipRow())
            started(screen, VipCenterActivity::class.java)
            // The label is reset so the next tap takes the ad-offering branch.
            screen.applicationInfo.nonLocalizedLabel = null

            // this build offers an ad; a watched ad unlocks the category, and the template then opens
            TestKit.tap(vipRow())
            // A null here means the tap started no activity and showed the offer dialog instead.
            assertNull(shadowOf(screen).nextStartedActivity)
            val offer = ShadowDialog.getLatestDialog()
            assertTrue(TestKit.visibleTexts(offer.window!!.decorView).contains("背景生产中"))
            ADSuyiBaseAd.setFillNextLoad(true)
            TestKit.tap(offer.findViewById<View>(R.id.ivOpenAd)!!)
            val ad = ShadowDialog.getLatestDialog()
            // Advancing the main clock by six seconds lets the ad's delayed callbacks run;
            // dismissing the ad dialog and idling again then runs its close handling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            ad.dismiss()
            ShadowLooper.idleMainLooper()
            // The unlock is keyed by category name 简约, which is why the same row now opens without
            // the VIP badge.
            assertTrue(AdCache.isTemplateADVip("简约"))
            assertFalse(vipRow().findViewById<View>(R.id.tvVipView)!!.isShown)
            TestKit.tap(vipRow())
            assertEquals(url2, started(screen, NoteActivity::class.java).getStringExtra("background"))
        } finally {
            server.setEnableAd(false)
            RemoteConfigManager.fetch()
            TestKit.waitUntil("ads off again") { !RemoteConfigManager.getEnableAd() }
        }
    }

    @Test
    fun vipTemplateOpensForVipOnly() {
        val code = "tpl-vip2"
        val main = mainOf(code)
        val screen = openTemplates(main)
        TestKit.tap(row(grid(screen, "横线", "晴天"), 1))
        // ads off: a non-VIP is sent to the VIP centre
        started(screen, VipCenterActivity::class.java)
        // The gate leaves the templates screen open, unlike a successful pick, which finishes it.
        assertFalse(screen.isFinishing)

        server.setVip(code, 30)
        // Posting getUserMsg makes the app reload the user; tapping again before UserCache reports
        // month VIP would hit the gate a second time.
        EventBus.getDefault().post(EventBusModel("getUserMsg"))
        TestKit.waitUntil("VIP") { UserCache.isMonthVip() }
        TestKit.tap(row(grid(screen, "横线", "晴天"), 1))
        assertEquals(url2, started(screen, NoteActivity::class.java).getStringExtra("background"))
    }

    @Test
    fun editorPicksBackgroundOrBodyFromTemplates() {
        val main = mainOf("tpl-picker")
        saveMyTemplate("纯背景", "", url1)
        // The first template has an empty body and the second a body whose currentFlattenBG is
        // url2, so pick() exercises both result paths.
        saveMyTemplate("带内容", Gson().toJson(StickerTemplateDatas(currentFlattenBG = url2)), url2)

        val home = openTemplates(main)
        // Own templates add a 我的 tab first, listed with the later save first.
        grid(home, "带内容", "纯背景")  // the first tab's list, in before another tab is chosen
        tapTab(home, "简约")
        TestKit.tap(row(grid(home, "横线", "晴天"), 0))
        val note = editor(started(home, NoteActivity::class.java))

        // in the editor: 背景 → 更多 opens the templates as a picker; a background-only template comes back as
        // the result, a template with a body goes to the note by event
        fun pick(name: String): String {
            TestKit.tap(note.binding.rlBackgroundAdd)
            TestKit.tap(note.binding.llStickModel)
            // Popping the for-result request and passing the picker's result to receiveResult
            // hands the answer back to the editor, as the system would after the picker finishes.
            val request = shadowOf(note).nextStartedActivityForResult
            assertEquals(TemplatesActivity::class.java.name, request.intent.component?.className)
            val picker = showTemplates(request.intent)
            val grid = grid(picker, "带内容", "纯背景")
            TestKit.tap(row(grid, picker.mTemplateListAdapter!!.data.indexOfFirst { it.name == name }))
            assertTrue(picker.isFinishing)
            val result = shadowOf(picker)
            shadowOf(note).receiveResult(request.intent, result.resultCode, result.resultIntent)
            // The contract turns the result into a string: url1 for the background-only template
            // and "" for the one with a body.
            return TemplatesActivity.TemplateContract().parseResult(result.resultCode, result.resultIntent)
        }
        assertEquals(url1, pick("纯背景"))
        TestKit.waitUntil("the picked background") {
            note.stickerManger.stickers.any { it.type == StickerType.background.type && it.value == url1 }
        }
        assertEquals("", pick("带内容"))
        TestKit.waitUntil("template body in the note") { note.stickerManger.data.currentFlattenBG == url2 }
    }

    @Test
    fun myTemplatesEditAndDelete() {
        val main = mainOf("tpl-mine")
        saveMyTemplate("周记", "", url1)
        val kept = saveMyTemplate("早安", "", url2).data!!

        var screen = openTemplates(main)
        // Owning templates puts 我的 in front of the server's categories.
        assertEquals(listOf("我的", "简约", "手账"), tabs(screen))
        var grid = grid(screen, "早安", "周记")
        // Own templates show 删除 and 编辑 next to the name; catalogue rows hide the edit control.
        assertEquals(listOf("早安", "删除", "编辑"), TestKit.visibleTexts(row(grid, 0).findViewById<View>(R.id.templateLayout)!!))

        TestKit.tap(row(grid, 0).findViewById<View>(R.id.ivEdit)!!)
        val edit = started(screen, NoteActivity::class.java)
        assertEquals(kept.id!!, edit.getParcelableExtra<TemplateList>("selectedTemplate")!!.id)
        assertTrue(edit.getBooleanExtra("isEditTemplate", false))
        assertTrue(screen.isFinishing)
        editor(edit)

        // delete asks first, then the list drops the template; the last one takes the 我的 tab with it
        screen = openTemplates(main)
        grid = grid(screen, "早安", "周记")
        // Row 1 is 周记; grid(screen, "早安") waits for the list to drop it before the last template
        // is deleted.
        TestKit.tap(row(grid, 1).findViewById<View>(R.id.deleteView)!!)
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk)!!)
        grid(screen, "早安")
        TestKit.tap(row(grid, 0).findViewById<View>(R.id.deleteView)!!)
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk)!!)
        // With no own templates left, the tab list falls back to the server's categories and the
        // grid shows 简约.
        TestKit.waitUntil("no 我的 tab") { tabs(screen) == listOf("简约", "手账") }
        grid(screen, "横线", "晴天")
    }

    @Test
    fun draftsListOpenAndDelete() {
        // a draft as the editor stores it (page JSON, screenshot url)
        SaveDraftCache.save(null, Gson().toJson(StickerDatas()), null, null, null, url1)
        // single() throws unless the cache holds exactly this one draft.
        val draft = SaveDraftCache.records().single()
        val main = mainOf("tpl-drafts")

        var screen = openTemplates(main)
        assertEquals(listOf("草稿箱", "简约", "手账"), tabs(screen))
        val rv = screen.binding.mRecyclerView
        var item = row(rv, 0)
        // The draft's title is its updatedAt date, formatted yyyy-MM-dd.
        assertEquals(DateTime(draft.updatedAt).toString("yyyy-MM-dd"), item.findViewById<TextView>(R.id.itemDraftTvName)!!.text)
        // the preview: the draft's screenshot in place of the layout's placeholder
        val preview = item.findViewById<ImageView>(R.id.itemDraftImage)!!
        // The placeholder width comes from a freshly inflated item. A missing drawable also counts
        // as the placeholder, so the wait ends only once the screenshot has been decoded into the
        // preview.
        val placeholder = ItemDraftBinding.inflate(screen.layoutInflater).itemDraftImage.drawable.intrinsicWidth
        TestKit.waitUntil("draft preview") { (preview.drawable?.intrinsicWidth ?: placeholder) != placeholder }
        TestKit.tap(item.findViewById<View>(R.id.flDraft)!!)
        val open = started(screen, NoteActivity::class.java)
        // The draft is passed as a parcel and matched by uuid.
        assertEquals(draft.uuid, open.getParcelableExtra<StickerDraft>("draft")!!.uuid)
        assertTrue(screen.isFinishing)
        editor(open)

        screen = openTemplates(main)
        item = row(screen.binding.mRecyclerView, 0)
        TestKit.tap(item.findViewById<View>(R.id.itemDraftDelLayout)!!)
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk)!!)
        // This runs right after tapping OK with no wait, so the cache entry must already be gone
        // by the time the tap returns.
        assertTrue(SaveDraftCache.records().isEmpty())
        // Removing the only draft also removes the 草稿箱 tab.
        TestKit.waitUntil("no 草稿箱 tab") { tabs(screen) == listOf("简约", "手账") }
        grid(screen, "横线", "晴天")
    }
}
