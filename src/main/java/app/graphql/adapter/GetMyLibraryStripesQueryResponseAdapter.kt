/*
 * Converts the JSON response of GetMyLibraryStripesQuery into its generated model classes and
 * back, with one adapter object for each object position in the response tree. Reading starts at
 * Data, which hands each nested object to the adapter for that position through obj(), list() and
 * nullable() wrappers. Control descends from the library through its folder edges and nodes to
 * each folder's first items, and separately to the recording quota. Each fromJson collects fields
 * into locals in whatever order the keys arrive, then builds the model, throwing if a required key
 * never appeared. Item nodes and event recordings are polymorphic: their adapters read __typename
 * first, then rewind a buffered reader and reparse the same object for each matching inline
 * fragment.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import adapters.TokenValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.QuotaKind
import app.graphql.types.RecordingStatus
import app.vod.GetMyLibraryStripesQuery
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
 * Holds every adapter of the response as a nested singleton. Apart from the constant
 * RESPONSE_NAMES lists they keep no state; all parse state lives in locals of each call, so one
 * adapter instance serves any number of parses. Parents reach their children by naming the nested
 * object directly, for example Data calls MyLibrary and RecordingQuota, so renaming an adapter
 * means updating every parent that refers to it.
 */
object GetMyLibraryStripesQueryResponseAdapter {
  /**
   * Adapter for the root data object. Nothing in this adapter calls beginObject or endObject, so
   * fromJson expects the reader to be positioned inside the data object already, and toJson
   * expects the writer to have an object open. Every nested adapter below, by contrast, is reached
   * through obj(), which opens and closes its object.
   */
  object Data : Adapter<GetMyLibraryStripesQuery.Data> {
    /**
     * The position of each name is the index that reader.selectName returns for it, so the when
     * branches must use the same numbers: 0 for myLibrary and 1 for recordingQuota. Reordering
     * this list without renumbering the branches would store a value in the wrong variable. The
     * same rule holds for every RESPONSE_NAMES list in this object.
     */
    val RESPONSE_NAMES: List<String> = listOf("myLibrary", "recordingQuota")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Data {
      var myLibrary: GetMyLibraryStripesQuery.MyLibrary? = null
      var recordingQuota: GetMyLibraryStripesQuery.RecordingQuota? = null

      // selectName matches keys by name, so they may arrive in any order, and it skips keys that
      // are not listed. It returns a number outside the listed indices once the object has no more
      // keys, which is what the else branch turns into the end of the loop. If a key appears
      // twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // myLibrary is wrapped in nullable(), so both a JSON null and a missing key leave the
          // local at null, and Data is still built. This differs from the required fields in the
          // nested adapters, where a missing key ends the parse.
          0 -> myLibrary = MyLibrary.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> recordingQuota = RecordingQuota.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are nullable in the model, so a data object with neither key, such as {},
      // yields Data(myLibrary = null, recordingQuota = null) instead of throwing.
      return GetMyLibraryStripesQuery.Data(
        myLibrary = myLibrary,
        recordingQuota = recordingQuota,
      )
    }

