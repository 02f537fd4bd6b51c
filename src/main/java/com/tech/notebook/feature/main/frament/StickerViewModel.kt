/*
 * Fetches sticker and sticker-shop data and wraps each request in a cold flow that runs only when
 * collected, so every collection sends a new request. Each method calls ApiLauncher.launch on
 * apiService. On Success it emits the payload. On Failure it posts the exception message to the
 * inherited message and then emits null, so collectors must treat null as an error. createSticker
 * instead hands the raw result to the collector inside CallBackData.
 */
package com.tech.notebook.feature.main.frament

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.ShopLikeList
import com.tech.notebook.model.ShopStickerCategory
import com.tech.notebook.model.ShopStickerCategoryList
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StickerViewModel : BaseViewModel() {

    /**
     * Emits the category list on Success. On Failure it emits null after the message post.
     */
    suspend fun getStickerTypes(): Flow<ArrayList<StickerCategory>?> = flow {
        val results = ApiLauncher.launch { apiService.getStickerCates() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getStickerList(id: Int): Flow<ArrayList<StickerList>?> = flow {
        // The id is passed to the request unchanged, with the same Success and Failure handling as
        // getStickerTypes.
        val results = ApiLauncher.launch { apiService.getStickerList(id) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getShopStickerCategory(): Flow<ArrayList<ShopStickerCategory>?> = flow {
        val results = ApiLauncher.launch { apiService.getShopStickerCates() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getShopStickerCategoryList(
        id: Int,
        page: Int,
        pageSize: Int,
    ): Flow<ArrayList<ShopStickerCategoryList>?> = flow {
        // The page and pageSize values go to the API as given, and no range check happens here.
        val results = ApiLauncher.launch { apiService.getShopStickerCategList(id, page, pageSize) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getShopLikeList(kind: Int): Flow<ArrayList<ShopLikeList>?> = flow {
        // The kind is sent as its decimal string, so 3 becomes "3".
        val results = ApiLauncher.launch { apiService.getShopLikeList(kind.toString()) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun setLike(id: Int, kind: Int, isLike: Boolean): Flow<ShopLikeList?> = flow {
        // Emits the single entry the API returns for this like toggle, or null on Failure.
        val results = ApiLauncher.launch { apiService.setMyLike(id, kind.toString(), isLike) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /*----------------- 스티커 이미지 정보 생성하기 --------------------*/
    fun createSticker(name: String, parent_id: String, images: String, isVip: Boolean): Flow<CallBackData<StickerList>> =
        flow {
            // Nothing is posted to message here, so any failure reaches the collector only through
            // CallBackData.
            val results = ApiLauncher.launch { apiService.createSticker(name, parent_id, images, isVip) }
            // Emits once for either outcome, because results is wrapped without checking its type.
            emit(CallBackData(results))
        }
}
