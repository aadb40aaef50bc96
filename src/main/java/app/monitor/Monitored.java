/*
 * Marker for types, fields, methods and constructors. It has no @Retention, so Java keeps it in
 * class files but not at run time.
 */
package app.monitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@app.markers.TypeRestricted
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Monitored { }
