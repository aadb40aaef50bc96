/*
 * Converts the JSON response of TvSeriesDetailsPageDataQuery to and from its Kotlin model classes,
 * with an adapter object for each object type in the response tree. Reading starts at Data, which
 * hands the "series" object to Series, and each adapter passes nested objects to the adapter for
 * that field's model, so parsing descends the tree depth-first and returns built values upward.
 * Every fromJson gathers fields into local nullable vars keyed by the index selectName returns
 * from its RESPONSE_NAMES, then enforces the required ones with !!. The two polymorphic adapters,
 * Node and Recording, read __typename first, then rewind a buffered reader and parse the fragment
 * that matches that type. The plain adapters write fields back in RESPONSE_NAMES order, and the
 * wrapping obj() adapter supplies the object braces.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.PlatformTypeAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.RecordingStatus
import app.vod.TvSeriesDetailsPageDataQuery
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
 * Namespace for every adapter of this query; the nested objects refer to each other by simple name
 * (Series calls Channel, Content, GroupingInfo and so on). Numbered twins such as Thumbnail
 * through Thumbnail6 or ParentalRating through ParentalRating6 have the same JSON shape but each
 * builds its own model class, so one cannot be swapped for another without a type error.
 */
object TvSeriesDetailsPageDataQueryResponseAdapter {
  /**
   * Root adapter: the response data object holds only the "series" field, so this is where parsing
   * of the whole page starts.
   */
  object Data : Adapter<TvSeriesDetailsPageDataQuery.Data> {
    /**
     * The position of each name is the number selectName returns for it, and the when branches
     * below match on those numbers; here "series" is index 0, so branch 0 handles it.
     */
    val RESPONSE_NAMES: List<String> = listOf("series")

    /**
     * Builds Data from the reader's current object. Unlike most adapters below, it has no required
     * field: when "series" is missing or JSON null, the result simply carries series = null and
     * nothing throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Data {
      var series: TvSeriesDetailsPageDataQuery.Series? = null

      // Loops while selectName keeps reporting a listed name; any other result, such as the end of
      // the object, leaves through the else branch. A key seen twice simply overwrites the earlier
      // value in the local var.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Series.fromJson, and nullable()
          // turns a JSON null into a Kotlin null instead of calling Series at all.
          0 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // series is passed as read; no !! is applied because the model field is nullable.
      return TvSeriesDetailsPageDataQuery.Data(
        series = series,
      )
    }

    /**
     * Writes only the name and value of "series"; the braces around the data object come from
     * whatever adapter or caller wraps this one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Data) {
      writer.name("series")
      // A null series is written as JSON null by the nullable() wrapper, mirroring how fromJson
      // reads it.
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * Adapter for the series at the top of the page: identity, texts, optional channel and
   * background image, a required rating and content folder, the episode count and optional
   * grouping infos.
   */
  object Series : Adapter<TvSeriesDetailsPageDataQuery.Series> {
    /**
     * Nine names indexed 0 to 8; for example "episodeCount" sits at index 7, so branch 7 reads it
     * with IntAdapter. Inserting or reordering a name here shifts every later index, so the when
     * branches must be renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "channel", "backgroundImage", "parentalRating", "content", "episodeCount", "groupingInfos")

    /**
     * Reads the fields in whatever order the JSON presents them, since each key is dispatched by
     * its index rather than by position; required fields are checked only after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Series {
      // Every local starts as null so that, after the loop, null means "key never seen"; the
      // constructor call uses that to tell missing required fields apart.
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var channel: TvSeriesDetailsPageDataQuery.Channel? = null
      var backgroundImage: TvSeriesDetailsPageDataQuery.BackgroundImage? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating? = null
      var content: TvSeriesDetailsPageDataQuery.Content? = null
      var episodeCount: Int? = null
      var groupingInfos: List<TvSeriesDetailsPageDataQuery.GroupingInfo>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null scalar adapter; id must be a real string here, unlike
          // subtitle which goes through NullableStringAdapter.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // subtitle accepts JSON null, which stays null in the model.
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // channel may be JSON null; when present it is parsed by Channel, which itself requires
          // id and title.
          3 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating has obj() without nullable(), so a JSON null here is not mapped to
          // Kotlin null; the object adapter expects an actual object.
          5 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          // content is also a required object; its own adapter in turn allows items to be absent.
          6 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          // episodeCount uses the non-null IntAdapter, so a count is expected even for a series
          // with no episodes (for example 0).
          7 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() means the list as a whole may be JSON null, but each element must be
          // an object; compare Items.edges, where the wrapping order is reversed.
          8 -> groupingInfos = GroupingInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields get !!: if id, title, parentalRating, content or episodeCount was never
      // seen, the matching local is still null and !! throws a NullPointerException, so a partial
      // series object fails the whole parse rather than yielding a half-built model.
      return TvSeriesDetailsPageDataQuery.Series(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        channel = channel,
        backgroundImage = backgroundImage,
        parentalRating = parentalRating!!,
        content = content!!,
        episodeCount = episodeCount!!,
        groupingInfos = groupingInfos,
      )
    }

    /**
     * Writes all nine fields in RESPONSE_NAMES order, so a value read by fromJson and written back
     * keeps the same key set; nullable fields are emitted as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Series) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("parentalRating")
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("groupingInfos")
      // Mirrors the read side: a null groupingInfos becomes JSON null, otherwise each element is
      // written through GroupingInfo inside its own braces.
      GroupingInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.groupingInfos)
    }
  }

  /**
   * Adapter for the series channel: id and title are required, while logo and userInfo are
   * optional nested objects.
   */
  object Channel : Adapter<TvSeriesDetailsPageDataQuery.Channel> {
    /**
     * Indexes 0 to 3 map to id, title, logo and userInfo in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "userInfo")

    /**
     * Fills the four locals in whatever order the keys come, then builds the model with only id
     * and title forced non-null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel {
      var id: String? = null
      var title: String? = null
      var logo: TvSeriesDetailsPageDataQuery.Logo? = null
      var userInfo: TvSeriesDetailsPageDataQuery.UserInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // userInfo may be JSON null; a present userInfo object must contain "subscribed", since
          // UserInfo applies !! to it.
          3 -> userInfo = UserInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A channel object without "id" or "title" throws at the !! here, which aborts parsing of
      // the enclosing Series as well.
      return TvSeriesDetailsPageDataQuery.Channel(
        id = id!!,
        title = title!!,
        logo = logo,
        userInfo = userInfo,
      )
    }

    /**
     * Emits id, title, logo and userInfo in that order; logo and userInfo become JSON null when
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("userInfo")
      UserInfo.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
    }
  }

  /**
   * Adapter for the channel logo of Series.channel; its only field is optional.
   */
  object Logo : Adapter<TvSeriesDetailsPageDataQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * An empty object {} ends the loop at once and yields Logo(url = null) without error, because
     * url is never forced with !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url may be a string or JSON null; both are stored as read.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Logo(
        url = url,
      )
    }

