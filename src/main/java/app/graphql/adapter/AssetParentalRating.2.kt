package app.graphql.adapter

import adapters.TokenValueAdapter
import app.graphql.types.QuotaKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object AssetParentalRating {
  object NetworkRecordingResultAdapter : Adapter<GetMyLibraryStripesQuery.Recording2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Recording2  {
      var __typename: String? = null

      var networkRecording: GetMyLibraryStripesQuery.NetworkRecordingSummary? = null

      // The loop reads names until selectName returns an index outside RESPONSE_NAMES. Fields that
      // come after that point stay unread for the code below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A response object without __typename fails here with IllegalStateException, because the
      // type check below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Only the "NetworkRecording" type gets the recording fields. Any other __typename leaves
      // networkRecording null and reads nothing more from this object.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!,
          customScalarAdapters.adapterContext, null)) {
        // The NetworkRecording fields are read from the same object
        reader.rewind()
        networkRecording = RecordingStatusAdapter.fromJson(reader, customScalarAdapters)
      }

      return GetMyLibraryStripesQuery.Recording2(
        typename = __typename!!,
        networkRecording = networkRecording
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.Recording2
    ) {
      // Like every toJson here, this writes names and values only. The caller opens and closes the
      // enclosing object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // The fragment's fields go into the same object right after __typename, not under a field
      // name of their own. When networkRecording is null, only __typename is written.
      if (value.networkRecording != null) {
        RecordingStatusAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }
  }

  /**
   * The indices in RESPONSE_NAMES must match the branches of the when. Reordering the list without
   * the branches puts values into the wrong fields.
   */
  object RecordingLimitsAdapter : Adapter<GetMyLibraryStripesQuery.RecordingQuota> {
    val RESPONSE_NAMES: List<String> = listOf("allowed", "used", "kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.RecordingQuota  {
      var allowed: Int? = null
      var used: Int? = null
      var kind: QuotaKind? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a name repeats in the input, the later value overwrites the earlier one.
          0 -> allowed = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null into a null kind instead of passing it to
          // TokenValueAdapter.
          2 -> kind = TokenValueAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // allowed and used are required. If either field is missing, the `!!` throws
      // NullPointerException. A missing kind only gives null.
      return GetMyLibraryStripesQuery.RecordingQuota(
        allowed = allowed!!,
        used = used!!,
        kind = kind
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.RecordingQuota
    ) {
      writer.name("allowed")
      IntAdapter.toJson(writer, customScalarAdapters, value.allowed)

      writer.name("used")
      IntAdapter.toJson(writer, customScalarAdapters, value.used)

      // kind is always written, as null when absent, so the output always has all three fields.
      writer.name("kind")
      TokenValueAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
    }
  }

  object EpisodeCountAdapter : Adapter<GetMyLibraryStripesQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeasonInfo  {
      var episodeCount: Int? = null
      var number: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are optional. A missing or null field becomes null rather than failing.
      return GetMyLibraryStripesQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeasonInfo
    ) {
      // The nullable adapter writes an explicit JSON null when the value is null, so the field is
      // always present in the output.
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)

      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  object IdTitleAdapter : Adapter<GetMyLibraryStripesQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeriesInfo  {
      var id: String? = null
      var title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id is required, so a missing id throws NullPointerException. title may be absent or null.
      return GetMyLibraryStripesQuery.SeriesInfo(
        id = id!!,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeriesInfo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * The url adapters from here to TrailerUrlAdapter read and write one nullable "url" field. They
   * differ only in the type they build. A missing url gives null.
   */
  object PosterUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailA> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailA  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailA(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailA
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object BannerUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailB> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailB  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailB(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailB
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object AvatarUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailC> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailC  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailC(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailC
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object LogoUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailD> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailD  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailD(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailD
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ThumbnailUrlAdapter : Adapter<GetMyLibraryStripesQuery.SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeriesThumbnail  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.SeriesThumbnail(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeriesThumbnail
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object CoverUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailF> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailF  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailF(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailF
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object TrailerUrlAdapter : Adapter<GetMyLibraryStripesQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail2  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail2(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.Thumbnail2
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ItemListAdapter : Adapter<GetMyLibraryStripesQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.VodAssetEntitlements  {
      var items: List<GetMyLibraryStripesQuery.Item?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapping order yields List<Item?>: obj() reads each element as an object,
          // nullable() allows null entries, and list() reads the array. The list itself must be
          // present, because items!! below throws when it is missing.
          0 -> items = PlaybackAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.VodAssetEntitlements(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.VodAssetEntitlements
    ) {
      writer.name("items")
      // This writes the same shape it reads, and null entries stay in place in the array.
      PlaybackAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

}
