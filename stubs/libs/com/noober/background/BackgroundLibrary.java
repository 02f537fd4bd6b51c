// Stand-in for BackgroundLibrary (com.noober.background): inject() makes views inflated through the context's
// LayoutInflater honour the bl_* attributes (see BackgroundFactory).
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater()
                : LayoutInflater.from(context);
        if (inflater.getFactory2() instanceof BackgroundFactory) {
            return inflater;
        }
        BackgroundFactory factory = new BackgroundFactory(inflater, inflater.getFactory(), inflater.getFactory2());
        if (inflater.getFactory() == null) {
            inflater.setFactory2(factory);
        } else {
            // A factory is already set (AppCompat's): put ours in front of it, it delegates to the old one.
            try {
                setField(inflater, "mFactory", factory);
                setField(inflater, "mFactory2", factory);
            } catch (ReflectiveOperationException e) {
                // The BL* views still read their own attributes.
            }
        }
        return inflater;
    }

    private static void setField(LayoutInflater inflater, String name, Object value) throws ReflectiveOperationException {
        Field field = LayoutInflater.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(inflater, value);
    }
}
