/*
 * Translates playback events into fixed Firebase Analytics event names and logs each one without
 * parameters. The event's name is looked up as a playback enum constant. A start request is split
 * in two by its start-over flag, and any constant without a case is rejected before anything is
 * logged.
 */
package tv.caldelio.threeready.reporting.analytics;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import tv.caldelio.threeready.reporting.log.EventHandler;

import app.analytics.PlaybackEvent2;
import app.analytics.PlaybackField;

import events.Event;

/**
 * Log Playback events to Firebase.
 */
public class FirebasePlaybackEventLogger extends EventHandler<PlaybackField> {

    private static final String START_STREAM_EVENT = "Playback_StartStream";
    private static final String RESUME_STREAM_EVENT = "Playback_ResumeStream";
    private static final String PAUSE_STREAM_EVENT = "Playback_PauseStream";
    private static final String START_FROM_BEGINNING_EVENT = "Playback_StartFromBeginning";
    private static final String STARTED_STREAM_EVENT = "Playback_StartedStream";

    private static final String TAG = "tv.caldelio.threeready.reporting.analytics.b";

    /**
     * Obtained once in the constructor from the application and reused by every handle call.
     */
    private final FirebaseAnalytics analytics;

    public FirebasePlaybackEventLogger(Application application) {
        analytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void handle(Event<PlaybackField> event) throws Exception {
        String analyticsEvent;

        // valueOf throws IllegalArgumentException when the name matches no constant, so an unknown
        // name fails here before the default branch is reached.
        switch (PlaybackEvent2.valueOf(event.getName())) {
            case StartInitiated:
                // A missing START_OVER field counts as false, so a plain start maps to
                // Playback_StartStream, and true maps to Playback_StartFromBeginning.
                boolean isStartOver = event.getBoolean(PlaybackField.START_OVER, false);
                analyticsEvent = isStartOver ? START_FROM_BEGINNING_EVENT : START_STREAM_EVENT;
                break;
            case PlaybackStarted:
                analyticsEvent = STARTED_STREAM_EVENT;
                break;
            case PauseInitiated:
                analyticsEvent = PAUSE_STREAM_EVENT;
                break;
            case ResumeInitiated:
                analyticsEvent = RESUME_STREAM_EVENT;
                break;
            default:
                throw new IllegalArgumentException("Invalid event: " + event);
        }

        // Parameters are null, so only the event name is recorded.
        analytics.logEvent(analyticsEvent, null);
    }
}
