/*
 * Checks that an event persisted for two handler ids is stored once and can be read back through
 * the provider. setUp registers EventProvider under the contract's authority and takes the
 * application context, and both must happen before any query. The test calls
 * EventHandler.persistEvent with a set of handler ids. It then reads events back per handler id
 * from IncidentTable.EVENT_HANDLER_URI and reads detail rows from EventDetailTable by the returned
 * event's id.
 */
package tv.caldelio.threeready.reporting.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import events.Event;
import events.EventField;
import events.LogEventType;
import logging.LogLevel;
import tv.caldelio.threeready.api.generic.ComponentsInitializer;
import tv.caldelio.threeready.reporting.generic.EventProvider;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract;
import tv.caldelio.threeready.reporting.generic.database.IncidentColumn;

/**
 * An event kept for later sending is stored once, with its details, and is found again for each
 * handler it is pending for, and only for those.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventHandlerPersistTest.TestApp.class)
public class EventHandlerPersistTest {

    /** The event provider initialises the app's components first; here there are none. */
    public static class TestApp extends Application implements ComponentsInitializer {
        @Override public void initialize() { }
        @Override public void registerActivityComponents(Activity activity) { }
    }

    private Context context;

    @Before
    public void setUp() {
        // Registering the provider before every test lets the content resolver calls below reach
        // EventProvider under EventDatabaseContract.AUTHORITY.
        Robolectric.setupContentProvider(EventProvider.class, EventDatabaseContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void persistedEventIsPendingForItsHandlersOnly() throws Exception {
        Event<EventField> event = new Event<>(LogEventType.ErrorEvent, LogLevel.ERROR);
        event.putString(EventField.MESSAGE, "tune failed").putString(EventField.CODE, "P001");

        // Two handler ids go in, so the same event is expected back for "generic" and "analytics"
        // but not for any other id.
        EventHandler.persistEvent(context, event, new HashSet<>(Arrays.asList("generic", "analytics")));

        List<Event> forGeneric = eventsFor("generic");
        // One row for "generic" means the event appears once per handler, not once per detail or
        // per handler pair.
        assertEquals(1, forGeneric.size());
        assertEquals("ErrorEvent", forGeneric.get(0).getName());
        assertEquals("Log", forGeneric.get(0).getDomain());
        assertEquals(1, eventsFor("analytics").size());
        // A handler id outside the persisted set must match no rows, so the filter selects by
        // handler id rather than returning every stored event.
        assertTrue(eventsFor("other").isEmpty());

        // The event id comes from the row read back for "generic", so this also checks that the
        // incident and its detail rows share one id.
        try (Cursor details = context.getContentResolver().query(
                EventDatabaseContract.EventDetailTable.CONTENT_URI,
                new String[]{EventDatabaseContract.EventDetailTable.KEY, EventDatabaseContract.EventDetailTable.VALUE},
                EventDatabaseContract.EventDetailTable.EVENT_ID + " = ?",
                new String[]{String.valueOf(forGeneric.get(0).getId())}, null)) {
            // Two putString calls (MESSAGE and CODE) should give exactly two detail rows.
            assertEquals(2, details.getCount());
            while (details.moveToNext()) {
                // Column 0 is KEY and column 1 is VALUE, as in the projection, so each stored
                // value must equal the event's own detail for that key.
                assertEquals(event.getDetails().get(details.getString(0)), details.getString(1));
            }
        }
    }

    /**
     * Returns the stored events linked to one handler id, which is passed as a selection argument;
     * it returns an empty list when none are linked.
     */
    private List<Event> eventsFor(String handlerId) {
        try (Cursor cursor = context.getContentResolver().query(
                EventDatabaseContract.IncidentTable.EVENT_HANDLER_URI, IncidentColumn.PROJECTION,
                EventDatabaseContract.EventHandlerTable.EVENT_HANDLER_ID + " = ?",
                new String[]{handlerId}, null)) {
            // fromCursor builds the list before try-with-resources closes the cursor, so the
            // returned events stay usable after the query ends.
            return IncidentColumn.fromCursor(cursor);
        }
    }
}
