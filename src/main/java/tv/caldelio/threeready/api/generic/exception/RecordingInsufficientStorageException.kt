package tv.caldelio.threeready.api.generic.exception

/**
 * Exception for indicating recording failures because of insufficient storage.
 */
class RecordingInsufficientStorageException(override val errorCode: String, override val errorMessage: String?) : BackendException(errorCode, errorMessage)
