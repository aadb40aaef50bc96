/*
 * Runtime meta-annotation, applicable only to annotation types, that lists allowed classes; the
 * list defaults to empty.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface TypeRestricted {
    Class<?>[] allowedTypes() default {};
}
