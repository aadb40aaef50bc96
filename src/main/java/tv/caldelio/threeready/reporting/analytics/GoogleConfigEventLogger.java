/*
 * Logs configuration-load events to Firebase Analytics under the event's own name. Only ConfigLoad
 * is handled. Optional fields are copied from the event when set, and the current connectivity
 * state, app version name and environment setting are read from the device at logging time and
 * added. Any other constant throws before logging.
 */
package tv.caldelio.threeready.reporting.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.reporting.log.EventHandler;

import app.analytics.ConfigEvent;

import events.Event;

public class GoogleConfigEventLogger extends EventHandler<ConfigEvent.ConfigField> {

    static final String TAG = LogTag.tagFor(GoogleConfigEventLogger.class);

    /**
     * Kept so the app version and environment setting can be read fresh on each event.
     */
    private final Application application;
    private final FirebaseAnalytics analytics;
    /**
     * Looked up through Components as part of construction, before the constructor body runs.
     */
    private final ConnectivityMonitor settings = Components.get(ConnectivityMonitor.class);

    public GoogleConfigEventLogger(Application app) {
        super();
        application = app;
        analytics = FirebaseAnalytics.getInstance(app);
    }

    /**
     * Utility function to put ConfigField values into a Bundle, if the provided event has these values set.
     *
     * @param bundle The bundle to put the value into.
     * @param field  The field to put, if available.
     * @param event  The event which might contain the value.
     */
    private void putIfPresent(Bundle bundle, ConfigEvent.ConfigField field, Event<ConfigEvent.ConfigField> event) {
        if (event.getValue(field) == null)
            return;

        // The Bundle key is the field's own key, so parameter names follow the ConfigField
        // definitions.
        bundle.putString(field.getKey(), event.getValue(field));
    }

    @Override
    public void handle(Event<ConfigEvent.ConfigField> event) {
        // The raw event name becomes the Firebase event name, with no mapping to a fixed name.
        String eventName = event.getName();
        Bundle logEventBundle = new Bundle();

        switch (ConfigEvent.valueOf(event.getName())) {
            case ConfigLoad:
                putIfPresent(logEventBundle, ConfigEvent.ConfigField.ConfigUsed, event);
                putIfPresent(logEventBundle, ConfigEvent.ConfigField.SegmentId, event);
                putIfPresent(logEventBundle, ConfigEvent.ConfigField.TransactionId, event);
                // Connectivity comes from the monitor at logging time rather than from the event,
                // and it is stored as a boolean.
                logEventBundle.putBoolean(ConfigEvent.ConfigField.Connectivity.getKey(), settings.isEnabled());
                logEventBundle.putString(ConfigEvent.ConfigField.AppVersion.getKey(), DeviceInfoUtils.getAppVersionName(application));
                // A null default is passed for the environment setting when it is not set.
                logEventBundle.putString(ConfigEvent.ConfigField.Environment.getKey(), SettingKey.environmentType.getStringValue(application, null));
                break;
            default:
                throw new IllegalArgumentException("Invalid event: " + event);
        }

        Log.d(TAG, "Log Google event : " + eventName + ", bundle : " + logEventBundle);

        analytics.logEvent(eventName, logEventBundle);
    }
}
