/*
 * Parses and writes the response data of CreateDeviceMutation. CreateDeviceAdapter handles the
 * top-level createDevice field and hands its nested object to AuthResultAdapter, which holds
 * success, reauthenticate and __typename. Each fromJson accepts fields in whatever order they
 * arrive and builds its result only after the loop. Each toJson writes the same fields in list
 * order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CreateDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object DeviceMutationAdapters {
    object AuthResultAdapter : Adapter<CreateDeviceMutation.CreateDevice> {
        /**
         * selectName returns the position of a matched name in this list, so the order here must
         * stay in step with the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("success", "reauthenticate", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateDeviceMutation.CreateDevice {
            var success: Boolean? = null
            var reauthenticate: Boolean? = null
            var typename: String? = null
            loop@while(true) {
                // Any result outside 0..2 ends the loop, which is how the reader reports that no
                // listed name remains in the object.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> reauthenticate = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Each !! turns a missing field into a NullPointerException. For example, a payload
            // with success and __typename but no reauthenticate fails here rather than yielding a
            // partial object.
            return CreateDeviceMutation.CreateDevice(
                success = success!!,
                reauthenticate = reauthenticate!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateDeviceMutation.CreateDevice
        ) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("reauthenticate")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.reauthenticate)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object CreateDeviceAdapter : Adapter<CreateDeviceMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("createDevice")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateDeviceMutation.Data {
            var createDevice: CreateDeviceMutation.CreateDevice? = null
            loop@while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the nested adapter open and close the inner JSON object around
                    // its own field reads.
                    0 -> createDevice = AuthResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return CreateDeviceMutation.Data(createDevice = createDevice!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateDeviceMutation.Data
        ) {
            writer.name("createDevice")
            AuthResultAdapter.obj().toJson(writer, customScalarAdapters, value.createDevice)
        }
    }
}
