/*
 * Converts the JSON response of the PlayCatchup mutation to and from its Kotlin model classes,
 * with one stateless adapter object per nested selection. Decoding starts at CatchupDataAdapter
 * and runs down through CatchupEventAdapter, StreamAdapter, EventAdapter and MetadataAdapter to
 * the leaf adapters for genre, episode, series, channel and languages, and from StreamAdapter
 * through HeartbeatAdapter to HeartbeatInfoAdapter. Each fromJson gathers fields into nullable
 * locals while selectName matches names, then builds the model and fails with an exception if a
 * required field never arrived. Each toJson writes the fields back in RESPONSE_NAMES order,
 * relying on the caller's obj() wrapper to open and close the JSON object. Keep each
 * RESPONSE_NAMES list and its when branches aligned: the position of a name is the branch number
 * that reads it.
 */
package app.graphql.adapter

import adapters.StringScalarAdapterThree
import app.graphql.types.AdPlaybackRestriction
import app.vod.PlayCatchupMutation
import app.vod.PlayCatchupMutation.CatchupEvent
import app.vod.PlayCatchupMutation.Channel
import app.vod.PlayCatchupMutation.Data
import app.vod.PlayCatchupMutation.EpisodeInfo
import app.vod.PlayCatchupMutation.Event
import app.vod.PlayCatchupMutation.Genre
import app.vod.PlayCatchupMutation.Heartbeat
import app.vod.PlayCatchupMutation.Metadata
import app.vod.PlayCatchupMutation.OnHttpHeartbeat
import app.vod.PlayCatchupMutation.PersonalInfo
import app.vod.PlayCatchupMutation.PlaybackInfo
import app.vod.PlayCatchupMutation.SeriesInfo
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
import com.apollographql.apollo3.adapter.DateAdapter
import java.io.IOException
import java.util.Date

/**
 * Holds no state of its own, so every nested adapter can be shared by all callers and threads that
 * pass their own reader or writer.
 */
object PlaybackAdapters3 {

    /**
     * Decodes the catchup event wrapper, which holds exactly one required playbackInfo object plus
     * its __typename.
     */
    object CatchupEventAdapter : Adapter<CatchupEvent> {
        /**
         * The index of each name here is the number of the when branch that reads it, so inserting
         * a name means renumbering the branches after it.
         */
        val RESPONSE_NAMES = listOf("playbackInfo", "__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CatchupEvent {
            // Locals start as null so that, after the loop, a null shows that the field never
            // appeared in the JSON object.
            var playbackInfo: PlaybackInfo? = null
            var typename: String? = null

            // The JSON order of fields does not matter. For
            // {"__typename":"X","playbackInfo":{...}}, selectName gives 1 and then 0, then no
            // index from the list, so the else branch ends the loop. A field that appears twice
            // keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around StreamAdapter, which
                    // itself only reads the fields inside.
                    0 -> playbackInfo =
                        StreamAdapter.obj().fromJson(reader, customScalarAdapters)

                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Both fields are required, so a response missing either one throws
            // NullPointerException here rather than producing a partial model.
            return CatchupEvent(
                playbackInfo =
                    playbackInfo!!,
                __typename = typename!!
            )
        }

        /**
         * Writes only the fields, with no beginObject or endObject, so callers must go through
         * obj(), as CatchupDataAdapter does.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CatchupEvent
        ) {
            writer.name("playbackInfo")
            StreamAdapter.obj()
                .toJson(writer, customScalarAdapters, value.playbackInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes a channel. id, title and __typename are required, while personalInfo may be absent
     * or JSON null.
     */
    object ChannelAdapter : Adapter<Channel> {
        val RESPONSE_NAMES = listOf("id", "title", "personalInfo", "__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Channel {
            var id: String? = null
            var title: String? = null
            var personalInfo: PersonalInfo? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    // The nullable() wrapper accepts a JSON null and yields null. Otherwise obj()
                    // opens the object and LanguagesAdapter reads its fields.
                    2 -> personalInfo =
                        LanguagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // personalInfo passes through as null both when the field is missing and when it was
            // null in the JSON. The model cannot tell these cases apart.
            return Channel(
                id = id!!,
                title = title!!,
                personalInfo = personalInfo,
                __typename = typename!!
            )
        }

