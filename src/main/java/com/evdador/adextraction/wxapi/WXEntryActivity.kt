package com.evdador.adextraction.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.utils.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Started by WeChat with the answer to a request: the login code goes to "LoginCode" (LoginActivity),
 * a completed share to "WX_CODE_SHARE" (RewardMoneyActivity), a payment's errCode (0 = paid) to
 * "PayResultCode" (PayVipActivity).
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> LiveDataBus.with<String>("LoginCode").postStickyData((resp as SendAuth.Resp).code)
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> LiveDataBus.with("WX_CODE_SHARE").postStickyData(resp.errCode)
            }
        }
        finish()
    }
}