    /**
     * Writes both keys on every call, emitting a JSON null for a missing library or quota. A
     * Data(null, null) is therefore written as "myLibrary": null, "recordingQuota": null inside
     * the object the caller has opened, and reading that back gives the same Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Data) {
      writer.name("myLibrary")
      MyLibrary.obj().nullable().toJson(writer, customScalarAdapters, value.myLibrary)
      writer.name("recordingQuota")
      RecordingQuota.obj().nullable().toJson(writer, customScalarAdapters, value.recordingQuota)
    }
  }

  /**
   * Adapter for the library object. All four of its fields are required, so a library object
   * lacking any of id, expiry, folders or __typename fails here instead of producing a partial
   * MyLibrary.
   */
  object MyLibrary : Adapter<GetMyLibraryStripesQuery.MyLibrary> {
    /**
     * __typename is only stored here as an ordinary string; unlike in Node1 and Recording it does
     * not select any fragment and takes no part in how the rest of the object is read.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "folders", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.MyLibrary {
      var id: String? = null
      var expiry: Date? = null
      var folders: GetMyLibraryStripesQuery.Folders? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // expiry goes through DateAdapter, which converts the JSON value into a java.util.Date.
          // It is not wrapped in nullable(), and the constructor call below forces it with !!, so
          // every library must carry an expiry.
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // Folders.obj() wraps the Folders adapter so that the nested JSON object is opened
          // before its fields are read and closed afterwards. Calling Folders.fromJson directly
          // would leave the reader at the start of the nested object, where selectName expects to
          // be inside one.
          2 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          3 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a key that never arrived into a NullPointerException at this point. Because
      // the loop above has already consumed the whole object, the failure happens only after all
      // of the library's fields, including the nested folders, have been parsed.
      return GetMyLibraryStripesQuery.MyLibrary(
        id = id!!,
        expiry = expiry!!,
        folders = folders!!,
        __typename = ___typename!!,
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. That order is not needed for reading
     * the output back, since fromJson matches keys by name, but it keeps the written shape stable
     * from one call to the next.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.MyLibrary) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("folders")
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the library's folder connection: a required paging object plus a required list of
   * edges, one edge per folder on this page.
   */
  object Folders : Adapter<GetMyLibraryStripesQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Folders {
      var pageInfo: GetMyLibraryStripesQuery.PageInfo? = null
      var edges: List<GetMyLibraryStripesQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element, each through Edge.obj(). An empty array
          // gives an empty list, which passes the !! below, while a missing edges key leaves null
          // and fails. The elements are not wrapped in nullable(), so each one is read as an Edge
          // object.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo and edges are both forced with !!, so a folders object carrying only one of the
      // two keys cannot be built.
      return GetMyLibraryStripesQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Folders) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Writes edges as a JSON array in list order; an empty list is written as [] and not as
      // null, so it reads back as an empty list.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Adapter for the paging info of the folder list. The two flags are required; the two cursors
   * are optional and are passed through as null when absent.
   */
  object PageInfo : Adapter<GetMyLibraryStripesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and a key that never appears also leaves
          // the local at null, so both cases end up as null. Example: {"hasNextPage": true,
          // "hasPreviousPage": false, "endCursor": "abc"} gives PageInfo(hasNextPage = true,
          // hasPreviousPage = false, startCursor = null, endCursor = "abc").
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasNextPage and hasPreviousPage are forced with !!, so a page info without either flag
      // fails even though both cursors may be missing.
      return GetMyLibraryStripesQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    /**
     * Null cursors are written as explicit JSON nulls rather than left out, so every written page
     * info has all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PageInfo) {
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
   * Adapter for one folder edge: the edge's cursor string and the folder node it leads to, both
   * required.
   */
  object Edge : Adapter<GetMyLibraryStripesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Edge {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node is read through a plain obj() because a folder node has no type conditions; only
          // the polymorphic item nodes and recordings below need the buffered obj(true) form.
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing cursor or node throws at this point, so one malformed edge fails the whole
      // Folders list and with it the whole response.
      return GetMyLibraryStripesQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for a folder node: its id, title and kind, plus an optional first page of the items it
   * contains.
   */
  object Node : Adapter<GetMyLibraryStripesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Node {
      var id: String? = null
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: GetMyLibraryStripesQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is decoded by IdValueAdapter into a ContentFolderKind; the same adapter decodes
          // Content.kind in the Series fragment, so both positions share one conversion.
          2 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          // firstItems is wrapped in nullable(), so a folder whose firstItems is null or absent
          // still parses, and none of the item adapters below run for it.
          3 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // firstItems is the only field of the node passed without !!, matching the nullable()
      // wrapper above; id, title and kind must all be present.
      return GetMyLibraryStripesQuery.Node(
        id = id!!,
        title = title!!,
        kind = kind!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      // A null firstItems is written as a JSON null, so a folder node always carries the
      // firstItems key in the output.
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * Adapter for the first page of items in a folder. It mirrors Folders but adds an optional total
   * count and uses the numbered PageInfo1 and Edge1 adapters, which produce the model types for
   * this position in the tree.
   */
  object FirstItems : Adapter<GetMyLibraryStripesQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetMyLibraryStripesQuery.PageInfo1? = null
      var edges: List<GetMyLibraryStripesQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount uses NullableIntAdapter, so a count of null stays null instead of becoming
          // 0. It is stored independently of the edges: a totalCount of 12 arriving with 3 edges
          // is kept as 12 and 3 items, without either number being adjusted.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          2 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only totalCount may be null; a missing pageInfo or edges key throws here after the whole
      // first-items object has been read.
      return GetMyLibraryStripesQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Each item edge is written through Edge1.obj(), which in turn writes its node with the
      // polymorphic Node1 adapter.
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads the same four keys under the same rules as PageInfo, but produces
   * GetMyLibraryStripesQuery.PageInfo1, the model for paging inside a folder's first items. The
   * two adapters are separate objects, so a change made to one is not seen by the other.
   */
  object PageInfo1 : Adapter<GetMyLibraryStripesQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PageInfo1 {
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

      // As in PageInfo, the two flags are required and the cursors may be null, so a PageInfo1 can
      // report hasNextPage = true with a null endCursor.
      return GetMyLibraryStripesQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PageInfo1) {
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
   * Adapter for one item edge. Its node may be any of several content types, which is why the node
   * is handed to Node1 in buffered form.
   */
  object Edge1 : Adapter<GetMyLibraryStripesQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Edge1 {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks the object wrapper to buffer the whole node before Node1 reads it.
          // Node1 reads the object once to find __typename and then calls reader.rewind() to read
          // it again for the matching fragment; that rewind relies on the object having been
          // buffered here.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The writer side uses the same wrapper, so each node is written as one object holding
      // __typename followed by the flattened fields of its fragments.
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for a polymorphic item node. It has seven optional fragment slots, one for each
   * content type the node can be, and fills the ones whose type condition matches the node's
   * __typename.
   */
  object Node1 : Adapter<GetMyLibraryStripesQuery.Node1> {
    /**
     * Only __typename is listed, so the first pass over the node skips every other key and reads
     * just the type name, which then decides which fragment adapters run.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Node1 {
      var ___typename: String? = null
      // The fragment locals start as null and stay null unless their condition below holds, which
      // is how the model tells which content type a node has.
      var onVODFolder: GetMyLibraryStripesQuery.OnVODFolder? = null
      var onVODAsset: GetMyLibraryStripesQuery.OnVODAsset? = null
      var onVODProduct: GetMyLibraryStripesQuery.OnVODProduct? = null
      var onVODSeries: GetMyLibraryStripesQuery.OnVODSeries? = null
      var onSeries: GetMyLibraryStripesQuery.OnSeries? = null
      var onNetworkRecording: GetMyLibraryStripesQuery.OnNetworkRecording? = null
      var onEvent: GetMyLibraryStripesQuery.OnEvent? = null

      // This first pass stops when the object's keys run out, leaving the reader past all of the
      // node's fields; that is why each fragment branch below has to rewind before it reads
      // anything.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the node carries no __typename
      // key, since without it no fragment can be chosen.
      check(___typename != null) {
        "__typename was not found"
      }

      // Each condition is tested on its own rather than as an else-if chain, using the adapter
      // context's variables together with the type name. Example: for __typename "VODAsset" this
      // test is false and the next one is true, so only OnVODAsset reads the node and the other
      // six fragment slots stay null.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the start of the node's fields, so OnVODFolder
        // sees the whole object again, including all the keys the first pass skipped.
        reader.rewind()
        // The fragment adapter is called directly, without obj(), because the node's object is
        // already open; it reads its own listed keys from the rewound position and skips the rest.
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

      // Series and VODSeries are separate conditions with separate adapters, so a node typed
      // "Series" fills onSeries and leaves onVODSeries null, and the reverse for "VODSeries".
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // A NetworkRecording node is read by OnNetworkRecording, which is a different adapter from
      // the OnNetworkRecording1 used for recordings listed under an event.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // The !! cannot fail here because check has already rejected a missing type name. A type
      // name that matches none of the seven conditions still yields a Node1 holding only
      // __typename, with every fragment null.
      return GetMyLibraryStripesQuery.Node1(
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
     * Writes __typename first and then the fields of each non-null fragment straight into the same
     * object, with no key per fragment. This gives the flat shape that fromJson expects: type name
     * and content fields side by side in one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing, not a JSON null, so a node whose type matched no fragment
      // is written with only its __typename key.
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
   * Fields read when the item node is a VODFolder. The thumbnail is optional, while the parental
   * rating is required, so a folder item without a parentalRating key fails the whole response.
   */
  object OnVODFolder : Adapter<GetMyLibraryStripesQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A thumbnail that is null or absent is stored as null. A thumbnail object whose url is
          // null is a different case: it gives a non-null Thumbnail whose url is null.
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title and parentalRating are forced with !!, so only thumbnail may be missing from a
      // folder item.
      return GetMyLibraryStripesQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnVODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Adapter for a folder item's thumbnail; its only field, url, may itself be null, so {} and
   * {"url": null} both give Thumbnail(url = null).
   */
  object Thumbnail : Adapter<GetMyLibraryStripesQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the rating of a folder item. rank, adult and id are all required, and rank is read
   * as an Int; nothing here checks its range or relates it to the adult flag, so values are kept
   * exactly as sent.
   */
  object ParentalRating : Adapter<GetMyLibraryStripesQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating {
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

      return GetMyLibraryStripesQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the three rating fields in list order; since none may be null, the written object
     * always has all three with concrete values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields read when the item node is a VODAsset. It holds the most nested data of the seven
   * fragments: metadata, entitlement items, a rating and optional per-user info.
   */
  object OnVODAsset : Adapter<GetMyLibraryStripesQuery.OnVODAsset> {
    /**
     * Eight names with indices 0 to 7; personalInfo at index 7 is the last branch below, so a name
     * added to this list needs a branch with the next free index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail1? = null
      var metadata: GetMyLibraryStripesQuery.Metadata? = null
      var vodAssetEntitlements: GetMyLibraryStripesQuery.VodAssetEntitlements? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating1? = null
      var personalInfo: GetMyLibraryStripesQuery.PersonalInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is read with the non-null IntAdapter and forced with !! below, so every VOD
          // asset must carry a duration.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements is a required object, even though the items list inside it may be
          // empty.
          5 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          // personalInfo is wrapped in nullable(), so an asset with "personalInfo": null parses,
          // and the model then has no bookmark or favourite data for it.
          7 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // thumbnail and personalInfo are the two fields passed without !!; the other six must be
      // present or this line throws.
      return GetMyLibraryStripesQuery.OnVODAsset(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnVODAsset) {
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
      ParentalRating1.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalInfo")
      // A missing personalInfo is written as a JSON null, which reads back as a null personalInfo.
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Thumbnail of a VOD asset. It has the same single optional url as Thumbnail but builds the
   * separate Thumbnail1 model type.
   */
  object Thumbnail1 : Adapter<GetMyLibraryStripesQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for an asset's metadata. Only id is required; year, fullDescription, seriesInfo,
   * episodeInfo and genre may each be null, so {"id": "m1"} parses with all five optional fields
   * null.
   */
  object Metadata : Adapter<GetMyLibraryStripesQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetMyLibraryStripesQuery.SeriesInfo? = null
      var episodeInfo: GetMyLibraryStripesQuery.EpisodeInfo? = null
      var genre: GetMyLibraryStripesQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year uses NullableIntAdapter, so a missing year is kept as null and not turned into 0.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seriesInfo, episodeInfo and genre are each wrapped in nullable() on their own, so an
          // asset can carry episode numbers without a series object, or the reverse.
          3 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Metadata) {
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
   * Adapter for the series an asset belongs to: id is required, while title may be null.
   */
  object SeriesInfo : Adapter<GetMyLibraryStripesQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeriesInfo {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.SeriesInfo(
        id = id!!,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for episode numbering. All three fields are optional, so an empty object {} is
   * accepted and yields EpisodeInfo(number = null, season = null, title = null); within the
   * metadata it is the only nested object where nothing is required.
   */
  object EpisodeInfo : Adapter<GetMyLibraryStripesQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.EpisodeInfo {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // number and season are kept apart as sent: season 2, number 5 is stored as season = 2
          // and number = 5, with no combined episode index computed here.
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for an asset's genre. The genre object itself is optional in Metadata, but once it is
   * present its title is required.
   */
  object Genre : Adapter<GetMyLibraryStripesQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter wrapping the list of entitlement items of an asset; the items key is required but its
   * array may be empty.
   */
  object VodAssetEntitlements : Adapter<GetMyLibraryStripesQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.VodAssetEntitlements {
      var items: List<GetMyLibraryStripesQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each item goes through Item.obj() inside list(), so the array's elements are read as
          // objects one after another, keeping their order.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.VodAssetEntitlements) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for one entitlement item: a required playback flag and an optional date until which
   * playback is available.
   */
  object Item : Adapter<GetMyLibraryStripesQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Item {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter.nullable() lets the end date be null or absent, unlike
          // Entitlements.catchupTVAvailableUntil further down, which uses DateAdapter without the
          // wrapper and is required.
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // playbackAvailableUntil is passed without !!, so an item with "playback": true and no end
      // date parses with playbackAvailableUntil = null.
      return GetMyLibraryStripesQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Item) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
  }

  /**
   * Rating of a VOD asset, with the same three required keys as ParentalRating but producing the
   * ParentalRating1 model type.
   */
  object ParentalRating1 : Adapter<GetMyLibraryStripesQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating1 {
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

      return GetMyLibraryStripesQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user data on a VOD asset: an optional bookmark and a required favourited flag.
   */
  object PersonalInfo : Adapter<GetMyLibraryStripesQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null bookmark means no bookmark object was sent. When the object is present,
          // Bookmark requires its position, so {"bookmark": {}} fails while {"bookmark": null}
          // does not.
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Adapter for an asset bookmark. position is its only field, read as an Int and required; its
   * value is stored without any range check.
   */
  object Bookmark : Adapter<GetMyLibraryStripesQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Fields read when the item node is a VODProduct. Besides id and title every field is optional,
   * and its rating is read under its own key productParentalRating instead of parentalRating.
   */
  object OnVODProduct : Adapter<GetMyLibraryStripesQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail2? = null
      var productParentalRating: GetMyLibraryStripesQuery.ProductParentalRating? = null
      var personalInfo: GetMyLibraryStripesQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the ratings in the other fragments that carry one, the product rating is
          // wrapped in nullable(), so a product without a rating parses with productParentalRating
          // = null.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are forced with !!, so {"id": "p1", "title": "t"} alone is enough to
      // build an OnVODProduct.
      return GetMyLibraryStripesQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnVODProduct) {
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
   * Thumbnail of a product: the same optional url as the other thumbnail adapters, producing the
   * Thumbnail2 model type.
   */
  object Thumbnail2 : Adapter<GetMyLibraryStripesQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating object of a product. Although optional as a whole, once it is present it needs rank,
   * adult and id, all three forced with !!.
   */
  object ProductParentalRating : Adapter<GetMyLibraryStripesQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ProductParentalRating {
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

      return GetMyLibraryStripesQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user data on a product. Only favourited is read, and it is required; there is no bookmark
   * at this position, unlike PersonalInfo for assets.
   */
  object PersonalInfo1 : Adapter<GetMyLibraryStripesQuery.PersonalInfo1> {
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
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Fields read when the item node is a VODSeries: a required episode count, an optional breakdown
   * by season, an optional thumbnail and a required rating.
   */
  object OnVODSeries : Adapter<GetMyLibraryStripesQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetMyLibraryStripesQuery.SeasonInfo>? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail3? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount is required and stored independently of seasonInfos, so a total of 10
          // sent with seasons listing 4 and 5 episodes is kept as sent, with no sum compared
          // against it.
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() makes the list as a whole optional while its elements are not:
          // "seasonInfos": null gives null, [] gives an empty list, and each element is read by
          // SeasonInfo as an object.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      // The same wrapper order on the writing side writes null for a missing list and an array
      // otherwise, so the field reads back in the same form.
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Adapter for one season entry. Both the episode count and the season number may be null, so an
   * entry {} is accepted as SeasonInfo(null, null).
   */
  object SeasonInfo : Adapter<GetMyLibraryStripesQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Thumbnail of a VOD series, with an optional url, producing Thumbnail3.
   */
  object Thumbnail3 : Adapter<GetMyLibraryStripesQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a VOD series, requiring rank, adult and id and producing ParentalRating2.
   */
  object ParentalRating2 : Adapter<GetMyLibraryStripesQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating2 {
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

      return GetMyLibraryStripesQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields read when the item node is a Series. Besides id, title and rating it carries an
   * optional subtitle, a required content object holding the folder kind, and an optional channel.
   */
  object OnSeries : Adapter<GetMyLibraryStripesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: GetMyLibraryStripesQuery.Content? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail4? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating3? = null
      var channel: GetMyLibraryStripesQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount is required here as in OnVODSeries, but there is no per-season list at
          // this position.
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // content is read without nullable() and forced with !!, so every Series item must
          // include a content object with its kind.
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          // channel is optional; a Series item without one parses with channel = null and no logo.
          7 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        content = content!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Adapter for the content descriptor of a series. Its kind is decoded by IdValueAdapter into the
   * same ContentFolderKind type used for folder nodes, and it is required.
   */
  object Content : Adapter<GetMyLibraryStripesQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Content(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Thumbnail of a series, with an optional url, producing Thumbnail4.
   */
  object Thumbnail4 : Adapter<GetMyLibraryStripesQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a series, requiring all three keys and producing ParentalRating3.
   */
  object ParentalRating3 : Adapter<GetMyLibraryStripesQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating3 {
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

      return GetMyLibraryStripesQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Channel of a series. Only its optional logo is read, with no id, unlike Channel1 and Channel2,
   * which both require an id.
   */
  object Channel : Adapter<GetMyLibraryStripesQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Channel {
      var logo: GetMyLibraryStripesQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Channel(
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Channel) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a series channel; url may be null, so {"logo": {}} gives a Logo whose url is null.
   */
  object Logo : Adapter<GetMyLibraryStripesQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Fields read when the item node is a NetworkRecording: its own time window and status, required
   * per-user recording info, an optional channel, and the required event that was recorded.
   */
  object OnNetworkRecording : Adapter<GetMyLibraryStripesQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetMyLibraryStripesQuery.PersonalRecordingInfo? = null
      var channel: GetMyLibraryStripesQuery.Channel1? = null
      var event: GetMyLibraryStripesQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end are both required dates read by DateAdapter; nothing here checks that
          // start comes before end.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by SlugValueAdapter into RecordingStatus, the same pairing that
          // OnNetworkRecording1 uses for recordings listed under an event.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // personalRecordingInfo is required here, while at other positions the per-user data is
          // optional, so a recording without it fails the parse.
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          // event is read with a plain obj(): the recorded Event is not polymorphic and its
          // adapter has no __typename handling.
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnNetworkRecording) {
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
   * Per-user data on a recording item: an optional bookmark and a required favourited flag,
   * matching PersonalInfo in shape but producing its own model.
   */
  object PersonalRecordingInfo : Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of a recording item; its position is required and read as an Int.
   */
  object Bookmark1 : Adapter<GetMyLibraryStripesQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a recording item: a required id and an optional logo.
   */
  object Channel1 : Adapter<GetMyLibraryStripesQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Channel1 {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a recording's channel, with an optional url, producing Logo1.
   */
  object Logo1 : Adapter<GetMyLibraryStripesQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the broadcast event behind a recording. Its keys are the first eight of OnEvent,
   * but it builds the separate Event model and reads none of the per-user, channel or entitlement
   * data.
   */
  object Event : Adapter<GetMyLibraryStripesQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail5? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // The two start-over values are optional Ints kept as sent; a null in one does not
          // affect the other, and neither is combined with start or end here.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, start, end and parentalRating are required; a recording whose event lacks any
      // of them fails along with the whole response.
      return GetMyLibraryStripesQuery.Event(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Event) {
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
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Thumbnail of a recorded event, with an optional url, producing Thumbnail5.
   */
  object Thumbnail5 : Adapter<GetMyLibraryStripesQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a recorded event, requiring all three keys and producing ParentalRating4.
   */
  object ParentalRating4 : Adapter<GetMyLibraryStripesQuery.ParentalRating4> {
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
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields read when the item node is an Event. With eleven keys it is the widest fragment; only
   * id, title, start, end and parentalRating are required, and the other six may be null.
   */
  object OnEvent : Adapter<GetMyLibraryStripesQuery.OnEvent> {
    /**
     * Indices run from 0 to 10, with entitlements at index 10, so inserting a name earlier in this
     * list would shift every later index and require renumbering the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "personalEventInfo", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetMyLibraryStripesQuery.Thumbnail6? = null
      var parentalRating: GetMyLibraryStripesQuery.ParentalRating5? = null
      var personalEventInfo: GetMyLibraryStripesQuery.PersonalEventInfo? = null
      var channel: GetMyLibraryStripesQuery.Channel2? = null
      var entitlements: GetMyLibraryStripesQuery.Entitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          // personalEventInfo is wrapped in nullable(), so an event with no per-user data parses,
          // and then no recordings of it are read either.
          8 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          // entitlements is optional as a whole, but once it is present all three of its fields
          // are required by Entitlements.
          10 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five fields are forced with !!; the six passed through without it correspond to the six
      // nullable reads above.
      return GetMyLibraryStripesQuery.OnEvent(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnEvent) {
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
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Thumbnail of an event item, with an optional url, producing Thumbnail6.
   */
  object Thumbnail6 : Adapter<GetMyLibraryStripesQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of an event item, requiring all three keys and producing ParentalRating5.
   */
  object ParentalRating5 : Adapter<GetMyLibraryStripesQuery.ParentalRating5> {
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
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user data on an event: an optional bookmark, a required favourited flag, and an optional
   * list of recordings made of the event.
   */
  object PersonalEventInfo : Adapter<GetMyLibraryStripesQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalEventInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetMyLibraryStripesQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each recording is polymorphic, so it goes through Recording.obj(true) for the same
          // buffering reason as item nodes. list().nullable() lets the whole list be null, while
          // each element is read as a recording object.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark of an event item; position is required and read as an Int.
   */
  object Bookmark2 : Adapter<GetMyLibraryStripesQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter for one recording of an event. It works like Node1 but with a single possible
   * fragment: __typename decides whether onNetworkRecording is filled.
   */
  object Recording : Adapter<GetMyLibraryStripesQuery.Recording> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: GetMyLibraryStripesQuery.OnNetworkRecording1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when a recording lacks __typename, since
      // the fragment cannot be chosen without it.
      check(___typename != null) {
        "__typename was not found"
      }

      // For __typename "NetworkRecording" the reader is rewound and the fragment's fields are
      // read; for any other type name onNetworkRecording stays null and only the type name is
      // kept.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      return GetMyLibraryStripesQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * The fragment's fields are written flat after __typename, so a recording whose fragment is
     * null is written as an object holding only __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Fragment fields of a recording listed under an event. It is a smaller selection than
   * OnNetworkRecording: just id, status and the extended per-user info, all three required.
   */
  object OnNetworkRecording1 : Adapter<GetMyLibraryStripesQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "personalRecordingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnNetworkRecording1 {
      var id: String? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetMyLibraryStripesQuery.PersonalRecordingInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          2 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.OnNetworkRecording1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo1.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
    }
  }

  /**
   * Per-user recording info as seen from an event. Besides the optional bookmark it requires three
   * flags about series recordings, so a response missing any one of them fails here.
   */
  object PersonalRecordingInfo1 : Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo1 {
      var bookmark: GetMyLibraryStripesQuery.Bookmark3? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The three flags are forced with !! independently; nothing here relates seasonCancelled to
      // seriesCancelled or partOfSeriesRecording, so any combination is stored as sent.
      return GetMyLibraryStripesQuery.PersonalRecordingInfo1(
        bookmark = bookmark,
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      Bookmark3.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * Bookmark of a recording under an event; position is required and read as an Int.
   */
  object Bookmark3 : Adapter<GetMyLibraryStripesQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Bookmark3(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of an event item: a required id and an optional logo.
   */
  object Channel2 : Adapter<GetMyLibraryStripesQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Channel2 {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of an event's channel, with an optional url, producing Logo2.
   */
  object Logo2 : Adapter<GetMyLibraryStripesQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the viewing rights of an event. All three fields are required, including
   * catchupTVAvailableUntil, which DateAdapter reads without a nullable() wrapper.
   */
  object Entitlements : Adapter<GetMyLibraryStripesQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Once an entitlements object is present, this date must be sent along with it, since
          // the constructor below forces it with !!, unlike the nullable playback date of Item.
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMyLibraryStripesQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }

  /**
   * Adapter for the recording quota returned beside the library at the root: the allowed and used
   * amounts plus a quota kind, all required.
   */
  object RecordingQuota : Adapter<GetMyLibraryStripesQuery.RecordingQuota> {
    val RESPONSE_NAMES: List<String> = listOf("allowed", "used", "kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.RecordingQuota {
      var allowed: Int? = null
      var used: Int? = null
      var kind: QuotaKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowed = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> used = IntAdapter.fromJson(reader, customScalarAdapters)
          // kind is decoded by TokenValueAdapter into QuotaKind, a different adapter and type from
          // the folder kind decoded elsewhere in this response.
          2 -> kind = TokenValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // allowed and used are stored as sent: with allowed 100 and used 40 the model holds those
      // two numbers, and no remaining amount such as 60 is computed, nor is used checked against
      // allowed.
      return GetMyLibraryStripesQuery.RecordingQuota(
        allowed = allowed!!,
        used = used!!,
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyLibraryStripesQuery.RecordingQuota) {
      writer.name("allowed")
      IntAdapter.toJson(writer, customScalarAdapters, value.allowed)
      writer.name("used")
      IntAdapter.toJson(writer, customScalarAdapters, value.used)
      writer.name("kind")
      TokenValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }
}
