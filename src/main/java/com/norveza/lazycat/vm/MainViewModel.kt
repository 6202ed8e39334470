/*
 * ViewModel holding a selected Calendar, initially now, and a backlog page type.
 */
package com.norveza.lazycat.vm

import androidx.lifecycle.ViewModel
import java.util.Calendar

class MainViewModel : ViewModel() {
    val currentSelectedCalendar = Calendar.getInstance()
    var currentBacklogPageType = 0
}
