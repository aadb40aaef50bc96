/*
 * Drives an Android TvView. Each command is posted to the view's thread, where the TvView call
 * runs and the command is reported with a SuccessCommandResult, or a Generic FailureCommandResult
 * if the call throws. tune registers the input and time-shift callbacks before posting the tune
 * itself. The input callback then forwards connection, track and video-availability changes to the
 * TrackPlayerBase handlers, and the time-shift callback feeds positions into the jump-checked
 * updatePosition. onStop detaches both callbacks and resets the view before the base classes clear
 * the listener and set Stopped.
 */
package tv.caldelio.threeready.player.controls;

import android.content.Context;
import android.media.tv.TvContentRating;
import android.media.tv.TvTrackInfo;
import android.media.tv.TvView;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.text.StringUtils;

import java.util.List;

import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.LocaleUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.results.FailureCommandResult;
import tv.caldelio.threeready.player.results.SuccessCommandResult;

/**
 * PlayerBase implementation using the android tv frameworks TvView.
 */
public abstract class TvViewPlayer extends TrackPlayerBase {

    static final String TAG = LogTag.tagFor(TvViewPlayer.class);

    private final TvView tvView;
    private final TvInputListener tvInputCallback = new TvInputListener();
    private final TimeShiftListener timeShiftCallback = new TimeShiftListener();

    public TvViewPlayer(Context context, PlaybackDomain domain, TvView tvView) {
        super(context, domain);
        this.tvView = tvView;
    }

    @Override
    public void seek(long commandId, long positionMs) {
        // The position is stored at once with allow = true, so the requested target skips the jump
        // check and later reports near it are accepted; the actual seek runs later on the view's
        // thread.
        updatePosition(positionMs, true);
        tvView.post(() -> timeShiftSeekTo(positionMs, commandId));
    }

    private void timeShiftSeekTo(long positionMs, long commandId) {
        try {
            Log.d(TAG, "TvView.timeShiftSeekTo: " + positionMs);
            tvView.timeShiftSeekTo(positionMs);
            // Success is reported as soon as the call returns, not when the input reaches the
            // position.
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
        }
    }

    private void muteTvView(long commandId) {
        try {
            // Volume 0 mutes the stream; unmuteTvView restores it with 1.
            tvView.setStreamVolume(0f);
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to mute. ", e);
        }
    }

    @Override
    public void mute(long commandId) {
        tvView.post(() -> muteTvView(commandId));
    }

    /**
     * Reports of 0 or more go through the jump check, because allow is false here.
     */
    protected void onPositionChanged(long positionMs) {
        if (positionMs >= 0) {
            updatePosition(positionMs, false);
        } else {
            // Ignore negative positions.
            Log.w(TAG, "Ignoring incoming negative position[" + positionMs + "]ms");
        }
    }

    /**
     * Hook for time-shift start changes; it does nothing here.
     */
    protected void onTimeShiftStartChanged(long positionMs) {
    }

    protected void tune(long commandId, String channelId, Uri channelUri, Bundle params) {
        // Both callbacks are set on the caller's thread before the post, so they are in place when
        // the tune runs.
        tvView.setCallback(tvInputCallback);
        tvView.setTimeShiftPositionCallback(timeShiftCallback);

        final String lang = LocaleUtils.getLanguageCode();
        // Reads the subtitle language setting, with the device language as its default;
        // context.get() yields null once the Context is collected.
        String subtitleName = SettingKey.subtitlesLanguage.getStringValue(context.get(), lang);
        tvView.post(() -> tuneChannel(subtitleName, channelId, channelUri, params, commandId));
    }

    private void tuneChannel(String subtitleName, String channelId, Uri channelUri, Bundle params, long commandId) {
        try {
            // Captions start enabled unless the setting holds the literal "SCREEN_SUBTITLE_OFF".
            tvView.setCaptionEnabled(!"SCREEN_SUBTITLE_OFF".equals(subtitleName));
            tvView.setKeepScreenOn(true);
            // No success is reported here. Start success arrives through onVideoAvailable and
            // handleVideoAvailable, and failures through the input callbacks or the catch below.
            tvView.tune(channelId, channelUri, params);
            Log.d(TAG, "TvView TUNE input[" + channelId + "] uri[" + channelUri + "]");
        } catch (Exception e) {
            Log.e(TAG, "Failed to tune", e);
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
        }
    }

    @Override
    public void pause(long commandId) {
        tvView.post(() -> pauseTimeShift(commandId));
    }

    private void pauseTimeShift(long commandId) {
        try {
            Log.d(TAG, "TvView.timeShiftPause");
            // As with the other posted actions, success means the TvView call returned without
            // throwing.
            tvView.timeShiftPause();
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to pause playback", e);
        }
    }

    @Override
    public void resume(long commandId) {
        tvView.post(() -> resumeTimeShift(commandId));
    }

    private void resumeTimeShift(long commandId) {
        try {
            Log.d(TAG, "TvView.timeShiftResume");
            tvView.timeShiftResume();
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to resume playback", e);
        }
    }

    @Override
    public void selectAudioTrack(long commandId, String trackId) {
        tvView.post(() -> selectAudio(trackId, commandId));
    }

    private void selectAudio(String trackId, long commandId) {
        try {
            Log.d(TAG, "TvView.selectTrack");
            tvView.selectTrack(TvTrackInfo.TYPE_AUDIO, trackId);
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to select AudioTrack: " + trackId, e);
        }
    }

