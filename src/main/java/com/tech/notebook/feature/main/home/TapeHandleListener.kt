/*
 * Callbacks for a tape editing panel: cancel and confirm, eraser mode and size, brush choice,
 * degree size, undo and redo.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.BrushData

interface TapeHandleListener {
    fun onCancel()

    fun onConfirm()

    fun onEraserModel()

    fun onSelectBrushData(brushData: BrushData)

    fun onDegreeSizeChanged(degreeSize: Float)
    fun onRedo()

    fun onUndo()

    fun onEraserSizeChanged(precent: Float)

}
