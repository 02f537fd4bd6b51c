// Stand-in for BackgroundLibrary's (com.noober.background) BackgroundFactory: reads the bl_* attributes of a view
// (declared in stubs/res/values/attrs.xml) and gives it the GradientDrawable / selector / text colours they ask for.
package com.noober.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the inflater's Factory2, lets any earlier factory create the view, otherwise creates it
 * itself only when it carries a bl_* attribute, then applies those attributes; the BL* views also
 * call setViewBackground directly. It reads far fewer bl_* attributes than BackgroundLibrary, and
 * it finds their ids by name at run time from the app's resources rather than from attributes the
 * library ships itself.
 */
public class BackgroundFactory implements LayoutInflater.Factory2 {

    /** State attribute prefixes, in the order their colours are matched (the first matching state wins). */
    private static final String[] STATES = {
            "unEnabled", "pressed", "selected", "checked", "enabled", "unPressed", "unSelected", "unChecked"};
    /**
     * Only these eight states are read here, so state attributes that BackgroundLibrary also
     * supports, such as the focused ones, have no effect with this class.
     */
    private static final int[] STATE_IDS = {
            -android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_selected,
            android.R.attr.state_checked, android.R.attr.state_enabled, -android.R.attr.state_pressed,
            -android.R.attr.state_selected, -android.R.attr.state_checked};

    /**
     * Only shape, solid colour, corners, a dashed or solid stroke and a linear gradient are read;
     * BackgroundLibrary's ripple, padding, size and radial or sweep gradient attributes are
     * ignored here.
     */
    private static final String[] BASE_ATTRS = {
            "bl_shape", "bl_solid_color",
            "bl_corners_radius", "bl_corners_topLeftRadius", "bl_corners_topRightRadius",
            "bl_corners_bottomLeftRadius", "bl_corners_bottomRightRadius",
            "bl_stroke_width", "bl_stroke_color", "bl_stroke_dashWidth", "bl_stroke_dashGap",
            "bl_gradient_startColor", "bl_gradient_centerColor", "bl_gradient_endColor", "bl_gradient_angle"};

    private static int[] attrIds;
    private static Map<String, Integer> attrIndex;

    private final LayoutInflater inflater;
    private final LayoutInflater.Factory oldFactory;
    private final LayoutInflater.Factory2 oldFactory2;

    BackgroundFactory(LayoutInflater inflater, LayoutInflater.Factory oldFactory, LayoutInflater.Factory2 oldFactory2) {
        this.inflater = inflater;
        this.oldFactory = oldFactory;
        this.oldFactory2 = oldFactory2;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        if (oldFactory2 != null) {
            view = oldFactory2.onCreateView(parent, name, context, attrs);
        } else if (oldFactory != null) {
            view = oldFactory.onCreateView(name, context, attrs);
        }
        if (view == null && hasBackgroundAttrs(context, attrs)) {
            view = createView(name, context, attrs);
        }
        if (view != null) {
            setViewBackground(context, attrs, view);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        if (name.indexOf('.') != -1) {
            return create(name, null, context, attrs);
        }
        for (String prefix : new String[]{"android.widget.", "android.webkit.", "android.app.", "android.view."}) {
            View view = create(name, prefix, context, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private View create(String name, String prefix, Context context, AttributeSet attrs) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return inflater.createView(context, name, prefix, attrs);
            }
            return inflater.createView(name, prefix, attrs);
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
    }

    private static boolean hasBackgroundAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids(context));
        try {
            return a.getIndexCount() > 0;
        } finally {
            a.recycle();
        }
    }

