/*
 * Wide today-backlog widget; all behaviour comes from the base provider.
 */
package com.norveza.lazycat.service

import com.norveza.lazycat.R

class TodayTodoWideAppWidgetProvider : TodayTodoAppWidgetProvider() {
    override val layoutId: Int
        get() = R.layout.aw_today_backlog_wide
}
