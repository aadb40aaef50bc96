/*
 * Turns a loaded configuration into a single ConfigLoad analytics event and hands it to Logger for
 * dispatch to the registered handlers.
 */
package tv.caldelio.threeready.reporting.log;

import app.analytics.ConfigEvent;
import config.ConfigWrapper;
import config.SettingsScope;
import events.Event;
import tv.caldelio.threeready.api.config.model.generic.ConfigResponse;

/**
 * Report the config load event.
 */
public class ConfigLoadReporter {

    public static void reportConfigLoad(ConfigWrapper configWrapper) {
        ConfigResponse configResponse = configWrapper.getConfigResponse();
        SettingsScope configType = configWrapper.getType();
        // The segment id is only read when the response carries an app config; otherwise the event
        // gets a null segment id.
        String segmentId = configResponse.getConfig().getAppConfig() != null ? configResponse.getConfig().getAppConfig().getSegmentId() : null;
        // The response message is what gets reported as the transaction id.
        String transactionId = configResponse.getMessage();

        Event<ConfigEvent.ConfigField> configEvent = new Event<>(ConfigEvent.ConfigLoad);
        configEvent.putString(ConfigEvent.ConfigField.ConfigUsed, configType.toString());
        configEvent.putString(ConfigEvent.ConfigField.SegmentId, segmentId);
        configEvent.putString(ConfigEvent.ConfigField.TransactionId, transactionId);
        Logger.dispatchEvent(configEvent);
    }
}
