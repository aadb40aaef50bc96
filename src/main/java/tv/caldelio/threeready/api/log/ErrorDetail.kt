package tv.caldelio.threeready.api.log

import android.os.Parcelable

/**
 * Interface to implement if extra details need to be sent with the error.
 */
interface ErrorDetail : Parcelable {
    /**
     * Error.Builder(detail) copies this and translationKey into the built Error.
     */
    val errorType: LogEvent?
    val translationKey: String?
}
