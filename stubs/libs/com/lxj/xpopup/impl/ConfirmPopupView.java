// Stand-in for XPopup's (com.lxj.xpopup) ConfirmPopupView: a title/content dialog with a confirm and an optional
// cancel button, shown as a framework AlertDialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog mDialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                            final OnCancelListener cancelListener, boolean isHideCancel,
                            boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText, (dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        if (!isHideCancel) {
            builder.setNegativeButton(TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText, (dialog, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        mDialog = builder.create();
        mDialog.setCancelable(dismissOnBackPressed);
        mDialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public ConfirmPopupView show() {
        mDialog.show();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
