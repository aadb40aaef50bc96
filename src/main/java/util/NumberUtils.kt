package util

/**
 * Number helpers for text that carries numeric ids.
 */
object NumberUtils {

    /**
     * The integers written in the text, in order: "rec_12_7" gives [12, 7]. Digit runs too long for
     * an Int are skipped.
     */
    @JvmStatic
    fun getListOfIntegers(text: String): List<Int> =
        Regex("\\d+").findAll(text).mapNotNull { it.value.toIntOrNull() }.toList()
}
