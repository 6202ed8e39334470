/*
 * Tests the four home-screen widget providers, with WidgetKit standing in for the launcher: it
 * places widgets, sends update broadcasts and reads back the applied views. The widgets' data
 * comes from the app database (backlogs, work histories, backlog work sessions) and from the
 * TimekeepingBean singleton that the timer service ticks. Each test seeds both, triggers an
 * update, a tick or a tap, then reads texts. The tests cover the counts and durations each
 * provider shows, completing a backlog from the today list, the timer following service ticks,
 * pinning from AppWidgetActivity, and the timer's display in each state.
 */
package com.norveza.lazycat.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.service.TimekeepingAppWidgetProvider
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.service.TimekeepingService
import com.norveza.lazycat.service.TodayTimekeepingAppWidgetProvider
import com.norveza.lazycat.service.TodayTodoSmallAppWidgetProvider
import com.norveza.lazycat.service.TodayTodoWideAppWidgetProvider
import com.norveza.lazycat.stat.StatKit
import com.norveza.lazycat.ui.activity.AppWidgetActivity
import com.norveza.lazycat.ui.activity.AppWidgetCourseActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.ToastActivity
import com.norveza.lazycat.ui.fragment.MeFragment
import com.norveza.lazycat.util.TimeUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * A fixed screen size and density keep the measured widget layouts the same on every run.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WidgetJobsTest {
    /**
     * JUnit makes a new instance for each test, so WidgetKit's init re-registers the receivers and
     * media info before every test.
     */
    private val kit = WidgetKit()
    private val today = TimeUtil.getTodayConcatInt()
    /**
     * Dates are ints in the same form as today, so day(-1) is yesterday and day(1) is tomorrow,
     * comparable with a backlog's start and end dates.
     */
    private fun day(diff: Int) = TimeUtil.getDateFormatConcatIntFromToday(diff)
    /**
     * Returns the inserted backlog's id; tests pass that id as the timer's backlog and use it to
     * look the backlog up again.
     */
    private fun backlog(title: String, start: Int, end: Int = 0, status: BacklogStatus = BacklogStatus.RUNNING) =
        kit.db.backlogDao().insert(Backlog(title = title, startDate = start, endDate = end, status = status))

    /** The session as it stands at its last tick, [seconds] after it started. */
    private fun TimekeepingBean.elapse(seconds: Int) { startTime = lastTime - seconds * 1000L }

    @Test
    fun eachProviderUpdateFillsItsViewsFromDatabaseAndTimer() {
        val timer = kit.place(TimekeepingAppWidgetProvider::class.java, R.layout.aw_timekeeping)
        val todayWork = kit.place(TodayTimekeepingAppWidgetProvider::class.java, R.layout.aw_today_work_duration)
        val small = kit.place(TodayTodoSmallAppWidgetProvider::class.java, R.layout.aw_today_backlog)
        val wide = kit.place(TodayTodoWideAppWidgetProvider::class.java, R.layout.aw_today_backlog_wide)

        // Five backlogs: four touch today (this one, the done one, the abandoned one and the trip
        // spanning yesterday to tomorrow), and one is yesterday's only. Two of the four are done
        // or abandoned, which gives "2/4".
        val report = backlog("写周报", today)
        backlog("买菜", today, status = BacklogStatus.COMPLETE)
        backlog("健身", today, status = BacklogStatus.ABANDON)
        backlog("出差", day(-1), day(1))
        backlog("昨天的事", day(-1))
        val histories = kit.db.workHistoryDao()
        // Ids 1 to 3, two of them dated today, give the workCount of "2" on both the timer and
        // today-work widgets.
        listOf(today, today, day(-1)).forEachIndexed { i, date -> histories.upsert(WorkHistory(createDate = date).apply { id = i + 1L }) }
        val midnight = TimeUtil.getToadyStartTime()
        val minute = 60_000L
        // Only the 25- and 50-minute sessions start within today, and 25 + 50 = 75 minutes is
        // shown as "1h15m". The session a minute before midnight and the one at today's end time
        // are left out.
        for ((start, minutes) in listOf(midnight + 60 * minute to 25L, midnight + 120 * minute to 50L,
            midnight - minute to 30L, TimeUtil.getToadyEndTime() to 40L)) {
            kit.db.backlogWorkHistoryDao().upsert(BacklogWorkHistory(startTime = start, duration = minutes * minute))
        }
        // A countdown with a 1500 s work length, 600 s in: 1500 − 600 = 900 s, shown as "15:00".
        TimekeepingBean.initInstance(false, R.raw.second, report, 1500).elapse(600)

        // Each update is an explicit broadcast to one provider, which WidgetKit's receiver setup
        // keeps from reaching the other three.
        for (provider in listOf(TimekeepingAppWidgetProvider::class.java, TodayTimekeepingAppWidgetProvider::class.java,
            TodayTodoSmallAppWidgetProvider::class.java, TodayTodoWideAppWidgetProvider::class.java)) kit.update(provider)

        assertEquals(listOf("15:00", "写周报", "2"), listOf(R.id.time, R.id.taskName, R.id.workCount).map { kit.text(timer, it) })
        assertEquals(listOf("2", "1h15m"), listOf(R.id.workCount, R.id.workDuration).map { kit.text(todayWork, it) })
        // abandoned counts as done; a backlog that spans today counts, yesterday's does not
        assertEquals("2/4", kit.text(small, R.id.todayBacklogCount))
        assertEquals("2/4", kit.text(wide, R.id.todayBacklogCount))
    }

    @Test
    fun todayListShowsRunningBacklogsAndDoneTapCompletesOne() {
        val report = backlog("写周报", today)
        backlog("出差", day(-1), day(1))
        backlog("买菜", today, status = BacklogStatus.COMPLETE)
        backlog("明天的事", day(1))
        // Placed after the inserts, so the first update sent at placement already sees all four
        // backlogs.
        val small = kit.place(TodayTodoSmallAppWidgetProvider::class.java, R.layout.aw_today_backlog)
        val wide = kit.place(TodayTodoWideAppWidgetProvider::class.java, R.layout.aw_today_backlog_wide)
        val list = kit.list(small)
        assertEquals(listOf("写周报", "出差"), kit.titles(list))
        // Running today's backlog, the running spanning one and the completed one make three;
        // tomorrow's is not counted. One of the three is done: "1/3".
        assertEquals("1/3", kit.text(wide, R.id.todayBacklogCount))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every MediaPlayer created from here on, so the done sound can be found among
        // them.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }

        // the row's fill-in intent goes out through the provider's template PendingIntent
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0))
        // Runs the broadcast the click sent and the provider's handling of it before the database
        // is read.
        TestKit.idle()

        assertEquals(BacklogStatus.COMPLETE, kit.db.backlogDao().getById(report)!!.status)
        // single fails unless the done sound was created exactly once.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single { it.sourceResId == R.raw.task_done }.state)
        // both sizes are refreshed, not only the tapped one
        TestKit.waitFor { kit.text(wide, R.id.todayBacklogCount).takeIf { it == "2/3" } }
        assertEquals("2/3", kit.text(small, R.id.todayBacklogCount))
        // kit.list binds the service again, so the rows reflect the completed backlog and only the
        // trip remains.
        assertEquals(listOf("出差"), kit.titles(kit.list(wide)))
    }

    @Test
    fun timerWidgetFollowsServiceTicksAndOpensMain() {
        val widget = kit.place(TimekeepingAppWidgetProvider::class.java, R.layout.aw_timekeeping)
        val report = backlog("写周报", today)
        val service = Robolectric.buildService(TimekeepingService::class.java, Intent(kit.app, TimekeepingService::class.java)
            .putExtra(TimekeepingService.ARG_BOOL_IS_COUNT_UP, false)
            .putExtra(TimekeepingService.ARG_INT_WORK_UNIT_TIME, 1500)
            .putExtra(TimekeepingService.ARG_LONG_BACKLOG_ID, report)).create().startCommand(0, 1)
        try {
            // Remaining time is 1500 s minus the elapsed time: 1500 − 60 = 1440 s is "24:00", and
            // 1500 − 125 = 1375 s is "22:55".
            for ((elapsed, shown) in listOf(60 to "24:00", 125 to "22:55")) {
                // the session started [elapsed] seconds (and a little) before this tick
                TimekeepingBean.getInstance()!!.startTime = System.currentTimeMillis() - elapsed * 1000L - 300
                // The tick is launched on the main scope; idle then runs it to the end before the
                // widget is read.
                MainScope().launch { TimekeepingService.tickNow() }
                TestKit.idle()
                assertEquals(shown, kit.text(widget, R.id.time))
            }
            assertEquals("写周报", kit.text(widget, R.id.taskName))

            kit.view(widget).requireViewById<View>(R.id.toTimekeeping).performClick()
            assertEquals(ComponentName(kit.app, MainActivity::class.java), shadowOf(kit.app).nextStartedActivity.component)
        } finally {
            // Destroys the service even on failure, so it stops ticking the widget in later tests.
            service.destroy()
        }
    }

    @Test
    fun widgetScreenFromMeTabPinsEachWidgetOrOpensCourse() {
        val main = TestKit.startApp()
        try {
            TestKit.click(main, R.id.me)
            // single fails unless exactly one MeFragment is attached after the me tab opens.
            val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
            TestKit.click(me.requireView(), R.id.appWidget)
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(AppWidgetActivity::class.java.name, opened.component?.className)
            val screen = Robolectric.buildActivity(AppWidgetActivity::class.java, opened).setup().get()

            // With pin requests supported, each button asks the launcher to pin its provider's
            // widget.
            kit.host.setRequestPinAppWidgetSupported(true)
            for ((button, provider, info) in listOf(
                Triple(R.id.timekeeping, TimekeepingAppWidgetProvider::class.java, R.xml.appwidget_info_timekeeping),
                Triple(R.id.todayTimekeeping, TodayTimekeepingAppWidgetProvider::class.java, R.xml.appwidget_info_today_timekeeping),
                Triple(R.id.todayTodo, TodayTodoSmallAppWidgetProvider::class.java, R.xml.appwidget_info_today_backlog),
                Triple(R.id.todayTodoWide, TodayTodoWideAppWidgetProvider::class.java, R.xml.appwidget_info_today_backlog_wide))) {
                val component = ComponentName(kit.app, provider)
                // the launcher finds the provider's info through its manifest receiver
                val receiver = kit.app.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA)
                // The receiver's meta-data must point at this provider's info resource, or the
                // launcher could not describe the widget it pins.
                assertEquals(info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
                TestKit.click(screen, button)
                // Exactly one widget per provider after its tap; a second tap would have placed
                // another.
                assertEquals(1, kit.manager.getAppWidgetIds(component).size)
                // the launcher answers through the success PendingIntent: ToastActivity shows it and closes
                val answer = shadowOf(kit.app).nextStartedActivity
                assertEquals(ToastActivity::class.java.name, answer.component?.className)
                val toast = Robolectric.buildActivity(ToastActivity::class.java, answer).setup().get()
                assertEquals("小组件已添加", ShadowToast.getTextOfLatestToast())
                assertTrue(toast.isFinishing)
            }

            kit.host.setRequestPinAppWidgetSupported(false)
            for (button in listOf(R.id.todayTodo, R.id.showCourse)) {
                TestKit.click(screen, button)
                assertEquals(AppWidgetCourseActivity::class.java.name, shadowOf(kit.app).nextStartedActivity.component?.className)
            }
            // a finger on a card's label: the card takes the tap
            for (label in listOf("今日待办", "今日待办（宽）")) {
                // single fails unless exactly one TextView on the screen carries this label.
                val view = StatKit.all(screen.window.decorView, TextView::class.java).single { it.text == label }
                // Climbs from the label's parent to the ViewGroup whose parent is the ScrollView,
                // which holds the cards.
                val cards = generateSequence(view.parent as ViewGroup) { it.parent as? ViewGroup }.first { it.parent is ScrollView }
                // The label's bounds in the container's coordinates; the touch lands at their
                // center.
                val at = Rect().also { view.getDrawingRect(it); cards.offsetDescendantRectToMyCoords(view, it) }
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                    // A down followed by an up at the same point, sent to the container, is routed
                    // to whichever child takes it, as a real finger's touch would be.
                    cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
                TestKit.idle()
                // The safe call lets a missing start fail as an assertion mismatch instead of a
                // null-pointer exception.
                assertEquals(AppWidgetCourseActivity::class.java.name, shadowOf(kit.app).nextStartedActivity?.component?.className)
            }
            // Still one small widget: the taps with pinning unsupported placed none.
            assertEquals(1, kit.manager.getAppWidgetIds(ComponentName(kit.app, TodayTodoSmallAppWidgetProvider::class.java)).size)
            val course = Robolectric.buildActivity(AppWidgetCourseActivity::class.java).setup().get()
            TestKit.click(course, R.id.back)
            assertTrue(course.isFinishing)
            TestKit.click(screen, R.id.back)
            assertTrue(screen.isFinishing)
        } finally {
            // closes the app, so its home tab stops refreshing the widgets pinned here in later tests
            ShadowInstrumentation.getInstrumentation().apply {
                // runPaused holds the main looper, so pause, stop and destroy run back to back
                // before any task they post.
                shadowOf(Looper.getMainLooper()).runPaused { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
            }
        }
    }

    @Test
    fun timerWidgetShowsEachTimerState() {
        val widget = kit.place(TimekeepingAppWidgetProvider::class.java, R.layout.aw_timekeeping)
        // Sends a fresh update before each read, so every state set below is what the provider
        // renders.
        fun shown(): List<String> {
            kit.update(TimekeepingAppWidgetProvider::class.java)
            return listOf(kit.text(widget, R.id.time), kit.text(widget, R.id.taskName))
        }
        // Before this test starts a timer, the widget shows "0:00" and the placeholder task name.
        assertEquals(listOf("0:00", "关联任务"), shown())
        // count-up without a backlog: elapsed time, free mode
        TimekeepingBean.initInstance(true, R.raw.second, -1, 1500).elapse(300)
        assertEquals(listOf("05:00", "自由模式"), shown())
        // countdown during rest: what is left of the rest length (5 minutes), not of the work length
        TimekeepingBean.initInstance(false, R.raw.second, -1, 1500).apply { changeWorkOrRest(false) }.elapse(60)
        assertEquals(listOf("04:00", "自由模式"), shown())
    }
}
