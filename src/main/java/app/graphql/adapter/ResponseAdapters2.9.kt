package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SingleDetailsPageQuery.EntitlementItem
import app.vod.SingleDetailsPageQuery.ProductThumbnail
import app.vod.SingleDetailsPageQuery.SeasonInfo
import app.vod.SingleDetailsPageQuery.SeriesInfo
import app.vod.SingleDetailsPageQuery.SeriesInfo1
import app.vod.SingleDetailsPageQuery.SeriesThumbnail
import app.vod.SingleDetailsPageQuery.Thumbnail1
import app.vod.SingleDetailsPageQuery.Thumbnail2
import app.vod.SingleDetailsPageQuery.Thumbnail3
import app.vod.SingleDetailsPageQuery.Thumbnail4
import app.vod.SingleDetailsPageQuery.Thumbnail5
import app.vod.SingleDetailsPageQuery.Thumbnail6
import app.vod.SingleDetailsPageQuery.VodAssetEntitlements

// Adapters that read and write the nested response types of SingleDetailsPageQuery.
class ResponseAdapters2 {
  /**
   * Reads and writes SeriesInfo. A missing title leaves seriesTitle null rather than failing.
   */
  object SeriesInfoAdapter : Adapter<SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo {
      var seriesTitle: String? = null
      loop@ while (true) {
        // Any result other than 0 ends the loop, and the object is built from whatever was
        // assigned so far.
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> seriesTitle = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesInfo(
        seriesTitle = seriesTitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesInfo) {
      writer.B9("title")
      d_2.i.toJson(writer, customScalarAdapters, value.seriesTitle)
    }

  }

  /**
   * Same shape as SeriesInfoAdapter but typed for SeriesInfo1. An Adapter is declared for one
   * type, so each of the two needs its own object.
   */
  object SeriesSummaryAdapter : Adapter<SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo1 {
      var seriesTitle: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> seriesTitle = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesInfo1(
        seriesTitle = seriesTitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesInfo1) {
      writer.B9("title")
      d_2.i.toJson(writer, customScalarAdapters, value.seriesTitle)
    }

  }

  /**
   * First of several url-only adapters. Each one is tied to its own thumbnail type, so they cannot
   * be merged without changing those types.
   */
  object BannerUrlAdapter : Adapter<Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail1 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail1(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail1) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object ThumbnailAdapter : Adapter<Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail3 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail3(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail3) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object IconUrlAdapter : Adapter<Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail2 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail2(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail2) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Reads and writes SeasonInfo. Both Int fields are optional.
   */
  object EpisodeStatsAdapter : Adapter<SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonInfo {
      var seasonEpisodeCount: Int? = null
      var seasonNumber: Int? = null
      loop@ while (true) {
        // Branch 0 fills the episode count and branch 1 the season number, following
        // RESPONSE_NAMES order. Either stays null when absent, and a repeated field overwrites the
        // earlier value.
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> seasonEpisodeCount = d_2.k.fromJson(reader, customScalarAdapters)
          1 -> seasonNumber = d_2.k.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeasonInfo(
        seasonEpisodeCount = seasonEpisodeCount,
        seasonNumber = seasonNumber
      )
    }

    /**
     * Writes "episodeCount" then "number", the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeasonInfo) {
      writer.B9("episodeCount")
      d_2.k.toJson(writer, customScalarAdapters, value.seasonEpisodeCount)
      writer.B9("number")
      d_2.k.toJson(writer, customScalarAdapters, value.seasonNumber)
    }

  }

  object LogoUrlAdapter : Adapter<ProductThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductThumbnail {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductThumbnail(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductThumbnail) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object PosterUrlAdapter : Adapter<Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail4 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail4(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail4) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object HeroUrlAdapter : Adapter<Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail5 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail5(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail5) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object CoverUrlAdapter : Adapter<Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail6 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail6(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail6) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  object ThumbnailUrlAdapter : Adapter<SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesThumbnail {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesThumbnail(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesThumbnail) {
      writer.B9("url")
      d_2.i.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Reads and writes VodAssetEntitlements. Unlike the other adapters in this class, every field is
   * required.
   */
  object ItemListAdapter : Adapter<VodAssetEntitlements> {
    /**
     * These names must match the keys toJson writes, or a round trip drops fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "itemCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAssetEntitlements {
      var entitlementId: String? = null
      var count: Int? = null
      var itemList: List<EntitlementItem>? = null
      loop@ while (true) {
        // Branches 0, 1 and 2 pair with "id", "itemCount" and "items" in RESPONSE_NAMES order.
        // Reordering the list without the branches would store values in the wrong variables. A
        // field seen twice keeps the later value.
        when (reader.Vf(RESPONSE_NAMES)) {
          0 -> entitlementId = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> count = d_2.b.fromJson(reader, customScalarAdapters)
          // toJson builds the same wrapped EntitlementItemAdapter chain. Changing one side alone
          // would let toJson write items that fromJson cannot read back.
          2 -> itemList = d_2.a(d_2.b(d_2.d(EntitlementItemAdapter, false))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when its field never came up before the loop ended, so
      // a payload missing id, itemCount or items fails here rather than producing a partial
      // VodAssetEntitlements.
      return VodAssetEntitlements(
        entitlementId = entitlementId!!,
        count = count!!,
        itemList = itemList!!
      )
    }

    /**
     * Keys are written in a fixed order, each name just before its value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VodAssetEntitlements) {
      writer.B9("id")
      d_2.a.toJson(writer, customScalarAdapters, value.entitlementId)
      writer.B9("itemCount")
      d_2.b.toJson(writer, customScalarAdapters, value.count)
      writer.B9("items")
      d_2.a(d_2.b(d_2.d(EntitlementItemAdapter, false))).toJson(writer, customScalarAdapters, value.itemList)
    }

  }
}
