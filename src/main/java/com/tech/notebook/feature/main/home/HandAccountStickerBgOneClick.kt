/*
 * Click handler that switches the sticker or background dialog to type 1, with the type kept in a
 * Ref.IntRef shared with the activity.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import kotlin.jvm.internal.Ref

class HandAccountStickerBgOneClick(
    private val mType: Ref.IntRef,
    private val owner: HandAccountBookEditActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A click while type 1 is already shown does nothing.
        if (mType.element != 1) {
            mType.element = 1
            owner.showTypeContent(mType.element)
        }
    }
}
