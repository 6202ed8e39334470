/*
 * Holds app-wide constants: test and official server roots, a WeChat app id, and agreement page
 * addresses. It also holds a work duration cap and daily creation limits for users without
 * membership.
 */
package com.norveza.lazycat.bean

object Constant {
    const val TEST_ROOT_URL = "http://192.168.3.17:8081/"
    const val OFFICIAL_ROOT_URL = "https://app.example/api/"

    const val WECHAT_ID = "YOUR_WECHAT_APP_ID"

    const val USER_PROTOCOL =
        "http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"
    const val MEMBER_PROTOCOL =
        "http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E4%BC%9A%E5%91%98%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html"
    const val PRIVATE_PROTOCOL =
        "http://cdn.app.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"
    const val THIRD_PERMISSION_LIST =
        "http://cdn.app.example/%E7%AC%AC%E4%B8%89%E6%96%B9%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.html"

    /**
     * The cap is in hours, so 8 equals 480 minutes.
     */
    const val MAX_WORK_DURATION_HOUR = 8


    //会员功能
    const val NO_VIP_CREATE_BACKLOG_PER_DAY = 5 //每天创建的清单上限
    const val NO_VIP_CREATE_BACKLOG_GROUP_PER_DAY = 5 //每天创建的清单组上限


}
