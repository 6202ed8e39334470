/*
 * Drives the work-history screen under Robolectric. Each test seeds backlogs and sessions through
 * StatKit, placed relative to today with day(), month(), HOUR and MIN. It then calls open(), which
 * reaches the screen the way a user does, and reads the week or month calendar pager, the session
 * list and the add dialog back through the small helpers below. Assertions check both the shown
 * texts and the rows left in the database. Dialog wheels are set by index with wheels(), and the
 * time picker needs later() before its range page exists.
 */
package com.norveza.lazycat.stat

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.adapter.WorkHistoryAdapter
import com.norveza.lazycat.stat.StatKit.HOUR
import com.norveza.lazycat.stat.StatKit.MIN
import com.norveza.lazycat.stat.StatKit.concat
import com.norveza.lazycat.stat.StatKit.day
import com.norveza.lazycat.stat.StatKit.month
import com.norveza.lazycat.stat.StatKit.text
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.activity.WorkHistoryActivity
import com.norveza.lazycat.ui.dialog.DeleteBacklogConfirmDialog
import com.norveza.lazycat.ui.dialog.SelectBacklogDialog2
import com.norveza.lazycat.ui.dialog.SelectYearMonthDayDialog
import com.norveza.lazycat.ui.dialog.TimePickerDialog
import com.norveza.lazycat.ui.dialog.UpsertWorkHistoryDialog
import com.norveza.lazycat.widget.WheelView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The work history, opened by the timer tab's history icon after the app's start. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WorkHistoryTest {
    /**
     * Set only by open(), so open() must run before any helper that reads views.
     */
    private lateinit var act: WorkHistoryActivity
    /**
     * A getter, so it always reads the decor view of the current act.
     */
    private val root get() = act.window.decorView


    /**
     * The activity is not launched by the system. The intent main emitted is checked and handed to
     * Robolectric.buildActivity, so the screen gets whatever extras the app put in. setup() runs
     * it up to resumed, and idle() drains work queued during creation.
     */
    private fun open() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.work)
        TestKit.click(main, R.id.workHistory)
        // nextStartedActivity consumes the intent, so a second call would see the next launch or
        // null.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WorkHistoryActivity::class.java.name, intent.component?.className)
        act = Robolectric.buildActivity(WorkHistoryActivity::class.java, intent).setup().get()
        TestKit.idle()
    }

    private fun pager() = act.requireViewById<ViewPager2>(R.id.viewPager)
    private fun list() = act.requireViewById<RecyclerView>(R.id.list)

    /** Each shown session: its span and the titles of its linked rows. */
    private fun sessions(): List<Pair<String, List<String>>> =
        (0 until (list().adapter as WorkHistoryAdapter).data.size).map {
            // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
            // the !! fails the test if a session row is not laid out.
            val row = list().findViewHolderForAdapterPosition(it)!!.itemView
            // Pairs the row's time range with the texts of every view with id title inside its
            // nested backlog list, in the depth order StatKit.all returns.
            text(row, R.id.time) to StatKit.all(row.findViewById<RecyclerView>(R.id.backlogList)!!, TextView::class.java)
                .filter { t -> t.id == R.id.title }.map { t -> t.text.toString() }
        }

    /** Runs the delayed switch of the time picker to its range page. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Sets indices, not values; what an index means depends on each wheel's data, as the callers'
     * offsets show.
     */
    private fun wheels(root: View, vararg picks: Pair<Int, Int>) =
        picks.forEach { (id, index) -> root.findViewById<WheelView2>(id)!!.setSelectIndex(index) }

    /**
     * Logs in as VIP first, because addSessionByHand shows that guests and non-VIP members never
     * get this dialog. The !! fails fast if it did not open.
     */
    private fun addDialog(): View {
        StatKit.login(vip = true)
        TestKit.click(act, R.id.addHistory)
        return TestKit.dialog<UpsertWorkHistoryDialog>(act)!!.requireView()
    }

    /**
     * Order is start, end, length, as the dialog's three labels show them.
     */
    private fun times(d: View) = listOf(text(d, R.id.startTime), text(d, R.id.endTime), text(d, R.id.workDuration))

    @Test
    fun calendarAndTheDaysSessions() {
        // The consume seeds equal each backlog's linked minutes below: a has 50 + 25 = 75 and b
        // has 25. deleteSession relies on the same figures.
        val a = StatKit.backlog("写报告", consume = 75)
        val b = StatKit.backlog("读书", consume = 25)
        // One session with two links: its shown range is the start plus the summed minutes, 1:00 +
        // 75 min = 1:00~2:15.
        StatKit.session(day() + HOUR, a.id to 50, b.id to 25)
        StatKit.session(day() + 3 * HOUR, a.id to 25)
        val past = day(-2)
        // Backlog id -1 leaves the session unlinked, so it lists under the unlinked label seen
        // later.
        StatKit.session(past + 9 * HOUR, -1L to 40)
        open()
        // folded at the start: one week
        assertEquals(7, StatKit.cells(pager()).size)
        // Today's total is 50 + 25 + 25 = 100 min, shown as 1h40m; the session two days back is
        // not counted.
        assertEquals("今天" to "1h40m", text(root, R.id.selectedDate) to text(root, R.id.totalTime))
        assertEquals(listOf("1:00~2:15" to listOf("写报告", "读书"), "3:00~3:25" to listOf("写报告")), sessions())

        // unfolding the app bar shows the month; a dot marks each other day with work
        act.requireViewById<AppBarLayout>(R.id.appBar).setExpanded(true, false)
        TestKit.idle()
        val cells = StatKit.cells(pager())
        // A month grid has at least four weeks of cells, so the expanded pager must show at least
        // 28.
        assertTrue(cells.size >= 28)
        for ((item, cell) in cells)
            // Compares by concat day value, so the dot depends on the calendar day only, not the
            // hour.
            assertEquals(concat(item.timeMs) == concat(past), cell.findViewById<View>(R.id.todoPoint)!!.visibility == View.VISIBLE)
        // no page after this month, and future days can't be chosen
        assertEquals(pager().adapter!!.itemCount - 1, pager().currentItem)
        // Taps the last cell from tomorrow on, if any. On the month's last day no such cell
        // exists, the click is skipped and the check below still holds.
        cells.lastOrNull { it.first.timeMs >= day(1) }?.second?.performClick()
        TestKit.idle()
        assertEquals("今天", text(root, R.id.selectedDate))

        // a past day: its session, not linked to a backlog
        StatKit.tapDay(pager(), past)
        // past is day(-2), so the relative label and its single 40-minute session show.
        assertEquals("前天" to "40m", text(root, R.id.selectedDate) to text(root, R.id.totalTime))
        assertEquals(listOf("9:00~9:40" to listOf("未关联任务")), sessions())
        // back to today
        TestKit.click(act, R.id.back2Today)
        assertEquals("今天" to View.GONE, text(root, R.id.selectedDate) to act.requireViewById<View>(R.id.back2Today).visibility)
        // Back on today, both of today's sessions are listed again.
        assertEquals(2, sessions().size)
    }

    @Test
    fun deleteSession() {
        val a = StatKit.backlog("写报告", consume = 75)
        val b = StatKit.backlog("读书", consume = 25)
        val id = StatKit.session(day() + HOUR, a.id to 50, b.id to 25)
        StatKit.session(day() + 3 * HOUR, a.id to 25)
        open()
        // Position 0 is the 1:00 session with both links, as the earlier ordering showed.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete)!!.performClick()
        TestKit.click(TestKit.dialog<DeleteBacklogConfirmDialog>(act)!!.requireView(), R.id.confirm)
        // Deleting removes the history row and every link row for it.
        assertNull(StatKit.db.workHistoryDao().getById(id))
        assertEquals(0, StatKit.db.backlogWorkHistoryDao().getByWorkHistoryId(id).size)
        // Each link's minutes come off its backlog: a 75 - 50 = 25, b 25 - 25 = 0. The total drops
        // to 25m.
        assertEquals(25 to 0, StatKit.consumeOf(a) to StatKit.consumeOf(b))
        assertEquals(listOf("3:00~3:25" to listOf("写报告")), sessions())
        assertEquals("25m", text(root, R.id.totalTime))
    }

    @Test
    fun moveSessionTimeToAnotherBacklog() {
        val a = StatKit.backlog("写报告", consume = 50)
        val b = StatKit.backlog("读书")
        val id = StatKit.session(day() + HOUR, a.id to 50)
        open()
        StatKit.clickText(root, R.id.title, "写报告")
        StatKit.pickBacklog(TestKit.dialog<SelectBacklogDialog2>(act)!!.requireView(), "读书")
        // Re-picking moves the single link to b; the session keeps its 50 minutes and its
        // 1:00~1:50 range.
        assertEquals(b.id, StatKit.db.backlogWorkHistoryDao().getByWorkHistoryId(id).single().backlogId)
        // The minutes move with the link: a 50 - 50 = 0, b 0 + 50 = 50.
        assertEquals(0 to 50, StatKit.consumeOf(a) to StatKit.consumeOf(b))
        assertEquals(listOf("1:00~1:50" to listOf("读书")), sessions())
        // picking the backlog it already has changes nothing
        StatKit.clickText(root, R.id.title, "读书")
        StatKit.pickBacklog(TestKit.dialog<SelectBacklogDialog2>(act)!!.requireView(), "读书")
        // Picking the current backlog must not subtract and add again, so both counts stay
        // unchanged.
        assertEquals(0 to 50, StatKit.consumeOf(a) to StatKit.consumeOf(b))
    }

    @Test
    fun addSessionByHand() {
        val a = StatKit.backlog("写报告")
        open()
        // VIP only: a guest is sent to login, a member without VIP to the VIP page
        TestKit.click(act, R.id.addHistory)
        // No login has happened yet in this test, so the click goes to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        StatKit.login(vip = false)
        TestKit.click(act, R.id.addHistory)
        assertEquals(VipActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // Neither redirect opens the add dialog.
        assertNull(TestKit.dialog<UpsertWorkHistoryDialog>(act))

        val d = addDialog()
        TestKit.click(d, R.id.taskLayout)
        StatKit.pickBacklog(TestKit.dialog<SelectBacklogDialog2>(act)!!.requireView(), "写报告")
        assertEquals("写报告", text(d, R.id.task))
        // the date: the 1st of last month
        val date = Calendar.getInstance().apply { timeInMillis = month(-1) }
        TestKit.click(d, R.id.dateLayout)
        val ymd = TestKit.dialog<SelectYearMonthDayDialog>(act)!!.requireView()
        // The year wheel's index 5 is the current year, so the offset counts years back. Last
        // month in January gives index 4. The month index is Calendar.MONTH, zero based, and day
        // index 0 is the 1st.
        wheels(ymd, R.id.year to date.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 5,
            R.id.month to date.get(Calendar.MONTH), R.id.day to 0)
        TestKit.click(ymd, R.id.confirm)
        assertEquals(SimpleDateFormat("M月d日", Locale.getDefault()).format(date.time), text(d, R.id.date))
        // start and end: the picker opens on the range
        TestKit.click(d, R.id.startTimeLayout)
        // Without the 200 ms idle the picker has not switched to its range page and the four range
        // wheels are not set up.
        later()
        val picker = TestKit.dialog<TimePickerDialog>(act)!!.requireView()
        // Indices 9, 30, 11, 30 read as 09:30 to 11:30, so the hour and minute wheels start at 0.
        // The length follows as 2h.
        wheels(picker, R.id.timePicker to 9, R.id.timePicker2 to 30, R.id.timePicker3 to 11, R.id.timePicker4 to 30)
        TestKit.click(picker, R.id.confirm)
        assertEquals(listOf("09:30", "11:30", "2h"), times(d))
        // the length bar: 3 hours
        d.findViewById<SeekBar>(R.id.workDurationSeekBar)!!.progress = 180 - 5
        assertEquals(listOf("09:30", "12:30", "3h"), times(d))
        TestKit.click(d, R.id.confirm)

        assertNull(TestKit.dialog<UpsertWorkHistoryDialog>(act))
        // Filed by the chosen date's concat value, with exactly one session on it.
        val session = StatKit.db.workHistoryDao().getByDate(concat(month(-1))).single()
        // Stored times are that day's start plus 9h30m and 12h30m.
        assertEquals(month(-1) + 9 * HOUR + 30 * MIN to month(-1) + 12 * HOUR + 30 * MIN, session.startTime to session.endTime)
        val link = StatKit.db.backlogWorkHistoryDao().getByWorkHistoryId(session.id).single()
        // The link carries all 180 minutes, and the backlog's consume grows by the same amount.
        assertEquals(a.id to 180, link.backlogId to link.durationMinutes)
        assertEquals(180, StatKit.consumeOf(a))
    }

    @Test
    fun aDayPastTheChosenMonthsEndBecomesItsLastDay() {
        open()
        val d = addDialog()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // January 1st first, so that the day wheel opens with 31 days; then February 31st
        for ((month, day) in listOf(0 to 0, 1 to 30)) {
            TestKit.click(d, R.id.dateLayout)
            val ymd = TestKit.dialog<SelectYearMonthDayDialog>(act)!!.requireView()
            // Year index 5 is the current year, the same offset as in addSessionByHand.
            wheels(ymd, R.id.year to 5, R.id.month to month, R.id.day to day)
            TestKit.click(ymd, R.id.confirm)
            TestKit.idle()
        }
        // clear() drops today's time fields before set, and getActualMaximum gives 28 or 29 for
        // this year's February, the day the date is clamped to.
        val last = Calendar.getInstance().apply { clear(); set(year, Calendar.FEBRUARY, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals("2月${last}日", text(d, R.id.date))
    }

    @Test
    fun sessionAddedUpToMidnightIsFiledUnderItsStartDay() {
        open()
        // Yesterday is chosen so that a session ending at midnight lies before now.
        StatKit.tapDay(pager(), day(-1))
        val d = addDialog()
        TestKit.click(d, R.id.startTimeLayout)
        later()
        val picker = TestKit.dialog<TimePickerDialog>(act)!!.requireView()
        // Picks 23:30 to 23:59, 29 min. The bar below then sets 30 min, pushing the end to 0:00 of
        // the next day.
        wheels(picker, R.id.timePicker to 23, R.id.timePicker2 to 30, R.id.timePicker3 to 23, R.id.timePicker4 to 59)
        TestKit.click(picker, R.id.confirm)
        d.findViewById<SeekBar>(R.id.workDurationSeekBar)!!.progress = 30 - 5
        TestKit.click(d, R.id.confirm)
        // The session still lists under its start day, shown as 23:30~0:00 with a 30m total.
        assertEquals("30m" to listOf("23:30~0:00" to listOf("未关联任务")), text(root, R.id.totalTime) to sessions())
    }

    @Test
    fun addRulesKeepFiveMinutesToEightHoursEndedBeforeNow() {
        open()
        val d = addDialog()
        // With no range chosen, the dialog opens at 10:00 to 11:00.
        assertEquals(listOf("10:00", "11:00", "1h"), times(d))
        // a range over 8 h is refused with a toast and the picker stays
        TestKit.click(d, R.id.startTimeLayout)
        later()
        val picker = TestKit.dialog<TimePickerDialog>(act)!!
        // 1:00 to 10:00 is 9 h, past the 8 h limit.
        wheels(picker.requireView(), R.id.timePicker to 1, R.id.timePicker2 to 0, R.id.timePicker3 to 10, R.id.timePicker4 to 0)
        TestKit.click(picker.requireView(), R.id.confirm)
        assertEquals("最多仅支持8小时", ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isAdded)
        TestKit.click(picker.requireView(), R.id.cancel)
        // Cancel leaves the earlier range untouched.
        assertEquals(listOf("10:00", "11:00", "1h"), times(d))
        // the length bar stops at 8 h
        d.findViewById<SeekBar>(R.id.workDurationSeekBar)!!.progress = 1000
        assertEquals(listOf("10:00", "18:00", "8h"), times(d))
        // an end less than 5 min after the start moves the start back
        TestKit.click(d, R.id.endTimeLayout)
        later()
        val end = TestKit.dialog<TimePickerDialog>(act)!!.requireView()
        // timePoint switches the end picker to a single time before its wheels are set.
        TestKit.click(end, R.id.timePoint)
        wheels(end, R.id.timePicker2 to 10, R.id.timePicker3 to 2)
        TestKit.click(end, R.id.confirm)
        // The new end of 10:02 is only 2 min after 10:00, so the start is moved to 10:02 - 5 min =
        // 09:57.
        assertEquals(listOf("09:57", "10:02", "5m"), times(d))
        // a session ending after now is refused with a toast (today 23:55–24:00)
        TestKit.click(d, R.id.startTimeLayout)
        later()
        val late = TestKit.dialog<TimePickerDialog>(act)!!.requireView()
        // 23:55 to 23:59 is under 5 min, so the dialog raises the end to 00:00, keeping the 5m
        // minimum.
        wheels(late, R.id.timePicker to 23, R.id.timePicker2 to 55, R.id.timePicker3 to 23, R.id.timePicker4 to 59)
        TestKit.click(late, R.id.confirm)
        assertEquals(listOf("23:55", "00:00", "5m"), times(d))
        TestKit.click(d, R.id.confirm)
        assertEquals("只能添加之前时间的记录", ShadowToast.getTextOfLatestToast())
        // Refused: the dialog stays open and no session row is written.
        assertNotNull(TestKit.dialog<UpsertWorkHistoryDialog>(act))
        assertEquals(0, StatKit.db.workHistoryDao().all.size)
    }
}
