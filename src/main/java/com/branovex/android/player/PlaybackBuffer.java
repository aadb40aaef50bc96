/*
 * Decides whether the player keeps loading media by sorting the buffered duration into three zones
 * set by a low and a high watermark. Inside the middle zone it keeps the previous loading
 * decision, so loading starts below the low mark and stops above the high mark. Unless time is
 * prioritized over size, a byte budget can also start playback or stop loading, and charging can
 * keep loading going in the middle zone. Each switch of the loading state adds or removes the
 * playback priority in an internal task manager, is logged, and is posted to an optional listener.
 * Thresholds come from a configuration and are held in microseconds.
 */
package com.branovex.android.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.concurrent.TimeUnit;

class PlaybackBuffer implements com.google.android.exoplayer2.LoadControl {
    @Nullable
    private com.google.android.exoplayer2.trackselection.ExoTrackSelection videoTrackSelection;

    public interface BufferStateListener {
        /**
         * Called if the load control switches between loading and not loading.
         *
         * @param loading       Whether the buffer is trying to fill
         * @param belowLowTime Whether the level of the buffer is below the low limit.
         * @param queueLevel    The allocated bytes relative to the buffer size
         */
        void onBufferStateChanged(boolean loading, boolean belowLowTime, float queueLevel);
    }

    private static final String TAG = "LoadControl";

    /**
     * These are the zones returned by getZone; ZONE_LOW also sets the below-low flag passed to the
     * state listener.
     */
    private static final int ZONE_HIGH = 0;
    private static final int ZONE_MID = 1;
    private static final int ZONE_LOW = 2;

    @NonNull
    private final com.google.android.exoplayer2.upstream.DefaultAllocator allocator;

    @NonNull
    private final PriorityTaskManager priorityTaskManager;
    @Nullable
    private final Handler handler;

    @Nullable
    private final BufferStateListener stateListener;
    private boolean drainWhileCharging;
    private long minPlaybackStartUs;
    private long minRebufferStartUs;
    private boolean prioritizeTimeOverSizeThresholds;
    private int bufferSizeBytes;
    private long lowMediaTimeUs;
    private long highMediaTimeUs;
    private long backBufferDurationUs;

    private boolean loading;
    private IntentFilter batteryFilter;

    /**
     * Without a handler and a listener, no buffer state changes are reported.
     */
    PlaybackBuffer(@NonNull BufferConfiguration config) {
        this(config, null, null);
    }

    PlaybackBuffer(@NonNull BufferConfiguration config,
                   @Nullable Handler handler,
                   @Nullable BufferStateListener stateListener) {
        // The allocator is created with trim on reset, so the trimming stop below returns its
        // memory; its target size is set only when tracks are selected.
        this.allocator = new com.google.android.exoplayer2.upstream.DefaultAllocator(true, config.bufferSegmentSize);
        this.handler = handler;
        this.stateListener = stateListener;
        this.priorityTaskManager = new PriorityTaskManager();
        applyConfiguration(config);
    }


    /**
     * Both bounds belong to the middle zone: with low 15 s and high 30 s, exactly 30 s is
     * ZONE_MID, 30.001 s is ZONE_HIGH and 14.999 s is ZONE_LOW.
     */
    private int getZone(final long bufferedUs) {
        int currentZone;
        if (bufferedUs > highMediaTimeUs) {
            currentZone = ZONE_HIGH;
        } else if (bufferedUs < lowMediaTimeUs) {
            currentZone = ZONE_LOW;
        } else
            currentZone = ZONE_MID;
        return currentZone;
    }

