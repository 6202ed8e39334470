/*
 * Checks the timer tab against stored history and against a timer that outlives its process.
 * Today's total counts only time that lies within today. A killed timer is rebuilt from its saved
 * state when the app starts again. The wake-up alarm set at each start brings the service back
 * when the phase ends.
 */
package com.norveza.lazycat.timer

import android.app.AlarmManager
import android.os.SystemClock
import androidx.viewpager.widget.ViewPager
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.service.WakeUpTimekeepingReceiver
import com.norveza.lazycat.ui.activity.WorkHistoryActivity
import com.norveza.lazycat.util.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timer tab: today's total and the history, and a timer that outlives its process. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.norveza.lazycat.service"])
class TimerTabTest {
    private lateinit var kit: TimerKit

    @After
    fun close() = kit.close()

    @Test
    fun tabShowsTodaysTotalAndOpensTheHistory() {
        kit = TimerKit {
            val now = System.currentTimeMillis()
            // The first entry starts an hour before today began and lasts 30 minutes, so it ends
            // before today and is left out. The second starts 90 minutes ago and lasts 90 minutes,
            // which gives the shown 1 hour 30 minutes.
            for ((start, minutes) in listOf(TimeUtil.getToadyStartTime() - 3600_000L to 30, now - 90 * 60_000L to 90)) {
                val id = db.workHistoryDao().addWorkHistory(WorkHistory(startTime = start, endTime = start + minutes * 60_000L))
                db.backlogWorkHistoryDao().upsert(BacklogWorkHistory(workHistoryId = id, startTime = start,
                    endTime = start + minutes * 60_000L, duration = minutes * 60_000L))
            }
        }
        assertEquals("今日已专注:1小时30分钟", kit.text(R.id.todayWork))
        kit.click(R.id.workHistory)
        assertEquals(WorkHistoryActivity::class.java.name, shadowOf(kit.main).nextStartedActivity?.component?.className)
    }

    @Test
    fun timerLeftInItsFileIsResumedWhenTheAppOpensAgain() {
        kit = TimerKit { db.backlogDao().insert(Backlog(title = "写周报")) }
        kit.click(R.id.start)
        kit.timer()
        kit.link("写周报")
        // Two minutes run before the process is killed, and one more passes while it is gone.
        kit.pass(120)
        kit.kill()
        kit.pass(60)

        val main = TestKit.startApp()                      // opens on the timer tab by itself
        kit.main = main
        assertEquals(1, main.requireViewById<ViewPager>(R.id.viewPager).currentItem)
        val service = kit.timer()
        // The elapsed time is counted from the first start and includes the killed time. It is at
        // least 120 + 60 = 180 s, so the countdown shows 1500 minus that.
        val elapsed = ((SystemClock.uptimeMillis() - TimekeepingBean.getInstance()!!.firstStartTime) / 1000).toInt()
        assertTrue(elapsed >= 180)
        kit.tickShows(TimeUtil.convert3DoubleValue(1500 - elapsed))
        // The linked task survives the restart, both in the tab and in the notification title.
        assertEquals("写周报", kit.text(R.id.task))
        assertEquals("正在进行中:写周报", kit.notification(service).extras.getString("android.title"))
    }

    @Test
    fun wakeUpAlarmRestartsTheTimerAtThePhaseEnd() {
        kit = TimerKit()
        kit.click(R.id.start)
        kit.timer()
        val start = TimekeepingBean.getInstance()!!.firstStartTime
        val alarm = shadowOf(kit.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(WakeUpTimekeepingReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        // The alarm fires at 1500 s of work plus 10 s, within one second.
        assertEquals(1510.0, (alarm.triggerAtTime - start) / 1000.0, 1.0)      // the work's end, and 10 s to spare
        kit.kill()
        kit.pass(1510)
        // The saved PendingIntent is fired by hand after the process died. This restarts the
        // service, which records the full 1 500 000 ms tomato.
        alarm.operation!!.send()
        TestKit.idle()
        kit.timer()
        assertEquals(listOf(1_500_000L), kit.recorded(1).map { it.duration })
        kit.open()                                         // the tab shows the rest; skipping it waits for the next start
        assertTrue(kit.shown(R.id.skipRest))
        // Skipping the rest here does not start the next tomato. The tab waits at 25:00 for
        // resumeOrPause.
        kit.click(R.id.skipRest)
        kit.until { kit.shown(R.id.resumeOrPause) }
        assertEquals("25:00", kit.text(R.id.time))
    }
}
