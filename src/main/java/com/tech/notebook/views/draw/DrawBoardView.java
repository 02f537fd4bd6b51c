/*
 * Touches build one Draw at a time, fed points with a null canvas, and each finished stroke goes
 * into drawList with a padded bounds rectangle. Two bitmaps of the view's size, made in
 * onSizeChanged, hold the picture: cacheBitmap has the finished strokes, and refresh copies it
 * into imageBitmap, adds the stroke in progress and invalidates, while onDraw only blits
 * imageBitmap. Undo and redo move strokes between the paired lists, and rebuild replays all of
 * drawList onto the cleared cache. Touches are not taken until the view has a size.
 */
package com.tech.notebook.views.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvario.testcanvas.canvas.DrawPath;
import com.tech.notebook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The board the note editor's brushes and tapes draw on. Each finger stroke becomes one Draw,
 * made for the current draw mode:
 * 1 pen (DrawPath), 3 pen line (DrawStylePath, Normal), 8 stamps of the draw bitmap (DrawBitmap),
 * 9 eraser, 10 styled line (DrawStylePath of the set path type), 11 tape of the draw bitmap
 * (DrawTape). Finished strokes can be undone and redone; imageBitmap holds what is drawn.
 */
public class DrawBoardView extends View {

    public interface OnDrawListener {
        /**
         * Called after each finished stroke.
         */
        void onDraw();
    }

    /**
     * drawList and boundsList stay the same length and index-aligned; undo, redo and finishStroke
     * change both together, and the two redo lists likewise.
     */
    private final List<Draw> drawList = new ArrayList<>();
    // painted area of each stroke in drawList, null for eraser strokes
    private final List<RectF> boundsList = new ArrayList<>();
    private final List<Draw> redoList = new ArrayList<>();
    private final List<RectF> redoBoundsList = new ArrayList<>();

    /**
     * Stroke under the finger, null between strokes; refresh draws it over the cache.
     */
    private Draw currentDraw;
    /**
     * Extent of the finger's points for currentDraw, padded when the stroke finishes.
     */
    private RectF currentBounds;

    // finished strokes
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    // finished strokes plus the one under the finger
    private Bitmap imageBitmap;
    private Canvas imageCanvas;

    /**
     * Mode codes as listed on the class; any other code makes createDraw return null, so touches
     * are refused.
     */
    private int drawMode = 1;
    private int paintColor;
    /**
     * Also passed as the border alpha of mode 10 lines.
     */
    private int paintAlpha = 255;
    private float lineStrokeWidth = 10f;
    private float eraserStrokeWidth = 30f;
    private float drawBitmapSize = 100f;
    private Bitmap drawBitmap;
    private float drawStrokeInterval = 0f;
    private DrawStylePathType pathType = DrawStylePathType.Normal;
    /**
     * Null until setBorderColor is called; passed as it is to DrawStylePath.
     */
    private Integer borderColor;
    private float borderWidth = 0f;
    /**
     * When false, touches go to View's default handling and nothing is drawn.
     */
    private boolean drawEnabled;

