/*
 * Converts the JSON response of GetHomeStripesQuery to and from its nested model classes, with one
 * Adapter object per selection level. Reading starts at Data and descends through HomeRows,
 * Folders, Edge and Node into FirstItems, whose Edge1 nodes are resolved by type name in Node1
 * into one of seven content fragments; writing walks the same tree in the same order. Each
 * fromJson fills local variables from the member names the reader matches in its RESPONSE_NAMES
 * list, then builds the model and throws at the first required value still null. The adapters keep
 * no state of their own. Everything flows through the reader, the writer and the
 * CustomScalarAdapters argument, whose adapter context also supplies the variables used when type
 * conditions are evaluated.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.GetHomeStripesQuery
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
 * Holds every adapter of the response. The wrappers obj(), list() and nullable() turn a nested
 * adapter into one that also handles the enclosing JSON object, array or null. Because of that,
 * each fromJson and toJson below only deals with the members inside an object that is already
 * open.
 */
object GetHomeStripesQueryResponseAdapter {
  /**
   * Root adapter for the response data object, which holds only the optional homeRows selection.
   */
  object Data : Adapter<GetHomeStripesQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns for it, so the list must
     * stay aligned with the numbered branches in fromJson. The same rule holds for every
     * RESPONSE_NAMES list below.
     */
    val RESPONSE_NAMES: List<String> = listOf("homeRows")

