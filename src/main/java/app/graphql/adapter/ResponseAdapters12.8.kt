package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.vod.GetRecordingDetailQuery.Bookmark1
import app.vod.GetRecordingDetailQuery.FolderParentalRating
import app.vod.GetRecordingDetailQuery.ParentalRating2
import app.vod.GetRecordingDetailQuery.ParentalRating22
import app.vod.GetRecordingDetailQuery.ParentalRating3
import app.vod.GetRecordingDetailQuery.ParentalRating32
import app.vod.GetRecordingDetailQuery.ParentalRating4
import app.vod.GetRecordingDetailQuery.ParentalRatingSix
import app.vod.GetRecordingDetailQuery.PersonalEventInfo

/**
 * Holds stateless adapter objects for nested GetRecordingDetailQuery types, so each object can be
 * shared across calls.
 */
class ResponseAdapters12 {

    object IdRankAdultItemAdapter : Adapter<ParentalRating3> {
        val responseNames: List<String> = listOf("id", "rank", "adult")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating3 {
            var id: String? = null
            var rank: Int? = null
            var adult: Boolean? = null

            while (true) {
                // The index returned here points into responseNames, so the list order and the
                // when branches must stay in step. Reordering the list alone would hand a number
                // to StringAdapter. The loop stops at the first result outside 0..2.
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A field that did not arrive before the loop stopped is still null, and its !! throws
            // NullPointerException, so id, rank and adult are all required. A key seen twice keeps
            // its last value, since each read just reassigns.
            return ParentalRating3(
                    id = id!!,
                    rank = rank!!,
                    adult = adult!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating3) {
            // Neither this method nor fromJson opens or closes the JSON object, so the caller must
            // do that around them. The fields are written in a fixed order, and fromJson reads
            // them back in any order because it matches by name.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        }
    }

    /**
     * This has the same fields as IdRankAdultItemAdapter, listed as rank, adult, id, but it builds
     * FolderParentalRating. The different name order changes only the indices in the when, not
     * which input is accepted.
     */
    object RankAdultIdItemAdapterA : Adapter<FolderParentalRating> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderParentalRating {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return FolderParentalRating(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * This and the other rank, adult, id adapters below read and write the same JSON shape. They
     * differ only in the result type they build, so a change to one field rule has to be made in
     * each.
     */
    object ParentalRatingAdapter : Adapter<ParentalRating22> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating22 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRating22(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating22) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object RankAdultIdItemAdapterC : Adapter<ParentalRating32> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating32 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRating32(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating32) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object RankAdultIdItemAdapterD : Adapter<ParentalRating4> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating4 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRating4(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating4) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ParentalRatingAdapter2 : Adapter<ParentalRating2> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating2 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRating2(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating2) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object RankAdultIdItemAdapterF : Adapter<ParentalRatingSix> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRatingSix {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRatingSix(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRatingSix) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * favourited is always written and must be present when read. bookmark is optional in both
     * directions.
     */
    object FavouritedBookmarkAdapter : Adapter<PersonalEventInfo> {
        val responseNames: List<String> = listOf("favourited", "bookmark")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalEventInfo {
            var favourited: Boolean? = null
            var bookmark: Bookmark1? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj reads the bookmark as its own nested JSON object, and nullable turns a
                    // JSON null into a null bookmark instead of failing.
                    1 -> bookmark = PositionTwoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only favourited is required here. A missing bookmark key and an explicit null both
            // leave bookmark null.
            return PersonalEventInfo(
                    favourited = favourited!!,
                    bookmark = bookmark
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalEventInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("bookmark")
            // When bookmark is null, this writes an explicit null under the key rather than
            // dropping it. fromJson reads that back as null.
            PositionTwoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.bookmark)
        }
    }
}
