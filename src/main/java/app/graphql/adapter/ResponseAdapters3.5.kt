package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2

// Adapters that read and write parental rating, bookmark, recording and personal info values.
public class ResponseAdapters3 {
  /**
   * Reads and writes a parental rating object with the keys rank, adult and id. All three keys are
   * required when reading.
   */
  public object CardParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating1> {
    /**
     * Each name's position in this list is its branch number in fromJson. Reordering the list
     * without the when branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating1 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any result
      // other than 0, 1 or 2 ends the loop. No begin or end object call is made here, so the
      // caller positions the reader.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws NullPointerException when its key was missing or null. For example,
      // {"rank": 12, "adult": false} fails on id.
      return TvSeriesDetailsPageDataQuery.ParentalRating1(
        rankAlias = rank!!,
        isAdult = adult!!,
        idAlias = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating1
    ) {
      // Fields are written in RESPONSE_NAMES order, and each name must be written before its
      // value.
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankAlias)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idAlias)
    }
  }

  /**
   * Same keys and rules as CardParentalRatingAdapter, for ParentalRating2.
   */
  public object ParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating2> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating2 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional in the order rank, adult, id.
      return TvSeriesDetailsPageDataQuery.ParentalRating2(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating2
    ) {
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankAlias)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idAlias)
    }
  }

  /**
   * Same keys and rules as CardParentalRatingAdapter, for ParentalRating3.
   */
  public object ItemParentalRatingAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating3> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating3 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating3(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating3
    ) {
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankAlias)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idAlias)
    }
  }

  /**
   * Same keys and rules as CardParentalRatingAdapter, for ParentalRating4.
   */
  public object RankAdultIdLinkAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating4> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating4 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating4(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating4
    ) {
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankAlias)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idAlias)
    }
  }

  /**
   * Same keys and rules as CardParentalRatingAdapter, for ParentalRating5.
   */
  public object ParentalRating5Adapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating5> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating5 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating5(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating5
    ) {
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankAlias)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdult)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idAlias)
    }
  }

  /**
   * Same keys and rules as CardParentalRatingAdapter, for ParentalRating6.
   */
  public object RankAdultIdRecordAdapter : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating6> {
    public val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating6 {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = d_2.b.fromJson(reader, customScalarAdapters)
          1 -> adult = d_2.f.fromJson(reader, customScalarAdapters)
          2 -> id = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.ParentalRating6(rank!!, adult!!, id!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.ParentalRating6
    ) {
      // The written values come from rankValue, isAdultFlag and idValue, the property names of
      // ParentalRating6.
      writer.name("rank")
      d_2.b.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      d_2.f.toJson(writer, customScalarAdapters, value.isAdultFlag)
      writer.name("id")
      d_2.a.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Reads and writes personal event info. Only favourited is required; bookmark and recordings
   * stay null when absent.
   */
  public object UserRecordingsAdapter : Adapter<TvSeriesDetailsPageDataQuery.PersonalEventInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalEventInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<TvSeriesDetailsPageDataQuery.Recording2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toJson uses this same adapter chain for bookmark. A change here must be mirrored
          // there, or written output will not read back the same way.
          0 -> bookmark =
              d_2.b(d_2.d(CancelVodAdapters,
              false)).fromJson(reader, customScalarAdapters)
          1 -> favourited = d_2.f.fromJson(reader, customScalarAdapters)
          // toJson uses this same adapter chain for recordings. Keep the two in step so a written
          // list reads back the same way.
          2 -> recordings = d_2.b(d_2.a(d_2.b(d_2.c(PlaylistAdapters, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only favourited is forced with `!!`. A missing favourited throws, while a missing bookmark
      // or recordings is passed on as null.
      return TvSeriesDetailsPageDataQuery.PersonalEventInfo(bookmark, favourited!!, recordings)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.PersonalEventInfo
    ) {
      writer.name("bookmark")
      d_2.b(d_2.d(CancelVodAdapters, false)).toJson(writer, customScalarAdapters, value.bookmarkValue)
      writer.name("favourited")
      d_2.f.toJson(writer, customScalarAdapters, value.isFavouritedValue)
      writer.name("recordings")
      d_2.b(d_2.a(d_2.b(d_2.c(PlaylistAdapters, true)))).toJson(writer, customScalarAdapters,
          value.recordingsValue)
    }
  }

  /**
   * Like UserRecordingsAdapter without recordings, with bookmark read through BookmarkThree.
   */
  public object BookmarkStateAdapter : Adapter<TvSeriesDetailsPageDataQuery.PersonalInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark3? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toJson uses this same adapter chain for bookmark, so both sides must change together.
          0 -> bookmark =
              d_2.b(d_2.d(BookmarkThree, false)).fromJson(reader,
              customScalarAdapters)
          1 -> favourited = d_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null favourited throws here; a missing bookmark is passed on as null.
      return TvSeriesDetailsPageDataQuery.PersonalInfo(bookmark, favourited!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvSeriesDetailsPageDataQuery.PersonalInfo
    ) {
      writer.name("bookmark")
      d_2.b(d_2.d(BookmarkThree, false)).toJson(writer, customScalarAdapters, value.bookmarkValue)
      writer.name("favourited")
      d_2.f.toJson(writer, customScalarAdapters, value.isFavouritedValue)
    }
  }

}
