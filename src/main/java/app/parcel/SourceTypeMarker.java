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
 * Can mark any use of a type, but SOURCE retention means the compiler discards it.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
@Target2(allowedTargets = ElementType2.TYPE)
@Retention2(RetentionPolicy2.SOURCE)
public @interface SourceTypeMarker {
}
