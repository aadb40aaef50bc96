/*
 * Converts each nested object of a recording-detail GraphQL response between JSON and its typed
 * model, using one stateless singleton adapter per object shape, each pairing a fromJson reader
 * with a toJson writer. A fromJson walks the keys of one already-opened object through selectName
 * against its own name list, keeps each recognised value in a local, and builds the model once the
 * keys run out, forcing required fields with !! so a missing one throws. Adapters nest by
 * delegating to one another through obj(), nullable() and list(), so a detailed recording reaches
 * its event, channel, rating, bookmark and image adapters in turn. Polymorphic items are decoded
 * in two passes: __typename is read first, then the buffered object is rewound and handed to the
 * fragment adapter whose type matches. The only fields are read-only name lists, and most toJson
 * methods write keys in the order their fromJson selects them.
 */
package app.graphql.adapter

import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import java.util.Date
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetRecordingDetailQuery.CursorEdge
import app.vod.GetRecordingDetailQuery.EpisodeInfo
import app.vod.GetRecordingDetailQuery.EventAccess
import app.vod.GetRecordingDetailQuery.EventEntitlements
import app.vod.GetRecordingDetailQuery.EventEntitlements2
import app.vod.GetRecordingDetailQuery.EventMetadata
import app.vod.GetRecordingDetailQuery.EventSummary
import app.vod.GetRecordingDetailQuery.EventThumbnail
import app.vod.GetRecordingDetailQuery.FirstItems
import app.vod.GetRecordingDetailQuery.Genre
import app.vod.GetRecordingDetailQuery.PageInfo2
import app.vod.GetRecordingDetailQuery.ParentalRating2
import app.vod.GetRecordingDetailQuery.SeriesInfo
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.list
import java.io.IOException
import adapters.ContentRatingEnumAdapter
import app.graphql.types.ProductKind
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import adapters.RecordingStatusEnumAdapter
import app.graphql.types.RecordingStatus
import app.vod.GetRecordingDetailQuery.FolderParentalRating
import app.vod.GetRecordingDetailQuery.FolderThumbnail
import app.vod.GetRecordingDetailQuery.Metadata
import app.vod.GetRecordingDetailQuery.OnVODAsset
import app.vod.GetRecordingDetailQuery.OnVODFolder
import app.vod.GetRecordingDetailQuery.OnVodProduct
import app.vod.GetRecordingDetailQuery.OnVodSeries
import app.vod.GetRecordingDetailQuery.ParentalRating22
import app.vod.GetRecordingDetailQuery.ParentalRating32
import app.vod.GetRecordingDetailQuery.PersonalInfo
import app.vod.GetRecordingDetailQuery.PersonalInfo
import app.vod.GetRecordingDetailQuery.ProductParentalRating
import app.vod.GetRecordingDetailQuery.ProductThumbnail
import app.vod.GetRecordingDetailQuery.SeasonInfo
import app.vod.GetRecordingDetailQuery.SeriesThumbnail
import app.vod.GetRecordingDetailQuery.Thumbnail2
import app.vod.GetRecordingDetailQuery.VodAssetEntitlements
import app.vod.GetRecordingDetailQuery.Bookmark1
import app.vod.GetRecordingDetailQuery.ParentalRating3
import app.vod.GetRecordingDetailQuery.ParentalRating4
import app.vod.GetRecordingDetailQuery.ParentalRatingSix
import app.vod.GetRecordingDetailQuery.PersonalEventInfo

// Response adapters that read and write background images, bookmark positions and channels
// with their logos as JSON.
object ResponseAdapters12 {
    /**
     * Reads and writes the single optional url of a background image. EventAdapter3 uses it for
     * the backgroundImage key through obj().nullable(), so a JSON null there never reaches this
     * adapter and an object here only has to supply its braces' contents.
     */
    object BackgroundImageAdapter : Adapter<GetRecordingDetailQuery.BackgroundImage> {
        /**
         * Expects the obj() wrapper around it to have opened the object already. Each selectName
         * call yields 0 for the url key and -1 once the object has no keys left; keys not in the
         * list are skipped by the reader. For {"url": null} or for {} the result is
         * BackgroundImage(null), because the url is optional and nothing is forced.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.BackgroundImage {
            var readUrl: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Returning from inside the loop has the same effect as the break used by
                        // the other adapters here: the model is built as soon as selectName
                        // reports that no recognised key remains.
                        return GetRecordingDetailQuery.BackgroundImage(readUrl)
                    }
                }
            }
        }

        /**
         * Writes only the name and value; the enclosing braces come from the obj() wrapper the
         * caller uses, so calling this bare would emit a key with no object around it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.BackgroundImage) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * A name's position in this list is the index selectName returns, which ties the 0 branch
         * in fromJson to the first entry.
         */
        val RESPONSE_NAMES = listOf("url")
    }

