package content

/**
 * Type of a content item, taken from the GraphQL __typename of the node (fromRawValue). VOD_EPISODE
 * has no typename of its own: it marks a VOD asset that is an episode.
 */
enum class ContentType(val rawValue: String) {
    EVENT("Event"),
    NETWORK_RECORDING("NetworkRecording"),
    SERIES("Series"),
    VOD_ASSET("VODAsset"),
    VOD_EPISODE("VODEpisode"),
    VOD_FOLDER("VODFolder"),
    VOD_PRODUCT("VODProduct"),
    VOD_SERIES("VODSeries"),
    CHANNEL_PRODUCT("ChannelProduct"),
    PRODUCT_BUNDLE("ProductBundle"),
    BANNER("Banner"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact; an unknown or missing typename gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String?): ContentType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
