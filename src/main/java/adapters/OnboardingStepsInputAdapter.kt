/*
 * Writes a ChangeHouseholdOnboardingInfoInput as a set of optional Boolean fields, one per
 * onboarding step, and refuses deserialization with error(). Every field is guarded by an
 * Optional.Present check, so only the steps the caller set are sent. When all five are Absent,
 * toJson writes nothing and the surrounding object ends up empty.
 */
package adapters

import app.graphql.types.ChangeHouseholdOnboardingInfoInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present

object OnboardingStepsInputAdapter : Adapter<ChangeHouseholdOnboardingInfoInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeHouseholdOnboardingInfoInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeHouseholdOnboardingInfoInput) {
        // NullableBooleanAdapter.present() unwraps the Optional and writes true, false or null.
        // For example, Present(false) sends "masterPincodeStepCompleted": false, while Absent
        // sends no key at all.
        if (value.masterPincodeStepCompleted is Optional.Present) {
            writer.name("masterPincodeStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.masterPincodeStepCompleted)
        }
        if (value.communityStepCompleted is Optional.Present) {
            writer.name("communityStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.communityStepCompleted)
        }
        if (value.privacyStepCompleted is Optional.Present) {
            writer.name("privacyStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.privacyStepCompleted)
        }
        if (value.replayStepCompleted is Optional.Present) {
            writer.name("replayStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.replayStepCompleted)
        }
        // The order of these blocks fixes the key order in the output JSON.
        if (value.profilesStepCompleted is Optional.Present) {
            writer.name("profilesStepCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.profilesStepCompleted)
        }
    }
}
