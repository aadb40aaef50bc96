package events;

/**
 * What an event reports: its name and the domain it belongs to, which select its handlers in the
 * event config.
 */
public interface LogEventSource {

    String getName();

    String getDomain();
}
