package com.tech.notebook.ad

import android.app.Activity
import android.content.Context

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener

import com.tech.notebook.MyApp
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.util.RemoteConfigManager

/**
 * Every entry point checks isOpenAd first, so users without ads still get their follow-up action.
 */
object SuyiAdUtil {
    fun initAD(context: Context = MyApp.mContext, appId: String = ADConst.AD_APPID) {
        // With ads off the SDK is never initialised, so the show methods must keep the same check.
        if (!isOpenAd()) {
            return
        }

        /**
         * 初始化，设置AppId、是否调试模式等SDK配置
         */
        ADSuyiSdk.getInstance().init(
            context, ADSuyiInitConfig.Builder()
                .appId(appId)
                .debug(false)
                .agreePrivacyStrategy(true)//是否同意隐私策略
                .isCanUseLocation(true)
                .isCanUsePhoneState(true)
                .isCanReadInstallList(true)
                .isCanUseReadWriteExternal(true)
                .filterThirdQuestion(true)
                .build(),
            object : ADSuyiInitListener {
                override fun onSuccess() {

                }

                override fun onFailed(error: String) {

                }
            }
        )
    }

    /**
     * 显示奖励广告
     */
    fun showRewardAD(activity: Activity, next: () -> Unit) {
        // With ads off the action runs at once, as if the reward had been earned.
        if (!isOpenAd()) {
            next.invoke()
            return
        }

        val ad = SuyiRewardVodAd(activity)
        // Runs on close or load failure; next runs only if onReward fired first, so a failed or
        // unfinished video never calls next.
        ad.adLoadFinalAction = {
            if (ad.adRewardSuccessful){
                next.invoke()
            }
        }
        ad.loadAd()
    }

    fun showInterstitialAd(activity: Activity, next: () -> Unit = {}) {
        if (!isOpenAd()) {
            next.invoke()
            return
        }

        SuyiInterstitialAd(activity).also {
            it.onReady = { ad ->
                it.showAd()
            }
            // next runs on error or on close, so the flow goes on whether or not the ad shows.
            it.onError = {
                next.invoke()
            }
            it.onClosed = {
                next.invoke()
            }
        }.loadAd(ADConst.AD_INTERSTITIAL_ID)
    }

    /**
     * Ads show only when the remote switch is on, the user has not closed them in the ad setting
     * and is not a month VIP.
     */
    fun isOpenAd(): Boolean {
        //首先需要广告开关打开
        if (!RemoteConfigManager.getEnableAd() || AdCache.getAdvClose()) {
            return false
        }

        //其次需要不是会员，才显示的广告
        return !UserCache.isMonthVip()
    }
}
