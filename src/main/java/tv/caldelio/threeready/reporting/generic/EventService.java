package tv.caldelio.threeready.reporting.generic;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.TelemetryEventKind;
import events.Event;
import app.text.CursorUtils;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.reporting.generic.database.EventDatabaseContract;
import tv.caldelio.threeready.reporting.generic.database.IncidentColumn;
import tv.caldelio.threeready.reporting.log.EventConfig;
import tv.caldelio.threeready.reporting.log.EventHandler;
import tv.caldelio.threeready.reporting.log.EventHandlerFactory;
import tv.caldelio.threeready.reporting.log.Logger;

/**
 * Event sender service.
 *
 * This service used to send the stored events to the end point.
 *
 */
public class EventService extends IntentService {
    /**
     * Also used as the name of the IntentService worker thread.
     */
    static final String TAG = LogTag.tagFor(EventService.class);

    private static final String ACTION_SEND_EVENTS = "intent.action.INTENT_ACTION_SEND_EVENTS";
    private static final String ACTION_SCHEDULED_SEND_EVENTS = "intent.action.INTENT_ACTION_SCHEDULED_SEND_EVENTS";
    private static final String ACTION_SCHEDULED_SEND_STATS = "intent.action.INTENT_ACTION_SCHEDULED_SEND_STATS";
    private static final String ACTION_SCHEDULED_SAVE_HEART_BEAT = "intent.action.INTENT_ACTION_SCHEDULED_SAVE_HEART_BEAT";

    private static final long HEART_BEAT_DELAY = TimeUnit.SECONDS.toMillis(10);

    /**
     * The DISTINCT keyword is passed inside the projection, so each handler id comes back once
     * even when many events are linked to it.
     */
    private static final String[] DISTINCT_HANDLER_PROJECTION = { "DISTINCT " + EventDatabaseContract.EventHandlerTable.EVENT_HANDLER_ID };

    public EventService() {
        super(TAG);
    }

    /**
     * Create intent to send events without schedules.
     */
    public static Intent createSendEventsIntent(Context context) {
        // Without scheduling, events are sent only for handlers whose stored count has reached the
        // batch threshold.
        return new Intent(ACTION_SEND_EVENTS, null, context, EventService.class);
    }

    /**
     * Intent to schedule send event operation based on the config.
     */
    public static Intent createScheduledSendEventsIntent(Context context) {
        // Each run reschedules itself and sends all stored events, whatever their count.
        return new Intent(ACTION_SCHEDULED_SEND_EVENTS, null, context, EventService.class);
    }

    /**
     * Intent to schedule send TelemetryEvent based on the config.
     */
    public static Intent createScheduledSendStatsIntent(Context context) {
        return new Intent(ACTION_SCHEDULED_SEND_STATS, null, context, EventService.class);
    }

    /**
     * Intent to schedule saving the heart beat.
     */
    public static Intent createSaveHeartBeatIntent(Context context) {
        return new Intent(ACTION_SCHEDULED_SAVE_HEART_BEAT, null, context, EventService.class);
    }

