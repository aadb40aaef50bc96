/*
 * Turns the JSON response of VideoLibraryStripesQuery into the VideoLibraryStripesQuery model
 * classes and writes those models back to JSON, with one Apollo Adapter object per nested
 * selection. Reading starts at Data and descends through the root folder list, its paged folder
 * edges, each folder node and that node's first items. At each level a parent hands the reader to
 * a child adapter wrapped in obj(), nullable() or list() to match the schema. Item nodes and event
 * recordings are polymorphic: their adapters read __typename from a buffered object, rewind, and
 * let the matching fragment adapter read the same fields again. Writing mirrors reading, and no
 * adapter keeps state between calls.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.IdValueAdapter
import adapters.PlatformTypeAdapter
import adapters.PurchaseLimitEnumAdapter
import adapters.SlugValueAdapter
import adapters.StringEnumAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.ProductKind
import app.graphql.types.ProductPurchaseStatus
import app.graphql.types.RecordingStatus
import app.graphql.types.VideoQuality
import app.vod.VideoLibraryStripesQuery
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
 * Groups the adapters, which refer to each other by name (Folders calls Edge, Edge calls Node, and
 * so on), so renaming or removing one breaks the parent that reads through it. Numbered twins such
 * as PageInfo and PageInfo1 read identical JSON shapes but build different model types, so each
 * must be changed on its own.
 */
object VideoLibraryStripesQueryResponseAdapter {
  /**
   * Entry point for the response. fromJson calls selectName without beginObject, so the caller
   * must already have opened the data object; toJson likewise writes only names and values and
   * leaves the enclosing braces to the caller.
   */
  object Data : Adapter<VideoLibraryStripesQuery.Data> {
    /**
     * The position of each name is the number matched in the when of fromJson. Reordering or
     * inserting names without renumbering the branches would route values into the wrong
     * variables, and the same rule holds for every RESPONSE_NAMES list in this object.
     */
    val RESPONSE_NAMES: List<String> = listOf("vodRootContentFolderList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Data {
      var vodRootContentFolderList: VideoLibraryStripesQuery.VodRootContentFolderList? = null

      // selectName compares the next field name with RESPONSE_NAMES and returns its index, and any
      // result without a branch ends the loop. Because matching is by name, fields may arrive in
      // any order, and a name seen twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped in nullable(), so a JSON null leaves the variable null and Data is still
          // built. obj() opens the nested object before VodRootContentFolderList reads its fields
          // and closes it afterwards.
          0 -> vodRootContentFolderList = VodRootContentFolderList.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here because the root list is optional: a data object without
      // vodRootContentFolderList still yields Data(vodRootContentFolderList = null).
      return VideoLibraryStripesQuery.Data(
        vodRootContentFolderList = vodRootContentFolderList,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Data) {
      writer.name("vodRootContentFolderList")
      // With nullable(), a null root list is written as a JSON null under the name just written
      // rather than omitted, so that name always gets a value.
      VodRootContentFolderList.obj().nullable().toJson(writer, customScalarAdapters, value.vodRootContentFolderList)
    }
  }

  /**
   * Reads the root folder list: its id, its expiry date and the paged folders connection, all
   * three required.
   */
  object VodRootContentFolderList : Adapter<VideoLibraryStripesQuery.VodRootContentFolderList> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.VodRootContentFolderList {
      var id: String? = null
      var expiry: Date? = null
      var folders: VideoLibraryStripesQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateAdapter turns the JSON scalar into a java.util.Date. It is not wrapped in
          // nullable(), so unlike Node.refreshAt this field has no null branch.
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is required, so an absent one makes the matching !! throw
      // NullPointerException. For example, an object carrying only id and folders fails at expiry,
      // and no partly filled model is ever returned.
      return VideoLibraryStripesQuery.VodRootContentFolderList(
        id = id!!,
        expiry = expiry!!,
        folders = folders!!,
      )
    }

