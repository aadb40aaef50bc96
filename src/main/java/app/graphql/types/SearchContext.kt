/*
 * Search input whose two fields both default to Absent and can also be set to an explicit null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class SearchContext(
  val profileId: Optional<String?> = Optional.Absent,
  val orderContentType: Optional<SearchContentType?> = Optional.Absent
)
