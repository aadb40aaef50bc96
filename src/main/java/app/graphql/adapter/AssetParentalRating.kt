/*
 * Converts the nested objects of the library stripes query response between JSON and typed values,
 * with one adapter per selection. Each fromJson asks the reader for the next field name with
 * selectName, hands each known field to a scalar adapter or to another adapter here, and builds
 * the result once no further listed name is returned. Each toJson writes the same names back in a
 * fixed order. Nested objects are reached by wrapping a sibling adapter with obj(), nullable() and
 * list(), so reading a product or a series descends into the thumbnail, rating and season
 * adapters. The adapters hold no state between calls; everything comes from the reader, the writer
 * and the CustomScalarAdapters passed in.
 */
package app.graphql.adapter

import adapters.SlugValueAdapter

import app.vod.GetMyLibraryStripesQuery.FolderPageInfo
import app.vod.GetMyLibraryStripesQuery.OnVodProduct
import app.vod.GetMyLibraryStripesQuery.OnVodSeries
import app.vod.GetMyLibraryStripesQuery.PageInfo
import app.vod.GetMyLibraryStripesQuery.ParentalRating2
import app.vod.GetMyLibraryStripesQuery.ParentalRating
import app.vod.GetMyLibraryStripesQuery.ParentalRating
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
import adapters.TokenValueAdapter
import app.graphql.types.QuotaKind
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the adapters as nested singleton objects so sibling adapters can name each other directly,
 * as SeriesDetailAdapter does with EpisodeCountAdapter for its seasons and RankedItemOtherAdapter
 * for its rating.
 */
object AssetParentalRating {

    /**
     * Maps a VOD product with a required id and title and three optional nested objects: a
     * thumbnail, a parental rating and personal info.
     */
    object ProductSummaryAdapter : Adapter<OnVodProduct> {
        /**
         * The position of each name is the index selectName returns, and the when branches in
         * fromJson depend on that order. Reordering this list without renumbering the branches
         * would store values in the wrong variables.
         */
        val FIELD_NAMES = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

        /**
         * Fields may arrive in any order, and each is stored as it is read. For
         * {"title":"A","id":"p1"} the loop stores the title at index 1, then the id at index 0,
         * then returns with thumbnail, rating and personal info all null because they never
         * appeared.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodProduct {
            // Starts as null so the !! when the result is built throws a NullPointerException if
            // the id field was missing from the JSON. The same holds for title.
            var id: String? = null
            var title: String? = null
            var thumbnail: ThumbnailC? = null
            var productRating: ParentalRating7? = null
            var personalInfo: PersonalInfo1? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() makes the wrapped adapter consume the braces of the nested object, and
                    // nullable() turns a JSON null into a Kotlin null instead of passing it to the
                    // object reader.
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
         * Writes only name and value pairs. The surrounding braces come from the obj() wrapper or
         * other caller, so this must run inside an already open JSON object. Null nested values
         * are written as JSON null rather than skipped.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnVodProduct) {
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

    /**
     * Maps a series. id, title and episodeCount are required, seasonInfos and thumbnail may be
     * null, and parentalRating must be a non-null object because it is read through obj() without
     * nullable().
     */
    object SeriesDetailAdapter : Adapter<OnVodSeries> {
        val FIELD_NAMES = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodSeries {
            var id: String? = null
            var title: String? = null
            var episodeCount: Int? = null
            // Both the list and each entry may be null, so [null, {"number":1}] keeps the null
            // entry at position 0.
            var seasonInfos: List<SeasonInfo?>? = null
            var thumbnail: ThumbnailD? = null
            var parentalRating: ParentalRating2? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter chain reads from the inside out: each element is an
                    // EpisodeCountAdapter object that may be null, the elements form a JSON array,
                    // and the whole array may itself be null.
                    3 -> seasonInfos = EpisodeCountAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> thumbnail = LogoUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Without nullable(), a JSON null here is handed straight to the object
                    // reader, so reading fails instead of leaving the rating null.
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
         * Uses the same adapters as fromJson for each field, including the non-null rating
         * adapter, so the rating is always written as an object.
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
     * Reads paging flags and cursors. Both flags are required and either cursor may be null. For
     * {"hasNextPage":true,"hasPreviousPage":false,"endCursor":null} the result has hasNext true
     * and hasPrev false, and both cursors are null: one was absent and the other was null.
     */
    object EdgePageInfoAdapter : Adapter<PageInfo2> {
        /**
         * Same index contract as the other name lists: the branch numbers in fromJson follow this
         * order.
         */
        val FIELD_NAMES = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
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
         * The cursors go through NullableStringAdapter, so a null cursor is written as JSON null
         * and the key is still emitted.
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

    /**
     * Has the same fields and rules as EdgePageInfoAdapter but builds FolderPageInfo. A change to
     * the page info selection has to be made in both adapters.
     */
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
     * Maps a rating made of rank, adult flag and id. All three are required, so a missing one
     * throws at its !! once the object ends.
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
     * Has the same three required fields as RankedItemAdapter2 but produces ParentalRatingDetail.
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
     * The rating adapter used by SeriesDetailAdapter. {"rank":12,"adult":false,"id":"r1"} gives
     * rank 12, adult false and ratingId r1, whatever the order of the keys.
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

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating2) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            // The JSON key stays "id" although the property is ratingId, so the written object
            // matches the shape fromJson reads.
            StringAdapter.toJson(writer, customScalarAdapters, value.ratingId)
        }
    }
  /**
   * Reads a recording whose concrete GraphQL type, given by __typename, decides whether the
   * NetworkRecording fragment is read from the same object.
   */
  object NetworkRecordingResultAdapter : Adapter<GetMyLibraryStripesQuery.Recording2> {
    /**
     * Only __typename is selected by name in the first pass. The fragment fields are left for
     * SlugValueAdapter after the reader is rewound.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Recording2  {
      var __typename: String? = null

      var networkRecording: GetMyLibraryStripesQuery.NetworkRecordingSummary? = null

      // The labelled loop lets the else branch leave the while directly once selectName returns no
      // listed name.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException with this message when the object had no __typename, because
      // the type test below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // The condition is true when __typename is NetworkRecording. With any other type name the
      // fragment is not read and networkRecording stays null.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!,
          customScalarAdapters.adapterContext, null)) {
        // The NetworkRecording fields are read from the same object
        reader.rewind()
        // After rewind the reader is back at the start of the current object, so SlugValueAdapter
        // reads the fragment fields from the same object that supplied __typename.
        networkRecording = SlugValueAdapter.fromJson(reader, customScalarAdapters)
      }

      // The result always carries the type name; the fragment part is present only when the type
      // test above passed.
      return GetMyLibraryStripesQuery.Recording2(
        typename = __typename!!,
        networkRecording = networkRecording
      )
    }

    /**
     * Writes __typename first. When a fragment value exists, SlugValueAdapter then adds its fields
     * into the same open object rather than a nested one, matching how fromJson read them from one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.Recording2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.networkRecording != null) {
        SlugValueAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }
  }

  /**
   * Maps a recording quota with required allowed and used counts and an optional kind.
   * {"allowed":10,"used":4} yields allowed 10, used 4 and kind null.
   */
  object RecordingLimitsAdapter : Adapter<GetMyLibraryStripesQuery.RecordingQuota> {
    val RESPONSE_NAMES: List<String> = listOf("allowed", "used", "kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.RecordingQuota  {
      var allowed: Int? = null
      var used: Int? = null
      // Stays null when the key is absent or holds JSON null, since the object is built without a
      // !! on it.
      var kind: QuotaKind? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowed = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
          // TokenValueAdapter turns the JSON value into a QuotaKind, and nullable() returns null
          // for a JSON null without calling it.
          2 -> kind = TokenValueAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.RecordingQuota(
        allowed = allowed!!,
        used = used!!,
        kind = kind
      )
    }

