package com.tech.notebook.ad

/**
 * Ad ids handed to the ADSuyi SDK; the ad classes use them as defaults.
 */
object ADConst {
    /**
     * ADSuyi AppId
     */
    const val AD_APPID = "YOUR_AD_APPID"

    /**
     * 插屏广告广告位
     */
    const val AD_INTERSTITIAL_ID = "YOUR_AD_INTERSTITIAL_ID"

    /**
     * 视频激励广告广告位
     */
    const val AD_REWARD_VOD_ID = "YOUR_AD_REWARD_VOD_ID"

    /**
     * 开屏广告广告位
     */
    const val AD_SPLASH_ID = "YOUR_AD_SPLASH_ID"

}