    /**
     * Decodes a bookmark holding a required integer position; RecordingStatusAdapter uses it for
     * the bookmark inside a detailed recording's personal info.
     */
    object PositionAdapter : Adapter<GetRecordingDetailQuery.Bookmark> {
        /**
         * Example: {"position": 1830} gives index 0, IntAdapter reads 1830, the next selectName
         * returns -1 and Bookmark(1830) comes back. An object without the key leaves readPosition
         * null, so the !! throws a NullPointerException instead of producing a bookmark.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // If the key appears twice, the later value wins, because every hit on
                        // index 0 simply overwrites readPosition before the loop ends.
                        return GetRecordingDetailQuery.Bookmark(readPosition!!)
                    }
                }
            }
        }

        /**
         * Writes the position under the same key the reader selects, so passing the output of
         * toJson back through fromJson reproduces the same Bookmark.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        /**
         * Single-entry list; index 0 here is the position branch of fromJson.
         */
        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * Same position shape as PositionAdapter but producing Bookmark1, the model
     * FavouritedBookmarkAdapter stores as the bookmark of a recording event's personal info; the
     * two adapters are not interchangeable because their generated types differ.
     */
    object PositionTwoAdapter : Adapter<GetRecordingDetailQuery.Bookmark1> {
        /**
         * Reads the required position in one pass over the keys: index 0 stores it, -1 ends the
         * loop, and the !! then insists that the key was present. Unknown keys in the bookmark
         * object are skipped.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark1 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark1(readPosition!!)
                    }
                }
            }
        }

        /**
         * Writes the position key with the non-null IntAdapter, matching the required field the
         * reader demands.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark1) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * Bookmark2 variant of the position reader, reached through BookmarkFavouriteAdapter for the
     * personal info of a VOD asset.
     */
    object PositionThreeAdapter : Adapter<GetRecordingDetailQuery.Bookmark2> {
        /**
         * Example: {"position": 0} yields Bookmark2(0); zero is a valid position and is not
         * treated as missing, since only an absent key leaves the local null and trips the !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark2 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark2(readPosition!!)
                    }
                }
            }
        }

        /**
         * Mirrors the reader: one key, written with the non-null IntAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark2) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * Bookmark3 variant, reached through BookmarkStatusAdapter for the personal recording info of
     * OnNetworkRecording.
     */
    object PositionFourAdapter : Adapter<GetRecordingDetailQuery.Bookmark3> {
        /**
         * Same loop as the other position readers; the result is built only after selectName
         * reports the end of the object, so trailing unknown keys are consumed before the bookmark
         * is returned.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark3 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark3(readPosition!!)
                    }
                }
            }
        }

        /**
         * Writes the position under the key the reader selects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark3) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * Bookmark4 variant, reached through BookmarkedRecordingsAdapter for the bookmark in an event
     * fragment's personal info.
     */
    object PositionFiveAdapter : Adapter<GetRecordingDetailQuery.Bookmark4> {
        /**
         * A bookmark object that is present but lacks position fails here at the !!; callers wrap
         * this adapter in nullable(), which only covers the case where the whole bookmark is JSON
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark4 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark4(readPosition!!)
                    }
                }
            }
        }

        /**
         * Writes the single required position key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark4) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * Decodes a channel reference with a required id and an optional logo read by ImageUrlAdapter
     * into ChannelLogo; OnRecordingAdapter uses it for a detailed recording's channel key.
     */
    object IdLogoAdapter : Adapter<GetRecordingDetailQuery.Channel> {
        /**
         * The logo goes through obj().nullable(): nullable turns a JSON null logo into null
         * without calling ImageUrlAdapter, and obj opens and closes the nested braces around
         * ImageUrlAdapter's key loop. Example: {"id": "c1", "logo": null} gives Channel("c1",
         * null); a missing id makes the !! throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readLogo = ImageUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Channel(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * The logo is written through the same obj().nullable() chain it is read with, so a null
         * logo becomes a JSON null and a present one a nested object holding its url.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            ImageUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        /**
         * Index 0 is id and index 1 is logo, matching the two branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    /**
     * Builds the same Channel model as IdLogoAdapter but reads the logo through BannerUrlAdapter
     * into ChannelLogo1; EventAdapter3 uses this one for an event's channel key, so changing one
     * of the two adapters does not change the other.
     */
    object ChannelAdapter : Adapter<GetRecordingDetailQuery.Channel> {
        /**
         * Reads the required id and optional logo in one pass over the keys; only the id is
         * forced, so a channel without a logo key still decodes with a null logo.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readLogo = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Channel(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * Writes id, then logo as a nested object or JSON null, in the order the reader's list
         * names them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    /**
     * Decodes Channel2, a series channel with a required id and an optional logo read by
     * ThumbUrlAdapter into ChannelLogo2; OnSeriesAdapter uses it.
     */
    object IdLogoThreeAdapter : Adapter<GetRecordingDetailQuery.Channel2> {
        /**
         * Example: {"logo": {"url": "u"}, "id": "c7"} selects index 1 first, then 0; key order in
         * the JSON does not matter because each value lands in its own local before the model is
         * built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel2 {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readLogo = ThumbUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Channel2(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * Writes id and then the logo object or JSON null through ThumbUrlAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            ThumbUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    /**
     * Decodes RecordingChannel with a required id and an optional logo read by TrailerUrlAdapter
     * into Logo3; RecordingAdapter uses it for the channel key of a network recording.
     */
    object IdLogoFourAdapter : Adapter<GetRecordingDetailQuery.RecordingChannel> {
        /**
         * A recording channel without id throws at the !! once the loop ends; a missing or null
         * logo leaves readLogo null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.RecordingChannel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.Logo3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readLogo = TrailerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.RecordingChannel(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * The model exposes its fields as getId and getLogo, which are written under the plain id
         * and logo keys that fromJson selects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.RecordingChannel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.getId)
            writer.name("logo")
            TrailerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLogo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    /**
     * Decodes ChannelSummary with a required id and an optional logo read by StreamUrlAdapter into
     * Logo4; EventAdapter uses it for the channel of an event item.
     */
    object IdLogoFiveAdapter : Adapter<GetRecordingDetailQuery.ChannelSummary> {
        /**
         * Same two-key loop as the other channel readers; only the id is forced after selectName
         * returns -1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelSummary {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.Logo4? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readLogo = StreamUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.ChannelSummary(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * Writes id from getId and the logo from getLogo, under the keys the reader expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelSummary) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.getId)
            writer.name("logo")
            StreamUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLogo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }
  /**
   * Reads the content object of a series, whose only field is a required kind converted by
   * IdValueAdapter into a ContentFolderKind. OnSeriesAdapter reads it through obj() without
   * nullable() and forces the result, so every series carries a content value.
   */
  object KindAdapter : Adapter<GetRecordingDetailQuery.Content> {
    /**
     * Index 0 of this list is the kind branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("kind")
    /**
     * Loops until selectName returns -1, then breaks and builds the model; a content object
     * without kind leaves the local null and the !! throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Content {
      var kind: ContentFolderKind? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.Content(
        kind = kind!!
      )
    }

    /**
     * Writes the kind back through IdValueAdapter under the same key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Content
    ) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

    /**
     * Decodes the network-recording fields of an item: id, start and end dates, status, the
     * personal recording info, an optional channel and the event. RESPONSE_NAMES is declared at
     * the bottom of the object, but the branch numbers still follow its order.
     */
    object RecordingAdapter: Adapter<GetRecordingDetailQuery.OnNetworkRecording> {
        /**
         * JSON keys differ from the model's names: id fills recordingId, start and end fill the
         * two dates, channel fills channelInfo and event fills eventInfo. DateAdapter converts the
         * start and end scalars into java.util.Date values and RecordingStatusEnumAdapter turns
         * status into a RecordingStatus. Only channel is optional; every other key must be
         * present, or its !! throws once the loop ends.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.OnNetworkRecording {
            var recordingIdValue: String? = null
            var startTimeDate: Date? = null
            var endTimeDate: Date? = null
            var statusValue: RecordingStatus? = null
            var personalRecordingInfoValue: GetRecordingDetailQuery.PersonalRecordingInfoOne? = null
            var channelInfo: GetRecordingDetailQuery.RecordingChannel? = null
            var eventInfo: GetRecordingDetailQuery.EventSummary? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recordingIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> statusValue = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    // The personal info is required, so it is read through obj() alone and a
                    // missing key surfaces at the !! below.
                    4 -> personalRecordingInfoValue = BookmarkStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> channelInfo = IdLogoFourAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> eventInfo = EventAdapter2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Arguments are passed by name, so the constructor order of OnNetworkRecording does
            // not have to follow the key order above.
            return GetRecordingDetailQuery.OnNetworkRecording(
                recordingId = recordingIdValue!!,
                startTimeDate = startTimeDate!!,
                endTimeDate = endTimeDate!!,
                status = statusValue!!,
                personalRecordingInfo = personalRecordingInfoValue!!,
                channelInfo = channelInfo,
                eventInfo = eventInfo!!
            )
        }

        /**
         * Writes keys in RESPONSE_NAMES order with their JSON spellings, so the output can be read
         * back by fromJson; an absent channel is written as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.OnNetworkRecording
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("personalRecordingInfo")
            BookmarkStatusAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("channel")
            IdLogoFourAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("event")
            EventAdapter2.obj().toJson(writer, customScalarAdapters, value.eventInfo)
        }

        /**
         * Each name's index must stay in step with the when branches in fromJson; inserting a name
         * in the middle without renumbering them would route values into the wrong locals.
         */
        val RESPONSE_NAMES = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")
    }

