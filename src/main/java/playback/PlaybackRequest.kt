package playback

import recording.TaskState

/**
 * Identifies the recording of an event for the PVR calls: the event, the recording and the
 * recording status known when the request was built.
 */
data class PlaybackRequest(
    val eventId: String?,
    val recordingId: String?,
    val status: TaskState
)
