/*
 * Binds the dialog_first_agree layout, whose root is a BLLinearLayout, to typed fields. inflate
 * builds the tree and delegates to bind. bind casts the root, finds the three text views by id in
 * a fixed order and passes them to the private constructor.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogFirstAgreeBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final BLLinearLayout root;

    @NonNull
    public final BLTextView tvAgeeEnter;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvContentName;

    private DialogFirstAgreeBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLLinearLayout root, @NonNull BLTextView tvAgeeEnter,
            @NonNull TextView tvCancle, @NonNull TextView tvContentName) {
        this.rootView = rootView;
        this.root = root;
        this.tvAgeeEnter = tvAgeeEnter;
        this.tvCancle = tvCancle;
        this.tvContentName = tvContentName;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies LayoutParams here; attaching is done by the
        // explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_first_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstAgreeBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type throws
            // ClassCastException before a missing child could be reported.
            BLLinearLayout root = (BLLinearLayout) rootView;

            id = R.id.tvAgeeEnter;
            BLTextView tvAgeeEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeeEnter == null) {
                break missingId;
            }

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

            return new DialogFirstAgreeBinding((BLLinearLayout) rootView, root, tvAgeeEnter, tvCancle,
                    tvContentName);
        }
        // Reached only through a break, so id holds the first missing view in lookup order; for
        // example, it is tvCancle when tvAgeeEnter exists but tvCancle does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
