/*
 * Tests of the statistics tab in MainActivity. Most tests write backlogs, sessions and status
 * changes through StatKit before open(), which starts the app, taps the stat tab and keeps the
 * StatFragment root in v. Helpers then read the three figures, the bar chart's title and value
 * pairs, and the ranking rows. Tests switch ranges with the day, week and month radio buttons, or
 * pick a date through the title's dialogs. Native graphics and a fixed screen qualifier give the
 * chart and avatar real sizes and pixels.
 */
package com.norveza.lazycat.stat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.adapter.ThermodynamicAdapter
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.stat.StatKit.HOUR
import com.norveza.lazycat.stat.StatKit.day
import com.norveza.lazycat.stat.StatKit.month
import com.norveza.lazycat.stat.StatKit.text
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.dialog.SelectDateDialog
import com.norveza.lazycat.ui.dialog.SelectMonthDialog
import com.norveza.lazycat.ui.fragment.StatFragment
import com.norveza.lazycat.widget.BasicBarChart
import com.norveza.lazycat.widget.WheelView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The statistics tab, reached by tapping the third tab after the app's start. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StatFragmentTest {
    /**
     * Both are set by open(); any helper used before it throws.
     */
    private lateinit var main: MainActivity
    private lateinit var v: View


    private fun open() {
        main = TestKit.startApp()
        TestKit.click(main, R.id.stat)
        v = main.supportFragmentManager.fragments.first { it is StatFragment }.requireView()
    }

    private fun visible(id: Int) = v.findViewById<View>(id)!!.visibility == View.VISIBLE
    /**
     * Work time, work count and completed backlogs for the selected range, in that order.
     */
    private fun figures() = listOf(text(v, R.id.todayWorkTime), text(v, R.id.todayWorkCount), text(v, R.id.todayCompleteBacklog))
    private fun chart() = v.findViewById<BasicBarChart>(R.id.barChart)!!
    private fun bars() = chart().beans.map { it.title to it.value }

    /** Name, time and progress of each row of the ranking. */
    private fun ranking(): List<Triple<String, String, Int>> {
        val list = v.findViewById<RecyclerView>(R.id.backlogByWorkTimeList)!!
        // findViewHolderForAdapterPosition is null for an unbound row, so the !! fails unless
        // every ranking row is laid out.
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            Triple(text(row, R.id.name), text(row, R.id.time), row.findViewById<LinearProgressIndicator>(R.id.progress)!!.progress)
        }
    }

    /**
     * DOWN then UP at the same time and point, at the chart's vertical centre, form one tap;
     * idle() lets the selection settle.
     */
    private fun tapChart(x: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            chart().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, chart().height / 2f, 0))
        TestKit.idle()
    }

    /**
     * Formats in the default locale, as the expected date titles need.
     */
    private fun fmt(pattern: String, time: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

    @Test
    fun totals() {
        // Worked totals: 50 + 25 minutes three days ago plus 40 uncategorized today make 115
        // minutes, shown as 1h55m. The count is 2 because it counts sessions, not their parts, and
        // one backlog is completed.
        val a = StatKit.backlog("写报告")
        val b = StatKit.backlog("读书")
        StatKit.session(day(-3) + 9 * HOUR, a.id to 50, b.id to 25)
        // A backlog id of -1 marks work that is linked to no backlog.
        StatKit.session(day() + 8 * HOUR, -1L to 40)
        StatKit.status(b, BacklogStatus.COMPLETE, day(-1))
        open()
        assertEquals(listOf("1h55m", "2", "1"),
            listOf(text(v, R.id.totalWorkTime), text(v, R.id.totalWorkCount), text(v, R.id.totalCompleteBacklog)))
    }

    @Test
    fun dayAndWeekViews() {
        val a = StatKit.backlog("写报告")
        val b = StatKit.backlog("读书")
        val y = day(-1)
        StatKit.session(y + 9 * HOUR, a.id to 50)
        StatKit.session(y + 10 * HOUR, a.id to 30)
        StatKit.session(y + 14 * HOUR, b.id to 20)
        StatKit.session(day(-3) + 8 * HOUR, -1L to 40)
        StatKit.status(b, BacklogStatus.COMPLETE, y + 15 * HOUR)
        open()
        // today has no work: the empty image
        assertEquals("今日数据", text(v, R.id.dateTitle))
        // Today has no sessions, so all three figures are zero and the empty image replaces the
        // work-time layout.
        assertEquals(listOf("0h0m", "0", "0"), figures())
        assertEquals(true to false, visible(R.id.empty) to visible(R.id.workTimeStatLayout))

        // the title opens the day picker; yesterday
        TestKit.click(v, R.id.dateTitle)
        val dayDialog = TestKit.dialog<SelectDateDialog>(main)!!
        // tapDay pages back once when yesterday is not on the calendar page currently shown.
        StatKit.tapDay(dayDialog.requireView().findViewById<ViewPager2>(R.id.viewPager)!!, y)
        TestKit.click(dayDialog.requireView(), R.id.confirm)
        assertEquals(fmt("yyyy年MM月dd日", y), text(v, R.id.dateTitle))
        // Yesterday: 50 + 30 + 20 = 100 minutes in 3 sessions is 1h40m, and 读书 was completed that
        // day.
        assertEquals(listOf("1h40m", "3", "1"), figures())
        assertEquals(false to true, visible(R.id.empty) to visible(R.id.workTimeStatLayout))
        // Shares are of the range's total: 80 of 100 minutes is 80%, 20 is 20%.
        assertEquals(listOf(Triple("写报告", "1h20m", 80), Triple("读书", "20m", 20)), ranking())
        // Only the hours that hold work get a bar, titled by their start hour.
        assertEquals(listOf("9点" to 50, "10点" to 30, "14点" to 20), bars())
        // tapping the middle bar shows its value
        val left = chart().calYTitleWidth() + BasicBarChart.Y_TITLE_MARGIN_RIGHT
        tapChart(left + (chart().width - left) / 3 * 1.5f)
        assertEquals(1, chart().selectedIndex)
        assertEquals("30m", chart().popValue2Txt(30))

        // week: the 7 days up to today
        TestKit.click(v, R.id.week)
        assertEquals(fmt("MM.dd", day(-6)) + "-" + fmt("MM.dd", day()), text(v, R.id.dateTitle))
        // The week adds the 40-minute session from three days ago: 140 minutes (2h20m) in 4
        // sessions.
        assertEquals(listOf("2h20m", "4", "1"), figures())
        // Shares are truncated, not rounded: 80/140 is 57.1 and gives 57, 40/140 is 28.6 and gives
        // 28, 20/140 is 14.3 and gives 14.
        assertEquals(listOf(Triple("写报告", "1h20m", 57), Triple("未分类", "40m", 28), Triple("读书", "20m", 14)), ranking())
        assertEquals((-6..0).map { fmt("MM.dd", day(it)) }, bars().map { it.first })
        // One bar per day from day(-6): the 40 minutes three days ago is index 3, and yesterday's
        // 100 minutes is index 5.
        assertEquals(listOf(0, 0, 0, 40, 0, 100, 0), bars().map { it.second })
        // the title opens the 7-day picker: the 7 days up to three days ago
        TestKit.click(v, R.id.dateTitle)
        val weekDialog = TestKit.dialog<SelectDateDialog>(main)!!
        StatKit.tapDay(weekDialog.requireView().findViewById<ViewPager2>(R.id.viewPager)!!, day(-3))
        TestKit.click(weekDialog.requireView(), R.id.confirm)
        // The picked day ends the range, so the seven days run from day(-9) to day(-3).
        assertEquals(fmt("MM.dd", day(-9)) + "-" + fmt("MM.dd", day(-3)), text(v, R.id.dateTitle))
        // That range holds only the 40-minute uncategorized session; yesterday's completion falls
        // after it, so 0 are completed.
        assertEquals(listOf("0h40m", "1", "0"), figures())
    }

    @Test
    fun monthViewIsRefusedToNonVipEveryTime() {
        open()
        val group = v.findViewById<RadioGroup>(R.id.dateType)!!
        TestKit.click(v, R.id.week)
        // Two rounds show the refusal repeats. nextStartedActivity takes the intent off the queue,
        // so each round checks a new start, and the radio group returns to week each time.
        for (round in 1..2) {
            TestKit.click(v, R.id.month)
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
            assertEquals(R.id.week, group.checkedRadioButtonId)
        }
        // A signed-in user without VIP is sent to VipActivity instead, and the heat map stays
        // hidden.
        StatKit.login(vip = false)
        TestKit.click(v, R.id.month)
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals(R.id.week, group.checkedRadioButtonId)
        assertEquals(View.GONE, v.findViewById<View>(R.id.thermodynamicList)!!.visibility)
    }

    @Test
    fun monthViewForVip() {
        val a = StatKit.backlog("写报告")
        StatKit.session(month() + 9 * HOUR, a.id to 90)
        StatKit.session(month(-2) + 9 * HOUR, a.id to 30)
        // The 1st of last month minus 15 hours is 9:00 on the last day of the month two back.
        StatKit.session(month(-1) - 15 * HOUR, a.id to 20) // the last day of that month
        StatKit.session(month(-6) + 9 * HOUR, a.id to 10)
        open()
        StatKit.login(vip = true)
        TestKit.click(v, R.id.month)
        // With VIP the month view opens and no other activity is started.
        assertNull(shadowOf(main).nextStartedActivity)
        val now = Calendar.getInstance()
        // In the current year the title shows only the month number.
        assertEquals("${now.get(Calendar.MONTH) + 1}月", text(v, R.id.dateTitle))
        // This month holds only the 90-minute session: 1h30m in 1 session.
        assertEquals(listOf("1h30m", "1", "0"), figures())
        // six months of bars, the oldest five months back
        assertEquals(listOf(0, 0, 0, 50, 0, 90), bars().map { it.second })
        // the heat map: one cell a day; the 1st holds the work, today is marked, later days show "-"
        val heat = v.findViewById<RecyclerView>(R.id.thermodynamicList)!!
        assertEquals(true, visible(R.id.thermodynamicList))
        val items = (heat.adapter as ThermodynamicAdapter).data
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), items.size)
        val today = now.get(Calendar.DAY_OF_MONTH)
        // The first cell is day 1 and holds the 90 minutes worked on the 1st.
        assertEquals(listOf(1, 90), items[0]!!.let { listOf(it.day, it.workTimeMinutes) })
        // Today's cell has todayType 0 and every later day has todayType 1.
        assertEquals(0, items[today - 1]!!.todayType)
        assertEquals("1h30m", text(heat.findViewHolderForAdapterPosition(0)!!.itemView, R.id.workTime))
        items.drop(today).forEach { assertEquals(1, it!!.todayType) }

        // the title opens the month picker: two months back
        TestKit.click(v, R.id.dateTitle)
        val dialog = TestKit.dialog<SelectMonthDialog>(main)!!
        val target = Calendar.getInstance().apply { timeInMillis = month(-2) }
        // The year wheel starts five years back, so its index is the target year minus (this year
        // − 5); for a target in this year that is 5.
        dialog.requireView().findViewById<WheelView2>(R.id.year)!!.setSelectIndex(target.get(Calendar.YEAR) - (now.get(Calendar.YEAR) - 5))
        // The month wheel index is Calendar.MONTH, which counts from 0.
        dialog.requireView().findViewById<WheelView2>(R.id.month)!!.setSelectIndex(target.get(Calendar.MONTH))
        TestKit.click(dialog.requireView(), R.id.confirm)
        // The year appears in the title only when the picked month lies in another year, for
        // example two months back from January.
        val title = if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) "${target.get(Calendar.MONTH) + 1}月"
            else "${target.get(Calendar.YEAR)}年${target.get(Calendar.MONTH) + 1}月"
        assertEquals(title, text(v, R.id.dateTitle))
        // The month two back holds the 30- and 20-minute sessions: 50 minutes in 2 sessions.
        assertEquals(listOf("0h50m", "2", "0"), figures())
        // Bars now end at the picked month: month(-6) is index 1 with 10 minutes, and the picked
        // month is index 5 with 50.
        assertEquals(listOf(0, 10, 0, 0, 0, 50), bars().map { it.second })
        // The heat map now covers the picked month: its first day holds 30 minutes and its last
        // day 20.
        assertEquals(listOf(30, 20), (heat.adapter as ThermodynamicAdapter).data.let { listOf(it.first()!!, it.last()!!) }.map { it.workTimeMinutes })
    }

    @Test
    fun headerShowsUserAndSendsGuestToLogin() {
        open()
        // A guest sees a sign-in prompt, no age line, and a tap on the name opens LoginActivity.
        assertEquals("登录避免数据丢失", text(v, R.id.nickname))
        assertEquals(View.GONE, v.findViewById<View>(R.id.useAge)!!.visibility)
        TestKit.click(v, R.id.nickname)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // An 8x8 solid red PNG, served by the test backend so the avatar load has a known pixel to
        // check.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        TestBackend.server.putStatic("/stat/avatar.png", png, "image/png")
        // Joined at 01:00 ten days ago, the header reads "10 天".
        StatKit.login(vip = false, nickname = "橘猫", joined = day(-10) + HOUR, avatar = "http://cdn.app.example/stat/avatar.png")
        assertEquals("橘猫", text(v, R.id.nickname))
        assertEquals("已加入懒猫清单 10 天", text(v, R.id.useAge))
        val avatar = v.findViewById<ImageView>(R.id.avatar)!!
        // The avatar loads asynchronously, so this polls until the ImageView holds a bitmap whose
        // corner pixel is red.
        val bitmap = TestKit.waitFor { (avatar.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(0, 0) == Color.RED } }
        assertEquals(Color.RED, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        // logged in, the nickname opens nothing
        TestKit.click(v, R.id.nickname)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun completedCountsEachBacklogsLastChangeUpToTheRangesLastDay() {
        // Today's completion counts in both the day and the week view.
        StatKit.status(StatKit.backlog("今天完成"), BacklogStatus.COMPLETE, day() + HOUR)
        val reopened = StatKit.backlog("完成又打开")
        // Completed and then reopened the same day: the backlog's last change is RUNNING, so it
        // counts in neither view.
        StatKit.status(reopened, BacklogStatus.COMPLETE, day(-1) + 9 * HOUR)
        StatKit.status(reopened, BacklogStatus.RUNNING, day(-1) + 10 * HOUR)
        // Completed on the 1st of last month, before every range these views show.
        StatKit.status(StatKit.backlog("上月完成"), BacklogStatus.COMPLETE, month(-1) + 12 * HOUR)
        open()
        assertEquals("1", text(v, R.id.todayCompleteBacklog))
        TestKit.click(v, R.id.week)
        assertEquals("1", text(v, R.id.todayCompleteBacklog))
        // Written after open(); 23:00 on this month's last day still lies inside the month range,
        // so switching to month counts it with today's completion, giving 2.
        StatKit.status(StatKit.backlog("月末完成"), BacklogStatus.COMPLETE, month(1) - HOUR)
        StatKit.login(vip = true)
        TestKit.click(v, R.id.month)
        assertEquals("2", text(v, R.id.todayCompleteBacklog))
    }

    @Test
    fun rankingShowsTheFiveLongestAsSharesOfAll() {
        // Five backlogs worked 10 to 50 minutes at hours 1 to 5 of today, plus 60 uncategorized
        // minutes.
        for (i in 1..5) StatKit.session(day() + i * HOUR, StatKit.backlog("事$i").id to 10 * i)
        StatKit.session(day(), -1L to 60)
        open()
        // Only the five longest are listed, but shares are of all 210 minutes: 60 is 28, 50 is 23,
        // 40 is 19, 30 is 14 and 20 is 9, all truncated. 事1 with 10 minutes drops out.
        assertEquals(listOf(Triple("未分类", "1h", 28), Triple("事5", "50m", 23), Triple("事4", "40m", 19),
            Triple("事3", "30m", 14), Triple("事2", "20m", 9)), ranking())
    }
}