    /**
     * Writes the three fields in the order of RESPONSE_NAMES; the obj() wrapper in the caller
     * supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.VodRootContentFolderList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("folders")
      // Folders is written through obj(), which opens and closes the nested object around the
      // fields Folders writes.
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * Reads the connection of folders: pageInfo plus a list of edges, both required.
   */
  object Folders : Adapter<VideoLibraryStripesQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Folders {
      var pageInfo: VideoLibraryStripesQuery.PageInfo? = null
      var edges: List<VideoLibraryStripesQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // nullable().list() means the list itself is required but each entry may be null.
          // "edges": [null, {...}] yields a two-element list whose first entry is null, while a
          // JSON null or absent edges field makes the read fail.
          1 -> edges = Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Folders) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // The same wrapper order on write: each null entry becomes a JSON null inside the array, so
      // entry positions survive a round trip.
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads paging flags and cursors for the folder connection. The two flags are required; the two
   * cursors may be null or absent.
   */
  object PageInfo : Adapter<VideoLibraryStripesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and an absent cursor never reaches this
          // branch, so both cases end with startCursor null.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the flags use !!. {"hasNextPage": true, "hasPreviousPage": false} alone gives
      // PageInfo(true, false, null, null), while an object without hasNextPage throws.
      return VideoLibraryStripesQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    /**
     * All four names are written even when a cursor is null, so a round trip turns an absent
     * cursor into an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PageInfo) {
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
   * Reads one folder edge: a required cursor and a required node object.
   */
  object Edge : Adapter<VideoLibraryStripesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Edge {
      var cursor: String? = null
      var node: VideoLibraryStripesQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node is read through plain obj() without buffering, because it has a single fixed
          // shape and never rewinds, unlike Node1 below.
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one folder: its id, title and kind, an optional refresh time and the optional first page
   * of items inside it.
   */
  object Node : Adapter<VideoLibraryStripesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "refreshAt", "title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Node {
      var id: String? = null
      var refreshAt: Date? = null
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: VideoLibraryStripesQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // refreshAt is the only date in this object wrapped in nullable(), so a folder may carry
          // "refreshAt": null.
          1 -> refreshAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IdValueAdapter is called directly as a scalar adapter and yields a ContentFolderKind;
          // Content.kind is read the same way.
          3 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent firstItems leaves the folder with no item page; the model still
          // builds because only id, title and kind get !!.
          4 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Node(
        id = id!!,
        refreshAt = refreshAt,
        title = title!!,
        kind = kind!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("refreshAt")
      // refreshAt and firstItems are written as JSON null when absent, so every folder written
      // carries all five names.
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.refreshAt)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * Reads the first page of items inside a folder: an optional total, the paging info and the item
   * edges.
   */
  object FirstItems : Adapter<VideoLibraryStripesQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: VideoLibraryStripesQuery.PageInfo1? = null
      var edges: List<VideoLibraryStripesQuery.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount is nullable and kept as read; nothing compares it with the number of edges,
          // so a total of 40 alongside 10 edges is stored exactly so.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // PageInfo1 reads the same four fields as PageInfo but builds
          // VideoLibraryStripesQuery.PageInfo1, so the two adapters are not interchangeable.
          1 -> pageInfo = PageInfo1.obj().fromJson(reader, customScalarAdapters)
          // As with folder edges, entries may be null but the list may not; "edges": [] gives an
          // empty list and is accepted.
          2 -> edges = Edge1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo1.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging info for the item page, with the same rules as PageInfo: required flags, nullable
   * cursors.
   */
  object PageInfo1 : Adapter<VideoLibraryStripesQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PageInfo1 {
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

