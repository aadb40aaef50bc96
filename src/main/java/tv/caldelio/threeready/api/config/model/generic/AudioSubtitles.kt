/*
 * Gives audio and subtitle settings: codecs, a default track, and label or track maps where the
 * map and each value may be null.
 */
package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

interface AudioSubtitles : Parcelable {
    fun getSubtitleLabels(): Map<String, String?>?

    fun getAudioCodec(): String?

    fun getSubtitleCodec(): String?

    fun getAudioLabels(): Map<String, String?>?

    fun getAudioTracks(): Map<String, String?>?

    fun getDefaultTrack(): String?
}
