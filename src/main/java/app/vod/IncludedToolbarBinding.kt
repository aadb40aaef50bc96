package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Arguments left as Optional.Absent are omitted from the request, which is not the same as sending
 * an explicit null. width, height and sortOrder have no default and must always be supplied.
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

  /**
   * The numbered ParentalRating classes have identical fields but are distinct types, so one
   * cannot be passed where another is expected.
   */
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

  data class ParentContentFolderList(
    val id: String,
    val expiry: Date,
    val folders: GetCollectionDataByIdQuery,
  )

  /**
   * Both cursors are nullable, so check them before reusing one as a paging cursor.
   */
  data class PageInfo3(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )
}
