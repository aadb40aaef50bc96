// Stand-in for the Conviva SDK platform API (logging interface); not served by the registry.
package platformapi;

import com.conviva.api.LogSettings;

public interface Logger {
    void log(String message, LogSettings.LogLevel level);

    void release();
}
