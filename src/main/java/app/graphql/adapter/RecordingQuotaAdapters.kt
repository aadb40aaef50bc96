/*
 * Reads and writes the response of GetRecordingStorageQuery. RecordingQuotaDataAdapter handles the
 * top-level Data and passes the recordingQuota object to QuotaAdapter through obj(), which
 * supplies the object braces. The quota itself may be null, but once it is there, both used and
 * allowed are required.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingStorageQuery.Data
import app.vod.GetRecordingStorageQuery.RecordingQuota
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecordingQuotaAdapters {

    object RecordingQuotaDataAdapter : Adapter<Data> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            var recordingQuota: RecordingQuota? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null recordingQuota rather than an
                    // error. A missing key also leaves it null, and the data object is still
                    // built.
                    0 -> recordingQuota = QuotaAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // Data is built with whatever was read, including null, and there is no !! here,
            // unlike in QuotaAdapter.
            return Data(
                recordingQuota = recordingQuota
            )
        }

        /**
         * It is declared after fromJson but initialized with the object, so it is set before any
         * call, and index 0 maps to recordingQuota.
         */
        val RESPONSE_NAMES = listOf("recordingQuota")
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            writer.name("recordingQuota")
            // The same nullable() wrapper writes a null quota as "recordingQuota": null instead of
            // failing.
            QuotaAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.recordingQuota)
        }
    }

    object QuotaAdapter : Adapter<RecordingQuota> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RecordingQuota {
            var used: Int? = null
            var allowed: Int? = null
            while (true) {
                // Index 0 is used and 1 is allowed, following RESPONSE_NAMES, and the order of
                // keys in the JSON does not matter because matching is by name.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> allowed = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! checks throw NullPointerException if either key is missing, for example when
            // the object is only {"used": 3}.
            return RecordingQuota(
                used = used!!,
                allowed = allowed!!
            )
        }

        val RESPONSE_NAMES = listOf("used", "allowed")
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecordingQuota,
        ) {
            writer.name("used")
            IntAdapter.toJson(writer, customScalarAdapters, value.used)
            writer.name("allowed")
            IntAdapter.toJson(writer, customScalarAdapters, value.allowed)
        }
    }
}
