/*
 * Non-null counterpart of the nullable boolean adapter: reads any token for fields marked
 * @EnsuresBoolean into a Boolean and writes it back unchanged.
 */
package tv.caldelio.threeready.data.config.generic.adapters

import androidx.annotation.NonNull
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class EnsuresBooleanAdapter {

    @FromJson
    @EnsuresBoolean
    fun fromJson(@NonNull reader: JsonReader): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so "yes" gives false.
        // Numbers, null, arrays and objects are skipped and read as false.
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString().toBoolean()
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@EnsuresBoolean value: Boolean): Boolean {
        return value
    }
}
