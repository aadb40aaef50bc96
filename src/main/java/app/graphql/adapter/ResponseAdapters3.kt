/*
 * Converts between the JSON of the TV series details query response and its Kotlin model classes,
 * with one adapter object for each nested type. Most readers ask the JsonReader for the next known
 * name with selectName and store each value in a nullable local. When no listed name remains, they
 * build the model and force required fields with `!!`. The writers emit the same names in the same
 * order and leave the object braces to the obj() wrapper at each call site. Adapters call one
 * another down the tree, for example ConnectionAdapter to EdgeAdapter to ContentItemAdapter, which
 * rewinds the buffered node and passes it to every fragment adapter whose type matches. The
 * objects hold no state between calls.
 */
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
import adapters.PlatformTypeAdapter
import app.graphql.types.GroupInfoSelectBehaviour
import app.vod.TvSeriesDetailsPageDataQuery.ChannelLogo
import app.vod.TvSeriesDetailsPageDataQuery.Edge
import app.vod.TvSeriesDetailsPageDataQuery.EntitlementItem
import app.vod.TvSeriesDetailsPageDataQuery.Genre
import app.vod.TvSeriesDetailsPageDataQuery.Genre1
import app.vod.TvSeriesDetailsPageDataQuery.Genre2
import app.vod.TvSeriesDetailsPageDataQuery.GroupingInfo
import app.vod.TvSeriesDetailsPageDataQuery.Items
import app.vod.TvSeriesDetailsPageDataQuery.Logo1
import app.vod.TvSeriesDetailsPageDataQuery.Logo2
import app.vod.TvSeriesDetailsPageDataQuery.Logo3
import app.vod.TvSeriesDetailsPageDataQuery.PageInfo2
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus

// JSON adapters for the TV series details types: edge, entitlements, the episode info variants,
// event and event entitlements.
object ResponseAdapters3 {
    /**
     * Reads one connection edge: a required cursor string and a required node object. The node is
     * read through ContentItemAdapter wrapped in obj(true), which buffers the whole node object.
     * ContentItemAdapter depends on that buffer, because it rewinds the reader and reads the same
     * object again for each matching fragment.
     */
    object EdgeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Edge> {
        /**
         * The list order fixes the indices used in fromJson: 0 is "cursor" and 1 is "node". If
         * this list is reordered without reordering the when branches, values land in the wrong
         * variables.
         */
        val responseNames: List<String> = listOf("cursor", "node")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
                            : TvSeriesDetailsPageDataQuery.Edge {
            // Both locals start as null, so a field absent from the JSON stays null and is caught
            // by the `!!` when the Edge is built.
            var _cursor: String? = null
            var _node: TvSeriesDetailsPageDataQuery.Node? = null
            // Fields may arrive in any order. A repeated name overwrites the earlier value. The
            // loop ends on the first selectName result that is not a listed index.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _node = ContentItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "cursor" or "node" is absent, `!!` throws NullPointerException here, after the
            // object has been consumed, and the exception does not name the field.
            return TvSeriesDetailsPageDataQuery.Edge(
                cursor = _cursor!!,
                node = _node!!
            )
        }

        /**
         * Writes only the name/value pairs; the enclosing object comes from the caller's wrapper,
         * such as obj() in ConnectionAdapter. The node is written through obj(true), the same
         * wrapper used for reading, so the fragment fields ContentItemAdapter writes stay inside
         * the node's own object.
         */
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
     * Reads the Entitlements model that OnEvent reads from its "entitlements" key. All five fields
     * are required: three booleans and two dates parsed by DateAdapter. The model uses its own
     * property names (catchupTV becomes catchupTVFlag, restartTV becomes isRestartTVFlag), so the
     * JSON key and the Kotlin property differ for every field.
     */
    object RecordingStatusAdapter : Adapter<TvSeriesDetailsPageDataQuery.Entitlements> {
        /**
         * Index order is 0 catchupTV, 1 catchupTVAvailableUntil, 2 restartTV, 3 networkRecording,
         * 4 networkRecordingPlannableUntil. The when branches below depend on exactly this order.
         */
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
                    // DateAdapter is used here without nullable(), unlike playbackAvailableUntil
                    // in ItemAdapter, so this date is treated as non-null.
                    1 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are evaluated left to right. For example, a response with only catchupTV
            // and restartTV passes catchupTVFlag, then throws at catchupTVDate, the first forced
            // value that is null.
            return TvSeriesDetailsPageDataQuery.Entitlements(
                catchupTVFlag = _catchupTV!!,
                catchupTVDate = _catchupTVAvailableUntil!!,
                isRestartTVFlag = _restartTV!!,
                isNetworkRecordingFlag = _networkRecording!!,
                networkRecordingDate = _networkRecordingPlannableUntil!!
                 )
        }

