/*
 * Lets the user edit the weekly report header template. The file's content, or empty text if the
 * file is missing, is loaded into the input. Commit writes the input back over the whole file and
 * closes the screen. WeeklyReportActivity reads this file as its report header.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ActWeeklyReportSettingsBinding
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.ToastMaker

class WeeklyReportSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActWeeklyReportSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_weekly_report_settings)
        // A missing template file shows an empty editor.
        binding.pageHeader.append(readPageHeaderTemplate())
        binding.back.setOnClickListener { finish() }
        binding.commit.setOnClickListener { commit() }
    }

    private fun readPageHeaderTemplate(): String {
        val template = FileManager.getWeeklyReportTemplateFile()
        return if (template.exists()) {
            template.readText()
        } else {
            ""
        }
    }

    private fun commit() {
        val template = FileManager.getWeeklyReportTemplateFile()
        val content = binding.pageHeader.text.toString()
        // Replaces the whole file; an empty input leaves an empty file rather than deleting it,
        // and any write exception is not caught here.
        template.writeText(content)
        ToastMaker.showLong("保存成功")
        finish()
    }
}
