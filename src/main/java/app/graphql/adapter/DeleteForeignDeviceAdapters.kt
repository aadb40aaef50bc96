/*
 * Reads and writes the response data of the foreign-device deletion mutation. The outer adapter
 * handles the "deleteForeignDevice" object and hands its contents to the inner adapter. The inner
 * adapter converts the "status" field to ForeignDeviceDeletionStatus through
 * StringScalarAdapterFive. Both readers loop on selectName until it stops matching, then insist
 * the field was seen. Both writers emit the same keys in the same shape.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteForeignDeviceMutation
import app.graphql.types.ForeignDeviceDeletionStatus
import adapters.StringScalarAdapterFive
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

@Suppress("unused", "ClassName")
object DeleteForeignDeviceAdapters {
    object DeleteForeignDeviceDataAdapter : Adapter<DeleteForeignDeviceMutation.Data> {
        val responseNames = listOf("deleteForeignDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteForeignDeviceMutation.Data {
            var deleteForeignDevice: DeleteForeignDeviceMutation.DeleteForeignDevice? = null
            while (true) {
                // Index 0 means the "deleteForeignDevice" key was matched. Any other result ends
                // the loop, so whatever was read so far is what gets checked below.
                when (reader.selectName(responseNames)) {
                    // obj() makes the inner adapter begin and end the nested JSON object around
                    // reading its own fields.
                    0 -> deleteForeignDevice = DeviceStatusDataAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appeared, or arrived after the loop ended, the !! throws a
            // NullPointerException instead of building incomplete data.
            return DeleteForeignDeviceMutation.Data(deleteForeignDevice!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteForeignDeviceMutation.Data) {
            writer.name("deleteForeignDevice")
            DeviceStatusDataAdapter.obj().toJson(writer, customScalarAdapters, value.deleteForeignDevice)
        }
    }

    object DeviceStatusDataAdapter : Adapter<DeleteForeignDeviceMutation.DeleteForeignDevice> {
        val responseNames = listOf("status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteForeignDeviceMutation.DeleteForeignDevice {
            var deviceStatusType: ForeignDeviceDeletionStatus? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // The scalar adapter decides how the raw JSON value becomes a
                    // ForeignDeviceDeletionStatus. This loop only places the result.
                    0 -> deviceStatusType = StringScalarAdapterFive.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "status" fails here with a NullPointerException, because the status is
            // required.
            return DeleteForeignDeviceMutation.DeleteForeignDevice(deviceStatusType!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteForeignDeviceMutation.DeleteForeignDevice) {
            writer.name("status")
            StringScalarAdapterFive.toJson(writer, customScalarAdapters, value.status)
        }
    }
}
