package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// JSON adapters for parental ratings, bookmarks, recordings and their related state.
object ResponseAdapters9 {
  /**
   * Reads and writes a ParentalRating3 as an object with the keys rank, adult and id. All three
   * are required.
   */
  object RankedItemAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating3> {
    /**
     * selectName returns a position in this list, and the when branches below depend on that
     * order. Reordering the list without renumbering the branches would put values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating3 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      // The loop stops at the first index outside 0..2. A key that appears twice keeps its last
      // value, since each match overwrites the variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If rank, adult or id never appears, its variable stays null and the !! throws
      // NullPointerException. A partial object fails here instead of being built with defaults.
      return GetMyLibraryStripesQuery.ParentalRating3(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    /**
     * This writes only the name and value pairs. Opening and closing the object is left to the
     * caller, for example the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same keys, order and required-field rules as RankedItemAdapter, but for ParentalRating4.
   */
  object ParentalRatingAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating4 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.ParentalRating4(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same keys, order and required-field rules as RankedItemAdapter, but for ParentalRating5.
   */
  object RankedNodeAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating5 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.ParentalRating5(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Maps PersonalEventInfo. bookmark and recordings are optional, while favourited is required.
   */
  object RecordingStateAdapter: Adapter<GetMyLibraryStripesQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalEventInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetMyLibraryStripesQuery.Recording2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = ThirdPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows the whole list to be null, and the inner one allows single
          // entries to be null. For example, [null, {...}] gives a two-element list whose first
          // item is null. The true argument makes obj buffer each element before the nested
          // adapter reads it.
          2 -> recordings = NetworkRecordingResultAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only favourited is forced with !!. A missing bookmark or recordings key leaves that
      // property null instead of failing.
      return GetMyLibraryStripesQuery.PersonalEventInfo(
          bookmark = bookmark,
          favourited = favourited!!,
          recordings = recordings
      )
    }

    /**
     * Every key is written even when its value is null. A null bookmark comes out as "bookmark":
     * null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalEventInfo) {
      writer.name("bookmark")
      ThirdPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      NetworkRecordingResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Maps PersonalInfo, with an optional bookmark read through PositionAdapter and a required
   * favourited.
   */
  object BookmarkStateAdapter: Adapter<GetMyLibraryStripesQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark4? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.PersonalInfo(
          bookmark = bookmark,
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalInfo) {
      writer.name("bookmark")
      PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Has a single required field, so an object without favourited throws at the !!.
   */
  object FavouritedAdapter: Adapter<GetMyLibraryStripesQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalInfo1 {
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.PersonalInfo1(
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Same rules as BookmarkStateAdapter, but it builds PersonalRecordingInfo and reads bookmark
   * through SecondPositionAdapter.
   */
  object BookmarkFavouriteAdapter: Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark1? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = SecondPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.PersonalRecordingInfo(
          bookmark = bookmark,
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      SecondPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Maps PersonalRecordingInfo1, with an optional bookmark read through FourthPositionAdapter and
   * three required flags.
   */
  object SeriesRecordingAdapter: Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo1 {
      var bookmark: GetMyLibraryStripesQuery.Bookmark3? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = FourthPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // partOfSeriesRecording, seasonCancelled and seriesCancelled must all be present. Only
      // bookmark may be missing or null.
      return GetMyLibraryStripesQuery.PersonalRecordingInfo1(
          bookmark = bookmark,
          partOfSeriesRecording = partOfSeriesRecording!!,
          seasonCancelled = seasonCancelled!!,
          seriesCancelled = seriesCancelled!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      FourthPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * The Kotlin properties are rankValue, adultFlag and idValue, but the JSON keys are still rank,
   * adult and id. Branches 0, 1 and 2 follow the order of this list.
   */
  object ParentalRatingAdapter2: Adapter<GetMyLibraryStripesQuery.ParentalRating7> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating7 {
      var rankValue: Int? = null
      var adultFlag: Boolean? = null
      var idValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.ParentalRating7(
          rankValue = rankValue!!,
          adultFlag = adultFlag!!,
          idValue = idValue!!
      )
    }

    /**
     * Each renamed property is written back under its plain wire name, e.g. rankValue goes out as
     * "rank".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating7) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultFlag)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }
}
