/*
 * Reads and writes the response of ChangeProfileOnboardingInfoMutation through three nested
 * adapters: the data object holds changeProfileOnboardingInfo, which holds onboardingInfo, which
 * holds only an id. Each fromJson collects fields by their selectName index and passes nested
 * objects to the next adapter wrapped in obj(). Each toJson mirrors that path in the same order,
 * writing names only, while the enclosing object is opened by the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeProfileOnboardingInfoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

object OnboardingAdapters2 {

    object ChangeOnboardingInfoAdapter : Adapter<ChangeProfileOnboardingInfoMutation.Data> {
        /**
         * This adapter recognises a single key, so every other index ends the loop.
         */
        val responseNames = listOf("changeProfileOnboardingInfo")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfileOnboardingInfoMutation.Data {

            var _changeProfileOnboardingInfo: ChangeProfileOnboardingInfoMutation.ChangeProfileOnboardingInfo? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    // The nested value goes through obj() without nullable(), so a JSON null here
                    // is not expected.
                    0 -> _changeProfileOnboardingInfo = OnboardingInfoWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // changeProfileOnboardingInfo is required, and the !! throws a NullPointerException if
            // the key never appeared.
            return ChangeProfileOnboardingInfoMutation.Data(_changeProfileOnboardingInfo!!)
        }

        @Throws(IOException::class)
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ChangeProfileOnboardingInfoMutation.Data
        ) {
            writer.name("changeProfileOnboardingInfo")
            OnboardingInfoWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.changeProfileOnboardingInfo)
        }
    }

    object OnboardingInfoWrapperAdapter : Adapter<ChangeProfileOnboardingInfoMutation.ChangeProfileOnboardingInfo> {
        val responseNames = listOf("onboardingInfo")

        @Throws(IOException::class)
        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): ChangeProfileOnboardingInfoMutation.ChangeProfileOnboardingInfo {

            var _onboardingInfo: ChangeProfileOnboardingInfoMutation.OnboardingInfo? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    // onboardingInfo is nullable. A null or missing value yields a
                    // ChangeProfileOnboardingInfo whose onboardingInfo is null, with no error.
                    0 -> _onboardingInfo = OnboardingIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ChangeProfileOnboardingInfoMutation.ChangeProfileOnboardingInfo(_onboardingInfo)
        }

        @Throws(IOException::class)
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ChangeProfileOnboardingInfoMutation.ChangeProfileOnboardingInfo
        ) {
            writer.name("onboardingInfo")
            // On writing, the nullable wrapper emits a JSON null when onboardingInfo is null.
            OnboardingIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onboardingInfo)
        }
    }

    object OnboardingIdAdapter : Adapter<ChangeProfileOnboardingInfoMutation.OnboardingInfo> {
        val responseNames = listOf("id")

        @Throws(IOException::class)
        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): ChangeProfileOnboardingInfoMutation.OnboardingInfo {

            var _id: String? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The id is required, so an onboardingInfo object that is present but lacks id fails
            // here.
            return ChangeProfileOnboardingInfoMutation.OnboardingInfo(_id!!)
        }

        @Throws(IOException::class)
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ChangeProfileOnboardingInfoMutation.OnboardingInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
