package app.parcel

/**
 * Repeatable source-only marker annotation for classes and properties.
 */
@Repeatable
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class TargetMarker
