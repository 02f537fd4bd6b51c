/*
 * Keeps a paged sticker canvas and its data model in step: a StickerView draws the stickers, and
 * the StickerDatas in data holds one StickerData per drawn sticker, matched by id. setContentView
 * must run first, because contentView and scrollview are lateinit and most methods use them. Each
 * add, edit, gesture or page change updates both the view and the matching entry, then calls
 * captureStickers. captureStickers bumps stickersVersion and stores a deep copy in dataHistories,
 * which undo and redo later reload through loadViews. Page height is contentWidth / ratio. Stored
 * coordinates use a 400-wide basis, scaled up on first load and back down in getJson.
 */
package com.tech.notebook.views.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.text.Layout
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.cache.SaveDraftCache
import com.tech.notebook.cache.StickerDraft
import com.tech.notebook.ktx.getCurrentFont
import com.tech.notebook.ktx.px2dp
import com.tech.notebook.views.MyScrollView
import com.youth.banner.util.BannerUtils

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.ceil

class StickerManager {
    /**
     * Lateinit. Reading it before setContentView throws UninitializedPropertyAccessException.
     * switchMode is the only method here that checks isInitialized first.
     */
    internal lateinit var contentView: StickerView
    private lateinit var scrollview: MyScrollView
    private var delegate: StickerManagerDelegate? = null
    var selectedStickerData: StickerData? = null
    var isEditable: Boolean = false

    var context: Context? = null

