/*
 * Wraps backend calls for templates and liked shop items in cold flows, so each request runs once
 * per collection through ApiLauncher and emits a single value.
 */
package com.tech.notebook.feature.main.shop

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.ShopLikeList
import com.tech.notebook.model.TemplateList

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TemplateViewModel : BaseViewModel() {

    /**
     * Hands success or failure to the collector inside CallBackData rather than splitting the
     * cases here.
     */
    fun getRickTemplatesList(): Flow<CallBackData<ArrayList<TemplateList>>> = flow {
        val result = ApiLauncher.launch { apiService.getRickTemplatesList() }
        emit(CallBackData(result))
    }

    suspend fun getShopLikeList(kind: Int): Flow<ArrayList<ShopLikeList>?> = flow {
        val result = ApiLauncher.launch { apiService.getShopLikeList(kind.toString()) }
        if (result is Success) emit(result.data)
        // On Failure the error text is posted to the inherited message holder, and null tells the
        // collector that no list arrived.
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    suspend fun setLike(id: Int, kind: Int, isLike: Boolean): Flow<ShopLikeList?> = flow {
        val result = ApiLauncher.launch { apiService.setMyLike(id, kind.toString(), isLike) }
        // Handles Success and Failure like getShopLikeList, emitting the returned item or null.
        if (result is Success) emit(result.data)
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }
}
