/*
 * Turns player command callbacks, player events and broadcast changes into analytics Event reports
 * sent through Logger. onOffer reports initiations, onBeforeResolve reports the start, pause or
 * resume about to be resolved, onResult2 reports outcomes, and onEvent maps raw player events;
 * almost every report passes through sendReport, which fills in fields from the session. The
 * stored started event, the last bitrate, the interruption timestamp and the session string are
 * shared across these callbacks. onStart must run before onResult2 does anything, because it
 * creates the reporting thread that runs the periodic progress reports.
 */
package tv.caldelio.threeready.player.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.PlaybackEvent2;
import app.analytics.PlaybackField;
import events.Event;
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.player.BroadcastAwareListener;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.PlaybackManager2;
import tv.caldelio.threeready.player.commands.ForceStopCommand;
import tv.caldelio.threeready.player.commands.JumpCommand;
import tv.caldelio.threeready.player.commands.PauseCommand;
import tv.caldelio.threeready.player.commands.ResumeCommand;
import tv.caldelio.threeready.player.commands.SelectCommand;
import tv.caldelio.threeready.player.commands.SelectWhilePausedCommand;
import tv.caldelio.threeready.player.commands.StopCommand;
import tv.caldelio.threeready.player.commands.StopDiscardableCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackDetailState;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.FailureResult;
import tv.caldelio.threeready.player.results.Result;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.reporting.log.EventConfig;
import tv.caldelio.threeready.reporting.log.Logger;

/**
 * Implementation of the plugin which is responsible for reporting
 * playback events.
 */
public class PlaybackReportingPlugin implements PlaybackPlugin, BroadcastAwareListener {

    static final String TAG = LogTag.tagFor(PlaybackReportingPlugin.class);

    /**
     * Minimum tuning action duration to be logged.
     */
    private static final long MIN_TUNE_DURATION_MS = 20;
    /**
     * Holds the last PlaybackStarted or ProgramChangedStart report; stop reports take it with
     * getAndSet(null), so each stored report is copied into at most one stop report, and a stop
     * with nothing stored sends nothing.
     */
    private final AtomicReference<Event> currentEvent = new AtomicReference<>();

    /**
     * -1 means no bitrate seen since the last successful tune; it is reset there, so the next
     * BitrateChanged is reported even if the value equals the one before the tune.
     */
    private final AtomicInteger bitrate = new AtomicInteger(-1);

    /**
     * Bound to the reporting thread's looper; null before onStart and after onStop, which is why
     * readers copy it to a local first.
     */
    private Handler handler;

    /**
     * Cleared in onBeforeResolve for action commands and on any failure, set to an empty string in
     * onBeforeExecute for action commands, and copied into every report.
     */
    private volatile String playbackSession = null;
    /**
     * Long.MIN_VALUE is the "no interruption pending" sentinel; any other value is the time of the
     * last failure, disconnect or buffering, waiting for a PlaybackStarted.
     */
    private volatile long interruptedTimestamp = Long.MIN_VALUE;
    /**
     * While null, onOffer reports nothing and sendReport adds only the start time, session and
     * bitrate fields.
     */
    private PlayerController2 session;

    /**
     * Adds the action only when both the command and its action are present; otherwise the report
     * is left unchanged.
     */
    private static void addActionToReport(Event<PlaybackField> report, ActionCommand command) {
        if (command == null) {
            return;
        }

        PlaybackEventAction action = command.getAction();
        if (action == null) {
            return;
        }

        report.putAction(PlaybackField.ACTION, action);
    }

