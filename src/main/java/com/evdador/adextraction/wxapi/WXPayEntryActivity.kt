package com.evdador.adextraction.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.utils.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Started by WeChat with the result of a payment: its errCode (0 = paid) goes to "PayResultCode" (PayVipActivity). */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseApplication.wxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (BaseApplication.wxApi?.handleIntent(intent, this) != true) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.with("PayResultCode").postStickyData(resp.errCode)
        }
        finish()
    }
}
