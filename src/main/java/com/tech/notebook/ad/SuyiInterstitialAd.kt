package com.tech.notebook.ad

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil
import cn.ralronia.core.util.LogUtil

/**
 * Callbacks are read when the SDK fires, so they can be set after construction but should be set
 * before loadAd.
 */
class SuyiInterstitialAd {
    /**
     * Initialised before either constructor body runs, so both constructors can attach it.
     */
    private var listener: ADSuyiInterstitialAdListener = defaultListener()
    /**
     * Stays null until onAdReceive; showAd passes it as it is.
     */
    private var interstitialAdInfo: ADSuyiInterstitialAdInfo? = null
    private var ad: ADSuyiInterstitialAd

    /**
     * 广告被关闭时
     */
    var onClosed: (ad: ADSuyiInterstitialAdInfo?) -> Unit = {}

    /**
     * 广告准备完毕时
     */
    var onReady: (ad: ADSuyiInterstitialAdInfo?) -> Unit = {}

    /**
     * 广告出现错误时
     */
    var onError: () -> Unit = {}

    constructor(activity: Activity) {
        ad = ADSuyiInterstitialAd(activity)
        ad.setListener(listener)
    }

    constructor(fragment: Fragment) {
        ad = ADSuyiInterstitialAd(fragment)
        ad.setListener(listener)
    }

    /**
     * Only close, failure and ready reach the caller; expose and click are only logged.
     */
    private fun defaultListener(): ADSuyiInterstitialAdListener {
        return object : ADSuyiInterstitialAdListener {
            override fun onAdExpose(info: ADSuyiInterstitialAdInfo?) {
                LogUtil.i("onAdExpose 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败...")
            }

            override fun onAdClick(info: ADSuyiInterstitialAdInfo?) {
                LogUtil.i("onAdClick 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败...")
            }

            override fun onAdClose(info: ADSuyiInterstitialAdInfo?) {
                LogUtil.i("onAdClose 广告点击关闭回调...")
                onClosed.invoke(info)
            }

            override fun onAdFailed(error: ADSuyiError?) {
                LogUtil.i("onAdFailed ${error?.toString()}...")
                onError.invoke()
            }

            override fun onAdReceive(info: ADSuyiInterstitialAdInfo?) {
                LogUtil.i("onAdReceive 广告获取成功回调...")
                //保存广告信息，供showAd使用
                interstitialAdInfo = info

            }

            /**
             * onReady gets this event's info, while showAd uses the one saved in onAdReceive.
             */
            override fun onAdReady(info: ADSuyiInterstitialAdInfo?) {
                LogUtil.i("onAdReady 广告准备完毕回调...")
                //广告准备完毕，可在这里判断去拉起
                onReady.invoke(info)
            }
        }
    }

    /**
     * 加载广告
     */
    fun loadAd(appId: String = ADConst.AD_INTERSTITIAL_ID) {
        ad.loadAd(appId)
    }

    /**
     * Does nothing once the SDK ad has no activity.
     */
    fun showAd() {
        ad.activity?.let {
            ADSuyiAdUtil.showInterstitialAdConvenient(ad.activity, interstitialAdInfo)
        }
    }
}
