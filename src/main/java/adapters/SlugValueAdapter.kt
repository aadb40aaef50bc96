package adapters

import types.RecordingStatus
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

/**
 * A JSON null fails at !!. Writing emits rawValue, the string read here.
 */
object SlugValueAdapter : b_2<RecordingStatus> {
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): RecordingStatus {
        return RecordingStatus.fromRawValue(reader.nextString()!!)
    }

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: RecordingStatus) {
        writer.value(value.rawValue)
    }
}
