/*
 * Turns a payment SDK's result map into three strings and sorts resultStatus into success,
 * cancellation or pending; result and memo are only carried along.
 */
package com.norveza.lazycat.bean

data class PayResult constructor(
        val resultStatus: String,
        val result: String,
        val memo: String
) {

    /**
     * 解析支付结果
     */
    companion object {
        /**
         * Unknown keys are ignored and a missing key leaves its field empty, so an empty map gives
         * a result for which all three checks return false.
         */
        fun fromMap(map: Map<String, String>): PayResult {
            var resultStatus = ""
            var result = ""
            var memo = ""
            for ((key, value) in map) {
                when (key) {
                    "resultStatus" -> resultStatus = value
                    "result" -> result = value
                    "memo" -> memo = value
                }
            }
            return PayResult(resultStatus, result, memo)
        }
    }

    /**
     * 订单支付成功
     */
    fun isSuccess() = resultStatus == "9000"

    /**
     * 用户中途取消
     */
    fun isCancel() = resultStatus == "6001"

    /**
     * 支付处理中或结果未知
     */
    fun isProcessing(): Boolean {
        // Any status other than these three, 9000 and 6001 matches no check.
        return when (resultStatus) {
            "8000", // 正在处理中
            "6004", // 支付结果未知（有可能已经支付成功）
            "6006" // 网络连接出错
            -> true
            else -> false
        }
    }
}