    /**
     * url is written even when null, so the output always carries the "url" key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the user's relation to the channel; its single field is required.
   */
  object UserInfo : Adapter<TvSeriesDetailsPageDataQuery.UserInfo> {
    val RESPONSE_NAMES: List<String> = listOf("subscribed")

    /**
     * Reads "subscribed" as a non-null Boolean; an empty userInfo object {} therefore fails at the
     * !! below rather than defaulting to false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.UserInfo {
      var subscribed: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No default is supplied: a missing "subscribed" throws instead of silently becoming false.
      return TvSeriesDetailsPageDataQuery.UserInfo(
        subscribed = subscribed!!,
      )
    }

    /**
     * Writes the Boolean as a JSON true or false; it can never be written as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.UserInfo) {
      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribed)
    }
  }

  /**
   * Adapter for the series background image; same shape as Logo but builds its own BackgroundImage
   * model.
   */
  object BackgroundImage : Adapter<TvSeriesDetailsPageDataQuery.BackgroundImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * An empty image object yields BackgroundImage(url = null); only a JSON null for the whole
     * field (handled by the caller's nullable()) yields no BackgroundImage at all.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.BackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.BackgroundImage(
        url = url,
      )
    }

    /**
     * The url is written unconditionally, as a string or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.BackgroundImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the series rating, with three required fields: rank, adult and id.
   */
  object ParentalRating : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating> {
    /**
     * Index 0 is "rank", 1 "adult" and 2 "id"; the same order recurs in every ParentalRating
     * variant in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * rank goes through IntAdapter, adult through BooleanAdapter and id through StringAdapter,
     * each non-null; any of the three missing makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating {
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

      // All three values are forced non-null; for example {"rank": 12, "adult": false} without
      // "id" throws at id!!.
      return TvSeriesDetailsPageDataQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id in the same order they are listed in RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the content folder of the series: an optional paged items connection plus a
   * required id, title and kind.
   */
  object Content : Adapter<TvSeriesDetailsPageDataQuery.Content> {
    /**
     * "items" is index 0 here, before id, because branch numbers follow this list, not the order
     * of the model's constructor.
     */
    val RESPONSE_NAMES: List<String> = listOf("items", "id", "title", "kind")

