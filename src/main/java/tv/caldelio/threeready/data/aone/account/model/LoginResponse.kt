package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Login response object.
 *
 * @param deviceId The ID of the device being logged in.
 * @param userId The Acc ID of the account being logged in.
 * @param expirationPeriod The expiration period of the token.
 * @param token Authentication token in case of success.
 * @param error Error received in the response. Can be null.
 */
@JsonClass(generateAdapter = true)
public class LoginResponse(
    @Json(name = "device_id")
        public val deviceId: String = "",

    @Json(name = "user_id")
        public val userId: String = "",

    @Json(name = "exp_period")
        public val expirationPeriod: Long = 0,

    @Json(name = "token")
        public val token: String = "",

    @Json(name = "error_code")
        public val error: AuthError.ErrorType?
)
