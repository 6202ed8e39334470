package com.norveza.lazycat.orphans

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.bean.User
import com.norveza.lazycat.bean.entity.Attachment
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.AttachmentActivity
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.http.HttpWorker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.ThreadPoolExecutor

/** AttachmentActivity, opened by an explicit intent, against the backend replacement. */
@RunWith(AppTestRunner::class)
class AttachmentActivityTest {
    /**
     * A getter rather than a stored value, so it is read again on every use and follows the
     * application Robolectric sets up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)

    @Before
    fun freshState() {
        // Sets AppDatabase's static INSTANCE field to null by reflection, so that a database
        // cached there by an earlier test is not reused by getDatabase.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        UserInstance.logout()
    }

    /** Signs in a new account by the app's own requests (the server registers it at its first sign-in). */
    private fun login(): User {
        // The username carries System.nanoTime, so each call signs in to an account the server has
        // not seen before and the test starts with no server-side files.
        val token = HttpWorker("user/login") {
            postForm(); addParam("username", "files${System.nanoTime()}@example.com"); addParam("password", "secret1")
        }.getDomainTypeData<String>()
        // The token is stored before user/getInfo is requested, and the fetched User is then
        // stored, so getUserInfo returns it; the !! fails the test if nothing was stored.
        UserInstance.login(token)
        UserInstance.updateUserInfo(HttpWorker("user/getInfo").getDomainTypeData<User>())
        return UserInstance.getUserInfo()!!
    }

    /**
     * setup() takes the activity through create, start and resume. Each call builds a new
     * activity, which is why the first test opens it twice to see the list load again.
     */
    private fun open(): RecyclerView = Robolectric.buildActivity(AttachmentActivity::class.java,
        Intent(app, AttachmentActivity::class.java)).setup().get().requireViewById(R.id.list)

    /** The row of [name] once the list shows it. */
    private fun row(list: RecyclerView, name: String): View = TestKit.waitFor {
        // Each retry measures and lays out the list at 1080x1920 so the RecyclerView binds
        // children for the adapter's current data; the lambda yields null until a row with the
        // name exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.requireViewById<TextView>(R.id.name).text == name }
    }

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    @Test
    fun backsUpLocalAttachmentsThenListsAndDeletesTheUsersFiles() {
        val user = login()
        val file = File(app.filesDir, "invoice.pdf").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val backlogId = db.backlogDao().insert(Backlog(title = "报销"))
        val id = db.attachmentDao().insert(Attachment(backlogId = backlogId, localPath = file.path))
        // The server key the upload is expected to use: the signed-in user's id followed by the
        // file name.
        val path = "attachment/${user.userId}/invoice.pdf"

        // a local attachment without backup link is listed and uploaded to the bucket host
        val local = row(open(), "invoice.pdf")
        // Before the upload finishes, the row shows the local attachment as not yet backed up.
        assertEquals("未备份", text(local, R.id.status))
        // The upload runs off the test thread, so this polls the stored row until backupLink is
        // set.
        val link = TestKit.waitFor { db.attachmentDao().getById(id)!!.backupLink }
        // The link is passed as the message so a failing suffix check prints it.
        assertTrue(link, link.endsWith(path))
        assertArrayEquals(file.readBytes(), TestKit.waitFor { TestBackend.server.file(path) })
        // its allow-backup switch is stored
        local.requireViewById<CompoundButton>(R.id.allowBackup).performClick()
        TestKit.idle()
        assertFalse(db.attachmentDao().getById(id)!!.allowBackup)

        // with nothing left to back up, the user's files come from file/getUserFile, and can be deleted
        val list = open()
        val remote = row(list, "invoice.pdf")
        assertEquals("已备份", text(remote, R.id.status))
        remote.requireViewById<View>(R.id.delete).performClick()
        // takeIf turns false into null, so waitFor keeps polling until the server no longer holds
        // the file.
        TestKit.waitFor { (TestBackend.server.file(path) == null).takeIf { it } }
        // After the delete the adapter holds no rows, the local attachment included.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aLocalAttachmentNotToBeBackedUpIsNotUploaded() {
        // The returned user is not needed; only a signed-in session is.
        login()
        val file = File(app.filesDir, "diary.txt").apply { writeBytes(byteArrayOf(1)) }
        val id = db.attachmentDao().insert(Attachment(backlogId = db.backlogDao().insert(Backlog(title = "日记")),
            localPath = file.path, allowBackup = false))
        assertEquals("不备份", text(row(open(), "diary.txt"), R.id.status))
        // The pool is cast to ThreadPoolExecutor to read its task counters. The wait ends when
        // every submitted task has completed, so an upload, had one been queued, would already
        // have set backupLink.
        val pool = AppThreadPool.fixThreadPool as ThreadPoolExecutor
        TestKit.waitFor { (pool.completedTaskCount == pool.taskCount).takeIf { it } }
        assertNull(db.attachmentDao().getById(id)!!.backupLink)
    }
}
