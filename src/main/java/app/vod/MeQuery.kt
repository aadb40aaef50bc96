/*
 * Describes the GraphQL "me" query for a Kotlin Apollo client. It supplies the operation text, its
 * identifier and name, and a root compiled field that walks the response by its selection set.
 * Parsing goes through an adapter into nested immutable data classes: Data, Me, Household, then
 * community, profiles, devices and onboarding info. The query has no variables. Because of that,
 * all instances compare equal and share one hash.
 */
package app.vod

import app.graphql.adapter.ProfileAdapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.DeviceType
import app.graphql.types.ProfileKind
import app.graphql.types.Nexx4QueriesType
import java.util.Date

class MeQuery : Query<MeQuery.Data> {

    // The query takes no variables, so there is nothing to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> {
        // Parsing is handed to ProfileAdapters.MeAdapter, wrapped by obj() so that it reads the
        // enclosing JSON object into Data.
        return ProfileAdapters.MeAdapter.obj()
    }

    /**
     * Root "data" field carrying app.graphql.MeQuery.root, used to walk the response by its selection
     * set.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Nexx4QueriesType.type)
            .selections(app.graphql.MeQuery.INSTANCE.root)
            .build()
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun equals(other: Any?): Boolean {
        // With no variables there is no state to compare. Any two MeQuery objects are equal, and
        // the exact-class check makes subclasses unequal.
        return other != null && other.javaClass == MeQuery::class.java
    }

    /**
     * This matches equals: every instance returns the same class-based hash.
     */
    override fun hashCode(): Int {
        return MeQuery::class.hashCode()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    data class Community(
        val title: String,
        val id: String,
        val expiry: Date
    )

    companion object {
        /**
         * Returned by id() as the operation's identifier, so it should stay paired with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "6dc591f8d311f85f3c53ccf94f25e9f6758b37e59aeb7e17a56f69db238d1343"

        /**
         * A getter that returns the same literal on each call. The alias "profileOnboardingInfo:
         * onboardingInfo" is why Item exposes profileOnboardingInfo. This keeps it apart from
         * Household's own onboardingInfo field.
         */
        val OPERATION_DOCUMENT: String
            get() = "query me { me { id userName household { id community { title id expiry } trackViewingBehaviour maxNumberOfConfirmedReplayChannels masterPincode profiles { items { id kind permissions { maskContent parentalRating { id rank } } name preferences { trackViewingBehaviour firstAudioLanguage firstSubtitleLanguage secondAudioLanguage secondSubtitleLanguage hardOfHearing visuallyImpaired } profileOnboardingInfo: onboardingInfo { ageRatingStepCompleted } } } devices { items { language { title code } clientGeneratedId deviceType } } onboardingInfo { id masterPincodeStepCompleted communityStepCompleted privacyStepCompleted replayStepCompleted } __typename } } }"

        const val OPERATION_NAME: String = "me"
    }

    /**
     * Only me is nullable at this level. Once me is present, its household and that household's
     * profiles, devices and onboardingInfo are non-null.
     */
    data class Data(
        val me: Me?
    ) : Query.Data

    /**
     * The list itself is non-null, but each Item1 entry may be null, so callers must skip or
     * handle null elements.
     */
    data class Devices(
        val items: List<Item1?>
    )

    data class Household(
        val id: String,
        val community: Community?,
        val trackViewingBehaviour: Boolean,
        val maxNumberOfConfirmedReplayChannels: Int?,
        val masterPincode: String,
        val profiles: Profiles,
        val devices: Devices,
        val onboardingInfo: OnboardingInfo,
        val __typename: String
    )

    data class Item(
        val id: String,
        val kind: ProfileKind,
        val permissions: Permissions,
        val name: String,
        val preferences: Preferences,
        val profileOnboardingInfo: ProfileOnboardingInfo
    )

    data class Item1(
        val language: Language,
        val clientGeneratedId: String,
        val deviceType: DeviceType
    )

    data class Language(
        val title: String,
        val code: String
    )

    data class Me(
        val id: String,
        val userName: String?,
        val household: Household
    )

    /**
     * Each step field is a nullable Date, so a step with no timestamp reads as null rather than a
     * default date.
     */
    data class OnboardingInfo(
        val id: String,
        val masterPincodeStepCompleted: Date?,
        val communityStepCompleted: Date?,
        val privacyStepCompleted: Date?,
        val replayStepCompleted: Date?
    )

    data class ParentalRating(
        val id: String,
        val rank: Int
    )

    data class Permissions(
        val maskContent: Boolean,
        val parentalRating: ParentalRating
    )

    data class Preferences(
        val trackViewingBehaviour: Boolean,
        val firstAudioLanguage: String,
        val firstSubtitleLanguage: String,
        val secondAudioLanguage: String,
        val secondSubtitleLanguage: String,
        val hardOfHearing: Boolean,
        val visuallyImpaired: Boolean
    )

    data class ProfileOnboardingInfo(
        val ageRatingStepCompleted: Date?
    )

    /**
     * As with Devices, the list is non-null but individual profile entries may be null.
     */
    data class Profiles(
        val items: List<Item?>
    )
}
