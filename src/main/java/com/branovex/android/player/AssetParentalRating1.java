/*
 * Plays an ordered list of PlayerConfig items through one ExoPlayer, loading only a sliding window
 * of them into a ConcatenatingMediaSource. `playlist` holds every item, `sourcesByConfig` holds a
 * MediaSource built for each one, and PlaylistWindow records which items are loaded and how
 * recently each was touched, so the least recently touched one can be evicted. `setPlaylist` fills
 * the list and seeds the window, and `createDefaultMediaSource` builds the sources and attaches
 * `playerListener2`. Player callbacks then run `updatePlaylistIndex`, which maps the player's
 * window back to a playlist index, notifies listeners and slides the window. A seek to an item
 * that is not loaded is recorded in `pendingSeekConfig` and finished by a later
 * `updatePlaylistIndex`.
 */
package com.branovex.android.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * Plays a playlist of {@link PlayerConfig}s through a single player. The items around the current one
 * are preloaded into one {@link ConcatenatingMediaSource} so that they are played as one continuous timeline.
 * </p>
 */
public class AssetParentalRating1 extends com.branovex.android.player.PlayerController implements com.branovex.android.player.PlayerConfigStore2 {

    /**
     * Bundle keys written by saveState and read back by openBundle and openOnHdmiConnected: the
     * nested base-player state, the full playlist and the current index.
     */
    private static final String PLAYBACK_STATE_KEY = "SAVED_PLAYBACK_STATE_BUNDLE_KEY";
    private static final String PLAYLIST_CONFIGS_KEY = "SAVED_PLAYLIST_CONFIGS_BUNDLE_KEY";
    private static final String PLAYLIST_INDEX_KEY = "SAVED_PLAYLIST_INDEX_BUNDLE_KEY";
    /**
     * With these defaults the preload window spans 2 + 1 + 2 = 5 items, which stays under the
     * default cap of 10 in DEFAULT_MAX_WINDOW.
     */
    public static final int DEFAULT_WINDOW_BEFORE = 2;
    public static final int DEFAULT_WINDOW_AFTER = 2;
    public static final int DEFAULT_MAX_WINDOW = 10;
    /**
     * setPlaylist rescales windowBefore and windowAfter whenever their sum plus one exceeds this,
     * and raises maxWindow to it.
     */
    private static final int MAX_WINDOW_LIMIT = 100; // upper bound for the number of preloaded items
    private static final String LOG_TAG2 = "ConcatenatingPlayerCtl";
    /**
     * The concatenation the player plays. It is created in createDefaultMediaSource and set back
     * to null in releasePlayer2, and most playlist mutators return early while it is null.
     */
    @Nullable
    private ConcatenatingMediaSource playlistSource;
    /**
     * Position in `playlist` of the item the player is on. It stays C.INDEX_UNSET until
     * updatePlaylistIndex first resolves the player's window.
     */
    private int currentIndex;
    /**
     * Config restored from a saved bundle. Its positionToPlay is used for the one seek done when
     * the timeline callback v first runs after a restore.
     */
    @Nullable
    private PlayerConfig pendingConfig;
    /**
     * Fallback returned by getDrmConfiguration when an item has no DrmConfiguration of its own.
     */
    @Nullable
    private DrmConfiguration defaultDrmConfiguration;
    /**
     * Playlist index restored from a bundle, with -1 meaning nothing to restore. The callback v
     * consumes it and resets it.
     */
    private int pendingIndex = -1;
    private int windowBefore = DEFAULT_WINDOW_BEFORE;
    private int windowAfter = DEFAULT_WINDOW_AFTER;
    private int maxWindow = DEFAULT_MAX_WINDOW;
    /**
     * Monitor held by updatePlaylistIndex and seekToIndex. The methods declared synchronized lock
     * the controller instance instead.
     */
    private final Object lock = new Object();
    /**
     * Item a seek was requested to but not yet reached. It is set when the target is not loaded or
     * the timeline is out of step, and cleared once updatePlaylistIndex sees the player on it.
     * Next and previous navigation step from it while it is set.
     */
    private PlayerConfig pendingSeekConfig = null;
    /**
     * When true, navigation past either end and the preload window both continue from the other
     * end of the playlist.
     */
    private boolean wrapAround;
    /**
     * Makes the next updatePlaylistIndex rerun its update even if the index did not change. setAt
     * and remove set it when their index equals the player's g3().
     */
    private boolean forceUpdate;

    /**
     * The set of items currently loaded into playlistSource, each with the System.nanoTime of its
     * last touch. oldestIndex caches the position of the smallest timestamp, and is -1 when
     * nothing has been added.
     */
    private static final class PlaylistWindow {
        /**
         * Entries are kept in the order they were added, not in playlist order.
         */
        private final List<WindowEntry> entries = Collections.synchronizedList(new ArrayList<WindowEntry>());
        private int oldestIndex = -1;

        PlaylistWindow() {
        }

        /**
         * A new entry gets the newest timestamp, so oldestIndex only needs setting when the list
         * was empty. Adding A and then B keeps oldestIndex at 0, pointing to A.
         */
        void addEntry(PlayerConfig config) {
            if (entries.isEmpty()) {
                oldestIndex = 0;
            }
            entries.add(new WindowEntry(config));
        }

        PlayerConfig getConfig(int ix) {
            return entries.get(ix).config;
        }

        /**
         * Only the first equal entry is refreshed. Touching the cached oldest entry forces a
         * rescan: with A(t1), B(t2), C(t3), touching A leaves B at index 1 as the oldest.
         */
        void touchEntry(PlayerConfig config) {
            if (config == null || entries.size() == 0)
                return;
            for (int ix = 0; ix < entries.size(); ix++) {
                WindowEntry entry = entries.get(ix);
                if (config.equals(entry.config)) {
                    entry.refreshTimestamp();
                    if (ix == oldestIndex) {
                        updateOldestIndex();
                    }
                    break;
                }
            }
        }

        /**
         * Linear scan for the smallest timestamp. The strict comparison keeps the lowest index on
         * ties, and an empty list yields -1.
         */
        private void updateOldestIndex() {
            long timestamp = Long.MAX_VALUE;
            int index = -1;
            for (int ix = 0; ix < entries.size(); ix++) {
                long t = entries.get(ix).timestamp;
                if (t < timestamp) {
                    timestamp = t;
                    index = ix;
                }
            }
            oldestIndex = index;
        }

        /**
         * Removes and returns the least recently touched config, or null when empty. The rescan is
         * needed because removal shifts the positions after it.
         */
        PlayerConfig pollOldest() {
            if (oldestIndex == -1 || entries.isEmpty())
                return null;
            PlayerConfig config = entries.remove(oldestIndex).config;
            updateOldestIndex();
            return config;
        }

