/*
 * Holds a translation response: a success flag, an optional error carrying a message, and a
 * string-to-string translations map, under the JSON names success, err and data.
 */
package tv.caldelio.threeready.data.config.translation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigTranslationResponse(
    @Json(name = "success") val isSuccessful: Boolean = false,
    @Json(name = "err") val error: Error? = null,
    @Json(name = "data") val translations: Map<String, String>? = null,
) {

    @JsonClass(generateAdapter = true)
    class Error(
        @Json(name = "msg") val message: String?
    )
}
