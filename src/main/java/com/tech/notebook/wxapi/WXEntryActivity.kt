/*
 * Receives WeChat SDK callbacks for the login flow. initView creates the API handle and passes it
 * the launching intent, and onNewIntent does the same for later intents. The SDK then calls onReq
 * or onResp, and a successful auth response posts its code through EventBus under "wxLoinData".
 * The activity finishes on every callback path.
 */
package com.tech.notebook.wxapi

import android.content.Intent

import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.WxDialogLoginBinding
import com.tech.notebook.feature.main.me.UserViewModel
import com.tech.notebook.model.EventBusModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/*
* 微信回调
* */
class WXEntryActivity : BaseVMActivity<WxDialogLoginBinding, UserViewModel>(),
    IWXAPIEventHandler {
    private var iwxapi: IWXAPI? = null

    override fun getViewModelClass() = UserViewModel::class.java

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // If initView has not run yet, iwxapi is still null and the intent is skipped, but the
        // activity still finishes.
        iwxapi?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.errCode == BaseResp.ErrCode.ERR_OK) {
            // On ERR_OK the response is treated as a SendAuth result, and its code becomes the
            // event payload for subscribers.
            val code = (resp as SendAuth.Resp).code
            EventBus.getDefault().post(EventBusModel("wxLoinData", code))
        }
        // A cancelled or denied login closes too, back to the login dialog that is still open.
        finish()
    }


    override fun initData() {
    }

    override fun initView() {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        iwxapi?.handleIntent(intent, this)
    }
}