  /**
   * Reads one edge of the related-content folder list, holding a required node decoded by
   * NodeWrapperAdapter; EdgesAdapter applies it to each element of the edges array.
   */
  object EdgeAdapter2 : Adapter<GetRecordingDetailQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")
    /**
     * An edge object without node fails at the !! after the loop; keys other than node are skipped
     * by the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Edge {
      var node: GetRecordingDetailQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = NodeWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.Edge(
        node = node!!
      )
    }

    /**
     * Writes the node as a nested object through obj(), the same wrapper the reader uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Edge
    ) {
      writer.name("node")
      NodeWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one page edge of a folder's first items: a required cursor string and a required
   * polymorphic node. The node adapter is requested with obj(true), the buffered form, which keeps
   * the whole node object in memory; EdgeNodeAdapter calls rewind and depends on that buffering.
   */
  object EdgeAdapter : Adapter<GetRecordingDetailQuery.CursorEdge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
    /**
     * Example: {"cursor": "a1", "node": {"__typename": "Event", ...}} yields CursorEdge("a1",
     * item) where the item's onEvent slot is set. A missing cursor or node throws at its !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.CursorEdge {
      var cursor: String? = null
      var node: GetRecordingDetailQuery.ContentItem2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = EdgeNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.CursorEdge(
        cursor = cursor!!,
        node = node!!
      )
    }

    /**
     * obj(true) is used on the write side too; the node is written as one nested object that
     * carries __typename followed by the fields of whichever fragment is set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.CursorEdge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      EdgeNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads episode details of event metadata: number, title and season, all optional;
   * EventMetadataAdapter uses it for the episodeInfo key.
   */
  object EpisodeDataAdapter : Adapter<GetRecordingDetailQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")
    /**
     * Nothing is forced, so {} yields EpisodeInfo with three nulls and a partial object fills only
     * the keys it has. For {"season": 2, "number": 5} selectName returns 2 then 0, giving number
     * 5, season 2 and title null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.EpisodeInfo {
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
      return GetRecordingDetailQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season
      )
    }

    /**
     * Writes all three keys even when their values are null, so the output always holds number,
     * title and season in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.EpisodeInfo
    ) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Builds the same EpisodeInfo model as EpisodeDataAdapter with its names listed as number,
   * season, title; DetailsAdapter uses this one. The order only changes which index each key
   * receives and the order toJson writes them.
   */
  object EpisodeInfoAdapter2 : Adapter<GetRecordingDetailQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")
    /**
     * Index 1 here is season and 2 is title, the reverse of EpisodeDataAdapter, so branches copied
     * between the two must be renumbered.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.EpisodeInfo {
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
      return GetRecordingDetailQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title
      )
    }

    /**
     * Writes number, season and title in this adapter's list order, each as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.EpisodeInfo
    ) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Decodes the full event attached to a detailed recording: fourteen keys covering identity,
   * times, restart windows, rating, entitlements, metadata, personal info, channel and images.
   * OnRecordingAdapter reads it through obj() without nullable(), so every detailed recording
   * carries an event.
   */
  object EventAdapter3 : Adapter<GetRecordingDetailQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "blackout",
        "startOverTVBeforeTime", "startOverTVAfterTime", "parentalRating", "eventEntitlements",
        "eventMetadata", "personalEventInfo", "backgroundImage", "channel", "thumbnail")
    /**
     * Required keys are id, title, start, end, parentalRating and eventMetadata; blackout, the two
     * start-over times and the five other nested objects may be absent or null. Nested objects go
     * through obj() so each child adapter sees the inside of its own braces, with nullable() added
     * only where the model allows null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var blackout: Boolean? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating3? = null
      var eventEntitlements: GetRecordingDetailQuery.EventEntitlements? = null
      var eventMetadata: GetRecordingDetailQuery.EventMetadata? = null
      var personalEventInfo: GetRecordingDetailQuery.PersonalEventInfo? = null
      var backgroundImage: GetRecordingDetailQuery.BackgroundImage? = null
      var channel: GetRecordingDetailQuery.Channel? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // blackout goes through NullableBooleanAdapter, so a JSON null is stored as null rather
          // than forced.
          4 -> blackout = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The two start-over values are optional integers passed through unchanged from the
          // response.
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> parentalRating = IdRankAdultItemAdapter.obj().fromJson(reader, customScalarAdapters)
          8 -> eventEntitlements = EventEntitlementAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> eventMetadata = EventMetadataAdapter.obj().fromJson(reader, customScalarAdapters)
          10 -> personalEventInfo = FavouritedBookmarkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> backgroundImage = BackgroundImageAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> channel = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The thumbnail key is decoded by HomepageAdapter into Thumbnail4, a url-only object.
          13 -> thumbnail = HomepageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key throws a NullPointerException at its !! only after the loop has
      // read every key of the event object.
      return GetRecordingDetailQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        blackout = blackout,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        parentalRating = parentalRating!!,
        eventEntitlements = eventEntitlements,
        eventMetadata = eventMetadata!!,
        personalEventInfo = personalEventInfo,
        backgroundImage = backgroundImage,
        channel = channel,
        thumbnail = thumbnail
      )
    }

    /**
     * Writes all fourteen keys in list order; optional nested objects become JSON null through
     * their nullable() wrappers when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Event
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("blackout")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.blackout)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("parentalRating")
      IdRankAdultItemAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlementAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventEntitlements)
      writer.name("eventMetadata")
      EventMetadataAdapter.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
      writer.name("personalEventInfo")
      FavouritedBookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalEventInfo)
      writer.name("backgroundImage")
      BackgroundImageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImage)
      writer.name("channel")
      ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("thumbnail")
      HomepageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Reads an event's access flags: catch-up, restart and pay-per-view booleans plus the date until
   * which catch-up stays available; all four are required.
   */
  object EventAccessAdapter : Adapter<EventAccess> {
    val RESPONSE_NAMES = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    /**
     * BooleanAdapter and DateAdapter are the non-null forms, and the constructor call forces each
     * local with !!, so an object missing any of the four keys throws. Arguments are positional,
     * so their order must match the EventAccess constructor rather than RESPONSE_NAMES.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventAccess {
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
      return EventAccess(catchupTV!!, restartTV!!, catchupTVAvailableUntil!!, ppvTV!!)
    }

    /**
     * Writes the four keys in list order with the same non-null adapters.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventAccess) {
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
   * Reads EventEntitlements2, the entitlements of an event item: catch-up and restart flags and
   * the catch-up availability date, all required inside the object. EventAdapter reads the block
   * through nullable(), so the whole object may be null even though its fields may not.
   */
  object CatchupOptionsAdapter : Adapter<EventEntitlements2> {
    val RESPONSE_NAMES = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil")

    /**
     * Example: {"catchupTV": true, "restartTV": false, "catchupTVAvailableUntil": <date>} gives
     * indices 0, 1, 2 and a fully filled model; dropping the date key makes the third !! throw.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventEntitlements2 {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventEntitlements2(catchupTV!!, restartTV!!, catchupTVAvailableUntil!!)
    }

    /**
     * Writes the three keys in the reader's order.
     */
    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventEntitlements2
    ) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
    }
  }

    /**
     * Decodes the Event fragment of a polymorphic content item. EdgeNodeAdapter calls it directly,
     * without obj(), after rewinding the node, so it reads the same object that already supplied
     * __typename and skips that key as unknown.
     */
    object EventAdapter : Adapter<GetRecordingDetailQuery.OnEvent> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "ppv", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "eventEntitlements", "personalEventInfo", "channel")

        /**
         * Required are id, title, start, end, ppv and parentalRating; the start-over times,
         * thumbnail, entitlements, personal info and channel may be missing. The ppv key fills
         * ppvFlag and channel fills channelInfo. Example: an event with ppv false and no channel
         * key gives ppvFlag false and channelInfo null.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnEvent {
            var _eventIdValue: String? = null
            var _titleValue: String? = null
            var _startTimeDate: Date? = null
            var _endTimeDate: Date? = null
            var _ppvFlag: Boolean? = null
            var _startOverTvBeforeTimeValue: Int? = null
            var _startOverTvAfterTimeValue: Int? = null
            var _thumbnailValue: GetRecordingDetailQuery.Thumbnail7? = null
            var _parentalRatingValue: GetRecordingDetailQuery.ParentalRatingSix? = null
            var _eventEntitlementsInfo: GetRecordingDetailQuery.EventEntitlements2? = null
            var _personalEventInfoValue: GetRecordingDetailQuery.PersonalEventInfoOne? = null
            var _channelInfo: GetRecordingDetailQuery.ChannelSummary? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _eventIdValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _startTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endTimeDate = DateAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _ppvFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _startOverTvBeforeTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _startOverTvAfterTimeValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _thumbnailValue = StreamAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> _parentalRatingValue = RankAdultIdItemAdapterF.obj().fromJson(reader, customScalarAdapters)
                    9 -> _eventEntitlementsInfo = CatchupOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Personal info here is read by BookmarkedRecordingsAdapter, which also
                    // carries the event's recordings list; EventAdapter3 uses
                    // FavouritedBookmarkAdapter for the same key instead.
                    10 -> _personalEventInfoValue = BookmarkedRecordingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> _channelInfo = IdLogoFiveAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are named, so the model's field order need not follow RESPONSE_NAMES.
            return GetRecordingDetailQuery.OnEvent(
                    eventId = _eventIdValue!!,
                    title = _titleValue!!,
                    startTimeDate = _startTimeDate!!,
                    endTimeDate = _endTimeDate!!,
                    ppvFlag = _ppvFlag!!,
                    startOverTvBeforeTime = _startOverTvBeforeTimeValue,
                    startOverTvAfterTime = _startOverTvAfterTimeValue,
                    thumbnail = _thumbnailValue,
                    parentalRating = _parentalRatingValue!!,
                    eventEntitlementsInfo = _eventEntitlementsInfo,
                    personalEventInfo = _personalEventInfoValue,
                    channelInfo = _channelInfo
                )
        }

        /**
         * Writes only the fragment's fields with no enclosing braces, because
         * EdgeNodeAdapter.toJson places them inside the node object after __typename.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("ppv")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvFlag)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTvBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTvAfterTime)
            writer.name("thumbnail")
            StreamAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            RankAdultIdItemAdapterF.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("eventEntitlements")
            CatchupOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlementsInfo)
            writer.name("personalEventInfo")
            BookmarkedRecordingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("channel")
            IdLogoFiveAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
        }
    }
  /**
   * Reads descriptive metadata of an event: short and full descriptions, country, year, genre,
   * series info and episode info, all optional. EventAdapter3 reads it through obj() without
   * nullable(), so the metadata object itself is required while each field inside may be absent.
   */
  object EventMetadataAdapter : Adapter<EventMetadata> {
    val RESPONSE_NAMES = listOf(
        "shortDescription",
        "country",
        "year",
        "fullDescription",
        "genre",
        "seriesInfo",
        "episodeInfo"
    )

