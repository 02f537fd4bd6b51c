/*
 * Hosts the note editor. initData turns intent extras (an existing note, a draft, a template body,
 * a background or an image) into sticker data that StickerManager lays out over stickerView, and
 * the isEditable LiveData flips the screen between read-only viewing and editing. While editing,
 * the toolbar opens a photo picker and cropper, a text dialog, sticker and template panels, and
 * brush or tape drawing on drawBoardView, whose strokes are uploaded and come back as a sticker.
 * Every save path starts from stickerManger.getJson(): the bottom save dialog sends it with the
 * chosen book, date, weather and title to NoteViewModel, while the draft and template paths upload
 * a screenshot first. An autosave loop writes the same JSON every five seconds into the NoteCache
 * temp note, which startWithTempNote reopens with isTemp set so checkBody prefers the cached JSON.
 */
package com.tech.notebook.feature.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ralronia.core.ktx.dp2px
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.notebook.AppLifecycle
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.adapter.BooksEditListAdapter
import com.tech.notebook.adapter.HabBrushColorSetListAdapter
import com.tech.notebook.adapter.HabEditSaveWeatherListAdapter
import com.tech.notebook.adapter.HabEditStickTypeListAdapter
import com.tech.notebook.adapter.HabEditTxtColorSetListAdapter
import com.tech.notebook.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.notebook.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.api.Constants
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.builder.PopupWindowBuilder
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.cache.TempNoteData
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogDraftDeleteBinding
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.databinding.DialogSaveTemplateBinding
import com.tech.notebook.databinding.LayoutPopupLayerIndexBinding
import com.tech.notebook.databinding.NoteFeatureTapesBinding
import com.tech.notebook.databinding.PopupBrushColorBinding
import com.tech.notebook.databinding.PopupBrushColorChoiseBinding
import com.tech.notebook.databinding.PopupBrushDegreeBinding
import com.tech.notebook.databinding.PopupBrushEraserBinding
import com.tech.notebook.databinding.PopupBrushStyleBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.feature.main.ai.AiStickerViewModel
import com.tech.notebook.feature.main.ai.HighQualitySettingActivity
import com.tech.notebook.feature.main.ai.MyStickerManagerActivity
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.feature.main.shop.NoteShopMainActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.fontDatas
import com.tech.notebook.ktx.getApplicationName
import com.tech.notebook.ktx.getCurrentFont
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.isAdVipBrush
import com.tech.notebook.ktx.isAdVipSticker
import com.tech.notebook.ktx.isAdVipTemplate
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.mColorList
import com.tech.notebook.ktx.mWeatherIconNames
import com.tech.notebook.ktx.mWeatherImg
import com.tech.notebook.ktx.mWeatherTitle
import com.tech.notebook.ktx.visible
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.BooksColorList
import com.tech.notebook.model.BrushCategory
import com.tech.notebook.model.BrushData
import com.tech.notebook.model.BrushType
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.FontData
import com.tech.notebook.model.Note
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.model.WeatherList
import com.tech.notebook.util.DateUtil
import com.tech.notebook.util.FileUtil
import com.tech.notebook.util.KeyboardktUtils
import cn.ralronia.core.util.LogUtil
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.TextThumbSeekBar
import com.tech.notebook.views.draw.DrawStylePathType
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerManager
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.tech.notebook.views.sticker.StickerTemplateDatas
import com.tech.notebook.views.sticker.StickerType
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * The activity is also StickerManager's delegate. Taps on text stickers, undo/redo history
 * changes, the note title and loading state come back through the override methods near the end of
 * the class.
 */
