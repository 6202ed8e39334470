/*
 * Types titles into the add dialog one character at a time. It checks how a recognised date phrase
 * is highlighted, how it sets the date line under the title, and how it is cut from the title on
 * save. Each test clears the database singleton first and starts the app again. Saved rows are
 * read through BacklogRepository's own lazily created DAOs, reached by reflection, because those
 * outlive the singleton. Expected dates are built from today's midnight and formatted with
 * TimeUtil.compressDateWithToday, the same way the dialog shows them.
 */
package com.norveza.lazycat.nlp

import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogNotifyDao
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.AddBacklogDialog
import com.norveza.lazycat.ui.dialog.DateSettingsDialog
import com.norveza.lazycat.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date phrases typed into a new backlog's title, in AddBacklogDialog as MainActivity's "+" opens it. */
@RunWith(AppTestRunner::class)
class AddBacklogDatePhraseTest {

    /**
     * Sets AppDatabase's private static INSTANCE to null so the next getDatabase call builds a new
     * database.
     */
    @Before
    fun freshDatabase() {
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private lateinit var main: MainActivity

    private fun openAddBacklog(): View {
        main = TestKit.startApp()
        TestKit.click(main, R.id.addBacklog)
        return TestKit.dialog<AddBacklogDialog>(main)!!.requireView()
    }

    /** Types [text] into the emptied title one character at a time, as a keyboard does. */
    private fun type(root: View, text: String): EditText = root.requireViewById<EditText>(R.id.title).apply {
        // The title is emptied first so each case of a loop starts from a blank field.
        setText("")
        // Each append is a separate edit, so the phrase is recognised while it grows rather than
        // only on the full text.
        text.forEach { append(it.toString()) }
        // Lets work queued by the edits run before the spans and the date are read.
        TestKit.idle()
    }

    /**
     * Returns the text under every background-colour span, which is how the dialog marks a
     * recognised phrase.
     */
    private fun highlighted(title: EditText): List<String> =
        title.text.getSpans(0, title.length(), BackgroundColorSpan::class.java)
            .map { title.text.substring(title.text.getSpanStart(it), title.text.getSpanEnd(it)) }

    private fun shownDate(root: View) = root.requireViewById<TextView>(R.id.date).text.toString()

    /** Midnight of today plus [days], plus [hour]:[minute] when given. */
    private fun day(days: Int, hour: Int = 0, minute: Int = 0): Calendar = TimeUtil.getTodayStartCalendar().apply {
        add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }

    /**
     * Gives yyyyMMdd as an int, the form startDate is stored in; Locale.ROOT keeps the digits
     * ASCII.
     */
    private fun concat(day: Calendar) = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.time).toInt()

    /**
     * A clone is passed so the caller's calendar stays unchanged whatever the formatter does with
     * it.
     */
    private fun shown(day: Calendar, time: String? = null) =
        TimeUtil.compressDateWithToday(day.clone() as Calendar) + (time?.let { " $it" } ?: "")

