/*
 * Serializes the variables of SetViewControlMutation, which consist of one object-typed "input"
 * variable, and does not support parsing them.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SetViewControlMutation
import adapters.HouseholdPermissionsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object DeviceInputVariablesAdapter : Adapter<SetViewControlMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetViewControlMutation {
        // Variables are only written, so any read attempt fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetViewControlMutation
    ) {
        writer.name("input")
        // obj() wraps the fields of HouseholdPermissionsInputAdapter in their own braces, which
        // gives {"input": {...}} inside the variables object.
        HouseholdPermissionsInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }
}