    /**
     * For {"year": 2019, "genre": {"title": "Drama"}} the result has year 2019, a genre titled
     * Drama and nulls elsewhere. Nested genre, series and episode objects each pass through
     * obj().nullable(), so a JSON null there skips their adapters.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetadata {
      var shortDescription: String? = null
      var country: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var genre: Genre2? = null
      var seriesInfo: SeriesInfo2? = null
      var episodeInfo: EpisodeInfo2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> episodeInfo = EpisodeDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional arguments: the constructor's parameter order, not RESPONSE_NAMES, decides where
      // each value lands, and here the two follow the same sequence.
      return EventMetadata(
          shortDescription,
          country,
          year,
          fullDescription,
          genre,
          seriesInfo,
          episodeInfo
      )
    }

    /**
     * Writes the seven keys in list order, nested objects through the same wrappers used to read
     * them.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventMetadata) {
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("seriesInfo")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
    }
  }

  /**
   * Reads a page of folder items: an optional total count, required page info and a required list
   * of edges whose elements may each be null; NodeWrapperAdapter uses it for firstItems.
   */
  object ConnectionAdapter : Adapter<FirstItems> {
    val RESPONSE_NAMES = listOf("totalCount", "pageInfo", "edges")

    /**
     * edges is read with obj().nullable().list(): list walks the array, nullable keeps a null
     * element as null, and obj wraps each non-null element for EdgeAdapter. Example: [edge, null]
     * gives a list of size 2 whose second entry is null. A missing edges or pageInfo key ends at
     * its !!.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstItems {
      var totalCount: Int? = null
      var pageInfo: PageInfo2? = null
      var edges: List<CursorEdge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          2 -> edges =
            EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FirstItems(totalCount, pageInfo!!, edges!!)
    }

    /**
     * Writes totalCount, pageInfo and the edge array in list order; null edges are written back as
     * JSON null elements.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj().nullable().list().toJson(
          writer,
          customScalarAdapters,
          value.edges
      )
    }
  }

  /**
   * Reads the entitlements of a recording's event: catch-up and restart flags, whether network
   * recording is allowed, and the two dates bounding catch-up and recording planning. All five are
   * required inside the object; EventAdapter3 lets the object itself be null.
   */
  object EventEntitlementAdapter : Adapter<EventEntitlements> {
    val RESPONSE_NAMES = listOf(
        "catchupTV",
        "catchupTVAvailableUntil",
        "restartTV",
        "networkRecording",
        "networkRecordingPlannableUntil"
    )

    /**
     * catchupTVAvailableUntil is listed second, so its branch is index 1 while restartTV is 2,
     * unlike CatchupOptionsAdapter where restartTV is index 1; the constructor receives the values
     * positionally in this same sequence.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventEntitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null
      var networkRecording: Boolean? = null
      var networkRecordingPlannableUntil: Date? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventEntitlements(
          catchupTV!!,
          catchupTVAvailableUntil!!,
          restartTV!!,
          networkRecording!!,
          networkRecordingPlannableUntil!!
      )
    }

    /**
     * Writes the five keys in list order with the non-null Boolean and Date adapters.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventEntitlements) {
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
   * Reads the folders block of related content, which holds only a required edges array; each
   * element is decoded by EdgeAdapter2 and may be null.
   */
  object EdgesAdapter : Adapter<GetRecordingDetailQuery.Folders> {
    val RESPONSE_NAMES = listOf("edges")

    /**
     * The labelled break leaves the loop once selectName returns -1. An empty array yields an
     * empty list; a missing edges key fails at the !!.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Folders {
      var edges: List<GetRecordingDetailQuery.Edge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = EdgeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecordingDetailQuery.Folders(
        edges = edges!!
      )
    }

    /**
     * Writes the edge array with the same obj().nullable().list() chain the reader uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Folders) {
      writer.name("edges")
      EdgeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }


  /**
   * Reads a genre with one required title; EventMetadataAdapter uses it.
   */
  object GenreAdapter : Adapter<GetRecordingDetailQuery.Genre> {
    val RESPONSE_NAMES = listOf("title")

    /**
     * A genre object without title fails at the !! after the loop; any extra keys it has are
     * skipped.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre {
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Genre(
        title = title!!
      )
    }

    /**
     * Writes the title with the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }


  /**
   * Builds the same Genre model as GenreAdapter with identical rules; DetailsAdapter uses this
   * one, so the two can change independently.
   */
  object GenreAdapter2 : Adapter<GetRecordingDetailQuery.Genre> {
    val RESPONSE_NAMES = listOf("title")

    /**
     * Example: {"title": "Comedy", "id": "g1"} selects index 0 for title, skips id, and returns
     * Genre("Comedy").
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre {
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Genre(
        title = title!!
      )
    }

    /**
     * Writes the single title key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }


  /**
   * Reads one entitlement item: a required id and playback flag plus an optional date until which
   * playback is available.
   */
  object ListItemAdapter : Adapter<GetRecordingDetailQuery.Item> {

    val RESPONSE_NAMES = listOf("id", "playback", "playbackAvailableUntil")

    /**
     * DateAdapter.nullable() lets the date be JSON null or missing, leaving playbackAvailableUntil
     * null, while id and playback are forced. Example: {"id": "e1", "playback": true} yields
     * Item("e1", true, null).
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Item {
      var id: String? = null
      var playback: Boolean? = null
      var playbackAvailableUntil: Date? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecordingDetailQuery.Item(
        id = id!!,
        playback = playback!!,
        playbackAvailableUntil = playbackAvailableUntil
      )
    }

    /**
     * Writes all three keys; a missing date becomes JSON null through the nullable Date adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }


  /**
   * Reads the url-only ChannelLogo that IdLogoAdapter attaches to a channel; the url may be null.
   */
  object ImageUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo> {
    val RESPONSE_NAMES = listOf("url")

    /**
     * Nothing is forced, so an empty object still produces a ChannelLogo, with url null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo(
        url = url
      )
    }

    /**
     * Writes the url, or JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  /**
   * Reads the url-only ChannelLogo1 that ChannelAdapter attaches to an event's channel.
   */
  object BannerUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo1> {
    val RESPONSE_NAMES = listOf("url")

    /**
     * Same single-key loop as ImageUrlAdapter but producing a different generated type, so each
     * logo slot keeps its own adapter.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo1 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo1(
        url = url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  /**
   * Reads the url-only ChannelLogo2 that IdLogoThreeAdapter attaches to a series channel.
   */
  object ThumbUrlAdapter : Adapter<GetRecordingDetailQuery.ChannelLogo2> {
    val RESPONSE_NAMES = listOf("url")

    /**
     * An object whose url key is absent and one whose url is JSON null both yield ChannelLogo2
     * with url null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelLogo2 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.ChannelLogo2(
        url = url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelLogo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  /**
   * Reads the url-only Logo3 that IdLogoFourAdapter attaches to a recording channel.
   */
  object TrailerUrlAdapter : Adapter<GetRecordingDetailQuery.Logo3> {
    val RESPONSE_NAMES = listOf("url")

    /**
     * Breaks out at -1 and builds Logo3 from whatever url was seen, null if none.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo3 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Logo3(
        url = url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  /**
   * Reads the url-only Logo4 that IdLogoFiveAdapter attaches to an event item's channel.
   */
  object StreamUrlAdapter : Adapter<GetRecordingDetailQuery.Logo4> {
    val RESPONSE_NAMES = listOf("url")

    /**
     * If url appears more than once, the last value read is the one kept.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo4 {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetRecordingDetailQuery.Logo4(
        url = url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }


  /**
   * Reads the metadata of a VOD asset: a required id plus optional year, full description, series
   * info, episode info and genre. VideoAdapter reads it through obj(false), which is the same as
   * plain obj(), and without nullable(), so an asset always has metadata.
   */
  object DetailsAdapter : Adapter<GetRecordingDetailQuery.Metadata> {
    val RESPONSE_NAMES = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    /**
     * Series info goes through HeadlineAdapter, episode info through EpisodeInfoAdapter2 and genre
     * through GenreAdapter2, not the adapters EventMetadataAdapter uses; each nested object is
     * optional and only id is forced.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetRecordingDetailQuery.SeriesInfo? = null
      var episodeInfo: GetRecordingDetailQuery.EpisodeInfo? = null
      var genre: GetRecordingDetailQuery.Genre? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = HeadlineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = GenreAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecordingDetailQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre
      )
    }

    /**
     * Writes the six keys in list order, nested objects through the same nullable obj wrappers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      HeadlineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      GenreAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

    /**
     * Reads a related-content folder node: an optional refresh date, a required title and kind,
     * and an optional first page of items read by ConnectionAdapter.
     */
    object NodeWrapperAdapter : Adapter<GetRecordingDetailQuery.Node> {
        val RESPONSE_NAMES: List<String> = listOf("refreshAt", "title", "kind", "firstItems")