    /**
     * Collects items, id, title and kind; only items may be left out.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Content {
      var items: TvSeriesDetailsPageDataQuery.Items? = null
      var id: String? = null
      var title: String? = null
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // items may be JSON null or absent; either way the Content model gets items = null and
          // no episode list exists.
          0 -> items = Items.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // kind is read by IdValueAdapter into a ContentFolderKind; that adapter is defined
          // elsewhere, and the value it returns is stored as is.
          3 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title and kind are required and throw through !! when missing; items is passed through
      // as read.
      return TvSeriesDetailsPageDataQuery.Content(
        items = items,
        id = id!!,
        title = title!!,
        kind = kind!!,
      )
    }

    /**
     * The write order puts items first, matching RESPONSE_NAMES, and kind is written back through
     * the same IdValueAdapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Content) {
      writer.name("items")
      Items.obj().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      // Writing kind with the same adapter that read it keeps both directions consistent.
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Adapter for a page of the content folder: an optional total count, required page info and a
   * required list of edges.
   */
  object Items : Adapter<TvSeriesDetailsPageDataQuery.Items> {
    /**
     * Indexes 0 to 2 map to totalCount, pageInfo and edges.
     */
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    /**
     * Reads one page; totalCount is the only field that may be missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Items {
      var totalCount: Int? = null
      var pageInfo: TvSeriesDetailsPageDataQuery.PageInfo? = null
      var edges: List<TvSeriesDetailsPageDataQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter lets totalCount be JSON null, which the model keeps as null rather
          // than 0.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // pageInfo is a required object; PageInfo itself requires hasNextPage.
          1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // nullable().list() means the array itself must be present but individual entries may be
          // JSON null: [null, {...}] yields a two-element list whose first entry is null. This is
          // the reverse of groupingInfos in Series, where the list may be null but entries may
          // not.
          2 -> edges = Edge.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // pageInfo and edges are forced with !!, so a page without either key throws; an empty array
      // for edges is accepted and gives an empty list.
      return TvSeriesDetailsPageDataQuery.Items(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    /**
     * Writes totalCount (possibly null), the pageInfo object and the edges array in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Items) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Null entries in edges are written as JSON null inside the array, through the nullable()
      // element adapter.
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Adapter for paging state: whether more pages follow and the cursor of the last item.
   */
  object PageInfo : Adapter<TvSeriesDetailsPageDataQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    /**
     * hasNextPage is required; endCursor is optional, so a page can report its state without a
     * cursor.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // endCursor accepts JSON null and stays null in the model.
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing hasNextPage throws at !!; endCursor is passed through unchanged.
      return TvSeriesDetailsPageDataQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        endCursor = endCursor,
      )
    }

    /**
     * Writes hasNextPage as a Boolean and endCursor as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Adapter for one edge of the items connection: a required cursor and a required polymorphic
   * node.
   */
  object Edge : Adapter<TvSeriesDetailsPageDataQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    /**
     * Reads the cursor and hands the node object to the buffered Node adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Edge {
      var cursor: String? = null
      var node: TvSeriesDetailsPageDataQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object adapter; Node.fromJson depends on that buffering,
          // because it reads __typename and then calls reader.rewind() to read the same object a
          // second time.
          1 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both cursor and node are required, so an edge missing either key throws at !!; a whole
      // edge that is JSON null is handled one level up by Items.
      return TvSeriesDetailsPageDataQuery.Edge(
        cursor = cursor!!,
        node = node!!,
      )
    }

    /**
     * Writes the cursor string, then the node through the same buffered obj(true) wrapper used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // Node.toJson writes __typename and the matching fragment's fields into this one JSON
      // object.
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic adapter for an item node: it reads __typename, then fills whichever of seven
   * type-specific fragments matches that name.
   */
  object Node : Adapter<TvSeriesDetailsPageDataQuery.Node> {
    /**
     * Only __typename is listed, so the first pass records just the type name; the fragment fields
     * are read on the later passes after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two-phase read: scan once for __typename, then for each candidate type whose name matches,
     * rewind and let that fragment adapter read the same object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Node {
      // The triple underscore keeps this local distinct from the model's __typename parameter; it
      // is the only value from the first pass.
      var ___typename: String? = null
      var onVODFolder: TvSeriesDetailsPageDataQuery.OnVODFolder? = null
      var onVODAsset: TvSeriesDetailsPageDataQuery.OnVODAsset? = null
      var onVODProduct: TvSeriesDetailsPageDataQuery.OnVODProduct? = null
      var onVODSeries: TvSeriesDetailsPageDataQuery.OnVODSeries? = null
      var onSeries: TvSeriesDetailsPageDataQuery.OnSeries? = null
      var onNetworkRecording: TvSeriesDetailsPageDataQuery.OnNetworkRecording? = null
      var onEvent: TvSeriesDetailsPageDataQuery.OnEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter, so a JSON null there is not
          // accepted.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the object carried no __typename at
      // all, before any fragment is tried.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes("VODFolder") evaluates to true when the read type name is "VODFolder"; the
      // variables and adapter context are passed for evaluation and no further argument is given.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Rewinds the buffered reader to the first field of this node so the fragment sees every
        // key, including ones the first pass went past; without it the fragment would start at the
        // end of the object and find nothing.
        reader.rewind()
        // The fragment adapter is called directly, not through obj(), because the node object is
        // already open and only its fields remain to be read.
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      // Each type check is independent rather than an else-if chain; because the seven names
      // tested are all different, one type name can match at most one of them.
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      // For example a node with __typename "VODProduct" fills only onVODProduct, leaving the other
      // six fragments null.
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      // A "VODSeries" node is read by OnVODSeries, which requires id, title, episodeCount and
      // parentalRating.
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      // "Series" is tested separately from "VODSeries"; matching is by exact name, so a
      // "VODSeries" node never fills onSeries.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // A "NetworkRecording" node fills onNetworkRecording, whose adapter requires the nested
      // event and personal recording info.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // A type name matching none of the seven checks skips every branch, and the node is returned
      // with only __typename set.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // __typename is non-null here because the check above already threw when it was missing; all
      // fragment fields pass through as possibly null.
      return TvSeriesDetailsPageDataQuery.Node(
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
     * Writes __typename first, then calls toJson of every non-null fragment; each fragment writes
     * its keys straight into this same object, with no braces of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragments are written only when present, so a node of an unmatched type produces an object
      // holding just __typename.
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
   * Fragment for nodes typed "VODFolder"; it reads the id, title, optional thumbnail and required
   * rating from the node's own object.
   */
  object OnVODFolder : Adapter<TvSeriesDetailsPageDataQuery.OnVODFolder> {
    /**
     * The list omits __typename; that key belongs to Node, and this adapter assigns only the four
     * indexes listed here.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    /**
     * Called by Node after a rewind, so the reader is positioned at the node's first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The thumbnail may be JSON null; a present one is read by Thumbnail, whose url may also
          // be null.
          2 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          // The folder rating is required and parsed by ParentalRating1, which needs rank, adult
          // and id.
          3 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A VODFolder node lacking id, title or parentalRating throws here, and the whole Node read
      // fails with it.
      return TvSeriesDetailsPageDataQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the four fields without braces, since Node.toJson calls this inside the node object
     * it is already writing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnVODFolder) {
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
   * Adapter for a folder thumbnail; its url is optional.
   */
  object Thumbnail : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Thumbnail(url = null); only the url value is ever read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail(
        url = url,
      )
    }

    /**
     * The url key is always written, as a string or as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for VODFolder fragments; same three required fields as ParentalRating but
   * builds ParentalRating1.
   */
  object ParentalRating1 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Any missing one of rank, adult or id throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating1 {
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

      // rank is a plain Int with no range check; whatever the server sends is stored.
      return TvSeriesDetailsPageDataQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment for nodes typed "VODAsset": identity, duration, optional thumbnail, required metadata
   * and rating, optional personal info and required entitlements.
   */
  object OnVODAsset : Adapter<TvSeriesDetailsPageDataQuery.OnVODAsset> {
    /**
     * Eight names, indexes 0 to 7; "vodAssetEntitlements" is the last one, index 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "metadata", "parentalRating", "personalInfo", "vodAssetEntitlements")

    /**
     * Reads from the rewound node object; five fields are required and three are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail1? = null
      var metadata: TvSeriesDetailsPageDataQuery.Metadata? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating2? = null
      var personalInfo: TvSeriesDetailsPageDataQuery.PersonalInfo? = null
      var vodAssetEntitlements: TvSeriesDetailsPageDataQuery.VodAssetEntitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a non-null Int read with IntAdapter; an asset without a duration key fails
          // at !!.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          // metadata is a required object; inside it only id is required.
          4 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          // personalInfo may be JSON null, which leaves the asset without bookmark or favourite
          // data.
          6 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements is required and itself requires an items list, possibly empty.
          7 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, duration, metadata, parentalRating and vodAssetEntitlements are forced with !!;
      // thumbnail and personalInfo pass through as possibly null.
      return TvSeriesDetailsPageDataQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        metadata = metadata!!,
        parentalRating = parentalRating!!,
        personalInfo = personalInfo,
        vodAssetEntitlements = vodAssetEntitlements!!,
      )
    }

    /**
     * Writes all eight keys in list order straight into the node object opened by Node.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnVODAsset) {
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
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * Thumbnail adapter for VODAsset fragments; the url may be null.
   */
  object Thumbnail1 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * An empty object still produces a Thumbnail1, with url = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail1(
        url = url,
      )
    }

