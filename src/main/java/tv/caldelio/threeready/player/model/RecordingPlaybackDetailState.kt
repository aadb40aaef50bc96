/*
 * Recording playback state whose fields are read once at construction; a null recording gives null
 * ids and 0 times.
 */
package tv.caldelio.threeready.player.model

import tv.caldelio.threeready.api.pvr.model.Recording

data class RecordingPlaybackDetailState(override val contentItem: Recording?) :
    PlaybackDetailState() {
    val recordingItem: Recording? = contentItem

    val recordingId: String? = contentItem?.seriesId3

    val channelId: String? = contentItem?.channelId
    val startTime: Long = contentItem?.start ?: 0

    val endTime: Long = contentItem?.startTime ?: 0
}
