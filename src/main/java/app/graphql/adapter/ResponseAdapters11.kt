/*
 * Converts the JSON of the channel-list query into the ChannelListWithoutProgramQuery model
 * classes and writes those objects back out as JSON. ChannelListAdapter reads the top-level
 * "channelList" key and hands it to ChannelGroupAdapter, which passes "channels" to
 * ChannelConnectionAdapter; that adapter reads PageInfoAdapter and a list of ChannelEdgeAdapter
 * results, and each edge's "node" goes to ChannelAdapter, which uses ChannelRankAdapter,
 * ImageInfoAdapter, UserInfoAdapter and PersonalInfoAdapter. Every adapter but ChannelListAdapter
 * works the same way: RESPONSE_NAMES positions match the branches of a when in fromJson, nullable
 * locals collect values as keys arrive, and !! checks guard required fields before the constructor
 * runs. Nested objects go through Apollo's obj() wrapper, so each fromJson and toJson here handles
 * only the fields of an object that is already open. No adapter keeps state between calls.
 */
package app.graphql.adapter

import adapters.LanguageEnumAdapter
import adapters.StringValueAdapter
import app.graphql.types.ChannelKind
import app.graphql.types.ChannelListKind
import app.vod.ChannelListWithoutProgramQuery.ChannelList
import app.vod.ChannelListWithoutProgramQuery.Channels
import app.vod.ChannelListWithoutProgramQuery.Data
import app.vod.ChannelListWithoutProgramQuery.Edge
import app.vod.ChannelListWithoutProgramQuery.Logo
import app.vod.ChannelListWithoutProgramQuery.Node
import app.vod.ChannelListWithoutProgramQuery.PageInfo
import app.vod.ChannelListWithoutProgramQuery.ParentalRating
import app.vod.ChannelListWithoutProgramQuery.PersonalInfo
import app.vod.ChannelListWithoutProgramQuery.UserInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date
import com.apollographql.apollo3.adapter.DateAdapter

/**
 * Holds the stateless adapter singletons for one query, which refer to each other by name, so the
 * order in which they are declared does not matter.
 */
