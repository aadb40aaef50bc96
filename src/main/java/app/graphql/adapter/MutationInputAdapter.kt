/*
 * Writes the one "input" variable of the profile onboarding-info mutation as a nested JSON object;
 * reading it back is refused with an exception.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeProfileOnboardingInfoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import adapters.AgeRatingInputAdapter

object MutationInputAdapter : Adapter<ChangeProfileOnboardingInfoMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfileOnboardingInfoMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfileOnboardingInfoMutation) {
        writer.name("input")
        // obj() wraps the input adapter so its fields land inside their own object under "input"
        // rather than directly in the variables object.
        AgeRatingInputAdapter.instance.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
