package com.norveza.lazycat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.SplashActivity
import com.norveza.lazycat.ui.fragment.HomeFragment
import com.norveza.lazycat.ui.fragment.MeFragment
import com.norveza.lazycat.ui.fragment.StatFragment
import com.norveza.lazycat.ui.fragment.TimekeepingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app's start: launcher activity → SplashActivity → MainActivity with its four tabs. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherStartsMainActivityWithFourTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = Start.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.requireViewById<ViewPager>(R.id.viewPager)
        val tabs = listOf(R.id.home to HomeFragment::class, R.id.work to TimekeepingFragment::class,
            R.id.stat to StatFragment::class, R.id.me to MeFragment::class)
        for ((index, tab) in tabs.withIndex().reversed()) {
            main.requireViewById<android.view.View>(tab.first).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            val fragment = main.supportFragmentManager.fragments.first { tab.second.isInstance(it) }
            assertNotNull(fragment.view)
            // the tapped tab plays its APNG; the others show their static icons
            Start.waitFor { main.requireViewById<ImageView>(tab.first).drawable as? APNGDrawable }
            assertEquals(listOf(tab.first), tabs.map { it.first }.filter { main.requireViewById<ImageView>(it).drawable is APNGDrawable })
        }
        Start.screenshot(main, "start.png")
    }
}

object Start {
    /** Runs the main looper until [get] gives a value (work on pool threads finishes meanwhile). */
    fun <T> waitFor(get: () -> T?): T {
        repeat(200) {
            get()?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return get() ?: error("timed out")
    }

    /** Draws the activity's window into target/<name>. */
    fun screenshot(activity: android.app.Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target", name).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
