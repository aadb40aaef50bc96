package tv.caldelio.threeready.api.playback.model.info

import android.os.Parcelable

/**
 * Interface for playback to receive additional information about the
 * stream which is playing on the player.
 */
interface PlaybackInfo : Parcelable {
    /**
     * Both may be null. As Parcelables, implementations each need a CREATOR.
     */
    val imageUrl: String?
    val subtitle: String?

    /**
     * Language codes the session starts with (the channel's or asset's personal choice); may be null.
     */
    val audioLanguageCode: String?
    val subtitleLanguageCode: String?
}
