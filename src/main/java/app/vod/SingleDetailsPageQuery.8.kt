package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Every value here is sent as a query variable. Only channelLogoFlavour can be left as
 * Optional.Absent, which omits it from the request, so every other value must always be supplied.
 */
class SingleDetailsPageQuery(
  val eventId: String,
  val profileId: String,
  val firstFolders: Int,
  val firstItems: Int,
  val limit: Int,
  val offset: Int,
  val backgroundHeight: Int,
  val channelLogoWidth: Int,
  val channelLogoHeight: Int,
  val channelLogoFlavour: Optional<ImageFlavour>,
) : Query<SingleDetailsPageQuery.Data> {
  /**
   * Bookmark (resume point).
   */
  data class Bookmark1(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark2(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark3(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark4(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * Bookmark (resume point).
   */
  data class Bookmark(
    /**
     * Resume position.
     */
    val position: Int,
  )

  /**
   * This has the same fields as ParentalRating5, but data class equality also compares the class,
   * so the two never compare equal.
   */
  data class ParentalRating6(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating5(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  /**
   * Order ratings by rank rather than id. The adult flag is kept separately from rank.
   */
  data class ProductParentalRating(
    /**
     * Rank in relation to other parental ratings
     */
    val rank: Int,
    /**
     * Considered adult content
     */
    val adult: Boolean,
    val id: String,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalEventInfo1(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark4?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

  /**
   * Of these info types, only this one carries recordings. A null list is not the same as an empty
   * one.
   */
  data class PersonalEventInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
    /**
     * Recordings for the event
     */
    val recordings: List<Recording2>?,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark2?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

  /**
   * There is no bookmark here, so no resume position can be read from this shape.
   */
  data class PersonalInfo1(
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalRecordingInfo(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark1?,
    /**
     * Part of a recording series?
     */
    val partOfSeriesRecording: Boolean,
    /**
     * This season recording series is cancelled
     */
    val seasonCancelled: Boolean,
    /**
     * This recording series is cancelled
     */
    val seriesCancelled: Boolean,
  )

  /**
   * Possibly personalized info
   */
  data class PersonalRecordingInfo1(
    /**
     * Bookmark (resume point).
     */
    val bookmark: Bookmark3?,
    /**
     * Is favourite for the profile?
     */
    val favourited: Boolean,
  )

}
