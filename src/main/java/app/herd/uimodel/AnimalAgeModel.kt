/*
 * Parses an age text such as "3 Bulan" into its number, a unit code and the original text,
 * matching unit words in either listed language.
 */
package app.herd.uimodel

import java.util.Locale

data class AnimalAgeModel(@JvmField val value: String, @JvmField val unit: String, @JvmField val label: String) {
    companion object {
        val DAY_WORDS = arrayOf("day", "hari")
        val WEEK_WORDS = arrayOf("week", "minggu")
        val MONTH_WORDS = arrayOf("month", "bulan")
        val YEAR_WORDS = arrayOf("year", "tahun")
        @JvmStatic
        fun parse(value: String): AnimalAgeModel? {
            // Splits on each single whitespace character: "3 Bulan" gives ("3", "bulan"), while "3
            // bulan" gives an empty second token, which falls to unit "5"; input with one token,
            // such as "3", returns null.
            val pair = value.split("\\s".toRegex()).let {
                if (1 < it.size) it[0] to it[1].lowercase(Locale.getDefault()) else null
            }
            return pair?.let {
                // unit codes: "1" day, "2" week, "3" month, "4" year, "5" anything else
                val unit = when {
                    // "3 bulan" matches MONTH_WORDS, giving AnimalAgeModel("3", "3", "3 bulan").
                    YEAR_WORDS.contains(it.second) -> "4"
                    MONTH_WORDS.contains(it.second) -> "3"
                    WEEK_WORDS.contains(it.second) -> "2"
                    DAY_WORDS.contains(it.second) -> "1"
                    else -> "5"
                }
                AnimalAgeModel(it.first, unit, value)
            }
        }
    }
}
