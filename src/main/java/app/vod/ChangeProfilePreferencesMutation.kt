/*
 * Models the GraphQL mutation that updates a profile's tracking flag and its audio and subtitle
 * language preferences, as an Apollo Kotlin Mutation. The runtime sends operationDocument with the
 * input written by serializeVariables. It then decodes the reply through adapter() into Data. Data
 * holds ChangeProfilePreferences, which holds Profile, which holds Preferences, following the
 * nesting of the selection set. Each holder keeps its values in private vals and offers getters.
 * Each also has a with or copyValues method that builds a new instance with chosen fields
 * replaced, and defines equals and hashCode over exactly those values.
 */
package app.vod

import app.graphql.ChangeProfilePreferencesSelections
import app.graphql.adapter.InputWrapperAdapter3
import app.graphql.adapter.ProfileDataAdapters
import app.graphql.types.ChangeProfilePreferencesInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * The input object is the only state. It fills the non-null $input variable of the document, and
 * equality and hashing depend on it alone.
 */
class ChangeProfilePreferencesMutation(private val input: ChangeProfilePreferencesInput) : Mutation<ChangeProfilePreferencesMutation.Data> {
   
    @Throws(IOException::class)
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variable writing is delegated to InputWrapperAdapter3, which is given this whole
        // mutation.
        InputWrapperAdapter3.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The adapter is wrapped with Apollo's obj() and must yield this file's Data class, matching
     * the Mutation type argument.
     */
    public override fun adapter(): Adapter<ChangeProfilePreferencesMutation.Data> = ProfileDataAdapters.ChangeProfilePreferencesDataAdapter.obj()

    public override fun document(): String = operationDocument

    /**
     * The selections come from ChangeProfilePreferencesSelections, not from the document string,
     * so the two have to list the same nested fields.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(ChangeProfilePreferencesSelections.INSTANCE.changeProfileSelections).build()

    public fun getInput(): ChangeProfilePreferencesInput = input

    /**
     * Called with no argument, this creates an equal mutation. Passing an input swaps only the
     * input.
     */
    public fun withInput(input: ChangeProfilePreferencesInput = this.input) = ChangeProfilePreferencesMutation(input)

