/*
 * Converts the JSON of a search response into SearchQuery model objects and writes those objects
 * back out as JSON, with one stateless Adapter object per model type. Reading starts at
 * SearchAdapter for the root data and works downwards. Each adapter walks the fields of one JSON
 * object with selectName, hands each nested object, list or scalar to another adapter, and builds
 * its model once the object has no more fields. Nested objects are wrapped with obj(), which
 * supplies the surrounding braces, so each adapter here only sees the inside of an object. Two
 * adapters choose inline fragments by __typename, and their callers must wrap them with obj(true)
 * so the object is buffered and can be rewound.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.SearchQuery
import java.util.Date
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups all the adapters under one namespace. The objects hold no mutable state, so one instance
 * serves every read and write. Because these are Kotlin objects, they can refer to each other by
 * name whatever their order in this file.
 */
object GraphQlAdapters2 {
/**
 * Reads the bookmark that BookmarkStateAdapter finds under a network recording's personal info and
 * turns it into SearchQuery.Bookmark. Its only field, position, is required.
 */
object PlaybackBookmarkAdapter : Adapter<SearchQuery.Bookmark> {
    /**
     * The position of a name in this list is the index selectName returns and the when branches
     * match. Reordering names here without reordering the branches would store values in the wrong
     * variables.
     */
    val responseNames: List<String> = listOf("position")

    /**
     * Walks the fields of the current object. selectName returns 0 for "position" and skips any
     * other name. Once the object has no more fields it returns -1, which reaches the else branch
     * and ends the loop. A repeated "position" overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Bookmark {
        var position: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "position" never appeared, position is still null and !! throws a
        // NullPointerException. A bookmark without a position therefore fails the whole parse
        // instead of defaulting to 0.
        return SearchQuery.Bookmark(
        position = position!!
        )
    }

    /**
     * Writes only the field name and value. The caller's obj() wrapper opens and closes the object
     * around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Bookmark) {
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
}

/**
 * Has the same shape as PlaybackBookmarkAdapter but produces SearchQuery.Bookmark1, the bookmark
 * that ProgramUserDataAdapter reaches through an event's personal info. The two adapters can't be
 * swapped because their model types differ.
 */
object BookmarkPositionAdapter : Adapter<SearchQuery.Bookmark1> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Bookmark1 {
        var position: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"position": 120} this returns Bookmark1(position = 120). For {} it throws at the
        // !!.
        return SearchQuery.Bookmark1(
        position = position!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Bookmark1) {
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
}

/**
 * Reads the channel of a Series fragment, which carries only an optional logo.
 */
object LogoAdapter : Adapter<SearchQuery.Channel> {
    val responseNames: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Channel {
        var logo: SearchQuery.Logo? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() returns null for a JSON null without calling IconAdapter. For an
                // object, obj() enters it before IconAdapter reads the url. So {"logo": null} and
                // a missing logo both leave logo null.
                0 -> logo = IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing here is asserted with !!, so an empty channel object {} still yields
        // Channel(logo = null).
        return SearchQuery.Channel(
        logo = logo
        )
    }

    /**
     * Always writes the "logo" key, as JSON null when value.logo is null. A round trip therefore
     * turns an absent logo into an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Channel) {
        writer.name("logo")
        IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}

/**
 * Reads the channel of a network recording node: a required string id and an optional logo, which
 * BannerAdapter decodes into Logo1.
 */
object ChannelLogoAdapter : Adapter<SearchQuery.Channel1> {
    val responseNames: List<String> = listOf(
    "id",
    "logo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Channel1 {
        var id: String? = null
        var logo: SearchQuery.Logo1? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The logo here is typed Logo1, so this channel must use BannerAdapter.
                // IconAdapter and PosterAdapter produce the sibling types Logo and Logo2 and would
                // not type-check.
                1 -> logo = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required, so {"logo": {"url": null}} with no id throws at id!!. {"id": "c1"} on
        // its own gives Channel1(id = "c1", logo = null).
        return SearchQuery.Channel1(
        id = id!!,
        logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Channel1) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logo")
        BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}

/**
 * Reads the channel under the Event fragment. It has the same fields as ChannelLogoAdapter, but
 * its logo is typed Logo2 and decoded by PosterAdapter.
 */
object ChannelBrandAdapter : Adapter<SearchQuery.Channel2> {
    val responseNames: List<String> = listOf(
    "id",
    "logo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Channel2 {
        var id: String? = null
        var logo: SearchQuery.Logo2? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The logo object goes through nullable() and obj() before PosterAdapter sees it,
                // so PosterAdapter only ever reads the fields inside a non-null logo.
                1 -> logo = PosterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Channel2(
        id = id!!,
        logo = logo
        )
    }