    /**
     * Loads the details of the stored event.
     *
     * @param event The event for which the details should be loaded.
     */
    private void loadEventDetails(Event event) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(EventDatabaseContract.EventDetailTable.CONTENT_URI
                    , new String[]{EventDatabaseContract.EventDetailTable.KEY
                            , EventDatabaseContract.EventDetailTable.VALUE}
                    , EventDatabaseContract.EventDetailTable.EVENT_ID + " =?"
                    , new String[]{String.valueOf(event.getId())}
                    , null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    event.getDetails().put(key, value);
                }
            }
        } catch (Exception e) {
            Logger.error("Error when getting event details from database", e);
        } finally {
            CursorUtils.close(cursor);
        }
    }

    /**
     * Load events from the database.
     *
     * @param handlerId The id of the event handler for which we want to load gather the events.
     * @param forced Flag indicating whether events should be sent regardless on how many was stored.
     *
     * @return List of events.
     */
    private List<Event> loadEvents(String handlerId, boolean forced) {
        List<Event> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(EventDatabaseContract.IncidentTable.EVENT_HANDLER_URI
                    , IncidentColumn.PROJECTION
                    , EventDatabaseContract.EventHandlerTable.EVENT_HANDLER_ID + " = ?"
                    , new String[] { handlerId }, null);

            // If not forced scheduling skip sending when there are not enough events.
            if (forced || cursor.getCount() >= EventConfig.getHandlerBatchThreshold(handlerId)) {
                events = IncidentColumn.fromCursor(cursor);
            } else {
                return events;
            }

        } catch (Exception e) {
            Logger.error("Error when getting events from database", e);
            return events;
        } finally {
            CursorUtils.close(cursor);
        }

        // Details are read after the incident cursor is closed, with one query per event.
        for (Event event : events) {
            loadEventDetails(event);
        }

        return events;
    }

    /**
     * Remove events from the database.
     *
     * @param events The list of events which should be removed.
     */
    private void deleteEvents(List<Event> events) {
        StringBuilder eventIds = new StringBuilder();
        try {
            boolean first = true;
            for (Event event : events) {
                if (!first) {
                    eventIds.append(',');
                } else {
                    first = false;
                }

                eventIds.append(event.getId());
            }

            // Remove links to the event handlers.
            getContentResolver().delete(EventDatabaseContract.EventHandlerTable.CONTENT_URI
                    , EventDatabaseContract.EventHandlerTable.EVENT_ID + " IN (" + eventIds + ")"
                    , null);

            // Runs on every pass, even when the list was empty.
            getContentResolver().delete(EventDatabaseContract.IncidentTable.PURGE_EVENTS_URI
                    , null, null);

        } catch (Exception e) {
            Logger.error("Exception during cleaning up database", e);
        }
    }

    /**
     * Schedules the provided intent after the given delay.
     *
     * @param intent The Intent which should be scheduled.
     * @param delay  The delay between the executions.
     */
    private void scheduleAlarm(Intent intent, long delay) {
        long systemTime = System.currentTimeMillis();
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC
                , systemTime + delay
                , PendingIntent.getService(this
                        , 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * The HDMI state is always stored as true. All values are stored in one call under the same
     * current time.
     */
    private void saveHeartBeat() {
        try {
            EnumMap<SettingKey, String> settings = new EnumMap<>(SettingKey.class);
            settings.put(SettingKey.lastKnownHeartBeatBootId, DeviceInfoUtils.getBootId());
            settings.put(SettingKey.lastKnownHeartBeatUptime, String.valueOf(SystemClock.elapsedRealtime()));
            settings.put(SettingKey.lastKnownHeartBeatEpoch, String.valueOf(System.currentTimeMillis()));
            settings.put(SettingKey.lastKnownHDMIConnection, String.valueOf(true));
            settings.put(SettingKey.lastKnownScreenOn, String.valueOf(DeviceInfoUtils.isDisplayOn(this)));

            SettingKey.storeSettings(System.currentTimeMillis(), this, settings);
        } catch (Exception e) {
            Log.e(TAG, "Failed to save heart beat", e);
        }
    }

    /**
     * Send all events which are stored in the database for each handler.
     *
     * @param forcedScheduling Flag indicating if the scheduling should be forced or cancelled when not enough events are stored.
     */
    private void sendEvents(boolean forcedScheduling) {
        // Get all event handlers from database.
        List<String> handlerIdList = new ArrayList<>();

        // If this query fails, the list stays empty or partial and nothing is sent this pass.
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(EventDatabaseContract.EventHandlerTable.CONTENT_URI
                    , DISTINCT_HANDLER_PROJECTION, null, null, null);
            while (cursor.moveToNext()) {
                handlerIdList.add(cursor.getString(0));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception when getting the handler ids from database", e);
        } finally {
            CursorUtils.close(cursor);
        }

        // Send events with each event handler.
        for (String handlerId : handlerIdList) {
            // Each handler has its own try block, so one failure does not stop the others. If
            // handleAll throws, deleteEvents is skipped and the events are retried on the next
            // pass.
            try {
                EventHandler handler = Components.get(EventHandlerFactory.class).getEventHandler(handlerId);

                List<Event> events = loadEvents(handlerId, forcedScheduling);
                if( !events.isEmpty() ) {
                    handler.handleAll(events);
                }

                deleteEvents(events);
            } catch (Exception e) {
                Log.e(TAG, "Exception when getting the handler ids from database", e);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = null;
        try {
            // Retrieve actions from intent.
            action = intent.getAction();
            Log.v(TAG, "Service started with action: " + action);

            // Perform the requested action.
            switch (action) {
                // The next alarm is set before the work, so the chain continues even if sending
                // fails.
                case ACTION_SCHEDULED_SEND_EVENTS:
                    scheduleAlarm(intent, EventConfig.Companion.getInstance().getBatchInterval());
                    // Send events.
                    sendEvents(true);
                    break;
                case ACTION_SCHEDULED_SEND_STATS:
                    // A setting of 0 or below falls back to the configured stats interval.
                    long repeatInterval = SettingKey.sendAnalyticsLogsRepeatRate.getLongValue(getApplicationContext(), 0L);
                    scheduleAlarm(intent, repeatInterval > 0 ? repeatInterval
                            : EventConfig.Companion.getInstance().getStatsInterval());
                    Logger.sendEvent(TelemetryEventKind.TelemetryEvent);
                    break;
                case ACTION_SCHEDULED_SAVE_HEART_BEAT:
                    scheduleAlarm(intent, HEART_BEAT_DELAY);
                    saveHeartBeat();
                    break;
                case ACTION_SEND_EVENTS:
                    // Send events.
                    sendEvents(false);
                    break;
                default:
                    Log.e(TAG, "Unimplemented action: " + action);
                    break;
            }
            Log.v(TAG, "Service finished action: " + action);
        } catch (Exception e) {
            Log.e(TAG, "Failed to perform action: " + action, e);
        }
    }
}
