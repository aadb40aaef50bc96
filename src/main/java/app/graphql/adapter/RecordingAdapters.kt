/*
 * Converts JSON responses for the recordings query and for the network recording creation mutation
 * into their generated data classes and back, with one Adapter object per nested type. Each
 * fromJson starts with every field null and loops on reader.selectName over that adapter's
 * RESPONSE_NAMES, handing each matched key to a child adapter. After the loop, any required field
 * that is still missing throws NullPointerException through !!. Child objects are reached through
 * obj(), which opens and closes the JSON object around the child, and nullable() and list() wrap
 * that for null values and arrays. Two adapters read __typename and, when it is NetworkRecording,
 * rewind the object to read the fragment fields from it, so their parents call them through
 * obj(true).
 */
package app.graphql.adapter

import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingsQuery
import adapters.SlugValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date
import app.vod.CreateNpvrMutation

/**
 * Response adapters for [GetRecordingsQuery].
 */
object RecordingAdapters {
    /**
     * Root of the query response: reads the single "recordings" key, which may be absent or JSON
     * null, into GetRecordingsQuery.Data.
     */
    object RecordingsAdapter : Adapter<GetRecordingsQuery.Data> {
        /**
         * Index 0 of this list is the only result the read loop accepts.
         */
        val RESPONSE_NAMES: List<String> = listOf("recordings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Data {
            var _recordings: GetRecordingsQuery.Recordings? = null
            // selectName yields 0 only for "recordings", and any other result ends the loop, so a
            // response without that key leaves _recordings null instead of throwing. A repeated
            // key overwrites the earlier value.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _recordings = RecordingsAdapterEdges.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            // The returned Data holds null when the key was missing or JSON null.
            return GetRecordingsQuery.Data(_recordings)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingsQuery.Data
        ) {
            // The key is written even when value.recordings is null; the nullable wrapper then
            // emits JSON null.
            writer.name("recordings")
            RecordingsAdapterEdges.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.recordings
            )
        }
    }

    /**
     * Reads the connection object, whose "edges" array is required.
     */
    object RecordingsAdapterEdges : Adapter<GetRecordingsQuery.Recordings> {
        val RESPONSE_NAMES: List<String> = listOf("edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Recordings {
            var _edges: List<GetRecordingsQuery.Edge?>? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // The array must be present, but each element may be null: [null, {...}] yields a
                // two-element list whose first entry is null.
                _edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
            }

            // An absent "edges" key leaves _edges null, so !! throws NullPointerException here.
            return GetRecordingsQuery.Recordings(_edges!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingsQuery.Recordings
        ) {
            writer.name("edges")
            EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /**
     * Reads one edge, whose "node" is required and is read through a buffered object so that
     * NodeAdapter can rewind.
     */
    object EdgeAdapter : Adapter<GetRecordingsQuery.Edge> {
        val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Edge {
            var _node: GetRecordingsQuery.Node? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the whole node object; the reader.rewind() inside NodeAdapter
                // relies on that buffer to read the same object a second time.
                _node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }

            // A missing "node" key throws NullPointerException.
            return GetRecordingsQuery.Edge(_node!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Edge) {
            writer.name("node")
            // Writing goes through the same obj(true) wrapper, so the node's __typename and any
            // fragment fields land in one JSON object.
            NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Polymorphic node: the first pass reads only "__typename", then a second pass over the same
     * object reads the NetworkRecording fragment if the type matches.
     */
    object NodeAdapter : Adapter<GetRecordingsQuery.Node> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Node {
            var _typename: String? = null
            // Only "__typename" is kept from this first pass; the fragment fields are picked up
            // after the rewind.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // A node without __typename cannot be classified, so it is rejected with
            // IllegalStateException rather than a NullPointerException.
            val __typename = _typename ?: throw IllegalStateException("__typename was not found")
            // Example: with __typename "NetworkRecording", evaluate returns true and
            // onNetworkRecording is filled from the rewound object; any other type name gives a
            // Node that has only __typename and a null onNetworkRecording.
            return GetRecordingsQuery.Node(
                __typename,
                onNetworkRecording = if (possibleTypes("NetworkRecording").evaluate(
                        customScalarAdapters.adapterContext.variables(),
                        __typename,
                        customScalarAdapters.adapterContext,
                        null
                    )
                ) {
                    // The fragment fields are read again from the start of the object
                    reader.rewind()
                    // RecordingAdapter is called directly, not through obj(), because the reader
                    // is already inside the node object and no nested object follows.
                    RecordingAdapter.fromJson(reader, customScalarAdapters)
                } else null
            )
        }

        /**
         * Mirrors the read side: __typename comes first, then the fragment's keys are written flat
         * into the same object, which is the layout the rewind in fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing further, so the node object holds only __typename.
            if (value.onNetworkRecording != null) {
                RecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }
    }

    /**
     * Reads the NetworkRecording fragment fields of a node. It is entered after the rewind and
     * runs until selectName reports no further listed key.
     */
    object RecordingAdapter : Adapter<GetRecordingsQuery.OnNetworkRecording> {
        /**
         * A name's position in this list is the number matched in the when below, so reordering
         * names without reordering the branches would send values to the wrong adapters.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("event", "id", "personalInfo", "status", "availableUntil", "size", "channel")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.OnNetworkRecording {
            var _event: GetRecordingsQuery.Event? = null
            var _id: String? = null
            var _personalInfo: GetRecordingsQuery.PersonalInfo? = null
            var _status: RecordingStatus? = null
            var _availableUntil: Date? = null
            var _size: Int? = null
            var _channel: GetRecordingsQuery.Channel? = null
            // Keys may arrive in any order. For example, a "status" key makes selectName return 3,
            // and the value goes to SlugValueAdapter. The "__typename" key read in the first pass
            // is not in this list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _event = EventAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _personalInfo = PersonalInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    3 -> _status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // availableUntil may be absent or JSON null and then stays null in the result.
                    4 -> _availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> _size = IntAdapter.fromJson(reader, customScalarAdapters)
                    // channel is an optional nested object; when it is present, LogoAdapter reads
                    // its body.
                    6 -> _channel = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // event, id, personalInfo, status and size are required, and any one of them missing
            // throws NullPointerException from its !!. availableUntil and channel pass through as
            // null.
            return GetRecordingsQuery.OnNetworkRecording(
                _event!!,
                _id!!,
                _personalInfo!!,
                _status!!,
                _availableUntil,
                _size!!,
                _channel
            )
        }

        /**
         * Writes all seven keys in RESPONSE_NAMES order without opening an object, because the
         * obj(true) wrapper around NodeAdapter has already opened the node object and __typename
         * is already written into it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingsQuery.OnNetworkRecording
        ) {
            writer.name("event")
            EventAdapter.obj().toJson(writer, customScalarAdapters, value.event)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("personalInfo")
            PersonalInfoAdapter.obj().toJson(writer, customScalarAdapters, value.personalInfo)

            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)

            writer.name("availableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)

            writer.name("size")
            IntAdapter.toJson(writer, customScalarAdapters, value.size)

            writer.name("channel")
            LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
        }
    }

    /**
     * Reads the per-user flags of a recording: all four booleans are required and bookmark is
     * optional.
     */
    object PersonalInfoAdapter : Adapter<GetRecordingsQuery.PersonalInfo> {
        val RESPONSE_NAMES: List<String> = listOf(
            "partOfSeriesRecording",
            "seasonCancelled",
            "seriesCancelled",
            "seriesHasCompletedRecordings",
            "bookmark"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.PersonalInfo {
            var _partOfSeriesRecording: Boolean? = null
            var _seasonCancelled: Boolean? = null
            var _seriesCancelled: Boolean? = null
            var _seriesHasCompletedRecordings: Boolean? = null
            var _bookmark: GetRecordingsQuery.Bookmark? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _seriesHasCompletedRecordings = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // bookmark may be absent or JSON null; when present, PositionAdapter reads its
                    // required position.
                    4 -> _bookmark = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each boolean that never appeared throws NullPointerException here. For example, a
            // personalInfo without "seriesCancelled" fails even when the other keys are present.
            return GetRecordingsQuery.PersonalInfo(
                _partOfSeriesRecording!!,
                _seasonCancelled!!,
                _seriesCancelled!!,
                _seriesHasCompletedRecordings!!,
                _bookmark
            )
        }

        /**
         * Emits the five keys in RESPONSE_NAMES order and writes bookmark as JSON null when it is
         * absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.PersonalInfo) {
            writer.name("partOfSeriesRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
            writer.name("seasonCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
            writer.name("seriesCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
            writer.name("seriesHasCompletedRecordings")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesHasCompletedRecordings)
            writer.name("bookmark")
            PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        }

    }

    /**
     * Reads the broadcast event of a recording: id, title, start and end are required, and
     * thumbnail is optional.
     */
    object EventAdapter : Adapter<GetRecordingsQuery.Event> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "thumbnail")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Event {
            var _id: String? = null
            var _title: String? = null
            var _startDate: Date? = null
            var _endDate: Date? = null
            var _thumbnail: GetRecordingsQuery.Thumbnail? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // start and end use DateAdapter without nullable(), unlike availableUntil, so
                    // both must be present.
                    2 -> _startDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _thumbnail = ThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // start and end come from the "start" and "end" keys; no check is made that
            // start precedes end.
            return GetRecordingsQuery.Event(
                id = _id!!,
                title = _title!!,
                start = _startDate!!,
                end = _endDate!!,
                thumbnail = _thumbnail
            )
        }

        /**
         * The "start" and "end" keys carry value.start and value.end, the same names that fromJson
         * reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Event) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("thumbnail")
            ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        }
    }

    /**
     * Reads a bookmark object whose single "position" integer is required.
     */
    object PositionAdapter : Adapter<GetRecordingsQuery.Bookmark> {
        val RESPONSE_NAMES: List<String> = listOf("position")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Bookmark {
            var _position: Int? = null

            // The loop ends on the first selectName result other than 0.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _position = IntAdapter.fromJson(reader, customScalarAdapters)
            }

            // An empty bookmark object {} gets past the nullable wrapper in PersonalInfoAdapter
            // but throws NullPointerException here; only a JSON null bookmark becomes null.
            return GetRecordingsQuery.Bookmark(_position!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Bookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }
    }

    /**
     * Reads a channel object and keeps only its optional "logo".
     */
    object LogoAdapter : Adapter<GetRecordingsQuery.Channel> {
        val RESPONSE_NAMES: List<String> = listOf("logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Channel {
            var _logo: GetRecordingsQuery.Logo? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // A missing or null logo leaves _logo null, and Channel(null) is still returned.
                _logo = ImageUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return GetRecordingsQuery.Channel(_logo)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingsQuery.Channel
        ) {
            writer.name("logo")
            ImageUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    /**
     * Reads a thumbnail object whose "url" is optional and may be JSON null.
     */
    object ThumbnailAdapter : Adapter<GetRecordingsQuery.Thumbnail> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Thumbnail {
            var _url: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Both {} and {"url": null} produce Thumbnail(null).
            return GetRecordingsQuery.Thumbnail(_url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Thumbnail) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Has the same shape as ThumbnailAdapter but is written as a when loop; a logo without a url
     * yields Logo(null).
     */
    object ImageUrlAdapter : Adapter<GetRecordingsQuery.Logo> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery.Logo {
            var _url: String? = null

            // Only index 0 assigns a value; every other selectName result leaves the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetRecordingsQuery.Logo(_url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery.Logo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
    /**
     * Reads the mutation's createNetworkRecording payload: a required recording, an optional quota
     * and a required __typename, which is read here as a plain string.
     */
    object CreateNetworkRecordingAdapter : Adapter<CreateNpvrMutation.CreateNetworkRecording> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNpvrMutation.CreateNetworkRecording {
            var recording: CreateNpvrMutation.Recording? = null
            var quota: CreateNpvrMutation.Quota? = null
            var __typename: String? = null

            while (true) {
                // RESPONSE_NAMES is declared after the methods, but as a property of the object it
                // is initialized when the object is first used, before either method can run.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recording = NetworkRecordingAdapter2.obj().fromJson(reader, customScalarAdapters)
                    1 -> quota = QuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing recording or __typename throws NullPointerException, while quota stays
            // null when it is absent.
            return CreateNpvrMutation.CreateNetworkRecording(recording!!, quota, __typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.CreateNetworkRecording) {
            // writer.name returns the writer, and the let block then writes the matching value, so
            // each key is immediately followed by its value.
            writer.name("recording").let { NetworkRecordingAdapter2.obj().toJson(writer, customScalarAdapters, value.recording) }
            writer.name("quota").let { QuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quota) }
            writer.name("__typename").let { StringAdapter.toJson(writer, customScalarAdapters, value.__typename) }
        }

        val RESPONSE_NAMES = listOf("recording", "quota", "__typename")
    }

    /**
     * Reads a quota object with three required fields.
     */
    object QuotaAdapter : Adapter<CreateNpvrMutation.Quota> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNpvrMutation.Quota {
            var id: String? = null
            var allowed: Int? = null
            var used: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->  allowed = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"id":"q","allowed":10,"used":3} gives Quota("q", 10, 3). The values are
            // taken as read, with no comparison between used and allowed.
            return CreateNpvrMutation.Quota(id!!, allowed!!, used!!)
        }

        /**
         * Writes id, allowed and used in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Quota) {
            writer.name("id").let { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("allowed").let { IntAdapter.toJson(writer, customScalarAdapters, value.allowed) }
            writer.name("used").let { IntAdapter.toJson(writer, customScalarAdapters, value.used) }
        }

        val RESPONSE_NAMES = listOf("id", "allowed", "used")
    }


    // --- Adapter for top-level mutation response ---
    object CreateNpvrMutationAdapter : Adapter<CreateNpvrMutation.Data> {
        /**
         * Top of the mutation response: the single "createNetworkRecording" key is required.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Data {
            var createNetworkRecording: CreateNpvrMutation.CreateNetworkRecording? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens the payload object before CreateNetworkRecordingAdapter reads
                    // its keys.
                    0 -> createNetworkRecording = CreateNetworkRecordingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without createNetworkRecording throws NullPointerException here rather
            // than returning partial data.
            return CreateNpvrMutation.Data(
                createNetworkRecording = createNetworkRecording!!
            )
        }

        /**
         * apply runs the block after name has returned the writer, so the payload is written right
         * after its key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Data) {
            writer.name("createNetworkRecording").apply {
                CreateNetworkRecordingAdapter.obj().toJson(writer, customScalarAdapters, value.createNetworkRecording)
            }
        }

        val RESPONSE_NAMES = listOf("createNetworkRecording")
    }


    // --- Adapter for Recording ---
    object NetworkRecordingAdapter2 : Adapter<CreateNpvrMutation.Recording> {
        /**
         * Reads the created recording; id and event are both required.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Recording {
            var id: String? = null
            var event: CreateNpvrMutation.Event? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // event is a nested object read by EventAdapter2, which is a different adapter
                    // from the EventAdapter used by the query.
                    1 -> event = EventAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id or event throws NullPointerException.
            return CreateNpvrMutation.Recording(
                id = id!!,
                event = event!!
            )
        }

        /**
         * Writes id, then event, which obj() wraps so that it appears as a nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Recording) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("event").apply { EventAdapter2.obj().toJson(writer, customScalarAdapters, value.event) }
        }

        val RESPONSE_NAMES = listOf("id", "event")
    }

    // --- Adapter for Event ---
    object EventAdapter2 : Adapter<CreateNpvrMutation.Event> {
        /**
         * Reads the event under the created recording: id is required and personalEventInfo may be
         * null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Event {
            var id: String? = null
            var personalEventInfo: CreateNpvrMutation.PersonalEventInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // personalEventInfo may be absent or JSON null, which leaves the field null.
                    1 -> personalEventInfo = PersonalEventInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CreateNpvrMutation.Event(
                id = id!!,
                personalEventInfo = personalEventInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Event) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("personalEventInfo").apply { PersonalEventInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo) }
        }

        val RESPONSE_NAMES = listOf("id", "personalEventInfo")
    }

    // --- Adapter for PersonalEventInfo ---
    object PersonalEventInfoAdapter : Adapter<CreateNpvrMutation.PersonalEventInfo> {
        /**
         * Reads per-user event data: an optional list of recordings and an optional bookmark.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.PersonalEventInfo {
            var recordings: List<CreateNpvrMutation.Recording1?>? = null
            var bookmark: CreateNpvrMutation.Bookmark1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both the array and each element may be null, and each element is buffered by
                    // obj(true) so that RecordingWrapperAdapter can rewind. For example, [null]
                    // gives a list holding one null, and JSON null gives a null list.
                    0 -> recordings = RecordingWrapperAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // bookmark goes through BookmarkAdapter, which produces Bookmark1 rather than
                    // the Bookmark type used under PersonalRecordingInfo.
                    1 -> bookmark = BookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Neither field is required, so an empty object {} yields PersonalEventInfo with both
            // fields null.
            return CreateNpvrMutation.PersonalEventInfo(
                recordings = recordings,
                bookmark = bookmark
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.PersonalEventInfo) {
            // The write chain matches the read chain, so a null list is written as JSON null and
            // null elements stay null inside the array.
            writer.name("recordings").apply { RecordingWrapperAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings) }
            writer.name("bookmark").apply { BookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark) }
        }

        val RESPONSE_NAMES = listOf("recordings", "bookmark")
    }

    // --- Adapter for RecordingWrapper ---
    object RecordingWrapperAdapter : Adapter<CreateNpvrMutation.Recording1> {
        /**
         * Polymorphic recording entry: reads __typename first, then rewinds to read the
         * NetworkRecording fragment from the same object, in the same way NodeAdapter does for the
         * query.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Recording1 {
            var onNetworkRecording: CreateNpvrMutation.OnNetworkRecording? = null
            var __typename: String? = null

            // Only "__typename" is kept in this pass.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // check throws IllegalStateException when __typename is missing, and it also
            // smart-casts __typename to non-null for the calls below.
            check(__typename != null) { "__typename was not found" }

            // The fragment fields sit in the same object, so the reader is rewound before reading them
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                // This call goes without obj() because the reader is already positioned inside the
                // entry object. For any other __typename, onNetworkRecording stays null.
                onNetworkRecording = OnNetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            return CreateNpvrMutation.Recording1(
                __typename = __typename,
                onNetworkRecording = onNetworkRecording
            )
        }

        /**
         * Writes __typename, then, when the fragment is present, its fields flat in the same
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Recording1) {
            writer.name("__typename").apply { StringAdapter.toJson(writer, customScalarAdapters, value.__typename) }
            if (value.onNetworkRecording != null) {
                OnNetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    // --- Adapter for OnNetworkRecording ---
    object OnNetworkRecordingAdapter : Adapter<CreateNpvrMutation.OnNetworkRecording> {
        /**
         * Reads the NetworkRecording fragment of a recording entry; all four fields are required.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.OnNetworkRecording {
            var id: String? = null
            var status: RecordingStatus? = null
            var personalRecordingInfo: CreateNpvrMutation.PersonalRecordingInfo? = null
            var event: CreateNpvrMutation.Event1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> personalRecordingInfo = PersonalRecordingInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    // The event here is Event1, read by RecordingEventAdapter, and it holds only
                    // an id.
                    3 -> event = RecordingEventAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If id, status, personalRecordingInfo or event is missing, NullPointerException is
            // thrown. The "__typename" key of the same object is not in RESPONSE_NAMES.
            return CreateNpvrMutation.OnNetworkRecording(
                id = id!!,
                status = status!!,
                personalRecordingInfo = personalRecordingInfo!!,
                event = event!!
            )
        }

        /**
         * No object is opened here, because the caller has already started the entry object and
         * written __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.OnNetworkRecording) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("status").apply { SlugValueAdapter.toJson(writer, customScalarAdapters, value.status) }
            writer.name("personalRecordingInfo").apply { PersonalRecordingInfoAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo) }
            writer.name("event").apply { RecordingEventAdapter.obj().toJson(writer, customScalarAdapters, value.event) }
        }

        val RESPONSE_NAMES = listOf("id", "status", "personalRecordingInfo", "event")
    }

    // --- Adapter for PersonalRecordingInfo ---
    object PersonalRecordingInfoAdapter : Adapter<CreateNpvrMutation.PersonalRecordingInfo> {
        /**
         * Reads per-user recording flags: bookmark is optional and the four booleans are required.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.PersonalRecordingInfo {
            var bookmark: CreateNpvrMutation.Bookmark? = null
            var partOfSeriesRecording: Boolean? = null
            var seasonCancelled: Boolean? = null
            var seriesCancelled: Boolean? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // bookmark uses RecordingBookmarkAdapter, which produces the Bookmark type
                    // rather than Bookmark1.
                    0 -> bookmark = RecordingBookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: an object with a null bookmark and all four flags present succeeds, while
            // one without "favourited" throws NullPointerException.
            return CreateNpvrMutation.PersonalRecordingInfo(
                bookmark = bookmark,
                partOfSeriesRecording = partOfSeriesRecording!!,
                seasonCancelled = seasonCancelled!!,
                seriesCancelled = seriesCancelled!!,
                favourited = favourited!!
            )
        }

        /**
         * Writes bookmark first, then the four flags, in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.PersonalRecordingInfo) {
            writer.name("bookmark").apply { RecordingBookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark) }
            writer.name("partOfSeriesRecording").apply { BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording) }
            writer.name("seasonCancelled").apply { BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled) }
            writer.name("seriesCancelled").apply { BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled) }
            writer.name("favourited").apply { BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited) }
        }

        val RESPONSE_NAMES = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled", "favourited")
    }

    // --- Adapter for the event of an OnNetworkRecording ---
    object RecordingEventAdapter : Adapter<CreateNpvrMutation.Event1> {
        /**
         * Reads an event object that holds only its required id.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Event1 {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing id throws NullPointerException.
            return CreateNpvrMutation.Event1(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Event1) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
        }

        val RESPONSE_NAMES = listOf("id")
    }

    // --- Adapter for Bookmark ---
    object BookmarkAdapter : Adapter<CreateNpvrMutation.Bookmark1> {
        /**
         * Reads the bookmark under PersonalEventInfo, whose position is required.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Bookmark1 {
            var position: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As with PositionAdapter, {} throws here, while a JSON null bookmark is handled by
            // the nullable wrapper and never reaches this method.
            return CreateNpvrMutation.Bookmark1(
                position = position!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Bookmark1) {
            writer.name("position").apply { IntAdapter.toJson(writer, customScalarAdapters, value.position) }
        }

        val RESPONSE_NAMES = listOf("position")
    }

    // --- Adapter for the bookmark of a PersonalRecordingInfo ---
    object RecordingBookmarkAdapter : Adapter<CreateNpvrMutation.Bookmark> {
        /**
         * Same shape as BookmarkAdapter, but it produces the separate Bookmark type used
         * under PersonalRecordingInfo. A missing position throws NullPointerException in both.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Bookmark {
            // Each "position" key overwrites position, so a repeated key keeps the last value.
            var position: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CreateNpvrMutation.Bookmark(
                position = position!!
            )
        }

        /**
         * Writes only "position", the single key read above.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Bookmark) {
            writer.name("position").apply { IntAdapter.toJson(writer, customScalarAdapters, value.position) }
        }

        val RESPONSE_NAMES = listOf("position")
    }



}
