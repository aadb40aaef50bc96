/*
 * Converts the PlayTrailerMutation response between JSON and its Kotlin classes.
 * PlayTrailerAdapter reads the root and delegates down a chain: first to PlaybackInfoAdapter, then
 * to StreamInfoAdapter. StreamInfoAdapter uses TypenameHeartbeatAdapter for the optional heartbeat
 * and TrailerInfoAdapter for the trailer. TypenameHeartbeatAdapter reads __typename first, and
 * only when it matches HttpHeartbeat does it rewind the buffered object so HeartbeatAdapter can
 * read the fragment fields from that same object. Each adapter is a stateless object whose
 * RESPONSE_NAMES order matches both its when branches and its write order.
 */
package app.graphql.adapter

import adapters.CodeValueAdapter
import app.graphql.types.ContentDeliveryKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PlayTrailerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

// -------- PlayTrailerMutation adapters --------
object StreamAdapters {
    object PlayTrailerAdapter : Adapter<PlayTrailerMutation.Data> {
        private val RESPONSE_NAMES = listOf("playTrailer")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.Data {
            var playTrailer: PlayTrailerMutation.PlayTrailer? = null
            // selectName gives the index of the current name within RESPONSE_NAMES; only index 0
            // is handled, and any other result ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> playTrailer = PlaybackInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If "playTrailer" never appears, the variable stays null and the !! throws a
            // NullPointerException.
            return PlayTrailerMutation.Data(playTrailer!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.Data) {
            writer.name("playTrailer")
            PlaybackInfoAdapter.obj().toJson(writer, customScalarAdapters, value.playTrailer)
        }
    }

    object PlaybackInfoAdapter : Adapter<PlayTrailerMutation.PlayTrailer> {
        private val RESPONSE_NAMES = listOf("playbackInfo", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.PlayTrailer {
            var playbackInfo: PlayTrailerMutation.PlaybackInfo? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> playbackInfo = StreamInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both playbackInfo and __typename must be present, or the matching !! throws.
            return PlayTrailerMutation.PlayTrailer(playbackInfo!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.PlayTrailer) {
            writer.name("playbackInfo")
            StreamInfoAdapter.obj().toJson(writer, customScalarAdapters, value.playbackInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object StreamInfoAdapter : Adapter<PlayTrailerMutation.PlaybackInfo> {
        /**
         * Index order matters here: deliveryKind is 0, url 1, sessionId 2, heartbeat 3, trailer 4
         * and __typename 5, matching the when branches below.
         */
        private val RESPONSE_NAMES = listOf(
            "deliveryKind",
            "url",
            "sessionId",
            "heartbeat",
            "trailer",
            "__typename"
        )
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.PlaybackInfo {
            var deliveryKind: ContentDeliveryKind? = null
            var url: String? = null
            var sessionId: String? = null
            var heartbeat: PlayTrailerMutation.Heartbeat? = null
            var trailer: PlayTrailerMutation.Trailer? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deliveryKind = CodeValueAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // sessionId may be JSON null, so it is read with NullableStringAdapter and
                    // passed on without !!.
                    2 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole heartbeat object before TypenameHeartbeatAdapter
                    // sees it, which is what allows that adapter to call reader.rewind().
                    // nullable() turns a JSON null into a null Heartbeat.
                    3 -> heartbeat = TypenameHeartbeatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> trailer = TrailerInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    5 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Of the six fields, only sessionId and heartbeat may be null in the result; the other
            // four throw through !! when absent.
            return PlayTrailerMutation.PlaybackInfo(
                deliveryKind!!,
                url!!,
                sessionId,
                heartbeat,
                trailer!!,
                typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.PlaybackInfo) {
            writer.name("deliveryKind")
            CodeValueAdapter.toJson(writer, customScalarAdapters, value.deliveryKind)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("sessionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("heartbeat")
            // Writing uses the same obj(true).nullable() chain as reading, so a null heartbeat is
            // written as JSON null.
            TypenameHeartbeatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.heartbeat)
            writer.name("trailer")
            TrailerInfoAdapter.obj().toJson(writer, customScalarAdapters, value.trailer)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object TypenameHeartbeatAdapter : Adapter<PlayTrailerMutation.Heartbeat> {
        /**
         * Only __typename is matched on this first pass; the fragment fields are read later by
         * HeartbeatAdapter, after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.Heartbeat {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            var onHttpHeartbeat: PlayTrailerMutation.OnHttpHeartbeat? = null
            // A heartbeat object without __typename cannot be matched to a fragment, so error()
            // throws IllegalStateException here.
            if (typename == null) {
                error("__typename was not found")
            }
            // evaluate checks the typename against the possible types, using the operation
            // variables from the adapter context. For example, "HttpHeartbeat" gives true, while
            // any other name gives false and leaves onHttpHeartbeat null.
            val condition =
                possibleTypes("HttpHeartbeat").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            if (condition) {
                // Read the object again from the start for the fragment fields
                reader.rewind()
                // HeartbeatAdapter is called without obj() because the reader is already inside
                // the rewound object; it reads url, interval, includeAuthHeaders and __typename
                // from that same object.
                onHttpHeartbeat = HeartbeatAdapter.fromJson(reader, customScalarAdapters)
            }
            // The !! on typename cannot throw at this point, because a null typename already
            // stopped at error() above.
            return PlayTrailerMutation.Heartbeat(
                typename!!,
                onHttpHeartbeat
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.Heartbeat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written straight into the same JSON object as __typename
            // rather than under a nested name, mirroring how they were read after the rewind.
            if (value.onHttpHeartbeat != null) {
                HeartbeatAdapter.toJson(writer, customScalarAdapters, value.onHttpHeartbeat)
            }
        }
    }

    object HeartbeatAdapter : Adapter<PlayTrailerMutation.OnHttpHeartbeat> {
        private val RESPONSE_NAMES = listOf("url", "interval", "includeAuthHeaders", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.OnHttpHeartbeat {
            var url: String? = null
            var interval: Int? = null
            var includeAuthHeaders: Boolean? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> interval = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> includeAuthHeaders = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // url, interval, includeAuthHeaders and __typename must all be present, or the
            // matching !! throws a NullPointerException.
            return PlayTrailerMutation.OnHttpHeartbeat(
                url!!,
                interval!!,
                includeAuthHeaders!!,
                typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.OnHttpHeartbeat) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("interval")
            IntAdapter.toJson(writer, customScalarAdapters, value.interval)
            writer.name("includeAuthHeaders")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAuthHeaders)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object TrailerInfoAdapter : Adapter<PlayTrailerMutation.Trailer> {
        private val RESPONSE_NAMES = listOf("id", "title", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTrailerMutation.Trailer {
            var id: String? = null
            var title: String? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Trailer requires id, title and __typename; any one missing makes its !! throw.
            return PlayTrailerMutation.Trailer(id!!, title!!, typename!!)
        }

        /**
         * Written in the same order as RESPONSE_NAMES; the obj() wrapper in StreamInfoAdapter
         * opens and closes the object around these fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayTrailerMutation.Trailer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
