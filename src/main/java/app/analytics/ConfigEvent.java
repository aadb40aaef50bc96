/*
 * ConfigLoad is the only event here; getName returns the constant name and getDomain a fixed
 * string. The nested ConfigField constants each carry an explicit snake_case key passed to their
 * constructor, so SegmentId gives "segment_id".
 */
package app.analytics;

import events.LogEventData;
import events.LogEventSource;

public enum ConfigEvent implements LogEventSource {

    ConfigLoad;

    private static final String DOMAIN = "Google";

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    public enum ConfigField implements LogEventData {

        ConfigUsed("config_used"),
        AppVersion("app_version"),
        Environment("environment"),
        SegmentId("segment_id"),
        TransactionId("transaction_id"),
        Connectivity("connectivity");

        private final String mKey;

        @Override
        public String getKey() {
            return mKey;
        }

        ConfigField(String key) {
            mKey = key;
        }
    }
}
