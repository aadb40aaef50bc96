/*
 * An IOException carrying only a message, so IOException handlers also catch it.
 */
package tv.caldelio.threeready.data.generic;

import java.io.IOException;

public class DynamicUrlParseException extends IOException {

    public DynamicUrlParseException(String message) {
        super(message);
    }
}
