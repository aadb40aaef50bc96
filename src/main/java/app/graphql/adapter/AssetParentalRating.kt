package app.graphql.adapter

import app.vod.GetMyLibraryStripesQuery.FolderPageInfo
import app.vod.GetMyLibraryStripesQuery.OnVodProduct
import app.vod.GetMyLibraryStripesQuery.OnVodSeries
import app.vod.GetMyLibraryStripesQuery.PageInfo
import app.vod.GetMyLibraryStripesQuery.ParentalRating2
import app.vod.GetMyLibraryStripesQuery.ParentalRating6
import app.vod.GetMyLibraryStripesQuery.ParentalRating7
import app.vod.GetMyLibraryStripesQuery.ParentalRatingDetail
import app.vod.GetMyLibraryStripesQuery.PersonalInfo1
import app.vod.GetMyLibraryStripesQuery.SeasonInfo
import app.vod.GetMyLibraryStripesQuery.ThumbnailC
import app.vod.GetMyLibraryStripesQuery.ThumbnailD
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * Adapters that read and write the GetMyLibraryStripesQuery types one JSON object at a time.
 * Several of them have the same fields and code and differ only in the type they build.
 */
object AssetParentalRating {

    object ProductSummaryAdapter : Adapter<OnVodProduct> {
        /**
         * Each position in this list is the branch number in fromJson below. Reordering or
         * inserting a name without renumbering the branches puts values into the wrong variables.
         */
        val FIELD_NAMES = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodProduct {
            // Every field starts as null, so an absent optional field stays null. An absent id or
            // title makes the !! below throw NullPointerException instead of returning a partial
            // product.
            var id: String? = null
            var title: String? = null
            var thumbnail: ThumbnailC? = null
            var productRating: ParentalRating7? = null
            var personalInfo: PersonalInfo1? = null
            // Fields may arrive in any order. A field that repeats overwrites the earlier value.
            // The loop ends, and the object is built, at the first selectName result that is not
            // an index into FIELD_NAMES.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // thumbnail, productParentalRating and personalInfo accept a JSON null as well
                    // as an object. Null is also what they hold when the field is missing.
                    2 -> thumbnail = AvatarUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> productRating = ParentalRatingAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> personalInfo = FavouritedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return OnVodProduct(
                        key = id!!,
                        titleValue = title!!,
                        thumbnailValue = thumbnail,
                        productRatingValue = productRating,
                        personalInfoValue = personalInfo,
                    )
                }
            }
        }

        /**
         * Writes only the name/value pairs, in FIELD_NAMES order, and never opens or closes an
         * object, so the caller has to do both. Null optionals are written as explicit nulls
         * rather than left out, so fromJson can read the output back to the same values.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVodProduct) {
            // The JSON key "id" is stored as key, and "productParentalRating" is stored as
            // productRatingValue.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("thumbnail")
            AvatarUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("productParentalRating")
            ParentalRatingAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.productRating)
            writer.name("personalInfo")
            FavouritedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    object SeriesDetailAdapter : Adapter<OnVodSeries> {
        val FIELD_NAMES = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

        /**
         * Required fields are id, title, episodeCount and parentalRating. If any is missing when
         * the loop ends, the !! throws.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodSeries {
            var id: String? = null
            var title: String? = null
            var episodeCount: Int? = null
            var seasonInfos: List<SeasonInfo?>? = null
            var thumbnail: ThumbnailD? = null
            var parentalRating: ParentalRating2? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Two levels of null are allowed here: the whole list may be null, and so may
                    // any entry in it. For example, [null, {...}] gives a two-entry list whose
                    // first entry is null.
                    3 -> seasonInfos = EpisodeCountAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> thumbnail = LogoUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // This field has no nullable() wrapper, unlike the product's rating, so a
                    // series is built only with a rating object present.
                    5 -> parentalRating = RankedItemOtherAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> return OnVodSeries(
                        idValue = id!!,
                        titleValue = title!!,
                        episodeTotal = episodeCount!!,
                        seasonList = seasonInfos,
                        thumbnailValue = thumbnail,
                        ratingValue = parentalRating!!,
                    )
                }
            }
        }

        /**
         * Writes the pairs without an enclosing object. episodeCount and parentalRating are always
         * written as values. seasonInfos and thumbnail may be written as null.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVodSeries) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeTotal)
            writer.name("seasonInfos")
            EpisodeCountAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasonList)
            writer.name("thumbnail")
            LogoUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            RankedItemOtherAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
        }
    }

    /**
     * PageInfoAdapter has the same fields and handling. The two are kept separate only because
     * they build different types.
     */
    object EdgePageInfoAdapter : Adapter<PageInfo2> {
        val FIELD_NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
            var hasNext: Boolean? = null
            var hasPrev: Boolean? = null
            var startCur: String? = null
            var endCur: String? = null
            while (true) {
                // Both page flags must be present. Either cursor may be absent or null, which is
                // the case, for example, on an empty page.
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasPrev = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startCur = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCur = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return PageInfo2(
                        hasNextValue = hasNext!!,
                        hasPreviousValue = hasPrev!!,
                        startCursorValue = startCur,
                        endCursorValue = endCur,
                    )
                }
            }
        }

        /**
         * Both cursors are always written, as null when unset.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo2) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrevious)
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    object PageInfoAdapter : Adapter<FolderPageInfo> {
        val FIELD_NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderPageInfo {
            var hasNext: Boolean? = null
            var hasPrev: Boolean? = null
            var startCur: String? = null
            var endCur: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasPrev = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startCur = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCur = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return FolderPageInfo(
                        hasNextValue = hasNext!!,
                        hasPreviousValue = hasPrev!!,
                        startCursorValue = startCur,
                        endCursorValue = endCur,
                    )
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderPageInfo) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrevious)
            writer.name("startCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    /**
     * All three fields are required. A missing one makes the !! throw instead of returning a
     * rating with defaults.
     */
    object RankedItemAdapter2 : Adapter<ParentalRating6> {
        val FIELD_NAMES = listOf("rank", "adult", "id")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating6 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return ParentalRating6(
                        rankValue = rank!!,
                        adultValue = adult!!,
                        idValue = id!!,
                    )
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating6) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same JSON shape as RankedItemAdapter2, but it builds ParentalRatingDetail.
     */
    object RankedItemAltAdapter : Adapter<ParentalRatingDetail> {
        val FIELD_NAMES = listOf("rank", "adult", "id")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRatingDetail {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return ParentalRatingDetail(
                        rankValue = rank!!,
                        adultValue = adult!!,
                        idValue = id!!,
                    )
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRatingDetail) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * The JSON key "id" maps to the property ratingId here, not idValue as in the other two rating
     * adapters.
     */
    object RankedItemOtherAdapter : Adapter<ParentalRating2> {
        val FIELD_NAMES = listOf("rank", "adult", "id")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating2 {
            var rank: Int? = null
            var adult: Boolean? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return ParentalRating2(
                        rank = rank!!,
                        adult = adult!!,
                        ratingId = id!!,
                    )
                }
            }
        }

        /**
         * Writes the fields in the same order fromJson lists them. The property ratingId goes out
         * under the key "id".
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating2) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.ratingId)
        }
    }
}
