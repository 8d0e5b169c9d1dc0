package com.evdador.adextraction.net

import com.evdador.adextraction.bean.OnlineResponse_b

abstract class OnlieObserver_b<R> : BaseOnlieObserver<OnlineResponse_b<R>>() {

    abstract fun onSuccess(response: OnlineResponse_b<R>?)

    abstract override fun onFailure(state: Int, msg: String?)

    override fun callback(response: OnlineResponse_b<R>) {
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