        /**
         * Always writes all four names, so a null personalInfo comes out as "personalInfo": null
         * rather than being omitted.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Channel
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("personalInfo")
            LanguagesAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.personalInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Root adapter for the mutation's data object. Its single required field is catchupEvent, so
     * the whole decoded tree hangs off this one call.
     */
    object CatchupDataAdapter : Adapter<Data> {
        val RESPONSE_NAMES = listOf("catchupEvent")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data {
            var catchupEvent: CatchupEvent? = null

            while (true) {
                // With one name in the list, the only index is 0, and any other field in data is
                // not read into the model.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> catchupEvent =
                        CatchupEventAdapter.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A missing catchupEvent throws NullPointerException, failing the whole response
            // decode.
            return Data(
                catchupEvent = catchupEvent!!
            )
        }

        /**
         * Writes the single catchupEvent field through obj(), which produces the nested braces
         * that CatchupEventAdapter itself does not write.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
            writer.name("catchupEvent")
            CatchupEventAdapter.obj()
                .toJson(writer, customScalarAdapters, value.catchupEvent)
        }
    }

    /**
     * Decodes episode details where only id and __typename are required. title, number and season
     * may all be null.
     */
    object EpisodeAdapter : Adapter<EpisodeInfo> {
        val RESPONSE_NAMES = listOf("id", "title", "number", "season", "__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EpisodeInfo {
            var id: String? = null
            var title: String? = null
            var number: Int? = null
            var season: Int? = null
            var typename: String? = null

            // For {"id":"e1","season":2,"__typename":"Episode"}, the branches run 0, 3 and 4.
            // title and number stay null, so the result is EpisodeInfo(id="e1", title=null,
            // number=null, season=2).
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    // NullableIntAdapter accepts JSON null here. A non-integer value makes the
                    // reader throw instead.
                    2 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    3 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return EpisodeInfo(
                id = id!!,
                title = title,
                number = number,
                season = season,
                __typename = typename!!
            )
        }

        /**
         * Nullable fields are still written by name, so null values appear as JSON null and the
         * output always has five fields.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EpisodeInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("number")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("season")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes the programme event that playback refers to. metadata is a required nested object,
     * while channel and the two start-over times are optional.
     */
    object EventAdapter : Adapter<Event> {
        val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "startOverTVBeforeTime",
            "startOverTVAfterTime",
            "metadata",
            "channel",
            "__typename"
        )

        /**
         * Follows the same collect-then-build pattern. The seven names map to branches 0 to 6 in
         * list order.
         */
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Event {
            var id: String? = null
            var title: String? = null
            var startOverTVBeforeTime: Int? = null
            var startOverTVAfterTime: Int? = null
            var metadata: Metadata? = null
            var channel: Channel? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    // Both start-over times are nullable Ints. A missing field and a JSON null
                    // both leave the local at null.
                    2 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    3 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    // metadata has no nullable() wrapper, so a JSON null here fails inside the
                    // object adapter rather than producing a null metadata.
                    4 -> metadata =
                        MetadataAdapter.obj().fromJson(reader, customScalarAdapters)

                    // channel is wrapped in nullable(), so a null channel is accepted and stays
                    // null in the Event.
                    5 -> channel =
                        ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // id, title, metadata and __typename must all have been read. Otherwise the matching
            // !! throws NullPointerException.
            return Event(
                id = id!!,
                title = title!!,
                startOverTVBeforeTime = startOverTVBeforeTime,
                startOverTVAfterTime = startOverTVAfterTime,
                metadata = metadata!!,
                channel = channel,
                __typename = typename!!
            )
        }

        /**
         * Writes fields in the same order as RESPONSE_NAMES. Each nested object goes through
         * obj(), so its braces are written around the child adapter's fields.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Event
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("metadata")
            MetadataAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("channel")
            ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes a genre with three required strings. Any missing one throws NullPointerException
     * when the Genre is built.
     */
    object GenreAdapter : Adapter<Genre> {
        val RESPONSE_NAMES = listOf("id", "title", "__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Genre {
            var id: String? = null
            var title: String? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A genre with {"id":"g1","__typename":"Genre"} but no title throws here, so
            // MetadataAdapter only ever receives a complete genre or a JSON null.
            return Genre(
                id = id!!,
                title = title!!,
                __typename = typename!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Genre
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes the polymorphic heartbeat. It reads __typename first and, only when the type
     * condition matches, decodes the HttpHeartbeat inline fragment from the same object.
     */
    object HeartbeatAdapter : Adapter<Heartbeat> {
        /**
         * Only __typename is listed, so the first pass takes that field alone and selectName
         * passes over url, interval and any other fields.
         */
        val RESPONSE_NAMES = listOf("__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Heartbeat {
            // onHttpHeartbeat stays null unless the type check below succeeds, so other heartbeat
            // types come back with just their __typename.
            var typename: String? = null
            var onHttpHeartbeat: PlayCatchupMutation.OnHttpHeartbeat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // The type condition cannot be evaluated without __typename, so its absence fails at
            // once with IllegalStateException and that message.
            check(typename != null) { "__typename was not found" }

            // The check compares the typename with the possible type "HttpHeartbeat", using the
            // operation's variables from the adapter context. For __typename "HttpHeartbeat" it
            // yields true and the fragment is read. For any other value it yields false.
            if (possibleTypes("HttpHeartbeat").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
                // The inline fragment reads its fields from the start of the object again
                reader.rewind()
                // rewind works only on a buffered reader, which is why StreamAdapter calls
                // HeartbeatAdapter through obj(true). Without that buffering, the second pass over
                // the same object could not start again from its first field.
                onHttpHeartbeat =
                    HeartbeatInfoAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is already known to be non-null from the check above, so no !! is needed
            // here.
            return Heartbeat(
                __typename = typename,
                onHttpHeartbeat = onHttpHeartbeat
            )
        }

        /**
         * Writes __typename, then, if present, the fragment's fields into the same open object,
         * since HeartbeatInfoAdapter is called without obj().
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Heartbeat
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing more, so non-HTTP heartbeats serialise as just their
            // __typename.
            if (value.onHttpHeartbeat != null) {
                HeartbeatInfoAdapter.toJson(writer, customScalarAdapters, value.onHttpHeartbeat)
            }
        }
    }

    /**
     * Decodes the event's metadata. Only id and __typename are required, and genre, episode and
     * series details are each an optional nested object.
     */
    object MetadataAdapter : Adapter<Metadata> {
        val RESPONSE_NAMES = listOf(
            "id",
            "originalTitle",
            "genre",
            "episodeInfo",
            "seriesInfo",
            "__typename"
        )

        /**
         * Each nested object goes through obj().nullable(), so JSON null for genre, episodeInfo or
         * seriesInfo yields null instead of a failure.
         */
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Metadata {
            var id: String? = null
            var originalTitle: String? = null
            var genre: Genre? = null
            var episodeInfo: EpisodeInfo? = null
            var seriesInfo: SeriesInfo? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    // originalTitle uses NullableStringAdapter, unlike id, so a JSON null is
                    // accepted only for this string field.
                    1 -> originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    2 -> genre =
                        GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    3 -> episodeInfo =
                        EpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    4 -> seriesInfo =
                        SeriesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                    5 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A missing id or __typename throws NullPointerException. The three nested objects and
            // originalTitle pass through as given.
            return Metadata(
                id = id!!,
                originalTitle = originalTitle,
                genre = genre,
                episodeInfo = episodeInfo,
                seriesInfo = seriesInfo,
                __typename = typename!!
            )
        }

        /**
         * Writes all six names in list order, emitting JSON null for absent nested objects rather
         * than leaving those names out.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Metadata
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("originalTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
            writer.name("genre")
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
            writer.name("episodeInfo")
            EpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
            writer.name("seriesInfo")
            SeriesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads the HttpHeartbeat fragment's fields directly from the heartbeat object that is already
     * open. It is never wrapped in obj(), because the fields belong to the parent object.
     */
    object HeartbeatInfoAdapter : Adapter<OnHttpHeartbeat> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnHttpHeartbeat {
            var url: String? = null
            var interval: Int? = null
            var includeAuthHeaders: Boolean? = null
            var typename: String? = null

            // Runs after HeartbeatAdapter has rewound the reader, so the loop sees the heartbeat's
            // fields from the start, now matching url, interval, includeAuthHeaders and
            // __typename.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

                    // interval and includeAuthHeaders use the non-null adapters, so a JSON null
                    // for either makes the read fail instead of leaving the local null.
                    1 -> interval = IntAdapter.fromJson(reader, customScalarAdapters)

                    2 -> includeAuthHeaders = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // All four fields are required. A heartbeat typed HttpHeartbeat but lacking url, for
            // example, throws NullPointerException here.
            return OnHttpHeartbeat(
                url = url!!,
                interval = interval!!,
                includeAuthHeaders = includeAuthHeaders!!,
                __typename = typename!!
            )
        }

        /**
         * Writes into the caller's open object, as the partner of HeartbeatAdapter.toJson, which
         * has already written the parent's __typename.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnHttpHeartbeat
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("interval")
            IntAdapter.toJson(writer, customScalarAdapters, value.interval)
            writer.name("includeAuthHeaders")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAuthHeaders)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * Declared after the methods, but object properties are set when the object is first
         * initialised, so the list exists before fromJson can run.
         */
        val RESPONSE_NAMES = listOf(
            "url",
            "interval",
            "includeAuthHeaders",
            "__typename"
        )
    }

    /**
     * Decodes per-channel language settings. Audio and subtitle languages are optional strings,
     * while id and __typename are required.
     */
    object LanguagesAdapter : Adapter<PersonalInfo> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalInfo {
            var id: String? = null
            var audioLanguage: String? = null
            var subtitleLanguage: String? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> audioLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    2 -> subtitleLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A channel with language settings whose entries are both null still gets a
            // PersonalInfo, with audioLanguage and subtitleLanguage set to null.
            return PersonalInfo(
                id = id!!,
                audioLanguage = audioLanguage,
                subtitleLanguage = subtitleLanguage,
                __typename = typename!!
            )
        }

        /**
         * Writes the four fields in list order. Null languages appear as JSON null.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("audioLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.audioLanguage)
            writer.name("subtitleLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleLanguage)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES = listOf("id", "audioLanguage", "subtitleLanguage", "__typename")
    }

    /**
     * Decodes the playback details: stream URL, optional time bounds and session, ad restrictions,
     * the required event, and an optional heartbeat.
     */
    object StreamAdapter : Adapter<PlaybackInfo> {
        val RESPONSE_NAMES = listOf(
            "url",
            "streamStart",
            "streamEnd",
            "sessionId",
            "adPlaybackRestrictions",
            "event",
            "heartbeat",
            "__typename"
        )

        /**
         * Collects eight fields in any order. url, event and __typename are required, and the
         * other five may be absent or null.
         */
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaybackInfo {
            var url: String? = null
            var streamStart: Date? = null
            var streamEnd: Date? = null
            var sessionId: String? = null
            var adPlaybackRestrictions: List<AdPlaybackRestriction?>? = null
            var event: Event? = null
            var heartbeat: Heartbeat? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

                    // DateAdapter converts the custom scalar to java.util.Date, and nullable()
                    // lets JSON null through as a null start or end time.
                    1 -> streamStart =
                        DateAdapter.nullable().fromJson(reader, customScalarAdapters)

                    2 -> streamEnd =
                        DateAdapter.nullable().fromJson(reader, customScalarAdapters)

                    3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    // Reads a nullable list whose elements may each be null. Both null and [null]
                    // are accepted, the second giving a one-element list containing null.
                    4 -> adPlaybackRestrictions =
                        StringScalarAdapterThree.nullable().list().nullable().fromJson(reader, customScalarAdapters)

                    5 -> event =
                        EventAdapter.obj().fromJson(reader, customScalarAdapters)

                    // obj(true) buffers the heartbeat object so that HeartbeatAdapter can rewind
                    // and read it a second time for its inline fragment.
                    6 -> heartbeat =
                        HeartbeatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    7 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // event must be present as a decoded object. A missing url, event or __typename throws
            // NullPointerException.
            return PlaybackInfo(
                url = url!!,
                streamStart = streamStart,
                streamEnd = streamEnd,
                sessionId = sessionId,
                adPlaybackRestrictions = adPlaybackRestrictions,
                event = event!!,
                heartbeat = heartbeat,
                __typename = typename!!
            )
        }

        /**
         * Mirrors fromJson's order and wrappers. Each nullable field is written as JSON null when
         * absent.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaybackInfo
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("streamStart")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.streamStart)
            writer.name("streamEnd")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.streamEnd)
            writer.name("sessionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("adPlaybackRestrictions")
            // The nested wrappers write null for a null list and write each element separately, so
            // a null element stays a JSON null inside the array.
            StringScalarAdapterThree.nullable().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.adPlaybackRestrictions
            )
            writer.name("event")
            EventAdapter.obj().toJson(writer, customScalarAdapters, value.event)
            writer.name("heartbeat")
            // The same obj(true) wrapper as in fromJson. Writing itself does not rely on the
            // buffering.
            HeartbeatAdapter.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.heartbeat
            )
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes series details, which here consist only of a required id and __typename.
     */
    object SeriesAdapter : Adapter<SeriesInfo> {
        val RESPONSE_NAMES = listOf("id", "__typename")

        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SeriesInfo {
            var id: String? = null
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // A series object missing its id throws NullPointerException. MetadataAdapter accepts
            // only a complete object or JSON null.
            return SeriesInfo(
                id = id!!,
                __typename = typename!!
            )
        }

        /**
         * Writes id and __typename inside the braces opened by the caller's obj() wrapper.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SeriesInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

}
