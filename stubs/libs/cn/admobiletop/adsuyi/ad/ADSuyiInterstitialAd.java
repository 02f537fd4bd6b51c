// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiInterstitialAd: a delivered ad is received and ready
// (onAdReceive, onAdReady) and shows as a dialog (onAdExpose) until closed (onAdClose); otherwise the load fails.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class ADSuyiInterstitialAd extends ADSuyiBaseAd {
    private final Activity activity;
    private final Fragment fragment;
    private ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitialAd(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ADSuyiInterstitialAd(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void setListener(ADSuyiInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests an ad for posId from its ad network, this stub contacts
     * no server and uses posId only in the no-fill error text. Whether an ad is delivered is fixed
     * when loadAd is called, and the result is reported on a later main-looper pass.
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
            ADSuyiInterstitialAdInfo info = new ADSuyiInterstitialAdInfo() {
                private boolean shown;

                @Override
                public void showInterstitial(Activity activity) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    showDialog(activity, v -> listener.onAdClick(this), () -> listener.onAdClose(this));
                    listener.onAdExpose(this);
                }
            };
            listener.onAdReceive(info);
            listener.onAdReady(info);
        });
    }
}
