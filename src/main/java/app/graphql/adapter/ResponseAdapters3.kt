package app.graphql.adapter

import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.TvSeriesDetailsPageDataQuery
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
import java.io.IOException
import java.util.Date

// JSON adapters for the TV series details types: edge, entitlements, the episode info variants,
// event and event entitlements.
object ResponseAdapters3 {
    /**
     * Adapter for one edge of a paged list, with a required cursor string and a required node.
     * Like the other adapters here, it reads and writes only the fields. beginObject and endObject
     * come from an obj() wrapper, as with the nested adapters called below.
     */
    object EdgeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Edge> {
        val responseNames: List<String> = listOf("cursor", "node")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
                            : TvSeriesDetailsPageDataQuery.Edge {
            var _cursor: String? = null
            var _node: TvSeriesDetailsPageDataQuery.Node? = null
            while (true) {
                // selectName returns the key's position in responseNames, so each branch number
                // depends on the order of that list. Reordering the list or the branches alone
                // sends values into the wrong variables. Any other result ends the loop, and a key
                // seen twice keeps its last value.
                when (reader.selectName(responseNames)) {
                    0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole node object before ContentItemAdapter reads it,
                    // so that adapter can take its fields in any order. The matching toJson uses
                    // the same buffered wrapper.
                    1 -> _node = ContentItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! checks throw NullPointerException when cursor or node never appeared. One
            // incomplete edge therefore fails the whole parse instead of producing a partial Edge.
            return TvSeriesDetailsPageDataQuery.Edge(
                cursor = _cursor!!,
                node = _node!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.Edge
        ) {
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            ContentItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }

    }


    /**
     * Adapter for series-level entitlements. JSON keys and Kotlin property names differ: catchupTV
     * maps to catchupTVFlag and catchupTVAvailableUntil maps to catchupTVDate. Renaming a property
     * must leave the strings in responseNames and toJson unchanged.
     */
    object RecordingStatusAdapter : Adapter<TvSeriesDetailsPageDataQuery.Entitlements> {
        val responseNames: List<String> = listOf("catchupTV", "catchupTVAvailableUntil",
            "restartTV", "networkRecording", "networkRecordingPlannableUntil")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Entitlements {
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
            // All five entitlement fields are required, so a missing flag or date throws
            // NullPointerException here.
            return TvSeriesDetailsPageDataQuery.Entitlements(
                catchupTVFlag = _catchupTV!!,
                catchupTVDate = _catchupTVAvailableUntil!!,
                isRestartTVFlag = _restartTV!!,
                isNetworkRecordingFlag = _networkRecording!!,
                networkRecordingDate = _networkRecordingPlannableUntil!!
                 )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.Entitlements
        ) {
            // toJson writes the JSON key names, not the property names, so fromJson can read its
            // output back.
            writer.name("catchupTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTVFlag)
            writer.name("catchupTVAvailableUntil")
            DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVDate)
            writer.name("restartTV")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isRestartTVFlag)
            writer.name("networkRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isNetworkRecordingFlag)
            writer.name("networkRecordingPlannableUntil")
            DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingDate)
        }

    }


    /**
     * The three episode-info adapters match field for field but target distinct types
     * (EpisodeInfo, EpisodeInfo2, EpisodeInfo1), so each has its own adapter. Every field is
     * nullable: a missing key and a JSON null both leave null, and an empty object yields all
     * three as null.
     */
    object EpisodeSummaryAdapter : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo> {
        val responseNames: List<String> = listOf("number", "season",
            "title")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo {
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
            // Unlike the other adapters, this one has no !!, because number, season and title may
            // all be absent.
            return TvSeriesDetailsPageDataQuery.EpisodeInfo(
                number = _number,
                season = _season,
                title = _title
            )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.EpisodeInfo
        ) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

    }


    object EpisodeDetailsAdapter : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo2> {
        val responseNames: List<String> = listOf("number", "season",
            "title")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo2 {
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
            return TvSeriesDetailsPageDataQuery.EpisodeInfo2(
                number = _number,
                season = _season,
                title = _title
            )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.EpisodeInfo2
        ) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

    }


    object EpisodeInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo1> {
        val responseNames: List<String> = listOf("number", "season",
            "title")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo1 {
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
            return TvSeriesDetailsPageDataQuery.EpisodeInfo1(
                number = _number,
                season = _season,
                title = _title
            )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.EpisodeInfo1
        ) {
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

    }


    /**
     * Adapter for one event. Required fields are metadata, id, title, start, end and
     * parentalRating. eventEntitlements, thumbnail and the two start-over values may be missing or
     * null.
     */
    object ProgrammeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Event> {
        val responseNames: List<String> = listOf("metadata", "eventEntitlements", "id",
            "startOverTVBeforeTime", "startOverTVAfterTime", "title", "start", "end", "thumbnail",
            "parentalRating")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Event {
            var _eventMetadata: TvSeriesDetailsPageDataQuery.EventMetadata? = null
            var _entitlements: TvSeriesDetailsPageDataQuery.EventEntitlements? = null
            var _eventId: String? = null
            var _startOverTVBeforeTimeValue: Int? = null
            var _startOverTVAfterTimeValue: Int? = null
            var _titleValue: String? = null
            var _startTime: Date? = null
            var _endDate: Date? = null
            var _thumbnailValue: TvSeriesDetailsPageDataQuery.Thumbnail2? = null
            var _rating: TvSeriesDetailsPageDataQuery.ParentalRating5? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _eventMetadata = AssetAdapter.obj().fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null for eventEntitlements into null instead of
                    // handing it to NetworkRecordingAdapter, which requires both of its fields.
                    1 -> _entitlements = NetworkRecordingAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    2 -> _eventId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _endDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    // As with eventEntitlements, a null thumbnail passes through as null rather
                    // than being parsed by ChannelAdapter.
                    8 -> _thumbnailValue = ChannelAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    9 -> _rating = ParentalRatingAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing metadata, id, title, start, end or parentalRating throws
            // NullPointerException here. The other four are passed on as read, possibly null.
            return TvSeriesDetailsPageDataQuery.Event(
                eventMetadata = _eventMetadata!!,
                entitlements = _entitlements,
                eventId = _eventId!!,
                startOverTVBeforeTimeValue = _startOverTVBeforeTimeValue,
                startOverTVAfterTimeValue = _startOverTVAfterTimeValue,
                titleValue = _titleValue!!,
                startTime = _startTime!!,
                endDate = _endDate!!,
                thumbnailValue = _thumbnailValue,
                rating = _rating!!
                )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.Event
        ) {
            writer.name("metadata")
            AssetAdapter.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
            writer.name("eventEntitlements")
            // On write, the nullable() wrappers emit JSON null for a null entitlements or
            // thumbnail. The key is written every time, matching what the read side accepts.
            NetworkRecordingAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.entitlements)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTime)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endDate)
            writer.name("thumbnail")
            ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            ParentalRatingAdapter2.obj().toJson(writer, customScalarAdapters, value.rating)
        }

    }


    /**
     * Entitlements of a single event. Both fields are required, so an eventEntitlements object
     * lacking either key fails parsing, even though ProgrammeAdapter accepts the whole object
     * being null.
     */
    object NetworkRecordingAdapter : Adapter<TvSeriesDetailsPageDataQuery.EventEntitlements> {
        val responseNames: List<String> = listOf("networkRecording",
            "networkRecordingPlannableUntil")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EventEntitlements {
            var _isNetworkRecording: Boolean? = null
            var _plannableUntil: Date? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _isNetworkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _plannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TvSeriesDetailsPageDataQuery.EventEntitlements(
                isNetworkRecording = _isNetworkRecording!!,
                plannableUntil = _plannableUntil!!
                )
        }

        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.EventEntitlements
        ) {
            writer.name("networkRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isNetworkRecording)
            writer.name("networkRecordingPlannableUntil")
            DateAdapter.toJson(writer, customScalarAdapters, value.plannableUntil)
        }

    }

}
