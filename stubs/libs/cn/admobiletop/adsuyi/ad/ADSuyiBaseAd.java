// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ad base: decides whether a load delivers an ad. None is
// delivered (the listener hears onAdFailed, "no fill") unless a test called setFillNextLoad(true) before the load.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public abstract class ADSuyiBaseAd {
    /** Error code of a load that found no ad. */
    public static final int ERROR_NO_FILL = -1;
    /** Seconds a splash ad counts down, and a reward video plays, before it ends. */
    static final int AD_SECONDS = 5;

    private static boolean sFillNextLoad;

    final Handler handler = new Handler(Looper.getMainLooper());

    /** Test-only switch: the next loadAd() of any ad delivers an ad (off again after that load). */
    public static synchronized void setFillNextLoad(boolean fill) {
        sFillNextLoad = fill;
    }

    static synchronized boolean takeFill() {
        boolean fill = sFillNextLoad;
        sFillNextLoad = false;
        return fill;
    }

    static ADSuyiError noFill(String posId) {
        return new ADSuyiError(ERROR_NO_FILL, "no ad for " + posId);
    }

    /** The ad's creative: a plain panel saying it is an ad, with a close (or skip) button at the top right. */
    static FrameLayout creative(Context context, TextView closeButton) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        closeButton.setTextColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        closeButton.setPadding(padding, padding, padding, padding);
        panel.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return panel;
    }

    /** Shows a creative in a full-screen dialog; the close button dismisses it. */
    static Dialog showDialog(Activity activity, View.OnClickListener onAdClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        FrameLayout panel = creative(activity, close);
        panel.setOnClickListener(onAdClick);
        dialog.setContentView(panel);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
