/*
 * Declares TelemetryEvent as the single event of a telemetry domain and nests TelemetryField, the
 * keys for its device, network, signal, remote, channel and audio or subtitle readings. Unlike the
 * lower-cased keys of PlaybackField, each TelemetryField key is the constant name exactly as
 * written.
 */
package app.analytics;

import events.LogEventData;
import events.LogEventSource;

public enum TelemetryEventKind implements LogEventSource {

    TelemetryEvent;

    /**
     * getDomain returns this string for the one constant.
     */
    private static final String DOMAIN = "Telemetry";

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    public enum TelemetryField implements LogEventData {

        CpuUsageCurrent,
        CpuUsageAverage,

        MemoryTotal,
        MemoryAvailable,

        FlashSystemTotal,
        FlashSystemFree,
        FlashInternalTotal,
        FlashInternalFree,
        FlashExternalTotal,
        FlashExternalFree,

        LastFwUpdate,

        Uptime,

        DeviceInfo,
        SignalInfo,

        ConnectionType,

        HDMIPlugStatus,
        NetworkType,

        DvbSignalStrength,

        DvbSignalQuality,

        IpTvStreamingProtocol,
        IpTvPacketsReceived,
        IpTvPacketsLost,
        IpTvNetworkJitter,

        Frequency,

        WifiFrequency,

        WifiLinksSpeed,

        WifiRSSIStrength,

        RemotePaired,

        RemoteConnected,

        RemoteBatteryLevel,

        ChannelsOtt,
        ChannelsDvbc,
        ChannelsDvbt,
        ChannelsIptv,

        ChannelsScanned,

        ChannelsAvailable,

        AudioType,
        AudioLanguage,

        SubtitleType,
        SubtitleLanguage;

        /**
         * The key is case-sensitive and equals the constant name, so CpuUsageCurrent gives
         * "CpuUsageCurrent"; renaming a constant changes the key.
         */
        @Override
        public String getKey() {
            return name();
        }
    }
}
