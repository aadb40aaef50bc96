/*
 * Reads and writes the keep session alive mutation response. KeepSessionAliveAdapter handles the
 * top-level data and delegates the keepSessionAlive object to SessionTimeoutAdapter through obj(),
 * which supplies the object braces. Both readers loop over selectName until it returns an index
 * with no branch, then build the result from the collected locals.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.KeepSessionAliveMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj

internal object SessionAdapters {

    object KeepSessionAliveAdapter : Adapter<KeepSessionAliveMutation.Data> {
        val RESPONSE_NAMES = listOf("keepSessionAlive")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): KeepSessionAliveMutation.Data {
            var keepSessionAlive: KeepSessionAliveMutation.KeepSessionAlive? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> keepSessionAlive =
                        SessionTimeoutAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The payload object is required, so keepSessionAlive!! throws if the key is missing.
            return KeepSessionAliveMutation.Data(
                keepSessionAlive = keepSessionAlive!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: KeepSessionAliveMutation.Data
        ) {
            writer.name("keepSessionAlive")
            SessionTimeoutAdapter.obj().toJson(writer, customScalarAdapters, value.keepSessionAlive)
        }
    }

    object SessionTimeoutAdapter : Adapter<KeepSessionAliveMutation.KeepSessionAlive>{
        val RESPONSE_NAMES = listOf("sessionTimeout")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): KeepSessionAliveMutation.KeepSessionAlive {
            var sessionTimeout : Int? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)){
                    // NullableIntAdapter accepts a JSON null, so both {"sessionTimeout":null} and
                    // an object without the key give a null timeout.
                    0 -> sessionTimeout = NullableIntAdapter.fromJson(reader,customScalarAdapters)

                    else -> break@loop
                }
            }
            // Unlike the other fields in this file, sessionTimeout is not forced with !!, so a
            // missing value is passed through as null instead of throwing.
            return KeepSessionAliveMutation.KeepSessionAlive(
                sessionTimeout = sessionTimeout
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: KeepSessionAliveMutation.KeepSessionAlive
        ) {
            writer.name("sessionTimeout")
            // A null timeout is written as an explicit JSON null, not left out.
            NullableIntAdapter.toJson(writer,customScalarAdapters,value.sessionTimeout)
        }

    }
}
