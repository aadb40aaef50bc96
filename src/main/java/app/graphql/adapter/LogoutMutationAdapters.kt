/*
 * Reads and writes the logout mutation's response data, which is a single Boolean field named
 * "logout". The reader loops on selectName until no further match, and the writer emits the same
 * key.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.LogoutMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LogoutMutationAdapters {
    object LogoutDataAdapter : Adapter<LogoutMutation.Data> {
        val responseNames = listOf("logout")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.Data {
            var logout: Boolean? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> logout = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "logout" was never read, the !! throws a NullPointerException, so a response
            // without it cannot produce Data.
            return LogoutMutation.Data(logout!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.Data) {
            writer.name("logout")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.logout)
        }
    }
}
