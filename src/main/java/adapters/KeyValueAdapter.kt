/*
 * Reads a ProfileProtection from a JSON string through safeValueOf and writes it back as its
 * rawValue string. A null in the JSON fails at the !! with a NullPointerException.
 */
package adapters

import app.graphql.types.ProfileProtection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object KeyValueAdapter : Adapter<ProfileProtection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileProtection {
        return ProfileProtection.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileProtection) {
        writer.value(value.rawValue)
    }
}
