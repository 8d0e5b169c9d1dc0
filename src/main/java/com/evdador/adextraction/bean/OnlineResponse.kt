/*
 * A generic result wrapper where code 0 means success and a nonzero code carries msg; success and
 * error build one or the other.
 */
package com.evdador.adextraction.bean

class OnlineResponse<T>{

    var code = 0

    var data: T? = null

    /**
     * Renamed on the JVM so it does not clash with the getter Kotlin generates for code.
     */
    @JvmName("codeValue") fun getCode(): Int = code

    @JvmName("dataValue") fun getData(): T? = data

    var msg: String?=null


    val isSuccess: Boolean get() {
        return code == 0
    }

    override fun toString(): String {
        return "ApiResponse{code=$code, msg='$msg', data=$data}"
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
