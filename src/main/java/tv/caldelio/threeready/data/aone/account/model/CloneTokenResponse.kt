package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response message for a token clone request.
 *
 * @param token The token.
 * @param error The error, if any.
 */
@JsonClass(generateAdapter = true)
public class CloneTokenResponse(
    @Json(name = "token")
        public val token: String = "",

    @Json(name = "error_code")
        public val error: AuthError.ErrorType?
)
