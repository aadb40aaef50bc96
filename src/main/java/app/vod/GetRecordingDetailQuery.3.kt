package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * after and before are Apollo Optionals: Absent leaves the cursor variable out of the request,
 * while a present null sends it as null.
 */
class GetRecordingDetailQuery(
    private val profileId: String,
    private val recordingId: String,
    private val first: Int,
    private val after: Optional<String>,
    private val limit: Int,
    private val before: Optional<String>,
    private val thumbnailHeight: Int,
    private val backgroundWidth: Int,
    private val offset: Int,
    private val channelLogoWidth: Int,
    private val flags: Int,
    private val channelLogoFlavour: ImageFlavour,
    private val artworkSize: ImageFlavour
) : Query<GetRecordingDetailQuery.Data> {
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val blackout: Boolean?,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val parentalRating: ParentalRating3,
    val eventEntitlements: EventEntitlements?,
    val eventMetadata: EventMetadata,
    val personalEventInfo: PersonalEventInfo?,
    val backgroundImage: BackgroundImage?,
    val channel: Channel?,
    val thumbnail: Thumbnail4?
  )

  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: EventThumbnail?,
    val eventEntitlements: EventAccess?,
    val parentalRating: ParentalRating2
  )

  /**
   * Both dates are non-null even when catchupTV or networkRecording is false, so check the flag
   * before reading the date.
   */
  data class EventEntitlements(
    val catchupTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val restartTV: Boolean,
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date
  )

  companion object {
    /**
     * Kept in step with OPERATION_NAME; Apollo can send this id in place of the query text, so it
     * must change whenever the operation does.
     */
    const val OPERATION_ID: String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    const val OPERATION_NAME: String = "getRecordingDetail"
  }
}
