/*
 * Holds a token-check reply: a status string defaulting to empty and a nullable error type, with
 * isSuccess true only when status equals "OK".
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class CheckTokenResponse(
        @Json(name = "status")
        public val status: String = "",

        @Json(name = "error_code")
        public val error: AuthError.ErrorType?
) {

    @Json(ignore = true)
    public val isSuccess: Boolean
        get() = OK_STATUS == status

    public companion object {
        private const val OK_STATUS = "OK"
    }
}
