/*
 * Runtime-retained annotation with no elements, declaring the string constants "Trace" and
 * "Network".
 */
package app.trace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TraceTags {
    String TRACE_TAG = "Trace";
    String NETWORK_TAG = "Network";
}
