package app.graphql.adapter

import adapters.IdValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.types.ContentFolderKind
import app.vod.SingleDetailsPageQuery

// Adapters for the single-details page query's image, bookmark, channel and content types.
object SingleDetailsPageQuery_ResponseAdapter {

  /**
   * Maps the single url field onto SingleDetailsPageQuery.BackgroundImage. Unlike the bookmark and
   * channel adapters, it accepts a null or absent value.
   */
  object UrlAdapter : Adapter<SingleDetailsPageQuery.BackgroundImage> {

    val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.BackgroundImage {
      // Stays null when the url key is missing. Because BackgroundImage takes a nullable url, a
      // missing key and an explicit null produce the same object.
      var urlValue: String? = null
      while(true) {
        // selectName returns the index of the matched key in RESPONSE_NAMES, so the when branches
        // must keep the same order as that list. Any other result ends the loop. If a key appears
        // twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.BackgroundImage(urlValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.BackgroundImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Each of the five position adapters reads the same single Int position field. They differ only
   * in the Bookmark type they build, so a change to one usually needs the same change in all five.
   */
  object PositionAdapterOne : Adapter<SingleDetailsPageQuery.Bookmark> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The position key is required. If it is absent, positionValue is still null here and the !!
      // throws a NullPointerException instead of building a bookmark with a made-up position.
      return SingleDetailsPageQuery.Bookmark(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object PositionAdapterTwo : Adapter<SingleDetailsPageQuery.Bookmark1> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark1 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark1(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object PositionAdapterThree : Adapter<SingleDetailsPageQuery.Bookmark2> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark2 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark2(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object PositionAdapterFour : Adapter<SingleDetailsPageQuery.Bookmark3> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark3 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark3(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object PositionAdapterFive : Adapter<SingleDetailsPageQuery.Bookmark4> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark4 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark4(
        positionValue = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark4) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Each of the four id/logo adapters pairs a Channel type with its own Logo adapter. The nested
   * adapter must match the logo type of that Channel, or the constructor call will not type-check.
   */
  object IdLogoAdapterOne : Adapter<SingleDetailsPageQuery.Channel> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo4? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads a nested object and nullable() lets a JSON null through, so logoValue
          // stays null both for an explicit null and for a missing logo key.
          1 -> logoValue = Logo4Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is enforced with !!. A channel without an id fails the whole parse, but a channel
      // without a logo is still built.
      return SingleDetailsPageQuery.Channel(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    /**
     * The pair order written here is id then logo. The reader matches by name, so it also accepts
     * the keys in either order.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      // A null logoValue is written as a JSON null, not left out, so the logo key is always
      // present in the output.
      Logo4Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  object IdLogoAdapterTwo : Adapter<SingleDetailsPageQuery.Channel1> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel1 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel1(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  object ChannelRefAdapter : Adapter<SingleDetailsPageQuery.Channel2> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel2 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel2(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  object ChannelInfoAdapter : Adapter<SingleDetailsPageQuery.Channel3> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel3 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo3Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel3(
        idValue = idValue!!,
        logoValue = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo3Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * The kind value is converted by IdValueAdapter in both directions. Reading and writing must go
   * through the same adapter so that a written Content reads back to the same ContentFolderKind.
   */
  object KindAdapterOne : Adapter<SingleDetailsPageQuery.Content> {

    val RESPONSE_NAMES = listOf("kind")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Content {
      var kindValue: ContentFolderKind? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kindValue = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // kind is required. A missing kind key throws a NullPointerException here, not a Content
      // with no kind.
      return SingleDetailsPageQuery.Content(
        kindValue = kindValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Same field and rules as KindAdapterOne, but builds ContentAlt.
   */
  object KindAdapterTwo : Adapter<SingleDetailsPageQuery.ContentAlt> {

    val RESPONSE_NAMES = listOf("kind")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ContentAlt {
      var kindValue: ContentFolderKind? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kindValue = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.ContentAlt(
        kindValue = kindValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ContentAlt) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }
}
