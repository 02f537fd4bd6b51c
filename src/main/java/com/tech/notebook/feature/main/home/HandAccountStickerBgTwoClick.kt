/*
 * Click handler that switches the sticker or background dialog to type 2, using the Ref.IntRef
 * shared with the activity.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import kotlin.jvm.internal.Ref

class HandAccountStickerBgTwoClick(
    private val mType: Ref.IntRef,
    private val owner: HandAccountBookEditActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A click while type 2 is already shown does nothing.
        if (mType.element != 2) {
            mType.element = 2
            owner.showTypeContent(mType.element)
        }
    }
}
