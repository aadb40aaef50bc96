/*
 * Defines what a component that delivers log events must do, and writes events that still await
 * delivery into the local event database. Logger's dispatch either passes an event straight to a
 * handler's handle method or, for targets that are persisted and not yet handled, calls
 * persistEvent with the ids of those handlers. persistEvent builds one list of content provider
 * inserts: first the incident row, then one row per detail and one per pending handler. Each
 * detail and handler row is linked back to that incident.
 */
package tv.caldelio.threeready.reporting.log;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import events.Event;
import events.LogEventData;
import tv.caldelio.threeready.api.generic.ProviderQueryUtils;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract;

/**
 * Base class for log event handlers.
 * Also saves log events in the local database.
 */
public abstract class EventHandler<T extends LogEventData> {
    private static final String LOG_TAG = "tv.caldelio.threeready.reporting.log.c";

    /**
     * Events are handled in iteration order; an exception from one handle call propagates, and the
     * remaining events are not handled.
     */
    public void handleAll(Iterable<Event<T>> events) throws Exception {
        for(Event<T> event : events) {
            handle(event);
        }
    }

    public abstract void handle(Event<T> event) throws Exception;

    /**
     * Insert the event, all it's details and its pending handlers in the db tables.
     */
    public static void persistEvent(Context context, Event event, Set<String> handlerIds) throws Exception {
        // The incident insert must stay at index 0 of this list, because every later operation
        // back-references result 0 to fill its "_id" column.
        ArrayList<ContentProviderOperation> provider_operations = new ArrayList<>();

        ContentValues incidentValues = new ContentValues();
        incidentValues.put("name", event.getName());
        incidentValues.put("domain", event.getDomain());
        incidentValues.put("timestamp", System.currentTimeMillis());
        // A new incident starts with an incident count of 0 and its last incident time set to the
        // current time.
        incidentValues.put("incident_count", 0);
        incidentValues.put("last_incident_time", System.currentTimeMillis());

        //Insert event
        ContentProviderOperation incident_operation =
                ContentProviderOperation.newInsert(ProviderQueryUtils.withBatch(EventDatabaseContract.IncidentTable.CONTENT_URI))
                .withValues(incidentValues)
                .build();

        provider_operations.add(incident_operation);

        // Insert event details
        ContentValues detailValues = new ContentValues();
        for (Map.Entry<String, String> entry : ((Map<String, String>) event.getDetails()).entrySet()) {
            // Entries with a null key or value are logged and left out, so an event whose details
            // are all invalid still stores its incident row.
            if (entry.getKey() == null || entry.getValue() == null) {
                Log.w(LOG_TAG, "skipping invalid detail: " + entry.toString());
                continue;
            }
            detailValues.put("key", entry.getKey());
            detailValues.put("value", entry.getValue());

            // The "_id" value comes from result 0, the inserted incident, so each detail row is
            // tied to that incident.
            ContentProviderOperation cpo =
                    ContentProviderOperation.newInsert(ProviderQueryUtils.withBatch(EventDatabaseContract.EventDetailTable.CONTENT_URI))
                    .withValueBackReference("_id", 0)
                    .withValues(detailValues)
                    .build();
            provider_operations.add(cpo);
        }

        // Insert handlers which should receive this event later
        ContentValues eventHandlerValues = new ContentValues();
        // One row is inserted per handler id; because the ids arrive in a Set, a handler is never
        // queued twice for the same event.
        for (String handlerId : handlerIds) {
            eventHandlerValues.put("event_handler_id", handlerId);
            ContentProviderOperation cpo =
                    ContentProviderOperation.newInsert(ProviderQueryUtils.withBatch(EventDatabaseContract.EventHandlerTable.CONTENT_URI))
                    .withValues(eventHandlerValues)
                    .withValueBackReference("_id", 0)
                    .build();
            provider_operations.add(cpo);
        }

        // Apply the operations in one batch
        context.getContentResolver().applyBatch("tv.caldelio.threeready.framework.bg.log", provider_operations);
    }
}
