/*
 * Shared base for playback controls. Subclasses implement the transport commands (seek, pause,
 * resume, stop, mute and track selection). This class keeps the playback snapshot of state, speed,
 * position, buffered position and duration, and turns it into status and detail builders. Results
 * and events leave through one PlaybackCommandCallback set with setResultListener, and every
 * notify path drops its message while no listener is set, which is the case after onStop. The
 * current ActionCommand, set with setCommandExecutor, contributes to status and details, and
 * getDetails fills in full details only while one is set.
 */
package tv.caldelio.threeready.player.controls;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvTrackInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.EventCommand;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.PlaybackCommandCallback;
import tv.caldelio.threeready.player.PlaybackLifecycleListener;
import tv.caldelio.threeready.player.model.EventMessage;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStatus;
import tv.caldelio.threeready.player.model.PlaybackStatusBuilder;
import tv.caldelio.threeready.player.results.EventResult;
import tv.caldelio.threeready.player.results.FailureCommandResult;
import tv.caldelio.threeready.player.results.Result;
import tv.caldelio.threeready.player.results.SuccessCommandResult;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

public abstract class PlayerBase implements PlaybackLifecycleListener {

    /**
     * Marks an unknown duration and is what reset restores; when getDuration returns it, the
     * clamps in getPosition and getBufferedPosition give max(0, min(x, -1)) = 0.
     */
    public static final long NO_VALUE = -1L;

    public static final long MAX_DURATION = Long.MAX_VALUE;

    /**
     * Bundle key under which notifyEventWithKey stores its string.
     */
    private static final String VOD_TRANSACTION_NOTIFICATION_KEY = "extra_vod_transaction_notification_key";

    private static final long JUMP_TOLERANCE_MS = 500L;
    private static final String TAG = LogTag.tagFor(PlayerBase.class);
    /**
     * Within 5 000 ms of the last accepted position, updatePosition rejects unrequested jumps;
     * JUMP_TOLERANCE_MS adds 500 ms of slack to the elapsed time.
     */
    private static final long SEEK_VALIDATION_WINDOW_MS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Held weakly so the player does not keep the Context alive; get() returns null once it has
     * been collected.
     */
    protected final WeakReference<Context> context;
    protected final PlaybackDomain domain;
    /**
     * Volatile so writes from one thread are seen by reads on another; this does not make
     * read-then-write sequences atomic.
     */
    @NonNull
    protected volatile PlaybackState state = PlaybackState.Released;

    /**
     * getDetails reports this value as the speed step; reset sets it back to 0.
     */
    protected volatile int speed = 0;

    protected volatile long position = 0;
    protected long duration = NO_VALUE;
    protected volatile long bufferedPosition = 0;
    private PlaybackCommandCallback resultListener;
    protected volatile ActionCommand commandExecutor;
    /**
     * Wall-clock time of the last accepted position or reset; it starts at 0, so the first update
     * after construction is far outside the window and is always accepted.
     */
    private volatile long lastPositionUpdateTime = 0;
    /**
     * Plain HashMap with no locking; reset clears it and getDetails copies its values into the ad
     * event list.
     */
    Map<String, EventMessage> eventMessages = new HashMap<>();

    protected PlayerBase(Context context, PlaybackDomain domain) {
        this.context = new WeakReference<>(context);
        this.domain = domain;
    }

    /**
     * getDetails passes the returned value to the builder as the playback URL.
     */
    protected abstract String getContentId();

    @NonNull
    public abstract int[] getTrickSpeeds();

    /**
     * Lets the current command fill the status, then always sets the state; with no command
     * executor, only the state is filled.
     */
    public PlaybackStatus getPlaybackStatus() {
        PlaybackStatusBuilder status = new PlaybackStatusBuilder();
        // The volatile field is read once into a local, so a concurrent onStop that clears it
        // cannot cause a null between the check and the call.
        Command commandExecutor = this.commandExecutor;
        if (commandExecutor != null) {
            commandExecutor.populateStatus(status);
        }

        return status
                .setState(state)
                .build();
    }

    protected TvTrackInfo[] getSubtitleTracks() {
        return null;
    }

    public boolean isTimeShifted() {
        return false;
    }

    public abstract void seek(long commandId, long position);

    public abstract void mute(long commandId);

    protected void notifyEvent(PlaybackEvent event) {
        // Events without a payload carry Bundle.EMPTY; notifyError differs only by attaching the
        // throwable to the EventResult.
        dispatchEventResult(new EventResult(event, domain, null), Bundle.EMPTY);
    }

