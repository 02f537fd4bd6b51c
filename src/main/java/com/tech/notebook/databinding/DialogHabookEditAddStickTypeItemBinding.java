/*
 * Binds one item of the dialog_habook_edit_add_stick_type_item layout: a RelativeLayout root with
 * a single text view, tvTitleName. inflate builds the tree, and bind finds that child, casts the
 * root and constructs the holder.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogHabookEditAddStickTypeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child bound; bind fails if it is absent.
     */
    @NonNull
    public final TextView tvTitleName;

    private DialogHabookEditAddStickTypeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHabookEditAddStickTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHabookEditAddStickTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false leaves attaching to addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_habook_edit_add_stick_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHabookEditAddStickTypeItemBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id so it can be reported.
        int id;
        missingId: {
            // With only one lookup, id can name nothing but tvTitleName when the block breaks.
            id = R.id.tvTitleName;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogHabookEditAddStickTypeItemBinding((RelativeLayout) rootView,
                    tvTitleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
