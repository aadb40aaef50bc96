/*
 * Converts the JSON response of the playVODAsset mutation into the nested data classes of
 * PlayVodAssetMutation, and writes those classes back to JSON. PlayVodAssetAdapter is the entry
 * point. It passes the root field to PlaybackDataAdapter, which goes down through
 * PlaybackInfoAdapter into HeartbeatAdapter and VodAssetAdapter, and from there through
 * MetadataAdapter into the genre, episode and series adapters. Each fromJson gathers values into
 * local nullable variables as the reader matches key names, then builds the result, so keys may
 * arrive in any order. The obj() wrappers at each call site begin and end the nested JSON objects;
 * the adapters hold no mutable state.
 */
package app.graphql.adapter

import adapters.CodeValueAdapter
import app.graphql.types.ContentDeliveryKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the adapters under one name. Callers reach them as PlaybackAdapters2.X, and the adapters
 * refer to each other by simple name.
 */
object PlaybackAdapters2 {
  /**
   * Root adapter for the mutation's Data. The response must contain playVODAsset, or the !! at
   * construction throws NullPointerException.
   */
  object PlayVodAssetAdapter : Adapter<app.vod.PlayVodAssetMutation.Data> {
    /**
     * selectName returns a position in this list, and each when branch below handles that
     * position, so the names and the branch numbers must stay aligned. The same rule holds in
     * every adapter here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("playVODAsset")

    /**
     * Read-only view of the private list, used by the read loop; every adapter in this object
     * repeats this pattern.
     */
    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.Data {
      var _playVodAsset: app.vod.PlayVodAssetMutation.PlayVODAsset? = null

      // The loop reads keys until selectName returns a value that no branch handles. If a key
      // appears twice, the later value replaces the earlier one, because the variable is simply
      // reassigned.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            // obj() wraps PlaybackDataAdapter so that the nested JSON object is begun before its
            // fromJson and ended after it. Without the wrapper, the nested adapter would see the
            // outer object's keys.
            _playVodAsset = PlaybackDataAdapter.obj().fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return app.vod.PlayVodAssetMutation.Data(
        playVODAsset = _playVodAsset!!
      )
    }

    /**
     * Writes only the key and the value. The braces of the surrounding object come from the
     * caller, just as obj() supplies them on the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.Data) {
      writer.name("playVODAsset")
      PlaybackDataAdapter.obj().toJson(writer, customScalarAdapters, value.playVODAsset)
    }
  }

  /**
   * Maps an episode's fields. Only id and __typename are required; title, number and season accept
   * a JSON null or a missing key. For example, {"id":"e1","number":3,"__typename":"T"} yields
   * title = null, number = 3, season = null.
   */
  object EpisodeInfoAdapter : Adapter<app.vod.PlayVodAssetMutation.EpisodeInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "number", "season", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.EpisodeInfo {
      var _id: String? = null
      var _title: String? = null
      var _number: Int? = null
      var _season: Int? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          4 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // Here !! turns a missing id or __typename into a NullPointerException. The three optional
      // fields pass through as null.
      return app.vod.PlayVodAssetMutation.EpisodeInfo(
        id = _id!!,
        title = _title,
        number = _number,
        season = _season,
        __typename = __typename!!
      )
    }

    /**
     * Writes all five keys in list order and emits an explicit null for each absent optional value
     * rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.EpisodeInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Unlike EpisodeInfo, title here is read with StringAdapter rather than its nullable form. A
   * genre object that is present must therefore carry id, title and __typename. The genre as a
   * whole may still be null, as MetadataAdapter handles.
   */
  object GenreAdapter : Adapter<app.vod.PlayVodAssetMutation.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.Genre {
      var _id: String? = null
      var _title: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            _title = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return app.vod.PlayVodAssetMutation.Genre(
        id = _id!!,
        title = _title!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.Genre) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads a heartbeat whose shape depends on __typename. The first pass reads only the type name;
   * a second pass over the same object reads the HttpHeartbeat fields.
   */
  object HeartbeatAdapter : Adapter<app.vod.PlayVodAssetMutation.Heartbeat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.Heartbeat {
      var __typename: String? = null
      // Stays null unless the type test below matches, which is how callers tell an HTTP heartbeat
      // from any other kind.
      var _onHttpHeartbeat: app.vod.PlayVodAssetMutation.OnHttpHeartbeat? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // __typename is checked before the type test because the test needs a value to compare.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True when __typename names HttpHeartbeat, checked against the operation's variables and
      // adapter context. For example, "HttpHeartbeat" fills onHttpHeartbeat, while any other name
      // leaves it null but is still returned as __typename.
      if (possibleTypes("HttpHeartbeat").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
        )
      ) {
        // Read the same object again, this time with the fragment's fields
        reader.rewind()
        // The rewind above needs a reader that has buffered this object, which PlaybackInfoAdapter
        // arranges with obj(true). HeartbeatConfigAdapter is called without obj() because the
        // object is already open at this point.
        _onHttpHeartbeat = HeartbeatConfigAdapter.fromJson(reader, customScalarAdapters)
      }

