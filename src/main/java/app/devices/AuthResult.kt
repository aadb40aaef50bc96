package app.devices

/**
 * Outcome of a login or a session refresh: [AuthSuccess] or [AuthError].
 */
abstract class AuthResult

class AuthSuccess : AuthResult()

/**
 * A failed login or refresh. For [ErrorType.CUSTOM_MESSAGE_ERROR] the server's code and message
 * are kept to be shown as they are.
 */
class AuthError(
    val errorTypeValue: ErrorType,
    val errorCodeText: String? = null,
    val errorMessageText: String? = null
) : AuthResult() {

    enum class ErrorType {
        UNSET,
        NOT_SAME_HOUSEHOLD,
        ACCOUNT_LOCKED,
        ACCOUNT_DISABLED,
        HOUSEHOLD_DISABLED,
        DEVICE_REQUIRE_AUTHENTICATION,
        DEVICE_HOUSEHOLD_ERROR,
        NOT_MEMBER_OF_HOUSEHOLD,
        DEVICE_WAS_NOT_FOUND,
        MUST_CHANGE_PASSWORD,
        BAD_USER_NAME_OR_PASSWORD,
        TOKEN_ERROR,
        NON_HANDLED_ERROR,
        CUSTOM_MESSAGE_ERROR,
        ERROR_ACCOUNT_PROVISIONING
    }
}
