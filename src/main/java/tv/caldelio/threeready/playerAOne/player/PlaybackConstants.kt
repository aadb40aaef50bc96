/*
 * String constants for playback type values and metadata keys, plus a lookup from stream protocol
 * code to protocol name.
 */
package tv.caldelio.threeready.playerAOne.player

sealed class PlaybackConstants {
    companion object {

        const val TYPE_LIVE = "Live"
        const val TYPE_CATCHUP = "Catchup"
        const val TYPE_NPVR = "NPVR"
        const val TYPE_VOD = "VOD"

        const val KEY_CONTENT_TYPE = "c3.cm.contentType"
        const val KEY_HOUSEHOLD_ID = "householdId"
        const val KEY_STREAM_PROTOCOL = "streamProtocol"
        const val KEY_PROFILE_ID = "profileId"
        const val KEY_OPERATOR = "operator"
        const val KEY_SCREEN = "screen"
        const val PROTOCOL_MPEG_DASH = "MPEG-DASH"


        /**
         * Keyed by protocol code. A code missing from the map, such as 5, makes get return null,
         * so callers need getOrDefault or ?: to supply a default.
         */
        val protocolNames: Map<Int, String> = mapOf(
            -1 to "UNKNOWN",
            0 to "MPEG-DASH",
            1 to "HLS",
            3 to "MP4",
            4 to "IPTV",
            2 to "SMOOTHSTREAMING"
        )
    }
}
