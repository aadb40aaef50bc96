/*
 * Describes a GraphQL query for the Apollo Kotlin client: the constructor holds the query
 * variables, and the nested data classes are the shapes a response is read into. The paging and
 * filter variables are Optional, so callers set only the ones they need, while width, height and
 * sortOrder must always be given. The numbered ParentalRating and Bookmark variants have identical
 * fields but are distinct types, so one cannot be passed where another is expected.
 */
package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Optional.Absent leaves a variable out of the request entirely, unlike Optional.Present(null),
 * which sends an explicit null.
 */
class IncludedToolbarBinding(
  val first: Optional<Int> = Optional.Absent,

  val firstItems: Optional<Int> = Optional.Absent,

  val cursor2: Optional<String> = Optional.Absent,

  val width: Int,

  val height: Int,

  val sortOrder: Int,

  val filter: Optional<
      ImageFlavour> = Optional.Absent,
) : Query<IncludedToolbarBinding.Data> {

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating10(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating11(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating12(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  /**
   * Expiry is a java.util.Date, so whatever fills this type must turn the response value into a
   * Date.
   */
  data class ParentContentFolderList(
    val id: String,
    val expiry: Date,
    val folders: GetCollectionDataByIdQuery,
  )

  /**
   * Both cursors are nullable, so null-check them before reuse even when hasNextPage is true.
   */
  data class PageInfo3(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )
    data class Bookmark(
        val position: Int,
    )

    data class Bookmark2(
        val position: Int,
    )

    data class Bookmark3(
        val position: Int,
    )

    data class Bookmark5(
        val position: Int,
    )

    data class ParentalRating5(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating6(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating7(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating8(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    data class ParentalRating9(
        val rank: Int,
        val adult: Boolean,
        val id: String,
    )

    /**
     * Bookmark and recordings may each be null on their own, while favourited is always set.
     */
    data class PersonalEventInfo(
        val bookmark: Bookmark2?,
        val favourited: Boolean,
        val recordings: List<Recording2>?,
    )

    data class PersonalEventInfo1(
        val bookmark: Bookmark5?,
        val favourited: Boolean,
    )

    data class PersonalInfo(
        val bookmark: Bookmark?,
        val favourited: Boolean,
    )

    /**
     * Unlike the other personal-info shapes, this carries no bookmark, only the favourited flag.
     */
    data class PersonalInfo1(
        val favourited: Boolean,
    )

    data class PersonalInfo2(
        val bookmark: Bookmark3?,
        val favourited: Boolean,
    )
}
