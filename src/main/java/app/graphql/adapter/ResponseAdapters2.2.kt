package app.graphql.adapter

import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.SingleDetailsPageQuery.ContentItem2
import app.vod.SingleDetailsPageQuery.CursorEdge
import app.vod.SingleDetailsPageQuery.Data
import app.vod.SingleDetailsPageQuery.Edge
import app.vod.SingleDetailsPageQuery.Entitlements
import app.vod.SingleDetailsPageQuery.Entitlements2
import app.vod.SingleDetailsPageQuery.EpisodeInfo
import app.vod.SingleDetailsPageQuery.EpisodeInfo1
import app.vod.SingleDetailsPageQuery.Event
import app.vod.SingleDetailsPageQuery.FolderNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

object ResponseAdapters2 {

  object EventDataAdapter : Adapter<Data> {
    val responseNames: List<String> = listOf("event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _event: Event? = null
      // selectName gives the field's index in responseNames, and any other result ends the loop.
      // When a key repeats, the last value read wins.
      while (true) {
        when (reader.selectName(responseNames)) {
          // event is nullable, so both an explicit null and an absent key give Data(event = null)
          // without an error.
          0 -> _event = EventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        event = _event
      )
    }

    /**
     * Writes only the name/value pairs. The enclosing braces come from the obj() wrapper that
     * invokes this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("event")
      EventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.event)
    }
  }

  object NodeDataAdapter : Adapter<Edge> {
    val responseNames: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
      var _node: FolderNode? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // Unlike event, node is not wrapped in nullable(), so a JSON null for node fails in the
          // nested adapter rather than leaving _node null.
          0 -> _node = FolderNodeAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing node key leaves _node null, and this `!!` turns that into a
      // NullPointerException.
      return Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
      writer.name("node")
      FolderNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object EdgeAdapter : Adapter<CursorEdge> {
    val responseNames: List<String> = listOf(
      "cursor",
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorEdge {
      var _cursor: String? = null
      var _node: ContentItem2? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The buffered form of obj() reads the whole node object before ContentItem2Adapter sees
          // it, so that adapter can read its fields in any order rather than in the order they
          // arrive.
          1 -> _node = ContentItem2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a response missing cursor or node fails here with a
      // NullPointerException instead of producing a partial edge.
      return CursorEdge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CursorEdge) {
      // Always writes every field, including required ones, in responseNames order.
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ContentItem2Adapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object FullAvailabilityAdapter : Adapter<Entitlements2> {
    val responseNames: List<String> = listOf(
      "catchupTV",
      "catchupTVAvailableUntil",
      "restartTV",
      "networkRecording",
      "networkRecordingPlannableUntil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements2 {
      var _catchupTV: Boolean? = null
      var _catchupTVAvailableUntil: Date? = null
      var _restartTV: Boolean? = null
      var _networkRecording: Boolean? = null
      var _networkRecordingPlannableUntil: Date? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every entitlement field, including both dates, is non-null, so any absent key throws here.
      // To make one optional, it needs a nullable adapter and a nullable property, not just
      // removing the `!!`.
      return Entitlements2(
        catchupTV = _catchupTV!!,
        catchupTVAvailableUntil = _catchupTVAvailableUntil!!,
        restartTV = _restartTV!!,
        networkRecording = _networkRecording!!,
        networkRecordingPlannableUntil = _networkRecordingPlannableUntil!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements2) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("networkRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      writer.name("networkRecordingPlannableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingPlannableUntil)
    }
  }

  /**
   * Reads the same first three fields as FullAvailabilityAdapter, without the network recording
   * pair. Those two keys are not in responseNames, so they never fill a value here.
   */
  object CatchupAvailabilityAdapter : Adapter<Entitlements> {
    val responseNames: List<String> = listOf(
      "catchupTV",
      "catchupTVAvailableUntil",
      "restartTV"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements {
      var _catchupTV: Boolean? = null
      var _catchupTVAvailableUntil: Date? = null
      var _restartTV: Boolean? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Entitlements(
        catchupTV = _catchupTV!!,
        catchupTVAvailableUntil = _catchupTVAvailableUntil!!,
        restartTV = _restartTV!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }

  object EpisodeInfoAdapter : Adapter<EpisodeInfo> {
    val responseNames: List<String> = listOf(
      "number",
      "title",
      "season"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo {
      var _number: Int? = null
      var _title: String? = null
      var _season: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // All three fields use nullable adapters, so a missing or null key gives null here and
          // never an exception.
          0 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeInfo(
        number = _number,
        title = _title,
        season = _season
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  object EpisodeSummaryAdapter : Adapter<EpisodeInfo1> {
    /**
     * The field order differs from EpisodeInfoAdapter: season comes before title. Each when branch
     * and each toJson name must follow the index in this list.
     */
    val responseNames: List<String> = listOf(
      "number",
      "season",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo1 {
      var _number: Int? = null
      var _season: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeInfo1(
        number = _number,
        season = _season,
        title = _title
      )
    }

    /**
     * Writes the fields in the same order as responseNames, so output read back by fromJson maps
     * each index to the same property.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
