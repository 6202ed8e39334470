/*
 * Drives the timer tab of a started app through whole runs and checks the screen, the foreground
 * notification, the rest sound, the vibrator and the stored records at each step. Each test builds
 * its own TimerKit, whose optional block sets preferences before the app starts, and @After closes
 * it. Time moves only through kit.pass, and the checks treat its argument as seconds, so every
 * asserted clock text follows from adding up those calls.
 */
package com.norveza.lazycat.timer

import android.os.Vibrator
import android.widget.ImageView
import com.androidkun.xtablayout.XTabLayout
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.ui.dialog.DoneTomatoDialog
import com.norveza.lazycat.ui.dialog.TimeKeepingNo5MinutesHintDialog
import com.norveza.lazycat.ui.dialog.TimeKeepingUnfinishedHintDialog
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.GraduationSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

/** The timer tab: a pomodoro run and a count-up, from the app's start. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.norveza.lazycat.service"])
class TimerRunTest {
    private lateinit var kit: TimerKit

    @After
    fun close() = kit.close()

    @Test
    fun countdownRunsItsTomatoesWithRestBetweenUntilTheRunCompletes() {
        // Two tomatoes per run, so the first finish shows 1/2 and the second one ends the run.
        kit = TimerKit { Persistence.workCountPerOnce = 2 }
        val seekBar = kit.view.findViewById<GraduationSeekBar>(R.id.seekBar)!!
        assertEquals("25:00", kit.text(R.id.time))
        // At xhdpi the density is 2, so the drag is 15 × 10 × 2 = 300 px, which the ruler takes as
        // 15 minutes: 25:00 becomes 10:00.
        kit.drag(seekBar, 15 * 10 * seekBar.resources.displayMetrics.density)   // the ruler back by 15 minutes
        assertEquals("10:00", kit.text(R.id.time))

        kit.click(R.id.start)
        val service = kit.timer()
        assertEquals("正在进行中:自由模式", kit.notification(service).extras.getString("android.title"))
        // One minute off the 10:00 countdown, and the notification text shows the same value.
        kit.pass(60)
        kit.tickShows("09:00")
        assertEquals("09:00", kit.notification(service).extras.getString("android.text"))

        kit.click(R.id.resumeOrPause)          // paused for 5 minutes: they do not count
        kit.pass(300)
        kit.click(R.id.resumeOrPause)
        // 60 + 60 counted seconds give 08:00, and the 480 below bring the counted work to 600 s,
        // the full ten minutes.
        kit.pass(60)
        kit.tickShows("08:00")
        kit.pass(480)
        // One record of 600 000 ms, with backlogId -1 because no task was linked in this run.
        assertEquals(listOf(600_000L to -1L), kit.recorded(1).map { it.duration to it.backlogId })
        val rest = DataSource.toDataSource("android.resource://${kit.app.packageName}/${R.raw.rest}")
        // The rest sound passes whether it is still playing or has already finished.
        assertTrue(kit.players.any { it.dataSource == rest && it.state in setOf(State.STARTED, State.PLAYBACK_COMPLETED) })
        assertTrue(shadowOf(kit.app.getSystemService(Vibrator::class.java)).isVibrating)

        val done = kit.dialog<DoneTomatoDialog>()
        assertEquals("恭喜完成 1/2 个番茄", kit.text(R.id.tomatoDone, done.requireView()))
        kit.click(R.id.startRest, done.requireView())
        // 60 s into the rest the clock shows 04:00, so the rest lasts five minutes and the 240 s
        // below end it.
        kit.pass(60)
        kit.tickShows("04:00")
        assertTrue(kit.shown(R.id.skipRest))
        kit.pass(240)                          // rest over: work waits to be started (not continuous)
        kit.until { kit.shown(R.id.resumeOrPause) }
        assertEquals("10:00", kit.text(R.id.time))
        kit.click(R.id.resumeOrPause)
        kit.pass(600)

        assertEquals(listOf(600_000L, 600_000L), kit.recorded(2).map { it.duration })
        val complete = kit.dialog<DoneTomatoDialog>()
        assertEquals("恭喜完成 2/2 个番茄", kit.text(R.id.tomatoDone, complete.requireView()))
        assertTrue(kit.shown(R.id.completeLayout, complete.requireView()))
        // Both tomatoes go into a single WorkHistory row for today's date.
        assertEquals(1, kit.db.workHistoryDao().getByDate(TimeUtil.getTodayConcatInt()).size)
        // After the last tomato the service leaves the foreground, and the shared TimekeepingBean
        // is cleared.
        kit.stopped(service)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        assertNull(TimekeepingBean.getInstance())
        kit.click(R.id.back2Home, complete.requireView())
        assertFalse(complete.isAdded)
        assertTrue(kit.shown(R.id.start))
        // Two tomatoes of 10 minutes each make up today's 20 minutes.
        assertEquals("今日已专注:20分钟", kit.text(R.id.todayWork))
    }

    @Test
    fun skippingTheRestInTheDoneDialogRunsTheNextTomato() {
        kit = TimerKit()
        kit.click(R.id.start)
        kit.timer()
        // With default settings a tomato is 25 minutes, so 1500 s end the first one.
        kit.pass(1500)
        kit.recorded(1)
        // Skipping the rest from the dialog starts the next tomato at once, and the pause icon
        // below shows that it is running.
        kit.click(R.id.skipRest, kit.dialog<DoneTomatoDialog>().requireView())
        kit.pass(60)
        kit.tickShows("24:00")
        assertEquals(R.drawable.timekeeping_pause, shadowOf(kit.view.findViewById<ImageView>(R.id.resumeOrPause)!!.drawable).createdFromResId)
    }

    @Test
    fun countUpStopsWithAHintBeforeFiveMinutesAndACountdownWithOneBeforeItsEnd() {
        kit = TimerKit()
        // The second tab is the count-up, which starts from 00:00.
        kit.view.findViewById<XTabLayout>(R.id.timekeepingOrder)!!.getTabAt(1)!!.view.performClick()
        TestKit.idle()
        assertEquals("00:00", kit.text(R.id.time))
        kit.click(R.id.start)
        val countUp = kit.timer()
        kit.pass(100)
        kit.tickShows("01:40")
        // At 100 s, under five minutes, stopping asks first, and consume keeps counting.
        kit.click(R.id.stop)
        val hint = kit.dialog<TimeKeepingNo5MinutesHintDialog>()
        kit.click(R.id.consume, hint.requireView())
        // 100 + 200 = 300 s, exactly five minutes.
        kit.pass(200)
        kit.tickShows("05:00")
        kit.click(R.id.stop)                    // five minutes: stops at once and is recorded
        assertEquals(listOf(5), kit.recorded(1).map { it.durationMinutes })
        kit.stopped(countUp)
        assertTrue(kit.shown(R.id.start))
        assertEquals("今日已专注:5分钟", kit.text(R.id.todayWork))

        kit.view.findViewById<XTabLayout>(R.id.timekeepingOrder)!!.getTabAt(0)!!.view.performClick()
        kit.pass(2)
        kit.click(R.id.start)
        val countdown = kit.timer()
        kit.pass(60)
        kit.tickShows("24:00")
        kit.click(R.id.stop)
        // The stop button inside the unfinished hint confirms that the countdown stops.
        kit.click(R.id.stop, kit.dialog<TimeKeepingUnfinishedHintDialog>().requireView())
        kit.stopped(countdown)
        assertTrue(kit.shown(R.id.start))

        kit.view.findViewById<XTabLayout>(R.id.timekeepingOrder)!!.getTabAt(1)!!.view.performClick()
        kit.pass(2)
        kit.click(R.id.start)                   // a short count-up stopped anyway leaves no record
        val short = kit.timer()
        kit.pass(60)
        kit.tickShows("01:00")
        kit.click(R.id.stop)
        kit.click(R.id.stop, kit.dialog<TimeKeepingNo5MinutesHintDialog>().requireView())
        // There is still one record, so neither the stopped countdown nor this 60 s count-up added
        // one, and the total stays at 5 minutes.
        kit.recorded(1)
        kit.stopped(short)
        assertEquals("今日已专注:5分钟", kit.text(R.id.todayWork))
    }
}