class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    /**
     * Read from the "isTemp" extra. When true, checkBody swaps any incoming body for the JSON
     * cached in the temp note, so a reopened session resumes from its last autosave.
     */
    private var isTemp: Boolean = false
    /**
     * Book the note is saved into. initData keeps the extra only when it is above 0, an opened
     * note overwrites it with its own bookId, and a tap in the save dialog's book list replaces it
     * again before createBooksOrNotes or editBooksOrNotes reads it.
     */
    var mBid: Int = 0
    /**
     * These extra keys must match the literal strings written by the companion start methods,
     * which do not use these constants.
     */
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

    /**
     * Filled from the "book" extra or rebuilt by loadDraft from the draft's book id and name; its
     * id and title go to saveToDraft.
     */
    private var mBook: Book? = null
    /**
     * A non-null value means an existing note is open. The save dialog then prefills its date and
     * title, and submitting calls onEditHandAccount instead of onCreateHandAccount.
     */
    var mNote: Note? = null

    var draft: StickerDraft? = null

    // 编辑内容中记录初始值的参数
    /*贴纸色值，0-100透明*/
    var mColorStyle = "#000000"
    /**
     * Percent from 0 to 100; setColorAdapter divides it by 100 for View.alpha, so 60 gives 0.6.
     */
    var mColorAlpha = 100f
    /**
     * An empty value stands for the default font, in both the font grid and when an existing text
     * sticker is opened.
     */
    var mFontStyle = ""
    /**
     * Text dialog font size, stepped by 1 and held between 18 and 36 by the dialog's minus and
     * plus buttons.
     */
    var FontSize = 18f

    /*当前状态下文本的属性值*/
    var currentAttributesText = AttributesText(
        size = 18.0F,
        color = "#000000",
        alpha = 100F
    )

    /**
     * This value and the two after it are filled by the save dialog (weather grid, date picker,
     * title field) and sent as-is to createBooksOrNotes or editBooksOrNotes.
     */
    private var mWeatherIconName = ""
    private var mDateName = ""
    private var mBookTitle = ""

    var mBookListAdapter: BooksEditListAdapter? = null
    var mStickerListAdapter: StickerListAdapter? = null
    // 编辑文字
    var mHabEditTxtColorSetListAdapter: HabEditTxtColorSetListAdapter? = null
    var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null
    private var mBrushStyleAdapter: BaseQuickAdapter<BrushCategory, BaseViewHolder>? = null
    private var rvBrushStyleList: RecyclerView? = null
    var mHabEditTemplateListAdapter: HandAccountTemplateListAdapter? = null
    /**
     * Backing list given to BooksEditListAdapter in setHabAdapter; book clicks toggle the choise
     * flag of its items.
     */
    var imageList: MutableList<Book> = ArrayList()
    var mStickerCategory: String = ""
    var mTemplateCategory: String = ""
    var mBgTitleData: TemplateCategory? = null
    var mStickerData: StickerCategory? = null
    /**
     * Picks what the sticker panel shows when mType is 1: 1 shows the AI sticker intro, 2 loads
     * sticker categories (see showTypeContent).
     */
    var mStickerType: Int = 2
    /**
     * Bottom panel mode: 1 is the sticker panel, 2 the template/background panel.
     */
    var mType: Int = 1
    /**
     * Toolbar index last passed to onCheckStatus.
     */
    private var mCheckIndex = 0
    // 胶带模块
    private val tapeHelper = NoteTapeHelper()

    /**
     * Holds the title text as it was before the last edit in the save dialog's title field.
     */
    private var tempEdit: CharSequence? = null
    /**
     * True while the weather grid is shown in the save dialog; the weather icon toggles it and
     * choosing a weather resets it to false.
     */
    var mWeatherFlag = false
    /**
     * Brush popups are kept so dismissAllDrawStylePopup can close them and so a button tap is
     * ignored while its own popup is already showing.
     */
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mLayerDialog: PopupWindow? = null
    /**
     * Autosaved snapshot. Besides the JSON it records how the editor was opened (note, draft,
     * body, background, template), which startWithTempNote reads to reopen the editor the same
     * way.
     */
    var tempNodeData = TempNoteData()

    /**
     * Set by toMakeAiSticker; the "AiSticker" event refreshes the sticker panel only while this is
     * true, then clears it.
     */
    private var isMakingAiSticker: Boolean = false
    /**
     * Set before MyStickerManagerActivity opens; onResume uses it once to bring the panel back to
     * the sticker categories.
     */
    private var toAiManager: Boolean = false
    /**
     * The autosave coroutine; autoSaveTempNote starts a new one only when this is null or
     * inactive, and clearTempNote cancels it.
     */
    private var job: Job? = null

    private val aiStickerVM: AiStickerViewModel by lazy {
        ViewModelProvider(this).get(AiStickerViewModel::class.java)
    }

    /**
     * Created on first use. setContentView is called on it inside the stickerView.post block of
     * initData, and most other calls in this class assume that has happened.
     */
    internal val stickerManger: StickerManager by lazy { StickerManager() }

    override fun initView() {
        // Java-heap buffers and Java's JPEG transcoder: the default native memory chunks and JPEG transcoder need
        // Fresco's .so, and where it does not load the fetch fails silently and the image waits for ever.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        // Status bar gets dark icons and is backed by the layout's own statusBarView.
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(
            binding.statusBarView
        ).init()

        binding.scrollView.setScroll(false)

        // Toolbar and top-bar listeners are registered once here; the brush panel's listeners are
        // set each time onChoiseBrushData runs.
        onViewClick()

        // The tape helper works on the same drawBoardView as the brush. Its listener forwards each
        // tape action to the board and keeps the helper's undo/redo buttons in step with it.
        tapeHelper.init(this, NoteFeatureTapesBinding.bind(binding.root))
        tapeHelper.setListener(object : TapeHandleListener {
            override fun onSelectBrushData(data: BrushData) {
                this@NoteActivity.onSelectBrushData(data)
            }

            override fun onDegreeSizeChanged(size: Float) {
                // Tape sizes arrive in dp and are converted to pixels before reaching the board.
                binding.drawBoardView.setDrawBitmapSize(this@NoteActivity.dp2px(size))
            }

            override fun onEraserSizeChanged(size: Float) {
                binding.drawBoardView.eraserStrokeWidth = this@NoteActivity.dp2px(size)
            }

            override fun onEraserModel() {
                // 9 is the same draw mode the brush panel's eraser button sets.
                binding.drawBoardView.drawMode = 9
            }

            override fun onUndo() {
                binding.drawBoardView.undo()
                // Arguments go redo first, then undo, after the board has applied the step, so the
                // buttons reflect the new history.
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

            override fun onConfirm() {
                // Confirming brings back the top bar and uploads the strokes; brushSaveData also
                // clears and hides the board.
                brushDialogHidden(false)
                brushSaveData()
            }

            override fun onCancel() {
                // Cancel drops the strokes without uploading anything.
                brushDialogHidden(false)
                binding.drawBoardView.clear()
                gones(binding.drawBoardView)
            }
        })
    }

    private fun showReducBtnStyle() {
        // With one page the reduce button takes the normal background and grey text; with more
        // pages, for example 2 after tvAdd, it takes the selected background and accent colour.
        if (stickerManger.data.pages == 1F) {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_nomal_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_858585))
        } else {
            binding.tvReduce.setBackgroundResource(R.drawable.stick_btn_select_bg)
            binding.tvReduce.setTextColor(resources.getColor(R.color.c_ff9686))
        }
    }

    /**
     * Reads the extras, then loads content in priority order: an existing note first, then a
     * draft, then a body, and last only the background. A template edit replaces the body with the
     * selected template's body before that choice is made.
     */
    override fun initData() {
        isTemp = intent.getBooleanExtra(PARAM_TEMP, false)
        // The default 0 and any negative id leave mBid as it is.
        intent.getIntExtra(PARAM_BOOKID, 0).run {
            if (this > 0) mBid = this
        }
        val bg = intent.getStringExtra(PARAM_BACKGROUND)
        val img = intent.getStringExtra(PARAM_IMAGE).orEmpty()
        mBook = intent.getParcelableExtra(PARAM_BOOK)
        // The temporary note keeps what startWithTempNote hands on again: the book, and the template's background
        // whether or not the template has a body.
        tempNodeData.bookId = mBid
        tempNodeData.book = mBook
        tempNodeData.background = bg
        val note: Note? = intent.getParcelableExtra(PARAM_NOTE)
        draft = intent.getParcelableExtra(PARAM_DRAFT)
        var body = intent.getStringExtra(PARAM_BODY).orEmpty()
        viewModel.selectedTemplate = intent.getParcelableExtra(PARAM_SELECTED_TEMPLATE)
        viewModel.isEditTemplate = intent.getBooleanExtra(PARAM_IS_EDIT_TEMPLATE, false)

        // In template-edit mode the Complete button is rewired to save a template, and the temp
        // note remembers the template so a reopen goes back into this mode.
        if (viewModel.isEditTemplate) {
            setEditTemplate(true)
            body = viewModel.selectedTemplate?.body.orEmpty()
            tempNodeData.isEditTemplate = true
            tempNodeData.selectedTemplate = viewModel.selectedTemplate
        }

        // Runs before the post block so mBook already holds the draft's book when the draft is
        // later saved again.
        loadDraft()

        // Loading waits for stickerView.post, so setContentView receives a view that is attached
        // to the window, along with the screen width and height in pixels.
        binding.stickerView.post {

            stickerManger.setContentView(
                binding.stickerView,
                binding.scrollView,
                this@NoteActivity,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
            )

            note?.let {
                mNote = it
                tempNodeData.note = it
                mWeatherIconName = it.weatherIcon.toString()
                mDateName = it.date.toString()
                mBookTitle = it.title.toString()
                // Throws if the opened note has no bookId.
                mBid = it.bookId!!
                // checkBody may replace the note body with the cached temp JSON when the editor
                // was reopened from the temp note.
                val stickerDatas = Gson().fromJson<StickerDatas>(
                    checkBody(it.body), object : TypeToken<StickerDatas>() {}.type
                )

                stickerManger.loadViews(stickerDatas, stickerDatas.currentFlattenBG, false, true)
                // An existing note opens read-only; the observer below hides the editing controls
                // until the edit icon is tapped.
                viewModel.isEditable.postValue(false)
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
                    // With nothing to load, the try covers whatever checkBody returns from the
                    // temp cache; any exception falls back to an empty StickerDatas on the
                    // background extra, or an empty background when there is none.
                    try {
                        val stickerDatas = Gson().fromJson<StickerDatas>(
                            checkBody(""), object : TypeToken<StickerDatas>() {}.type
                        )
                        stickerManger.loadViews(stickerDatas, bg ?: "", false, true)
                    } catch (e: Exception) {
                        stickerManger.loadViews(StickerDatas(), bg ?: "", false, true)
                    }
                }
                // Every path except an opened note leaves the editor editable.
                viewModel.isEditable.postValue(true)
                // An image extra is added as a sticker on top of whatever was loaded.
                if (img.isNotEmpty()) {
                    stickerManger.addImage(img)
                }
            }
            stickerManger.context = this
            showReducBtnStyle()
        }

        // Each change of the flag switches StickerManager's mode and the top and bottom controls.
        // Turning editing on also starts the autosave loop, which stays running if editing is
        // turned off again.
        viewModel.isEditable.observe(this) {
            stickerManger.switchMode(it)
            if (it) {
                autoSaveTempNote()
                visibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.addOrRemovePageLayout,
                    binding.ivUndo.parent as View,
                    binding.ivRedo.parent as View,
                    binding.ivLayerIndex.parent as View,
                )
                // The save-as-template button stays hidden while a template is being edited.
                if (!viewModel.isEditTemplate) {
                    visibles(binding.ivSaveTemplate.parent as View)
                }
                invisibles(binding.ivEditImg.parent as View, binding.tvBookNum)
            } else {
                invisibles(
                    binding.tvComplete,
                    binding.bottomMenuLayout,
                    binding.addOrRemovePageLayout,
                    binding.ivUndo.parent as View,
                    binding.ivRedo.parent as View,
                    binding.ivLayerIndex.parent as View,
                    binding.ivSaveTemplate.parent as View,
                )
                visibles(binding.ivEditImg.parent as View, binding.tvBookNum)
            }
        }
    }

    /**
     * The contract returns the chosen background, which replaces the current one; the second
     * argument is true, as in the template list's own background change.
     */
    private val templateLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(TemplatesActivity.TemplateContract()) { selectedBackground ->
            stickerManger.changeBackgroundImage(selectedBackground, true)
        }

    private lateinit var drawViewAdapter: NoteActivitySetBrushStyleListAdapter
    private lateinit var brushSpecView: TextThumbSeekBar


    private var cropColorIndex = 0

    private var downY: Float = 0F

    /**
     * The callback gets only the permissions that were granted. Fewer than the three requested,
     * for example two, shows a toast and opens the app settings page; otherwise the photo picker
     * opens. The lambda reads permissions only when a result arrives, after that property has been
     * set.
     */
    private val photoPickLauncher = buildLauncher<Array<String>> { isGranted ->
        if (isGranted.isEmpty() || isGranted.size < permissions.size) {
            ToastUtil.showCustomBottomToast(this, "权限申请失败，请去手动开启")
            launchAppDetailsSettings()
            return@buildLauncher
        }
        onCheckStatus(0)
    }

    // The permissions checkPermissionSuccess asks for.
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Registers a permission request whose callback gets the permissions that were granted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <I> buildLauncher(onResult: (List<String>) -> Unit) =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onResult(result.filterValues { it }.keys.toList())
        } as ActivityResultLauncher<I>

    /**
     * Opens the system details screen for this app's package, where permissions can be granted by
     * hand.
     */
    private fun launchAppDetailsSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /**
     * Collects the book list into HandAccountBookListCollector on the lifecycle scope.
     */
    private fun getHandAccountBookList() {
        lifecycleScope.launchUI {
            viewModel.getBooksList().collect(HandAccountBookListCollector(this@NoteActivity))
        }
    }

    private fun onViewClick() {
        // Back goes through showDraftDialog, which may finish at once or offer to keep a draft.
        binding.ivBackImg.click(data = EnumViewData.BACK) {
            showDraftDialog()
        }
        binding.rlImageAdd.click {
            // When a permission is missing, checkPermissionSuccess requests it with code 100 and
            // returns false, so the picker opens only on a later tap.
            if (checkPermissionSuccess())
                onCheckStatus(0)
        }
        binding.rlTextAdd.click {
            onCheckStatus(1)
        }
        binding.rlStickAdd.click {
            onCheckStatus(2)
        }
        binding.rlBackgroundAdd.click {
            onCheckStatus(3)
        }
        binding.rlBrushAdd.click {
            onCheckStatus(4)
        }
        binding.rlTapeAdd.click {
            onCheckStatus(5)
        }
        // setEditTemplate replaces this listener when template mode is switched. Saving is refused
        // while the brush panel is open, so strokes cannot be left unconfirmed.
        binding.tvComplete.click {
            //如果画笔没有完成
            if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomBottomToast(this@NoteActivity, "请确认画笔已完成")
                return@click
            }
            // The screenshot upload runs in the background; the save dialog opens at once without
            // waiting for it.
            onScreenshotSticker()
            onSaveDialogData()
        }
        binding.tvAdd.click {
            // After a page is added or removed, showReducBtnStyle re-reads the page count.
            stickerManger.addPage()
            showReducBtnStyle()
        }
        binding.tvReduce.click {
            stickerManger.removePage()
            showReducBtnStyle()
        }
        //编辑账本
        binding.ivEditImg.click {
            // Switches a read-only note into editing; the isEditable observer then shows the
            // controls and starts autosave.
            viewModel.isEditable.postValue(true)
        }
        //图层管理
        binding.ivLayerIndex.click {
            showLayerDialog()
        }
        //撤销
        binding.ivUndo.click {
            stickerManger.undo()
        }

        //恢复
        binding.ivRedo.click {
            stickerManger.redo()
        }
        // 触摸画布时关闭所有样式弹窗，不消费事件
        binding.drawBoardView.setOnTouchListener { v, event ->
            dismissAllDrawStylePopup()
            tapeHelper.dismissAllDrawStylePopup()
            false
        }
        //存为模板
        binding.ivSaveTemplate.click {
            //如果画笔没有完成
            if (binding.llBrushView.visibility == View.VISIBLE) {
                ToastUtil.showCustomBottomToast(this@NoteActivity, "请确认画笔已完成")
                return@click
            }
            showSaveTemplateDialog()
        }
    }

    /**
     * Builds the bottom save dialog, which asks for a title, date, weather and book.
     * isDayClickFlag is a Ref so the date-picker actions and the listeners below share one mutable
     * flag. Defaults come from mNote when editing, otherwise from today.
     */
    private fun onSaveDialogData() {
        val handAccountEditSaveBinding = DialogHabookEditSaveBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.BOTTOM)
            .build(handAccountEditSaveBinding.root)

        val isDayClickFlag = Ref.BooleanRef()

        dialog.setOnDismissListener { SongPlayer.playCloseSong() }

        //Set default data 设置默认数据
        if (mNote !== null) {
            // DateUtil turns the stored date into a weekday, shown after "星期".
            val week = mNote?.date?.let { DateUtil.getDayOfWeek(it) }
            handAccountEditSaveBinding.tvDateName.text = mNote?.date.toString() + "星期" + week
            mDateName = mNote?.date.toString()

            if (mDateName.isNotEmpty()) {
                // The picker range runs from 2020-1-1 to 30 years ahead, and the note's date is
                // preselected. parse throws if mDateName is not in yyyy-MM-dd form.
                val simpleFormatData = SimpleDateFormat("yyyy-MM-dd")
                handAccountEditSaveBinding.dwlDate.setRange(
                    DateEntity.target(2020, 1, 1),
                    DateEntity.yearOnFuture(30),
                    DateEntity.target(simpleFormatData.parse(mDateName))
                )
            }
            handAccountEditSaveBinding.etBookTitleName.setText(mNote!!.title)
        } else {
            // A new note starts on today's date in yyyy-MM-dd form, which is also stored in
            // mDateName.
            val dateTime = DateTime().toString("yyyy-MM-dd")
            val week = DateUtil.getDayOfWeek(dateTime)
            handAccountEditSaveBinding.tvDateName.text = "$dateTime" + "星期" + week
            mDateName = dateTime
            handAccountEditSaveBinding.dwlDate.setRange(
                DateEntity.target(2020, 1, 1),
                DateEntity.yearOnFuture(30),
                DateEntity.today()
            )
        }

        // The book list is built empty and filled by getHandAccountBookList; the weather grid is
        // set up from mWeatherIconName.
        setHabAdapter(handAccountEditSaveBinding.mBookRecyclerView)
        getHandAccountBookList()
        setWeatherAdapter(handAccountEditSaveBinding)

        // setCompoundDrawables draws nothing for a drawable without bounds, so both arrows get
        // their intrinsic size here.
        val imgDown: Drawable? = ContextCompat.getDrawable(this, R.drawable.hab_save_down_icon)
        if (imgDown != null) {
            imgDown.setBounds(0, 0, imgDown.minimumWidth, imgDown.minimumHeight)
        }
        val imgUp: Drawable? = ContextCompat.getDrawable(this, R.drawable.hab_save_up_icon)
        if (imgUp != null) {
            imgUp.setBounds(0, 0, imgUp.minimumWidth, imgUp.minimumHeight)
        }

        //Set date picker建立选择时间控件
        handAccountEditSaveBinding.tvDateSave.click(NoteActivityDayPickerResetAction(handAccountEditSaveBinding, imgDown, isDayClickFlag))
        // Tapping the title closes the date wheel and the weather grid, resets both flags and
        // brings back the normal layout with the down arrow.
        handAccountEditSaveBinding.etBookTitleName.setOnClickListener {
            isDayClickFlag.element = false
            mWeatherFlag = false
            gones(
                handAccountEditSaveBinding.optionspicker,
                handAccountEditSaveBinding.rlWeatherLayout
            )
            visibles(
                handAccountEditSaveBinding.llDateLayout,
                handAccountEditSaveBinding.llHabLayout, handAccountEditSaveBinding.tvSubmitSave
            )
            handAccountEditSaveBinding.tvDateName.setCompoundDrawables(null, null, imgDown, null)
        }

        //Date name 日期控件
        handAccountEditSaveBinding.tvDateName.click(NoteActivityDayPickerToggleAction(isDayClickFlag,handAccountEditSaveBinding,imgUp,imgDown))

        /*dwlDate: date picker 选择日期控件*/
        handAccountEditSaveBinding.dwlDate.setOnDateSelectedListener { year: Int, month: Int, day: Int ->
            val m = if (month < 10) "0$month" else month.toString()
            val d = if (day < 10) "0$day" else day.toString()
            mDateName = "$year-$m-$d"
            val week = DateUtil.getDayOfWeek(mDateName)
            handAccountEditSaveBinding.tvDateName.text = "$mDateName" + "星期" + week
        }

        /*ivWeather: when click weather icon 点击天气图标*/
        mWeatherFlag = false
        handAccountEditSaveBinding.ivWeather.click {

            // The first tap hides the keyboard and shows only the weather grid; the next tap
            // restores the date, book list and submit button.
            if (!mWeatherFlag) {
                KeyboardktUtils.hideKeyboard(handAccountEditSaveBinding.etBookTitleName)
                handAccountEditSaveBinding.rlWeatherLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.llDateLayout.visibility = View.GONE
                handAccountEditSaveBinding.llHabLayout.visibility = View.GONE
                handAccountEditSaveBinding.optionspicker.visibility = View.GONE
                isDayClickFlag.element = false
                handAccountEditSaveBinding.tvSubmitSave.visibility = View.GONE
            } else {
                handAccountEditSaveBinding.rlWeatherLayout.visibility = View.GONE
                handAccountEditSaveBinding.llDateLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.llHabLayout.visibility = View.VISIBLE
                handAccountEditSaveBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            mWeatherFlag = !mWeatherFlag
        }


        /*tvSubmitSave: submit data 提交数据*/
        handAccountEditSaveBinding.tvSubmitSave.click {
            // A blank title blocks the save with a hint toast. mNote then decides between editing
            // the existing note and creating a new one.
            mBookTitle = handAccountEditSaveBinding.etBookTitleName.text.toString()
            if (mBookTitle.isEmpty()) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_hint))
                return@click
            }
            if (mNote !== null) {
                onEditHandAccount(dialog)
            } else {
                onCreateHandAccount(dialog)
            }
        }

        // Only afterTextChanged acts: it enforces the title's length limit.
        handAccountEditSaveBinding.etBookTitleName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun afterTextChanged(s: Editable?) {
                setEditName(s, handAccountEditSaveBinding)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun setEditName(s: Editable?, dialogBinding: DialogHabookEditSaveBinding) {
        // Over 8 characters, the text is cut to its first 8 and the cursor goes to the end. The
        // setText call fires this watcher again, but 8 characters pass, so it does not loop.
        if (s.toString().length > 8) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_title_length))
            dialogBinding.etBookTitleName.setText(s.toString().substring(0, 8))
            dialogBinding.etBookTitleName.setSelection(8)
        }
    }

    /**
     * The dialog closes and the loading view shows before the request;
     * NoteActivityCreateHandAccountCollector handles the result.
     */
    private fun onCreateHandAccount(dialog: Dialog) {
        dialog.dismiss()
        showLoading()
        launchUI(lifecycleScope) {
            viewModel.createBooksOrNotes(
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.getJson()
            ).collect(NoteActivityCreateHandAccountCollector(this@NoteActivity))
        }
    }


    /**
     * Unlike creation, the dialog stays open here and is passed to
     * NoteActivityEditHandAccountCollector together with the activity.
     */
    private fun onEditHandAccount(dialog: Dialog) {
        launchUI(lifecycleScope) {
            // Throws if the note has no id.
            viewModel.editBooksOrNotes(mNote?.id!!,
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.getJson()
            ).collect(NoteActivityEditHandAccountCollector(this@NoteActivity,dialog))
        }
    }

    /**
     * Horizontal book-cover list over imageList; a tap selects a book through onHabBookItemClick.
     */
    private fun setHabAdapter(mBookRecyclerView: RecyclerView) {
        mBookRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        /*book cover list adapter*/
        mBookListAdapter = BooksEditListAdapter(R.layout.activity_bookcover_list_item, imageList)
        mBookRecyclerView.adapter = mBookListAdapter
        mBookListAdapter?.setOnItemClickListener { adapter, view, position ->
            onHabBookItemClick(adapter,position)
        }
    }

    // 手账本列表点击：记录选中的本子并刷新选中状态
    private fun onHabBookItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Throws if the book has no id. Every item's choise flag is rewritten, so only the tapped
        // book stays marked.
        val book = adapter.getItem(position) as Book
        mBid = book.id!!
        mBookListAdapter!!.data.forEach { it.choise = it.id == book.id }
        mBookListAdapter!!.notifyDataSetChanged()
        SongPlayer.playClickSong()
    }

    private fun setWeatherAdapter(mSaveDialogBinding: DialogHabookEditSaveBinding) {
        // Builds one entry per index of mWeatherImg, taking the icon name and title at the same
        // index from the other two arrays, so those arrays must be at least as long. The entry
        // matching mWeatherIconName is marked and shown on the icon.
        val list = ArrayList<WeatherList>()
        //(判断是否有上次选中数据 设置)
        mWeatherImg.indices.forEach { i ->
            if (mWeatherIconName == mWeatherIconNames[i]) {
                mSaveDialogBinding.ivWeather.setImageResource(mWeatherImg[i])
                list.add(WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], true))
            } else list.add(WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], false))
        }
        // A new note with no weather chosen yet defaults to the first entry, so a save always
        // carries a weather name.
        if (mNote == null) {//(新建的)
            if (mWeatherIconName.isEmpty()) {
                mWeatherIconName = list[0].weatherIconName.toString()
                mSaveDialogBinding.ivWeather.setImageResource(list[0].weatherId!!)
            }
        }
        val mWeatherListAdapter = HabEditSaveWeatherListAdapter(R.layout.dialog_habook_edit_weather_item, list)
        mSaveDialogBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mSaveDialogBinding.mRecyclerView.adapter = mWeatherListAdapter
        // Choosing a weather records its name, moves the mark, updates the icon and closes the
        // grid back to the main layout.
        mWeatherListAdapter.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.getItem(position) as WeatherList
            mWeatherIconName = itemData.weatherIconName.toString()
            mWeatherListAdapter.data.forEach { it.choise = itemData.id == it.id }
            mWeatherListAdapter.notifyDataSetChanged()
            mSaveDialogBinding.ivWeather.setImageResource(itemData.weatherId!!)
            //隐藏布局
            mSaveDialogBinding.rlWeatherLayout.visibility = View.GONE
            mSaveDialogBinding.llDateLayout.visibility = View.VISIBLE
            mSaveDialogBinding.llHabLayout.visibility = View.VISIBLE
            mSaveDialogBinding.tvSubmitSave.visibility = View.VISIBLE
            mWeatherFlag = false
            //(播放音乐)
            SongPlayer.playClickSong()
        }
    }

    /**
     * MARK 工具栏按钮
     */
    private fun onCheckStatus(type: Int) {
        // Each tool starts by closing the bottom panel and clearing all tab highlights. Index 0
        // opens the photo picker with request code 34, 1 the text dialog, 2 the sticker panel, 3
        // the template panel, 4 the brush and 5 the tape.
        changeBottomViewBg()
        mCheckIndex = type
        when (type) {
            0 ->  onChoisePickerData(34) //贴纸
            1 ->  onChoiseTxtData() //文字
            2 -> { binding.vStickerBackground.visibility = View.VISIBLE;  onChoiseStickerBgData(1)//背景
            }
            3 -> { binding.vBgBackground.visibility = View.VISIBLE; onChoiseStickerBgData(2)//风格
            }
            4 -> { onChoiseBrushData()//笔刷
                // The style popup opens 200 ms after the brush panel.
                launchUI(lifecycleScope) { delay(200); setBrushIcon(1) }
                brushDialogHidden(true)
            }
            5 -> { //胶带
                // Tape mode deselects any sticker, prepares the board with cached settings,
                // switches to draw mode 11 and re-applies the tape's last brush before the tape
                // panel shows. The top bar is hidden as for the brush.
                binding.stickerView.clearCurrentSticker()
                binding.stickerView.invalidate()
                initDrawBoard()
                visibles(binding.drawBoardView)
                binding.drawBoardView.setDrawMode(11)
                tapeHelper.selectedBrushData?.let { onSelectBrushData(it) }
                tapeHelper.show()
                brushDialogHidden(true)
            }
        }
    }
    /**
     * MARK 画笔
     */
    private fun onChoiseBrushData() {
        // Deselects the current sticker, applies the cached brush settings and shows the brush
        // panel and drawing board. Every listener below is set again on each opening, replacing
        // the earlier ones.
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        initDrawBoard()
        visibles(binding.llBrushView, binding.drawBoardView)

        // The last chosen brush is applied again; with none chosen the board falls back to mode 1,
        // the mode a pen brush uses.
        viewModel.selectedBrushData?.let {
            onSelectBrushData(it)
        } ?: binding.drawBoardView.setDrawMode(1)
        //(点击事件)
        binding.llBrushView.setOnTouchListener { _, _ -> true }
        binding.flBrushStyle.click {
            if (mBrushStyleDialog?.isShowing == true) return@click
            setBrushIcon(1)
        }
        binding.flBrushColor.click {
            if (mBrushColorDialog?.isShowing == true) return@click
            setBrushIcon(2)
        }
        binding.flBrushDegree.click {
            if (mBrushDegreeDialog?.isShowing == true) return@click
            setBrushIcon(3)
        }
        binding.flBrushEraser.click {
            if (mBrushEraserDialog?.isShowing == true) return@click
            // Mode 9 is set before its popup opens, so the eraser works even if the popup is
            // closed without changes.
            binding.drawBoardView.setDrawMode(9)
            setBrushIcon(4)
        }
        binding.ivBrushDrawUndo.click { binding.drawBoardView.undo(); checkDrawUndoAndRedo() }
        binding.ivBrushDrawRedo.click { binding.drawBoardView.redo(); checkDrawUndoAndRedo() }
        // Cancel drops the strokes, hides the panel and board, restores the top bar and closes any
        // style popup.
        binding.tvBrushCancle.click(type = EnumViewData.BACK) {
            binding.drawBoardView.clear()
            gones(binding.llBrushView, binding.drawBoardView)
            brushDialogHidden(false)
            dismissAllDrawStylePopup()
        }
        binding.tvBrushSubmit.click { brushDialogHidden(false); brushSaveData() }
    }

    /**
     * true means a drawing panel is opening: the undo, redo, layer, save-template and Complete
     * controls are hidden. false shows them again.
     */
    private fun brushDialogHidden(isShow: Boolean = false) {
        if (isShow)
            invisibles(binding.ivUndo.parent as View, binding.ivRedo.parent as View, binding.ivLayerIndex.parent as View, binding.ivSaveTemplate.parent as View, binding.tvComplete)
        else
            visibles(binding.ivUndo.parent as View, binding.ivRedo.parent as View, binding.ivLayerIndex.parent as View, binding.ivSaveTemplate.parent as View, binding.tvComplete)
    }

    private fun brushSaveData() {//(保存画笔图片)
        // Bounds, bitmap and root size are read before clear() resets the board; the callback gets
        // the same bounds and sizes so the uploaded image can be placed where it was drawn.
        showLoading()
        val mRect: RectF = binding.drawBoardView.targetBounds
        val mRootWidth = binding.paintRootLayout.width
        val mRootHeight = binding.paintRootLayout.height
        viewModel.uploadDrawResult(binding.drawBoardView.imageBitmap, mRect, mRootWidth, mRootHeight,
            BrushSaveDataCallback(mRect, this@NoteActivity, mRootWidth, mRootHeight))
        binding.drawBoardView.clear()
        gones(binding.llBrushView, binding.drawBoardView)
        dismissAllDrawStylePopup()
    }

    private fun initDrawBoard() {
        // Settings come from DrawCache, with #A6A6A6 when no colour has been cached yet. Sizes are
        // stored in dp and converted to pixels here.
        binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor.ifEmpty { "#A6A6A6" }))
        binding.drawBoardView.setLineStrokeWidth(dp2px(this, DrawCache.degreeSize))
        binding.drawBoardView.setEraserStrokeWidth(dp2px(this, DrawCache.eraserSize))
        binding.drawBoardView.setDrawBitmapSize(dp2px(this, DrawCache.tapeDegreeSize))
        binding.drawBoardView.setPaintAlpha(DrawCache.paintAlpha)
        viewModel.selectedBrushData?.let { data ->
            onSelectBrushData(data)
        }

        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
        // After each stroke the current brush is recorded for the recent-brush list that
        // updateBrushStyleAdapter shows for categories other than basics.
        binding.drawBoardView.setOnDrawListener {
            DrawCache.saveLastUseBrushData(viewModel.selectedBrushData)
            // 11 is the tape draw mode
            if (binding.drawBoardView.drawMode == 11) {
                DrawCache.saveLastUseTapeBrushData(tapeHelper.selectedBrushData)
                tapeHelper.checkDrawUndoAndRedo(binding.drawBoardView.isHasRedo, binding.drawBoardView.isHasUndo)
            }
            checkDrawUndoAndRedo()
        }
    }

    /**
     * Swaps the brush panel's undo and redo icons for enabled or disabled versions based on the
     * board's history.
     */
    private fun checkDrawUndoAndRedo() {
        if (binding.drawBoardView.isHasRedo) {
            binding.ivBrushDrawRedo.setImageResource(R.drawable.ic_redo_enable)
        } else {
            binding.ivBrushDrawRedo.setImageResource(R.drawable.ic_redo)
        }
        if (binding.drawBoardView.isHasUndo) {
            binding.ivBrushDrawUndo.setImageResource(R.drawable.ic_undo_enable)
        } else {
            binding.ivBrushDrawUndo.setImageResource(R.drawable.ic_undo)
        }
    }


    private fun setBrushOffIcon() {
        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_off_icon)
        binding.ivBrushColor.setImageResource(R.drawable.brush_color_off_icon)
        binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_off_icon)
        binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_off_icon)
    }

    /**
     * 1 is style, 2 colour, 3 size and 4 eraser. Other popups are closed and every icon is reset
     * first, so only the chosen button lights up; any other value just resets.
     */
    private fun setBrushIcon(currentIndex: Int) {
        dismissAllDrawStylePopup()
        setBrushOffIcon()
        when (currentIndex) {
            1 -> {
                binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
                showBrushStylePopup()
            }
            2 -> {
                binding.ivBrushColor.setImageResource(R.drawable.brush_color_on_icon)
                showBrushColorPopup()
            }
            3 -> {
                binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_on_icon)
                showBrushDegreePopup()
            }
            4 -> {
                binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_on_icon)
                showBrushEraserPopup()
            }
        }
    }

    private fun dismissAllDrawStylePopup() {
        mBrushStyleDialog?.dismiss()
        mBrushColorDialog?.dismiss()
        mBrushDegreeDialog?.dismiss()
        mBrushEraserDialog?.dismiss()
    }

    private fun showBrushStylePopup() {
        val popupBinding = PopupBrushStyleBinding.inflate(LayoutInflater.from(this@NoteActivity))

        // Not focusable and not closed by outside taps, so drawing and the panel buttons keep
        // working while it is open.
        mBrushStyleDialog = PopupWindowBuilder.get(this@NoteActivity)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(popupBinding.root)
        mBrushStyleDialog?.let { popupWindow ->
            popupWindow.width = this@NoteActivity.resources.displayMetrics.widthPixels - dp2px(this@NoteActivity, 40f)
            popupWindow.height = dp2px(MyApp.mContext, 178f)
        }
        // The popup's bottom edge sits 5 dp above the brush panel. With the panel at y 1800 and
        // density 3, a 178 dp (534 px) popup goes to 1800 - 534 - 15 = 1251.
        val location = IntArray(2)
        binding.llBrushView.getLocationOnScreen(location)

        Log.v("ddddddd", "location[0]=${location[0]}--------location[1]=${location[1]}")
        mBrushStyleDialog?.showAtLocation(
            binding.vBrushStyle,
            Gravity.NO_GRAVITY,
            dp2px(this@NoteActivity, 20f),
            location[1] - mBrushStyleDialog!!.height - dp2px(MyApp.mContext, 5f)
        )

        // Align the popup arrow with the brush style button
        binding.flBrushStyle.getLocationOnScreen(location)
        (popupBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams).marginStart = location[0]

        // Closing plays the close sound and turns every brush icon off.
        mBrushStyleDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            setBrushOffIcon()
        }
        setBrushStyleTitleView(popupBinding)
        setBrushStyleListView(popupBinding)
    }

    private fun setBrushStyleTitleView(popupBinding: PopupBrushStyleBinding) {
        // The title list shows the brush categories. A tap stores the category in the ViewModel,
        // redraws the titles and swaps the brush grid.
        mBrushStyleAdapter = NoteActivitySetBrushStyleTitleAdapter(BrushData.category, this@NoteActivity)
        popupBinding.rvStyleTitle.adapter = mBrushStyleAdapter
        popupBinding.rvStyleTitle.layoutManager = LinearLayoutManager(this@NoteActivity)
        mBrushStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BrushCategory?
            if (data != null) {
                viewModel.currentSelectedCategory = data
                adapter.notifyDataSetChanged()
                updateBrushStyleAdapter()
            }
        }
    }

    private fun updateBrushStyleAdapter() {
        // The basics category shows every brush and scrolls to the selected one; indexOfFirst
        // returns -1 when nothing is selected, and then no scroll happens. Any other category
        // shows the recently used brushes from DrawCache.
        if (viewModel.currentSelectedCategory == BrushCategory.basics) {
            mBrushStyleListAdapter?.setNewInstance(BrushData.brushes)
            var selectIndex = BrushData.brushes.indexOfFirst {
                it.name == viewModel.selectedBrushData?.name
            }
            if (selectIndex != -1) {
                rvBrushStyleList?.scrollToPosition(selectIndex)
            }
        } else {
            mBrushStyleListAdapter?.setNewInstance(DrawCache.lastUseBrushData())
        }
    }

    /**
     * Two-column grid over every brush. The grid is kept in rvBrushStyleList so
     * updateBrushStyleAdapter can scroll it later.
     */
    private fun setBrushStyleListView(popupBinding: PopupBrushStyleBinding) {
        val brushes = BrushData.brushes
        var selectIndex = brushes.indexOfFirst {
            it.name == viewModel.selectedBrushData?.name
        }

        mBrushStyleListAdapter = NoteActivitySetBrushStyleListAdapter(brushes, this@NoteActivity)
        popupBinding.rvBrushStyleList.adapter = mBrushStyleListAdapter
        popupBinding.rvBrushStyleList.layoutManager = GridLayoutManager(this@NoteActivity, 2)
        mBrushStyleListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItemOrNull(position) as BrushData? ?: return@setOnItemClickListener
            // A VIP brush used without a month VIP goes to the VIP centre when isAdVipBrush is
            // true for its name or ads are off. Otherwise a brush already unlocked in AdCache is
            // applied at once, and a locked one shows the ad dialog with
            // NoteActivityBrushSelectAction.
            if (data.isVip && !UserCache.isMonthVip()) {
                if (isAdVipBrush(data.name) || !SuyiAdUtil.isOpenAd()) {
                    VipCenterActivity.run {
                        startVipCenter()
                    }
                } else {
                    if (AdCache.isBrushADVip(data.name)) {
                        onSelectBrushData(data)
                        viewModel.currentSelectedBrushData = data
                        mBrushStyleDialog?.dismiss()
                    } else {
                        val action = NoteActivityBrushSelectAction(data, this@NoteActivity)
                        showADToOpenVIP(this@NoteActivity, 3, action)
                    }
                }
            } else {
                onSelectBrushData(data)
                viewModel.currentSelectedBrushData = data
                mBrushStyleDialog?.dismiss()
            }
        }

        if (selectIndex != -1) {
            popupBinding.rvBrushStyleList.scrollToPosition(selectIndex)
        }
        rvBrushStyleList = popupBinding.rvBrushStyleList
    }


    /**
     * Maps the brush type to a board draw mode: pen 1, penLine 3, glow 10 with a border path,
     * chartlet 8 as a stamped bitmap, tape 11. Colour strings go through Color.parseColor, which
     * throws on a malformed value.
     */
    internal fun onSelectBrushData(brushData: BrushData) {
        when (brushData.type) {
            BrushType.pen -> {
                binding.drawBoardView.setDrawMode(1)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.penLine -> {
                binding.drawBoardView.setDrawMode(3)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
            }
            BrushType.glow -> {
                binding.drawBoardView.setPathType(DrawStylePathType.Borderline)
                binding.drawBoardView.setDrawMode(10)
                binding.drawBoardView.setBorderColor(Color.parseColor(brushData.color))
                // A glow with no core colour draws a white core with a border 8 dp wider than the
                // brush size, so size 10 gives an 18 dp border; with a core colour the border is 5
                // dp wider.
                if (brushData.coreColor.isEmpty()) {
                    binding.drawBoardView.setPaintColor(Color.WHITE)
                    binding.drawBoardView.setBorderWidth(dp2px(this@NoteActivity, DrawCache.degreeSize + 8f))
                } else {
                    binding.drawBoardView.setBorderWidth(dp2px(this@NoteActivity, DrawCache.degreeSize + 5f))
                    binding.drawBoardView.setPaintColor(Color.parseColor(brushData.coreColor))
                }
            }
            BrushType.chartlet -> {
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.paintColor))
                // A chartlet with a bitmap stamps it every pointStep; one named "Basics-1" without
                // a bitmap draws a dotted line instead. Any other chartlet only sets the colour
                // and keeps the previous mode.
                if (brushData.chartlet != 0) {
                    binding.drawBoardView.setDrawMode(8)
                    binding.drawBoardView.setDrawBitmap(BitmapFactory.decodeResource(resources, brushData.chartlet))
                    binding.drawBoardView.setDrawStrokeInterval(brushData.pointStep)
                } else if (brushData.name == "Basics-1") {
                    binding.drawBoardView.setDrawMode(10)
                    binding.drawBoardView.setPathType(DrawStylePathType.DottedLine)
                }
            }
            BrushType.tape -> {
                binding.drawBoardView.setDrawMode(11)
                if (brushData.chartlet != 0) {
                    binding.drawBoardView.setDrawBitmap(BitmapFactory.decodeResource(resources, brushData.chartlet))
                }
            }
            else -> {}
        }
    }

    private fun showBrushColorPopup() {
        val mMyPopupBrushColorBinding = PopupBrushColorBinding.inflate(LayoutInflater.from(this))
        // Same placement as the style popup, 133 dp high.
        mBrushColorDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushColorBinding.root)
        mBrushColorDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushColorDialog?.height = MyApp.mContext.dp2px(133f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushColorDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushColorDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushColor.getLocationOnScreen(position);
        val layoutParams = mMyPopupBrushColorBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        // Closing applies the selected brush again, so a new DrawCache colour reaches pen-type
        // brushes while glow brushes keep their own colours.
        mBrushColorDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        mMyPopupBrushColorBinding.ivDel.click {
            mBrushColorDialog?.dismiss()
        }
        setBrushColorAdapter(mMyPopupBrushColorBinding)
    }

    private fun setBrushColorAdapter(mPopupBrushColorBinding: PopupBrushColorBinding) {
        val mAdapter =
            HabBrushColorSetListAdapter(R.layout.dialog_habook_brush_color_item, mColorList)
        mPopupBrushColorBinding.RvColorRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mPopupBrushColorBinding.RvColorRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // The first item opens the custom color picker
            if (position == 0) {
                showBrushColorSelectPopup()
            } else {
                // A fixed colour goes to the board, DrawCache and currentAttributesText, moves the
                // mark and closes the popup.
                val data: BooksColorList = adapter.getItem(position) as BooksColorList
                mColorStyle = data.colorName
                mAdapter.data.forEach {
                    it.choise = data.colorName == it.colorName
                }
                currentAttributesText.color = mColorStyle;
                mAdapter.notifyDataSetChanged()
                //设置笔刷
                binding.drawBoardView.setPaintColor(Color.parseColor(data.colorName))
                DrawCache.paintColor = data.colorName
                mBrushColorDialog?.dismiss()
            }
        }
        // The cache keeps alpha as 0-255 and the slider shows 0-100: 128 shows as 50%, and moving
        // the slider to 50 stores 127, because both conversions round down.
        val progress = (DrawCache.paintAlpha / 255f * 100).toInt()
        mPopupBrushColorBinding.sbProgress.progress = progress
        mPopupBrushColorBinding.tvColorProgress.text = "透明度 $progress%"
        mPopupBrushColorBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    mPopupBrushColorBinding.tvColorProgress.text = "透明度 $it%"
                    val alpha = (it / 100f * 255).toInt()
                    binding.drawBoardView.setPaintAlpha(alpha)
                    DrawCache.paintAlpha = alpha
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    private fun showBrushColorSelectPopup() {
        val mMyPopupBrushColorChoiseBinding = PopupBrushColorChoiseBinding.inflate(LayoutInflater.from(this))
        // Unlike the other brush popups, this one is touchable outside; it is 305 dp high and
        // placed the same way.
        mBrushColorSelectDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(mMyPopupBrushColorChoiseBinding.root)
        mBrushColorSelectDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushColorSelectDialog?.height = MyApp.mContext.dp2px(305f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushColorSelectDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushColorSelectDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushColor.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushColorChoiseBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        Log.v("test", position[0].toString())
        // Closing applies the selected brush again so the custom colour takes effect through
        // onSelectBrushData.
        mBrushColorSelectDialog?.setOnDismissListener {
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        mMyPopupBrushColorChoiseBinding.ivDel.click {
            mBrushColorSelectDialog?.dismiss()
        }
        showColorChoiseDialog(mMyPopupBrushColorChoiseBinding)
    }


    private fun showColorChoiseDialog(mPopupBrushColorChoiseBinding: PopupBrushColorChoiseBinding) {
        mPopupBrushColorChoiseBinding.rlColorChoise.visibility = View.VISIBLE
        // The left gradient view is linked to the right one, and the right one reports colours.
        mPopupBrushColorChoiseBinding.cgvLeft.setBrightnessGradientView(
            mPopupBrushColorChoiseBinding.cgvRight);
        mPopupBrushColorChoiseBinding.cgvLeft.setRadius(10f)
        mPopupBrushColorChoiseBinding.cgvRight.setRadius(10f)
        mPopupBrushColorChoiseBinding.cgvRight.setOnColorChangedListener { view, color ->
            mPopupBrushColorChoiseBinding.tvColor.text = "#" + Integer.toHexString(color);
            binding.drawBoardView.setPaintColor(Color.parseColor("#" + Integer.toHexString(color)));
            DrawCache.paintColor = "#" + Integer.toHexString(color)
            // imageTintList needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPopupBrushColorChoiseBinding.ivDel.imageTintList = ColorStateList.valueOf(color);
            }
        }

    }


    private fun showBrushDegreePopup() {
        val mMyPopupBrushDegreeBinding = PopupBrushDegreeBinding.inflate(LayoutInflater.from(this))
        mBrushDegreeDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushDegreeBinding.root)
        mBrushDegreeDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushDegreeDialog?.height = MyApp.mContext.dp2px(106f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushDegreeDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushDegreeDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushDegree.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushDegreeBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        mBrushDegreeDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        // Line width spans 0-40 dp on a 0-100 slider: a cached 10 dp shows as 25, and slider 50
        // gives 20 dp, which is applied in pixels and cached in dp.
        mMyPopupBrushDegreeBinding.sbProgress.progress = (DrawCache.degreeSize / 40f * 100).toInt()
        mMyPopupBrushDegreeBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    val degree = 40 * (it / 100f)
                    binding.drawBoardView.setLineStrokeWidth(dp2px(degree))
                    DrawCache.degreeSize = degree
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    private fun showBrushEraserPopup() {
        val mMyPopupBrushEraserBinding =
            PopupBrushEraserBinding.inflate(LayoutInflater.from(this))
        mBrushEraserDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushEraserBinding.root)
        mBrushEraserDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushEraserDialog?.height = MyApp.mContext.dp2px(106f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushEraserDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushEraserDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushEraser.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushEraserBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        mBrushEraserDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            setBrushOffIcon()
        }
        // Same 0-40 dp scale as the line width, applied to the eraser.
        mMyPopupBrushEraserBinding.sbProgress.progress = (DrawCache.eraserSize / 40f * 100).toInt()
        mMyPopupBrushEraserBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    val degree = 40 * (it / 100f)
                    binding.drawBoardView.setEraserStrokeWidth(dp2px(degree))
                    DrawCache.eraserSize = degree
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun onChoisePickerData(requestCode: Int) {
        // Glide loads the thumbnails. One image at most, camera allowed; the request code decides
        // in onActivityResult whether the image is cropped for a photo (34) or for an AI sticker
        // (35).
        MXImagePicker.setDebug(true)
        MXImagePicker.registerImageLoader { item, imageView ->
            Glide.with(imageView).load(item.path).into(imageView)
        }
        MXImagePicker.registerActivityCallback { }

        startActivityForResult(
            MXPickerBuilder().setMaxSize(1)
            .setCameraEnable(true)
            .createIntent(this),
            requestCode
        )
    }


    /**
     * With data null the dialog creates a new text sticker; with data it edits that sticker, as
     * stickerManagerTapEdit does.
     */
    private fun onChoiseTxtData(data: StickerData? = null) {
        val binding = DialogHabookEditTxtSetBinding.inflate(LayoutInflater.from(this))
        var dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(true).setCancelable(true).setWidth(1F).setGravity(Gravity.BOTTOM).build(binding.root)
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        // Tab, colour-picker, text-tap and alpha handlers follow the dialog's binding.
        binding.llKeyboard.click(KeyboardTabClick(binding))
        binding.llFontSet.click(FontTabClick(binding, this))
        binding.llColorSet.click(ColorTabClick(binding, this))

        binding.ivDel.click {
            binding.etContent.setText("")
        }
        binding.ivColorChoise.click(ColorChoiseShowClick(binding, this))
        binding.ivContentSubmit.click {
            // An empty text just closes the dialog.
            if (binding.etContent.text.toString().isNullOrEmpty()){
                    dialog?.dismiss()
            }
            if (binding.etContent.text.toString().isNotEmpty()){
                // Updates the given sticker, or adds a new text sticker when data is null.
                ConfirmTextClick(binding, this, data, dialog).invoke(it)
            }
        }
        // 字体大小
        binding.tvReduce.click {
            // Both size buttons step by 1 and stop at 18 and 36. Edited stickers are rounded to
            // whole sizes below, so the exact comparisons with 18 and 36 still meet.
            if (FontSize == 18f){
                return@click
            }
            FontSize-=1
            binding.tvFontSize.text = FontSize.toInt().toString()
            binding.etContent.textSize = FontSize
        }
        binding.tvAdd.click {
            if (FontSize == 36f){
                return@click
            }
            FontSize+=1
            binding.tvFontSize.text = FontSize.toInt().toString()
            binding.etContent.textSize = FontSize
        }
        binding.tvClear.click {
            binding.etContent.setText("")
        }

        binding.etContent.click(ChoiseTxtKeyboardClick(binding))
        binding.ivArrow.click {
            // 文本框 关闭
            binding.etContent.clearFocus()
            dialog?.dismiss()
        }
        binding.sbProgress.setOnSeekBarChangeListener(ChoiseTxtAlphaChangeListener(binding, this))

        if (data != null){
            currentAttributesText = data.attributes
            binding.etContent.setText(data.value)
            // HALF_UP rounding: a stored size of 20.5 shows and edits as 21.
            val bd: BigDecimal =
                BigDecimal(data.attributes.size.toString()).setScale(0, BigDecimal.ROUND_HALF_UP)
            binding.tvFontSize.text = bd.toString()
            binding.etContent.textSize = bd.toFloat()
            binding.etContent.setTextColor(Color.parseColor(data.attributes.color))

            // A missing font, or one named "系统默认", shows with "HYLeMiaoTiJ" and is stored as the
            // empty default.
            if (data.attributes.font.isNullOrEmpty() || data.attributes.font=="系统默认"){
                binding.etContent.typeface = getCurrentFont("HYLeMiaoTiJ")
                mFontStyle = ""
            }else{
                binding.etContent.typeface = getCurrentFont(data.attributes.font)
                mFontStyle = data.attributes.font
            }

            // 字体 + 颜色
            FontSize    = bd.toFloat()
            mColorStyle = data.attributes.color
            mColorAlpha = data.attributes.alpha
        }else{
            initDefaultFontConfig(binding)
        }
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.isFocusable = true
        binding.etContent.requestFocus()
        // The keyboard is requested in a coroutine after the field has taken focus.
        launchUI(lifecycleScope) {
            // 弹出软键盘
            val imm = binding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Resets the dialog and the shared text state to size 18, black and 100% alpha with the
     * default font, for a new text sticker.
     */
    private fun initDefaultFontConfig(binding: DialogHabookEditTxtSetBinding) {
        binding.etContent.setText("")
        binding.etContent.textSize = 18F
        binding.tvFontSize.text = "18"
        binding.etContent.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.etContent.typeface = getCurrentFont("HYLeMiaoTiJ")
        mFontStyle = ""
        FontSize=18.0F

        currentAttributesText = AttributesText(
            size = 18.0F,
            color = "#000000",
            alpha = 100F
        )
        // 字体 + 颜色
        mColorStyle = currentAttributesText.color
        mColorAlpha = currentAttributesText.alpha
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the AI sticker manager reopens the sticker categories once.
        if (toAiManager){
            toAiManager = false
            mType = 1
            mStickerType = 2
            showTypeContent(mType)
        }
    }
    // 编辑文字模块 设置样式 1 start
    /**
     * 设置字体样式
     */
    fun setFontStyleAdapter(mRecyclerView: RecyclerView,binding: DialogHabookEditTxtSetBinding){
        // Four-column font grid. "系统默认" clears the typeface; any other font is loaded from
        // assets/typeface/<name>.ttf and its font name is stored in mFontStyle and in
        // currentAttributesText.
        var mHabEditTxtFontStyleChoiseListAdapter=HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        mRecyclerView.layoutManager=GridLayoutManager(this,4)
        mRecyclerView?.adapter=mHabEditTxtFontStyleChoiseListAdapter
        mHabEditTxtFontStyleChoiseListAdapter.setOnItemClickListener { adapter, view, position ->
            var itextdata=adapter.getItem(position)as FontData
            // 取消其它的选择状态
            for (bk in mHabEditTxtFontStyleChoiseListAdapter.data) {
                bk.choise = itextdata.font == bk.font
            }
            mHabEditTxtFontStyleChoiseListAdapter.notifyDataSetChanged()
            //替换编辑区域的字体
            var face: Typeface?
            if (itextdata!!.name=="系统默认"){
                face=null
                binding.etContent.setTypeface(face)
                mFontStyle =""
            }else{
                face = Typeface.createFromAsset(assets,"typeface/${itextdata.name}.ttf")
                binding.etContent.setTypeface(face)
                mFontStyle = itextdata.font.name.toString()
            }
            currentAttributesText.font = mFontStyle
            SongPlayer.playClickSong()
        }
    }

    /**
     * 设置字体颜色
     */
    fun setColorAdapter(mRecyclerView: RecyclerView, binding: DialogHabookEditTxtSetBinding){
        // Eight-column colour grid. The item matching currentAttributesText.color is marked at
        // once, and a tap colours the text with the current alpha.
        mHabEditTxtColorSetListAdapter=HabEditTxtColorSetListAdapter(R.layout.dialog_habook_edit_color_item, mColorList)
        mRecyclerView.layoutManager=GridLayoutManager(this,8)
        mRecyclerView?.adapter=mHabEditTxtColorSetListAdapter
        mHabEditTxtColorSetListAdapter?.setOnItemClickListener{ adapter, view, position ->
            var data=adapter.getItem(position)as BooksColorList
            binding.etContent.setTextColor(ColorStateList.valueOf(Color.parseColor(data.colorName)))
            binding.etContent.alpha = mColorAlpha / 100
            mColorStyle = data.colorName
            // 取消其它的选择状态
           mHabEditTxtColorSetListAdapter?.data?.forEach {
               it.choise = data.colorName == it.colorName
           }
            SongPlayer.playClickSong()
            mHabEditTxtColorSetListAdapter?.notifyDataSetChanged()
        }
        mHabEditTxtColorSetListAdapter?.data?.forEach {
            it.choise=it.colorName == currentAttributesText.color
        }
        mHabEditTxtColorSetListAdapter?.notifyDataSetChanged()
    }

    // 编辑文字模块 设置样式 1 end
   fun changeBottomViewBg(){
       // Hides the bottom panel and every tab highlight; each tool and the panel's close controls
       // go through here.
       gones(binding.DialogRoot)
        invisibles(binding.vPhotoBackground,
            binding.vFontBackground,
            binding.vStickerBackground,
            binding.vBgBackground,
            binding.vBrushBackground)
   }

    /**
     * type 1 sets up the sticker panel (photo sticker, stickers, AI set) and type 2 the background
     * panel. The click listeners are set again on every opening.
     */
    private fun onChoiseStickerBgData(type: Int) {
        mType = type
        binding.DialogRoot.visible()
        binding.vStickTopView.click(type = EnumViewData.BACK) { changeBottomViewBg() }
        binding.ivArrow.click(type = EnumViewData.BACK) { changeBottomViewBg() }
        binding.llStickModel.click {
            // The model button opens the shop in sticker mode and the template picker otherwise,
            // then closes the panel.
            if (mType == 1)
                startActivityForResult(
                    Intent(this, NoteShopMainActivity::class.java),
                    -1
                )
            else templateLauncher.launch("")
            changeBottomViewBg()
        }
        binding.llPhotoSticker.click {
            mType = 1
            // Once NoteCache.isFirstUseAi is true, the photo-sticker tab goes straight to the
            // picker. Otherwise it shows the AI intro, whose add button sets the flag.
            if (NoteCache.isFirstUseAi) {
                toMakeAiSticker()
                showTypeContent(mType)
            } else {
                mStickerType = 1
                showTypeContent(mType)
            }
        }
        binding.llAiSet.click {
            toAiManager = true
            startActivityForResult(
                Intent(this, MyStickerManagerActivity::class.java),
                -1
            )
        }
        binding.llSmile.click {
            mType = 1
            // Taps on the tab already shown are ignored; this one and the cover tab below do not
            // reload.
            if(mStickerType == 2)return@click
            mStickerType = 2
            showTypeContent(mType)
        }
        binding.llCover.click {
            if(mType == 2)return@click
            mType = 2
            showTypeContent(mType)
        }
        if (type == 1) {
            visibles(binding.llPhotoSticker, binding.llSmile, binding.llAiSet)
            gones(binding.llCover)
        } else {
            gones(binding.llPhotoSticker, binding.llSmile, binding.llAiSet)
            visibles(binding.llCover)
        }
        showTypeContent(mType)
    }


    /**
     * Shows the AI intro in place of the two lists. Its add button sets the flag that skips the
     * intro next time and starts the picker.
     */
    private fun showAiStickerView(){
        binding.llPhotoSticker.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.llSmile.setBackgroundResource(0)
        visibles(binding.llAiStickerNomal)
        gones(binding.mTypeRecyclerView, binding.mRecyclerView)
        binding.ivAddAiSticker.click {
            mType = 1
            mStickerType=2
            changeBottomViewBg()
            NoteCache.isFirstUseAi = true
            toMakeAiSticker()
        }
    }

    /**
     * The parameter shadows the field. Type 1 loads sticker categories unless mStickerType is 1,
     * in which case the AI intro shows; type 2 loads template categories.
     */
    private fun showTypeContent(mType: Int) {
        gones(binding.llAiStickerNomal)
        visibles(binding.mTypeRecyclerView, binding.mRecyclerView)
        if (mType == 1) {
            binding.llSmile.setBackgroundResource(R.drawable.habook_edit_bg)
            binding.llPhotoSticker.setBackgroundResource(0)
            binding.llCover.setBackgroundResource(0)
            if(mStickerType==1){
                showAiStickerView()
            }else getStickerCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
        if (mType == 2) {
            binding.llSmile.setBackgroundResource(0)
            binding.llCover.setBackgroundResource(R.drawable.habook_edit_bg)
            getTempalteCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
    }

    /**
     * Categories go to StickerCategoryCollector, which receives both lists.
     */
    private fun getStickerCategory(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView
    ) {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes()
                .collect(StickerCategoryCollector(this@NoteActivity, mRecyclerView, mListRecyclerView))
        }
    }

    fun getStickerList(id: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(id)
                .collect(StickerListCollector(this@NoteActivity, mListRecyclerView))
        }
    }

    private fun getAiStickerList(id: String,recyclerView: RecyclerView){
        launchUI(lifecycleScope){
            aiStickerVM.getAiSticker(id).collect(AiStickerListCollector(this@NoteActivity, recyclerView))
        }
    }

    private fun getTempalteCategory(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView
    ) {
        launchUI(lifecycleScope) {
            viewModel.getTemplateTypes().collect {
                setTemplateTypeAdapter(mRecyclerView, mListRecyclerView, it.orEmpty().toMutableList())
            }
        }
    }

    fun getTempalteList(id: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getTemplateList(id).collect {
                // An answer for a category that is no longer chosen is dropped.
                if (mBgTitleData != null && mBgTitleData?.id != id) return@collect
                setTempalteListAdapter(mListRecyclerView, it.orEmpty().toMutableList())
            }
        }
    }

    /**
     * Vertical category list. A tap marks only the tapped category, records its name for the VIP
     * checks and loads its stickers; with type 1 the category is also kept in mStickerData.
     */
    fun setStickTypeAdapter(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView,
        mutableList: MutableList<StickerCategory>,
        type: Int
    ) {
        val mStickTypeAdapter = HabEditStickTypeListAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mStickTypeAdapter
        mStickTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val categoryItem = adapter.getItem(position) as StickerCategory
            // The entry with id -1 opens the AI sticker maker instead of a sticker category
            if (categoryItem.id != -1) {
                val data = mStickTypeAdapter.data
                for (item in data) {
                    item.checked = categoryItem.id == item.id
                }
                mStickTypeAdapter.notifyDataSetChanged()
                mStickerCategory = categoryItem.name ?: ""

                categoryItem.id?.let { getStickerList(it, mListRecyclerView) }

                if (type == 1) {
                    mStickerData = categoryItem
                }

            } else {
                toMakeAiSticker()
            }
            SongPlayer.playClickSong()
        }
    }

    /**
     * Same as the sticker category list, but it records the category in mBgTitleData, which
     * getTempalteList uses to drop stale answers.
     */
    fun setTemplateTypeAdapter(
        mRecyclerView: RecyclerView,
        mListRecyclerView: RecyclerView,
        mutableList: MutableList<TemplateCategory>
    ) {
        val mStickTypeAdapter = HandAccountBookEditTemplateTypeAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mStickTypeAdapter
        mStickTypeAdapter.setOnItemClickListener { adapter, _, position ->
            val categoryItem = adapter.getItem(position) as TemplateCategory
            val data = mStickTypeAdapter.data
            for (item in data) {
                item.checked = categoryItem.id == item.id
            }
            mStickTypeAdapter.notifyDataSetChanged()
            mBgTitleData = categoryItem
            mTemplateCategory = categoryItem.name ?: ""
            categoryItem.id?.let { getTempalteList(it, mListRecyclerView) }
            SongPlayer.playClickSong()
        }
    }

    /**
     * Three-column sticker grid. The adapter gets the category name, presumably for its own VIP
     * badges.
     */
    fun setStickListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<StickerList>) {
        mStickerListAdapter = StickerListAdapter(
            R.layout.dialog_habook_edit_add_stick_item,
            mutableList
        )
        mStickerListAdapter?.categoryName = mStickerCategory
        mStickerListAdapter?.setOnItemClickListener { adapter, _, position ->
            val stickerList =
                adapter.getItemOrNull(position) as StickerList? ?: return@setOnItemClickListener
            // A VIP sticker used without a month VIP needs its category to be unlockable by ad
            // with ads on; otherwise it goes to the VIP centre. A locked category shows the ad and
            // is unlocked in AdCache afterwards; an unlocked one falls through and the sticker is
            // added.
            if (stickerList.isVip && !UserCache.isMonthVip()) {
                if (isAdVipSticker(mStickerCategory) && SuyiAdUtil.isOpenAd()) {
                    if (!AdCache.isCatesADVip(mStickerCategory)) {
                        showADToOpenVIP(this@NoteActivity) {
                            AdCache.addCateVIPType(mStickerCategory)
                            mStickerListAdapter?.notifyDataSetChanged()
                        }
                        return@setOnItemClickListener
                    }
                } else {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
            }
            stickerManger.addImage(stickerList.imageUrl ?: "")
            SongPlayer.playClickSong()
            changeBottomViewBg()
        }
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.adapter = mStickerListAdapter
    }

    /**
     * Three-column template grid. getTemplateName is a lambda, so the adapter always reads the
     * category selected at that moment.
     */
    fun setTempalteListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<TemplateList>) {
        mHabEditTemplateListAdapter = HandAccountTemplateListAdapter(
            R.layout.dialog_habook_edit_add_bg_item,
            mutableList
        )
        mHabEditTemplateListAdapter?.getTemplateName = { mTemplateCategory }
        mHabEditTemplateListAdapter?.setOnItemClickListener { adapter, _, position ->
            val templateItem =
                adapter.getItemOrNull(position) as TemplateList? ?: return@setOnItemClickListener
            // When the application name contains the text checked here, VIP templates always go to
            // the VIP centre. Otherwise the same ad-unlock flow as for stickers applies, keyed by
            // template category.
            if (templateItem.isVip && !UserCache.isMonthVip()) {
                if (getApplicationName()?.contains("喵喵手帐") == true) {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
                if (isAdVipTemplate(mTemplateCategory) && SuyiAdUtil.isOpenAd()) {
                    if (!AdCache.isTemplateADVip(mTemplateCategory)) {
                        showADToOpenVIP(this@NoteActivity, 2) {
                            AdCache.addTemplateVIPType(mTemplateCategory)
                            mHabEditTemplateListAdapter?.notifyDataSetChanged()
                        }
                        return@setOnItemClickListener
                    }
                } else {
                    VipCenterActivity.startVipCenter()
                    return@setOnItemClickListener
                }
            }
            // That same application name check picks the background path: matching apps apply it
            // at once; the rest show an interstitial ad first.
            if (getApplicationName()?.contains("喵喵手帐") == true) {
                stickerManger.changeBackgroundImage(templateItem.imageUrl?: "", true)
                SongPlayer.playClickSong()
                changeBottomViewBg()
                return@setOnItemClickListener
            }
            // Other apps show an interstitial ad before the background is changed
            SuyiAdUtil.showInterstitialAd(this@NoteActivity) {
                stickerManger.changeBackgroundImage(templateItem.imageUrl ?: "", true)
                SongPlayer.playClickSong()
                changeBottomViewBg()
            }
        }
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.adapter = mHabEditTemplateListAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. 34 and 35 come from the photo picker; 12 and 13 are
        // the crops that cutWithUCrop starts for each.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //封面截图
                34 -> {
                    //处理选中/拍摄的照片
                    val mPhotoList = MXPickerBuilder.getPickerResult(data)
                    if (mPhotoList.isNotEmpty()) {
                        // The crop output folder becomes the picked file's folder with its
                        // trailing slash: "/a/b/c.jpg" gives "/a/b/". Request 35 does not set it,
                        // so it reuses the last value.
                        Constants.COVER_AFTER_SHEAR_DIR = mPhotoList[0].subSequence(
                            0,
                            mPhotoList[0].lastIndexOf("/") + 1
                        ).toString()
                        cutWithUCrop(mPhotoList[0], true, 1)
                    }
                }

                35 -> {
                    //处理选中/拍摄的照片
                    val mPhotoList = MXPickerBuilder.getPickerResult(data)
                    if (mPhotoList.isNotEmpty()) {
                        cutWithUCrop(mPhotoList[0], true, 2)
                    }
                }

                12 -> {
                    // Throws if the crop returned no data, no output URI or no resolvable path.
                    // Request 12 uploads the crop; 13 sends its path to HighQualitySettingActivity
                    // under "img".
                    val output = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, output!!)!!
                    if (path.isNotEmpty()) {
                        uploadOSS(path)
                    }
                }
                13 -> {
                    val output = UCrop.getOutput(data!!)
                    val path = FileUtil.getPathAbove19(this, output!!)!!
                    if (path.isNotEmpty()) {
                        val intent = Intent(this, HighQualitySettingActivity::class.java)
                        intent.putExtra("img", path)
                        startActivityForResult(intent, -1)
                    }
                }
            }
        }
    }

    /**
     * With fromCover the crop frame is screen width by 435 dp, for example 1080 by 1305 px at
     * density 3; without it, the whole screen. The same numbers cap the output size.
     */
    private fun cutWithUCrop(sourceFilePath: String, fromCover: Boolean, type: Int) {
        var width = 0f
        var height = 0f
        if (fromCover) {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = dp2px(435f).toFloat()
        } else {
            width = resources.displayMetrics.widthPixels.toFloat()
            height = resources.displayMetrics.heightPixels.toFloat()
        }
        val path = Constants.COVER_AFTER_SHEAR_DIR
        // Both folders are created with mkdir, which makes one level only; the result is just
        // logged.
        val cw = File(FileUtil.YCHAT_DIR)
        if (!cw.exists()) {
            val res = cw.mkdir()
            LogUtil.i("res: $res")
        }
        val file = File(path)
        if (!file.exists()) {
            val mkdir = file.mkdir()
            LogUtil.i("res: $mkdir")
        }
        // Outside the cover case the output folder is emptied first.
        if (!fromCover) {
            FileUtil.deleteFiles(path)
        }
        // Output is named with the current time in milliseconds, inside the folder set by the
        // picker result.
        val outPutPath = "${Constants.COVER_AFTER_SHEAR_DIR}${System.currentTimeMillis()}.jpg"
        if (!File(sourceFilePath).exists()) {
            ToastUtil.showToast(this, R.string.file_not_exist)
            return
        }
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // type 1 returns as request 12 and type 2 as 13; any other type starts no crop.
        when (type) {
            1 -> UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(outPutPath)))
                .withOptions(options)
                .withAspectRatio(width, height)
                .withMaxResultSize(width.toInt(), height.toInt())
                .start(this, 12)

            2 -> {
                UCrop.of(Uri.fromFile(File(sourceFilePath)), Uri.fromFile(File(outPutPath)))
                    .withOptions(options)
                    .withAspectRatio(width, height)
                    .withMaxResultSize(width.toInt(), height.toInt())
                    .start(this, 13)
            }
        }
    }

    private fun uploadOSS(path: String) {
        // uploadOSSData runs in a UI coroutine with the cropped path.
        lifecycleScope.launchUI {
            uploadOSSData(path, this@NoteActivity)
        }
    }

    /**
     * StickerManager reports a tap on a text sticker; the text dialog opens with that sticker's
     * data.
     */
    override fun stickerManagerTapEdit(data: StickerData) {
        onChoiseTxtData(data)
    }

    override fun noteTitle(title: String) {
        binding.tvBookNum.text = title
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        disLoading()
    }

    /**
     * Top-bar undo and redo follow StickerManager's history: disabled with the grey icon when
     * there is nothing to undo or redo.
     */
    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {
        binding.ivUndo.isEnabled = hasUndo
        binding.ivUndo.setImageResource(if (hasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
        binding.ivRedo.isEnabled = hasRedo
        binding.ivRedo.setImageResource(if (hasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
    }

    /**
     * Runs on the main thread with priority 1. The template-edit flag is cleared for every event,
     * even "vip_success"; only "templateEdit" sets it again.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        viewModel.isEditTemplate = false
        when {
            event.code.equals("stickerImg", ignoreCase = false) -> {
                // "stickerImg" carries an image URL that is added as a sticker.
                val url = event.firstObject as String
                stickerManger.addImage(url)
            }

            event.code.equals("templateBody", ignoreCase = false) -> {
                val url = event.firstObject as String
                // "templateBody" carries template JSON: existing stickers are removed, the
                // template loads as a reload with its flattened background, and the editor leaves
                // template mode. An empty string changes no stickers.
                if (url.isNotEmpty()) {
                    stickerManger.removeSticker()
                    val type = object : TypeToken<StickerTemplateDatas>() {}.type
                    val gson = Gson().fromJson(url, type) as StickerTemplateDatas
                    val datas = stickerManger.getStickerTemplateData(gson)
                    stickerManger.loadViews(datas, background = gson.currentFlattenBG, isReload = true)
                }
                viewModel.isEditTemplate = false
                setEditTemplate(false)
            }

            event.code.equals("vip_success", ignoreCase = false) -> {
                // After a VIP purchase both lists redraw so their VIP badges update.
                mStickerListAdapter?.notifyDataSetChanged()
                mHabEditTemplateListAdapter?.notifyDataSetChanged()
            }

            event.code == "templateEdit" -> {
                // "templateEdit" carries a template whose body replaces the canvas and puts the
                // editor into template mode.
                val template = event.firstObject as TemplateList?
                if (template != null) {
                    stickerManger.removeSticker()
                    val type = object : TypeToken<StickerTemplateDatas>() {}.type
                    val gson = Gson().fromJson(template.body, type) as StickerTemplateDatas
                    val datas = stickerManger.getStickerTemplateData(gson)
                    stickerManger.loadViews(
                        datas,
                        background = gson.currentFlattenBG,
                        isReload = true
                    )
                    viewModel.isEditTemplate = true
                    setEditTemplate(true)
                }
            }
        }

        // Checked apart from the when, so it runs for every event code. It refreshes the sticker
        // panel only when this activity started the AI flow.
        if (event.code.equals("AiSticker", ignoreCase = false)) {
            if (isMakingAiSticker) {
                isMakingAiSticker = false
                mType = 1
                mStickerType = 2
                showTypeContent(mType)
            }
        }
    }

    /**
     * 检查相机与存储权限
     */
    private fun checkPermissionSuccess(): Boolean {
        // Below Android M this always returns true. On M and above any missing camera or storage
        // permission is requested with code 100 and the result is false, so the caller must be
        // triggered again.
        var isSuccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needPermissions: MutableList<String> = ArrayList()
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.CAMERA)
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (needPermissions.size != 0) {
                isSuccess = false
                ActivityCompat.requestPermissions(
                    this,
                    needPermissions.toTypedArray(),
                    100
                )
            }
        }
        return isSuccess
    }


    /**
     * 图层弹窗
     */
    private fun showLayerDialog() {
        // Needs a selected sticker. The popup is built once and then reused.
        if (checkLayer()) return
        if (mLayerDialog == null) initLayerDialog()
        mLayerDialog?.setWidth(resources.displayMetrics.widthPixels / 2)
        mLayerDialog?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Centres the half-width popup under the icon. With a 1080 px screen and a 90 px icon the
        // popup is 540 px wide and the x offset is -270 + 45 = -225, so its centre lands on the
        // icon's centre; it sits 25 dp lower.
        mLayerDialog?.showAsDropDown(
            binding.ivLayerIndex,
            -resources.displayMetrics.widthPixels / 4 + binding.ivLayerIndex.width / 2,
            MyApp.mContext.dp2px(25f)
        )
    }

    private fun initLayerDialog() {
        val dialogView = LayoutPopupLayerIndexBinding.inflate(LayoutInflater.from(this))
        mLayerDialog = PopupWindowBuilder.get(this)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(dialogView.root)

        // Each button moves the selected sticker in the layer order and closes the popup.
        dialogView.btMoveToTop.click {
            stickerManger.layerMoveToTop()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToAbove.click {
            stickerManger.layerMoveAbove()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToNext.click {
            stickerManger.layerMoveBelow()
            mLayerDialog?.dismiss()
        }

        dialogView.btMoveToBottom.click {
            stickerManger.layerMoveToBottom()
            mLayerDialog?.dismiss()
        }
    }

    /**
     * Returns true, after a toast, when no sticker is selected, so callers stop.
     */
    private fun checkLayer(): Boolean {
        val isSelect = binding.stickerView.currentSticker != null
        if (!isSelect) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.please_select_sticker))
        }
        return !isSelect
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            // Only the first result is checked; when it is denied a toast asks for the permission,
            // unless the activity is finishing.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                runOnUiThread {
                    if (!isFinishing) {
                        ToastUtil.showToast(this, "请开启权限", Gravity.CENTER)
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back is always consumed. It closes the bottom panel if open, refuses while brush or
            // tape is unconfirmed, and otherwise goes through showDraftDialog.
            KeyEvent.KEYCODE_BACK -> {
                if (binding.DialogRoot.visibility == View.VISIBLE) {
                    SongPlayer.playCloseSong()
                    changeBottomViewBg()
                } else if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                } else if (tapeHelper.isShow()) {
                    ToastUtil.showCustomBottomToast(this, "请确认胶带已完成")
                } else {
                    showDraftDialog()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 提交草稿
     */
    private fun showDraftDialog() {
        if (binding.llBrushView.visibility == View.VISIBLE) {
            ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
            return
        }

        if (tapeHelper.isShow()) {
            ToastUtil.showCustomBottomToast(this, "请确认胶带已完成")
            return
        }

        // With no edit history, or with a read-only note, the screen closes at once without asking
        // about a draft.
        if (!stickerManger.hasOrderHistories()) {
            finish()
            return
        }

        if (viewModel.isEditable.value == false) {
            finish()
            return
        }

        val dialogView = DialogDraftDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog =
            DialogBuilder.get(this)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .build(dialogView.root)

        dialogView.tvCancle.text = getString(R.string.draft_btn_cancle)
        dialogView.tvOk.text = getString(R.string.draft_btn_submit)
        dialogView.tvContentName.text = getString(R.string.draft_content)
        dialogView.ivDel.visibility = View.VISIBLE

        // The close icon only dismisses the dialog and stays on the screen. Cancel discards: it
        // clears the temp note and finishes without saving.
        dialogView.ivDel.click(type = EnumViewData.BACK) {
            dialog.dismiss()
        }

        // The dialog is wrapped in a Ref.ObjectRef for DraftClearAndExitListener, which receives
        // it along with the activity.
        dialogView.tvCancle.click(type = EnumViewData.BACK, action = DraftClearAndExitListener(Ref.ObjectRef<Dialog>().apply { element = dialog }, this))

        // Submitting saves the draft and clears the temp note; the activity finishes once the
        // screenshot upload returns.
        dialogView.tvOk.click(DraftSaveAndExitListener(Ref.ObjectRef<Dialog>().apply { element = dialog }, this))
    }

    /**
     * 加载草稿
     */
    private fun loadDraft() {
        // A draft with a book id gets a Book built from that id and the draft's book name; a null
        // bookID leaves mBook null.
        if (draft != null && draft?.bookID != 0) {
            mBook = draft?.bookID?.let {
                Book(
                    id = it,
                    title = draft?.bookName
                )
            }
        }
    }

    /**
     * 上传截图后保存为草稿
     */
    fun onSaveDraftData() {
        // An opened draft keeps its uuid; otherwise a new one is made. The sticker is deselected
        // and the view redrawn before the screenshot, and the activity finishes only when the
        // upload callback has saved the draft.
        showLoading()
        val uuid = draft?.uuid ?: UUID.randomUUID().toString()
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        viewModel.uploadScreenshot(binding.stickerView, uuid) { _, imgUrl ->
            stickerManger.saveToDraft(uuid, mBook?.id, mBook?.title, mNote?.id, imgUrl)
            finish()
            disLoading()
        }
    }


    /**
     * 上传贴纸画布截图
     */
    private fun onScreenshotSticker() {
        // Each call makes a new uuid. The uploaded image's result is stored in
        // stickerManger.data.noteShearImg whenever the upload returns.
        val uuid = UUID.randomUUID().toString()
        viewModel.uploadScreenshotSticker(binding.stickerView, uuid) {
            Log.v("ddddd",it.toString())
            stickerManger.data.noteShearImg = it.toString()

        }
    }

    /**
     * 设置是否为编辑模版模式
     *
     * @param isEditTemplate
     */
    private fun setEditTemplate(isEditTemplate: Boolean = false) {
        // Template mode hides the save-as-template button and makes Complete open the template
        // title dialog; normal mode restores the button and the screenshot-then-save-dialog path.
        // Each call replaces Complete's listener.
        if (isEditTemplate) {
            (binding.ivSaveTemplate.parent as View).gones()
            binding.tvComplete.setText("保存模版")
            binding.tvComplete.click {
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                    return@click
                }
                //手动填写标题来保存模版
                showSaveTemplateDialog()
            }

        } else {
            (binding.ivSaveTemplate.parent as View).visibles()
            binding.tvComplete.setText("完成")
            binding.tvComplete.click {
                if (binding.llBrushView.visibility == View.VISIBLE) {
                    ToastUtil.showCustomBottomToast(this, "请确认画笔已完成")
                    return@click
                }
                //上传截图后保存内容
                onScreenshotSticker()
                onSaveDialogData()
            }

        }
    }


    /**
     * 保存模版,弹出输入弹窗的方式
     */
    private fun showSaveTemplateDialog() {
        val binder = DialogSaveTemplateBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(1f)
            .setGravity(Gravity.CENTER)
            .build(binder.root)

        // titleStr tracks the field: non-empty text lights up the OK button and empty text greys
        // it, and OK refuses an empty title.
        var titleStr = ""
        dialog.apply {
            binder.editName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s?.isNotEmpty() == true) {
                        binder.tvOk.setBackgroundResource(R.drawable.shape_obj_65_border)
                        binder.tvOk.setTextColor(ContextCompat.getColor(binder.root.context, R.color.white))
                        titleStr = s.toString()
                    } else {
                        binder.tvOk.setBackgroundResource(R.drawable.shape_obj_f5_bg)
                        binder.tvOk.setTextColor(ContextCompat.getColor(binder.root.context, R.color.black_alpha_fifty))
                        titleStr = ""
                    }
                }

            })
            binder.tvCancel.click(type = EnumViewData.BACK) {
                dialog.dismiss()
            }
            binder.tvOk.click {
                if (titleStr.isEmpty()) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "请输入标题")
                    return@click
                } else {
                    dialog.dismiss()
                    saveTemplate(titleStr)
                }
            }
            // The keyboard opens 500 ms after the dialog is built.
            binder.editName.postDelayed({ KeyboardktUtils.showKeyboard(binder.editName) }, 500)
        }
    }

    fun saveTemplate(name: String) {
        // Hides the loading view in the callback. Success and failure each show their own toast,
        // and the screen finishes 800 ms later either way.
        showLoadingView()

        viewModel.saveTemplate(binding.stickerView, stickerManger.getJson(), name) {
            hideLoadingView()
            if (it?.error != null) {
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "保存失败")
                    delay(800)
                    finish()
                }
            } else {
                launchUI(lifecycleScope) {
                    ToastUtil.showCustomBottomToast(this@NoteActivity, "保存成功")
                    delay(800)
                    finish()
                }
            }
        }
    }


    /**
     * 生成AI 贴纸
     */
    private fun toMakeAiSticker() {
        // Marks the AI flow so the "AiSticker" event can refresh the panel, then picks an image
        // with request code 35.
        isMakingAiSticker = true
        onChoisePickerData(35)
    }

    /**---------------- 编辑器缓存操作 ------------------*/


    /**
     * 自动保存当前笔记内容
     */
    private fun autoSaveTempNote() {
        // Starts only when no loop is running, so repeated edit-mode switches do not stack loops.
        // Every 5000 ms the current JSON goes into tempNodeData and the whole snapshot is saved;
        // the loop ends when the job is cancelled or the lifecycle scope ends.
        if (job == null || job?.isActive == false) {
            job = launchUI(lifecycleScope) {
                repeat(Int.MAX_VALUE) {
                    delay(5000)
                    tempNodeData.jsonData = stickerManger.getJson()
                    LogUtil.i("", "autoSaveTempNote ------ \n ${tempNodeData.jsonData}")
                    NoteCache.saveTempNoteData(tempNodeData)
                }
            }
            job?.start()
        }

    }

    /**
     * 清除临时笔记缓存
     */
    fun clearTempNote() {
        // The autosave loop stops first, so it cannot write the cleared note again.
        job?.cancel()
        NoteCache.clearTempNoteData()
    }

    /**---------------- 编辑器缓存操作 ------------------*/

    private fun checkBody(body: String?): String? {
        // Only a temp session changes the body: a non-empty cached JSON that differs wins, so body
        // A with cache B returns B, while an empty cache returns the body unchanged.
        var result = body
        if (isTemp) {
            val cacheBody = NoteCache.getTempNoteData()?.jsonData
            if (!cacheBody.isNullOrEmpty() && body != cacheBody) {
                result = cacheBody
            }
        }
        return result
    }

    /**
     * 画笔区域触摸
     * true: 消费触摸事件
     * @param view
     * @param event
     * @return
     */
    private fun onChoiseBrushTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<NoteViewModel> {
        return NoteViewModel::class.java
    }

    /**
     * Lets the base activity register this class for onMessageEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {


        /**
         * Each starter uses the latest activity from AppLifecycle and does nothing when there is
         * none; the literal keys must match the PARAM_ constants read in initData.
         */
        fun startWithBackground(background: String, body: String, bookId: Int) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("background", background)
                bundle.putExtra("body", body)
                bundle.putExtra("bookId", bookId)
                activity.startActivityForResult(bundle, -1)
            }
        }


        /**
         * Opens a blank editor with the image already added as a sticker.
         */
        fun startWithImageSticker(image: String) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("image", image)
                activity.startActivityForResult(bundle, -1)
            }
        }


        /**
         * Opens an existing note, which shows read-only until the edit icon is tapped.
         */
        fun startWithNote(book: Book?, note: Note) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("book", book)
                bundle.putExtra("note", note)
                activity.startActivityForResult(bundle, -1)
            }
        }


        fun startWithStick(draft: StickerDraft?) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)

                bundle.putExtra("draft", draft)
                activity.startActivityForResult(bundle, -1)
            }
        }


        /**
         * Opens the editor in template-edit mode on the given template.
         */
        fun startWithMyTemplateEdit(templateList: TemplateList?) {
            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                bundle.putExtra("selectedTemplate", templateList)
                bundle.putExtra("isEditTemplate", true)
                activity.startActivityForResult(bundle, -1)
            }
        }


        fun startWithTempNote() {
            // The first matching case wins: template edit, then an opened note, then a background,
            // an image and a draft. With none of them only isTemp is sent, and the cached JSON is
            // loaded into a blank note.
            val tempNote = NoteCache.getTempNoteData() ?: return

            val activity = AppLifecycle.latestActivity()
            activity?.let {
                val bundle = Intent(activity, NoteActivity::class.java)
                when {

                    tempNote.selectedTemplate != null -> { // 编辑模版的方式
                        bundle.putExtra("selectedTemplate", tempNote.selectedTemplate)
                        bundle.putExtra("isEditTemplate", true)

                    }
                    // 表示 我的笔记 的编辑状态
                    tempNote.note != null -> {
                        bundle.putExtra("note", tempNote.note)
                        bundle.putExtra("book", tempNote.book)
                    }
                    // 表示 首页模版 的编辑状态
                    tempNote.background.isNullOrEmpty().not() -> {
                        bundle.putExtra("background", tempNote.background)
                        bundle.putExtra("body", tempNote.body)
                        // bookId is nullable here, so it is sent as a Serializable; a null id
                        // reaches initData as the default 0, which is ignored.
                        bundle.putExtra("bookId", tempNote.bookId as Serializable?)
                    }
                    // 表示 单图片贴纸 的编辑状态
                    tempNote.image.isNullOrEmpty().not() -> {
                        bundle.putExtra("image", tempNote.image)
                    }
                    // 表示 草稿 的编辑状态
                    tempNote.draft != null -> {
                        bundle.putExtra("draft", tempNote.draft)
                    } 
                }

                // Always set, so checkBody in the new activity prefers the cached JSON over
                // whatever body the extras carry.
                bundle.putExtra("isTemp", true)
                activity.startActivityForResult(bundle, -1)
            }
        }
    }
}
