/*
 * Parses and writes the ChangeHouseholdOnboardingInfoMutation response, three objects deep. Data
 * holds the required changeHouseholdOnboardingInfo result, which holds an optional onboardingInfo
 * object carrying a required id. ChangeOnboardingInfoAdapter reads Data and calls
 * OnboardingInfoAdapter, which calls IdAdapter. Each nested call is wrapped in obj() so the nested
 * JSON object is opened and closed around it. Each fromJson loops on selectName over its
 * RESPONSE_NAMES until a result matches no branch, then builds its model.
 */
package app.graphql.adapter

import app.vod.ChangeHouseholdOnboardingInfoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object OnboardingAdapters {
    internal object OnboardingInfoAdapter : Adapter<ChangeHouseholdOnboardingInfoMutation.ChangeHouseholdOnboardingInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeHouseholdOnboardingInfoMutation.ChangeHouseholdOnboardingInfo {
            var onboardingInfo: ChangeHouseholdOnboardingInfoMutation.OnboardingInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here is kept as a null onboardingInfo and is not passed to
                    // IdAdapter.
                    0 -> onboardingInfo = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ChangeHouseholdOnboardingInfoMutation.ChangeHouseholdOnboardingInfo(
                onboardingInfo = onboardingInfo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeHouseholdOnboardingInfoMutation.ChangeHouseholdOnboardingInfo) {
            writer.name("onboardingInfo")
            IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onboardingInfo)
        }

        val RESPONSE_NAMES = listOf("onboardingInfo")
    }

    internal object ChangeOnboardingInfoAdapter : Adapter<ChangeHouseholdOnboardingInfoMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeHouseholdOnboardingInfoMutation.Data {
            var changeHouseholdOnboardingInfo: ChangeHouseholdOnboardingInfoMutation.ChangeHouseholdOnboardingInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wraps this read, so the mutation result must be a JSON object.
                    // A missing key makes the !! below throw NullPointerException.
                    0 -> changeHouseholdOnboardingInfo = OnboardingInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ChangeHouseholdOnboardingInfoMutation.Data(
                changeHouseholdOnboardingInfo = changeHouseholdOnboardingInfo!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeHouseholdOnboardingInfoMutation.Data) {
            writer.name("changeHouseholdOnboardingInfo")
            OnboardingInfoAdapter.obj().toJson(writer, customScalarAdapters, value.changeHouseholdOnboardingInfo)
        }

        val RESPONSE_NAMES = listOf("changeHouseholdOnboardingInfo")
    }

    /**
     * Reads only the id of the onboarding info. Other keys in the object are not in RESPONSE_NAMES
     * and are never assigned to anything.
     */
    internal object IdAdapter : Adapter<ChangeHouseholdOnboardingInfoMutation.OnboardingInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeHouseholdOnboardingInfoMutation.OnboardingInfo {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is required, so an onboardingInfo object without it throws NullPointerException.
            // Nothing on the path catches it, so parsing of the whole mutation response fails.
            return ChangeHouseholdOnboardingInfoMutation.OnboardingInfo(
                id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeHouseholdOnboardingInfoMutation.OnboardingInfo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        /**
         * Index 0 is the only branch in fromJson, so any name added here needs a matching branch
         * there.
         */
        val RESPONSE_NAMES = listOf("id")
    }
}
