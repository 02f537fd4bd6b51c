/*
 * Fetches the stickers for the given id from the API service, returning its wrapped response.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.StickerList
import java.util.ArrayList

suspend fun NoteViewModel.stickerListResult(id: Int): BaseResp<ArrayList<StickerList>> =
    apiService.getStickerList(id)
