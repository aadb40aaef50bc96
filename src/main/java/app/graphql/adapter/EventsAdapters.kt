/*
 * Reads and writes the response of the network-series-recording cancel mutation.
 * CancelRecordingAdapter reads the top-level data and passes the "cancelNetworkSeriesRecording"
 * object to EventsListAdapter, which passes each element of its "events" array to EventIdAdapter.
 * Every level is required on read. Each nested object is opened and closed by an obj() wrapper at
 * the point where its parent hands it over, and writing follows the same chain.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.vod.CancelNetworkSeriesRecordingMutation

object EventsAdapters {

    object EventIdAdapter: Adapter<CancelNetworkSeriesRecordingMutation.Event> {
        private val FIELD_NAMES: List<String> =
            listOf(
                "id",
            )

        val fieldNames: List<String> = FIELD_NAMES

        /**
         * Only "id" is recognised, and reading stops on the first selectName result other than 0.
         * An absent id makes the !! below throw NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelNetworkSeriesRecordingMutation.Event {
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CancelNetworkSeriesRecordingMutation.Event(
                id = id!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelNetworkSeriesRecordingMutation.Event) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object EventsListAdapter: Adapter<CancelNetworkSeriesRecordingMutation.CancelNetworkSeriesRecording> {
        private val FIELD_NAMES: List<String> =
            listOf(
                "events",
            )

        val fieldNames: List<String> = FIELD_NAMES

        /**
         * The events list must be present, but its elements may be null; an event written as JSON
         * null becomes a null entry rather than an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelNetworkSeriesRecordingMutation.CancelNetworkSeriesRecording {
            var events: List<CancelNetworkSeriesRecordingMutation.Event?>? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        events = EventIdAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CancelNetworkSeriesRecordingMutation.CancelNetworkSeriesRecording(
                events = events!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelNetworkSeriesRecordingMutation.CancelNetworkSeriesRecording) {
            writer.name("events")
            EventIdAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.events)
        }
    }


    object CancelRecordingAdapter: Adapter<CancelNetworkSeriesRecordingMutation.Data> {
        private val FIELD_NAMES: List<String> =
            listOf(
                "cancelNetworkSeriesRecording",
            )

        val fieldNames: List<String> = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelNetworkSeriesRecordingMutation.Data {
            var cancelNetworkSeriesRecording: CancelNetworkSeriesRecordingMutation.CancelNetworkSeriesRecording? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        cancelNetworkSeriesRecording = EventsListAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CancelNetworkSeriesRecordingMutation.Data(
                cancelNetworkSeriesRecording = cancelNetworkSeriesRecording!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelNetworkSeriesRecordingMutation.Data) {
            writer.name("cancelNetworkSeriesRecording")
            EventsListAdapter.obj().toJson(writer, customScalarAdapters, value.cancelNetworkSeriesRecording)
        }
    }
}
