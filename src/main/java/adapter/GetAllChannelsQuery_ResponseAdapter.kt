/*
 * Converts the JSON response of the channels query to and from the typed GetAllChannelsQuery model
 * classes, one Adapter object per nested type. Reading starts at GetAllChannelsQuery_Data_Adapter
 * and goes down through Channels, PageInfo and Edge to Node, whose nested Logo, ParentalRating,
 * UserInfo and PersonalInfo objects are read by their own adapters. Every fromJson loops on
 * reader.selectName over a KEYS list and dispatches on the returned index, so fields may arrive in
 * any order, and the model is built only after the loop ends. Every toJson writes each field name
 * and value in one fixed order. The adapters hold no mutable state and share only the reader,
 * writer and customScalarAdapters passed down through each call.
 */
package adapter

import adapters.LanguageEnumAdapter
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
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date
import app.graphql.types.ChannelKind
import app.vod.GetAllChannelsQuery

/**
 * Namespace object that holds every adapter below; nested adapters refer to each other directly by
 * name, for example Channels_Adapter uses Edge_Adapter.
 */
object GetAllChannelsQuery_ResponseAdapter {

  /**
   * Top-level adapter for the query's data object, whose only field is channels.
   */
  object GetAllChannelsQuery_Data_Adapter : Adapter<GetAllChannelsQuery.Data> {
    /**
     * Single-name key list, so selectName returns index 0 only for "channels", and any other
     * result goes to the else branch and ends the read loop.
     */
    val CHANNELS: List<String> = listOf(
        "channels"
    )

    /**
     * Reads the fields of an object the caller has already opened, because this method never calls
     * beginObject or endObject itself. Channels is nullable and has no !! check, so a missing or
     * null "channels" key still yields Data(channels = null) rather than an exception.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.Data {
      var channels: GetAllChannelsQuery.Channels? = null
      while (true) {
        when (reader.selectName(CHANNELS)) {
          // obj() opens and closes the nested JSON object around Channels_Adapter.fromJson, and
          // nullable() handles a JSON null before obj() is reached. If the key appears twice, the
          // last value overwrites the earlier one.
          0 -> channels =
              Channels_Adapter.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return GetAllChannelsQuery.Data(
          channels = channels
      )
    }

    /**
     * Writes "channels" every time; a null value.channels is written as a JSON null by the
     * nullable wrapper, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.Data) {
      writer.name("channels")
      Channels_Adapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.channels
      )
    }
  }

  /**
   * Adapter for the channels connection object: paging info, total count and the list of edges.
   */
  object Channels_Adapter : Adapter<GetAllChannelsQuery.Channels> {
    /**
     * Index positions in this list must match the numbered branches in fromJson: "pageInfo" is
     * index 2 and goes to PageInfo_Adapter. Adding or reordering a name means renumbering those
     * branches.
     */
    val KEYS: List<String> = listOf(
        "id",
        "expiry",
        "pageInfo",
        "totalCount",
        "edges",
        "__typename"
    )

    /**
     * Each field starts as null and is filled when selectName returns its index. Example:
     * {"id":"c1","__typename":"T"} sets id at index 0 and __typename at index 5, then the loop
     * ends, and expiry!! throws a NullPointerException because expiry was never assigned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.Channels {
      var id: String? = null
      var expiry: Date? = null
      var pageInfo: GetAllChannelsQuery.PageInfo? = null
      var totalCount: Int? = null
      var edges: List<GetAllChannelsQuery.Edge?>? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              pageInfo =
                  PageInfo_Adapter.obj().fromJson(reader, customScalarAdapters)

          // totalCount uses the nullable Int adapter, and it is the only field of this object
          // passed to the constructor without !!, so it may be absent or null.
          3 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required, but each element may be null. Example: [{...edge...},
          // null] reads as a two-element list whose second entry is null, while a JSON null in
          // place of the whole array ends in edges!! failing.
          4 ->
              edges =
                  Edge_Adapter.obj().nullable().list().fromJson(reader, customScalarAdapters)

          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked here with !!, only after all keys have been consumed, so a
      // missing field is reported after the whole object has been read.
      return GetAllChannelsQuery.Channels(
          id = id!!,
          expiry = expiry!!,
          pageInfo = pageInfo!!,
          totalCount = totalCount,
          edges = edges!!,
          __typename = __typename!!
      )
    }

    /**
     * Expects the caller (normally the obj() wrapper) to have opened the object, and writes the
     * fields in KEYS order whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.Channels) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("pageInfo")
      PageInfo_Adapter.obj().toJson(
          writer,
          customScalarAdapters,
          value.pageInfo
      )
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge_Adapter.obj().nullable().list().toJson(
          writer,
          customScalarAdapters,
          value.edges
      )
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the paging block nested under channels.
   */
  object PageInfo_Adapter : Adapter<GetAllChannelsQuery.PageInfo> {
    val KEYS: List<String> = listOf(
        "hasNextPage",
        "endCursor",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // endCursor is read with the nullable String adapter and passed on without !!, so a null
          // cursor is accepted; hasNextPage and __typename are required.
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllChannelsQuery.PageInfo(
          hasNextPage = hasNextPage!!,
          endCursor = endCursor,
          __typename = __typename!!
      )
    }

