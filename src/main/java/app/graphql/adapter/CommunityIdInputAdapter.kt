/*
 * Turns the variables of ChangeHouseholdCommunityMutation into JSON for a request by writing the
 * single communityId string. Reading is never supported, and fromJson always throws
 * IllegalStateException.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChangeHouseholdCommunityMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object CommunityIdInputAdapter : Adapter<ChangeHouseholdCommunityMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeHouseholdCommunityMutation {
		throw IllegalStateException("Input type used in output position")
	}

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeHouseholdCommunityMutation) {
        // Only a name and value pair is written, so the caller must already have opened the
        // enclosing JSON object.
        writer.name("communityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    }
}
