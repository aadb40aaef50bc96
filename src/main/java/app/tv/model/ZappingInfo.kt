package app.tv.model

import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Holds information about the current channel and broadcast.
 */
data class ZappingInfo(
        /**
         * Current channel.
         */
        val channel: TvChannel,

        /**
         * Current broadcast.
         */
        var broadcast: Broadcast
)
