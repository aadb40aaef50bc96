/*
 * Converts between JSON and the PlayRecordingMutation result objects using Apollo's Adapter
 * contract. Parsing enters at ChannelsQueryAdapter and goes down through PlaybackAdapter to
 * PlaybackInfoAdapter, which branches to RecordingAdapter (with ChannelAdapter,
 * PersonalInfoAdapter and ChannelIdAdapter below it) and to HeartbeatAdapter (with
 * HeartbeatConfigAdapter). Each fromJson reads the fields of one object already opened by its
 * caller, keeps them in locals, and then builds the result. Each toJson writes only the field
 * names and values, and the obj() wrapper around it adds the enclosing braces. RecordingAdapter
 * and HeartbeatAdapter rewind the reader to read type-conditional fields again, so their callers
 * wrap them with obj(true).
 */
package app.graphql.adapter

import app.graphql.types.AdPlaybackRestriction
import adapters.StringScalarAdapterThree
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PlayRecordingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Each nested adapter is a singleton whose only property is an immutable name list, so one
 * instance can serve any number of parses.
 */
object GraphqlAdapters {

    /**
     * Maps a channel with required id and title and an optional nested personalInfo object.
     */
    object ChannelAdapter : Adapter<PlayRecordingMutation.Channel> {
        /**
         * Exposes the same list that fromJson matches keys against, so entry order here fixes the
         * index each when branch handles.
         */
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf(
            "id", "title", "personalInfo",
        )

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.Channel {
            var id: String? = null
            var title: String? = null
            var personalInfo: PlayRecordingMutation.PersonalInfo? = null

            while (true) {
                // selectName gives the position of the next key within RESPONSE_NAMES. Any other
                // result, such as the end of the object, falls to else and stops the loop. Moving
                // or renaming an entry in the list silently changes which branch receives which
                // key.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader, customScalarAdapters,
                    )

                    1 -> title = StringAdapter.fromJson(
                        reader, customScalarAdapters,
                    )

                    // obj(false) opens the nested object without buffering it, and nullable() lets
                    // a JSON null or a missing key leave personalInfo as null.
                    2 -> personalInfo = PersonalInfoAdapter.obj(
                        false,
                    ).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // The `!!` checks turn a missing or null id or title into a NullPointerException, so a
            // malformed channel fails the whole parse instead of producing a partial object.
            return PlayRecordingMutation.Channel(
                id = id!!,
                title = title!!,
                personalInfo = personalInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.Channel,
        ) {
            // Writes into an object that the caller has already opened, so no beginObject or
            // endObject appears here.
            writer.name("id")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.id,
            )
            writer.name("title")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.title,
            )
            writer.name("personalInfo")
            PersonalInfoAdapter.obj(
                false,
            ).nullable().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    /**
     * Reads the top-level data object, whose only field is the required playRecording result.
     */
    object ChannelsQueryAdapter : Adapter<PlayRecordingMutation.Data> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf("playRecording")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.Data {
            var playRecording: PlayRecordingMutation.PlayRecording? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wrapper here, so a null playRecording fails inside the object
                    // adapter, and an absent one fails at the `!!` below.
                    0 -> playRecording = PlaybackAdapter.obj(
                        false,
                    ).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return PlayRecordingMutation.Data(
                playRecording = playRecording!!,
            )
        }