    /**
     * The url is written as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for asset metadata; only id is required, everything else may be null.
   */
  object Metadata : Adapter<TvSeriesDetailsPageDataQuery.Metadata> {
    /**
     * Indexes 0 to 5 cover id, year, fullDescription, seriesInfo, episodeInfo and genre.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    /**
     * Reads six fields, four of which are nested or nullable scalars.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year uses NullableIntAdapter, so a missing or null year stays null rather than
          // becoming 0.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seriesInfo may be null; SeriesInfo's own title may be null too.
          3 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // genre may be JSON null, but a present genre object must carry a title, since Genre
          // forces it with !!.
          5 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced; an asset whose metadata lacks "id" fails here.
      return TvSeriesDetailsPageDataQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    /**
     * Writes the six metadata fields; nested optional objects become JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata) {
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
   * Adapter for the series info of an asset; its title is optional.
   */
  object SeriesInfo : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * {} yields SeriesInfo(title = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.SeriesInfo {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo(
        title = title,
      )
    }

    /**
     * Writes the title as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for episode numbering of an asset: number, season and title, all optional.
   */
  object EpisodeInfo : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    /**
     * Because all three fields are nullable, an empty object yields EpisodeInfo(null, null, null)
     * without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // number and season use NullableIntAdapter, so an episode without a season keeps season
          // = null.
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! anywhere: every combination of present and missing keys is accepted.
      return TvSeriesDetailsPageDataQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title,
      )
    }

    /**
     * Writes number, season and title, each possibly as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for an asset genre; its title is required.
   */
  object Genre : Adapter<TvSeriesDetailsPageDataQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * An empty genre object {} throws at title!!, whereas a JSON null genre is handled by the
     * caller's nullable() and never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is forced non-null; a genre without a name is not accepted.
      return TvSeriesDetailsPageDataQuery.Genre(
        title = title!!,
      )
    }

    /**
     * Writes the title with the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Rating adapter for VODAsset fragments, building ParentalRating2 from rank, adult and id.
   */
  object ParentalRating2 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * All three fields are required and checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating2 {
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

      // A missing key throws at the matching !!.
      return TvSeriesDetailsPageDataQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the user's state on an asset: an optional bookmark and a required favourite flag.
   */
  object PersonalInfo : Adapter<TvSeriesDetailsPageDataQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    /**
     * favourited must be present even when bookmark is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // bookmark may be JSON null, meaning no stored position; a present bookmark requires
          // position.
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // favourited is forced with !!; a personalInfo object without it throws.
      return TvSeriesDetailsPageDataQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    /**
     * Writes the bookmark object or JSON null, then the favourite flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Adapter for an asset bookmark; the position is a required Int.
   */
  object Bookmark : Adapter<TvSeriesDetailsPageDataQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An empty bookmark {} throws at position!!, since only a null bookmark, caught by nullable()
     * upstream, is allowed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // position has no range check; negative or zero values are stored as sent.
      return TvSeriesDetailsPageDataQuery.Bookmark(
        position = position!!,
      )
    }

    /**
     * Writes position with the non-null IntAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Adapter for asset entitlements; its only field is a required list of items.
   */
  object VodAssetEntitlements : Adapter<TvSeriesDetailsPageDataQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * The items list must be present; an empty array gives an empty list and is accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.VodAssetEntitlements {
      var items: List<TvSeriesDetailsPageDataQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() without nullable() means neither the array nor its elements may be JSON
          // null.
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "items" key throws at !!.
      return TvSeriesDetailsPageDataQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    /**
     * Writes every Item inside its own braces within the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.VodAssetEntitlements) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for one asset entitlement: required id and playback flag, optional end date.
   */
  object Item : Adapter<TvSeriesDetailsPageDataQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "playback", "playbackAvailableUntil")

