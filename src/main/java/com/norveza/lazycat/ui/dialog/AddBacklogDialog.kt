/*
 * Shows a bottom sheet for creating a backlog entry from a title, a description, a group and an
 * optional date setting, then saves it. Dates come from two sources: DateSettingsDialog hands back
 * a DateSetting, and a watcher on the title runs DateNLPUtil after each edit, highlights the
 * phrase it finds and turns it into a DateSetting. Both paths go through updateDate, which resets
 * the date fields and fills in the ones the setting carries. confirm then reads those fields into
 * a Backlog. Once a date is picked by hand, changeDateByManual stays true and title parsing no
 * longer changes the date.
 */
package com.norveza.lazycat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.longan.arguments
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.DlgAddBacklogBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.DateInText
import com.norveza.lazycat.util.DateNLPUtil
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.widget.TextWatcherAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class AddBacklogDialog : BaseBottomDialog<DlgAddBacklogBinding>() {

    companion object {
        /**
         * The time is stored under the "time" key, which initTime reads back, so onViewCreated can
         * preselect that day.
         */
        fun getInstance(time: Long) = AddBacklogDialog().apply {
            arguments = bundleOf("time" to time)
        }
    }

    /**
     * Set to true by the date picker and never set back, so for the rest of this dialog's life
     * onTitleParseDateInChanged returns at once.
     */
    var changeDateByManual = false

    private var selectedCalendar: Calendar? = null
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    private var startHour: Int? = null
    private var startMinute: Int? = null
    private var endHour: Int? = null
    private var endMinute: Int? = null

    private var startBeforeRemind: ArrayList<Int> = arrayListOf()
    private var repeatSize: RepeatSize? = null

    /**
     * Starts in the group used last, unless that was the "all" group, in which case it falls back
     * to the default group.
     */
    var groupId: Long = if (FileManager.lastBacklogGroup.id != BacklogGroup.allGroup.id) {
        FileManager.lastBacklogGroup.id
    } else BacklogGroup.defaultGroup.id

    private val backlogGroupDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }

    /**
     * Range of the date phrase in the title text; confirm cuts this range out of the saved title,
     * and null keeps the title whole.
     */
    var dateInText: DateInText? = null

    private val initTime by arguments<Long>("time")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectDate.setOnClickListener {
            DateSettingsDialog.getInstance(DateSetting(
                selectedTimeMs = selectedCalendar?.timeInMillis,
                startTimeMs = startCalendar?.timeInMillis,
                endTimeMs = endCalendar?.timeInMillis,
                startHour = startHour,
                startMinute = startMinute,
                endHour = endHour,
                endMinute = endMinute,
                startBeforeRemind = startBeforeRemind,
                repeatSize = repeatSize
            )) { dateSetting ->
                changeDateByManual = true
                dateInText = null
                // 重新设置纯文本以清除日期高亮
                binding.title.setText(binding.title.text.toString())
                updateDate(dateSetting)
            }.show(childFragmentManager, "dateSettingsDialog")
        }

        binding.date.setOnClickListener {
            binding.selectDate.performClick()
        }

        binding.groupLayout.setOnClickListener {
            // The chosen id replaces groupId, and the shown name is refreshed from it.
            BacklogGroupDialog.getInstance(false, groupId) { id ->
                groupId = id

                inflaterGroupName()
            }.show(childFragmentManager, "backlogGroup")
        }

        binding.confirm.setOnClickListener {
            confirm()
        }

        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the raw length, so a title of only spaces still shows the valid icon even
                // though confirm will reject it.
                binding.confirm.setImageResource(if (binding.title.length() > 0) R.drawable.confirm_add_backlog_valid else R.drawable.confirm_add_backlog)
            }
        })

        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only shows a toast at 100 characters or more; it does not cut the text. The
                // description watcher below does the same at 500.
                if (binding.title.length() >= 100) {
                    ToastMaker.showLong("字数已达上限")
                }
            }
        })

        binding.title.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // A title that no longer holds a phrase drops the old range, so it is saved whole.
                DateNLPUtil.parse(binding.title.text.toString())?.let {
                    onTitleParseDateInChanged(it, this)
                } ?: run { dateInText = null }
            }
        })

        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.description.length() >= 500) {
                    ToastMaker.showLong("字数已达上限")
                }
            }
        })

        binding.title.postDelayed({
            KeyboardUtils.showSoftInput(binding.title)
        }, 500)

        inflaterGroupName()

        initTime?.let {
            updateDate(DateSetting(selectedTimeMs = it))
        }
    }

    /**
     * Stores the parsed range, rebuilds the title so that only the phrase carries a background
     * span, and passes the parsed moment to updateDate as a selected day. This watcher is removed
     * while the text is replaced, because setting the text would fire afterTextChanged again and
     * parse the same title over and over. It is added back at the end.
     */
    private fun onTitleParseDateInChanged(dateInText: DateInText, textWatcher: TextWatcher) {
        if (changeDateByManual) {
            return
        }
        this.dateInText = dateInText

        binding.title.removeTextChangedListener(textWatcher)
        val originText = binding.title.text.toString()

        val spannableStringBuilder = SpannableStringBuilder()
        if (dateInText.start != 0) {
            spannableStringBuilder.append(originText.substring(0, dateInText.start))
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of the phrase out of the
        // highlight.
        spannableStringBuilder.append(originText.substring(dateInText.start, dateInText.end), BackgroundColorSpan(Color.parseColor("#EAEAEA")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (dateInText.end < originText.length) {
            spannableStringBuilder.append(originText.substring(dateInText.end, originText.length))
        }

        // The cursor position is read before the text is cleared and is then clamped to the new
        // length, so the caret stays where the user was typing.
        val selection = binding.title.selectionStart
        binding.title.text = null
        binding.title.append(spannableStringBuilder)
        binding.title.setSelection(selection.coerceIn(0, binding.title.length()))

        val calendar = Calendar.getInstance()
        calendar.time = dateInText.date

        // An all-day phrase yields no hour or minute. Both are read before clearBelowHour changes
        // the calendar, and the calendar's millis are then passed as the selected day.
        val h = if (dateInText.isAllDayTime) null else calendar.get(Calendar.HOUR_OF_DAY)
        val m = if (dateInText.isAllDayTime) null else calendar.get(Calendar.MINUTE)
        TimeUtil.clearBelowHour(calendar)

        updateDate(DateSetting(
            calendar.timeInMillis,
            startHour = h,
            startMinute = m,
            startBeforeRemind = if (h != null) arrayListOf(0) else null
        ))
        binding.title.addTextChangedListener(textWatcher)
    }

    fun inflaterGroupName() {
        // The default group shows no name. For any other group the name is looked up by id, and if
        // no row is found the current text is left unchanged.
        if (groupId == BacklogGroup.defaultGroup.id) {
            binding.groupName.text = null
        } else {
            backlogGroupDao.getById(groupId)?.let {
                binding.groupName.text = it.name
            }
        }
    }

    /**
     * Clears every date and time field first, so fields left out of the new setting do not survive
     * from the last one. A selected day takes priority over a range. The range branch runs only
     * when selectedTimeMs is null and both start and end are present; if neither applies, the
     * builder stays empty and the date text is cleared. The remind list and repeat size are copied
     * after either branch.
     */
    fun updateDate(dateSetting: DateSetting?) {
        clearOldDateSetting()

        if (dateSetting == null) {
            binding.date.text = ""
            return
        }

        val builder = StringBuilder()

        dateSetting.selectedTimeMs?.let {
            val selected = selectedCalendar ?: Calendar.getInstance()
            selected.timeInMillis = it
            val now = Calendar.getInstance()
            val delta = TimeUtil.compareDiffDay(selected, now)
            builder.append(TimeUtil.compressDateWithToday(selected))

            // 早于今天的日期显示为红色
            binding.date.setTextColor(Color.parseColor(if (delta >= 0) "#1A1A1A" else "#F64646"))

            // A start time is shown only when both hour and minute are present, and an end time
            // only after a start time, for example " 09:05 - 10:30".
            dateSetting.startHour?.let { h ->
                dateSetting.startMinute?.let { m ->
                    startHour = h
                    startMinute = m

                    builder.append(" ").append(formatInt2HHmm(h, m))

                    dateSetting.endHour?.let { eh ->
                        dateSetting.endMinute?.let { em ->
                            builder.append(" - ")

                            endHour = eh
                            endMinute = em

                            builder.append(formatInt2HHmm(eh, em))
                        }
                    }
                }
            }
            selectedCalendar = selected
        } ?: run {
            dateSetting.startTimeMs?.let { ss ->
                dateSetting.endTimeMs?.let { e ->
                    val start = Calendar.getInstance()
                    start.timeInMillis = ss
                    val end = Calendar.getInstance()
                    end.timeInMillis = e

                    val dateFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())

                    startCalendar = start
                    endCalendar = end

                    // In a range, times are kept only when all four parts are present; otherwise
                    // only the two dates are shown and the hour fields stay null. Each time
                    // follows its date with no space between them.
                    dateSetting.startHour?.let { h ->
                        dateSetting.startMinute?.let { m ->
                            dateSetting.endHour?.let { eh ->
                                dateSetting.endMinute?.let { em ->
                                    startHour = h
                                    startMinute = m
                                    endHour = eh
                                    endMinute = em

                                    builder.append(dateFormat.format(start.time))
                                        .append(formatInt2HHmm(h, m))
                                    builder.append(" - ")
                                    builder.append(dateFormat.format(end.time))
                                        .append(formatInt2HHmm(eh, em))
                                }
                            }
                        } ?: kotlin.run {
                            builder
                                .append(dateFormat.format(start.time))
                                .append(" - ")
                                .append(dateFormat.format(end.time))
                        }
                    } ?: kotlin.run {
                        builder
                            .append(dateFormat.format(start.time))
                            .append(" - ")
                            .append(dateFormat.format(end.time))
                    }
                }
            }
        }
        binding.date.text = builder.toString()

        dateSetting.startBeforeRemind?.let {
            startBeforeRemind = it
        } ?: kotlin.run {
            startBeforeRemind = arrayListOf()
        }

        repeatSize = dateSetting.repeatSize
    }

    /**
     * Pads each part to two digits, so (9, 5) gives "09:05". Values of 10 or more are used as they
     * are.
     */
    private fun formatInt2HHmm(h: Int, m: Int): String {
        val hs = if (h < 10) "0$h" else h.toString()
        val ms = if (m < 10) "0$m" else m.toString()
        return "$hs:$ms"
    }

    /**
     * Builds a Backlog from the dialog's state, saves it with the remind list, then publishes it
     * on backlogUpdateEvent before dismissing. It stops with a toast and saves nothing if the
     * title is empty after the date phrase is removed and the text is trimmed.
     */
    private fun confirm() {
        val titleBuilder = StringBuilder()
        titleBuilder.append(binding.title.text.toString())
        dateInText?.let {
            // Remove the recognised date phrase, so only the remaining words are saved as the
            // title. Its range is measured on the text as typed, so the title is trimmed after.
            titleBuilder.delete(it.start, it.end)
        }

        val title = titleBuilder.toString().trim()
        if (title.isEmpty()) {
            ToastMaker.showLong("标题不能为空")
            return
        }

        val entity = Backlog()
        entity.title = title
        entity.groupId = groupId
        entity.description = binding.description.text.toString()

        val sc = startCalendar
        val ec = endCalendar
        // A range fills both startDate and endDate. A single day fills only startDate, and with no
        // date at all both are left unset.
        if (sc != null && ec != null) {
            entity.startDate = TimeUtil.parseDate2ConcatInt(sc.time)
            entity.endDate = TimeUtil.parseDate2ConcatInt(ec.time)
        } else {
            selectedCalendar?.let {
                entity.startDate = TimeUtil.parseDate2ConcatInt(it.time)
            }
        }

        val hs = startHour
        val ms = startMinute
        // Hours and minutes are stored through hourMinute2Second, and only when both parts of a
        // pair are set.
        if (hs != null && ms != null) {
            entity.startTime = TimeUtil.hourMinute2Second(hs, ms)
        }

        val he = endHour
        val me = endMinute
        if (he != null && me != null) {
            entity.endTime = TimeUtil.hourMinute2Second(he, me)
        }

        repeatSize?.let {
            entity.repeatMode = it.mode.value
            entity.repeatUnit = it.unit
            entity.repeatValue = it.value
            entity.repeatSkipHoliday = it.skipLegalHoliday
        }

        val backlog = BacklogRepository.addBacklog(entity, startBeforeRemind)

        ToastMaker.showLong("新增成功")

        // The dialog is dismissed only after emit returns, inside this scope.
        // dismissAllowingStateLoss lets the dismissal go through even when the state has already
        // been saved.
        lifecycleScope.launch {
            EventCenter.backlogUpdateEvent.emit(backlog)

            dismissAllowingStateLoss()
        }
    }

    /**
     * Leaves startBeforeRemind and repeatSize alone; updateDate sets those itself whenever the new
     * setting is not null.
     */
    private fun clearOldDateSetting() {
        selectedCalendar = null
        startCalendar = null
        endCalendar = null
        startHour = null
        startMinute = null
        endHour = null
        endMinute = null
    }
}
