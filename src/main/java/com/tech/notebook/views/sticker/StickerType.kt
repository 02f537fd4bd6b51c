package com.tech.notebook.views.sticker

/**
 * Kinds of sticker in the saved JSON; type is the stored string and equals the name.
 */
enum class StickerType(val type: String) {
    background("background"),
    split("split"),
    image("image"),
    text("text"),
}
