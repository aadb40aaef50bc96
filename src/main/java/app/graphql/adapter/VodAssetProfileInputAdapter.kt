/*
 * Writes GetProductsForVodAssetQuery's variables as two required string fields, "vodAssetId" then
 * "profileId". Reading variables is unsupported and always throws IllegalStateException.
 */
package app.graphql.adapter

import app.vod.GetProductsForVodAssetQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import java.io.IOException

object VodAssetProfileInputAdapter : com.apollographql.apollo3.api.Adapter<GetProductsForVodAssetQuery> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsForVodAssetQuery {
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsForVodAssetQuery) {
        // Fields are written into an object the caller has already opened. Their order here is
        // fixed but carries no meaning for a JSON object.
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)

        writer.name("profileId")
        // StringAdapter takes non-null values, so both ids are always written as JSON strings and
        // never as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
