/*
 * Captures the nullable StickerTemplateDatas generic type so Gson can use it at runtime.
 */
package com.tech.notebook.feature.main.home

import com.google.gson.reflect.TypeToken
import com.tech.notebook.views.sticker.StickerTemplateDatas

private class NoteActivityMessageEventData2 : TypeToken<StickerTemplateDatas?>()
