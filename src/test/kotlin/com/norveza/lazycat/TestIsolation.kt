package com.norveza.lazycat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.blankj.utilcode.util.SPUtils
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.util.AppThreadPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * What one test leaves in the process (singletons of the app and its libraries outlive
 * Robolectric's per-test Application) is put back before the next: AppTestRunner calls [before]
 * and [after] around every test.
 */
object TestIsolation {
    private val activities = mutableListOf<Activity>()

    /** The app's database directory, kept across tests: AppDatabase's singleton stays open on it. */
    private val databases: Path by lazy { Files.createTempDirectory(Path.of("target"), "databases").toAbsolutePath() }

    @JvmStatic
    fun before() {
        // Bugly, once started, takes over uncaught exceptions and would end the whole run
        Thread.setDefaultUncaughtExceptionHandler(null)
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        UserInstance.logout()
        TimekeepingBean.clearTimekeeping()
        val app = RuntimeEnvironment.getApplication()
        // each test gets a new data directory: its databases/ leads to the one the singleton uses
        val link = File(app.dataDir, "databases").toPath()
        if (!Files.isSymbolicLink(link)) {
            link.toFile().deleteRecursively()
            Files.createDirectories(link.parent)
            Files.createSymbolicLink(link, databases)
        }
        Executors.newSingleThreadExecutor().submit { AppDatabase.getDatabase(app).clearAllTables() }.get()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { activities += activity }
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /**
     * Waits until the work the test started on the app's pools has ended and the main-thread
     * callbacks it posted have run, while the test's activities are still alive.
     */
    fun settle() {
        val pools = listOf(AppThreadPool.fixThreadPool, AppThreadPool.cachedThreadPool).map { it as ThreadPoolExecutor }
        val looper = shadowOf(Looper.getMainLooper())
        repeat(2000) {
            looper.idle()
            if (pools.all { it.activeCount == 0 && it.queue.isEmpty() } && looper.isIdle) return
            Thread.sleep(5)
        }
        error("the app's pools are still busy")
    }

    /** Destroys the activities the test left and stops its Application's collectors of EventCenter's flows. */
    @JvmStatic
    fun after() {
        settle()
        for (activity in activities.reversed()) {
            runCatching { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity) }
        }
        activities.clear()
        // the Application of this test listens to EventCenter too: stop it before the next one starts
        val app = RuntimeEnvironment.getApplication()
        (AppApplication::class.java.getDeclaredField("applicationScope").apply { isAccessible = true }.get(app) as CoroutineScope).cancel()
        Thread.setDefaultUncaughtExceptionHandler(null)
    }
}
