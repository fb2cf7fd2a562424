/*
 * Passes each launching intent to the app's IWXAPI, which calls back onReq or onResp; both close
 * the screen. onNewIntent stores and handles a new intent the same way, so a reused instance does
 * not keep the old one. Successful responses are routed by type to a bus key.
 */
package com.belvitix.tsc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brameza.core.tools.EventBus
import com.brameza.core.tools.LiveDataBus
import com.belvitix.video.base.App
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调页：微信带着登录或分享的结果启动它（包名.wxapi.WXEntryActivity 是微信的约定），
 * 结果经 LiveDataBus 发出：登录 WX_CODE（授权码），分享 WX_SHARE；支付（WXPayEntryActivity）经 EventBus 发出 BaseResp_Success
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent as well.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // Before consent there is no API to read WeChat's answer; an intent that does not come
        // from WeChat is not handled either. Both just close this screen.
        val api = App.getInstance()?.mWxApi
        if (api == null || !api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        // Requests that WeChat starts are not acted on; the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only a success goes out: a cancelled, denied or failed request (or payment) leaves the waiting screen as it is.
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH ->
                    LiveDataBus.get().with("WX_CODE", String::class.java).value = (resp as SendAuth.Resp).code
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX ->
                    LiveDataBus.get().with("WX_SHARE", String::class.java).value = "1"
                ConstantsAPI.COMMAND_PAY_BY_WX ->
                    EventBus.getDefault().with("BaseResp_Success", String::class.java).value = "1"
            }
        }
        // finish runs after every response, whether it succeeded or not.
        finish()
    }
}
