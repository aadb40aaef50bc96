/*
 * Reads and writes the JSON response of GetVodFolderDetailsPageDataQuery with Apollo adapters, one
 * singleton per selection shape. Each shape pairs a fromJson that fills nullable locals from a
 * JsonReader with a toJson that writes every field back in a fixed order. Data hands the vodFolder
 * object to VodFolder, which branches into two parallel trees: content runs through Folders, Edge
 * and Node to the paged FirstItems, and parentContentFolderList runs through Folders1, Edge2 and
 * Node2 to FirstItems1. At the item level of both trees, Node1 and Node3 read __typename first,
 * then rewind their buffered object so that each matching type-specific adapter can read the same
 * fields again. No adapter keeps mutable state between calls; the only thing passed down is the
 * CustomScalarAdapters argument, and a missing required field ends parsing with an exception from
 * a non-null assertion.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.GetVodFolderDetailsPageDataQuery
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import java.util.Date

/**
 * Holds the adapters of the query side by side so each can name the others directly. Nested
 * objects are always reached through obj(), which opens the JSON object, runs the inner adapter
 * and closes the object again. The type-specific adapters whose names begin with On are instead
 * called bare from Node1, Node3 and Recording, so they read and write fields of an object their
 * caller has already opened.
 */
object ResponseAdapters4 {
  /**
   * Entry point for the response body. It is used without obj(), so the caller must already have
   * opened the top-level data object before fromJson runs and must close it afterwards. The same
   * holds for toJson, which only writes the vodFolder name and value into an object the caller
   * began.
   */
  object Data : Adapter<GetVodFolderDetailsPageDataQuery.Data> {
    /**
     * Names are matched by position: selectName returns the index into this list, and the when
     * branches in fromJson rely on that index. Reordering or inserting a name here without
     * renumbering the branches would assign values to the wrong locals, and the same convention
     * binds every RESPONSE_NAMES list below.
     */
    val RESPONSE_NAMES: List<String> = listOf("vodFolder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Data {
      var vodFolder: GetVodFolderDetailsPageDataQuery.VodFolder? = null

      // In Apollo's JsonReader, selectName skips names that are not in RESPONSE_NAMES together
      // with their values, and returns -1 once the object has no more names. The else branch is
      // therefore the normal exit after the last field, not an error path, and a name that appears
      // twice simply overwrites the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // vodFolder may be JSON null, which nullable() turns into a null property. When the key
          // is absent altogether the local also stays null, so Data cannot tell an explicit null
          // from a missing field.
          0 -> vodFolder = VodFolder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No assertion is needed because vodFolder is the only member and it is optional; even an
      // empty data object {} parses into Data(vodFolder = null).
      return GetVodFolderDetailsPageDataQuery.Data(
        vodFolder = vodFolder,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Data) {
      // The key is written even when value.vodFolder is null, giving "vodFolder": null, so a
      // response that lacked the key gains it after a write and re-read.
      writer.name("vodFolder")
      VodFolder.obj().nullable().toJson(writer, customScalarAdapters, value.vodFolder)
    }
  }

  /**
   * Folder at the root of the page. Of its six fields, id, title, parentalRating and
   * useParentFolder are required, while content and parentContentFolderList are optional. A
   * response such as {"id":"f1","title":"Films","parentalRating":{...},"useParentFolder":false}
   * yields content = null and parentContentFolderList = null, whereas dropping title makes the
   * title!! assertion throw a NullPointerException.
   */
  object VodFolder : Adapter<GetVodFolderDetailsPageDataQuery.VodFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "parentalRating", "content", "useParentFolder", "parentContentFolderList")