        /**
         * kind is converted by IdValueAdapter into a ContentFolderKind, the same conversion
         * KindAdapter uses. A node with title and kind but no firstItems yields firstItems null,
         * so the folder carries no edges at all.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Node {
            var _refreshAt: Date? = null
            var _title: String? = null
            var _kind: ContentFolderKind? = null
            var _firstItems: GetRecordingDetailQuery.FirstItems? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _refreshAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _firstItems = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetRecordingDetailQuery.Node(
                    refreshAt = _refreshAt,
                    title = _title!!,
                    kind = _kind!!,
                    firstItems = _firstItems
                )
        }

        /**
         * Writes refreshAt and firstItems as JSON null when absent, title and kind always.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Node) {
            writer.name("refreshAt")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.refreshAt)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("firstItems")
            ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
        }
    }

    /**
     * Decodes a polymorphic content item from its __typename and whichever of eight fragments
     * match: VOD folder, asset, product and series, generic series, network recording, event and
     * channel product. The model keeps the type name and one slot per fragment, with unmatched
     * slots left null.
     */
    object EdgeNodeAdapter : Adapter<GetRecordingDetailQuery.ContentItem2> {
        /**
         * Only __typename is selected on the first pass; other keys are skipped then and read
         * later by the fragment adapters after a rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Needs a buffered reader, which EdgeAdapter supplies with obj(true), because each
         * matching fragment rewinds to the start of the object and reads it again with its own
         * name list.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ContentItem2 {
            var __typename: String? = null
            var onVodFolder: GetRecordingDetailQuery.OnVODFolder? = null
            var onVodAsset: GetRecordingDetailQuery.OnVODAsset? = null
            var onVodProduct: GetRecordingDetailQuery.OnVodProduct? = null
            var onVodSeries: GetRecordingDetailQuery.OnVodSeries? = null
            var onSeries: GetRecordingDetailQuery.OnSeries? = null
            var onNetworkRecording: GetRecordingDetailQuery.OnNetworkRecording? = null
            var onEvent: GetRecordingDetailQuery.OnEvent? = null
            var onChannelProduct: GetRecordingDetailQuery.OnChannelProduct? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // check throws an IllegalStateException with this message when the node has no
            // __typename, since no fragment can be chosen without it.
            check(__typename != null) { "__typename was not found" }

            // Each matching fragment is read from the start of the object again.
            if (possibleTypes("VODFolder").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // evaluate compares __typename with the single possible type; on a match the
                // reader is rewound to the first key so VideoSummaryAdapter sees id, title,
                // thumbnail and parentalRating even though the first pass already walked past
                // them. Example: __typename VODFolder sets onVodFolder and leaves every other slot
                // null.
                reader.rewind()
                onVodFolder = VideoSummaryAdapter.fromJson(reader, customScalarAdapters)
            }
            // Each check names one type, and the eight names differ, so for a given __typename at
            // most one of these blocks runs; a type named in none of them yields an item carrying
            // only __typename.
            if (possibleTypes("VODAsset").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // Rewinding is needed in every branch: without it the fragment adapter would start
                // after the last key, see no fields and fail at its first !!.
                reader.rewind()
                onVodAsset = VideoAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("VODProduct").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onVodProduct = ProductAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("VODSeries").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onVodSeries = SeriesAdapter2.fromJson(reader, customScalarAdapters)
            }
            // Series and VODSeries are separate checks with separate adapters: SeriesAdapter fills
            // onSeries while SeriesAdapter2 fills onVodSeries.
            if (possibleTypes("Series").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                reader.rewind()
                onSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NetworkRecording").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // The network recording fragment is read by RecordingSummaryAdapter into
                // onNetworkRecording.
                reader.rewind()
                onNetworkRecording = RecordingSummaryAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("Event").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // Event items are decoded by EventAdapter, which reads the event's own keys from
                // the rewound object.
                reader.rewind()
                onEvent = EventAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ChannelProduct").evaluate(
                customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // Channel products go through ItemSummaryAdapter, which reads id, title, kind and
                // thumbnail.
                reader.rewind()
                onChannelProduct = ItemSummaryAdapter.fromJson(reader, customScalarAdapters)
            }

            // The item carries __typename and all eight slots, null wherever no check matched.
            return GetRecordingDetailQuery.ContentItem2(
                    __typename = __typename,
                    onVodFolder = onVodFolder,
                    onVodAsset = onVodAsset,
                    onVodProduct = onVodProduct,
                    onVodSeries = onVodSeries,
                    onSeries = onSeries,
                    onNetworkRecording = onNetworkRecording,
                    onEvent = onEvent,
                    onChannelProduct = onChannelProduct
                )
        }

        /**
         * Writes __typename and then the fields of each non-null fragment straight into the
         * current object, with no nested keys, mirroring how fromJson read every fragment from
         * that same object. If several slots were set, their fields would follow one another
         * inside the same braces.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ContentItem2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onVodFolder != null) {
                VideoSummaryAdapter.toJson(writer, customScalarAdapters, value.onVodFolder)
            }
            if (value.onVodAsset != null) {
                VideoAdapter.toJson(writer, customScalarAdapters, value.onVodAsset)
            }
            if (value.onVodProduct != null) {
                ProductAdapter.toJson(writer, customScalarAdapters, value.onVodProduct)
            }
            if (value.onVodSeries != null) {
                SeriesAdapter2.toJson(writer, customScalarAdapters, value.onVodSeries)
            }
            if (value.onSeries != null) {
                SeriesAdapter.toJson(writer, customScalarAdapters, value.onSeries)
            }
            if (value.onNetworkRecording != null) {
                RecordingSummaryAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
            if (value.onEvent != null) {
                EventAdapter.toJson(writer, customScalarAdapters, value.onEvent)
            }
            if (value.onChannelProduct != null) {
                ItemSummaryAdapter.toJson(writer, customScalarAdapters, value.onChannelProduct)
            }
        }
    }

    /**
     * Decodes the ChannelProduct fragment: required id, title and kind plus an optional thumbnail.
     * EdgeNodeAdapter calls it directly on the rewound node, so it reads without braces of its
     * own.
     */
    object ItemSummaryAdapter : Adapter<GetRecordingDetailQuery.OnChannelProduct> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "thumbnail")

        /**
         * The id key fills productId. kind is converted into a ProductKind by
         * ContentRatingEnumAdapter.instance and the thumbnail by WebAdapter into Thumbnail3; id,
         * title and kind are forced after the loop.
         */
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnChannelProduct {
            var _productId: String? = null
            var _title: String? = null
            var _kind: ProductKind? = null
            var _thumbnail: GetRecordingDetailQuery.Thumbnail3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    3 -> _thumbnail = WebAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetRecordingDetailQuery.OnChannelProduct(
                    productId = _productId!!,
                    title = _title!!,
                    kind = _kind!!,
                    thumbnail = _thumbnail
                )
        }

        /**
         * Writes id from productId, then title, kind and thumbnail, in the reader's key order.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnChannelProduct) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.productId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("thumbnail")
            WebAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
        }
    }

    /**
     * Decodes the full detail of one network recording: times, status, availability, protection,
     * personal info, size, channel name and channel, the event and related content. Of its twelve
     * keys, availableUntil, channelName, channel and relatedContent may be missing.
     */
    object OnRecordingAdapter: Adapter<GetRecordingDetailQuery.NetworkRecordingDetails> {
        /**
         * Model names differ from the JSON keys: id goes to recordingIdText, deleteProtected to
         * isDeleteProtectedFlag, size to sizeValue, channelName to channelNameText, and so on.
         * Personal info (RecordingStatusAdapter) and event (EventAdapter3) are required, as are
         * id, start, end, status, deleteProtected and size; each is forced with !! after the loop.
         */
        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.NetworkRecordingDetails {
            var recordingId: String? = null
            var startTime: Date? = null
            var endTime: Date? = null
            var status: RecordingStatus? = null
            var availableUntil: Date? = null
            var deleteProtected: Boolean? = null
            var personalRecordingInfo: GetRecordingDetailQuery.PersonalRecordingInfo? = null
            var size: Int? = null
            var channelNameValue: String? = null
            var channel: GetRecordingDetailQuery.Channel3? = null
            var event: GetRecordingDetailQuery.Event? = null
            var relatedContent: GetRecordingDetailQuery.RelatedContent? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recordingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTime = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> status = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    // availableUntil uses DateAdapter.nullable(), so a recording without an expiry
                    // date is accepted, unlike start and end.
                    4 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> deleteProtected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> personalRecordingInfo = RecordingStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                    7 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> channelNameValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> channel = IdLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    10 -> event = EventAdapter3.obj().fromJson(reader, customScalarAdapters)
                    // relatedContent is read by FoldersAdapter; through EdgesAdapter,
                    // EdgeAdapter2, NodeWrapperAdapter and ConnectionAdapter it reaches
                    // EdgeAdapter and the polymorphic EdgeNodeAdapter.
                    11 -> relatedContent = FoldersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Named arguments map each local onto the model's differently spelled fields.
            return GetRecordingDetailQuery.NetworkRecordingDetails(
                recordingIdText = recordingId!!,
                startTimeDate = startTime!!,
                endTimeDate = endTime!!,
                statusValue = status!!,
                availableUntilDate = availableUntil,
                isDeleteProtectedFlag = deleteProtected!!,
                personalRecordingInfoValue = personalRecordingInfo!!,
                sizeValue = size!!,
                channelNameText = channelNameValue,
                channelInfo = channel,
                eventInfo = event!!,
                relatedContentInfo = relatedContent
            )
        }

