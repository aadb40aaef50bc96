/*
 * Runtime-visible marker annotation for types that nests two method annotations: InlineMethod,
 * with an inline flag defaulting to false and a name defaulting to empty, and the memberless
 * MethodTag.
 */
package app.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Tagged {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface InlineMethod {
        boolean inline() default false;
        String name() default "";
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MethodTag {
    }
}
