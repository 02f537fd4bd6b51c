package com.tech.notebook.feature

import android.content.Intent
import com.tech.notebook.ad.ADConst
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.ad.SuyiSplashAd
import com.tech.notebook.base.BaseActivity
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivitySplashBinding

/**
 * The launcher: after the user's consent it shows the splash ad when ads are on, then opens the main screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        if (UserCache.isAgreePrivacyAgreement) {
            SuyiAdUtil.initAD()
        }
        if (UserCache.isAgreePrivacyAgreement && SuyiAdUtil.isOpenAd()) {
            SuyiSplashAd(this, binding.root).apply { adLoadFinalAction = { toMain() } }.loadAd(ADConst.AD_SPLASH_ID)
        } else {
            toMain()
        }
    }

    override fun initData() {
    }

    private fun toMain() {
        startActivity(Intent(this, MainTabActivity::class.java))
        finish()
    }
}
