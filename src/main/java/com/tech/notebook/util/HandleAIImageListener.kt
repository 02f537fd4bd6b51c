package com.tech.notebook.util

/**
 * Callbacks for image processing: status, one or more image strings, failure, no data, drawing.
 */
interface HandleAIImageListener {
    fun updateStatus(status: AIStatus)

    fun loadImage(image: String)

    fun loadImages(images: List<String>)

    fun handleFail(msg: String)

    fun handleNoData()

    fun handleNumber()

    fun drawStickerDetectorLine(data: ProcessedData)
}
