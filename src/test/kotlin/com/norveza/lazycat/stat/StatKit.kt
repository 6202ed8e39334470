package com.norveza.lazycat.stat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.bean.DayOfMonthItem
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogStatusHistory
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.TimeUtil
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/** Data for the statistics and work-history screens, written through the app's own DAOs, and their views. */
object StatKit {
    const val MIN = 60_000L
    const val HOUR = 60 * MIN
    const val DAY = 24 * HOUR

    val db: AppDatabase get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())


    /** Midnight of today plus [days]. */
    fun day(days: Int = 0): Long = TimeUtil.getTodayStartCalendar().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis

    /** Midnight of the 1st of this month plus [months]. */
    fun month(months: Int = 0): Long = TimeUtil.getTodayStartCalendar().apply {
        set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, months) }.timeInMillis

    fun concat(time: Long) = TimeUtil.parseDate2ConcatInt(Date(time))

    fun backlog(title: String, consume: Int = 0): Backlog =
        Backlog(title = title, consumeTime = consume).also { it.id = db.backlogDao().insert(it) }

    fun consumeOf(backlog: Backlog) = db.backlogDao().getById(backlog.id)!!.consumeTime

    /** A session from [start] whose parts are linked to backlogs (id to minutes; -1 = none), as the timer writes it. */
    fun session(start: Long, vararg parts: Pair<Long, Int>): Long {
        val id = db.workHistoryDao().addWorkHistory(WorkHistory(createDate = concat(start),
            startTime = start, endTime = start + parts.sumOf { it.second } * MIN))
        var t = start
        for ((backlogId, minutes) in parts) {
            db.backlogWorkHistoryDao().upsert(BacklogWorkHistory(backlogId = backlogId, workHistoryId = id,
                startTime = t, endTime = t + minutes * MIN, duration = minutes * MIN))
            t += minutes * MIN
        }
        return id
    }

    fun status(backlog: Backlog, to: BacklogStatus, at: Long) {
        db.backlogStatusHistoryDao().upsert(BacklogStatusHistory(backlogId = backlog.id,
            fromStatus = backlog.status, toStatus = to, createTime = at))
        backlog.status = to
        db.backlogDao().upsert(backlog)
    }

    /** Test-only: a logged-in user whose stored info the test writes (VIP for a day when [vip]). */
    fun login(vip: Boolean, nickname: String = "懒猫", joined: Long = day(-10), avatar: String = "") {
        SPUtils.getInstance().put("login-token", "test-token")
        UserInstance.updateUserInfo(User("1", "cat@example.com", nickname, avatar, if (vip) 1 else 0,
            System.currentTimeMillis() + DAY, false, false, false, joined))
        TestKit.idle()
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id)!!.text.toString()

    fun <T : View> all(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else listOf()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: listOf())

    /** Taps the shown view [id] whose text is [text]. */
    fun clickText(root: View, id: Int, text: String) {
        all(root, TextView::class.java).first { it.id == id && it.text.toString() == text && it.isShown }.performClick()
        TestKit.idle()
    }

    /** Picks an undated backlog in SelectBacklogDialog2: its "清单" tab, then the row. */
    fun pickBacklog(dialog: View, title: String) {
        (all(dialog, TextView::class.java).first { it.text.toString() == "清单" }.parent as View).performClick()
        TestKit.idle()
        clickText(dialog, com.norveza.lazycat.R.id.title, title)
    }

    /** The day cells of the calendar page a ViewPager2 of item_calendar pages shows now. */
    fun cells(pager: ViewPager2): List<Pair<DayOfMonthItem, View>> {
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as RecyclerView
        val adapter = page.adapter as CalendarAdapter
        return adapter.data.indices.map { adapter.data[it] to page.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps the day of [time], paging back once when the shown page doesn't hold it. */
    fun tapDay(pager: ViewPager2, time: Long) {
        val find = { cells(pager).firstOrNull { concat(it.first.timeMs) == concat(time) }?.second }
        val cell = find() ?: run { pager.setCurrentItem(pager.currentItem - 1, false); TestKit.idle(); find()!! }
        cell.performClick()
        TestKit.idle()
    }
}
