/*
 * Moshi adapter for @SecondsToMillis longs: reading multiplies the value by 1000 through TimeUnit,
 * so 90 becomes 90000, and the result saturates at the Long limits.
 */
package tv.caldelio.threeready.data.aone.generic.moshiAdapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.concurrent.TimeUnit

class SecondsToMillisAdapter {
    @FromJson
    @SecondsToMillis
    fun fromJson(value: Long): Long = TimeUnit.SECONDS.toMillis(value)

    @ToJson
    fun toJson(@SecondsToMillis value: Long): Long = value
}
