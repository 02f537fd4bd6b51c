/*
 * Holds shared constant values for sticker sizing, tags and layer indices.
 */
package com.tech.notebook.views.sticker

object StickerConst {
   const val perPage = 0.5f
   const val width = 400.0f
   const val ratio = 0.5714286f
   const val stickerTag = 100
   const val stickerSubTag = 888889
   const val splitLayerIndex = 0.01
   const val backgroundLayerIndex = 0.0
}