      return app.vod.PlayVodAssetMutation.Heartbeat(
        __typename = __typename,
        onHttpHeartbeat = _onHttpHeartbeat
      )
    }

    /**
     * Writes __typename and then, for an HTTP heartbeat, the fragment's fields into the same
     * object. The output stays one flat object, with no nested onHttpHeartbeat key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.Heartbeat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onHttpHeartbeat?.let { HeartbeatConfigAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the asset's metadata. id and __typename are required; originalTitle and the three nested
   * objects are optional.
   */
  object MetadataAdapter : Adapter<app.vod.PlayVodAssetMutation.Metadata> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "originalTitle", "genre", "episodeInfo", "seriesInfo", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.Metadata {
      var _id: String? = null
      var _originalTitle: String? = null
      var _genre: app.vod.PlayVodAssetMutation.Genre? = null
      var _episodeInfo: app.vod.PlayVodAssetMutation.EpisodeInfo? = null
      var _seriesInfo: app.vod.PlayVodAssetMutation.SeriesInfo? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            _originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            // nullable() wraps obj(), so a JSON null is taken as Kotlin null before any object is
            // begun. Non-null values go on to GenreAdapter inside beginObject and endObject.
            _genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          3 -> {
            _episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          4 -> {
            _seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          5 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // Missing nested objects stay null; only id and __typename are forced non-null here.
      return app.vod.PlayVodAssetMutation.Metadata(
        id = _id!!,
        originalTitle = _originalTitle,
        genre = _genre,
        episodeInfo = _episodeInfo,
        seriesInfo = _seriesInfo,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("originalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)

      writer.name("genre")
      // The nullable wrapper writes JSON null for an absent value, so the genre, episodeInfo and
      // seriesInfo keys always appear in the output.
      GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)

      writer.name("episodeInfo")
      EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)

      writer.name("seriesInfo")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the fields that only HttpHeartbeat heartbeats carry. HeartbeatAdapter calls it on the
   * rewound heartbeat object, not through obj(), and does the same on the write side.
   */
  object HeartbeatConfigAdapter : Adapter<app.vod.PlayVodAssetMutation.OnHttpHeartbeat> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "interval", "includeAuthHeaders", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.OnHttpHeartbeat {
      var _url: String? = null
      var _interval: Int? = null
      var _includeAuthHeaders: Boolean? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _url = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            // interval and includeAuthHeaders use adapters with no null path. A heartbeat of this
            // type that lacks either one therefore fails at the !! in the constructor call below.
            _interval = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            _includeAuthHeaders = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return app.vod.PlayVodAssetMutation.OnHttpHeartbeat(
        url = _url!!,
        interval = _interval!!,
        includeAuthHeaders = _includeAuthHeaders!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes keys only, into the object that HeartbeatAdapter.toJson already has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.OnHttpHeartbeat) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("interval")
      IntAdapter.toJson(writer, customScalarAdapters, value.interval)

      writer.name("includeAuthHeaders")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAuthHeaders)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the playVODAsset object itself. It requires playbackInfo, which is read through
   * obj() without nullable(), and a __typename.
   */
  object PlaybackDataAdapter : Adapter<app.vod.PlayVodAssetMutation.PlayVODAsset> {
    private val RESPONSE_NAMES: List<String> = listOf("playbackInfo", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.PlayVODAsset {
      var _playbackInfo: app.vod.PlayVodAssetMutation.PlaybackInfo? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _playbackInfo = PlaybackInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          }

          1 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return app.vod.PlayVodAssetMutation.PlayVODAsset(
        playbackInfo = _playbackInfo!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.PlayVODAsset) {
      writer.name("playbackInfo")
      PlaybackInfoAdapter.obj().toJson(writer, customScalarAdapters, value.playbackInfo)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Central adapter of the response. It collects the delivery kind, url, optional end offset and
   * session id, the optional heartbeat and the required asset. deliveryKind is read by
   * CodeValueAdapter, and the !! at construction requires a non-null result.
   */
  object PlaybackInfoAdapter : Adapter<app.vod.PlayVodAssetMutation.PlaybackInfo> {
    /**
     * Seven names, matched by branches 0 to 6 in fromJson. Adding a field means appending it here,
     * adding the branch with the new index, and adding it to toJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("deliveryKind", "url", "endOfEpisodeOffset", "sessionId",
        "heartbeat", "vodAsset", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.PlaybackInfo {
      var _deliveryKind: ContentDeliveryKind? = null
      var _url: String? = null
      var _endOfEpisodeOffset: Int? = null
      var _sessionId: String? = null
      var _heartbeat: app.vod.PlayVodAssetMutation.Heartbeat? = null
      var _vodAsset: app.vod.PlayVodAssetMutation.VodAsset? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _deliveryKind = CodeValueAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            _url = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            _endOfEpisodeOffset = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }

          3 -> {
            _sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          4 -> {
            // obj(true) buffers the heartbeat object so that HeartbeatAdapter can rewind and read
            // it a second time. nullable() outside it lets the heartbeat itself be JSON null.
            _heartbeat = HeartbeatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }

          5 -> {
            _vodAsset = VodAssetAdapter.obj().fromJson(reader, customScalarAdapters)
          }

          6 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // deliveryKind, url, vodAsset and __typename are required; a response missing any of them
      // throws NullPointerException here. endOfEpisodeOffset, sessionId and heartbeat stay null
      // when absent.
      return app.vod.PlayVodAssetMutation.PlaybackInfo(
        deliveryKind = _deliveryKind!!,
        url = _url!!,
        endOfEpisodeOffset = _endOfEpisodeOffset,
        sessionId = _sessionId,
        heartbeat = _heartbeat,
        vodAsset = _vodAsset!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.PlaybackInfo) {
      writer.name("deliveryKind")
      CodeValueAdapter.toJson(writer, customScalarAdapters, value.deliveryKind)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("endOfEpisodeOffset")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.endOfEpisodeOffset)

      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)

      writer.name("heartbeat")
      // Mirrors the obj(true).nullable() wrapping used when reading, so a null heartbeat is
      // written as JSON null.
      HeartbeatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.heartbeat)

      writer.name("vodAsset")
      VodAssetAdapter.obj().toJson(writer, customScalarAdapters, value.vodAsset)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads only a series id and __typename, both required whenever the seriesInfo object is
   * present.
   */
  object SeriesInfoAdapter : Adapter<app.vod.PlayVodAssetMutation.SeriesInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.SeriesInfo {
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return app.vod.PlayVodAssetMutation.SeriesInfo(
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the asset's id, title, metadata and __typename, all required. metadata is passed to
   * MetadataAdapter through obj() without nullable(), unlike the optional objects inside the
   * metadata.
   */
  object VodAssetAdapter : Adapter<app.vod.PlayVodAssetMutation.VodAsset> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "metadata", "__typename")

    val responseNames: List<String>
      get() = RESPONSE_NAMES

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.vod.PlayVodAssetMutation.VodAsset {
      var _id: String? = null
      var _title: String? = null
      var _metadata: app.vod.PlayVodAssetMutation.Metadata? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            _title = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            _metadata = MetadataAdapter.obj().fromJson(reader, customScalarAdapters)
          }

          3 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // Example: {"id":"a1","title":"T","metadata":{…},"__typename":"X"} builds a VodAsset. Drop
      // "title" and the !! on _title throws.
      return app.vod.PlayVodAssetMutation.VodAsset(
        id = _id!!,
        title = _title!!,
        metadata = _metadata!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes keys in list order. metadata recurses into MetadataAdapter, which in turn writes the
     * genre, episode and series objects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.vod.PlayVodAssetMutation.VodAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("metadata")
      MetadataAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
