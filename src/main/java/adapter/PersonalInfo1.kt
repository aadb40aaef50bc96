/*
 * Converts the JSON of a TV series details response to and from TvSeriesDetailsPageDataQuery model
 * objects, with one Adapter object per model type. Each fromJson loops on reader.selectName over
 * that adapter's RESPONSE_NAMES, keeps each matched field in a local variable, and builds the
 * model once the loop ends. Each toJson writes the same field names in the same order. Nested
 * objects go through other adapters wrapped in obj() and nullable(), so parents such as
 * SeriesAdapter2, SectionAdapter and ChannelAdapter hand control down to child adapters. No
 * adapter here calls beginObject or endObject itself, so the enclosing object must be opened and
 * closed around each one, as obj() does for the nested uses.
 */
package adapter

import adapters.IdValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.ContentFolderKind
import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response adapters for the parts of TvSeriesDetailsPageDataQuery.
@Suppress("NAME_SHADOWING")
object PersonalInfo1 {
  /**
   * Reads a single optional url field into a BackgroundImage.
   */
  object UrlAdapter: Adapter<TvSeriesDetailsPageDataQuery.BackgroundImage> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.BackgroundImage {
      // This stays null when the url key is absent or holds JSON null. If the key repeats, the
      // later value overwrites the earlier one.
      var urlValue: String? = null
      while (true) {
        // selectName gives the position of the next field name in RESPONSE_NAMES. Any result
        // without a branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.BackgroundImage(
        urlValue = urlValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.BackgroundImage) {
      // The url key is always written, even when value.url is null; the nullable adapter then
      // emits JSON null.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Each name's index here must equal its branch number in fromJson. Reordering this list alone
     * would store values in the wrong local.
     */
    val RESPONSE_NAMES : List<String> = listOf(
      "url"
    )
  }

  /**
   * This has the same position-only shape as PositionAdapter and IndexAdapter but builds
   * Bookmark3.
   */
  object RankAdapter: Adapter<TvSeriesDetailsPageDataQuery.Bookmark3> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark3 {
      var positionValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-nullable adapter, so position is expected to be a number.
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when position never appeared. For example, an empty
      // object gives an error, not a Bookmark3.
      return TvSeriesDetailsPageDataQuery.Bookmark3(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "position"
    )
  }

  /**
   * This reads the same single required position field, building Bookmark1.
   */
  object PositionAdapter: Adapter<TvSeriesDetailsPageDataQuery.Bookmark1> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark1 {
      var positionValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing position fails here with NullPointerException, just as in RankAdapter.
      return TvSeriesDetailsPageDataQuery.Bookmark1(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "position"
    )
  }

  /**
   * This reads the same single required position field, building Bookmark2.
   */
  object IndexAdapter: Adapter<TvSeriesDetailsPageDataQuery.Bookmark2> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark2 {
      var positionValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.Bookmark2(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "position"
    )
  }

  /**
   * Reads a channel whose id and title are required and whose logo and userInfo are optional
   * nested objects.
   */
  object ChannelAdapter: Adapter<TvSeriesDetailsPageDataQuery.Channel4> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel4 {
      var idValue: String? = null
      var titleValue: String? = null
      var logoValue: TvSeriesDetailsPageDataQuery.ChannelLogo? = null
      var userInfoValue: TvSeriesDetailsPageDataQuery.UserInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the logo object around UrlOnlyAdapter, and nullable() lets a
          // JSON null logo pass through as null.
          2 -> logoValue = UrlOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // userInfo is read the same way, delegated to SubscribedAdapter.
          3 -> userInfoValue = SubscribedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"a","title":"b","logo":null} gives Channel4 with id "a", title "b", and
      // null logo and userInfo. userInfo stays null because it never appeared. Dropping title
      // throws at its !!.
      return TvSeriesDetailsPageDataQuery.Channel4(
        idValue = idValue!!,
        titleValue = titleValue!!,
        logoValue = logoValue,
        userInfoValue = userInfoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel4) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      // A null logo is written as JSON null rather than being skipped, so the key is always
      // present.
      writer.name("logo")
      UrlOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("userInfo")
      SubscribedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
    }

