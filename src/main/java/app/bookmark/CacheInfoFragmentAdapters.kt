/*
 * Converts CacheInfoFragment to and from JSON field by field, and BookmarkFragmentAdapter also
 * calls it on the same object. Reading collects fields until no listed name matches, then requires
 * all three.
 */
package app.bookmark

import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import java.util.Date

object CacheInfoFragmentAdapters {
    object CacheInfoFragmentAdapter : Adapter<CacheInfoFragment> {
        /**
         * The order sets the index selectName returns, matching the cases below.
         */
        val responseKeys = listOf(
            "__typename",
            "id",
            "expiry",
        )

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CacheInfoFragment {
            var __typename: String? = null
            var id: String? = null
            var expiry: Date? = null

            loop@ while(true) {
                when(reader.selectName(responseKeys)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // expiry is parsed into a Date by DateAdapter rather than kept as a string.
                    2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // All three fields are required; any that was missing throws NullPointerException
            // here.
            return CacheInfoFragment(
                __typename = __typename!!,
                id = id!!,
                expiry = expiry!!
            )
        }

        /**
         * Like the bookmark writer, it emits no beginObject or endObject, so it can add its fields
         * to an object another adapter opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CacheInfoFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
        }
    }
}
