package tv.caldelio.threeready.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle containing event streams.
 */
@Parcelize
data class EventStreamBundle(val eventStreams: List<EventStream>): Parcelable
