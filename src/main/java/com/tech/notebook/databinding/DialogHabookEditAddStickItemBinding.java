/*
 * Binds one item of the dialog_habook_edit_add_stick_item layout: a FrameLayout root with
 * ivContentImg and tvVipView. inflate creates the tree and passes it to bind, which finds both
 * children by id and returns a holder with final fields.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogHabookEditAddStickItemBinding implements ViewBinding {
    /**
     * The view that getRoot returns; this binding has no separate public root field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivContentImg;

    @NonNull
    public final TextView tvVipView;

    private DialogHabookEditAddStickItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivContentImg, @NonNull TextView tvVipView) {
        this.rootView = rootView;
        this.ivContentImg = ivContentImg;
        this.tvVipView = tvVipView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookEditAddStickItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookEditAddStickItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for LayoutParams; addView below attaches the view and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_habook_edit_add_stick_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookEditAddStickItemBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.ivContentImg;
            // A miss here leaves id as R.id.ivContentImg, so the exception names that view.
            ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.tvVipView;
            TextView tvVipView = ViewBindings.findChildViewById(rootView, id);
            if (tvVipView == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout.
            return new DialogHabookEditAddStickItemBinding((FrameLayout) rootView, ivContentImg,
                    tvVipView);
        }
        // Builds the message from the resource name of whichever id was last assigned before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
