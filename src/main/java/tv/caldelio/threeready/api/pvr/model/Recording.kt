package tv.caldelio.threeready.api.pvr.model

import tv.caldelio.threeready.api.tv.model.Broadcast

interface Recording : Broadcast {
    fun isHighDefinition(): Boolean
    val duration5: Long
    override val recordingId: String
    val endTime2: Long
    val startTime2: Long

    fun setPlaybackPosition(position: Long)

    fun isInProgress(): Boolean {
        // Adding one ms excludes the exact start instant. Example: start 1000, end 2000 gives true
        // only for times 1001 to 1999.
        val startTime = startTime2 + 1
        val endTime = endTime2
        val currentTime = System.currentTimeMillis()
        return startTime <= currentTime && currentTime < endTime
    }
}
