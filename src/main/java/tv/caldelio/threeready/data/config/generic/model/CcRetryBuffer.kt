/*
 * Holds four nullable Int settings, each 0 when its constructor argument is omitted, named in JSON
 * as timer, maxSize, purgeSize and requestSize, and exposes them through RetryBuffer.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.generic.RetryBuffer

@JsonClass(generateAdapter = true)
@Parcelize
class CcRetryBuffer(
    @Json(name = "timer")
    private val timer: Int? = 0,
    @Json(name = "maxSize")
    private val maxSize: Int? = 0,
    @Json(name = "purgeSize")
    private val purgeSize: Int? = 0,
    @Json(name = "requestSize")
    private val requestSize: Int? = 0,
) : RetryBuffer {

    /**
     * Properties map across names: bufferSize returns timer, timeout returns maxSize, maxRetries
     * returns purgeSize and retryDelay returns requestSize.
     */
    override val bufferSize: Int?
        get() = timer

    override val maxRetries: Int?
        get() = purgeSize

    override val retryDelay: Int?
        get() = requestSize

    override val timeout: Int?
        get() = maxSize

    override fun describeContents(): Int {
        return 0
    }
}
