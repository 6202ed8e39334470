package com.norveza.lazycat.model

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 全局事件中心
 */
object EventCenter {
    /**
     * 待办更新通知
     */
    val backlogUpdateEvent = MutableSharedFlow<Long>()

    /**
     * 工作状态变更
     */
    val workingEvent = MutableSharedFlow<Boolean>()

    /**
     * 微信登录code事件
     */
    val wechatLoginCodeEvent = MutableSharedFlow<String?>()

    /**
     * 用户信息过期事件
     */
    val userInfoExpiredEvent = MutableSharedFlow<Unit>()

    // 用户信息更新事件
    val userInfoRefreshEvent = MutableSharedFlow<Unit>()

    /**
     * 修改主界面显示的tab事件
     */
    val changeMainTabIndexEvent = MutableSharedFlow<Int>()

    /**
     * 开始计时
     */
    val startWorkBacklog = MutableSharedFlow<Long>()

    /**
     * 计时设置变更
     */
    val timekeepingSettingChangedEvent = MutableSharedFlow<Unit>()

    /**
     * 控制待办里显示描述
     */
    val backlogShowDescriptionEvent = MutableSharedFlow<Boolean>()

    /**
     * 待办列表里面显示已完成项目
     */
    val backlogShowCompleteEvent = MutableSharedFlow<Boolean>()


    /**
     * 切换日历界面显示的日期
     */
    val calendarBacklogDateChangedEvent = MutableSharedFlow<Boolean>()

    // 回到今天事件
    val calendarBacklogBack2Today = MutableSharedFlow<Unit>()

    /**
     * 微信支付回调事件
     */
    val wechatPayCallback = MutableSharedFlow<Int>()

    // 待办清单列表更新事件
    val backlogGroupChangeEvent = MutableSharedFlow<Unit>()

    // 工作记录列表更新事件
    val workHistoryChangedEvent = MutableSharedFlow<Unit>()




}
