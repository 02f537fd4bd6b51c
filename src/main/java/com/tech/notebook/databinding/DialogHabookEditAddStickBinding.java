/*
 * Binds the dialog_habook_edit_add_stick layout: a FrameLayout root with an arrow image, three
 * LinearLayouts, two RecyclerViews and a top view. inflate builds the tree and calls bind, which
 * checks the seven children one by one and stops at the first absent one. Only then does it cast
 * the root and build the holder. This binding sets no adapter or layout manager on the
 * RecyclerView fields; that is left to the caller.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogHabookEditAddStickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llCover;

    @NonNull
    public final LinearLayout llSmile;

    @NonNull
    public final LinearLayout llStickModel;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RecyclerView mTypeRecyclerView;

    /**
     * Declared as View, so the id may belong to any view type.
     */
    @NonNull
    public final View vStickTopView;

    private DialogHabookEditAddStickBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivArrow, @NonNull LinearLayout llCover,
            @NonNull LinearLayout llSmile, @NonNull LinearLayout llStickModel,
            @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTypeRecyclerView,
            @NonNull View vStickTopView) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llCover = llCover;
        this.llSmile = llSmile;
        this.llStickModel = llStickModel;
        this.mRecyclerView = mRecyclerView;
        this.mTypeRecyclerView = mTypeRecyclerView;
        this.vStickTopView = vStickTopView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookEditAddStickBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookEditAddStickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the view to parent explicitly; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_habook_edit_add_stick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookEditAddStickBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            // Each step sets id before its lookup; with seven lookups, up to six children may be
            // found before a later miss stops the build.
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.llCover;
            LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
            if (llCover == null) {
                break missingId;
            }

            id = R.id.llSmile;
            LinearLayout llSmile = ViewBindings.findChildViewById(rootView, id);
            if (llSmile == null) {
                break missingId;
            }

            id = R.id.llStickModel;
            LinearLayout llStickModel = ViewBindings.findChildViewById(rootView, id);
            if (llStickModel == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            // If the view with this id exists but is not a RecyclerView, the assignment throws
            // ClassCastException instead of breaking out.
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTypeRecyclerView;
            RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mTypeRecyclerView == null) {
                break missingId;
            }

            id = R.id.vStickTopView;
            View vStickTopView = ViewBindings.findChildViewById(rootView, id);
            if (vStickTopView == null) {
                break missingId;
            }

            // The root is cast last: a root other than a FrameLayout fails with ClassCastException
            // only when every child exists.
            return new DialogHabookEditAddStickBinding((FrameLayout) rootView, ivArrow, llCover,
                    llSmile, llStickModel, mRecyclerView, mTypeRecyclerView, vStickTopView);
        }
        // For example, if only llSmile is missing, id is left as R.id.llSmile, and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
