/*
 * Writes the variables of ChangeProfilePreferencesMutation as one "input" field whose nested
 * object is produced by ProfileDetailsInputAdapter. The adapter only writes, and any attempt to
 * read throws.
 */
package app.graphql.adapter

import adapters.ProfileDetailsInputAdapter
import app.vod.ChangeProfilePreferencesMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import java.io.IOException

object InputWrapperAdapter3 : com.apollographql.apollo3.api.Adapter<ChangeProfilePreferencesMutation> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePreferencesMutation {
        // This type has no parsing path, so a call to read always fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePreferencesMutation) {
        // Only the field name and value go out here, so the caller must already have opened the
        // enclosing object. obj() writes the braces around the nested input.
        writer.name("input")
        ProfileDetailsInputAdapter.instance.obj().toJson(writer, customScalarAdapters, value.getInput())
    }
}
