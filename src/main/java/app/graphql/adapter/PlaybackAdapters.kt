/*
 * Reads and writes the response data of a stop-playback mutation. StopPlaybackAdapter handles the
 * top-level data object and passes the nested stopPlayback object to StopPlaybackResultAdapter
 * through obj(), which reads and writes the nested object's braces around the inner fields. Both
 * adapters use the same pattern: each incoming field name is matched against a fixed name list, a
 * nullable local is filled, and the result is built once no more names match.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.StopPlaybackMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object PlaybackAdapters {
    object StopPlaybackAdapter : Adapter<StopPlaybackMutation.Data> {
        /**
         * A name's position in this list is the index that selectName returns, so the when
         * branches must keep the same order.
         */
        val responseNames = listOf("stopPlayback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopPlaybackMutation.Data {
            var stopPlayback: StopPlaybackMutation.StopPlayback? = null
            while (true) {
                // Any index other than 0 ends the loop.
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> stopPlayback = StopPlaybackResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If stopPlayback never appeared or was null, the !! throws NullPointerException
            // instead of returning partial data.
            return StopPlaybackMutation.Data(stopPlayback = stopPlayback!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopPlaybackMutation.Data) {
            writer.name("stopPlayback")
            StopPlaybackResultAdapter.obj().toJson(writer, customScalarAdapters, value.stopPlayback)
        }
    }

    object StopPlaybackResultAdapter : Adapter<StopPlaybackMutation.StopPlayback> {
        val responseNames = listOf("success", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopPlaybackMutation.StopPlayback {
            var success: Boolean? = null
            var typename: String? = null
            while (true) {
                val index = reader.selectName(responseNames)
                when (index) {
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, so a missing success or __typename makes the matching !!
            // throw.
            return StopPlaybackMutation.StopPlayback(
                success = success!!,
                __typename = typename!!
            )
        }

        /**
         * Fields are written in the same order as responseNames, so data written here can be read
         * back by fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopPlaybackMutation.StopPlayback) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
