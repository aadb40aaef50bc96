package tv.caldelio.threeready.api.tv.model

/**
 * Interface which represents broadcast item for Now - Next services.
 * This interface contains additional information about "next" broadcast item, parameters can be
 * retrieved through separate getter methods starting with prefix `Next`.
 */
interface NowNextBroadcast : Broadcast {
    /**
     * Represents broadcast item which will be shortly watched by user.
     *
     * @return [Broadcast] "next" information about "next" broadcast.
     */
    val nextBroadcast: Broadcast

    /**
     * Represents broadcast item which has been watched by user shortly.
     *
     * @return [Broadcast] "previous" information about previously broadcast.
     */
    val previousBroadcast: Broadcast?

    /**
     * Retrieve broadcast item "next" title.
     *
     * @return String that represents title of "next" broadcast.
     */
    val nextTitle: String?

    /**
     * Retrieve broadcast item "previous" title.
     *
     * @return String that represents title of "previous" broadcast.
     */
    val previousTitle: String?

    /**
     * Retrieve broadcast item "next" image url.
     *
     * @return String that represents image "next" broadcast.
     */
    val nextImageUrl: String?

    /**
     * Retrieve broadcast item "next" subtitle.
     *
     * @return String that represents subtitle for "next" broadcast.
     */
    val nextSubtitle: String?

    /**
     * Retrieve broadcast item "next" start time.
     *
     * @return `long` that represents start time for "next" broadcast.
     */
    val nextStartTime: Long
}
