package tv.caldelio.threeready.playerAOne.player

/**
 * All values are fixed companion constants. bufferSize of 33554432 bytes is 32 MiB (32 × 1024 ×
 * 1024), and maxBitrate of 3500000 bps is 3.5 Mbps. The minimum and maximum buffer durations are
 * both 6 seconds.
 */
class PlayerConfigDefaults {
    companion object {

        /**
         * Interval in milliseconds for updating playback position to playerDataSource
         */
        val positionIntervalMs = 20L

        /**
         * Buffer time in percentage allowed when playing live playerDataSource over the expected playTime.
         */
        val bufferRatio = 0.95f

        /**
         * Buffer size in bytes used to playerDataSource the data from the server
         */
        val bufferSize = 33554432

        /**
         * Shows debug stats panel
         */
        val isShowStats = true

        /**
         * Defines how much time after last user interaction the player controls will be still visible.
         */
        val controlsTimeout = 120

        /**
         * Amount of time without data after which player will go to buffering state.
         */
        val bufferTimeout = 6000

        /**
         * How often will the playback progress send updates to the playerDataSource source.
         */
        val progressInterval = 30

        /**
         * Player max buffer in seconds
         */
        val maxBufferDuration = 6L

        /**
         * Maximum vod bitrate in bps.
         */
        val maxBitrate = 3500000L

        /**
         * Player minimum buffer in seconds
         */
        val minBufferDuration = 6L

        /**
         * Number of retries before considering the playback as failure.
         */
        val retryCount = 2

        /**
         * Number of fallbacks before considering the playback as failure.
         */
        val fallbackCount = 4

        /**
         * Player state on volume mute
         */
        val isDefaultMuted = false

        /**
         * Playback action start behavior
         */
        val isAutoPlay = true
    }
}
