/*
 * Splits responses whose payload sits in body by their code. On isSuccess, onSuccess gets the
 * whole response; otherwise onFailure gets the server's code and msg.
 */
package com.evdador.adextraction.net

import com.evdador.adextraction.bean.OnlineBodyResponse

abstract class OnlineBodyObserver<R> : BaseOnlineObserver<OnlineBodyResponse<R>>() {

    abstract fun onSuccess(response: OnlineBodyResponse<R>?)

    abstract override fun onFailure(state: Int, msg: String?)

    override fun callback(response: OnlineBodyResponse<R>) {
        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onFailure(response.code, response.msg)
        }
    }

    companion object {
        private const val TAG = "Request"
    }
}