    @Override
    public void selectSubtitleTrack(long commandId, String trackId) {
        tvView.post(() -> selectSubtitle(trackId, commandId));
    }

    private void selectSubtitle(String trackId, long commandId) {
        try {
            // A null or blank id clears the subtitle selection and turns captions off; otherwise
            // captions are turned on before the track is selected.
            if (trackId == null || StringUtils.isBlank(trackId)) {
                Log.d(TAG, "TvView.deselectSubtitleTracks.");
                tvView.selectTrack(TvTrackInfo.TYPE_SUBTITLE, null);
                tvView.setCaptionEnabled(false);
            }else {
                Log.d(TAG, "TvView.selectSubtitleTrack: " + trackId);
                tvView.setCaptionEnabled(true);
                tvView.selectTrack(TvTrackInfo.TYPE_SUBTITLE, trackId);
            }
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to select SubtitleTrack: " + trackId, e);
        }
    }

    @Override
    public void onStop() {
        // Callbacks are detached before tvView.reset so no more input events reach the handlers;
        // super.onStop then clears the listener and sets Stopped.
        tvView.setTimeShiftPositionCallback(null);
        tvView.setKeepScreenOn(false);
        tvView.setCallback(null);
        tvView.reset();
        super.onStop();
    }

    @Override
    public void stop(long commandId) {
        tvView.post(() -> stopPlayback(commandId));
    }

    private void stopPlayback(long commandId) {
        try {
            // Clears the position snapshot and the track selection and drops keep-screen-on; the
            // view stays tuned with its callbacks attached, unlike in onStop.
            reset();
            tvView.setKeepScreenOn(false);
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to stop playback", e);
        }
    }

    @Override
    public void unmute(long commandId) {
        tvView.post(() -> unmuteTvView(commandId));
    }

    private void unmuteTvView(long commandId) {
        try {
            tvView.setStreamVolume(1f);
            notifyResult(new SuccessCommandResult(commandId));
        } catch (Exception e) {
            notifyResult(new FailureCommandResult(commandId, FailureReason.Generic, e));
            Log.e(TAG, "Failed to unMute. ", e);
        }
    }

    /**
     * Relays TvView input events: connection failure, disconnect, track selection, track list and
     * video availability go to the TrackPlayerBase handlers, while the rest are only logged.
     */
    private class TvInputListener extends TvView.TvInputCallback {

        @Override
        public void onChannelRetuned(String inputId, Uri channelUri) {
            super.onChannelRetuned(inputId, channelUri);
            Log.d(TAG, "onChannelRetuned(inputId: " + inputId + ", channelUri: " + channelUri + ")");
        }

        @Override
        public void onConnectionFailed(String inputId) {
            super.onConnectionFailed(inputId);
            handleConnectionFailed(inputId);
        }

        @Override
        public void onContentAllowed(String inputId) {
            super.onContentAllowed(inputId);
            Log.d(TAG, "onContentAllowed(inputId: " + inputId + ")");
        }

        @Override
        public void onContentBlocked(String inputId, TvContentRating rating) {
            super.onContentBlocked(inputId, rating);
            Log.d(TAG, "onContentBlocked(inputId: " + inputId + ", rating: " + rating + ")");
        }

        @Override
        public void onDisconnected(String inputId) {
            super.onDisconnected(inputId);
            handleDisconnected(inputId);
        }

        @Override
        public void onTimeShiftStatusChanged(String inputId, int status) {
            super.onTimeShiftStatusChanged(inputId, status);
        }

        @Override
        public void onTrackSelected(String inputId, int type, String trackId) {
            super.onTrackSelected(inputId, type, trackId);
            // Keeps the stored selection in step with the input's own choice; a null subtitle id
            // turns into the off marker.
            selectTrack(type, trackId);
        }

        @Override
        public void onTracksChanged(String inputId, List<TvTrackInfo> tracks) {
            super.onTracksChanged(inputId, tracks);
            handleTracksChanged(tracks);
        }

        @Override
        public void onVideoAvailable(String inputId) {
            super.onVideoAvailable(inputId);
            handleVideoAvailable();
        }

        @Override
        public void onVideoSizeChanged(String inputId, int width, int height) {
            super.onVideoSizeChanged(inputId, width, height);
            Log.d(TAG, "onVideoSizeChanged(inputId: " + inputId + ", width: " + width + ", height: " + height + ")");
        }

        @Override
        public void onVideoUnavailable(String inputId, int reason) {
            super.onVideoUnavailable(inputId, reason);
            Log.d(TAG, "onVideoUnavailable(reason: " + reason + ")");
            handleVideoUnavailable(reason);
        }
    }

    @Override
    public long getActionTimeout(PlaybackAction action) {
        // The same 20 000 ms timeout applies to every action.
        return DEFAULT_TIMEOUT_MS;
    }

    @Override
    public long getMinPosition() {
        // Positions for this player start at 0.
        return 0;
    }

    /**
     * Routes time-shift callbacks: current positions go to onPositionChanged, start positions to
     * onTimeShiftStartChanged.
     */
    private final class TimeShiftListener extends TvView.TimeShiftPositionCallback {

        @Override
        public void onTimeShiftCurrentPositionChanged(String inputId, long timeMs) {
            super.onTimeShiftCurrentPositionChanged(inputId, timeMs);
            onPositionChanged(timeMs);
        }

        @Override
        public void onTimeShiftStartPositionChanged(String inputId, long timeMs) {
            super.onTimeShiftStartPositionChanged(inputId, timeMs);
            onTimeShiftStartChanged(timeMs);
        }
    }
}
