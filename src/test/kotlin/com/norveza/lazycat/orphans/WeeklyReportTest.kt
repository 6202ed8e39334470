/*
 * Saves a page header in WeeklyReportSettingsActivity and checks three things. The header survives
 * into a new instance of that activity. WeeklyReportActivity's report starts with the header, a
 * blank line and the first section heading. The copy button puts the whole report on the
 * clipboard.
 */
package com.norveza.lazycat.orphans

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.widget.EditText
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.ui.activity.WeeklyReportActivity
import com.norveza.lazycat.ui.activity.WeeklyReportSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** WeeklyReportSettingsActivity and WeeklyReportActivity, opened by explicit intents. */
@RunWith(AppTestRunner::class)
class WeeklyReportTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and sets up a new activity from an explicit intent.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    @Test
    fun theSavedHeaderHeadsTheReportWhichIsCopied() {
        val settings = open(WeeklyReportSettingsActivity::class.java)
        // A fresh test starts with no saved header.
        assertEquals("", settings.requireViewById<EditText>(R.id.pageHeader).text.toString())
        settings.requireViewById<EditText>(R.id.pageHeader).setText("研发部 周报\n姓名：懒猫")
        TestKit.click(settings, R.id.commit)
        // Committing finishes the settings screen.
        assertTrue(settings.isFinishing)
        // A new settings instance reads the header back from storage, including its line break.
        assertEquals("研发部 周报\n姓名：懒猫", open(WeeklyReportSettingsActivity::class.java)
            .requireViewById<EditText>(R.id.pageHeader).text.toString())

        val report = open(WeeklyReportActivity::class.java)
        val text = report.requireViewById<EditText>(R.id.report).text.toString()
        // The report text is passed as the message so a failing prefix check prints it.
        assertTrue(text, text.startsWith("研发部 周报\n姓名：懒猫\n\n一、本周工作内容\n"))
        TestKit.click(report, R.id.copy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
