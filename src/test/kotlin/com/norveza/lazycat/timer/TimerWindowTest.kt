/*
 * Covers the floating timer window and the share poster of a finished run. The window test first
 * walks the floating button's gates in turn: login, then VIP, then the overlay permission. It then
 * follows the window service's view, found as the last view added to the window manager, while the
 * timer runs. The poster test finishes a one-tomato run, shares the poster through a chooser and
 * saves it through a test MediaStore provider, and checks that each output is a PNG.
 */
package com.norveza.lazycat.timer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestAlbum
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.service.SuspendWindowService
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.dialog.DoneTomatoDialog
import com.norveza.lazycat.ui.dialog.ShareCompleteTomatoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast

/** The timer tab: the floating window, and the poster of a finished run. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the poster is drawn into a bitmap
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.norveza.lazycat.service"])
class TimerWindowTest {
    private lateinit var kit: TimerKit

    @After
    fun close() = kit.close()

    /**
     * Reads the first four bytes behind the URI and compares them with the start of the PNG
     * signature: 0x89, then P, N, G.
     */
    private fun png(uri: Uri) = kit.app.contentResolver.openInputStream(uri)!!.use { it.readNBytes(4) }
        .contentEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each check sees only
     * what was started since the last call.
     */
    private fun nextActivity() = shadowOf(kit.main).nextStartedActivity?.component?.className

    @Test
    fun floatingWindowNeedsLoginVipAndOverlayThenFollowsTheTimer() {
        // Two tomatoes per run, so the end of the first one leads to a rest instead of ending the
        // run. The backlog row is there to be linked later.
        kit = TimerKit { Persistence.workCountPerOnce = 2; db.backlogDao().insert(Backlog(title = "写周报")) }
        kit.click(R.id.start)
        kit.timer()
        assertTrue(kit.shown(R.id.floating))
        kit.click(R.id.floating)
        assertEquals(LoginActivity::class.java.name, nextActivity())
        // Each login changes what the next tap on the floating button asks for.
        kit.login(vip = false)
        kit.click(R.id.floating)
        assertEquals(VipActivity::class.java.name, nextActivity())
        kit.login(vip = true)
        kit.click(R.id.floating)
        val ask = shadowOf(kit.main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The overlay permission is granted before the OK result arrives, so the window service
        // can start when the result is handled.
        shadowOf(kit.main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        TestKit.idle()

        val window = kit.nextService(SuspendWindowService::class.java)
        // The window's root is the last view the window manager holds.
        val root: View = Shadow.extract<ShadowWindowManagerImpl>(kit.app.getSystemService(WindowManager::class.java)).views.last()
        assertEquals("自由模式", kit.text(R.id.taskName, root))
        kit.pass(60)
        kit.tickShows("24:00")
        // The window updates on its own ticks, so the test waits until both clocks agree.
        kit.until { kit.text(R.id.time, root) == kit.text(R.id.time) }
        kit.link("写周报")
        assertEquals("写周报", kit.text(R.id.taskName, root))

        // a tap hides the buttons and the next shows them; a drag moves the window and taps nothing
        fun touch(dx: Float) {
            // One gesture: down at x 100, then move and up 100 ms apart, both shifted by dx. With
            // dx 0 the gesture is a tap.
            val t = SystemClock.uptimeMillis()
            for ((i, a) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, a, 100f + if (i > 0) dx else 0f, 50f, 0))
            TestKit.idle()
        }
        touch(0f)
        // The first tap hides both buttons.
        assertFalse(kit.shown(R.id.close, root) || kit.shown(R.id.back2Main, root))
        touch(0f)
        assertTrue(kit.shown(R.id.close, root) && kit.shown(R.id.back2Main, root))
        val params = root.layoutParams as WindowManager.LayoutParams
        val x = params.x
        touch(-200f)
        // Dragging 200 px left moves the window by the same 200 px. Because a drag taps nothing,
        // the buttons stay shown.
        assertEquals(x - 200, params.x)
        assertTrue(kit.shown(R.id.close, root))

        kit.pass(1440)                                    // the work ends: the window shows the rest
        // 60 + 1440 = 1500 s of work, after which the window's task name switches to the rest
        // label.
        kit.until { kit.text(R.id.taskName, root) == "休息中" }
        kit.click(R.id.back2Main, root)
        val back = shadowOf(kit.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // The intent is started outside an activity, so it carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        kit.click(R.id.close, root)
        // Closing stops the window service and detaches its view.
        kit.stopped(window)
        assertFalse(root.isAttachedToWindow)
    }

    @Test
    fun finishedRunsPosterIsSavedAndShared() {
        // One tomato per run, so 1500 s finish the whole run.
        kit = TimerKit { Persistence.workCountPerOnce = 1 }
        // Saving to the album needs the storage permission, a test MediaStore provider and mounted
        // storage.
        shadowOf(kit.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val album = Robolectric.setupContentProvider(TestAlbum::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        kit.click(R.id.start)
        kit.timer()
        kit.pass(1500)
        kit.recorded(1)
        val done = kit.dialog<DoneTomatoDialog>()
        kit.click(R.id.toShare, done.requireView())
        val share = done.childFragmentManager.fragments.filterIsInstance<ShareCompleteTomatoDialog>().single()
        // The poster shows the run's 25 minutes.
        assertEquals("25分钟", kit.text(R.id.workCount, share.requireView()))

        kit.click(R.id.share, share.requireView())
        val chooser = shadowOf(kit.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a SEND_MULTIPLE intent that holds one stream URI, served under the
        // app's FileProvider authority.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val poster = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals("com.norveza.lazycat.utilcode.fileprovider", poster.authority)
        assertTrue(png(poster))

        kit.click(R.id.saveImage, share.requireView())
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // Saving inserts exactly one file into the test album, and it is also a PNG.
        assertTrue(png(album.files.keys.single()))
    }
}
