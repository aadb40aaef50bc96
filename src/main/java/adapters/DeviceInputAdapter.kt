package adapters

import app.graphql.types.CreateDeviceInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d0_2
import com.apollographql.apollo3.api.n1_2

object DeviceInputAdapter : b_2<CreateDeviceInput> {
    /**
     * Write-only: calling a always throws IllegalStateException.
     */
    override fun a(reader: JsonReader, customScalarAdapters: d0_2): CreateDeviceInput = error("Input type used in output position")

    override fun b(writer: JsonWriter, customScalarAdapters: d0_2, value: CreateDeviceInput) {
        writer.name("clientGeneratedDeviceId")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.clientGeneratedDeviceIdValue)
        writer.name("deviceType")
        // deviceType goes through StringScalarAdapter rather than a d_2 member like the other
        // fields.
        StringScalarAdapter.b(writer, customScalarAdapters, value.deviceTypeValue)
        writer.name("name")
        com.apollographql.apollo3.api.d_2.a.b(writer, customScalarAdapters, value.nameValue)
        // languageId is the only conditional key. It is omitted unless its value is an n1_2.c_2.
        if (value.languageIdValue is n1_2.c_2) {
            writer.name("languageId")
            com.apollographql.apollo3.api.d_2.f(com.apollographql.apollo3.api.d_2.i).b(writer, customScalarAdapters, value.languageIdValue)
        }
    }
}
