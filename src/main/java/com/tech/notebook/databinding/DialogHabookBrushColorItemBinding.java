/*
 * Binds one color item of the dialog_habook_brush_color_item layout: a FrameLayout root holding
 * ivChoiseImg and ivColorItem. inflate creates the tree and calls bind, which finds both children
 * by id and constructs the holder. bind alone can wrap a tree inflated elsewhere.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.tech.notebook.R;

public final class DialogHabookBrushColorItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up first, so it is the one reported when both children are absent.
     */
    @NonNull
    public final ImageView ivChoiseImg;

    @NonNull
    public final BLView ivColorItem;

    private DialogHabookBrushColorItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivChoiseImg, @NonNull BLView ivColorItem) {
        this.rootView = rootView;
        this.ivChoiseImg = ivChoiseImg;
        this.ivColorItem = ivColorItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookBrushColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookBrushColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_habook_brush_color_item, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookBrushColorItemBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.ivChoiseImg;
            ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
            if (ivChoiseImg == null) {
                break missingId;
            }

            id = R.id.ivColorItem;
            // findChildViewById is generic, so a view of another type under this id fails at this
            // assignment with ClassCastException instead of taking the break.
            BLView ivColorItem = ViewBindings.findChildViewById(rootView, id);
            if (ivColorItem == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type fails
            // here.
            return new DialogHabookBrushColorItemBinding((FrameLayout) rootView, ivChoiseImg,
                    ivColorItem);
        }
        // getResourceName gives the full package:type/name form of the id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
