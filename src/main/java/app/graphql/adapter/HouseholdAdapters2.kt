/*
 * Converts the JSON response of LimitedSetupQuery to and from its Kotlin model, using one adapter
 * object per nesting level: Data holds me, Me holds household, Household holds devices, and
 * Devices holds a list of Item. Each fromJson walks the keys of one JSON object with selectName,
 * keeps each recognised field in a local variable, and then builds the model. Nested objects are
 * handed to the next adapter wrapped in obj(), so that adapter opens and closes its own object.
 * Each toJson writes the same names in a fixed order and delegates nested values the same way, so
 * the caller must already have begun the enclosing object.
 */
package app.graphql.adapter

import adapters.StringScalarAdapter
import app.graphql.types.DeviceType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.LimitedSetupQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

/**
 * The adapters are nested objects whose only state is their constant responseNames lists, so the
 * same instances serve every parse and write.
 */
object HouseholdAdapters2 {
    object DataAdapter : Adapter<LimitedSetupQuery.Data> {
        /**
         * A name's position in this list is the number matched in fromJson's when, so reordering
         * the names changes which branch reads which field.
         */
        val responseNames = listOf("me")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitedSetupQuery.Data {
            var _me: LimitedSetupQuery.Me? = null
            // Reading stops once selectName returns an index that is not in the list. If a key
            // occurs twice, the later value overwrites the earlier one.
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    // me is nullable. A JSON null, or a missing me key, leaves _me null and yields
                    // Data(null) rather than an error.
                    0 -> _me = MeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return LimitedSetupQuery.Data(_me)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitedSetupQuery.Data) {
            // Writes only the name and value. The surrounding beginObject and endObject come from
            // whoever calls this adapter, for example through obj().
            writer.name("me")
            MeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        }
    }

    object MeAdapter : Adapter<LimitedSetupQuery.Me> {
        val responseNames = listOf("id", "household")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitedSetupQuery.Me {
            var _id: String? = null
            var _household: LimitedSetupQuery.Household? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike me, household is read without nullable(), so the inner adapter
                    // expects an object here rather than null.
                    1 -> _household = HouseholdItemsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required. If id or household never appeared, the !! throws a
            // NullPointerException instead of building a partial Me.
            return LimitedSetupQuery.Me(_id!!, _household!!)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitedSetupQuery.Me) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("household")
            HouseholdItemsAdapter.obj().toJson(writer, customScalarAdapters, value.household)
        }
    }

    object HouseholdItemsAdapter : Adapter<LimitedSetupQuery.Household> {
        val responseNames = listOf("devices", "maxNumberOfUnmanagedDevices")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitedSetupQuery.Household {

            var _devices: LimitedSetupQuery.Devices? = null
            var _maxNumberOfUnmanagedDevices: Int? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    // devices is a single nested object, not an array; the array sits one level
                    // deeper, under items.
                    0 -> _devices = DevicesAdaptersAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _maxNumberOfUnmanagedDevices = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both the devices object and the integer limit must be present, or the !! throws
            // before a Household is built.
            return LimitedSetupQuery.Household(_devices!!, _maxNumberOfUnmanagedDevices!!)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitedSetupQuery.Household) {
            writer.name("devices")
            DevicesAdaptersAdapter.obj().toJson(writer, customScalarAdapters, value.devices)
            writer.name("maxNumberOfUnmanagedDevices")
            IntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfUnmanagedDevices)
        }
    }

    object DevicesAdaptersAdapter : Adapter<LimitedSetupQuery.Devices> {
        val responseNames = listOf("id", "items")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LimitedSetupQuery.Devices {

            var _id: String? = null
            var _items: List<LimitedSetupQuery.Item?>? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element passes through obj().nullable(), so an array such as [{...},
                    // null] yields a two-element list whose second entry is null. The list itself
                    // is still required.
                    1 -> _items = DeviceAdapter.obj().nullable().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An empty items array is accepted and gives an empty list. Only a missing items key
            // fails here.
            return LimitedSetupQuery.Devices(_id!!, _items!!)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitedSetupQuery.Devices) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("items")
            DeviceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object DeviceAdapter: Adapter<LimitedSetupQuery.Item> {
        /**
         * There are eight names, matching branches 0 to 7 below, and toJson writes the fields back
         * in this same order.
         */
        val responseNames = listOf("id", "clientGeneratedId", "deviceType", "renameable", "removable", "removableFrom", "registrationTime", "name")

        @Throws(IOException::class)
        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): LimitedSetupQuery.Item {
            var _id: String? = null
            var _clientGeneratedId: String? = null
            var _deviceType: DeviceType? = null
            var _renameable: Boolean? = null
            var _removable: Boolean? = null
            var _removableFrom: Date? = null
            var _registrationTime: Date? = null
            var _name: String? = null
            loop@ while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _clientGeneratedId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // deviceType is decoded by StringScalarAdapter straight into the DeviceType
                    // type.
                    2 -> _deviceType = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _renameable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _removable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // removableFrom uses the nullable Date adapter, whereas registrationTime does
                    // not, so only registrationTime must hold an actual date.
                    5 -> _removableFrom = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> _registrationTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // removableFrom and name are passed through as possibly null. The other six fields go
            // through !!, so a response missing any of them fails here.
            return LimitedSetupQuery.Item(_id!!, _clientGeneratedId!!, _deviceType!!, _renameable!!, _removable!!, _removableFrom, _registrationTime!!, _name)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LimitedSetupQuery.Item
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("clientGeneratedId")
            StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedId)
            writer.name("deviceType")
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.deviceType)
            writer.name("renameable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.renameable)
            writer.name("removable")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.removable)
            writer.name("removableFrom")
            // removableFrom is written with the same nullable adapter used for reading, so a null
            // value comes out as a JSON null.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.removableFrom)
            writer.name("registrationTime")
            DateAdapter.toJson(writer, customScalarAdapters, value.registrationTime)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

}
