/*
 * Lists the three states a backlog item can move between.
 */
package com.norveza.lazycat.bean.entity

enum class BacklogStatus {
    RUNNING, COMPLETE, ABANDON,
}
