/*
 * Reads and writes the response data of SetViewControlMutation. SetReplayPermissionsAdapter
 * handles the top-level data object and hands its single field to ReplayPermissionsResultAdapter,
 * which holds one required boolean, "success". Both parse with a loop that matches incoming field
 * names against RESPONSE_NAMES, and both throw NullPointerException if a required field never
 * arrived. When writing, both emit every field.
 */
package app.graphql.adapter

import app.vod.SetViewControlMutation
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import java.io.IOException

object ReplayPermissionsAdapters {

    object SetReplayPermissionsAdapter : com.apollographql.apollo3.api.Adapter<SetViewControlMutation.Data> {
        /**
         * Each name's position in this list is the number selectName returns for it, so adding or
         * reordering names means renumbering the when branches.
         */
        val RESPONSE_NAMES = listOf("setHouseholdConfirmedReplayPermissions")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetViewControlMutation.Data {
            var setHouseholdConfirmedReplayPermissions: SetViewControlMutation.SetHouseholdConfirmedReplayPermissions? = null

            // A repeated field overwrites the earlier value. Any selectName result other than 0
            // ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Through obj(), the nested adapter consumes the opening and closing braces of
                    // the result object around its own fields.
                    0 -> setHouseholdConfirmedReplayPermissions = ReplayPermissionsResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The field is non-null in Data, so a response without
            // setHouseholdConfirmedReplayPermissions fails here with NullPointerException.
            return SetViewControlMutation.Data(
                setHouseholdConfirmedReplayPermissions = setHouseholdConfirmedReplayPermissions!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetViewControlMutation.Data) {
            writer.name("setHouseholdConfirmedReplayPermissions")
            // No beginObject is written here; the surrounding object is opened by the caller or by
            // an enclosing obj() wrapper.
            ReplayPermissionsResultAdapter.obj().toJson(writer, customScalarAdapters, value.setHouseholdConfirmedReplayPermissions)
        }
    }

    object ReplayPermissionsResultAdapter : com.apollographql.apollo3.api.Adapter<SetViewControlMutation.SetHouseholdConfirmedReplayPermissions> {
        val RESPONSE_NAMES = listOf("success")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetViewControlMutation.SetHouseholdConfirmedReplayPermissions {
            var success: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter reads a non-null boolean, so success ends up as either true
                    // or false once this branch runs.
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "success" never appeared, success!! throws. A result object built here therefore
            // always holds a definite value.
            return SetViewControlMutation.SetHouseholdConfirmedReplayPermissions(
                success = success!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetViewControlMutation.SetHouseholdConfirmedReplayPermissions) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