        /**
         * Writes each renamed property back under its JSON key (catchupTVFlag as "catchupTV", and
         * so on), in the same order as responseNames, so fromJson can read the output back.
         */
        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.Entitlements
        ) {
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
     * Reads number, season and title into the EpisodeInfo that EpisodeAdapter stores in Metadata.
     * All three are optional. NullableIntAdapter and NullableStringAdapter accept JSON null, and
     * an absent key leaves its local null, so missing data does not fail the read.
     */
    object EpisodeSummaryAdapter : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo> {
        /**
         * Index 0 is "number", 1 is "season" and 2 is "title". EpisodeDetailsAdapter and
         * EpisodeInfoAdapter use the same three names in the same order.
         */
        val responseNames: List<String> = listOf("number", "season",
            "title")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo {
            var _number: Int? = null
            var _season: Int? = null
            var _title: String? = null
            // The loop stops on the first selectName result outside 0..2. Because no field is
            // forced afterwards, even an empty object reaches the return.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"number": 3, "title": "t"} without "season" yields EpisodeInfo(number = 3,
            // season = null, title = "t").
            return TvSeriesDetailsPageDataQuery.EpisodeInfo(
                number = _number,
                season = _season,
                title = _title
            )
        }

        /**
         * Writes all three keys even when a value is null, so the output always holds "number",
         * "season" and "title", with JSON null for the absent ones.
         */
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


    /**
     * Reads the same three optional fields as EpisodeSummaryAdapter, but builds EpisodeInfo2, the
     * type AssetAdapter stores in Metadata1.episodeInfo. Each reader is tied to its own model
     * class, so a change to one class must be made in its own adapter.
     */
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
            // No field is forced, so an empty object yields EpisodeInfo2 with number, season and
            // title all null.
            return TvSeriesDetailsPageDataQuery.EpisodeInfo2(
                number = _number,
                season = _season,
                title = _title
            )
        }

        /**
         * Mirrors fromJson key by key, so reading the written output gives equal values.
         */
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


    /**
     * Reads optional number, season and title into EpisodeInfo1, the type SeriesInfoAdapter stores
     * in Metadata2.episodeInfo.
     */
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
            // Like the two other episode readers, this one never forces a value, so absent keys
            // become null properties.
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
     * Reads an Event, which OnNetworkRecording reads from its "event" key. metadata goes through
     * AssetAdapter and parentalRating through ParentalRatingAdapter2, and both are required.
     * eventEntitlements (NetworkRecordingAdapter) and thumbnail (ChannelAdapter) are wrapped in
     * nullable(). id, title, start and end are required, while the two start-over times may be
     * absent or null.
     */
    object ProgrammeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Event> {
        /**
         * There are ten names, indexed 0 to 9. Several JSON keys differ from the model names:
         * "metadata" fills eventMetadata, "eventEntitlements" fills entitlements, "id" fills
         * eventId, "start" fills startTime and "end" fills endDate.
         */
        val responseNames: List<String> = listOf("metadata", "eventEntitlements", "id",
            "startOverTVBeforeTime", "startOverTVAfterTime", "title", "start", "end", "thumbnail",
            "parentalRating")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Event {
            var _eventMetadata: TvSeriesDetailsPageDataQuery.Metadata1? = null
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
                    // AssetAdapter is wrapped in obj() but not nullable(), so metadata must be an
                    // object. obj() supplies the begin-object and end-object calls around
                    // AssetAdapter's field loop.
                    0 -> _eventMetadata = AssetAdapter.obj().fromJson(reader, customScalarAdapters)
                    // With nullable() in front, a JSON null for eventEntitlements becomes a Kotlin
                    // null without NetworkRecordingAdapter being called.
                    1 -> _entitlements = NetworkRecordingAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    2 -> _eventId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // start and end use DateAdapter without a nullable wrapper and are forced
                    // below, so both must be present.
                    6 -> _startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _endDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _thumbnailValue = ChannelAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    9 -> _rating = ParentalRatingAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: an event without "thumbnail" and "eventEntitlements" still builds, with
            // both set to null. An event without "parentalRating" gets through every earlier
            // argument and throws at rating = _rating!!, the last one.
            return TvSeriesDetailsPageDataQuery.Event(
                eventMetadata = _eventMetadata!!,
                entitlements = _entitlements,
                eventId = _eventId!!,
                startOverTVBeforeTime = _startOverTVBeforeTimeValue,
                startOverTVAfterTime = _startOverTVAfterTimeValue,
                title = _titleValue!!,
                startTime = _startTime!!,
                endDate = _endDate!!,
                thumbnail = _thumbnailValue,
                rating = _rating!!
                )
        }

        /**
         * Writes the ten keys in the same order as responseNames and writes optional values as
         * JSON null, so fromJson can read the output back into an equal Event.
         */
        @Throws(IOException::class)
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery.Event
        ) {
            writer.name("metadata")
            AssetAdapter.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
            writer.name("eventEntitlements")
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
     * Reads EventEntitlements, the optional "eventEntitlements" object of an Event. Once the
     * object is present, both fields are required: a boolean flag and a date parsed by
     * DateAdapter.
     */
    object NetworkRecordingAdapter : Adapter<TvSeriesDetailsPageDataQuery.EventEntitlements> {
        val responseNames: List<String> = listOf("networkRecording",
            "networkRecordingPlannableUntil")
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EventEntitlements {
            var _isNetworkRecording: Boolean? = null
            var _plannableUntil: Date? = null
            // Index 0 sets the flag and index 1 the date. Any other result ends the loop.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _isNetworkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _plannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either key is absent, it fails here. A JSON null for the whole object never
            // reaches this method, because ProgrammeAdapter's nullable() wrapper turns it into a
            // null first.
            return TvSeriesDetailsPageDataQuery.EventEntitlements(
                isNetworkRecording = _isNetworkRecording!!,
                plannableUntil = _plannableUntil!!
                )
        }

        /**
         * Writes the two fields under their JSON names, mapping isNetworkRecording back to
         * "networkRecording" and plannableUntil back to "networkRecordingPlannableUntil".
         */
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

    /**
     * Reads one EntitlementItem from the "items" array that EntitlementListAdapter reads. id and
     * playback are required. playbackAvailableUntil goes through DateAdapter.nullable(), so a JSON
     * null or an absent key both give a null date.
     */
    object ItemAdapter : Adapter<EntitlementItem> {
        /**
         * Index 0 is "id", 1 is "playback" and 2 is "playbackAvailableUntil".
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "playback", "playbackAvailableUntil")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitlementItem {
            var itemId: String? = null
            var playback: Boolean? = null
            var playbackAvailableUntil: Date? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> playbackAvailableUntil =
                    DateAdapter.nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // These bare `!!` expressions check id and playback. Because the variables are locals,
            // they also smart-cast them to non-null types, which lets the constructor call below
            // compile. If either field is absent, a NullPointerException is thrown here.
            itemId!!
            playback!!

            // The arguments are positional, so their order has to match EntitlementItem's
            // constructor: id, playback flag, then the optional date.
            return EntitlementItem(itemId, playback, playbackAvailableUntil)
        }

        /**
         * Writes "playbackAvailableUntil" even when it is null, through the same nullable wrapper
         * used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntitlementItem) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayback)
            writer.name("playbackAvailableUntil")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.playbackAvailableUntil
            )
        }
    }

    /**
     * Reads the single required "title" of Genre, which EpisodeAdapter uses. The loop runs only
     * while selectName returns 0, the only listed index.
     */
    object TitleOnlyAdapter : Adapter<Genre> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre {
            var title: String? = null

            // Example: {"title": "g"} makes one pass that sets title. The next selectName finds no
            // further listed name, and the loop ends.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Throws NullPointerException when "title" was never seen, and smart-casts title to
            // String for the constructor.
            title!!

            return Genre(title)
        }

        /**
         * Writes only "title"; the enclosing braces come from the obj() wrapper that
         * EpisodeAdapter uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads the same single required title as TitleOnlyAdapter, building Genre1 for AssetAdapter's
     * Metadata1.
     */
    object TitleHolderAdapter : Adapter<Genre1> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre1 {
            var title: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // As in TitleOnlyAdapter, this both fails on an absent title and smart-casts it for
            // Genre1.
            title!!

            return Genre1(title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads a single required title, building Genre2 for SeriesInfoAdapter's Metadata2.
     */
    object TitleWrapperAdapter : Adapter<Genre2> {
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Genre2 {
            var title: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                title = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Forces the title; an object without it fails here instead of yielding a Genre2 with
            // no title.
            title!!

            return Genre2(title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Genre2) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads one GroupingInfo element of the Series "groupingInfos" list read by ProgramAdapter.
     * All five fields are required. episodeCount uses IntAdapter rather than NullableIntAdapter,
     * and selectBehaviour is decoded by PlatformTypeAdapter into GroupInfoSelectBehaviour.
     */
    object PageMetadataAdapter : Adapter<GroupingInfo> {
        /**
         * Index order is 0 episodeCount, 1 startCursor, 2 endCursor, 3 title, 4 selectBehaviour.
         * The when branches and the positional constructor call follow this order.
         */
        val RESPONSE_NAMES =
            listOf("episodeCount", "startCursor", "endCursor", "title", "selectBehaviour")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupingInfo {
            var episodeCount: Int? = null
            var startCursor: String? = null
            var endCursor: String? = null
            var title: String? = null
            var selectBehaviour: GroupInfoSelectBehaviour? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> selectBehaviour = PlatformTypeAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks run in order, so when several fields are absent, the first one in this
            // sequence throws. For example, if both endCursor and title are absent, the failure is
            // at endCursor. Each check also smart-casts its local to non-null.
            episodeCount!!
            startCursor!!
            endCursor!!
            title!!
            selectBehaviour!!

            // The arguments are positional, in RESPONSE_NAMES order. toJson reads the same values
            // back through named properties.
            return GroupingInfo(episodeCount, startCursor, endCursor, title, selectBehaviour)
        }

        /**
         * Writes the five fields in the order they are read. The selectBehaviour enum goes back
         * through PlatformTypeAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupingInfo) {
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("startCursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("selectBehaviour")
            PlatformTypeAdapter.toJson(writer, customScalarAdapters, value.selectBehaviour)
        }
    }

    /**
     * Reads a paged Items connection: an optional totalCount, a required pageInfo through
     * PageInfoAdapter, and a required list of edges. Each array element goes through
     * EdgeAdapter.obj().nullable(), so a null entry is kept as null inside the list, but the list
     * itself is not wrapped in nullable().
     */
    object ConnectionAdapter : Adapter<Items> {
        val RESPONSE_NAMES = listOf("totalCount", "pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Items {
            var totalCount: Int? = null
            var pageInfo: PageInfo2? = null
            var edges: List<Edge?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and applies the element adapter to each entry. For
                    // example, [edge, null, edge] gives a three-element list whose middle item is
                    // null.
                    2 -> edges = EdgeAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // These checks fail when "pageInfo" or "edges" is absent and smart-cast both for the
            // constructor. totalCount is passed through as read, possibly null.
            pageInfo!!
            edges!!

            return Items(totalCount, pageInfo, edges)
        }

        /**
         * Writes the three keys in read order. The edges use the same obj().nullable().list()
         * chain as reading, so null entries are written back as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Items) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("pageInfo")
            PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /**
     * Reads ChannelLogo with an optional url. There is no `!!` afterwards, so a missing or null
     * "url" gives ChannelLogo(null).
     */
    object UrlOnlyAdapter : Adapter<ChannelLogo> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelLogo {
            var url: String? = null

            // The loop exits on the first selectName result other than 0, which is the only listed
            // index.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return ChannelLogo(url)
        }

        /**
         * Writes "url" through NullableStringAdapter, so a null url appears as JSON null rather
         * than being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelLogo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads Logo1 in the same way as UrlOnlyAdapter: one optional url, with no forced field.
     */
    object UrlHolderAdapter : Adapter<Logo1> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo1 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            // A JSON object without "url" yields Logo1(null).
            return Logo1(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads Logo2 from one optional url. An absent or null value is kept as null.
     */
    object UrlWrapperAdapter : Adapter<Logo2> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo2 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return Logo2(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads Logo3 from one optional url. An absent or null value is kept as null.
     */
    object UrlContainerAdapter : Adapter<Logo3> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo3 {
            var url: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            return Logo3(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo3) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
  /**
   * Reads and writes TvSeriesDetailsPageDataQuery.Metadata1. Only id is required.
   */
  object AssetAdapter : Adapter<TvSeriesDetailsPageDataQuery.Metadata1> {
    /**
     * Index order is 0 id, 1 fullDescription, 2 genre, 3 episodeInfo, 4 seriesInfo. The list is
     * private and exposed only through the read-only getter below.
     */
    private val RESPONSE_NAMES = listOf<String>("id","fullDescription","genre","episodeInfo","seriesInfo")
  
  
    /**
     * Returns the same private list on each access, so callers can see the field names this
     * adapter matches but cannot replace them.
     */
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata1 {
      var id: String? = null
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre1? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo2? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre, episodeInfo and seriesInfo are optional nested objects. obj() opens and closes
          // each object, and nullable() turns a JSON null into Kotlin null before the inner
          // adapter is called.
          2 -> genre = TitleHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> episodeInfo = EpisodeDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // TitleDataAdapter builds SeriesInfo, the same model type TitleResultAdapter builds for
          // EpisodeAdapter.
          4 -> seriesInfo = TitleDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id": "e1"} alone yields a Metadata1 with fullDescription, genre, episodeInfo
      // and seriesInfo all null.
      return TvSeriesDetailsPageDataQuery.Metadata1(
        id = id!!,
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo
      )
    }
  
    /**
     * Writes all five keys in RESPONSE_NAMES order, with null nested objects written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      TitleHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("episodeInfo")
      EpisodeDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("seriesInfo")
      TitleDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
    }
  }

  /**
   * Reads the polymorphic Node of an edge. It first reads __typename. Then, for each of seven
   * fragment types, it tests whether that typename belongs to the fragment's possible types. If it
   * does, it rewinds the reader and lets the fragment adapter read the whole object again.
   * Rewinding needs a buffered object, which EdgeAdapter provides by wrapping this adapter in
   * obj(true).
   */
  object ContentItemAdapter : Adapter<TvSeriesDetailsPageDataQuery.Node> {
    /**
     * The only name this adapter selects itself is __typename. The fragment adapters read every
     * other field after a rewind.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Node {
      var __typename: String? = null
      // Reads __typename as long as selectName reports it as the next listed name.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException with this message when no __typename was seen, so no fragment
      // is tried for such a node.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each fragment whose possible types match the typename is read from the same object.
      var onVodFolder: TvSeriesDetailsPageDataQuery.OnVodFolder? = null
      // evaluate receives the operation variables and the adapter context, and here it acts as a
      // type test on __typename. Example: "VODAsset" passes only the VODAsset test, so onVodAsset
      // is set and the other six stay null. An unknown typename leaves all seven null but still
      // returns a Node.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Reading __typename has already moved the reader past the start of the object. rewind
        // returns it there, so the fragment adapter sees every field, including those before
        // __typename.
        reader.rewind()
        onVodFolder = CardAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVodAsset: TvSeriesDetailsPageDataQuery.OnVodAsset? = null
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVodAsset = VodItemAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVODProduct: TvSeriesDetailsPageDataQuery.OnVODProduct? = null
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = ProductCardAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVODSeries: TvSeriesDetailsPageDataQuery.OnVODSeries? = null
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // SeriesAdapter3 handles the VODSeries fragment, while the separate Series fragment below
        // goes through SeriesAdapter. The two typenames are tested independently.
        onVODSeries = SeriesAdapter3.fromJson(reader, customScalarAdapters)
      }
      var onSeries: TvSeriesDetailsPageDataQuery.OnSeries? = null
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNetworkRecording: TvSeriesDetailsPageDataQuery.OnNetworkRecording? = null
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = RecordingAdapter.fromJson(reader, customScalarAdapters)
      }
      var onEvent: TvSeriesDetailsPageDataQuery.OnEvent? = null
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The Event fragment is read through ProgramAdapter2 into an OnEvent value.
        onEvent = ProgramAdapter2.fromJson(reader, customScalarAdapters)
      }
      // The Node carries the typename and all seven fragment slots. A caller tells the variant
      // apart by which slot is non-null.
      return TvSeriesDetailsPageDataQuery.Node(
        __typename = __typename,
        onVodFolder = onVodFolder,
        onVodAsset = onVodAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent
      )
    }
  
    /**
     * Writes __typename, then the fields of each non-null fragment directly into the same object.
     * A node with one fragment therefore produces a flat object that mixes the typename with that
     * fragment's fields, which is the shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.vodFolder != null) {
        CardAdapter.toJson(writer, customScalarAdapters, value.vodFolder)
      }
      if(value.vodAsset != null) {
        VodItemAdapter.toJson(writer, customScalarAdapters, value.vodAsset)
      }
      if(value.vodProduct != null) {
        ProductCardAdapter.toJson(writer, customScalarAdapters, value.vodProduct)
      }
      if(value.vodSeries != null) {
        SeriesAdapter3.toJson(writer, customScalarAdapters, value.vodSeries)
      }
      if(value.series != null) {
        SeriesAdapter.toJson(writer, customScalarAdapters, value.series)
      }
      if(value.networkRecording != null) {
        RecordingAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      }
      if(value.event != null) {
        ProgramAdapter2.toJson(writer, customScalarAdapters, value.event)
      }
    }
  }

  /**
   * Reads Metadata with a required id and an optional year, fullDescription, seriesInfo
   * (TitleResultAdapter), episodeInfo (EpisodeSummaryAdapter) and genre (TitleOnlyAdapter).
   */
  object EpisodeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Metadata> {
    /**
     * There are six names, indexed 0 to 5. year sits at index 1, so even shared names such as
     * fullDescription have different indices here than in AssetAdapter's list.
     */
    private val RESPONSE_NAMES = listOf<String>("id","year","fullDescription","seriesInfo","episodeInfo","genre")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = TitleResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // genre is optional as an object, but once present, TitleOnlyAdapter requires its title.
          5 -> genre = TitleOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced; a Metadata without "id" throws NullPointerException here, while every
      // other field may be absent.
      return TvSeriesDetailsPageDataQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre
      )
    }
  
    /**
     * Writes the six keys in RESPONSE_NAMES order, with absent values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      TitleResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      TitleOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Reads Metadata2, the "metadata" object of OnEvent. It has no id, and all four fields are
   * optional. For example, {} yields a Metadata2 with fullDescription, genre, episodeInfo and
   * seriesInfo all null.
   */
  object SeriesInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.Metadata2> {
    /**
     * Index order is 0 fullDescription, 1 genre, 2 episodeInfo, 3 seriesInfo. This list has no
     * "id" entry, unlike the two other metadata readers.
     */
    private val RESPONSE_NAMES = listOf<String>("fullDescription","genre","episodeInfo","seriesInfo")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata2 {
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre2? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo1? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> genre = TitleWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // TitleInfoAdapter builds SeriesInfo2, which is a different type from the SeriesInfo
          // used by AssetAdapter and EpisodeAdapter.
          3 -> seriesInfo = TitleInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is forced here, so this reader does not throw on absent keys. Failures can come
      // only from the nested adapters, such as a genre object without a title.
      return TvSeriesDetailsPageDataQuery.Metadata2(
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata2) {
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      TitleWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("episodeInfo")
      EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("seriesInfo")
      TitleInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
    }
  }
    /**
     * Reads the OnEvent fragment type. Required: id, title, start, end, metadata (through
     * SeriesInfoAdapter) and parentalRating (through RankAdultIdRecordAdapter). Optional: both
     * start-over times, thumbnail (UrlRefAdapter), personalEventInfo (UserRecordingsAdapter),
     * channel (SponsorAdapter) and entitlements (RecordingStatusAdapter). The result is built and
     * returned from inside the when, not after the loop.
     */
    object OnEvent : Adapter<TvSeriesDetailsPageDataQuery.OnEvent> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnEvent {
            var idValue: String? = null
            var titleValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var startOverTVBeforeTimeValue: Int? = null
            var startOverTVAfterTimeValue: Int? = null
            var metadataValue: TvSeriesDetailsPageDataQuery.Metadata2? = null
            var thumbnailValue: TvSeriesDetailsPageDataQuery.Thumbnail3? = null
            var parentalRatingValue: TvSeriesDetailsPageDataQuery.ParentalRating6? = null
            var personalEventInfoValue: TvSeriesDetailsPageDataQuery.PersonalEventInfo? = null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel3? = null
            var entitlementsValue: TvSeriesDetailsPageDataQuery.Entitlements? = null
            // The loop has no break. It is left only by the return in the else branch, or by an
            // exception from a field adapter or a `!!`.
            while (true) {
                // responseFields is declared at the end of the object, but it is initialised when
                // the object is first used, so it is ready before fromJson can run.
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> startOverTVBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> startOverTVAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // metadata is required: obj() without nullable() means SeriesInfoAdapter
                    // always receives an object.
                    6 -> metadataValue =
                        SeriesInfoAdapter.obj().fromJson(reader, customScalarAdapters)

                    7 -> thumbnailValue =
                        UrlRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    8 -> parentalRatingValue =
                        RankAdultIdRecordAdapter.obj().fromJson(reader, customScalarAdapters)

                    9 -> personalEventInfoValue =
                        UserRecordingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    10 -> channelValue =
                        SponsorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // The nested Entitlements object is optional here. When present,
                    // RecordingStatusAdapter still requires all five of its fields.
                    11 -> entitlementsValue =
                        RecordingStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnEvent(
                        id = idValue!!,
                        title = titleValue!!,
                        start = startValue!!,
                        end = endValue!!,
                        startOverTVBeforeTime = startOverTVBeforeTimeValue,
                        startOverTVAfterTime = startOverTVAfterTimeValue,
                        metadata = metadataValue!!,
                        thumbnail = thumbnailValue,
                        parentalRating = parentalRatingValue!!,
                        personalEventInfo = personalEventInfoValue,
                        channel = channelValue,
                        entitlements = entitlementsValue
                    )
                }
            }
        }

        /**
         * Writes the twelve keys in responseFields order. Nullable nested objects go through the
         * same obj().nullable() chains used for reading.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnEvent,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")

            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")

            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.startOverTVBeforeTime
            )
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.startOverTVAfterTime
            )
            writer.name("metadata")

            SeriesInfoAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("thumbnail")
            UrlRefAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            RankAdultIdRecordAdapter.obj()
                .toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("personalEventInfo")
            UserRecordingsAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("channel")
            SponsorAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channel)
            writer.name("entitlements")
            RecordingStatusAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.entitlements)
        }

        /**
         * There are twelve names, indexed 0 to 11, matching the branch numbers in fromJson. A new
         * field must be appended here and given branch 12, or indices would shift.
         */
        val responseFields =
            listOf(
                "id",
                "title",
                "start",
                "end",
                "startOverTVBeforeTime",
                "startOverTVAfterTime",
                "metadata",
                "thumbnail",
                "parentalRating",
                "personalEventInfo",
                "channel",
                "entitlements"
            )
    }

    /**
     * Reads the OnNetworkRecording fragment type. Required: id, start, end, personalRecordingInfo
     * (RecordingFlagsAdapter), event (ProgrammeAdapter) and status (SlugValueAdapter, giving a
     * RecordingStatus). channel, read through BrandAdapter.obj().nullable(), is the only field
     * that may be null.
     */
    object OnNetworkRecording : Adapter<TvSeriesDetailsPageDataQuery.OnNetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnNetworkRecording {
            var idValue: String? = null
            var startValue: Date? = null
            var endValue: Date? = null
            var personalRecordingInfoValue: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo? =
                null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel2? = null
            var eventValue: TvSeriesDetailsPageDataQuery.Event? = null
            var statusValue: RecordingStatus? = null
            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> personalRecordingInfoValue =
                        RecordingFlagsAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters
                        )

                    4 -> channelValue =
                        BrandAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    // The nested Event has its own required fields, so an incomplete event fails
                    // inside ProgrammeAdapter before this object is built.
                    5 -> eventValue =
                        ProgrammeAdapter.obj().fromJson(reader, customScalarAdapters)

                    // SlugValueAdapter is used without obj(), so status is read as a single value
                    // rather than as a nested object.
                    6 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnNetworkRecording(
                        id = idValue!!,
                        start = startValue!!,
                        end = endValue!!,
                        personalRecordingInfo = personalRecordingInfoValue!!,
                        channel = channelValue,
                        event = eventValue!!,
                        status = statusValue!!
                    )
                }
            }
        }

        /**
         * Writes the seven keys in responseFields order. status goes back through
         * SlugValueAdapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnNetworkRecording,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("start")

            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")

            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("personalRecordingInfo")
            RecordingFlagsAdapter.obj()
                .toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("channel")
            BrandAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channel)
            writer.name("event")
            ProgrammeAdapter.obj().toJson(writer, customScalarAdapters, value.event)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
        }

        /**
         * Index order is 0 id, 1 start, 2 end, 3 personalRecordingInfo, 4 channel, 5 event, 6
         * status, matching the branch numbers above.
         */
        val responseFields =
            listOf("id", "start", "end", "personalRecordingInfo", "channel", "event", "status")
    }

    /**
     * Reads NetworkRecording, the type RecordingListAdapter produces when a recording's typename
     * matches NetworkRecording. All five fields are required. "start" and "end" fill startTime and
     * endTime, and "personalRecordingInfo" fills recordingInfo through
     * SeriesRecordingFlagsAdapter.
     */
    object PersonalRecordingAdapter : Adapter<TvSeriesDetailsPageDataQuery.NetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.NetworkRecording {
            var id: String? = null
            var status: RecordingStatus? = null
            var startTime: Date? = null
            var endTime: Date? = null
            var personalRecordingInfo: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2? = null

            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    // personalRecordingInfo uses obj() without nullable(), so JSON null here fails
                    // inside the wrapper rather than becoming null.
                    4 -> personalRecordingInfo =
                        SeriesRecordingFlagsAdapter.obj().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.NetworkRecording(
                        id = id!!,
                        status = status!!,
                        startTime = startTime!!,
                        endTime = endTime!!,
                        recordingInfo = personalRecordingInfo!!
                    )
                }
            }
        }

        /**
         * Writes each renamed property back under its JSON key (startTime as "start",
         * recordingInfo as "personalRecordingInfo") in responseFields order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.NetworkRecording,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTime)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTime)
            writer.name("personalRecordingInfo")
            SeriesRecordingFlagsAdapter.obj()
                .toJson(writer, customScalarAdapters, value.recordingInfo)
        }

        /**
         * This order differs from OnNetworkRecording's list: status is index 1 here but index 6
         * there, so branch numbers cannot be copied between the two.
         */
        val responseFields =
            listOf("id", "status", "start", "end", "personalRecordingInfo")
    }

    /**
     * Reads the OnSeries fragment type. Required: id, title, episodeCount (IntAdapter) and
     * parentalRating (RankAdultIdLinkAdapter). Optional: subtitle, thumbnail (UrlSourceAdapter)
     * and channel (LogoAdapter). Every model property is renamed, for example seriesId, titleText
     * and episodeTotal, and toJson maps each back to its JSON key.
     */
    object OnSeries : Adapter<TvSeriesDetailsPageDataQuery.OnSeries> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TvSeriesDetailsPageDataQuery.OnSeries {
            var idValue: String? = null
            var titleValue: String? = null
            var subtitleValue: String? = null
            var episodeCountValue: Int? = null
            var thumbnailValue: TvSeriesDetailsPageDataQuery.SeriesThumbnail2? = null
            var channelValue: TvSeriesDetailsPageDataQuery.Channel? = null
            var parentalRatingValue: TvSeriesDetailsPageDataQuery.ParentalRating4? = null
            while (true) {
                when (reader.selectName(responseFields)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter, not NullableIntAdapter, so episodeCount must be a number and is
                    // forced below.
                    3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> thumbnailValue =
                        UrlSourceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    5 -> channelValue =
                        LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    6 -> parentalRatingValue =
                        RankAdultIdLinkAdapter.obj().fromJson(reader, customScalarAdapters)

                    // No further known field: build the object from the values read
                    else -> return TvSeriesDetailsPageDataQuery.OnSeries(
                        seriesId = idValue!!,
                        titleText = titleValue!!,
                        subtitleText = subtitleValue,
                        episodeTotal = episodeCountValue!!,
                        thumbnailInfo = thumbnailValue,
                        channelInfo = channelValue,
                        rating = parentalRatingValue!!
                    )
                }
            }
        }

        /**
         * Writes the seven keys in responseFields order, reading the renamed properties seriesId,
         * titleText, subtitleText, episodeTotal, thumbnailInfo, channelInfo and rating.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TvSeriesDetailsPageDataQuery.OnSeries,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleText)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleText)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeTotal)
            writer.name("thumbnail")
            UrlSourceAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.thumbnailInfo)
            writer.name("channel")
            LogoAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("parentalRating")
            RankAdultIdLinkAdapter.obj()
                .toJson(writer, customScalarAdapters, value.rating)
        }

        /**
         * Index order is 0 id, 1 title, 2 subtitle, 3 episodeCount, 4 thumbnail, 5 channel, 6
         * parentalRating.
         */
        val responseFields =
            listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "channel", "parentalRating")
    }
  /**
   * Reads ParentalRating1 from rank (Int), adult (Boolean) and id (String), all required. The five
   * rating adapters that follow use the same three names and the same loop, each building its own
   * ParentalRating type.
   */
  public object CardParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating1> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating1 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"rank": 12, "adult": false} without "id" passes rank and isAdult, then throws at
      // id!!.
      return TvSeriesDetailsPageDataQuery.ParentalRating1(
        rank = rank!!,
        isAdult = adult!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating1
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the same three required fields into ParentalRating2.
   */
  public object ParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating2> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating2 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so the constructor order must be rank, the adult flag, then
      // id; toJson reads isAdult for the flag.
      return TvSeriesDetailsPageDataQuery.ParentalRating2(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating2
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads ParentalRating3 from the same required rank, adult and id.
   */
  public object ItemParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating3> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating3 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "rank" throws first, because the positional arguments are forced from left to
      // right.
      return TvSeriesDetailsPageDataQuery.ParentalRating3(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating3
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads ParentalRating4, the rating OnSeries reads from "parentalRating". All three fields are
   * required.
   */
  public object RankAdultIdLinkAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating4> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating4 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating4(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating4
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads ParentalRating5 from the same three required fields.
   */
  public object ParentalRating5Adapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating5> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating5 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating5(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating5
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads ParentalRating6, the rating OnEvent reads. The adult flag is written back from
   * isAdultFlag, not isAdult.
   */
  public object RankAdultIdRecordAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating6> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating6 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional construction follows the same rank, adult, id order as the other rating
      // adapters.
      return TvSeriesDetailsPageDataQuery.ParentalRating6(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating6
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdultFlag)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads PersonalEventInfo for OnEvent: an optional bookmark through CancelVodAdapters, a
   * required favourited flag, and an optional list of recordings.
   */
  public object UserRecordingsAdapter : Adapter<TvSeriesDetailsPageDataQuery.PersonalEventInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalEventInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<TvSeriesDetailsPageDataQuery.Recording2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              CancelVodAdapters.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Reading the chain from the outside in: the list itself may be null, each element may
          // be null, and each non-null element is read through obj(true), which buffers that
          // element's object before PlaylistAdapters reads it. Example: [null, {...}] gives a
          // two-element list with a null first item, and JSON null gives a null list.
          2 -> recordings = PlaylistAdapters.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only favourited is forced. For example, {"favourited": true} alone yields bookmark = null
      // and recordings = null.
      return TvSeriesDetailsPageDataQuery.PersonalEventInfo(bookmark, favourited!!, recordings)
    }

    /**
     * Writes the three keys through the same wrapper chains used for reading, so the buffered
     * obj(true) element shape is kept on output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.PersonalEventInfo
    ) {
      writer.name("bookmark")
      CancelVodAdapters.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourited)
      writer.name("recordings")
      PlaylistAdapters.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.recordings)
    }
  }

  /**
   * Reads PersonalInfo with an optional bookmark read through BookmarkThree and a required
   * favourited flag.
   */
  public object BookmarkStateAdapter : Adapter<TvSeriesDetailsPageDataQuery.PersonalInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark3? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              BookmarkThree.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional construction: bookmark first, then the forced flag. An object without
      // "favourited" throws here.
      return TvSeriesDetailsPageDataQuery.PersonalInfo(bookmark, favourited!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.PersonalInfo
    ) {
      writer.name("bookmark")
      BookmarkThree.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourited)
    }
  }

    /**
     * Maps a single required "favourited" flag to FavouriteInfo, passing it as isFavouritedValue
     * and writing it back from isFavourited.
     */
    object CardPersonalInfoAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("favourited")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo {
            var favourited: kotlin.Boolean? = null
            // The loop reads favourited while it is the next listed name. If it never appears,
            // favourited!! throws NullPointerException while FavouriteInfo is built.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            return app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo(
                isFavouritedValue = favourited!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.FavouriteInfo
        ) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourited)
        }
    }
    
    /**
     * Maps rank, adult and id, all required, to ProductParentalRating through the named parameters
     * rankValue, isAdultFlag and idValue. The writing body reads rank, isAdultFlag and id.
     */
    object ProductParentalRatingAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("rank", "adult", "id")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating {
            var rank: kotlin.Int? = null
            var adult: kotlin.Boolean? = null
            var id: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments make the call independent of parameter order, but they are still
            // evaluated left to right, so an absent rank is reported before an absent adult.
            return app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating(
                rankValue = rank!!,
                isAdultFlag = adult!!,
                idValue = id!!
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.ProductParentalRating
        ) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdultFlag)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
    
    /**
     * Maps a recording entry to Recording2. It reads __typename and, when the typename matches
     * NetworkRecording, rewinds and reads the whole object through PersonalRecordingAdapter.
     * Otherwise the NetworkRecording slot stays null.
     */
    object RecordingListAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.Recording2> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.Recording2 {
            var __typename: kotlin.String? = null
            // Only __typename is selected here; the remaining fields are left to
            // PersonalRecordingAdapter after the rewind.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Throws IllegalStateException with the same message ContentItemAdapter uses when no
            // __typename was read.
            val __typename0 = __typename ?: throw IllegalStateException("__typename was not found")
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename0, customScalarAdapters.adapterContext, null)) {
                // The fragment adapter reads the same object again from its start
                reader.rewind()
                return app.vod.TvSeriesDetailsPageDataQuery.Recording2(
                    typenameValue = __typename0,
                    onNetworkRecordingValue = ResponseAdapters3.PersonalRecordingAdapter.fromJson(reader, customScalarAdapters)
                )
            }
            // Example: a typename outside NetworkRecording yields a Recording2 with that typename
            // and onNetworkRecordingValue = null.
            return app.vod.TvSeriesDetailsPageDataQuery.Recording2(
                typenameValue = __typename0,
                onNetworkRecordingValue = null
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.Recording2
        ) {
            // Writes __typename and, when NetworkRecording data is present, its fields flattened
            // into the same object, the shape the reading body rewinds over.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNetworkRecording != null) {
                ResponseAdapters3.PersonalRecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }
    }
    
