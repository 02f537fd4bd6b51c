/*
 * Holds typed references to the views of the dialog_draft_delete layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id, casts
 * the root and hands everything to the private constructor. bind also works on a tree inflated
 * elsewhere. If a required child is missing, bind throws rather than leaving a field null.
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

public final class DialogDraftDeleteBinding implements ViewBinding {
    /**
     * Same object as the public root field; getRoot returns it to meet the ViewBinding contract.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvContentName;

    @NonNull
    public final TextView tvOk;

    private DialogDraftDeleteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
            @NonNull FrameLayout root, @NonNull TextView tvCancle, @NonNull TextView tvContentName,
            @NonNull TextView tvOk) {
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
    public static DialogDraftDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes produce no LayoutParams until the
        // caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDraftDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, then adds the view afterwards;
        // attachToParent true with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_draft_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDraftDeleteBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            // Because id is set before each lookup, it still names the absent view when control
            // breaks out.
            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout; since this cast follows
            // the ivDel lookup, a missing ivDel is reported first.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.tvCancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tvContentName;
            TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
            if (tvContentName == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogDraftDeleteBinding((FrameLayout) rootView, ivDel, root, tvCancle,
                    tvContentName, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