        override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.Data,
        ) {
            writer.name("playRecording")
            PlaybackAdapter.obj(
                false,
            ).toJson(writer, customScalarAdapters, value.playRecording)
        }
    }

    /**
     * Reads a heartbeat whose concrete type is given by __typename. Only the HttpHeartbeat type
     * carries further fields, and those are read through HeartbeatConfigAdapter.
     */
    object HeartbeatAdapter : Adapter<PlayRecordingMutation.Heartbeat> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.Heartbeat {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The name list holds only __typename, so every other key ends up in the else
                    // branch, and the loop can stop before it reaches the rest of the object.
                    0 -> __typename = StringAdapter.fromJson(
                        reader, customScalarAdapters,
                    )

                    else -> break
                }
            }
            var onHttpHeartbeat: PlayRecordingMutation.OnHttpHeartbeat? = null
            // A heartbeat without __typename cannot be resolved to a type, so parsing stops with
            // an IllegalStateException instead of returning an object whose type is unknown.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Compares __typename with the listed type names, using the operation variables from
            // the adapter context. For example, "HttpHeartbeat" gives true and reads the extra
            // fields, while any other name leaves onHttpHeartbeat as null.
            if (possibleTypes(
                    "HttpHeartbeat",
                ).evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // Moves the reader back to the start of the heartbeat object so that the fragment
                // adapter can run its own selectName loop from the first key. This works only
                // because PlaybackInfoAdapter wraps this adapter with obj(true).
                reader.rewind()
                onHttpHeartbeat = HeartbeatConfigAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename is known to be non-null at this point because of the check above, so it
            // is passed on without `!!`.
            return PlayRecordingMutation.Heartbeat(__typename = __typename,
                onHttpHeartbeat = onHttpHeartbeat)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.Heartbeat,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.__typename,
            )
            // Fragment fields are written flat into the same object as __typename, which mirrors
            // how fromJson read them from the rewound object. When the type did not match, only
            // __typename is written.
            if (value.onHttpHeartbeat != null) {
                HeartbeatConfigAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onHttpHeartbeat!!,
                )
            }
        }
    }

    /**
     * Reads the HttpHeartbeat fields. All three are required, and a missing one fails at the `!!`
     * when the object is built.
     */
    object HeartbeatConfigAdapter : Adapter<PlayRecordingMutation.OnHttpHeartbeat> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf(
            "url",
            "interval",
            "includeAuthHeaders",
        )

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.OnHttpHeartbeat {
            var url: String? = null
            var interval: Int? = null
            var includeAuthHeaders: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    1 -> interval = IntAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    2 -> includeAuthHeaders = BooleanAdapter.fromJson(
                        reader, customScalarAdapters,
                    )

                    else -> break
                }
            }

            // For example, {"url":…,"interval":30} without includeAuthHeaders throws here, even
            // though url and interval were read.
            return PlayRecordingMutation.OnHttpHeartbeat(
                url = url!!,
                interval = interval!!,
                includeAuthHeaders = includeAuthHeaders!!,
            )
        }

        override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.OnHttpHeartbeat,
        ) {
            writer.name("url")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.url,
            )
            writer.name("interval")
            IntAdapter.toJson(
                writer, customScalarAdapters,
                value.interval,
            )
            writer.name("includeAuthHeaders")
            BooleanAdapter.toJson(
                writer, customScalarAdapters,
                value.includeAuthHeaders,
            )
        }
    }

    /**
     * Reads the fields added for a NetworkRecording, currently just the required id, from the same
     * object RecordingAdapter has already scanned.
     */
    object ChannelIdAdapter : Adapter<PlayRecordingMutation.OnNetworkRecording> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.OnNetworkRecording {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    else -> break
                }
            }

            return PlayRecordingMutation.OnNetworkRecording(
                id = id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.OnNetworkRecording,
        ) {
            writer.name("id")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.id,
            )
        }
    }

    /**
     * Reads a required id and two language fields that may be absent or null.
     */
    object PersonalInfoAdapter : Adapter<PlayRecordingMutation.PersonalInfo> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf(
            "id", "audioLanguage",
            "subtitleLanguage",
        )

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.PersonalInfo {
            var id: String? = null
            var audioLanguage: String? = null
            var subtitleLanguage: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(
                        reader, customScalarAdapters,
                    )

                    // NullableStringAdapter accepts a JSON null, and a missing key also leaves the
                    // local null. So both cases reach PersonalInfo as null, and only id is
                    // enforced.
                    1 -> audioLanguage = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    2 -> subtitleLanguage = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    else -> break
                }
            }

            return PlayRecordingMutation.PersonalInfo(
                id = id!!,
                audioLanguage = audioLanguage,
                subtitleLanguage = subtitleLanguage,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.PersonalInfo,
        ) {
            // toJson always writes both language keys, emitting null for absent values. A round
            // trip therefore turns a missing key into an explicit null.
            writer.name("id")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.id,
            )
            writer.name("audioLanguage")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.audioLanguage,
            )
            writer.name("subtitleLanguage")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.subtitleLanguage,
            )
        }
    }

    /**
     * Unwraps playRecording, whose only field is the required playbackInfo object.
     */
    object PlaybackAdapter : Adapter<PlayRecordingMutation.PlayRecording> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf("playbackInfo")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.PlayRecording {
            var playbackInfo: PlayRecordingMutation.PlaybackInfo? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> playbackInfo = PlaybackInfoAdapter.obj(
                        false,
                    ).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            return PlayRecordingMutation.PlayRecording(
                playbackInfo = playbackInfo!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.PlayRecording,
        ) {
            writer.name("playbackInfo")
            PlaybackInfoAdapter.obj(
                false,
            ).toJson(writer, customScalarAdapters, value.playbackInfo)
        }
    }

    /**
     * Reads the core playback result: a required url, an optional sessionId, an optional list of
     * ad restrictions, a required recording, and an optional heartbeat.
     */
    object PlaybackInfoAdapter : Adapter<PlayRecordingMutation.PlaybackInfo> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf(
            "url", "sessionId", "adPlaybackRestrictions",
            "recording", "heartbeat",
        )

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.PlaybackInfo {
            var url: String? = null
            var sessionId: String? = null
            var adPlaybackRestrictions: List<AdPlaybackRestriction?>? = null
            var recording: PlayRecordingMutation.Recording? =
                null
            var heartbeat: PlayRecordingMutation.Heartbeat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    1 -> sessionId = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    // The chain is read from the inside out. Each element may be null, the
                    // elements form a list, and the whole list may be null. So [null, X] and null
                    // are both accepted, and each non-null element is decoded by
                    // StringScalarAdapterThree.
                    2 -> adPlaybackRestrictions = StringScalarAdapterThree
                        .nullable()
                        .list()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)

                    // The true flag buffers the recording object so that RecordingAdapter can
                    // rewind it and read it again for NetworkRecording fields. Unlike heartbeat,
                    // recording is not nullable.
                    3 -> recording = RecordingAdapter.obj(
                        true,
                    ).fromJson(reader, customScalarAdapters)

                    // Uses buffering for the same reason as recording, because HeartbeatAdapter
                    // rewinds to read HttpHeartbeat fields. Here nullable() sits outside obj(), so
                    // a JSON null skips the object adapter entirely.
                    4 -> heartbeat = HeartbeatAdapter.obj(
                        true,
                    ).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Only url and recording are forced with `!!`. The other three fields pass through as
            // null when they are missing from the response.
            return PlayRecordingMutation.PlaybackInfo(
                url = url!!,
                sessionId = sessionId,
                adPlaybackRestrictions = adPlaybackRestrictions,
                recording = recording!!,
                heartbeat = heartbeat,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.PlaybackInfo,
        ) {
            writer.name("url")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.url,
            )
            writer.name("sessionId")
            NullableStringAdapter.toJson(
                writer, customScalarAdapters,
                value.sessionId,
            )
            writer.name("adPlaybackRestrictions")
            // Writes the list through the same wrapper chain used for reading, so null elements
            // and a null list serialise back as JSON nulls.
            StringScalarAdapterThree
                .nullable()
                .list()
                .nullable()
                .toJson(writer, customScalarAdapters, value.adPlaybackRestrictions)
            writer.name("recording")
            // The object wrappers and their flags match those used in fromJson, so writing
            // produces the same nesting that reading expects.
            RecordingAdapter.obj(
                true,
            ).toJson(writer, customScalarAdapters, value.recording)
            writer.name("heartbeat")
            HeartbeatAdapter.obj(
                true,
            ).nullable().toJson(writer, customScalarAdapters, value.heartbeat)
        }
    }

    /**
     * Reads a recording with a required type name and start and end dates, plus an optional
     * channel. When __typename matches NetworkRecording, it also reads an extra id.
     */
    object RecordingAdapter : Adapter<PlayRecordingMutation.Recording> {
        val fieldNames: List<String>
            get() = RESPONSE_NAMES
        private val RESPONSE_NAMES = listOf(
            "__typename", "start", "end",
            "channel",
        )

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): PlayRecordingMutation.Recording {
            var __typename: String? = null
            var start: Date? = null
            var end: Date? = null
            var channel: PlayRecordingMutation.Channel? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                    // Each date is decoded by the library DateAdapter. A missing start or end is
                    // caught only later, at the `!!` in the constructor call.
                    1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> channel = ChannelAdapter.obj(
                        false,
                    ).nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            var onNetworkRecording: PlayRecordingMutation.OnNetworkRecording? = null
            // A missing __typename is rejected before the type check, because the check needs a
            // concrete name to compare.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Only the single type name NetworkRecording is tested. A recording of any other type
            // keeps onNetworkRecording null, but its common fields are still returned.
            if (possibleTypes(
                    "NetworkRecording",
                ).evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // Rewinding relies on the buffering that PlaybackInfoAdapter requested with
                // obj(true). ChannelIdAdapter then scans the whole object again and picks out only
                // id.
                reader.rewind()
                onNetworkRecording = ChannelIdAdapter.fromJson(reader, customScalarAdapters)
            }

            // __typename needs no `!!` because the earlier check has already thrown if it was
            // missing.
            return PlayRecordingMutation.Recording(__typename = __typename,
                start = start!!,
                end = end!!,
                channel = channel,
                onNetworkRecording = onNetworkRecording)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayRecordingMutation.Recording,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(
                writer, customScalarAdapters,
                value.__typename,
            )
            writer.name("start")
            DateAdapter.toJson(
                writer, customScalarAdapters,
                value.start,
            )
            writer.name("end")
            DateAdapter.toJson(
                writer, customScalarAdapters,
                value.end,
            )
            // Channel is written through the same obj(false).nullable() chain that read it, so a
            // null channel becomes a JSON null.
            writer.name("channel")
            ChannelAdapter.obj(
                false,
            ).nullable().toJson(writer, customScalarAdapters, value.channel)
            // The fragment's id is appended to the recording's own fields rather than nested,
            // matching the flat object that ChannelIdAdapter reads after the rewind.
            if (value.onNetworkRecording != null) {
                ChannelIdAdapter.toJson(
                    writer,
                    customScalarAdapters,
                    value.onNetworkRecording!!,
                )
            }
        }
    }
}
