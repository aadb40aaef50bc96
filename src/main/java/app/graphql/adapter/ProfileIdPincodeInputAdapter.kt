/*
 * Writes the variables of CheckPincodeQuery, profileId first and then pincode, as name/value pairs
 * into an object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.CheckPincodeQuery

object ProfileIdPincodeInputAdapter : Adapter<CheckPincodeQuery> {
    /**
     * Only serialization is supported; reading always throws IllegalStateException through
     * error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckPincodeQuery {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckPincodeQuery) {
        // Both values go through StringAdapter, so each is written as a JSON string.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("pincode")
        StringAdapter.toJson(writer, customScalarAdapters, value.pincode)
    }
}
