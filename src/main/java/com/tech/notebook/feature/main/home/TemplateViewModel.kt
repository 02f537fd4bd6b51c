/*
 * Wraps four template API requests as cold flows. Each flow runs its request through
 * ApiLauncher.launch only when collected. On Success it emits the payload. On Failure it posts the
 * exception message to the inherited message holder and emits null. Callers treat null as the
 * failure signal and read message for the reason.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.MyTemplateData
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TemplateViewModel : BaseViewModel() {
    //模板种类
    suspend fun getTemplateTypes(): Flow<java.util.ArrayList<TemplateCategory>?> {
        // The request is made inside the flow builder, so every collection of the returned flow
        // sends a new request.
        return flow {
            //获取模板分类列表
            when (val results =
                ApiLauncher.launch { apiService.getTemplateCates() }) {
                is Success -> {
                    emit(results.data)
                }
                is Failure -> {
                    message.postValue(results.exception.message)
                    // Null is emitted after the message is posted, so the collector still receives
                    // a value when the request fails.
                    emit(null)
                }
            }
        }
    }

    //根据分类获取模板列表
    suspend fun getTemplateList(
        id: Int, name: String?
    ): Flow<java.util.ArrayList<TemplateList>?> {
        return flow {
            when (val results = ApiLauncher.launch {
                // The category name chooses the endpoint: the name "我的" sends id to
                // getMyTemplateList, and any other name, including null, sends it to
                // getTemplateList.
                if (name == "我的"){
                    apiService.getMyTemplateList(id)
                }else {
                    apiService.getTemplateList(id)
                }
            }) {
                is Success -> {
                    emit(results.data)
                }
                is Failure -> {
                    message.postValue(results.exception.message)
                    emit(null)
                }
            }
        }
    }

    //获取我的模板类型
    suspend fun getMyTemplateCategory(): Flow<TemplateCategory?> {
        return flow {
            when (val results = ApiLauncher.launch {
                apiService.getMyTemplateCategory()
            }) {
                is Success -> {
                    emit(results.data)
                }
                is Failure -> {
                    message.postValue(results.exception.message)
                    emit(null)
                }
            }
        }
    }

    // 删除模板
    suspend fun deleteMyTemplateCategory(
        categoryId: String,
        templateId: String
    ): Flow<MyTemplateData?> {
        return flow {
            when (val results = ApiLauncher.launch {
                // Both ids are passed as named arguments, so their order here need not match the
                // service method's parameter order.
                apiService.deleteTemplate(categoryId = categoryId, templateId = templateId)
            }) {
                is Success -> {
                    emit(results.data)
                }
                is Failure -> {
                    message.postValue(results.exception.message)
                    emit(null)
                }
            }
        }
    }
}