    /** The backlogs as BacklogRepository stored them (its DAOs outlive the database singleton between tests). */
    private inline fun <reified T> repositoryDao(name: String): T =
        (BacklogRepository::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }
            .get(null) as Lazy<*>).value as T

    /**
     * The newest row is the one with the highest id.
     */
    private fun lastSaved(): Backlog = repositoryDao<BacklogDao>("backlogDao").getAll().maxBy { it.id }

    /**
     * Each case types a title and expects exactly one highlighted phrase and the date line it
     * sets.
     */
    @Test
    fun eachKindOfPhraseIsHighlightedAndSetsTheDateShown() {
        val root = openAddBacklog()
        // weeks run Monday (1) to Sunday (7)
        val weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        // The next March 5 on or after today: this year's, or next year's once it has passed.
        val marchFifth = TimeUtil.getTodayStartCalendar().apply { set(Calendar.MONTH, Calendar.MARCH); set(Calendar.DAY_OF_MONTH, 5) }
        if (marchFifth.before(TimeUtil.getTodayStartCalendar())) marchFifth.add(Calendar.YEAR, 1)
        // Next week's Friday is weekday 5 of the following Monday-based week, so from weekday 3 it
        // is 5 - 3 + 7 = 9 days ahead. A bare weekday means the next such day from today, so from
        // weekday 3, Wednesday is (3 - 3 + 7) % 7 = 0 days ahead.
        val cases = listOf(
            Triple("明天下午3点开会", "明天下午3点", shown(day(1), "15:00")),
            Triple("下周五交报告", "下周五", shown(day(5 - weekday + 7))),
            Triple("周三 14:30 例会", "周三 14:30", shown(day((3 - weekday + 7) % 7), "14:30")),
            Triple("三月五号看牙", "三月五号", shown(marchFifth)),
            Triple("后天上午十点十五分面试", "后天上午十点十五分", shown(day(2), "10:15")),
            Triple("跑步晚上8点半", "晚上8点半", shown(day(0), "20:30")),
        )
        for ((title, phrase, date) in cases) {
            // The title is passed as the assertion message, so a failure names its case.
            assertEquals(title, listOf(phrase), highlighted(type(root, title)))
            assertEquals(title, date, shownDate(root))
        }
    }

    /**
     * A title with no phrase, even one containing a number, leaves the date at today and saves no
     * time of day.
     */
    @Test
    fun aTitleWithoutPhraseChangesNothing() {
        val root = openAddBacklog()
        val before = shownDate(root)
        assertEquals(shown(day(0)), before)
        assertEquals(emptyList<String>(), highlighted(type(root, "买菜 3斤")))
        assertEquals(before, shownDate(root))
        TestKit.click(root, R.id.confirm)
        val saved = lastSaved()
        assertEquals("买菜 3斤", saved.title)
        // -1 is the stored startTime when no time of day was set.
        assertEquals(-1, saved.startTime)
    }

    /**
     * Once the date dialog has been confirmed by hand, a typed phrase is neither highlighted nor
     * applied, and the title is saved whole.
     */
    @Test
    fun aDatePickedByHandIsNotOverwrittenByLaterTyping() {
        val root = openAddBacklog()
        TestKit.click(root, R.id.selectDate)
        TestKit.click(TestKit.dialog<DateSettingsDialog>(main)!!.requireView(), R.id.confirm)
        assertNull(TestKit.dialog<DateSettingsDialog>(main))
        assertEquals(emptyList<String>(), highlighted(type(root, "明天下午3点开会")))
        assertEquals(shown(day(0)), shownDate(root))
        TestKit.click(root, R.id.confirm)
        val saved = lastSaved()
        assertEquals("明天下午3点开会", saved.title)
        assertEquals(concat(day(0)), saved.startDate)
    }

    /**
     * On confirm the phrase is cut from the title, and its date and time are stored: tomorrow, and
     * 15:00 as 15 * 3600 = 54000 seconds.
     */
    @Test
    fun confirmSavesTheBacklogWithThePhraseCutFromItsTitle() {
        val root = openAddBacklog()
        type(root, "明天下午3点开会")
        TestKit.click(root, R.id.confirm)
        val saved = lastSaved()
        assertEquals("开会", saved.title)
        assertEquals(concat(day(1)), saved.startDate)
        assertEquals(15 * 3600, saved.startTime)
        // a phrase with a time of day sets the first reminder, at the time itself
        assertEquals(listOf(0), repositoryDao<BacklogNotifyDao>("backlogNotifyDao").getByBacklogId(saved.id).map { it.beforeMinutes })
    }

    @Test
    fun theTitleIsTrimmedAfterThePhraseIsCutAndIsSavedWholeOnceThePhraseIsDeleted() {
        main = TestKit.startApp()
        fun save(typed: String, edit: (EditText) -> Unit = {}): String {
            // Clearing the tag lets each save open a new dialog in quick succession.
            main.requireViewById<View>(R.id.addBacklog).setTag(R.id.lastClickTime, null) // "+" ignores a tap within a second
            TestKit.click(main, R.id.addBacklog)
            val root = TestKit.dialog<AddBacklogDialog>(main)!!.requireView()
            edit(type(root, typed))
            TestKit.click(root, R.id.confirm)
            return lastSaved().title
        }
        // Spaces left where the phrase was cut are trimmed. In the third case the phrase is
        // deleted before confirm, so the text that remains is saved as it stands.
        assertEquals(listOf("开会", "开会", "开会"), listOf(save(" 明天开会"), save("明天 开会"), save("明天开会") { it.text.delete(0, 2) }))
    }
}
