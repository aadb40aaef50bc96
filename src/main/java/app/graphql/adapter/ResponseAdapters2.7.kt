package app.graphql.adapter

import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

// Adapters that read and write page info and parental rating records of the single details page query.
object ResponseAdapters2 {
  /**
   * Converts a page info record. Both boolean flags are required, while either cursor may be
   * absent or null.
   */
  object PageInfoAdapter : Adapter<SingleDetailsPageQuery.PageInfo2> {
    /**
     * Each name's position is the index selectName returns, so the branches in fromJson must
     * follow this exact order.
     */
    val fieldNames = listOf(
        "hasNextPage",
        "hasPreviousPage",
        "startCursor",
        "endCursor"
    )

    /**
     * Expects the reader to be inside the object already, since beginObject and endObject are
     * never called here.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.PageInfo2 {
      // Each value stays null until its field is read. If a field appears twice, the last value
      // read wins.
      var hasNextPageValue: Boolean? = null
      var hasPreviousPageValue: Boolean? = null
      var startCursorValue: String? = null
      var endCursorData: String? = null

      // Reading stops at the first selectName result outside 0..3.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> hasNextPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPageValue =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A missing cursor and an explicit JSON null both leave the value null without failing.
          2 -> startCursorValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> endCursorData =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If hasNextPage or hasPreviousPage never arrived, this throws NullPointerException instead
      // of defaulting to false.
      return SingleDetailsPageQuery.PageInfo2(
          hasNextPageValue = hasNextPageValue!!,
          hasPreviousPageValue = hasPreviousPageValue!!,
          startCursorValue = startCursorValue,
          endCursorData = endCursorData
      )
    }

    /**
     * Writes only the four fields, so the caller must open and close the enclosing object. A null
     * cursor is written as JSON null, not omitted.
     */
    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.PageInfo2
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPageValue)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPageValue)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursorValue)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursorData)
    }
  }

  /**
   * Converts a record of rank, adult flag and id. All three fields are required and none may be
   * null.
   */
  object RankedTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRating3> {
    /**
     * The index order here fixes the branch numbers 0, 1 and 2 in fromJson.
     */
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    /**
     * As with the page info adapter, the reader must already be inside the object.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating3 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      // Reading stops at the first selectName result outside 0..2.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter is used rather than the nullable one, so a JSON null id fails here
          // instead of being stored.
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If rank, adult or id is missing, this throws NullPointerException, so a partial record is
      // never built.
      return SingleDetailsPageQuery.ParentalRating3(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    /**
     * Writes the three fields in the same order as fieldNames. The caller opens and closes the
     * object.
     */
    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating3
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and the same reading and writing rules as
   * RankedTitleAdapter, for a different result type.
   */
  object SimilarTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt1> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt1 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRatingAlt1(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt1
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and rules as RankedTitleAdapter, producing
   * ParentalRatingAlt2.
   */
  object TrendingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt2> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt2 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRatingAlt2(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt2
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and rules as RankedTitleAdapter, producing
   * ParentalRatingAlt3.
   */
  object PopularTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt3> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt3 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRatingAlt3(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt3
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and rules as RankedTitleAdapter, producing
   * ParentalRatingAlt4.
   */
  object UpcomingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt4> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt4 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRatingAlt4(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt4
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and rules as RankedTitleAdapter, producing
   * ParentalRating5.
   */
  object NowPlayingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRating5> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating5 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRating5(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating5
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }

  /**
   * Uses the same three required fields and rules as RankedTitleAdapter, producing
   * ParentalRating2.
   */
  object ParentalRatingAdapter : Adapter<SingleDetailsPageQuery.ParentalRating2> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating2 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing rank, adult or id throws NullPointerException here.
      return SingleDetailsPageQuery.ParentalRating2(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating2
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rankValue)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultValue)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
    }
  }
}
