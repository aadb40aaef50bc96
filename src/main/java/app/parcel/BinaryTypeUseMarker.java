/*
 * Type-use marker that is recorded in class files but cannot be read at runtime; the Kotlin
 * meta-annotations give the same TYPE target and BINARY retention.
 */
package app.parcel;


import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.TYPE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
public @interface BinaryTypeUseMarker {
}
