/*
 * Holds two marketing feature flags; both default to off.
 */
package com.norveza.lazycat.bean

data class MarketFun(
    /**
     * 注册赠送会员
     */
    val registerFreeVip: Boolean = false,
    /**
     * 续费享受折扣
     */
    val renewalVipDiscount: Boolean = false,
)
