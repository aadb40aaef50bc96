/*
 * Declares a type annotation that reflection can read at run time and that holds an array of Label
 * annotations, so several labels can sit on one type.
 */
package app.annotation.container;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.annotation.meta.Label;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AnnotationContainer {
    Label[] value();
}
