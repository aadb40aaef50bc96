/*
 * Converts between Apollo's streaming JSON and the VOD result classes nested in
 * TvSeriesDetailsPageDataQuery, with one singleton adapter per result class. Each fromJson walks
 * the keys of one JSON object without opening or closing the object itself. It stores each
 * recognised value in a local variable, then builds the result and uses !! to assert that every
 * required field arrived. Each toJson writes the same keys in a fixed order and hands nested
 * values to other adapters, wrapped in obj(), nullable() and list(). The adapters keep no mutable
 * state between calls.
 */
package app.graphql.adapter

import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapters that read and write the VOD asset, VOD folder, VOD product and VOD series shapes,
// plus their page-info and ranking types.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
object `PersonalInfo1` {
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads an OnVodAsset from the keys of the current object. The id, title, duration, metadata,
   * parentalRating and vodAssetEntitlements fields are required, while thumbnail and personalInfo
   * may be absent or null.
   */
  public object VodItemAdapter : Adapter<TvSeriesDetailsPageDataQuery.OnVodAsset> {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering or inserting a name without renumbering the
     * branches stores values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail",
        "metadata", "parentalRating", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.OnVodAsset {
      // Every field starts as null, so a key that never appears can still be detected when the
      // object is built. If a key appears twice, the later value overwrites the earlier one.
      var vodAssetId: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.ThumbnailSource? = null
      var metadata: TvSeriesDetailsPageDataQuery.Metadata? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating2? = null
      var personalInfo: TvSeriesDetailsPageDataQuery.PersonalInfo? = null
      var vodAssetEntitlements: TvSeriesDetailsPageDataQuery.VodAssetEntitlements? = null

      // Keys may arrive in any order, and the loop runs once per recognised key.
      loop@ while (true) {
        // selectName gives the matching index in RESPONSE_NAMES. Any other result, such as the -1
        // that Apollo returns when no further listed name remains in the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> vodAssetId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null, and obj() handles the braces of the nested
          // object. An absent key also leaves thumbnail null.
          3 -> thumbnail = ThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Without nullable(), metadata must be an object. A missing key is caught later by the
          // !! in the constructor call.
          4 -> metadata = EpisodeAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRatingAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> personalInfo = BookmarkStateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> vodAssetEntitlements = EntitlementListAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each !! throws a NullPointerException if its key was absent, so an incomplete asset fails
      // the whole read instead of producing a partial object. For example, JSON with id and title
      // but no duration stops at duration!!.
      return TvSeriesDetailsPageDataQuery.OnVodAsset(
          vodAssetId = vodAssetId!!,
          title = title!!,
          duration = duration!!,
          thumbnail = thumbnail,
          metadata = metadata!!,
          parentalRating = parentalRating!!,
          personalInfo = personalInfo,
          vodAssetEntitlements = vodAssetEntitlements!!
      )
    }

    /**
     * Writes every key, including the nullable ones, so a thumbnail that was missing on read comes
     * back as an explicit "thumbnail": null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.OnVodAsset,
    ) {
      // The JSON key stays "id" even though the Kotlin property is vodAssetId, and fromJson reads
      // the same key through RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("thumbnail")
      ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)

      writer.name("metadata")
      EpisodeAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)

      writer.name("parentalRating")
      ParentalRatingAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)

      writer.name("personalInfo")
      BookmarkStateAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.personalInfo)

      writer.name("vodAssetEntitlements")
      EntitlementListAdapter.obj().toJson(writer, customScalarAdapters,
          value.vodAssetEntitlements)
    }
  }

  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads an OnVodFolder, where id, title and parentalRating are required and thumbnail is
   * optional.
   */
  public object CardAdapter : Adapter<TvSeriesDetailsPageDataQuery.OnVodFolder> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.OnVodFolder {
      var folderId: String? = null
      var title: String? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail4? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> folderId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Folder thumbnails and ratings use CardThumbnailAdapter and CardParentalRatingAdapter
          // rather than the asset adapters, because the target types here are Thumbnail4 and
          // ParentalRating1.
          2 -> thumbnail = CardThumbnailAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> parentalRating = CardParentalRatingAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing id, title or parentalRating throws here, while a missing thumbnail simply yields
      // null.
      return TvSeriesDetailsPageDataQuery.OnVodFolder(
          folderId = folderId!!,
          title = title!!,
          thumbnail = thumbnail,
          parentalRating = parentalRating!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.OnVodFolder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.folderId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("thumbnail")
      CardThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)

      writer.name("parentalRating")
      CardParentalRatingAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads an OnVODProduct. Unlike the asset, folder and series adapters, only id and title are
   * required here, because the rating is read through nullable() and stays null when absent or
   * null.
   */
  public object ProductCardAdapter : Adapter<TvSeriesDetailsPageDataQuery.OnVODProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail",
        "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.OnVODProduct {
      var productId: String? = null
      var productTitle: String? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.ProductThumbnail? = null
      var productParentalRating: TvSeriesDetailsPageDataQuery.ProductParentalRating? = null
      var personalInfo: TvSeriesDetailsPageDataQuery.FavouriteInfo? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key is "title", but the value is stored in productTitle.
          1 -> productTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = ProductThumbnailAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> productParentalRating = ProductParentalRatingAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> personalInfo = CardPersonalInfoAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return TvSeriesDetailsPageDataQuery.OnVODProduct(
          productId = productId!!,
          productTitle = productTitle!!,
          thumbnail = thumbnail,
          productParentalRating = productParentalRating,
          personalInfo = personalInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.OnVODProduct,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.productTitle)

      writer.name("thumbnail")
      ProductThumbnailAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.thumbnail)

      writer.name("productParentalRating")
      ProductParentalRatingAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.productParentalRating)

