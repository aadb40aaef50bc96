package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Leaving after or before as Optional.Absent omits the variable from the request;
 * Optional.Present(null) sends an explicit null.
 */
data class GetRecordingDetailQuery(
    public val profileId: kotlin.String,
    public val recordingId: kotlin.String,
    public val first: kotlin.Int,
    public val after: Optional<kotlin.String?> = Optional.Absent,
    public val limit: kotlin.Int,
    public val before: Optional<kotlin.String?> = Optional.Absent,
    public val thumbnailHeight: kotlin.Int,
    public val backgroundWidth: kotlin.Int,
    public val offset: kotlin.Int,
    public val channelLogoWidth: kotlin.Int,
    public val flags: kotlin.Int,
    public val channelLogoFlavour: ImageFlavour,
) : Query<GetRecordingDetailQuery.Data> {
  /**
   * Each numbered Bookmark is its own type, so one cannot stand in for another despite identical
   * fields.
   */
  public data class Bookmark(
    public val position: kotlin.Int,
  )

  public data class Bookmark1(
    public val position: kotlin.Int,
  )

  public data class Bookmark2(
    public val position: kotlin.Int,
  )

  public data class Bookmark4(
    public val position: kotlin.Int,
  )

  public data class ParentalRating5(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  public data class ParentalRating6(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  public data class PersonalEventInfo(
    public val favourited: kotlin.Boolean,
    public val bookmark: Bookmark1?,
  )

  /**
   * Both the list and each entry may be null, so readers check both levels.
   */
  public data class PersonalEventInfo1(
    public val bookmark: Bookmark4?,
    public val favourited: kotlin.Boolean,
    public val recordings: List<Recording?>?,
  )

  public data class PersonalInfo(
    public val bookmark: Bookmark2?,
    public val favourited: kotlin.Boolean,
  )

  public data class PersonalInfo1(
    public val favourited: kotlin.Boolean,
  )

  public data class PersonalRecordingInfo(
    public val bookmark: Bookmark?,
    public val favourited: kotlin.Boolean,
    public val partOfSeriesRecording: kotlin.Boolean,
    public val seasonCancelled: kotlin.Boolean,
    public val seriesCancelled: kotlin.Boolean,
  )

  public data class PersonalRecordingInfo1(
    public val bookmark: Bookmark3?,
    public val favourited: kotlin.Boolean,
  )

  public data class ProductParentalRating(
    public val rank: kotlin.Int,
    public val adult: kotlin.Boolean,
    public val id: kotlin.String,
  )

  public companion object {
    /**
     * Apollo sends this id instead of the query text when persisted queries are on, so it must
     * stay paired with the document the server holds.
     */
    public const val OPERATION_ID: kotlin.String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"
  }
}
