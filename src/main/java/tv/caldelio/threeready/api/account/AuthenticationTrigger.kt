package tv.caldelio.threeready.api.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The possible causes for the authentication
 */
@Parcelize
enum class AuthenticationTrigger: Parcelable {
    /**
     * The startup of the app
     */
    STARTUP,

    /**
     * Periodic scheduled
     */
    SCHEDULE,

    /**
     * Triggered to retry failed authentication
     */
    RETRY,

    /**
     * The current token is invalid
     */
    INVALID,

    /**
     * The default case if we don't want to differentiate
     */
    DEFAULT;
}
