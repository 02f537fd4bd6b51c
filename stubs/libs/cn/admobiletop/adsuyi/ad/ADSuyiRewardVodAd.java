// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiRewardVodAd: a delivered video is received and cached;
// shown as a dialog (onAdExpose), it "plays" AD_SECONDS and then rewards (onVideoComplete, onReward); closing it
// reports onAdClose. Otherwise the load fails (no fill).
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class ADSuyiRewardVodAd extends ADSuyiBaseAd {
    private ADSuyiRewardVodAdListener listener;

    public ADSuyiRewardVodAd(Activity activity) {
    }

    public void setListener(ADSuyiRewardVodAdListener listener) {
        this.listener = listener;
    }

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
            ADSuyiRewardVodAdInfo info = new ADSuyiRewardVodAdInfo() {
                private boolean shown;

                @Override
                public void showRewardVod(Activity activity) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    final ADSuyiRewardVodAdInfo self = this;
                    final Runnable played = () -> {
                        listener.onVideoComplete(self);
                        listener.onReward(self);
                    };
                    showDialog(activity, v -> listener.onAdClick(self), () -> {
                        handler.removeCallbacks(played);
                        listener.onAdClose(self);
                    });
                    listener.onAdExpose(this);
                    handler.postDelayed(played, AD_SECONDS * 1000L);
                }
            };
            listener.onAdReceive(info);
            listener.onVideoCache(info);
        });
    }
}
