package com.norveza.lazycat.timer

import android.app.Application
import android.app.Notification
import android.app.Service
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.SPUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.TestIsolation
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.service.TimekeepingService
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.SelectBacklogDialog2
import com.norveza.lazycat.ui.fragment.SelectBacklogFragment
import com.norveza.lazycat.ui.fragment.TimekeepingFragment
import com.norveza.lazycat.util.AppThreadPool
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.abs

/**
 * The timer tab opened from the app's start, and the services it starts by their intents.
 * Test classes using it run with `instrumentedPackages = ["com.norveza.lazycat.service"]`, so the
 * timer's System.currentTimeMillis() follows Robolectric's clock, which [pass] moves.
 */
class TimerKit(setup: TimerKit.() -> Unit = {}) {
    val app: Application = RuntimeEnvironment.getApplication()
    val db: AppDatabase get() = AppDatabase.getDatabase(app)
    lateinit var main: MainActivity
    val fragment get() = main.supportFragmentManager.fragments.filterIsInstance<TimekeepingFragment>().single()
    private val services = mutableListOf<ServiceController<*>>()

    /** The media players the app created (the rest voice). */
    val players = mutableListOf<ShadowMediaPlayer>()

    init {
        // TestIsolation resets the rest of what outlives a test; a timer service's running flag is the timer's own.
        forgetTimer()
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        for (id in listOf(R.raw.rest, R.raw.second, R.raw.start_work)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$id"),
                ShadowMediaPlayer.MediaInfo(100, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        setup()
        open()
    }

    /** Starts the app and taps the timer tab. */
    fun open() {
        main = TestKit.startApp()
        TestKit.click(main, R.id.work)
    }

    /** The process dies: services, screens and the in-memory timer go; timekeeping.json stays. */
    fun kill() {
        close()
        services.clear()
    }

    private fun forgetTimer() {
        TimekeepingBean::class.java.getDeclaredField("timekeepingBean").apply { isAccessible = true }.set(null, null)
        TimekeepingService.isServiceRunning = false
    }

    val view: View get() = fragment.requireView()
    fun text(id: Int, root: View = view) = root.findViewById<TextView>(id)!!.text.toString()
    fun click(id: Int, root: View = view) = TestKit.click(root, id)
    fun shown(id: Int, root: View = view) = root.findViewById<View>(id)!!.isShown
    inline fun <reified T : DialogFragment> dialog(): T = TestKit.dialog<T>(main) ?: error("no ${T::class.simpleName}")

    /** The views of type [T] under [root], depth first. */
    inline fun <reified T : View> find(root: View): List<T> = all(root).filterIsInstance<T>()

    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The next service the app started, created and given its intent as the system does. */
    fun <T : Service> nextService(type: Class<T>): ServiceController<T> {
        val intent = shadowOf(app).nextStartedService ?: error("no service started")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildService(type, intent).create().startCommand(0, services.size + 1)
            .also { services += it; TestKit.idle() }
    }

    fun timer() = nextService(TimekeepingService::class.java)

    /** The service stopped itself; the system destroys it. */
    fun stopped(service: ServiceController<*>) {
        check(shadowOf(service.get()).isStoppedBySelf) { "${service.get()} still running" }
        service.destroy()
        services -= service
        TestKit.idle()
    }

    fun notification(service: ServiceController<TimekeepingService>): Notification =
        shadowOf(service.get()).lastForegroundNotification!!

    /** Moves the clock; the service's own ticker (a real thread) sees it on its next tick. */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits, without moving the clock, until [done] holds; the main looper runs between polls. */
    fun until(what: () -> Any? = { null }, done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            Thread.sleep(10)
            TestKit.idle()
        }
        check(done()) { "timed out: ${what()}" }
    }

    /**
     * Waits for the service's ticks to show [time] on the tab. Robolectric moves the clock a little on each
     * drawn animation frame, so a shown time may be a second ahead.
     */
    fun tickShows(time: String) = until(what = { text(R.id.time) }) { abs(seconds(text(R.id.time)) - seconds(time)) <= 1 }

    private fun seconds(time: String) = time.split(":").fold(0) { total, part -> total * 60 + part.toInt() }

    fun records(): List<BacklogWorkHistory> = db.backlogWorkHistoryDao().getAll()

    /** Waits for the timer's history writer (a pool thread) to store [count] parts; the service's ticks run on the main looper. */
    fun recorded(count: Int): List<BacklogWorkHistory> {
        until(what = { records() }) {
            records().size == count && (AppThreadPool.fixThreadPool as ThreadPoolExecutor).activeCount == 0
        }
        TestKit.idle()
        return records()
    }

    /** Drags a view sideways by [dx] px, slowly enough not to fling. */
    fun drag(target: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        val x = target.width / 2f
        val y = target.height / 2f
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, action, if (i > 0) x + dx else x, y, 0))
        TestKit.idle()
    }

    /** Links the backlog titled [title] (an undated one) through the task button and the picker's inventory page. */
    fun link(title: String) {
        click(R.id.task)
        val picker = dialog<SelectBacklogDialog2>()
        val page = picker.childFragmentManager.fragments.filterIsInstance<SelectBacklogFragment>()[1]
        picker.requireView().findViewById<XTabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.performClick()
        TestKit.idle()
        val row = find<TextView>(page.requireView()).first { it.id == R.id.title && it.text == title }
        TestKit.click(row.parent as View, R.id.title)
    }

    /** Test-only: a logged-in user whose stored info the test writes (VIP for a day when [vip]). */
    fun login(vip: Boolean) {
        SPUtils.getInstance().put("login-token", "test-token")
        UserInstance.updateUserInfo(User("1", "cat@example.com", "懒猫", "", if (vip) 1 else 0,
            System.currentTimeMillis() + 24 * 3600_000L, false, false, false, System.currentTimeMillis()))
    }

    fun close() {
        TestIsolation.settle()
        services.forEach { runCatching { it.destroy() } }
        if (!main.isDestroyed) TestKit.mainController.also { check(it.get() === main) }.pause().stop().destroy()
        TestKit.idle()
        forgetTimer()
    }
}
