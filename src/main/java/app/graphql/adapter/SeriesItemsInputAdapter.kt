/*
 * Writes the series details page query's variables into request JSON: the profile and series ids,
 * an optional page size and cursor for the series items, whether cursors are included, and the
 * thumbnail and background dimensions. Required fields are always written, and the two optional
 * ones only when they are set. Reading such a value back is refused with an exception.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetVodSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object SeriesItemsInputAdapter : Adapter<GetVodSeriesDetailsPageDataQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodSeriesDetailsPageDataQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodSeriesDetailsPageDataQuery) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("seriesId")
        StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
        // Absent omits "firstItems", Present(null) sends null, and Present(20) sends 20.
        if (value.firstItems is Optional.Present) {
            writer.name("firstItems")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstItems)
        }
        // Checked independently of firstItems, so either one can be sent without the other.
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }
        // This is a required Boolean, so it is written on every call, as are the dimension
        // integers after it.
        writer.name("includeCursor")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeCursor)
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
        writer.name("backgroundHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundHeight)
        writer.name("backgroundWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundWidth)
    }
}
