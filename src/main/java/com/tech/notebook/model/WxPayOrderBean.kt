package com.tech.notebook.model

import com.google.gson.annotations.SerializedName

/**
 * 服务器端返回的统一下单签名数据，用于在客户端调起微信支付
 * */
data class WxPayOrderBean(
    // 应用ID
    @SerializedName("appid")
    val appid: String? = "",

    // 随机数
    @SerializedName("noncestr")
    val noncestr: String? = "",

    // 扩展字段
    @SerializedName("package")
    val packageX: String? = "",

    // 商户号
    @SerializedName("partnerid")
    val partnerid: String? = "",

    // 预支付订单
    @SerializedName("prepayid")
    val prepayid: String? = "",

    // 签名
    @SerializedName("sign")
    val sign: String? = "",

    // 时间戳
    @SerializedName("timestamp")
    val timestamp: String? = ""
)
