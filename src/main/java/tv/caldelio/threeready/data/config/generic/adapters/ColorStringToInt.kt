package tv.caldelio.threeready.data.config.generic.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Adapter to parse a color string into an integer.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ColorStringToInt
