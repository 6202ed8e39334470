/*
 * Tests the timer tab's backlog picker, settings dialog and tick-sound dialog through TimerKit.
 * Each test builds a kit whose setup block seeds backlogs or logs in before the app opens on the
 * timer tab. The test then taps into a dialog and checks the tab, Persistence, the TimekeepingBean
 * singleton and the stored work records. Where the timer must run, kit.timer() builds the service
 * the start button launched. pass, until, tickShows and recorded then move the clock and wait on
 * the service and its history writer. The @After close() destroys services and activities and
 * forgets the timer.
 */
package com.norveza.lazycat.timer

import android.os.Vibrator
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.adapter.SelectBacklogAdapter
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogStatusHistory
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.dialog.DoneTomatoDialog
import com.norveza.lazycat.ui.dialog.SelectBacklogDialog2
import com.norveza.lazycat.ui.dialog.SelectTimekeepingSoundDialog
import com.norveza.lazycat.ui.dialog.TimekeepingSettingsDialog
import com.norveza.lazycat.ui.fragment.SelectBacklogFragment
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.GraduationSeekBar
import com.norveza.lazycat.widget.WheelView2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

/** The timer tab: the backlog picker, the settings and the tick sound. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.norveza.lazycat.service"])
class TimerDialogsTest {
    private lateinit var kit: TimerKit

    @After
    fun close() = kit.close()

    /**
     * Inserts and stores the generated id in the entity, so a later upsert updates that same row.
     * Date 0 is the default, used here for inventory backlogs.
     */
    private fun TimerKit.backlog(title: String, date: Int = 0) =
        Backlog(title = title, startDate = date).also { it.id = db.backlogDao().insert(it) }

    private fun SelectBacklogFragment.running() = (requireView().findViewById<RecyclerView>(R.id.list)!!.adapter as SelectBacklogAdapter)
    private fun SelectBacklogFragment.today() = (requireView().findViewById<RecyclerView>(R.id.todayBacklog)!!.adapter as SelectBacklogAdapter)
    private fun SelectBacklogAdapter.titles() = data.map { it.title }

    @Test
    fun pickerListsTodayAnotherDayAndTheInventoryAndLinksThePickedBacklog() {
        val cal = Calendar.getInstance()
        // Tomorrow on the 1st, yesterday otherwise, so the other day always falls in the current
        // month. The date dialog is searched by isCurrentMonth below.
        val otherDay = if (cal[Calendar.DAY_OF_MONTH] == 1) 1 else -1
        kit = TimerKit {
            backlog("写周报", TimeUtil.getTodayConcatInt())
            backlog("交房租", TimeUtil.parseDate2ConcatInt(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, otherDay) }.time))
            (1..21).forEach { backlog("清单$it") }
            // Completed, with a status change two days back: it must show only in the calendar
            // page's completed list, not in the running one.
            val paid = backlog("交水费", TimeUtil.getTodayConcatInt()).apply { status = BacklogStatus.COMPLETE }
            db.backlogDao().upsert(paid)
            db.backlogStatusHistoryDao().upsert(BacklogStatusHistory(backlogId = paid.id, fromStatus = BacklogStatus.RUNNING,
                toStatus = BacklogStatus.COMPLETE, createTime = System.currentTimeMillis() - 2 * 24 * 3600_000L))
        }
        // Start first, so the timer service exists before a backlog is linked.
        kit.click(R.id.start)
        val service = kit.timer()
        kit.click(R.id.task)
        val picker = kit.dialog<SelectBacklogDialog2>()
        // The calendar page comes first and the inventory page second, in the child fragment
        // manager's order.
        val (calendarPage, inventoryPage) = picker.childFragmentManager.fragments.filterIsInstance<SelectBacklogFragment>()
        assertEquals(listOf("写周报"), calendarPage.today().titles())
        // Both dated backlogs are running; their order is not asserted, hence the sort.
        assertEquals(listOf("写周报", "交房租").sorted(), calendarPage.running().titles().sorted())
        // Any other SelectBacklogAdapter under the page counts as the completed list.
        val completed = kit.find<RecyclerView>(calendarPage.requireView()).map { it.adapter }
            .filterIsInstance<SelectBacklogAdapter>().filter { it !== calendarPage.running() && it !== calendarPage.today() }
        assertEquals(listOf(listOf("交水费")), completed.map { it.titles() })

        // another day through the date dialog
        kit.click(R.id.title, calendarPage.requireView())
        val dateDialog = calendarPage.childFragmentManager.findFragmentByTag("selectDate") as DialogFragment
        // The dialog may hold several month grids. The one whose data includes today in the
        // current month is used.
        val days = kit.find<RecyclerView>(dateDialog.requireView()).first { rv ->
            (rv.adapter as? CalendarAdapter)?.data?.any { it.diffCurrentDay == 0 && it.isCurrentMonth } == true }
        val pos = (days.adapter as CalendarAdapter).data.indexOfFirst { it.isCurrentMonth && it.number == cal[Calendar.DAY_OF_MONTH] + otherDay }
        days.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        kit.click(R.id.confirm, dateDialog.requireView())
        assertEquals(listOf("交房租"), calendarPage.today().titles())

        // search
        calendarPage.requireView().findViewById<EditText>(R.id.searchContent)!!.apply {
            // The search runs on the IME search action, not on each text change.
            setText("周报"); onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        TestKit.idle()
        assertEquals(listOf("写周报"), calendarPage.running().titles())

        // the inventory page: 20 a page, the rest loaded at the end of the list
        picker.requireView().findViewById<XTabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        TestKit.idle()
        assertEquals(1, picker.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        val list = inventoryPage.requireView().findViewById<RecyclerView>(R.id.list)!!
        // 21 inventory backlogs with a page size of 20. Scrolling to 20, then to 21 with idles
        // between, reaches the end and loads the last one.
        assertEquals(20, inventoryPage.running().data.size)
        list.scrollToPosition(20); TestKit.idle()
        list.scrollToPosition(21); TestKit.idle()
        assertEquals(21, inventoryPage.running().data.size)

        val pick = inventoryPage.running().data.first { it.title == "清单21" }
        list.scrollToPosition(0); TestKit.idle()
        // headerLayoutCount skips header rows. The first data row is expected to be the one titled
        // 清单21, as the assertions below require.
        val row = list.findViewHolderForAdapterPosition(inventoryPage.running().headerLayoutCount)!!
        kit.click(R.id.title, row.itemView)
        // Picking closes the picker, puts the title on the task button and sets the running
        // timer's backlogId.
        assertFalse(picker.isAdded)
        assertEquals("清单21", kit.text(R.id.task))
        assertEquals(pick.id, TimekeepingBean.getInstance()!!.backlogId)
        kit.pass(1)
        // After a tick, the foreground notification's title carries the picked title.
        kit.until { kit.notification(service).extras.getString("android.title") == "正在进行中:清单21" }
        kit.pass(1500)
        // Once 1500 seconds pass, one record is stored, linked to the picked backlog.
        assertEquals(listOf(pick.id), kit.recorded(1).map { it.backlogId })
    }

    /** Picks [value] on the number wheel the settings dialog opened for [id]. */
    private fun TimerKit.wheel(settings: DialogFragment, id: Int, value: String) {
        click(id, settings.requireView())
        val wheel = settings.childFragmentManager.findFragmentByTag("selectedWheelDialog") as DialogFragment
        // The work-length wheel starts at 5 and the others at 1. For example "30" gives index 25,
        // rest "1" gives 0 and count "2" gives 1.
        wheel.requireView().findViewById<WheelView2>(R.id.wheel)!!.setSelectIndex(value.toInt() - if (id == R.id.workDuration) 5 else 1)
        click(R.id.confirm, wheel.requireView())
    }

    /**
     * performClick toggles a CompoundButton, so each call flips the current state.
     */
    private fun DialogFragment.switch(id: Int) = requireView().findViewById<CompoundButton>(id)!!.performClick()

    @Test
    fun settingsAreSavedAsTheyChangeAndTheTimerFollowsThem() {
        // VIP, because continuous working, rest on done and rest length are refused to others (see
        // the next test).
        kit = TimerKit { login(vip = true) }
        kit.click(R.id.menu)
        val settings = kit.dialog<TimekeepingSettingsDialog>()
        kit.wheel(settings, R.id.workDuration, "30")
        // Saved on the wheel's confirm, before the dialog closes. The tab already shows the new
        // length.
        assertEquals(30, Persistence.workUnitTime)
        assertEquals("30:00", kit.text(R.id.time))
        kit.wheel(settings, R.id.restDuration, "1")
        kit.wheel(settings, R.id.workCount, "2")
        assertEquals(listOf("30分钟", "1分钟", "2次"), listOf(R.id.workDuration, R.id.restDuration, R.id.workCount).map { kit.text(it, settings.requireView()) })
        assertEquals(1 to 2, Persistence.restUnitTime to Persistence.workCountPerOnce)
        for (id in listOf(R.id.screenOnDuringTimekeeping, R.id.changeTimekeepingVibrate, R.id.continuousTimekeeping,
                R.id.timekeepingEnd2Rest, R.id.restVibrationEnabled, R.id.restVoiceEnabled)) settings.switch(id)
        assertEquals(listOf(true, true, true, true, false, false), listOf(Persistence.screenOnDuringWorking,
            Persistence.changeTimekeepingDurationVibrate, Persistence.continuousWorking, Persistence.restOnWorkDone,
            Persistence.vibrateOnStartRest, Persistence.soundOnStartRest))
        kit.click(R.id.confirm, settings.requireView())
        assertFalse(settings.isAdded)

        val vibrator = shadowOf(kit.app.getSystemService(Vibrator::class.java))
        val seekBar = kit.view.findViewById<GraduationSeekBar>(R.id.seekBar)!!
        // Dragging 10 dp adds one minute, 30:00 to 31:00. With change vibration on, the ruler's
        // tick vibrates.
        kit.drag(seekBar, -10 * seekBar.resources.displayMetrics.density)      // one minute on: the ruler ticks
        assertEquals("31:00", kit.text(R.id.time))
        assertNotNull(vibrator.vibrationAttributesFromLastVibration)
        kit.click(R.id.start)
        kit.timer()
        // The screen-on setting sets FLAG_KEEP_SCREEN_ON on the activity once the timer runs.
        assertTrue(kit.main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        kit.pass(31 * 60)
        // The whole 31 minutes is stored as one record of 1,860,000 ms.
        assertEquals(listOf(31 * 60_000L), kit.recorded(1).map { it.duration })
        kit.tickShows("01:00")                  // straight into the rest, silently
        // With rest on done, no done dialog appears. With rest vibration and voice off, nothing
        // vibrates and no player opens the rest sound.
        assertNull(TestKit.dialog<DoneTomatoDialog>(kit.main))
        assertFalse(vibrator.isVibrating)
        assertTrue(kit.players.none { it.dataSource == DataSource.toDataSource("android.resource://${kit.app.packageName}/${R.raw.rest}") })
        // The rest lasts the 1 minute set above.
        kit.pass(60)
        kit.until { kit.shown(R.id.resumeOrPause) }
        kit.pass(60)                            // continuous: the next tomato runs by itself
        kit.tickShows("30:00")
    }

    @Test
    fun paidSettingsSendANonVipUserToTheVipPageAndStayOff() {
        kit = TimerKit { login(vip = false) }
        kit.click(R.id.menu)
        val settings = kit.dialog<TimekeepingSettingsDialog>()
        for (id in listOf(R.id.continuousTimekeeping, R.id.timekeepingEnd2Rest, R.id.restDuration)) {
            if (id == R.id.restDuration) kit.click(id, settings.requireView()) else settings.switch(id)
            // nextStartedActivity consumes each launch, so every setting must start the VIP page
            // on its own.
            assertEquals(VipActivity::class.java.name, shadowOf(kit.main).nextStartedActivity?.component?.className)
        }
        assertFalse(settings.requireView().findViewById<CompoundButton>(R.id.continuousTimekeeping)!!.isChecked)
        assertFalse(Persistence.continuousWorking || Persistence.restOnWorkDone)
        // The rest-length wheel never opens for a non-VIP user.
        assertNull(settings.childFragmentManager.findFragmentByTag("selectedWheelDialog"))
    }

    @Test
    fun tickSoundIsChosenFreeOrAsVipAndTheRunningTimerSwitchesToIt() {
        kit = TimerKit { login(vip = false) }
        kit.click(R.id.start)
        kit.timer()
        kit.click(R.id.soundEnable)
        val sounds = kit.dialog<SelectTimekeepingSoundDialog>()
        val grid = sounds.requireView().findViewById<RecyclerView>(R.id.grid)!!
        fun tap(pos: Int) { grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick(); TestKit.idle() }
        // Reads which resource the sound icon was inflated from through the drawable's shadow.
        fun icon() = shadowOf(kit.view.findViewById<ImageView>(R.id.soundEnable)!!.drawable).createdFromResId
        assertEquals(R.drawable.sound_open, icon())
        tap(0)                                  // no sound
        // Choosing no sound stores 0 both in Persistence and in the running timer, and the icon
        // turns to closed.
        assertEquals(0 to 0, Persistence.timekeepingSoundResourceId to TimekeepingBean.getInstance()!!.clockTickSoundResourceId)
        assertEquals(R.drawable.sound_close, icon())
        tap(4)                                  // rain is for VIP members
        assertEquals(VipActivity::class.java.name, shadowOf(kit.main).nextStartedActivity?.component?.className)
        // A refused VIP sound leaves the stored choice at 0.
        assertEquals(0, Persistence.timekeepingSoundResourceId)
        kit.login(vip = true)
        tap(4)
        // After login the same tap stores rain and switches the running timer's tick sound at
        // once.
        assertEquals(R.raw.rain to R.raw.rain, Persistence.timekeepingSoundResourceId to TimekeepingBean.getInstance()!!.clockTickSoundResourceId)
        assertEquals(R.drawable.sound_open, icon())
    }
}
