/*
 * Describes one GraphQL query for Apollo Kotlin that fetches a VOD series with one page of its
 * items, for one profile. Apollo takes the operation id, document and name from the companion
 * constants. SeriesItemsInputAdapter writes this instance's fields out as variables, and
 * VodAdapters.VodSeriesAdapter reads the response into the nested Data classes, whose shape
 * follows the selections in QUERY_DOCUMENT. Paging uses firstItems and itemsAfterCursor, which
 * feed items(first:, after:), and the returned pageInfo.endCursor is the cursor value for a later
 * page.
 */
package app.vod

import app.graphql.VodSelections2
import app.graphql.adapter.SeriesItemsInputAdapter
import app.graphql.adapter.VodAdapters
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

/**
 * Each constructor property matches one variable declared in QUERY_DOCUMENT. The two Optional
 * variables default to Optional.Absent, which marks them as not given, as opposed to
 * Optional.Present(null). thumbnailHeight, backgroundHeight and backgroundWidth size the series
 * images and also each asset's or product's images.
 */
data class GetVodSeriesDetailsPageDataQuery(
  val profileId: String,
  val seriesId: String,
  val firstItems: Optional<Int?> = Optional.Absent,
  val itemsAfterCursor: Optional<String?> = Optional.Absent,
  val includeCursor: Boolean,
  val thumbnailHeight: Int,
  val backgroundHeight: Int,
  val backgroundWidth: Int
) : Query<GetVodSeriesDetailsPageDataQuery.Data> {
  /**
   * Returns the fixed hash constant, not the document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables are written by a shared adapter that reads this query instance, not by code in
   * this class.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SeriesItemsInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so it reads the response's data object into Data.
   */
  override fun adapter(): Adapter<Data> = VodAdapters.VodSeriesAdapter.obj()

  /**
   * The root selection tree comes from VodSelections2 under a field named "data" of
   * Nexx4QueriesType, not from QUERY_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(VodSelections2.INSTANCE.selections).build()

  /**
   * vodSeries is nullable, so callers must handle a response with no series.
   */
  data class Data(
    val vodSeries: VodSeries?
  ) : Query.Data

  data class VodSeries(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating,
    val backgroundImage: BackgroundImage?,
    val episodeCount: Int,
    val seasonNumbers: List<Int?>?,
    val content: Content,
    val seasonInfos: List<SeasonInfo?>?
  )

  data class Thumbnail(
    val url: String?
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class BackgroundImage(
    val url: String?
  )

  data class Content(
    val firstItems: FirstItems?
  )

  /**
   * Filled from the items field, which the document renames with the alias firstItems; edge
   * entries may be null.
   */
  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo,
    val edges: List<Edge?>
  )

  /**
   * endCursor is nullable even when hasNextPage is true, so callers must check it before asking
   * for another page.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?
  )

  data class Edge(
    val id: String,
    val cursor: String,
    val node: Node
  )

  /**
   * __typename names the node's concrete type, and onVODAsset and onVODProduct hold the fields of
   * the "... on VODAsset" and "... on VODProduct" fragments.
   */
  data class Node(
    val __typename: String,
    val onVODAsset: OnVODAsset?,
    val onVODProduct: OnVODProduct?
  )

  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail1?,
    val backgroundImage: BackgroundImage1?,
    val trailers: Trailers,
    val metadata: Metadata,
    val entitlements: Entitlements,
    val parentalRating: ParentalRating1,
    val personalInfo: PersonalInfo?
  )

  /**
   * Kept apart from Thumbnail because it comes from a different selection, though the fields are
   * the same.
   */
  data class Thumbnail1(
    val url: String?
  )

  data class BackgroundImage1(
    val url: String?
  )

  data class Trailers(
    val id: String,
    val itemCount: Int,
    val items: List<Item?>
  )

  data class Item(
    val id: String,
    val title: String
  )

  data class Metadata(
    val id: String,
    val title: String,
    val originalTitle: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val actors: List<String?>?,
    val directors: List<String?>?,
    val audioLanguages: List<String?>?,
    val subtitleLanguages: List<String?>?,
    val genre: Genre?,
    val seriesInfo: SeriesInfo?,
    val episodeInfo: EpisodeInfo?,
    val country: String?,
    val year: Int?,
    val ratings: List<Rating?>?
  )

  data class Genre(
    val title: String
  )

  data class SeriesInfo(
    val id: String,
    val title: String?
  )

  data class EpisodeInfo(
    val number: Int?,
    val title: String?,
    val season: Int?
  )

  data class Rating(
    val id: String,
    val value: Int,
    val name: String?
  )

  data class Entitlements(
    val itemCount: Int,
    val items: List<Item1?>
  )

  /**
   * playbackAvailableUntil is a Date, so it is read through the custom scalar adapters passed to
   * serialization and parsing.
   */
  data class Item1(
    val id: String,
    val playback: Boolean,
    val temporary: Boolean,
    val playbackAvailableUntil: Date?,
    val product: Product?
  )

  data class Product(
    val id: String,
    val price: Price?,
    val kind: ProductKind,
    val videoQuality: VideoQuality?,
    val entitlement: Entitlement?,
    val packageProduct: Boolean,
    val title: String
  )

  data class Price(
    val id: String,
    val amount: Double,
    val currency: String,
    val hasCoupon: Boolean?
  )

  data class Entitlement(
    val availableUntil: Date?
  )

  data class ParentalRating1(
    val id: String,
    val rank: Int,
    val adult: Boolean
  )

  /**
   * personalInfo is asked for with the profileId variable, so favourited and bookmark are for that
   * profile only.
   */
  data class PersonalInfo(
    val favourited: Boolean,
    val bookmark: Bookmark?
  )

  data class Bookmark(
    val position: Int
  )

  /**
   * Uses the alias productParentalRating because the product's parentalRating has a different
   * nullability from the asset's.
   */
  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail2?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?
  )

  data class Thumbnail2(
    val url: String?
  )

  data class ProductParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String
  )

  data class PersonalInfo1(
    val favourited: Boolean
  )

  /**
   * Each season has its own cursor, which can be passed as itemsAfterCursor to jump to that
   * season's items.
   */
  data class SeasonInfo(
    val number: Int?,
    val cursor: String?,
    val episodeCount: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "c59460daa8181bd7c7c55b306f32bb20a5befe25eabb1fb75470db45903434ab"

    /**
     * Declares all eight variables. thumbnailHeight appears three times and the background size
     * twice, and the arguments are named, so their order does not matter.
     */
    val QUERY_DOCUMENT: String
      get() = "query getVodSeriesDetailsPageData(\$profileId: ID!, \$seriesId: ID!, \$firstItems: Int, \$itemsAfterCursor: String, \$includeCursor: Boolean!, \$thumbnailHeight: Int!, \$backgroundHeight: Int!, \$backgroundWidth: Int!) { vodSeries(id: \$seriesId) { id title thumbnail(height: \$thumbnailHeight) { url } parentalRating { rank adult id } backgroundImage(height: \$backgroundHeight, width: \$backgroundWidth) { url } episodeCount seasonNumbers content { firstItems: items(first: \$firstItems, after: \$itemsAfterCursor, includeCursor: \$includeCursor) { totalCount pageInfo { hasNextPage endCursor } edges { id cursor node { __typename ... on VODAsset { id title duration thumbnail(height: \$thumbnailHeight) { url } backgroundImage(width: \$backgroundWidth, height: \$backgroundHeight) { url } trailers { id itemCount items { id title } } metadata { id title originalTitle shortDescription fullDescription actors directors audioLanguages subtitleLanguages genre { title } seriesInfo { id title } episodeInfo { number title season } country year ratings { id value name } } entitlements { itemCount items { id playback temporary playbackAvailableUntil product { id price { id amount currency hasCoupon } kind videoQuality entitlement { availableUntil } packageProduct title } } } parentalRating { id rank adult } personalInfo(profileId: \$profileId) { favourited bookmark { position } } } ... on VODProduct { id title thumbnail(height: \$thumbnailHeight) { url } productParentalRating: parentalRating { rank adult id } personalInfo(profileId: \$profileId) { favourited } } } } } } seasonInfos { number cursor episodeCount } } }"

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getVodSeriesDetailsPageData"
  }
}
