/*
 * Reads and writes the change master pincode mutation response, which is three objects deep: the
 * top-level Data, its payload holding a household and __typename, and the household holding an id
 * and __typename. Each outer adapter passes the nested object to the next through obj(). obj()
 * opens and closes the JSON object, while the inner adapter handles only the fields. Readers
 * accept fields in whatever order the JSON gives them, then require every one with !!. A missing
 * field therefore throws a NullPointerException instead of producing a partial result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeMasterPincodeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

internal object MasterPincodeAdapters {
    object ChangeMasterPincodeAdapter : Adapter<ChangeMasterPincodeMutation.Data>{
        val RESPONSE_NAMES = listOf("changeMasterPincode")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeMasterPincodeMutation.Data {
            var changeMasterPincode: ChangeMasterPincodeMutation.ChangeMasterPincode? = null
            loop@ while (true){
                when(reader.selectName(RESPONSE_NAMES)){
                    // There is no nullable() wrapper, so the payload is expected to be a JSON
                    // object rather than null.
                    0 -> changeMasterPincode = HouseholdFieldsAdapter.obj().fromJson(reader,customScalarAdapters)
                    else -> break@loop
                }
            }
            return ChangeMasterPincodeMutation.Data(
                changeMasterPincode = changeMasterPincode!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeMasterPincodeMutation.Data
        ) {
            writer.name("changeMasterPincode")
            HouseholdFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.changeMasterPincode)

        }

    }

    object HouseholdFieldsAdapter : Adapter<ChangeMasterPincodeMutation.ChangeMasterPincode>{
        /**
         * Index 0 is household and index 1 is __typename, matching the when branches. The order of
         * keys in the JSON does not matter, because each name is looked up in this list.
         */
        val RESPONSE_NAMES = listOf("household","__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeMasterPincodeMutation.ChangeMasterPincode {
            var household: ChangeMasterPincodeMutation.Household? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)){
                    0 -> household = HouseholdAdapter.obj().fromJson(reader,customScalarAdapters)

                    1 -> typename = StringAdapter.fromJson(reader,customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required: {"household":{...}} without __typename fails at
            // typename!!.
            return ChangeMasterPincodeMutation.ChangeMasterPincode(
                household = household!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeMasterPincodeMutation.ChangeMasterPincode
        ) {
            // Writes household first and __typename second, the same order as RESPONSE_NAMES. No
            // object braces are written here, because the caller's obj() adds them.
            writer.name("household")
            HouseholdAdapter.obj().toJson(writer,customScalarAdapters,value.household)

            writer.name("__typename")
            StringAdapter.toJson(writer,customScalarAdapters,value.__typename)
        }

    }

    object HouseholdAdapter : Adapter<ChangeMasterPincodeMutation.Household>{
        val RESPONSE_NAMES = listOf("id","__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ChangeMasterPincodeMutation.Household {
            var id : String? = null
            var typename : String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)){
                    0 -> id = StringAdapter.fromJson(reader,customScalarAdapters)

                    1 -> typename = StringAdapter.fromJson(reader,customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both id and __typename must be present, or the matching !! throws.
            return ChangeMasterPincodeMutation.Household(
                id = id!!,
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ChangeMasterPincodeMutation.Household
        ) {
            writer.name("id")
            StringAdapter.toJson(writer,customScalarAdapters,value.id)

            writer.name("__typename")
            StringAdapter.toJson(writer,customScalarAdapters,value.__typename)
        }
    }
}
