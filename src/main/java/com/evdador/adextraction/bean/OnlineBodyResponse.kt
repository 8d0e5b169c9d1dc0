package com.evdador.adextraction.bean

class OnlineBodyResponse<T>{

    var code = 0

    var msg: String?=null

    /**
     * The payload goes in body, not in a data field.
     */
    var body: T? = null


    val isSuccess: Boolean get() {
        // code defaults to 0, so a response that never sets code counts as success.
        return code == 0
    }

    override fun toString(): String {
        return "ApiResponse{code=$code, msg='$msg', body=$body}"
    }

    companion object {

        fun <T> success(data: T): OnlineResponse<T> {
            val result = OnlineResponse<T>()
            result.data = data
            return result
        }


        fun <T> error(code: Int, errorMsg: String): OnlineResponse<T> {
            val result = OnlineResponse<T>()
            result.code = code
            result.msg = errorMsg
            return result
        }
    }
}
