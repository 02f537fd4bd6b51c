/*
 * Builds a dialog that offers either buying VIP or watching a reward ad, with title and body text
 * chosen by type. The caller's activity is passed separately because the ad and the toast are run
 * against it rather than against the receiving context.
 */
@file:JvmName("AdDialogKt")

package com.tech.notebook.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.DialogAdWithVipBinding
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.click
import com.tech.notebook.util.ToastUtil

/**
 * 观看广告解锁功能
 * type 1:贴纸 2:背景 3:画笔
 * */
fun Context.showADToOpenVIP(activity: Activity, type: Int = 1, onReward: () -> Unit = {}) {
    val binding = DialogAdWithVipBinding.inflate(LayoutInflater.from(this))
    val dlg = DialogBuilder.get(this)
        .setCancelable(true)
        .setCanceledOnTouchOutside(true)
        .setWidth(0.68f)
        .build(binding.root)
    // Types other than 1, 2 or 3 leave the layout's own texts unchanged.
    when (type) {
        1 -> {
            binding.tvTitleName.text = "贴纸生产中"
            binding.tvContentName.text = "谁也不能阻挡我们提供优质贴纸的初心"
        }

        2 -> {
            binding.tvTitleName.text = "背景生产中"
            binding.tvContentName.text = "谁也不能阻挡我们提供优质背景的初心"
        }

        3 -> {
            binding.tvTitleName.text = "画笔生产中"
            binding.tvContentName.text = "谁也不能阻挡我们提供优质画笔的初心"
        }
    }
    binding.ivBuyVIP.click {
        dlg.dismiss()
        VipCenterActivity.startVipCenter()
    }
    binding.ivOpenAd.click {
        dlg.dismiss()
        // onReward runs only inside the ad's reward callback, after the success toast.
        SuyiAdUtil.showRewardAD(activity) {
            ToastUtil.showCustomBottomToast(activity, "解锁成功")
            onReward()
        }
    }
}
