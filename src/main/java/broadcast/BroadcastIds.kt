package broadcast

import playback.PlaybackRequest
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * The ids the PVR handler keys a broadcast's recording by: its event id, recording id and
 * recording status.
 */
object BroadcastIds {

    @JvmStatic
    fun of(broadcast: Broadcast): PlaybackRequest =
        PlaybackRequest(broadcast.id, broadcast.recordingId, broadcast.recordingStatus)

    @JvmStatic
    fun of(event: ProgramEventLandscape): PlaybackRequest =
        PlaybackRequest(event.id, event.recordingId, event.recordingStatus)

    @JvmStatic
    fun from(broadcast: Broadcast): PlaybackRequest = of(broadcast)

    @JvmStatic
    fun toPlaybackRequest(broadcast: Broadcast): PlaybackRequest = of(broadcast)
}
