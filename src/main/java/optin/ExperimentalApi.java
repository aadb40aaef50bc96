/*
 * Deprecated meta-annotation, superseded by androidx RequiresOptIn, for marking other annotations
 * as experimental markers. It is kept in class files but not at runtime.
 */
package optin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Kotlin and Java targets both restrict use to annotation types, and both retention settings
 * keep it in binaries only.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.Deprecated(message = "This annotation has been replaced by `@RequiresOptIn`", replaceWith = @kotlin.ReplaceWith(imports = {"androidx.annotation.RequiresOptIn"}, expression = "RequiresOptIn"))
public @interface ExperimentalApi {
    // Severity attached to the marker, defaulting to ERROR, with WARNING as the only other choice.
    Level level() default Level.ERROR;

    enum Level {
        WARNING, ERROR
    }
}
