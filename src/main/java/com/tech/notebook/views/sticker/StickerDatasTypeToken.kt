/*
 * Subclasses Gson's TypeToken to capture StickerDatas as a reflective type.
 */
package com.tech.notebook.views.sticker

import com.google.gson.reflect.TypeToken

class StickerDatasTypeToken : TypeToken<StickerDatas>()
