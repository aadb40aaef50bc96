/*
 * Reads and writes the delete-device mutation's response as a fixed chain of nested adapters: the
 * data holds "deleteDevice", which holds "household", which holds an id and "devices", which holds
 * an id and a list of "items", each with an id and a device type. Each fromJson walks the keys of
 * its current object in a selectName loop, keeps the last value seen for each listed key, and
 * stops at the first result that is not a handled index. Required fields are then unwrapped with
 * !!, so a response missing any of them throws NullPointerException instead of building a partial
 * object. Each toJson writes the same keys in a fixed order and passes nested objects on through
 * obj().
 */
package app.graphql.adapter

import adapters.StringScalarAdapter
import app.graphql.types.DeviceType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Device mutations adapter
 */
object DeviceMutationAdapters2 {
    /**
     * Entry point for the mutation's data object; its one field is decoded by HouseholdAdapter,
     * which is the adapter typed for DeleteDevice.
     */
    object DeleteDeviceAdapter : Adapter<DeleteDeviceMutation.Data> {
        /**
         * The position of each name here is the index selectName returns, so the when branches
         * below must follow the same order.
         */
        val RESPONSE_NAMES = listOf("deleteDevice")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceMutation.Data {
            var _deleteDevice: DeleteDeviceMutation.DeleteDevice? = null
            while (true) {
                // Any result other than 0 ends the loop; if "deleteDevice" appears twice, the
                // later value overwrites the earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _deleteDevice = HouseholdAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException here when "deleteDevice" was never read.
            return DeleteDeviceMutation.Data(
                deleteDevice = _deleteDevice!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceMutation.Data) {
            writer.name("deleteDevice")
            // obj() wraps the nested adapter so the household fields land inside their own JSON
            // object rather than being flattened into this one.
            HouseholdAdapter.obj().toJson(writer, customScalarAdapters, value.deleteDevice)
        }
    }

    object HouseholdAdapter : Adapter<DeleteDeviceMutation.DeleteDevice> {
        val RESPONSE_NAMES = listOf("household")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceMutation.DeleteDevice {
            var _household: DeleteDeviceMutation.Household? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same pattern one level down: the single "household" key is decoded by
                    // HouseholdDevicesAdapter.
                    0 -> _household = HouseholdDevicesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteDeviceMutation.DeleteDevice(
                household = _household!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceMutation.DeleteDevice) {
            writer.name("household")
            HouseholdDevicesAdapter.obj().toJson(writer, customScalarAdapters, value.household)
        }
    }

    /**
     * Decodes the "devices" object: an id plus the device list itself.
     */
    object HouseholdItemsAdapter : Adapter<DeleteDeviceMutation.Devices> {
        val RESPONSE_NAMES = listOf("id", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceMutation.Devices {
            var _id: String? = null
            var _items: List<DeleteDeviceMutation.Item?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The list must be present, but each element may be null and keeps its
                    // position, so three entries with the middle one null give [Item, null, Item].
                    1 -> _items = DeviceAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: an empty JSON array for items gives an empty list, while a
            // missing "items" key throws here.
            return DeleteDeviceMutation.Devices(
                id = _id!!,
                items = _items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceMutation.Devices) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("items")
            // The writer mirrors the reader, so null elements in items are written back as JSON
            // nulls.
            DeviceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object HouseholdDevicesAdapter : Adapter<DeleteDeviceMutation.Household> {
        val RESPONSE_NAMES = listOf("id", "devices")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceMutation.Household {
            var _id: String? = null
            var _devices: DeleteDeviceMutation.Devices? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Hands the nested "devices" object to HouseholdItemsAdapter, which reads the
                    // id and the item list.
                    1 -> _devices = HouseholdItemsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteDeviceMutation.Household(
                id = _id!!,
                devices = _devices!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceMutation.Household) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("devices")
            HouseholdItemsAdapter.obj().toJson(writer, customScalarAdapters, value.devices)
        }
    }

    /**
     * Leaf of the chain: each device entry carries an id and a device type.
     */
    object DeviceAdapter : Adapter<DeleteDeviceMutation.Item> {
        val RESPONSE_NAMES = listOf("id", "deviceType")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceMutation.Item {
            var _id: String? = null
            var _deviceType: DeviceType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The device type is decoded by StringScalarAdapter, and toJson below uses the
                    // same adapter, so both directions agree on its form.
                    1 -> _deviceType = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field is missing, the !! throws, and that aborts the whole items list and
            // every object that encloses it.
            return DeleteDeviceMutation.Item(
                id = _id!!,
                deviceType = _deviceType!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeviceMutation.Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("deviceType")
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.deviceType)
        }
    }
}
