package app.parcel;

import app.meta.ElementType2;
import app.meta.Retention2;
import app.meta.RetentionPolicy2;
import app.meta.Target2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Target forbids this annotation on any Java declaration, and SOURCE retention drops it
 * at compile time.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({})
@Target2(allowedTargets = ElementType2.PROPERTY)
@Retention2(RetentionPolicy2.SOURCE)
public @interface ParcelizeMarker {
}
