/*
 * Stickers live in an unsorted list; each draw and each touch-down sorts a copy by zIndex then
 * layerIndex, so the last in that order is drawn on top and is hit first. onTouchDown picks an
 * icon or a sticker and records the start centre, distance, angle and matrix. Moves are then
 * handled by currentMode, each rebuilding moveMatrix from downMatrix so changes do not pile up.
 * onTouchUp settles clicks, double taps and drag ends, and the listener hears of each change.
 */
package com.tech.notebook.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.tech.notebook.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The note canvas. It draws its stickers by zIndex, then by stickerData.layerIndex, and lets a
 * finger select the topmost editable sticker, drag it, zoom and turn it with two fingers, and use
 * the corner icons of the current one.
 */
class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Reported from touch handling and from addSticker, remove and the flip methods; one listener
     * at a time.
     */
    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)

        fun onStickerClicked(sticker: Sticker)

        fun onStickerDeleted(sticker: Sticker)

        /**
         * Called on lift in drag mode when the finger moved at least touchSlop on either axis.
         */
        fun onStickerDragFinished(sticker: Sticker)

        fun onStickerZoomFinished(sticker: Sticker)

        /**
         * position is the value given to flipCurrentSticker.
         */
        fun onStickerFlipped(sticker: Sticker, position: Int)

        /**
         * Comes after onStickerClicked, when the previous lift was less than DOUBLE_TAP_TIMEOUT
         * ago.
         */
        fun onStickerDoubleTapped(sticker: Sticker)

        fun onStickerTouchedDown(sticker: Sticker)

        fun onStickerZoomStart(sticker: Sticker)

        /**
         * Called on a touch-down that hits neither an icon nor an editable sticker.
         */
        fun onStickerNotClicked()
    }

    companion object {
        /**
         * Bit flags: FLIP_HORIZONTALLY or FLIP_VERTICALLY (3) flips both ways.
         */
        const val FLIP_HORIZONTALLY = 1
        const val FLIP_VERTICALLY = 2

        /**
         * addSticker positions. CENTER puts the sticker in the middle of the width at
         * currentCenterY, MATRIX keeps the matrix it has; both make it the current sticker. Any
         * other value places it by its stickerData (center and rotate) and leaves the
         * current sticker as it is.
         */
        const val POSITION_CENTER = 1
        /**
         * Bit flags as well; MATRIX is checked first, so a value with both bits keeps the matrix.
         */
        const val POSITION_MATRIX = 64

        /**
         * currentMode values; set on touch-down and second-finger down, reset to MODE_NONE on lift
         * or cancel.
         */
        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ZOOM_WITH_TWO_FINGER = 2
        private const val MODE_ICON = 3
        private const val MODE_CLICK = 4

        /**
         * Milliseconds between two lifts for the second tap to count as a double tap.
         */
        private const val DOUBLE_TAP_TIMEOUT = 200L
    }

    /**
     * Kept in the order added; drawing and hit tests use a sorted copy.
     */
    private val stickers = ArrayList<Sticker>()
    private var drawableStickerIcons: List<BitmapStickerIcon> = listOf()
    private var textStickerIcons: List<BitmapStickerIcon> = listOf()
    private var onStickerOperationListener: OnStickerOperationListener? = null

    /**
     * Selected sticker: the border and icons are drawn for it, and drags, zooms and icon actions
     * act on it.
     */
    var currentSticker: Sticker? = null
        private set

    /**
     * Middle of the visible part of the view, where new centred stickers go.
     */
    var currentCenterY = 0

    private var locked = false
    private var constrained = false
    private var screenWidth = 0
    private var screenHeight = 0

    private val showIcons: Boolean
    private val showBorder: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Distance in pixels the finger may move and still count as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var currentMode = MODE_NONE
    private var currentIcon: BitmapStickerIcon? = null
    /**
     * Touch-down state: the first finger's point, the centre, distance and angle that later moves
     * are measured against, and the sticker's matrix at that moment.
     */
    private var downX = 0f
    private var downY = 0f
    private var oldDistance = 0f
    private var oldRotation = 0f
    private var midPoint = PointF()
    private val downMatrix = Matrix()
    /**
     * Reused for every move; Sticker.matrix copies its values on set, so the sticker never holds
     * this object itself.
     */
    private val moveMatrix = Matrix()
    /**
     * Time of the previous lift, set on every lift whether or not a sticker was hit.
     */
    private var lastClickTime = 0L

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StickerView)
        // Defaults: icons and border shown, black border at alpha 128.
        showIcons = a.getBoolean(R.styleable.StickerView_showIcons, true)
        showBorder = a.getBoolean(R.styleable.StickerView_showBorder, true)
        borderPaint.color = a.getColor(R.styleable.StickerView_borderColor, Color.BLACK)
        borderPaint.alpha = a.getInteger(R.styleable.StickerView_borderAlpha, 128)
        a.recycle()
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        onStickerOperationListener = listener
    }

    fun getOnStickerOperationListener(): OnStickerOperationListener? = onStickerOperationListener

    fun setScreenWidthAndHeight(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
    }

    /**
     * Icons shown on picture stickers.
     */
    fun setDrawableStickerIcons(icons: List<BitmapStickerIcon>) {
        drawableStickerIcons = icons
        invalidate()
    }

    /**
     * Icons shown on stickers marked with setDrawableSticker(false), the text stickers.
     */
    fun setTextStickerIcons(icons: List<BitmapStickerIcon>) {
        textStickerIcons = icons
        invalidate()
    }

    /**
     * A locked view takes no touches and shows no border or icons.
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        invalidate()
    }

    /**
     * A constrained view keeps a dragged sticker's centre inside the view.
     */
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun addSticker(sticker: Sticker, position: Int): StickerView {
        when {
            // Example: position 65 has both bits and keeps the matrix.
            position and POSITION_MATRIX != 0 -> {}
            position and POSITION_CENTER != 0 -> {
                sticker.matrix = Matrix().apply {
                    // Centres the sticker. Example: a 1000-wide view, a 200×100 sticker and
                    // currentCenterY 800 give a translate of (400, 750).
                    setTranslate((width - sticker.width) / 2f, currentCenterY - sticker.height / 2f)
                }
            }
            else -> {
                // isFlipped is not applied here: the caller flips the sticker after adding it.
                val data = sticker.stickerData
                sticker.matrix = Matrix().apply {
                    // Translate first so the sticker's centre lands on data.center, then rotate
                    // about that same point so turning does not move it.
                    setTranslate(data.center.x - sticker.width / 2f, data.center.y - sticker.height / 2f)
                    postRotate(data.rotate, data.center.x, data.center.y)
                }
            }
        }
        stickers.add(sticker)
        // Only the CENTER and MATRIX positions select the new sticker.
        if (position and (POSITION_CENTER or POSITION_MATRIX) != 0) {
            currentSticker = sticker
        }
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
        return this
    }

    fun find(id: Int): Sticker? {
        // The first match wins if ids repeat; null when none matches.
        return stickers.firstOrNull { it.stickerData.id == id }
    }

    fun remove(sticker: Sticker): Boolean {
        // A sticker not in the list gives false with no callback.
        if (!stickers.remove(sticker)) {
            return false
        }
        if (currentSticker == sticker) {
            currentSticker = null
        }
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
        return true
    }

    fun removeCurrentSticker(): Boolean {
        val sticker = currentSticker ?: return false
        return remove(sticker)
    }

    fun removeAllStickers() {
        // No onStickerDeleted callbacks are sent for these.
        stickers.clear()
        currentSticker = null
        invalidate()
    }

    /**
     * Deselects without removing.
     */
    fun clearCurrentSticker() {
        currentSticker = null
        invalidate()
    }

    fun flipCurrentSticker(direction: Int, position: Int) {
        val sticker = currentSticker ?: return
        flipCurrentSticker(sticker, direction, position)
    }

    fun flipCurrentSticker(sticker: Sticker, direction: Int, position: Int) {
        // The flip pivots on the sticker's own centre; preScale applies it before the existing
        // placement, so the sticker mirrors in place without moving on the view.
        val center = sticker.centerPoint
        if (direction and FLIP_HORIZONTALLY != 0) {
            sticker.matrix.preScale(-1f, 1f, center.x, center.y)
            // The flags toggle, so flipping twice returns to unflipped.
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
        }
        if (direction and FLIP_VERTICALLY != 0) {
            sticker.matrix.preScale(1f, -1f, center.x, center.y)
            sticker.isFlippedVertically = !sticker.isFlippedVertically
        }
        onStickerOperationListener?.onStickerFlipped(sticker, position)
        invalidate()
    }

    /**
     * Scales and turns the current sticker about the centre it had when the finger went down, by
     * how far the finger now is from that centre and at which angle.
     */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        // Zero means the finger went down on the centre; dividing by it would give an infinite
        // scale.
        if (oldDistance == 0f) {
            return
        }
        // Example: a finger 100px from the centre at down and 150px now gives scale 1.5.
        val scale = distance(midPoint.x, midPoint.y, event.x, event.y) / oldDistance
        moveMatrix.set(downMatrix)
        // Starting from downMatrix makes scale and angle relative to the touch-down, not to the
        // previous move.
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
        moveMatrix.postRotate(rotation(midPoint.x, midPoint.y, event.x, event.y) - oldRotation, midPoint.x, midPoint.y)
        setMatrixIfLargeEnough(sticker, moveMatrix)
        invalidate()
    }

    private fun setMatrixIfLargeEnough(sticker: Sticker, matrix: Matrix) {
        val values = FloatArray(9)
        matrix.getValues(values)
        // Scale is read as the length of the matrix's first column, which rotation does not
        // change. Example: scale 2 turned 90° has scaleX 0 and skewY 2, giving 2.
        val scale = sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y])
        // A matrix that would take the sticker below its minimum is dropped, so the sticker keeps
        // its last allowed matrix instead of being clamped.
        if (sticker.width * scale >= sticker.getMinWidth() && sticker.height * scale >= sticker.getMinHeight()) {
            sticker.matrix = matrix
        }
    }

    /**
     * In the scroll view the height comes unspecified: the canvas then takes the height that
     * StickerManager sets in its layout params (pages × page height).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // -1 (no layout params, or MATCH_PARENT) and -2 (WRAP_CONTENT) fail height >= 0 and fall
        // back to normal measuring.
        val height = layoutParams?.height ?: -1
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && height >= 0) {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun sortedStickers(): List<Sticker> {
        // sortedWith is stable, so equal keys keep the order added and later stickers draw on top.
        return stickers.sortedWith(compareBy<Sticker>({ it.zIndex }, { it.stickerData.layerIndex }))
    }

    private fun iconsOf(sticker: Sticker): List<BitmapStickerIcon> {
        return if (sticker.isDrawableSticker()) drawableStickerIcons else textStickerIcons
    }

    /**
     * Puts each icon of the sticker on its corner.
     */
    private fun placeIcons(sticker: Sticker): List<BitmapStickerIcon> {
        val points = sticker.mappedBoundPoints
        val icons = iconsOf(sticker)
        for (icon in icons) {
            val corner = when (icon.gravity) {
                // The index picks an x, y pair of mappedBoundPoints; any other gravity goes to
                // left-top.
                BitmapStickerIcon.RIGHT_TOP -> 1
                BitmapStickerIcon.LEFT_BOTTOM -> 2
                BitmapStickerIcon.RIGHT_BOTTOM -> 3
                else -> 0
            }
            icon.x = points[corner * 2]
            icon.y = points[corner * 2 + 1]
        }
        return icons
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in sortedStickers()) {
            sticker.draw(canvas)
        }
        // Border and icons are drawn only for the current sticker, and never while locked.
        val sticker = currentSticker ?: return
        if (locked) {
            return
        }
        if (showBorder) {
            val p = sticker.mappedBoundPoints
            // Edges join left-top, right-top, right-bottom and left-bottom, following rotation;
            // the diagonals are not drawn.
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint)
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint)
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint)
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint)
        }
        if (showIcons) {
            for (icon in placeIcons(sticker)) {
                icon.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!onTouchDown(event)) {
                    // Refusing the down event gives up the gesture, so its later events go
                    // elsewhere.
                    return false
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val sticker = currentSticker
                // Two-finger zoom starts only when the second finger also lands on the current
                // sticker; the pinch then pivots on the midpoint of both fingers.
                if (sticker != null && event.pointerCount >= 2 && sticker.contains(event.getX(1), event.getY(1))) {
                    midPoint = PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    downMatrix.set(sticker.matrix)
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER
                    onStickerOperationListener?.onStickerZoomStart(sticker)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                handleCurrentMode(event)
                invalidate()
            }
            MotionEvent.ACTION_UP -> onTouchUp(event)
            MotionEvent.ACTION_POINTER_UP -> {
                val sticker = currentSticker
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && sticker != null) {
                    onStickerOperationListener?.onStickerZoomFinished(sticker)
                }
                // After one of two fingers lifts, the remaining finger does nothing until a new
                // touch starts.
                currentMode = MODE_NONE
            }
            MotionEvent.ACTION_CANCEL -> currentMode = MODE_NONE
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * An icon of the current sticker wins; otherwise the topmost editable sticker under the
     * finger becomes current. Touching nothing deselects and leaves the touch to the parent.
     */
    private fun onTouchDown(event: MotionEvent): Boolean {
        currentMode = MODE_DRAG
        downX = event.x
        downY = event.y

        val previous = currentSticker
        // Icons are hit-tested only for the sticker already current, at its corners now; a hit
        // lies within the icon's radius of its centre.
        currentIcon = if (previous != null && showIcons) {
            placeIcons(previous).firstOrNull { distance(it.x, it.y, downX, downY) <= it.radius }
        } else {
            null
        }

        if (currentIcon != null) {
            currentMode = MODE_ICON
        } else {
            // lastOrNull over the sorted copy takes the topmost drawn sticker; non-editable ones
            // are passed over, so touches reach what is below them.
            currentSticker = sortedStickers().lastOrNull { it.isCanEdit && it.contains(downX, downY) }
        }

        val sticker = currentSticker
        if (sticker == null) {
            onStickerOperationListener?.onStickerNotClicked()
            invalidate()
            // A miss has already cleared the selection before the touch is refused.
            return false
        }

        midPoint = sticker.mappedCenterPoint
        // These single-finger start values serve zoomAndRotateCurrentSticker, which an icon event
        // may call; second-finger down replaces them.
        oldDistance = distance(midPoint.x, midPoint.y, downX, downY)
        oldRotation = rotation(midPoint.x, midPoint.y, downX, downY)
        downMatrix.set(sticker.matrix)
        // Stops the parent from taking over the gesture, for example to scroll, while a sticker is
        // being handled.
        parent?.requestDisallowInterceptTouchEvent(true)

        if (currentMode == MODE_ICON) {
            currentIcon?.iconEvent?.onActionDown(this, event)
        } else {
            onStickerOperationListener?.onStickerTouchedDown(sticker)
        }
        invalidate()
        return true
    }

    private fun handleCurrentMode(event: MotionEvent) {
        val sticker = currentSticker ?: return
        when (currentMode) {
            MODE_DRAG -> {
                moveMatrix.set(downMatrix)
                // The offset from the down point is applied to the down matrix, so each move is
                // absolute. Example: down at (100, 100) and finger at (130, 90) shift the sticker
                // by (30, -10) from where it started.
                moveMatrix.postTranslate(event.x - downX, event.y - downY)
                sticker.matrix = moveMatrix
                if (constrained) {
                    constrainSticker(sticker)
                }
            }
            MODE_ZOOM_WITH_TWO_FINGER -> {
                if (event.pointerCount >= 2 && oldDistance != 0f) {
                    // Ratio of the current finger spread to the spread at second-finger down; the
                    // turn is the change in angle of the line between the fingers.
                    val scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance
                    val turn = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation
                    moveMatrix.set(downMatrix)
                    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    moveMatrix.postRotate(turn, midPoint.x, midPoint.y)
                    setMatrixIfLargeEnough(sticker, moveMatrix)
                }
            }
            MODE_ICON -> currentIcon?.iconEvent?.onActionMove(this, event)
        }
    }

    /**
     * Moves the sticker the least distance that brings its centre back onto the view. Example: a
     * centre at (-20, 50) in a 100×100 view moves right by 20.
     */
    private fun constrainSticker(sticker: Sticker) {
        val center = sticker.mappedCenterPoint
        var moveX = 0f
        var moveY = 0f
        if (center.x < 0) moveX = -center.x
        if (center.x > width) moveX = width - center.x
        if (center.y < 0) moveY = -center.y
        if (center.y > height) moveY = height - center.y
        sticker.matrix.postTranslate(moveX, moveY)
    }

    private fun onTouchUp(event: MotionEvent) {
        val now = SystemClock.uptimeMillis()
        val sticker = currentSticker
        // Icon actions fire on lift whether or not the finger is still over the icon.
        if (currentMode == MODE_ICON && sticker != null) {
            currentIcon?.iconEvent?.onActionUp(this, event)
        }
        if (currentMode == MODE_DRAG && sticker != null) {
            // Both axes must stay under touchSlop for a click; otherwise it counts as a finished
            // drag.
            if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) {
                currentMode = MODE_CLICK
                onStickerOperationListener?.onStickerClicked(sticker)
                // Compared with the previous lift of any gesture, since lastClickTime is set on
                // every lift.
                if (now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                    onStickerOperationListener?.onStickerDoubleTapped(sticker)
                }
            } else {
                onStickerOperationListener?.onStickerDragFinished(sticker)
            }
        }
        currentMode = MODE_NONE
        currentIcon = null
        lastClickTime = now
        invalidate()
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = x2 - x1
        val y = y2 - y1
        return sqrt(x * x + y * y)
    }

    private fun rotation(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Angle in degrees from point 1 to point 2, from the x axis, clockwise on screen because y
        // grows downward; atan2 gives -180 to 180.
        return Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()
    }
}
