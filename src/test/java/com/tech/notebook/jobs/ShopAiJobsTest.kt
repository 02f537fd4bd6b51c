package com.tech.notebook.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tech.notebook.R
import com.tech.notebook.TestKit
import com.tech.notebook.TestKit.tap
import com.tech.notebook.TestKit.waitUntil
import com.tech.notebook.TestServer
import com.mx.imgpicker.app.MXImgPickerActivity
import com.tech.notebook.adapter.HabEditStickTypeListAdapter
import com.tech.notebook.adapter.MyStickerManagerListAdapter
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.Constants
import com.tech.notebook.cache.UserCache
import com.tech.notebook.feature.main.ai.AiSplitStickerActivity
import com.tech.notebook.feature.main.ai.AiStickerDetailsActivity
import com.tech.notebook.feature.main.ai.HighQualitySettingActivity
import com.tech.notebook.feature.main.frament.AiStickerFragment
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.util.AIManager
import java.time.Duration
import com.tech.notebook.feature.MainTabActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.feature.main.shop.ShopStickerDetailActivity
import com.tech.notebook.feature.main.shop.ShopStickerFragment
import com.tech.notebook.feature.main.shop.ShopTemplateFragment
import com.tech.notebook.feature.main.shop.StickerFragmentTab
import com.tech.notebook.feature.main.shop.TemplatesFragmentTab
import com.tech.notebook.model.EventBusModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Jobs 36 to 42: the sticker shop, the template shop tab, my AI stickers, the AI cut-out and its tutorial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopAiJobsTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    private fun code(name: String) = "shopai-$name-" + System.nanoTime()

    /** The first fragment of [cls] (shown or in a pager) under [activity], searched through child managers. */
    private fun <F : Fragment> fragment(activity: FragmentActivity, cls: Class<F>, where: (F) -> Boolean = { true }): F? {
        fun search(list: List<Fragment>): F? {
            for (f in list) {
                if (cls.isInstance(f) && where(cls.cast(f)!!)) return cls.cast(f)
                if (f.isAdded) search(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return search(activity.supportFragmentManager.fragments)
    }

    /** The next activity [from] started of class [cls] (earlier ones of other classes are skipped). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** The row of [list] whose texts include [name]. */
    private fun row(list: RecyclerView, name: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        for (i in 0 until list.childCount) {
            if (name in TestKit.visibleTexts(list.getChildAt(i))) return list.getChildAt(i)
        }
        return null
    }

    /** Tab 2 of a signed-in user: the shop's sticker tab, once the pack list of the first category is in. */
    private fun openShop(code: String): Pair<MainTabActivity, ShopStickerFragment> {
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        tap(main.findViewById(R.id.tabShop)!!)
        var page: ShopStickerFragment? = null
        waitUntil("packs of 可爱") {
            page = fragment(main, ShopStickerFragment::class.java) { it.mStickerId == 11 && it.isAdded }
            page?.mStickerListAdapter?.data?.isNotEmpty() == true
        }
        return Pair(main, page!!)
    }

    /** Lets the main looper's clock run [ms] (the app's delay(..) before finish) while background work goes on. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun list(fragment: Fragment, id: Int = R.id.mContentRecyclerView) = fragment.requireView().findViewById<RecyclerView>(id)!!

    // ---- J36: shop browse ----

    @Test
    fun shopShowsCategoriesAndPacksWithLikesAndOwned() {
        val (main, page) = openShop(code("browse"))
        val tab = fragment(main, StickerFragmentTab::class.java)!!
        assertEquals(listOf("可爱", "自然"), TestKit.visibleTexts(tab.requireView().findViewById(R.id.magicIndicator)!!))
        val round = row(list(page), "小圆脸")!!
        assertTrue(TestKit.visibleTexts(round).contains("3"))
        assertEquals(View.VISIBLE, (round.findViewById<View>(R.id.ivSubmit)!!.parent as View).visibility)
        // the VIP pack shows its badge to a user without month VIP
        assertEquals(View.VISIBLE, row(list(page), "星星")!!.findViewById<View>(R.id.ivVip)!!.visibility)
        // a pack the user has taken (its name among the user's sticker categories) shows as owned
        runBlocking { ApiClient.apiService.createSticker("小圆脸", "101", "", false) }
        page.getStickerList()
        waitUntil("owned") { page.mStickerListAdapter!!.data.first { it.id == 101 }.isGain }
        assertEquals(View.GONE, (row(list(page), "小圆脸")!!.findViewById<View>(R.id.ivSubmit)!!.parent as View).visibility)
    }

    // ---- J36: like a pack ----

    @Test
    fun likingAPackShowsTheServersCount() {
        val (_, page) = openShop(code("like"))
        val before = page.mStickerListAdapter!!.data.first { it.id == 102 }.like
        tap(row(list(page), "星星")!!.findViewById(R.id.llLike)!!)
        waitUntil("liked") { page.mStickerListAdapter!!.data.first { it.id == 102 }.isLike }
        assertTrue(TestKit.visibleTexts(row(list(page), "星星")!!).contains((before!! + 1).toString()))
    }

    // ---- J37: pack detail and collect ----

    private fun openDetail(main: MainTabActivity, page: ShopStickerFragment, name: String): ShopStickerDetailActivity {
        tap(row(list(page), name)!!.findViewById(R.id.flRoot)!!)
        val detail = Robolectric.buildActivity(ShopStickerDetailActivity::class.java, started(main, ShopStickerDetailActivity::class.java)).setup().get()
        waitUntil("stickers of $name") { (detail.binding.rvStickerList.adapter?.itemCount ?: 0) > 0 }
        return detail
    }

    @Test
    fun collectingAPackFromItsDetailMakesItOwnedAndMine() {
        val (main, page) = openShop(code("collect"))
        val detail = openDetail(main, page, "小圆脸")
        assertEquals(3, detail.binding.rvStickerList.adapter!!.itemCount)
        tap(detail.binding.ivSubmit)
        waitUntil("detail closes") { settle(100); detail.isFinishing }
        waitUntil("owned in the shop") { page.mStickerListAdapter!!.data.first { it.id == 101 }.isGain }
        // the editor's sticker panel lists it among the user's categories
        NoteActivity.startWithBackground("", "", 0)
        val editor = Robolectric.buildActivity(NoteActivity::class.java, started(main, NoteActivity::class.java)).setup().get()
        waitUntil("the editor") { editor.viewModel.isEditable.value == true }
        tap(editor.binding.rlStickAdd)
        waitUntil("the sticker panel") {
            (editor.binding.mTypeRecyclerView.adapter as? HabEditStickTypeListAdapter)?.data?.any { it.name == "小圆脸" } == true
        }
    }

    @Test
    fun vipPackSendsANonVipUserToTheVipCentre() {
        val (main, page) = openShop(code("vippack"))
        val detail = openDetail(main, page, "星星")
        tap(detail.binding.ivSubmit)
        started(detail, VipCenterActivity::class.java)
        assertFalse(detail.isFinishing)
    }

    /** The codes of the EventBus messages the app posts while it is registered. */
    class Events {
        val codes = mutableListOf<String?>()

        @Subscribe
        fun on(event: EventBusModel) {
            codes += event.code
        }
    }

    @Test
    fun refusedCollectIsNotTakenForSuccess() {
        val (main, page) = openShop(code("refused"))
        val detail = openDetail(main, page, "小圆脸")
        val events = Events().also { EventBus.getDefault().register(it) }
        // the user's token is gone: the shop still lists the pack, createSticker is refused
        UserCache.currentUser = UserCache.currentUser!!.copy(accessToken = "")
        tap(detail.binding.ivSubmit)
        settle(1500)
        assertFalse(detail.isFinishing)
        // the card's own collect button takes the same answer
        tap(row(list(page), "小圆脸")!!.findViewById(R.id.ivSubmit)!!)
        settle(1500)
        assertEquals(listOf<String>(), events.codes)
    }

    // ---- J42: template shop tab ----

    /** The first page of the shop's template tab in a new main screen of the signed-in user. */
    private fun firstTemplatePage(): ShopTemplateFragment {
        val main = TestKit.launchMain().get()
        tap(main.findViewById(R.id.tabShop)!!)
        tap(main.findViewById(R.id.templateTabLayout)!!)
        val tab = fragment(main, TemplatesFragmentTab::class.java)!!
        waitUntil("template pages") { (tab.binding.vp.adapter?.count ?: 0) > 0 }
        assertEquals(4, tab.binding.vp.adapter!!.count)
        var page: ShopTemplateFragment? = null
        waitUntil("first template") {
            page = fragment(main, ShopTemplateFragment::class.java) { it.isAdded && it.view != null }
            page != null && page!!.binding.tvBookCoverName.text.isNotEmpty()
        }
        return page!!
    }

    @Test
    fun templateTabPagesTemplatesAndLikesThem() {
        TestKit.launchMain()
        TestKit.login(code("templates"))
        val shown = firstTemplatePage().binding
        val before = shown.tvLikeCount.text.toString().toInt()
        tap(shown.llLike)
        waitUntil("liked template") { shown.tvLikeCount.text.toString() == (before + 1).toString() }
        // opened again, the page knows the user's like: a tap takes it back
        val again = firstTemplatePage().binding
        tap(again.llLike)
        waitUntil("unliked template") { again.tvLikeCount.text.toString() == before.toString() }
    }

    // ---- J38: my AI stickers ----

    /** Tab 1 of a signed-in user who has an AI sticker named [name]. */
    private fun openMine(code: String, name: String): Pair<MainTabActivity, AiStickerFragment> {
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        val base = TestServer.server.baseUrl()
        runBlocking { ApiClient.apiService.createAiSticker(name, "$base/catalog/stickers/pack1_1.png,$base/catalog/stickers/pack1_2.png") }
        tap(main.findViewById(R.id.tabSticker)!!)
        val mine = fragment(main, AiStickerFragment::class.java)!!
        waitUntil("my AI sticker") { row(list(mine, R.id.rvSticker), name) != null }
        return Pair(main, mine)
    }

    @Test
    fun myAiStickersRenameDeleteAndDetails() {
        val (main, mine) = openMine(code("mine"), "小猫")
        // details
        TestKit.tap(row(list(mine, R.id.rvSticker), "小猫")!!)
        val details = Robolectric.buildActivity(AiStickerDetailsActivity::class.java, started(main, AiStickerDetailsActivity::class.java)).setup().get()
        waitUntil("details") { (details.binding.rvSticker.adapter?.itemCount ?: 0) == 2 }
        assertEquals("小猫", details.binding.tvTitleName.text.toString())
        // rename: typing stops at four characters, an empty name is refused
        tap(row(list(mine, R.id.rvSticker), "小猫")!!.findViewById(R.id.tvName)!!)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.etName)!!
        name.setText("")
        tap(dialog.findViewById(R.id.tvSave)!!)
        assertTrue(dialog.isShowing)
        "大花猫咪呀".forEach { name.text.append(it) }
        assertEquals("大花猫咪", name.text.toString())
        tap(dialog.findViewById(R.id.tvSave)!!)
        waitUntil("renamed") { row(list(mine, R.id.rvSticker), "大花猫咪") != null }
        assertFalse(dialog.isShowing)
        // delete
        tap(row(list(mine, R.id.rvSticker), "大花猫咪")!!.findViewById(R.id.ivDel)!!)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk)!!)
        waitUntil("deleted") { mine.binding.aiEmptyLayout.visibility == View.VISIBLE }
        assertEquals(0, mine.binding.rvSticker.adapter!!.itemCount)
    }

    // ---- J39, J40: the AI cut-out ----

    /** A picture with a plain white border and two coloured blobs. */
    private fun picture(): Bitmap {
        val bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawRect(30f, 40f, 120f, 150f, Paint().apply { color = Color.RED })
        canvas.drawCircle(210f, 120f, 50f, Paint().apply { color = Color.BLUE })
        return bitmap
    }

    /** The split screen once the pieces are cut out. */
    private fun awaitPieces(split: AiSplitStickerActivity) {
        waitUntil("pieces", 90000) {
            split.binding.llSticker.visibility == View.VISIBLE && (split.mAiStickerAdapter?.data?.size ?: 0) > 0
        }
    }

    /**
     * Tab 1 of a new user: the first tap offers the tutorial, the user chooses a picture, crops it, sets high quality
     * and starts; the split screen once its pieces are cut out.
     */
    private fun cutOut(code: String, highQuality: Boolean): Pair<AiStickerFragment, AiSplitStickerActivity> {
        val main = TestKit.launchMain().get()
        TestKit.login(code)
        tap(main.findViewById(R.id.tabSticker)!!)
        val mine = fragment(main, AiStickerFragment::class.java)!!
        waitUntil("empty list") { mine.binding.aiEmptyLayout.visibility == View.VISIBLE }
        tap(mine.binding.ivAddSticker)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvChoosePic)!!)
        val output = TestKit.pickAndCrop(main, picture())
        val hq = Robolectric.buildActivity(HighQualitySettingActivity::class.java, started(main, HighQualitySettingActivity::class.java)).setup().get()
        assertTrue(hq.binding.switchButton.isChecked)
        if (!highQuality) hq.binding.switchButton.isChecked = false
        tap(hq.binding.tvStart)
        val intent = started(hq, AiSplitStickerActivity::class.java)
        assertEquals(output.path, intent.getStringExtra("img"))
        assertEquals(highQuality, intent.getBooleanExtra("isHighQuality", !highQuality))
        val split = Robolectric.buildActivity(AiSplitStickerActivity::class.java, intent).setup().get()
        awaitPieces(split)
        return Pair(mine, split)
    }

    @Test
    fun cutOutFromAPickedPictureBecomesANewAiSticker() {
        val (mine, split) = cutOut(code("cutout"), highQuality = false)
        assertEquals(300, AIManager.currentBitmap!!.width)
        waitUntil("both pieces") { split.mAiStickerAdapter!!.data.size == 2 }
        // the user picks one piece and names it
        val pieces = split.binding.rvSticker
        row(pieces, "")
        tap(pieces.getChildAt(0))
        tap(split.binding.ivAiSave)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName)!!.setText("红块")
        tap(dialog.findViewById(R.id.tvSave)!!)
        waitUntil("saved") { settle(100); split.isFinishing }
        waitUntil("listed") { row(list(mine, R.id.rvSticker), "红块") != null }
        val saved = (mine.binding.rvSticker.adapter as MyStickerManagerListAdapter).data.first { it.name == "红块" }
        assertEquals(1, saved.imageUrl!!.size)
        assertTrue(saved.imageUrl!![0].contains("removebackground2"))
    }

    @Test
    fun highQualityCutsUpTheUpscaledPicture() {
        cutOut(code("hq"), highQuality = true)
        // the real-esrgan job's picture (twice as large) is the one uploaded and cut up
        assertEquals(600, AIManager.currentBitmap!!.width)
    }

    // ---- J41: the tutorial ----

    @Test
    fun tutorialOnFirstUseStartsACutOutFromItsPicture() {
        val main = TestKit.launchMain().get()
        TestKit.login(code("tutorial"))
        tap(main.findViewById(R.id.tabSticker)!!)
        val mine = fragment(main, AiStickerFragment::class.java)!!
        waitUntil("empty list") { mine.binding.aiEmptyLayout.visibility == View.VISIBLE }
        tap(mine.binding.ivAddSticker)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNewUser)!!)
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(Constants.aiTutorialImages.size, grid.adapter!!.itemCount)
        row(grid, "")
        tap(grid.getChildAt(0).findViewById(R.id.tvMake)!!)
        val intent = started(main, AiSplitStickerActivity::class.java)
        assertEquals(Constants.aiTutorialImages[0], intent.getStringExtra("img"))
        awaitPieces(Robolectric.buildActivity(AiSplitStickerActivity::class.java, intent).setup().get())
        // the offer shows once
        tap(mine.binding.ivAddSticker)
        started(main, MXImgPickerActivity::class.java)
    }
}
