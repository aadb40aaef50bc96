/*
 * Converts the JSON response of the collection-by-ID query to and from
 * GetCollectionDataByIdQuery's result classes, with one adapter object per nested type. Each
 * fromJson walks the fields of an object its caller opened, dispatching on the index that
 * selectName returns for its RESPONSE_NAMES. It then builds the result, enforcing required fields
 * with !!. Nested objects go through obj(), optional values through nullable() and arrays through
 * list(). Edge nodes and event recordings are typed by __typename: Node and Recording read that
 * name first, rewind the buffered object and read the matching fragment's fields from it again,
 * which is why their callers use obj(true).
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.GetCollectionDataByIdQuery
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

object GetCollectionDataByIdQueryResponseAdapter {
  /**
   * Root of the response: the data object has a single field, contentFolder, which is optional. A
   * response whose contentFolder is null or absent yields Data(contentFolder = null) without any
   * exception.
   */
  object Data : Adapter<GetCollectionDataByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("contentFolder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Data {
      var contentFolder: GetCollectionDataByIdQuery.ContentFolder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(), so a JSON null returns null before any object is
          // opened. Otherwise obj() opens the folder object, lets ContentFolder.fromJson read its
          // fields and closes it.
          0 -> contentFolder = ContentFolder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Data(
        contentFolder = contentFolder,
      )
    }

    /**
     * Writes only a name and a value; the object around them is opened and closed by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Data) {
      writer.name("contentFolder")
      ContentFolder.obj().nullable().toJson(writer, customScalarAdapters, value.contentFolder)
    }
  }

  /**
   * Reads a folder's id, title, optional first page of items and __typename. Values are kept in
   * local variables chosen by their index in RESPONSE_NAMES and are checked only after the loop,
   * so the fields may arrive in any order.
   */
  object ContentFolder : Adapter<GetCollectionDataByIdQuery.ContentFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "firstItems", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ContentFolder {
      var id: String? = null
      var title: String? = null
      var firstItems: GetCollectionDataByIdQuery.FirstItems? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // firstItems may be null or absent. When it is present, FirstItems reads between obj()'s
          // opening and closing of the nested object.
          2 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title and __typename are required. If any was never read, its !! throws
      // NullPointerException and the whole response fails, while a missing firstItems just stays
      // null.
      return GetCollectionDataByIdQuery.ContentFolder(
        id = id!!,
        title = title!!,
        firstItems = firstItems,
        __typename = ___typename!!,
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order. A null firstItems is written as JSON null by
     * nullable(), not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ContentFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * One page of the folder's items in connection form: a count, paging info and the edges.
   * totalCount uses NullableIntAdapter and may be null; pageInfo and edges are required.
   */
  object FirstItems : Adapter<GetCollectionDataByIdQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetCollectionDataByIdQuery.PageInfo? = null
      var edges: List<GetCollectionDataByIdQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // pageInfo uses obj() without nullable(), so it must arrive as an object. A page without
          // it fails at pageInfo!! below.
          1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() wraps nullable(), so the array is required but each element may be null. For
          // example, [e1, null, e2] becomes a three-element list with null in the middle, and []
          // becomes an empty list.
          2 -> edges = Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    /**
     * The edges list is written back element by element, with each null element written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging flags and cursors of the page. The two Boolean flags are required; startCursor and
   * endCursor go through NullableStringAdapter and may be null.
   */
  object PageInfo : Adapter<GetCollectionDataByIdQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.PageInfo {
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

      // A missing hasNextPage or hasPreviousPage throws NullPointerException here; a null cursor
      // passes through unchanged.
      return GetCollectionDataByIdQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.PageInfo) {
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
   * One edge: its cursor string and the node it points to, both required.
   */
  object Edge : Adapter<GetCollectionDataByIdQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Edge {
      var cursor: String? = null
      var node: GetCollectionDataByIdQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node.fromJson calls reader.rewind() to read the node object a second time for its
          // type-specific fields, so the node is read buffered, as obj(true) requests.
          1 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The node is written with the same buffered adapter used on input, so its __typename and
      // fragment fields go into one object.
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a node whose concrete type is given by __typename: VODFolder, VODAsset, VODProduct,
   * VODSeries, Series, NetworkRecording or Event. The first loop reads only __typename. A node of
   * a matching type then gets a second read of the same object through that type's adapter.
   */
  object Node : Adapter<GetCollectionDataByIdQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Node {
      var ___typename: String? = null
      var onVODFolder: GetCollectionDataByIdQuery.OnVODFolder? = null
      var onVODAsset: GetCollectionDataByIdQuery.OnVODAsset? = null
      var onVODProduct: GetCollectionDataByIdQuery.OnVODProduct? = null
      var onVODSeries: GetCollectionDataByIdQuery.OnVODSeries? = null
      var onSeries: GetCollectionDataByIdQuery.OnSeries? = null
      var onNetworkRecording: GetCollectionDataByIdQuery.OnNetworkRecording? = null
      var onEvent: GetCollectionDataByIdQuery.OnEvent? = null

      // Only __typename is in RESPONSE_NAMES, so this pass sets nothing but ___typename, whatever
      // other fields the node holds.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node object lacking __typename fails here with IllegalStateException and the message
      // "__typename was not found", before any fragment is tried. Past this point, ___typename is
      // non-null.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes("VODFolder").evaluate is true when ___typename is in that one-name set, that
      // is, equals VODFolder. rewind then moves the reader back to the node's first field, so
      // OnVODFolder reads from the start.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      // For __typename VODAsset only this branch runs. The rewind is needed because the first pass
      // already consumed the object's fields.
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      // Each branch rewinds on its own, and at most one matches, so the order of these checks does
      // not change the result.
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      // VODSeries is a separate type from Series below, so a VODSeries node fills onVODSeries and
      // leaves onSeries null.
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      // Series nodes are read through OnSeries, which requires id, title, episodeCount, content
      // and parentalRating.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // NetworkRecording nodes get their start, end, status and nested event through
      // OnNetworkRecording.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // Event is the last check; OnEvent reads an Event node's start-over times, optional per-user
      // info and optional entitlements.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // The seven checks name seven different types, so at most one on* field is non-null. A
      // __typename outside the seven yields a Node with only __typename set and all seven
      // fragments null.
      return GetCollectionDataByIdQuery.Node(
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
     * Writes __typename, then writes the set fragment's fields straight into the same object with
     * no wrapping name, mirroring how fromJson read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment writes nothing, so for a VODFolder node only the folder's fields follow
      // __typename.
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
   * Fields of a VODFolder node: id and title are required, thumbnail is optional and
   * parentalRating is required. Only adapters wrapped in nullable() turn a JSON null into null;
   * parentalRating is not wrapped, so it must be an object.
   */
  object OnVODFolder : Adapter<GetCollectionDataByIdQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A folder missing parentalRating throws at parentalRating!!, while a missing thumbnail
      // leaves thumbnail null.
      return GetCollectionDataByIdQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Output follows RESPONSE_NAMES order. The rating is written without nullable() because it is
     * never null in the result.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnVODFolder) {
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
   * The folder's image: a single url that may itself be null. A thumbnail object whose url is null
   * therefore yields Thumbnail(url = null) rather than a null thumbnail.
   */
  object Thumbnail : Adapter<GetCollectionDataByIdQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The folder's rating. rank, adult and id are all required, so a rating with rank and adult but
   * no id throws at id!!. ParentalRating1 to ParentalRating5 read the same three fields for the
   * other node types.
   */
  object ParentalRating : Adapter<GetCollectionDataByIdQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating {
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

      return GetCollectionDataByIdQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id in that order with the non-null adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of a VODAsset node. id, title, duration, parentalRating, vodAssetEntitlements and
   * metadata are required; thumbnail and personalInfo may be null. The eight names map to indices
   * 0 to 7, and each branch below must keep the index of its name.
   */
  object OnVODAsset : Adapter<GetCollectionDataByIdQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "vodAssetEntitlements", "metadata", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail1? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating1? = null
      var vodAssetEntitlements: GetCollectionDataByIdQuery.VodAssetEntitlements? = null
      var metadata: GetCollectionDataByIdQuery.Metadata? = null
      var personalInfo: GetCollectionDataByIdQuery.PersonalInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration uses IntAdapter, not NullableIntAdapter, so it must be a number.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements and metadata are read with obj() alone and must be objects.
          5 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          6 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          7 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks run in argument order, so an asset lacking both id and metadata throws at
      // id!! first.
      return GetCollectionDataByIdQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        vodAssetEntitlements = vodAssetEntitlements!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
      )
    }

    /**
     * Optional thumbnail and personalInfo are written as JSON null when absent; the other six
     * fields are written unconditionally.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnVODAsset) {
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
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * The asset's image, with the same single nullable url as Thumbnail but bound to Thumbnail1.
   */
  object Thumbnail1 : Adapter<GetCollectionDataByIdQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The asset's rating, required inside OnVODAsset; it requires rank, adult and id in turn.
   */
  object ParentalRating1 : Adapter<GetCollectionDataByIdQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating1 {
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

      return GetCollectionDataByIdQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The asset's entitlement items. items is a required array of possibly-null Item objects. []
   * gives an empty list, [null] gives a one-element list holding null, and a missing items field
   * throws at items!!.
   */
  object VodAssetEntitlements : Adapter<GetCollectionDataByIdQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.VodAssetEntitlements {
      var items: List<GetCollectionDataByIdQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.VodAssetEntitlements) {
      writer.name("items")
      // The list is required on output too. Each element goes through nullable() and is written as
      // an Item object or as JSON null.
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entitlement: until when playback is available, and whether playback is allowed.
   */
  object Item : Adapter<GetCollectionDataByIdQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Item {
      var playbackAvailableUntil: Date? = null
      var playback: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter.nullable() turns a JSON null into a null Date; a present value is
          // converted by DateAdapter into a java.util.Date.
          0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // playback must be present; playbackAvailableUntil may stay null.
      return GetCollectionDataByIdQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!,
      )
    }

    /**
     * Writes playbackAvailableUntil as JSON null when unset, then writes playback.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Item) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
  }

  /**
   * The asset's metadata. Only id is required; year, fullDescription, seriesInfo, episodeInfo and
   * genre may each be null, so metadata holding just an id still parses.
   */
  object Metadata : Adapter<GetCollectionDataByIdQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetCollectionDataByIdQuery.SeriesInfo? = null
      var episodeInfo: GetCollectionDataByIdQuery.EpisodeInfo? = null
      var genre: GetCollectionDataByIdQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year is read with NullableIntAdapter, so a JSON null keeps year null instead of
          // failing.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id!! can throw here. The five optional fields pass through as read, or as null if
      // they were absent.
      return GetCollectionDataByIdQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    /**
     * id is written with the non-null adapter. The five optional fields are written as JSON null
     * when unset, never left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Metadata) {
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
   * The series an asset belongs to: id is required and title is nullable.
   */
  object SeriesInfo : Adapter<GetCollectionDataByIdQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.SeriesInfo {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.SeriesInfo(
        id = id!!,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode position and name. All three fields are nullable, so an empty episodeInfo object
   * yields EpisodeInfo(number = null, season = null, title = null) and never throws.
   */
  object EpisodeInfo : Adapter<GetCollectionDataByIdQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.EpisodeInfo {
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

      return GetCollectionDataByIdQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre is optional in Metadata, but once present, its title must be there, or title!! throws.
   */
  object Genre : Adapter<GetCollectionDataByIdQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Per-user data of an asset: an optional bookmark and a required favourited flag.
   */
  object PersonalInfo : Adapter<GetCollectionDataByIdQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.PersonalInfo {
      var bookmark: GetCollectionDataByIdQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A personalInfo with favourited but no bookmark gives bookmark = null; one without
      // favourited throws.
      return GetCollectionDataByIdQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    /**
     * A null bookmark is written as JSON null before favourited.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * The asset's resume point. position is a required Int, so a bookmark object without it throws
   * at position!!.
   */
  object Bookmark : Adapter<GetCollectionDataByIdQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Fields of a VODProduct node: id and title are required; thumbnail, productParentalRating and
   * personalInfo are optional.
   */
  object OnVODProduct : Adapter<GetCollectionDataByIdQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail2? = null
      var productParentalRating: GetCollectionDataByIdQuery.ProductParentalRating? = null
      var personalInfo: GetCollectionDataByIdQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the ratings of the other node types, productParentalRating is wrapped in
          // nullable(), so a product without a rating parses with null instead of throwing.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    /**
     * Output mirrors input, with each nullable field written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnVODProduct) {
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
   * The product's image, with a nullable url.
   */
  object Thumbnail2 : Adapter<GetCollectionDataByIdQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The product's rating: the same three required fields as ParentalRating, but read only when the
   * product has a rating at all.
   */
  object ProductParentalRating : Adapter<GetCollectionDataByIdQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ProductParentalRating {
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

      return GetCollectionDataByIdQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The product's per-user data carries only favourited, which is required; unlike PersonalInfo,
   * it has no bookmark.
   */
  object PersonalInfo1 : Adapter<GetCollectionDataByIdQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Fields of a VODSeries node: id, title, episodeCount and parentalRating are required;
   * seasonInfos and thumbnail are optional.
   */
  object OnVODSeries : Adapter<GetCollectionDataByIdQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "parentalRating", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetCollectionDataByIdQuery.SeasonInfo>? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating2? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Here nullable() wraps list(), the reverse of FirstItems.edges. The array may be null
          // or absent, giving seasonInfos = null, but every element must be a SeasonInfo object,
          // so [s1, s2] gives two entries.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // episodeCount is required as a plain Int, while the per-season counts in SeasonInfo may be
      // null.
      return GetCollectionDataByIdQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        parentalRating = parentalRating!!,
        thumbnail = thumbnail,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      // The null check on output applies to the list as a whole; each SeasonInfo element is
      // written as an object.
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * One season of a VOD series. episodeCount and number are both nullable, so a season object with
   * neither yields SeasonInfo(episodeCount = null, number = null).
   */
  object SeasonInfo : Adapter<GetCollectionDataByIdQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * The VOD series rating: rank, adult and id are required.
   */
  object ParentalRating2 : Adapter<GetCollectionDataByIdQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating2 {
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

      return GetCollectionDataByIdQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The VOD series image, with a nullable url.
   */
  object Thumbnail3 : Adapter<GetCollectionDataByIdQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Fields of a Series node: id, title, episodeCount, content and parentalRating are required;
   * subtitle, thumbnail and channel are optional. The when branches map indices 0 to 7 to these
   * names in list order.
   */
  object OnSeries : Adapter<GetCollectionDataByIdQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "content", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var content: GetCollectionDataByIdQuery.Content? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail4? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating3? = null
      var channel: GetCollectionDataByIdQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // content is read with obj() alone, so a Series node must carry a content object with
          // its kind set.
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          7 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.OnSeries(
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

    /**
     * Writes all eight fields in RESPONSE_NAMES order. content and parentalRating use obj() alone,
     * since they are never null in OnSeries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnSeries) {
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
   * The series content, holding only its required kind.
   */
  object Content : Adapter<GetCollectionDataByIdQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // kind is converted by IdValueAdapter into a ContentFolderKind value; a missing kind
          // throws at kind!! below.
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Content(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Content) {
      writer.name("kind")
      // The ContentFolderKind is turned back into its JSON form by the same IdValueAdapter.
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * The series image, with a nullable url.
   */
  object Thumbnail4 : Adapter<GetCollectionDataByIdQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The series rating, with three required fields.
   */
  object ParentalRating3 : Adapter<GetCollectionDataByIdQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating3 {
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

      return GetCollectionDataByIdQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The series channel, holding only an optional logo; the channel itself is optional in OnSeries.
   */
  object Channel : Adapter<GetCollectionDataByIdQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Channel {
      var logo: GetCollectionDataByIdQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Channel(
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Channel) {
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * The series channel logo; its url may be null.
   */
  object Logo : Adapter<GetCollectionDataByIdQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Fields of a NetworkRecording node. Everything but channel is required: id, start, end, status,
   * personalRecordingInfo and event.
   */
  object OnNetworkRecording : Adapter<GetCollectionDataByIdQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetCollectionDataByIdQuery.PersonalRecordingInfo? = null
      var channel: GetCollectionDataByIdQuery.Channel1? = null
      var event: GetCollectionDataByIdQuery.Event? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use DateAdapter without nullable(), so both must be present date values.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is converted by SlugValueAdapter into a RecordingStatus.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          // event is read with obj() alone by the Event adapter and is required.
          6 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There are seven arguments and six !! checks; a recording with no channel is accepted with
      // channel = null.
      return GetCollectionDataByIdQuery.OnNetworkRecording(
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
     * status goes back through SlugValueAdapter, and start and end through DateAdapter, so output
     * uses the same converters as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnNetworkRecording) {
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
   * Per-user data of a recording: an optional bookmark and a required favourited flag. It has the
   * same shape as PersonalInfo but is bound to its own result type.
   */
  object PersonalRecordingInfo : Adapter<GetCollectionDataByIdQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.PersonalRecordingInfo {
      var bookmark: GetCollectionDataByIdQuery.Bookmark1? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * The recording's resume position, which is required.
   */
  object Bookmark1 : Adapter<GetCollectionDataByIdQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * The recording's channel: id is required and logo is optional. Unlike the series channel, it
   * also carries an id.
   */
  object Channel1 : Adapter<GetCollectionDataByIdQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Channel1 {
      var id: String? = null
      var logo: GetCollectionDataByIdQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * The recording channel logo, with a nullable url.
   */
  object Logo1 : Adapter<GetCollectionDataByIdQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The event inside a recording: id, title, start, end and parentalRating are required; the two
   * start-over times and thumbnail are optional.
   */
  object Event : Adapter<GetCollectionDataByIdQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail5? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over times use NullableIntAdapter, so either may be null independently of
          // the other.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Event(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Event) {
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
   * The image of the recorded event, with a nullable url.
   */
  object Thumbnail5 : Adapter<GetCollectionDataByIdQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The rating of the recorded event: rank, adult and id are all required.
   */
  object ParentalRating4 : Adapter<GetCollectionDataByIdQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating4 {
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

      return GetCollectionDataByIdQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an Event node, read after Node matched Event. Eleven names map to indices 0 to 10.
   * id, title, start, end and parentalRating are required; the other six may be null.
   */
  object OnEvent : Adapter<GetCollectionDataByIdQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "personalEventInfo", "parentalRating", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetCollectionDataByIdQuery.Thumbnail6? = null
      var personalEventInfo: GetCollectionDataByIdQuery.PersonalEventInfo? = null
      var parentalRating: GetCollectionDataByIdQuery.ParentalRating5? = null
      var channel: GetCollectionDataByIdQuery.Channel2? = null
      var entitlements: GetCollectionDataByIdQuery.Entitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          // personalEventInfo may be null; when present, it holds the bookmark, the favourited
          // flag and a list of recordings.
          7 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          // entitlements is optional here, but an entitlements object must carry all three of its
          // fields.
          10 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There are only five !! checks, so a bare event with id, title, start, end and a rating
      // parses with the other six fields null.
      return GetCollectionDataByIdQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        personalEventInfo = personalEventInfo,
        parentalRating = parentalRating!!,
        channel = channel,
        entitlements = entitlements,
      )
    }

    /**
     * Eleven fields are written in RESPONSE_NAMES order; the six optional ones become JSON null
     * when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnEvent) {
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
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * The event image, with a nullable url.
   */
  object Thumbnail6 : Adapter<GetCollectionDataByIdQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Per-user data of an event: an optional bookmark, a required favourited flag and an optional
   * list of recordings.
   */
  object PersonalEventInfo : Adapter<GetCollectionDataByIdQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.PersonalEventInfo {
      var bookmark: GetCollectionDataByIdQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetCollectionDataByIdQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Recording.fromJson rewinds to read fragment fields, so each element is read buffered
          // with obj(true). list().nullable() lets the whole array be null but requires each
          // element to be an object.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing favourited throws; bookmark and recordings may be null.
      return GetCollectionDataByIdQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      // Recordings are written with the same buffered obj(true) adapter as on input, so each
      // recording's fragment fields go into its object after __typename.
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * The event's resume position, a required Int.
   */
  object Bookmark2 : Adapter<GetCollectionDataByIdQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * A recording entry typed by __typename. Only the NetworkRecording type has fields of its own,
   * read through OnNetworkRecording1.
   */
  object Recording : Adapter<GetCollectionDataByIdQuery.Recording> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: GetCollectionDataByIdQuery.OnNetworkRecording1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entry without __typename throws IllegalStateException with the message "__typename was
      // not found".
      check(___typename != null) {
        "__typename was not found"
      }

      // When ___typename is NetworkRecording, the reader goes back to the element's first field
      // and OnNetworkRecording1 reads id, status, start and end. Any other typename leaves
      // onNetworkRecording null.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      // A Recording always has its __typename, and has onNetworkRecording only for
      // NetworkRecording entries.
      return GetCollectionDataByIdQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * onNetworkRecording's fields are written into the same object after __typename, and only when
     * it is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * A recording inside an event: id, status, start and end, all required. RESPONSE_NAMES lists
   * status before start here, unlike in OnNetworkRecording; fields are matched by name, so the
   * list order only decides the indices.
   */
  object OnNetworkRecording1 : Adapter<GetCollectionDataByIdQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.OnNetworkRecording1 {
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

      // Any of the four fields that is missing throws NullPointerException at its !!.
      return GetCollectionDataByIdQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.OnNetworkRecording1) {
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
   * The event rating: rank, adult and id are required.
   */
  object ParentalRating5 : Adapter<GetCollectionDataByIdQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.ParentalRating5 {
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

      return GetCollectionDataByIdQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The event channel, holding only an optional logo.
   */
  object Channel2 : Adapter<GetCollectionDataByIdQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Channel2 {
      var logo: GetCollectionDataByIdQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Channel2(
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Channel2) {
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * The event channel logo, with a nullable url.
   */
  object Logo2 : Adapter<GetCollectionDataByIdQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionDataByIdQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Catch-up and restart rights of an event. All three fields are required, including
   * catchupTVAvailableUntil, which uses DateAdapter without nullable(), unlike
   * Item.playbackAvailableUntil.
   */
  object Entitlements : Adapter<GetCollectionDataByIdQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // catchupTVAvailableUntil is not read through nullable(), so it must be a date value.
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entitlements object missing any of the three fields throws at its !!. A null
      // entitlements object never reaches here, because OnEvent reads it with nullable().
      return GetCollectionDataByIdQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    /**
     * Writes the two flags and the date in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery.Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }
}
