/*
 * Immutable pairing of a payload with its declared class; both are fixed at construction and
 * exposed read-only.
 */
package event;

import com.google.common.base.Preconditions;

/**
 * Represents a single event.
 */
public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        // Guava's checkNotNull throws NullPointerException on a null type or payload, so neither
        // getter ever returns null.
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
