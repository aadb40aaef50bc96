package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Each object below converts one GetRecordingDetailQuery type to and from JSON. Reads are field by
 * field, so the JSON keys may come in any order.
 */
class ResponseAdapters12 {
  /**
   * Maps the "episodeCount" and "number" keys onto SeasonInfo. Either key may be absent, and then
   * that property is null.
   */
  object EpisodeInfoAdapter : Adapter<GetRecordingDetailQuery.SeasonInfo> {
    /**
     * selectName returns a position in this list, and the when branches below depend on that
     * order. Swapping or inserting an entry without renumbering the branches would put values into
     * the wrong property.
     */
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeasonInfo {
      var _episodeCount: Int? = null
      var _number: Int? = null

      // Any result other than a listed index ends the loop. If a key repeats, the later value
      // replaces the earlier one because the local is simply reassigned.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required here. An empty object gives a SeasonInfo with both values null.
      return GetRecordingDetailQuery.SeasonInfo(
        episodeCount = _episodeCount,
        number = _number
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeasonInfo) {
      // Both keys are always written, even when the value is null. The output therefore has a
      // fixed shape, for example {"episodeCount":null,"number":3}.
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCountValue)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberValue)
    }
  }

  /**
   * Same pattern as above, with a single nullable "title" key read into SeriesInfo2.
   */
  object SeriesInfoAdapter : Adapter<GetRecordingDetailQuery.SeriesInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo2 {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo2(
        title = _title
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo2) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
    }
  }

  /**
   * Same single "title" pattern as SeriesInfo2, but this one builds SeriesInfo.
   */
  object HeadlineAdapter : Adapter<GetRecordingDetailQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo(
        title = _title
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
    }
  }

  /**
   * This adapter and the ones after it that read only "url" share the same code. Each one differs
   * only in the target type it builds.
   */
  object HomepageAdapter : Adapter<GetRecordingDetailQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A missing or null "url" gives an instance whose url is null. Nothing fails in that case.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail4 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail4(
        url = _url
      )
    }

    /**
     * "url" is always written, even when the value is null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object PosterAdapter : Adapter<GetRecordingDetailQuery.FolderThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.FolderThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.FolderThumbnail(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.FolderThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object ThumbnailAdapter : Adapter<GetRecordingDetailQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail2 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail2(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object BackdropAdapter : Adapter<GetRecordingDetailQuery.ProductThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ProductThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.ProductThumbnail(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ProductThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object SeriesThumbnailAdapter : Adapter<GetRecordingDetailQuery.SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesThumbnail(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object VideoAdapter2 : Adapter<GetRecordingDetailQuery.SeriesThumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesThumbnail2 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesThumbnail2(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesThumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object LinkAdapter : Adapter<GetRecordingDetailQuery.EventThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventThumbnail(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object StreamAdapter : Adapter<GetRecordingDetailQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail7 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail7(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  object WebAdapter : Adapter<GetRecordingDetailQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail3 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail3(
        url = _url
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  /**
   * Unlike the adapters above, this one has a required field. A VodAssetEntitlements cannot be
   * built without "items".
   */
  object ItemListAdapter : Adapter<GetRecordingDetailQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.VodAssetEntitlements {
      // Each element is read by ProfileIdPincodeInputAdapter through obj() and may itself be null.
      // A null element stays in the list in its place, so list positions match the JSON array.
      var _items: List<GetRecordingDetailQuery.Entitlement?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is built again on every call to fromJson and to toJson. Any change
          // to how elements are read must be made in both places to keep reading and writing
          // symmetric.
          0 -> _items = ProfileIdPincodeInputAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "items" is absent from the object, or the reader yields null for it, `!!` throws
      // NullPointerException and the whole object fails to parse. Keys other than "items" never
      // reach this point as values, because they end the loop before any assignment.
      return GetRecordingDetailQuery.VodAssetEntitlements(
        items = _items!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.VodAssetEntitlements) {
      // The same chain is used to write elements, so null entries are written back as nulls in the
      // array.
      writer.name("items")
      ProfileIdPincodeInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.itemsValue)
    }
  }

}
