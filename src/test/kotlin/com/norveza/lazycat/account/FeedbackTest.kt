/*
 * Sends feedback through AdviceActivity against the test backend. It first checks that, while
 * logged out, the entry opens the login screen instead, and that an empty description is refused
 * with a toast. It then picks three generated PNGs and submits. Finally it compares the stored
 * feedback's image URLs, and the server's files byte for byte, with the picked files.
 */
package com.norveza.lazycat.account

import android.graphics.Color
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.ui.activity.AdviceActivity
import com.norveza.lazycat.ui.activity.LoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics gives real bitmap pixels and PNG encoding, which the generated images and their
 * upload rely on.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackTest {

    /** AdviceActivity (from the me tab, logged in): description required, 3 images uploaded, stored. */
    @Test
    fun feedbackIsStoredWithItsImages() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.advice) // logged out: the login screen instead
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        AccountKit.login(main)
        TestKit.click(main, R.id.advice)
        val advice = AccountKit.next(main, AdviceActivity::class.java)
        TestKit.click(advice, R.id.commit)
        AccountKit.awaitToast("请输入描述")

        val list = advice.requireViewById<RecyclerView>(R.id.imageList)
        // Position 0 is the add tile. Tapping it asks for images, which pick then answers.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val images = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c -> AccountKit.image("shot$i.png", c) }
        AccountKit.pick(advice, *images.toTypedArray())
        assertEquals(3, list.adapter!!.itemCount) // the add tile is gone at 3 images
        advice.requireViewById<EditText>(R.id.description).setText("按钮太小了")
        TestKit.click(advice, R.id.commit)
        AccountKit.awaitToast("提交成功")
        assertTrue(advice.isFinishing)

        val stored = TestBackend.server.feedback().last { it.description == "按钮太小了" }
        assertEquals(3, stored.images.size)
        stored.images.zip(images).forEach { (url, file) ->
            assertTrue(url, url.startsWith("http://cdn.example/advice/"))
            assertArrayEquals(file.readBytes(), TestBackend.server.file(url.removePrefix("http://cdn.example/")))
        }
    }
}
