/*
 * Fetches the sticker categories from the API service and returns the wrapped response unchanged.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.StickerCategory
import java.util.ArrayList

suspend fun NoteViewModel.stickerTypesResult(): BaseResp<ArrayList<StickerCategory>> =
    apiService.getStickerCates()
