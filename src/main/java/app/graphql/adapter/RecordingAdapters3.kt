/*
 * Reads and writes the response of CreateNetworkSeriesRecordingMutation. Data holds
 * createNetworkSeriesRecording, which holds a list of recordings; each recording has an id, a
 * status and an event carrying its own id. Parsing starts at CreateNetworkSeriesRecordingAdapter
 * and goes down through RecordingsListAdapter, RecordingEventAdapter and RecordingIdAdapter. Each
 * adapter reads one JSON object's fields by their index in its RESPONSE_NAMES. Serializing follows
 * the same chain, with each nested object wrapped by obj().
 */
package app.graphql.adapter

import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CreateNetworkSeriesRecordingMutation.CreateNetworkSeriesRecording
import app.vod.CreateNetworkSeriesRecordingMutation.Data
import app.vod.CreateNetworkSeriesRecordingMutation.Event
import app.vod.CreateNetworkSeriesRecordingMutation.Recording
import adapters.SlugValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecordingAdapters3 {

    object RecordingIdAdapter : Adapter<Event> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Event {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Event needs its id: if the key never appears, id stays null and !! throws
            // NullPointerException.
            return Event(id = id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Event) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object RecordingEventAdapter : Adapter<Recording> {
        /**
         * The order matters: selectName yields 0 for id, 1 for status and 2 for event, matching
         * the when branches below.
         */
        val RESPONSE_NAMES = listOf("id", "status", "event")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recording {
            var id: String? = null
            var status: RecordingStatus? = null
            var event: Event? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // status goes straight through SlugValueAdapter into a RecordingStatus, with
                    // no nullable() wrapper.
                    1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    2 -> event = RecordingIdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required. A recording with an id and a status but no event
            // throws NullPointerException at the matching !!.
            return Recording(
                id = id!!,
                status = status!!,
                event = event!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Recording) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("event")
            RecordingIdAdapter.obj().toJson(writer, customScalarAdapters, value.event)
        }
    }

    object RecordingsListAdapter : Adapter<CreateNetworkSeriesRecording> {

        val RESPONSE_NAMES = listOf("recordings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNetworkSeriesRecording {
            var recordings: List<Recording?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The element adapter is nullable but the list adapter is not. A recordings
                    // array such as [recA, null] yields a two-element list whose second entry is
                    // null, and each non-null entry must still carry id, status and event.
                    0 -> recordings = RecordingEventAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without a recordings key the variable stays null and !! throws, so an empty list
            // comes only from the server sending [].
            return CreateNetworkSeriesRecording(recordings = recordings!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNetworkSeriesRecording) {
            writer.name("recordings")
            // Writing mirrors reading: null elements in the list are written as JSON null in the
            // array.
            RecordingEventAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.recordings)
        }
    }

    object CreateNetworkSeriesRecordingAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("createNetworkSeriesRecording")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var createNetworkSeriesRecording: CreateNetworkSeriesRecording? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createNetworkSeriesRecording = RecordingsListAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is the root of the response. The createNetworkSeriesRecording key is required,
            // and if it is missing, parsing ends with NullPointerException.
            return Data(createNetworkSeriesRecording = createNetworkSeriesRecording!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("createNetworkSeriesRecording")
            RecordingsListAdapter.obj().toJson(writer, customScalarAdapters, value.createNetworkSeriesRecording)
        }
    }
}
