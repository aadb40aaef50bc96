package app.meta

/**
 * Repeatable source-only tag for classes and properties.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableTag
