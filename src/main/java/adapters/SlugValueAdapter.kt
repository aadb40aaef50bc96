/*
 * Converts RecordingStatus to and from JSON strings. fromJson looks the string up through
 * fromRawValue, and toJson writes rawValue. A JSON null throws a NullPointerException at the !!.
 */
package adapters

import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object SlugValueAdapter : Adapter<RecordingStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordingStatus {
        return RecordingStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordingStatus) {
        writer.value(value.rawValue)
    }
}
