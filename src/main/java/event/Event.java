package event;

import com.google.firebase.components.d0_2;

/**
 * Represents a single event.
 */
public class Event<T> {
    /**
     * Both fields are final, so the type and payload references never change after construction.
     */
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = d0_2.b(type);
        this.payload = d0_2.b(payload);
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
