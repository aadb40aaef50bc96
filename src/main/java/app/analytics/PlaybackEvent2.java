/*
 * Lists playback lifecycle, segment download and connection events as one loggable source; getName
 * reports the constant name unchanged and getDomain returns the shared public DOMAIN, so every
 * constant logs under the same domain.
 */
package app.analytics;

import events.LogEventSource;

public enum PlaybackEvent2 implements LogEventSource {

    StartInitiated,
    PauseInitiated,
    ResumeInitiated,
    StartPlayback,
    PausePlayback,
    ResumePlayback,
    StartResolved,
    PlaybackStarted,
    PlaybackPaused,
    PlaybackResumed,
    PlaybackStopped,
    PlaybackFailed,
    SwitchSubtitle,
    SwitchAudio,
    Seek,
    PlaybackEnded,
    PlaybackInterrupted,
    PlaybackRecovered,
    ProgramChangedStart,
    ProgramChangedStop,
    VideoSegmentDownloaded,
    AudioSegmentDownloaded,
    TextSegmentDownloaded,
    ManifestDownloaded,
    BitrateChange,
    StateChanged,
    PlaybackProgress,
    PlaybackDisconnected,
    PlaybackConnectionError;

    public static final String DOMAIN = "Playback";

    /**
     * Renaming a constant changes the logged event name, since the name is taken straight from the
     * enum.
     */
    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

}