    /**
     * Returns the stored input itself, the same reference that getInput returns.
     */
    public fun getInputCopy(): ChangeProfilePreferencesInput = input

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeProfilePreferencesMutation) return false
        if (input != other.input) return false
        return true
    }

    public override fun hashCode(): Int = input.hashCode()

    public override fun id(): String = operationId

    /**
     * Returns changeProfilePreferences, which is the same text used as both the operation name and
     * the root field in operationDocument.
     */
    public override fun name(): String = operationName

    public override fun toString(): String = "ChangeProfilePreferencesMutation(input=$input)"

    public companion object {
        /**
         * This is the constant returned by id(). As a const val, it is inlined wherever it is
         * read.
         */
        public const val operationId: String = "61bb158f6db76893debbfca375fbb6b67ef8ce2c4a8407d42119c89f89dd3158"
        public const val operationName: String = "changeProfilePreferences"

        /**
         * The dollar signs are escaped so that $input reaches the server as a GraphQL variable and
         * is not expanded as a Kotlin template.
         */
        public val operationDocument: String
            get() = "mutation changeProfilePreferences(\$input: ChangeProfilePreferencesInput!) { changeProfilePreferences(input: \$input) { profile { preferences { trackViewingBehaviour firstAudioLanguage secondAudioLanguage firstSubtitleLanguage secondSubtitleLanguage } } } }"
    }

    /**
     * Matches the changeProfilePreferences field of the reply, which holds only the updated
     * profile.
     */
    public class ChangeProfilePreferences(private val profile: Profile) {
        public fun getProfile(): Profile = profile

        public fun withProfile(profile: Profile = this.profile) = ChangeProfilePreferences(profile)

        public fun getProfileValue(): Profile = profile

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeProfilePreferences) return false
            if (profile != other.profile) return false
            return true
        }

        public override fun hashCode(): Int = profile.hashCode()

        public override fun toString(): String = "ChangeProfilePreferences(profile=$profile)"
    }

    /**
     * An object containing the result of the mutation.
     */
    public class Data(private val changeProfilePreferences: ChangeProfilePreferences) : Mutation.Data {
        /**
         * This is the single root value that the result adapter fills after the mutation succeeds.
         */
        public fun getChangeProfilePreferences(): ChangeProfilePreferences = changeProfilePreferences

        public fun withChangeProfilePreferences(changeProfilePreferences: ChangeProfilePreferences = this.changeProfilePreferences) = Data(changeProfilePreferences)

        public fun getChangeProfilePreferencesValue(): ChangeProfilePreferences = changeProfilePreferences

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (changeProfilePreferences != other.changeProfilePreferences) return false
            return true
        }

        public override fun hashCode(): Int = changeProfilePreferences.hashCode()

        public override fun toString(): String = "Data(changeProfilePreferences=$changeProfilePreferences)"
    }

    /**
     * Holds the five scalars selected under preferences. All of them are non-null Kotlin types, so
     * a built instance always has every field set.
     */
    public class Preferences(
        private val trackViewingBehaviour: Boolean,
        private val firstAudioLanguage: String,
        private val secondAudioLanguage: String,
        private val firstSubtitleLanguage: String,
        private val secondSubtitleLanguage: String
    ) {
        /**
         * Returns the same value as getTrackViewingBehaviour further down.
         */
        public fun isTrackViewingBehaviour(): Boolean = trackViewingBehaviour

        public fun getFirstAudioLanguage(): String = firstAudioLanguage

        public fun getSecondAudioLanguage(): String = secondAudioLanguage

        public fun getFirstSubtitleLanguage(): String = firstSubtitleLanguage

        public fun getSecondSubtitleLanguage(): String = secondSubtitleLanguage

        /**
         * Returns a new Preferences instance. Any argument left out keeps the current value, so
         * copyValues(firstAudioLanguage = x) changes only that one field.
         */
        public fun copyValues(
            trackViewingBehaviour: Boolean = this.trackViewingBehaviour,
            firstAudioLanguage: String = this.firstAudioLanguage,
            secondAudioLanguage: String = this.secondAudioLanguage,
            firstSubtitleLanguage: String = this.firstSubtitleLanguage,
            secondSubtitleLanguage: String = this.secondSubtitleLanguage
        ) = Preferences(trackViewingBehaviour, firstAudioLanguage, secondAudioLanguage, firstSubtitleLanguage,
                secondSubtitleLanguage)

        /**
         * These Value getters return the same fields as the plain getters above.
         */
        public fun getFirstAudioLanguageValue(): String = firstAudioLanguage

        public fun getFirstSubtitleLanguageValue(): String = firstSubtitleLanguage

        public fun getSecondAudioLanguageValue(): String = secondAudioLanguage

        public fun getSecondSubtitleLanguageValue(): String = secondSubtitleLanguage

        public fun getTrackViewingBehaviour(): Boolean = trackViewingBehaviour

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Preferences) return false
            if (trackViewingBehaviour != other.trackViewingBehaviour) return false
            if (firstAudioLanguage != other.firstAudioLanguage) return false
            if (secondAudioLanguage != other.secondAudioLanguage) return false
            if (firstSubtitleLanguage != other.firstSubtitleLanguage) return false
            if (secondSubtitleLanguage != other.secondSubtitleLanguage) return false
            return true
        }

        /**
         * Starts from the flag and folds in each language with a factor of 31. For example, with
         * the flag set and all four languages "a" (hash 97), the steps are 1, then 128, then 4065,
         * then 126112, and finally 3909569.
         */
        public override fun hashCode(): Int {
            // the flag contributes 1 when set and 0 otherwise
            var result = if (trackViewingBehaviour) 1 else 0
            result = result * 31 + firstAudioLanguage.hashCode()
            result = result * 31 + secondAudioLanguage.hashCode()
            result = result * 31 + firstSubtitleLanguage.hashCode()
            result = result * 31 + secondSubtitleLanguage.hashCode()
            return result
        }

        public override fun toString(): String = "Preferences(trackViewingBehaviour=$trackViewingBehaviour, firstAudioLanguage=$firstAudioLanguage, secondAudioLanguage=$secondAudioLanguage, firstSubtitleLanguage=$firstSubtitleLanguage, secondSubtitleLanguage=$secondSubtitleLanguage)"
    }

    /**
     * Wraps the preferences so that the object path matches profile, then preferences, in the
     * selection set.
     */
    public class Profile(private val preferences: Preferences) {
        public fun getPreferences(): Preferences = preferences

        public fun withPreferences(preferences: Preferences = this.preferences) = Profile(preferences)

        public fun getPreferencesValue(): Preferences = preferences

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile) return false
            if (preferences != other.preferences) return false
            return true
        }

        /**
         * Delegates to the preferences hash, which is consistent with the single-field equals.
         */
        public override fun hashCode(): Int = preferences.hashCode()

        public override fun toString(): String = "Profile(preferences=$preferences)"
    }
}
