package com.norveza.lazycat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Starting the app as a user does, and waiting for its asynchronous work, in Robolectric tests. */
object TestKit {
    /** Launcher activity → SplashActivity → MainActivity; agrees to the first-start privacy dialog. */
    fun startApp(agreePrivacy: Boolean = true): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        idle()
        if (agreePrivacy) {
            (main.supportFragmentManager.findFragmentByTag("privateProtocol") as? DialogFragment)
                ?.let { click(it.requireView(), R.id.agree) }
        }
        return main
    }

    /** Runs the main looper (and its delayed tasks) until nothing is left. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.window.decorView, id)

    /** The dialog fragment shown under [tag] (or of type [T]) in the activity or its fragments. */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T? {
        idle()
        val managers = listOf(activity.supportFragmentManager) +
            activity.supportFragmentManager.fragments.map { it.childFragmentManager }
        return managers.flatMap { it.fragments }.filterIsInstance<T>().lastOrNull { it.isAdded }
    }

    /** Runs the main looper until [get] gives a value (work on pool threads finishes meanwhile). */
    fun <T> waitFor(get: () -> T?): T {
        repeat(300) {
            get()?.let { return it }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return get() ?: error("timed out")
    }

    /** Draws the activity's window into target/<name>. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target", name).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
