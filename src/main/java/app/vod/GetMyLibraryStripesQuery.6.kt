package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

// Holds the query's input fields and several small nested value classes for bookmarks,
// parental ratings and personal recording info.
class GetMyLibraryStripesQuery(
    val profileId: String,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val first2: Optional<Int?> = Optional.Absent,
    val after2: Optional<String?> = Optional.Absent,
    val onlyDisplayAdultContent: Boolean,
    val pageSize: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val filter: Optional<ImageFlavour> = Optional.Absent
  ) : Query<GetMyLibraryStripesQuery.Data> {
    /**
     * Bookmark, Bookmark1, Bookmark2 and Bookmark3 have the same shape but are distinct types, so
     * one cannot be passed where another is expected.
     */
    data class Bookmark1(
      val position: Int
    )

    /**
     * The ParentalRating variants likewise share fields, yet equals never matches across variants
     * because data class equality checks the class.
     */
    data class ParentalRating3(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class Bookmark2(
      val position: Int
    )

    data class PersonalInfo1(
      val favourited: Boolean
    )

    data class ParentalRating5(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class ParentalRating2(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )

    data class Bookmark(
      val position: Int
    )

    data class PersonalInfo(
      val bookmark: Bookmark?,
      val favourited: Boolean
    )

    /**
     * A null recordings list is distinct from an empty one.
     */
    data class PersonalEventInfo(
      val bookmark: Bookmark2?,
      val favourited: Boolean,
      val recordings: List<Recording2>?
    )

    data class PersonalRecordingInfo1(
      val bookmark: Bookmark3?,
      val partOfSeriesRecording: Boolean,
      val seasonCancelled: Boolean,
      val seriesCancelled: Boolean
    )

    data class Bookmark3(
      val position: Int
    )

    /**
     * Suffixes do not pair up: this holds Bookmark1, while PersonalRecordingInfo1 holds Bookmark3.
     */
    data class PersonalRecordingInfo(
      val bookmark: Bookmark1?,
      val favourited: Boolean
    )

    data class ParentalRating4(
      val rank: Int,
      val adult: Boolean,
      val id: String
    )
  }
