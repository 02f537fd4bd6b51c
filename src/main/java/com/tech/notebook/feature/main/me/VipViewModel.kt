/*
 * Loads VIP price options as a Flow and turns a chosen price id into a WeChat Pay request.
 * createWxPayProOrder asks the server for an order, then hands the returned payload to
 * wxPayRequest. wxPayRequest copies the payload into a PayReq and sends it through mWxPayApi.
 */
package com.tech.notebook.feature.main.me

import androidx.lifecycle.viewModelScope
import com.tech.notebook.ktx.launchUI
import cn.ralronia.core.util.LogUtil
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.VipPriceBean
import com.tech.notebook.model.WxPayOrderBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VipViewModel : BaseViewModel() {

    /**
     * Must be assigned from outside before paying; while it is null, sendReq is skipped and
     * nothing happens.
     */
    var mWxPayApi: IWXAPI? = null

    /**
     * Every field is copied with a safe call, so a null bean still produces and sends a PayReq
     * whose fields are all null.
     */
    fun wxPayRequest(bean: WxPayOrderBean?) {
        viewModelScope.launchUI {
            val req = PayReq()
            req.appId = bean?.appid
            req.partnerId = bean?.partnerid
            req.prepayId = bean?.prepayid
            req.packageValue = bean?.packageX
            req.nonceStr = bean?.noncestr
            req.timeStamp = bean?.timestamp
            req.sign = bean?.sign
            mWxPayApi?.sendReq(req)
        }
    }


    /**
     * 获取充值会员数据
     */
    suspend fun getVipMoneyData(): Flow<ArrayList<VipPriceBean>?> =
        flow<ArrayList<VipPriceBean>?> {
            // The flow emits at most once: the list on success, or null after posting the error
            // text to message. A result of neither type emits nothing.
            val results = ApiLauncher.launchCommon { apiService.onGetVIPMoney() }
            if (results is Success) {
                emit(results.data.data)
            }
            if (results is Failure) {
                message.postValue(results.exception.message)
                emit(null)
            }
        }


    /**
     * 创建微信个人订单
     */
    fun createWxPayProOrder(payId: Int) {
        launchUI {
            // The numeric id is sent as a string. On failure the error is only logged, so the
            // caller gets no message.
            val results = ApiLauncher.launchCommon { apiService.onBuyMember(payId.toString()) }
            if (results is Success) {
                val payBean = results.data.data
                wxPayRequest(payBean)
            }
            if (results is Failure) {
                LogUtil.i("createWxPayProOrder",results.exception.message)
            }
        }
    }
}
