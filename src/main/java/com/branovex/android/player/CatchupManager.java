/*
 * Keeps playback close to a reference point of the stream by polling on the given Handler every
 * WATCH_INTERVAL_MS. startWatching posts catchupTask, which runs checkCatchup. Each check compares
 * the player position with a reference time taken from the buffered position or the duration. It
 * then seeks to that reference, switches on a trickplay speedup, or ends the running speedup. The
 * watching flag decides whether a check reposts itself, and the speedingUp flag makes the
 * trickplay override get applied and cleared once per speedup.
 */
package com.branovex.android.player;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.branovex.utils.Logger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

class CatchupManager {
    private static final String TAG = "CatchupManager";
    private static final long WATCH_INTERVAL_MS = 500;


    @NonNull
    private final PlayerController player;
    @NonNull
    private final Handler handler;

    private boolean watching;
    private boolean speedingUp;
    /** Reference time in ms of the last catchup check; C.TIME_UNSET before the first. */
    private long timestamp = C.TIME_UNSET;

    @NonNull
    private final Runnable catchupTask = new Runnable() {
        @Override
        public void run() {
            checkCatchup();
        }
    };

    CatchupManager(@NonNull PlayerController player, @NonNull Handler handler) {
        this.player = player;
        this.handler = handler;
        watching = false;
        speedingUp = false;
    }

    /**
     * With no ExoPlayer the check returns without rescheduling, so polling ends here; because
     * watching stays true, stopWatching must run before startWatching can post again.
     */
    private void checkCatchup() {
        final Player exoPlayer = player.getExoPlayer();
        if (exoPlayer == null) {
            return;
        }

        final LiveConfiguration liveConfiguration = player.getLiveConfiguration();
        final CatchupConfiguration catchup = liveConfiguration.catchupConfiguration;
        // A missing or NONE catchup ends any speedup, and since the repost is only in the other
        // branch, no further check is scheduled.
        if (catchup == null || catchup.type == CatchupConfiguration.CatchupType.NONE) {
            // No catchup configured
            stopSpeedup();
        } else {
            final PlayerController.State playbackState = player.getPlaybackState();
            // Only Playing, Buffering and Pausing are measured; any other state ends a speedup but
            // polling continues.
            if (playbackState == PlayerController.State.Playing ||
                    playbackState == PlayerController.State.Buffering ||
                    playbackState == PlayerController.State.Pausing) {

                final long referenceTime = getReferenceTimeMs(catchup, exoPlayer);
                timestamp = referenceTime;
                final long pos = exoPlayer.getCurrentPosition();
                // Positive when playback lags the reference: a reference of 30000 and a position
                // of 20000 give a lag of 10000 ms.
                final long catchupAmount = referenceTime - pos;

                if (catchupAmount > 0) {
                    // The two thresholds form a band. Above the upper one catchup starts, at or
                    // below the lower one a speedup ends, and in between the current mode is kept.
                    // With upper 8000 and lower 2000, a lag of 10000 starts catchup, 5000 keeps
                    // speeding and 1500 stops it.
                    if (catchupAmount > catchup.upperTimeThresholdMs) {
                        // Perform catchup since we are out of limits
                        performCatchup(catchup, referenceTime, pos);
                    } else if (catchupAmount <= catchup.lowerTimeThresholdMs) {
                        // We fall below the lower threshold
                        if (isSpeedingUp()) {
                            stopSpeedup();
                        }
                    }
                    // The fallback always measures against the duration, whatever timeReference
                    // the catchup uses.
                    applySpeedFallback(catchup, exoPlayer.getDuration(), pos);
                } else {
                    stopSpeedup();
                }
            } else {
                stopSpeedup();
            }

            if (watching) {
                handler.postDelayed(catchupTask, WATCH_INTERVAL_MS);
            }
        }
    }

