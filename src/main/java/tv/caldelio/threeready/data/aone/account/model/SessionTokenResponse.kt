package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response message for a session token request.
 *
 * @param token The token.
 * @param error The error, if any.
 */
@JsonClass(generateAdapter = true)
public class SessionTokenResponse(
    @Json(name = "token")
        public val token: String = "",

    @Json(name = "error_code")
        public val error: AuthError.ErrorType?
)
