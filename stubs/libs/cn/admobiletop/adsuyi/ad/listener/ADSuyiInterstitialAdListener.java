// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiInterstitialAdListener: interstitial ad events.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;

public interface ADSuyiInterstitialAdListener extends ADSuyiAdListener<ADSuyiInterstitialAdInfo> {

    void onAdReady(ADSuyiInterstitialAdInfo adInfo);
}
