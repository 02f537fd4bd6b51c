/*
 * Wraps the dialog_habook_brush layout, whose root is a LinearLayout; no child views are bound, so
 * the binding holds only the root. inflate builds the tree, and bind checks the root for null and
 * casts it.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.notebook.R;

public final class DialogHabookBrushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogHabookBrushBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookBrushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookBrushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_habook_brush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookBrushBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the missing-id path, since no child lookup
        // can fail here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogHabookBrushBinding((LinearLayout) rootView);
    }
}
