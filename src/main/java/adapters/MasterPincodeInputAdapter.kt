/*
 * Writes a ChangeMasterPincodeInput as its single masterPincode pair into an object that the
 * caller has already opened, and refuses to read one back.
 */
package adapters

import app.graphql.types.ChangeMasterPincodeInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import java.io.IOException

class MasterPincodeInputAdapter private constructor() : Adapter<ChangeMasterPincodeInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeMasterPincodeInput {
        // Reading this input type is not supported, and any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeMasterPincodeInput) {
        // masterPincode is required, so it has no Optional check and is always written through the
        // non-null StringAdapter, unlike the optional fields in the other input adapters.
        writer.name("masterPincode")
        StringAdapter.toJson(writer, customScalarAdapters, value.masterPincode)
    }

    companion object {
        val instance: MasterPincodeInputAdapter = MasterPincodeInputAdapter()
    }
}
