package com.tech.notebook.model

import com.google.gson.annotations.SerializedName

/**
 * 服务器端返回的微信支付下单结果
 * */
data class WxPayOrderResponse(
    // 签名之后的统一下单信息
    @SerializedName("pay_request")
    val data: WxPayOrderBean? = WxPayOrderBean(),

    // 是否成功
    @SerializedName("success")
    val success: Boolean? = false
)
