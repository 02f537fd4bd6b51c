/*
 * Handles dragging the zoom icon. On press and release it reports zoom start and finish for the
 * current sticker to the view's listener. On each move it hands the event to
 * zoomAndRotateCurrentSticker. Down and up do nothing without a view or a current sticker.
 */
package com.tech.notebook.views.sticker

import android.view.MotionEvent

/**
 * Dragging the icon scales and turns the current sticker about its centre.
 */
class ZoomIconEvent : StickerIconEvent {
    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
        val sticker = stickerView?.currentSticker ?: return
        stickerView.getOnStickerOperationListener()?.onStickerZoomStart(sticker)
    }

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        if (event != null) {
            stickerView?.zoomAndRotateCurrentSticker(event)
        }
    }

    override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
        val sticker = stickerView?.currentSticker ?: return
        stickerView.getOnStickerOperationListener()?.onStickerZoomFinished(sticker)
    }
}
