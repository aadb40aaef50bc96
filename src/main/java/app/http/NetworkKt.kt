package app.http

import retrofit2.Response
import retrofit2.Retrofit
import tv.caldelio.threeready.api.generic.exception.BackendException
import java.util.concurrent.atomic.AtomicReference

internal fun <T : Any> Response<T>.requireBody(): T {
    // A non-2xx response throws with its HTTP code. A successful response with no body also
    // throws.
    if (!isSuccessful) {
        throw BackendException(code().toString(), message())
    }
    return body()
        ?: throw BackendException(code().toString(), "Missing body in response")
}

/**
 * Returns the service held by this reference, creating it from [retrofit] if needed.
 * If another thread stored a service first, that one is returned.
 */
internal fun <T> AtomicReference<T>.getOrCreateService(cls: Class<T>, retrofit: Retrofit): T {
    // Only the first compareAndSet stores its service. A thread that loses drops its own instance
    // and returns the stored one.
    return get() ?: retrofit.create(cls)
        .let { if (compareAndSet(null, it)) it else get() ?: it }
}
