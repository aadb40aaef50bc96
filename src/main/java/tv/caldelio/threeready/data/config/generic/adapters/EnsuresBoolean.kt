package tv.caldelio.threeready.data.config.generic.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Ensures that the value defined as boolean is actually a boolean value.
 * Note: Works only with keys that are defined as booleans or strings in the json file.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class EnsuresBoolean