    /**
     * The order id, title, logo, userInfo matches branches 0 to 3 in fromJson and the write order
     * in toJson.
     */
    val RESPONSE_NAMES : List<String> = listOf(
      "id",
      "title",
      "logo",
      "userInfo"
    )
  }

  /**
   * Reads a Channel holding only an optional logo, delegated to UrlHolderAdapter.
   */
  object LogoAdapter: Adapter<TvSeriesDetailsPageDataQuery.Channel> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel {
      var logoValue: TvSeriesDetailsPageDataQuery.Logo1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logoValue = UrlHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object is accepted here and gives a Channel with null logo, since no field is
      // required.
      return TvSeriesDetailsPageDataQuery.Channel(
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel) {
      writer.name("logo")
      UrlHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "logo"
    )
  }

  /**
   * Reads Channel2, with a required id and an optional logo read through UrlWrapperAdapter.
   */
  object BrandAdapter: Adapter<TvSeriesDetailsPageDataQuery.Channel2> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel2 {
      var idValue: String? = null
      var logoValue: TvSeriesDetailsPageDataQuery.Logo2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = UrlWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws at !!, while a missing logo leaves null.
      return TvSeriesDetailsPageDataQuery.Channel2(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      UrlWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "id",
      "logo"
    )
  }

  /**
   * Same id-plus-logo shape as BrandAdapter, but builds Channel3 and reads logo through
   * UrlContainerAdapter.
   */
  object SponsorAdapter: Adapter<TvSeriesDetailsPageDataQuery.Channel3> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel3 {
      var idValue: String? = null
      var logoValue: TvSeriesDetailsPageDataQuery.Logo3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = UrlContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws at !!, while a missing logo leaves null.
      return TvSeriesDetailsPageDataQuery.Channel3(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      UrlContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "id",
      "logo"
    )
  }

  /**
   * Reads a content section: optional items, plus required id, title and kind.
   */
  object SectionAdapter: Adapter<TvSeriesDetailsPageDataQuery.Content> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Content {
      var itemsValue: TvSeriesDetailsPageDataQuery.Items? = null
      var identifier: String? = null
      var titleValue: String? = null
      var kindValue: ContentFolderKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // items is a nested object handled by ConnectionAdapter, and JSON null is allowed.
          0 -> itemsValue = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The JSON key is id, but the value is stored as identifier. toJson maps it back to the
          // id key.
          1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is decoded by IdValueAdapter into ContentFolderKind and is required below.
          3 -> kindValue = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"x","title":"T","kind":…} without items gives Content with null items.
      // Leaving out any of id, title or kind throws NullPointerException.
      return TvSeriesDetailsPageDataQuery.Content(
        items = itemsValue,
        identifier = identifier!!,
        title = titleValue!!,
        kind = kindValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Content) {
      writer.name("items")
      ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.items)
      // The identifier property is written back under the id key to match RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }

    /**
     * The index order items, id, title, kind must match the branch numbers in fromJson.
     */
    val RESPONSE_NAMES : List<String> = listOf(
      "items",
      "id",
      "title",
      "kind"
    )
  }

  /**
   * Adapter for the query's root Data, which holds one optional series object.
   */
  object SeriesAdapter2: Adapter<TvSeriesDetailsPageDataQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Data {
      var seriesValue: TvSeriesDetailsPageDataQuery.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The series object is delegated to ProgramAdapter, wrapped so that JSON null gives a
          // null series.
          0 -> seriesValue = ProgramAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // series is null both when the key is absent and when it is JSON null; the result does not
      // tell these cases apart.
      return TvSeriesDetailsPageDataQuery.Data(
        series = seriesValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Data) {
      // The series key is always written, with JSON null when value.series is null.
      writer.name("series")
      ProgramAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }

    val RESPONSE_NAMES : List<String> = listOf(
      "series"
    )
  }
}
