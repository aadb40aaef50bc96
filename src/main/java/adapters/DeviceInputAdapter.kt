package adapters

import app.graphql.types.CreateDeviceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object DeviceInputAdapter : Adapter<CreateDeviceInput> {
    /**
     * Write-only: calling fromJson always throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDeviceInput = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDeviceInput) {
        writer.name("clientGeneratedDeviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.clientGeneratedDeviceId)
        writer.name("deviceType")
        // deviceType goes through StringScalarAdapter rather than an Adapters member like the other
        // fields.
        StringScalarAdapter.toJson(writer, customScalarAdapters, value.deviceType)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // languageId is the only conditional key. It is omitted unless its value is an Optional.Present.
        if (value.languageId is Optional.Present) {
            writer.name("languageId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.languageId)
        }
    }
}
