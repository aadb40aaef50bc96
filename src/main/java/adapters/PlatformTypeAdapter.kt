/*
 * Maps the GroupInfoSelectBehaviour enum to and from its JSON string form, writing rawValue and
 * reading through safeValueOf.
 */
package adapters

import app.graphql.types.GroupInfoSelectBehaviour
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PlatformTypeAdapter : Adapter<GroupInfoSelectBehaviour> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupInfoSelectBehaviour {
        // nextString() is forced non-null with !!, so a JSON null here throws instead of reaching
        // safeValueOf.
        return GroupInfoSelectBehaviour.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupInfoSelectBehaviour) {
        writer.value(value.rawValue)
    }
}
