/*
 * GraphQL input naming an item by itemId and FavouritableItemKind, and leaving profileId out of
 * the request while it is Absent.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class UnfavouriteItemInput(
  val profileId: Optional<String?> = Optional.Absent,
  val itemId: String,
  val itemKind: FavouritableItemKind,
)
