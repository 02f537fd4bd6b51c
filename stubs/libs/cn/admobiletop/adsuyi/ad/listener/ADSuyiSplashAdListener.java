// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiSplashAdListener: splash ad events.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;

public interface ADSuyiSplashAdListener extends ADSuyiAdListener<ADSuyiAdInfo> {

    void onAdSkip(ADSuyiAdInfo adInfo);

    void onReward(ADSuyiAdInfo adInfo);

    void onADTick(long countdownSeconds);
}
