package app.graphql.adapter

import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus
import app.vod.CreateNpvrMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * In every adapter below, the position of a name in RESPONSE_NAMES is the branch index in
 * fromJson. Reordering a list without reordering its branches would store values in the wrong
 * fields.
 */
object RecordingAdapters {

    object CreateNetworkRecordingAdapter : Adapter<CreateNpvrMutation.CreateNetworkRecording> {
        /**
         * This reads only the fields of an object that is already open; the obj() wrapper at each
         * call site begins and ends the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNpvrMutation.CreateNetworkRecording {
            var recording: CreateNpvrMutation.Recording? = null
            var quota: CreateNpvrMutation.Quota? = null
            var __typename: String? = null

            while (true) {
                // If a key repeats, the later value wins, because each branch simply overwrites
                // its variable.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recording = NetworkRecordingAdapter2.obj().fromJson(reader, customScalarAdapters)
                    1 -> quota = QuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // recording and __typename are required, so a missing one throws NullPointerException
            // here. A missing quota stays null.
            return CreateNpvrMutation.CreateNetworkRecording(recording!!, quota, __typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.CreateNetworkRecording) {
            // Only names and values are written here; the obj() wrapper around this adapter opens
            // and closes the enclosing object.
            writer.name("recording").let { NetworkRecordingAdapter2.obj().toJson(writer, customScalarAdapters, value.recording) }
            writer.name("quota").let { QuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quota) }
            writer.name("__typename").let { StringAdapter.toJson(writer, customScalarAdapters, value.__typename) }
        }

        val RESPONSE_NAMES = listOf("recording", "quota", "__typename")
    }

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
            // All three quota fields are required, and any missing one throws
            // NullPointerException. Nothing here checks used against allowed.
            return CreateNpvrMutation.Quota(id!!, allowed!!, used!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Quota) {
            writer.name("id").let { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("allowed").let { IntAdapter.toJson(writer, customScalarAdapters, value.allowed) }
            writer.name("used").let { IntAdapter.toJson(writer, customScalarAdapters, value.used) }
        }

        val RESPONSE_NAMES = listOf("id", "allowed", "used")
    }


    // --- Adapter for top-level mutation response ---
    object CreateNpvrMutationAdapter : Adapter<CreateNpvrMutation.Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Data {
            var createNetworkRecording: CreateNpvrMutation.CreateNetworkRecording? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createNetworkRecording = CreateNetworkRecordingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // createNetworkRecording is required, so a response that lacks it fails here.
            return CreateNpvrMutation.Data(
                createNetworkRecording = createNetworkRecording!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Data) {
            writer.name("createNetworkRecording").apply {
                CreateNetworkRecordingAdapter.obj().toJson(writer, customScalarAdapters, value.createNetworkRecording)
            }
        }

        val RESPONSE_NAMES = listOf("createNetworkRecording")
    }


    // --- Adapter for Recording ---
    object NetworkRecordingAdapter2 : Adapter<CreateNpvrMutation.Recording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Recording {
            var id: String? = null
            var event: CreateNpvrMutation.Event? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> event = EventAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CreateNpvrMutation.Recording(
                id = id!!,
                event = event!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Recording) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
            writer.name("event").apply { EventAdapter2.obj().toJson(writer, customScalarAdapters, value.event) }
        }

        val RESPONSE_NAMES = listOf("id", "event")
    }

    // --- Adapter for Event ---
    object EventAdapter2 : Adapter<CreateNpvrMutation.Event> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Event {
            var id: String? = null
            var personalEventInfo: CreateNpvrMutation.PersonalEventInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> personalEventInfo = PersonalEventInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id is required. personalEventInfo stays null when it is absent or null.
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
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.PersonalEventInfo {
            var recordings: List<CreateNpvrMutation.RecordingWrapper?>? = null
            var bookmark: CreateNpvrMutation.Bookmark? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each list element so that RecordingWrapperAdapter can
                    // rewind the reader after reading __typename; an unbuffered element could not
                    // be read twice. The outer nullable lets the whole list be null, and the inner
                    // one lets single entries be null.
                    0 -> recordings = RecordingWrapperAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> bookmark = BookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are optional. An absent recordings list and an explicit null both end up
            // as null.
            return CreateNpvrMutation.PersonalEventInfo(
                recordings = recordings,
                bookmark = bookmark
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.PersonalEventInfo) {
            writer.name("recordings").apply { RecordingWrapperAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings) }
            writer.name("bookmark").apply { BookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark) }
        }

        val RESPONSE_NAMES = listOf("recordings", "bookmark")
    }

    // --- Adapter for RecordingWrapper ---
    object RecordingWrapperAdapter : Adapter<CreateNpvrMutation.RecordingWrapper> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.RecordingWrapper {
            var onNetworkRecording: CreateNpvrMutation.OnNetworkRecording? = null
            var __typename: String? = null

            // Only __typename is picked up here. The loop ends at the first selectName result
            // other than 0, and the remaining fields are read after the rewind below.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // A wrapper without __typename fails with IllegalStateException, not with the
            // NullPointerException the other adapters raise through !!.
            check(__typename != null) { "__typename was not found" }

            // The fragment fields sit in the same object, so the reader is rewound before reading them
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                // This is called directly, not through obj(), so its fields are read from the
                // wrapper's own object rather than a nested one. When the type check fails,
                // onNetworkRecording stays null.
                onNetworkRecording = OnNetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            return CreateNpvrMutation.RecordingWrapper(
                __typename = __typename,
                onNetworkRecording = onNetworkRecording
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.RecordingWrapper) {
            writer.name("__typename").apply { StringAdapter.toJson(writer, customScalarAdapters, value.__typename) }
            if (value.onNetworkRecording != null) {
                // This writes no name and no obj() wrapper, so the fragment fields land flat
                // beside __typename in the same object, matching how fromJson reads them.
                OnNetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    // --- Adapter for OnNetworkRecording ---
    object OnNetworkRecordingAdapter : Adapter<CreateNpvrMutation.OnNetworkRecording> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.OnNetworkRecording {
            var id: String? = null
            var status: RecordingStatus? = null
            var personalRecordingInfo: CreateNpvrMutation.PersonalRecordingInfo? = null
            var event: CreateNpvrMutation.RecordingEvent? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> personalRecordingInfo = PersonalRecordingInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    3 -> event = RecordingEventAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four fields are required. Within them, only the bookmark inside
            // personalRecordingInfo may be null.
            return CreateNpvrMutation.OnNetworkRecording(
                id = id!!,
                status = status!!,
                personalRecordingInfo = personalRecordingInfo!!,
                event = event!!
            )
        }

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
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.PersonalRecordingInfo {
            var bookmark: CreateNpvrMutation.RecordingBookmark? = null
            var partOfSeriesRecording: Boolean? = null
            var seasonCancelled: Boolean? = null
            var seriesCancelled: Boolean? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = RecordingBookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // bookmark may be null, but the four flags are required, so a missing flag throws
            // rather than defaulting to false.
            return CreateNpvrMutation.PersonalRecordingInfo(
                bookmark = bookmark,
                partOfSeriesRecording = partOfSeriesRecording!!,
                seasonCancelled = seasonCancelled!!,
                seriesCancelled = seriesCancelled!!,
                favourited = favourited!!
            )
        }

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
    object RecordingEventAdapter : Adapter<CreateNpvrMutation.RecordingEvent> {
        /**
         * This event carries only id, unlike Event, which also holds personalEventInfo, so it
         * needs its own adapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.RecordingEvent {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CreateNpvrMutation.RecordingEvent(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.RecordingEvent) {
            writer.name("id").apply { StringAdapter.toJson(writer, customScalarAdapters, value.id) }
        }

        val RESPONSE_NAMES = listOf("id")
    }

    // --- Adapter for Bookmark ---
    object BookmarkAdapter : Adapter<CreateNpvrMutation.Bookmark> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.Bookmark {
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

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.Bookmark) {
            writer.name("position").apply { IntAdapter.toJson(writer, customScalarAdapters, value.position) }
        }

        val RESPONSE_NAMES = listOf("position")
    }

    // --- Adapter for the bookmark of a PersonalRecordingInfo ---
    object RecordingBookmarkAdapter : Adapter<CreateNpvrMutation.RecordingBookmark> {
        /**
         * Same shape as BookmarkAdapter, but it produces the separate RecordingBookmark type used
         * under PersonalRecordingInfo. A missing position throws NullPointerException in both.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateNpvrMutation.RecordingBookmark {
            var position: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CreateNpvrMutation.RecordingBookmark(
                position = position!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation.RecordingBookmark) {
            writer.name("position").apply { IntAdapter.toJson(writer, customScalarAdapters, value.position) }
        }

        val RESPONSE_NAMES = listOf("position")
    }



}
