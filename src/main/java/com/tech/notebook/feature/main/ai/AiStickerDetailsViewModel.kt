/*
 * Holds a mutable sticker id that starts at 0.
 */
package com.tech.notebook.feature.main.ai

import com.tech.notebook.base.BaseViewModel

class AiStickerDetailsViewModel : BaseViewModel() {
    var stickerId: Int = 0
}
