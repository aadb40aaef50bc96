/*
 * Describes a GraphQL query with no variables that fetches the favourites list, where each entry
 * is an event, network recording, VOD asset or VOD product and is identified only by id. The
 * runtime sends the document under OPERATION_NAME and OPERATION_ID, skips variable writing, and
 * parses the response through FavouritesAdapter into Data. Each Item keeps __typename alongside
 * one nullable wrapper per inline fragment, so callers pick the wrapper that fits the entry's
 * type.
 */
package app.vod

import app.graphql.FavouritesSelections
import app.graphql.adapter.ChannelsQueryAdapters.FavouritesAdapter
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class GetFavoritesQuery() : Query<GetFavoritesQuery.Data> {
  /**
   * With no properties to compare, any two instances are equal, and hashCode uses the class so
   * that equal queries hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetFavoritesQuery::class

  override fun hashCode(): Int = GetFavoritesQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  override fun adapter(): Adapter<Data> = FavouritesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Nexx4QueriesType.type
  ).selections(FavouritesSelections.INSTANCE.favouritesSelections).build()

  /**
   * Both favourites and each list element may be null; only the items list itself is non-null.
   */
  data class Data(
    val favourites: Favourites?,
  ) : Query.Data

  data class Favourites(
    val items: List<Item?>,
  )

  data class Item(
    val __typename: String,
    val onEvent: OnEvent?,
    val onNetworkRecording: OnNetworkRecording?,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?,
  )

  data class OnEvent(
    val id: String,
  )

  data class OnNetworkRecording(
    val id: String,
  )

  data class OnVODAsset(
    val id: String,
  )

  data class OnVODProduct(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "6b6a9afe380c56004add49b02ec3bade12b7409eabcfa718ef4adb046f95cf97"

    val OPERATION_DOCUMENT: String
      get() = "query getFavorites { favourites { items { __typename ... on Event { id } ... on NetworkRecording { id } ... on VODAsset { id } ... on VODProduct { id } } } }"

    const val OPERATION_NAME: String = "getFavorites"
  }
}
