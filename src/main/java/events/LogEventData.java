package events;

/**
 * A detail field of a reported event; its key names the value in the event's details.
 */
public interface LogEventData {

    String getKey();
}
