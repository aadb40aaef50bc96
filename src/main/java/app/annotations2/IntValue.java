/*
 * Method annotation that carries one int through value(). It is kept at run time, so reflection
 * can read it.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@app.markers.TypeRestricted
public @interface IntValue {
    int value();
}
