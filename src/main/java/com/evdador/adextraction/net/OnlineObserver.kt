/*
 * Splits a decoded OnlineResponse into two callbacks: callback() calls onSuccess when isSuccess
 * holds, and otherwise calls onFailure with the response's own code and msg, so subclasses only
 * supply those two handlers.
 */
package com.evdador.adextraction.net

import com.evdador.adextraction.bean.OnlineResponse

/**
 * 网络请求结果回调
 * @param <R> 返回数据的类型
 */
abstract class OnlineObserver<R> : BaseOnlineObserver<OnlineResponse<R>>() {
    companion object {
        private const val TAG = "Request"
    }

    abstract fun onSuccess(response: OnlineResponse<R>?)
    abstract override fun onFailure(code: Int, msg: String?)

    override fun callback(response: OnlineResponse<R>) {
        if (response.isSuccess) {
            onSuccess(response)
        } else {
            onFailure(response.code, response.msg)
        }
    }

}
