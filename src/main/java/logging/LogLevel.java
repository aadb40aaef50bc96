package logging;

/**
 * Log levels of the app's logger and event reporting, in rising order of their value. A message
 * or event is kept when its level value is at least the configured one; NONE keeps nothing.
 */
public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
