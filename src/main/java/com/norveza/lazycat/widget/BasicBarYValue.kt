/*
 * Carries the y-axis max, whose text width sizes the chart's label column.
 */
package com.norveza.lazycat.widget

data class BasicBarYValue(val max: Int, val count: Int = -1)
