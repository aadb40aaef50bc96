package tv.caldelio.threeready.api.generic.exception

import java.io.IOException

/**
 * The exception that is provided when the itv backend has an error.
 */
open class BackendException : IOException {


    /**
     * Open so subclasses can override these. If errorCode is "E1" and errorMessage is null, the
     * message is "E1 null".
     */
    open val errorCode: String
    open val errorMessage: String?

    constructor(errorCode: String, errorMessage: String?) : super(errorCode + " " + errorMessage) {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

}
