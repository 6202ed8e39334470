package com.norveza.lazycat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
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
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Starting the app as a user does, and waiting for its asynchronous work, in Robolectric tests. */
object TestKit {
    /** The controller of the MainActivity started last, to end that screen as the system does. */
    lateinit var mainController: ActivityController<MainActivity>

    /** Launcher activity → SplashActivity → MainActivity; agrees to the first-start privacy dialog. */
    fun startApp(agreePrivacy: Boolean = true): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).also { mainController = it }.setup().get()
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
        repeat(1000) {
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

/** The device's album (Robolectric's own media fake refuses the wildcard image MIME type that utilcode inserts and devices accept). */
class TestAlbum : ContentProvider() {
    val files = mutableMapOf<Uri, File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, "${files.size + 1}").also { files[it] = File.createTempFile("album", null) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}
