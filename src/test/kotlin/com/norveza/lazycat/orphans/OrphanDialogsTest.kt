/*
 * Shows dialogs on a bare AppCompatActivity through their factories and checks what taps on them
 * do: which callback runs, which toast appears and whether the dialog is dismissed. The
 * ContactUsDialog test registers TestAlbum as the MediaStore provider, mounts external storage and
 * grants the write permission. Saving the QR image can then pass through the permission-reason
 * dialog and land in the album. The free-VIP test stores user info directly, so logout after each
 * test clears it.
 */
package com.norveza.lazycat.orphans

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestAlbum
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.MarketDialog
import com.norveza.lazycat.ui.dialog.BacklogGroupMenuDialog
import com.norveza.lazycat.ui.dialog.ContactUsDialog
import com.norveza.lazycat.ui.dialog.RegisterFreeVipSuccessDialog
import com.norveza.lazycat.ui.dialog.RequestPermissionReasonDialog
import com.norveza.lazycat.ui.dialog.WorkTimeTransferDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Dialogs that nothing in the app opens, shown through their own factories. */
@RunWith(AppTestRunner::class)
class OrphanDialogsTest {
    /**
     * Lazy, so the host activity is built on first use inside each test; JUnit makes a new test
     * instance, and so a new host, for every test method.
     */
    private val host: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @After
    fun logout() = UserInstance.logout()

    /**
     * reified lets TestKit.dialog look the dialog up by its type in the host's fragments. The
     * found instance is returned rather than the argument, and !! fails if the dialog was not
     * shown.
     */
    private inline fun <reified T : DialogFragment> show(dialog: T): T {
        dialog.show(host.supportFragmentManager, null)
        return TestKit.dialog<T>(host)!!
    }

    @Test
    fun workTimeTransferDialogHandsOnTheNewBacklogName() {
        val names = mutableListOf<String>()
        // The first callback throws, so the test fails if the old-backlog path is taken instead of
        // the new-name one.
        val dialog = show(WorkTimeTransferDialog.getInstance({ error("no old backlog was chosen") }, { names += it }))
        val view = dialog.requireView()
        TestKit.click(view, R.id.transfer2new)
        TestKit.click(view, R.id.commit)
        // Committing with an empty name only shows this toast; names stays empty and the dialog
        // stays open for the next attempt.
        assertEquals("请先输入新待办名称", ShadowToast.getTextOfLatestToast())
        // The spaces around the name are expected to be trimmed before it reaches the callback.
        view.requireViewById<EditText>(R.id.newBacklogName).setText("  写周报 ")
        TestKit.click(view, R.id.commit)
        assertEquals(listOf("写周报"), names)
        // After a successful commit the dialog is dismissed.
        assertNull(TestKit.dialog<WorkTimeTransferDialog>(host))
    }

    @Test
    fun backlogGroupMenuDialogRunsTheTappedEntry() {
        val calls = mutableListOf<String>()
        // Each tap uses a new dialog instance. The final order, delete then edit, shows that each
        // tap ran its own entry and nothing else.
        TestKit.click(show(BacklogGroupMenuDialog.getInstance({ calls += "edit" }, { calls += "delete" })).requireView(), R.id.delete)
        assertNull(TestKit.dialog<BacklogGroupMenuDialog>(host))
        TestKit.click(show(BacklogGroupMenuDialog.getInstance({ calls += "edit" }, { calls += "delete" })).requireView(), R.id.edit)
        assertEquals(listOf("delete", "edit"), calls)
    }

    @Test
    fun contactUsDialogSavesTheQrImageToTheAlbumAndCopiesTheAccount() {
        // TestAlbum answers inserts under the MediaStore authority; its files map each inserted
        // uri to the file written for it.
        val album = Robolectric.setupContentProvider(TestAlbum::class.java, MediaStore.AUTHORITY)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val view = show(ContactUsDialog()).requireView()
        TestKit.click(view, R.id.copyWechatCode)
        val clipboard = host.getSystemService(ClipboardManager::class.java)!!
        // Copying puts this fixed account text on the clipboard as the first clip item.
        assertEquals("support-account", clipboard.primaryClip!!.getItemAt(0).text.toString())
        TestKit.click(view, R.id.saveImage)
        // saveImage first shows RequestPermissionReasonDialog; only tapping permit goes on to
        // write the image.
        TestKit.click(TestKit.dialog<RequestPermissionReasonDialog>(host)!!.requireView(), R.id.permit)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one image was inserted.
        val (uri, file) = album.files.entries.single()
        assertTrue(uri.toString(), uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        assertTrue(file.length() > 0)
        val qr = BitmapFactory.decodeResource(host.resources, R.drawable.customer_service_qr)
        val saved = BitmapFactory.decodeFile(file.path)
        // The saved file must decode to an image with the same width and height as the bundled QR
        // drawable; pixels are not compared.
        assertEquals(qr.width to qr.height, saved.width to saved.height)
    }

    @Test
    fun registerFreeVipSuccessDialogShowsOncePerAccount() {
        // test-only: stored user info of an account that got the free VIP (level 2)
        UserInstance.updateUserInfo(User("7", "cat@example.com", "懒猫", "", 2, System.currentTimeMillis() + 7 * 86_400_000L,
            false, false, false, System.currentTimeMillis()))
        MarketDialog.showGetFreeVipSuccessDialog(host.supportFragmentManager)
        val dialog = TestKit.dialog<RegisterFreeVipSuccessDialog>(host)!!
        assertEquals("恭喜您已成功获得 7 天会员", dialog.requireView().requireViewById<TextView>(R.id.description).text.toString())
        TestKit.click(dialog.requireView(), R.id.commit)
        assertNull(TestKit.dialog<RegisterFreeVipSuccessDialog>(host))
        // The second call for the same account shows nothing, so the dialog appears once per
        // account.
        MarketDialog.showGetFreeVipSuccessDialog(host.supportFragmentManager)
        assertNull(TestKit.dialog<RegisterFreeVipSuccessDialog>(host))
    }
}
