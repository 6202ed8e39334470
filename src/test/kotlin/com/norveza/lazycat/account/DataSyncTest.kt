/*
 * Drives the data-sync dialog from the me tab. It refuses the user until they are VIP. Backup then
 * uploads a zip of the app's database to the test backend, and restore writes it back. The second
 * test uploads a crafted archive directly and checks that restore writes none of its entries.
 */
package com.norveza.lazycat.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.DataSyncDialog
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.NeedVipDialog
import com.norveza.lazycat.util.UploadFileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DataSyncTest {

    /** Me tab → DataSyncDialog (VIP only): backup uploads the zipped database, restore puts it back. */
    @Test
    fun backupAndRestoreTheDatabase() {
        val main = TestKit.startApp()
        val address = AccountKit.login(main)
        TestKit.click(main, R.id.dataSync)
        val needVip = TestKit.dialog<NeedVipDialog>(main)!!
        TestKit.click(needVip.requireView(), R.id.cancel)

        // makeVip waits until UserInstance reports VIP, so the next tap opens DataSyncDialog
        // rather than NeedVipDialog.
        AccountKit.makeVip(address) // test-only
        val dao = AppDatabase.getDatabase(main).backlogDao()
        val id = dao.insert(Backlog(title = "备份里的待办"))
        var sync = openSync(main)
        // The content text arrives asynchronously. Before any backup exists, restore stays GONE.
        TestKit.waitFor { AccountKit.text(sync.requireView(), R.id.content).takeIf { it == "您可通过下方按钮保存数据至云端" } }
        assertEquals(View.GONE, sync.requireView().requireViewById<View>(R.id.restore).visibility)
        TestKit.click(sync.requireView(), R.id.backup)
        AccountKit.awaitToast("备份成功")
        // The server keeps the uploaded bytes per account, and the archive must hold an entry
        // named app_database.db.
        val zip = ZipInputStream(ByteArrayInputStream(TestBackend.server.backup(address)!!))
        assertTrue(generateSequence { zip.nextEntry }.any { it.name == "app_database.db" })

        // With the row deleted after the backup, finding its title at the end can only come from
        // the restore.
        dao.deleteById(id)
        sync = openSync(main)
        // A new dialog is opened so that it sees the stored backup, and restore appears only then.
        TestKit.waitFor { sync.requireView().requireViewById<View>(R.id.restore).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(AccountKit.text(sync.requireView(), R.id.content).startsWith("上次同步时间："))
        TestKit.click(sync.requireView(), R.id.restore)
        AccountKit.awaitToast("同步成功")
        assertEquals("备份里的待办", dao.getById(id)?.title)
    }

    /** A backup whose entry points outside the databases directory is refused as a whole: nothing is written. */
    @Test
    fun restoreRefusesEntriesOutsideTheDatabaseDirectory() {
        val main = TestKit.startApp()
        AccountKit.makeVip(AccountKit.login(main)) // test-only
        val bad = File(main.cacheDir, "bad.zip")
        ZipOutputStream(bad.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("app_database.db")); zip.write(1)
            // This entry's name climbs out of the target directory, so the whole archive must be
            // refused, including its first entry.
            zip.putNextEntry(ZipEntry("../evil.txt")); zip.write(2)
        }
        assertTrue(UploadFileUtil.uploadBackup(bad))
        val sync = openSync(main)
        TestKit.waitFor { sync.requireView().requireViewById<View>(R.id.restore).takeIf { it.visibility == View.VISIBLE } }
        // No toast is awaited here. The end of the restore is detected when LoadingDialog is
        // destroyed in the dialog's child manager.
        var loadingClosed = false
        sync.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) { loadingClosed = loadingClosed || f is LoadingDialog }
        }, false)
        TestKit.click(sync.requireView(), R.id.restore)
        TestKit.waitFor { loadingClosed.takeIf { it } }
        assertFalse(File(main.dataDir, "evil.txt").exists())
        // The database is still the real one, longer than the archive's one byte, so nothing was
        // written before the refusal.
        assertTrue(main.getDatabasePath("app_database.db").length() > 1) // not the archive's one-byte entry
        assertTrue(sync.isAdded)
    }

    private fun openSync(main: MainActivity): DataSyncDialog {
        TestKit.click(main, R.id.dataSync)
        return TestKit.dialog<DataSyncDialog>(main)!!
    }
}
