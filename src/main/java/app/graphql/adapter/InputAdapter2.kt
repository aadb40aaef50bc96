/*
 * Serializes the input variable of ChangeHouseholdOnboardingInfoMutation as a single field named
 * input, whose object is written by OnboardingStepsInputAdapter inside obj().
 */
package app.graphql.adapter

import adapters.OnboardingStepsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeHouseholdOnboardingInfoMutation

// Writes the mutation's variables; reading them back is not supported.
object InputAdapter2 : Adapter<ChangeHouseholdOnboardingInfoMutation> {
    /**
     * fromJson never returns a value: it throws IllegalStateException for any reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChangeHouseholdOnboardingInfoMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangeHouseholdOnboardingInfoMutation,
    ) {
        // Only the name and value of input are written here, so the caller must already have
        // opened the enclosing object.
        writer.name("input")
        OnboardingStepsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
