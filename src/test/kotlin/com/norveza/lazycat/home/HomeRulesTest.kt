/*
 * Drives the home tab through a Robolectric-run MainActivity that HomeKit.start opens after its
 * block seeds backlogs and groups. Each test taps views with TestKit.click and looks up the dialog
 * each tap opened with HomeKit.find. It then checks both what the screen shows, through rows and
 * text, and what the database holds, through HomeKit.db. HomeKit.later is called between a tap and
 * an assertion wherever the shown result comes from work run after the tap. The fixed 360x640 dp
 * xhdpi screen keeps the steps that depend on layout repeatable, such as drags, swipes and touch
 * coordinates.
 */
package com.norveza.lazycat.home

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import com.google.android.material.appbar.AppBarLayout
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.home.HomeKit.edit
import com.norveza.lazycat.home.HomeKit.list
import com.norveza.lazycat.home.HomeKit.rows
import com.norveza.lazycat.home.HomeKit.text
import com.norveza.lazycat.home.HomeKit.wheel
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.dialog.AddBacklogDialog
import com.norveza.lazycat.ui.dialog.AddBacklogGroupDialog
import com.norveza.lazycat.ui.dialog.BacklogDetailDialog
import com.norveza.lazycat.ui.dialog.BacklogGroupDialog
import com.norveza.lazycat.ui.dialog.CustomRemindTimeDialog
import com.norveza.lazycat.ui.dialog.DateSettingsDialog
import com.norveza.lazycat.ui.dialog.NeedVipDialog
import com.norveza.lazycat.ui.dialog.RemindSettingsDialog
import com.norveza.lazycat.ui.dialog.RepeatSettingsDialog
import com.norveza.lazycat.ui.dialog.TimePickerRangeDialog
import com.norveza.lazycat.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** The rules the home tab's jobs rest on, and the faults found in them. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeRulesTest {

    /**
     * Checks that the calendar's day list shows an add and an edit without being reopened. The
     * list fragment is fetched once, before either change, and the same instance is read after
     * both.
     */
    @Test
    fun calendarDayListShowsAddedAndEditedBacklogsAtOnce() {
        // The seeded backlog is dated day(0), so it falls on the day the calendar opens at.
        val main = HomeKit.start { HomeKit.backlog("早有的", HomeKit.day(0)) }
        val cal = HomeKit.calendar(main)
        HomeKit.add(main).requireView().run {
            edit(R.id.title, "新加的")
            TestKit.click(this, R.id.confirm)
        }
        // The added row is asserted only after pending work runs; the edit further down is
        // asserted without this step.
        HomeKit.later()
        // Titles are sorted, so the check does not depend on the list's row order.
        assertEquals(listOf("新加的", "早有的"), cal.rows().map { it.title }.sorted())
        // The row is found by its title rather than by its position, because the add may have put
        // the new row above or below it.
        HomeKit.row(cal.requireView().list(), cal.rows().indexOfFirst { it.title == "早有的" }).performClick()
        val detail = HomeKit.find<BacklogDetailDialog>(main)!!.requireView()
        detail.edit(R.id.title, "改过的")
        TestKit.click(detail, R.id.confirm)
        assertEquals(listOf("改过的", "新加的"), cal.rows().map { it.title }.sorted())
    }

    /**
     * Opens the detail dialog on each of two backlogs, changes the title and closes it without
     * confirm. The first close is a back-key event and the second is a down/up touch pair outside
     * the window. Both edits must then be saved.
     */
    @Test
    fun detailSavesItsEditsWhenClosedByTheBackKeyOrAnOutsideTap() {
        val main = HomeKit.start {
            HomeKit.backlog("一")
            HomeKit.backlog("二")
        }
        val page = HomeKit.listPage(main)
        // Taps the row with the matching title, types the new title into the BacklogDetailDialog
        // that opens, and returns that dialog so the caller can close it.
        fun edit(title: String, to: String): BacklogDetailDialog {
            HomeKit.row(page.requireView().list(), page.rows().indexOfFirst { it.title == title }).performClick()
            return HomeKit.find<BacklogDetailDialog>(main)!!.also { it.requireView().edit(R.id.title, to) }
        }
        // Only the ACTION_UP of the back key is sent.
        edit("一", "一改").dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertNull(HomeKit.find<BacklogDetailDialog>(main))
        val outside = edit("二", "二改").dialog!!
        // Negative coordinates lie outside the dialog window's bounds, so the down/up pair counts
        // as a tap outside.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) outside.onTouchEvent(MotionEvent.obtain(0, 0, action, -50f, -50f, 0))
        assertNull(HomeKit.find<BacklogDetailDialog>(main))
        // Both the stored rows and the list page are checked, so a save that reaches only one of
        // them fails.
        assertEquals(listOf("一改", "二改"), HomeKit.db.backlogDao().getAll().map { it.title }.sorted())
        assertEquals(listOf("一改", "二改"), page.rows().map { it.title }.sorted())
    }

    /**
     * Picks a weekly repeat in the repeat dialog and confirms the date dialog. It then reopens the
     * date dialog from the same add dialog and checks that the repeat is still shown and is the
     * one saved.
     */
    @Test
    fun addKeepsTheChosenRepeatWhenTheDatePickerIsReopened() {
        val main = HomeKit.start()
        val add = HomeKit.add(main).requireView()
        TestKit.click(add, R.id.selectDate)
        // This is a var because reopening the picker creates a new DateSettingsDialog, whose view
        // has to be looked up again.
        var date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        TestKit.click(date, R.id.repeatLayout)
        HomeKit.find<RepeatSettingsDialog>(main)!!.requireView().run {
            TestKit.click(this, R.id.everyWeek)
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(date, R.id.confirm)
        TestKit.click(add, R.id.selectDate)
        date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        // Only the part before the full-width parenthesis is compared, so any detail appended to
        // the repeat name does not affect the check.
        assertEquals("每周", date.text(R.id.repeatName).substringBefore("（"))
        TestKit.click(date, R.id.confirm)
        add.edit(R.id.title, "周会")
        TestKit.click(add, R.id.confirm)
        // Weekly is stored as repeat mode UNIT with unit 3, which is the value of
        // Calendar.WEEK_OF_YEAR.
        assertEquals(listOf(RepeatMode.UNIT.value, 3), HomeKit.db.backlogDao().getAll().single().let { listOf(it.repeatMode, it.repeatUnit) })
    }

    /**
     * Seeds four backlogs created now and five groups created today. A non-VIP user can then add
     * exactly one more backlog, reaching five, and no further group.
     */
    @Test
    fun nonVipUsersAddFiveBacklogsAndFiveGroupsADayAndGetNoRangeOrCustomReminder() {
        val main = HomeKit.start {
            // createTime is set to the current time so these four count toward today's total.
            repeat(4) { HomeKit.backlog("今天建的$it") { createTime = System.currentTimeMillis() } }
            repeat(5) { HomeKit.db.backlogGroupDao().upsert(BacklogGroup("组$it", TimeUtil.getTodayConcatInt())) }
        }
        val add = HomeKit.add(main).requireView()
        TestKit.click(add, R.id.selectDate)
        val date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        // For a non-VIP user, tapping multi-day leaves single-day checked and starts LoginActivity
        // instead.
        TestKit.click(date, R.id.multiDay)
        assertEquals(R.id.singleDay, date.requireViewById<RadioGroup>(R.id.durationType).checkedRadioButtonId)
        // nextStartedActivity removes the intent from Robolectric's queue, so the same check after
        // the custom-reminder tap sees only the start caused by that tap.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        TestKit.click(date, R.id.remindLayout)
        TestKit.click(HomeKit.find<RemindSettingsDialog>(main)!!.requireView(), R.id.customRemind)
        assertNull(HomeKit.find<CustomRemindTimeDialog>(main))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The remind dialog is still open after the refused custom reminder, so it is dismissed
        // here before the date dialog is confirmed.
        HomeKit.find<RemindSettingsDialog>(main)!!.dismissAllowingStateLoss()
        TestKit.click(date, R.id.confirm)
        add.edit(R.id.title, "第五个")
        TestKit.click(add, R.id.confirm)
        // Four seeded backlogs plus this one make five, which is still allowed.
        assertEquals(5, HomeKit.db.backlogDao().getAll().size)

        HomeKit.tapPlus(main) // the sixth of the day
        // No add dialog appears; a NeedVipDialog with the daily-limit title is shown in its place.
        assertNull(HomeKit.find<AddBacklogDialog>(main))
        assertEquals("今日创建次数已达上限", HomeKit.find<NeedVipDialog>(main)!!.requireView().text(R.id.title))
        HomeKit.find<NeedVipDialog>(main)!!.dismissAllowingStateLoss()

        // The group limit is reached from the calendar's group picker. With five groups already
        // created today, the add-group tap gets a NeedVipDialog with a different title.
        TestKit.click(HomeKit.calendar(main).requireView(), R.id.backlogGroup)
        TestKit.click(HomeKit.find<BacklogGroupDialog>(main)!!.requireView(), R.id.addGroup)
        assertNull(HomeKit.find<AddBacklogGroupDialog>(main))
        assertEquals("免费次数已达上限", HomeKit.find<NeedVipDialog>(main)!!.requireView().text(R.id.title))
    }

    /**
     * On the same path as the non-VIP test, a VIP gets a two-day range, a start and end time, and
     * a custom reminder two hours ahead, and all of them are saved.
     */
    @Test
    fun vipUsersAddAMultiDayRangeWithTimesAndACustomReminder() {
        val main = HomeKit.start()
        // VIP is set after the app starts, and every dialog opened after this point is expected to
        // honour it.
        HomeKit.makeVip()
        val add = HomeKit.add(main).requireView()
        TestKit.click(add, R.id.selectDate)
        val date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        TestKit.click(date, R.id.multiDay) // today to tomorrow
        TestKit.click(date, R.id.timeLayout)
        HomeKit.find<TimePickerRangeDialog>(main)!!.requireView().run {
            // Index 9 on the start-hour wheel and index 18 on the end-hour wheel are saved as 9 *
            // 3600 = 32400 and 18 * 3600 = 64800 seconds, as the assertion below checks.
            wheel(R.id.timePicker).setSelectIndex(9)
            wheel(R.id.timePicker3).setSelectIndex(18)
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(date, R.id.remindLayout)
        val remind = HomeKit.find<RemindSettingsDialog>(main)!!.requireView()
        TestKit.click(remind, R.id.customRemind)
        HomeKit.find<CustomRemindTimeDialog>(main)!!.requireView().run {
            // Hour index 2, with the other wheels left where they are, gives 0 days 2 hours 0
            // minutes, which is stored as 120 minutes before.
            wheel(R.id.hourWheel).setSelectIndex(2)
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(remind, R.id.confirm)
        assertEquals("提前0天2小时0分钟", date.text(R.id.remind))
        TestKit.click(date, R.id.confirm)
        add.edit(R.id.title, "出差")
        TestKit.click(add, R.id.confirm)
        val saved = HomeKit.db.backlogDao().getAll().single()
        assertEquals(listOf(HomeKit.day(0), HomeKit.day(1), 9 * 3600, 18 * 3600), with(saved) { listOf(startDate, endDate, startTime, endTime) })
        assertEquals(listOf(120), HomeKit.db.backlogNotifyDao().getByBacklogId(saved.id).map { it.beforeMinutes })
    }

    /**
     * A drag reorders the list, and the app is started a second time to check the order was
     * stored. The test then switches to an empty group and holds a press on its empty view.
     */
    @Test
    fun draggedOrderSurvivesAReloadAndAnEmptyListIgnoresALongPress() {
        HomeKit.start {
            for (t in listOf("A", "B", "C")) HomeKit.backlog(t)
            HomeKit.group("空的")
        }.let { main ->
            val page = HomeKit.listPage(main)
            // Newest first: C was added last, so it is at the top.
            assertEquals(listOf("C", "B", "A"), page.rows().map { it.title })
            // Dragging position 0 to position 2 moves C below A, giving B, A, C.
            HomeKit.drag(page.requireView().list(), 0, 2)
            assertEquals(listOf("B", "A", "C"), page.rows().map { it.title })
        }
        val main = TestKit.startApp() // the app opened again
        val page = HomeKit.listPage(main)
        assertEquals(listOf("B", "A", "C"), page.rows().map { it.title })

        TestKit.click(page.requireView(), R.id.backlogGroupLayout)
        val groups = HomeKit.find<BacklogGroupDialog>(main)!!.requireView()
        // Position 2 in the group list selects the group seeded as empty, as the title check below
        // confirms.
        HomeKit.row(groups.list(), 2).performClick()
        TestKit.click(groups, R.id.confirm)
        HomeKit.later()
        assertEquals("空的", page.requireView().text(R.id.backlogGroup))
        val empty = page.requireView().list().getChildAt(0)
        empty.requireViewById<View>(R.id.image) // the empty view
        // The down event carries the current uptime, so the long-press timeout counts from now. No
        // ACTION_UP follows, so the press stays held.
        val t = android.os.SystemClock.uptimeMillis()
        page.requireView().list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, empty.width / 2f, empty.top + 50f, 0))
        HomeKit.later() // held past the long-press timeout
        // The long press on the empty view leaves the page with no rows.
        assertEquals(emptyList<String>(), page.rows().map { it.title })
    }

    /**
     * Pages the calendar back one month at a time to October 2025, then checks the holiday name
     * and the make-up-workday tags drawn there.
     */
    @Test
    fun monthModePagesBackToTheHolidayData() {
        val main = HomeKit.start { HomeKit.backlog("国庆", 20251001) }
        val cal = HomeKit.calendar(main)
        // The app bar is expanded without animation so the calendar is in month mode before the
        // swipes.
        cal.requireView().requireViewById<AppBarLayout>(R.id.appBar).setExpanded(true, false)
        HomeKit.later()
        val now = Calendar.getInstance()
        // The swipe count is (YEAR - 2025) * 12 + MONTH - 9, the months back to October. For
        // example, YEAR 2026 with MONTH 2 gives 12 + 2 - 9 = 5 backward swipes.
        repeat((now[Calendar.YEAR] - 2025) * 12 + now[Calendar.MONTH] - Calendar.OCTOBER) { HomeKit.swipe(cal, forward = false) }
        assertEquals("2025年10月01日", cal.requireView().text(R.id.selectedDate))
        val tag = { date: Int -> HomeKit.cell(cal, date).requireViewById<View>(R.id.holidayTag) }
        // Cells are looked up by yyyyMMdd int; 20250928 belongs to the previous month but is drawn
        // in October's grid.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(tag(20250928), tag(20251002)).map { it.visibility })
        assertEquals(listOf("班", "休"), listOf(tag(20250928), tag(20251002)).map { (it as android.widget.TextView).text.toString() })
        assertEquals("国庆节、中秋节", HomeKit.cell(cal, 20251003).let { (it.requireViewById<View>(R.id.holiday) as android.widget.TextView).text.toString() })
        // The day list follows the selected date, so only the backlog seeded on that day is
        // listed.
        assertEquals(listOf("国庆"), cal.rows().map { it.title })
    }
}