    /**
     * Reads the members of the data object and returns a Data whose homeRows stays null when the
     * key is missing or its value is JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Data {
      var homeRows: GetHomeStripesQuery.HomeRows? = null

      // selectName skips members whose names are not in the list and returns -1 once the object
      // has no members left. That value falls into the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null before obj() would try to open an object.
          // If the key appears twice, the later value overwrites the earlier one, as with every
          // branch in this document.
          0 -> homeRows = HomeRows.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Data(
        homeRows = homeRows,
      )
    }

    /**
     * Writes only the homeRows member, as JSON null when it is absent. Opening and closing the
     * data object is left to whatever wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Data) {
      writer.name("homeRows")
      HomeRows.obj().nullable().toJson(writer, customScalarAdapters, value.homeRows)
    }
  }

  /**
   * Adapter for a home row; all four of its members are required.
   */
  object HomeRows : Adapter<GetHomeStripesQuery.HomeRows> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "folders", "__typename")

    /**
     * Collects id, expiry, folders and __typename, then builds the row. Any of the four still null
     * after the loop throws NullPointerException at its !! in the constructor call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.HomeRows {
      var id: String? = null
      var expiry: Date? = null
      var folders: GetHomeStripesQuery.Folders? = null
      var ___typename: String? = null

      // The loop accepts members in any order; selectName maps each name back to its index in
      // RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateAdapter turns this scalar into a java.util.Date here and back into JSON in toJson.
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // folders is not wrapped in nullable(), so a JSON null here fails inside the object
          // adapter instead of producing null. A missing key throws later at folders!!.
          2 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          // The type name is read as an ordinary string and stored without checking its value,
          // unlike in Node1 and Recording.
          3 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.HomeRows(
        id = id!!,
        expiry = expiry!!,
        folders = folders!!,
        __typename = ___typename!!,
      )
    }

    /**
     * Emits the four members in the order of RESPONSE_NAMES. None of these writes goes through
     * nullable(), and every value comes from a non-null model field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.HomeRows) {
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
   * Adapter for a paged connection of folders: its page information plus a list of edges.
   */
  object Folders : Adapter<GetHomeStripesQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    /**
     * Both pageInfo and edges are required, so a connection object missing either one throws at
     * the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Folders {
      var pageInfo: GetHomeStripesQuery.PageInfo? = null
      var edges: List<GetHomeStripesQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element through Edge.obj(). An array of three
          // objects yields a three-element list and an empty array yields an empty list. A JSON
          // null fails, because the list is not wrapped in nullable().
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    /**
     * Writes pageInfo and then the edges array, one object per element in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Folders) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging flags and cursors for the folder connection. PageInfo1 further down reads the same four
   * names into a separate model type for the item connection.
   */
  object PageInfo : Adapter<GetHomeStripesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    /**
     * hasNextPage and hasPreviousPage are required booleans. Either cursor may be missing or null
     * and then passes through as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter expects a JSON boolean; only the later !! turns a missing flag into an
          // exception.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null. StringAdapter, used for required strings
          // elsewhere, expects a string value.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    /**
     * Writes both flags and both cursors. A null cursor is written as JSON null rather than left
     * out, so the output always has all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PageInfo) {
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
   * One edge of the folder connection: its cursor string and the folder node it points to.
   */
  object Edge : Adapter<GetHomeStripesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    /**
     * Both cursor and node are required. An edge without a node throws at node!! after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Edge {
      var cursor: String? = null
      var node: GetHomeStripesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The folder node uses obj() without buffering, because Node.fromJson reads its members
          // in a single pass and never rewinds the reader.
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    /**
     * Writes the cursor and then the node object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * A folder node with its title, its id and an optional first page of items.
   */
  object Node : Adapter<GetHomeStripesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("title", "id", "firstItems")

    /**
     * title and id must be present. firstItems may be missing or null, which leaves the node with
     * no item page at all.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Node {
      var title: String? = null
      var id: String? = null
      var firstItems: GetHomeStripesQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for firstItems becomes null through nullable() instead of reaching
          // FirstItems.fromJson.
          2 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Node(
        title = title!!,
        id = id!!,
        firstItems = firstItems,
      )
    }

    /**
     * Writes title, id and firstItems. A node without items produces "firstItems": null instead of
     * omitting the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Node) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * First page of items inside a folder: an optional total count, page information and the item
   * edges.
   */
  object FirstItems : Adapter<GetHomeStripesQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    /**
     * totalCount goes through NullableIntAdapter, so a null count stays null. pageInfo and edges
     * are required and throw at !! if absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetHomeStripesQuery.PageInfo1? = null
      var edges: List<GetHomeStripesQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The item page uses PageInfo1, which has the same members as PageInfo but builds a
          // separate model class.
          1 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          // Each element of the edges array is read by Edge1, so the list has one entry per array
          // element. The node inside each edge is polymorphic and is resolved in Node1.
          2 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    /**
     * Writes totalCount, possibly as JSON null, then pageInfo and the edges array in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging flags and cursors of the item connection inside FirstItems, with the same rules as
   * PageInfo: required flags and nullable cursors.
   */
  object PageInfo1 : Adapter<GetHomeStripesQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    /**
     * A missing hasNextPage or hasPreviousPage throws at !!, while missing cursors simply stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PageInfo1 {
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

      return GetHomeStripesQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    /**
     * Writes all four members. Null cursors appear as JSON null, so the key set is always
     * complete.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PageInfo1) {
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
   * An item edge: a cursor and a polymorphic node whose concrete kind is decided by its type name.
   */
  object Edge1 : Adapter<GetHomeStripesQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    /**
     * cursor and node are both required and throw at !! when missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Edge1 {
      var cursor: String? = null
      var node: GetHomeStripesQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object in memory before Node1.fromJson runs. Node1 calls
          // reader.rewind() to read the same object again for a matching type, which needs the
          // members held in a buffer rather than a stream that has already moved past them.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    /**
     * Writes the cursor and then the node object, whose members are __typename plus the flattened
     * members of whichever fragment is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic item node. It first reads __typename; then, for each of seven content types the
   * name can match, it rewinds and reads the same object again with that type's adapter.
   */
  object Node1 : Adapter<GetHomeStripesQuery.Node1> {
    /**
     * Only __typename is read in the first pass. Every other member is skipped here and picked up
     * after a rewind by a fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Returns a Node1 in which at most one of the seven fragment fields is set, because each
     * condition names a different type. For {"__typename":"VODAsset", ...} only the VODAsset check
     * passes, so the reader rewinds once and OnVODAsset reads id, title, duration and the rest
     * while skipping __typename. A type name matching none of the seven keeps only __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Node1 {
      var ___typename: String? = null
      // Each of these variables holds the members of one content type and stays null unless the
      // type name selects it.
      var onVODFolder: GetHomeStripesQuery.OnVODFolder? = null
      var onVODAsset: GetHomeStripesQuery.OnVODAsset? = null
      var onVODProduct: GetHomeStripesQuery.OnVODProduct? = null
      var onVODSeries: GetHomeStripesQuery.OnVODSeries? = null
      var onSeries: GetHomeStripesQuery.OnSeries? = null
      var onNetworkRecording: GetHomeStripesQuery.OnNetworkRecording? = null
      var onEvent: GetHomeStripesQuery.OnEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node lacking __typename fails here with IllegalStateException carrying the message
      // below, instead of being built with every fragment null.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes builds a condition from the listed type names; evaluate receives the
      // operation variables, this node's type name and the adapter context, and decides whether
      // the VODFolder fragment applies.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the reader back to the first member of this buffered object. OnVODFolder
        // therefore sees every member, including those the first pass skipped.
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      // Checked independently of the folder condition. With type name VODAsset, this is the branch
      // that fills onVODAsset.
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Another rewind is needed because the previous pass, whether the type-name pass or an
        // earlier fragment, left the reader at the end of the object.
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      // Product nodes are read by OnVODProduct, whose parental rating is optional, unlike the
      // other fragments.
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      // VODSeries nodes carry season information and an episode count, read by OnVODSeries.
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      // Series is a separate type name from VODSeries, with its own fragment adapter and model
      // field.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // A recording node is read with the full OnNetworkRecording selection, including its nested
      // event. The smaller OnNetworkRecording1 further down is used only for recordings listed
      // inside an event.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // Event nodes are read by OnEvent, the largest selection in this document.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // check has already ensured the type name is non-null, so the !! here cannot throw.
      return GetHomeStripesQuery.Node1(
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
     * Writes __typename, then the members of each non-null fragment straight into the same JSON
     * object with no name of their own. The result is the flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments are written in the order fromJson checks them, each only when its field is
      // non-null.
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
   * Members read for a node whose type name is VODFolder.
   */
  object OnVODFolder : Adapter<GetHomeStripesQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    /**
     * id, title and parentalRating are required. thumbnail may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The thumbnail object may be null as a whole. Inside it, the url is optional too.
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating is not wrapped in nullable(), so a JSON null here fails inside the
          // object adapter, while a missing key throws at parentalRating!!.
          3 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the four members in list order, with a null thumbnail as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnVODFolder) {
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
   * Thumbnail of a folder, with a single optional url.
   */
  object Thumbnail : Adapter<GetHomeStripesQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Every member here is optional, so an empty JSON object yields a Thumbnail with a null url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a folder: a required integer rank, adult flag and id.
   */
  object ParentalRating : Adapter<GetHomeStripesQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * rank goes through IntAdapter, so a JSON number such as 12 becomes the Int 12. A missing
     * rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating {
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

      return GetHomeStripesQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id; all three are non-null in the model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Members read for a node whose type name is VODAsset; it has eight members.
   */
  object OnVODAsset : Adapter<GetHomeStripesQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    /**
     * Six members are required: id, title, duration, metadata, vodAssetEntitlements and
     * parentalRating. thumbnail and personalInfo may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail1? = null
      var metadata: GetHomeStripesQuery.Metadata? = null
      var vodAssetEntitlements: GetHomeStripesQuery.VodAssetEntitlements? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating1? = null
      var personalInfo: GetHomeStripesQuery.PersonalInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a required Int. A JSON null fails in IntAdapter and a missing key throws
          // at duration!!.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          // metadata is a required object, even though most of its own members are optional.
          4 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          // The entitlement wrapper is required; inside it, the items list is required as well.
          5 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          // personalInfo may be null, which leaves the asset without bookmark or favourite data.
          7 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnVODAsset(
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

    /**
     * Writes all eight members in list order. The optional thumbnail and personalInfo appear as
     * JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnVODAsset) {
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
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Thumbnail of an asset, with the same single optional url as Thumbnail but built as the
   * separate Thumbnail1 model.
   */
  object Thumbnail1 : Adapter<GetHomeStripesQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail1 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Descriptive metadata of an asset, in which only id is required.
   */
  object Metadata : Adapter<GetHomeStripesQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    /**
     * year and fullDescription may be null. The three nested objects seriesInfo, episodeInfo and
     * genre may each be missing or null independently of the others.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetHomeStripesQuery.SeriesInfo? = null
      var episodeInfo: GetHomeStripesQuery.EpisodeInfo? = null
      var genre: GetHomeStripesQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year uses NullableIntAdapter, so a JSON null year is accepted as null.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seriesInfo, episodeInfo and genre each accept null through nullable(). When an object
          // is present, its own required members still apply.
          3 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    /**
     * Writes all six members, with null ones as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Metadata) {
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
   * Series reference inside the metadata: a required id and an optional title.
   */
  object SeriesInfo : Adapter<GetHomeStripesQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    /**
     * A seriesInfo object without id throws at id!!, while a missing title stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.SeriesInfo {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.SeriesInfo(
        id = id!!,
        title = title,
      )
    }

    /**
     * Writes id and then title, which may be JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode position inside the metadata. All three members are optional, so an empty object reads
   * as an EpisodeInfo with number, season and title all null.
   */
  object EpisodeInfo : Adapter<GetHomeStripesQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    /**
     * number and season use NullableIntAdapter; for {"number":3,"season":null} the result has
     * number 3 and season null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.EpisodeInfo {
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

      return GetHomeStripesQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title,
      )
    }

    /**
     * Writes number, season and title, with each null written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre inside the metadata. The genre object itself may be null, but once it is present its
   * title must be too.
   */
  object Genre : Adapter<GetHomeStripesQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * A genre object without title throws at title!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Genre(
        title = title!!,
      )
    }

    /**
     * Writes the title string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Entitlements of an asset, holding a required list of items.
   */
  object VodAssetEntitlements : Adapter<GetHomeStripesQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * The items array must be present. A missing key throws at items!!, and a JSON null fails
     * inside the list adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.VodAssetEntitlements {
      var items: List<GetHomeStripesQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read by Item, so [{"playback":true}] yields one Item with
          // playback true and no availability date.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    /**
     * Writes items as an array with one object per list entry.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.VodAssetEntitlements) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entitlement item: an optional end of playback availability and a required playback flag.
   */
  object Item : Adapter<GetHomeStripesQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    /**
     * playbackAvailableUntil may be missing or null. playback must be present or playback!!
     * throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Item {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter is wrapped in nullable() here, unlike in HomeRows, so a JSON null date is
          // accepted as null.
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
      )
    }

    /**
     * Writes the date, or JSON null, followed by the playback flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Item) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
  }

  /**
   * Parental rating of an asset, with the same three required members as ParentalRating.
   */
  object ParentalRating1 : Adapter<GetHomeStripesQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating1 {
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

      return GetHomeStripesQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user information for an asset: an optional bookmark and a required favourited flag.
   */
  object PersonalInfo : Adapter<GetHomeStripesQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    /**
     * A missing favourited throws at favourited!!. The bookmark stays null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PersonalInfo {
      var bookmark: GetHomeStripesQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null bookmark means there is no position; a present bookmark must carry its
          // position.
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    /**
     * Writes bookmark, possibly JSON null, and then favourited.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of an asset, with a required integer position.
   */
  object Bookmark : Adapter<GetHomeStripesQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An object without position throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Bookmark(
        position = position!!,
      )
    }

    /**
     * Writes position as a JSON integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Members read for a node whose type name is VODProduct.
   */
  object OnVODProduct : Adapter<GetHomeStripesQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    /**
     * Only id and title are required. thumbnail, productParentalRating and personalInfo all accept
     * null, whereas the parental ratings of the folder, asset, series and event fragments are
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail2? = null
      var productParentalRating: GetHomeStripesQuery.ProductParentalRating? = null
      var personalInfo: GetHomeStripesQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // productParentalRating has its own key and model type but reads the same rank, adult
          // and id members as the other ratings.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // PersonalInfo1 carries only favourited, with no bookmark, unlike the asset's
          // PersonalInfo.
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    /**
     * Writes the five members in list order, with the three optional ones as JSON null when
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnVODProduct) {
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
   * Thumbnail of a product, with a single optional url.
   */
  object Thumbnail2 : Adapter<GetHomeStripesQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail2 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail2(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Product parental rating. The object as a whole is optional, but once it is present, rank,
   * adult and id must all be present.
   */
  object ProductParentalRating : Adapter<GetHomeStripesQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ProductParentalRating {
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

      return GetHomeStripesQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user information for a product, holding only the required favourited flag.
   */
  object PersonalInfo1 : Adapter<GetHomeStripesQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    /**
     * An object without favourited throws at favourited!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    /**
     * Writes the favourited flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Members read for a node whose type name is VODSeries.
   */
  object OnVODSeries : Adapter<GetHomeStripesQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    /**
     * id, title, episodeCount and parentalRating are required; seasonInfos and thumbnail accept
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetHomeStripesQuery.SeasonInfo>? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail3? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Wrapper order matters here. nullable() outside list() lets the whole array be null,
          // while each element is still read as a non-null SeasonInfo object.
          // [{"episodeCount":10,"number":1}] yields a one-element list, and null yields null.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the six members in list order. seasonInfos is written as an array or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnVODSeries) {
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
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Per-season entry of a series; both the episode count and the season number may be null.
   */
  object SeasonInfo : Adapter<GetHomeStripesQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    /**
     * An empty object gives a SeasonInfo with both values null, without throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    /**
     * Writes both integers, each as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Thumbnail of a VOD series, with a single optional url.
   */
  object Thumbnail3 : Adapter<GetHomeStripesQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail3 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail3(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a VOD series; rank, adult and id are all required.
   */
  object ParentalRating2 : Adapter<GetHomeStripesQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating2 {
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

      return GetHomeStripesQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Members read for a node whose type name is Series, which also carries a content kind and a
   * channel.
   */
  object OnSeries : Adapter<GetHomeStripesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "channel", "parentalRating")

    /**
     * subtitle, thumbnail and channel accept null. The other five members, id, title,
     * episodeCount, content and parentalRating, throw at !! when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: GetHomeStripesQuery.Content? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail4? = null
      var channel: GetHomeStripesQuery.Channel? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // content is a required object; its kind is converted by IdValueAdapter in the Content
          // adapter.
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          // The channel may be null as a whole, and its logo may be null too.
          6 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnSeries(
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

    /**
     * Writes the eight members in list order, with the optional ones as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnSeries) {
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
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Content object of a Series node, holding its ContentFolderKind.
   */
  object Content : Adapter<GetHomeStripesQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    /**
     * A content object without kind throws at kind!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IdValueAdapter produces the ContentFolderKind from the JSON value and writes it back
          // in toJson.
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Content(
        kind = kind!!,
      )
    }

    /**
     * Writes kind through the same IdValueAdapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Thumbnail of a Series node, with a single optional url.
   */
  object Thumbnail4 : Adapter<GetHomeStripesQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail4 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail4(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Channel of a Series node, exposing only an optional logo and no id, unlike Channel1 and
   * Channel2.
   */
  object Channel : Adapter<GetHomeStripesQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    /**
     * An empty channel object yields a Channel with a null logo.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Channel {
      var logo: GetHomeStripesQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Channel(
        logo = logo,
      )
    }

    /**
     * Writes logo as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Channel) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of the series channel, with an optional url.
   */
  object Logo : Adapter<GetHomeStripesQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Logo whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Logo(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a Series node; rank, adult and id are all required.
   */
  object ParentalRating3 : Adapter<GetHomeStripesQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating3 {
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

      return GetHomeStripesQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Members read for a node whose type name is NetworkRecording: timing, status, per-user
   * information, channel and the recorded event.
   */
  object OnNetworkRecording : Adapter<GetHomeStripesQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    /**
     * Only channel may be null. id, start, end, status, personalRecordingInfo and event all throw
     * at !! when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetHomeStripesQuery.PersonalRecordingInfo? = null
      var channel: GetHomeStripesQuery.Channel1? = null
      var event: GetHomeStripesQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end both go through DateAdapter without nullable(), so both dates must be
          // present.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // SlugValueAdapter produces the RecordingStatus value and writes it back in toJson.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          // The recorded event is read with Event, a plain object adapter, not with the
          // polymorphic OnEvent fragment.
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    /**
     * Writes the seven members in list order, with a null channel as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnNetworkRecording) {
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
   * Per-user information of a recording: an optional bookmark and a required favourited flag.
   */
  object PersonalRecordingInfo : Adapter<GetHomeStripesQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    /**
     * A missing favourited throws at favourited!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PersonalRecordingInfo {
      var bookmark: GetHomeStripesQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    /**
     * Writes bookmark, possibly JSON null, and then favourited.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of a recording, with a required integer position.
   */
  object Bookmark1 : Adapter<GetHomeStripesQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An object without position throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Bookmark1(
        position = position!!,
      )
    }

    /**
     * Writes position as a JSON integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a recording, with a required id and an optional logo.
   */
  object Channel1 : Adapter<GetHomeStripesQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    /**
     * A channel without id throws at id!!, while a missing logo stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Channel1 {
      var id: String? = null
      var logo: GetHomeStripesQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    /**
     * Writes id and then logo, which may be JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a recording's channel, with an optional url.
   */
  object Logo1 : Adapter<GetHomeStripesQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Logo1 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Logo1(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Event nested in a network recording. It has the first eight members of OnEvent but no personal
   * event info, channel or entitlements.
   */
  object Event : Adapter<GetHomeStripesQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    /**
     * id, title, start, end and parentalRating are required. Both startOverTV values and the
     * thumbnail accept null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail5? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Both startOverTV members use NullableIntAdapter, so
          // {"startOverTVBeforeTime":5,"startOverTVAfterTime":null} gives 5 and null.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Event(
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

    /**
     * Writes the eight members in list order, with null values as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Event) {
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
   * Thumbnail of a recorded event, with a single optional url.
   */
  object Thumbnail5 : Adapter<GetHomeStripesQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail5 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail5(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a recorded event; rank, adult and id are all required.
   */
  object ParentalRating4 : Adapter<GetHomeStripesQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating4 {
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

      return GetHomeStripesQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Members read for a node whose type name is Event. With eleven members, it is the largest
   * selection in this document.
   */
  object OnEvent : Adapter<GetHomeStripesQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "personalEventInfo", "channel", "entitlements")

    /**
     * id, title, start, end and parentalRating are required; the other six members accept null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetHomeStripesQuery.Thumbnail6? = null
      var parentalRating: GetHomeStripesQuery.ParentalRating5? = null
      var personalEventInfo: GetHomeStripesQuery.PersonalEventInfo? = null
      var channel: GetHomeStripesQuery.Channel2? = null
      var entitlements: GetHomeStripesQuery.Entitlements? = null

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
          // personalEventInfo may be null as a whole. When present, its recordings list is itself
          // polymorphic.
          8 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Index 10 is the last entry of RESPONSE_NAMES, entitlements. Adding a name to the list
          // means adding a branch with the matching index here.
          10 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnEvent(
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

    /**
     * Writes the eleven members in list order, with each optional member as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnEvent) {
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
   * Thumbnail of an event node, with a single optional url.
   */
  object Thumbnail6 : Adapter<GetHomeStripesQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Thumbnail6 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Thumbnail6(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of an event node; rank, adult and id are all required.
   */
  object ParentalRating5 : Adapter<GetHomeStripesQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Missing rank, adult or id throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.ParentalRating5 {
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

      return GetHomeStripesQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user event information: an optional bookmark, a required favourited flag and an optional
   * list of polymorphic recordings.
   */
  object PersonalEventInfo : Adapter<GetHomeStripesQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    /**
     * favourited throws at !! when absent. bookmark and recordings stay null when missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PersonalEventInfo {
      var bookmark: GetHomeStripesQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetHomeStripesQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each recording element is buffered with obj(true), because Recording.fromJson rewinds
          // the reader after reading __typename. nullable() outside list() lets the whole list be
          // null.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    /**
     * Writes bookmark, favourited and the recordings array, or JSON null, using the same buffered
     * element adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark of an event, with a required integer position.
   */
  object Bookmark2 : Adapter<GetHomeStripesQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An object without position throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Bookmark2(
        position = position!!,
      )
    }

    /**
     * Writes position as a JSON integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Polymorphic recording inside an event's personal information. Only a NetworkRecording type
   * name fills its single fragment.
   */
  object Recording : Adapter<GetHomeStripesQuery.Recording> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename and fails with IllegalStateException if it is missing. For
     * NetworkRecording, it rewinds and reads the object again with OnNetworkRecording1.
     * {"__typename":"NetworkRecording", ...} yields a Recording with onNetworkRecording set; any
     * other type name yields one with only __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: GetHomeStripesQuery.OnNetworkRecording1? = null

      while (true) {
        // Only __typename is matched in this first pass; all other members are skipped until the
        // rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(___typename != null) {
        "__typename was not found"
      }

      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The rewind relies on the element being buffered by obj(true) in PersonalEventInfo.
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      // check has already ensured the type name is non-null, so the !! here cannot throw.
      return GetHomeStripesQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes the type name, then the fragment's members into the same object when the fragment is
     * present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Reduced network recording selection used inside an event: id, status and per-user recording
   * information, all required.
   */
  object OnNetworkRecording1 : Adapter<GetHomeStripesQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "personalRecordingInfo")

    /**
     * A missing id, status or personalRecordingInfo throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.OnNetworkRecording1 {
      var id: String? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetHomeStripesQuery.PersonalRecordingInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // PersonalRecordingInfo1 carries series recording and cancellation flags instead of the
          // favourited flag found in PersonalRecordingInfo.
          2 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
      )
    }

    /**
     * Writes id, status through SlugValueAdapter, and the per-user object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.OnNetworkRecording1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo1.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
    }
  }

  /**
   * Per-user information of a recording inside an event: an optional bookmark plus three required
   * booleans.
   */
  object PersonalRecordingInfo1 : Adapter<GetHomeStripesQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    /**
     * partOfSeriesRecording, seasonCancelled and seriesCancelled must all be present, or the
     * matching !! throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.PersonalRecordingInfo1 {
      var bookmark: GetHomeStripesQuery.Bookmark3? = null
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

      return GetHomeStripesQuery.PersonalRecordingInfo1(
        bookmark = bookmark,
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    /**
     * Writes the bookmark, possibly as JSON null, followed by the three flags in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.PersonalRecordingInfo1) {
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
   * Bookmark of a recording inside an event, with a required integer position.
   */
  object Bookmark3 : Adapter<GetHomeStripesQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An object without position throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Bookmark3(
        position = position!!,
      )
    }

    /**
     * Writes position as a JSON integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of an event node, with a required id and an optional logo.
   */
  object Channel2 : Adapter<GetHomeStripesQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    /**
     * A channel without id throws at id!!, while a missing logo stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Channel2 {
      var id: String? = null
      var logo: GetHomeStripesQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    /**
     * Writes id and then logo, which may be JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of an event's channel, with an optional url.
   */
  object Logo2 : Adapter<GetHomeStripesQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns a Logo2 whose url is null when the key is missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Logo2(
        url = url,
      )
    }

    /**
     * Writes url, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Playback rights of an event: two required flags and a required date. The object itself may be
   * null in OnEvent.
   */
  object Entitlements : Adapter<GetHomeStripesQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    /**
     * A missing catchupTV, catchupTVAvailableUntil or restartTV throws at the matching !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the date in Item, this DateAdapter is not wrapped in nullable(), so
          // catchupTVAvailableUntil must be present whenever the entitlements object is.
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetHomeStripesQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    /**
     * Writes catchupTV, the availability date and restartTV in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery.Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }
}