        /**
         * Writes the twelve keys in RESPONSE_NAMES order with their JSON spellings, so the output
         * is what fromJson expects to read.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.NetworkRecordingDetails
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingIdText)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTimeDate)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTimeDate)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("availableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntilDate)
            writer.name("deleteProtected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleteProtectedFlag)
            writer.name("personalRecordingInfo")
            RecordingStatusAdapter.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("size")
            IntAdapter.toJson(writer, customScalarAdapters, value.size)
            writer.name("channelName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelNameText)
            writer.name("channel")
            IdLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("event")
            EventAdapter3.obj().toJson(writer, customScalarAdapters, value.eventInfo)
            writer.name("relatedContent")
            FoldersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.relatedContentInfo)
        }

        /**
         * Each name's position is the when branch it maps to in fromJson.
         */
        val RESPONSE_NAMES = listOf("id", "start", "end", "status", "availableUntil", "deleteProtected", "personalRecordingInfo", "size", "channelName", "channel", "event", "relatedContent")
    }

    /**
     * Reads a compact network recording with required id, status, start and end. Its list puts
     * status second, so index 1 is status and the two dates are 2 and 3.
     */
    object RecordingsDetailAdapter: Adapter<GetRecordingDetailQuery.NetworkRecordingInfo> {
        /**
         * A recording lacking any of the four keys fails at the matching !! once the loop has
         * consumed the object; status is converted by RecordingStatusEnumAdapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.NetworkRecordingInfo {
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var startValue: Date? = null
            var endValue: Date? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statusValue = RecordingStatusEnumAdapter.fromJson(reader, customScalarAdapters)
                    2 -> startValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetRecordingDetailQuery.NetworkRecordingInfo(
                id = idValue!!,
                status = statusValue!!,
                start = startValue!!,
                end = endValue!!
            )
        }

        /**
         * Writes id, status, start and end in list order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.NetworkRecordingInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            RecordingStatusEnumAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
        }

        val RESPONSE_NAMES = listOf("id", "status", "start", "end")
    }

    /**
     * Reads a series: required id, title, episode count, content and parental rating, with an
     * optional subtitle, thumbnail and channel.
     */
    object OnSeriesAdapter: Adapter<GetRecordingDetailQuery.OnSeries> {
        /**
         * content is read through KindAdapter and parentalRating through RankAdultIdItemAdapterD,
         * both with obj() and no nullable(), and both forced afterwards; thumbnail (VideoAdapter2)
         * and channel (IdLogoThreeAdapter) may be null. Example: an object with episodeCount 12
         * and no subtitle yields episodeCount 12 and subtitle null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecordingDetailQuery.OnSeries {
            var idValue: String? = null
            var titleValue: String? = null
            var subtitleValue: String? = null
            var episodeCountValue: Int? = null
            var thumbnailValue: GetRecordingDetailQuery.SeriesThumbnail2? = null
            var contentValue: GetRecordingDetailQuery.Content? = null
            var parentalRatingValue: GetRecordingDetailQuery.ParentalRating4? = null
            var channelValue: GetRecordingDetailQuery.Channel2? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subtitleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> thumbnailValue = VideoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> contentValue = KindAdapter.obj().fromJson(reader, customScalarAdapters)
                    6 -> parentalRatingValue = RankAdultIdItemAdapterD.obj().fromJson(reader, customScalarAdapters)
                    7 -> channelValue = IdLogoThreeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetRecordingDetailQuery.OnSeries(
                id = idValue!!,
                title = titleValue!!,
                subtitle = subtitleValue,
                episodeCount = episodeCountValue!!,
                thumbnail = thumbnailValue,
                content = contentValue!!,
                parentalRating = parentalRatingValue!!,
                channel = channelValue
            )
        }

        /**
         * Writes the eight keys in list order; subtitle, thumbnail and channel become JSON null
         * when unset.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecordingDetailQuery.OnSeries
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("episodeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
            writer.name("thumbnail")
            VideoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("content")
            KindAdapter.obj().toJson(writer, customScalarAdapters, value.content)
            writer.name("parentalRating")
            RankAdultIdItemAdapterD.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("channel")
            IdLogoThreeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
        }

        val RESPONSE_NAMES = listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "content", "parentalRating", "channel")
    }
  /**
   * Decodes the VODAsset fragment; EdgeNodeAdapter calls it directly on the rewound node. Its name
   * list is called FIELD_NAMES instead of RESPONSE_NAMES but plays the same role.
   */
  object VideoAdapter : Adapter<OnVODAsset> {
    /**
     * Eight names, one per when branch; index 7 is vodAssetEntitlements.
     */
    val FIELD_NAMES = listOf<String>("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    /**
     * Required are id, title, duration, parentalRating, metadata and vodAssetEntitlements; only
     * thumbnail and personalInfo may be missing or null. obj(false) is the default, unbuffered
     * obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: Thumbnail2? = null
      var parentalRating: ParentalRating22? = null
      var metadata: Metadata2? = null
      var personalInfo: PersonalInfo2? = null
      var vodAssetEntitlements: VodAssetEntitlements? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = ThumbnailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRatingAdapter.obj(false).fromJson(reader, customScalarAdapters)
          5 -> metadata = DetailsAdapter.obj(false).fromJson(reader, customScalarAdapters)
          6 -> personalInfo = BookmarkFavouriteAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          7 -> vodAssetEntitlements = ItemListAdapter.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
        vodAssetEntitlements = vodAssetEntitlements!!
      )
    }

    /**
     * Writes the fragment's eight keys without braces of its own, for EdgeNodeAdapter to place
     * after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVODAsset
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      ThumbnailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRatingAdapter.obj(false).toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      DetailsAdapter.obj(false).toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      BookmarkFavouriteAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.personalInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj(false).toJson(writer, customScalarAdapters,
          value.vodAssetEntitlements)
    }
  }

  /**
   * Decodes the VODFolder fragment: required id, title and parental rating plus an optional
   * thumbnail read by PosterAdapter.
   */
  object VideoSummaryAdapter : Adapter<OnVODFolder> {
    val FIELD_NAMES = listOf<String>("id", "title", "thumbnail", "parentalRating")

    /**
     * The rating goes through RankAdultIdItemAdapterA into FolderParentalRating and must be
     * present; a folder item without it fails at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: FolderThumbnail? = null
      var parentalRating: FolderParentalRating? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = PosterAdapter.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> parentalRating = RankAdultIdItemAdapterA.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
      )
    }

    /**
     * Writes id, title, thumbnail and parentalRating in the reader's order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVODFolder
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      PosterAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      RankAdultIdItemAdapterA.obj(false).toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * Decodes the VODProduct fragment: required id and title, with thumbnail, product parental
   * rating and personal info all optional.
   */
  object ProductAdapter : Adapter<OnVodProduct> {
    val FIELD_NAMES = listOf<String>("id", "title", "thumbnail", "productParentalRating",
        "personalInfo")

    /**
     * The rating key here is productParentalRating and it is nullable, so a product without a
     * rating still decodes. Personal info is read by FavouritedAdapter, which takes only a
     * favourited flag.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: ProductThumbnail? = null
      var productParentalRating: ProductParentalRating? = null
      var personalInfo: PersonalInfo? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = BackdropAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> productParentalRating = ProductParentalRatingAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = FavouritedAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnVodProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo
      )
    }

    /**
     * Writes the five keys in list order, the three optional objects as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVodProduct
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      BackdropAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRatingAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.productParentalRating)
      writer.name("personalInfo")
      FavouritedAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.personalInfo)
    }
  }

  /**
   * Decodes the VODSeries fragment: required id, title, episode count and parental rating, an
   * optional thumbnail and an optional list of season infos.
   */
  object SeriesAdapter2 : Adapter<OnVodSeries> {
    val FIELD_NAMES = listOf<String>("id", "title", "episodeCount", "seasonInfos",
        "thumbnail", "parentalRating")