    /**
     * @param domain The domain to retrieve the DRM type for.
     * @return The tv platform specific drm type.
     */
    private DrmType getDrmType(PlaybackDomain domain) {
        // Groups domains by DRM: live IPTV, DVB-T and DVB-C map to Verimatrix, App to Clean, and
        // the remaining listed domains to Widewine.
        switch (domain) {
            case LocalFallback:
                return DrmType.Widewine;

            case App:
                return DrmType.Clean;

            case LiveTvIpTv:
            case LiveTvDvbT:
            case LiveTvDvbC:
                return DrmType.Verimatrix;

            case LiveTvOtt:
            case Replay:
            case Recording:
            case Trailer:
            case Vod:
            case Radio:
            case Tutorial:
                return DrmType.Widewine;
        }
        // Reached by any domain constant without a case above; the exception propagates out of
        // sendReport.
        throw new InvalidParameterException("domain");
    }

    /**
     * @param command The command to check if start or start over.
     * @return Whether the command triggered a start over; start over is currently never reported.
     */
    private static boolean shouldStartOver(Command command) {
        // Always false, so every StartInitiated report carries START_OVER as false.
        return false;
    }

    /**
     * The plugins supports the following commands only:
     *  - {@link ActionCommand}
     *  - {@link PauseCommand}
     *  - {@link ResumeCommand}
     */
    @Override
    public void onOffer(Command command) {
        // Synthetic commands and commands offered before a session is set produce no initiation
        // report.
        if (session == null || command.isSynthetic()) {
            return;
        }

        Log.v(TAG, "onOfferCommand: " + command);
        // Only action, pause and resume commands are reported on offer; all other types are
        // ignored.
        if (command instanceof ActionCommand) {
            reportStartInitiated(session.getPlayerType(), command);
        } else if (command instanceof PauseCommand) {
            reportEvent(PlaybackEvent2.PauseInitiated, command);
        } else if (command instanceof ResumeCommand) {
            reportEvent(PlaybackEvent2.ResumeInitiated, command);
        }
    }

    /**
     * Get notified when the player is started.
     * We should start a new thread for monitoring the playback progress.
     */
    @Override
    public void onStart() {
        // A new thread is created on every onStart; onStop quits its looper, so start and stop
        // must alternate.
        HandlerThread reportThread = new HandlerThread(TAG + ":report", Thread.MAX_PRIORITY);
        reportThread.start();

        handler = new Handler(reportThread.getLooper());
    }

