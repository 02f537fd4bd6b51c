/*
 * Shows a template picker: a four-column grid of categories above a two-column grid of either
 * server templates or locally saved drafts. initData wires both adapters, then getTemplateCategory
 * loads the user's own category and the server categories from TemplateViewModel, builds
 * mTitleList, selects its first entry and calls getTemplateList. mCategoryId and mCategoryName
 * hold the current selection, which category clicks, pull-to-refresh, deletion and the VIP gates
 * all read. Picking a template either hands a background back through the activity result and
 * EventBus (when opened from a note) or opens NoteActivity, and in both cases the picker finishes.
 * updateDatas re-syncs the drafts tab on later resumes and after a draft is deleted.
 */
package com.tech.notebook.feature.main.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.HandAccountTemplateTypeAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityHandaccountTemplateBinding
import com.tech.notebook.databinding.DialogHabookDeleteBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.event.BecomeADVipEvent
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.dp2px
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.ktx.getApplicationName
import com.tech.notebook.ktx.isAdVipTemplate
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.load
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class TemplatesActivity : BaseVMActivity<ActivityHandaccountTemplateBinding, TemplateViewModel>() {
    companion object {
        private const val PARAM_IS_FROM_NOTE = "isFromNote"
        private const val PARAM_BOOKID = "bookID"

        /**
         * Launches from whatever activity AppLifecycle reports as latest; if there is none,
         * nothing happens. Both extras are read back in initData.
         */
        fun start(isFromNote: Boolean = false, bookId: Int = 0) {
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, TemplatesActivity::class.java)
                intent.putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                intent.putExtra(PARAM_BOOKID, bookId)
                it.startActivityForResult(intent, -1)
            }
        }
    }

    override fun useEventBus(): Boolean = true
    /**
     * Read from the intent in initData; decides whether picking a template returns a result or
     * opens NoteActivity.
     */
    var isFromNote = false
    private var mBookID: Int = 0  //账本ID
    /**
     * Currently selected category; 999 means the drafts pseudo-category. getTemplateList compares
     * against it to drop responses that arrive late.
     */
    var mCategoryId = 0  //模板分类ID
    var mTemplateListAdapter: HandAccountTemplateListAdapter? = null  //模板列表
    var mTemplateTypeAdapter: HandAccountTemplateTypeAdapter? = null  //模板分类
    var myTemplateCategory: TemplateCategory? = null  //我的模板
    private var page = 1
    private val pageSize: Int = 50
    var mCategoryName: String = ""  //模板分类名称
    /**
     * The first onResume is skipped because initData already loads everything; only later resumes
     * refresh.
     */
    private var isFirst = true
    /**
     * Its id 999 is the value getTemplateList and updateDatas test to route to drafts. Being one
     * lazy instance, contains and remove on mTitleList find the same object that was added.
     */
    val draftTemplateCategory by lazy {  //草稿模板
        TemplateCategory(999, "草稿箱", isFill = false, checked = false)
    }

    /**
     * Reads the draft cache on every call, so callers see removals made a moment earlier.
     */
    fun getDraftList(): MutableList<StickerDraft> {  //草稿模板列表
        return SaveDraftCache.records() as MutableList<StickerDraft>
    }

    /**
     * Rebuilt by getTemplateCategory; its first element is the default selection.
     */
    var mTitleList: MutableList<TemplateCategory> = mutableListOf()
    var mContentList: MutableList<TemplateList> = mutableListOf()

    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)//是否选择状态栏字体颜色
        immersionBar.statusBarView(binding.statusBarView) //这里是适配状态栏的
        immersionBar.init()
    }

    override fun initData() {
        isFromNote = intent.getBooleanExtra(PARAM_IS_FROM_NOTE, false)
        mBookID = intent.getIntExtra(PARAM_BOOKID, 0)  //账本ID
        setTitleAdapter()
        setListAdapter()
        getTemplateCategory() //获取我的模板
        onViewClick()
        onRefreshData()
    }

    /**
     * Each refresh waits 1000 ms on the main looper, reloads the current category, scrolls to the
     * top and stops the spinner.
     */
    private fun onRefreshData() { //手指下拉刷新
        binding.srlayout.setColorSchemeResources(R.color.c_ff9686)
        binding.srlayout.setOnRefreshListener {
            Handler().postDelayed({
                getTemplateList(mCategoryId)
                binding.mRecyclerView.scrollToPosition(0)
                binding.srlayout.isRefreshing = false
            }, 1000)
        }
    }

    private fun onViewClick() {
        binding.ivBackImg.click(viewData = EnumViewData.BACK) {
            finish()
        }
    }

    /**
     * Later resumes reload, so drafts saved or deleted in NoteActivity show up when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            updateDatas()
        }
        if (isFirst) {
            isFirst = false
        }
    }

    /*设置我的模板列表数据*/
    fun getTemplateCategory() {
        launchUI(lifecycleScope) {
            // Nested collect: the server type list is fetched again for each emission of the
            // user's own category.
            viewModel.getMyTemplateCategory().collect { myCategory ->
                myTemplateCategory = myCategory
                viewModel.getTemplateTypes().collect {
                    // Insertion order matters: drafts go to index 0 first, then the own category
                    // is inserted at 0 ahead of it. Example: drafts exist and own count is 3,
                    // giving [own, drafts, server types...].
                    mTitleList = mutableListOf()
                    if (getDraftList().isNotEmpty()) {
                        mTitleList.add(0, draftTemplateCategory)
                    }
                    // If the server returns no types, the list is never handed to the adapter and
                    // nothing is selected, even when drafts exist.
                    if (!it.isNullOrEmpty()) {
                        myTemplateCategory?.let { category ->
                            if (category.count > 0) {
                                mTitleList.add(0, category)
                            }
                        }
                        mTitleList.addAll(it)
                        mTemplateTypeAdapter?.setNewInstance(mTitleList)
                        // The first entry becomes selected and is loaded; if its id is null, no
                        // list is loaded.
                        mTitleList[0].id?.let { categoryId ->
                            mTitleList[0].checked = true
                            mCategoryId = categoryId
                            mCategoryName = mTitleList[0].name ?: ""
                            /*获取模板*/
                            getTemplateList(categoryId)
                        }
                    }
                }
            }
        }
    }

    fun getTemplateList(categoryId: Int) {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // Drafts come straight from the local cache, newest updatedAt first, with no network call.
        if (categoryId == 999) {
            lifecycleScope.launch {
                val list = getDraftList().sortedByDescending { it.updatedAt } as MutableList<StickerDraft>
                draftAdapter.setNewInstance(list)
                binding.mRecyclerView.adapter = draftAdapter
            }
        } else {
            myTemplateCategory?.let {
                // The template adapter gets the own category id as a string, empty when that id is
                // null.
                mTemplateListAdapter?.MyTemplateCategoryID = "${it.id ?: ""}"//设置自定义模板categoryId
            }

            launchUI(lifecycleScope) {
                viewModel.getTemplateList(categoryId, mCategoryName).collect {
                    binding.srlayout.isRefreshing = false
                    // Stale guard: the spinner is still stopped, but a list for a category the
                    // user has already left is ignored. Example: tap A, then B; A's list arrives
                    // after mCategoryId became B and is dropped.
                    if (categoryId != mCategoryId) return@collect
                    if (it.isNullOrEmpty()) {
                        // An empty or null result clears the grid.
                        mTemplateListAdapter?.setNewInstance(null)
                        return@collect
                    }
                    mContentList = mutableListOf()
                    mContentList.addAll(it)
                    mTemplateListAdapter?.setNewInstance(mContentList)
                }
            }
            // Attached right away, before the flow emits, so the previous rows remain visible
            // until they are replaced.
            binding.mRecyclerView.adapter = mTemplateListAdapter
        }
    }

    private fun setTitleAdapter() {
        binding.mTypeRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mTemplateTypeAdapter = HandAccountTemplateTypeAdapter(
            R.layout.activity_hab_template_type_item,
            mTitleList
        )
        binding.mTypeRecyclerView.adapter = mTemplateTypeAdapter
        // Single selection: only the entry matching both id and name is marked checked, then the
        // whole grid is redrawn.
        mTemplateTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as TemplateCategory).let {
                mTemplateTypeAdapter?.data?.forEach { category ->
                    category.checked = it.id == category.id && it.name == category.name
                }
                mTemplateTypeAdapter?.notifyDataSetChanged()
                mCategoryName = it.name ?: ""
                it.id?.let { categoryId ->
                    mCategoryId = categoryId
                    page = 1
                    mTemplateListAdapter?.loadMoreModule?.isEnableLoadMore
                    getTemplateList(categoryId)
                }
            }
        }
    }

    /**
     * Built on first use and reused for every visit to the drafts tab.
     */
    private val draftAdapter by lazy {
        object : BaseQuickAdapter<StickerDraft, BaseViewHolder>(R.layout.item_draft) {
            override fun convert(holder: BaseViewHolder, item: StickerDraft) {
                if (item.imageUrl.isNotEmpty()) {
                    holder.getView<ImageView>(R.id.itemDraftImage).load(
                        item.imageUrl,
                        radius = dp2px(this@TemplatesActivity, 8f).toInt(),
                        isCenterCrop = true
                    )
                } else {
                    // Without a local image URL, the thumbnail path is built from a host system
                    // property (or its fallback), this device's Android ID and the draft's uuid.
                    val adminURL =
                        (System.getProperty("notebook.oss.publicHost") ?: "https://oss.notebook.example") + "/assetsmanager/APP_ID_PLACEHOLDER/users/" + getAndroidId(
                            MyApp.mContext
                        ) + "/notes/" + item.uuid + ".jpg"
                    holder.getView<ImageView>(R.id.itemDraftImage)
                        .load(adminURL, radius = dp2px(this@TemplatesActivity, 8f).toInt(), isCenterCrop = true)
                }
                // Each card is labelled with its last-update day, formatted by Joda-Time.
                holder.setText(
                    R.id.itemDraftTvName,
                    DateTime(item.updatedAt).toString("yyyy-MM-dd")
                )
                // Deletion only goes ahead after confirmation in onDraftDel.
                holder.getView<View>(R.id.itemDraftDelLayout).click {
                    onDraftDel(item)
                }
                // The edit icon and a tap on the card act the same: reopen the draft in
                // NoteActivity and close the picker.
                holder.getView<View>(R.id.itemDraftIvEdit).click {
                    NoteActivity.startWithStick(draft = item)
                    SongPlayer.playClickSong()
                    finish()

                }
                holder.getView<View>(R.id.flDraft).click {
                    NoteActivity.startWithStick(draft = item)
                    SongPlayer.playClickSong()
                    finish()
                }
            }

        }
    }

    private fun setListAdapter() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mTemplateListAdapter = HandAccountTemplateListAdapter(
            R.layout.activity_hab_template_list_item,
            mContentList
        )
        binding.mRecyclerView.adapter = mTemplateListAdapter
        mTemplateListAdapter?.addChildClickViewIds(R.id.deleteView, R.id.ivEdit)
        mTemplateListAdapter?.getTemplateName = {
            mCategoryName
        }
        // A template needs unlocking only when it is VIP and the user is not a monthly VIP; after
        // the gate, the row either feeds the note that opened the picker or starts a new note.
        mTemplateListAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as TemplateList?)?.let { item ->
                val isNeedVIP: Boolean = item.isVip && !UserCache.isMonthVip()

                //vip模板
                if (isNeedVIP) {
                    /*广告解锁*/
                    if (getApplicationName()?.contains("喵喵手帐") == true) {
                        //喵喵手帐不打开激励广点击模板直接进入会员中心
                        VipCenterActivity.startVipCenter()
                        // When the application name contains the specific label above, a locked
                        // template always goes straight to the VIP center without the ad option.
                        return@setOnItemClickListener
                    }
                    // For ad-unlockable categories with ads switched on, a category not yet
                    // unlocked shows an ad. Its callback records the category in AdCache and posts
                    // BecomeADVipEvent, which redraws the rows. An unlocked category falls through
                    // to normal selection; other categories go to the VIP center.
                    if (isAdVipTemplate(mCategoryName) && SuyiAdUtil.isOpenAd()) {
                        if (!AdCache.isTemplateADVip(mCategoryName)) {
                            showADToOpenVIP(this, type = 2) {
                                AdCache.addTemplateVIPType(mCategoryName)
                                EventBus.getDefault().post(BecomeADVipEvent())
                            }
                            return@setOnItemClickListener
                        }
                    } else {
                        //去会员中心解锁
                        VipCenterActivity.startVipCenter()
                        return@setOnItemClickListener
                    }
                }

                // From a note: with no body, the image URL is returned as the background;
                // otherwise an empty background is returned and the body goes out as a
                // "templateBody" event. bookID is returned either way.
                if (isFromNote) {
                    //从便签进入模版选择界面
                    val resultIntent = Intent()
                    if (item.body.isNullOrEmpty()) {
                        resultIntent.putExtra("selected_background", item.imageUrl)
                    } else {
                        resultIntent.putExtra("selected_background", "")
                        EventBus.getDefault().post(
                            EventBusModel("templateBody", item.body)
                        )
                    }
                    resultIntent.putExtra("bookID", mBookID)
                    setResult(Activity.RESULT_OK, resultIntent)
                    SongPlayer.playClickSong()
                    finish()
                } else {
                    // With a null imageUrl nothing happens and the picker stays open; with a null
                    // body no note is started, yet the picker still closes.
                    item.imageUrl?.let { imageUrl ->
                        item.body?.let { body ->
                            NoteActivity.startWithBackground(
                                imageUrl,
                                body,
                                mBookID
                            )
                        }
                        SongPlayer.playClickSong()
                        finish()
                    }
                }
            }
        }
        // Fires only for the two child views registered above.
        mTemplateListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = (adapter.getItem(position) as TemplateList?)
            if (view.id == R.id.deleteView) {  //删除自己创建的模板
                deleteTemplateDialog(item)
            } else if (view.id == R.id.ivEdit) {  //编辑自己创建的模板
                if (isFromNote) {
                    //从便签进入模版选择界面
                    val resultIntent = Intent()
                    // Editing from a note sends the whole template as a "templateEdit" event. The
                    // result intent has no extras, so TemplateContract yields an empty string.
                    EventBus.getDefault().post(
                        EventBusModel(
                            "templateEdit",
                            item
                        )
                    )
                    setResult(Activity.RESULT_OK, resultIntent)
                    SongPlayer.playClickSong()
                    finish()
                } else {
                    NoteActivity.startWithMyTemplateEdit(templateList = item)
                    finish()
                }
            }
        }
    }

    /*删除自己创建的模板*/
    private fun deleteTemplateDialog(templateList: TemplateList?) {
        // A centred confirmation dialog at 55% width; the template is deleted only after OK.
        val dialogBind =
            DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(dialogBind.root)
        dialogBind.tvContentName.text = "确认需要删除吗？"
        dialogBind.tvCancle.click(viewData = EnumViewData.BACK) {
            dialog.dismiss()
        }
        dialogBind.tvOk.click() {  //点击确认按钮
            dialog.dismiss()
            deleteTemplate(templateList)
        }
    }

    /*删除模板*/
    fun deleteTemplate(templateList: TemplateList?) {
        launchUI(lifecycleScope) {
            // Measured before the delete. If it was the only row, the own category may now be
            // empty and therefore absent, so categories are rebuilt; otherwise only the current
            // list reloads.
            val isDeleteLastTemplate = mTemplateListAdapter?.data?.size == 1
            viewModel.deleteMyTemplateCategory(
                "${myTemplateCategory?.id ?: ""}",
                "${templateList?.id}"
            ).collect {
                // A null result counts as failure: no refresh and no toast.
                if (it != null) {
                    if (isDeleteLastTemplate) { //自己创建的模板删除后为空需要从新获取我的模板分类
                        getTemplateCategory()
                    } else {
                        getTemplateList(mCategoryId)
                    }
                    ToastUtil.showCustomCenterToast(this@TemplatesActivity, "删除成功")
                }
            }
        }
    }

    fun onDraftDel(item: StickerDraft) {
        // This local binding shadows the activity's binding for the rest of the method.
        val binding = DialogHabookDeleteBinding.inflate(layoutInflater)
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.55f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        // The close sound plays on every dismissal, including the one after OK.
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        binding.tvCancle.click(viewData = EnumViewData.NORMAL) {
            dialog.dismiss()
        }
        binding.tvOk.click {  //删除草稿
            // The draft is removed from the cache before updateDatas reads it back, so the rebuilt
            // list no longer contains it.
            SaveDraftCache.remove(item.uuid)
            updateDatas()
            dialog.dismiss()
            ToastUtil.showCustomCenterToast(this@TemplatesActivity, "删除成功")
        }
    }

    /**
     * Outside the drafts tab, the tab is dropped once no drafts remain. Inside it, an empty cache
     * also drops the tab and moves the selection to the new first entry. In every case the
     * selected category is then reloaded.
     */
    fun updateDatas() {
        if (mCategoryId != draftTemplateCategory.id) {
            if (getDraftList().isEmpty() && mTitleList.contains(draftTemplateCategory)) {
                mTitleList.remove(draftTemplateCategory)
                mTemplateTypeAdapter?.notifyDataSetChanged()
            }
        } else {
            if (getDraftList().isEmpty()) {
                mTitleList.remove(draftTemplateCategory)
                mTitleList[0].id?.let { categoryId ->
                    mTitleList[0].checked = true
                    mCategoryId = categoryId
                    mCategoryName = mTitleList[0].name ?: ""

                }
                mTemplateTypeAdapter?.notifyDataSetChanged()
            }
        }
        getTemplateList(mCategoryId)
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority subscribers; a VIP extension
     * rebinds all template rows.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        /*vip延期后*/
        if (event.code == "vip_success") {
            mTemplateListAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adVipEvent(event: BecomeADVipEvent) {
        // Sent after an ad unlock, so rows are rebound with the category now unlocked.
        mTemplateListAdapter?.notifyDataSetChanged()
    }

    /**
     * Opens the picker in from-note mode without a book id, so mBookID stays 0. The input string
     * is not used. The result is the returned background, or "" on cancel or when none was set.
     */
    class TemplateContract : ActivityResultContract<String, String>() {
        companion object {
            const val selectedBackground = "selected_background"
        }
        override fun createIntent(context: Context, input: String): Intent {
            val intent = Intent(context, TemplatesActivity::class.java)
            intent.putExtra(PARAM_IS_FROM_NOTE, true)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getStringExtra(selectedBackground) ?: ""
            }
            return ""
        }
    }

    /**
     * Supplies the class that BaseVMActivity uses for viewModel.
     */
    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }
}
