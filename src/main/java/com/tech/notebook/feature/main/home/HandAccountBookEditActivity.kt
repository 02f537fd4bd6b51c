/*
 * Runs a journal-page editor built on a StickerManager canvas that can be opened with a background
 * image, an image sticker or an existing Note, and then sends the page to the view model to create
 * or update it. Data flows from the launching Intent into the sticker manager once the sticker
 * view is posted. The isEditable LiveData then switches between read mode and edit mode.
 * Bottom-menu taps open an image picker, a text dialog, or a sticker or template panel whose lists
 * come from view-model flows handed to collector classes that call back into this activity's
 * internal adapter setters. Fields such as mBid, mBookTitle, mDateName, mWeatherIconName,
 * mFontStyle and currentAttributesText are shared between the dialogs and the save path. They are
 * read only when the save dialog's submit button calls the create or edit request with the canvas
 * JSON from stickerManger.getJson().
 */
package com.tech.notebook.feature.main.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.notebook.AppLifecycle
import com.tech.notebook.R
import com.tech.notebook.adapter.BooksEditListAdapter
import com.tech.notebook.adapter.HabEditSaveWeatherListAdapter
import com.tech.notebook.adapter.HabEditStickTypeListAdapter
import com.tech.notebook.adapter.HabEditTxtColorSetListAdapter
import com.tech.notebook.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.notebook.adapter.HandAccountBookEditTemplateTypeAdapter
import com.tech.notebook.adapter.HandAccountTemplateListAdapter
import com.tech.notebook.adapter.StickerListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.getCurrentFont
import com.tech.notebook.ktx.fontDatas
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.mColorList
import com.tech.notebook.ktx.mWeatherIconNames
import com.tech.notebook.ktx.mWeatherImg
import com.tech.notebook.ktx.mWeatherTitle
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.BooksColorList
import com.tech.notebook.model.Note
import com.tech.notebook.model.Book
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.model.FontData
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import com.tech.notebook.model.WeatherList
import com.tech.notebook.util.DateUtil
import com.tech.notebook.util.ToastUtil
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerDatas
import com.tech.notebook.views.sticker.StickerManager
import com.tech.notebook.views.sticker.StickerManagerDelegate
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class HandAccountBookEditActivity :
    BaseVMActivity<ActivityHandaccountbookEditBinding, HABooksEditViewModel>(),
    StickerManagerDelegate {

    /**
     * The Note being edited, or null for a new entry. That null check picks edit over create on
     * submit, pre-fills the save dialog's date and title, and allows a default weather to be
     * chosen.
     */
    var mBookList: Note? = null

    /**
     * Reset to false each time the save dialog opens and whenever a weather is picked, because the
     * dialog always starts with the weather grid hidden.
     */
    var mWeatherFlag = false  //天气弹窗标识
    var mColorStyle = "#000000"  //文本颜色
    var mColorAlpha = 100F  //字体不透明度 default 100%
    /**
     * An empty string stands for the default font. Otherwise it holds the font name recorded from
     * a tapped sticker or from the font grid.
     */
    var mFontStyle = ""  //文本字体样式
    var FontSize = 18f //字体大小
    /**
     * Editing a sticker assigns that sticker's own attributes object here, not a copy, so font
     * picks made through currentAttributesText.font change the sticker's attributes directly.
     */
    var currentAttributesText = AttributesText(size = 18f, color = "#000000", alpha = 100f) //存储当前编辑的参数

    /**
     * Read from the dialog's title field only when submit is tapped. An empty value blocks saving.
     */
    private var mBookTitle = ""  //手账标题
    /**
     * Kept in yyyy-MM-dd form, both from the Note or today's date and from the wheel listener,
     * because DateUtil.getDayOfWeek and SimpleDateFormat parse it with that pattern.
     */
    private var mDateName = ""    //选择时间
    /**
     * Compared with the entries of mWeatherIconNames to find which weather cell is marked chosen.
     */
    private var mWeatherIconName = ""  //天气图标名称

    /**
     * The id of the book the note is filed under. It comes from note.bookId or from a tap in the
     * book list, and it stays 0 until one of those sets it.
     */
    var mBid = 0
    /**
     * Records which bottom tab was opened last: 0 image, 1 text, 2 sticker, 3 template. It is
     * written only in onCheckStatus.
     */
    private var mCheckIndex = 0
    var mBookListAdapter: BooksEditListAdapter? = null
    /**
     * The backing list handed to BooksEditListAdapter in setHabAdapter.
     */
    var imageList: MutableList<Book> = arrayListOf()

    /**
     * Created on first use. setContentView inside the posted block in initData must run before
     * loadViews or addImage can act on the canvas.
     */
    val stickerManger by lazy { StickerManager() }

    // 模版选择页返回的背景图
    val templateLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(HandAccountTemplateActivity.TemplateContract()) { selectedBackground ->
            stickerManger.changeBackgroundImage(selectedBackground, true)
        }

    /**
     * Each starter launches from the most recently tracked activity and returns silently when
     * there is none.
     */
    companion object {
        private const val PARAM_BOOK = "book"
        private const val PARAM_BACKGROUND = "background"
        private const val PARAM_IMAGE = "image"

        fun startWithBackground(background: String) {
            val activity = AppLifecycle.latestActivity() ?: return
            val intent = Intent(activity, HandAccountBookEditActivity::class.java)
            intent.putExtra(PARAM_BACKGROUND, background)
            // A negative request code means Android delivers no result back to the launching
            // activity.
            activity.startActivityForResult(intent, -1)
        }

        fun startWithImageSticker(image: String) {
            val activity = AppLifecycle.latestActivity() ?: return
            val intent = Intent(activity, HandAccountBookEditActivity::class.java)
            intent.putExtra(PARAM_IMAGE, image)
            activity.startActivityForResult(intent, -1)
        }

        fun startWithNote(book: Note) {
            val activity = AppLifecycle.latestActivity() ?: return
            val intent = Intent(activity, HandAccountBookEditActivity::class.java)
            intent.putExtra(PARAM_BOOK, book)
            activity.startActivityForResult(intent, -1)
        }
    }

    /**
     * Fresco is initialised before any drawee views render. ImmersionBar then uses statusBarView
     * as the status-bar spacer with dark icons, and the click wiring follows.
     */
    override fun initView() {
        Fresco.initialize(this)
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        onViewClick()
    }

    override fun initData() {
        binding.scrollView.setScroll(false)
        val background = intent.getStringExtra(PARAM_BACKGROUND)
        // Made non-null so that a missing extra becomes an empty string, which the isNotEmpty
        // check below skips.
        val image = intent.getStringExtra(PARAM_IMAGE).orEmpty()
        val note = intent.getParcelableExtra<Note>(PARAM_BOOK)

        // Posting defers the setup to a later main-thread pass, after the layout inflated in
        // initView has been attached. Screen width and height go to the manager with the views.
        binding.stickerView.post {
            stickerManger.setContentView(binding.stickerView, binding.scrollView, this, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

            // An existing Note is decoded from its JSON body into StickerDatas, loaded with its
            // stored flattened background, and opened read-only. bookId!! throws if the note has
            // no book id.
            if (note != null) {
                mBookList = note
                mWeatherIconName = note.weatherIcon.toString()
                mDateName = note.date.toString()
                mBookTitle = note.title.toString()
                mBid = note.bookId!!
                // The anonymous TypeToken subclass gives Gson the full StickerDatas type to
                // deserialise into.
                val stickerDatas: StickerDatas = Gson().fromJson(note.body, object: TypeToken<StickerDatas>(){}.type)
                stickerManger.loadViews(stickerDatas, stickerDatas.currentFlattenBG)
                // postValue delivers on the main thread later. The observer registered at the end
                // of initData is already attached by the time this block runs, so it still
                // receives the value.
                viewModel.isEditable.postValue(false)
            } else {
                // A new page starts from empty StickerDatas with the given background, or an empty
                // one, and opens in edit mode. An image passed at launch is added as the first
                // sticker.
                stickerManger.loadViews(StickerDatas(), background.orEmpty())
                viewModel.isEditable.postValue(true)
                if (image.isNotEmpty()) {
                    stickerManger.addImage(image)
                }
            }

            stickerManger.context = this
        }

        // Every mode change goes to the sticker manager first. Edit mode shows the complete
        // button, the bottom menu and the page add/remove bar. Read mode hides them and shows only
        // the parent of the edit pencil.
        viewModel.isEditable.observe(this) {
            stickerManger.switchMode(it)
            if (it) {
                visibles(binding.tvComplete, binding.bottomMenuLayout, binding.addOrRemovePageLayout)
                invisibles(binding.ivEditImg.parent as View)
            } else {
                invisibles(binding.tvComplete, binding.bottomMenuLayout, binding.addOrRemovePageLayout)
                visibles(binding.ivEditImg.parent as View)
            }
        }
    }

    /**
     * Called each time the save dialog opens, after setHabAdapter has built the adapter, so the
     * collector gets a fresh book list.
     */
    private fun getHandAccountBookList() {
        launchUI(lifecycleScope) {
            viewModel.getBooksList().collect(BooksListCollector(this@HandAccountBookEditActivity))
        }
    }

    private fun onViewClick() {
        binding.ivBackImg.click { finish() }
        // When permissions are missing, checkPermissionSuccess only requests them. The user has to
        // tap again after granting, because onRequestPermissionsResult does not reopen the picker.
        binding.rlImageAdd.click {
            if (checkPermissionSuccess()) {
                onCheckStatus(true, false, false, false)
            }
        }
        binding.rlTextAdd.click { onCheckStatus(false, true, false, false) }
        binding.rlStickAdd.click { onCheckStatus(false, false, true, false) }
        binding.rlBackgroundAdd.click { onCheckStatus(false, false, false, true) }
        binding.tvComplete.click { onSaveDialogData() }

        // Page add and remove go straight to the sticker manager, which keeps the page list.
        binding.tvAdd.click { stickerManger.addPage() }
        binding.tvReduce.click { stickerManger.removePage() }

        // The pencil only flips isEditable. The observer in initData does the visibility work.
        binding.ivEditImg.click { viewModel.isEditable.postValue(true) }
    }

    /**
     * Builds a new bottom dialog on every call. Inside this method the local binding shadows the
     * activity's binding, so every binding reference here means the dialog.
     */
    private fun onSaveDialogData() {
        val context = this@HandAccountBookEditActivity
        val binding = DialogHabookEditSaveBinding.inflate(LayoutInflater.from(context))
        val mDialog = DialogBuilder.get(context).setCanceledOnTouchOutside(true)
            .setCancelable(true).setWidth(1f).setGravity(Gravity.BOTTOM).build(binding.root)
        // A mutable flag captured by the click lambdas. It starts false, meaning the date wheel is
        // hidden, and each tap on the date text flips it.
        val mDateSelectedFlag = Ref.BooleanRef()
        // An existing note's date is shown as the date, the word 星期 and the weekday from DateUtil.
        // The wheel range runs from 2020-01-01 to thirty years ahead, with the stored date
        // selected.
        if (mBookList != null) {
            val dayOfWeek = mBookList?.date?.let { DateUtil.getDayOfWeek(it) }
            binding.tvDateName.text = mBookList?.date.toString() + "星期" + dayOfWeek
            mDateName = mBookList?.date.toString()
            if (mDateName.isNotEmpty()){
                val simpleFormat = SimpleDateFormat("yyyy-MM-dd")
                binding.dwlDate.setRange(
                    DateEntity.target(2020, 1, 1),
                    DateEntity.yearOnFuture(30),
                    DateEntity.target(simpleFormat.parse(mDateName))
                )
            }
            // mBookList is known to be non-null in this branch, which is why !! is used.
            binding.etBookTitleName.setText(mBookList!!.title)
        } else {
            // A new entry defaults to today, formatted with the same yyyy-MM-dd pattern that the
            // wheel listener produces.
            val dataNow: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val dayOfWeek = DateUtil.getDayOfWeek(dataNow)
            binding.tvDateName.text = dataNow + "星期" + dayOfWeek //当前日期
            mDateName = dataNow

            //时间范围
            binding.dwlDate.setRange(
                DateEntity.target(2020, 1, 1),
                DateEntity.yearOnFuture(30),
                DateEntity.today()
            )
        }
        // The order matters. The book adapter must exist before the list request fills it, and the
        // weather grid is built after mWeatherIconName has been settled.
        setHabAdapter(binding.mBookRecyclerView)
        getHandAccountBookList()
        setWeatherAdapter(binding)
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.hab_save_down_icon)
        // Bounds are set by hand because setCompoundDrawablesRelative draws with each drawable's
        // existing bounds, unlike the WithIntrinsicBounds variant.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val drawable1 =
            ContextCompat.getDrawable(context, R.drawable.hab_save_up_icon)
        drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        // Opening the wheel swaps in the up arrow and closing it swaps in the down arrow. The flag
        // is flipped only after the branch has used the old value.
        binding.tvDateName.click {
            if (!mDateSelectedFlag.element) {
                binding.dwlDate.setVisibility(View.VISIBLE)
                binding.tvDateName.setCompoundDrawablesRelative(
                    null,
                    null,
                    drawable1,
                    null
                )
            } else {
                binding.dwlDate.setVisibility(View.GONE)
                binding.tvDateName.setCompoundDrawablesRelative(
                    null,
                    null,
                    drawable,
                    null
                )
            }
            mDateSelectedFlag.element = !mDateSelectedFlag.element
        }
        //时间滚轮选择监听
        binding.dwlDate.setOnDateSelectedListener { datetime: Int, monthOfYear: Int, dayOfMonth: Int ->
            val monthOfYear1 = if (monthOfYear < 10) "0$monthOfYear" else "" + monthOfYear
            val dayOfMonth1 = if (dayOfMonth < 10) "0$dayOfMonth" else "" + dayOfMonth
            mDateName = "$datetime-$monthOfYear1-$dayOfMonth1"
            val dayOfWeek1 = DateUtil.getDayOfWeek(mDateName)
            binding.tvDateName.setText(mDateName + "星期" + dayOfWeek1)
        }
        mWeatherFlag = false
        // Showing the weather grid hides the date row, book row, options picker and submit button,
        // and clears the date flag so the next date tap opens the wheel. Tapping again restores
        // every view except the options picker.
        binding.ivWeather.click {
            if (!mWeatherFlag) {
                binding.rlWeatherLayout.setVisibility(View.VISIBLE)
                binding.llDateLayout.setVisibility(View.GONE)
                binding.llHabLayout.setVisibility(View.GONE)
                binding.optionspicker.setVisibility(View.GONE)
                mDateSelectedFlag.element = false
                binding.tvSubmitSave.setVisibility(View.GONE)
            } else {
                binding.rlWeatherLayout.setVisibility(View.GONE)
                binding.llDateLayout.setVisibility(View.VISIBLE)
                binding.llHabLayout.setVisibility(View.VISIBLE)
                binding.tvSubmitSave.setVisibility(View.VISIBLE)
            }
            mWeatherFlag = !mWeatherFlag
        }
        // An empty title shows the hint toast and stops. Otherwise a non-null mBookList selects
        // the edit request and null selects create, and the dialog is passed along to the
        // collector.
        binding.tvSubmitSave.click {
            mBookTitle = binding.etBookTitleName.text.toString()
            if (mBookTitle.isEmpty()) {
                ToastUtil.showCustomCenterToast(
                    this@HandAccountBookEditActivity,
                    getString(R.string.hab_edit_hint)
                )
                return@click
            }
            if (mBookList !=null) {
                onEditHandAccount(mDialog) //修改手账
            } else {
                onCreateHandAccount(mDialog)  //新建手账
            }
        }
    }

    /**
     * Sends the chosen book id, title, date, weather name and the current canvas JSON as they are
     * when submit is tapped.
     */
    private fun onCreateHandAccount(mDialog: Dialog) {
        launchUI(lifecycleScope) {
            viewModel.createBooksOrNotes(
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.getJson()
            ).collect(HandAccountCreateCollector(this@HandAccountBookEditActivity, mDialog))
        }
    }

    private fun onEditHandAccount(mDialog: Dialog) {
        launchUI(lifecycleScope) {
            // The note's own id identifies the record to update. !! throws if the Note has no id.
            val userId = mBookList?.id!!
            viewModel.editBooksOrNotes(
                userId,
                mBid,
                mBookTitle,
                mDateName,
                mWeatherIconName,
                stickerManger.getJson()
            ).collect(HandAccountEditCollector(this@HandAccountBookEditActivity, mDialog))
        }
    }

    /**
     * A horizontal strip of books. A tap stores that book's id in mBid and marks only the book
     * with that id as chosen. id!! throws on a book without an id.
     */
    private fun setHabAdapter(mBookRecyclerView: RecyclerView) {
        mBookRecyclerView.layoutManager =
            LinearLayoutManager(this@HandAccountBookEditActivity, LinearLayoutManager.HORIZONTAL, false)
        mBookListAdapter = BooksEditListAdapter(R.layout.activity_bookcover_list_item, imageList)
        mBookRecyclerView.adapter = mBookListAdapter
        mBookListAdapter?.setOnItemClickListener { adapter, _, position ->
            val bookItemData = adapter.getItem(position) as Book
            mBid = bookItemData.id!!
            mBookListAdapter!!.data.forEach {
                it.choise = it.id == bookItemData.id
            }
            mBookListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Walks the three weather arrays in parallel by index, so mWeatherIconNames and mWeatherTitle
     * must be at least as long as mWeatherImg. The entry whose name equals mWeatherIconName is
     * marked chosen and its icon is shown.
     */
    private fun setWeatherAdapter(binding: DialogHabookEditSaveBinding) {
        val mWeatherList = arrayListOf<WeatherList>()
        for (i in mWeatherImg.indices) {
            if (mWeatherIconName == mWeatherIconNames[i]) {
                binding.ivWeather.setImageResource(mWeatherImg[i])
                mWeatherList.add(
                    WeatherList(
                        i,
                        mWeatherImg[i],
                        mWeatherIconNames[i],
                        mWeatherTitle[i],
                        true
                    )
                )
            } else {
                mWeatherList.add(
                    WeatherList(
                        i,
                        mWeatherImg[i],
                        mWeatherIconNames[i],
                        mWeatherTitle[i],
                        false
                    )
                )
            }
        }
        // Only a new entry with no weather yet falls back to the first cell. An existing note
        // whose stored name matches no entry keeps that name, and no cell is marked.
        if (mBookList == null) { //默认选择第一个天气
            if (mWeatherIconName.isEmpty()) {
                mWeatherIconName = mWeatherList[0].weatherIconName.toString()
                binding.ivWeather.setImageResource(mWeatherList[0].weatherId!!)
            }
        }
        val habEditSaveWeatherListAdapter = HabEditSaveWeatherListAdapter(
            R.layout.dialog_habook_edit_weather_item, mWeatherList
        )
        // Weather cells are laid out four per row.
        binding.mRecyclerView.layoutManager =
            GridLayoutManager(this@HandAccountBookEditActivity, 4)
        binding.mRecyclerView.adapter = habEditSaveWeatherListAdapter
        // A tap records the weather name, marks only that cell, updates the icon and returns to
        // the date, book and submit views. It also resets mWeatherFlag so the next icon tap opens
        // the grid again.
        habEditSaveWeatherListAdapter.setOnItemClickListener { adapter, _, position ->
            val weatherList = adapter.getItem(position) as WeatherList
            mWeatherIconName = weatherList.weatherIconName.toString()
            habEditSaveWeatherListAdapter.data
                .forEach { t ->
                    t.choise = weatherList.id == t.id
                }
            habEditSaveWeatherListAdapter.notifyDataSetChanged()
            binding.ivWeather.setImageResource(weatherList.weatherId!!)
            binding.rlWeatherLayout.setVisibility(View.GONE)
            binding.llDateLayout.setVisibility(View.VISIBLE)
            binding.llHabLayout.setVisibility(View.VISIBLE)
            binding.tvSubmitSave.setVisibility(View.VISIBLE)
            mWeatherFlag = false
        }
    }

    /**
     * Every caller in onViewClick passes exactly one true flag. All four tab highlights are
     * cleared first. Image and text close the bottom panel and open the picker or the text dialog.
     * Sticker and template highlight their tab and open the panel with type 1 or 2.
     */
    private fun onCheckStatus(
        img: Boolean,
        textStyle: Boolean,
        stick: Boolean,
        background: Boolean
    ) {
        binding.vPhotoBackground.setVisibility(View.INVISIBLE)
        binding.vFontBackground.setVisibility(View.INVISIBLE)
        binding.vStickerBackground.setVisibility(View.INVISIBLE)
        binding.vBgBackground.setVisibility(View.INVISIBLE)
        if (img) {
            mCheckIndex = 0
            binding.DialogRoot.setVisibility(View.GONE)
            onChoisePickerData()
        }
        if (textStyle) {
            mCheckIndex = 1
            binding.DialogRoot.setVisibility(View.GONE)
            onChoiseTxtData()
        }
        if (stick) {
            mCheckIndex = 2
            binding.vStickerBackground.setVisibility(View.VISIBLE)
            onChoiseStickerBgData(1)
        }
        if (background) {
            mCheckIndex = 3 //模版选择
            binding.vBgBackground.setVisibility(View.VISIBLE)
            onChoiseStickerBgData(2)
        }
    }

    /**
     * Allows a single picked image, with the camera enabled. Request code 34 is the one
     * onActivityResult checks for. The loader and the activity callback are registered again on
     * every call.
     */
    private fun onChoisePickerData() {
        MXImagePicker.setDebug(true)
        MXImagePicker.registerImageLoader(HandAccountPickerImageLoader)
        MXImagePicker.registerActivityCallback(HandAccountPickerImmersionBarInit)
        val intent = MXPickerBuilder()
            .setMaxSize(1)
            .setCameraEnable(true)
            .createIntent(this)
        startActivityForResult(intent, 34)
    }

    /**
     * data1 is null for new text and set when stickerManagerTapEdit forwards a tapped sticker. The
     * local binding shadows the activity's binding, and each click handler receives this dialog's
     * binding.
     */
    private fun onChoiseTxtData(data1: StickerData? = null) {
        val context = this@HandAccountBookEditActivity
        val binding = DialogHabookEditTxtSetBinding.inflate(LayoutInflater.from(context))
        val mDialog = DialogBuilder.get(context).setCanceledOnTouchOutside(true)
            .setCancelable(true).setWidth(1f).setGravity(Gravity.BOTTOM).build(binding.root)

        binding.llKeyboard.click(HandAccountTxtEditSetupClick(binding))

        binding.llFontSet.click(FontStyleTabClick(binding, context))

        binding.llColorSet.click(HandAccountTxtColorTabClick(binding, context))

        binding.ivDel.click(HideColorChoiseClick(binding))

        binding.ivColorChoise.click(ColorPickerSetup(binding, context))

        binding.ivContentSubmit.click(SaveTextClick(binding, context, data1, mDialog))

        binding.tvReduce.click(FontSizeDecreaseClick(binding, context))

        binding.tvAdd.click(FontSizeIncreaseClick(binding, context))

        binding.tvClear.click(ClearTextClick(binding))

        binding.etContent.click(HandAccountTxtColorPanelHideClick(binding))

        binding.ivArrow.click(HandAccountTxtFontPanelToggleClick(binding, mDialog))

        binding.sbProgress.setOnSeekBarChangeListener(HandAccountTxtColorAlphaListener(binding, context))

        // Editing an existing text sticker loads its value, size, colour and font into the dialog,
        // and its attributes become the current ones. A new text gets fresh attributes, so it
        // shares none with a sticker edited before.
        if (data1 != null) {
            currentAttributesText = data1.attributes
            binding.etContent.setText(data1.value)
            binding.etContent.textSize = data1.attributes.size
            binding.etContent.setTextColor(Color.parseColor(data1.attributes.color))
            // An empty font or the 系统默认 name still displays HYLeMiaoTiJ in the editor but records
            // mFontStyle as empty.
            if (data1.attributes.font.isEmpty() || data1.attributes.font == "系统默认"){
                binding.etContent.typeface = getCurrentFont("HYLeMiaoTiJ")
                mFontStyle = ""
            }else{
                binding.etContent.setTypeface(getCurrentFont(data1.attributes.font)) //设置字体
                mFontStyle = data1.attributes.font
            }
        } else {
            currentAttributesText = AttributesText(size = 18f, color = "#000000", alpha = 100f)
        }
        // Focus is made available in touch mode before requestFocus, so the field can take focus
        // for the keyboard shown next.
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.isFocusable = true
        binding.etContent.requestFocus()
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        launchUI(lifecycleScope) { showKeyboardAfterDelay(binding) }
    }

    /**
     * Lays out fontDatas four per row. A tap marks fonts by equal font value, then either clears
     * the typeface for 系统默认 or loads typeface/<name>.ttf from assets. The result is written into
     * currentAttributesText.font, which may be the tapped sticker's own attributes.
     */
    internal fun setFontStyleAdapter(mRecyclerView: RecyclerView, binding: DialogHabookEditTxtSetBinding) {
        val habEditTxtFontStyleChoiseListAdapter =
            HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        //设置排版的布局
        mRecyclerView.layoutManager =
            GridLayoutManager(this@HandAccountBookEditActivity, 4)
        mRecyclerView.adapter = habEditTxtFontStyleChoiseListAdapter
        habEditTxtFontStyleChoiseListAdapter.setOnItemClickListener { adapter, _, position ->
            val mFontData = adapter.getItem(position) as FontData
            habEditTxtFontStyleChoiseListAdapter.data
                .forEach { t: FontData ->
                    t.choise = mFontData.font == t.font
                }
            habEditTxtFontStyleChoiseListAdapter.notifyDataSetChanged()
            if (mFontData.name =="系统默认"){
                binding.etContent.typeface = null
                mFontStyle = ""
            }else{
                // Typeface.createFromAsset throws if no asset file exists under that display name.
                val typeface = Typeface.createFromAsset(assets, "typeface/" + mFontData.name + ".ttf")
                binding.etContent.typeface = typeface //设置字体
                mFontStyle = mFontData.font.name.toString()
            }
            currentAttributesText.font = mFontStyle
        }
    }

    /**
     * Lays out mColorList eight per row. A tap colours the text field, stores the colour string in
     * mColorStyle and marks only cells with the same colour name. Color.parseColor throws on a
     * malformed colour string.
     */
    internal fun setColorAdapter(mRecyclerView: RecyclerView, binding: DialogHabookEditTxtSetBinding) {
        val habEditTxtColorSetListAdapter = HabEditTxtColorSetListAdapter(
            R.layout.dialog_habook_edit_color_item,
            mColorList
        )
        //设置排版的布局
        mRecyclerView.layoutManager =
            GridLayoutManager(this@HandAccountBookEditActivity, 8)
        mRecyclerView.adapter = habEditTxtColorSetListAdapter
        habEditTxtColorSetListAdapter.setOnItemClickListener { adapter, _, position ->
            val booksColorList = adapter.getItem(position) as BooksColorList
            binding.etContent.setTextColor(Color.parseColor(booksColorList.colorName))
            mColorStyle = booksColorList.colorName.toString()
            Log.v("tags", "color=$mColorStyle")
            habEditTxtColorSetListAdapter.data
                .forEach { t: BooksColorList ->
                    t.choise = booksColorList.colorName == t.colorName
                }
            habEditTxtColorSetListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Type 1 opens the sticker panel and type 2 the template panel. mType is shared with the tab
     * click handlers so they can read and change the current tab. Both the top shade and the arrow
     * close the panel and clear all four tab highlights.
     */
    private fun onChoiseStickerBgData(type: Int) {
        // 由各标签点击回调共享并修改的当前类型
        val mType = Ref.IntRef()
        mType.element = type
        binding.DialogRoot.setVisibility(View.VISIBLE)
        binding.vStickTopView.click {
            binding.DialogRoot.setVisibility(View.GONE)
            binding.vPhotoBackground.setVisibility(View.INVISIBLE)
            binding.vFontBackground.setVisibility(View.INVISIBLE)
            binding.vStickerBackground.setVisibility(View.INVISIBLE)
            binding.vBgBackground.setVisibility(View.INVISIBLE)
        }
        binding.ivArrow.click {
            binding.DialogRoot.setVisibility(View.GONE)
            binding.vPhotoBackground.setVisibility(View.INVISIBLE)
            binding.vFontBackground.setVisibility(View.INVISIBLE)
            binding.vStickerBackground.setVisibility(View.INVISIBLE)
            binding.vBgBackground.setVisibility(View.INVISIBLE)
        }
        binding.llStickModel.click(HandAccountStickerBgPickClick(mType, this))

        binding.llSmile.click(HandAccountStickerBgOneClick(mType, this))

        binding.llCover.click(HandAccountStickerBgTwoClick(mType, this))

        showTypeContent(mType.element) //显示第一个贴纸
        // Only the tab that matches the opening type stays visible: the smile tab for stickers,
        // the cover tab for templates.
        if (type == 1){
            binding.llCover.setVisibility(View.GONE)
            binding.llSmile.setVisibility(View.VISIBLE)
            getStickerCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }else {
            binding.llSmile.setVisibility(View.GONE)
            binding.llCover.setVisibility(View.VISIBLE)
            getTempalteCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
    }

    /**
     * Highlights the tab for mType and loads its categories. Any value other than 1 or 2 changes
     * nothing.
     */
    internal fun showTypeContent(mType: Int) {
        if (mType == 1){
            binding.llSmile.setBackgroundResource(R.drawable.habook_edit_bg)
            binding.llCover.setBackgroundResource(0)
            getStickerCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
        if (mType == 2){
            binding.llSmile.setBackgroundResource(0)
            binding.llCover.setBackgroundResource(R.drawable.habook_edit_bg)
            getTempalteCategory(binding.mTypeRecyclerView, binding.mRecyclerView)
        }
    }

    /**
     * Each of the four fetchers collects one view-model flow in lifecycleScope into a collector
     * that holds this activity and the target RecyclerViews.
     */
    private fun getStickerCategory(mRecyclerView: RecyclerView, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect(HandAccountStickerCategoryCollector(this@HandAccountBookEditActivity, mRecyclerView, mListRecyclerView))
        }
    }

    internal fun getStickerList(id: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getStickerList(id).collect(HandAccountStickerListCollector(this@HandAccountBookEditActivity, mListRecyclerView))
        }
    }

    private fun getTempalteCategory(mRecyclerView: RecyclerView, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            viewModel.getTemplateTypes().collect(HandAccountTemplateCategoryCollector(this@HandAccountBookEditActivity, mRecyclerView, mListRecyclerView))
        }
    }

    internal fun getTempalteList(typeId: Int, mListRecyclerView: RecyclerView) {
        launchUI(lifecycleScope) {
            // The template list is always requested with the fixed arguments 1 and 30.
            viewModel.getTemplateList(typeId, 1, 30).collect(HandAccountTemplateListCollector(this@HandAccountBookEditActivity, mListRecyclerView))
        }
    }

    /**
     * A vertical category list. A tap checks only the matching id and loads that category's
     * stickers into the grid. Categories with a null id load nothing.
     */
    internal fun setStickTypeAdapter(mRecyclerView: RecyclerView, mListRecyclerView: RecyclerView, mutableList: MutableList<StickerCategory>) {
        val habEditStickTypeListAdapter = HabEditStickTypeListAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this@HandAccountBookEditActivity)
        mRecyclerView.adapter = habEditStickTypeListAdapter
        habEditStickTypeListAdapter.setOnItemClickListener { adapter, _, position ->
            val stickerCategory = adapter.getItem(position) as StickerCategory
            habEditStickTypeListAdapter.data.forEach { it.checked = stickerCategory.id == it.id }
            habEditStickTypeListAdapter.notifyDataSetChanged()
            stickerCategory.id?.let { getStickerList(it, mListRecyclerView) }
        }
    }

    /**
     * Mirrors setStickTypeAdapter for template categories, loading the template grid instead.
     */
    internal fun setTemplateTypeAdapter(mRecyclerView: RecyclerView, mListRecyclerView: RecyclerView, mutableList: MutableList<TemplateCategory>) {
        val habEditStickTypeListAdapter = HandAccountBookEditTemplateTypeAdapter(
            R.layout.dialog_habook_edit_add_stick_type_item,
            mutableList
        )
        mRecyclerView.layoutManager = LinearLayoutManager(this@HandAccountBookEditActivity)
        mRecyclerView.adapter = habEditStickTypeListAdapter
        habEditStickTypeListAdapter.setOnItemClickListener { adapter, _, position ->
            val stickerCategory = adapter.getItem(position) as TemplateCategory
            habEditStickTypeListAdapter.data.forEach { it.checked = stickerCategory.id == it.id }
            habEditStickTypeListAdapter.notifyDataSetChanged()
            stickerCategory.id?.let { getTempalteList(it, mListRecyclerView) }
        }
    }

    /**
     * A three-column sticker grid. getItemOrNull ignores taps on positions with no item. A null
     * imageUrl is added as an empty string, and the panel and tab highlights are closed
     * afterwards.
     */
    internal fun setStickListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<StickerList>) {
        val habEditStickListAdapter = StickerListAdapter(
            R.layout.dialog_habook_edit_add_stick_item,
            mutableList
        )
        habEditStickListAdapter.setOnItemClickListener { adapter, _, position ->
            val sticker = adapter.getItemOrNull(position) as StickerList? ?: return@setOnItemClickListener
            stickerManger.addImage(sticker.imageUrl.orEmpty())
            binding.DialogRoot.setVisibility(View.GONE)
            binding.vStickerBackground.setVisibility(View.INVISIBLE)
            binding.vBgBackground.setVisibility(View.INVISIBLE)
        }
        mRecyclerView.layoutManager = GridLayoutManager(this@HandAccountBookEditActivity, 3)
        mRecyclerView.adapter = habEditStickListAdapter
    }

    /**
     * A tapped template replaces the canvas background, using the same call as templateLauncher,
     * and then closes the panel.
     */
    internal fun setTempalteListAdapter(mRecyclerView: RecyclerView, mutableList: MutableList<TemplateList>) {
        val libraryGridAdapter = HandAccountTemplateListAdapter(R.layout.dialog_habook_edit_add_bg_item, mutableList)
        libraryGridAdapter.setOnItemClickListener { adapter, _, position ->
            val imageUrl = adapter.getItemOrNull(position) as TemplateList? ?: return@setOnItemClickListener
            stickerManger.changeBackgroundImage(imageUrl.imageUrl.orEmpty(), true)

            binding.DialogRoot.setVisibility(View.GONE)
            binding.vStickerBackground.setVisibility(View.INVISIBLE)
            binding.vBgBackground.setVisibility(View.INVISIBLE)
        }
        mRecyclerView.layoutManager = GridLayoutManager(this@HandAccountBookEditActivity, 3)
        mRecyclerView.adapter = libraryGridAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }

        // Only the picker's code 34 is handled. Since the picker allows one image, only the first
        // path is uploaded.
        if (requestCode == 34) {
            val list = MXPickerBuilder.getPickerResult(data)
            if (list.isNotEmpty()) {
                uploadOSS(list[0])
            }
        }
    }

    private fun uploadOSS(path: String) {
        // The object goes under users/<android id> and is named by the current time in
        // milliseconds plus .jpg. UploadResultCallback receives the outcome.
        launchUI(lifecycleScope) { OssUtil.syncData(path, "users/${getAndroidId()}", "${System.currentTimeMillis()}.jpg", UploadResultCallback(this@HandAccountBookEditActivity)) }
    }

    /**
     * Opens the text dialog preloaded with the tapped sticker's value and attributes.
     */
    override fun stickerManagerTapEdit(data: StickerData) {
        onChoiseTxtData(data)
    }

    // The legacy editor has no undo or redo buttons.
    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) {}

    override fun noteTitle(title: String) {
        // Shows the title string supplied by the sticker manager in the tvBookNum view.
        binding.tvBookNum.text = title
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        disLoading()
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code.equals("stickerImg")) {
            stickerManger.addImage(event.firstObject as String)
        }
    }

    /**
     * Kept true because onMessageEvent relies on EventBus delivery to this activity.
     */
    override fun useEventBus(): Boolean = true

    // 检查并申请相机与存储权限
    protected fun checkPermissionSuccess(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms: MutableList<String> = ArrayList()
            val context = this@HandAccountBookEditActivity
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) perms.add(Manifest.permission.CAMERA)
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (perms.size != 0) {
                ActivityCompat.requestPermissions(this@HandAccountBookEditActivity, perms.toTypedArray(), 100)
            } else {
                return true
            }
        } else {
            return true
        }
        return false
    }

    /**
     * 完成权限授权后的后续处理
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            // Only the first result is checked. If the camera is granted but storage is denied, no
            // toast is shown. The toast is skipped when the activity is finishing.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                runOnUiThread {
                    if (!isFinishing)
                        ToastUtil.showToast(this@HandAccountBookEditActivity,"请开启权限",Gravity.CENTER)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //拦截back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.DialogRoot.visibility == View.VISIBLE) {
                binding.DialogRoot.setVisibility(View.GONE)
                binding.vStickerBackground.setVisibility(View.INVISIBLE)
                binding.vBgBackground.setVisibility(View.INVISIBLE)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Tells the base class which view model type to create for this activity.
     */
    override fun getViewModelClass(): Class<HABooksEditViewModel> {
        return HABooksEditViewModel::class.java
    }
}
