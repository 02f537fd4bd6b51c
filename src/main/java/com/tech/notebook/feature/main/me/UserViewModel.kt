/*
 * Each method wraps one apiService request in ApiLauncher.launch and returns it as a cold Flow.
 * The request runs only when the Flow is collected, and runs again on each new collection. On
 * Success the Flow emits the payload, or true. On Failure it posts the exception message to the
 * inherited message and emits null, or false. checkVersion instead reads the result through
 * CallBackData and posts no message.
 */
package com.tech.notebook.feature.main.me

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.UserLogin
import com.tech.notebook.model.UserMessage
import com.tech.notebook.model.VersionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserViewModel : BaseViewModel(){

    //登录
    suspend fun wxLogin(authorization_code:String): Flow<UserLogin?> = flow {
        // ApiLauncher.launch returns a result that the two type checks below split into Success
        // and Failure; the same pattern repeats in every method except checkVersion.
        val results = ApiLauncher.launch { apiService.wxLogin(authorization_code = authorization_code) }
        if (results is Success) {
           emit(results.data)
        }
        if (results is Failure) {
             // The error text is posted before emitting null, so the collector only learns that
             // the call failed, while observers of message get the reason.
             message.postValue(results.exception.message)
             emit(null)
        }
    }

    //获取用户个人信息
    suspend fun getuserMsg(): Flow<UserMessage?> = flow {
        val results = ApiLauncher.launch { apiService.getMyMsg() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
    /**
     * The success payload is discarded here; the collector gets only true or false.
     */
    suspend fun deleteAccount(): Flow<Boolean> = flow {
        val results = ApiLauncher.launch { apiService.deleteAccount() }
        if (results is Success) {
            emit(true)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(false)
        }
    }
    /**
     * content is passed as is, so an empty string is still sent to the server.
     */
    suspend fun feedback(content: String): Flow<Boolean> = flow {
        val results = ApiLauncher.launch { apiService.feedback(content) }
        if (results is Success) {
            emit(true)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(false)
        }
    }
    suspend fun checkVersion(): Flow<VersionData?> = flow {
        val result = ApiLauncher.launch { apiService.checkVersion() }
        // error is checked first, so a result carrying both error and data emits null; data alone
        // emits the VersionData.
        val dt = CallBackData(result)
        if(dt.error!=null){
            emit(null)
        }else{
            if(dt.data!=null){
                emit(dt.data)
            }else{
                emit(null)
            }
        }
    }
    /**
     * The server's UserMessage response is emitted on success, so callers can refresh user state
     * from it.
     */
    suspend fun setUpdatePassword(pw:String): Flow<UserMessage?> = flow {
        val results = ApiLauncher.launch { apiService.setPwd(pw) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
    suspend fun setEmail(email:String): Flow<UserMessage?> = flow {
        val results = ApiLauncher.launch { apiService.setEmail(email) }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
    suspend fun resetPwd(): Flow<UserMessage?> = flow {
        val results = ApiLauncher.launch { apiService.resetPwd() }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
}
