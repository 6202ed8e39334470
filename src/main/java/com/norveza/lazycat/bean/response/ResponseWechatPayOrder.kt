/*
 * Holds the prepay ID, nonce, timestamp and signature for a WeChat Pay order, all as strings.
 */
package com.norveza.lazycat.bean.response

data class ResponseWechatPayOrder(
    /**
     * 预支付交易会话标识
     */
    val prepayId: String,
    /**
     * 随机字符串
     */
    val nonceStr: String,
    /**
     * 时间戳
     */
    val timeStamp: String,
    /**
     * 签名
     */
    val sign: String,
)
