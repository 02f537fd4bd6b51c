package com.tech.notebook.ad

import android.app.Activity
import android.util.Log

import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil

import cn.ralronia.core.util.LogUtil

/**
 * 奖励广告
 */
class SuyiRewardVodAd(val activity: Activity) {
    /**
     * The listener is attached in init, so every instance is listening before loadAd.
     */
    private val adSuyiRewardVodAD = ADSuyiRewardVodAd(activity)

    /**
     * Set only in onReward and never reset, so a second load on the same instance keeps the
     * earlier result.
     */
    var adRewardSuccessful = false
        private set

    /**
     * Called once the ad ends by close or load failure; read adRewardSuccessful inside it to
     * decide.
     */
    var adLoadFinalAction: () -> Unit = {}

    init {
        //设置广告监听器
        setListener()
    }

    fun loadAd(id: String = ADConst.AD_REWARD_VOD_ID) {
        //加载广告
        adSuyiRewardVodAD.loadAd(id)
    }

    private fun setListener() {
        adSuyiRewardVodAD.setListener(object : ADSuyiRewardVodAdListener {
            override fun onAdReceive(rewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                //广告获取成功
                LogUtil.i("", "激励视频广告获取成功")
                Log.d("TAG", "onAdReceive...")
                // Shows the video as soon as it is received, without waiting for onVideoCache.
                ADSuyiAdUtil.showRewardVodAdConvenient(activity, rewardVodAdInfo)
            }

            override fun onVideoCache(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onVideoCache...")
            }

            override fun onVideoComplete(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onVideoComplete...")
            }

            // A video error does not call adLoadFinalAction; only close or load failure does.
            override fun onVideoError(
                adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo,
                adSuyiError: ADSuyiError
            ) {
                Log.d("TAG", "onVideoError...$adSuyiError")
            }

            override fun onReward(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onReward...")

                // The only event that grants the reward; onVideoComplete alone does not set it.
                adRewardSuccessful = true
            }

            override fun onAdExpose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdExpose...")
            }

            override fun onAdClick(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdClick...")
            }

            override fun onAdClose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdClose...")
                adLoadFinalAction.invoke()
            }

            override fun onAdFailed(adSuyiError: ADSuyiError) {
                Log.d("TAG", "onAdFailed...$adSuyiError")
                adLoadFinalAction.invoke()
            }
        })
    }
}
