/*
 * Previews an image passed as the "img" extra and lets the user toggle high quality before sending
 * it on to AiSplitStickerActivity. The companion start() opens the screen. initView shows the
 * photo with 20dp rounded corners, turns the switch on by default, and makes the start button
 * forward both the image and the switch state.
 */
package com.tech.notebook.feature.main.ai

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.AppLifecycle
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityHighQualitySettingBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.dp2px
import com.tech.notebook.ktx.load

class HighQualitySettingActivity : BaseVMActivity<ActivityHighQualitySettingBinding, HighQualityViewModel>() {

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }.init()

        binding.ivBackImg.click {
            finish()
        }

        val stickerImg = intent.getStringExtra("img")
        // A null or empty image ends setup early. Only the back button then works, and the photo,
        // switch and start button stay unset.
        if (stickerImg.isNullOrEmpty()) return

        binding.ivPhoto.load(stickerImg, round = dp2px(20f).toInt())
        binding.switchButton.isChecked = true
        binding.tvStart.click {
            toAiSplit(stickerImg)
        }
    }

    private fun toAiSplit(stickerImg: String) {
        startActivityForResult(
            Intent(this, AiSplitStickerActivity::class.java).also {
                it.putExtra("img", stickerImg)
                // The switch is read at tap time, so it reflects any change the user made after
                // the default was set.
                it.putExtra("isHighQuality", binding.switchButton.isChecked)
            },
            -1
        )
        // This screen closes right after launching, so going back from the split screen skips it.
        finish()
    }

    override fun getViewModelClass(): Class<HighQualityViewModel> =
        HighQualityViewModel::class.java

    /**
     * Nothing to load, since all input comes from the intent.
     */
    override fun initData() {

    }

    companion object {
        /**
         * Silently returns when there is no latest activity.
         */
        fun start(img: String) {
            (AppLifecycle.latestActivity() ?: return).apply {
                startActivityForResult(
                    Intent(
                        this,
                        HighQualitySettingActivity::class.java
                    ).also { it.putExtra("img", img) },
                    -1
                )
            }
        }
    }
}
