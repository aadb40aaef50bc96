package app.graphql.types

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Only vodAssetId and position are required; Absent fields are left out of the request rather than
 * sent as null.
 */
data class SetVODBookmarkInput (
  /**
   * The profileId associated with this call.
   */
  val profileId: Optional<String?> = Optional.Absent,
  /**
   * The VOD asset to store the bookmark for
   */
  val vodAssetId: kotlin.String,
  val position: kotlin.Int,
  /**
   * The audio language of the bookmark
   */
  val audio: Optional<String?> = Optional.Absent,
  /**
   * The subtitle language of the bookmark
   */
  val subtitle: Optional<String?> = Optional.Absent,
  val createdAt: Optional<Date?> = Optional.Absent
)
