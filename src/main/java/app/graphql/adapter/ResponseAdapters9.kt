package app.graphql.adapter

import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// JSON adapters for the response types of GetMyLibraryStripesQuery.
@Suppress("NAME_SHADOWING", "UnusedImport", "UNCHECKED_CAST")
internal object ResponseAdapters9 {
  object PositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark> {
    val responseNames: List<String> = listOf("position")

    /**
     * This reads only the fields of an object the reader has already entered. The braces are left
     * to a wrapper such as obj(), as with the nested adapters in this file.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark {
      var position: Int? = null
      // selectName gives the index of a known name in responseNames, so fields can arrive in any
      // order. Any other result ends the loop.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // position is a non-null Int here. If "position" never appears, !! throws a
      // NullPointerException instead of defaulting to 0.
      return GetMyLibraryStripesQuery.Bookmark(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark,
    ) {
      // This writes only the name/value pair. The enclosing object braces must come from a wrapper
      // such as obj().
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object SecondPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark1> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark1 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rule is the same as for Bookmark4: a missing "position" makes !! throw.
      return GetMyLibraryStripesQuery.Bookmark1(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark1,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object ThirdPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark2> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark2 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rule is the same as for Bookmark4: a missing "position" makes !! throw.
      return GetMyLibraryStripesQuery.Bookmark2(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark2,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object FourthPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark3> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark3 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rule is the same as for Bookmark4: a missing "position" makes !! throw.
      return GetMyLibraryStripesQuery.Bookmark3(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark3,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  object LogoAdapter : Adapter<GetMyLibraryStripesQuery.Channel2> {
    val responseNames: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Channel2 {
      var logo: GetMyLibraryStripesQuery.Logo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // nullable() accepts a JSON null for logo. A missing "logo" also leaves it null, so
          // Channel2 is built either way.
          0 -> logo = ResponseAdapters9.ImageUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Channel2(
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Channel2,
    ) {
      writer.name("logo")
      // nullable() writes an explicit null value under "logo" rather than leaving the key out.
      ResponseAdapters9.ImageUrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  object IdLogoAdapter : Adapter<GetMyLibraryStripesQuery.ChannelSummary> {
    val responseNames: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.ChannelSummary {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.Logo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = ResponseAdapters9.UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id is required and logo is optional. A missing id throws at !!, while a missing or null
      // logo stays null.
      return GetMyLibraryStripesQuery.ChannelSummary(
        id = id!!,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.ChannelSummary,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      ResponseAdapters9.UrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  object IdLogoPairAdapter : Adapter<GetMyLibraryStripesQuery.Channel> {
    val responseNames: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Channel {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.BannerLogo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = ResponseAdapters9.UrlAdapter2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // This follows the same rule as ChannelSummary: id must be present, and logo may be absent
      // or null.
      return GetMyLibraryStripesQuery.Channel(
        id = id!!,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      ResponseAdapters9.UrlAdapter2.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  object KindAdapter : Adapter<GetMyLibraryStripesQuery.Content> {
    val responseNames: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Content {
      var kind: ContentFolderKind? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // IdValueAdapter turns the JSON value into a ContentFolderKind. Its parse rules decide
          // which values are accepted.
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // kind is required. If "kind" is absent, !! throws rather than producing a Content with no
      // kind.
      return GetMyLibraryStripesQuery.Content(
        kind = kind!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Content,
    ) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  object LibraryQuotaAdapter : Adapter<GetMyLibraryStripesQuery.Data> {
    val responseNames: List<String> = listOf("myLibrary", "recordingQuota")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Data {
      var myLibrary: GetMyLibraryStripesQuery.MyLibrary? = null
      var recordingQuota: GetMyLibraryStripesQuery.RecordingQuota? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> myLibrary = ResponseAdapters9.FolderAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> recordingQuota = ResponseAdapters9.RecordingLimitsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields are nullable, so an empty object yields a Data with myLibrary and
      // recordingQuota both null, not an error.
      return GetMyLibraryStripesQuery.Data(
        myLibrary = myLibrary,
        recordingQuota = recordingQuota
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Data,
    ) {
      // Both keys are always written. When a value is null, nullable() emits a JSON null for it.
      writer.name("myLibrary")
      ResponseAdapters9.FolderAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.myLibrary)
      writer.name("recordingQuota")
      ResponseAdapters9.RecordingLimitsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.recordingQuota)
    }
  }

  object CursorNodeAdapter : Adapter<GetMyLibraryStripesQuery.FolderEdge> {
    val responseNames: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.FolderEdge {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Node? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // node is not wrapped in nullable(), unlike logo elsewhere, so the value under "node"
          // must be an object.
          1 -> node = ResponseAdapters9.CollectionAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cursor and node are both required. If either name is missing before the loop ends, !!
      // throws instead of building a partial edge.
      return GetMyLibraryStripesQuery.FolderEdge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.FolderEdge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ResponseAdapters9.CollectionAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object CursorNodePairAdapter : Adapter<GetMyLibraryStripesQuery.Edge> {
    val responseNames: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Edge {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Item2? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is read into a buffered JSON object before it is parsed.
          1 -> node = ResponseAdapters9.MediaItemAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Edge has the same rule as FolderEdge: both cursor and node must have been read, or !!
      // throws.
      return GetMyLibraryStripesQuery.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // This uses the same obj(true) wrapper as fromJson above.
      ResponseAdapters9.MediaItemAdapter.obj(true).toJson(writer,
          customScalarAdapters, value.node)
    }
  }
}
