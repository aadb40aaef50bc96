/*
 * Reads and writes the response of the mutation that deletes episodes of a network series
 * recording. The nesting runs from the top-level Data, to the payload handled by EventListAdapter,
 * to a list of events, each handled by EventIdAdapter. Each reader matches field names against its
 * RESPONSE_NAMES, stores the value in a local and stops at the first selectName result with no
 * branch. Each writer emits the same names in the same order. Every field is required and forced
 * with !!, except the individual list entries, which may be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteEpisodesOfNetworkSeriesRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EventAdapters {

    object DeleteEpisodesAdapter : Adapter<DeleteEpisodesOfNetworkSeriesRecordingMutation.Data>{
        val RESPONSE_NAMES = listOf("deleteEpisodesOfNetworkSeriesRecording")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteEpisodesOfNetworkSeriesRecordingMutation.Data {
            var deleteEpisodesOfNetworkSeriesRecording: DeleteEpisodesOfNetworkSeriesRecordingMutation.DeleteEpisodesOfNetworkSeriesRecording? = null
            loop@ while (true){
            when (reader.selectName(RESPONSE_NAMES)){
                 // There is no nullable() here, so the payload must be a JSON object; obj() opens
                 // it and EventListAdapter reads its fields.
                 0 -> deleteEpisodesOfNetworkSeriesRecording = EventListAdapter.obj().fromJson(reader,customScalarAdapters)

                    else -> break@loop
                 }
            }
            // If the response omits the field, the variable stays null and !! throws a
            // NullPointerException.
            return DeleteEpisodesOfNetworkSeriesRecordingMutation.Data(
                deleteEpisodesOfNetworkSeriesRecording = deleteEpisodesOfNetworkSeriesRecording!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteEpisodesOfNetworkSeriesRecordingMutation.Data
        ) {
            writer.name("deleteEpisodesOfNetworkSeriesRecording")
            EventListAdapter.obj().toJson(writer,customScalarAdapters,value.deleteEpisodesOfNetworkSeriesRecording)
        }


    }

    object EventListAdapter : Adapter<DeleteEpisodesOfNetworkSeriesRecordingMutation.DeleteEpisodesOfNetworkSeriesRecording>{
        val RESPONSE_NAMES = listOf("events")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteEpisodesOfNetworkSeriesRecordingMutation.DeleteEpisodesOfNetworkSeriesRecording {
            var events: List<DeleteEpisodesOfNetworkSeriesRecordingMutation.Event?>? = null
            loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)){
                // The wrapper chain reads from the inside out. list() walks a JSON array,
                // nullable() keeps a null element as null, and obj() reads each non-null element
                // as an object through EventIdAdapter. For [{"id":"a"},null] the result is a
                // two-element list whose second entry is null.
                0 -> events = EventIdAdapter.obj().nullable().list().fromJson(reader,customScalarAdapters)
                  else -> break@loop
                }
            }
            // An empty array gives an empty list and passes this check; only a missing events key
            // makes events!! throw.
            return DeleteEpisodesOfNetworkSeriesRecordingMutation.DeleteEpisodesOfNetworkSeriesRecording(
                events = events!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteEpisodesOfNetworkSeriesRecordingMutation.DeleteEpisodesOfNetworkSeriesRecording
        ) {
            writer.name("events")
            // Uses the same wrapper chain as the reader, so null entries are written back as JSON
            // null and the list keeps its length.
            EventIdAdapter.obj().nullable().list().toJson(writer,customScalarAdapters,value.events)
        }


    }

    object EventIdAdapter : Adapter<DeleteEpisodesOfNetworkSeriesRecordingMutation.Event> {
        val RESPONSE_NAMES = listOf("id")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteEpisodesOfNetworkSeriesRecordingMutation.Event {
            var id: String? = null
            loop@while (true){
                when (reader.selectName(RESPONSE_NAMES)){
                    0 -> id = StringAdapter.fromJson(reader,customScalarAdapters)
                    else -> break@loop
                }
            }

            // An event object without an id throws a NullPointerException here.
            return DeleteEpisodesOfNetworkSeriesRecordingMutation.Event(
                id = id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteEpisodesOfNetworkSeriesRecordingMutation.Event
        ) {
            writer.name("id")
            StringAdapter.toJson(writer,customScalarAdapters,value.id)
        }
    }


}
