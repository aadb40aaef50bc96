package app.graphql.adapter

import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each adapter reads and writes a single JSON field. The JSON key differs from the Kotlin property
 * name, for example "title" maps to titleAlias and "url" maps to urlAlias.
 */
object ResponseAdapters3 {

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo3]
   */
  object TitleResultAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo3> {
    /**
     * The index of each entry is the branch number in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo3 {
      var _titleAlias: String? = null

      // Each pass reads one field. Any selectName result other than 0 ends the loop, so a repeated
      // "title" overwrites the earlier value and the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON-null "title" leaves titleAlias null, and the object is still built.
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo3(
        titleAlias = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo3
    ) {
      // This writes only the field name and value. Opening and closing the enclosing JSON object
      // is left to the caller. The key must equal the RESPONSE_NAMES entry, or fromJson could not
      // read this output back.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo]
   */
  object TitleDataAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo> {
    /**
     * Same single-field layout as TitleResultAdapter, but this one builds SeriesInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo {
      var _titleAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo(
        titleAlias = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo2]
   */
  object TitleInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo2> {
    /**
     * Same layout again, building SeriesInfo2. Keep the three title adapters' keys in step when
     * changing one.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo2 {
      var _titleAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo2(
        titleAlias = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo2
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail4]
   */
  object CardThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail4> {
    /**
     * Reads "url" into urlAlias. A missing or null "url" gives a null urlAlias rather than an
     * error.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.Thumbnail4 {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail4(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail4
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.ThumbnailSource]
   */
  object ThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.ThumbnailSource> {
    /**
     * Same nullable "url" handling as CardThumbnailAdapter, building ThumbnailSource.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.ThumbnailSource {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.ThumbnailSource(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.ThumbnailSource
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.ProductThumbnail]
   */
  object ProductThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.ProductThumbnail> {
    /**
     * Same nullable "url" handling, building ProductThumbnail.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.ProductThumbnail {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.ProductThumbnail(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.ProductThumbnail
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesThumbnail]
   */
  object SeriesThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesThumbnail> {
    /**
     * Same nullable "url" handling, building SeriesThumbnail.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesThumbnail {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesThumbnail(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesThumbnail
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesThumbnail2]
   */
  object UrlSourceAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesThumbnail2> {
    /**
     * Same nullable "url" handling, building SeriesThumbnail2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesThumbnail2 {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesThumbnail2(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesThumbnail2
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail2]
   */
  object ThumbnailAdapter2 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail2> {
    /**
     * Same nullable "url" handling, building Thumbnail2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.Thumbnail2 {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail2(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail2
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail3]
   */
  object UrlRefAdapter : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail3> {
    /**
     * Same nullable "url" handling, building Thumbnail3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.Thumbnail3 {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail3(
        urlAlias = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail3
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.UserInfo]
   */
  object SubscribedAdapter : Adapter<TvSeriesDetailsPageDataQuery.UserInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "subscribed",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.UserInfo {
      // This stays null until "subscribed" is read. The null only marks the field as not yet seen,
      // because the built value is non-null.
      var _isSubscribedAlias: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSubscribedAlias = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The `!!` throws a NullPointerException when the reader never offered "subscribed", so a
      // missing field fails here rather than yielding false. A JSON null is left to
      // BooleanAdapter, which returns a non-null Boolean.
      return TvSeriesDetailsPageDataQuery.UserInfo(
        isSubscribedAlias = _isSubscribedAlias!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.UserInfo
    ) {
      // The value is non-null, so this always writes a boolean and never a JSON null.
      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribedAlias)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.VodAssetEntitlements]
   */
  object EntitlementListAdapter : Adapter<TvSeriesDetailsPageDataQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf(
      "items",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.VodAssetEntitlements {
      // The outer list starts null only to detect a missing field. After reading, entries may
      // still be null.
      var _itemsAlias: List<TvSeriesDetailsPageDataQuery.EntitlementItem?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a non-null list whose entries may be null, each entry decoded by
          // ItemAdapter. For example, [{...}, null] gives a two-element list with a null second
          // entry.
          0 -> _itemsAlias = ItemAdapter.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "items" never appears, the `!!` throws, so an absent list is an error. An empty JSON
      // array is accepted and gives an empty list.
      return TvSeriesDetailsPageDataQuery.VodAssetEntitlements(
        itemsAlias = _itemsAlias!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.VodAssetEntitlements
    ) {
      writer.name("items")
      // The wrappers must stay in the same order as in fromJson, obj then nullable then list, so
      // that written output reads back into the same shape.
      ItemAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.itemsAlias)
    }
  }
}
