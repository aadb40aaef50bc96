/*
 * Converts a parental rating between JSON and ParentalRatingFragment. Reading takes two passes
 * over one JSON object: the loop collects the five scalar fields, and then, after a rewind, the
 * cache info adapter reads the same object. Writing mirrors this by appending the cache info
 * fields to the same object after the five scalars.
 */
package app.bookmark

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParentalRatingFragmentAdapter {

    object Codec : Adapter<ParentalRatingFragment> {
        /**
         * The position of each name is the index that selectName returns, so reordering this list
         * requires reordering the branches in fromJson.
         */
        val responseNames = listOf(
            "__typename",
            "title",
            "description",
            "rank",
            "adult",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRatingFragment {
            var typename: String? = null
            var title: String? = null
            var description: String? = null
            var rank: Int? = null
            var adult: Boolean? = null

            while (true) {
                // Fields may come in any order, and any result outside 0 to 4 ends the loop.
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Go back to the start of the object so the cache info fragment can read its own fields.
            reader.rewind()
            val maybeCacheInfoFragment =
                CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

            // Each scalar field is required: if one was absent from the object, its null fails the
            // non-null assertion and parsing throws.
            return ParentalRatingFragment(
                __typename = typename!!,
                title = title!!,
                description = description!!,
                rank = rank!!,
                adult = adult!!,
                cacheInfoFragment = maybeCacheInfoFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParentalRatingFragment
        ) {
            // No beginObject or endObject is written here, so the caller must already have opened
            // the enclosing object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            // Its fields go into the same object as the five above, matching the shared object
            // that fromJson reads twice.
            CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }
}
