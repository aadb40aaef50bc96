package playback.stream

import app.session.RadioSession
import tv.caldelio.threeready.api.playback.model.info.PlaybackInfo

/**
 * Model class to store information about a single playback stream.
 */
internal class PlaybackStream(
    override val id: String?,
    override val streamUrl: String,
    override val drmLicenseUrl: String?,
    override val startPosition: Long?,
    override val playbackInfo: PlaybackInfo
) : RadioSession