    /**
     * seasonInfos uses obj().nullable().list().nullable(): the outer nullable allows the whole
     * list to be null, list walks the array, and the inner nullable keeps null seasons as null
     * elements. Example: [{"number": 1, "episodeCount": 8}, null] gives two entries, the second
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnVodSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<SeasonInfo?>? = null
      var thumbnail: SeriesThumbnail? = null
      var parentalRating: ParentalRating32? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonInfos = EpisodeInfoAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = SeriesThumbnailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = RankAdultIdItemAdapterC.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnVodSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!
      )
    }

    /**
     * Writes the six keys in list order with the same wrapper chains as the reader.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnVodSeries
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      EpisodeInfoAdapter.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      SeriesThumbnailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("parentalRating")
      RankAdultIdItemAdapterC.obj(false).toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * Reads cursor paging state: required hasNextPage and hasPreviousPage flags and optional start
   * and end cursors.
   */
  object PageInfoAdapter : Adapter<PageInfo2> {
    val FIELD_NAMES = listOf<String>("hasNextPage", "hasPreviousPage", "startCursor",
        "endCursor")

    /**
     * Cursors go through NullableStringAdapter, so JSON null cursors are kept as null; the two
     * flags are forced with !! after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageInfo2(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    /**
     * Writes the two flags and the two cursors, nulls included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo2
    ) {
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
     * Reads the parental rating of a recording's event: a required id, numeric rank and adult
     * flag. Its names start with id, while the other rating adapters here list rank, adult, id;
     * each one's branches follow its own list.
     */
    object IdRankAdultItemAdapter : Adapter<ParentalRating3> {
        val responseNames: List<String> = listOf("id", "rank", "adult")

