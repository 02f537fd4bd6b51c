package com.tech.notebook.feature.main.home

import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.ralronia.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.R
import com.tech.notebook.adapter.BooksEditListAdapter
import com.tech.notebook.adapter.HabEditTxtColorSetListAdapter
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.cache.TempNoteData
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.NoteFeatureTapesBinding
import com.tech.notebook.feature.main.ai.AiStickerViewModel
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.BrushCategory
import com.tech.notebook.model.BrushData
import com.tech.notebook.model.Note
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerManager
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.tech.notebook.views.sticker.StickerTemplateDatas
import kotlinx.coroutines.Job

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    private var isTemp: Boolean = false
    private var mBid: Int = 0
    private val PARAM_BOOKID = "bookId"
    private val PARAM_BACKGROUND = "background"
    private val PARAM_IMAGE = "image"
    private val PARAM_BOOK = "book"
    private val PARAM_NOTE = "note"
    private val PARAM_BODY = "body"
    private val PARAM_DRAFT = "draft"
    private val PARAM_TEMP = "isTemp"
    private val PARAM_IS_EDIT_TEMPLATE = "isEditTemplate"
    private val PARAM_SELECTED_TEMPLATE = "selectedTemplate"

    private var mBook: Book? = null
    private var mNote: Note? = null

    private var draft: StickerDraft? = null

    /*贴纸色值，0-100透明*/
    var mColorStyle = "#000000"
    /**
     * The range is 0 to 100, matching the comment above.
     */
    var mColorAlpha = 100f
    var mFontStyle = ""
    var FontSize = 18f

    /*当前状态下文本的属性值*/
    var currentAttributesText = AttributesText(null, 18f, "#000000", 100f)

    private var mWeatherIconName = ""
    private var mDateName = ""
    private var mBookTitle = ""

    var mBookListAdapter: BooksEditListAdapter? = null
    var mStickerListAdapter: StickerListAdapter? = null
    var mHabEditTxtColorSetListAdapter: HabEditTxtColorSetListAdapter? = null
    var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null
    private var mBrushStyleAdapter: BaseQuickAdapter<BrushCategory, BaseViewHolder>? = null
    private var rvBrushStyleList: RecyclerView? = null
    var mHabEditTemplateListAdapter: HandAccountTemplateListAdapter? = null
    var imageList: MutableList<Book> = ArrayList()
    var mStickerCategory: String = ""
    var mTemplateCategory: String = ""
    var mBgTitleData: TemplateCategory? = null
    var mStickerData: StickerCategory? = null
    var mStickerType: Int = 2
    var mType: Int = 1
    private var mCheckIndex = 0
    private val tapeHelper = NoteTapeHelper()

    private var tempEdit: CharSequence? = null
    var mWeatherFlag = false
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mLayerDialog: PopupWindow? = null
    var tempNodeData = TempNoteData()

    private var isMakingAiSticker: Boolean = false
    private var toAiManager: Boolean = false
    private var job: Job? = null

    /**
     * Created on first use, scoped to this activity.
     */
    private val aiStickerVM: AiStickerViewModel by lazy {
        ViewModelProvider(this).get(AiStickerViewModel::class.java)
    }

    internal val stickerManger: StickerManager by lazy { StickerManager() }

    override fun initView() {
        Fresco.initialize(this)
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(
            binding.statusBarView
        ).init()

        binding.scrollView.setScroll(false)

        onViewClick()

        tapeHelper.init(this, NoteFeatureTapesBinding.bind(binding.root))
        tapeHelper.setListener(object : TapeHandleListener {
            override fun onSelectBrushData(data: BrushData) {
                this@NoteActivity.onSelectBrushData(data)
            }

            override fun onDegreeSizeChanged(size: Float) {
                // The helper reports sizes in dp, and the board takes pixels.
                binding.drawBoardView.setDrawBitmapSize(this@NoteActivity.dp2px(size))
            }

            override fun onEraserSizeChanged(size: Float) {
                binding.drawBoardView.eraserStrokeWidth = this@NoteActivity.dp2px(size)
            }

            override fun onEraserModel() {
                binding.drawBoardView.drawMode = 9
            }

            override fun onUndo() {
                // Undo and redo availability is rechecked after every step. The redo flag is
                // passed first, then the undo flag.
                binding.drawBoardView.undo()
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo,
                    binding.drawBoardView.isHasUndo,
                )
            }

            override fun onRedo() {
                binding.drawBoardView.redo()
                tapeHelper.checkDrawUndoAndRedo(
                    binding.drawBoardView.isHasRedo,
                    binding.drawBoardView.isHasUndo,
                )
            }

            // The dialogs are hidden before the drawing is saved.
            override fun onConfirm() {
                brushDialogHidden(false)
                brushSaveData()
            }

            // Cancelling throws the strokes away and hides the board.
            override fun onCancel() {
                brushDialogHidden(false)
                binding.drawBoardView.clear()
                gones(binding.drawBoardView)
            }
        })
    }

    private fun showReducBtnStyle() {
        // The reduce button looks disabled at one page, since there is no page left to remove.
        if (stickerManger.data.pages == 1F) {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_nomal_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_858585))
        } else {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_select_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_ff9686))
        }
    }

    override fun initData() {
        isTemp = intent.getBooleanExtra(PARAM_TEMP, false)
        // Only positive ids are kept, so zero or a negative id leaves mBid at 0.
        intent.getIntExtra(PARAM_BOOKID, 0).run {
            if (this > 0) mBid = this
        }
        val bg = intent.getStringExtra(PARAM_BACKGROUND)
        val img = intent.getStringExtra(PARAM_IMAGE).orEmpty()
        mBook = intent.getParcelableExtra(PARAM_BOOK)
        val note: Note? = intent.getParcelableExtra(PARAM_NOTE)
        draft = intent.getParcelableExtra(PARAM_DRAFT)
        var body = intent.getStringExtra(PARAM_BODY).orEmpty()
        viewModel.selectedTemplate = intent.getParcelableExtra(PARAM_SELECTED_TEMPLATE)
        viewModel.isEditTemplate = intent.getBooleanExtra(PARAM_IS_EDIT_TEMPLATE, false)

        // When a template is being edited, its own body replaces any body passed in the intent.
        if (viewModel.isEditTemplate) {
            setEditTemplate(true)
            body = viewModel.selectedTemplate?.body.orEmpty()
            tempNodeData.isEditTemplate = true
            tempNodeData.selectedTemplate = viewModel.selectedTemplate
        }

        loadDraft()

        // Runs after initData returns, once the view is laid out, so the sticker manager gets real
        // view sizes. The isEditable observer below is registered before this block sets a value.
        binding.stickerView.post {

            stickerManger.setContentView(
                binding.stickerView,
                binding.scrollView,
                this@NoteActivity,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
            )

            // Source order: an existing note wins, then a draft, then a body string, then only the
            // background. Only one of them is loaded.
            note?.let {
                mNote = it
                tempNodeData.note = it
                mWeatherIconName = it.weatherIcon.toString()
                mDateName = it.date.toString()
                mBookTitle = it.title.toString()
                // A note with no bookId throws here. It replaces any book id taken from the
                // intent.
                mBid = it.bookId!!
                val stickerDatas = Gson().fromJson<StickerDatas>(
                    checkBody(it.body), object : TypeToken<StickerDatas>() {}.type
                )

                stickerManger.loadViews(stickerDatas, stickerDatas.currentFlattenBG, false, true)
                // An existing note opens read-only. Every other source opens editable.
                viewModel.isEditable().postValue(false)
            } ?: run {
                val currentDraft = draft
                if (currentDraft != null) {
                    tempNodeData.draft = currentDraft
                    val stickerDatas = Gson().fromJson<StickerDatas>(
                        checkBody(currentDraft.data), object : TypeToken<StickerDatas>() {}.type
                    )
                    stickerManger.loadViews(stickerDatas, stickerDatas.currentFlattenBG, false, true)
                } else if (body.isNotEmpty()) {
                    tempNodeData.body = body
                    // The body may hold either template data or plain sticker data. Any exception
                    // from the template parse falls back to reading it as StickerDatas.
                    try {
                        val stickerDatas = Gson().fromJson<StickerTemplateDatas>(
                            checkBody(body), object : TypeToken<StickerTemplateDatas>() {}.type
                        )
                        stickerManger.getStickerTemplateData(stickerDatas).also { data ->
                            stickerManger.loadViews(
                                data, stickerDatas.currentFlattenBG, false, true
                            )
                        }

                    } catch (e: Exception) {
                        val stickerDatas = Gson().fromJson<StickerDatas>(
                            checkBody(body)!!, object : TypeToken<StickerDatas>() {}.type
                        )
                        stickerManger.loadViews(stickerDatas, stickerDatas.currentFlattenBG, false, true)
                    }
                } else {
                    tempNodeData.background = bg
                    // If the parse fails, the page still loads with an empty StickerDatas and the
                    // given background.
                    try {
                        val stickerDatas = Gson().fromJson<StickerDatas>(
                            checkBody(""), object : TypeToken<StickerDatas>() {}.type
                        )
                        // A missing background is passed on as an empty string.
                        stickerManger.loadViews(stickerDatas, bg ?: "", false, true)
                    } catch (e: Exception) {
                        stickerManger.loadViews(StickerDatas(), bg ?: "", false, true)
                    }
                }
                viewModel.isEditable().postValue(true)
                // The extra image is added only for new content, never when an existing note is
                // opened.
                if (img.isNotEmpty()) {
                    stickerManger.addImage(img)
                }
            }
            stickerManger.setContext(this)
            showReducBtnStyle()
        }

        // Each change switches the sticker mode and swaps the toolbars. The temp note is
        // auto-saved only when the note turns editable.
        viewModel.isEditable().observe(this) {
            stickerManger.switchMode(it)
            if (it) {
                autoSaveTempNote()
                visibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.addOrRemovePageLayout,
                    binding.ivUndo,
                    binding.ivRedo,
                    binding.ivLayerIndex,
                )
                // The save-as-template button stays hidden while a template is being edited.
                if (!viewModel.isEditTemplate) {
                    visibles(binding.ivSaveTemplate)
                }
                invisibles(binding.ivEditImg, binding.tvBookNum)
            } else {
                invisibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.addOrRemovePageLayout,
                    binding.ivUndo,
                    binding.ivRedo,
                    binding.ivLayerIndex,
                    binding.ivSaveTemplate,
                )
                visibles(binding.ivEditImg, binding.tvBookNum)
            }
        }
    }

    /**
     * Registered during construction, because result launchers must be registered before the
     * activity is started.
     */
    private val templateLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(TemplatesActivity.TemplateContract()) { selectedBackground ->
            stickerManger.changeBackgroundImage(selectedBackground, true)
        }


}
