/*
 * Wraps a splash ad from the ADSuyi SDK that fills the given container, and funnels its outcome
 * into one caller-supplied callback. Construction sets the ad size, immersive mode and the
 * listener; the caller then assigns adLoadFinalAction and calls loadAd. When the SDK reports that
 * the ad closed or that it failed, adLoadFinalAction runs, so the screen can move on either way.
 * The other callbacks only log.
 */
package com.tech.notebook.ad

import android.app.Activity
import android.content.res.Resources
import android.view.ViewGroup
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import cn.ralronia.core.util.LogUtil

class SuyiSplashAd(activity: Activity, viewGroup: ViewGroup) {

    private val resources: Resources = activity.resources

    private var adSuyiSplashAd: ADSuyiSplashAd = ADSuyiSplashAd(activity, viewGroup)

    /**
     * Runs from both onAdClose and onAdFailed. The default does nothing, so assign it before
     * loadAd or the end of the ad goes unhandled.
     */
    var adLoadFinalAction: () -> Unit = {}

    private var listener: ADSuyiSplashAdListener = defaultListener()


    /**
     * This block is declared after the properties, so resources and listener are already set when
     * initParams reads them. If it were placed above them, the SDK would be handed a listener that
     * is not yet initialised.
     */
    init {
        initParams()
    }

    private fun initParams() {
        //设置自渲染参数
        val localExtraParams: ADSuyiExtraParams =
            ADSuyiExtraParams.Builder()
                .adSize(
                    ADSuyiAdSize(
                        resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels -
                                136
                    )
                )
                .build()
        adSuyiSplashAd.localExtraParams = localExtraParams

        //设置沉浸式风格--此沉浸式风格为全屏广告覆盖到状态栏（不会为状态栏预留位置）
        adSuyiSplashAd.setImmersive(true)

        //设置监听
        adSuyiSplashAd.listener = listener
    }

    /**
     * 广告加载与展示接口，该接口调用后才可展示广告。
     */
    fun loadAd(splashID: String = "YOUR_SPLASH_AD_ID") {
        adSuyiSplashAd.loadAd(splashID)
    }

    private fun defaultListener(): ADSuyiSplashAdListener {
        return object : ADSuyiSplashAdListener {
            /**
             * 广告加载成功回调
             */
            override fun onAdReceive(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告获取成功回调")
            }

            override fun onAdSkip(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告跳过回调，不一定准确")
            }

            override fun onReward(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告奖励回调")
            }

            override fun onADTick(time: Long) {
                LogUtil.i("", "跳过")
            }

            /**
             * 广告关闭回调，需要在此处自行进行页面跳转
             */
            override fun onAdClose(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告关闭回调，需要在此进行页面跳转")
                adLoadFinalAction.invoke()
            }

            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            override fun onAdExpose(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败")
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            override fun onAdClick(adInfo: ADSuyiAdInfo?) {
                LogUtil.i("", "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败")
            }

            override fun onAdFailed(adSuyiError: ADSuyiError?) {
                LogUtil.i("", "广告失败回调，${adSuyiError?.toString()}")
                adLoadFinalAction.invoke()
            }
        }
    }

}
