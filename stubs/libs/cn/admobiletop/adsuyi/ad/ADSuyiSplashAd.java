// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiSplashAd: a delivered splash ad fills the container,
// counts down AD_SECONDS (onADTick) or is skipped, then closes (onAdClose); otherwise the load fails (no fill).
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd extends ADSuyiBaseAd {
    private final Activity activity;
    private final ViewGroup container;
    private ADSuyiSplashAdListener listener;
    private ADSuyiExtraParams localExtraParams;
    private boolean immersive;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public ADSuyiSplashAdListener getListener() {
        return listener;
    }

    public void setListener(ADSuyiSplashAdListener listener) {
        this.listener = listener;
    }

    public ADSuyiExtraParams getLocalExtraParams() {
        return localExtraParams;
    }

    public void setLocalExtraParams(ADSuyiExtraParams localExtraParams) {
        this.localExtraParams = localExtraParams;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    /**
     * Unlike the real SDK, which fetches a splash ad for posId over the network, this stub
     * contacts no server. The fill switch is read when loadAd is called, and the result is
     * reported on a later main-looper pass.
     */
    public void loadAd(String posId) {
        final boolean fill = takeFill();
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!fill) {
                listener.onAdFailed(noFill(posId));
                return;
            }
            show(new ADSuyiAdInfo() {
            });
        });
    }

    /**
     * The creative shown here is the stub's local grey panel, not a downloaded ad.
     */
    private void show(final ADSuyiAdInfo info) {
        listener.onAdReceive(info);
        final TextView skip = new TextView(activity);
        final FrameLayout panel = creative(activity, skip);
        panel.setFitsSystemWindows(!immersive);
        ADSuyiAdSize size = localExtraParams == null ? null : localExtraParams.getAdSize();
        container.addView(panel, size == null
                ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new ViewGroup.LayoutParams(size.getWidth(), size.getHeight()));
        listener.onAdExpose(info);
        final boolean[] closed = {false};
        final Runnable close = () -> {
            if (!closed[0]) {
                closed[0] = true;
                container.removeView(panel);
                listener.onAdClose(info);
            }
        };
        panel.setOnClickListener(v -> listener.onAdClick(info));
        skip.setOnClickListener(v -> {
            if (!closed[0]) {
                handler.removeCallbacksAndMessages(null);
                listener.onAdSkip(info);
                close.run();
            }
        });
        tick(AD_SECONDS, skip, close, closed);
    }

    private void tick(final int seconds, final TextView skip, final Runnable close, final boolean[] closed) {
        if (closed[0]) {
            return;
        }
        if (seconds == 0) {
            close.run();
            return;
        }
        skip.setText("跳过 " + seconds);
        listener.onADTick(seconds);
        handler.postDelayed(() -> tick(seconds - 1, skip, close, closed), 1000);
    }
}