    /**
     * The SupervisorJob means a failed image or background launch does not cancel its siblings.
     * Main.immediate keeps the view work on the UI thread.
     */
    private val viewModelJob: CompletableJob = SupervisorJob()
    private val stickerManagerScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)

    /**
     * The live model. Entries are added here only after their view is added. loadViews, undo and
     * redo replace the whole object.
     */
    var data = StickerDatas()

    /**
     * Deep-copied snapshots. captureStickers removes every snapshot at or above a version before
     * adding one, so no two share a stickersVersion.
     */
    var dataHistories = ArrayList<StickerDatas>()

    /**
     * The background entries. pageTitle counts them against the scroll offset. They are refreshed
     * in addBackgroundImage and loadViews, not on every edit.
     */
    private var cachedBackgrounds = listOf<StickerData>()

    private var isFlattenBG = false

    var screenWidth: Int = 0;
    var screenHeight: Int = 0;

    /**
     * Width of the delete icon. addText subtracts it from the content width to get the text wrap
     * width.
     */
    var stickerIconWidth: Int = 0;

    /**
     * Delegates to data.stickers, so after data is replaced this refers to the new object's list.
     */
    var stickers: ArrayList<StickerData>
        get() {
            return data.stickers
        }
        set(value) {
            data.stickers = value
        }

    /**
     * Height is pages * (1 / ratio) * width. With width 1080, ratio 0.75 and pages 1, that gives
     * 1440. A view that is not yet laid out has width 0, which gives height 0. The fields are
     * assigned before initSticker and initListener because both use contentView and scrollview.
     */
    fun setContentView(contentView: StickerView, scrollview: MyScrollView, delegate: StickerManagerDelegate?, screenWidth: Int, screenHeight: Int) {
        this.contentView = contentView
        this.scrollview = scrollview
        this.delegate = delegate
        contentView.apply {
            var ratio = 1 / data.ratio
            var height: Int = (data.pages * ratio * contentView.width).toInt()
            val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)
            currentCenterY = getCurrentCenterY()
            layoutParams = params
        }
        // Starts the model with an empty sticker list, replacing any entries left in the current
        // data object.
        stickers = ArrayList()

        initSticker(screenWidth, screenHeight)

        initListener()
    }

    var currentId = 0

    /**
     * Duplicates a sticker through the normal add path, so it gets a new id and layer. The copy
     * refers to the same attributes object as the original.
     */
    private fun copy(sticker: Sticker, stickerData: StickerData) {
        val data = StickerData()

        data.value = stickerData.value
        data.type = stickerData.type
        data.attributes = stickerData.attributes
        data.isFlipped = stickerData.isFlipped
        data.layerIndex = stickerData.layerIndex + 1

        // Rotates and scales about the sticker's own center, then shifts by the offset of the
        // mapped center plus 20 px in x and y. The copy lands down and to the right of the
        // original. When flipped, an angle of 30 becomes 360 - 30 + 180 = 510, which is 150
        // degrees.
        val matrix = Matrix().apply {
            val centerPoint = sticker.centerPoint
            val x = centerPoint.x
            val y = centerPoint.y
            postTranslate(-x, -y)
            postRotate(if (stickerData.isFlipped) 360 - sticker.currentAngle + 180 else sticker.currentAngle)
            postScale(sticker.currentScale, sticker.currentScale)
            postTranslate(x, y)

            postTranslate(sticker.mappedCenterPoint.x - sticker.centerPoint.x + 20, sticker.mappedCenterPoint.y - sticker.centerPoint.y + 20)
        }

        // Compares against the enum name, where most other code here compares against .type. Types
        // other than image and text produce no copy.
        if (stickerData.type == StickerType.image.name) {
            addImageSticker(data, matrix)
        } else if (stickerData.type == StickerType.text.name) {
            addText(data, matrix)
        }
    }

    private fun initSticker(w: Int, h: Int) {
        screenWidth = w
        screenHeight = h

        // second argument is the icon position on the sticker frame
        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(MyApp.mContext, R.drawable.ic_decoration_delete),
                BitmapStickerIcon.LEFT_TOP)
        // The icon handlers are attached here. The icon sets passed to contentView below decide
        // which stickers show them.
        deleteIcon.iconEvent = DeleteIconEvent()
        stickerIconWidth = deleteIcon.width
        val zoomIcon = BitmapStickerIcon(ContextCompat.getDrawable(MyApp.mContext, R.drawable.ic_decoration_scale),
                BitmapStickerIcon.RIGHT_BOTTOM)
        zoomIcon.iconEvent = ZoomIconEvent()
        val flipIcon = BitmapStickerIcon(ContextCompat.getDrawable(MyApp.mContext, R.drawable.ic_decoration_flip),
                BitmapStickerIcon.RIGHT_TOP)
        flipIcon.iconEvent = FlipHorizontallyEvent()

        val copyIcon = BitmapStickerIcon(ContextCompat.getDrawable(MyApp.mContext, R.drawable.ic_decoration_copy),
                BitmapStickerIcon.LEFT_BOTTOM)
        // Copies on action up, using whichever sticker the view holds as current at that moment.
        copyIcon.iconEvent = object : StickerIconEvent {
            override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}
            override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
                val sticker = stickerView?.currentSticker
                if (sticker != null) {
                    copy(sticker, sticker.stickerData)
                }
            }

            override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}
        }

        val editIcon = BitmapStickerIcon(ContextCompat.getDrawable(MyApp.mContext, R.drawable.ic_decoration_edit),
                BitmapStickerIcon.RIGHT_TOP)
        editIcon.iconEvent = object : StickerIconEvent {
            override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

            override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
                val currentSticker = stickerView?.currentSticker
                // Hands the entry to the delegate. A later updateSticker call with that same
                // object reaches both the view and the history.
                if (currentSticker != null && delegate != null) {
                    delegate?.stickerManagerTapEdit(currentSticker.stickerData)
                }
            }

            override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}
        }

        this.contentView.apply {
            setScreenWidthAndHeight(w, h)
            // The second constructor argument is the icon position. Flip and edit share RIGHT_TOP
            // but go to different sticker kinds.
            setDrawableStickerIcons(listOf(deleteIcon, zoomIcon, copyIcon, flipIcon))
            // Text stickers get edit and no flip icon. Drawable stickers get flip and no edit
            // icon.
            setTextStickerIcons(listOf(zoomIcon, deleteIcon, copyIcon, editIcon))
            setLocked(false)
            setConstrained(true)
        }
    }

    /**
     * Builds a fresh entry with only text and attributes set. It is placed at the center and
     * captured.
     */
    fun addText(text: String, attributes: AttributesText) {
        val data = StickerData()

        data.value = text
        data.attributes = attributes

        addText(data)
    }

    /**
     * Runs synchronously, unlike the image adders. matrix places the sticker by that matrix and
     * isRestore takes precedence over it. needCaptured = false adds without a history snapshot.
     */
    fun addText(data: StickerData, matrix: Matrix? = null, isRestore: Boolean = false, needCaptured: Boolean = true) {

        val sticker = TextSticker(contentView.context, data.value, contentView.width - stickerIconWidth).apply {
            zIndex = 2
            setTextColor(Color.parseColor(data.attributes.color))
            setTextAlign(Layout.Alignment.ALIGN_NORMAL)
            setMaxTextSize(data.attributes.size)
            setMinTextSize(data.attributes.size)
            // attributes.alpha is a percentage. For example, 50 gives 255 * 0.5 = 127.5, truncated
            // to 127.
            setAlpha((255 * (data.attributes.alpha / 100f)).toInt())
            setTypeface(getCurrentFont(data.attributes.font))
            if (matrix != null) {
                this.matrix = matrix
            }
        }

        // The id and layer are computed before this entry joins stickers. The new sticker gets max
        // id + 1 and sits one layer above the current top.
        data.id = newStickerID()
        data.layerIndex = newLayerIndex()

        sticker.stickerData = data
        sticker.setDrawableSticker(false)
        sticker.resizeText()
        // Measured after resizeText so the stored size matches the laid-out text. StickerSize
        // takes height first.
        data.size = StickerSize(sticker.height.toFloat(), sticker.width.toFloat())
        contentView.addSticker(sticker, if (isRestore) 32 else if (matrix != null) StickerView.POSITION_MATRIX else StickerView.POSITION_CENTER)

        // Read after addSticker, because the view decides the final placement.
        data.center = StickerPoint(sticker.mappedCenterPoint.x, sticker.mappedCenterPoint.y)

        if (data.isFlipped) {
            // Passes 32 when restoring or capturing, otherwise 512. onStickerFlipped skips its
            // capture only for 32.
            contentView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, if (isRestore || needCaptured) 32 else 512)
        }

        // Added before captureStickers so the snapshot includes this entry.
        stickers.add(data)

        if (needCaptured) {
            captureStickers()
        }
    }

    fun addImage(image: String, width: Int? = null, height: Int? = null) {
        val stickerData = StickerData()

        stickerData.value = image
        stickerData.type = StickerType.image.name

        addImageSticker(stickerData, width = width, height = height)
    }

    /**
     * Returns at once. The sticker and its entry appear only when the coroutine finishes, so code
     * running right after this call will not find them in stickers. A value starting with "http"
     * is fetched on the IO dispatcher as a bitmap (type 2). Any other value is passed as a path
     * with no bitmap (type 1).
     */
    fun addImageSticker(data: StickerData, matrix: Matrix? = null, isRestore: Boolean = false, needCaptured: Boolean = true, width: Int? = null, height: Int? = null) {

        stickerManagerScope.launch(Dispatchers.Main) {
            delegate?.showLoadingView()

            val type: Int
            val image: String
            val bitmap: Bitmap?

            // 1: local file path, 2: bitmap downloaded from the network
            if (!data.value.startsWith("http")) {
                image = data.value
                bitmap = null
                type = 1
            } else {
                image = ""
                bitmap = withContext(Dispatchers.IO) {
                    getBitmapFromUri(data.value)
                }
                type = 2
            }

            val sticker = ImageSticker(type, image, null, bitmap, contentView.width, width, height).apply {
                zIndex = 2
                if (matrix != null) {
                    this.matrix = matrix
                }
            }

            // No suspension point lies between computing these and stickers.add. Concurrent adds
            // on the main thread therefore still get distinct ids.
            data.id = newStickerID()
            data.layerIndex = newLayerIndex()

            data.size = StickerSize(sticker.height.toFloat(), sticker.width.toFloat())
            sticker.stickerData = data

            val position = if (isRestore) 32 else if (matrix != null) StickerView.POSITION_MATRIX else StickerView.POSITION_CENTER
            // The loading view is hidden before the sticker is shown. For remote images this
            // covers the download time.
            delegate?.hideLoadingView()
            contentView.addSticker(sticker, position)

            data.center = StickerPoint(sticker.mappedCenterPoint.x, sticker.mappedCenterPoint.y)

            if (data.isFlipped) {
                contentView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, if (isRestore || needCaptured) 32 else 512)
            }

            stickers.add(data)

            if (needCaptured) {
                captureStickers()
            }
        }
    }

    /**
     * Takes an in-memory bitmap, so nothing is downloaded. The entry's value is empty, and the
     * launch only defers the work to the main dispatcher.
     */
    fun addImageBitmap(bitmap: Bitmap, matrix: Matrix? = null, isRestore: Boolean = false, needCaptured: Boolean = true, width: Int? = null, height: Int? = null) {
        var data = StickerData()
        data.value = ""
        data.type = StickerType.image.name

        stickerManagerScope.launch(Dispatchers.Main) {
            delegate?.showLoadingView()

            val type = 2
            val image: String = ""

            val sticker = ImageSticker(type, image, null, bitmap, contentView.width, width, height).apply {
                zIndex = 2
                if (matrix != null) {
                    this.matrix = matrix
                }
            }

            data.id = newStickerID()
            data.layerIndex = newLayerIndex()

            data.size = StickerSize(sticker.height.toFloat(), sticker.width.toFloat())
            sticker.stickerData = data

            val position = if (isRestore) 32 else if (matrix != null) StickerView.POSITION_MATRIX else StickerView.POSITION_CENTER
            delegate?.hideLoadingView()
            contentView.addSticker(sticker, position)

            data.center = StickerPoint(sticker.mappedCenterPoint.x, sticker.mappedCenterPoint.y)

            if (data.isFlipped) {
                contentView.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, if (isRestore || needCaptured) 32 else 512)
            }

            stickers.add(data)

            if (needCaptured) {
                captureStickers()
            }
        }
    }

    /**
     * Adds one page-sized background. bh is the page height. top is the whole-page count times bh.
     * With width 1080, ratio 0.75 and pages 1.5, bh is 1440, top is 1440, and a non-first
     * background is centered at 720 + 1440 = 2160.
     */
    fun addBackgroundImage(source: String, isInit: Boolean = false, isDataEmpty: Boolean = false) {
        stickerManagerScope.launch {
            val ratio = 1 / data.ratio
            val bh = ratio * contentView.width
            val top = data.pages.toInt() * bh

            val bitmap = withContext(Dispatchers.IO) {
                getBitmapFromUri(source)
            }

            // Taken before this background is added, so it tells whether this is the first
            // background.
            cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }

            val sticker = BackgroundSticker(bitmap, contentView.width, bh.toInt()).apply {
                zIndex = 0
            }

            val data = StickerData(type = StickerType.background.type)
            data.id = newStickerID()
            data.layerIndex = newLayerIndex()
            data.type = StickerType.background.type
            data.value = source

            // The first background fills the first page, and its source becomes currentFlattenBG.
            // addPage reuses that source for later pages.
            if (cachedBackgrounds.isEmpty()) {
                data.center = StickerPoint(
                        (contentView.width / 2).toFloat(),
                        (bh / 2).toFloat())
                this@StickerManager.data.currentFlattenBG = source
            } else {
                data.center = StickerPoint(
                        (contentView.width / 2).toFloat(),
                        (bh / 2 + top))
            }

            data.size = StickerSize(
                    bh,
                    contentView.width.toFloat()
            )

            sticker.stickerData = data
            contentView.addSticker(sticker, 128)

            stickers.add(data)

            // Recomputed after the add. A second or later background gets a split line at its top,
            // and addSplitLine does the capture. A lone background is captured here unless isInit
            // is set.
            cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }.toMutableList()

            if (cachedBackgrounds.size > 1) {
                addSplitLine(top, isInit)
            } else if (!isInit) {
                captureStickers()
            }

            // With isInit, a baseline snapshot is stored without bumping the version. Without it,
            // every view is cleared while the entries stay in stickers.
            if (isDataEmpty) {
                if (isInit) {
                    captureStickers(false)
                } else {
                    contentView.removeAllStickers()
                }
            }
        }
    }

    /**
     * Blocks on waitForFinalResult, so it must run off the main thread; every caller shown here
     * wraps it in Dispatchers.IO. Null or empty input returns null, and any exception during fetch
     * or cast also returns null. The bitmap is copied before the reference is closed so it
     * outlives the pipeline's memory. A null config falls back to ARGB_8888.
     */
    internal fun getBitmapFromUri(imageUri: String?): Bitmap? {
        if (imageUri.isNullOrEmpty()) {
            return null
        }

        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri))
                .setCacheChoice(ImageRequest.CacheChoice.SMALL).build()
        val source: DataSource<CloseableReference<CloseableImage>> = Fresco.getImagePipeline()
                .fetchDecodedImage(request, this)
        try {
            val reference = DataSources.waitForFinalResult(source) as CloseableReference<CloseableBitmap>
            try {
                val underlyingBitmap = reference.get().underlyingBitmap
                // The copy is immutable. A null config falls back to ARGB_8888.
                return underlyingBitmap.copy(underlyingBitmap.config ?: Bitmap.Config.ARGB_8888, false)
            } finally {
                CloseableReference.closeSafely(reference)
            }
        } catch (e: Exception) {
            return null
        } finally {
            // Closed on success and on failure alike, releasing the pipeline request.
            source.close()
        }
    }

    /**
     * Replaces the background of the first page whose center lies below the scroll top. With bh
     * 1440 and scrollY 1000, page 1 (center 720) is skipped and page 2 (center 2160) is chosen. If
     * none qualifies, a new background is appended. isFill also makes the image the source for
     * future pages.
     */
    fun changeBackgroundImage(imageUrl: String, isFill: Boolean) {
        if (imageUrl.isEmpty()) {
            return
        }

        val sticker = stickers.firstOrNull {
            it.type == StickerType.background.type && it.center.y > this.scrollview.scrollY
        }

        if (sticker == null) {
            addBackgroundImage(imageUrl)
            return
        }

        stickerManagerScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                getBitmapFromUri(imageUrl)
            }

            sticker.value = imageUrl
            if (isFill) {
                data.currentFlattenBG = imageUrl
            }

            // replace the drawn background of the visible page
            // The view sticker and the list entry are removed and re-added together so they stay
            // paired. The data object and its id are kept. The entry goes first, so removing the
            // view records no history of its own.
            stickers.remove(sticker)
            // Lookup is by the entry's id, which is kept, so the new view pairs with the same
            // entry.
            val old = contentView.find(sticker.id)
            if (old != null) {
                contentView.remove(old)
            }

            // Reuses the stored height, so the page size does not change with the new image.
            val background = BackgroundSticker(bitmap, contentView.width, sticker.size.height.toInt()).apply {
                isCanEdit = false
                zIndex = 0
            }

            background.stickerData = sticker
            contentView.addSticker(background, 32)
            stickers.add(sticker)

            captureStickers()
        }
    }


    /**
     * Draws a 17 dp, non-editable divider centered on y = top, the boundary between two pages.
     * zIndex 1 puts it above backgrounds (0) and below content stickers (2).
     */
    private fun addSplitLine(top: Float, isInit: Boolean = false) {
        val sticker = SplitSticker(contentView.context, contentView.width, BannerUtils.dp2px(17f)).apply {
            zIndex = 1
            isCanEdit = false
        }

        val data = StickerData(type = StickerType.split.type)

        data.id = newStickerID()
        data.layerIndex = newLayerIndex()
        data.type = StickerType.split.type
        data.center = StickerPoint((contentView.width / 2).toFloat(), top)
        data.size = StickerSize(
                BannerUtils.dp2px(17f).toFloat(),
                contentView.width.toFloat()
        )

        sticker.stickerData = data
        contentView.addSticker(sticker, 256)

        stickers.add(data)

        if (!isInit) {
            captureStickers()
        }
    }

    /**
     * Clears only the view. The model and history are untouched.
     */
    fun removeSticker() {
        contentView.removeAllStickers()
    }


    /**
     * Grows the content by perPage. With perPage 1, height goes from 1440 to 2880. The scroll to
     * the bottom is posted so it runs after the new layout params take effect.
     */
    fun addPage() {
        data.pages += data.perPage

        val ratio = 1 / data.ratio
        var height: Int = (data.pages * ratio * contentView.width).toInt()

        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)
        contentView.layoutParams = params

        // True only when adding perPage left the whole-page count unchanged. Going from 1.0 to 1.5
        // gives 1 == 1, but any whole perPage gives false.
        val isEmptyBackgroundImage = (data.pages - data.perPage).toInt() == data.pages.toInt()
        if (isEmptyBackgroundImage) {
            addBackgroundImage(data.currentFlattenBG)
        }

        this.delegate?.noteTitle(pageTitle())

        scrollview.setScroll(true)

        this.scrollview.post {
            this.scrollview.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Does nothing at exactly one page. Otherwise it shrinks the content and drops every entry
     * centered below the new height, then removes the matching views. Going from 2 to 1 page at
     * 1440 per page removes a background at 2160, but keeps a split line at exactly 1440 because
     * the test is strictly greater.
     */
    fun removePage() {
        if (data.pages == 1f) {
            return
        }

        data.pages -= data.perPage

        val ratio = 1 / data.ratio
        var height: Int = (data.pages * ratio * contentView.width).toInt()
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)

        contentView.layoutParams = params

        val collected = mutableListOf<Number>()

        // drop the stickers that lie below the new content height
        this.data.stickers.removeAll {
            if (it.center.y > height) {
                collected.add(it.id)
                true
            } else {
                false
            }
        }

        // The entries are already gone here. If removing a view reports onStickerDeleted, its
        // lookup finds nothing and adds no snapshot, leaving only the single capture below.
        for (id in collected) {
            var sticker: Sticker? = contentView.find(id.toInt())
            if (sticker != null) {
                contentView.remove(sticker)
            }
        }

        this.delegate?.noteTitle(pageTitle())

        if (data.pages == 1f) {
            this.scrollview.post {
                this.scrollview.fullScroll(View.FOCUS_UP)
                scrollview.setScroll(false)
            }
        }

        captureStickers()
    }

    /**
     * The page number is one plus the number of backgrounds centered above the scroll top. With
     * scrollY 1000, centers 720 and 2160, and pages 1.5, the result is "2/2".
     */
    private fun pageTitle(): String {
        var current = 1
        for (sticker in cachedBackgrounds) {
            if (sticker.center.y < scrollview.scrollY) {
                ++current
            }
        }
        return "$current/${ceil(this.data.pages).toInt()}"
    }

    /**
     * The Gson round trip makes the result share no objects with the input, which is why history
     * uses ratio 1 as a deep copy. Center, size and font size are multiplied by ratio, while ids,
     * layers, rotation and flip are copied as they are. With ratio 2.7, center (200, 300) becomes
     * (540, 810) and font size 20 becomes 54. Top-level fields not listed keep the values a new
     * StickerDatas() has.
     */
    fun scaleData(ratio: Float, datas: StickerDatas): StickerDatas {
        val json = Gson().toJson(datas)
        val copied = Gson().fromJson<StickerDatas>(json, object : TypeToken<StickerDatas>() {}.type)

        var data = StickerDatas()
        data.apply {
            width = copied.width
            version = copied.version
            pages = copied.pages
            perPage = copied.perPage
            this.ratio = copied.ratio
            currentFlattenBG = copied.currentFlattenBG
            stickersVersion = copied.stickersVersion
            noteShearImg = copied.noteShearImg
        }

        data.stickers = ArrayList()

        for (s in copied.stickers.map {
            StickerData().apply {
                id = it.id
                type = it.type
                value = it.value
                isFlipped = it.isFlipped
                rotate = it.rotate
                layerIndex = it.layerIndex

                attributes = it.attributes
                center = StickerPoint(it.center.x * ratio, it.center.y * ratio)
                size = StickerSize(it.size.height * ratio, it.size.width * ratio)

                attributes.size *= ratio
            }
        }) {
            data.stickers.add(s)
        }

        return data
    }

    /**
     * With no entries, the model object is kept. A background is added, with isDataEmpty set, and
     * currentFlattenBG is updated only when isFlattenBG is true. Otherwise the passed data
     * replaces the model. With isInit, it is first scaled from the 400-wide basis to the view
     * width and stored as a baseline without a version bump. Without isInit, the data is already
     * in view scale and the old views are cleared.
     */
    fun loadViews(data: StickerDatas, background: String, isFlattenBG: Boolean = true, isInit: Boolean = false, isReload: Boolean = false) {
        if (isReload) {
            contentView.clearCurrentSticker()
        }

        if (data.stickers.isEmpty()) {
            if (isFlattenBG) {
                this@StickerManager.data.currentFlattenBG = background
            }
            this@StickerManager.addBackgroundImage(background, isInit, true)
            return
        }

        this.data = data

        if (isInit) {
            this.data = scaleData(ratio = contentView.width / 400f, datas = data)
            captureStickers(false)
        } else {
            contentView.removeAllStickers()
        }

        // Uses the passed data, whose pages and ratio equal the model's because scaleData copies
        // them unchanged.
        val height: Int = (data.pages * (1 / data.ratio) * contentView.width).toInt()
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)

        contentView.currentCenterY = getCurrentCenterY()
        contentView.layoutParams = params

        // migrateData edits the model in place and returns it, so each view below holds the same
        // StickerData object as the list. Text and split views are added synchronously. Image and
        // background views arrive later from coroutines, and none of them triggers a capture.
        for (d in migrateData(data = this.data).stickers) {
            when (d.type) {
                StickerType.text.type -> {
                    // The wrap width comes from the stored size. addText uses the content width
                    // minus the icon width instead.
                    val sticker = TextSticker(contentView.context, d.value, d.size.width.toInt()).apply {
                        zIndex = 2
                        setTextColor(Color.parseColor(d.attributes.color))
                        setTextAlign(Layout.Alignment.ALIGN_NORMAL)
                        setMaxTextSize(d.attributes.size)
                        setMinTextSize(d.attributes.size)
                        setAlpha((255 * (d.attributes.alpha / 100f)).toInt())
                        setTypeface(getCurrentFont(d.attributes.font))
                    }

                    sticker.stickerData = d
                    sticker.setDrawableSticker(false)
                    sticker.resizeText()

                    contentView.addSticker(sticker, 32)

                    if (d.isFlipped) {
                        contentView.flipCurrentSticker(sticker, StickerView.FLIP_HORIZONTALLY, 32)
                    }
                }
                StickerType.image.type -> {
                    stickerManagerScope.launch {
                        val type: Int
                        val image: String
                        val bitmap: Bitmap?

                        if (!d.value.startsWith("http")) {
                            image = d.value
                            bitmap = null
                            type = 1
                        } else {
                            image = ""
                            bitmap = withContext(Dispatchers.IO) {
                                getBitmapFromUri(d.value)
                            }
                            type = 2
                        }

                        val sticker = ImageSticker(type, image, null, bitmap, contentView.width, d.size.width.toInt(), d.size.height.toInt()).apply {
                            zIndex = 2
                        }

                        sticker.stickerData = d
                        contentView.addSticker(sticker, 32)

                        if (d.isFlipped) {
                            contentView.flipCurrentSticker(sticker, StickerView.FLIP_HORIZONTALLY, 32)
                        }
                    }
                }
                StickerType.background.type -> {
                    stickerManagerScope.launch {
                        val source = withContext(Dispatchers.IO) {
                            getBitmapFromUri(d.value)
                        }

                        val sticker = BackgroundSticker(source, contentView.width, d.size.height.toInt()).apply {
                            isCanEdit = false
                            zIndex = 0
                        }

                        sticker.stickerData = d
                        contentView.addSticker(sticker, 32)
                    }
                }
                StickerType.split.type -> {
                    val sticker = SplitSticker(contentView.context, contentView.width, BannerUtils.dp2px(17f)).apply {
                        zIndex = 1
                        isCanEdit = false
                    }

                    sticker.stickerData = d
                    contentView.addSticker(sticker, 32)
                }
            }
        }

        // Built from the entries immediately, even though background views are still loading. With
        // no background entry, a blank one is added, since an empty source makes getBitmapFromUri
        // return null.
        cachedBackgrounds = stickers.filter { it.type == StickerType.background.type }.toMutableList()

        if (cachedBackgrounds.isEmpty()) {
            addBackgroundImage("", isInit)
        }

        // Scrolling is disabled only at exactly one page.
        if (data.pages == 1f) {
            scrollview.setScroll(false)
        } else {
            scrollview.setScroll(true)
        }
    }

    /**
     * Copies gesture results from the view back into the matching entry by id, and captures only
     * when such an entry exists. Taps, touches and zoom starts change nothing.
     */
    private fun initListener() {
        contentView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerClicked(sticker: Sticker) {
            }

            override fun onStickerDeleted(sticker: Sticker) {
                if (stickers.removeAll { it.id == sticker.stickerData.id }) {
                    captureStickers()
                }
            }

            override fun onStickerDragFinished(sticker: Sticker) {
                val item = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (item != null) {
                    // Stores the mapped center, the same measure removePage and pageTitle compare
                    // against.
                    item.center = StickerPoint(sticker.mappedCenterPoint.x, sticker.mappedCenterPoint.y)
                    captureStickers()
                }
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                val item = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (item != null) {
                    item.apply {
                        center = StickerPoint(sticker.mappedCenterPoint.x, sticker.mappedCenterPoint.y)
                        rotate = sticker.currentAngle
                        size = StickerSize(sticker.currentHeight, sticker.currentWidth)
                    }
                    captureStickers()
                }
            }

            override fun onStickerFlipped(sticker: Sticker, position: Int) {
                val item = stickers.firstOrNull { it.id == sticker.stickerData.id }
                if (item != null) {
                    item.isFlipped = sticker.isFlippedHorizontally
                    // flips replayed while loading views are not recorded
                    if (position != 32) {
                        captureStickers()
                    }
                }
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
            }

            override fun onStickerZoomStart(sticker: Sticker) {
                //Do nothing
            }

            override fun onStickerNotClicked() {
            }
        })

        // Each scroll refreshes the page title and the view's center line.
        scrollview.setOnScrollChangeListener { _, _, _, _, _ ->
            delegate?.noteTitle(pageTitle())
            contentView.currentCenterY = getCurrentCenterY()
        }
    }

    /**
     * Re-styles the view only for text stickers, but captures for any found id. The snapshot is
     * taken from stickers, so the edit reaches history only if data is the same object held there.
     */
    fun updateSticker(data: StickerData) {
        var sticker = contentView.find(data.id) ?: return
        if (sticker is TextSticker) {
            sticker.setText(data.value)
            sticker.setTextColor(Color.parseColor(data.attributes.color))
            sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
            sticker.setMaxTextSize(data.attributes.size)
            sticker.setMinTextSize(data.attributes.size)
            sticker.setAlpha((255 * (data.attributes.alpha / 100f)).toInt())
            sticker.setTypeface(getCurrentFont(data.attributes.font))
            sticker.resizeText()
            contentView.invalidate()
        }

        captureStickers()
    }

    /**
     * Scales down to the 400-wide basis, the inverse of the isInit scaling. At width 1080, a
     * center x of 540 is stored as 200.
     */
    fun getJson(): String {
        var scaled = scaleData(ratio = 400f / contentView.width, datas = data)
        return Gson().toJson(scaled)
    }

    /**
     * Max id + 1, or 0 when empty. Deleting the highest id lets it be issued again: with ids 0, 1,
     * 2, deleting 2 makes the next id 2.
     */
    fun newStickerID(): Int {
        return stickers.maxByOrNull { it.id }?.id?.plus(1) ?: 0
    }

    /**
     * One above the highest layer of any entry type, or 1.0 if there are no entries or no view for
     * it. Layers 0.0, 0.01 and 3.0 give 4.0.
     */
    fun newLayerIndex(): Double {
        return findTopStickerView()?.stickerData?.layerIndex?.plus(1) ?: 1.0
    }

    /**
     * Midpoint of the visible part in view coordinates. A visible top of 1000 and bottom of 2800
     * give 1900.
     */
    fun getCurrentCenterY(): Int {
        val visibleRect = Rect()
        contentView.getLocalVisibleRect(visibleRect)
        return (visibleRect.bottom - visibleRect.top) / 2 + visibleRect.top
    }

    /**
     * May be called before setContentView, in which case only the flag is stored. initSticker
     * unlocks the view, so the flag reaches the view only through a later call here.
     */
    fun switchMode(isEditable: Boolean) {
        this.isEditable = isEditable
        if (this::contentView.isInitialized) {
            contentView.setLocked(!isEditable)
        }
    }

    /**
     * Takes the content entries below the current one, in ascending order. With two or more, it
     * lands midway between the nearest two: layers 1, 2, 3 with the current at 3 give 1.5. With
     * one, it halves that layer: 1 gives 0.5. With none, nothing moves, but the version is still
     * bumped.
     */
    fun layerMoveBelow() {
        val currentSticker = contentView.currentSticker ?: return

        val item = stickers.firstOrNull { it.id == currentSticker.stickerData.id } ?: return

        val below = stickers
                .sortedBy { it.layerIndex }
                .filter {
                    it.layerIndex < item.layerIndex && it.type != StickerType.background.type && it.type != StickerType.split.type
                }

        if (below.size >= 2) {
            item.layerIndex = (below[below.size - 1].layerIndex + below[below.size - 2].layerIndex) / 2
            currentSticker.stickerData.layerIndex = item.layerIndex

            contentView.invalidate()
        } else if (below.size == 1) {
            item.layerIndex = below.first().layerIndex / 2
            currentSticker.stickerData.layerIndex = item.layerIndex
            contentView.invalidate()
        }

        captureStickers()
    }

    /**
     * With two or more entries above, it lands midway between the next two: layers 1, 2, 3 with
     * the current at 1 give 2.5. With one, it goes one above it. With none, it returns without
     * capturing.
     */
    fun layerMoveAbove() {
        val currentSticker = contentView.currentSticker ?: return

        val item = stickers.firstOrNull { it.id == currentSticker.stickerData.id } ?: return

        val above = stickers
                .sortedBy { it.layerIndex }
                .filter {
                    it.layerIndex > item.layerIndex && it.type != StickerType.background.type && it.type != StickerType.split.type
                }

        var lower: Double
        var upper: Double
        if (above.size >= 2) {
            lower = above.get(0).layerIndex
            upper = above.get(1).layerIndex
        } else if (above.size == 1) {
            lower = above.get(0).layerIndex
            upper = 0.0
        } else {
            return
        }

        item.layerIndex = if (upper == 0.0) {
            (lower + 1)
        } else {
            ((upper + lower) / 2)
        }
        currentSticker.stickerData.layerIndex = item.layerIndex

        contentView.invalidate()

        captureStickers()
    }

    /**
     * The top is looked up across all entries, including backgrounds and split lines.
     */
    fun layerMoveToTop() {
        val currentSticker = contentView.currentSticker ?: return

        val item = stickers.firstOrNull { it.id == currentSticker.stickerData.id } ?: return

        val topSticker = findTopStickerView() ?: return

        item.layerIndex = topSticker.stickerData.layerIndex + 1
        currentSticker.stickerData.layerIndex = item.layerIndex

        contentView.invalidate()

        captureStickers()
    }

    /**
     * Halves the lowest content layer. A bottom of 1.0 gives 0.5, and if the current sticker is
     * the bottom, its own layer halves.
     */
    fun layerMoveToBottom() {
        val currentSticker = contentView.currentSticker ?: return

        val item = stickers.firstOrNull { it.id == currentSticker.stickerData.id } ?: return

        val bottomSticker = findBottomStickerView() ?: return

        item.layerIndex = bottomSticker.stickerData.layerIndex / 2
        currentSticker.stickerData.layerIndex = item.layerIndex

        contentView.invalidate()

        captureStickers()
    }

    /**
     * Includes every entry type. Returns null when the top entry has no view.
     */
    private fun findTopStickerView(): Sticker? {
        val item = stickers.sortedByDescending { it.layerIndex }.firstOrNull()
        if (item != null) {
            return contentView.find(item.id)
        }
        return null
    }

    /**
     * Skips backgrounds and split lines, so only content stickers count.
     */
    private fun findBottomStickerView(): Sticker? {
        val item = stickers
                .sortedBy { it.layerIndex }
                .firstOrNull { it.type != StickerType.background.type && it.type != StickerType.split.type }
        if (item != null) {
            return contentView.find(item.id)
        }
        return null
    }

    private fun migrateData(data: StickerDatas): StickerDatas {
        val needData = data.stickers.filter { it.layerIndex == 0.0 }
        if (needData.size != data.stickers.size) {
            return data
        }

        var index = 1.0
        for (item in data.stickers) {
            when (item.type) {
                StickerType.background.type -> {
                    item.layerIndex = 0.0
                }
                StickerType.split.type -> {
                    item.layerIndex = 0.01
                }
                else -> {
                    item.layerIndex = index
                    index++
                }
            }
        }

        return data
    }

    /**
     * Undo is offered when any snapshot is older than the current version, redo when any is newer.
     */
    private fun historiesChanged() {
        var hasUndo = false
        var hasRedo = false
        for (history in dataHistories) {
            hasUndo = hasUndo || history.stickersVersion < data.stickersVersion
            hasRedo = hasRedo || history.stickersVersion > data.stickersVersion
        }
        delegate?.stickerManagerHistoriesChanged(hasUndo, hasRedo)
    }

    /**
     * Removing snapshots at or above the new version discards the redo branch. With versions 1–5
     * and undo back to 3, the next edit makes version 4, which drops 4 and 5 and stores the new 4.
     * With isChanged false, the snapshot of the current version is replaced.
     */
    internal fun captureStickers(isChanged: Boolean = true) {
        if (isChanged) {
            data.stickersVersion += 1
        }

        val trackingData = scaleData(1f, data)

        dataHistories.removeAll { it.stickersVersion >= trackingData.stickersVersion }

        dataHistories.add(trackingData)

        historiesChanged()
    }

    /**
     * True when an older snapshot exists, which is the same test historiesChanged uses for undo.
     */
    fun hasOrderHistories(): Boolean {
        return dataHistories.sortedBy { it.stickersVersion }.lastOrNull { it.stickersVersion < data.stickersVersion } != null
    }

    /**
     * Loads the next newer snapshot. A deep copy is passed so later edits cannot alter the stored
     * snapshot. loadViews replaces the model, which moves the current version to the snapshot's.
     * The empty background argument matters only for a snapshot with no entries.
     */
    fun redo() {
        var data = dataHistories.sortedBy { it.stickersVersion }.firstOrNull { it.stickersVersion > this.data.stickersVersion } ?: return

        loadViews(scaleData(1f, data), "", isReload = true)

        val height: Int = (this.data.pages * (1 / this.data.ratio) * contentView.width).toInt()
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)

        contentView.currentCenterY = getCurrentCenterY()
        contentView.layoutParams = params

        historiesChanged()

        contentView.removeCurrentSticker()
    }

    /**
     * Loads the next older snapshot in the same way as redo. It also scrolls to the top and
     * disables scrolling when that snapshot has one page.
     */
    fun undo() {
        var data = dataHistories.sortedBy { it.stickersVersion }.lastOrNull { it.stickersVersion < this.data.stickersVersion } ?: return

        loadViews(scaleData(1f, data), "", isReload = true)

        val height: Int = (this.data.pages * (1 / this.data.ratio) * contentView.width).toInt()
        val params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(contentView.width, height)

        contentView.currentCenterY = getCurrentCenterY()
        contentView.layoutParams = params

        if (this.data.pages == 1f) {
            this.scrollview.post {
                this.scrollview.fullScroll(View.FOCUS_UP)
                scrollview.setScroll(false)
            }
        }

        historiesChanged()
    }

    fun drafts(): List<StickerDraft> {
        return SaveDraftCache.records()
    }

    /**
     * Saves in the 400-wide basis produced by getJson, skipping an empty result.
     */
    fun saveToDraft(uuid: String?, bookID: Int?, bookName: String?, noteID: Int?, imageUrl: String?) {
        val json = getJson()
        if (json.isEmpty()) {
            return
        }

        SaveDraftCache.save(uuid, json, bookID = bookID, bookName = bookName, noteID = noteID, imageUrl = imageUrl)
    }

    fun removeDraft(uuid: String) {
        SaveDraftCache.remove(uuid)
    }

    fun removeDraftNoteIDOrBookID(noteID: Int, bookID: Int) {
        SaveDraftCache.removeNoteIDOrBookID(noteID, bookID)
    }

    /**
     * Converts template arrays into model objects. Null size or center arrays throw from the !!
     * operator. The first size element ends up as width and the second as height: [100, 40] gives
     * width 100 and height 40. Center is read as [x, y], and an empty array gives zeros.
     */
    fun getStickerTemplateData(data: StickerTemplateDatas): StickerDatas {
        val stickers = data.stickers.mapTo(ArrayList()) {

            val size = if (it.size!!.size != 0) {
                val h = it.size!![0]
                val w = it.size!![1]

                StickerSize(height = w, width = h)
            } else {
                StickerSize(height = 0f, width = 0f)
            }

            val center = if (it.center!!.size != 0) {
                val x = it.center!![0]
                val y = it.center!![1]

                StickerPoint(x = x, y = y)
            } else {
                StickerPoint(x = 0f, y = 0f)
            }

            // Adds the leading "#" that Color.parseColor needs, so "ff0000" becomes "#ff0000". The
            // template's attributes are changed in place.
            if (it.attributes.color.isNotEmpty() && !it.attributes.color.contains("#")) {
                it.attributes.color = "#${it.attributes.color}"
            }

            if (it.attributes.bg_color.isNotEmpty() && !it.attributes.bg_color.contains("#")) {
                it.attributes.bg_color = "#${it.attributes.bg_color}"
            }

            // A non-empty rawSize is parsed as the font size. Otherwise size is converted from px
            // to dp.
            val font_size = it.attributes.rawSize?.let { font_size ->

                if (font_size.isNullOrEmpty()) {
                    px2dp(MyApp.mContext, it.attributes.size)
                } else {
                    font_size.toFloat()
                }
            } ?: px2dp(MyApp.mContext, it.attributes.size)

            val attributes = AttributesText(
                    font = it.attributes.font,
                    size = font_size,
                    color = it.attributes.color,
                    alpha = it.attributes.alpha * 100,
                    bg_color = it.attributes.bg_color
            )

            StickerData(
                    id = it.id,
                    type = it.type,
                    rotate = it.rotate,
                    value = it.value,
                    isFlipped = it.isFlipped,
                    layerIndex = it.layerIndex,

                    size = size,
                    center = center,
                    attributes = attributes
            )
        }

        return StickerDatas(
                stickers = stickers,
                version = data.version,
                pages = data.pages,
                perPage = data.perPage,
                ratio = data.ratio,
                width = data.width,
                currentFlattenBG = data.currentFlattenBG,
                stickersVersion = data.stickers_version
        )
    }
}
