/*
 * Describes an error for display and passes it between components as a Parcelable. Callers fill a
 * Builder from a LogEvent or an ErrorDetail, optionally override the code and message from a
 * BackendException or the setters, and call build() to copy those fields into the private
 * constructor. writeToParcel and ErrorCreator.createFromParcel must handle the fields in the same
 * order. A 0/1 flag comes before the nullable event name, and enums are stored by name and
 * restored with valueOf.
 */
package tv.caldelio.threeready.api.log

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.auth.CredentialType
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.generic.exception.BackendException

/**
 * Contains all the details of an error that are needed to show it in the application.
 */
@BinaryClassMarker
class Error private constructor(
    val errorType: LogEvent?,
    val errorDetail: ErrorDetail?,
    private val rawCustomCode: String?,
    val customMessage: String?,
    val translationKey: String?,
    val errorHandler: CredentialType
) : Parcelable {

    // Falls back to the code of the error type when no custom code was set.
    val customCode: String?
        get() = if (!TextUtils.isEmpty(rawCustomCode)) rawCustomCode else errorType?.code

    /**
     * When there is no error type, the category is UNKNOWN.
     */
    val errorCategory: LogEvent.LogDomain
        get() = errorType?.domain ?: LogEvent.LogDomain.UNKNOWN

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Error{" +
                "errorType[" + errorType +
                "],customCode[" + rawCustomCode +
                "],customMessage[" + customMessage +
                "],translationKey[" + translationKey +
                "],errorHandler[" + errorHandler +
                "],errorDetail[" + errorDetail +
                "]}"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag tells the reader whether an event name follows, because a null error type
        // writes no string at all.
        if (errorType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(errorType.name)
        }
        // The remaining fields must stay in this order: detail, raw custom code, message,
        // translation key, handler. createFromParcel reads them back in exactly this sequence.
        out.writeParcelable(errorDetail, flags)
        out.writeString(rawCustomCode)
        out.writeString(customMessage)
        out.writeString(translationKey)
        // The handler is written by name, so the reader's valueOf fails if the string matches no
        // CredentialType constant.
        out.writeString(errorHandler.name)
    }

    class Builder {
        private val errorType: LogEvent?
        private var customCode: String?
        private var customMessage: String? = null
        private var translationKey: String? = null
        private var errorDetail: ErrorDetail? = null
        private var errorHandler: CredentialType = CredentialType.GENERIC

        constructor(errorType: LogEvent?) {
            this.errorType = errorType
            // The code starts as the event's code. The customCode getter also falls back to that
            // code whenever the stored value is null or empty.
            customCode = errorType?.code
        }

        /**
         * The detail supplies both the error type and the translation key, and the detail itself
         * is kept for parcelling.
         */
        constructor(detail: ErrorDetail) : this(detail.errorType) {
            translationKey = detail.translationKey
            errorDetail = detail
        }

        /**
         * This replaces both the code and the message, including any value set earlier through
         * setCustomCode or setCustomMessage. A later setter call wins again.
         */
        fun withBackendException(backendException: BackendException): Builder {
            customCode = backendException.errorCode
            customMessage = backendException.errorMessage
            return this
        }

        /**
         * The builder's customCode becomes rawCustomCode, so the built error still applies its own
         * fallback.
         */
        fun build() = Error(errorType, errorDetail, customCode, customMessage, translationKey, errorHandler)

        fun setCustomCode(customCode: String?) = apply {
            this.customCode = customCode
        }

        fun setCustomMessage(customMessage: String?) = apply {
            this.customMessage = customMessage
        }

        /**
         * If this is never called, the handler stays GENERIC.
         */
        fun setErrorHandler(errorHandler: CredentialType) {
            this.errorHandler = errorHandler
        }

        fun setTranslationKey(translationKey: String?) = apply {
            this.translationKey = translationKey
        }
    }

    class ErrorCreator : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            // The first int is the null flag: 0 means no event name was written, so none is read.
            return Error(
                if (parcel.readInt() == 0) null else LogEvent.valueOf(parcel.readString()!!),
                parcel.readParcelable(
                    Error::class.java.classLoader
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                CredentialType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
    }

}
