/*
 * Turns a ChangeProfileOnboardingInfoInput into GraphQL request JSON and refuses to read one back.
 * toJson writes only name/value pairs and never calls beginObject or endObject, so the caller must
 * already have an object open on the writer. Each of the two flags is written only when it is set.
 * The one shared instance lives in the companion.
 */
package adapters

import app.graphql.types.ChangeProfileOnboardingInfoInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import java.io.IOException

class AgeRatingInputAdapter private constructor() : Adapter<ChangeProfileOnboardingInfoInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfileOnboardingInfoInput {
        // Reading this input type is not supported, and any call fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfileOnboardingInfoInput) {
        // An Optional.Absent flag leaves the key out entirely, while Present(null) writes
        // "ageRatingStepCompleted": null, so the two cases reach the server as different JSON.
        if (value.ageRatingStepCompleted is Optional.Present) {
            writer.name("ageRatingStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.ageRatingStepCompleted as Optional.Present<Boolean?>)
        }
        if (value.privacyStepCompleted is Optional.Present) {
            writer.name("privacyStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.privacyStepCompleted as Optional.Present<Boolean?>)
        }
    }

    companion object {
        val instance: AgeRatingInputAdapter = AgeRatingInputAdapter()
    }
}
