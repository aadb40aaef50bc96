/*
 * Holds the table names, column names, MIME types and content URIs for the event content provider.
 * Each nested interface gets its table name and directory MIME type from ProviderQueryUtils,
 * passing its own class. Its content URI is the shared content-scheme authority URI with the table
 * path appended. IncidentTable also defines two sub-URIs under its own content URI, which
 * EventService uses to read incidents per handler and to purge them.
 */
package tv.caldelio.threeready.reporting.generic.database;

import android.net.Uri;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;

/**
 * Database contract.
 *
 */

public class EventDatabaseContract {

    // The authority of this content provider
    public static final String AUTHORITY = "tv.caldelio.threeready.framework.bg.log";

    // The content URI for the top-level contract authority
    private static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority(AUTHORITY).build();

    /**
     * Calling this static method initializes the outer class, so CONTENT_URI is already built when
     * the nested interfaces' URI fields use it.
     */
    static Uri getContentUri() {
        return CONTENT_URI;
    }

    /**
     * IncidentColumn qualifies ID, NAME, DOMAIN and TIMESTAMP with TABLE_NAME, in that order, to
     * build its projection.
     */
    public interface IncidentTable {
        String ID = "_id";
        String NAME = "name";
        String DOMAIN = "domain";
        String TIMESTAMP = "timestamp";
        String INCIDENT_COUNT = "incident_count";
        String LAST_INCIDENT_TIME = "last_incident_time";

        String TABLE_NAME = ProviderQueryUtils.getTableName(IncidentTable.class);

        /**
         * The path segment equals the table name, so the URI path and the SQLite table name match.
         */
        String TABLE_PATH = IncidentTable.TABLE_NAME;

        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(IncidentTable.class);

        Uri CONTENT_URI = Uri.withAppendedPath(EventDatabaseContract.getContentUri(), TABLE_PATH);

        /**
         * EventService queries this URI with the incident projection and a selection on
         * EventHandlerTable.EVENT_HANDLER_ID, so one query covers both tables.
         */
        Uri EVENT_HANDLER_URI = Uri.withAppendedPath(CONTENT_URI, "event_handler");

        /**
         * EventService calls delete here with no selection, right after it removes the handler
         * links of the events it sent.
         */
        Uri PURGE_EVENTS_URI = Uri.withAppendedPath(CONTENT_URI, "purge_events");
    }

    /**
     * One row links an event id to a handler id; EventService reads the DISTINCT handler ids and
     * deletes links with EVENT_ID IN (comma-separated ids).
     */
    public interface EventHandlerTable {
        String ID = "_id";
        String EVENT_ID = "event_id";
        String EVENT_HANDLER_ID = "event_handler_id";

        String TABLE_NAME = ProviderQueryUtils.getTableName(EventHandlerTable.class);

        String TABLE_PATH = EventHandlerTable.TABLE_NAME;

        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(EventHandlerTable.class);

        Uri CONTENT_URI = Uri.withAppendedPath(EventDatabaseContract.getContentUri(), TABLE_PATH);
    }

    /**
     * Key/value rows per event; EventService selects them by EVENT_ID and puts each pair into the
     * event's details map.
     */
    public interface EventDetailTable {
        String ID = "_id";
        String EVENT_ID = "event_id";
        String KEY = "key";
        String VALUE = "value";

        String TABLE_NAME = ProviderQueryUtils.getTableName(EventDetailTable.class);

        String TABLE_PATH = EventDetailTable.TABLE_NAME;

        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(EventDetailTable.class);

        Uri CONTENT_URI = Uri.withAppendedPath(EventDatabaseContract.getContentUri(), TABLE_PATH);
    }

    /**
     * EventDatabaseHelper makes TYPE plus STACKTRACE unique and defaults COUNT to 1.
     */
    public interface ErrorTable {
        String ID = "_id";
        String MESSAGE = "message";
        String TYPE = "type";
        String COUNT = "count";
        String STACKTRACE = "stacktrace";

        String TABLE_NAME = ProviderQueryUtils.getTableName(ErrorTable.class);

        String TABLE_PATH = ErrorTable.TABLE_NAME;

        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(ErrorTable.class);

        Uri CONTENT_URI = Uri.withAppendedPath(EventDatabaseContract.getContentUri(), TABLE_PATH);
    }

    /**
     * EventDatabaseHelper makes EVENT_CATEGORY unique, so each category has at most one row.
     */
    public interface EventCategoryTable {
        String ID = "_id";
        String EVENT_CATEGORY = "event_category";
        String EVENT_TIME = "event_time";

        String TABLE_NAME = ProviderQueryUtils.getTableName(EventCategoryTable.class);

        String TABLE_PATH = EventCategoryTable.TABLE_NAME;

        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(EventCategoryTable.class);

        Uri CONTENT_URI = Uri.withAppendedPath(EventDatabaseContract.getContentUri(), TABLE_PATH);
    }

}
