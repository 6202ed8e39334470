/*
 * Builds a weekly report from an optional saved header template followed by a fixed placeholder
 * body, shows it, and copies the displayed text to the clipboard on request. The header file is
 * the same one WeeklyReportSettingsActivity edits.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ActWeeklyReportBinding
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.ToastMaker

class WeeklyReportActivity : AppCompatActivity() {
    private lateinit var binding: ActWeeklyReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_weekly_report)
        binding.back.setOnClickListener { finish() }
        binding.copy.setOnClickListener { copyContent2Clipboard() }
        // append adds after any text the view already holds instead of replacing it.
        binding.report.append(genWeeklyReport())
    }

    private fun genWeeklyReport(): String {
        // The header goes first, then a blank line and the sections; with no template, the report
        // starts with line breaks.
        return """${readPageHeaderTemplate()}

一、本周工作内容
已完成工作
1.完成了XXX任务，具体成果为XXX。
2.完成了XXX任务，具体成果为XXX。
3.完成了XXX任务，具体成果为XXX。

进行中工作
1.项目B：正在进行XXX任务，当前进度为XX%，预计完成时间为XXX。
2.项目C：遇到了XXX问题，正在协调XXX资源解决。

二、下周工作计划
1.继续推进XXX任务，预计完成XXX。
2.继续推进XXX任务，预计完成XXX。
3.继续推进XXX任务，预计完成XXX。"""
    }

    private fun readPageHeaderTemplate(): String {
        val file = FileManager.getWeeklyReportTemplateFile()
        // A missing file yields an empty header, so the report is just the placeholder body.
        return if (file.exists().not()) {
            return ""
        } else {
            file.readText()
        }
    }

    private fun copyContent2Clipboard() {
        // Copies what the view currently holds, not a newly generated report.
        ClipboardUtils.copyText(binding.report.text.toString())
        ToastMaker.showLong("已复制内容到剪切板")
    }
}
