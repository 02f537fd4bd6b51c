package com.tech.notebook.views.sticker

import android.view.MotionEvent

/**
 * Removes the current sticker when the finger lifts from the icon.
 */
class DeleteIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.removeCurrentSticker()
    }
}