    /**
     * Maps PersonalRecordingInfo for OnNetworkRecording: an optional bookmark through
     * PositionAdapter and four required booleans (favourited, partOfSeriesRecording,
     * seasonCancelled, seriesCancelled).
     */
    object RecordingFlagsAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("bookmark", "favourited", "partOfSeriesRecording",
                "seasonCancelled", "seriesCancelled")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo {
            var bookmark: app.vod.TvSeriesDetailsPageDataQuery.Bookmark1? = null
            var favourited: kotlin.Boolean? = null
            var partOfSeriesRecording: kotlin.Boolean? = null
            var seasonCancelled: kotlin.Boolean? = null
            var seriesCancelled: kotlin.Boolean? = null
            while (true) {
                // Index order is 0 bookmark, 1 favourited, 2 partOfSeriesRecording, 3
                // seasonCancelled, 4 seriesCancelled.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The booleans are forced from left to right. For example, an object without
            // "seasonCancelled" passes favourited and partOfSeriesRecording, then throws.
            return app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo(
                bookmarkValue = bookmark, isFavouritedValue = favourited!!, isPartOfSeriesRecordingValue =
                        partOfSeriesRecording!!, isSeasonCancelledValue = seasonCancelled!!, isSeriesCancelledValue =
                        seriesCancelled!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo
        ) {
            // Writes the bookmark through the same obj().nullable() chain, then the four flags
            // under their JSON names.
            writer.name("bookmark")
            PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourited)
            writer.name("partOfSeriesRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPartOfSeriesRecording)
            writer.name("seasonCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSeasonCancelled)
            writer.name("seriesCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSeriesCancelled)
        }
    }
    
    /**
     * Maps PersonalRecordingInfo2 for PersonalRecordingAdapter. It has the same three
     * series-recording booleans as RecordingFlagsAdapter, without bookmark or favourited, and all
     * three are required.
     */
    object SeriesRecordingFlagsAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("partOfSeriesRecording", "seasonCancelled", "seriesCancelled")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2 {
            var partOfSeriesRecording: kotlin.Boolean? = null
            var seasonCancelled: kotlin.Boolean? = null
            var seriesCancelled: kotlin.Boolean? = null
            while (true) {
                // Index 0 is partOfSeriesRecording, 1 is seasonCancelled and 2 is seriesCancelled.
                // The indices are shifted from RecordingFlagsAdapter's list, where the same names
                // sit at 2, 3 and 4.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2(
                isPartOfSeriesRecordingValue = partOfSeriesRecording!!, isSeasonCancelledValue
                        = seasonCancelled!!, isSeriesCancelledValue = seriesCancelled!!)
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.PersonalRecordingInfo2
        ) {
            writer.name("partOfSeriesRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPartOfSeriesRecording)
            writer.name("seasonCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSeasonCancelled)
            writer.name("seriesCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSeriesCancelled)
        }
    }
    
    /**
     * Maps SeasonInfo from two optional integers, episodeCount and number, both read with
     * NullableIntAdapter.
     */
    object SeasonInfoAdapter : Adapter<app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("episodeCount", "number")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo {
            var episodeCount: kotlin.Int? = null
            var number: kotlin.Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Nothing is forced. For example, {} yields SeasonInfo with episodeCountValue and
            // numberValue both null.
            return app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo(
                episodeCountValue = episodeCount,
                numberValue = number
            )
        }
        
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.SeasonInfo
        ) {
            writer.name("episodeCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        }
    }
    
    /**
     * Maps a Series. id, title, parentalRating (RankedTitleAdapter), content (SectionAdapter) and
     * episodeCount (IntAdapter) are required. subtitle, channel (ChannelAdapter), backgroundImage
     * (UrlAdapter) and groupingInfos may be null.
     */
    object ProgramAdapter : Adapter<TvSeriesDetailsPageDataQuery.Series> {
        /**
         * There are nine names, indexed 0 to 8, with "groupingInfos" last at index 8.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("id", "title", "subtitle", "channel",
                "backgroundImage", "parentalRating", "content", "episodeCount", "groupingInfos")
        
        override fun a(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.vod.TvSeriesDetailsPageDataQuery.Series {
            var id: kotlin.String? = null
            var title: kotlin.String? = null
            var subtitle: kotlin.String? = null
            var channel: app.vod.TvSeriesDetailsPageDataQuery.Channel4? = null
            var backgroundImage: app.vod.TvSeriesDetailsPageDataQuery.BackgroundImage? = null
            var parentalRating: app.vod.TvSeriesDetailsPageDataQuery.ParentalRating7? = null
            var content: app.vod.TvSeriesDetailsPageDataQuery.Content? = null
            var episodeCount: kotlin.Int? = null
            var groupingInfos: List<app.vod.TvSeriesDetailsPageDataQuery.GroupingInfo?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> channel = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> backgroundImage = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> parentalRating = RankedTitleAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> content = SectionAdapter.obj().fromJson(reader, customScalarAdapters)
                    7 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The outer nullable() allows a null list and the inner one allows null
                    // elements. Each non-null element goes through PageMetadataAdapter, whose five
                    // fields are all required, so a single incomplete grouping element makes the
                    // whole Series read fail.
                    8 -> groupingInfos =
                            PageMetadataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Five values are forced. For example, a Series without "content" passes id, title and
            // parentalRating, then throws at content!!.
            return app.vod.TvSeriesDetailsPageDataQuery.Series(
                id = id!!,
                title = title!!,
                subtitle = subtitle,
                channel = channel,
                backgroundImage = backgroundImage,
                parentalRating = parentalRating!!,
                content = content!!,
                episodeCount = episodeCount!!,
                groupingInfos = groupingInfos
            )
        }
        
        /**
         * Writes the nine keys in RESPONSE_NAMES order through the same wrapper chains used for
         * reading.
         */
        override fun b(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.vod.TvSeriesDetailsPageDataQuery.Series
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("channel")
            ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.channel)
            writer.name("backgroundImage")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.backgroundImage)
            writer.name("parentalRating")
            RankedTitleAdapter.obj().toJson(writer, customScalarAdapters,
                    value.parentalRating)
            writer.name("content")
            SectionAdapter.obj().toJson(writer, customScalarAdapters, value.content)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("groupingInfos")
            PageMetadataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.groupingInfos)
        }
    }
  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo3]
   */
  object TitleResultAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo> {
    /**
     * A single name, so selectName can only report index 0 or end the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    /**
     * Uses when with break instead of the `== 0` loop test of UrlOnlyAdapter, but ends the same
     * way: on any result other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo {
      var _titleAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title may stay null and nothing is forced, so any object, even {}, yields a SeriesInfo.
      // EpisodeAdapter reads its seriesInfo through this adapter.
      return TvSeriesDetailsPageDataQuery.SeriesInfo(
        title = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo]
   */
  object TitleDataAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    /**
     * Reads the same single optional title into SeriesInfo as TitleResultAdapter; AssetAdapter
     * uses this one for Metadata1.seriesInfo.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo {
      var _titleAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent or null title gives SeriesInfo(title = null).
      return TvSeriesDetailsPageDataQuery.SeriesInfo(
        title = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesInfo2]
   */
  object TitleInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
    )

    /**
     * Reads an optional title into SeriesInfo2, the type SeriesInfoAdapter stores in
     * Metadata2.seriesInfo.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.SeriesInfo2 {
      var _titleAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _titleAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Never forces the title, so this reader does not fail on an empty object.
      return TvSeriesDetailsPageDataQuery.SeriesInfo2(
        title = _titleAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.SeriesInfo2
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail4]
   */
  object CardThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads an optional url into Thumbnail4. A missing or null url is kept as null.
     */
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
        url = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail4
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.ThumbnailSource]
   */
  object ThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.ThumbnailSource> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads an optional url into ThumbnailSource, passing it as urlAlias. toJson writes it back
     * from the url property.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.ThumbnailSource {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without "url" yields ThumbnailSource(urlAlias = null).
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
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.ProductThumbnail]
   */
  object ProductThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.ProductThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads an optional url into ProductThumbnail under the urlAlias parameter.
     */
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
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesThumbnail]
   */
  object SeriesThumbnailAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads an optional url into SeriesThumbnail under the urlAlias parameter.
     */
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
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.SeriesThumbnail2]
   */
  object UrlSourceAdapter : Adapter<TvSeriesDetailsPageDataQuery.SeriesThumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads the optional "url" of the thumbnail OnSeries reads, building SeriesThumbnail2.
     */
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
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail2]
   */
  object ThumbnailAdapter2 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads an optional url into Thumbnail2, the model type of an Event's thumbnail.
     */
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
        url = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail2
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.Thumbnail3]
   */
  object UrlRefAdapter : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )

    /**
     * Reads the optional "url" of OnEvent's thumbnail, building Thumbnail3.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.Thumbnail3 {
      var _urlAlias: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A thumbnail object with no url still produces a Thumbnail3, with url null.
      return TvSeriesDetailsPageDataQuery.Thumbnail3(
        url = _urlAlias
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.Thumbnail3
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.UserInfo]
   */
  object SubscribedAdapter : Adapter<TvSeriesDetailsPageDataQuery.UserInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "subscribed",
    )

    /**
     * Reads UserInfo from a single required "subscribed" boolean.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.UserInfo {
      var _isSubscribedAlias: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSubscribedAlias = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Forces the flag; an object without "subscribed" throws NullPointerException here.
      return TvSeriesDetailsPageDataQuery.UserInfo(
        isSubscribed = _isSubscribedAlias!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.UserInfo
    ) {
      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribed)
    }
  }

  /**
   * Maps the JSON to [TvSeriesDetailsPageDataQuery.VodAssetEntitlements]
   */
  object EntitlementListAdapter : Adapter<TvSeriesDetailsPageDataQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf(
      "items",
    )

    /**
     * Reads VodAssetEntitlements from a required "items" array. Each element goes through
     * ItemAdapter.obj().nullable(), so null entries stay null in the list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvSeriesDetailsPageDataQuery.VodAssetEntitlements {
      var _itemsAlias: List<TvSeriesDetailsPageDataQuery.EntitlementItem?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array and applies the element adapter to each entry. For example,
          // [item, null] yields a two-element list whose second item is null.
          0 -> _itemsAlias = ItemAdapter.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The list itself is forced, so an object without "items" throws here, while an empty array
      // yields an empty list.
      return TvSeriesDetailsPageDataQuery.VodAssetEntitlements(
        items = _itemsAlias!!
      )
    }

    /**
     * Writes "items" through the same obj().nullable().list() chain used for reading, so null
     * elements are written back as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvSeriesDetailsPageDataQuery.VodAssetEntitlements
    ) {
      writer.name("items")
      ItemAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.items)
    }
  }
}
