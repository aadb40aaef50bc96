package tv.caldelio.threeready.api.generic.exception

import java.io.IOException

/**
 * The exception that is provided when the itv backend has an error.
 *
 * errorCode and errorMessage are open so subclasses can override them. If errorCode is "E1" and
 * errorMessage is null, the message is "E1 null".
 */
open class BackendException(open val errorCode: String, open val errorMessage: String?) :
    IOException(errorCode + " " + errorMessage)
