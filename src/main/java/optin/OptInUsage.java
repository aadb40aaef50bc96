package optin;

import b5.e_2;
import b5.f_2;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention records this in class files for tools; reflection cannot read it at runtime.
 */
@e_2(b5.a_2.BINARY)
@f_2(allowedTargets = {b5.b_2.CLASS, b5.b_2.PROPERTY, b5.b_2.LOCAL_VARIABLE, b5.b_2.VALUE_PARAMETER, b5.b_2.CONSTRUCTOR,
        b5.b_2.FUNCTION, b5.b_2.PROPERTY_GETTER, b5.b_2.PROPERTY_SETTER, b5.b_2.FILE, b5.b_2.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE})
@kotlin.Deprecated(message = "This annotation has been replaced by `@OptIn`", replaceWith = @kotlin.ReplaceWith(imports = {"androidx.annotation.OptIn"}, expression = "OptIn"))
public @interface OptInUsage {
    // Markers whose use is being accepted. It has no default, so every use must list them.
    Class<? extends Annotation>[] markerClass();
}
