/*
 * Serializes the variables of a change-profile-permissions mutation by writing its single "input"
 * field as a nested object. Reading is not supported and always throws IllegalStateException.
 */
package app.graphql.adapter

import adapters.ProfileInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeProfilePermissionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object InputAdapter4 : Adapter<ChangeProfilePermissionsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsMutation) {
        // Only the name and the object body are written here. obj() wraps the value in braces, but
        // the caller must open the enclosing object.
        writer.name("input")
        ProfileInputAdapter.instance.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
