// Stand-in for AndroidPicker's (com.github.gzuliyujiang.colorpicker) ColorGradientView: a hue bar; a touch picks the
// hue, which a linked BrightnessGradientView then shades. The listener hears each colour picked by touch.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorGradientView extends View {
    private static final int[] HUES = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    /** Where the pointer sits along the bar, 0..1. */
    private float mFraction;
    /** The pure colour a brightness bar shades (white at one end, black at the other). */
    private int mBaseColor = Color.RED;
    private BrightnessGradientView mBrightnessGradientView;
    private OnColorChangedListener mOnColorChangedListener;

    public ColorGradientView(Context context) {
        super(context);
        init();
    }

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPointerPaint.setStyle(Paint.Style.STROKE);
        mPointerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPointerPaint.setColor(Color.WHITE);
        mFraction = isBrightness() ? 0.5f : 0f;
    }

    boolean isBrightness() {
        return false;
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setBrightnessGradientView(BrightnessGradientView brightnessGradientView) {
        mBrightnessGradientView = brightnessGradientView;
        if (brightnessGradientView != null) {
            brightnessGradientView.setBaseColor(colorAt(mFraction), false);
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        mOnColorChangedListener = onColorChangedListener;
    }

    /** Moves the pointer(s) to the given colour without telling the listener. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (isBrightness()) {
            mBaseColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            // White..pure colour fills the first half of the bar, pure colour..black the second.
            mFraction = hsv[2] < 1f ? 0.5f + (1f - hsv[2]) / 2f : hsv[1] / 2f;
        } else {
            mFraction = hsv[0] / 360f;
            if (mBrightnessGradientView != null) {
                mBrightnessGradientView.setColor(color);
            }
        }
        invalidate();
    }

    void setBaseColor(int baseColor, boolean notify) {
        mBaseColor = baseColor;
        invalidate();
        if (notify) {
            notifyColor(colorAt(mFraction));
        }
    }

    private int colorAt(float fraction) {
        if (!isBrightness()) {
            return Color.HSVToColor(new float[]{Math.min(fraction, 0.9999f) * 360f, 1f, 1f});
        }
        if (fraction < 0.5f) {
            return blend(Color.WHITE, mBaseColor, fraction * 2f);
        }
        return blend(mBaseColor, Color.BLACK, (fraction - 0.5f) * 2f);
    }

    private static int blend(int from, int to, float t) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    private void notifyColor(int color) {
        if (mOnColorChangedListener != null) {
            mOnColorChangedListener.onColorChanged(this, color);
        }
    }

    private boolean isVertical() {
        return getHeight() > getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                }
                float position = isVertical() ? event.getY() : event.getX();
                float length = isVertical() ? getHeight() : getWidth();
                mFraction = length <= 0 ? 0f : Math.max(0f, Math.min(1f, position / length));
                int color = colorAt(mFraction);
                invalidate();
                if (mBrightnessGradientView != null) {
                    mBrightnessGradientView.setBaseColor(color, true);
                }
                notifyColor(color);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        boolean vertical = isVertical();
        int[] colors = isBrightness() ? new int[]{Color.WHITE, mBaseColor, Color.BLACK} : HUES;
        mGradientPaint.setShader(new LinearGradient(0, 0, vertical ? 0 : w, vertical ? h : 0,
                colors, null, Shader.TileMode.CLAMP));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mGradientPaint);
        float half = mPointerPaint.getStrokeWidth();
        if (vertical) {
            float y = Math.max(half, Math.min(h - half, mFraction * h));
            canvas.drawLine(0, y, w, y, mPointerPaint);
        } else {
            float x = Math.max(half, Math.min(w - half, mFraction * w));
            canvas.drawLine(x, 0, x, h, mPointerPaint);
        }
    }
}