        /**
         * Example: {"rank": 12, "adult": false, "id": "r12"} gives indices 1, 2, 0 and a rating
         * with id r12, rank 12 and adult false; any of the three missing throws at its !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating3 {
            var id: String? = null
            var rank: Int? = null
            var adult: Boolean? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ParentalRating3(
                    id = id!!,
                    rank = rank!!,
                    adult = adult!!
            )
        }

        /**
         * Writes id, rank and adult in this adapter's list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating3) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
        }
    }

    /**
     * Reads FolderParentalRating for VideoSummaryAdapter: rank, adult and id, all required.
     */
    object RankAdultIdItemAdapterA : Adapter<FolderParentalRating> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * Index 0 is rank, 1 adult, 2 id; the values are forced only after selectName reports the
         * end of the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FolderParentalRating {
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

            return FolderParentalRating(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FolderParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads ParentalRating22 for VideoAdapter: rank, adult and id, all required.
     */
    object ParentalRatingAdapter : Adapter<ParentalRating22> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * A rating object with only rank and adult fails at the id !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating22 {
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

            return ParentalRating22(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating22) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads ParentalRating32 for SeriesAdapter2: rank, adult and id, all required.
     */
    object RankAdultIdItemAdapterC : Adapter<ParentalRating32> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * Same three-key loop; duplicate keys keep their last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating32 {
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

            return ParentalRating32(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating32) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads ParentalRating4 for OnSeriesAdapter: rank, adult and id, all required.
     */
    object RankAdultIdItemAdapterD : Adapter<ParentalRating4> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * Collects the three values in one pass and forces them after the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating4 {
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

            return ParentalRating4(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating4) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads ParentalRating2 with the same required rank, adult and id as the other rating
     * adapters.
     */
    object ParentalRatingAdapter2 : Adapter<ParentalRating2> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * Index 0 is rank, 1 adult, 2 id; a missing one throws at its !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRating2 {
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

            return ParentalRating2(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRating2) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads ParentalRatingSix for EventAdapter: rank, adult and id, all required.
     */
    object RankAdultIdItemAdapterF : Adapter<ParentalRatingSix> {
        val responseNames: List<String> = listOf("rank", "adult", "id")

        /**
         * The event fragment reads this with obj() and no nullable(), so both a missing rating and
         * a missing field inside it end in an exception.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalRatingSix {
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

            return ParentalRatingSix(
                    rank = rank!!,
                    adult = adult!!,
                    id = id!!
            )
        }

        /**
         * Writes rank, adult and id in list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentalRatingSix) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Reads an event's personal info for EventAdapter3: a required favourited flag and an optional
     * bookmark decoded by PositionTwoAdapter.
     */
    object FavouritedBookmarkAdapter : Adapter<PersonalEventInfo> {
        val responseNames: List<String> = listOf("favourited", "bookmark")

        /**
         * {"favourited": true, "bookmark": null} gives favourited true and bookmark null;
         * nullable() keeps PositionTwoAdapter from running on the null, where it would otherwise
         * demand a position.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalEventInfo {
            var favourited: Boolean? = null
            var bookmark: Bookmark1? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> bookmark = PositionTwoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return PersonalEventInfo(
                    favourited = favourited!!,
                    bookmark = bookmark
            )
        }

        /**
         * Writes favourited and then the bookmark object or JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalEventInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("bookmark")
            PositionTwoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.bookmark)
        }
    }
  /**
   * Reads the personal info of an event fragment: an optional bookmark, a required favourited flag
   * and an optional list of the event's recordings.
   */
  object BookmarkedRecordingsAdapter : Adapter<GetRecordingDetailQuery.PersonalEventInfoOne> {
    /**
     * recordings is decoded by NetworkTypenameAdapter with obj(true), the buffered form, because
     * that adapter rewinds each element after reading __typename; nullable on both sides of list
     * allows a null list and null elements.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalEventInfoOne {
      var bookmark: GetRecordingDetailQuery.Bookmark4? = null
      var favourited: Boolean? = null
      var recordings: List<GetRecordingDetailQuery.RecordingAlt?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionFiveAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> recordings =
              NetworkTypenameAdapter.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalEventInfoOne(
              bookmark = bookmark,
              favourited = favourited!!,
              recordings = recordings
      )
    }

    /**
     * Writes bookmark, favourited and recordings with the same wrappers the reader uses, buffering
     * included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalEventInfoOne) {
      writer.name("bookmark")
      PositionFiveAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      NetworkTypenameAdapter.obj(true).nullable().list().nullable()
              .toJson(writer, customScalarAdapters, value.recordings)
    }

    /**
     * Declared after the methods; the object's initialiser still sets it before any method can
     * run.
     */
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")
  }

  /**
   * Reads the personal info of a VOD asset: an optional bookmark through PositionThreeAdapter and
   * a required favourited flag.
   */
  object BookmarkFavouriteAdapter : Adapter<GetRecordingDetailQuery.PersonalInfo> {
    /**
     * Example: {"favourited": false} gives bookmark null and favourited false; an object without
     * favourited throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalInfo {
      var bookmark: GetRecordingDetailQuery.Bookmark2? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionThreeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalInfo(
              bookmark = bookmark,
              favourited = favourited!!
      )
    }

    /**
     * Writes bookmark and favourited in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalInfo) {
      writer.name("bookmark")
      PositionThreeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")
  }

  /**
   * Reads the personal info of a VOD product, which carries only the required favourited flag; the
   * model is built with that one named argument.
   */
  object FavouritedAdapter : Adapter<GetRecordingDetailQuery.PersonalInfo> {
    /**
     * Any bookmark key in the response is skipped here, because it is not in this adapter's list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalInfo {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalInfo(
              favourited = favourited!!
      )
    }

    /**
     * Writes only favourited.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalInfo) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("favourited")
  }

  /**
   * Reads the personal info of a detailed network recording: an optional bookmark through
   * PositionAdapter plus four required flags, favourited, partOfSeriesRecording, seasonCancelled
   * and seriesCancelled.
   */
  object RecordingStatusAdapter : Adapter<GetRecordingDetailQuery.PersonalRecordingInfo> {
    /**
     * Each flag uses the non-null BooleanAdapter and is forced after the loop, so an object
     * missing, say, seasonCancelled throws even when the other four keys are present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalRecordingInfo {
      var bookmark: GetRecordingDetailQuery.Bookmark? = null
      var favourited: Boolean? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalRecordingInfo(
              bookmark = bookmark,
              favourited = favourited!!,
              partOfSeriesRecording = partOfSeriesRecording!!,
              seasonCancelled = seasonCancelled!!,
              seriesCancelled = seriesCancelled!!
      )
    }

    /**
     * Writes the bookmark and the four flags in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      PositionAdapter.obj().nullable()
                  .toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited",
        "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")
  }

  /**
   * Reads the personal info of OnNetworkRecording for RecordingAdapter: an optional bookmark
   * through PositionFourAdapter and a required favourited flag.
   */
  object BookmarkStatusAdapter : Adapter<GetRecordingDetailQuery.PersonalRecordingInfoOne> {
    /**
     * Bookmark and favourited are read in one pass; only favourited is forced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalRecordingInfoOne {
      var bookmark: GetRecordingDetailQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionFourAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalRecordingInfoOne(
              bookmark = bookmark,
              favourited = favourited!!
      )
    }

    /**
     * Writes bookmark and favourited in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalRecordingInfoOne) {
      writer.name("bookmark")
      PositionFourAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")
  }

  /**
   * Reads the product rating for ProductAdapter: rank, adult and id are all required inside the
   * object, while ProductAdapter accepts the object itself being absent.
   */
  object ProductParentalRatingAdapter : Adapter<GetRecordingDetailQuery.ProductParentalRating> {
    /**
     * Index 0 is rank, 1 adult, 2 id; each is forced after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.ProductParentalRating {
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

      return GetRecordingDetailQuery.ProductParentalRating(
              rank = rank!!,
              adult = adult!!,
              id = id!!
      )
    }

    /**
     * Writes rank, adult and id in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")
  }

  /**
   * Decodes a polymorphic recording holding __typename and, for NetworkRecording, the fields read
   * by RecordingAdapter2 into NetworkRecordingDetails.
   */
  object NetworkRecordingTypenameAdapter : Adapter<GetRecordingDetailQuery.Recording> {
    /**
     * Same two-pass scheme as EdgeNodeAdapter: only __typename is taken first, then, if it is
     * NetworkRecording, the reader is rewound and the whole object is read again by
     * RecordingAdapter2. rewind needs the object to have been buffered by the caller, for example
     * through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Recording {
      var typename: String? = null
      var networkRecording: GetRecordingDetailQuery.NetworkRecordingDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without __typename throws IllegalStateException here, before any fragment is
      // read.
      if (typename == null) throw IllegalStateException("__typename was not found")

      if (possibleTypes("NetworkRecording").evaluate(
                      customScalarAdapters.adapterContext.variables(), typename,
                      customScalarAdapters.adapterContext, null)) {
        // Without this rewind, RecordingAdapter2 would start past the last key and find nothing to
        // read.
        reader.rewind()
        networkRecording =
            RecordingAdapter2.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.Recording(
              __typename = typename,
              networkRecording = networkRecording
      )
    }

    /**
     * Writes __typename and, when set, the network recording's fields into the same object; for
     * any other type name only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.networkRecording != null) {
        RecordingAdapter2.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Decodes each entry of an event's recordings list: __typename plus, for NetworkRecording, the
   * fields read by RecordingStatusAdapter2 into NetworkRecordingInfo. BookmarkedRecordingsAdapter
   * calls it with obj(true), providing the buffering its rewind depends on.
   */
  object NetworkTypenameAdapter : Adapter<GetRecordingDetailQuery.RecordingAlt> {
    /**
     * Example: {"__typename": "NetworkRecording", "id": "r1", ...} matches, rewinds and fills
     * networkRecording, while {"__typename": "Other"} returns an entry whose networkRecording is
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.RecordingAlt {
      var typename: String? = null
      var onNetworkRecording: GetRecordingDetailQuery.NetworkRecordingInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the entry has no __typename.
      if (typename == null) throw IllegalStateException("__typename was not found")

      if (possibleTypes("NetworkRecording").evaluate(
                      customScalarAdapters.adapterContext.variables(), typename,
                      customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording =
            RecordingStatusAdapter2.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.RecordingAlt(
              typename = typename,
              networkRecording = onNetworkRecording
      )
    }

    /**
     * Writes __typename followed by the recording's fields, flattened into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.RecordingAlt) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.networkRecording != null) {
        RecordingStatusAdapter2.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the related content of a detailed recording, which holds only a required folders object
   * decoded by EdgesAdapter.
   */
  object FoldersAdapter : Adapter<GetRecordingDetailQuery.RelatedContent> {
    /**
     * folders is read with obj() and no nullable(); a relatedContent object without the key fails
     * at the !!, while OnRecordingAdapter lets relatedContent itself be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.RelatedContent {
      var folders: GetRecordingDetailQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> folders = EdgesAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.RelatedContent(
              folders = folders!!
      )
    }

    /**
     * Writes the folders object through the same obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.RelatedContent) {
      writer.name("folders")
      EdgesAdapter.obj().toJson(writer, customScalarAdapters, value.folders)
    }

    val RESPONSE_NAMES: List<String> = listOf("folders")
  }
  /**
   * Reads SeasonInfo, one season of a VOD series, with optional episodeCount and number;
   * SeriesAdapter2 applies it to each seasonInfos element.
   */
  object EpisodeInfoAdapter : Adapter<GetRecordingDetailQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    /**
     * Example: {"number": 3} gives episodeCount null and number 3; nothing is forced, so {} also
     * decodes.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeasonInfo {
      var _episodeCount: Int? = null
      var _number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeasonInfo(
        episodeCount = _episodeCount,
        number = _number
      )
    }

    /**
     * Writes both keys, null values included.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Reads series info for EventMetadataAdapter: an optional title only.
   */
  object SeriesInfoAdapter : Adapter<GetRecordingDetailQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * An empty object yields SeriesInfo with a null title.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo(
        title = _title
      )
    }

    /**
     * Writes the title key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Builds the same SeriesInfo model as SeriesInfoAdapter for DetailsAdapter, with the same
   * optional title.
   */
  object HeadlineAdapter : Adapter<GetRecordingDetailQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    /**
     * The title goes through NullableStringAdapter, so a JSON null title is kept rather than
     * rejected.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo(
        title = _title
      )
    }

    /**
     * Writes the title key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the url-only Thumbnail4 that EventAdapter3 stores as an event's thumbnail.
   */
  object HomepageAdapter : Adapter<GetRecordingDetailQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Breaks at -1 and returns Thumbnail4 with whatever url was read, null when none.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail4 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail4(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only FolderThumbnail for VideoSummaryAdapter.
   */
  object PosterAdapter : Adapter<GetRecordingDetailQuery.FolderThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Unknown keys in the thumbnail object are skipped; only url is kept.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.FolderThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.FolderThumbnail(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.FolderThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only Thumbnail2 for VideoAdapter.
   */
  object ThumbnailAdapter : Adapter<GetRecordingDetailQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * An empty thumbnail object gives Thumbnail2 with a null url.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail2 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail2(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only ProductThumbnail for ProductAdapter.
   */
  object BackdropAdapter : Adapter<GetRecordingDetailQuery.ProductThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Same single-key loop; the last url seen wins if the key repeats.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ProductThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.ProductThumbnail(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ProductThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only SeriesThumbnail for SeriesAdapter2.
   */
  object SeriesThumbnailAdapter : Adapter<GetRecordingDetailQuery.SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * The model is built after selectName returns -1, with url null if the key never appeared.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesThumbnail(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only SeriesThumbnail2 for OnSeriesAdapter.
   */
  object VideoAdapter2 : Adapter<GetRecordingDetailQuery.SeriesThumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Nothing is forced, so any thumbnail object decodes, with or without a url.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesThumbnail2 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesThumbnail2(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesThumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only EventThumbnail with the same single optional url as the other thumbnail
   * adapters.
   */
  object LinkAdapter : Adapter<GetRecordingDetailQuery.EventThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns EventThumbnail with the url read, or null when the key is missing or null.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventThumbnail {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventThumbnail(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only Thumbnail7 that EventAdapter stores as an event item's thumbnail.
   */
  object StreamAdapter : Adapter<GetRecordingDetailQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * One pass over the keys; url is optional and never forced.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail7 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail7(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the url-only Thumbnail3 that ItemSummaryAdapter stores as a channel product's thumbnail.
   */
  object WebAdapter : Adapter<GetRecordingDetailQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Returns Thumbnail3 with the url read, null when the key is missing or null.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail3 {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail3(
        url = _url
      )
    }

    /**
     * Writes the url key, null allowed.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a VOD asset's entitlements: a required items array whose elements, possibly null, are
   * decoded by ProfileIdPincodeInputAdapter into Item values.
   */
  object ItemListAdapter : Adapter<GetRecordingDetailQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    /**
     * The list has no outer nullable(), and the items key is forced with !!, so it must be
     * present; an empty array gives an empty list.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.VodAssetEntitlements {
      var _items: List<GetRecordingDetailQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _items = ProfileIdPincodeInputAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.VodAssetEntitlements(
        items = _items!!
      )
    }

    /**
     * Writes items with the same obj().nullable().list() chain, null elements kept as JSON null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.VodAssetEntitlements) {
      writer.name("items")
      ProfileIdPincodeInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

}
