/*
 * Hosts the AI sticker screen by placing a new AiStickerFragment in rootLayout during view setup,
 * and loads no data itself.
 */
package com.tech.notebook.feature.main.ai

import com.tech.notebook.R
import com.tech.notebook.base.BaseActivity
import com.tech.notebook.databinding.ActivityStickerManagerBinding
import com.tech.notebook.feature.main.frament.AiStickerFragment

class MyStickerManagerActivity : BaseActivity<ActivityStickerManagerBinding>() {

    override fun initView() {
        fragmentUtil.showFragment(AiStickerFragment(), R.id.rootLayout)
    }

    override fun initData() {

    }
}
