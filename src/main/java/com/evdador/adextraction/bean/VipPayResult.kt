package com.evdador.adextraction.bean

/**
 * Alipay payV2 result map; only resultStatus is read ("9000" = paid).
 */
class VipPayResult(rawResult: Map<String?, String?>) {

    private val resultStatus: String? = rawResult["resultStatus"]

    fun getResultStatus(): String? = resultStatus
}
