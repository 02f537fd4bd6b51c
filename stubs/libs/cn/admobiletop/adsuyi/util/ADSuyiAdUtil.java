// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiAdUtil: shows a delivered ad on a live activity.
package cn.admobiletop.adsuyi.util;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public class ADSuyiAdUtil {

    public static void showInterstitialAdConvenient(Activity activity, ADSuyiInterstitialAdInfo adInfo) {
        if (activity != null && !activity.isFinishing() && adInfo != null) {
            adInfo.showInterstitial(activity);
        }
    }

    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo adInfo) {
        if (activity != null && !activity.isFinishing() && adInfo != null) {
            adInfo.showRewardVod(activity);
        }
    }
}
