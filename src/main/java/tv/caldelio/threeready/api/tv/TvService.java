/*
 * Runs TV channel and program guide updates as an intent-handling service. Static factories build
 * intents with one of five actions plus extras, and handleIntent dispatches each action to
 * TvServiceHandler. Both channel updates, forced or not, reschedule a forced channel update
 * through AlarmManager in a finally block, so each run queues the next one even when the handler
 * throws. Range updates unpack channel ids and bounds from extras, then report to an optional
 * ResultReceiver.
 */
package tv.caldelio.threeready.api.tv;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.CacheSettings;
import tv.caldelio.threeready.api.config.model.local.LocalConfig;
import tv.caldelio.threeready.api.generic.FinishNotifyingService;
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Implements functionality to perform operations on the home broadcasting content. Also performs
 * operations for downloading program information.
 *
 */
public class TvService extends FinishNotifyingService {
    private static final String ACTION_UPDATE_CHANNELS = "aone.intent.action.UPDATE_CHANNELS";
    private static final String ACTION_UPDATE_BROADCASTS = "aone.intent.action.UPDATE_BROADCASTS";

    /**
     * Action to force downloading new channels.
     */
    private static final String ACTION_FORCE_UPDATE_CHANNELS = "aone.intent.action.FORCE_UPDATE_CHANNELS";
    private static final String ACTION_FORCE_UPDATE_BROADCASTS = "aone.intent.action.FORCE_UPDATE_BROADCASTS";
    private static final String ACTION_UPDATE_BROADCASTS_IN_RANGE = "aone.intent.action.UPDATE_BROADCASTS_IN_RANGE";
    private static final String EXTRA_TRIGGERED_FROM_SCHEDULE = "intent.extra.TRIGGERED_FROM_SCHEDULE";
    private static final String EXTRA_CHANNEL_ID = "channel_id";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TO = "to";

    /**
     * Request code for the scheduled PendingIntent. Reusing it with the same forced-update intent
     * lets FLAG_CANCEL_CURRENT replace the earlier intent instead of stacking new ones.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    static final String TAG = LogTag.tagFor(TvService.class);

    /**
     * Both components are resolved through Components when the service instance is constructed.
     */
    private final LocalConfig localConfig = Components.get(LocalConfig.class);
    private final TvServiceHandler serviceHandler = Components.get(TvServiceHandler.class);

    public TvService() {
        super(TAG);
    }

    public static Intent createForceUpdateBroadcastsIntent(Context context) {
        return new Intent(ACTION_FORCE_UPDATE_BROADCASTS, null, context, TvService.class);
    }

