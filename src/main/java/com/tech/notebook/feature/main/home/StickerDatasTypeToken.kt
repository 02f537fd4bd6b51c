/*
 * Holds the Gson type token needed to parse JSON into StickerDatas.
 */
package com.tech.notebook.feature.main.home

import com.google.gson.reflect.TypeToken
import com.tech.notebook.views.sticker.StickerDatas

val stickerDatasTypeToken = object : TypeToken<StickerDatas>() {}
