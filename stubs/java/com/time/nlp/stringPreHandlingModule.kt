/*
 * A small stand-in for the Time-NLP library (com.time.nlp, not served by the registry), with the
 * member this app calls: numberTranslator(text), which gives the (original, translated) pairs of the
 * Chinese numbers it rewrites to Arabic digits, so a found expression can be mapped back.
 */
package com.time.nlp

@Suppress("ClassName")
object stringPreHandlingModule {

    private const val CN_DIGITS = "零一二三四五六七八九"
    private val cnNumber = Regex("[零〇一二两三四五六七八九十]+")

    /** The (original, translated) pairs, in text order, of the Chinese numbers in the date phrases of [text]. */
    fun numberTranslator(text: String): List<Pair<String, String>>? = translate(text).second

    /**
     * Rewrites the Chinese numbers inside the date phrases of [text] (only there, so numbers elsewhere
     * in the text stay as typed) and returns the rewritten text with the pairs.
     */
    internal fun translate(text: String): Pair<String, List<Pair<String, String>>> {
        val pairs = ArrayList<Pair<String, String>>()
        val out = StringBuilder()
        var last = 0
        TimeNormalizer.PHRASE.findAll(text).filter { it.value.isNotBlank() }.forEach { phrase ->
            out.append(text, last, phrase.range.first)
            out.append(cnNumber.replace(phrase.value) {
                val arabic = toArabic(it.value)
                pairs.add(it.value to arabic)
                arabic
            })
            last = phrase.range.last + 1
        }
        return out.append(text, last, text.length).toString() to pairs
    }

    /** 十 → 10, 十五 → 15, 二十 → 20, 二十五 → 25; without 十 digit by digit (两 = 2, 〇 = 0). */
    private fun toArabic(cn: String): String {
        fun digit(c: Char) = when (c) { '两' -> 2; '〇' -> 0; else -> CN_DIGITS.indexOf(c) }
        val ten = cn.indexOf('十')
        if (ten == -1) return cn.map { digit(it) }.joinToString("")
        val tens = if (ten == 0) 1 else cn.substring(0, ten).fold(0) { n, c -> n * 10 + digit(c) }
        val units = cn.substring(ten + 1).fold(0) { n, c -> if (c == '十') n * 10 else n * 10 + digit(c) }
        return (tens * 10 + units).toString()
    }
}
