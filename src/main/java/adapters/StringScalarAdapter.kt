/*
 * Converts DeviceType values to and from their raw JSON string form, reading through fromRawValue
 * and writing with getRawValue().
 */
package adapters

import app.graphql.types.DeviceType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapter : Adapter<DeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceType {
        // If nextString() returns null, the !! throws NullPointerException before fromRawValue is
        // reached.
        return DeviceType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceType) {
        writer.value(value.getRawValue())
    }

}
