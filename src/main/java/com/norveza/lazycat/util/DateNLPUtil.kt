/*
 * Finds the first date expression in free text with a shared TimeNormalizer and locates that
 * expression in the original string.
 */
package com.norveza.lazycat.util

import com.time.nlp.TimeNormalizer
import com.time.nlp.stringPreHandlingModule

object DateNLPUtil {

    // 时间解析Model
    private val normalizer = TimeNormalizer()

    fun parse(text: String): DateInText? {
        normalizer.parse(text)
        return normalizer.timeUnit.firstOrNull()?.let {
            var reTimeExpression = it.Time_Expression
            // The normalizer matches on text with numbers translated, so each translated piece is
            // swapped back, last first, to find the expression in the original text; the result is
            // null if it is still not found.
            val pairList = stringPreHandlingModule.numberTranslator(text)
            pairList!!.reversed().forEach {
                reTimeExpression = reTimeExpression.replaceFirst(it.second, it.first)
            }
            val start = text.indexOf(reTimeExpression)
            val end = start + reTimeExpression.length
            if (start == -1) {
                null
            } else DateInText(it.isAllDayTime, it.time, start, end)
        }
    }
}