    /**
     * Writes id first and logo second, following responseNames. Reading does not depend on that
     * order, because selectName matches fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Channel2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logo")
        PosterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}

/**
 * Reads the content descriptor of a Series fragment. Its single field, kind, is required and is
 * decoded by IdValueAdapter into ContentFolderKind.
 */
object KindAdapter : Adapter<SearchQuery.Content> {
    val responseNames: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Content {
        var kind: ContentFolderKind? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // IdValueAdapter comes from the adapters package. Its mapping alone decides which
                // JSON values become a ContentFolderKind here.
                0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A content object without kind fails here. That also fails the enclosing series, because
        // SeriesAdapter requires content too.
        return SearchQuery.Content(
        kind = kind!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Content) {
        writer.name("kind")
        IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
}

/**
 * Entry point for the response data. It reads the top-level "search" field and passes its object
 * to RecordingFolderAdapter.
 */
object SearchAdapter : Adapter<SearchQuery.Data> {
    val responseNames: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
        var search: SearchQuery.Search? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // The search result may be null: {"search": null} yields Data(search = null)
                // without calling RecordingFolderAdapter at all.
                0 -> search = RecordingFolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Builds Data even when "search" is absent, since nothing here is asserted.
        return SearchQuery.Data(
        search = search
        )
    }

    /**
     * Emits "search" and its nested object. The outermost braces come from whoever calls this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
        writer.name("search")
        RecordingFolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
}

/**
 * Reads one edge of the item connection inside a folder: a required cursor and a required node,
 * whose concrete kind MediaItemAdapter resolves.
 */
object EdgeAdapter : Adapter<SearchQuery.Edge1> {
    val responseNames: List<String> = listOf(
    "cursor",
    "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Edge1 {
        var cursor: String? = null
        var node: SearchQuery.Node1? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole node object before MediaItemAdapter runs.
                // MediaItemAdapter reads __typename first and then calls reader.rewind() to read
                // the same object again for each matching fragment, and that rewind relies on the
                // buffering.
                1 -> node = MediaItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are asserted, so an edge without a node fails at node!!. The edge itself may
        // still be a null entry in its list (see ConnectionAdapter).
        return SearchQuery.Edge1(
        cursor = cursor!!,
        node = node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Edge1) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        // Writing also goes through obj(true), so the node's fields sit inside their own object,
        // as they did when read.
        MediaItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

/**
 * Reads one edge of the folder connection. Its node is a folder read by FolderAdapter, which in
 * turn holds the first page of item edges.
 */
object ConnectionEdgeAdapter : Adapter<SearchQuery.Edge> {
    val responseNames: List<String> = listOf(
    "cursor",
    "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Edge {
        var cursor: String? = null
        var node: SearchQuery.Node? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                // Plain obj() is enough here, because FolderAdapter reads its fields in a single
                // pass and never rewinds.
                1 -> node = FolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Edge(
        cursor = cursor!!,
        node = node!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Edge) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        FolderAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
}

/**
 * Reads optional episode numbering and an optional title. Every field is nullable, so any subset
 * is accepted, including an empty object.
 */
object EpisodeInfoAdapter : Adapter<SearchQuery.EpisodeInfo> {
    val responseNames: List<String> = listOf(
    "number",
    "title",
    "season"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.EpisodeInfo {
        var number: Int? = null
        var title: String? = null
        var season: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // NullableIntAdapter turns a JSON null into a null Int. For example, {"number": 3,
                // "season": 2} gives number 3, season 2 and title null.
                0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used, so the result always builds, with missing keys left null.
        return SearchQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season
        )
    }

    /**
     * All three keys are always written, null ones as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.EpisodeInfo) {
        writer.name("number")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("season")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
}

/**
 * Reads the event nested in a network recording node (NetworkRecordingAdapter's "event" field).
 * id, title, start, end and the parental rating are required; the two start-over values and the
 * thumbnail are optional.
 */
object ProgramAdapter : Adapter<SearchQuery.Event> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "start",
    "end",
    "startOverTVBeforeTime",
    "startOverTVAfterTime",
    "thumbnail",
    "parentalRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Event {
        var id: String? = null
        var title: String? = null
        var start: Date? = null
        var end: Date? = null
        var startOverTVBeforeTime: Int? = null
        var startOverTVAfterTime: Int? = null
        var thumbnail: SearchQuery.Thumbnail5? = null
        var parentalRating: SearchQuery.ParentalRating4? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // start and end are read with DateAdapter rather than its nullable() form, and
                // both are asserted below, so the event must carry both dates.
                2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                // The two start-over values are nullable Ints passed through unchanged. No range
                // is checked here.
                4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The thumbnail is optional and is decoded by EpisodeThumbnailAdapter into
                // Thumbnail5.
                6 -> thumbnail = EpisodeThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The parental rating is read without nullable(), so a JSON null is not accepted
                // as "no rating", and a missing rating fails at the !! below.
                7 -> parentalRating = RankedMovieAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Kotlin evaluates these arguments in the order written. When several required fields are
        // missing, the NullPointerException therefore comes from the first one in this list, id.
        return SearchQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
        )
    }

    /**
     * Writes all eight keys in responseNames order, with nullable ones as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Event) {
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
        EpisodeThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("parentalRating")
        RankedMovieAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
}

/**
 * Reads one page of item edges for a folder: an optional total count, required page info and a
 * required list of edges.
 */
object ConnectionAdapter : Adapter<SearchQuery.FirstItems> {
    val responseNames: List<String> = listOf(
    "totalCount",
    "pageInfo",
    "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.FirstItems {
        var totalCount: Int? = null
        var pageInfo: SearchQuery.PageInfo1? = null
        var edges: List<SearchQuery.Edge1?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // totalCount may be null or absent. It is stored as given and is not derived from
                // the edge list, so it can differ from edges.size.
                0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageInfo = CursorPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                // The adapter chain is applied from the inside out. obj() wraps EdgeAdapter for
                // one edge object, nullable() lets an element be JSON null, and list() reads the
                // array. For [{"cursor":"a","node":{...}}, null], edges becomes a two-element list
                // whose second entry is null.
                2 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pageInfo and edges are asserted, so {"totalCount": 0} without them fails. An empty array
        // [] is accepted and gives an empty list.
        return SearchQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!
        )
    }

    /**
     * Writes through the same chain, so null elements come out as JSON null entries in the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.FirstItems) {
        writer.name("totalCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("pageInfo")
        CursorPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/**
 * Reads the folder connection of the search result: required page info and a required list of
 * folder edges, any of which may be null.
 */
object PageEdgesAdapter : Adapter<SearchQuery.Folders> {
    val responseNames: List<String> = listOf(
    "pageInfo",
    "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Folders {
        var pageInfo: SearchQuery.PageInfo? = null
        var edges: List<SearchQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                // Each non-null element is decoded by ConnectionEdgeAdapter into an Edge with a
                // folder node; null elements stay as null entries.
                1 -> edges = ConnectionEdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are asserted. A search result without folders or pageInfo fails here, and so
        // does RecordingFolderAdapter, which requires folders.
        return SearchQuery.Folders(
        pageInfo = pageInfo!!,
        edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Folders) {
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        ConnectionEdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/**
 * Reads a genre with a required title. It is used for the optional genre in the programme metadata
 * read by ProgramDetailsAdapter.
 */
object GenreAdapter : Adapter<SearchQuery.Genre> {
    val responseNames: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Genre {
        var title: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Genre(
        title = title!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Genre) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}

/**
 * Reads one entitlement item of a VOD asset: an optional availability end date and a required
 * playback flag.
 */
object PlaybackAdapter : Adapter<SearchQuery.Item> {
    val responseNames: List<String> = listOf(
    "playbackAvailableUntil",
    "playback"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Item {
        var playbackAvailableUntil: Date? = null
        var playback: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // DateAdapter.nullable() lets playbackAvailableUntil be JSON null. It is the only
                // date in this object read through nullable(); every other date uses DateAdapter
                // directly.
                0 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"playback": true} the result is Item(playbackAvailableUntil = null, playback =
        // true). Leaving out playback throws at the !!.
        return SearchQuery.Item(
        playbackAvailableUntil = playbackAvailableUntil,
        playback = playback!!
        )
    }

    /**
     * The date is written through the same nullable() wrapper, so a null value becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Item) {
        writer.name("playbackAvailableUntil")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
        writer.name("playback")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
    }
}

/**
 * Reads the logo of a recording node's channel into Logo1. Its single url is optional, so an empty
 * object gives Logo1(url = null).
 */
object BannerAdapter : Adapter<SearchQuery.Logo1> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Logo1 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Logo1(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Logo1) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads the Event fragment's channel logo into Logo2. It has the same structure as BannerAdapter
 * and stays separate because the model type differs.
 */
object PosterAdapter : Adapter<SearchQuery.Logo2> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Logo2 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Logo2(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Logo2) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads a Series fragment's channel logo into Logo. The url may be null or absent.
 */
object IconAdapter : Adapter<SearchQuery.Logo> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Logo {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Logo(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Logo) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads VOD asset metadata: a required id and an optional year, description, series info, episode
 * info and genre. Each nested object is handed to its own adapter.
 */
object ProgramDetailsAdapter : Adapter<SearchQuery.Metadata> {
    val responseNames: List<String> = listOf(
    "id",
    "year",
    "fullDescription",
    "seriesInfo",
    "episodeInfo",
    "genre"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Metadata {
        var id: String? = null
        var year: Int? = null
        var fullDescription: String? = null
        var seriesInfo: SearchQuery.SeriesInfo? = null
        var episodeInfo: SearchQuery.EpisodeInfo? = null
        var genre: SearchQuery.Genre? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each nested object is optional through nullable(). A JSON null bypasses the
                // delegate entirely, while an object is entered by obj() and read by the named
                // adapter.
                3 -> seriesInfo = SeasonTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is asserted, so {"id": "m1"} builds Metadata with every other field null.
        return SearchQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre
        )
    }

    /**
     * Writes all six keys, with absent nested objects emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Metadata) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("year")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
        writer.name("fullDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
        writer.name("seriesInfo")
        SeasonTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
        writer.name("episodeInfo")
        EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
        writer.name("genre")
        GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
}

/**
 * Reads the series info inside the metadata: a required id and an optional title.
 */
object SeasonTitleAdapter : Adapter<SearchQuery.SeriesInfo> {
    val responseNames: List<String> = listOf(
    "id",
    "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SeriesInfo {
        var id: String? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // title goes through NullableStringAdapter, so {"id": "s1", "title": null} is
                // accepted and keeps title null.
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.SeriesInfo(
        id = id!!,
        title = title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SeriesInfo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}

/**
 * Resolves a search node whose JSON can describe several concrete types. It records __typename and
 * fills one fragment field for each type that matches. It must be used through obj(true) so the
 * object is buffered (see EdgeAdapter).
 */
object MediaItemAdapter : Adapter<SearchQuery.Node1> {
    /**
     * Only __typename is listed, so the first pass skips every other field and reads to the end of
     * the object.
     */
    val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Node1 {
        var onVODFolder: SearchQuery.OnVODFolder? = null
        var onVODAsset: SearchQuery.OnVODAsset? = null
        var onVODProduct: SearchQuery.OnVODProduct? = null
        var onVODSeries: SearchQuery.OnVODSeries? = null
        var onSeries: SearchQuery.OnSeries? = null
        var onNetworkRecording: SearchQuery.OnNetworkRecording? = null
        var onEvent: SearchQuery.OnEvent? = null
        var typename: String? = null
        // This pass uses up the whole object wherever __typename appears in it. That is why each
        // fragment below must rewind before reading.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A node without __typename can't be matched to any fragment, so it fails with an
        // IllegalStateException instead of yielding an empty node.
        if (typename == null) throw IllegalStateException("__typename was not found")
        // Each inline fragment is read only when the typename matches one of its possible types
        if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // rewind() takes the buffered reader back to the first field of this object, so
            // VodFolderAdapter can read the fields it needs. Without it the reader would already
            // be at the end, and the fragment's required fields would fail their !! checks.
            reader.rewind()
            onVODFolder = VodFolderAdapter.fromJson(reader, customScalarAdapters)
        }
        // These checks are separate ifs, not else-if, so a typename that matched several
        // possibleTypes sets would fill several fragments. Each set here holds a single name, so a
        // typename of "VODAsset" fills only onVODAsset.
        if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onVODAsset = VodAssetAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onVODProduct = VodProductAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onVODSeries = VodSeriesAdapter.fromJson(reader, customScalarAdapters)
        }
        // A typename of "Series" selects SeriesAdapter here, separately from "VODSeries" above,
        // because each set matches only the exact name it was given.
        if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onNetworkRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onEvent = EventAdapter.fromJson(reader, customScalarAdapters)
        }
        // A typename that matches none of the seven names still builds a Node1 that carries only
        // __typename, with all fragments null.
        return SearchQuery.Node1(
        __typename = typename,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent
        )
    }

    /**
     * Writes __typename and then each non-null fragment's fields directly into the same object,
     * with no nested braces. This reproduces the flat JSON that the reader rewound over.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Node1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onVODFolder != null) {
            VodFolderAdapter.toJson(writer, customScalarAdapters, value.onVODFolder)
        }
        if (value.onVODAsset != null) {
            VodAssetAdapter.toJson(writer, customScalarAdapters, value.onVODAsset)
        }
        if (value.onVODProduct != null) {
            VodProductAdapter.toJson(writer, customScalarAdapters, value.onVODProduct)
        }
        if (value.onVODSeries != null) {
            VodSeriesAdapter.toJson(writer, customScalarAdapters, value.onVODSeries)
        }
        if (value.onSeries != null) {
            SeriesAdapter.toJson(writer, customScalarAdapters, value.onSeries)
        }
        if (value.onNetworkRecording != null) {
            NetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
        }
        if (value.onEvent != null) {
            EventAdapter.toJson(writer, customScalarAdapters, value.onEvent)
        }
    }
}

/**
 * Reads a folder node: a required title and id, plus an optional first page of items read by
 * ConnectionAdapter.
 */
object FolderAdapter : Adapter<SearchQuery.Node> {
    val responseNames: List<String> = listOf(
    "title",
    "id",
    "firstItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Node {
        var title: String? = null
        var id: String? = null
        var firstItems: SearchQuery.FirstItems? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // firstItems is optional. When present, its object passes through
                // ConnectionAdapter, and from there each item goes through EdgeAdapter and
                // MediaItemAdapter.
                2 -> firstItems = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // title and id are asserted, so a folder without either fails even if its items are
        // complete.
        return SearchQuery.Node(
        title = title!!,
        id = id!!,
        firstItems = firstItems
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Node) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstItems")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
}

/**
 * Reads the Event fragment of a node: the event's times, rating and thumbnail, plus optional
 * personal info and channel. MediaItemAdapter calls it directly after a rewind rather than through
 * obj(), because these fields belong to the node object that is already open.
 */
object EventAdapter : Adapter<SearchQuery.OnEvent> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "start",
    "end",
    "startOverTVBeforeTime",
    "startOverTVAfterTime",
    "thumbnail",
    "personalEventInfo",
    "parentalRating",
    "channel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnEvent {
        var id: String? = null
        var title: String? = null
        var start: Date? = null
        var end: Date? = null
        var startOverTVBeforeTime: Int? = null
        var startOverTVAfterTime: Int? = null
        var thumbnail: SearchQuery.Thumbnail6? = null
        var personalEventInfo: SearchQuery.PersonalEventInfo? = null
        var parentalRating: SearchQuery.ParentalRating5? = null
        var channel: SearchQuery.Channel2? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The thumbnail here comes from ChannelThumbnailAdapter as Thumbnail6, whereas the
                // event under a network recording (ProgramAdapter) uses Thumbnail5. Each model
                // type has its own adapter.
                6 -> thumbnail = ChannelThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // personalEventInfo is optional. When present, ProgramUserDataAdapter reads the
                // bookmark, the favourite flag and the typed recordings list from it.
                7 -> personalEventInfo = ProgramUserDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The parental rating is required and can't be null.
                8 -> parentalRating = RankedClipAdapter.obj().fromJson(reader, customScalarAdapters)
                // The channel uses ChannelBrandAdapter, which gives a Channel2 with a Logo2 logo
                // read by PosterAdapter.
                9 -> channel = ChannelBrandAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Five fields are asserted (id, title, start, end and parentalRating); the other five may
        // be null.
        return SearchQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        personalEventInfo = personalEventInfo,
        parentalRating = parentalRating!!,
        channel = channel
        )
    }

    /**
     * MediaItemAdapter.toJson calls this with the node object already open, so only the ten keys
     * are written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnEvent) {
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
        ChannelThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("personalEventInfo")
        ProgramUserDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
        writer.name("parentalRating")
        RankedClipAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        writer.name("channel")
        ChannelBrandAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
}

/**
 * Reads the NetworkRecording fragment of one entry in an event's recordings list. id, status,
 * start and end are all required.
 */
object RecordingStatusAdapter : Adapter<SearchQuery.OnNetworkRecording1> {
    val responseNames: List<String> = listOf(
    "id",
    "status",
    "start",
    "end"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnNetworkRecording1 {
        var id: String? = null
        var status: RecordingStatus? = null
        var start: Date? = null
        var end: Date? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // SlugValueAdapter comes from the adapters package and yields a RecordingStatus.
                // This adapter uses it both to read and to write status.
                1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the four fields missing throws at its !!, so a matched NetworkRecording entry
        // must be complete.
        return SearchQuery.OnNetworkRecording1(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnNetworkRecording1) {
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
 * Reads the NetworkRecording fragment of a search node. Like EventAdapter, it runs after a rewind
 * directly on the node's fields and does not open an object of its own.
 */
object NetworkRecordingAdapter : Adapter<SearchQuery.OnNetworkRecording> {
    val responseNames: List<String> = listOf(
    "id",
    "start",
    "end",
    "status",
    "personalNetworkRecordingInfo",
    "channel",
    "event"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnNetworkRecording {
        var id: String? = null
        var start: Date? = null
        var end: Date? = null
        var status: RecordingStatus? = null
        var personalNetworkRecordingInfo: SearchQuery.PersonalNetworkRecordingInfo? = null
        var channel: SearchQuery.Channel1? = null
        var event: SearchQuery.Event? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                // personalNetworkRecordingInfo is read without nullable() and asserted below, so
                // every recording node must carry it.
                4 -> personalNetworkRecordingInfo = BookmarkStateAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> channel = ChannelLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // ProgramAdapter reads the nested event into SearchQuery.Event, a different type
                // from the OnEvent fragment that EventAdapter produces.
                6 -> event = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // channel is the only optional field; the other six must be present.
        return SearchQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalNetworkRecordingInfo = personalNetworkRecordingInfo!!,
        channel = channel,
        event = event!!
        )
    }

    /**
     * Writes the fragment's seven keys into the node object that MediaItemAdapter.toJson has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnNetworkRecording) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("start")
        DateAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("end")
        DateAdapter.toJson(writer, customScalarAdapters, value.end)
        writer.name("status")
        SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("personalNetworkRecordingInfo")
        BookmarkStateAdapter.obj().toJson(writer, customScalarAdapters, value.personalNetworkRecordingInfo)
        writer.name("channel")
        ChannelLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
        writer.name("event")
        ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.event)
    }
}

/**
 * Reads the Series fragment of a search node: id, titles, episode count, thumbnail, parental
 * rating, channel and content.
 */
object SeriesAdapter : Adapter<SearchQuery.OnSeries> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "subtitle",
    "episodeCount",
    "thumbnail",
    "parentalRating",
    "channel",
    "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnSeries {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var episodeCount: Int? = null
        var thumbnail: SearchQuery.Thumbnail4? = null
        var parentalRating: SearchQuery.ParentalRating3? = null
        var channel: SearchQuery.Channel? = null
        var content: SearchQuery.Content? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // episodeCount is read with IntAdapter rather than its nullable form and is
                // asserted below, unlike the nullable counts in SeasonInfoAdapter.
                3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> thumbnail = SeriesThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> parentalRating = RankedEpisodeAdapter.obj().fromJson(reader, customScalarAdapters)
                6 -> channel = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // content is required, and KindAdapter in turn requires kind, so a Series fragment
                // always ends up with a ContentFolderKind.
                7 -> content = KindAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // subtitle, thumbnail and channel may be null; the other five fields are asserted.
        return SearchQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        channel = channel,
        content = content!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnSeries) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("episodeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
        writer.name("thumbnail")
        SeriesThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("parentalRating")
        RankedEpisodeAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        writer.name("channel")
        LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
        writer.name("content")
        KindAdapter.obj().toJson(writer, customScalarAdapters, value.content)
    }
}

/**
 * Reads the VODAsset fragment. id, title, duration, parental rating, entitlements and metadata are
 * required; the thumbnail and personal info are optional.
 */
object VodAssetAdapter : Adapter<SearchQuery.OnVODAsset> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "duration",
    "thumbnail",
    "parentalRating",
    "vodAssetEntitlements",
    "personalInfo",
    "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnVODAsset {
        var id: String? = null
        var title: String? = null
        var duration: Int? = null
        var thumbnail: SearchQuery.Thumbnail1? = null
        var parentalRating: SearchQuery.ParentalRating1? = null
        var vodAssetEntitlements: SearchQuery.VodAssetEntitlements? = null
        var personalInfo: SearchQuery.PersonalInfo? = null
        var metadata: SearchQuery.Metadata? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> thumbnail = ThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> parentalRating = RankedProgramAdapter.obj().fromJson(reader, customScalarAdapters)
                // FolderItemsAdapter reads vodAssetEntitlements, and its items list is required,
                // though it may be empty.
                5 -> vodAssetEntitlements = FolderItemsAdapter.obj().fromJson(reader, customScalarAdapters)
                6 -> personalInfo = FavouriteStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // metadata is required and is read by ProgramDetailsAdapter, which itself requires
                // only an id.
                7 -> metadata = ProgramDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Six of the eight fields are asserted. thumbnail and personalInfo are passed through as
        // read.
        return SearchQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        vodAssetEntitlements = vodAssetEntitlements!!,
        personalInfo = personalInfo,
        metadata = metadata!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnVODAsset) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("thumbnail")
        ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("parentalRating")
        RankedProgramAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
        writer.name("vodAssetEntitlements")
        FolderItemsAdapter.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
        writer.name("personalInfo")
        FavouriteStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        writer.name("metadata")
        ProgramDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
    }
}

/**
 * Reads the VODFolder fragment: a required id, title and parental rating, plus an optional
 * thumbnail that ImageAdapter decodes.
 */
object VodFolderAdapter : Adapter<SearchQuery.OnVODFolder> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "thumbnail",
    "parentalRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnVODFolder {
        var id: String? = null
        var title: String? = null
        var thumbnail: SearchQuery.Thumbnail? = null
        var parentalRating: SearchQuery.ParentalRating? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnail = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The rating goes through RankedVodAdapter into ParentalRating and is not
                // nullable.
                3 -> parentalRating = RankedVodAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnVODFolder) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("thumbnail")
        ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("parentalRating")
        RankedVodAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
}

/**
 * Reads a VOD product's thumbnail into Thumbnail2. The url may be null or absent.
 */
object ProgramThumbnailAdapter : Adapter<SearchQuery.Thumbnail2> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail2 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail2(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail2) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads the VODProduct fragment. It is the only node fragment here whose rating is nullable:
 * productParentalRating goes through nullable(), unlike the parentalRating of the other fragments.
 */
object VodProductAdapter : Adapter<SearchQuery.OnVODProduct> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "thumbnail",
    "productParentalRating",
    "personalInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnVODProduct {
        var id: String? = null
        var title: String? = null
        var thumbnail: SearchQuery.Thumbnail2? = null
        var productParentalRating: SearchQuery.ProductParentalRating? = null
        var personalInfo: SearchQuery.PersonalInfo1? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnail = ProgramThumbnailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // A JSON null rating leaves productParentalRating null. An object is read by
                // RankedChannelAdapter, which then requires all three of its fields.
                3 -> productParentalRating = RankedChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> personalInfo = FavouriteFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and title are asserted. {"id": "p1", "title": "T"} builds with the thumbnail,
        // rating and personal info all null.
        return SearchQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnVODProduct) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("thumbnail")
        ProgramThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("productParentalRating")
        RankedChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
        writer.name("personalInfo")
        FavouriteFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
}

/**
 * Reads the entitlement block of a VOD asset. Its items array is required and may hold null
 * entries.
 */
object FolderItemsAdapter : Adapter<SearchQuery.VodAssetEntitlements> {
    val responseNames: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.VodAssetEntitlements {
        var items: List<SearchQuery.Item?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // For [{"playback": false}, null], items becomes a two-element list whose first
                // Item has playback false and whose second entry is null.
                0 -> items = PlaybackAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing items key fails here, and so does the enclosing VODAsset fragment, which
        // requires this block.
        return SearchQuery.VodAssetEntitlements(
        items = items!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.VodAssetEntitlements) {
        writer.name("items")
        PlaybackAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

/**
 * Reads the VODSeries fragment, including an optional list of season summaries and a required
 * expiry date.
 */
object VodSeriesAdapter : Adapter<SearchQuery.OnVODSeries> {
    val responseNames: List<String> = listOf(
    "id",
    "title",
    "episodeCount",
    "seasonInfos",
    "expiry",
    "thumbnail",
    "parentalRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnVODSeries {
        var id: String? = null
        var title: String? = null
        var episodeCount: Int? = null
        var seasonInfos: List<SearchQuery.SeasonInfo?>? = null
        var expiry: Date? = null
        var thumbnail: SearchQuery.Thumbnail3? = null
        var parentalRating: SearchQuery.ParentalRating2? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // Both the elements and the list are nullable here. "seasonInfos": null gives a
                // null list, while [null, {"number": 1}] gives a list holding a null and a
                // SeasonInfo.
                3 -> seasonInfos = SeasonInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // expiry is read with DateAdapter directly and asserted below, so a series without
                // an expiry fails.
                4 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                5 -> thumbnail = ProductImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> parentalRating = RankedSeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // seasonInfos and thumbnail are the only fields passed through without !!.
        return SearchQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        expiry = expiry!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnVODSeries) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("episodeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
        writer.name("seasonInfos")
        SeasonInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
        writer.name("expiry")
        DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
        writer.name("thumbnail")
        ProductImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("parentalRating")
        RankedSeriesAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
}

/**
 * Reads the page info of an item connection (PageInfo1). The two booleans are required and the two
 * cursors optional.
 */
object CursorPageInfoAdapter : Adapter<SearchQuery.PageInfo1> {
    val responseNames: List<String> = listOf(
    "hasNextPage",
    "hasPreviousPage",
    "startCursor",
    "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PageInfo1 {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {"hasNextPage": true, "hasPreviousPage": false, "endCursor": "x"}, the result has
        // startCursor null and endCursor "x".
        return SearchQuery.PageInfo1(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PageInfo1) {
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
 * Reads the page info of the folder connection (PageInfo). Its fields and rules match
 * CursorPageInfoAdapter, but the model type differs.
 */
object PageInfoAdapter : Adapter<SearchQuery.PageInfo> {
    val responseNames: List<String> = listOf(
    "hasNextPage",
    "hasPreviousPage",
    "startCursor",
    "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Leaving out either boolean throws at its !!, while missing cursors simply stay null.
        return SearchQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PageInfo) {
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
 * Reads a VODAsset fragment's parental rating into ParentalRating1. rank, adult and id are all
 * required.
 */
object RankedProgramAdapter : Adapter<SearchQuery.ParentalRating1> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating1 {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // rank is read with IntAdapter and stored without any bounds check.
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating1) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads a VODSeries fragment's parental rating into ParentalRating2, with the same three required
 * fields as the other rating adapters.
 */
object RankedSeriesAdapter : Adapter<SearchQuery.ParentalRating2> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating2 {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating2) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads a Series fragment's parental rating into ParentalRating3, again requiring rank, adult and
 * id.
 */
object RankedEpisodeAdapter : Adapter<SearchQuery.ParentalRating3> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating3 {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating3) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads the rating of the event under a network recording (ProgramAdapter) into ParentalRating4.
 */
object RankedMovieAdapter : Adapter<SearchQuery.ParentalRating4> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating4 {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating4) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads the Event fragment's rating into ParentalRating5.
 */
object RankedClipAdapter : Adapter<SearchQuery.ParentalRating5> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating5 {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating5) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads a VODFolder fragment's rating into ParentalRating.
 */
object RankedVodAdapter : Adapter<SearchQuery.ParentalRating> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ParentalRating {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A rating such as {"rank": 12, "adult": false} with no id throws at id!!; rank and adult
        // are checked first, in the order written.
        return SearchQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ParentalRating) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Reads an event's personal info: an optional bookmark, a required favourite flag and an optional
 * list of recordings, each typed by __typename.
 */
object ProgramUserDataAdapter : Adapter<SearchQuery.PersonalEventInfo> {
    val responseNames: List<String> = listOf(
    "bookmark",
    "favourited",
    "recordings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PersonalEventInfo {
        var bookmark: SearchQuery.Bookmark1? = null
        var favourited: Boolean? = null
        var recordings: List<SearchQuery.Recording?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> bookmark = BookmarkPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The recordings chain works from the inside out. obj(true) buffers each element
                // so NetworkRecordingsWrapperAdapter can rewind after reading __typename.
                // nullable() allows null elements, list() reads the array, and the outer
                // nullable() allows the whole field to be null.
                2 -> recordings = NetworkRecordingsWrapperAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only favourited is asserted; bookmark and recordings stay null when absent.
        return SearchQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PersonalEventInfo) {
        writer.name("bookmark")
        BookmarkPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        writer.name("favourited")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        writer.name("recordings")
        // Writing uses the same chain, so every element is written as its own object through
        // obj(true).
        NetworkRecordingsWrapperAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
}

/**
 * Reads a VODProduct fragment's personal info into PersonalInfo1, with a required favourite flag.
 */
object FavouriteFlagAdapter : Adapter<SearchQuery.PersonalInfo1> {
    val responseNames: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PersonalInfo1 {
        var favourited: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.PersonalInfo1(
        favourited = favourited!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PersonalInfo1) {
        writer.name("favourited")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
}

/**
 * Reads a VODAsset fragment's personal info into PersonalInfo. It has the same structure as
 * FavouriteFlagAdapter but a different model type.
 */
object FavouriteStateAdapter : Adapter<SearchQuery.PersonalInfo> {
    val responseNames: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PersonalInfo {
        var favourited: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.PersonalInfo(
        favourited = favourited!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PersonalInfo) {
        writer.name("favourited")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
}

/**
 * Reads a network recording node's personal info: an optional bookmark, read by
 * PlaybackBookmarkAdapter, and a required favourite flag.
 */
object BookmarkStateAdapter : Adapter<SearchQuery.PersonalNetworkRecordingInfo> {
    val responseNames: List<String> = listOf(
    "bookmark",
    "favourited"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.PersonalNetworkRecordingInfo {
        var bookmark: SearchQuery.Bookmark? = null
        var favourited: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // The bookmark object is optional, but once present, PlaybackBookmarkAdapter
                // requires its position.
                0 -> bookmark = PlaybackBookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.PersonalNetworkRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.PersonalNetworkRecordingInfo) {
        writer.name("bookmark")
        PlaybackBookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        writer.name("favourited")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
}

/**
 * Reads a VODProduct fragment's rating into ProductParentalRating. When the object is present, all
 * three fields are required.
 */
object RankedChannelAdapter : Adapter<SearchQuery.ProductParentalRating> {
    val responseNames: List<String> = listOf(
    "rank",
    "adult",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.ProductParentalRating {
        var rank: Int? = null
        var adult: Boolean? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.ProductParentalRating) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("adult")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/**
 * Resolves one entry of an event's recordings list by __typename and fills onNetworkRecording only
 * for the NetworkRecording type. It relies on the buffered obj(true) reader that
 * ProgramUserDataAdapter sets up.
 */
object NetworkRecordingsWrapperAdapter : Adapter<SearchQuery.Recording> {
    val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Recording {
        var onNetworkRecording: SearchQuery.OnNetworkRecording1? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An entry without __typename fails here instead of being treated as an unmatched type.
        if (typename == null) throw IllegalStateException("__typename was not found")
        // The fragment is read only when the typename matches NetworkRecording
        if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // Rewinds to the start of the buffered entry so RecordingStatusAdapter can read id,
            // status, start and end from the object the first pass has already walked through.
            reader.rewind()
            onNetworkRecording = RecordingStatusAdapter.fromJson(reader, customScalarAdapters)
        }
        // For any __typename other than NetworkRecording, the result keeps the typename and
        // onNetworkRecording stays null.
        return SearchQuery.Recording(
        __typename = typename,
        onNetworkRecording = onNetworkRecording
        )
    }

    /**
     * Writes __typename and, when the fragment is present, its fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Recording) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onNetworkRecording != null) {
            RecordingStatusAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
        }
    }
}

/**
 * Reads the search result itself: a required id, expiry date, folder connection and __typename.
 * Unlike in MediaItemAdapter, __typename here is an ordinary field read in the same pass, so no
 * buffering or rewind is needed.
 */
object RecordingFolderAdapter : Adapter<SearchQuery.Search> {
    val responseNames: List<String> = listOf(
    "id",
    "expiry",
    "folders",
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
        var id: String? = null
        var expiry: Date? = null
        var folders: SearchQuery.Folders? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                // folders goes to PageEdgesAdapter. From there the chain runs through
                // ConnectionEdgeAdapter, FolderAdapter, ConnectionAdapter and EdgeAdapter down to
                // MediaItemAdapter for each item.
                2 -> folders = PageEdgesAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are asserted. A missing __typename therefore fails here with a
        // NullPointerException, not the IllegalStateException that the fragment adapters throw.
        return SearchQuery.Search(
        id = id!!,
        expiry = expiry!!,
        folders = folders!!,
        __typename = typename!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Search) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("expiry")
        DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
        writer.name("folders")
        PageEdgesAdapter.obj().toJson(writer, customScalarAdapters, value.folders)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

/**
 * Reads one season summary of a VOD series. Both counts are nullable, so {} yields
 * SeasonInfo(episodeCount = null, number = null).
 */
object SeasonInfoAdapter : Adapter<SearchQuery.SeasonInfo> {
    val responseNames: List<String> = listOf(
    "episodeCount",
    "number"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SeasonInfo {
        var episodeCount: Int? = null
        var number: Int? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SeasonInfo) {
        writer.name("episodeCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
        writer.name("number")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
}

/**
 * Reads a VODAsset fragment's thumbnail into Thumbnail1. The url may be null or absent.
 */
object ThumbnailAdapter : Adapter<SearchQuery.Thumbnail1> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail1 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail1(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail1) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads a VODFolder fragment's thumbnail into Thumbnail. An empty object gives Thumbnail(url =
 * null).
 */
object ImageAdapter : Adapter<SearchQuery.Thumbnail> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads a VODSeries fragment's thumbnail into Thumbnail3.
 */
object ProductImageAdapter : Adapter<SearchQuery.Thumbnail3> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail3 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail3(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail3) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads a Series fragment's thumbnail into Thumbnail4.
 */
object SeriesThumbnailAdapter : Adapter<SearchQuery.Thumbnail4> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail4 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail4(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail4) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads the thumbnail of the event under a network recording into Thumbnail5.
 */
object EpisodeThumbnailAdapter : Adapter<SearchQuery.Thumbnail5> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail5 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail5(
        url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail5) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/**
 * Reads the Event fragment's thumbnail into Thumbnail6. Like the other url-only adapters, it never
 * asserts and always builds.
 */
object ChannelThumbnailAdapter : Adapter<SearchQuery.Thumbnail6> {
    val responseNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Thumbnail6 {
        var url: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.Thumbnail6(
        url = url
        )
    }

    /**
     * Always emits the "url" key, writing JSON null when the url is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Thumbnail6) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
}
