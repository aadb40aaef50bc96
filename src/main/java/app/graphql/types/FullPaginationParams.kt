package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Pagination parameters that allow specifying offset from the start or end of the result list.
 */
data class FullPaginationParams(
  /**
   * Maximum amount of result items.
   */
  public val first: Optional<Int?> = Optional.Absent,
  /**
   * Cursor specifying start of page.
   */
  public val after: Optional<String?> = Optional.Absent,
  /**
   * Maximum amount of result items.
   */
  public val last: Optional<Int?> = Optional.Absent,
  /**
   * Cursor specifying end of page.
   */
  public val before: Optional<String?> = Optional.Absent
)
