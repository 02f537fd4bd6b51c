/*
 * Builds an app update dialog from version data, doing nothing unless an update is needed.
 */
@file:JvmName("DialogKt")

package com.tech.notebook.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.DialogUpdateVersionBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.model.VersionData
import com.tech.notebook.util.MarketTools

fun Context.updateVersion(data: VersionData) {
    // A null needUpdate is treated like false.
    if (data.needUpdate != true) {
        return
    }
    // When forced, cancelling is turned off and the close button's parent is hidden, leaving no
    // dismiss path in this code.
    val isForce = data.force_update == true
    val binding = DialogUpdateVersionBinding.inflate(LayoutInflater.from(this))
    val dlg = DialogBuilder.get(this)
        .setCancelable(!isForce)
        .setCanceledOnTouchOutside(!isForce)
        .setWidth(0.667f)
        .build(binding.root)
    binding.tvVersionName.text = data.version
    binding.tvLogs.text = data.logs
    (binding.ivClose.parent as View).visibility = if (isForce) View.GONE else View.VISIBLE
    // This handler does not dismiss the dialog.
    binding.updateLayout.click {
        MarketTools.startMarket(this, "com.tech.notebook", null)
    }
    binding.ivClose.click {
        dlg.dismiss()
    }
}
