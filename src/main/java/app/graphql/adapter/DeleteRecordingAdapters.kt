/*
 * Converts the JSON of a deleteRecording mutation response to and from its typed model, with one
 * adapter object for each nesting level. DeleteRecordingMutationAdapter passes the
 * "deleteRecording" value to DeleteRecordingPayloadAdapter, which passes "event" to
 * EventRefAdapter and "quota" to QuotaAdapter. Every nested call goes through obj(), which opens
 * and closes the JSON object, so each adapter's own fromJson and toJson handle only the fields
 * inside it. Readers accept fields in any order and gather them in local variables before they
 * build the model.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteRecordingAdapters {

    object DeleteRecordingMutationAdapter : Adapter<DeleteRecordingMutation.Data> {
        private val FIELD_NAMES = listOf("deleteRecording")
        /**
         * The order of fieldNames fixes the index that selectName returns for each name, so the
         * when branches below must stay in step with this list.
         */
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingMutation.Data {
            var deleteRecording: DeleteRecordingMutation.DeleteRecording? = null
            while (true) {
                // The loop returns at the first name that is not in fieldNames, which is also how
                // the object's end shows up. If "deleteRecording" never appears, the !! throws
                // NullPointerException.
                when (reader.selectName(fieldNames)) {
                    0 -> deleteRecording = DeleteRecordingPayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> return DeleteRecordingMutation.Data(deleteRecording!!)
                }
            }
        }

        /**
         * Writes only the field name and its value, so the caller must already have opened the
         * enclosing JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordingMutation.Data) {
            writer.name("deleteRecording")
            DeleteRecordingPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.deleteRecording)
        }
    }

    object DeleteRecordingPayloadAdapter : Adapter<DeleteRecordingMutation.DeleteRecording> {
        private val FIELD_NAMES = listOf("event", "quota", "__typename")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingMutation.DeleteRecording {
            // Fields are gathered into nullable locals so they can arrive in any order. If a name
            // appears twice, the later value overwrites the earlier one.
            var __typename: String? = null
            var event: DeleteRecordingMutation.Event? = null
            var quota: DeleteRecordingMutation.Quota? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // nullable() lets "event" and "quota" be JSON null, and an absent key also
                    // leaves them null because the locals start as null. __typename is required,
                    // and its !! throws NullPointerException if it never arrives.
                    0 -> event = EventRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> quota = QuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteRecordingMutation.DeleteRecording(event, quota, __typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordingMutation.DeleteRecording) {
            // Writes all three fields in a fixed order. A null event or quota is written as JSON
            // null through nullable().
            writer.name("event")
            EventRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.event)
            writer.name("quota")
            QuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quota)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object EventRefAdapter : Adapter<DeleteRecordingMutation.Event> {
        private val FIELD_NAMES = listOf("id", "__typename")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingMutation.Event {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both id and __typename must be present, and a missing one throws
            // NullPointerException here.
            return DeleteRecordingMutation.Event(id!!, __typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordingMutation.Event) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object QuotaAdapter : Adapter<DeleteRecordingMutation.Quota> {
        private val FIELD_NAMES = listOf("id", "allowed", "used")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordingMutation.Quota {
            var allowed: Int? = null
            var id: String? = null
            var used: Int? = null
            while (true) {
                // Worked example: reading {"used":3,"id":"q1","allowed":5} gives the indexes 2, 0
                // and 1 before the loop ends. The result is Quota("q1", 5, 3) whatever the input
                // order.
                when (reader.selectName(fieldNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> allowed = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The three fields are read without nullable(), and all three must be present for this
            // construction to succeed.
            return DeleteRecordingMutation.Quota(id!!, allowed!!, used!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordingMutation.Quota) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("allowed")
            IntAdapter.toJson(writer, customScalarAdapters, value.allowed)
            writer.name("used")
            IntAdapter.toJson(writer, customScalarAdapters, value.used)
        }
    }
}
