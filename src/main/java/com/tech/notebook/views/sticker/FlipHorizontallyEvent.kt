package com.tech.notebook.views.sticker

import android.view.MotionEvent

/**
 * Mirrors the current sticker left to right when the finger lifts from the icon. The flip is
 * reported with position 1, so StickerManager records it.
 */
class FlipHorizontallyEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        stickerView?.flipCurrentSticker(StickerView.FLIP_HORIZONTALLY, 1)
    }
}