    /**
     * Writes the same three names read by fromJson, with endCursor emitted as a JSON null when it
     * is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("__typename")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for one edge of the channel list; Channels_Adapter calls it through
   * obj().nullable().list() for each array element.
   */
  object Edge_Adapter : Adapter<GetAllChannelsQuery.Edge> {
    val KEYS: List<String> = listOf(
        "id",
        "expiry",
        "cursor",
        "node",
        "__typename"
    )

    /**
     * Every one of the five fields is required, so an edge missing any key, including node, fails
     * at the !! checks after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.Edge {
      var id: String? = null
      var expiry: Date? = null
      var cursor: String? = null
      var node: GetAllChannelsQuery.Node? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // node is read through obj() without nullable(), so this branch is not written to accept
          // a JSON null for node.
          3 ->
              node =
                  Node_Adapter.obj().fromJson(reader, customScalarAdapters)

          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the edge only after the loop; with a duplicate key, such as cursor appearing twice,
      // the later value is the one kept.
      return GetAllChannelsQuery.Edge(
          id = id!!,
          expiry = expiry!!,
          cursor = cursor!!,
          node = node!!,
          __typename = __typename!!
      )
    }

    /**
     * Writes fields in the same order as KEYS and reuses Node_Adapter.obj() so the nested node is
     * wrapped in its own JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.Edge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node_Adapter.obj().toJson(
          writer,
          customScalarAdapters,
          value.node
      )
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the channel record itself, the largest object in the response, with six required
   * and six optional fields.
   */
  object Node_Adapter : Adapter<GetAllChannelsQuery.Node> {
    /**
     * __typename is listed first here, unlike Channels or Edge, so index 0 in fromJson means
     * __typename and index 1 means id.
     */
    val KEYS: List<String> = listOf(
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

    /**
     * The first six fields (__typename to title) are required and checked with !!, and the last
     * six (defaultNumber to afterTime) may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.Node {
      var __typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var kind: ChannelKind? = null
      var parentalRating: GetAllChannelsQuery.ParentalRating? = null
      var title: String? = null
      var defaultNumber: Int? = null
      var logo: GetAllChannelsQuery.Logo? = null
      var userInfo: GetAllChannelsQuery.UserInfo? = null
      var personalInfo: GetAllChannelsQuery.PersonalInfo? = null
      var beforeTime: Int? = null
      var afterTime: Int? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // kind is typed as ChannelKind but read through LanguageEnumAdapter.instance; toJson
          // writes it through the same instance, so both directions stay consistent.
          3 -> kind = LanguageEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          // parentalRating has no nullable() wrapper, so it is required, while logo, userInfo and
          // personalInfo below are wrapped and may be JSON null.
          4 ->
              parentalRating =
                  ParentalRating_Adapter.obj().fromJson(reader, customScalarAdapters)

          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> defaultNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 ->
              logo =
                  Logo_Adapter.obj().nullable().fromJson(reader, customScalarAdapters)

          8 ->
              userInfo =
                  UserInfo_Adapter.obj().nullable().fromJson(reader, customScalarAdapters)

          9 ->
              personalInfo =
                  PersonalInfo_Adapter.obj().nullable().fromJson(reader,
                      customScalarAdapters)

          // beforeTime and afterTime use the nullable Int adapter, so a null value stays null and
          // is not replaced by a default number.
          10 -> beforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> afterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Passes the optional fields through unchecked; an absent key and an explicit JSON null both
      // end up as null in the model.
      return GetAllChannelsQuery.Node(
          __typename = __typename!!,
          id = id!!,
          expiry = expiry!!,
          kind = kind!!,
          parentalRating = parentalRating!!,
          title = title!!,
          defaultNumber = defaultNumber,
          logo = logo,
          userInfo = userInfo,
          personalInfo = personalInfo,
          beforeTime = beforeTime,
          afterTime = afterTime
      )
    }

    /**
     * Writes all twelve names, including the optional ones, so nulls appear as JSON nulls and keys
     * are never left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("kind")
      LanguageEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("parentalRating")
      ParentalRating_Adapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("defaultNumber")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.defaultNumber)
      writer.name("logo")
      Logo_Adapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.logo
      )
      writer.name("userInfo")
      UserInfo_Adapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.userInfo
      )
      writer.name("personalInfo")
      PersonalInfo_Adapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.personalInfo
      )
      writer.name("beforeTime")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.beforeTime)
      writer.name("afterTime")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.afterTime)
    }
  }

  /**
   * Adapter for a channel logo; Node_Adapter reaches it only through obj().nullable().
   */
  object Logo_Adapter : Adapter<GetAllChannelsQuery.Logo> {
    val KEYS: List<String> = listOf(
        "__typename",
        "id",
        "expiry",
        "url",
        "width",
        "height"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.Logo {
      var __typename: String? = null
      var id: String? = null
      var expiry: Date? = null
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // url is read as a nullable String and is the only optional field here, while width and
          // height use the non-null Int adapter and must be present.
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a logo object missing "height" reads the other five keys, leaves height null, and
      // fails at height!! here.
      return GetAllChannelsQuery.Logo(
          __typename = __typename!!,
          id = id!!,
          expiry = expiry!!,
          url = url,
          width = width!!,
          height = height!!
      )
    }

    /**
     * Mirrors fromJson, with url written as a JSON null when it is null and width and height
     * written as plain integers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.Logo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.toJson(writer,
          customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer,
          customScalarAdapters, value.height)
    }
  }

  /**
   * Adapter for the required parental rating attached to each node.
   */
  object ParentalRating_Adapter : Adapter<GetAllChannelsQuery.ParentalRating> {
    val KEYS: List<String> = listOf(
        "id",
        "rank",
        "__typename"
    )

    /**
     * All three fields are required; rank is read with the non-null Int adapter and checked with
     * !! after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.ParentalRating {
      var id: String? = null
      var rank: Int? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllChannelsQuery.ParentalRating(
          id = id!!,
          rank = rank!!,
          __typename = __typename!!
      )
    }

    /**
     * Writes id, rank and __typename in KEYS order, which differs from no other adapter's order
     * for these names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.ParentalRating) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rank")
      IntAdapter.toJson(writer,
          customScalarAdapters, value.rank)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the optional per-user block on a node; all four of its own fields are required
   * once the block is present.
   */
  object UserInfo_Adapter : Adapter<GetAllChannelsQuery.UserInfo> {
    val KEYS: List<String> = listOf(
        "id",
        "expiry",
        "subscribed",
        "__typename"
    )

    /**
     * Same loop pattern as the other adapters: fill by index, stop on any selectName result
     * outside the handled indices, then enforce required fields with !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.UserInfo {
      var id: String? = null
      var expiry: Date? = null
      var subscribed: Boolean? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> subscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllChannelsQuery.UserInfo(
          id = id!!,
          expiry = expiry!!,
          subscribed = subscribed!!,
          __typename = __typename!!
      )
    }

    /**
     * Writes the four fields in KEYS order; there are no optional fields here, so no null handling
     * is needed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.UserInfo) {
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

  /**
   * Same shape as UserInfo_Adapter except that the Boolean field is blocked instead of subscribed;
   * a change to one is not applied to the other.
   */
  object PersonalInfo_Adapter : Adapter<GetAllChannelsQuery.PersonalInfo> {
    val KEYS: List<String> = listOf(
        "id",
        "expiry",
        "blocked",
        "__typename"
    )

    /**
     * All four fields are required, so an object with only id and blocked fails at expiry!! after
     * the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery.PersonalInfo {
      var id: String? = null
      var expiry: Date? = null
      var blocked: Boolean? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllChannelsQuery.PersonalInfo(
          id = id!!,
          expiry = expiry!!,
          blocked = blocked!!,
          __typename = __typename!!
      )
    }

    /**
     * Writes id, expiry, blocked and __typename in KEYS order, and the caller's obj() wrapper
     * supplies the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetAllChannelsQuery.PersonalInfo) {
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
}
