package adapters

import app.graphql.types.ProfileProtection
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

object KeyValueAdapter : b_2<ProfileProtection> {
    /**
     * A JSON null fails at !!. Otherwise the exact string goes to fromRawValue, mirroring rawValue
     * on write.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): ProfileProtection {
        return ProfileProtection.fromRawValue(reader.nextString()!!)
    }

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ProfileProtection) {
        writer.value(value.rawValue)
    }
}
