/*
 * Converts BookmarkFragment to and from JSON with Apollo's adapter types. It reads the bookmark
 * fields first, then rewinds so CacheInfoFragmentAdapter reads its own fields from the same JSON
 * object. Writing mirrors this: the bookmark fields go first, and the cache info fields follow in
 * the same object.
 */
package app.bookmark

import app.bookmark.CacheInfoFragmentAdapters.CacheInfoFragmentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object BookmarkFragmentAdapters {
    object BookmarkFragmentAdapter : Adapter<BookmarkFragment> {
        /**
         * The index in this list is the case number in fromJson's when, so the order must match.
         */
        val responseKeys = listOf(
            "__typename",
            "position",
            "audio",
            "subtitle",
        )

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkFragment {
            var __typename: String? = null
            var position: Int? = null
            var audio: String? = null
            var subtitle: String? = null

            // Any selectName result outside 0–3 ends the loop, and the fields may arrive in any
            // order.
            loop@ while(true) {
                when(reader.selectName(responseKeys)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> audio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The cache info fragment is read from the same object again.
            reader.rewind()
            // Named arguments run in written order, so cache info is parsed before the !! checks.
            // A missing __typename or position throws NullPointerException, while an absent audio
            // or subtitle stays null.
            return BookmarkFragment(
                cacheInfoFragment = CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters),
                __typename = __typename!!,
                position = position!!,
                audio = audio,
                subtitle = subtitle
            )
        }

        /**
         * Writes names and values only; the caller opens and closes the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("audio")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }
}