      // personalInfo is written even when null, so the keys written always match RESPONSE_NAMES.
      writer.name("personalInfo")
      CardPersonalInfoAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.personalInfo)
    }
  }

  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads an OnVODSeries, where id, title, episodeCount and parentalRating are required.
   */
  public object SeriesAdapter3 : Adapter<TvSeriesDetailsPageDataQuery.OnVODSeries> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos",
        "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.OnVODSeries {
      var seriesId: String? = null
      var seriesTitle: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<TvSeriesDetailsPageDataQuery.SeasonInfo?>? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.SeriesThumbnail? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating3? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seriesId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> seriesTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable() layers: the outer one lets the whole list be null or absent,
          // and the inner one allows null entries. For example, [{...}, null] gives a two-element
          // list whose second element is null, while a JSON null gives seasonInfos == null.
          3 -> seasonInfos = SeasonInfoAdapter.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> thumbnail = SeriesThumbnailAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> parentalRating = ItemParentalRatingAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // seasonInfos and thumbnail pass through and may be null, while the other four fields throw
      // a NullPointerException when missing.
      return TvSeriesDetailsPageDataQuery.OnVODSeries(
          seriesId = seriesId!!,
          seriesTitle = seriesTitle!!,
          episodeCount = episodeCount!!,
          seasonInfos = seasonInfos,
          thumbnail = thumbnail,
          parentalRating = parentalRating!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.OnVODSeries,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)

      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)

      writer.name("seasonInfos")
      // Uses the same adapter chain as fromJson, so null lists and null entries are written back
      // in the shape they were read.
      SeasonInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.seasonInfos)

      writer.name("thumbnail")
      SeriesThumbnailAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.thumbnail)

      writer.name("parentalRating")
      ItemParentalRatingAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads the paging state, where hasNextPage is required and endCursor may be null.
   */
  public object PageInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.PageInfo2> {
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.PageInfo2 {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null. For example, {"hasNextPage": false,
          // "endCursor": null} yields PageInfo2(isHasNextPage = false, endCursor = null).
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The JSON key hasNextPage maps to the property isHasNextPage, and toJson maps it back.
      return TvSeriesDetailsPageDataQuery.PageInfo2(
          isHasNextPage = hasNextPage!!,
          endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.PageInfo2,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHasNextPage)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier")
  /**
   * Reads a ParentalRating7 holding rank, adult and id, all of which are required and none of
   * which may be null.
   */
  public object RankedTitleAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating7> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.ParentalRating7 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // id uses StringAdapter rather than NullableStringAdapter, so a JSON null is not
          // accepted here.
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing rank, adult or id throws a NullPointerException, and the adult key is stored as
      // isAdult.
      return TvSeriesDetailsPageDataQuery.ParentalRating7(
          rank = rank!!,
          isAdult = adult!!,
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating7,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, although fromJson does not need that
      // order because it matches keys by name.
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
