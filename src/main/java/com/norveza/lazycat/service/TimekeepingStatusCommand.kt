/*
 * Commands that drive the timer's lifecycle, plus COMPLETE for ending a cycle.
 */
package com.norveza.lazycat.service

enum class TimekeepingStatusCommand {
    START, PAUSE, RESUME, STOP,

    // 完成循环
    COMPLETE
}
