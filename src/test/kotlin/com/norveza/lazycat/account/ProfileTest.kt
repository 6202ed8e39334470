/*
 * Walks the settings screen of a logged-in user against the test backend. The id and nickname
 * shown come from the server, and a nickname over 30 characters is cut to 30. An avatar picked as
 * PNG is uploaded and stored as JPEG. The id is copied to the clipboard, and logout finishes the
 * screen and clears the user.
 */
package com.norveza.lazycat.account

import android.content.ClipboardManager
import android.graphics.Color
import android.widget.EditText
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.SettingsActivity
import com.norveza.lazycat.ui.dialog.InputTextDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {

    /** SettingsActivity shows the user; nickname (max 30), avatar upload, copy the id, logout. */
    @Test
    fun profileChangesReachTheServer() {
        val main = TestKit.startApp()
        val address = AccountKit.login(main)
        val server = TestBackend.server
        TestKit.click(main, R.id.userLayout)
        val settings = AccountKit.next(main, SettingsActivity::class.java)
        val userId = server.user(address)!!["userId"] as String
        assertEquals(userId, AccountKit.text(settings, R.id.userId))
        assertEquals(server.user(address)!!["nickname"], AccountKit.text(settings, R.id.nickname))

        TestKit.click(settings, R.id.nicknameLayout)
        val input = TestKit.dialog<InputTextDialog>(settings)!!
        // Thirty-one characters are entered, and both the server and the screen end up with the
        // first 30.
        input.requireView().requireViewById<EditText>(R.id.content).setText("懒".repeat(31))
        TestKit.click(input.requireView(), R.id.confirm)
        TestKit.waitFor { AccountKit.text(settings, R.id.nickname).takeIf { it == "懒".repeat(30) } }
        assertEquals("懒".repeat(30), server.user(address)!!["nickname"])
        AccountKit.awaitToast("更新用户信息成功")

        TestKit.click(settings, R.id.avatarLayout)
        AccountKit.pick(settings, AccountKit.image("face.png", Color.RED))
        // The avatar field starts empty, and ifEmpty turns that into null so waitFor keeps polling
        // until the uploaded URL is set.
        val avatar = TestKit.waitFor { (server.user(address)!!["avatar"] as String).ifEmpty { null } }
        assertTrue(avatar, avatar.startsWith("http://cdn.example/avatar/") && avatar.endsWith(".png"))
        val stored = server.file(avatar.removePrefix("http://cdn.example/"))!!
        // The picked file is a PNG, but the stored bytes start with the JPEG marker 0xFF 0xD8, so
        // the app re-encodes before uploading.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), stored.copyOf(2)) // saved as JPEG
        AccountKit.awaitToast("更新用户信息成功")
        assertEquals(avatar, UserInstance.getUserInfo()!!.avatar)

        TestKit.click(settings, R.id.copyUserId)
        val clipboard = settings.getSystemService(ClipboardManager::class.java)!!
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制番茄码", AccountKit.toast())

        TestKit.click(settings, R.id.logout)
        // Logout finishes SettingsActivity at once, but the me tab's name changes only later, so
        // the test waits for it.
        assertTrue(settings.isFinishing)
        assertFalse(UserInstance.isLogin())
        TestKit.waitFor { AccountKit.text(main, R.id.userName).takeIf { it == "未登录" } }
    }
}
