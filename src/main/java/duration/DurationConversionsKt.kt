// InlineOnly, WasExperimental and nanosecondsComponent are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import java.time.Duration as JavaDuration

/**
 * Converts this [Duration] to the [JavaDuration] of the Java Time library.
 *
 * @return the equivalent [JavaDuration] to this [Duration].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@kotlin.internal.InlineOnly
private inline fun Duration.toJavaDuration(): JavaDuration = JavaDuration.ofSeconds(inWholeSeconds, nanosecondsComponent.toLong())

/**
 * Converts this [JavaDuration] of the Java Time library to a [Duration] of the Kotlin Time library.
 *
 * @return the equivalent [Duration] to this [JavaDuration].
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@kotlin.internal.InlineOnly
private inline fun JavaDuration.toKotlinDuration(): Duration = seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
