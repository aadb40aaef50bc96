package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetRecordingDetailQuery
import java.util.Date

// Response adapters for the folder edges, genre, entitlement,
// channel logo and metadata types of the recording detail query.
class ResponseAdapters12 {

  object EdgesAdapter : Adapter<GetRecordingDetailQuery.Folders> {
    val RESPONSE_NAMES = listOf("edges")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Folders {
      var edges: List<GetRecordingDetailQuery.Edge?>? = null
      loop@ while (true) {
        // Across these adapters, selectName returns the field's index in RESPONSE_NAMES. Any other
        // result ends the loop, so each list's order must match its when branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as a nested object through EdgeAdapter2, nullable() admits a
          // JSON null entry, and list() reads the surrounding array.
          0 -> edges = EdgeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The edges list is required. If the field never appeared, edges!! throws
      // NullPointerException instead of building a Folders without a list. Entries inside the list
      // may still be null.
      return GetRecordingDetailQuery.Folders(
        edges = edges!!
      )
    }

    /**
     * Only the field name and value are written here. The enclosing object braces come from the
     * caller, as with the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Folders) {
      writer.name("edges")
      EdgeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }


  /**
   * This adapter produces Genre2. GenreAdapter2 below produces Genre, which is the one
   * DetailsAdapter uses.
   */
  object GenreAdapter : Adapter<GetRecordingDetailQuery.Genre2> {
    val RESPONSE_NAMES = listOf("title")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre2 {
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Genre2(
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre2) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }


  object GenreAdapter2 : Adapter<GetRecordingDetailQuery.Genre> {
    val RESPONSE_NAMES = listOf("title")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre {
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Genre(
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }


  object ListItemAdapter : Adapter<GetRecordingDetailQuery.Entitlement> {

    /**
     * Indices 0, 1 and 2 select the branches below. Reordering this list without reordering the
     * branches would assign values to the wrong variables.
     */
    val RESPONSE_NAMES = listOf("id", "playback", "playbackAvailableUntil")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Entitlement {
      var id: String? = null
      var playback: Boolean? = null
      var playbackAvailableUntil: Date? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // This is the only optional field here. A missing field or a JSON null leaves
          // playbackAvailableUntil null, and that null is passed into the result.
          2 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and playback are required, so a response missing either throws NullPointerException
      // here. If a field appears twice, the last value read wins.
      return GetRecordingDetailQuery.Entitlement(
        id = id!!,
        playback = playback!!,
        playbackAvailableUntil = playbackAvailableUntil
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Entitlement) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }


  object ImageUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo> {
    val RESPONSE_NAMES = listOf("url")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is nullable, so a missing or null url yields a ChannelLogo with url null rather
          // than an error. The same applies to the other single-url adapters below.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo) {
      // A null url is written as JSON null, so the url field is always present in the output.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  object BannerUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo1> {
    val RESPONSE_NAMES = listOf("url")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo1 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo1(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  object ThumbUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo2> {
    val RESPONSE_NAMES = listOf("url")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo2 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo2(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  object TrailerUrlAdapter : Adapter<GetRecordingDetailQuery.Logo3> {
    val RESPONSE_NAMES = listOf("url")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo3 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Logo3(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  object StreamUrlAdapter : Adapter<GetRecordingDetailQuery.Logo4> {
    val RESPONSE_NAMES = listOf("url")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo4 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Logo4(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  object DetailsAdapter : Adapter<GetRecordingDetailQuery.Metadata2> {
    /**
     * The six indices 0 to 5 match the when branches below in this order.
     */
    val RESPONSE_NAMES = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Metadata2 {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetRecordingDetailQuery.SeriesInfo? = null
      var episodeInfo: GetRecordingDetailQuery.EpisodeInfo? = null
      var genre: GetRecordingDetailQuery.Genre? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only id is required. year, fullDescription and the nested objects may be missing or
          // null without failing the read.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seriesInfo is read by HeadlineAdapter and episodeInfo by EpisodeInfoAdapter2. Both are
          // nested objects that may be null.
          3 -> seriesInfo = HeadlineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = GenreAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id throws NullPointerException here, even when every other field was read.
      return GetRecordingDetailQuery.Metadata2(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre
      )
    }

    /**
     * All six fields are written in RESPONSE_NAMES order, with nulls included. fromJson does not
     * depend on that order, since it matches fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Metadata2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      HeadlineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      GenreAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

}