    public static Intent createUpdateBroadcastsInRangeIntent(Context context, long from, long to, String... channelIds) {
        Intent intent = new Intent(ACTION_UPDATE_BROADCASTS_IN_RANGE, null, context, TvService.class);
        // putStringArrayListExtra needs an ArrayList, so the varargs array is copied. Passing no
        // ids gives an empty list, which later reaches the handler as an empty array.
        intent.putStringArrayListExtra(EXTRA_CHANNEL_ID, new ArrayList<>(Arrays.asList(channelIds)));
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TO, to);
        return intent;
    }

    public static Intent createUpdateBroadcastsIntent(Context context, boolean triggeredFromSchedule) {
        Intent intent = new Intent(ACTION_UPDATE_BROADCASTS, null, context, TvService.class);
        // Read back in handleIntent with a default of false.
        intent.putExtra(EXTRA_TRIGGERED_FROM_SCHEDULE, triggeredFromSchedule);
        return intent;
    }

    public static Intent createForceUpdateChannelsIntent(Context context) {
        return new Intent(ACTION_FORCE_UPDATE_CHANNELS, null, context, TvService.class);
    }

    public static Intent createUpdateChannelsIntent(Context context) {
        return new Intent(ACTION_UPDATE_CHANNELS, null, context, TvService.class);
    }

    private void forceUpdateChannels() throws Exception {
        try {
            serviceHandler.forceUpdateChannels();
        } finally {
            scheduleNextUpdate();
        }
    }

    private void updateBroadcastsInRange(Bundle data) throws IOException {
        // Only one of from and to has to be present; the missing bound then reads as 0. For
        // example, from=1000 alone yields to=0.
        if (data == null || !data.containsKey(EXTRA_CHANNEL_ID)
                || (!data.containsKey(EXTRA_FROM) && !data.containsKey(EXTRA_TO))) {
            throw new IllegalArgumentException("Channel id or range not defined.");
        }

        List<String> channelIds = data.getStringArrayList(EXTRA_CHANNEL_ID);
        // A channel-id key that holds a null list ends the call quietly, with no exception.
        if (channelIds == null) {
            return;
        }

        long from = data.getLong(EXTRA_FROM);
        long to = data.getLong(EXTRA_TO);

        String[] idsArray = channelIds.toArray(new String[0]);

        serviceHandler.updateBroadcastsInRange(from, to, idsArray);
    }

    /**
     * Schedule next tv channels update.
     */
    private void scheduleNextUpdate() {
        Context context = getApplicationContext();

        // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent, so only the newest one
        // stays valid. FLAG_IMMUTABLE stops other apps from filling in its extras.
        PendingIntent pendingIntent = PendingIntent.getService(
                context, DEFAULT_REQUEST_CODE, createForceUpdateChannelsIntent(context),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        CacheSettings expirySettings = localConfig.getCacheSettings();
        int expiry = (int) expirySettings.getExpiryDuration(TimeUnit.HOURS);
        CacheSettings delaySettings = localConfig.getCacheSettings();
        int writeDelay = (int) delaySettings.getWriteDelay(TimeUnit.MINUTES);

        // The calculator is given the expiry in hours and a random minute range from -writeDelay
        // to 0. For expiry 24 and writeDelay 30, that is add(HOURS, 24) then randomize(MINUTES,
        // -30, 0).
        long nextScheduleTimeStamp = DateTimeUtils.newTimeOffsetCalculator()
                .add(TimeUnit.HOURS, expiry)
                .randomize(TimeUnit.MINUTES, -writeDelay, 0)
                .getTimeInMillis();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device, so a due alarm fires when the
        // device is next awake. set replaces any alarm already holding an equal PendingIntent.
        alarmManager.set(AlarmManager.RTC, nextScheduleTimeStamp, pendingIntent);

        Log.d(TAG, "Scheduled next TV Channels update on " + new Date(nextScheduleTimeStamp));
    }

    private void sendResult(@Nullable Intent intent, int code, Bundle data) {
        ResultReceiver receiver = null;
        if (intent != null) {
            // The receiver comes from this fixed extra key; a null intent or one without the key
            // gets no result.
            receiver = intent.getParcelableExtra("android.intent.extra.RESULT_RECEIVER");
        }

        if (receiver != null) {
            receiver.send(code, data);
        }
    }

    /**
     * Updates the channel list and schedules the next update.
     */
    private void updateChannels() throws Exception {
        try{
            serviceHandler.updateChannels();
        } finally {
            scheduleNextUpdate();
        }
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) throws Exception {
        String action = intent != null ? intent.getAction() : null;
        // A null intent is treated like one without an action: it is logged and ignored.
        if (action == null) {
            Log.e(TAG, "Could not handle intent. Action is null.");
            return;
        }

        switch (action) {
            case ACTION_UPDATE_CHANNELS:
                updateChannels();
                break;
            case ACTION_UPDATE_BROADCASTS:
                boolean triggeredFromSchedule = intent.getBooleanExtra(EXTRA_TRIGGERED_FROM_SCHEDULE, false);
                serviceHandler.updateBroadcasts(triggeredFromSchedule);
                break;
            case ACTION_UPDATE_BROADCASTS_IN_RANGE:
                updateBroadcastsInRange(intent.getExtras());
                // Sent only after the range update returns; if that update throws, the caller's
                // receiver gets nothing.
                sendResult(intent, 0, Bundle.EMPTY);
                break;
            case ACTION_FORCE_UPDATE_CHANNELS:
                forceUpdateChannels();
                break;
            case ACTION_FORCE_UPDATE_BROADCASTS:
                serviceHandler.forceUpdateBroadcasts();
                break;
            default:
                // Unknown actions are logged but still fall through to the completion log below.
                Log.e(TAG, "Action not implemented [" + action + "]");
                break;
        }
        Log.d(TAG, "Performed action [" + action + "]");
    }

}
