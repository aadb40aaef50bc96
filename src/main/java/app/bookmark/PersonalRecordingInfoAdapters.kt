/*
 * Reads and writes the JSON of a recording's personal info: three required flags, __typename and
 * an optional bookmark. The bookmark carries a position plus the fields of a cache info fragment.
 * Adapter handles the outer object and delegates the bookmark to BookmarkAdapter through
 * obj(true).nullable(), so a JSON null bookmark becomes null and a present one is buffered.
 * BookmarkAdapter makes two passes over the same bookmark object: first for __typename and
 * position, then, after rewind, for CacheInfoFragmentAdapter. On output, the fragment's fields are
 * written flat into the bookmark object after position.
 */
package app.bookmark

import app.bookmark.CacheInfoFragmentAdapters.CacheInfoFragmentAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters of personalRecordingInfoFragment: bookmark { __typename ...cacheInfoFragment position }
 * partOfSeriesRecording seasonCancelled seriesCancelled __typename.
 */
object PersonalRecordingInfoAdapters {
    /**
     * Reads the fragment's fields from the object the caller has opened (and rewound).
     */
    object Adapter : com.apollographql.apollo3.api.Adapter<PersonalRecordingInfoFragment> {
        /**
         * Each when branch below matches the index of its name here: bookmark is 0 and __typename
         * is 4. Reordering this list without the branches would put values into the wrong
         * variables.
         */
        val RESPONSE_NAMES = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalRecordingInfoFragment {
            var bookmark: PersonalRecordingInfoFragment.Bookmark? = null
            var partOfSeriesRecording: Boolean? = null
            var seasonCancelled: Boolean? = null
            var seriesCancelled: Boolean? = null
            var __typename: String? = null

            while (true) {
                // The loop stops once selectName returns an index outside 0 to 4. A field that
                // appears twice keeps the value read last.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The bookmark is rewound by its own adapter, so it is read buffered.
                    0 -> bookmark = BookmarkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // partOfSeriesRecording, seasonCancelled, seriesCancelled and __typename must all have
            // been read, or the !! throws NullPointerException. Only bookmark may stay null,
            // whether it was absent or a JSON null.
            return PersonalRecordingInfoFragment(
                bookmark = bookmark,
                partOfSeriesRecording = partOfSeriesRecording!!,
                seasonCancelled = seasonCancelled!!,
                seriesCancelled = seriesCancelled!!,
                __typename = __typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalRecordingInfoFragment) {
            // Fields are written by name into an object the caller has already opened. A null
            // bookmark is written as a JSON null through nullable().
            writer.name("bookmark")
            BookmarkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("partOfSeriesRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
            writer.name("seasonCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
            writer.name("seriesCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object BookmarkAdapter : com.apollographql.apollo3.api.Adapter<PersonalRecordingInfoFragment.Bookmark> {
        /**
         * Only __typename and position are picked out in the first pass; the fragment's fields are
         * read in the second pass.
         */
        val RESPONSE_NAMES = listOf("__typename", "position")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalRecordingInfoFragment.Bookmark {
            var __typename: String? = null
            var position: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The cache info fragment is read from the same object again.
            reader.rewind()
            val cacheInfoFragment = CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            // position must be present as a number. A bookmark without it throws
            // NullPointerException here, after the fragment has already been read.
            return PersonalRecordingInfoFragment.Bookmark(
                __typename = __typename!!,
                position = position!!,
                cacheInfoFragment = cacheInfoFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalRecordingInfoFragment.Bookmark) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            // The fragment writes its fields into the same bookmark object, with no field name of
            // its own, matching the rewind and second read on input.
            CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }
}
