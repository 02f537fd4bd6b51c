/*
 * Click handler for the dialog's pick action, which reads the shared type set by the type-1 and
 * type-2 handlers. Type 1 opens the sticker screen, and any other type launches the activity's
 * templateLauncher. Both paths then hide the dialog.
 */
package com.tech.notebook.feature.main.home

import android.content.Intent
import android.view.View

import kotlin.jvm.internal.Ref

class HandAccountStickerBgPickClick(
    private val mType: Ref.IntRef,
    private val owner: HandAccountBookEditActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (mType.element == 1) {
            owner.startActivityForResult(Intent(owner, HandAccountStickerActivity::class.java), -1)
            owner.binding.DialogRoot.visibility = View.GONE
        } else {
            owner.templateLauncher.launch("")
            owner.binding.DialogRoot.visibility = View.GONE
        }
    }
}
