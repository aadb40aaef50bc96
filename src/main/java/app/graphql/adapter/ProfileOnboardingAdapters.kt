/*
 * Converts the onboarding-setup-steps query result between JSON and a tree of Kotlin objects. Data
 * holds a nullable me, and me holds a required device and household. The device's activeProfile
 * and the household each hold an onboardingInfo object, and those leaves hold nullable completion
 * dates. Each adapter reads its object by looping selectName over its own fieldNames and passes
 * nested objects to the next adapter wrapped in obj(), so parsing recurses from DataAdapter down
 * to the two date-reading adapters. Writing follows the same path in a fixed field order.
 */
package app.graphql.adapter

import app.vod.GetSetupStepsForOnboardingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

object ProfileOnboardingAdapters {
    /**
     * References to adapters declared further down, such as MeAdapter, are resolved when fromJson
     * or toJson runs rather than when this property is initialized, so the order of declarations
     * in the object does not matter.
     */
    val DataAdapter: Adapter<GetSetupStepsForOnboardingQuery.Data> = object : Adapter<GetSetupStepsForOnboardingQuery.Data> {
        val fieldNames: List<String> = listOf("me")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.Data {
            var me: GetSetupStepsForOnboardingQuery.Me? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // me is the only optional level. nullable() turns a JSON null into a Kotlin
                    // null instead of passing it to MeAdapter, and a response without the me key
                    // also leaves it null, so Data(me = null) is a valid result.
                    0 -> me = MeAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return GetSetupStepsForOnboardingQuery.Data(me = me)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.Data
        ) {
            writer.name("me")
            // On write, nullable() emits JSON null when value.me is null and otherwise writes
            // MeAdapter's fields inside an object.
            MeAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.me
            )
        }
    }

    val MeAdapter: Adapter<GetSetupStepsForOnboardingQuery.Me> = object : Adapter<GetSetupStepsForOnboardingQuery.Me> {
        // Positions in this list drive the when branches below: 0 is device and 1 is household.
        // Reordering the list without the branches would send each value to the wrong variable.
        val fieldNames: List<String> = listOf("device", "household")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.Me {
            var device: GetSetupStepsForOnboardingQuery.Device? = null
            var household: GetSetupStepsForOnboardingQuery.Household? = null
            // Keys may arrive in any order; each match assigns its variable, and a repeated key
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> device = DeviceAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> household = HouseholdAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Both children are required. If either key was absent, !! throws
            // NullPointerException, so {"device": {...}} alone fails even though device parsed.
            return GetSetupStepsForOnboardingQuery.Me(device = device!!,
                household = household!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.Me
        ) {
            // Output always puts device first, then household, whatever order they were read in.
            writer.name("device")
            DeviceAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.device
            )
            writer.name("household")
            HouseholdAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.household
            )
        }
    }

    /**
     * Reads the household's onboardingInfo, typed OnboardingInfo1, through CommunityStepsAdapter;
     * the device side uses the separate OnboardingInfo type.
     */
    val HouseholdAdapter: Adapter<GetSetupStepsForOnboardingQuery.Household> = object :
        Adapter<GetSetupStepsForOnboardingQuery.Household> {
        val fieldNames: List<String> = listOf("onboardingInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.Household {
            var onboardingInfo: GetSetupStepsForOnboardingQuery.OnboardingInfo1? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> onboardingInfo = CommunityStepsAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // A household without onboardingInfo makes !! throw, while a present onboardingInfo
            // whose dates are all null still succeeds.
            return GetSetupStepsForOnboardingQuery.Household(onboardingInfo = onboardingInfo!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.Household
        ) {
            writer.name("onboardingInfo")
            CommunityStepsAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.onboardingInfo
            )
        }
    }

    val CommunityStepsAdapter: Adapter<GetSetupStepsForOnboardingQuery.OnboardingInfo1> = object :
        Adapter<GetSetupStepsForOnboardingQuery.OnboardingInfo1> {
        // The three positions map to the when branches: 0 community, 1 master pincode, 2 replay.
        val fieldNames: List<String> =
            listOf("communityStepCompleted", "masterPincodeStepCompleted", "replayStepCompleted")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.OnboardingInfo1 {
            // These start null and stay null for any key the response omits, so an omitted key and
            // an explicit null both give a null date.
            var communityStepCompleted: Date? = null
            var masterPincodeStepCompleted: Date? = null
            var replayStepCompleted: Date? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // DateAdapter.nullable() returns null for a JSON null and otherwise converts
                    // the scalar with DateAdapter.
                    0 -> communityStepCompleted = DateAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> masterPincodeStepCompleted = DateAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    2 -> replayStepCompleted = DateAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Example: for {"communityStepCompleted": null, "replayStepCompleted": a date string},
            // index 0 sets community to null and index 1 never occurs. Index 2 parses replay,
            // giving (null, null, that date).
            return GetSetupStepsForOnboardingQuery.OnboardingInfo1(
                communityStepCompleted = communityStepCompleted, masterPincodeStepCompleted = masterPincodeStepCompleted,
                replayStepCompleted = replayStepCompleted
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.OnboardingInfo1
        ) {
            // All three names are written even when their values are null, so the output always
            // carries every key, with null for steps not completed.
            writer.name("communityStepCompleted")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.communityStepCompleted
            )
            writer.name("masterPincodeStepCompleted")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.masterPincodeStepCompleted
            )
            writer.name("replayStepCompleted")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.replayStepCompleted
            )
        }
    }

    val DeviceAdapter: Adapter<GetSetupStepsForOnboardingQuery.Device> = object : Adapter<GetSetupStepsForOnboardingQuery.Device> {
        // The single field activeProfile is parsed by OnboardingInfoAdapter into an ActiveProfile.
        val fieldNames: List<String> = listOf("activeProfile")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.Device {
            var activeProfile: GetSetupStepsForOnboardingQuery.ActiveProfile? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> activeProfile = OnboardingInfoAdapter.obj().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // A missing activeProfile makes !! throw. No shown adapter catches it, so the
            // exception propagates out through MeAdapter and DataAdapter and the whole parse
            // fails.
            return GetSetupStepsForOnboardingQuery.Device(activeProfile = activeProfile!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.Device
        ) {
            writer.name("activeProfile")
            OnboardingInfoAdapter.obj().toJson(
                writer,
                customScalarAdapters,
                value.activeProfile
            )
        }
    }

    /**
     * Reads and writes ActiveProfile, whose only field onboardingInfo is delegated to
     * PrivacyStepsAdapter inside an object; that field is required, as the !! below enforces.
     */
    val OnboardingInfoAdapter: Adapter<GetSetupStepsForOnboardingQuery.ActiveProfile> =
        object : Adapter<GetSetupStepsForOnboardingQuery.ActiveProfile> {
            val fieldNames: List<String> = listOf("onboardingInfo")

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): GetSetupStepsForOnboardingQuery.ActiveProfile {
                var onboardingInfo: GetSetupStepsForOnboardingQuery.OnboardingInfo? = null
                while (true) {
                    when (reader.selectName(fieldNames)) {
                        0 -> onboardingInfo = PrivacyStepsAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters
                        )
                        else -> break
                    }
                }
                return GetSetupStepsForOnboardingQuery.ActiveProfile(onboardingInfo = onboardingInfo!!)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetSetupStepsForOnboardingQuery.ActiveProfile
            ) {
                writer.name("onboardingInfo")
                PrivacyStepsAdapter.obj().toJson(
                    writer,
                    customScalarAdapters,
                    value.onboardingInfo
                )
            }
        }

    val PrivacyStepsAdapter: Adapter<GetSetupStepsForOnboardingQuery.OnboardingInfo> = object :
        Adapter<GetSetupStepsForOnboardingQuery.OnboardingInfo> {
        // Index 0 is ageRatingStepCompleted and index 1 is privacyStepCompleted; both are optional
        // dates.
        val fieldNames: List<String> = listOf("ageRatingStepCompleted", "privacyStepCompleted")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetSetupStepsForOnboardingQuery.OnboardingInfo {
            var ageRatingStepCompleted: Date? = null
            var privacyStepCompleted: Date? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> ageRatingStepCompleted = DateAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> privacyStepCompleted = DateAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Nothing here is forced with !!, unlike in the parent adapters, so an empty object {}
            // yields OnboardingInfo with both dates null.
            return GetSetupStepsForOnboardingQuery.OnboardingInfo(
                ageRatingStepCompleted = ageRatingStepCompleted,
                privacyStepCompleted = privacyStepCompleted
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetSetupStepsForOnboardingQuery.OnboardingInfo
        ) {
            // Both keys are always written in this order, each with null when the step has no
            // date.
            writer.name("ageRatingStepCompleted")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.ageRatingStepCompleted
            )
            writer.name("privacyStepCompleted")
            DateAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.privacyStepCompleted
            )
        }
    }
}
