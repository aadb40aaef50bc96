/*
 * Helpers for comma-separated splitting and for null-or-empty fallbacks.
 */
package app.theme

private const val DELIMITER = ","

private val DELIMITER_PATTERN = DELIMITER.toRegex()

/**
 * Blank input gives an empty list, not the single blank element that split returns.
 */
fun String.splitOrEmpty(separator: Regex = DELIMITER_PATTERN): List<String> =
    if (isBlank()) emptyList() else split(separator)

internal fun String?.fallbackIfEmpty(fallbackString: String?) = if (isNullOrEmpty()) fallbackString else this
