/*
 * Input naming an item and its kind; profileId defaults to Absent and, if given, cannot be null.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class FavouriteItemInput(
  val profileId: Optional<String> = Optional.Absent,
  val itemId: String,
  val itemKind: FavouritableItemKind
)
