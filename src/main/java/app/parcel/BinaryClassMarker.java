package app.parcel;

import app.meta.ElementType2;
import app.meta.Retention2;
import app.meta.RetentionPolicy2;
import app.meta.Target2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps this in the class file, but reflection cannot see it at run time. It
 * applies only to type declarations.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Target2(allowedTargets = ElementType2.CLASS)
@Retention2(RetentionPolicy2.BINARY)
public @interface BinaryClassMarker {
}
