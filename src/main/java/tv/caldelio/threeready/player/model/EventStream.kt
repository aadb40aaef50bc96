package tv.caldelio.threeready.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Event stream.
 */

@Parcelize
data class EventStream(
            val schemedUri: String,
            val value: String,
            val presentationTimesUs: List<Long>,
            val events: List<EventMessage>
    ): Parcelable
