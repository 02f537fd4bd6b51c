package com.tech.notebook.views.sticker

import android.view.MotionEvent

/**
 * What a corner icon does while the finger that touched it goes down, moves and lifts.
 */
interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView?, event: MotionEvent?)

    fun onActionMove(stickerView: StickerView?, event: MotionEvent?)

    fun onActionUp(stickerView: StickerView?, event: MotionEvent?)
}
