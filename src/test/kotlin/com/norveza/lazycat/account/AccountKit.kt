package com.norveza.lazycat.account

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.BackendServer
import com.norveza.lazycat.backend.Store
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.LoginByEmailActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.RequestPermissionReasonDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** The account screens as the app joins them, against the backend replacement. */
object AccountKit {
    private val count = AtomicInteger()

    /** A fresh address: the server registers it at its first sign-in. */
    fun newEmail() = "cat${System.nanoTime()}-${count.incrementAndGet()}@example.com"


    /** The activity [from] started last, of class [cls], created and resumed. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = TestKit.waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for the toast [text] (shown from any thread), then forgets the toasts shown so far. */
    fun awaitToast(text: String) {
        TestKit.waitFor { ShadowToast.showedToast(text).takeIf { it } }
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.clear()
    }

    fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    fun text(root: android.view.View, id: Int) = root.requireViewById<TextView>(id).text.toString()

    /** The me tab's user area tapped: LoginActivity when logged out, then its email button. */
    fun openEmailLogin(main: MainActivity): Pair<LoginActivity, LoginByEmailActivity> {
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.userLayout)
        val login = next(main, LoginActivity::class.java)
        TestKit.click(login, R.id.loginByEmail)
        return login to next(login, LoginByEmailActivity::class.java)
    }

    fun fill(email: LoginByEmailActivity, address: String, password: String) {
        email.requireViewById<EditText>(R.id.email).setText(address)
        email.requireViewById<EditText>(R.id.password).setText(password)
    }

    /** Signs in through the me tab with the protocol box ticked; back on the me tab once the user is shown. */
    fun login(main: MainActivity, address: String = newEmail(), password: String = "secret1"): String {
        val (login, email) = openEmailLogin(main)
        fill(email, address, password)
        TestKit.click(email, R.id.protocolCheck)
        TestKit.click(email, R.id.login)
        TestKit.waitFor { email.isFinishing.takeIf { it } }
        shadowOf(login).receiveResult(email.intent, shadowOf(email).resultCode, null)
        TestKit.waitFor { UserInstance.getUserInfo() }
        return address
    }

    /** A PNG of [color] in the app's cache, as a picked image. */
    fun image(name: String, color: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * After a tap that asks for images: grants the read permission on the reason dialog and answers the
     * system picker that the Matisse stand-in starts with [files].
     */
    fun pick(activity: AppCompatActivity, vararg files: File) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestKit.dialog<RequestPermissionReasonDialog>(activity)?.let { TestKit.click(it.requireView(), R.id.permit) }
        val request = TestKit.waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uris = files.map { Uri.fromFile(it) }
        val data = Intent()
        if (uris.size == 1) data.data = uris[0]
        else data.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        TestKit.idle()
    }

    /** Test-only: makes the server's user of [account] VIP for a day, then has the app refresh its user info. */
    fun makeVip(account: String) {
        val server = TestBackend.server
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        synchronized(store) {
            val user = Store::class.java.getDeclaredMethod("userByAccount", String::class.java)
                .apply { isAccessible = true }.invoke(store, account) as Store.User
            user.vipLevel = 1
            user.vipExpire = System.currentTimeMillis() + 24 * 3600_000L
        }
        runBlocking { EventCenter.userInfoExpiredEvent.emit(Unit) }
        TestKit.waitFor { UserInstance.isVip().takeIf { it } }
    }
}
