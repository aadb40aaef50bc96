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
 * TYPE_USE lets this mark any use of a type. CLASS retention keeps it in class files but hides it
 * from reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
@Target2(allowedTargets = ElementType2.TYPE)
@Retention2(RetentionPolicy2.BINARY)
public @interface BinaryTypeUseMarker {
}
