package tv.caldelio.threeready.data.config.generic.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Adapter for tags field from any usual Genre structure -> tuple 'id'-'title'.
 */

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class GenresToMap
