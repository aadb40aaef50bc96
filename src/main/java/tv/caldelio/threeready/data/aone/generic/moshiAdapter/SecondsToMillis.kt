/*
 * Qualifier that marks Long values which JSON carries in seconds.
 */
package tv.caldelio.threeready.data.aone.generic.moshiAdapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SecondsToMillis
