/*
 * Reads fields marked @EnsuresNullableBoolean from whatever JSON token is present, giving true,
 * false or null, and writes the Boolean? back as it is.
 */
package tv.caldelio.threeready.data.config.generic.adapters

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class EnsureNullableBooleanAdapter {
    @FromJson
    @EnsuresNullableBoolean
    @Nullable
    fun fromJson(@NonNull reader: JsonReader): Boolean? =
            when (reader.peek()) {
                JsonReader.Token.STRING -> reader.nextString().toBooleanStrictOrNull()
                JsonReader.Token.BOOLEAN -> reader.nextBoolean()
                else -> {
                    reader.skipValue()
                    null
                }
            }

    @ToJson
    @Nullable
    fun toJson(@EnsuresNullableBoolean @Nullable value: Boolean?): Boolean? {
        return value
    }
}
