/*
 * Converts between the server's error-code strings and AuthError.ErrorType for Moshi, reading a
 * nullable string in fromJson and writing one in toJson.
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

public class LoginErrorTypeAdapter {
    /**
     * Several codes collapse onto one type: seven token and session codes become TOKEN_ERROR, and
     * two codes each map to ACCOUNT_DISABLED and NON_HANDLED_ERROR. A null or unrecognized code
     * gives null rather than an exception.
     */
    @FromJson
    public fun fromJson(value: String?): AuthError.ErrorType? = when (value) {
        "errHoushNotEnabled" -> AuthError.ErrorType.HOUSEHOLD_DISABLED
        "errClDevNotEnabled" -> AuthError.ErrorType.ACCOUNT_DISABLED
        "errClDevNotFound" -> AuthError.ErrorType.DEVICE_WAS_NOT_FOUND
        "errSingleHhForUsr" -> AuthError.ErrorType.NOT_MEMBER_OF_HOUSEHOLD
        "errMaxHoushDevs" -> AuthError.ErrorType.NON_HANDLED_ERROR
        "errAccountDisabled" -> AuthError.ErrorType.ACCOUNT_DISABLED
        "errMustChgPwd" -> AuthError.ErrorType.MUST_CHANGE_PASSWORD
        "errSingleHhForDev" -> AuthError.ErrorType.DEVICE_HOUSEHOLD_ERROR
        "errBadSecToken",
        "errExpiredSecToken",
        "errNoSession",
        "errMaxRefrSessions",
        "errLicLimitExceeded",
        "errSecTokenCustom",
        "errSecTokenSession" -> AuthError.ErrorType.TOKEN_ERROR
        "errActDomNotRes" -> AuthError.ErrorType.ERROR_ACCOUNT_PROVISIONING
        "deviceCreateFailed" -> AuthError.ErrorType.NON_HANDLED_ERROR
        "errNotSameHoush" -> AuthError.ErrorType.NOT_SAME_HOUSEHOLD
        "errDevTypeReqAuth" -> AuthError.ErrorType.DEVICE_REQUIRE_AUTHENTICATION
        "errAccountLocked" -> AuthError.ErrorType.ACCOUNT_LOCKED
        "errBadUsrNmOrPwd" -> AuthError.ErrorType.BAD_USER_NAME_OR_PASSWORD
        "unset" -> AuthError.ErrorType.UNSET
        else -> null
    }

    /**
     * Writes the constant's name, not a server code: TOKEN_ERROR becomes "TOKEN_ERROR", which
     * fromJson maps to null. A null type writes "".
     */
    @ToJson
    public fun toJson(errorType: AuthError.ErrorType?): String =
            errorType?.name ?: ""
}
