package events;

/**
 * The events the logger itself reports: written log lines and errors.
 */
public enum LogEventType implements LogEventSource {

    LogEvent,
    ErrorEvent;

    private static final String DOMAIN = "Log";

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }
}
