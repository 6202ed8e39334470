/*
 * Robolectric test of the app's start. TestKit.startApp is called with agreePrivacy false, and the
 * test first checks that the "privateProtocol" dialog fragment is present. It then taps each
 * bottom tab in turn. After each tap it checks that the pager shows that tab's index, that the
 * tab's fragment has a view, and that only the tapped tab's icon holds an APNGDrawable. A
 * screenshot of the final state is saved.
 */
package com.norveza.lazycat

import android.os.Looper
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.norveza.lazycat.ui.fragment.HomeFragment
import com.norveza.lazycat.ui.fragment.MeFragment
import com.norveza.lazycat.ui.fragment.StatFragment
import com.norveza.lazycat.ui.fragment.TimekeepingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's start: launcher activity → SplashActivity → MainActivity with its four tabs. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherStartsMainActivityWithFourTabs() {
        val main = TestKit.startApp(agreePrivacy = false)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("privateProtocol"))
        val pager = main.requireViewById<ViewPager>(R.id.viewPager)
        val tabs = listOf(R.id.home to HomeFragment::class, R.id.work to TimekeepingFragment::class,
            R.id.stat to StatFragment::class, R.id.me to MeFragment::class)
        // The tabs are visited from last to first: me (3), stat (2), work (1), then home (0).
        for ((index, tab) in tabs.withIndex().reversed()) {
            main.requireViewById<android.view.View>(tab.first).performClick()
            // Running the main looper's pending work lets the click's page change and fragment
            // setup finish before the asserts.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            // The fragment is looked up by class among all fragments of the activity.
            val fragment = main.supportFragmentManager.fragments.first { tab.second.isInstance(it) }
            assertNotNull(fragment.view)
            // the tapped tab plays its APNG; the others show their static icons
            TestKit.waitFor { main.requireViewById<ImageView>(tab.first).drawable as? APNGDrawable }
            // Only the tapped tab's id may remain after filtering for APNG drawables; for stat
            // this must be exactly [R.id.stat].
            assertEquals(listOf(tab.first), tabs.map { it.first }.filter { main.requireViewById<ImageView>(it).drawable is APNGDrawable })
        }
        TestKit.screenshot(main, "start.png")
    }
}
