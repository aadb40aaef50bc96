/*
 * Writes the clientGeneratedDeviceId of a CheckForeignDeviceDeletionStatusQuery as a single string
 * field, and refuses to read one back.
 */
package app.graphql.adapter

import app.vod.CheckForeignDeviceDeletionStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Write-only adapter for the input object carrying clientGeneratedDeviceId.
 */
object RecordingEvent : Adapter<CheckForeignDeviceDeletionStatusQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckForeignDeviceDeletionStatusQuery {
        // Reading this type from a response fails at once, so only toJson can be used.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckForeignDeviceDeletionStatusQuery) {
        // Writes only the name and value; the caller must open and close the surrounding object.
        writer.name("clientGeneratedDeviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedDeviceId)
    }
}
