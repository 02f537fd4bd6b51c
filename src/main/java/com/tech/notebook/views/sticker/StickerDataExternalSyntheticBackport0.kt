/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.tech.notebook.views.sticker

class StickerDataExternalSyntheticBackport0