      // An object without hasPreviousPage throws at its !!, while both cursors pass through as
      // null when absent.
      return VideoLibraryStripesQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PageInfo1) {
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
   * Reads one item edge: a required cursor and a polymorphic node.
   */
  object Edge1 : Adapter<VideoLibraryStripesQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Edge1 {
      var cursor: String? = null
      var node: VideoLibraryStripesQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node1 can rewind and read it once per
          // matching fragment; the rewind calls in Node1 rely on this buffering.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // Writing goes through the same obj(true) wrapper; Node1.toJson then writes __typename and
      // the fragment fields into the one object it opens.
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads an item node whose shape depends on __typename. It holds seven possible fragments, and
   * at most one is filled, since each possibleTypes check names a single, different type.
   */
  object Node1 : Adapter<VideoLibraryStripesQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Node1 {
      var ___typename: String? = null
      var onVODFolder: VideoLibraryStripesQuery.OnVODFolder? = null
      var onVODAsset: VideoLibraryStripesQuery.OnVODAsset? = null
      var onVODProduct: VideoLibraryStripesQuery.OnVODProduct? = null
      var onVODSeries: VideoLibraryStripesQuery.OnVODSeries? = null
      var onSeries: VideoLibraryStripesQuery.OnSeries? = null
      var onNetworkRecording: VideoLibraryStripesQuery.OnNetworkRecording? = null
      var onEvent: VideoLibraryStripesQuery.OnEvent? = null

      // First pass: only __typename is listed here; the fragment fields are read in the later
      // passes after rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so a node lacking it throws
      // IllegalStateException with the message "__typename was not found" instead of producing an
      // empty node.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes("VODFolder").evaluate is true when the read typename is VODFolder; the
      // variables and adapter context come from customScalarAdapters, and no path is passed.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the start of the node's fields; without it
        // OnVODFolder would find nothing left to read and fail on its required id.
        reader.rewind()
        // Called directly rather than through obj(), because the fragment's fields sit in the same
        // JSON object as __typename, not in a nested one.
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      // Example: {"__typename": "VODAsset", "id": "a1", ...} fails the VODFolder check, passes
      // this one, and rewinds so OnVODAsset reads id and the rest from the top.
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      // Each check is a separate if, not else-if, so every branch runs its own evaluate call; with
      // single distinct names only one of them can match a given typename.
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      // Series and VODSeries are distinct typenames here, so a node typed Series fills onSeries
      // and leaves onVODSeries null.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // NetworkRecording nodes are read by OnNetworkRecording, which in turn reads a nested,
      // non-polymorphic Event object.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // An Event node fills onEvent. A typename matching none of the seven checks, for example
      // "Channel", is not an error: every fragment stays null and only __typename survives.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // ___typename is known non-null after check, so this !! cannot throw; the fragments are
      // passed as read, null where their check failed.
      return VideoLibraryStripesQuery.Node1(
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
     * Writes __typename and then the fields of every non-null fragment straight into the current
     * object, giving the flat shape that fromJson expects when it rewinds and rereads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments are written through their own adapters without obj(), so no nested object is
      // opened, and a null fragment writes nothing at all.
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
   * Reads the VODFolder fragment from the node's own fields: id, title, an optional thumbnail and
   * a required parental rating.
   */
  object OnVODFolder : Adapter<VideoLibraryStripesQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts null for the whole thumbnail, while Thumbnail itself accepts a null
          // url, so a folder can lack either level.
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating is not nullable; a folder without it fails at parentalRating!!.
          3 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnVODFolder) {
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
   * Reads a thumbnail holding a single nullable url; {} and {"url": null} both give Thumbnail(url
   * = null).
   */
  object Thumbnail : Adapter<VideoLibraryStripesQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a parental rating: integer rank, adult flag and id, all required. Eight further numbered
   * copies below read the same three fields into their own model types.
   */
  object ParentalRating : Adapter<VideoLibraryStripesQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped, so rank has no null branch, and an object without rank
          // fails at rank!!.
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the VODAsset fragment: eight fields, of which only thumbnail and personalInfo may be
   * null or absent.
   */
  object OnVODAsset : Adapter<VideoLibraryStripesQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "entitlements", "metadata", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail1? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating1? = null
      var entitlements: VideoLibraryStripesQuery.Entitlements? = null
      var metadata: VideoLibraryStripesQuery.Metadata? = null
      var personalInfo: VideoLibraryStripesQuery.PersonalInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a required Int read as is; nothing here checks its range or sign.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          // entitlements and metadata are required objects, so an asset without either fails;
          // personalInfo below is optional.
          5 -> entitlements = Entitlements.obj().fromJson(reader, customScalarAdapters)
          6 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          7 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an asset lacking metadata throws at metadata!!, but one lacking personalInfo
      // builds with personalInfo = null.
      return VideoLibraryStripesQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        entitlements = entitlements!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnVODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      Thumbnail1.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating1.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("entitlements")
      Entitlements.obj().toJson(writer, customScalarAdapters, value.entitlements)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      // personalInfo is written as a JSON null when absent, so the written object always carries
      // all eight names.
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Thumbnail for the asset fragment, with the same rules as Thumbnail but a separate model type,
   * Thumbnail1.
   */
  object Thumbnail1 : Adapter<VideoLibraryStripesQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Asset rating, read with the same three required fields as ParentalRating.
   */
  object ParentalRating1 : Adapter<VideoLibraryStripesQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating1 {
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

      return VideoLibraryStripesQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the asset's entitlements: a list of items, an id and an item count, all required.
   */
  object Entitlements : Adapter<VideoLibraryStripesQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items", "id", "itemCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Entitlements {
      var items: List<VideoLibraryStripesQuery.Item>? = null
      var id: String? = null
      var itemCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Item.obj().list() has no nullable() on either level: the list must be present and no
          // entry may be null, so [null] fails while [] yields an empty list.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // itemCount is stored as read and not checked against items; two items with itemCount 5
          // give exactly those values.
          2 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Entitlements(
        items = items!!,
        id = id!!,
        itemCount = itemCount!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Entitlements) {
      writer.name("items")
      // On write the list holds only non-null items, matching the read rule.
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
    }
  }

  /**
   * Reads one entitlement item: whether playback is allowed, an optional end of availability, its
   * id and an optional product.
   */
  object Item : Adapter<VideoLibraryStripesQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback", "id", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Item {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null
      var id: String? = null
      var product: VideoLibraryStripesQuery.Product? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent playbackAvailableUntil leaves the date null; nothing here compares it
          // with the current time or with playback.
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // playback and id are required; product and the date are passed through even when null.
      return VideoLibraryStripesQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
        id = id!!,
        product = product,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Item) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Reads the product behind an entitlement: id, kind, an optional video quality and optional
   * purchase information.
   */
  object Product : Adapter<VideoLibraryStripesQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "kind", "videoQuality", "purchaseInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Product {
      var id: String? = null
      var kind: ProductKind? = null
      var videoQuality: VideoQuality? = null
      var purchaseInfo: VideoLibraryStripesQuery.PurchaseInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is decoded by ContentRatingEnumAdapter.instance into a ProductKind and is
          // required; the adapter is reached through its instance member, unlike IdValueAdapter.
          1 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          // StringEnumAdapter.instance wrapped in nullable() lets videoQuality be null, whereas
          // kind above has no such wrapper.
          2 -> videoQuality = StringEnumAdapter.instance.nullable().fromJson(reader, customScalarAdapters)
          3 -> purchaseInfo = PurchaseInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Product(
        id = id!!,
        kind = kind!!,
        videoQuality = videoQuality,
        purchaseInfo = purchaseInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Product) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("kind")
      ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("videoQuality")
      StringEnumAdapter.instance.nullable().toJson(writer, customScalarAdapters, value.videoQuality)
      writer.name("purchaseInfo")
      PurchaseInfo.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseInfo)
    }
  }

  /**
   * Reads purchase information: id and status, both required, with status decoded by
   * PurchaseLimitEnumAdapter.instance into a ProductPurchaseStatus.
   */
  object PurchaseInfo : Adapter<VideoLibraryStripesQuery.PurchaseInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PurchaseInfo {
      var id: String? = null
      var status: ProductPurchaseStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = PurchaseLimitEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A purchaseInfo object without status fails at status!!, even though purchaseInfo itself is
      // optional in Product.
      return VideoLibraryStripesQuery.PurchaseInfo(
        id = id!!,
        status = status!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PurchaseInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      PurchaseLimitEnumAdapter.instance.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Reads descriptive metadata for an asset: nine fields, of which only id and expiry are
   * required.
   */
  object Metadata : Adapter<VideoLibraryStripesQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "fullDescription", "expiry", "originalTitle", "shortDescription", "year", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Metadata {
      var id: String? = null
      var fullDescription: String? = null
      var expiry: Date? = null
      var originalTitle: String? = null
      var shortDescription: String? = null
      var year: Int? = null
      var seriesInfo: VideoLibraryStripesQuery.SeriesInfo? = null
      var episodeInfo: VideoLibraryStripesQuery.EpisodeInfo? = null
      var genre: VideoLibraryStripesQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // expiry uses DateAdapter without nullable(), so unlike Item.playbackAvailableUntil it
          // must always be present.
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The three nested objects are optional as a whole, but their inner rules differ:
          // SeriesInfo and EpisodeInfo accept empty objects, while Genre requires a title.
          6 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Example: "genre": null gives genre = null, but "genre": {} reaches Genre.title!! and
          // throws.
          8 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nullable fields are passed through unchanged; year stays null rather than defaulting to
      // zero when absent.
      return VideoLibraryStripesQuery.Metadata(
        id = id!!,
        fullDescription = fullDescription,
        expiry = expiry!!,
        originalTitle = originalTitle,
        shortDescription = shortDescription,
        year = year,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("originalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("seriesInfo")
      SeriesInfo.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Reads series information holding one nullable title; {} gives SeriesInfo(title = null).
   */
  object SeriesInfo : Adapter<VideoLibraryStripesQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.SeriesInfo {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.SeriesInfo(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads episode information; number, title and season are all nullable, so {} yields
   * EpisodeInfo(null, null, null) and a present object never fails here.
   */
  object EpisodeInfo : Adapter<VideoLibraryStripesQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.EpisodeInfo {
      var number: Int? = null
      var title: String? = null
      var season: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Reads a genre whose title is required, the one nested metadata object that rejects an empty
   * body.
   */
  object Genre : Adapter<VideoLibraryStripesQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the viewer's state for an asset: an optional bookmark and a required favourited flag.
   */
  object PersonalInfo : Adapter<VideoLibraryStripesQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalInfo {
      var bookmark: VideoLibraryStripesQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null bookmark is accepted, but a present bookmark must carry position, as Bookmark
          // requires it.
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads a bookmark holding one required integer position, kept as read with no range check.
   */
  object Bookmark : Adapter<VideoLibraryStripesQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads the VODProduct fragment: required id and title, plus an optional thumbnail, product
   * rating and personal info.
   */
  object OnVODProduct : Adapter<VideoLibraryStripesQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail2? = null
      var productParentalRating: VideoLibraryStripesQuery.ProductParentalRating? = null
      var personalInfo: VideoLibraryStripesQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the ratings of folders, assets and series, productParentalRating is wrapped in
          // nullable(), so a product may come without one; when present its three fields are still
          // required.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // PersonalInfo1 reads only favourited, with no bookmark, unlike PersonalInfo for assets.
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnVODProduct) {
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
   * Thumbnail for the product fragment, with a nullable url.
   */
  object Thumbnail2 : Adapter<VideoLibraryStripesQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating for a product, read with the same three required fields as the other rating adapters.
   */
  object ProductParentalRating : Adapter<VideoLibraryStripesQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ProductParentalRating {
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

      return VideoLibraryStripesQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads a single required favourited flag; an empty object fails at favourited!!.
   */
  object PersonalInfo1 : Adapter<VideoLibraryStripesQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads the VODSeries fragment: id, title, episode count and rating are required, the season
   * list and thumbnail optional.
   */
  object OnVODSeries : Adapter<VideoLibraryStripesQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<VideoLibraryStripesQuery.SeasonInfo>? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail3? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount is required and kept as read; it is not compared with the sum of the
          // season counts.
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() is the reverse of the edges rule: seasonInfos may be null, giving
          // seasonInfos = null, but a present list must not contain null entries, so [null] fails.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      // A null seasonInfos is written as a JSON null; a present list is written entry by entry
      // through SeasonInfo.
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Reads one season entry; episodeCount and number are both nullable, so {} gives
   * SeasonInfo(null, null).
   */
  object SeasonInfo : Adapter<VideoLibraryStripesQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Thumbnail for the VODSeries fragment, with a nullable url.
   */
  object Thumbnail3 : Adapter<VideoLibraryStripesQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating for a VODSeries, with required rank, adult and id.
   */
  object ParentalRating2 : Adapter<VideoLibraryStripesQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating2 {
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

      return VideoLibraryStripesQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the Series fragment: nine fields, with id, title, episodeCount, content and
   * parentalRating required and the rest optional.
   */
  object OnSeries : Adapter<VideoLibraryStripesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "parentalRating", "channel", "groupingInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: VideoLibraryStripesQuery.Content? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail4? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating3? = null
      var channel: VideoLibraryStripesQuery.Channel? = null
      var groupingInfos: List<VideoLibraryStripesQuery.GroupingInfo>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // content is a required object whose only field, kind, is read by the Content adapter.
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          // channel is optional; when present it must carry an id and a parental rating, as the
          // Channel adapter requires.
          7 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // groupingInfos follows the same list().nullable() rule as seasonInfos: a null list is
          // accepted, null entries are not.
          8 -> groupingInfos = GroupingInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        content = content!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        channel = channel,
        groupingInfos = groupingInfos,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnSeries) {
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
      writer.name("groupingInfos")
      GroupingInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.groupingInfos)
    }
  }

  /**
   * Reads the kind of a series' content through IdValueAdapter into a required ContentFolderKind,
   * the same decoding used for Node.kind.
   */
  object Content : Adapter<VideoLibraryStripesQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Content(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Thumbnail for the Series fragment, with a nullable url.
   */
  object Thumbnail4 : Adapter<VideoLibraryStripesQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating for a Series, with the same three required fields.
   */
  object ParentalRating3 : Adapter<VideoLibraryStripesQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating3 {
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

      return VideoLibraryStripesQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads a channel: required id, optional logo, optional personal info and a required rating.
   */
  object Channel : Adapter<VideoLibraryStripesQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "personalInfo", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Channel {
      var id: String? = null
      var logo: VideoLibraryStripesQuery.Logo? = null
      var personalInfo: VideoLibraryStripesQuery.PersonalInfo2? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // PersonalInfo2 reads id and blocked, both required, so a present personalInfo without
          // blocked fails.
          2 -> personalInfo = PersonalInfo2.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Channel(
        id = id!!,
        logo = logo,
        personalInfo = personalInfo,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("personalInfo")
      PersonalInfo2.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Reads a channel logo with a nullable url.
   */
  object Logo : Adapter<VideoLibraryStripesQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads per-channel viewer state: a required id and a required blocked flag.
   */
  object PersonalInfo2 : Adapter<VideoLibraryStripesQuery.PersonalInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "blocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalInfo2 {
      var id: String? = null
      var blocked: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalInfo2(
        id = id!!,
        blocked = blocked!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalInfo2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
    }
  }

  /**
   * Rating for the Series channel, with required rank, adult and id.
   */
  object ParentalRating4 : Adapter<VideoLibraryStripesQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating4 {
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

      return VideoLibraryStripesQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads one grouping entry of a Series; all five fields are required.
   */
  object GroupingInfo : Adapter<VideoLibraryStripesQuery.GroupingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "startCursor", "endCursor", "title", "selectBehaviour")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.GroupingInfo {
      var episodeCount: Int? = null
      var startCursor: String? = null
      var endCursor: String? = null
      var title: String? = null
      var selectBehaviour: GroupInfoSelectBehaviour? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike PageInfo, both cursors here use StringAdapter without nullable(), so an entry
          // without startCursor or endCursor fails at its !!.
          1 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // PlatformTypeAdapter decodes selectBehaviour into a GroupInfoSelectBehaviour, read
          // directly as a scalar.
          4 -> selectBehaviour = PlatformTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.GroupingInfo(
        episodeCount = episodeCount!!,
        startCursor = startCursor!!,
        endCursor = endCursor!!,
        title = title!!,
        selectBehaviour = selectBehaviour!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.GroupingInfo) {
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("startCursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("selectBehaviour")
      PlatformTypeAdapter.toJson(writer, customScalarAdapters, value.selectBehaviour)
    }
  }

  /**
   * Reads the NetworkRecording fragment: id, start, end, status, personal info and event are
   * required, the channel is optional.
   */
  object OnNetworkRecording : Adapter<VideoLibraryStripesQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: VideoLibraryStripesQuery.PersonalRecordingInfo? = null
      var channel: VideoLibraryStripesQuery.Channel1? = null
      var event: VideoLibraryStripesQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          // start and end are read independently; nothing checks that end follows start, so the
          // values are kept as sent.
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by SlugValueAdapter into a RecordingStatus, the same adapter used by
          // OnNetworkRecording1.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          // event uses plain obj(): Event is a fixed shape, not a polymorphic node, so it needs no
          // buffering or typename.
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnNetworkRecording) {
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
   * Reads the viewer's state for a recording: an optional bookmark and a required favourited flag.
   */
  object PersonalRecordingInfo : Adapter<VideoLibraryStripesQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalRecordingInfo {
      var bookmark: VideoLibraryStripesQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of a recording, holding one required position.
   */
  object Bookmark1 : Adapter<VideoLibraryStripesQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a recording, with the same field rules as Channel but PersonalInfo3 for personal
   * info.
   */
  object Channel1 : Adapter<VideoLibraryStripesQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "personalInfo", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Channel1 {
      var id: String? = null
      var logo: VideoLibraryStripesQuery.Logo1? = null
      var personalInfo: VideoLibraryStripesQuery.PersonalInfo3? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // PersonalInfo3 has only blocked, no id, unlike PersonalInfo2 and PersonalInfo4.
          2 -> personalInfo = PersonalInfo3.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Channel1(
        id = id!!,
        logo = logo,
        personalInfo = personalInfo,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("personalInfo")
      PersonalInfo3.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Logo of a recording's channel; url may be null.
   */
  object Logo1 : Adapter<VideoLibraryStripesQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a single required blocked flag; an empty object fails at blocked!!.
   */
  object PersonalInfo3 : Adapter<VideoLibraryStripesQuery.PersonalInfo3> {
    val RESPONSE_NAMES: List<String> = listOf("blocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalInfo3 {
      var blocked: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalInfo3(
        blocked = blocked!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalInfo3) {
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
    }
  }

  /**
   * Rating for a recording's channel, with required rank, adult and id.
   */
  object ParentalRating5 : Adapter<VideoLibraryStripesQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating5 {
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

      return VideoLibraryStripesQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the event a recording belongs to: id, title, start, end and rating are required; the
   * start-over times, thumbnail and entitlements are optional.
   */
  object Event : Adapter<VideoLibraryStripesQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "eventEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail5? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating6? = null
      var eventEntitlements: VideoLibraryStripesQuery.EventEntitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over values are nullable Ints kept as read; nothing here interprets their
          // unit.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          // eventEntitlements may be null, but a present object must carry all four of its fields.
          8 -> eventEntitlements = EventEntitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        eventEntitlements = eventEntitlements,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Event) {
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
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlements.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
    }
  }

  /**
   * Thumbnail of a recording's event; url may be null.
   */
  object Thumbnail5 : Adapter<VideoLibraryStripesQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of a recording's event, with the same three required fields.
   */
  object ParentalRating6 : Adapter<VideoLibraryStripesQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating6 {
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

      return VideoLibraryStripesQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads event entitlements: three flags and the catch-up end date, all required.
   */
  object EventEntitlements : Adapter<VideoLibraryStripesQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.EventEntitlements {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The date is required regardless of the flags: {"catchupTV": false, "restartTV": false,
          // "ppvTV": false} without catchupTVAvailableUntil fails at its !!.
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.EventEntitlements(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        ppvTV = ppvTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.EventEntitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
    }
  }

  /**
   * Reads the Event fragment of an item node: twelve fields, of which id, title, start, end, ppv
   * and parentalRating are required.
   */
  object OnEvent : Adapter<VideoLibraryStripesQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "ppv", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "eventEntitlements", "personalEventInfo", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var ppv: Boolean? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: VideoLibraryStripesQuery.Thumbnail6? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating7? = null
      var eventEntitlements: VideoLibraryStripesQuery.EventEntitlements1? = null
      var personalEventInfo: VideoLibraryStripesQuery.PersonalEventInfo? = null
      var channel: VideoLibraryStripesQuery.Channel2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // ppv is a required flag on the event, separate from ppvTV inside eventEntitlements;
          // both are read as sent.
          4 -> ppv = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating7.obj().fromJson(reader, customScalarAdapters)
          9 -> eventEntitlements = EventEntitlements1.obj().nullable().fromJson(reader, customScalarAdapters)
          // personalEventInfo is optional; when present it may carry a list of recordings, each
          // read as its own polymorphic object.
          10 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Channel2 has the same field rules as Channel, with PersonalInfo4 for personal info.
          11 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        ppv = ppv!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        eventEntitlements = eventEntitlements,
        personalEventInfo = personalEventInfo,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("ppv")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppv)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating7.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlements1.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Thumbnail of the Event fragment; url may be null.
   */
  object Thumbnail6 : Adapter<VideoLibraryStripesQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating of the Event fragment, with required rank, adult and id.
   */
  object ParentalRating7 : Adapter<VideoLibraryStripesQuery.ParentalRating7> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating7 {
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

      return VideoLibraryStripesQuery.ParentalRating7(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating7) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Entitlements for the Event fragment, with the same four required fields as EventEntitlements.
   */
  object EventEntitlements1 : Adapter<VideoLibraryStripesQuery.EventEntitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.EventEntitlements1 {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.EventEntitlements1(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        ppvTV = ppvTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.EventEntitlements1) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
    }
  }

  /**
   * Reads the viewer's state for an event: an optional bookmark, a required favourited flag and an
   * optional list of recordings.
   */
  object PersonalEventInfo : Adapter<VideoLibraryStripesQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalEventInfo {
      var bookmark: VideoLibraryStripesQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<VideoLibraryStripesQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each recording is wrapped in obj(true), buffering it so Recording can rewind after
          // reading __typename; the list may be null but its entries may not.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      // Writing uses the same buffered wrapper for each recording, so Recording.toJson writes
      // __typename and its fragment fields into one object per entry.
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark of an event, holding one required position.
   */
  object Bookmark2 : Adapter<VideoLibraryStripesQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads a recording whose shape depends on __typename, with a single possible fragment,
   * NetworkRecording.
   */
  object Recording : Adapter<VideoLibraryStripesQuery.Recording> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: VideoLibraryStripesQuery.OnNetworkRecording1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A recording without __typename throws IllegalStateException, the same rule as for Node1.
      check(___typename != null) {
        "__typename was not found"
      }

      // Only the typename NetworkRecording fills the fragment; any other typename gives a
      // Recording with onNetworkRecording = null and no error.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // rewind returns to the start of the buffered recording so OnNetworkRecording1 reads id,
        // status, start and end from the same object.
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      return VideoLibraryStripesQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes __typename, then, when the fragment is present, its fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Reads the smaller NetworkRecording fragment inside an event: id, status, start and end, all
   * required.
   */
  object OnNetworkRecording1 : Adapter<VideoLibraryStripesQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.OnNetworkRecording1 {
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

      return VideoLibraryStripesQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.OnNetworkRecording1) {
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
   * Channel of an event, with the same field rules as Channel.
   */
  object Channel2 : Adapter<VideoLibraryStripesQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo", "personalInfo", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Channel2 {
      var id: String? = null
      var logo: VideoLibraryStripesQuery.Logo2? = null
      var personalInfo: VideoLibraryStripesQuery.PersonalInfo4? = null
      var parentalRating: VideoLibraryStripesQuery.ParentalRating8? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> personalInfo = PersonalInfo4.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating8.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Channel2(
        id = id!!,
        logo = logo,
        personalInfo = personalInfo,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("personalInfo")
      PersonalInfo4.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("parentalRating")
      ParentalRating8.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Logo of an event's channel; url may be null.
   */
  object Logo2 : Adapter<VideoLibraryStripesQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads viewer state for an event's channel: a required id and a required blocked flag.
   */
  object PersonalInfo4 : Adapter<VideoLibraryStripesQuery.PersonalInfo4> {
    val RESPONSE_NAMES: List<String> = listOf("id", "blocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.PersonalInfo4 {
      var id: String? = null
      var blocked: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VideoLibraryStripesQuery.PersonalInfo4(
        id = id!!,
        blocked = blocked!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.PersonalInfo4) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
    }
  }

  /**
   * Rating of an event's channel, with required rank, adult and id.
   */
  object ParentalRating8 : Adapter<VideoLibraryStripesQuery.ParentalRating8> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery.ParentalRating8 {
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

      return VideoLibraryStripesQuery.ParentalRating8(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery.ParentalRating8) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