    /**
     * playbackAvailableUntil is the one date in this file read through DateAdapter.nullable(); the
     * other date fields use the bare DateAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Item {
      var id: String? = null
      var playback: Boolean? = null
      var playbackAvailableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null end date becomes null instead of being passed to DateAdapter.
          2 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and playback are forced with !!; the end date may be null.
      return TvSeriesDetailsPageDataQuery.Item(
        id = id!!,
        playback = playback!!,
        playbackAvailableUntil = playbackAvailableUntil,
      )
    }

    /**
     * Writes the end date through the same nullable DateAdapter, producing JSON null when it is
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }

  /**
   * Fragment for nodes typed "VODProduct": required id and title, with thumbnail, rating and
   * personal info all optional.
   */
  object OnVODProduct : Adapter<TvSeriesDetailsPageDataQuery.OnVODProduct> {
    /**
     * Indexes 0 to 4 map to id, title, thumbnail, productParentalRating and personalInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    /**
     * Reads from the rewound node object; only id and title are enforced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail2? = null
      var productParentalRating: TvSeriesDetailsPageDataQuery.ProductParentalRating? = null
      var personalInfo: TvSeriesDetailsPageDataQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the rating of the other fragments, productParentalRating is wrapped in
          // nullable(), so a product may come without a rating.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          // personalInfo here uses PersonalInfo1, which holds only a favourite flag and no
          // bookmark.
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A product missing id or title throws at !!; the other three fields pass through as read.
      return TvSeriesDetailsPageDataQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    /**
     * Writes the five fields directly into the node object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnVODProduct) {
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
   * Thumbnail adapter for VODProduct fragments; its url is optional.
   */
  object Thumbnail2 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} yields Thumbnail2(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail2(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for products; once an object is present, rank, adult and id are all required.
   */
  object ProductParentalRating : Adapter<TvSeriesDetailsPageDataQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * The product rating may be null as a whole, but a present one must be complete.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ProductParentalRating {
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

      // Throws at the first missing field among rank, adult and id.
      return TvSeriesDetailsPageDataQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the three rating fields in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Personal info for products, holding only the required favourite flag.
   */
  object PersonalInfo1 : Adapter<TvSeriesDetailsPageDataQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    /**
     * An empty object throws at favourited!!; a null personalInfo never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // favourited is forced non-null.
      return TvSeriesDetailsPageDataQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    /**
     * Writes the flag as a JSON Boolean.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Fragment for nodes typed "VODSeries": required id, title, episode count and rating, with
   * optional season list and thumbnail.
   */
  object OnVODSeries : Adapter<TvSeriesDetailsPageDataQuery.OnVODSeries> {
    /**
     * Six names, indexes 0 to 5; "seasonInfos" is index 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    /**
     * Reads from the rewound node object; two of the six fields are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<TvSeriesDetailsPageDataQuery.SeasonInfo>? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail3? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount is required, as in Series, and read with the non-null IntAdapter.
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() lets seasonInfos be JSON null while each season entry, when the list
          // exists, must be an object.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, episodeCount and parentalRating are forced with !!.
      return TvSeriesDetailsPageDataQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the six fields into the node object, with a null season list written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnVODSeries) {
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
   * Adapter for one season entry; both episodeCount and number are optional.
   */
  object SeasonInfo : Adapter<TvSeriesDetailsPageDataQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    /**
     * {} gives SeasonInfo(episodeCount = null, number = null) without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both counts go through NullableIntAdapter, so a season may lack a number or an episode
          // count.
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is forced; missing keys stay null.
      return TvSeriesDetailsPageDataQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    /**
     * Writes both values, each as an integer or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Thumbnail adapter for VODSeries fragments; its url is optional.
   */
  object Thumbnail3 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * An empty object gives Thumbnail3(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail3(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for VODSeries fragments; rank, adult and id are required.
   */
  object ParentalRating3 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Throws when any of the three keys is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating3 {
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

      // All three values are forced with !!.
      return TvSeriesDetailsPageDataQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the three rating fields in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment for nodes typed "Series": id, title, optional subtitle, episode count, optional
   * thumbnail and channel, and a required rating.
   */
  object OnSeries : Adapter<TvSeriesDetailsPageDataQuery.OnSeries> {
    /**
     * Seven names, indexes 0 to 6; "channel" is index 5 and "parentalRating" index 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "channel", "parentalRating")

    /**
     * Reads from the rewound node object; four of the seven fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail4? = null
      var channel: TvSeriesDetailsPageDataQuery.Channel1? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount is a non-null Int, as in the top-level Series adapter.
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          // The channel here uses Channel1, which carries only a logo, not the id, title and
          // userInfo read by Channel for the page's own series.
          5 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, episodeCount and parentalRating are forced; subtitle, thumbnail and channel
      // pass through as read.
      return TvSeriesDetailsPageDataQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        thumbnail = thumbnail,
        channel = channel,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the seven fields into the node object in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("channel")
      Channel1.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Thumbnail adapter for Series fragments; its url is optional.
   */
  object Thumbnail4 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Thumbnail4(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail4(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Channel adapter for Series fragments holding only a logo.
   */
  object Channel1 : Adapter<TvSeriesDetailsPageDataQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("logo")

    /**
     * An empty channel {} yields Channel1(logo = null); nothing here is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel1 {
      var logo: TvSeriesDetailsPageDataQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The logo may be JSON null, and a present logo's url may also be null.
          0 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Channel1(
        logo = logo,
      )
    }

    /**
     * Writes only the logo key, as an object or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel1) {
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo adapter for Channel1; its url is optional.
   */
  object Logo1 : Adapter<TvSeriesDetailsPageDataQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Logo1(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Logo1(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for Series fragments; rank, adult and id are required.
   */
  object ParentalRating4 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Throws when any of the three keys is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating4 {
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

      // All three values are forced with !!.
      return TvSeriesDetailsPageDataQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the rating fields in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment for nodes typed "NetworkRecording": times, personal recording info, optional channel,
   * the recorded event and a status, all required except the channel.
   */
  object OnNetworkRecording : Adapter<TvSeriesDetailsPageDataQuery.OnNetworkRecording> {
    /**
     * Seven names, indexes 0 to 6; "status" is index 6, read by SlugValueAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "personalRecordingInfo", "channel", "event", "status")

    /**
     * Reads from the rewound node object; six of the seven fields are forced non-null afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var personalRecordingInfo: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo? = null
      var channel: TvSeriesDetailsPageDataQuery.Channel2? = null
      var event: TvSeriesDetailsPageDataQuery.Event? = null
      var status: RecordingStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use DateAdapter without nullable(), so both times must be present and
          // non-null.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // personalRecordingInfo is a required object with four required flags and an optional
          // bookmark.
          3 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          4 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          // event is read through the plain Event adapter with obj(), not through a buffered
          // polymorphic adapter, so no __typename is consulted for it.
          5 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          // status is read by SlugValueAdapter into a RecordingStatus; that adapter is defined
          // elsewhere and its result is stored unchanged.
          6 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A recording without id, start, end, personalRecordingInfo, event or status throws at the
      // matching !!.
      return TvSeriesDetailsPageDataQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
        status = status!!,
      )
    }

    /**
     * Writes the seven fields into the node object; status goes back out through SlugValueAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnNetworkRecording) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
      writer.name("status")
      // Writing status with the same adapter that read it keeps a read-then-write round trip
      // consistent.
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Adapter for the user's state on a recording: an optional bookmark and four required flags.
   */
  object PersonalRecordingInfo : Adapter<TvSeriesDetailsPageDataQuery.PersonalRecordingInfo> {
    /**
     * Indexes 0 to 4: bookmark, favourited, partOfSeriesRecording, seasonCancelled,
     * seriesCancelled.
     */
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    /**
     * Each of the four Boolean flags must be present; only bookmark may be missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalRecordingInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark1? = null
      var favourited: Boolean? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // bookmark may be JSON null; a present one must hold a position.
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // favourited, partOfSeriesRecording, seasonCancelled and seriesCancelled are all forced with
      // !!.
      return TvSeriesDetailsPageDataQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    /**
     * Writes the bookmark (or JSON null) followed by the four flags.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * Bookmark adapter for recordings; the position is required.
   */
  object Bookmark1 : Adapter<TvSeriesDetailsPageDataQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * An empty bookmark object throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // position is stored without any range check.
      return TvSeriesDetailsPageDataQuery.Bookmark1(
        position = position!!,
      )
    }

    /**
     * Writes position as a non-null integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel adapter for recordings: a required id and an optional logo.
   */
  object Channel2 : Adapter<TvSeriesDetailsPageDataQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    /**
     * Needs id; logo may be JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel2 {
      var id: String? = null
      var logo: TvSeriesDetailsPageDataQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A channel without id throws at !!.
      return TvSeriesDetailsPageDataQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    /**
     * Writes id, then the logo or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo adapter for Channel2; its url is optional.
   */
  object Logo2 : Adapter<TvSeriesDetailsPageDataQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Logo2(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Logo2(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for the event a network recording belongs to: metadata, optional entitlements,
   * identity, start-over offsets, times, optional thumbnail and a rating.
   */
  object Event : Adapter<TvSeriesDetailsPageDataQuery.Event> {
    /**
     * Ten names, indexes 0 to 9; "metadata" is index 0 here, while OnEvent lists the same field at
     * index 6, so the two adapters' branch numbers are not interchangeable.
     */
    val RESPONSE_NAMES: List<String> = listOf("metadata", "eventEntitlements", "id", "startOverTVBeforeTime", "startOverTVAfterTime", "title", "start", "end", "thumbnail", "parentalRating")

    /**
     * Reads ten fields; six are required and four may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Event {
      var metadata: TvSeriesDetailsPageDataQuery.Metadata1? = null
      var eventEntitlements: TvSeriesDetailsPageDataQuery.EventEntitlements? = null
      var id: String? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail5? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // metadata is a required object; Metadata1 in turn requires its id.
          0 -> metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          // eventEntitlements may be JSON null, but a present one needs both of its fields,
          // including the date.
          1 -> eventEntitlements = EventEntitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over offsets use NullableIntAdapter and stay null when absent.
          3 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use the non-null DateAdapter, so both are required.
          6 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          7 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          8 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // metadata, id, title, start, end and parentalRating are forced with !!.
      return TvSeriesDetailsPageDataQuery.Event(
        metadata = metadata!!,
        eventEntitlements = eventEntitlements,
        id = id!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        title = title!!,
        start = start!!,
        end = end!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the ten fields in RESPONSE_NAMES order, metadata first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Event) {
      writer.name("metadata")
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("eventEntitlements")
      EventEntitlements.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("thumbnail")
      Thumbnail5.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Metadata adapter for recorded events: a required id and optional description, genre, episode
   * info and series info.
   */
  object Metadata1 : Adapter<TvSeriesDetailsPageDataQuery.Metadata1> {
    /**
     * Indexes 0 to 4: id, fullDescription, genre, episodeInfo, seriesInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fullDescription", "genre", "episodeInfo", "seriesInfo")

    /**
     * Only id is required; the nested objects each accept JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata1 {
      var id: String? = null
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre1? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo1? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre may be JSON null, but a present genre must carry a title, as Genre1 forces it.
          2 -> genre = Genre1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> episodeInfo = EpisodeInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> seriesInfo = SeriesInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A metadata object without id throws here; every other field passes through.
      return TvSeriesDetailsPageDataQuery.Metadata1(
        id = id!!,
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo,
      )
    }

    /**
     * Writes the five fields, with absent nested objects as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      Genre1.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("episodeInfo")
      EpisodeInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("seriesInfo")
      SeriesInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
    }
  }

  /**
   * Genre adapter for recorded events; the title is required.
   */
  object Genre1 : Adapter<TvSeriesDetailsPageDataQuery.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * {} throws at title!!; only a JSON null genre, handled upstream, avoids this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Genre1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is forced non-null.
      return TvSeriesDetailsPageDataQuery.Genre1(
        title = title!!,
      )
    }

    /**
     * Writes title with the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Genre1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode numbering for recorded events; all three fields are optional.
   */
  object EpisodeInfo1 : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    /**
     * An empty object gives EpisodeInfo1 with number, season and title all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo1 {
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

      // No !! anywhere, so partial episode data is accepted.
      return TvSeriesDetailsPageDataQuery.EpisodeInfo1(
        number = number,
        season = season,
        title = title,
      )
    }

    /**
     * Writes each field as its value or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Series info for recorded events; its title is optional.
   */
  object SeriesInfo1 : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * {} gives SeriesInfo1(title = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.SeriesInfo1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo1(
        title = title,
      )
    }

    /**
     * Writes the title as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.SeriesInfo1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Entitlements of a recorded event: a required recording flag and a required plannable-until
   * date.
   */
  object EventEntitlements : Adapter<TvSeriesDetailsPageDataQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("networkRecording", "networkRecordingPlannableUntil")

    /**
     * Unlike Item.playbackAvailableUntil, the date here goes through the bare DateAdapter and is
     * forced with !!, so an entitlement object without the date throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EventEntitlements {
      var networkRecording: Boolean? = null
      var networkRecordingPlannableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null date is not turned into null here, since DateAdapter is not wrapped in
          // nullable().
          1 -> networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are forced non-null.
      return TvSeriesDetailsPageDataQuery.EventEntitlements(
        networkRecording = networkRecording!!,
        networkRecordingPlannableUntil = networkRecordingPlannableUntil!!,
      )
    }

    /**
     * Writes the flag and the date, neither ever as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.EventEntitlements) {
      writer.name("networkRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      writer.name("networkRecordingPlannableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingPlannableUntil)
    }
  }

  /**
   * Thumbnail adapter for recorded events; its url is optional.
   */
  object Thumbnail5 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Thumbnail5(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail5(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for recorded events; rank, adult and id are required.
   */
  object ParentalRating5 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Throws when any of the three keys is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating5 {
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

      // All three values are forced with !!.
      return TvSeriesDetailsPageDataQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the three rating fields in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fragment for nodes typed "Event": identity, times, start-over offsets, required metadata and
   * rating, and optional thumbnail, personal info, channel and entitlements.
   */
  object OnEvent : Adapter<TvSeriesDetailsPageDataQuery.OnEvent> {
    /**
     * Twelve names, indexes 0 to 11; "channel" is index 10 and "entitlements" index 11, the only
     * two-digit branches in this file.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "metadata", "thumbnail", "parentalRating", "personalEventInfo", "channel", "entitlements")

    /**
     * Reads from the rewound node object; six of the twelve fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var metadata: TvSeriesDetailsPageDataQuery.Metadata2? = null
      var thumbnail: TvSeriesDetailsPageDataQuery.Thumbnail6? = null
      var parentalRating: TvSeriesDetailsPageDataQuery.ParentalRating6? = null
      var personalEventInfo: TvSeriesDetailsPageDataQuery.PersonalEventInfo? = null
      var channel: TvSeriesDetailsPageDataQuery.Channel3? = null
      var entitlements: TvSeriesDetailsPageDataQuery.Entitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end use the non-null DateAdapter, so an event must have both times.
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // The start-over offsets may be null and are kept as null rather than defaulted.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // metadata uses Metadata2, which has no id field, unlike Metadata1 used for recorded
          // events.
          6 -> metadata = Metadata2.obj().fromJson(reader, customScalarAdapters)
          7 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          // personalEventInfo may be JSON null; a present one needs favourited and may hold a list
          // of recordings.
          9 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> channel = Channel3.obj().nullable().fromJson(reader, customScalarAdapters)
          // entitlements may be JSON null, but a present object needs all five of its fields, both
          // dates included.
          11 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, title, start, end, metadata and parentalRating are forced with !!; the other six
      // fields pass through as possibly null.
      return TvSeriesDetailsPageDataQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        metadata = metadata!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        personalEventInfo = personalEventInfo,
        channel = channel,
        entitlements = entitlements,
      )
    }

    /**
     * Writes all twelve keys straight into the node object opened by Node, in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnEvent) {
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
      writer.name("metadata")
      Metadata2.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("thumbnail")
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel3.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Metadata for Event fragments: description, genre, episode info and series info, all optional.
   */
  object Metadata2 : Adapter<TvSeriesDetailsPageDataQuery.Metadata2> {
    val RESPONSE_NAMES: List<String> = listOf("fullDescription", "genre", "episodeInfo", "seriesInfo")

    /**
     * No id is read here, and none of the four fields is forced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata2 {
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre2? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo2? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre may be JSON null; a present genre must carry a title.
          1 -> genre = Genre2.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> episodeInfo = EpisodeInfo2.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty metadata object {} yields Metadata2 with all four fields null.
      return TvSeriesDetailsPageDataQuery.Metadata2(
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo,
      )
    }

    /**
     * Writes the four fields, with absent ones as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata2) {
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      Genre2.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("episodeInfo")
      EpisodeInfo2.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("seriesInfo")
      SeriesInfo2.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
    }
  }

  /**
   * Genre adapter for Event fragments; the title is required.
   */
  object Genre2 : Adapter<TvSeriesDetailsPageDataQuery.Genre2> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * {} throws at title!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Genre2 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is forced non-null.
      return TvSeriesDetailsPageDataQuery.Genre2(
        title = title!!,
      )
    }

    /**
     * Writes title with the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Genre2) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode numbering for Event fragments; all three fields are optional.
   */
  object EpisodeInfo2 : Adapter<TvSeriesDetailsPageDataQuery.EpisodeInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    /**
     * An empty object yields EpisodeInfo2 with all fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EpisodeInfo2 {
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

      // No field is forced.
      return TvSeriesDetailsPageDataQuery.EpisodeInfo2(
        number = number,
        season = season,
        title = title,
      )
    }

    /**
     * Writes number, season and title, each possibly as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.EpisodeInfo2) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Series info for Event fragments; its title is optional.
   */
  object SeriesInfo2 : Adapter<TvSeriesDetailsPageDataQuery.SeriesInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * {} gives SeriesInfo2(title = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.SeriesInfo2 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.SeriesInfo2(
        title = title,
      )
    }

    /**
     * Writes the title as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.SeriesInfo2) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Thumbnail adapter for Event fragments; its url is optional.
   */
  object Thumbnail6 : Adapter<TvSeriesDetailsPageDataQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Thumbnail6(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Thumbnail6(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Rating adapter for Event fragments; rank, adult and id are required.
   */
  object ParentalRating6 : Adapter<TvSeriesDetailsPageDataQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    /**
     * Throws when any of the three keys is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.ParentalRating6 {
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

      // All three values are forced with !!.
      return TvSeriesDetailsPageDataQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes the rating fields in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The user's state on an event: an optional bookmark, a required favourite flag and an optional
   * list of polymorphic recordings.
   */
  object PersonalEventInfo : Adapter<TvSeriesDetailsPageDataQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    /**
     * favourited must be present; bookmark and recordings may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalEventInfo {
      var bookmark: TvSeriesDetailsPageDataQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<TvSeriesDetailsPageDataQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A present bookmark must hold a position, enforced in Bookmark2.
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each recording element is read through a buffered obj(true) adapter, since Recording
          // rewinds after reading __typename; list().nullable() lets the array be JSON null but
          // not its entries.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only favourited is forced with !!.
      return TvSeriesDetailsPageDataQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    /**
     * Writes bookmark, favourited and recordings, using the same buffered element adapter for each
     * recording.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark adapter for events; the position is required.
   */
  object Bookmark2 : Adapter<TvSeriesDetailsPageDataQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    /**
     * {} throws at position!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // position is stored without a range check.
      return TvSeriesDetailsPageDataQuery.Bookmark2(
        position = position!!,
      )
    }

    /**
     * Writes position as a non-null integer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Polymorphic adapter for one recording of an event: it reads __typename and fills a fragment
   * only for network recordings.
   */
  object Recording : Adapter<TvSeriesDetailsPageDataQuery.Recording> {
    /**
     * As in Node, only __typename is listed for the first pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass finds the type name; if it is "NetworkRecording" the reader is rewound and read
     * again as OnNetworkRecording1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: TvSeriesDetailsPageDataQuery.OnNetworkRecording1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the recording object has no
      // __typename.
      check(___typename != null) {
        "__typename was not found"
      }

      // For any other type name this branch is skipped and the Recording carries only __typename
      // with onNetworkRecording = null.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The rewind returns to the first field of the buffered recording object so the fragment
        // can read keys that came before or after __typename.
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      // __typename is known to be set here because the check above would have thrown otherwise.
      return TvSeriesDetailsPageDataQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes __typename, then the network recording fields into the same object when that fragment
     * exists.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Fragment for recordings typed "NetworkRecording" inside personal event info; all five fields
   * are required.
   */
  object OnNetworkRecording1 : Adapter<TvSeriesDetailsPageDataQuery.OnNetworkRecording1> {
    /**
     * Indexes 0 to 4: id, status, start, end, personalRecordingInfo; status comes second here but
     * last in OnNetworkRecording.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "start", "end", "personalRecordingInfo")

    /**
     * Called after Recording rewinds, reading the fields of the recording object directly.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.OnNetworkRecording1 {
      var id: String? = null
      var status: RecordingStatus? = null
      var start: Date? = null
      var end: Date? = null
      var personalRecordingInfo: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through SlugValueAdapter into a RecordingStatus, as in OnNetworkRecording.
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // personalRecordingInfo uses PersonalRecordingInfo1, which holds only the three
          // recording flags and no bookmark or favourite.
          4 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is forced with !!; any missing key throws and fails the enclosing Recording.
      return TvSeriesDetailsPageDataQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!,
        personalRecordingInfo = personalRecordingInfo!!,
      )
    }

    /**
     * Writes the five fields into the recording object opened by Recording's wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.OnNetworkRecording1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo1.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
    }
  }

  /**
   * Recording flags for event recordings: three required Booleans.
   */
  object PersonalRecordingInfo1 : Adapter<TvSeriesDetailsPageDataQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    /**
     * An object missing any of the three flags throws at its !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.PersonalRecordingInfo1 {
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three flags are forced non-null; none defaults to false.
      return TvSeriesDetailsPageDataQuery.PersonalRecordingInfo1(
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    /**
     * Writes the three flags in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.PersonalRecordingInfo1) {
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * Channel adapter for Event fragments: a required id and an optional logo.
   */
  object Channel3 : Adapter<TvSeriesDetailsPageDataQuery.Channel3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    /**
     * Needs id; logo may be JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Channel3 {
      var id: String? = null
      var logo: TvSeriesDetailsPageDataQuery.Logo3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A channel without id throws at !!.
      return TvSeriesDetailsPageDataQuery.Channel3(
        id = id!!,
        logo = logo,
      )
    }

    /**
     * Writes id, then the logo or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo adapter for Channel3; its url is optional.
   */
  object Logo3 : Adapter<TvSeriesDetailsPageDataQuery.Logo3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * {} gives Logo3(url = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Logo3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TvSeriesDetailsPageDataQuery.Logo3(
        url = url,
      )
    }

    /**
     * Writes url as a string or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Entitlements of an Event fragment: three required flags and two required dates.
   */
  object Entitlements : Adapter<TvSeriesDetailsPageDataQuery.Entitlements> {
    /**
     * Indexes 0 to 4: catchupTV, catchupTVAvailableUntil, restartTV, networkRecording,
     * networkRecordingPlannableUntil.
     */
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV", "networkRecording", "networkRecordingPlannableUntil")

    /**
     * Both dates are read with the bare DateAdapter and forced non-null, so a present entitlements
     * object must carry them even when the matching flag is false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null
      var networkRecording: Boolean? = null
      var networkRecordingPlannableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null date is not turned into null here, since DateAdapter is not wrapped in
          // nullable().
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five fields are forced with !!.
      return TvSeriesDetailsPageDataQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
        networkRecording = networkRecording!!,
        networkRecordingPlannableUntil = networkRecordingPlannableUntil!!,
      )
    }

    /**
     * Writes the five fields in list order, dates through the same DateAdapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("networkRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      writer.name("networkRecordingPlannableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingPlannableUntil)
    }
  }

  /**
   * Adapter for one grouping info of the series: an episode count, start and end cursors, a title
   * and a select behaviour, all required.
   */
  object GroupingInfo : Adapter<TvSeriesDetailsPageDataQuery.GroupingInfo> {
    /**
     * Indexes 0 to 4: episodeCount, startCursor, endCursor, title, selectBehaviour.
     */
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "startCursor", "endCursor", "title", "selectBehaviour")

    /**
     * Unlike PageInfo.endCursor, both cursors here use the non-null StringAdapter and are
     * required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.GroupingInfo {
      var episodeCount: Int? = null
      var startCursor: String? = null
      var endCursor: String? = null
      var title: String? = null
      var selectBehaviour: GroupInfoSelectBehaviour? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // selectBehaviour is read by PlatformTypeAdapter into a GroupInfoSelectBehaviour; that
          // adapter is defined elsewhere and its result is stored as returned.
          4 -> selectBehaviour = PlatformTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is forced with !!, so a grouping info missing any key throws and fails the
      // enclosing Series.
      return TvSeriesDetailsPageDataQuery.GroupingInfo(
        episodeCount = episodeCount!!,
        startCursor = startCursor!!,
        endCursor = endCursor!!,
        title = title!!,
        selectBehaviour = selectBehaviour!!,
      )
    }

    /**
     * Writes the five fields in list order, with selectBehaviour going back out through
     * PlatformTypeAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.GroupingInfo) {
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
}
