/*
 * Converts the ProfileAvatarType enum to and from its raw JSON string form through one shared
 * instance.
 */
package adapters

import app.graphql.types.ProfileAvatarType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException

class AvatarEnumAdapter private constructor() : Adapter<ProfileAvatarType> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileAvatarType {
        // The !! throws if the reader yields null, and safeValueOf decides which enum value the
        // string becomes.
        return ProfileAvatarType.safeValueOf(reader.nextString()!!);
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileAvatarType) {
        writer.value(value.rawValue)
    }

    companion object {
        /**
         * The private constructor makes this the only instance, and ProfileDetailsInputAdapter
         * reaches it through this field.
         */
        val instance : AvatarEnumAdapter = AvatarEnumAdapter()
    }
}
