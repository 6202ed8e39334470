package com.norveza.lazycat.service

/**
 * Control commands listed in lifecycle order, from START through to COMPLETE.
 */
enum class StatusCommand {
    START,   //开始、启动
    PAUSE,   //暂停
    RESUME,    //继续
    STOP, //停止
    COMPLETE,
}
