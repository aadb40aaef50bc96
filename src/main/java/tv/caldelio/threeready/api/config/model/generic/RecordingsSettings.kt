package tv.caldelio.threeready.api.config.model.generic

import android.os.Parcelable

/**
 * The recording flag is nullable, so callers decide how an absent value is treated.
 */
interface RecordingsSettings:Parcelable {

    /**
     * @return If recording is enabled
     */
    val isRecordingEnabled: Boolean?
}
