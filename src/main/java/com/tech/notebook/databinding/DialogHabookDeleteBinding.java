/*
 * Binds the dialog_habook_delete layout: a FrameLayout root with ivDel, tvCancle, tvContentName
 * and tvOk. inflate delegates to bind, which looks the four children up by id in that order and
 * casts the root between the first and second lookups. It then constructs the holder. tvCancle and
 * tvOk must be BLTextView instances.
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

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogHabookDeleteBinding implements ViewBinding {
    /**
     * Returned by getRoot; refers to the same view as root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    /**
     * Public alias of the root view, filled from the same cast object in bind.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BLTextView tvCancle;

    @NonNull
    public final TextView tvContentName;

    @NonNull
    public final BLTextView tvOk;

    private DialogHabookDeleteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull FrameLayout root, @NonNull BLTextView tvCancle,
            @NonNull TextView tvContentName, @NonNull BLTextView tvOk) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.root = root;
        this.tvCancle = tvCancle;
        this.tvContentName = tvContentName;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the caller's choice is applied by addView below; attaching
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_habook_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookDeleteBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // Throws ClassCastException here unless the root is a FrameLayout; ivDel has already
            // been checked by this point.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.tvCancle;
            // The lookup is generic: if the view with this id is not a BLTextView, the assignment
            // throws ClassCastException rather than taking the missing-id path.
            BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tvContentName;
            TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
            if (tvContentName == null) {
                break missingId;
            }

            id = R.id.tvOk;
            BLTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogHabookDeleteBinding((FrameLayout) rootView, ivDel, root, tvCancle,
                    tvContentName, tvOk);
        }
        // Reached only through a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
