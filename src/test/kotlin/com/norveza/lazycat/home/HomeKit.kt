package com.norveza.lazycat.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.adapter.BacklogAdapter
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.AddBacklogDialog
import com.norveza.lazycat.ui.fragment.BacklogListFragment
import com.norveza.lazycat.ui.fragment.CalendarBacklogFragment
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.WheelView2
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Calendar

/** The home tab's screens from the app's start. */
object HomeKit {
    const val DAY = 86_400_000L
    val db: AppDatabase get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    val taskDone: DataSource get() = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.task_done}")
    /** The media players the app created, in order. */
    val players = mutableListOf<ShadowMediaPlayer>()

    /** The app started on [seed] over an empty database, default settings and nobody signed in (all outlive a test). */
    fun start(seed: () -> Unit = {}): MainActivity {
        FileManager.saveLastBacklog(BacklogGroup.defaultGroup)
        Persistence.showCompleteBacklog = true
        Persistence.showBacklogDescription = false
        ShadowMediaPlayer.addMediaInfo(taskDone, ShadowMediaPlayer.MediaInfo(100, 0))
        players.clear()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        seed()
        return TestKit.startApp()
    }

    /** A signed-in user whose stored info the test marks VIP (the app has no way to grant it here). */
    fun makeVip() {
        UserInstance.login("test-token")
        UserInstance.updateUserInfo(User("1", "cat@example.com", "cat", "", 1, System.currentTimeMillis() + DAY,
            false, false, false, System.currentTimeMillis()))
        TestKit.idle()
    }

    /** yyyyMMdd of today + [days]. */
    fun day(days: Int): Int = TimeUtil.parseDate2ConcatInt(Calendar.getInstance().apply { add(Calendar.DATE, days) }.time)

    /** A backlog stored as the app stores it, created yesterday (so it does not count against today's limit). */
    fun backlog(title: String, startDate: Int = 0, groupId: Long = 0, init: Backlog.() -> Unit = {}): Backlog =
        Backlog(groupId = groupId, title = title, startDate = startDate, createTime = System.currentTimeMillis() - DAY)
            .apply(init).also { it.id = BacklogRepository.addBacklog(it, null) }

    fun group(name: String): BacklogGroup =
        db.backlogGroupDao().upsert(BacklogGroup(name, day(-3))).let { db.backlogGroupDao().getAll().first { it.name == name } }

    /** Runs the main looper [ms] on (animations, delayed posts). */
    fun later(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** "+" tapped. It ignores taps within a second (wall clock) of the last one: the test forgets that tap instead of waiting. */
    fun tapPlus(main: MainActivity) {
        main.requireViewById<View>(R.id.addBacklog).setTag(R.id.lastClickTime, null)
        TestKit.click(main, R.id.addBacklog)
    }

    fun add(main: MainActivity): AddBacklogDialog {
        tapPlus(main)
        return find<AddBacklogDialog>(main)!!
    }

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown fragment of type [T] anywhere in the activity, once dialogs have slid in or out. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? {
        later(300)
        return fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded }
    }

    fun calendar(main: MainActivity): CalendarBacklogFragment = find<CalendarBacklogFragment>(main)!!

    /** The "清单" tab selected. */
    fun listPage(main: MainActivity): BacklogListFragment {
        main.requireViewById<XTabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        return find<BacklogListFragment>(main)!!
    }

    fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    fun View.edit(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    fun View.wheel(id: Int): WheelView2 = requireViewById(id)
    fun View.list(): RecyclerView = requireViewById(R.id.list)
    fun Fragment.rows(): List<Backlog> = (requireView().list().adapter as BacklogAdapter).data

    /** Row [pos] of a list (laid out first when it is off screen). */
    fun row(list: RecyclerView, pos: Int): View {
        TestKit.idle()
        list.findViewHolderForAdapterPosition(pos)?.let { return it.itemView }
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width.takeIf { it > 0 } ?: 720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST))
        list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun pager(cal: CalendarBacklogFragment): ViewPager2 = cal.requireView().requireViewById(R.id.viewPager)

    /** The day cells of the calendar page shown now. */
    fun cells(cal: CalendarBacklogFragment): RecyclerView {
        TestKit.idle()
        val pager = pager(cal)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.requireViewById(R.id.dayList)
    }

    fun days(cal: CalendarBacklogFragment) = (cells(cal).adapter as CalendarAdapter).data

    /** The cell of yyyyMMdd [date] on the calendar page shown now. */
    fun cell(cal: CalendarBacklogFragment, date: Int): View =
        row(cells(cal), days(cal).indexOfFirst { TimeUtil.parseDate2ConcatInt(java.util.Date(it.timeMs)) == date })

    /** A finger swipe over the calendar pager to the next ([forward]) or the previous page. */
    fun swipe(cal: CalendarBacklogFragment, forward: Boolean) {
        val pager = pager(cal)
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy((if (forward) -1 else 1) * pager.width * 0.06f); later(16) }
        pager.endFakeDrag()
        later()
    }

    /** An item of the home tab's menu popup tapped. */
    fun menu(main: MainActivity, id: Int) {
        TestKit.click(main, R.id.menu)
        TestKit.click(shadowOf(main.application).latestPopupWindow!!.contentView, id)
    }

    /** A long press on row [from] of [list] dragged over row [to] and released. */
    fun drag(list: RecyclerView, from: Int, to: Int) {
        val a = row(list, from)
        val b = row(list, to)
        val x = a.width / 2f
        val y0 = a.top + a.height / 2f
        val y1 = b.top + b.height / 2f + (if (to > from) 1 else -1) * b.height / 3f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, y0)
        later()
        for (i in 1..10) { touch(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10); later(20) }
        touch(MotionEvent.ACTION_UP, y1)
        later()
    }
}
