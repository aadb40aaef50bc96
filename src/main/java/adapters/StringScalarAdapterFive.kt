/*
 * Maps ForeignDeviceDeletionStatus values to and from JSON strings. Reading passes the string to
 * fromRawValue and writing emits rawValue, so both directions rely on the same raw string.
 */
package adapters

import app.graphql.types.ForeignDeviceDeletionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterFive : Adapter<ForeignDeviceDeletionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForeignDeviceDeletionStatus {
        // A null from nextString() fails at the !! with NullPointerException instead of being
        // converted.
        return ForeignDeviceDeletionStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForeignDeviceDeletionStatus) {
        writer.value(value.rawValue)
    }

}
