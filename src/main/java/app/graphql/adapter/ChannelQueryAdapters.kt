/*
 * Converts the response of ChangeChannelPreferencesMutation between JSON and its model classes
 * through four nested adapters: Data holds changeChannelPreferences, which holds channel, which
 * holds an optional personalInfo. Each fromJson loops over reader.selectName(responseKeys) and
 * stores the value for each matched index. It leaves the loop at the first result that is not a
 * listed index, then builds the model. Each toJson writes every field in a fixed order. Required
 * fields are asserted with !! after the loop, so a response missing one fails with a
 * NullPointerException rather than producing a partial object.
 */
package app.graphql.adapter

import app.vod.ChangeChannelPreferencesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChannelQueryAdapters {
    /**
     * [Adapter] to convert an instance of ChangeChannelPreferences from and to JSON.
     */
    @Suppress("DuplicatedCode")
    object ChannelFieldAdapter : Adapter<ChangeChannelPreferencesMutation.ChangeChannelPreferences> {
        /**
         * The position in this list is the index selectName returns, so "channel" maps to branch 0
         * in fromJson.
         */
        val responseKeys = listOf(
            "channel",
        )

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelPreferencesMutation.ChangeChannelPreferences,
        ) {
            writer.name("channel")
            // obj(false) wraps the nested Channel in its own JSON object begin and end, so
            // ChannelAdapter only writes the inner fields.
            ChannelAdapter.obj(false).toJson(writer, customScalarAdapters, value.channel)
        }

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelPreferencesMutation.ChangeChannelPreferences {
            // Stays null if no "channel" key is matched, which makes the !! below throw.
            var channelValue: ChangeChannelPreferencesMutation.Channel? = null
            while (true) {
                @Suppress("DuplicatedCode")
                when (reader.selectName(responseKeys)) {
                    // A repeated "channel" key overwrites the earlier value, so the last
                    // occurrence wins.
                    0 -> channelValue = ChannelAdapter.obj(false).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return ChangeChannelPreferencesMutation.ChangeChannelPreferences(
                channel = channelValue!!,
            )
        }
    }

    /**
     * [Adapter] to convert an instance of Channel from and to JSON.
     */
    @Suppress("DuplicatedCode")
    object ChannelAdapter : Adapter<ChangeChannelPreferencesMutation.Channel> {
        /**
         * Index 0 is id and index 1 is personalInfo; reordering this list means reordering the
         * when branches to match.
         */
        val responseKeys = listOf(
            "id",
            "personalInfo",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelPreferencesMutation.Channel {
            var idValue: String? = null
            var personalInfoValue: ChangeChannelPreferencesMutation.PersonalInfo? = null
            while (true) {
                when (reader.selectName(responseKeys)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)

                    // nullable() maps a JSON null to a null PersonalInfo instead of handing it to
                    // the object adapter.
                    1 -> personalInfoValue = PersonalInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // id is required, while personalInfo is left null both when its key is absent and when
            // its value is JSON null.
            return ChangeChannelPreferencesMutation.Channel(
                id = idValue!!,
                personalInfo = personalInfoValue,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelPreferencesMutation.Channel,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The key is always written, even when personalInfo is null, in which case the value
            // is a JSON null.
            writer.name("personalInfo")
            PersonalInfoAdapter.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.personalInfo,
            )
        }
    }

    /**
     * [Adapter] to convert an instance of ChangeChannelPreferencesMutation.Data from and to JSON.
     */
    @Suppress("DuplicatedCode")
    object ChangeChannelPreferencesAdapter : Adapter<ChangeChannelPreferencesMutation.Data> {
        val responseKeys = listOf(
            "changeChannelPreferences",
        )

        /**
         * Same read loop as the other adapters, written as if/else because only one key is known.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeChannelPreferencesMutation.Data {
            var changeChannelPreferencesValue: ChangeChannelPreferencesMutation.ChangeChannelPreferences? = null
            while (true) {
                val index = reader.selectName(responseKeys)
                if (index == 0) {
                    changeChannelPreferencesValue = ChannelFieldAdapter.obj(false).fromJson(reader, customScalarAdapters)
                } else {
                    break
                }
            }
            // The mutation payload is required here, so a response lacking
            // changeChannelPreferences throws on the !!.
            return ChangeChannelPreferencesMutation.Data(
                changeChannelPreferences = changeChannelPreferencesValue!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelPreferencesMutation.Data,
        ) {
            writer.name("changeChannelPreferences")
            ChannelFieldAdapter.obj(false).toJson(writer, customScalarAdapters, value.changeChannelPreferences)
        }
    }

    /**
     * [Adapter] to convert an instance of PersonalInfo from and to JSON.
     */
    @Suppress("DuplicatedCode")
    object PersonalInfoAdapter : Adapter<ChangeChannelPreferencesMutation.PersonalInfo> {
        /**
         * Indices 0 to 2 select id, audioLanguage and subtitleLanguage, in that order.
         */
        val responseKeys = listOf(
            "id",
            "audioLanguage",
            "subtitleLanguage",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ChangeChannelPreferencesMutation.PersonalInfo {
            var idValue: String? = null
            var audioLanguageValue: String? = null
            var subtitleLanguageValue: String? = null
            while (true) {
                when (reader.selectName(responseKeys)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Both language fields go through NullableStringAdapter, so a JSON null is
                    // kept as null instead of failing.
                    1 -> audioLanguageValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitleLanguageValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is required; missing language keys leave their fields null.
            return ChangeChannelPreferencesMutation.PersonalInfo(
                id = idValue!!,
                audioLanguage = audioLanguageValue,
                subtitleLanguage = subtitleLanguageValue,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeChannelPreferencesMutation.PersonalInfo,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("audioLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.audioLanguage)
            writer.name("subtitleLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleLanguage)
        }
    }
}
