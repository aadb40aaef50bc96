package tv.caldelio.threeready.reporting.generic.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import events.Event;

/**
 * Base column definitions for the list of events.
 *
 */
public enum IncidentColumn {
    /**
     * Declaration order fixes the projection index, and fromCursor reads columns by ordinal.
     * Reordering or inserting constants changes which column each value comes from.
     */
    ID(EventDatabaseContract.IncidentTable.ID),
    NAME(EventDatabaseContract.IncidentTable.NAME),
    DOMAIN(EventDatabaseContract.IncidentTable.DOMAIN),
    TIMESTAMP(EventDatabaseContract.IncidentTable.TIMESTAMP);

    private final String mColumn;

    IncidentColumn(String column) {
        // Column names are prefixed with the table name to stay unambiguous where a query spans
        // tables that share names such as _id.
        mColumn = EventDatabaseContract.IncidentTable.TABLE_NAME + "." + column;
    }

    /**
     * List of column for the query result of the sql statements.
     */
    public static final String[] PROJECTION = new String[IncidentColumn.values().length];

    static {
        // Enum constants are created before this block runs, so values() is complete here.
        for (int i = 0; i < IncidentColumn.values().length; i++) {
            PROJECTION[i] = IncidentColumn.values()[i].mColumn;
        }
    }

    /**
     * Collect the events objects from cursor.
     * If the cursors is null or empty then returns an empty list.
     *
     * @param cursor Cursor which holds the query result.
     * @return List of {@link Event} objects.
     */
    public static List<Event> fromCursor(Cursor cursor) {
        List<Event> result = new ArrayList<>();

        if (cursor == null) {
            return result;
        }

        while (cursor.moveToNext()) {

            long id = cursor.getLong(ID.ordinal());
            String name = cursor.getString(NAME.ordinal());
            String domain = cursor.getString(DOMAIN.ordinal());
            long timestamp = cursor.getLong(TIMESTAMP.ordinal());

            Event event = new Event(id, name, domain, timestamp);
            result.add(event);
        }
        return result;
    }
}
