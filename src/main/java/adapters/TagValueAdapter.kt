package adapters

import app.graphql.types.ProfileKind
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2

object TagValueAdapter : b_2<ProfileKind> {
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): ProfileKind {
        // A JSON null fails at !! with NullPointerException. Writing emits rawValue, the string
        // read here.
        return ProfileKind.fromRawValue(reader.nextString()!!)
    }

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: ProfileKind) {
        writer.value(value.rawValue)
    }
}
