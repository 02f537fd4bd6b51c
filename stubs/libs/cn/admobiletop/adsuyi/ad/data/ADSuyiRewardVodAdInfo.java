// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiRewardVodAdInfo: a delivered reward video ad.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {

    void showRewardVod(Activity activity);
}
