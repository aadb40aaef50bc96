/*
 * Reads and writes the ChangeDeviceLanguageMutation response data, which is nested three levels
 * deep. ChangeLanguageAdapter handles the top-level "changeLanguage" field and passes its object
 * to ChangeLanguageResultAdapter, which passes "device" on to DeviceInfoAdapter. Each fromJson
 * collects fields by name into local variables that start as null, then builds the result with !!,
 * so a missing required key fails with NullPointerException. Nested levels are wrapped in obj(),
 * which opens and closes each one as a JSON object, and toJson follows the same nesting.
 */
package app.graphql.adapter

import adapters.StringScalarAdapter
import app.graphql.types.DeviceType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeDeviceLanguageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object DeviceSettingsAdapters {
    object DeviceInfoAdapter : Adapter<ChangeDeviceLanguageMutation.Device> {
        /**
         * Each index in this list is both the branch number in fromJson and the position read in
         * toJson, so reordering the list remaps the fields.
         */
        val RESPONSE_NAMES = listOf("id", "clientGeneratedId", "deviceType")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeDeviceLanguageMutation.Device {
            var id: String? = null
            var clientGeneratedId: String? = null
            var deviceType: DeviceType? = null

            // selectName returns -1 once the object has no more names, which takes the else branch
            // and ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If a key appears twice, the later value overwrites the earlier one.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> clientGeneratedId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> deviceType = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"id":"a","clientGeneratedId":"b"} has no deviceType, so deviceType
            // stays null and deviceType!! throws.
            return ChangeDeviceLanguageMutation.Device(
                id = id!!,
                clientGeneratedId = clientGeneratedId!!,
                deviceType = deviceType!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeDeviceLanguageMutation.Device
        ) {
            // Fields are written in list order but without braces, because the obj() wrapper or
            // the caller supplies them.
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedId)
            writer.name(RESPONSE_NAMES[2])
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.deviceType)
        }

    }


    object ChangeLanguageResultAdapter : Adapter<ChangeDeviceLanguageMutation.ChangeLanguage> {
        val RESPONSE_NAMES = listOf("device")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeDeviceLanguageMutation.ChangeLanguage {
            // The loop ends on the same -1 from selectName, and obj() opens and closes the device
            // object itself.
            var device: ChangeDeviceLanguageMutation.Device? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> device = DeviceInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ChangeDeviceLanguageMutation.ChangeLanguage(
                device = device!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeDeviceLanguageMutation.ChangeLanguage
        ) {
            writer.name(RESPONSE_NAMES[0])
            DeviceInfoAdapter.obj().toJson(writer, customScalarAdapters, value.device)
        }

    }

    object ChangeLanguageAdapter : Adapter<ChangeDeviceLanguageMutation.Data> {
        val RESPONSE_NAMES = listOf("changeLanguage")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeDeviceLanguageMutation.Data {
            var changeLanguage: ChangeDeviceLanguageMutation.ChangeLanguage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> changeLanguage = ChangeLanguageResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // changeLanguage!! throws if the top-level data has no such field.
            return ChangeDeviceLanguageMutation.Data(
                changeLanguage = changeLanguage!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeDeviceLanguageMutation.Data
        ) {
            // The top-level toJson writes only this field pair and leaves the surrounding object
            // to the caller.
            writer.name(RESPONSE_NAMES[0])
            ChangeLanguageResultAdapter.obj().toJson(writer, customScalarAdapters, value.changeLanguage)
        }

    }

}