    protected void notifyEventWithBundle(PlaybackEvent event, Bundle bundle) {
        dispatchEventResult(new EventResult(event, domain, null), bundle);
    }

    protected void notifyError(PlaybackEvent event, Throwable throwable) {
        dispatchEventResult(new EventResult(event, domain, throwable), Bundle.EMPTY);
    }

    /**
     * Single sink for events; the listener is copied to a local so that clearing it in between
     * cannot turn the null check into a null call.
     */
    protected void dispatchEventResult(EventResult result, Bundle extra) {
        PlaybackCommandCallback resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onResult(result, extra);
        }
    }

    protected void dispatchCommand(EventCommand command) {
        PlaybackCommandCallback resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onCommand(command);
        }
    }

    /**
     * Builds a fresh Bundle for each call, holding only the key string.
     */
    protected void notifyEventWithKey(PlaybackEvent event, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(VOD_TRANSACTION_NOTIFICATION_KEY, key);
        dispatchEventResult(new EventResult(event, domain, null), bundle);
    }

    /**
     * Hands any Result, success or failure, to the listener's onFailure; failCancelled,
     * completeCommand and acknowledgeCommand all report through here.
     */
    protected void notifyResult(Result result) {
        PlaybackCommandCallback resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onFailure(result);
        }
    }

    public abstract void pause(long commandId);

    public void setResultListener(PlaybackCommandCallback callback) {
        this.resultListener = callback;
    }

    /**
     * Restores the starting snapshot, but sets the update time to now. For the next 5 s,
     * updatePosition therefore lets position move from 0 by at most elapsed + 500 ms unless allow
     * is true. Example: a report of 30 000 ms arriving 1 s after reset exceeds 1 500 and is
     * dropped.
     */
    public void reset(){
        speed = 0;
        lastPositionUpdateTime = System.currentTimeMillis();
        position = 0;
        bufferedPosition = 0;
        duration = NO_VALUE;
        eventMessages.clear();
    }

    public abstract void resume(long commandId);

    public abstract void selectAudioTrack(long commandId, String track);

    public abstract void selectSubtitleTrack(long commandId, String track);

    public void prepare() {
    }

    public abstract void setSpeed(long commandId, int step);

    /**
     * Maps a speed multiplier to a signed, 1-based index into getTrickSpeeds. Example with {2, 4,
     * 8}: speed -4 matches index 1 and gives -2. Speed 1, an empty table or a value not in the
     * table all give 0.
     */
    protected int toTrickStep(int speed) {
        final int[] trickSpeeds = getTrickSpeeds();
        if (speed == 1 || trickSpeeds.length == 0) {
            // 1x speed translates to step 0.
            return 0;
        }

        // Save direction of the trick.
        int direction = speed < 0 ? -1 : 1;
        // Only the magnitude is matched; the sign is kept in direction and reapplied to the step.
        speed = Math.abs(speed);

        for (int index = 0; index < trickSpeeds.length; ++index) {
            if (trickSpeeds[index] == speed) {
                return direction * (index + 1);
            }
        }

        // Invalid speed. This should not happen.
        Log.w(TAG, "Illegal trick speed [" + speed + "]. Cannot translate to step, falling back to normal playback.");
        return 0;
    }

    public abstract long getActionTimeout(PlaybackAction action);

    public void startPlayback(long commandId, @Nullable Intent intent, @NonNull String playerId, @NonNull Bundle extra) {
        // Default for controls that do not offer this start path; calling it throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    public void load(long commandId, String href, boolean playWhenReady) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    public void setCommandExecutor(ActionCommand commandExecutor) {
        this.commandExecutor = commandExecutor;
    }

    public void playRecording(long commandId, Recording item, long offsetMs, boolean playWhenReady) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public void onStart() {
    }

    public void playBroadcast(long commandId, Broadcast item, long offsetMs, boolean playWhenReady) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    @Override
    public void onStop() {
        // Clearing the listener and executor makes later notify calls no-ops and makes getDetails
        // fill in only the state. The state field is assigned directly, so an overriding setState,
        // and any event it fires, is bypassed.
        resultListener = null;
        commandExecutor = null;
        state = PlaybackState.Stopped;
    }

    public void playBroadcastTimeShift(long commandId, Broadcast item, long offsetMs, boolean playWhenReady, boolean startOver) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    /**
     * Accepts a new position unless allow is false and the last accepted update was under 5 s ago.
     * In that case the move may not exceed the elapsed time plus 500 ms.
     */
    public void updatePosition(long newPosition, boolean allow) {
        long now = System.currentTimeMillis();
        if (!allow
                && now - lastPositionUpdateTime < SEEK_VALIDATION_WINDOW_MS) {
            // Example: last update 2 000 ms ago gives maxAllowed 2 500, so moving from 10 000 to
            // 13 000 (diff 3 000) is rejected, while 12 000 is accepted.
            long maxAllowed = now - lastPositionUpdateTime + JUMP_TOLERANCE_MS;
            if (Math.abs(position - newPosition) > maxAllowed) {
                Log.d(TAG, "Invalid jump detected: currentPosition[" + position + "] newPosition[" + newPosition + "], maxAllowed[" + maxAllowed + "]");
                // A rejected update leaves lastPositionUpdateTime unchanged, so the window keeps
                // aging and a later report can still pass.
                return;
            }
        }

        position = newPosition;
        lastPositionUpdateTime = now;
    }

    public void playChannel(long commandId, TvChannel channel) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    public void playVod(long commandId, VodItem vod, long offsetMs) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    public void playVodWithAction(long commandId, PlaybackEventAction action, VodItem vod, long offsetMs, boolean playWhenReady) {
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    /**
     * Inverse of toTrickStep. Example with {2, 4, 8}: step -2 gives -1 * 4 = -4, and step 0 or an
     * empty table gives 1. The absolute step must not exceed the table length, since it is used as
     * index |step| - 1.
     */
    protected int toTrickSpeed(int step) {
        int[] trickSpeeds = getTrickSpeeds();
        if (step == 0 || trickSpeeds.length == 0) {
            return 1;
        }
        return (step > 0 ? 1 : -1) * trickSpeeds[Math.abs(step) - 1];
    }

    public abstract void stop(long commandId);

    public void setPlaybackSpeed(int speed) {
        this.speed = speed;
    }

    public void release() {
    }

    /**
     * Called last when the control is made inactive; a control stops its background work here.
     */
    public void notifyInactive() {
    }

    public void setState(PlaybackState state) {
        this.state = state;
    }

    public abstract void unmute(long commandId);

    public void failCancelled(long commandId) {
        // Reports the command as failed with the Cancelled reason and no throwable.
        notifyResult(new FailureCommandResult(commandId, FailureReason.Cancelled));
    }

    public void completeCommand(long commandId) {
        // completeCommand and acknowledgeCommand send the same SuccessCommandResult.
        notifyResult(new SuccessCommandResult(commandId));
    }

    public void acknowledgeCommand(long commandId) {
        notifyResult(new SuccessCommandResult(commandId));
    }

    protected abstract void populateDetails(PlaybackDetailsBuilder details);

    protected TvTrackInfo[] getAudioTracks() {
        return null;
    }

    public long getPosition() {
        // Clamps into [0, getDuration()]. Example: duration 60 000 and position 61 000 gives 60
        // 000.
        return Math.max(0, Math.min(position, getDuration()));
    }

    public abstract long getMinPosition();

    public int getSpeed() {
        return speed;
    }

    @NonNull
    public PlaybackState getState() {
        return state;
    }

    /**
     * Starts from an empty builder and fills it only while a command executor is set; the state is
     * always set last.
     */
    public PlaybackDetailsBuilder getDetails() {
        PlaybackDetailsBuilder builder = new PlaybackDetailsBuilder();
        Command commandExecutor = this.commandExecutor;
        if (commandExecutor != null) {
            // The command's details go in first, then the subclass's populateDetails adds its own.
            commandExecutor.populateDetails(builder);
            populateDetails(builder);

            // These setters run after both populate calls, so for any field they share, the value
            // given here is the last one passed to the builder.
            builder.setSpeedStep(speed)
                    .setMaxSpeedStep(getTrickSpeeds().length)
                    .setPosition(getPosition())
                    .setTimeShiftBuffer(getBufferedPosition())
                    .setDuration(getDuration())
                    .setOffset(getMinPosition())
                    .setAudioTracks(getAudioTracks())
                    .setSubtitleTracks(getSubtitleTracks())
                    .setResumeBookmark(isTimeShifted())
                    .setAdEvents(new ArrayList<>(eventMessages.values()))
                    .setPlaybackUrl(getContentId());
        }
        return builder.setState(state);
    }

    public PlaybackDomain getDomain() {
        return domain;
    }

    public abstract long getDuration();

    public long getBufferedPosition() {
        // Same clamp as getPosition, applied to the buffered position.
        return Math.max(0, Math.min(bufferedPosition, getDuration()));
    }
}
