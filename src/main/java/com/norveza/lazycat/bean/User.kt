/*
 * Holds one user's account profile with value equality; every field must be given except
 * cloudStorageSize, which defaults to zero, and deleteAccountRemain, which defaults to null.
 */
package com.norveza.lazycat.bean

/**
 * Callers should handle a null deleteAccountRemain.
 */
data class User(
    val userId: String,                   // 用户唯一标识
    val account: String,                  // 登录账号
    val nickname: String,                 // 用户昵称
    val avatar: String,                   // 用户头像
    val vipLevel: Int,                    // 会员等级
    val vipExpire: Long,                  // VIP到期时间
    val wechatBound: Boolean,             // 是否绑定微信
    val qqBound: Boolean,                 // 是否绑定QQ
    val privateBeta: Boolean,             // 是否私测用户
    val createTime: Long,                 // 注册时间
    val cloudStorageSize: Long = 0,       // 云空间使用大小
    val deleteAccountRemain: Int? = null  // 注销账户倒计时
)