object ResponseAdapters11 {
  /**
   * Maps one channel list object; all six of its fields are required, so any missing key makes
   * fromJson throw.
   */
  object ChannelGroupAdapter : Adapter<ChannelList> {
    /**
     * A key's position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering or inserting a name means renumbering those
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "id",
      "expiry",
      "name",
      "kind",
      "channels"
    )

    /**
     * Returns the same list that drives selectName, so callers see the keys in index order.
     */
    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): ChannelList {
      // Every holder starts as null so that the !! checks after the loop can detect keys that
      // never arrived.
      var typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var name: String? = null
      var kind: ChannelListKind? = null
      var channels: Channels? = null
      // Reads keys until selectName gives a result outside 0..5, which ends the object's fields.
      // If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The kind field is read through StringValueAdapter into a ChannelListKind.
          4 -> kind = StringValueAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around ChannelConnectionAdapter, which itself
          // only reads the inner fields.
          5 -> channels = ChannelConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each bare !! throws NullPointerException if its key never arrived. For example, a
      // channelList object without "expiry" fails at expiry!!. After these checks, Kotlin
      // smart-casts the holders to non-null types for the constructor.
      typename!!
      id!!
      expiry!!
      name!!
      kind!!
      channels!!
      return ChannelList(typename, id, expiry, name, kind, channels)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelList
    ) {
      // Writes the keys in RESPONSE_NAMES order without opening or closing an object; the braces
      // come from the obj() wrapper the caller uses.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("kind")
      StringValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("channels")
      ChannelConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.channels)
    }
  }

  /**
   * Maps the paged channel connection. Of its six fields, only totalCount may be null.
   */
  object ChannelConnectionAdapter : Adapter<Channels> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "id",
      "expiry",
      "totalCount",
      "pageInfo",
      "edges"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Channels {
      var typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var totalCount: Int? = null
      var pageInfo: PageInfo? = null
      var edges: List<Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // totalCount is read as a nullable Int. A JSON null or a missing key both leave it null,
          // and it is not checked below.
          3 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          // The list itself is required, but its elements may be null. For example,
          // "edges":[null,{…}] gives a two-element list whose first entry is null.
          5 -> edges = ChannelEdgeAdapter.obj().nullable().list()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is left out of these checks, so a connection without it is still built.
      typename!!
      id!!
      expiry!!
      pageInfo!!
      edges!!
      return Channels(typename, id, expiry, totalCount, pageInfo, edges)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Channels
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("totalCount")
      // A null totalCount is written as JSON null, so the key is always present in the output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Writes the edges as a JSON array, with null elements written as JSON null.
      ChannelEdgeAdapter.obj().nullable().list()
        .toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Maps the query's top-level data object, whose only field is "channelList".
   */
  object ChannelListAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("channelList")

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Data {
      var channelList: ChannelList? = null
      // The loop continues only while the next selected index is 0, so any other result ends it.
      // If the key is absent, the loop leaves channelList null; if the key is repeated, the last
      // value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The nullable() wrapper turns a JSON null into a null ChannelList without opening an
        // object.
        channelList = ChannelGroupAdapter.obj().nullable()
          .fromJson(reader, customScalarAdapters)
      }
      // There is no !! check here, so a missing or null channelList still gives a Data object.
      return Data(channelList)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      // The "channelList" key is always written; a null value becomes JSON null.
      writer.name("channelList")
      ChannelGroupAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.channelList)
    }
  }

  /**
   * Maps one edge of the connection. All six fields are required, including the cursor and the
   * channel number.
   */
  object ChannelEdgeAdapter : Adapter<Edge> {
    /**
     * Here "cursor" is index 0 and "__typename" is index 1, which differs from the other adapters,
     * so an index means something different in each adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "cursor",
      "__typename",
      "id",
      "expiry",
      "channelListNumber",
      "node"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Edge {
      var cursor: String? = null
      var typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var channelListNumber: Int? = null
      var node: Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // channelListNumber is a required Int, unlike totalCount in the connection, and is
          // checked with !! below.
          4 -> channelListNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          // The edge's node is parsed by ChannelAdapter inside the object that obj() opens.
          5 -> node = ChannelAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All six values must be present; for example, an edge without "cursor" throws at the first
      // check.
      cursor!!
      typename!!
      id!!
      expiry!!
      channelListNumber!!
      node!!
      return Edge(cursor, typename, id, expiry, channelListNumber, node)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("channelListNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.channelListNumber)
      writer.name("node")
      ChannelAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Maps a logo image. The url may be null, while the other five fields are required.
   */
  object ImageInfoAdapter : Adapter<Logo> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "id",
      "expiry",
      "url",
      "width",
      "height"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Logo {
      var typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // url may be null, but width and height are required. For example,
          // {"__typename":"Image","id":"l1","expiry":…,"url":null,"width":320,"height":180} gives
          // a Logo with url null, width 320 and height 180.
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is not checked here, so a logo whose url is null or missing still builds.
      typename!!
      id!!
      expiry!!
      width!!
      height!!
      return Logo(typename, id, expiry, url, width, height)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Logo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("url")
      // A null url is written as JSON null, so all six keys always appear.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Maps one channel. Of its twelve keys, the first six are required and the last six may be null.
   */
  object ChannelAdapter : Adapter<Node> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "id",
      "expiry",
      "kind",
      "parentalRating",
      "title",
      "defaultNumber",
      "logo",
      "userInfo",
      "personalInfo",
      "beforeTime",
      "afterTime"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Node {
      // The holders for the nullable fields stay null when their keys are missing, and that null
      // goes straight into Node.
      var typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var kind: ChannelKind? = null
      var parentalRating: ParentalRating? = null
      var title: String? = null
      var defaultNumber: Int? = null
      var logo: Logo? = null
      var userInfo: UserInfo? = null
      var personalInfo: PersonalInfo? = null
      var beforeTime: Int? = null
      var afterTime: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // kind is read through LanguageEnumAdapter.instance into a ChannelKind.
          3 -> kind = LanguageEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          // parentalRating is not wrapped in nullable(), so it is read as an object and later
          // checked with !!.
          4 -> parentalRating = ChannelRankAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> defaultNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // logo, userInfo and personalInfo are wrapped in nullable() and obj(), so a JSON null
          // gives null, while an object is parsed by the inner adapter.
          7 -> logo = ImageInfoAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
          8 -> userInfo = UserInfoAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
          9 -> personalInfo = PersonalInfoAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
          // beforeTime and afterTime are optional Ints that go into Node unchecked.
          10 -> beforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> afterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only these six are required. For example, a node that has just the six required keys gives
      // a Node with defaultNumber, logo, userInfo, personalInfo, beforeTime and afterTime all
      // null.
      typename!!
      id!!
      expiry!!
      kind!!
      parentalRating!!
      title!!
      // Arguments are passed by position, so their order must match Node's constructor; swapping
      // two Int? values such as beforeTime and afterTime would still compile.
      return Node(
        typename, id, expiry, kind, parentalRating, title, defaultNumber, logo, userInfo, personalInfo, beforeTime,
        afterTime
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("kind")
      LanguageEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("parentalRating")
      ChannelRankAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("defaultNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.defaultNumber)
      writer.name("logo")
      // The nullable wrappers write JSON null for an absent logo, userInfo or personalInfo, so
      // every key is always emitted.
      ImageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("userInfo")
      UserInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
      writer.name("personalInfo")
      PersonalInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("beforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beforeTime)
      writer.name("afterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.afterTime)
    }
  }

  /**
   * Maps paging state. Here "__typename" is last, at index 4, and the two cursors may be null.
   */
  object PageInfoAdapter : Adapter<PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor",
      "__typename"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The start and end cursors are nullable strings; for example, "startCursor":null gives
          // a null startCursor.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two Booleans and the typename are required; a missing "hasPreviousPage" throws here.
      hasNextPage!!
      hasPreviousPage!!
      typename!!
      return PageInfo(hasNextPage, hasPreviousPage, startCursor, endCursor, typename)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Maps a parental rating; all three fields are required.
   */
  object ChannelRankAdapter : Adapter<ParentalRating> {
    /**
     * "id" is index 0, "rank" is 1 and "__typename" is 2. For example,
     * {"id":"r1","rank":3,"__typename":"T"} gives ParentalRating("r1", 3, "T").
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("id", "rank", "__typename")

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): ParentalRating {
      var id: String? = null
      var rank: Int? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields must be present, so {"id":"r1","__typename":"T"} without "rank" throws at
      // rank!!.
      id!!
      rank!!
      typename!!
      return ParentalRating(id, rank, typename)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ParentalRating
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Maps a channel's personal info; all four fields are required.
   */
  object PersonalInfoAdapter : Adapter<PersonalInfo> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "expiry",
      "blocked",
      "__typename"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PersonalInfo {
      var id: String? = null
      var expiry: Date? = null
      var blocked: Boolean? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // blocked is read as a required Boolean, so a JSON null here is not accepted as a value.
          2 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the four fields must have arrived; a missing "blocked" fails at blocked!!.
      id!!
      expiry!!
      blocked!!
      typename!!
      return PersonalInfo(id, expiry, blocked, typename)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalInfo
    ) {
      // Writes the keys in the same order as RESPONSE_NAMES, with "__typename" last.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Maps a channel's user info. Its layout matches PersonalInfoAdapter, with "subscribed" in place
   * of "blocked".
   */
  object UserInfoAdapter : Adapter<UserInfo> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "expiry",
      "subscribed",
      "__typename"
    )

    fun getResponseNames(): List<String> {
      return RESPONSE_NAMES
    }

    @Throws(IOException::class)
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UserInfo {
      var id: String? = null
      var expiry: Date? = null
      var subscribed: Boolean? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // subscribed is read as a required Boolean and checked below.
          2 -> subscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required; for example, an object holding only "id" and "expiry" throws
      // at subscribed!!.
      id!!
      expiry!!
      subscribed!!
      typename!!
      return UserInfo(id, expiry, subscribed, typename)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserInfo
    ) {
      // Writes the four keys in RESPONSE_NAMES order; the enclosing braces come from the obj()
      // wrapper in ChannelAdapter.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribed)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
