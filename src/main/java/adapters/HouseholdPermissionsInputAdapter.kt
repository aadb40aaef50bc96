/*
 * Serializes SetHouseholdConfirmedReplayPermissionsInput as a single field that holds a list of
 * permission objects.
 */
package adapters

import app.graphql.types.SetHouseholdConfirmedReplayPermissionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HouseholdPermissionsInputAdapter : Adapter<SetHouseholdConfirmedReplayPermissionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetHouseholdConfirmedReplayPermissionsInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetHouseholdConfirmedReplayPermissionsInput) {
        writer.name("householdConfirmedReplayPermissions")
        // The adapters compose from the inside out. obj() wraps each element's fields in braces,
        // nullable() lets a null element be written as JSON null, and list() writes the enclosing
        // array, so [a, null] becomes [{...}, null].
        ChannelToggleInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.householdConfirmedReplayPermissions)
    }

}
