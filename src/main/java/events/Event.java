package events;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.LogLevel;

/**
 * One reported event: its name and domain (from its LogEventSource), level, time and its details,
 * string values under the keys of the LogEventData fields T. Events read back from the event
 * database also carry their row id.
 */
public class Event<T extends LogEventData> {

    private final long id;
    private final String name;
    private final String domain;
    private final LogLevel level;
    private final long timeStamp;
    private final Map<String, String> details = new LinkedHashMap<>();

    /**
     * An event that is not a log line is reported at INFO.
     */
    public Event(LogEventSource source) {
        this(source, LogLevel.INFO);
    }

    public Event(LogEventSource source, LogLevel level) {
        this(0, source.getName(), source.getDomain(), System.currentTimeMillis(), level);
    }

    /**
     * An event read back from the event database.
     */
    public Event(long id, String name, String domain, long timeStamp) {
        this(id, name, domain, timeStamp, LogLevel.INFO);
    }

    private Event(long id, String name, String domain, long timeStamp, LogLevel level) {
        this.id = id;
        this.name = name;
        this.domain = domain;
        this.timeStamp = timeStamp;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public LogLevel getLevel() {
        return level;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * The details by key; changes to the map change the event.
     */
    public Map<String, String> getDetails() {
        return details;
    }

    /**
     * A null value removes the field.
     */
    public Event<T> putString(T field, String value) {
        if (value == null) {
            details.remove(field.getKey());
        } else {
            details.put(field.getKey(), value);
        }
        return this;
    }

    public Event<T> putLong(T field, long value) {
        return putString(field, String.valueOf(value));
    }

    /**
     * A null number removes the field.
     */
    public Event<T> putNumber(T field, Number value) {
        return putString(field, value == null ? null : value.toString());
    }

    public Event<T> putBoolean(T field, boolean value) {
        return putString(field, String.valueOf(value));
    }

    /**
     * Stores the action's reported value (its toString).
     */
    public Event<T> putAction(T field, Object action) {
        return putString(field, action == null ? null : action.toString());
    }

    /**
     * Copies the bundle's value under the field's key, if there is one.
     */
    public Event<T> putBundle(T field, Bundle extras) {
        if (extras != null && extras.containsKey(field.getKey())) {
            Object value = extras.get(field.getKey());
            if (value != null) {
                putString(field, String.valueOf(value));
            }
        }
        return this;
    }

    public String getValue(T field) {
        return details.get(field.getKey());
    }

    /**
     * A missing field gives the default.
     */
    public boolean getBoolean(T field, boolean defaultValue) {
        String value = getValue(field);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    @Override
    public String toString() {
        return "Event{" + domain + "/" + name + ", level: " + level + ", details: " + details + "}";
    }

}