    /**
     * Each branch passes one value to the adapter for its field type and keeps the result in a
     * nullable local. Only after the loop reaches the end of the object does the constructor call
     * decide which nulls are acceptable, so the order of keys in the JSON does not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.VodFolder {
      var id: String? = null
      var title: String? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating? = null
      var content: GetVodFolderDetailsPageDataQuery.Content? = null
      var useParentFolder: Boolean? = null
      var parentContentFolderList: GetVodFolderDetailsPageDataQuery.ParentContentFolderList? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // parentalRating goes through obj() without nullable(), so a JSON null here is rejected
          // by the object adapter before it could reach the parentalRating!! assertion below.
          2 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          3 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          // BooleanAdapter accepts only true or false, and the field is required, so an absent key
          // leaves the local null and useParentFolder!! throws.
          4 -> useParentFolder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> parentContentFolderList = ParentContentFolderList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a missing required field into a NullPointerException here, after the whole
      // object has been consumed, so the reader is already past the folder when the failure
      // surfaces.
      return GetVodFolderDetailsPageDataQuery.VodFolder(
        id = id!!,
        title = title!!,
        parentalRating = parentalRating!!,
        content = content,
        useParentFolder = useParentFolder!!,
        parentContentFolderList = parentContentFolderList,
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, nesting objects through the same adapters used
     * for reading, so the output can be read back by fromJson; optional members are written as
     * explicit nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.VodFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("parentalRating")
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("useParentFolder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.useParentFolder)
      writer.name("parentContentFolderList")
      ParentContentFolderList.obj().nullable().toJson(writer, customScalarAdapters, value.parentContentFolderList)
    }
  }

  /**
   * Rating attached to the root folder. All three members are required: rank through IntAdapter,
   * adult through BooleanAdapter and id through StringAdapter. For example
   * {"rank":12,"adult":false} without id parses the two known values and then fails at id!!. The
   * same three-member shape recurs below in the numbered rating adapters and the product ratings,
   * each bound to its own data class.
   */
  object ParentalRating : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number that must be a whole value within Int range, and it
          // does not accept null, so a null rank fails inside the adapter rather than at rank!!.
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Content section of the root folder. Its id may be null, but folders is required, so
   * {"id":null,"folders":{...}} parses to a Content with id = null, while a Content lacking
   * folders throws at folders!!. Content itself is optional in VodFolder, so a JSON null one level
   * up never reaches this adapter.
   */
  object Content : Adapter<GetVodFolderDetailsPageDataQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("id", "folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Content {
      var id: String? = null
      var folders: GetVodFolderDetailsPageDataQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter returns null for a JSON null, so the result is the same whether
          // id is null or missing.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Content(
        id = id,
        folders = folders!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Content) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("folders")
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * Paged connection of the root folder's child folders: pageInfo and edges are required, and
   * totalCount is optional.
   */
  object Folders : Adapter<GetVodFolderDetailsPageDataQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Folders {
      var pageInfo: GetVodFolderDetailsPageDataQuery.PageInfo? = null
      var edges: List<GetVodFolderDetailsPageDataQuery.Edge>? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // edges goes through list(), so [] gives an empty list and each element is parsed by
          // Edge inside its own object. A null element is rejected because the element adapter is
          // not wrapped in nullable().
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // totalCount uses NullableIntAdapter, unlike the required Int fields elsewhere, so a
          // missing or null count stays null instead of becoming 0.
          2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!,
        totalCount = totalCount,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Folders) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Cursor state for the child folder connection. The two flags are required and the two cursors
   * may be null; for instance
   * {"hasNextPage":true,"hasPreviousPage":false,"startCursor":"a","endCursor":null} gives
   * startCursor = "a" and endCursor = null. PageInfo1, PageInfo2 and PageInfo3 repeat this shape
   * for the other connections.
   */
  object PageInfo : Adapter<GetVodFolderDetailsPageDataQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    /**
     * Cursors are written even when null, so the written object always carries all four keys,
     * whatever subset arrived in the response.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * One entry of the child folder connection, with a required cursor string and a required node.
   * The node is wrapped with plain obj(), not obj(true), because Node has a fixed field set and
   * never rewinds; compare Edge1, whose node is polymorphic.
   */
  object Edge : Adapter<GetVodFolderDetailsPageDataQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Edge {
      var cursor: String? = null
      var node: GetVodFolderDetailsPageDataQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Child folder of the root's content. id and title are required, while kind and firstItems are
   * optional. This differs from Node2, whose kind is read without nullable() and must be present.
   */
  object Node : Adapter<GetVodFolderDetailsPageDataQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Node {
      var id: String? = null
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: GetVodFolderDetailsPageDataQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() consumes a JSON null itself and returns null; any other value is handed to
          // IdValueAdapter, whose result must be a ContentFolderKind.
          2 -> kind = IdValueAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Node(
        id = id!!,
        title = title!!,
        kind = kind,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * First page of items inside a child folder, reached only when Node has a non-null firstItems.
   * The field order here (totalCount, pageInfo, edges) differs from Folders, so index 0 means
   * totalCount and 2 means edges; copying branches between the two objects without renumbering
   * would mix them up.
   */
  object FirstItems : Adapter<GetVodFolderDetailsPageDataQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetVodFolderDetailsPageDataQuery.PageInfo1? = null
      var edges: List<GetVodFolderDetailsPageDataQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          // Every element of edges is parsed by Edge1, whose node is polymorphic. An empty array
          // gives an empty list, which is not the same as a missing key; a missing key throws at
          // edges!!.
          2 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Cursor state for a child folder's item page. It has the same required flags and optional
   * cursors as PageInfo but is bound to its own data class, and a missing hasPreviousPage throws
   * at the assertion even when every other key is present.
   */
  object PageInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PageInfo1 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PageInfo1) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Item edge whose node may be any of several content types, so the node is both read and written
   * through obj(true).
   */
  object Edge1 : Adapter<GetVodFolderDetailsPageDataQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Edge1 {
      var cursor: String? = null
      var node: GetVodFolderDetailsPageDataQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object before Node1 sees it. Node1 reads __typename and
          // then calls reader.rewind() to read the same fields again, and that rewind depends on
          // the buffer, so switching this to obj() would break parsing of every typed item.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The write side also uses obj(true), so the node's keys, written partly by Node1 and partly
      // by the type adapters it calls, end up inside one JSON object.
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic item of a child folder page. RESPONSE_NAMES holds only __typename; the
   * type-specific fields are read afterwards by the On adapters, and the result keeps __typename
   * plus one nullable property per possible concrete type.
   */
  object Node1 : Adapter<GetVodFolderDetailsPageDataQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over the same buffered object. The loop reads __typename and lets
     * selectName skip every other field up to the end of the object; then, for each type test that
     * matches, the reader is rewound to the object's first name and the matching adapter reads all
     * of its own fields. For {"__typename":"VODSeries","id":"s1",...} only the VODSeries test
     * passes, so onVODSeries is filled and the six other properties stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Node1 {
      var ___typename: String? = null
      var onVODFolder: GetVodFolderDetailsPageDataQuery.OnVODFolder? = null
      var onVODAsset: GetVodFolderDetailsPageDataQuery.OnVODAsset? = null
      var onVODProduct: GetVodFolderDetailsPageDataQuery.OnVODProduct? = null
      var onVODSeries: GetVodFolderDetailsPageDataQuery.OnVODSeries? = null
      var onSeries: GetVodFolderDetailsPageDataQuery.OnSeries? = null
      var onNetworkRecording: GetVodFolderDetailsPageDataQuery.OnNetworkRecording? = null
      var onEvent: GetVodFolderDetailsPageDataQuery.OnEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept a null typename, so a JSON null here fails inside the
          // adapter rather than at the check below.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no type test can run, so parsing stops here with an
      // IllegalStateException carrying this message; the code does not try to infer the type from
      // other fields.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes("VODFolder") builds a condition that holds when __typename is one of the
      // listed names, evaluated against the request variables and adapter context. The tests are
      // separate ifs, not else-ifs, so every test that matches fills its property; a __typename
      // that matches none of the seven leaves all of them null while the node still parses.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The typename loop has already consumed the object up to its end, and rewind() moves the
        // buffered reader back to the first name so OnVODFolder can read id, title and the rest.
        // Without this call the type adapter would find no names to select, and its required
        // fields would fail their assertions.
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // The !! cannot fail after the check above. The type properties pass through unchanged and
      // are null for every type that did not match.
      return GetVodFolderDetailsPageDataQuery.Node1(
        __typename = ___typename!!,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent,
      )
    }

