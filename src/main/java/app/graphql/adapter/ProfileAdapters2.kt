/*
 * Converts the JSON response of the profile-permissions change mutation to
 * ChangeProfilePermissionsMutation objects and back. ChangeProfilePermissionsAdapter reads the
 * top-level data and hands the changeProfilePermissions object to ProfileAdapter. ProfileAdapter
 * in turn passes its profile object to ProfileRefAdapter. Each nested object is wrapped with
 * obj(), so its braces are handled around the inner field loop. Every fromJson requires all of its
 * fields to be present before it builds its result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeProfilePermissionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object ProfileAdapters2 {

    object ProfileAdapter : Adapter<ChangeProfilePermissionsMutation.ChangeProfilePermissions> {
        /**
         * The index in this list is the branch number in fromJson: "profile" is 0 and "__typename"
         * is 1, so the two must be kept in step.
         */
        private val RESPONSE_NAMES: List<String> = listOf("profile", "__typename")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsMutation.ChangeProfilePermissions {
            var profile_: ChangeProfilePermissionsMutation.Profile? = null
            var __typename: String? = null

            // Reads fields in whatever order the response sends them, until selectName returns
            // something other than 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        profile_ = ProfileRefAdapter.obj().fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> {
                        // Both fields must have been read by now; a missing one makes its !! throw
                        // NullPointerException.
                        return ChangeProfilePermissionsMutation.ChangeProfilePermissions(
                            profile_!!,
                            __typename!!
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsMutation.ChangeProfilePermissions) {
            // Fields are written in list order, and the object braces come from the obj() wrapper
            // at the call site.
            writer.name("profile")
            ProfileRefAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object ChangeProfilePermissionsAdapter : Adapter<ChangeProfilePermissionsMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("changeProfilePermissions")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsMutation.Data {
            var changeProfilePermissions: ChangeProfilePermissionsMutation.ChangeProfilePermissions? = null

            // Stops at the first name that is not "changeProfilePermissions"; if that field
            // appears more than once, the last value read is kept.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                changeProfilePermissions =
                    ProfileAdapter.obj().fromJson(reader, customScalarAdapters)
            }

            // Throws NullPointerException if the response lacked changeProfilePermissions.
            return ChangeProfilePermissionsMutation.Data(changeProfilePermissions!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsMutation.Data) {
            writer.name("changeProfilePermissions")
            // Only the name and the nested object are written; the surrounding data object is
            // opened by the caller.
            ProfileAdapter.obj().toJson(writer, customScalarAdapters, value.changeProfilePermissions)
        }
    }

    object ProfileRefAdapter : Adapter<ChangeProfilePermissionsMutation.Profile> {
        private val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

        val responseNames: List<String>
            get() = RESPONSE_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsMutation.Profile {
            var id_: String? = null
            var __typename: String? = null

            // Same field loop as ProfileAdapter, here with the two names "id" and "__typename".
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        id_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> {
                        // For {"id":"p1","__typename":"Profile"}, branch 0 sets id_ to "p1" and
                        // branch 1 sets __typename to "Profile", and the end of the object then
                        // returns Profile("p1", "Profile").
                        return ChangeProfilePermissionsMutation.Profile(id_!!, __typename!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsMutation.Profile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