    private OnDrawListener onDrawListener;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawBoardView);
        // Defaults: black paint, drawing enabled.
        paintColor = a.getColor(R.styleable.DrawBoardView_dbvPaintColor, Color.BLACK);
        drawEnabled = a.getBoolean(R.styleable.DrawBoardView_dbvDrawEnabled, true);
        a.recycle();
    }

    public void setOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /**
     * 0 to 255.
     */
    public void setPaintAlpha(int alpha) {
        paintAlpha = alpha;
    }

    public void setLineStrokeWidth(int width) {
        lineStrokeWidth = width;
    }

    public int getEraserStrokeWidth() {
        return (int) eraserStrokeWidth;
    }

    public void setEraserStrokeWidth(int width) {
        eraserStrokeWidth = width;
    }

    /**
     * Height of the tape strip.
     */
    public void setDrawBitmapSize(int size) {
        drawBitmapSize = size;
    }

    /**
     * Picture of the stamps (mode 8) and of the tape (mode 11).
     */
    public void setDrawBitmap(Bitmap bitmap) {
        drawBitmap = bitmap;
    }

    /**
     * Distance between stamps; 0 spaces them one stamp apart.
     */
    public void setDrawStrokeInterval(float interval) {
        drawStrokeInterval = interval;
    }

    public void setPathType(DrawStylePathType type) {
        pathType = type;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public boolean isHasUndo() {
        return !drawList.isEmpty();
    }

    public boolean isHasRedo() {
        return !redoList.isEmpty();
    }

    public void undo() {
        if (drawList.isEmpty()) {
            return;
        }
        // The newest stroke goes on top of redo, so redo restores strokes in reverse order of
        // undo. Example: strokes A, B, C undone twice leave A with redo C, B; one redo brings back
        // B.
        redoList.add(drawList.remove(drawList.size() - 1));
        redoBoundsList.add(boundsList.remove(boundsList.size() - 1));
        // Eraser strokes cleared pixels of earlier strokes, so the cache is repainted from scratch
        // rather than one stroke being taken off.
        rebuild();
    }

    public void redo() {
        if (redoList.isEmpty()) {
            return;
        }
        drawList.add(redoList.remove(redoList.size() - 1));
        boundsList.add(redoBoundsList.remove(redoBoundsList.size() - 1));
        rebuild();
    }

    /**
     * Throws every stroke away, redo included.
     */
    public void clear() {
        drawList.clear();
        boundsList.clear();
        redoList.clear();
        redoBoundsList.clear();
        // Dropping the stroke in progress means a later move or lift of that gesture finds null
        // and is refused.
        currentDraw = null;
        rebuild();
    }

    /**
     * A copy of what is drawn, the size of the view (the caller may clear the board while it saves
     * the copy); null before the view has a size.
     */
    public Bitmap getImageBitmap() {
        return imageBitmap == null ? null : imageBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The area the strokes painted, within the view; empty when nothing is drawn.
     */
    public RectF getTargetBounds() {
        // Eraser strokes have null bounds and add nothing, so erasing never shrinks the area.
        RectF target = null;
        for (RectF bounds : boundsList) {
            if (bounds == null) {
                continue;
            }
            if (target == null) {
                target = new RectF(bounds);
            } else {
                target.union(bounds);
            }
        }
        // intersect returns false when the union lies wholly outside the view, which also gives an
        // empty rectangle; otherwise target is trimmed to the view. Example: a union of (-10, 20,
        // 50, 60) in a 100×100 view becomes (0, 20, 50, 60).
        if (target == null || !target.intersect(0f, 0f, getWidth(), getHeight())) {
            return new RectF();
        }
        return target;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous bitmaps, or none, so before a first real size imageBitmap
        // stays null and touches are passed on.
        if (w <= 0 || h <= 0) {
            return;
        }
        // New bitmaps of the new size replace the old ones, and rebuild replays every stroke onto
        // them, so the drawing survives a resize, cut to the new size.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        imageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        imageCanvas = new Canvas(imageBitmap);
        rebuild();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap != null) {
            // Only the composed bitmap is drawn; strokes never paint on the view's canvas
            // directly.
            canvas.drawBitmap(imageBitmap, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled || imageBitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // createDraw reads the settings now, so changing colour or width during a stroke
                // affects only the next one.
                currentDraw = createDraw();
                if (currentDraw == null) {
                    // Returning false on the down event refuses the whole gesture, so no move or
                    // lift of it arrives here.
                    return false;
                }
                // Starts as a zero-size rectangle at the touch point; moveTo grows it.
                currentBounds = new RectF(x, y, x, y);
                // With a null canvas the stroke only records the point; refresh draws it later.
                currentDraw.actionDown(null, x, y);
                refresh();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentDraw == null) {
                    return false;
                }
                // Batched intermediate points are replayed in order before the current one, so
                // fast moves keep their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                refresh();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture still commits the stroke, like a lift.
            case MotionEvent.ACTION_CANCEL:
                if (currentDraw == null) {
                    return false;
                }
                currentDraw.actionUp(null, x, y);
                currentBounds.union(x, y);
                finishStroke();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x, float y) {
        currentDraw.actionMove(null, x, y);
        currentBounds.union(x, y);
    }

    private void finishStroke() {
        // currentDraw is cleared before refresh so the finished stroke is drawn once, from the
        // cache, and not again on top.
        Draw draw = currentDraw;
        currentDraw = null;
        RectF bounds = null;
        if (drawMode != 9) {
            bounds = new RectF(currentBounds);
            float pad = strokePadding();
            // A negative inset grows the rectangle by pad on every side. Example: points spanning
            // (10, 10, 50, 30) with pad 5 give (5, 5, 55, 35).
            bounds.inset(-pad, -pad);
        }
        drawList.add(draw);
        boundsList.add(bounds);
        // A new stroke ends the redo history.
        redoList.clear();
        redoBoundsList.clear();
        if (cacheCanvas != null) {
            // Only the new stroke is painted onto the cache; full replays are left to rebuild.
            draw.draw(cacheCanvas);
        }
        refresh();
        if (onDrawListener != null) {
            onDrawListener.onDraw();
        }
    }

    // how far paint reaches past the finger's path
    private float strokePadding() {
        // Mode 8 pads by half the stamp size: stampBitmap scales the longer side to
        // lineStrokeWidth, or keeps the picture's own size when that width is not positive. Mode
        // 10 takes the larger of line and border width, mode 11 half the tape height.
        switch (drawMode) {
            case 8:
                return lineStrokeWidth > 0 ? lineStrokeWidth / 2f : (drawBitmap == null ? 0f : Math.max(drawBitmap.getWidth(), drawBitmap.getHeight()) / 2f);
            case 10:
                return Math.max(lineStrokeWidth, borderWidth) / 2f;
            case 11:
                return drawBitmapSize / 2f;
            default:
                return lineStrokeWidth / 2f;
        }
    }

    /**
     * Returns null when the mode is unknown or lacks its picture; onTouchEvent then refuses the
     * touch.
     */
    private Draw createDraw() {
        Draw draw;
        switch (drawMode) {
            case 1:
                draw = new DrawPath();
                break;
            case 3:
                draw = new DrawStylePath();
                break;
            case 8: {
                if (drawBitmap == null) {
                    return null;
                }
                DrawBitmap stamps = new DrawBitmap();
                stamps.setBitmap(stampBitmap());
                stamps.setWidth(getWidth());
                stamps.setHeight(getHeight());
                // Stamps get the view's size and bounds as their limits.
                stamps.setParentBounds(new Rect(0, 0, getWidth(), getHeight()));
                stamps.setDrawStrokeInterval(drawStrokeInterval);
                draw = stamps;
                break;
            }
            case 9: {
                DrawPath eraser = new DrawPath();
                Paint paint = eraser.getPaint();
                // CLEAR makes the path wipe pixels of the cache it is drawn on.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setStrokeWidth(eraserStrokeWidth);
                // Returning here skips the shared colour, alpha and width below, so the eraser
                // keeps eraserStrokeWidth.
                return eraser;
            }
            case 10: {
                DrawStylePath path = new DrawStylePath();
                path.setType(pathType);
                path.setBorderColor(borderColor);
                path.setBorderWidth(borderWidth);
                path.setBorderAlpha(paintAlpha);
                draw = path;
                break;
            }
            case 11: {
                // A tape needs both a picture and a positive height.
                if (drawBitmap == null || drawBitmapSize <= 0) {
                    return null;
                }
                DrawTape tape = new DrawTape();
                tape.setContext(getContext());
                tape.setBitmap(drawBitmap);
                tape.setDrawBitmapSize(drawBitmapSize);
                tape.setParent(this);
                tape.load();
                draw = tape;
                break;
            }
            default:
                return null;
        }
        Paint paint = draw.getPaint();
        paint.setColor(paintColor);
        // setAlpha comes after setColor so the colour's own alpha is replaced by paintAlpha.
        paint.setAlpha(paintAlpha);
        paint.setStrokeWidth(lineStrokeWidth);
        return draw;
    }

    // the stamp picture with its longer side at the line width
    private Bitmap stampBitmap() {
        int w = drawBitmap.getWidth();
        int h = drawBitmap.getHeight();
        int longer = Math.max(w, h);
        // A non-positive width or an empty picture leaves the picture unscaled.
        if (lineStrokeWidth <= 0 || longer <= 0) {
            return drawBitmap;
        }
        // Example: a 200×100 picture with lineStrokeWidth 50 has scale 0.25 and becomes 50×25;
        // Math.max keeps each side at least 1 pixel.
        float scale = lineStrokeWidth / longer;
        return Bitmap.createScaledBitmap(drawBitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    private void rebuild() {
        if (cacheBitmap != null) {
            // The cache is cleared first because strokes draw over whatever is there; replay keeps
            // list order, so an eraser clears only strokes before it.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            for (Draw draw : drawList) {
                draw.draw(cacheCanvas);
            }
        }
        refresh();
    }

    private void refresh() {
        if (imageBitmap != null) {
            imageBitmap.eraseColor(Color.TRANSPARENT);
            // cacheBitmap exists whenever imageBitmap does, both being made together in
            // onSizeChanged.
            imageCanvas.drawBitmap(cacheBitmap, 0f, 0f, null);
            if (currentDraw != null) {
                currentDraw.draw(imageCanvas);
            }
        }
        invalidate();
    }
}
