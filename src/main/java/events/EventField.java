package events;

/**
 * Detail fields of the logger's own events (see LogEventType).
 */
public enum EventField implements LogEventData {

    MESSAGE,
    CAUSE,
    DOMAIN,
    CODE,
    KEY;

    private final String key = name().toLowerCase();

    @Override
    public String getKey() {
        return key;
    }
}
