/*
 * Converts the JSON response of the pincode-check query into CheckPincodeQuery.Data and back.
 * fromJson scans the fields of the current object by their position in FIELD_NAMES, and toJson
 * writes the single field in the same shape.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CheckPincodeQuery

object CheckPincodeAdapters {

    object CheckPincodeDataAdapter: Adapter<CheckPincodeQuery.Data> {
        private val FIELD_NAMES: List<String> =
            listOf(
                "checkPincode",
            )

        val fieldNames: List<String> = FIELD_NAMES

        /**
         * Field names are matched through selectName, so index 0 means "checkPincode". If that
         * field never appears, the !! below throws NullPointerException instead of building Data
         * with a missing answer.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckPincodeQuery.Data {
            var checkPincode: Boolean? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 ->
                        checkPincode = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CheckPincodeQuery.Data(
                checkPincode = checkPincode!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckPincodeQuery.Data) {
            writer.name("checkPincode")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.checkPincode)
        }
    }


}