    /** Gives the view the background (and, for a TextView, the text colours) its bl_* attributes ask for. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids(context));
        try {
            if (a.getIndexCount() == 0) {
                return;
            }
            Drawable background = stateDrawables(a);
            if (background == null) {
                background = gradientDrawable(a);
            }
            if (background != null) {
                view.setBackground(background);
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                ColorStateList textColors = stateColors(a, "textColor", textView.getTextColors().getDefaultColor());
                if (textColors != null) {
                    textView.setTextColor(textColors);
                }
            }
        } finally {
            a.recycle();
        }
    }

    private static StateListDrawable stateDrawables(TypedArray a) {
        StateListDrawable selector = null;
        for (int i = 0; i < STATES.length; i++) {
            Drawable drawable = has(a, "bl_" + STATES[i] + "_drawable") ? a.getDrawable(index("bl_" + STATES[i] + "_drawable")) : null;
            if (drawable != null) {
                if (selector == null) {
                    selector = new StateListDrawable();
                }
                selector.addState(new int[]{STATE_IDS[i]}, drawable);
            }
        }
        return selector;
    }

    private static GradientDrawable gradientDrawable(TypedArray a) {
        boolean any = false;
        for (String name : BASE_ATTRS) {
            any |= has(a, name);
        }
        ColorStateList solid = stateColors(a, "solid_color", null);
        ColorStateList stroke = stateColors(a, "stroke_color", null);
        if (!any && solid == null && stroke == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(integer(a, "bl_shape", GradientDrawable.RECTANGLE));

        float radius = dimension(a, "bl_corners_radius", 0f);
        if (has(a, "bl_corners_topLeftRadius") || has(a, "bl_corners_topRightRadius")
                || has(a, "bl_corners_bottomLeftRadius") || has(a, "bl_corners_bottomRightRadius")) {
            float tl = dimension(a, "bl_corners_topLeftRadius", radius);
            float tr = dimension(a, "bl_corners_topRightRadius", radius);
            float br = dimension(a, "bl_corners_bottomRightRadius", radius);
            float bl = dimension(a, "bl_corners_bottomLeftRadius", radius);
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(radius);
        }

        if (has(a, "bl_gradient_startColor") || has(a, "bl_gradient_endColor")) {
            int start = color(a, "bl_gradient_startColor", Color.TRANSPARENT);
            int end = color(a, "bl_gradient_endColor", Color.TRANSPARENT);
            if (has(a, "bl_gradient_centerColor")) {
                drawable.setColors(new int[]{start, color(a, "bl_gradient_centerColor", 0), end});
            } else {
                drawable.setColors(new int[]{start, end});
            }
            drawable.setOrientation(orientation(integer(a, "bl_gradient_angle", 0)));
        } else if (solid != null) {
            drawable.setColor(solid);
        }

        int strokeWidth = Math.round(dimension(a, "bl_stroke_width", 0f));
        if (strokeWidth > 0 && stroke != null) {
            drawable.setStroke(strokeWidth, stroke,
                    dimension(a, "bl_stroke_dashWidth", 0f), dimension(a, "bl_stroke_dashGap", 0f));
        }
        return drawable;
    }

    /**
     * The colours of bl_&lt;state&gt;_&lt;suffix&gt;, ending with bl_&lt;suffix&gt; (or the given default) for any other
     * state; null when none is set.
     */
    private static ColorStateList stateColors(TypedArray a, String suffix, Integer defaultColor) {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < STATES.length; i++) {
            String name = "bl_" + STATES[i] + "_" + suffix;
            if (has(a, name)) {
                states.add(new int[]{STATE_IDS[i]});
                colors.add(color(a, name, 0));
            }
        }
        boolean plain = has(a, "bl_" + suffix);
        if (states.isEmpty() && !plain) {
            return null;
        }
        states.add(new int[0]);
        colors.add(plain ? color(a, "bl_" + suffix, 0) : defaultColor != null ? defaultColor : Color.TRANSPARENT);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private static boolean has(TypedArray a, String name) {
        return index(name) >= 0 && a.hasValue(index(name));
    }

    private static float dimension(TypedArray a, String name, float defValue) {
        return has(a, name) ? a.getDimension(index(name), defValue) : defValue;
    }

    private static int color(TypedArray a, String name, int defValue) {
        return has(a, name) ? a.getColor(index(name), defValue) : defValue;
    }

    private static int integer(TypedArray a, String name, int defValue) {
        return has(a, name) ? a.getInt(index(name), defValue) : defValue;
    }

    /** Index in the TypedArray of the attribute of that name (-1, never present, if the app declares none). */
    private static int index(String name) {
        Integer index = attrIndex.get(name);
        return index == null ? -1 : index;
    }

    /** The ids of the app's bl_* attributes (stubs/res/values/attrs.xml), ascending as obtainStyledAttributes needs. */
    private static synchronized int[] ids(Context context) {
        // Built once for the process: a bl_* name the app does not declare as an attr gets no
        // index and always reads as absent, while BackgroundLibrary ships every such attribute
        // itself.
        if (attrIds == null) {
            List<String> names = new ArrayList<>(Arrays.asList(BASE_ATTRS));
            for (String state : STATES) {
                names.add("bl_" + state + "_solid_color");
                names.add("bl_" + state + "_stroke_color");
                names.add("bl_" + state + "_textColor");
                names.add("bl_" + state + "_drawable");
            }
            Map<Integer, String> byId = new HashMap<>();
            for (String name : names) {
                int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
                if (id != 0) {
                    byId.put(id, name);
                }
            }
            int[] ids = new int[byId.size()];
            int n = 0;
            for (int id : byId.keySet()) {
                ids[n++] = id;
            }
            Arrays.sort(ids);
            Map<String, Integer> index = new HashMap<>();
            for (int i = 0; i < ids.length; i++) {
                index.put(byId.get(ids[i]), i);
            }
            attrIndex = index;
            attrIds = ids;
        }
        return attrIds;
    }
}
