/*
 * Deprecated annotation, replaced by androidx OptIn, that lists through markerClass the marker
 * annotations a declaration opts into. Its retention is class-file only in both Kotlin and Java
 * terms.
 */
package optin;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Kotlin targets cover more sites than the Java ones, including properties, accessors, files
 * and type aliases, which have no matching Java element type here.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.PROPERTY, kotlin.annotation.AnnotationTarget.LOCAL_VARIABLE, kotlin.annotation.AnnotationTarget.VALUE_PARAMETER, kotlin.annotation.AnnotationTarget.CONSTRUCTOR,
        kotlin.annotation.AnnotationTarget.FUNCTION, kotlin.annotation.AnnotationTarget.PROPERTY_GETTER, kotlin.annotation.AnnotationTarget.PROPERTY_SETTER, kotlin.annotation.AnnotationTarget.FILE, kotlin.annotation.AnnotationTarget.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE})
@kotlin.Deprecated(message = "This annotation has been replaced by `@OptIn`", replaceWith = @kotlin.ReplaceWith(imports = {"androidx.annotation.OptIn"}, expression = "OptIn"))
public @interface OptInUsage {
    // Required array of annotation classes, so one declaration can name several markers at once.
    Class<? extends Annotation>[] markerClass();
}
