/*
 * Moshi adapter for AOneJsonScanParameters that reads and writes the single key "services" and
 * hands the array of services to an adapter taken from the Moshi instance it is built with.
 * Reading skips unknown keys and requires services to be present and non-null. Writing rejects a
 * null value and emits only "services", never type.
 */
package tv.caldelio.threeready.data.config.generic.model

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AOneJsonScanParametersJsonAdapter(@NonNull moshi: Moshi) : JsonAdapter<AOneJsonScanParameters>() {
    /**
     * Index 0 matches "services". selectName returns -1 for any other name.
     */
    @NonNull
    private val options: JsonReader.Options = JsonReader.Options.of("services")

    @NonNull
    private val servicesAdapter: JsonAdapter<Array<AOneJsonScanParameters.AOneTvService>> =
        moshi.adapter(Types.arrayOf(AOneJsonScanParameters.AOneTvService::class.java), emptySet(), "services")

    @NonNull
    override fun fromJson(@NonNull reader: JsonReader): AOneJsonScanParameters {
        var services: Array<AOneJsonScanParameters.AOneTvService>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option only 0 and -1 can come back, so the when needs no else branch.
            when (reader.selectName(options)) {
                // A JSON null for services throws at this point instead of leaving the value
                // unset. If the key appears twice, the last array wins.
                0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
                    "services", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 selectName has not consumed the name, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // services is still null only if the key never appeared, and then missingProperty throws.
        return AOneJsonScanParameters(
            services = services ?: throw Util.missingProperty("services", "services", reader),
        )
    }

    /**
     * To write null, callers must wrap this adapter with nullSafe().
     */
    override fun toJson(@NonNull writer: JsonWriter, @Nullable value_: AOneJsonScanParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        servicesAdapter.toJson(writer, value_.services)
        writer.endObject()
    }

    @NonNull
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AOneJsonScanParameters").append(')')
    }
}
