package tv.caldelio.threeready.api.generic.exception

import java.io.IOException

/**
 * The exception that is provided when the itv backend responds with a has an error.
 */

open class UserSessionTokenExpiredException(open val errorCode: String, open val errorMessage: String?) : IOException(errorCode + " " + errorMessage)
