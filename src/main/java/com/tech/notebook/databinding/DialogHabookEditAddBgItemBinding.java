/*
 * Binds one item of the dialog_habook_edit_add_bg_item layout: a BLFrameLayout root holding an
 * image, a template view and two text views. inflate creates the tree and calls bind, which finds
 * the four children by id, casts the root and builds the holder, whose fields are final.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.tech.notebook.R;

public final class DialogHabookEditAddBgItemBinding implements ViewBinding {
    @NonNull
    private final BLFrameLayout rootView;

    @NonNull
    public final BLImageView ivContentImg;

    /**
     * Typed as plain View, so any view type with this id is accepted; only its absence can fail
     * the lookup.
     */
    @NonNull
    public final View templateLayout;

    @NonNull
    public final TextView tvTipName;

    @NonNull
    public final TextView tvVipView;

    private DialogHabookEditAddBgItemBinding(@NonNull BLFrameLayout rootView,
            @NonNull BLImageView ivContentImg, @NonNull View templateLayout,
            @NonNull TextView tvTipName, @NonNull TextView tvVipView) {
        this.rootView = rootView;
        this.ivContentImg = ivContentImg;
        this.templateLayout = templateLayout;
        this.tvTipName = tvTipName;
        this.tvVipView = tvVipView;
    }

    @Override
    @NonNull
    public BLFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookEditAddBgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookEditAddBgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; the view is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_habook_edit_add_bg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookEditAddBgItemBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            // Lookups run in field order, so the first absent child in that order is the one
            // reported.
            id = R.id.ivContentImg;
            BLImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImg == null) {
                break missingId;
            }

            id = R.id.templateLayout;
            View templateLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateLayout == null) {
                break missingId;
            }

            id = R.id.tvTipName;
            TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
            if (tvTipName == null) {
                break missingId;
            }

            id = R.id.tvVipView;
            TextView tvVipView = ViewBindings.findChildViewById(rootView, id);
            if (tvVipView == null) {
                break missingId;
            }

            // The BLFrameLayout cast runs only after all four children are found, so a wrong root
            // type surfaces last.
            return new DialogHabookEditAddBgItemBinding((BLFrameLayout) rootView, ivContentImg,
                    templateLayout, tvTipName, tvVipView);
        }
        // For example, a tree that has ivContentImg but no templateLayout breaks out with id equal
        // to R.id.templateLayout and reports that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