    /**
     * Always writes all three keys, with kind written as JSON null when absent, so a quota read
     * without a kind comes back out with an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.RecordingQuota
    ) {
      writer.name("allowed")
      IntAdapter.toJson(writer, customScalarAdapters, value.allowed)

      writer.name("used")
      IntAdapter.toJson(writer, customScalarAdapters, value.used)

      writer.name("kind")
      TokenValueAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Maps season info where both numbers are optional. {"number":2} yields episodeCount null and
   * number 2, and {} yields both null.
   */
  object EpisodeCountAdapter : Adapter<GetMyLibraryStripesQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeasonInfo  {
      var episodeCount: Int? = null
      var number: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null here, unlike the IntAdapter the series adapter
          // uses for its required episodeCount.
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeasonInfo
    ) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)

      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Maps a series reference with a required id and an optional title. A missing id throws at the
   * !! while building the result.
   */
  object IdTitleAdapter : Adapter<GetMyLibraryStripesQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeriesInfo  {
      var id: String? = null
      var title: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The title may be null or absent, and either way the result holds null.
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.SeriesInfo(
        id = id!!,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeriesInfo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Maps a ThumbnailA holding only an optional url. An empty object {} yields a thumbnail whose
   * url is null rather than failing.
   */
  object PosterUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailA> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailA  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No !! is used, so this adapter never fails on missing fields; only malformed JSON can make
      // it throw.
      return GetMyLibraryStripesQuery.ThumbnailA(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailA
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes ThumbnailB with the same single optional url field and the same rules as
   * PosterUrlAdapter.
   */
  object BannerUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailB> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailB  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailB(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailB
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The thumbnail adapter ProductSummaryAdapter uses. It is wrapped in obj() and nullable() there,
   * so a null thumbnail never reaches this method.
   */
  object AvatarUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailC> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailC  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailC(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailC
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The thumbnail adapter SeriesDetailAdapter uses. It reads the url the same way as the other url
   * adapters but produces ThumbnailD.
   */
  object LogoUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailD> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailD  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailD(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailD
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Produces SeriesThumbnail from an object with an optional url key and writes that key back, as
   * JSON null when empty.
   */
  object ThumbnailUrlAdapter : Adapter<GetMyLibraryStripesQuery.SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeriesThumbnail  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.SeriesThumbnail(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.SeriesThumbnail
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Produces ThumbnailF. Its url follows the same rule: an absent or null value becomes null.
   */
  object CoverUrlAdapter : Adapter<GetMyLibraryStripesQuery.ThumbnailF> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ThumbnailF  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.ThumbnailF(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.ThumbnailF
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Produces the plain Thumbnail type with one optional url field, following the other url
   * adapters.
   */
  object TrailerUrlAdapter : Adapter<GetMyLibraryStripesQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail  {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.Thumbnail
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps an entitlements object whose items array is required while each entry may be null.
   * {"items":[null]} yields a one-element list holding null, and a missing items key throws at the
   * !! below.
   */
  object ItemListAdapter : Adapter<GetMyLibraryStripesQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.VodAssetEntitlements  {
      var items: List<GetMyLibraryStripesQuery.Item?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer list() has no nullable(), so a JSON null for items fails while reading. Each
          // element goes through PlaybackAdapter inside obj() and nullable().
          0 -> items = PlaybackAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetMyLibraryStripesQuery.VodAssetEntitlements(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMyLibraryStripesQuery.VodAssetEntitlements
    ) {
      // Writes the list with the same adapter chain, so null entries come out as JSON null inside
      // the array.
      writer.name("items")
      PlaybackAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

}
