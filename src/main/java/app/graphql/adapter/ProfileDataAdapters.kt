/*
 * Converts the ChangeProfilePreferencesMutation response between JSON and its model through four
 * nested adapters, one per level. Data holds changeProfilePreferences, which holds profile, which
 * holds preferences, which holds five scalar fields. Each fromJson reads the names it knows into
 * local nullable variables, then builds the model and fails if any field never arrived. Each
 * toJson writes the same names in a fixed order. Outer levels hand the nested value to the next
 * adapter wrapped with obj(), so every inner level gets its own JSON object, while the top-level
 * Data fields go into an object the caller has opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeProfilePreferencesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

/**
 * Profile data Adapters
 */
object ProfileDataAdapters {

    object ChangeProfilePreferencesDataAdapter: Adapter<ChangeProfilePreferencesMutation.Data> {
        /**
         * Position 0 in this list is the branch that reads changeProfilePreferences in fromJson
         * below.
         */
        val RESPONSE_NAMES = listOf("changeProfilePreferences")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeProfilePreferencesMutation.Data {
            var changeProfilePreferences: ChangeProfilePreferencesMutation.ChangeProfilePreferences? = null

            // Reads names until selectName gives anything other than 0. A repeated key simply
            // overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> changeProfilePreferences = ProfileDataAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The !! throws NullPointerException when changeProfilePreferences never appeared, so
            // an incomplete response fails here instead of yielding a partial model.
            return ChangeProfilePreferencesMutation.Data(changeProfilePreferences!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeProfilePreferencesMutation.Data
        ) {
            writer.name("changeProfilePreferences")
            ProfileDataAdapter.obj().toJson(writer, customScalarAdapters, value.getChangeProfilePreferences())

        }
    }

    /**
     * Distinct from the enclosing ProfileDataAdapters object, this one handles the level that
     * holds profile.
     */
    object ProfileDataAdapter: Adapter<ChangeProfilePreferencesMutation.ChangeProfilePreferences>  {
        val RESPONSE_NAMES = listOf("profile")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeProfilePreferencesMutation.ChangeProfilePreferences {
            var profile: ChangeProfilePreferencesMutation.Profile? = null

            // Same pattern as the Data level, but an unlabeled break leaves the while loop from
            // inside the when.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> profile = PreferencesWrapperDataAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ChangeProfilePreferencesMutation.ChangeProfilePreferences(profile!!)

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeProfilePreferencesMutation.ChangeProfilePreferences
        ) {
            writer.name("profile")
            PreferencesWrapperDataAdapter.obj().toJson(writer, customScalarAdapters, value.getProfile())
        }

    }

    object PreferencesWrapperDataAdapter: Adapter<ChangeProfilePreferencesMutation.Profile>  {
        val RESPONSE_NAMES = listOf("preferences")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeProfilePreferencesMutation.Profile {
            var preferences: ChangeProfilePreferencesMutation.Preferences? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> preferences = ProfilePreferencesDataAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ChangeProfilePreferencesMutation.Profile(preferences!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeProfilePreferencesMutation.Profile
        ) {
            writer.name("preferences")
            ProfilePreferencesDataAdapter.obj().toJson(writer, customScalarAdapters, value.getPreferences())

        }

    }

    object ProfilePreferencesDataAdapter: Adapter<ChangeProfilePreferencesMutation.Preferences>  {
        /**
         * Order matters: selectName returns the position in this list. A key secondAudioLanguage,
         * for example, yields 2 and lands in the secondAudioLanguage branch, so inserting a name
         * means renumbering the when branches.
         */
        val RESPONSE_NAMES = listOf<String>(
            "trackViewingBehaviour", "firstAudioLanguage", "secondAudioLanguage", "firstSubtitleLanguage", "secondSubtitleLanguage")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeProfilePreferencesMutation.Preferences {
            // All five start as null so that a missing key can still be detected when the model is
            // built.
            var trackViewingBehaviour: Boolean? = null
            var firstAudioLanguage: String? = null
            var secondAudioLanguage: String? = null
            var firstSubtitleLanguage: String? = null
            var secondSubtitleLanguage: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> trackViewingBehaviour = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstAudioLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> secondAudioLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> firstSubtitleLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> secondSubtitleLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Every field is required. If, say, only secondSubtitleLanguage is absent, the fifth
            // !! throws even though the other four were read.
            return ChangeProfilePreferencesMutation.Preferences(
                trackViewingBehaviour!!, firstAudioLanguage!!, secondAudioLanguage!!, firstSubtitleLanguage!!, secondSubtitleLanguage!!)

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeProfilePreferencesMutation.Preferences
        ) {
            // Fields are written in list order no matter what order they were read in. No braces
            // are written here, because the obj() wrapper used by the level above supplies them.
            writer.name("trackViewingBehaviour")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.getTrackViewingBehaviour())

            writer.name("firstAudioLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.getFirstAudioLanguage())

            writer.name("secondAudioLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.getSecondAudioLanguage())

            writer.name("firstSubtitleLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.getFirstSubtitleLanguage())

            writer.name("secondSubtitleLanguage")
            StringAdapter.toJson(writer, customScalarAdapters, value.getSecondSubtitleLanguage())

        }

    }

}