        /**
         * Removes the first entry equal to config. The oldest position is rescanned only when that
         * exact position was removed.
         */
        public void removeEntry(@NonNull PlayerConfig config) {
            for (int ix = 0; ix < entries.size(); ix++) {
                if (config.equals(entries.get(ix).config)) {
                    entries.remove(ix);
                    if (ix == oldestIndex) {
                        updateOldestIndex();
                    }
                    return;
                }
            }
        }

        /**
         * Equality search by PlayerConfig.equals. A null config or an empty window gives false.
         */
        boolean containsConfig(PlayerConfig nextConfig) {
            if (nextConfig == null || entries.size() == 0)
                return false;
            for (int ix = 0; ix < entries.size(); ix++) {
                if (nextConfig.equals(entries.get(ix).config)) {
                    return true;
                }
            }
            return false;
        }

        public int size3() {
            return entries.size();
        }

        /**
         * Pairs a config with its last-touch time; compareTo orders entries from oldest to newest.
         */
        private static final class WindowEntry implements Comparable<WindowEntry> {
            PlayerConfig config;
            long timestamp;

            WindowEntry(@Nullable PlayerConfig config) {
                this.config = config;
                refreshTimestamp();
            }

            @Override
            public int compareTo(@NonNull WindowEntry o) {
                return Long.compare(timestamp, o.timestamp);
            }

            /**
             * nanoTime only orders calls relative to each other; it is not a wall-clock time.
             */
            void refreshTimestamp() {
                timestamp = System.nanoTime();
            }
        }

    }

    /**
     * Receives the new item each time updatePlaylistIndex finds that the played media source has
     * changed.
     */
    public interface PlaylistListener {
        void onItemChanged(@NonNull PlayerConfig item);
    }