    /**
     * Checks if the device is currently charging. A device without a battery counts as charging.
     *
     * @return whether the device is charging
     */
    private boolean isCharging() {
        if (batteryFilter == null) {
            batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }
        // Registering a null receiver for the battery broadcast returns its last sticky intent
        // without keeping a registration; a null intent is treated as not charging.
        Intent batteryStatus = PlayerSDK.getContext().registerReceiver(null, batteryFilter);
        if (batteryStatus != null) {
            // The present extra defaults to true, so only an explicit no-battery report takes the
            // charging path.
            final boolean present = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
            if (!present) {
                return true;
            }
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only the charging and full states count; any other status, including a missing one
            // (-1), does not.
            return (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        }
        return false;
    }

    private void notifyStateChange(final boolean isLoading, final boolean isBelowLow) {
        if (handler != null && stateListener != null) {
            int bytes = allocator.getTotalBytesAllocated();
            final float fullness;
            // Fullness is the allocated bytes over the configured budget, e.g. 6 MiB of 12 MiB
            // gives 0.5; a zero budget yields 0 instead of dividing by zero.
            if (bufferSizeBytes != 0) {
                fullness = (float) (bytes) / (float) bufferSizeBytes;
            } else {
                fullness = 0;
            }

            // The fullness is computed now but delivered later on the handler's thread, so the
            // listener sees the value from the moment of the switch.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stateListener.onBufferStateChanged(isLoading, isBelowLow, fullness);
                }
            });
        }
    }

    private void stopLoading(boolean trim) {
        // The priority is removed only if loading had added it, which keeps add and remove calls
        // paired.
        if (loading) {
            // 0 is the playback priority
            priorityTaskManager.remove(0);
        }
        loading = false;
        if (trim) {
            // Trimming resets the allocator; onStopped and onReleased trim, but onPrepared does
            // not.
            allocator.reset();
        }
    }

    // LoadControl

    @Override
    public void onPrepared() {
        stopLoading(false);
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public long getBackBufferDurationUs() {
        return backBufferDurationUs;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // The threshold depends on whether playback is rebuffering. With minPlaybackStartMs 2500
        // the target is 2,500,000 us, so 2.4 s of buffer waits and 2.5 s starts; a target at or
        // below zero starts playback at once.
        long targetBufferedTimeUs =
                rebuffering ? minRebufferStartUs : minPlaybackStartUs;
        // When time is not prioritized, reaching the byte budget also starts playback even if the
        // duration target is not met.
        return (targetBufferedTimeUs <= 0
                || bufferedDurationUs >= targetBufferedTimeUs
                || (!prioritizeTimeOverSizeThresholds && allocator.getTotalBytesAllocated() >= bufferSizeBytes));
    }

    @Override
    public void onTracksSelected(com.google.android.exoplayer2.Renderer[] renderers, TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections) {
        // The configured byte budget becomes the allocator target on each track selection, so a
        // change made by applyConfiguration takes effect only at the next selection.
        allocator.setTargetBufferSize(bufferSizeBytes);
        // The selection of the first video renderer is kept for getTrackSelection.
        videoTrackSelection = null;
        // The loop stops at the shorter of the two arrays; a video renderer with no selection is
        // skipped and the search goes on.
        for (int i = 0; i < renderers.length && i < trackSelections.length; i++) {
            if (renderers[i].getTrackType() == com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO && trackSelections[i] != null) {
                videoTrackSelection = trackSelections[i];
                break;
            }
        }
    }

    /**
     * The video track selection made at the last track selection, or null if there is none.
     */
    @Nullable
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection getTrackSelection() {
        return videoTrackSelection;
    }

    @Override
    public com.google.android.exoplayer2.upstream.Allocator getAllocator() {
        return allocator;
    }

    @Override
    public void onStopped() {
        stopLoading(true);
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        int zone = getZone(bufferedDurationUs);
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= bufferSizeBytes;

        // check change of state
        boolean wasLoading = loading;

        // Once we have low level start the pipeline if we are charging and properties are set.
        if (zone == ZONE_MID && !drainWhileCharging && isCharging()) {
            // This matters only in the middle zone, where it acts as if loading were already on;
            // both branches below still apply the byte budget.
            loading = true;
        }

        if (prioritizeTimeOverSizeThresholds) {
            // Time comes first here: below low always loads, above high never does, and in the
            // middle an ongoing fill continues until the byte budget is reached. With low 15 s and
            // high 30 s, loading that starts at 10 s continues through 20 s and stops above 30 s;
            // falling back to 20 s then does not restart it until the level drops below 15 s.
            loading = zone == ZONE_LOW || (zone == ZONE_MID && loading && !targetBufferSizeReached);
        } else {

            // Size comes first here: filling in the low zone, or continued filling in the middle
            // zone, runs only while the byte budget is not reached, and the high zone stops it.
            boolean overLowWatermark = (zone == ZONE_LOW || (zone == ZONE_MID && loading));
            // && binds before ||, so being below the playback start threshold alone forces
            // loading, regardless of zone or bytes.
            if (!targetBufferSizeReached && overLowWatermark || bufferedDurationUs < minPlaybackStartUs) {
                loading = true;
            } else {
                loading = false;
            }
        }

        // Priority 0 is added exactly when loading switches on and removed when it switches off,
        // so it is held for as long as loading is true.
        if (loading != wasLoading) {
            if (loading) {
                priorityTaskManager.add(0);
            } else {
                priorityTaskManager.remove(0);
            }
        }

        // Logging and notification happen only on a switch, not on every poll; the below-low flag
        // reports the zone of this call.
        if (loading != wasLoading) {
            TimeUnit ms = TimeUnit.MICROSECONDS;
            Logger.debug(TAG, String.format(
                    "Loading state changed to '%s'. C:%s Low:%s High:%s", loading ? "fill" : "drain",
                    FormatUtils.formatTime(bufferedDurationUs, ms),
                    FormatUtils.formatTime(lowMediaTimeUs, ms),
                    FormatUtils.formatTime(highMediaTimeUs, ms)));

            notifyStateChange(loading, zone == ZONE_LOW);
        }
        return loading;
    }

    @Override
    public void onReleased() {
        stopLoading(true);
    }

    public long getHighWatermarkUs() {
        return highMediaTimeUs;
    }

    public long getLowWatermarkUs() {
        return lowMediaTimeUs;
    }

    int getBufferSizeBytes() {
        return bufferSizeBytes;
    }

    public void applyConfiguration(@NonNull BufferConfiguration config) {
        bufferSizeBytes = config.bufferSizeBytes;
        // Millisecond settings become microseconds, and the 1000L factor makes each product a
        // long. Loading state and allocated memory are left unchanged.
        lowMediaTimeUs = config.lowMediaTimeMs * 1000L;
        highMediaTimeUs = config.highMediaTimeMs * 1000L;
        minPlaybackStartUs = config.minPlaybackStartMs * 1000L;
        minRebufferStartUs = config.minRebufferStartMs * 1000L;
        prioritizeTimeOverSizeThresholds = config.prioritizeTimeOverSizeThresholds;
        drainWhileCharging = config.drainWhileCharging;
        // backBufferDuration is also multiplied by 1000, so it is taken in milliseconds.
        backBufferDurationUs = config.backBufferDuration * 1000L;
    }
}