    /**
     * Acts only for SPEED catchup with a nonzero fallback threshold. With a duration of 60000 and
     * a threshold of 10000 the fallback point is 50000, so a position of 45000 is moved to 50000.
     * speedingUp is not changed by this seek.
     */
    private void applySpeedFallback(CatchupConfiguration catchupConfiguration, long referenceTime, long pos) {
        // Trigger the fallback of a live-edge speedup so that it does not grow unlimited
        if (catchupConfiguration.type != CatchupConfiguration.CatchupType.SPEED ||
                catchupConfiguration.fallbackTimeThresholdMs == 0) return;

        // The fallback seek to the live edge
        final long fallbackTime = referenceTime - catchupConfiguration.fallbackTimeThresholdMs;
        if (pos < fallbackTime) {
            Logger.info(TAG, "Performing live edge catchup: Speedup (fallback seek)");
            player.seekWithCatchup(fallbackTime, CatchupConfiguration.CatchupType.SPEED);
        }
    }

    /**
     * Suspended playback is left alone. SEEK jumps to pos plus the lag, which equals the reference
     * time. SPEED applies a decoder trickplay with audio kept only when no speedup is running, so
     * repeated checks above the threshold do not reapply it.
     */
    private void performCatchup(CatchupConfiguration catchupConfiguration, long referenceTime, long pos) {
        if (player.isPlaybackSuspended()) {
            return;
        }

        final long catchupAmount = referenceTime - pos;
        if (catchupConfiguration.type == CatchupConfiguration.CatchupType.SEEK) {
            // Perform a seek to the live-edge
            Logger.info(TAG, "Performing live edge catchup: Seeking");
            player.seekWithCatchup(pos + catchupAmount, CatchupConfiguration.CatchupType.SEEK);
        } else if (catchupConfiguration.type == CatchupConfiguration.CatchupType.SPEED) {
            if (!isSpeedingUp()) {
                // Perform a speedup
                final TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration.TrickplayConfigurationBuilder()
                        .setKeepAudioEnabled(true)
                        .setSpeed(catchupConfiguration.speedCoefficient)
                        .setSpeedupMode(TrickplayConfiguration.SpeedupMode.DECODER)
                        .setPreferTrickPlayTracks(false)
                        .build();
                Logger.info(TAG, "Performing live edge catchup: Speedup");
                speedingUp = true;
                player.applyTrickplayOverride(trickplayConfiguration);
            }
        }
    }

    /**
     * BUFFER_AHEAD uses the buffered position and MEDIA_END the duration. Any other reference
     * gives 0, which makes the lag non-positive for any non-negative position and so ends a
     * speedup.
     */
    private long getReferenceTimeMs(CatchupConfiguration catchupConfig, Player exoPlayer) {
        long reference;
        final CatchupConfiguration.TimeReference timeReference = catchupConfig.timeReference;
        if (timeReference == CatchupConfiguration.TimeReference.BUFFER_AHEAD) {
            reference = exoPlayer.getBufferedPosition();
        } else if (timeReference == CatchupConfiguration.TimeReference.MEDIA_END) {
            reference = exoPlayer.getDuration();
        } else {
            reference = 0;
        }
        return reference;
    }

    /**
     * Not reset by stopWatching, so it keeps the last measured reference time.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSpeedingUp() {
        return speedingUp;
    }

    /**
     * Posts only while player.isPlayingNonLive() is true and no loop is marked active, so repeated
     * calls do not queue the task twice.
     */
    synchronized void startWatching() {
        if (player.isPlayingNonLive() && !watching) {
            Logger.info(TAG, "Start watching for catchup");
            watching = true;
            handler.postDelayed(catchupTask, WATCH_INTERVAL_MS);
        }
    }

    /**
     * Removing callbacks drops a queued check, and clearing watching keeps a check that is still
     * running from reposting.
     */
    synchronized void stopWatching() {
        watching = false;
        handler.removeCallbacks(catchupTask);
    }

    /**
     * Only the first call after a speedup clears the trickplay override; later calls do nothing.
     */
    public void stopSpeedup() {
        if (isSpeedingUp()) {
            Logger.info(TAG, "Speedup completed. Disabling Trickplay");
            speedingUp = false;
            player.clearTrickplayOverride();
        }
    }
}