    /**
     * Every playlist item, loaded or not. The list is changed in place and this reference is never
     * replaced, so views such as getAll follow later changes.
     */
    @NonNull
    private final AtomicReference<List<PlayerConfig>> playlist = new AtomicReference<>(new ArrayList<PlayerConfig>());
    /**
     * One MediaSource per playlist item, keyed by PlayerConfig equality. When an item re-enters
     * the window, the same instance is re-added to playlistSource.
     */
    @NonNull
    private final AtomicReference<Map<PlayerConfig, MediaSource>> sourcesByConfig = new AtomicReference<>(new HashMap<PlayerConfig, MediaSource>());
    /**
     * Child source the player is currently on. replaceCurrentSource compares it by identity to
     * detect an item change.
     */
    @NonNull
    private AtomicReference<MediaSource> currentSource2 = new AtomicReference<>();
    /**
     * Empty until setPlaylist installs a fresh window seeded with the start item.
     */
    @NonNull
    private final AtomicReference<PlaylistWindow> preloadWindow = new AtomicReference<>();
    /**
     * A set, so adding the same listener twice has no effect. It is copied before each
     * notification, so callbacks may add or remove listeners.
     */
    @NonNull
    private final HashSet<PlaylistListener> listeners = new HashSet<>();
    /**
     * Player callbacks with one-letter names. Only n, k, N and v do work here; each of them feeds
     * updatePlaylistIndex, the edge checks or the DRM prefetch.
     */
    @NonNull
    private final Player.EventListener playerListener2 = new Player.EventListener() {

        @Override
        public void t(boolean isLoading) {

        }

        // Each call re-resolves the current item first, then checks whether trick play has run off
        // either end of it.
        @Override
        public void n(boolean playWhenReady, int playbackState) {
            updatePlaylistIndex();
            handleSeekAtEdges();
        }

        // The index is resynced only when the new repeat mode is REPEAT_MODE_OFF.
        @Override
        public void k(int repeatMode) {
            if (repeatMode == Player.REPEAT_MODE_OFF) {
                updatePlaylistIndex();
            }
        }

        @Override
        public void J(ExoPlaybackException error) {
        }

        @Override
        public void L() {
        }

        @Override
        public void N(MediaPeriod mediaPeriod, TrackSelectionArray trackSelectionArray) {
            // Hands the period and its track selections over so DRM sessions can be requested
            // ahead of playback.
            acquireDrmSessions(mediaPeriod, trackSelectionArray);
        }

        @Override
        public void v(@NonNull Timeline timeline, int reason) {
            // A restored playlist index is applied once: it seeks to pendingConfig.positionToPlay
            // passed through TimeUtils.microsToMillis, or to C.TIME_UNSET when there is no config.
            // Both fields are then cleared, so later calls only resync the index.
            if (pendingIndex != -1) {
                Player exoPlayer = getExoPlayer();
                if (exoPlayer != null) {
                    seekToIndex(pendingIndex, TimeUtils.microsToMillis(pendingConfig != null ? pendingConfig.positionToPlay : C.TIME_UNSET));
                }
                pendingIndex = -1;
                pendingConfig = null;
            }
            updatePlaylistIndex();
        }

        @Override
        public void D(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void E(int isShuffling) {
        }

        @Override
        public void j(PlaybackParameters playbackParameters) {
        }

        @Override
        public void x(boolean shuffleModeEnabled) {
        }

        @Override
        public void p() {
        }
    };

    public AssetParentalRating1(@NonNull Context context, @Nullable PlaylistListener listener) {
        super(context);
        if (listener != null) {
            this.listeners.add(listener);
        }

        // C.INDEX_UNSET (-1) marks that no item has been resolved yet; getDefault returns null
        // until then.
        currentIndex = C.INDEX_UNSET;
        wrapAround = false;
        forceUpdate = false;
    }

    @Override
    @Nullable
    public PlayerConfig getDefault() {
        // Read from the playlist at currentIndex, with no call to the player.
        return currentIndex != C.INDEX_UNSET ? playlist.get().get(currentIndex) : null;
    }

    @Override
    @Nullable
    public PlayerConfig getCurrent() {
        // Moves the player to the item before the current one, using an unset position, and
        // returns that item.
        return seekToPreviousItem(C.TIME_UNSET);
    }

    /**
     * Advances one item from pendingSeekConfig's position, or from currentIndex when no seek is
     * pending or the pending item has left the playlist. With a size of 3 and current index 2, the
     * target is 3: that gives null without wrapAround and item 0 with it. The config is returned
     * whatever seekToIndex reports.
     */
    @Override
    @Nullable
    public PlayerConfig getLast() {
        Player player = getExoPlayer();
        if (player != null) {
            int index = pendingSeekConfig == null ? currentIndex : playlist.get().indexOf(pendingSeekConfig);
            if (index < 0) {
                index = currentIndex;
            }
            index++;
            if (index >= playlist.get().size() && wrapAround) {
                index = 0;
            }
            if (index < playlist.get().size()) {
                PlayerConfig config = playlist.get().get(index);
                seekToIndex(index, C.TIME_UNSET);
                return config;
            }
        }
        return null;
    }

    /**
     * Pure computation from currentIndex that ignores pendingSeekConfig and seeks nothing. With a
     * size of 3 and current index 2 it returns 0 when wrapping and C.INDEX_UNSET otherwise.
     */
    public int getNextIndex() {
        if (playlist.get().isEmpty()) {
            return C.INDEX_UNSET;
        }
        Player player = getExoPlayer();
        if (player != null) {
            int index = currentIndex + 1;
            if (index >= playlist.get().size()) {
                if (wrapAround) {
                    index = 0;
                } else {
                    index = C.INDEX_UNSET;
                }
            }
            return index;
        }
        return C.INDEX_UNSET;
    }

    /**
     * Mirror of getNextIndex: with a size of 4 and current index 0 it gives 3 when wrapping and
     * C.INDEX_UNSET otherwise.
     */
    public int getPreviousIndex() {
        if (playlist.get().isEmpty()) {
            return C.INDEX_UNSET;
        }
        Player player = getExoPlayer();
        if (player != null) {
            int index = currentIndex - 1;
            if (index < 0) {
                if (wrapAround) {
                    index = playlist.get().size() - 1;
                } else {
                    index = C.INDEX_UNSET;
                }
            }
            return index;
        }
        return C.INDEX_UNSET;
    }

    @Nullable
    public PlayerConfig seekToItem(int index, long positionUs) {
        // A set position goes through C.c before seekToIndex, and the config is returned only when
        // seekToIndex reports true. That includes a deferred seek to an item that is not loaded.
        long position = positionUs != C.TIME_UNSET ? C.c(positionUs) : C.TIME_UNSET;
        return index != C.INDEX_UNSET && seekToIndex(index, position) ? playlist.get().get(index) : null;
    }

    @Nullable
    public PlayerConfig seekToPreviousItem(long positionUs) {
        Player player = getExoPlayer();
        if (player != null) {
            // When pendingSeekConfig is no longer in the playlist, indexOf gives -1, so the base
            // becomes -2. That base either wraps to the last item or ends in null.
            int index = (pendingSeekConfig == null ? currentIndex : playlist.get().indexOf(pendingSeekConfig)) - 1;
            index = (index < 0 && wrapAround) ? playlist.get().size() - 1 : index;
            if (index >= 0) {
                PlayerConfig config = playlist.get().get(index);
                // positionUs is passed on unchanged, so Long.MIN_VALUE reaches seekToIndex, which
                // treats it as the end of the item.
                seekToIndex(index, positionUs);
                return config;
            }
        }
        return null;
    }

    public void setWrapAround(boolean wrapAround) {
        this.wrapAround = wrapAround;
    }

    /**
     * A new size applies from the next updatePreloadWindow; items already loaded are not evicted
     * by this call.
     */
    public void setWindowBefore(int playlistWindowBefore) {
        if (playlistWindowBefore < 0) {
            throw new IllegalArgumentException("Cannot set a negative playlistWindowBefore");
        }
        this.windowBefore = playlistWindowBefore;
    }

    public int getWindowBefore() {
        return this.windowBefore;
    }

    public void setWindowAfter(int playlistWindowAfter) {
        if (playlistWindowAfter < 0) {
            throw new IllegalArgumentException("Cannot set a negative playlistWindowAfter");
        }
        this.windowAfter = playlistWindowAfter;
    }

    public int getWindowAfter() {
        return this.windowAfter;
    }

    /**
     * No range check happens here. setPlaylist raises maxWindow to the window size when it is
     * smaller.
     */
    public void setMaxWindow(int maxWindow) {
        this.maxWindow = maxWindow;
    }

    public int getMaxWindow() {
        return this.maxWindow;
    }

    /**
     * Returns the object from the source's I() when it is a PlayerConfig, and null for a null
     * source or any other tag.
     */
    @Nullable
    private static PlayerConfig configFromSource(@Nullable MediaSource source) {
        if (source == null) {
            return null;
        }
        Object tag = source.I();
        if (tag instanceof PlayerConfig) {
            //noinspection UnnecessaryLocalVariable
            PlayerConfig c = (PlayerConfig) tag;
            return c;
        } else {
            return null;
        }
    }

    @Nullable
    private PlayerConfig configFromWindow(@Nullable Timeline.Window window) {
        if (window == null) return null;
        Object tag = window.tag;
        if (tag instanceof PlayerConfig) {
            //noinspection UnnecessaryLocalVariable
            PlayerConfig c = (PlayerConfig) tag;
            return c;
        } else {
            return null;
        }
    }

    /**
     * True when the player's timeline mirrors playlistSource: the same window count, and each
     * window's tag is the very same object as the config of the child at that position. Callers
     * stop or defer when it is false, since window indexes would then not line up with the
     * children. Without a player it reports true.
     */
    private boolean isTimelineInSync() {
        Player player = getExoPlayer();
        if (player == null) {
            return true;
        }
        Timeline timeline = player.getCurrentTimeline();
        if (playlistSource == null) {
            return timeline.isEmpty();
        }
        if (playlistSource.getSize() == 0 && timeline.isEmpty()) {
            return true;
        }
        if (timeline.getWindowCount() != playlistSource.getSize()) {
            return false;
        }
        Timeline.Window window = new Timeline.Window();
        for (int ix = 0; ix < timeline.getWindowCount(); ix++) {
            timeline.getWindow(ix, window);
            PlayerConfig item = configFromSource(playlistSource.getMediaSource(ix));
            // Identity, not equals, so a rebuilt but equal config counts as out of step.
            if (item != window.tag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Central resync: maps the player's window to a playlist index through its tag. It completes
     * or redirects a pending seek, and when the index changed or forceUpdate is set, it records
     * the new source, notifies listeners and slides the preload window around the new index.
     */
    private void updatePlaylistIndex() {
        synchronized (lock) {
            Player player = getExoPlayer();
            if (player == null || !isTimelineInSync()) {
                return;
            }
            int currentWindowIndex = player.getCurrentWindowIndex();
            Timeline timeline = player.getCurrentTimeline();
            if (playlistSource != null && playlistSource.getSize() > 0 && !timeline.isEmpty()) {
                Timeline.Window tempWindow = new Timeline.Window();
                timeline.getWindow(currentWindowIndex, tempWindow);
                PlayerConfig config = configFromWindow(tempWindow);
                int index = playlist.get().indexOf(config);
                // When the pending target is loaded and the player is already on it, the pending
                // seek is done. Otherwise t3 is called with the target's window index and
                // C.TIME_UNSET, and the method returns; a later callback finishes the update. A
                // target that is not yet loaded stays pending.
                if (pendingSeekConfig != null && preloadWindow.get().containsConfig(pendingSeekConfig)) {
                    if (pendingSeekConfig.equals(config)) {
                        pendingSeekConfig = null;
                    } else {
                        for (int ix = 0; ix < timeline.getWindowCount(); ix++) {
                            timeline.getWindow(ix, tempWindow);
                            if (pendingSeekConfig.equals(tempWindow.tag)) {
                                getExoPlayer().t3(ix, C.TIME_UNSET);
                                return;
                            }
                        }
                    }
                }
                if (index != this.currentIndex || forceUpdate) {
                    forceUpdate = false;
                    // Must run before currentIndex is assigned, because replaceCurrentSource
                    // treats an unset currentIndex as the first assignment.
                    boolean itemChanged = replaceCurrentSource(currentWindowIndex);
                    currentIndex = index;
                    // Touching the current item before the window slides keeps it the newest
                    // entry, so it is not the one evicted.
                    preloadWindow.get().touchEntry(config);
                    if (itemChanged) {
                        for (PlaylistListener listener : new HashSet<>(listeners)) {
                            listener.onItemChanged(config);
                        }
                    }
                    updatePreloadWindow(currentIndex);
                }

            }
        }
    }

    /**
     * `duration` holds getPlaybackPosition(). Rewinding at a negative rate at or before 0 jumps to
     * the end of the previous item by passing Long.MIN_VALUE.
     */
    private void handleSeekAtEdges() {
        long duration = getPlaybackPosition();
        if (getPlaybackRate() < 0 && duration <= 0) {
            seekToPreviousItem(Long.MIN_VALUE);
            return;
        }

        // The getLast() call in this condition moves to the next item itself, and only runs when
        // the earlier checks pass. When it returns an item, position 0 is then sought.
        if (getPlaybackRate() > 1 && getTrickplayConfiguration().speedupMode == TrickplayConfiguration.SpeedupMode.SEEK && duration >= getCurrentPosition() && getLast() != null) {
            seekTo(0L);
        }
    }

    /**
     * Returns whether the child at newIndex differs by identity from the stored current source.
     * newIndex is a timeline window index used as a child position, which holds because the caller
     * checked isTimelineInSync.
     */
    private boolean replaceCurrentSource(int newIndex) {
        boolean itemChanged = true;
        if (currentIndex == C.INDEX_UNSET && playlistSource != null) {
            //First source is assigned
            MediaSource current = playlistSource.getMediaSource(newIndex);
            currentSource2.set(current);
            return true;
        } else {
            MediaSource previousSource = currentSource2.get();
            MediaSource nextSource = playlistSource != null ? playlistSource.getMediaSource(newIndex) : null;
            currentSource2.set(nextSource);
            if (previousSource == nextSource) {
                itemChanged = false;
            }
        }
        return itemChanged;
    }

    /**
     * Replaces the whole playlist and opens the item at startIndex, which must lie in [0, size).
     * An empty list therefore fails here. Whether the elements are Bundles or PlayerConfigs is
     * judged only from the element at startIndex.
     */
    @Override
    public void insertList(int startIndex, @NonNull List<? extends Parcelable> configs) {
        if (startIndex < 0 || startIndex >= configs.size()) {
            throw new IllegalArgumentException("Invalid start index : " + startIndex);
        }
        List<PlayerConfig> actualConfigs = new ArrayList<>(configs.size());
        Object firstConfig = configs.get(startIndex);
        if (firstConfig instanceof Bundle) {
            for (Parcelable config : configs) {
                PlayerConfig playerConfig = new PlayerConfig.Builder((Bundle) config).build();
                actualConfigs.add(playerConfig);
            }
        } else if (firstConfig instanceof PlayerConfig) {
            actualConfigs.addAll((Collection<? extends PlayerConfig>) configs);
        } else {
            throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
        }
        final PlayerConfig pendingConfig = actualConfigs.get(startIndex);
        setPlaylist(pendingConfig, null, actualConfigs);
    }

    @Override
    public void insertAllAt(int startIndex, @NonNull Parcelable... config) {
        insertList(startIndex, Arrays.asList(config));
    }

    @Override
    public void appendAll(@NonNull Parcelable... config) {
        // Like appendList, this replaces the playlist and starts at the first element.
        insertAllAt(0, config);
    }

    @Override
    public void appendList(@NonNull List<? extends Parcelable> config) {
        insertList(0, config);
    }

    @Override
    public void openFromBundle(@NonNull Bundle config) {
        appendList(Collections.singletonList(config));
    }

    @Override
    public void openWithConfig(@Nullable PlayerConfig config) {
        // A null config fails in insertList, since null is neither a Bundle nor a PlayerConfig.
        appendList(Collections.singletonList(config));
    }

    @Override
    public int getCurrentItemIndex() {
        return currentIndex;
    }

    /**
     * Counts the loaded children of playlistSource, that is the preload window, not the whole
     * playlist. It is 0 before a source exists.
     */
    @Override
    public synchronized int getCount() {
        return playlistSource != null ? playlistSource.getSize() : 0;
    }

    /**
     * Inserts config at index (nothing is overwritten) and builds its source up front. A matching
     * PlayerPlugin is required. When the insert lands at or before the current item, currentIndex
     * moves up: current 3 with an insert at 2 gives 4.
     */
    @Override
    public synchronized void setAt(int index, @NonNull PlayerConfig config) {
        if (playlistSource == null) {
            return;
        }
        PlayerPlugin mediaSourceFactory = findMediaSourceFactory(config);
        if (mediaSourceFactory == null) {
            Logger.error(LOG_TAG2, "Cannot find a Player Plugin for " + config);
            return;
        }
        if (getExoPlayer() != null && index == getExoPlayer().g3()) {
            forceUpdate = true;
        }
        MediaSource mediaSource = createMediaSource(config, mediaSourceFactory);
        sourcesByConfig.get().put(config, mediaSource);
        playlist.get().add(index, config);
        if (currentIndex != C.INDEX_UNSET && index <= currentIndex) {
            currentIndex++;
        }
        updatePreloadWindow(currentIndex);
    }

    /**
     * Drops config from the playlist and the source map. When it is loaded, it is also dropped
     * from the window and the concatenation. The comparison with C.INDEX_UNSET catches the -1 from
     * indexOf.
     */
    @Override
    public synchronized void remove(@NonNull PlayerConfig config) {
        if (playlistSource == null) {
            return;
        }
        int index = playlist.get().indexOf(config);
        if (index == C.INDEX_UNSET) {
            Logger.error(LOG_TAG2, "Cannot remove item which is not in the Playlist: " + config.url);
            return;
        }
        if (getExoPlayer() != null && index == getExoPlayer().g3()) {
            forceUpdate = true;
        }
        sourcesByConfig.get().remove(config);
        playlist.get().remove(index);
        if (currentIndex != C.INDEX_UNSET) {
            if (preloadWindow.get().containsConfig(config)) {
                preloadWindow.get().removeEntry(config);
                for (int ix = 0; ix < playlistSource.getSize(); ix++) {
                    if (config.equals(playlistSource.getMediaSource(ix).I())) {
                        playlistSource.removeMediaSource(ix);
                        onItemRemoved(config);
                        break;
                    }
                }
            }
            // The <= test also moves currentIndex down when the current item itself is removed:
            // current 3 with a removal at 1 gives 2, and a removal at 3 also gives 2.
            if (index <= currentIndex) {
                currentIndex--;
            }
            updatePreloadWindow(currentIndex);
        }
    }

    @Override
    public void removeConfig(@NonNull PlayerConfig config) {
        // Inserts config into the playlist at position getCount(), which is the number of loaded
        // children.
        setAt(getCount(), config);
    }

    @Override
    public List<PlayerConfig> getAll() {
        // Read-only view that follows later changes to the shared list.
        return Collections.unmodifiableList(this.playlist.get());
    }

    @Override
    @Nullable
    public PlayerConfig getAt(int index) {
        // Seeks to the item at index and returns it, rather than only reading it.
        return seekToItem(index, C.TIME_UNSET);
    }

    /**
     * Swaps the playlist positions of two items and mirrors the swap in playlistSource. With
     * [A,B,C], replace(A, C) first turns position 2 into A, giving [A,B,A], then position 0 into
     * C, giving [C,B,A].
     */
    @Override
    public synchronized void replace(@NonNull PlayerConfig config, @NonNull PlayerConfig withConfig) {
        if (playlistSource == null) {
            return;
        }
        int index = playlist.get().indexOf(config);
        int nextIndex = playlist.get().indexOf(withConfig);
        if (index == C.INDEX_UNSET || nextIndex == C.INDEX_UNSET) {
            Logger.error(LOG_TAG2, "Both PlayerConfigs must exist in the Playlist");
            return;
        }
        playlist.get().remove(nextIndex);
        playlist.get().add(nextIndex, config);
        playlist.get().remove(index);
        playlist.get().add(index, withConfig);
        boolean currentFound = preloadWindow.get().containsConfig(config);
        boolean nextFound = preloadWindow.get().containsConfig(withConfig);
        int sourceIndex = C.INDEX_UNSET;
        int sourceNextIndex = C.INDEX_UNSET;
        // Finds the child position of each of the two items, stopping once both are known.
        for (int ix = 0; ix < playlistSource.getSize(); ix++) {
            if (currentFound && sourceIndex == C.INDEX_UNSET && config.equals(playlistSource.getMediaSource(ix).I())) {
                sourceIndex = ix;
            }
            if (nextFound && sourceNextIndex == C.INDEX_UNSET && withConfig.equals(playlistSource.getMediaSource(ix).I())) {
                sourceNextIndex = ix;
            }
            if (sourceNextIndex != C.INDEX_UNSET && sourceIndex != C.INDEX_UNSET) {
                break;
            }
        }
        if (currentFound && nextFound) {
            // Both items are loaded: o0 is applied twice to the two child positions. The second
            // target is sourceNextIndex minus one when it lies after sourceIndex, and plus one
            // otherwise.
            playlistSource.o0(sourceIndex, sourceNextIndex);
            playlistSource.o0(sourceIndex, sourceNextIndex > sourceIndex ? sourceNextIndex - 1 : sourceNextIndex + 1);
        } else if (!currentFound && !nextFound) {
            return;
        } else {
            // Only one of the two is loaded: that child is removed and reported, then the window
            // is refilled around currentIndex.
            playlistSource.removeMediaSource(currentFound ? sourceIndex : sourceNextIndex);
            onItemRemoved(currentFound ? config : withConfig);
            updatePreloadWindow(currentIndex);
        }
    }

    /**
     * Relative seek in microseconds that can cross item boundaries. Time left in the current item
     * is used first, then whole earlier or later windows are consumed. A seek past either end
     * stops at the last or first window.
     */
    @Override
    public void seekBy(long us) {
        Player player = getExoPlayer();
        if (player == null) {
            return;
        }
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            return;
        }
        if (us > 0) {
            // Worked numbers: 5 remaining with us = 12, and next windows of 4 and 10, leave 7
            // after this item and 3 after the first window. The seek then lands 3 into the second
            // window.
            long remaining = getCurrentPosition() - getPlaybackPosition();
            if (us <= remaining) {
                super.seekBy(us);
                return;
            }
            us -= remaining;
            Timeline.Window window = new Timeline.Window();
            for (int i = player.getCurrentWindowIndex() + 1; i < timeline.getWindowCount(); i++) {
                timeline.getWindow(i, window);
                long dur = window.durationUs;
                if (us <= dur) {
                    try {
                        player.seekTo(i, TimeUtils.microsToMillis(us));
                    } catch (IllegalSeekPositionException e) {
                        Logger.error(LOG_TAG2, "Failed seeking with offset us : " + us + ", error : " + e.getMessage());
                    }
                    return;
                }
                us -= dur;
            }
            int endIx = timeline.getLastWindowIndex(false);
            timeline.getWindow(endIx, window);
            try {
                // Past every later window: t3 is called with the last window index and that
                // window's default position.
                player.t3(endIx, window.getDefaultPositionMs());
            } catch (IllegalSeekPositionException e) {
                Logger.error(LOG_TAG2, "Failed seeking to the end with offset us : " + us + ", error : " + e.getMessage());
            }
        } else if (us < 0) {
            us = -us;
            long position = getPlaybackPosition();
            if (us <= position) {
                super.seekBy(-us);
            } else {
                // Backwards the offset is counted from the end of each earlier window: a window of
                // 10 with 3 left lands at 10 - 3 = 7.
                us -= position;
                Timeline.Window window = new Timeline.Window();
                for (int i = player.getCurrentWindowIndex() - 1; i >= 0; i--) {
                    timeline.getWindow(i, window);
                    long dur = window.durationUs;
                    if (us <= dur) {
                        try {
                            player.seekTo(i, TimeUtils.microsToMillis(dur - us));
                        } catch (IllegalSeekPositionException e) {
                            Logger.error(LOG_TAG2, "Failed seeking with offset us : " + us + ", error : " + e.getMessage());
                        }
                        return;
                    }
                    us -= dur;
                }
                int startIx = timeline.getFirstWindowIndex(false);
                timeline.getWindow(startIx, window);
                try {
                    // Further back than all earlier windows: the first window from position 0.
                    player.seekTo(startIx, 0L);
                } catch (IllegalSeekPositionException e) {
                    Logger.error(LOG_TAG2, "Failed seeking to the start with offset us : " + us + ", error : " + e.getMessage());
                }
            }
        }
    }

    @Override
    protected void openOnHdmiConnected(@NonNull Bundle config, @Nullable PlayerConfigInterceptor interceptor) {
        // Restores what saveState wrote. The interceptor may replace the restored config, and a
        // null result keeps the original.
        Bundle bundle = config.getBundle(PLAYBACK_STATE_KEY);
        if (bundle == null) {
            throw new IllegalArgumentException("Expected a Bundle with player state");
        }
        pendingConfig = new PlayerConfig.Builder(bundle).build();
        if (interceptor != null) {
            PlayerConfig interceptedConfig = interceptor.adjustPlayerConfig(pendingConfig);
            if (interceptedConfig != null) {
                Logger.info(LOG_TAG2, "Updated config before restart");
                pendingConfig = interceptedConfig;
            }
        }
        // pendingConfig and pendingIndex must be set before setPlaylist, since the timeline
        // callback v consumes them to seek to the saved item and position.
        pendingIndex = config.getInt(PLAYLIST_INDEX_KEY, C.INDEX_UNSET);
        if (pendingIndex == C.INDEX_UNSET) {
            throw new IllegalArgumentException("Expected a valid playlist index");
        }
        ArrayList<PlayerConfig> configs = config.getParcelableArrayList(PLAYLIST_CONFIGS_KEY);
        if (configs == null) {
            throw new IllegalArgumentException("Expected a valid playlist list");
        }
        setPlaylist(pendingConfig, new BooleanHolder(true), configs);
        if (pendingConfig.pauseOnHdmiDisconnected) {
            Logger.info(LOG_TAG2, "Pausing on HDM disconnected");
            // Paused right after opening when the restored config has pauseOnHdmiDisconnected set.
            pause2();
        }
    }

    /**
     * Same restore as openOnHdmiConnected but without an interceptor or pausing. The list opens
     * through insertList at the saved index, which also checks that the index is in range.
     */
    @Override
    public void openBundle(@NonNull Bundle config) {
        Bundle bundle = config.getBundle(PLAYBACK_STATE_KEY);
        if (bundle == null) {
            throw new IllegalArgumentException("Expected a Bundle with player state");
        }
        pendingConfig = new PlayerConfig.Builder(bundle).build();
        pendingIndex = config.getInt(PLAYLIST_INDEX_KEY, C.INDEX_UNSET);
        if (pendingIndex == C.INDEX_UNSET) {
            throw new IllegalArgumentException("Expected a valid playlist index");
        }
        ArrayList<PlayerConfig> configs = config.getParcelableArrayList(PLAYLIST_CONFIGS_KEY);
        if (configs == null) {
            throw new IllegalArgumentException("Expected a valid playlist list");
        }
        insertList(pendingIndex, configs);
    }

    /**
     * Refills the shared list in place, so getAll views stay valid. It then clamps the window
     * sizes, seeds a new PlaylistWindow with the start item and calls openInternal.
     * createDefaultMediaSource later reads both the list and that seed.
     */
    private void setPlaylist(@NonNull PlayerConfig pendingConfig, @Nullable BooleanHolder completedHolder, List<PlayerConfig> actualConfigs) {
        if (actualConfigs == null || actualConfigs.size() == 0) {
            throw new IllegalArgumentException("Open list must not be null or empty");
        }
        List<PlayerConfig> sharedPlaylist = playlist.get();
        sharedPlaylist.clear();
        // The element kind is judged here from element 0 only.
        Object firstConfig = actualConfigs.get(0);
        if (firstConfig instanceof Bundle) {
            for (Parcelable config : actualConfigs) {
                PlayerConfig playerConfig = new PlayerConfig.Builder((Bundle) config).build();
                sharedPlaylist.add(playerConfig);
            }
        } else if (firstConfig instanceof PlayerConfig) {
            for (Parcelable config : actualConfigs) {
                sharedPlaylist.add((PlayerConfig) config);
            }
        } else {
            throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
        }

        // Example: before 149 and after 50 give a size of 200. After becomes round(50/200 × 100) =
        // 25, before becomes 100 − 25 − 1 = 74, and the maximum becomes 100. With before 3, after
        // 4 and maximum 5 instead, the maximum is raised to 8.
        int windowSize = windowBefore + windowAfter + 1;
        if (windowSize > MAX_WINDOW_LIMIT) {
            windowAfter = Math.round((((float) windowAfter) / windowSize) * MAX_WINDOW_LIMIT);
            windowBefore = MAX_WINDOW_LIMIT - windowAfter - 1;
            maxWindow = MAX_WINDOW_LIMIT;
            Logger.warn(LOG_TAG2, "Window exceeds 100 items. Setting before=" + windowBefore + ", after=" + windowAfter + " and maximum=" + maxWindow + ".");
        } else if (windowSize > maxWindow) {
            Logger.warn(LOG_TAG2, "Detected invalid configuration with items before=" + windowBefore + ", after=" + windowAfter + " and maximum=" + maxWindow + ". Setting maximum to " + windowSize);
            maxWindow = windowSize;
        }
        preloadWindow.set(new PlaylistWindow());
        // The start item is the only entry, which createDefaultMediaSource reads back as
        // getConfig(0).
        preloadWindow.get().addEntry(pendingConfig);
        super.openInternal(pendingConfig, completedHolder);
    }

    @NonNull
    @Override
    public MediaSource createMediaSource(@NonNull PlayerConfig config, @NonNull PlayerPlugin mediaSourceFactory) {
        LiveConfiguration liveConfiguration = getLiveConfiguration2();
        // When a live configuration is set, the source is built from a copy of config carrying it.
        // Otherwise config is used as given.
        PlayerConfig actualConfig = (liveConfiguration != null) ? new PlayerConfig.Builder(config)
                .setLiveConfiguration(liveConfiguration)
                .build() : config;
        return buildMediaSource(actualConfig, mediaSourceFactory);
    }

    /**
     * Seeks to a playlist index, which must be valid because playlist.get throws otherwise. True
     * means the seek was issued or deferred. False means there is no player or source, the
     * timeline is empty, the item was not found, or the player rejected the position.
     */
    private boolean seekToIndex(int index, long positionUs) {
        synchronized (lock) {
            Player player = getExoPlayer();
            if (player == null || playlistSource == null) {
                return false;
            }
            PlayerConfig config = playlist.get().get(index);
            if (preloadWindow.get().containsConfig(config)) {
                Timeline timeline = player.getCurrentTimeline();
                if (timeline.isEmpty()) {
                    return false;
                }
                // A loaded item whose timeline has not caught up is deferred; updatePlaylistIndex
                // seeks to it once the tags line up.
                if (!isTimelineInSync()) {
                    pendingSeekConfig = config;
                    return true;
                }
                int sourceIndex = C.INDEX_UNSET;
                final Timeline.Window window = new Timeline.Window();
                for (int ix = 0; ix < timeline.getWindowCount(); ix++) {
                    timeline.getWindow(ix, window);
                    if (config.equals(window.tag)) {
                        sourceIndex = ix;
                        break;
                    }
                }
                if (sourceIndex == C.INDEX_UNSET) {
                    Logger.warn(LOG_TAG2, "Couldn't find config to play");
                    return false;
                }
                // Long.MIN_VALUE asks for the end of the item
                if (positionUs == Long.MIN_VALUE) {
                    positionUs = C.c(window.durationUs);
                } else if (positionUs != C.TIME_UNSET) {
                    // Other positions are shifted by C.c of the window's positionInFirstPeriodUs
                    // before seeking.
                    positionUs -= C.c(window.positionInFirstPeriodUs);
                }
                try {
                    player.seekTo(sourceIndex, positionUs);
                } catch (IllegalSeekPositionException e) {
                    Logger.warn(LOG_TAG2, "Invalid index to start playing from: " + sourceIndex + ", position ms = " + positionUs);
                    return false;
                }
                return true;
            } else {
                // The item is not loaded: it is recorded as pending and the window is rebuilt
                // around it. updatePlaylistIndex seeks to it after its child appears.
                pendingSeekConfig = playlist.get().get(index);
                updatePreloadWindow(index);
                return true;
            }
        }
    }

    /**
     * Loads the items around index that are missing, evicting the least recently touched one
     * whenever the window is at maxWindow.
     */
    private synchronized void updatePreloadWindow(int index) {
        if (index == C.INDEX_UNSET || playlistSource == null) {
            return;
        }

        //First rebuild the list following the before/after policy

        List<Integer> configIndexes = new ArrayList<>(getWindowBefore() + getWindowAfter());
        configIndexes.add(index);
        for (int ix = index - getWindowBefore(); ix < index; ix++) {
            configIndexes.add(ix);
        }
        for (int ix = index + 1; ix <= index + getWindowAfter(); ix++) {
            configIndexes.add(ix);
        }
        int playlistSize = playlist.get().size();
        for (int position : configIndexes) {
            int windowIndex = position;
            // With wrapAround, a size of 6 maps -2 to 4 and 7 to 1. Without it, out-of-range
            // candidates are skipped.
            if (windowIndex < 0) {
                if (wrapAround) {
                    windowIndex = playlistSize + windowIndex;
                } else {
                    continue;
                }
            }
            if (windowIndex >= playlistSize) {
                if (wrapAround) {
                    windowIndex = windowIndex - playlistSize;
                } else {
                    continue;
                }
            }
            // A single wrap can still miss when the window is wider than the playlist: a size of 3
            // with -5 gives -2, which is skipped here.
            if (windowIndex < 0 || windowIndex >= playlistSize) {
                continue;
            }
            PlayerConfig preloadConfig = playlist.get().get(windowIndex);
            if (preloadWindow.get().containsConfig(preloadConfig)) {
                preloadWindow.get().touchEntry(preloadConfig);
                continue;
            }
            // The evicted config leaves both the window and the concatenation before the new child
            // is added.
            if (preloadWindow.get().size3() >= getMaxWindow()) {
                PlayerConfig oldestConfig = preloadWindow.get().pollOldest();
                for (int ix = 0; ix < playlistSource.getSize(); ix++) {
                    MediaSource mediaSource = playlistSource.getMediaSource(ix);
                    Object mediaSourceConfig = mediaSource.I();
                    if (mediaSourceConfig instanceof PlayerConfig && mediaSourceConfig.equals(oldestConfig)) {
                        playlistSource.removeMediaSource(ix);
                        onItemRemoved(oldestConfig);
                        break;
                    }
                }
            }
            // Children stay sorted by playlist position: the new one goes after the last child
            // whose position is lower. Children for positions [2, 3, 6] plus 4 give insertion slot
            // 2, so the result is [2, 3, 4, 6].
            int sourceInsertionIndex = 0;
            for (int sourceIndex = 0; sourceIndex < playlistSource.getSize(); sourceIndex++) {
                PlayerConfig config = configFromSource(playlistSource.getMediaSource(sourceIndex));
                if (config != null) {
                    if (windowIndex <= playlist.get().indexOf(config)) {
                        break;
                    }
                    sourceInsertionIndex = sourceIndex + 1;
                }
            }
            MediaSource mediaSource = sourcesByConfig.get().get(preloadConfig);
            playlistSource.addMediaSource(sourceInsertionIndex, mediaSource);
            onItemAdded(preloadConfig);
            preloadWindow.get().addEntry(preloadConfig);
        }
        // A final touch of the centre keeps it the newest entry, so later loads evict other items
        // before it.
        preloadWindow.get().touchEntry(playlist.get().get(index));
    }

    /**
     * Detaches the listener, runs the base release, then drops the concatenation, the source map
     * and the playlist. Opening again refills the playlist through setPlaylist.
     */
    @Override
    protected synchronized void releasePlayer2() {
        Player player = getExoPlayer();
        if (player != null) {
            player.removeListener(playerListener2);
        }
        super.releasePlayer2();
        this.playlistSource = null;
        sourcesByConfig.get().clear();
        playlist.get().clear();
    }

    /**
     * Requests DRM sessions early for a period whose source tag is a PlayerConfig with a
     * DrmConfiguration. Only MaskingMediaPeriod is handled, through its field a.
     */
    protected void acquireDrmSessions(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {
        if (mediaPeriod instanceof MaskingMediaPeriod) {
            MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
            MediaSource mediaSource = maskingMediaPeriod.a;
            PlayerConfig config = configFromSource(mediaSource);
            if (config == null) {
                return;
            }
            DrmConfiguration drmConfiguration = config.drmConfiguration;
            if (drmConfiguration == null) {
                return;
            }
            Map<RendererFactoryProvider.TrackType, BranovexDrmSessionManager> drmManagers = new HashMap<>();
            BranovexDrmSessionManager managerWrapper;
            // Every BranovexDrmSessionManager is given this item's DrmConfiguration. One manager
            // per track type is kept, and a later one replaces an earlier one of the same type.
            for (DrmLicenseManager manager : this.drmSessions) {
                if (manager instanceof BranovexDrmSessionManager) {
                    managerWrapper = (BranovexDrmSessionManager) manager;
                    managerWrapper.setDrmConfiguration(drmConfiguration);
                    RendererFactoryProvider.TrackType type = managerWrapper.getTrackType();
                    drmManagers.put(type, managerWrapper);
                } else {
                    Logger.error(LOG_TAG2, "Unexpected DrmLicenseManager: " + manager);
                }
            }
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < trackSelections.length; i++) {
                TrackSelection selection = trackSelections.get(i);
                if (selection == null) {
                    continue;
                }
                Format format = selection.getSelectedFormat();
                if (format.drmInitData == null) {
                    Logger.warn(LOG_TAG2, "Cannot acquire session because no drmInitData is available: " + config.url);
                    continue;
                }
                // Checks run in order: m gives Audio, p gives Video, o gives Subtitle, and
                // anything else stays Other. When no manager exists for the type, the Other
                // manager is tried.
                RendererFactoryProvider.TrackType type = RendererFactoryProvider.TrackType.Other;
                if (MimeTypes.m(format.containerMimeType)) {
                    type = RendererFactoryProvider.TrackType.Audio;
                } else if (MimeTypes.p(format.containerMimeType)) {
                    type = RendererFactoryProvider.TrackType.Video;
                } else if (MimeTypes.o(format.containerMimeType)) {
                    type = RendererFactoryProvider.TrackType.Subtitle;
                }
                managerWrapper = drmManagers.get(type);
                if (managerWrapper == null) {
                    managerWrapper = drmManagers.get(RendererFactoryProvider.TrackType.Other);
                }
                if (managerWrapper != null) {
                    if (managerWrapper.canAcquireInitData(format.drmInitData)) {
                        Logger.verbose(LOG_TAG2, "Pre-acquiring DRM session for " + config.url);
                        // Passes the calling thread's Looper, which is null on a thread without
                        // one.
                        managerWrapper.prefetchSessionIfNotPending(Looper.myLooper(), format.drmInitData, true);
                    } else {
                        Logger.error(LOG_TAG2, "Cannot acquire DRM session. DRM Manager can't acquire init data.");
                    }
                } else {
                    Logger.error(LOG_TAG2, "Cannot acquire DRM session. DRM Manager not found.");
                }
            }
        }
    }

    /**
     * Builds a new concatenation, reports an advert request as an error without using it, and
     * builds a source for every playlist item. It loads the seeded start item, marks it pending so
     * updatePlaylistIndex lands on it, and fills the window around it. The player listener is
     * attached last.
     */
    @Override
    protected MediaSource createDefaultMediaSource(@NonNull PlayerPlugin mediaSourceFactory) {
        playlistSource = new ConcatenatingMediaSource();
        if (this.playerConfig.get().advertsRequest != null) {
            Logger.error(LOG_TAG2, "Ignoring adRequest, incompatible with SingleControllerPlaylist");
            eventDispatcher2.dispatchError(new BranovexPlayerException(1, 31, "Unsupported Ad Request while using SingleControllerPlaylist", null));
        }
        sourcesByConfig.get().clear();
        for (PlayerConfig config : playlist.get()) {
            // a plugin found for one item is also tried first for the following items
            if (!mediaSourceFactory.supports(config.contentType, config.drmConfiguration)) {
                for (PlayerPlugin otherFactory : PlayerSDK.getPlayerPlugins()) {
                    if (otherFactory.supports(config.contentType, config.drmConfiguration)) {
                        mediaSourceFactory = otherFactory;
                        break;
                    }
                }
            }
            Logger.debug(LOG_TAG2, "Creating child MediaSource from: " + mediaSourceFactory.getClass().getSimpleName());
            MediaSource childSource = createMediaSource(config, mediaSourceFactory);
            sourcesByConfig.get().put(config, childSource);
        }
        if (preloadWindow.get().size3() > 0) {
            PlayerConfig config = preloadWindow.get().getConfig(0);
            pendingSeekConfig = config;
            MediaSource source = sourcesByConfig.get().get(config);
            playlistSource.addMediaSource(source);
            onItemAdded(config);
            updatePreloadWindow(playlist.get().indexOf(config));
        }
        Player player = getExoPlayer();
        if (player != null) {
            player.addListener(playerListener2);
        }
        return playlistSource;
    }

    /**
     * Hooks run after a child is added to, or removed from, playlistSource; both are empty here.
     */
    protected void onItemAdded(@NonNull PlayerConfig config) {
    }

    protected void onItemRemoved(@NonNull PlayerConfig config) {
    }

    /**
     * Nests the base state under PLAYBACK_STATE_KEY next to the full playlist and currentIndex.
     * Nothing is written when the base save fails. A currentIndex of C.INDEX_UNSET is saved as is,
     * and the open methods reject it on restore.
     */
    @Override
    public boolean saveState(@NonNull Bundle state) {
        Bundle bundle = new Bundle();
        if (super.saveState(bundle)) {
            state.putBundle(PLAYBACK_STATE_KEY, bundle);
            state.putParcelableArrayList(PLAYLIST_CONFIGS_KEY, new ArrayList<>(getAll()));
            state.putInt(PLAYLIST_INDEX_KEY, currentIndex);
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    protected DrmConfiguration getDrmConfiguration(@NonNull PlayerConfig config) {
        // Precedence: the item's own configuration, then the default one, then the first playlist
        // item that has one, and otherwise null.
        if (config.drmConfiguration != null) {
            return config.drmConfiguration;
        } else if (this.defaultDrmConfiguration != null) {
            return this.defaultDrmConfiguration;
        } else {
            for (PlayerConfig playerConfig : playlist.get()) {
                if (playerConfig.drmConfiguration != null) {
                    return playerConfig.drmConfiguration;
                }
            }
        }
        return null;
    }

    public void setDefaultDrmConfiguration(@Nullable DrmConfiguration drmConfiguration) {
        this.defaultDrmConfiguration = drmConfiguration;
    }

    public void addListener(@NonNull PlaylistListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(@NonNull PlaylistListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    int getVersion() {
        return 2;
    }
}
