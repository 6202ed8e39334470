/*
 * Tests the home tab end to end through HomeKit. Each test seeds the database inside HomeKit.start
 * before the app launches, then taps real views and checks both the rows on screen and the DAO
 * contents. Dialogs are found with HomeKit.find, which first runs the main looper for 300 ms so
 * slide animations can settle. HomeKit.later runs after actions whose effects arrive through
 * posted or delayed work. Dates are compared as yyyyMMdd integers from HomeKit.day, relative to
 * the day the test runs. start resets the last shown group and the completed and description
 * flags, because these settings outlive a test.
 */
package com.norveza.lazycat.home

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.home.HomeKit.edit
import com.norveza.lazycat.home.HomeKit.list
import com.norveza.lazycat.home.HomeKit.rows
import com.norveza.lazycat.home.HomeKit.text
import com.norveza.lazycat.home.HomeKit.wheel
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.AddBacklogDialog
import com.norveza.lazycat.ui.dialog.AddBacklogGroupDialog
import com.norveza.lazycat.ui.dialog.BacklogDetailDialog
import com.norveza.lazycat.ui.dialog.BacklogDetailMenuDialog
import com.norveza.lazycat.ui.dialog.BacklogGroupDialog
import com.norveza.lazycat.ui.dialog.DateSettingsDialog
import com.norveza.lazycat.ui.dialog.DeleteBacklogConfirmDialog
import com.norveza.lazycat.ui.dialog.DeleteBacklogGroupDialog
import com.norveza.lazycat.ui.dialog.EditBacklogGroupDialog
import com.norveza.lazycat.ui.dialog.NeedNotifyPermissionDialog
import com.norveza.lazycat.ui.dialog.RemindSettingsDialog
import com.norveza.lazycat.ui.dialog.RepeatSettingsDialog
import com.norveza.lazycat.ui.dialog.SelectBacklogGroupDialog
import com.norveza.lazycat.ui.dialog.SelectCustomRepeatDateDialog
import com.norveza.lazycat.ui.dialog.TimePickerDialog
import com.norveza.lazycat.ui.fragment.TimekeepingFragment
import com.norveza.lazycat.util.FileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The jobs of the home tab, each from the app's start. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest {

    /**
     * Walks the whole add dialog. An empty title is refused with a toast; then the group, time,
     * reminder and custom repeat are picked through their nested dialogs, and everything is saved
     * in one go.
     */
    @Test
    fun plusAddsABacklogWithGroupTimeReminderAndRepeat() {
        val main = HomeKit.start { HomeKit.group("工作") }
        val add = HomeKit.add(main)
        val v = add.requireView()
        assertEquals("今天", v.text(R.id.date)) // the calendar page's selected day is preset
        TestKit.click(v, R.id.confirm)
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())

        v.edit(R.id.title, "写周报")
        v.edit(R.id.description, "给老板")
        TestKit.click(v, R.id.groupLayout)
        val groups = HomeKit.find<BacklogGroupDialog>(main)!!.requireView()
        HomeKit.row(groups.list(), 1).performClick() // 未分组, 工作
        TestKit.click(groups, R.id.confirm)
        assertEquals("工作", v.text(R.id.groupName))

        TestKit.click(v, R.id.selectDate)
        val date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        TestKit.click(date, R.id.timeLayout)
        HomeKit.find<TimePickerDialog>(main)!!.requireView().run {
            // The wheel indices equal the hour and minute values here, which the 09:30 assertions
            // below depend on.
            wheel(R.id.timePicker2).setSelectIndex(9)
            wheel(R.id.timePicker3).setSelectIndex(30)
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(date, R.id.remindLayout)
        HomeKit.find<RemindSettingsDialog>(main)!!.requireView().run {
            HomeKit.row(list(), 2).requireViewById<CheckBox>(R.id.checkbox).performClick() // 提前5分钟
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(date, R.id.repeatLayout)
        val repeat = HomeKit.find<RepeatSettingsDialog>(main)!!.requireView()
        TestKit.click(repeat, R.id.customRepeatValue)
        HomeKit.find<SelectCustomRepeatDateDialog>(main)!!.requireView().run {
            wheel(R.id.valueWheel).setSelectIndex(1) // 2
            wheel(R.id.unitWheel).setSelectIndex(1) // 周
            TestKit.click(this, R.id.confirm)
        }
        TestKit.click(repeat, R.id.customRepeat)
        TestKit.click(repeat, R.id.confirm)
        // The date dialog's three summary labels are read before it is confirmed, to show that
        // each sub-dialog wrote its choice back.
        assertEquals(listOf("09:30", "提前5分钟", "每2周重复"), listOf(R.id.time, R.id.remind, R.id.repeatName).map { date.text(it) })
        TestKit.click(date, R.id.confirm)
        assertEquals("今天 09:30", v.text(R.id.date))
        TestKit.click(v, R.id.confirm)

        assertEquals("新增成功", ShadowToast.getTextOfLatestToast())
        assertNull(HomeKit.find<AddBacklogDialog>(main))
        // single() also fails if the dialog stored more than one backlog, so a double save would
        // be caught.
        val saved = HomeKit.db.backlogDao().getAll().single()
        // startTime is in seconds since midnight: 09:30 gives 9 * 3600 + 30 * 60 = 34200. The
        // custom 2-week choice is stored as repeatUnit 3 with repeatValue 2.
        assertEquals(listOf<Any?>("写周报", "给老板", HomeKit.db.backlogGroupDao().getAll().single().id, HomeKit.day(0), 9 * 3600 + 30 * 60, RepeatMode.CUSTOM.value, 3, 2),
            with(saved) { listOf(title, description, groupId, startDate, startTime, repeatMode, repeatUnit, repeatValue) })
        // Reminders sit in their own table, looked up by the backlog id, with one row per chosen
        // offset.
        assertEquals(listOf(5), HomeKit.db.backlogNotifyDao().getByBacklogId(saved.id).map { it.beforeMinutes })
    }

    /**
     * Seeds backlogs for today, last Saturday and next Monday around the run date. It then checks
     * the selected-day label, the rows and the back-to-today button as cells are tapped, weeks are
     * swiped and the app bar is expanded.
     */
    @Test
    fun calendarPageMarksDaysListsATappedDayPagesWeeksAndUnfolds() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the offsets below treat Sunday
        // as a week's first day. On a Wednesday (4), lastSaturday is day(-4) and nextMonday is
        // day(9 - 4) = day(5).
        val dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Saturday is the week's last day, so on a Saturday the other day is taken from yesterday,
        // not tomorrow, which keeps it on the same page.
        val otherDay = HomeKit.day(if (dow == Calendar.SATURDAY) -1 else 1) // another day of this week
        val lastSaturday = HomeKit.day(-dow)
        val nextMonday = HomeKit.day(9 - dow)
        val main = HomeKit.start {
            HomeKit.backlog("今天", HomeKit.day(0))
            HomeKit.backlog("上周六", lastSaturday)
            HomeKit.backlog("下周一", nextMonday)
        }
        val cal = HomeKit.calendar(main)
        val back = main.requireViewById<View>(R.id.back2Today)
        // state() bundles the heading, the listed titles and the back button's visibility, so each
        // step compares all three at once.
        fun state() = listOf(cal.requireView().text(R.id.selectedDate), cal.rows().map { it.title }, back.visibility)
        assertEquals(listOf("今天", listOf("今天"), View.GONE), state())
        assertEquals(7, HomeKit.days(cal).size) // opens folded: one week

        HomeKit.cell(cal, otherDay).performClick()
        // The other day is one day off, so its label is 明天 or 昨天. Its list is empty because
        // nothing was seeded there, and the back-to-today button appears.
        assertEquals(listOf(if (otherDay > HomeKit.day(0)) "明天" else "昨天", emptyList<String>(), View.VISIBLE), state())
        val today = HomeKit.cell(cal, HomeKit.day(0))
        assertEquals(View.VISIBLE, today.requireViewById<View>(R.id.backlogColor).visibility) // today's ring
        assertEquals(View.VISIBLE, today.requireViewById<View>(R.id.todoPoint).visibility) // today's backlog
        TestKit.click(main, R.id.back2Today)
        assertEquals(listOf("今天", listOf("今天"), View.GONE), state())

        HomeKit.swipe(cal, forward = false) // last week: its Saturday's backlog is overdue
        assertEquals(View.VISIBLE, HomeKit.cell(cal, lastSaturday).requireViewById<View>(R.id.todoPoint).visibility)
        // The last cell of the previous week's page is its Saturday, the lastSaturday cell checked
        // just above.
        assertTrue(HomeKit.days(cal).last().hadTimeoutBacklog)
        // Two forward swipes: the first returns to this week, the second moves on to the week
        // holding nextMonday.
        HomeKit.swipe(cal, forward = true)
        HomeKit.swipe(cal, forward = true)
        assertEquals(View.VISIBLE, HomeKit.cell(cal, nextMonday).requireViewById<View>(R.id.todoPoint).visibility)
        HomeKit.cell(cal, nextMonday).performClick()
        assertEquals(listOf("下周一"), cal.rows().map { it.title })

        // With animate set to false the bar opens at once; later() then lets the posted work run
        // before the unfolded check.
        cal.requireView().requireViewById<AppBarLayout>(R.id.appBar).setExpanded(true, false) // the app bar pulled open
        HomeKit.later()
        // An unfolded page spans at least four weeks, hence at least 28 cells instead of the
        // folded 7.
        assertTrue(cal.foldOpen && HomeKit.days(cal).size >= 28)
    }

    /**
     * Seeds 25 undated backlogs, one completed undated backlog and one dated today. The list page
     * shows only undated ones, loads 20 at a time and has a counter label.
     */
    @Test
    fun listPagePagesUndatedBacklogsCountsAndMovesThemToADate() {
        val main = HomeKit.start {
            for (i in 1..25) HomeKit.backlog("清单$i")
            HomeKit.backlog("做完了") { status = BacklogStatus.COMPLETE }
            HomeKit.backlog("有日期", HomeKit.day(0))
        }
        val page = HomeKit.listPage(main)
        val v = page.requireView()
        // The 26 in the counter is the 25 undated running backlogs plus the completed one; the
        // backlog dated today is not counted.
        assertEquals("1/26", v.text(R.id.backlogCount))
        assertEquals(20, page.rows().size)
        // 清单25, the last of the loop's inserts, is at the top.
        assertEquals("清单25", page.rows()[0].title)
        HomeKit.row(v.list(), 19) // scrolled to the last row: the next page loads
        HomeKit.later()
        // Checking distinct ids guards against the next page repeating rows that were already
        // loaded: 20 + 6 = 26.
        assertEquals(26, page.rows().map { it.id }.distinct().size)

        HomeKit.row(v.list(), 0).requireViewById<View>(R.id.move2Today).performClick()
        HomeKit.later()
        assertEquals(HomeKit.day(0), HomeKit.db.backlogDao().getAll().first { it.title == "清单25" }.startDate)
        assertEquals("清单24", page.rows()[0].title)
        assertEquals("1/25", v.text(R.id.backlogCount))
        // The moved backlog now shows on the calendar page next to the seeded dated one. The
        // titles are sorted because the calendar's order is not what is being tested.
        assertEquals(listOf("有日期", "清单25"), HomeKit.calendar(main).rows().map { it.title }.sorted())

        HomeKit.row(v.list(), 0).requireViewById<View>(R.id.setDate).performClick()
        // The date dialog is confirmed untouched, and 清单24 ends up on today, as the next assertion
        // shows.
        TestKit.click(HomeKit.find<DateSettingsDialog>(main)!!.requireView(), R.id.confirm)
        HomeKit.later()
        assertEquals(HomeKit.day(0), HomeKit.db.backlogDao().getAll().first { it.title == "清单24" }.startDate)
        assertEquals("清单23", page.rows()[0].title)
    }

    /**
     * Ticking a repeating backlog completes it, plays the task_done sound and inserts a running
     * copy for the next day; ticking it again sets the original back to RUNNING. Start work on
     * another backlog then links it to the timer.
     */
    @Test
    fun tickingPlaysTheSoundAndSpawnsTheNextRepeatAndStartWorkLinksTheTimer() {
        val main = HomeKit.start {
            // With these repeat values the spawned copy is dated day(1), as asserted below.
            HomeKit.backlog("每天", HomeKit.day(0)) { repeatMode = RepeatMode.UNIT.value; repeatUnit = 6; repeatValue = 1 }
            HomeKit.backlog("读书", HomeKit.day(0))
        }
        val cal = HomeKit.calendar(main)
        // tick() looks up the row by title on every call rather than using a fixed index, because
        // the row order after an insert is not fixed by the test.
        fun tick(title: String) = HomeKit.row(cal.requireView().list(), cal.rows().indexOfFirst { it.title == title })
            .requireViewById<View>(R.id.checkLayout).performClick()
        tick("每天")
        // players collects every MediaPlayer the app creates, through the create listener set in
        // start, so this checks for exactly one sound: the task_done resource.
        assertEquals(listOf(HomeKit.taskDone), HomeKit.players.map { it.dataSource })
        val all = HomeKit.db.backlogDao().getAll().filter { it.title == "每天" }.sortedBy { it.startDate }
        assertEquals(listOf(HomeKit.day(0) to BacklogStatus.COMPLETE, HomeKit.day(1) to BacklogStatus.RUNNING), all.map { it.startDate to it.status })
        assertEquals(listOf(null, RepeatMode.UNIT.value), all.map { it.repeatMode }) // only the next one repeats on
        tick("每天")
        // Only the original is checked here; the copy spawned by the first tick is not looked at
        // again.
        assertEquals(BacklogStatus.RUNNING, HomeKit.db.backlogDao().getById(all[0].id)!!.status)

        HomeKit.row(cal.requireView().list(), cal.rows().indexOfFirst { it.title == "读书" })
            .requireViewById<View>(R.id.startWork).performClick()
        // Start work switches the main ViewPager to page 1 and passes the title to the timekeeping
        // fragment; later() lets that switch and the fragment's setup finish.
        HomeKit.later()
        assertEquals(1, main.requireViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("读书", HomeKit.find<TimekeepingFragment>(main)!!.requireView().text(R.id.task))
    }

    /**
     * Opens the detail dialog from the list page, edits every field and saves. The menu's abandon
     * and delete paths then run on a second backlog.
     */
    @Test
    fun detailEditsTitleDescriptionGroupDateAndStatusAndItsMenuAbandonsAndDeletes() {
        val main = HomeKit.start {
            HomeKit.group("工作")
            HomeKit.backlog("旧标题")
            HomeKit.backlog("另一个")
        }
        val page = HomeKit.listPage(main)
        fun open(title: String): View {
            HomeKit.row(page.requireView().list(), page.rows().indexOfFirst { it.title == title }).performClick()
            return HomeKit.find<BacklogDetailDialog>(main)!!.requireView()
        }
        val v = open("旧标题")
        // An undated backlog in the default group shows these two placeholder labels.
        assertEquals(listOf("未分组", "设置时间"), listOf(v.text(R.id.group), v.text(R.id.time)))
        v.edit(R.id.title, "新标题")
        v.edit(R.id.description, "细节")
        TestKit.click(v, R.id.group)
        // Row 1 of the picker is the seeded 工作, as the group label checked below confirms.
        HomeKit.row(HomeKit.find<SelectBacklogGroupDialog>(main)!!.requireView().list(), 1).performClick()
        TestKit.click(v, R.id.time)
        TestKit.click(HomeKit.find<DateSettingsDialog>(main)!!.requireView(), R.id.confirm)
        // This tap toggles the status; the saved record shows it as COMPLETE.
        TestKit.click(v, R.id.status)
        assertEquals(listOf("工作", "今天"), listOf(v.text(R.id.group), v.text(R.id.time)))
        TestKit.click(v, R.id.confirm)
        val saved = HomeKit.db.backlogDao().getAll().first { it.title == "新标题" }
        assertEquals(listOf<Any>("细节", HomeKit.db.backlogGroupDao().getAll().single().id, HomeKit.day(0), BacklogStatus.COMPLETE), with(saved) { listOf(description, groupId, startDate, status) })
        // 新标题 now has a date, so it drops off the undated list and only 另一个 is left.
        assertEquals(listOf("另一个"), page.rows().map { it.title })

        var d = open("另一个")
        TestKit.click(d, R.id.menu)
        TestKit.click(HomeKit.find<BacklogDetailMenuDialog>(main)!!.requireView(), R.id.abandon)
        // Abandon is picked from the menu, but it is the detail dialog's confirm that this test
        // relies on to store it.
        TestKit.click(d, R.id.confirm)
        assertEquals(BacklogStatus.ABANDON, HomeKit.db.backlogDao().getAll().first { it.title == "另一个" }.status)
        d = open("另一个")
        TestKit.click(d, R.id.menu)
        TestKit.click(HomeKit.find<BacklogDetailMenuDialog>(main)!!.requireView(), R.id.delete)
        TestKit.click(HomeKit.find<DeleteBacklogConfirmDialog>(main)!!.requireView(), R.id.confirm)
        // Deleting closes the detail dialog itself, and the row leaves both the database and the
        // list.
        assertNull(HomeKit.find<BacklogDetailDialog>(main))
        assertEquals(listOf("新标题"), HomeKit.db.backlogDao().getAll().map { it.title })
        assertEquals(emptyList<String>(), page.rows().map { it.title })
    }

    /**
     * Drives the group switcher on the list page: it adds 工作 and shows it, adds a backlog into it,
     * renames it to 学习, removes it and goes back to 全部.
     */
    @Test
    fun groupTitleChoosesAddsRenamesAndDeletesGroups() {
        val main = HomeKit.start { HomeKit.backlog("未分组的") }
        val page = HomeKit.listPage(main)
        var g = groups(main)
        TestKit.click(g, R.id.addGroup)
        HomeKit.find<AddBacklogGroupDialog>(main)!!.requireView().run {
            edit(R.id.name, "工作")
            TestKit.click(this, R.id.confirm)
        }
        HomeKit.row(g.list(), 2).performClick() // 全部, 未分组, 工作
        TestKit.click(g, R.id.confirm)
        HomeKit.later()
        // Choosing a group changes the heading on both home pages, not only on the list page.
        assertEquals(listOf("工作", "工作"), listOf(page, HomeKit.calendar(main)).map { it.requireView().text(R.id.backlogGroup) })
        // The only seeded backlog has no group, so the 工作 view starts empty.
        assertEquals(emptyList<String>(), page.rows().map { it.title })
        HomeKit.add(main).requireView().run { // a new backlog goes to the group shown
            edit(R.id.title, "工作的")
            TestKit.click(this, R.id.confirm)
        }
        assertEquals(listOf("工作的"), page.rows().map { it.title })

        g = groups(main)
        HomeKit.row(g.list(), 2).requireViewById<View>(R.id.more).performClick()
        HomeKit.find<EditBacklogGroupDialog>(main)!!.requireView().run {
            assertEquals("工作", text(R.id.name))
            edit(R.id.name, "学习")
            TestKit.click(this, R.id.confirm)
        }
        // The rename is written to the database, not only to the label.
        assertEquals(listOf("学习"), HomeKit.db.backlogGroupDao().getAll().map { it.name })
        HomeKit.row(g.list(), 2).requireViewById<View>(R.id.more).performClick()
        TestKit.click(HomeKit.find<EditBacklogGroupDialog>(main)!!.requireView(), R.id.removeGroup)
        HomeKit.find<DeleteBacklogGroupDialog>(main)!!.requireView().run {
            TestKit.click(this, R.id.retainBacklog) // the group's backlogs go with it
            TestKit.click(this, R.id.confirm)
        }
        assertEquals(emptyList<String>(), HomeKit.db.backlogGroupDao().getAll().map { it.name })
        // Only 未分组的 is left, so 工作的 went away together with its group.
        assertEquals(listOf("未分组的"), HomeKit.db.backlogDao().getAll().map { it.title })
        HomeKit.row(g.list(), 0).performClick() // 全部
        TestKit.click(g, R.id.confirm)
        HomeKit.later()
        // allGroup is the 全部 entry. Once it is shown again, the ungrouped backlog is listed again.
        assertEquals(BacklogGroup.allGroup.name, page.requireView().text(R.id.backlogGroup))
        assertEquals(listOf("未分组的"), page.rows().map { it.title })
    }

    /** The group switcher opened from the 清单 page, with "more" tapped on row [pos] when given. */
    private fun groups(main: MainActivity, more: Int? = null): View {
        // Always opened from the list page; listPage also selects that tab first.
        TestKit.click(HomeKit.listPage(main).requireView(), R.id.backlogGroupLayout)
        return HomeKit.find<BacklogGroupDialog>(main)!!.requireView()
            .also { g -> more?.let { HomeKit.row(g.list(), it).requireViewById<View>(R.id.more).performClick() } }
    }

    /**
     * The list page's heading comes first, then the calendar page's; listPage switches tabs along
     * the way.
     */
    private fun headings(main: MainActivity) = listOf(HomeKit.listPage(main), HomeKit.calendar(main)).map { it.requireView().text(R.id.backlogGroup) }

    /**
     * Seeds three groups and saves 工作 as the last shown one, then deletes groups and checks which
     * group the headings fall back to.
     */
    @Test
    fun deletingGroupsKeepsTheChoiceOnTheRowsLeftAndTheShownGroupFallsBackToTheDefault() {
        // saveLastBacklog runs before launch, so both pages open on 工作.
        val main = HomeKit.start { FileManager.saveLastBacklog(HomeKit.group("工作")); HomeKit.group("学习"); HomeKit.group("生活") }
        // delete() opens the edit dialog on row more, removes that group and confirms, then
        // returns the switcher's view so the caller can choose confirm or cancel.
        fun delete(more: Int) = groups(main, more).also {
            TestKit.click(HomeKit.find<EditBacklogGroupDialog>(main)!!.requireView(), R.id.removeGroup)
            TestKit.click(HomeKit.find<DeleteBacklogGroupDialog>(main)!!.requireView(), R.id.confirm)
        }
        TestKit.click(delete(2), R.id.confirm) // 全部, 未分组, 生活, 学习, 工作: 生活 goes, 工作 stays chosen
        HomeKit.later()
        assertEquals(listOf("工作", "工作"), headings(main))
        // With 生活 gone the rows are 全部, 未分组, 学习, 工作, so row 3 is 工作. The switcher is cancelled
        // rather than confirmed.
        TestKit.click(delete(3), R.id.cancel) // the shown 工作 itself
        HomeKit.later()
        // Even though the switcher was cancelled, deleting the shown group switches both pages to
        // the default group.
        assertEquals(listOf("未分组", "未分组"), headings(main))
        HomeKit.add(main).requireView().run {
            edit(R.id.title, "新的")
            TestKit.click(this, R.id.confirm)
        }
        // A backlog added afterwards gets the default group's id, so the fallback also reaches the
        // add dialog.
        assertEquals(listOf("新的" to BacklogGroup.defaultGroup.id), HomeKit.db.backlogDao().getAll().map { it.title to it.groupId })
    }

    @Test
    fun renamingTheShownGroupRenamesBothPagesHeadings() {
        val main = HomeKit.start { FileManager.saveLastBacklog(HomeKit.group("学习")) }
        // Row 2 is 学习, the only group after 全部 and 未分组.
        groups(main, more = 2)
        HomeKit.find<EditBacklogGroupDialog>(main)!!.requireView().run {
            edit(R.id.name, "英语")
            TestKit.click(this, R.id.confirm)
        }
        HomeKit.later()
        assertEquals(listOf("英语", "英语"), headings(main))
    }

    /**
     * Switches the menu's two options and checks both pages. Descriptions appear on row 0 of each
     * page, and completed backlogs then drop off each page.
     */
    @Test
    fun menuShowsDescriptionsAndHidesCompletedOnBothPages() {
        val main = HomeKit.start {
            HomeKit.backlog("今天", HomeKit.day(0)) { description = "今天的描述" }
            HomeKit.backlog("今天做完", HomeKit.day(0)) { description = "描述"; status = BacklogStatus.COMPLETE }
            HomeKit.backlog("清单") { description = "清单的描述" }
            HomeKit.backlog("清单做完") { description = "描述"; status = BacklogStatus.COMPLETE }
        }
        val pages = listOf(HomeKit.calendar(main), HomeKit.listPage(main))
        fun description() = pages.map { HomeKit.row(it.requireView().list(), 0).requireViewById<View>(R.id.description).visibility }
        // start sets showBacklogDescription to false, so descriptions start hidden.
        assertEquals(listOf(View.GONE, View.GONE), description())
        HomeKit.menu(main, R.id.showDescription)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), description())
        // Completed rows are still listed because start sets showCompleteBacklog to true. The
        // titles are sorted because each page's order is not what is being tested.
        assertEquals(listOf(listOf("今天", "今天做完"), listOf("清单", "清单做完")), pages.map { p -> p.rows().map { it.title }.sorted() })
        HomeKit.menu(main, R.id.hideComplete)
        HomeKit.later()
        assertEquals(listOf(listOf("今天"), listOf("清单")), pages.map { p -> p.rows().map { it.title } })
    }

    /**
     * With notifications turned off on the shadow NotificationManager, the reminder entry opens
     * the permission dialog instead of RemindSettingsDialog. Its open button launches this
     * package's notification settings. Turning notifications back on lets the reminder dialog
     * open.
     */
    @Test
    fun remindersAskForNotificationPermissionFirst() {
        val main = HomeKit.start()
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        TestKit.click(HomeKit.add(main).requireView(), R.id.selectDate)
        val date = HomeKit.find<DateSettingsDialog>(main)!!.requireView()
        TestKit.click(date, R.id.remindLayout)
        assertNull(HomeKit.find<RemindSettingsDialog>(main))
        TestKit.click(HomeKit.find<NeedNotifyPermissionDialog>(main)!!.requireView(), R.id.open)
        // nextStartedActivity takes the intent off Robolectric's queue of started activities.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(main.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        notifications.setNotificationsEnabled(true)
        // The same date dialog is tapped again; it does not have to be reopened after the
        // permission change.
        TestKit.click(date, R.id.remindLayout)
        assertTrue(HomeKit.find<RemindSettingsDialog>(main)!!.isAdded)
    }
}
