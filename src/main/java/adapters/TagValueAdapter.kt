/*
 * Converts ProfileKind to and from a JSON string, using safeValueOf on read and rawValue on write.
 * A null JSON value throws a NullPointerException at the !! and never reaches safeValueOf.
 */
package adapters

import app.graphql.types.ProfileKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TagValueAdapter : Adapter<ProfileKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileKind {
        return ProfileKind.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileKind) {
        writer.value(value.rawValue)
    }
}
