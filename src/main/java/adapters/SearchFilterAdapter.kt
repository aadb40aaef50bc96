/*
 * Serializes a SearchFilter, every field of which is optional, into the caller's open JSON object.
 * Each field is tested for Optional.Present and, if set, written under its name through an adapter
 * chain that matches its shape: string lists, an int, a content type list, booleans, and one field
 * through StringScalarAdapterTwo. A filter with all fields absent writes nothing. Reading is not
 * supported.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.types.SearchFilter

object SearchFilterAdapter : Adapter<SearchFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchFilter {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchFilter) {
        if (value.audioLanguages is Optional.Present) {
            writer.name("audioLanguages")
            // Chains read from the inside out: NullableStringAdapter allows null elements, list()
            // writes a JSON array, nullable() allows the whole list to be null, and present()
            // unwraps the Optional, so Present(listOf("a", null)) writes ["a",null].
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.audioLanguages)
        }
        if (value.subtitleLanguages is Optional.Present) {
            writer.name("subtitleLanguages")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.subtitleLanguages)
        }
        if (value.minimumRating is Optional.Present) {
            writer.name("minimumRating")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.minimumRating)
        }
        if (value.genreIds is Optional.Present) {
            writer.name("genreIds")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.genreIds)
        }
        if (value.contentTypes is Optional.Present) {
            writer.name("contentTypes")
            // The inner nullable() is needed for null elements because ContentTypeAdapter accepts
            // only non-null values; each non-null element is written as its rawValue string.
            ContentTypeAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.contentTypes)
        }
        if (value.contentProviders is Optional.Present) {
            writer.name("contentProviders")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.contentProviders)
        }
        if (value.paidContent is Optional.Present) {
            writer.name("paidContent")
            // paidContent goes through StringScalarAdapterTwo wrapped in nullable(), so
            // Present(null) writes JSON null without calling that adapter.
            StringScalarAdapterTwo.nullable().present().toJson(writer, customScalarAdapters, value.paidContent)
        }
        if (value.visuallyImpaired is Optional.Present) {
            writer.name("visuallyImpaired")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.visuallyImpaired)
        }
        if (value.hardOfHearing is Optional.Present) {
            writer.name("hardOfHearing")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hardOfHearing)
        }
    }
}
