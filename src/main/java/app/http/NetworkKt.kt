package app.http

import retrofit2.Response
import retrofit2.Retrofit
import tv.caldelio.threeready.api.generic.exception.BackendException
import java.util.concurrent.atomic.AtomicReference

internal fun <T : Any> requireBody(response: Response<T>): T {
    // A non-2xx response throws with its HTTP code. A successful response with no body also
    // throws.
    if (!response.isSuccessful) {
        throw BackendException(response.code().toString(), response.message())
    }
    return response.body()
        ?: throw BackendException(response.code().toString(), "Missing body in response")
}

/**
 * Returns the service held by [reference], creating it from [retrofit] if needed.
 * If another thread stored a service first, that one is returned.
 */
internal fun <T> getOrCreateService(reference: AtomicReference<T>, cls: Class<T>, retrofit: Retrofit): T {
    // Only the first compareAndSet stores its service. A thread that loses drops its own instance
    // and returns the stored one.
    return reference.get() ?: retrofit.create(cls)
        .let { if (reference.compareAndSet(null, it)) it else reference.get() ?: it }
}
