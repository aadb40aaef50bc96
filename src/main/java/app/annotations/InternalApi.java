package app.annotations;

import app.meta.ElementType2;
import app.meta.Retention2;
import app.meta.RetentionPolicy2;
import app.meta.Target2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Java retention CLASS keeps the marker in class files but hides it from runtime reflection.
 */
@Retention2(RetentionPolicy2.BINARY)
@Target2(allowedTargets = {ElementType2.CONSTRUCTOR, ElementType2.CLASS, ElementType2.FUNCTION})
@Retention(RetentionPolicy.CLASS)
@Documented
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface InternalApi {
}
