/*
 * The empty Java target list forbids placing it on any Java element; Kotlin may put it on
 * properties, and both compilers drop it after compiling.
 */
package app.parcel;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.PROPERTY)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ParcelizeMarker {
}
