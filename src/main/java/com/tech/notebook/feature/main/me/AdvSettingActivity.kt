/*
 * Screen with a back button and one switch that mirrors the AdCache advertising-close flag.
 * initView styles the status bar. initData sets the switch from the flag and writes every later
 * toggle back to AdCache.
 */
package com.tech.notebook.feature.main.me

import com.gyf.immersionbar.ImmersionBar
import com.tech.notebook.base.BaseActivity
import com.tech.notebook.cache.AdCache
import com.tech.notebook.databinding.ActivityAdvSettingLayoutBinding
import com.tech.notebook.ktx.click

class AdvSettingActivity : BaseActivity<ActivityAdvSettingLayoutBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
    }

    override fun initData() {

        // The switch is checked before the listener at 30 is attached, so this initial sync is not
        // written back to AdCache.
        if (AdCache.getAdvClose()) {
            binding.switchButton.isChecked = true
        }

        binding.ivBackImg.click {
            finish()
        }

        binding.switchButton.setOnCheckedChangeListener { button, isOpen ->
            AdCache.setAdvClose(isOpen)
        }
    }
}
