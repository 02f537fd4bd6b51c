/*
 * Receives WeChat SDK payment results. onCreate builds the API handle and hands it the launching
 * intent, and the SDK reports back through onResp. Only pay-type responses are acted on: each
 * errCode maps to exactly one EventBus event, and the activity finishes. Incoming requests are
 * ignored.
 */
package com.tech.notebook.wxapi

import android.app.Activity
import android.os.Bundle

import com.tech.notebook.model.EventBusModel
import cn.ralronia.core.util.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/**
 * 微信支付回调
 * **/
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trailing true asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api?.handleIntent(intent, this)
    }


    override fun onResp(resp: BaseResp) {
        LogUtil.i("支付返回,errCode=" + resp.errCode + "  原因: " + resp.errStr)
        // Responses of any other type post nothing and leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // -2 is the SDK's user-cancel code and 0 is success; any other value, such as -1,
            // takes the else branch and posts "pay_error".
            when (resp.errCode) {
                -2 -> {
                    finish()
                    EventBus.getDefault().post(EventBusModel("pay_cancle"))
                }
                0 -> {
                    EventBus.getDefault().post(EventBusModel("pay_success"))
                    finish()
                }

                else -> {
                    finish()
                    EventBus.getDefault().post(EventBusModel("pay_error"))
                }
            }
        }
    }

    override fun onReq(req: BaseReq) {

    }
}
