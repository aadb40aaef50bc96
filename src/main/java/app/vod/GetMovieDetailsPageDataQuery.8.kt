package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * contentId and itemsAfterCursor are Optional, so a caller can leave them out of the request
 * (Optional.Absent), which differs from sending null.
 */
class GetMovieDetailsPageDataQuery(
  val vodAssetId: String,
  val movieId: String,
  val firstFolders: Int,
  val contentId: Optional<String>,
  val firstItems: Int,
  val itemsAfterCursor: Optional<String>,
  val thumbnailHeight: Int,
  val thumbnailWidth: Int,
) : Query<GetMovieDetailsPageDataQuery.Data> {
  /**
   * Same shape as Bookmark, Bookmark2 and Bookmark3 but a distinct type; converting between them
   * means copying position.
   */
  data class Bookmark1(
    val position: Int
  )

  data class PersonalInfo(
    val favourited: Boolean,
    val bookmark: Bookmark?
  )

  data class Bookmark2(
    val position: Int
  )

  data class PersonalRecordingInfo(
    val bookmark: Bookmark2?,
    val favourited: Boolean
  )

  data class Bookmark3(
    val position: Int
  )

  data class PersonalEventInfo(
    val bookmark: Bookmark3?,
    val favourited: Boolean
  )

  data class Bookmark(
    val position: Int
  )

  /**
   * ParentalRating3 to 6 share these fields yet are separate types, so one cannot be passed where
   * another is expected.
   */
  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class ParentalRating6(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class PersonalInfo1(
    val bookmark: Bookmark1?,
    val favourited: Boolean
  )

  data class PersonalInfo2(
    val favourited: Boolean
  )
}
