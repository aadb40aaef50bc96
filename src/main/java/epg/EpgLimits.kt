package epg

/**
 * Open-ended bounds of the EPG time range. A placeholder broadcast whose visible start is
 * MIN_TIME and whose start is MAX_TIME marks a range that is already masked.
 */
object EpgLimits {
    const val MIN_TIME = 0L
    const val MAX_TIME = Long.MAX_VALUE

    /** Lower bound of an open-ended request. */
    val start: Long get() = MIN_TIME

    /** Upper bound of an open-ended request. */
    val end: Long get() = MAX_TIME
}