    /**
     * Writes __typename and then lets each non-null type adapter append its own keys to the same
     * object, because those adapters are called without obj(). The order of the if blocks fixes
     * the order in which the keys follow __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each type block runs only when its property is set. For a VODAsset node only the
      // OnVODAsset block runs and the other six are skipped, so the written object holds
      // __typename plus the asset's eight keys.
      if (value.onVODFolder != null) {
        OnVODFolder.toJson(writer, customScalarAdapters, value.onVODFolder)
      }

      if (value.onVODAsset != null) {
        OnVODAsset.toJson(writer, customScalarAdapters, value.onVODAsset)
      }

      if (value.onVODProduct != null) {
        OnVODProduct.toJson(writer, customScalarAdapters, value.onVODProduct)
      }

      if (value.onVODSeries != null) {
        OnVODSeries.toJson(writer, customScalarAdapters, value.onVODSeries)
      }

      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }

      if (value.onNetworkRecording != null) {
        OnNetworkRecording.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }

      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  /**
   * Fields of a child item whose __typename is VODFolder, read from the same object as __typename
   * after the rewind. id, title and parentalRating are required, and thumbnail is optional. The
   * adapter never opens an object itself, so it must only be called by Node1 while the node object
   * is open.
   */
  object OnVODFolder : Adapter<GetVodFolderDetailsPageDataQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating1.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Image reference of a VODFolder item, and optional at both levels. "thumbnail":null makes the
   * parent's property null, while {"url":null} yields a Thumbnail whose url is null, and the two
   * cases stay distinct after parsing.
   */
  object Thumbnail : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a VODFolder item, held in its own data class apart from the root folder's
   * ParentalRating even though the members match. The adapters are not interchangeable, because
   * each returns and accepts only its own type.
   */
  object ParentalRating1 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating1 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an item whose __typename is VODAsset. Eight names are matched; duration, metadata,
   * vodAssetEntitlements and parentalRating are required alongside id and title, and thumbnail and
   * personalInfo are optional. A single missing required member, such as vodAssetEntitlements,
   * fails the node, and because the node sits inside Edge1's list the whole FirstItems parse fails
   * with it.
   */
  object OnVODAsset : Adapter<GetVodFolderDetailsPageDataQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail1? = null
      var metadata: GetVodFolderDetailsPageDataQuery.Metadata? = null
      var vodAssetEntitlements: GetVodFolderDetailsPageDataQuery.VodAssetEntitlements? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating2? = null
      var personalInfo: GetVodFolderDetailsPageDataQuery.PersonalInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a required Int read by IntAdapter, so a JSON null throws inside IntAdapter
          // at once rather than at the duration!! assertion.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          5 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          // personalInfo is optional on the asset, so a response that sends null here still
          // parses; once the object is present, PersonalInfo needs favourited.
          7 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        metadata = metadata!!,
        vodAssetEntitlements = vodAssetEntitlements!!,
        parentalRating = parentalRating!!,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      Thumbnail1.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Image reference of a VODAsset item, optional at the asset level and with an optional url. The
   * url string is kept as it arrives, with no parsing or checking.
   */
  object Thumbnail1 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Descriptive data of a VODAsset. Only id is required; year, fullDescription and the three
   * nested objects may each be null or absent. With
   * {"id":"m1","year":null,"genre":{"title":"Drama"}} the result has year = null, seriesInfo =
   * null, episodeInfo = null and a Genre titled Drama.
   */
  object Metadata : Adapter<GetVodFolderDetailsPageDataQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetVodFolderDetailsPageDataQuery.SeriesInfo? = null
      var episodeInfo: GetVodFolderDetailsPageDataQuery.EpisodeInfo? = null
      var genre: GetVodFolderDetailsPageDataQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      SeriesInfo.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Link from an asset's metadata to its series. id is required and title is read by
   * NullableStringAdapter, so {"id":"s1"} parses with title = null.
   */
  object SeriesInfo : Adapter<GetVodFolderDetailsPageDataQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.SeriesInfo {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.SeriesInfo(
        id = id!!,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode position data in which every member is optional. An empty object {} parses to an
   * EpisodeInfo with number, season and title all null, because selectName finds no names and the
   * loop exits at once.
   */
  object EpisodeInfo : Adapter<GetVodFolderDetailsPageDataQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.EpisodeInfo {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre of an asset. The enclosing metadata field may be null, but once the object is present it
   * must carry a title, or title!! throws.
   */
  object Genre : Adapter<GetVodFolderDetailsPageDataQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Wrapper around the required items list of an asset's playback rights. An empty array gives an
   * empty items list, but a missing key throws at items!!.
   */
  object VodAssetEntitlements : Adapter<GetVodFolderDetailsPageDataQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.VodAssetEntitlements {
      var items: List<GetVodFolderDetailsPageDataQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.VodAssetEntitlements) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One playback right, with a required playback flag and an optional playbackAvailableUntil date.
   */
  object Item : Adapter<GetVodFolderDetailsPageDataQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Item {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter is wrapped in nullable() so a JSON null gives a null Date instead of
          // reaching the date parser. Compare Entitlements, where the date is required and read
          // without nullable().
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Item) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
  }

  /**
   * Rating of a VODAsset item. Like the other rating shapes it needs rank, adult and id, and the
   * rank must fit an Int.
   */
  object ParentalRating2 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating2 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state for a VODAsset, with an optional bookmark and a required favourited flag.
   * {"bookmark":null,"favourited":true} yields bookmark = null and favourited = true, while
   * omitting favourited throws even when a bookmark is present.
   */
  object PersonalInfo : Adapter<GetVodFolderDetailsPageDataQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalInfo {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Saved playback point of an asset. position is a required Int, so a bookmark object without
   * position fails rather than defaulting to 0.
   */
  object Bookmark : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Fields of an item whose __typename is VODProduct. Only id and title are required; thumbnail,
   * productParentalRating and personalInfo are all optional.
   */
  object OnVODProduct : Adapter<GetVodFolderDetailsPageDataQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail2? = null
      var productParentalRating: GetVodFolderDetailsPageDataQuery.ProductParentalRating? = null
      var personalInfo: GetVodFolderDetailsPageDataQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // productParentalRating is obj().nullable(), unlike the parentalRating fields of the
          // other item types, so a product whose rating is null or missing still parses.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail2.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRating.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      PersonalInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Image reference of a VODProduct item, optional at both the product level and the url level.
   */
  object Thumbnail2 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a VODProduct, stored under the key productParentalRating. The key differs from the
   * other item types, but once the object is present it still needs rank, adult and id.
   */
  object ProductParentalRating : Adapter<GetVodFolderDetailsPageDataQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ProductParentalRating {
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

      return GetVodFolderDetailsPageDataQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state of a product, reduced to the favourited flag with no bookmark. favourited is
   * required whenever personalInfo itself is present.
   */
  object PersonalInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Fields of an item whose __typename is VODSeries. id, title, episodeCount and parentalRating
   * are required, and seasonInfos and thumbnail are optional.
   */
  object OnVODSeries : Adapter<GetVodFolderDetailsPageDataQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetVodFolderDetailsPageDataQuery.SeasonInfo>? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail3? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // seasonInfos is list().nullable(), so the whole array may be null or absent, giving
          // null, but each element of a present array must be an object because the element
          // adapter is not nullable. [] gives an empty list, which stays distinct from null.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * One season entry of a VOD series, with both counts optional; {"number":2} parses to
   * episodeCount = null and number = 2.
   */
  object SeasonInfo : Adapter<GetVodFolderDetailsPageDataQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Image reference of a VODSeries item. As with the other thumbnails, the url is kept as a plain
   * nullable string.
   */
  object Thumbnail3 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a VODSeries item. It is required on the series and has the usual three required
   * members.
   */
  object ParentalRating3 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating3 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an item whose __typename is Series, which is tested separately from VODSeries.
   * Besides id, title and episodeCount it needs content and parentalRating, and it may carry
   * subtitle, thumbnail and channel. content here is a Content1 holding only a kind, not the
   * folder Content read at the root.
   */
  object OnSeries : Adapter<GetVodFolderDetailsPageDataQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "channel", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: GetVodFolderDetailsPageDataQuery.Content1? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail4? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // content goes through obj() without nullable(), so a null content on a Series item
          // fails parsing of the item, whereas the root folder's content is optional.
          4 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        content = content!!,
        thumbnail = thumbnail,
        channel = channel,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Kind of a Series item's content, read by IdValueAdapter without nullable(). The kind key is
   * required and the value must convert to a ContentFolderKind.
   */
  object Content1 : Adapter<GetVodFolderDetailsPageDataQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Content1 {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Content1(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Content1) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Image reference of a Series item, optional on the item and with an optional url.
   */
  object Thumbnail4 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Channel attached to a Series item. Unlike Channel1 and Channel2 it selects only logo and has
   * no id, so an id sent in the response is skipped by selectName and not kept.
   */
  object Channel : Adapter<GetVodFolderDetailsPageDataQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel {
      var logo: GetVodFolderDetailsPageDataQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel(
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a Series item's channel; both the logo object and its url may be null.
   */
  object Logo : Adapter<GetVodFolderDetailsPageDataQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a Series item. The three members are required, as in every rating shape of this
   * query.
   */
  object ParentalRating4 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating4 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an item whose __typename is NetworkRecording. Seven names are matched, and all are
   * required except channel. start and end are dates read by DateAdapter, status goes through
   * SlugValueAdapter and must yield a RecordingStatus, and event is parsed by Event with its own
   * required members.
   */
  object OnNetworkRecording : Adapter<GetVodFolderDetailsPageDataQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel1? = null
      var event: GetVodFolderDetailsPageDataQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use DateAdapter without nullable(), so a JSON null fails in the adapter
          // and a missing key fails at the assertion.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is read by SlugValueAdapter into a RecordingStatus and written back through the
          // same adapter, so the form on the wire is whatever that adapter reads and writes in
          // both directions.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnNetworkRecording) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("channel")
      Channel1.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Per-user state of a recording, with an optional bookmark and a required favourited flag.
   * personalRecordingInfo is itself required on the recording, so a recording without it fails
   * even though bookmark inside it may be null.
   */
  object PersonalRecordingInfo : Adapter<GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Saved position in a recording, held as a required Int.
   */
  object Bookmark1 : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a recording, which needs an id and allows a null logo.
   */
  object Channel1 : Adapter<GetVodFolderDetailsPageDataQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel1 {
      var id: String? = null
      var logo: GetVodFolderDetailsPageDataQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a recording's channel, with a url that may be null.
   */
  object Logo1 : Adapter<GetVodFolderDetailsPageDataQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Event nested in a network recording. id, title, start, end and parentalRating are required,
   * and the two start-over values and thumbnail are optional. Its names match the first eight of
   * OnEvent, but it has no personal info, channel or entitlements.
   */
  object Event : Adapter<GetVodFolderDetailsPageDataQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail5? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over values use NullableIntAdapter, so a null or missing value stays null
          // rather than becoming 0.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Event) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail5.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Image reference of a recording's event, optional at both levels.
   */
  object Thumbnail5 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a recording's event, required on the event and needing all three members.
   */
  object ParentalRating5 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating5 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an item whose __typename is Event. Eleven names are matched: id, title, start, end
   * and parentalRating are required, and everything else is optional, including personalEventInfo,
   * channel and entitlements. The when has branches 0 to 10, one per name, so adding a twelfth
   * name also needs a branch 11.
   */
  object OnEvent : Adapter<GetVodFolderDetailsPageDataQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "personalEventInfo", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail6? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating6? = null
      var personalEventInfo: GetVodFolderDetailsPageDataQuery.PersonalEventInfo? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel2? = null
      var entitlements: GetVodFolderDetailsPageDataQuery.Entitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          8 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        personalEventInfo = personalEventInfo,
        channel = channel,
        entitlements = entitlements,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Image reference of an Event item, optional at both levels.
   */
  object Thumbnail6 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of an Event item, required on the item.
   */
  object ParentalRating6 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating6 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state of an event, with an optional bookmark, a required favourited flag and an
   * optional list of recordings whose elements are polymorphic.
   */
  object PersonalEventInfo : Adapter<GetVodFolderDetailsPageDataQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalEventInfo {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetVodFolderDetailsPageDataQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each recording element is opened with obj(true) so that Recording can read __typename
          // and rewind within that element. list() applies this element by element and nullable()
          // lets the whole array be null; [] gives an empty list, and a null element is rejected.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Saved position in an event, a required Int.
   */
  object Bookmark2 : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Polymorphic recording of an event with a single possible concrete type. fromJson reads
   * __typename, and only when it names NetworkRecording does it rewind and let OnNetworkRecording1
   * read the rest; any other type leaves onNetworkRecording null while still keeping the typename.
   */
  object Recording : Adapter<GetVodFolderDetailsPageDataQuery.Recording> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: GetVodFolderDetailsPageDataQuery.OnNetworkRecording1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A recording object without __typename stops parsing with IllegalStateException, which also
      // aborts the surrounding list, the PersonalEventInfo and the item above it.
      check(___typename != null) {
        "__typename was not found"
      }

      // Same type test as in Node1, limited to NetworkRecording. The rewind resets only this
      // recording's buffered object, so the other elements of the list and the enclosing item keep
      // their reader positions.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      return GetVodFolderDetailsPageDataQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Mirrors the read: __typename comes first, then the NetworkRecording keys only when
     * onNetworkRecording is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * NetworkRecording fields of an event's recording, with id, status, start and end all required.
   * Its RESPONSE_NAMES puts status before start, unlike OnNetworkRecording, so the when indices
   * are not interchangeable between the two.
   */
  object OnNetworkRecording1 : Adapter<GetVodFolderDetailsPageDataQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnNetworkRecording1 {
      var id: String? = null
      var status: RecordingStatus? = null
      var start: Date? = null
      var end: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnNetworkRecording1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * Channel of an Event item, with a required id and an optional logo.
   */
  object Channel2 : Adapter<GetVodFolderDetailsPageDataQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel2 {
      var id: String? = null
      var logo: GetVodFolderDetailsPageDataQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of an Event item's channel, with an optional url.
   */
  object Logo2 : Adapter<GetVodFolderDetailsPageDataQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Playback rights of an Event item, with all three members required: two flags and
   * catchupTVAvailableUntil, a Date read without nullable(). An event whose entitlements carry a
   * null catchupTVAvailableUntil therefore fails, even though entitlements as a whole may be null.
   */
  object Entitlements : Adapter<GetVodFolderDetailsPageDataQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }

  /**
   * Parent folder list of the root folder, read only when VodFolder's parentContentFolderList is
   * non-null. id, expiry and folders are all required.
   */
  object ParentContentFolderList : Adapter<GetVodFolderDetailsPageDataQuery.ParentContentFolderList> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentContentFolderList {
      var id: String? = null
      var expiry: Date? = null
      var folders: GetVodFolderDetailsPageDataQuery.Folders1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // expiry is a required Date; DateAdapter is not wrapped in nullable(), so a null expiry
          // fails parsing of the whole list.
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> folders = Folders1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.ParentContentFolderList(
        id = id!!,
        expiry = expiry!!,
        folders = folders!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentContentFolderList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("folders")
      Folders1.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * Connection of the parent folder list, with required pageInfo and edges. Unlike Folders it
   * selects no totalCount, so a count sent in the response is skipped.
   */
  object Folders1 : Adapter<GetVodFolderDetailsPageDataQuery.Folders1> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Folders1 {
      var pageInfo: GetVodFolderDetailsPageDataQuery.PageInfo2? = null
      var edges: List<GetVodFolderDetailsPageDataQuery.Edge2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo2.obj().fromJson(reader, customScalarAdapters)
          1 -> edges = Edge2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Folders1(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Folders1) {
      writer.name("pageInfo")
      PageInfo2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge2.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Cursor state of the parent folder connection, with required flags and nullable cursors.
   */
  object PageInfo2 : Adapter<GetVodFolderDetailsPageDataQuery.PageInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PageInfo2 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PageInfo2(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PageInfo2) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Edge of the parent folder list. Its node has a fixed shape, so it is read with plain obj().
   */
  object Edge2 : Adapter<GetVodFolderDetailsPageDataQuery.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Edge2 {
      var cursor: String? = null
      var node: GetVodFolderDetailsPageDataQuery.Node2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Edge2(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Edge2) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node2.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Folder node in the parent list. It has the same names as Node, but kind is required here and
   * firstItems stays optional.
   */
  object Node2 : Adapter<GetVodFolderDetailsPageDataQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Node2 {
      var id: String? = null
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: GetVodFolderDetailsPageDataQuery.FirstItems1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is read without nullable(), so a null or missing kind fails parsing of this node,
          // while the same value is optional on Node.
          2 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstItems = FirstItems1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Node2(
        id = id!!,
        title = title!!,
        kind = kind!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Node2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      FirstItems1.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * First item page of a parent-list folder, with the same shape as FirstItems: totalCount is
   * optional, pageInfo and edges are required, and its edges lead to Node3.
   */
  object FirstItems1 : Adapter<GetVodFolderDetailsPageDataQuery.FirstItems1> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.FirstItems1 {
      var totalCount: Int? = null
      var pageInfo: GetVodFolderDetailsPageDataQuery.PageInfo3? = null
      var edges: List<GetVodFolderDetailsPageDataQuery.Edge3>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo3.obj().fromJson(reader, customScalarAdapters)
          2 -> edges = Edge3.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.FirstItems1(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.FirstItems1) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo3.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge3.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Cursor state of a parent-list folder's item page; a missing flag throws at its assertion.
   */
  object PageInfo3 : Adapter<GetVodFolderDetailsPageDataQuery.PageInfo3> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PageInfo3 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PageInfo3(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PageInfo3) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Item edge of a parent-list folder page, with a required cursor and node.
   */
  object Edge3 : Adapter<GetVodFolderDetailsPageDataQuery.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Edge3 {
      var cursor: String? = null
      var node: GetVodFolderDetailsPageDataQuery.Node3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses obj(true) for the same reason as Edge1: Node3 rewinds to the start of the node
          // after reading __typename.
          1 -> node = Node3.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Edge3(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Edge3) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node3.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic item of a parent-list folder page. It is built like Node1, with the same seven
   * type tests, but each test fills the data class of this tree, such as OnVODFolder1 or OnEvent1.
   */
  object Node3 : Adapter<GetVodFolderDetailsPageDataQuery.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename in one pass and then re-reads the buffered object once per matching type.
     * With {"__typename":"Event",...} only OnEvent1 runs, and the result keeps onEvent set and the
     * other six null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Node3 {
      var ___typename: String? = null
      var onVODFolder: GetVodFolderDetailsPageDataQuery.OnVODFolder1? = null
      var onVODAsset: GetVodFolderDetailsPageDataQuery.OnVODAsset1? = null
      var onVODProduct: GetVodFolderDetailsPageDataQuery.OnVODProduct1? = null
      var onVODSeries: GetVodFolderDetailsPageDataQuery.OnVODSeries1? = null
      var onSeries: GetVodFolderDetailsPageDataQuery.OnSeries1? = null
      var onNetworkRecording: GetVodFolderDetailsPageDataQuery.OnNetworkRecording2? = null
      var onEvent: GetVodFolderDetailsPageDataQuery.OnEvent1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException before any type adapter sees
      // the object.
      check(___typename != null) {
        "__typename was not found"
      }

      // Each test rewinds before calling its adapter, so the adapters never depend on where an
      // earlier one left the reader.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODFolder = OnVODFolder1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording2.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent1.fromJson(reader, customScalarAdapters)
      }

      return GetVodFolderDetailsPageDataQuery.Node3(
        __typename = ___typename!!,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent,
      )
    }

    /**
     * Writes __typename and then the keys of whichever type properties are set, all into the
     * object opened by Edge3's obj(true).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Node3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onVODFolder != null) {
        OnVODFolder1.toJson(writer, customScalarAdapters, value.onVODFolder)
      }

      if (value.onVODAsset != null) {
        OnVODAsset1.toJson(writer, customScalarAdapters, value.onVODAsset)
      }

      if (value.onVODProduct != null) {
        OnVODProduct1.toJson(writer, customScalarAdapters, value.onVODProduct)
      }

      if (value.onVODSeries != null) {
        OnVODSeries1.toJson(writer, customScalarAdapters, value.onVODSeries)
      }

      if (value.onSeries != null) {
        OnSeries1.toJson(writer, customScalarAdapters, value.onSeries)
      }

      if (value.onNetworkRecording != null) {
        OnNetworkRecording2.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }

      if (value.onEvent != null) {
        OnEvent1.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  /**
   * VODFolder fields of a parent-list item, with required id, title and parentalRating and an
   * optional thumbnail, read after Node3's rewind.
   */
  object OnVODFolder1 : Adapter<GetVodFolderDetailsPageDataQuery.OnVODFolder1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODFolder1 {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail7? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating7? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail7.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating7.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODFolder1(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODFolder1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail7.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating7.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Image reference of a parent-list VODFolder item, optional at both levels.
   */
  object Thumbnail7 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail7 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail7(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list VODFolder item, needing rank, adult and id.
   */
  object ParentalRating7 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating7> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating7 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating7(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating7) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * VODAsset fields of a parent-list item, mirroring OnVODAsset with its own nested adapters. A
   * missing metadata or vodAssetEntitlements fails the asset and, through the list, the whole
   * FirstItems1 parse.
   */
  object OnVODAsset1 : Adapter<GetVodFolderDetailsPageDataQuery.OnVODAsset1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODAsset1 {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail8? = null
      var metadata: GetVodFolderDetailsPageDataQuery.Metadata1? = null
      var vodAssetEntitlements: GetVodFolderDetailsPageDataQuery.VodAssetEntitlements1? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating8? = null
      var personalInfo: GetVodFolderDetailsPageDataQuery.PersonalInfo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter rejects a null duration before the assertion can run.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail8.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          5 -> vodAssetEntitlements = VodAssetEntitlements1.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating8.obj().fromJson(reader, customScalarAdapters)
          7 -> personalInfo = PersonalInfo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODAsset1(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        metadata = metadata!!,
        vodAssetEntitlements = vodAssetEntitlements!!,
        parentalRating = parentalRating!!,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODAsset1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      Thumbnail8.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("metadata")
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements1.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
      writer.name("parentalRating")
      ParentalRating8.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalInfo")
      PersonalInfo2.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Image reference of a parent-list asset, with an optional url.
   */
  object Thumbnail8 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail8> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail8 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail8(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail8) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Descriptive data of a parent-list asset. Only id is required, so {"id":"m2"} yields a
   * Metadata1 whose other five members are all null.
   */
  object Metadata1 : Adapter<GetVodFolderDetailsPageDataQuery.Metadata1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Metadata1 {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetVodFolderDetailsPageDataQuery.SeriesInfo1? = null
      var episodeInfo: GetVodFolderDetailsPageDataQuery.EpisodeInfo1? = null
      var genre: GetVodFolderDetailsPageDataQuery.Genre1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Metadata1(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Metadata1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      SeriesInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      Genre1.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Series link of a parent-list asset, with a required id and an optional title.
   */
  object SeriesInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.SeriesInfo1 {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.SeriesInfo1(
        id = id!!,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.SeriesInfo1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode data of a parent-list asset; all three members may be null, so {"season":1} gives
   * number = null, season = 1 and title = null.
   */
  object EpisodeInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.EpisodeInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.EpisodeInfo1 {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.EpisodeInfo1(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre of a parent-list asset, which needs a title once the object is present.
   */
  object Genre1 : Adapter<GetVodFolderDetailsPageDataQuery.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Genre1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Genre1(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Genre1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Playback rights of a parent-list asset. items is required but may be an empty array.
   */
  object VodAssetEntitlements1 : Adapter<GetVodFolderDetailsPageDataQuery.VodAssetEntitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.VodAssetEntitlements1 {
      var items: List<GetVodFolderDetailsPageDataQuery.Item1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.VodAssetEntitlements1(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.VodAssetEntitlements1) {
      writer.name("items")
      Item1.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One playback right of a parent-list asset. playbackAvailableUntil goes through
   * DateAdapter.nullable() and may be null, while playback must be present.
   */
  object Item1 : Adapter<GetVodFolderDetailsPageDataQuery.Item1> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Item1 {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Item1(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Item1) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
  }

  /**
   * Rating of a parent-list asset, required on the asset.
   */
  object ParentalRating8 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating8> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating8 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating8(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating8) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state of a parent-list asset: the bookmark may be null, and favourited must be
   * present.
   */
  object PersonalInfo2 : Adapter<GetVodFolderDetailsPageDataQuery.PersonalInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalInfo2 {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalInfo2(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalInfo2) {
      writer.name("bookmark")
      Bookmark3.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Saved position of a parent-list asset, a required Int.
   */
  object Bookmark3 : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark3(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * VODProduct fields of a parent-list item. Only id and title are required; rating, thumbnail and
   * personal info may all be null.
   */
  object OnVODProduct1 : Adapter<GetVodFolderDetailsPageDataQuery.OnVODProduct1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODProduct1 {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail9? = null
      var productParentalRating: GetVodFolderDetailsPageDataQuery.ProductParentalRating1? = null
      var personalInfo: GetVodFolderDetailsPageDataQuery.PersonalInfo3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail9.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> productParentalRating = ProductParentalRating1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODProduct1(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODProduct1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail9.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRating1.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      PersonalInfo3.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Image reference of a parent-list product, with an optional url.
   */
  object Thumbnail9 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail9> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail9 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail9(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail9) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list product. The rating may be null on the product, but once present it
   * needs all three members.
   */
  object ProductParentalRating1 : Adapter<GetVodFolderDetailsPageDataQuery.ProductParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ProductParentalRating1 {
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

      return GetVodFolderDetailsPageDataQuery.ProductParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ProductParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state of a parent-list product, holding only the required favourited flag.
   */
  object PersonalInfo3 : Adapter<GetVodFolderDetailsPageDataQuery.PersonalInfo3> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalInfo3 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalInfo3(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalInfo3) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * VODSeries fields of a parent-list item. id, title, episodeCount and parentalRating are
   * required, and seasonInfos and thumbnail are optional.
   */
  object OnVODSeries1 : Adapter<GetVodFolderDetailsPageDataQuery.OnVODSeries1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnVODSeries1 {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetVodFolderDetailsPageDataQuery.SeasonInfo1>? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail10? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating9? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The season array may be null as a whole, but its elements may not, matching the rule
          // for OnVODSeries.
          3 -> seasonInfos = SeasonInfo1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail10.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating9.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnVODSeries1(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnVODSeries1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      SeasonInfo1.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      Thumbnail10.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating9.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * One season entry of a parent-list series, with optional episodeCount and number.
   */
  object SeasonInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.SeasonInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.SeasonInfo1 {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.SeasonInfo1(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.SeasonInfo1) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Image reference of a parent-list series, with an optional url.
   */
  object Thumbnail10 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail10> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail10 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail10(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail10) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list series, required on the series.
   */
  object ParentalRating9 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating9> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating9 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating9(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating9) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Series fields of a parent-list item. Content2 and parentalRating are required along with id,
   * title and episodeCount, and subtitle, thumbnail and channel may be null.
   */
  object OnSeries1 : Adapter<GetVodFolderDetailsPageDataQuery.OnSeries1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "channel", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnSeries1 {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: GetVodFolderDetailsPageDataQuery.Content2? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail11? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel3? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating10? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> content = Content2.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail11.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> channel = Channel3.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating10.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnSeries1(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        content = content!!,
        thumbnail = thumbnail,
        channel = channel,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnSeries1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("content")
      Content2.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      Thumbnail11.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("channel")
      Channel3.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("parentalRating")
      ParentalRating10.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Kind of a parent-list Series item's content, required and read by IdValueAdapter without
   * nullable().
   */
  object Content2 : Adapter<GetVodFolderDetailsPageDataQuery.Content2> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Content2 {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Content2(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Content2) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Image reference of a parent-list Series item, optional at both levels.
   */
  object Thumbnail11 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail11> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail11 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail11(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail11) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Channel of a parent-list Series item, selecting only logo, so any id in the response is
   * skipped.
   */
  object Channel3 : Adapter<GetVodFolderDetailsPageDataQuery.Channel3> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel3 {
      var logo: GetVodFolderDetailsPageDataQuery.Logo3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel3(
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel3) {
      writer.name("logo")
      Logo3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a parent-list Series channel, with an optional url.
   */
  object Logo3 : Adapter<GetVodFolderDetailsPageDataQuery.Logo3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list Series item, with three required members.
   */
  object ParentalRating10 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating10> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating10 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating10(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating10) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * NetworkRecording fields of a parent-list item. Every member except channel is required, and
   * the name order matches OnNetworkRecording, with start before status.
   */
  object OnNetworkRecording2 : Adapter<GetVodFolderDetailsPageDataQuery.OnNetworkRecording2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnNetworkRecording2 {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo1? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel4? = null
      var event: GetVodFolderDetailsPageDataQuery.Event1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> event = Event1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnNetworkRecording2(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnNetworkRecording2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo1.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("channel")
      Channel4.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event1.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Per-user state of a parent-list recording: the bookmark may be null, and favourited is
   * required.
   */
  object PersonalRecordingInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo1 {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark4? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark4.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      Bookmark4.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Saved position of a parent-list recording, a required Int.
   */
  object Bookmark4 : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark4> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark4 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark4(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark4) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a parent-list recording, with a required id and an optional logo.
   */
  object Channel4 : Adapter<GetVodFolderDetailsPageDataQuery.Channel4> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel4 {
      var id: String? = null
      var logo: GetVodFolderDetailsPageDataQuery.Logo4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel4(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel4) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo4.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a parent-list recording's channel, with an optional url.
   */
  object Logo4 : Adapter<GetVodFolderDetailsPageDataQuery.Logo4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Event nested in a parent-list recording. id, title, start, end and parentalRating are
   * required, and the start-over values and thumbnail may be null.
   */
  object Event1 : Adapter<GetVodFolderDetailsPageDataQuery.Event1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Event1 {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail12? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating11? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail12.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating11.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Event1(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Event1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail12.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating11.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Image reference of a parent-list recording's event, optional at both levels.
   */
  object Thumbnail12 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail12> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail12 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail12(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail12) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list recording's event, required on the event.
   */
  object ParentalRating11 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating11> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating11 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating11(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating11) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Event fields of a parent-list item, with the same eleven names and rules as OnEvent, except
   * that its personal info, PersonalEventInfo1, selects no recordings.
   */
  object OnEvent1 : Adapter<GetVodFolderDetailsPageDataQuery.OnEvent1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "personalEventInfo", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.OnEvent1 {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetVodFolderDetailsPageDataQuery.Thumbnail13? = null
      var parentalRating: GetVodFolderDetailsPageDataQuery.ParentalRating12? = null
      var personalEventInfo: GetVodFolderDetailsPageDataQuery.PersonalEventInfo1? = null
      var channel: GetVodFolderDetailsPageDataQuery.Channel5? = null
      var entitlements: GetVodFolderDetailsPageDataQuery.Entitlements1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail13.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating12.obj().fromJson(reader, customScalarAdapters)
          8 -> personalEventInfo = PersonalEventInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel5.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> entitlements = Entitlements1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.OnEvent1(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        personalEventInfo = personalEventInfo,
        channel = channel,
        entitlements = entitlements,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.OnEvent1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail13.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating12.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalEventInfo")
      PersonalEventInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel5.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements1.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Image reference of a parent-list Event item, optional at both levels.
   */
  object Thumbnail13 : Adapter<GetVodFolderDetailsPageDataQuery.Thumbnail13> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Thumbnail13 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Thumbnail13(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Thumbnail13) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a parent-list Event item, required on the item.
   */
  object ParentalRating12 : Adapter<GetVodFolderDetailsPageDataQuery.ParentalRating12> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.ParentalRating12 {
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

      return GetVodFolderDetailsPageDataQuery.ParentalRating12(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.ParentalRating12) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user state of a parent-list event, limited to bookmark and favourited. Any recordings
   * array in the response is skipped by selectName and not kept.
   */
  object PersonalEventInfo1 : Adapter<GetVodFolderDetailsPageDataQuery.PersonalEventInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.PersonalEventInfo1 {
      var bookmark: GetVodFolderDetailsPageDataQuery.Bookmark5? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark5.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.PersonalEventInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.PersonalEventInfo1) {
      writer.name("bookmark")
      Bookmark5.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Saved position of a parent-list event, a required Int.
   */
  object Bookmark5 : Adapter<GetVodFolderDetailsPageDataQuery.Bookmark5> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Bookmark5 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Bookmark5(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Bookmark5) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a parent-list Event item, with a required id and an optional logo.
   */
  object Channel5 : Adapter<GetVodFolderDetailsPageDataQuery.Channel5> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Channel5 {
      var id: String? = null
      var logo: GetVodFolderDetailsPageDataQuery.Logo5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo5.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Channel5(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Channel5) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo5.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a parent-list event channel, with an optional url.
   */
  object Logo5 : Adapter<GetVodFolderDetailsPageDataQuery.Logo5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Logo5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Logo5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Logo5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Playback rights of a parent-list Event item. As in Entitlements, both flags and the catch-up
   * date are required once the object is present, and a null date fails inside DateAdapter.
   */
  object Entitlements1 : Adapter<GetVodFolderDetailsPageDataQuery.Entitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVodFolderDetailsPageDataQuery.Entitlements1 {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetVodFolderDetailsPageDataQuery.Entitlements1(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery.Entitlements1) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }
}
