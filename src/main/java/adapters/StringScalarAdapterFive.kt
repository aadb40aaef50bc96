package adapters

import app.graphql.types.ForeignDeviceDeletionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object StringScalarAdapterFive : Adapter<ForeignDeviceDeletionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForeignDeviceDeletionStatus {
        // A JSON null throws NullPointerException at the !! before safeValueOf is reached.
        return ForeignDeviceDeletionStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForeignDeviceDeletionStatus) {
        // Writes the enum as its rawValue string.
        writer.value(value.rawValue)
    }

}
