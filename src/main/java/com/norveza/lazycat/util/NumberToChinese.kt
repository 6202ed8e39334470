/*
 * Spells integers from 1 to 99 as Chinese numerals, and rewrites each standalone one- or two-digit
 * number in a text the same way.
 */
package com.norveza.lazycat.util

object NumberToChinese {
    private val digits = listOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val units = listOf("", "十")

    fun convert(number: Int): String {
        if (1 > number || number >= 100) throw IllegalArgumentException("只支持1-99的数字转换")

        return when {
            number < 10 -> digits[number]
            number == 10 -> "十"
            // Teens drop the leading one, so 15 becomes 十五 rather than 一十五.
            number < 20 -> "十" + digits[number % 10]
            else -> when (val ones = number % 10) {
                0 -> digits[number / 10] + "十"
                else -> digits[number / 10] + "十" + digits[ones]
            }
        }
    }

    fun convertText(text: String): String {
        // The lookarounds reject matches that touch other digits, so 123 and 05 stay unchanged,
        // and every match is within convert's range.
        return text.replace("(?<!\\d)([1-9][0-9]?)(?!\\d)".toRegex()) {
            convert(it.value.toInt())
        }
    }
}
