/*
 * Holds the typed result of a GraphQL fragment about a user's personal data for one event: its
 * recordings, bookmark and cache info. Each nested object keeps its __typename and wraps further
 * fragment data.
 */
package app.bookmark

import app.graphql.types.ChannelKind
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class PersonalEventInfoFragment(
  val __typename: String,
  val recordings: List<Recording?>?,
  val bookmark: Bookmark?,
  val cacheInfoFragment: CacheInfoFragment
) : Fragment.Data {
  /**
   * A recording entry whose network-recording details may be null, so callers must check before
   * reading them.
   */
  data class Recording(
    val __typename: String,
    val onNetworkRecording: OnNetworkRecording?
  )

  data class Bookmark(
    val __typename: String,
    val bookmarkFragment: BookmarkFragment
  )

  /**
   * Start, end, status and personal recording info are always present, while availableUntil and
   * channel may be absent.
   */
  data class OnNetworkRecording(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val availableUntil: Date?,
    val channel: Channel?,
    val personalRecordingInfo: PersonalRecordingInfo,
    val __typename: String
  )

  data class Channel(
    val __typename: String,
    val title: String,
    val kind: ChannelKind,
    val parentalRating: ParentalRating,
    val cacheInfoFragment: CacheInfoFragment
  )

  data class ParentalRating(
    val __typename: String,
    val parentalRatingFragment: ParentalRatingFragment
  )

  data class PersonalRecordingInfo(
    val __typename: String,
    val personalRecordingInfoFragment: PersonalRecordingInfoFragment
  )
}