    @Override
    public void onStop() {
        // Quitting the looper drops any pending progress posts; clearing the field makes onResult2
        // and progressRunnable return early from then on.
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void onEvent(EventResult event, Bundle extras) {
        Log.v(TAG, "onEvent: " + event);
        Event report;
        switch (event.event) {
            case PlaybackFailed:
            case PlaybackUnavailable:
                // Recording the time lets the next PlaybackStarted be reported as a recovery
                // carrying this timestamp.
                interruptedTimestamp = System.currentTimeMillis();

                report = new Event<>(PlaybackEvent2.PlaybackFailed);
                report.putBundle(PlaybackField.ERROR_MESSAGE, extras);
                break;

            case PlaybackDisconnected:
                interruptedTimestamp = System.currentTimeMillis();

                report = new Event<>(PlaybackEvent2.PlaybackDisconnected);
                report.putBundle(PlaybackField.ERROR_MESSAGE, extras);
                break;

            // Buffering is reported as an interruption and, like failures, arms the recovery
            // report.
            case PlaybackBuffering:
                report = new Event<>(PlaybackEvent2.PlaybackInterrupted);
                interruptedTimestamp = System.currentTimeMillis();
                break;

            case PlaybackStarted:
                // Example: buffering at time T stores T, the next PlaybackStarted sends
                // PlaybackRecovered with T and resets the sentinel, and a second PlaybackStarted
                // after that is only logged.
                if (interruptedTimestamp != Long.MIN_VALUE) {
                    report = new Event<>(PlaybackEvent2.PlaybackRecovered);
                    report.putLong(PlaybackField.PLAYBACK_FAILED_TIMESTAMP, interruptedTimestamp);
                    interruptedTimestamp = Long.MIN_VALUE;
                } else {
                    Log.v(TAG, "Playback resumed without interruption");
                    report = null;
                }
                break;

            case PlayerStateChanged:
                report = new Event<>(PlaybackEvent2.StateChanged);
                report.putBundle(PlaybackField.PLAYBACK_STATE, extras);
                report.putBundle(PlaybackField.STATE_CHANGED_TIMESTAMP, extras);
                break;

            case BitrateChanged:
                // A missing bitrate key reads as 0.
                int lastBitrate = extras.getInt(PlaybackField.BITRATE.getKey(), 0);
                // Update current bitrate.
                // Bitrate change events are reported only when the value changes.
                int oldBitrate = this.bitrate.getAndSet(lastBitrate);
                // Example: after a tune the stored value is -1, so 3000 is reported; a repeated
                // 3000 finds the same old value and is dropped.
                if (oldBitrate != lastBitrate) {
                    report = new Event<>(PlaybackEvent2.BitrateChange);
                    report.putBundle(PlaybackField.BITRATE, extras);
                } else {
                    report = null;
                }
                break;

            case EndReached:
                report = new Event<>(PlaybackEvent2.PlaybackEnded);
                break;

            case ManifestDownloaded:
                report = new Event<>(PlaybackEvent2.ManifestDownloaded);
                report.putBundle(PlaybackField.PLAYBACK_URL, extras);
                report.putBundle(PlaybackField.SEGMENT_SIZE, extras);
                report.putBundle(PlaybackField.SEGMENT_TIME, extras);
                break;

            case VideoSegmentDownloaded:
                report = new Event<>(PlaybackEvent2.VideoSegmentDownloaded);
                report.putBundle(PlaybackField.PLAYBACK_URL, extras);
                report.putBundle(PlaybackField.SEGMENT_SIZE, extras);
                report.putBundle(PlaybackField.SEGMENT_TIME, extras);
                break;

            case AudioSegmentDownloaded:
                report = new Event<>(PlaybackEvent2.AudioSegmentDownloaded);
                report.putBundle(PlaybackField.PLAYBACK_URL, extras);
                report.putBundle(PlaybackField.SEGMENT_SIZE, extras);
                report.putBundle(PlaybackField.SEGMENT_TIME, extras);
                break;

            case TextSegmentDownloaded:
                report = new Event<>(PlaybackEvent2.TextSegmentDownloaded);
                report.putBundle(PlaybackField.PLAYBACK_URL, extras);
                report.putBundle(PlaybackField.SEGMENT_SIZE, extras);
                report.putBundle(PlaybackField.SEGMENT_TIME, extras);
                break;

            // Returns before sendReport, so events not listed above produce no report at all.
            default:
                Log.d(TAG, "Skipping event: " + event.event);
                return;
        }

        // Null here means the event was deliberately suppressed: an unchanged bitrate or a start
        // without a pending interruption.
        if (report != null) {
            // No command is passed, so sendReport falls back to the session's next command for the
            // start time and requested domain.
            sendReport(report, null);
        }
    }

    /**
     * Reports the playback action of the command which is about to be resolved.
     * If the current command is:
     * - {@link ActionCommand} -> Start playback
     * - {@link PauseCommand}  -> Pause playback
     * - {@link ResumeCommand} -> Resume playback
     * Else: ignore the event.
     */
    @Override
    public void onBeforeResolve(Command command, PlaybackStateHolder state) {
        // Synthetic commands are not reported at resolve time.
        if (command.isSynthetic()) {
            return;
        }

        Log.v(TAG, "onBeforeResolve: " + command);

        // The StartPlayback report is sent before the session string is cleared, so it still
        // carries the previous session value.
        if (command instanceof ActionCommand) {
            reportEvent(PlaybackEvent2.StartPlayback, command);
            playbackSession = null;
        } else if (command instanceof PauseCommand) {
            reportEvent(PlaybackEvent2.PausePlayback, command);
        } else if (command instanceof ResumeCommand) {
            reportEvent(PlaybackEvent2.ResumePlayback, command);
        }
    }

    @NonNull
    @Override
    public PlaybackState onResolveState(PlaybackDomain requestedDomain, PlaybackDomain actualDomain, PlaybackState state) {
        // Leaves the state unchanged, the same as the interface default.
        return state;
    }

    public PlayerController2 getSession() {
        return session;
    }

    /**
     * Must be set before initiation reports and tune logs can include player data.
     */
    public void setSession(PlayerController2 session) {
        this.session = session;
    }

    /**
     * Send different event based on the result type and the optional command.
     */
    @Override
    public void onResult2(Command command, Result result) {
        Log.v(TAG, "onResult(command: " + command + ", result: " + result);
        // Local copy because onStop may clear the field while this runs.
        final Handler localHandler = handler;
        if (localHandler == null) {
            // Not started yet.
            return;
        }
        // Action commands are treated as tunes for duration logging and start or failure
        // reporting.
        final boolean isTuneCommand = command instanceof ActionCommand;
        if (isTuneCommand) {
            String tuneMessage = "tuning " + command.getDomain().getName();
            // Logs the value from getSinceMark; logTuneDuration drops anything under the minimum.
            logTuneDuration(command, tuneMessage, command.getSinceMark());
        }
        // On failure the session and stored start event are cleared, so a later stop sends no
        // PlaybackStopped for a tune that never started.
        if (result instanceof FailureResult) {
            // Reset summary variables
            playbackSession = null;
            currentEvent.set(null);
            // Only tune failures are reported; a failed pause, seek or stop just resets the state
            // above.
            if (isTuneCommand) {
                FailureResult failureResult = (FailureResult) result;
                reportFailure(failureResult, (ActionCommand) command);
                final String tuneMessage = "tune failed [ " + failureResult.getReason().name() + "]";
                logTuneDuration(command, tuneMessage, command.getTotalTime());
            }
            return;
        }
        if (isTuneCommand) {
            // Clear bitrate value
            bitrate.set(-1);
            // App tunes start neither progress updates nor a PlaybackStarted report, though the
            // success is still logged.
            if (command.getDomain() != PlaybackDomain.App) {
                // Start progress update.
                localHandler.post(progressRunnable);
                // Send playback started event.
                reportStarted((ActionCommand) command, result);
            }
            // Success uses the command's total time, unlike the first log above.
            final String tuneMessage = "tune success";
            logTuneDuration(command, tuneMessage, command.getTotalTime());
        } else if (command instanceof StopCommand
                || command instanceof StopDiscardableCommand) {
            // Send playback stopped event.
            reportStopped(command);
            // Stop progress update.
            localHandler.removeCallbacks(progressRunnable);
        } else if (command instanceof PauseCommand) {
            // Outcomes of other command types outside these branches produce no report.
            reportEvent(PlaybackEvent2.PlaybackPaused, command);
        } else if (command instanceof ResumeCommand) {
            reportEvent(PlaybackEvent2.PlaybackResumed, command);
        } else if (command instanceof JumpCommand) {
            // Seeks carry the jump duration from the command.
            reportSeek((JumpCommand) command);
        } else if (command instanceof SelectCommand) {
            reportEvent(PlaybackEvent2.SwitchSubtitle, command);
        } else if (command instanceof SelectWhilePausedCommand) {
            reportEvent(PlaybackEvent2.SwitchAudio, command);
        }
    }

    /**
     * Duration is treated as milliseconds: it is compared with the 20 ms minimum and divided by
     * 1000 for the log.
     */
    public void logTuneDuration(Command command, String message, long duration) {
        // Example: 15 ms is dropped; 1500 ms is logged as "1.5 sec".
        if (duration < MIN_TUNE_DURATION_MS) {
            return;
        }

        String details = "";
        // Picks the first identifier found, in order: channel id, replay broadcast, VOD item,
        // trailer item.
        if (command instanceof ActionCommand) {
            if (!TextUtils.isEmpty(session.getCurrentChannelId())) {
                details = "Channel id: " + session.getCurrentChannelId();
            } else if (session.getReplayBroadcast() != null) {
                details = "Event id: " + session.getReplayBroadcast().getId();
            } else if (session.getCurrentVodItem() != null) {
                details = "VodItem contentID: " + session.getCurrentVodItem().getId();
            } else if (session.getTrailerItem() != null) {
                details = "VodItem contentID: " + session.getTrailerItem().getId();
            }
        }

        Log.i(TAG, "[Tune log] CMD_ID: " + command.getId() + " | Domain: " + command.getDomain().getName() + " | Message: " + message + " | Duration: " + (duration / 1000F) + " sec " + details);
    }

    /**
     * Creates the basic tune report based on the player data.
     */
    public void reportEvent(PlaybackEvent2 event, final Command command) {
        // Sends an otherwise empty event of the given type, leaving all fields to sendReport.
        Event<PlaybackField> report = new Event<>(event);
        sendReport(report, command);
    }

    /**
     * Completes the report with the player data and dispatches it.
     */
    void sendReport(Event<PlaybackField> report, Command command) {
        // Without an explicit command, the session's next command supplies the start time and the
        // fallback domain.
        Command c = command;
        if (c == null && session != null) {
           c = session.takeNextCommand();
        }

        // Reports with no command at all get a start time of 0.
        final long startTime = c == null ? 0 : c.getStartTime();

        if (session != null) {
            final PlaybackDetailState itemData = session.getCurrentPlayerData();

            PlaybackDetails playbackDetails = session.getPlaybackDetails();

            // With a current domain, the full item and track fields are filled; without one, only
            // the requested domain of the command and, for tunes, the channel and program ids.
            final PlaybackDomain domain = playbackDetails.getDomain();
            report.putString(PlaybackField.PLAYBACK_MODE, session.getPlayerType().name());
            if (domain != null) {
                DrmType drmType = getDrmType(domain);
                if (drmType != null) {
                    report.putString(PlaybackField.DRM_TYPE, drmType.name());
                }

                if (playbackDetails.getAudioTrack() != null) {
                    report.putString(PlaybackField.AUDIO_LANGUAGE, playbackDetails.getAudioTrack().getLanguage());
                }

                if (playbackDetails.getSubtitleTrack() != null) {
                    report.putString(PlaybackField.SUBTITLE_LANGUAGE, playbackDetails.getSubtitleTrack().getLanguage());
                }

                report.putString(PlaybackField.STREAM_TYPE, domain.name());
                report.putLong(PlaybackField.POSITION, playbackDetails.getPosition());
                report.putLong(PlaybackField.DURATION, itemData.getDuration());
                report.putNumber(PlaybackField.START, session.getCurrentPosition());
                report.putString(PlaybackField.CHANNEL_ID, session.getCurrentChannelId());
                report.putString(PlaybackField.PROGRAM_ID, session.getCurrentContentId());
                report.putString(PlaybackField.ITEM_ID, itemData.getContentId());
                report.putString(PlaybackField.ITEM_TITLE, itemData.getTitle());
                report.putNumber(PlaybackField.SEASON_NR, itemData.getSeasonNumber());
                report.putNumber(PlaybackField.EPISODE_NR, itemData.getEpisodeNumber());
                report.putString(PlaybackField.EPISODE_TITLE, itemData.getOriginalTitle());
                report.putString(PlaybackField.PLAYBACK_URL, session.getCurrentPlaybackId());
            } else if (c != null) {
                final PlaybackDomain requestedDomain = c.getDomain();
                if (requestedDomain != null) {
                    DrmType drmType = getDrmType(requestedDomain);
                    if (drmType != null) {
                        report.putString(PlaybackField.DRM_TYPE, drmType.name());
                    }
                    report.putString(PlaybackField.STREAM_TYPE, requestedDomain.name());
                }

                if (c instanceof ActionCommand) {
                    report.putString(PlaybackField.CHANNEL_ID, session.getCurrentChannelId());
                    report.putString(PlaybackField.PROGRAM_ID, session.getCurrentContentId());
                }
            }

            // Uses the caller's command, not the fallback, so the action is added only when an
            // action command was passed in.
            if (command instanceof ActionCommand) {
                report.putAction(PlaybackField.ACTION, ((ActionCommand) command).getAction());
            }
        }

        // These three fields are added even without a session; bitrate is -1 when none has been
        // seen since the last tune.
        report.putLong(PlaybackField.PLAYBACK_INITIATED_TIMESTAMP, startTime);
        report.putString(PlaybackField.PLAYBACK_SESSION, playbackSession);
        report.putLong(PlaybackField.BITRATE, bitrate.get());

        // Send event.
        Logger.dispatchEvent(report);
    }

    /**
     * Handle start playback command before execution.
     */
    @Override
    public void onBeforeExecute(Command command, PlaybackStateHolder state, PlaybackDetailsBuilder builder) {
        Log.v(TAG, "onBeforeExecute: " + command);

        // Synthetic commands leave the session string untouched.
        if (command.isSynthetic()) {
            return;
        }

        // Only action commands reset the session string, here to an empty value.
        if (command instanceof ActionCommand) {
            ActionCommand actionCommand = (ActionCommand) command;
            playbackSession = "";
        }
    }

    /**
     * Reports a program change only when both broadcasts exist, their ids differ and they share a
     * channel id, so a channel switch sends nothing here.
     */
    @Override
    public void onBroadcastChanged(Broadcast oldBroadcast, Broadcast newBroadcast) {
        // Report program change only when the broadcast changes on the same channel.
        if ((oldBroadcast != null) && (newBroadcast != null)
                && !TextUtils.equals(oldBroadcast.getId(), newBroadcast.getId())
                && TextUtils.equals(oldBroadcast.getChannelId(), newBroadcast.getChannelId())) {
            // Stop must run first: it takes the stored start event before the new start report
            // replaces it.
            reportProgramChangedStop();
            reportProgramChangedStart();
        }
    }

    /**
     * Report a playback event with the failure information.
     */
    private void reportFailure(FailureResult result, ActionCommand command) {
        final Event<PlaybackField> report = new Event<>(PlaybackEvent2.PlaybackFailed);
        Throwable error = result.getCause();
        // The cause's message is preferred; without a cause the failure reason's name is used
        // instead.
        if (error == null) {
            report.putString(PlaybackField.ERROR_MESSAGE, result.getReason().name());
        } else {
            report.putString(PlaybackField.ERROR_MESSAGE, error.getMessage());
        }

        // Adds the action here, before sendReport, which adds it again for action commands.
        addActionToReport(report, command);
        sendReport(report, command);
    }

    /**
     * Report a playback stopped event with the cached information from the start event
     */
    private void reportStopped(Command command) {
        // Nothing is reported when no start event is stored, for example after a failed tune or a
        // second stop.
        Event<PlaybackField> oldEvent = currentEvent.getAndSet(null);
        if (oldEvent == null) {
            return;
        }

        Event<PlaybackField> newEvent = new Event<>(PlaybackEvent2.PlaybackStopped);
        // The stop report starts with every field of the start report; sendReport then adds the
        // current values on top.
        newEvent.getDetails().putAll(oldEvent.getDetails());
        // A force stop while the display is off is reported with the POWER_OFF action.
        if (command instanceof ForceStopCommand
                && !DeviceInfoUtils.isDisplayOn(session.getContext())) {
            newEvent.putAction(PlaybackField.ACTION, PlaybackEventAction.POWER_OFF);
        }

        sendReport(newEvent, command);
    }

    /**
     * @param command The currently executed action command.
     * @param result  The result of the playback action.
     *                Can be null in case if the start fail.
     */
    private void reportStarted(ActionCommand command, Result result) {
        final Event<PlaybackField> report = new Event<>(PlaybackEvent2.PlaybackStarted);
        // Stored before sending, so a later stop or program change can copy this report's fields.
        currentEvent.set(report);

        // The result may be null or have no details; then the resume bookmark field is omitted.
        if (result != null && result.getDetails() != null) {
            report.putBoolean(PlaybackField.RESUME_BOOKMARK, result.getDetails().isResumeBookmark());
        }

        addActionToReport(report, command);
        sendReport(report, command);
    }

    /**
     * Send the program changed start event to represent the start of the current broadcast position.
     */
    private void reportProgramChangedStart() {
        Event<PlaybackField> report = new Event<>(PlaybackEvent2.ProgramChangedStart);
        // Becomes the event the next program-change stop or playback stop copies its fields from.
        currentEvent.set(report);
        sendReport(report, null);
    }

    /**
     * Send the program changed stop event to represent the end of the old broadcast position.
     */
    private void reportProgramChangedStop() {
        // Takes the stored event the same way reportStopped does, so only one of them can consume
        // it.
        Event<PlaybackField> oldEvent = currentEvent.getAndSet(null);
        if (oldEvent == null) {
            return;
        }

        Event<PlaybackField> newEvent = new Event<>(PlaybackEvent2.ProgramChangedStop);
        newEvent.getDetails().putAll(oldEvent.getDetails());

        // Dispatched directly rather than through sendReport, so it carries only the copied fields
        // and none of the current player data.
        Logger.dispatchEvent(newEvent);
    }

    /**
     * Send the seek event.
     */
    private void reportSeek(JumpCommand command) {
        final Event<PlaybackField> report = new Event<>(PlaybackEvent2.Seek);

        report.putLong(PlaybackField.JUMP, command.getDuration());
        // The session string is also added by sendReport, which writes the same value again.
        report.putString(PlaybackField.PLAYBACK_SESSION, playbackSession);
        sendReport(report, command);
    }

    /**
     * Send an event to represent the start action initiation.
     *
     * @param playerType The player types were the playback is initialized.
     * @param command    The tune command to be executed.
     */
    private void reportStartInitiated(PlayerController2.PlayerType playerType, Command command) {
        final Event<PlaybackField> report = new Event<>(PlaybackEvent2.StartInitiated);
        report.putString(PlaybackField.PLAYBACK_MODE, playerType.name());
        // Always false, given shouldStartOver.
        report.putBoolean(PlaybackField.START_OVER, shouldStartOver(command));

        sendReport(report, command);
    }


    /**
     * Thread to update the progress.
     */
    final Runnable progressRunnable = new Runnable() {
        // Reschedules itself on the reporting thread at each run until the player leaves the
        // Started state, the session is gone, or the handler is cleared.
        @Override
        public void run() {
            final Handler localHandler = handler;
            if (localHandler == null) {
                return;
            }
            final PlaybackManager2 localSession = session;
            // Once this returns, nothing reposts the runnable until the next successful non-App
            // tune.
            if (localSession == null || !localSession.isInStates(PlaybackState.Started)) {
                return;
            }
            // Removing first keeps a single pending instance, even when a new tune posts the
            // runnable while a run is already scheduled.
            localHandler.removeCallbacks(this);
            // The interval is read on every run, so a changed config takes effect on the next
            // cycle.
            localHandler.postDelayed(this, EventConfig.Companion.getInstance().getPlaybackProgressInterval());

            // Report event.
            reportEvent(PlaybackEvent2.PlaybackProgress, null);
        }
    };

    /**
     * Supported DRM types.
     */
    private enum DrmType {
        /**
         * Only these constants appear in reports, written by name in the DRM type field.
         */
        Verimatrix,
        Widewine,
        Clean,
    }
}
