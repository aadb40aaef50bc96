package com.branovex.android.player.playlist;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerConfigStore2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerLifecycle;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entity holding all necessary information to start media playback through a {@link PlayerController}
 * A MultiControllerPlaylist is bound to a single PlayerView. Upon switching the active playback
 * the PlayerController is automatically switched to the new item.
 * <p>
 * If a Context is supplied instead of a PlayerView it's the user's responsibility to take care of
 * changing the playback view of a PlayerController by himself.
 */
public class MultiControllerPlaylist extends AbstractPlayerListener implements PlayerLifecycle.LifecycleListener, PlayerProvider, PlayerConfigStore2 {

    /**
     * Flag for playback play event.
     */
    public static final int FLAG_PLAY = 1;
    /**
     * Flag for playback pause event.
     */
    public static final int FLAG_PAUSE = 1 << 1;
    /**
     * Flag for playback seek event.
     */
    public static final int FLAG_SEEK = 1 << 2;
    /**
     * Flag for playback prepare event.
     */
    public static final int FLAG_PREPARE = 1 << 3;
    /**
     * Flag for playback position update event.
     */
    public static final int FLAG_SYNC_POSITION = 1 << 4;
    private static final String TAG = "MultiControllerPlaylist";
    private static final boolean VERBOSE_LOG = false;
    private static final boolean DEBUG_LOG = false;
    private static final int PRIORITY_LOW = 0;
    private static final int PRIORITY_HIGH = 1;
    /**
     * Index value that represents no index
     */
    public static final int INDEX_NONE = -1;
    /**
     * Value representing no limit.
     */
    public static final int NO_LIMIT = Integer.MAX_VALUE;
    /**
     * This flag can be used to represent an index of a PlayerConfig in MultiControllerPlaylist that does not exist.
     */
    public static final int INDEX_UNSET = -1;
    /**
     * Value representing value of next step.
     */
    public static final int STEP_NEXT = 1;
    @Nullable
    private final PlayerView playerView;
    @Nullable
    private final Listener listener;
    private PlayerPool controllerPool;
    /**
     * Configuration currently set for playback or list playback reference.
     */
    @Nullable
    private ArrayList<PlayerConfig> configs;
    private int currentIndex = INDEX_NONE;
    /**
     * Controller currently assigned to primary playback.
     * <p>
     * When a new item in list is starting, its controller is swapped with this one.
     */
    private PlayerHolder currentController;
    /**
     * Whether the playlist starts over after reaching its end.
     */
    private boolean looping = false;
    /**
     * Defines a threshold (in seconds) before the end of each stream/playback file on which preloading of the next stream/playback happens.
     * If set to {@link #INDEX_NONE}(-1) preloading will be done at the end of stream (onPaused).
     */
    private int preloadThreshold = INDEX_NONE;
    /**
     * How many previous players should be cached from the playlist.
     */
    private int previousCount = 0;
    /**
     * How many next players should be cached from the playlist.
     */
    private int nextCount = STEP_NEXT;
    /**
     * Whether the current player should fade out on playback switch.
     */
    private boolean crossfade = false;

    /**
     * Constructs the playlist with a {@link PlayerView} associated.
     *
     * @param view     the {@link PlayerView} to associate with the Child Controllers.
     * @param listener with implementation for player controller customization
     * @see Builder
     */
    public MultiControllerPlaylist(@NonNull PlayerView view, @Nullable Listener listener) {
        this(new Builder(view).setListener(listener));
    }

    /**
     * Creates a {@link MultiControllerPlaylist} with a specific {@link Context}.
     *
     * @param context the context to use
     * @param listener listener to use for callbacks
     * @see Builder
     */
    public MultiControllerPlaylist(@NonNull Context context, @Nullable Listener listener) {
        this(new Builder(context).setListener(listener));
    }

    /**
     * Custom builder class for the MultiControllerPlaylist.
     */
    public static final class Builder {

        @NonNull
        private final Context context;
        @Nullable
        private final PlayerView playerView;
        @Nullable
        private Listener listener;
        /**
         * The default of 1 equals FLAG_PLAY.
         */
        private int flags = 1;
        private int preloadThreshold = INDEX_NONE;
        private int previousCount = 0;
        private int nextCount = STEP_NEXT;
        private boolean looping = false;
        private boolean crossfade = false;

        /**
         * Creates an instance with an initial player view.
         *
         * @param view the {@link PlayerView} to initialize the playlist.
         */
        public Builder(@NonNull PlayerView view) {
            playerView = view;
            context = view.getContext();
        }

        /**
         * Creates a new instance specifying a context.
         *
         * @param context the {@link Context} for this builder.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
            playerView = null;
        }

        public Builder setPreviousCount(int previousCount) {
            this.previousCount = previousCount;
            return this;
        }

        public Builder setNextCount(int nextCount) {
            this.nextCount = nextCount;
            return this;
        }

        /**
         * @return a newly created MultiControllerPlaylist with the specified config.
         */
        public MultiControllerPlaylist build() {
            return new MultiControllerPlaylist(this);
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setListener(@Nullable Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setPreloadThreshold(int preloadThreshold) {
            this.preloadThreshold = preloadThreshold;
            return this;
        }

        public Builder setCrossfade(boolean crossfade) {
            this.crossfade = crossfade;
            return this;
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {}

    private MultiControllerPlaylist(@NonNull Builder builder) {
        // A Builder made from a PlayerView takes the view's context.
        if (builder.context == null) {
            throw new NullPointerException("MultiControllerPlaylist requires a non-null Context.");
        }
        this.playerView = builder.playerView;
        this.listener = builder.listener;
        this.looping = builder.looping;
        this.preloadThreshold = builder.preloadThreshold;
        this.previousCount = builder.previousCount;
        this.nextCount = builder.nextCount;
        this.crossfade = builder.crossfade;
        // Only with a view does the playlist follow the view's lifecycle events. With a context
        // only, the caller handles view changes.
        if (playerView != null) {
            playerView.getLifecycleDelegate().addListener(this);
        }
        this.currentController = createController(builder.context, listener, crossfade);
        // The pool holds previousCount + nextCount holders besides the main one, e.g. 0 previous
        // and 1 next gives a single extra holder.
        this.controllerPool = createControllerPool(previousCount + nextCount, this, builder.context, listener, currentController, crossfade);
        // Flags are set only after the pool exists, because setFlags applies them to the pool's
        // holders.
        setFlags(builder.flags);
    }

    /**
     * Registers this playlist as playback listener of the controller and hands the
     * controller to this playlist's player view, if there is one.
     *
     * @param controller the controller to attach.
     */
    private void attachController(@Nullable PlayerController controller) {
        if (controller == null) {
            return;
        }
        if (playerView != null) {
            playerView.setPlayerController(controller);
        }
        controller.addPlayerListener(this);
    }

    /**
     * Removes listeners for the specified controller and removes its player view.
     *
     * @param controller the controller to detach.
     */
    private void detachController(@Nullable PlayerController controller) {
        if (controller == null) {
            return;
        }
        controller.removePlayerListener(this);
        // Besides dropping the listener, the controller loses its view container.
        controller.setViewContainer(null);
    }

    /**
     * @param index the index to check.
     * @return the PlayerConfig instance at position {@code index} in the list.
     */
    @Nullable
    private PlayerConfig configAt(int index) {
        // Returns null for any index outside the list, including INDEX_NONE.
        if (index < 0 || configs == null || index >= configs.size()) {
            return null;
        }
        return configs.get(index);
    }

    /**
     * Retrieves, if possible, the index based on a specific offset from current index.
     *
     * @param offset the offset to get the {@link PlayerConfig} from.
     * @return the {@code int} index if possible, otherwise {@link #INDEX_NONE}.
     */
    private int offsetIndex(int offset) {
        if (configs == null) {
            return INDEX_NONE;
        }
        // A negative sum is returned as is, so from index 0 an offset of -1 gives -1, the same
        // value as INDEX_NONE. Callers filter negative results.
        int index = currentIndex + offset;
        // Wraps past the end, e.g. with 5 items, currentIndex 4 and offset 1 the result is 0.
        // Java's % keeps the sign of the left side, so a negative sum stays negative here too.
        if (looping) {
            return index % configs.size();
        }
        if (index >= configs.size()) {
            return INDEX_NONE;
        }
        return index;
    }

    private int nextIndex() {
        return offsetIndex(STEP_NEXT);
    }

    private int previousIndex() {
        return offsetIndex(-STEP_NEXT);
    }

    /**
     * Notifies the listener that playback switches to another item.
     * The old controller may not exist (on starting a playback).
     *
     * @param config        the new configuration.
     * @param oldController the old controller.
     * @param newController the new controller.
     */
    private void notifyItemChanged(@NonNull PlayerConfig config, @Nullable PlayerController oldController, @Nullable PlayerController newController) {
        if (listener != null) {
            listener.onItemSwitched(config, oldController, newController);
        }
    }

    private void swapWithCurrent(int index) {
        // Nothing is swapped without a current item, with fewer than two items, or when the target
        // index is negative, e.g. previous at index 0.
        if (currentIndex == INDEX_NONE || configs == null || configs.size() <= 1 || index < 0) {
            return;
        }
        swap(configs.get(currentIndex), configs.get(index));
    }

    /**
     * Used to mark that the end of the playlist has been reached (no more items).
     *
     * @see Listener#onPlaylistEnd(boolean)
     */
    private void notifyPlaylistEnd() {
        if (listener != null) {
            listener.onPlaylistEnd(looping);
        }
    }

    /**
     * Prepares a specific position of the list.
     *
     * @param index the index to prepare.
     */
    private void prepareItem(int index) {
        // INDEX_NONE and an unloaded list are ignored. Other indices must lie inside the list.
        if (index == INDEX_NONE || configs == null) {
            return;
        }
        PlayerConfig config = configs.get(index);
        controllerPool.prepareController(config, currentController);
    }

    private void updatePreloads() {
        Collection<Integer> preloadIndices = new HashSet<>();
        // With more than one item to cache, the whole window around the current item is kept.
        // Otherwise only the current item is kept, plus the next one once the threshold is
        // reached.
        if (previousCount > 0 || nextCount > STEP_NEXT) {
            for (int i = STEP_NEXT; i <= previousCount; i++) {
                int index = offsetIndex(-i);
                // Negative offsets can come back as -1 or below, so only valid indices are kept.
                // The set merges duplicates when looping wraps the window.
                if (index >= 0) {
                    preloadIndices.add(index);
                }
            }
            preloadIndices.add(currentIndex);
            for (int i = STEP_NEXT; i <= nextCount; i++) {
                int index = offsetIndex(i);
                if (index >= 0) {
                    preloadIndices.add(index);
                }
            }
        } else {
            preloadIndices.add(currentIndex);
            int newIndex = nextIndex();
            if (newIndex != INDEX_NONE) {
                int currentPosition = (int) (currentController.getPlayer().getPlaybackPosition() / 1000);
                // Seconds are compared, e.g. a duration of 120000 ms gives 120, a position of 115
                // leaves 5, and with a threshold of 10 the next item is preloaded.
                if (preloadThreshold != INDEX_NONE && currentController.getPlayer() != null && (currentController.getPlayer().getDuration() / 1000) - currentPosition < preloadThreshold) {
                    if (configs != null && !controllerPool.isPrepared(configs.get(newIndex))) {
                        preloadIndices.add(newIndex);
                    }
                }
            }
        }

        // The pool keeps holders for the indices in the set and is passed the main holder.
        controllerPool.syncHolders(configs, preloadIndices, currentController);
    }

    /**
     * Starts playback of the item at the given index.
     */
    private PlayerConfig playItem(int newIndex) {
        // A negative index or an unloaded list returns null with no change to currentIndex.
        if (newIndex < 0 || configs == null) {
            return null;
        }
        Logger.debug(TAG, "Starting playback of item " + newIndex);
        final PlayerConfig newItem = configs.get(newIndex);
        currentIndex = newIndex;
        PlayerHolder playNow;
        // An item that was not preloaded is prepared now on a pool holder. A preloaded one is
        // looked up instead.
        if (!controllerPool.isPrepared(newItem)) {
            playNow = controllerPool.prepareController(newItem, currentController);
        } else {
            playNow = controllerPool.findHolder(newItem);
        }
        if (playNow == null) {
            Logger.warn(TAG, "Couldn't find a PlayerController");
            return null;
        }
        // The listener is told before the controllers are swapped, so it still sees the old
        // controller attached to the view.
        notifyItemChanged(configs.get(newIndex), currentController.getPlayer(), playNow.getPlayer());
        // Removing this playlist as listener of the old controller first means its following
        // cancel and pause no longer reach this playlist's callbacks.
        detachController(currentController.getPlayer());
        attachController(playNow.getPlayer());
        currentController.getPlayer().cancel();
        playNow.getPlayer().applyPendingState();
        // Without crossfade the old player is paused and the new one started. With crossfade the
        // old one is only muted and the new one set to full volume, and play() is not called here.
        if (!crossfade) {
            currentController.getPlayer().pause2();
            playNow.getPlayer().play();
        } else {
            currentController.getPlayer().setVolume(0f);
            playNow.getPlayer().setVolume(1f);
        }
        // Only holders with FLAG_SYNC_POSITION take over the trick-play setup and the suspended
        // state of the outgoing player.
        if ((playNow.flags & FLAG_SYNC_POSITION) == FLAG_SYNC_POSITION) {
            playNow.getPlayer().setTrickplayConfiguration(currentController.getPlayer().getTrickplayConfiguration());
            playNow.getPlayer().setSuspended2(currentController.getPlayer().isPlaybackSuspended());
        }
        // After the swap currentController holds the new player. Preloads are then synced around
        // the new currentIndex.
        currentController.swapWith(playNow);
        updatePreloads();

        return configs.get(newIndex);
    }

    /**
     * Sets the playlist with all parcelables specified. An empty or null list is ignored.
     * Otherwise the player holders are released, the list is replaced and playback of the
     * start item begins.
     *
     * @param newConfigs the List of {@link Parcelable}s to load
     * @param startIndex index of the config which will be prepared at the beginning
     */
    protected void loadPlaylist(List<? extends Parcelable> newConfigs, int startIndex) {
        if (newConfigs == null || newConfigs.size() <= 0) {
            return;
        }
        if (startIndex >= newConfigs.size() || startIndex < 0) {
            throw new IllegalArgumentException("startIndex is greater than configs list size or smaller than 0");
        }
        // All pooled holders are released before the old list is replaced, so no holder keeps
        // serving an item from the previous list.
        controllerPool.releaseAll();
        configs = new ArrayList<>(newConfigs.size());
        // The first element decides how the whole list is read. A later element of the other type
        // fails on its cast.
        if (newConfigs.get(0) instanceof Bundle) {
            for (Parcelable parcelable : newConfigs) {
                configs.add(new PlayerConfig.Builder((Bundle) parcelable).build());
            }
        } else if (newConfigs.get(0) instanceof PlayerConfig) {
            for (Parcelable parcelable : newConfigs) {
                configs.add((PlayerConfig) parcelable);
            }
        } else {
            // The list is left null after the pool was released, so the playlist counts as empty
            // after this exception.
            configs = null;
            throw new IllegalArgumentException("Expected a List of either Bundles or PlayerConfigs");
        }
        // The main holder gets its player before it is attached and prepared with the start item.
        // No old controller exists, so null is passed to the listener.
        currentController.createPlayer();
        currentIndex = startIndex;
        attachController(currentController.getPlayer());
        PlayerConfig config = configs.get(currentIndex);
        currentController.prepare(config, null);
        notifyItemChanged(config, null, currentController.getPlayer());
        currentController.getPlayer().play();
    }

    public void loadBundles(@NonNull Bundle... bundles) {
        loadPlaylist(Arrays.asList(bundles), 0);
    }

    public void loadPlayerConfigs(@NonNull PlayerConfig... playerConfigs) {
        loadPlaylist(Arrays.asList(playerConfigs), 0);
    }

    /**
     * A listener that callbacks whenever the state/configuration is changed/altered.
     */
    public interface Listener {

        /**
         * Called before an item is prepared.
         *
         * @param newItem        a newly loaded item.
         * @param currentPlayer  the currently loaded player
         * @return the correct config instance to use for playback
         */
        @Nullable
        PlayerConfig resolveConfig(@NonNull PlayerConfig newItem, @NonNull PlayerController currentPlayer);

        /**
         * Notifies that a new controller has been attached.
         *
         * @param playerController {@link PlayerController} which was attached.
         */
        void onControllerPrepared(@NonNull PlayerController playerController);


        /**
         * Notifies that the playlist playback has ended.
         *
         * @param isLooping whether the playlist is set to loop.
         */
        void onPlaylistEnd(boolean isLooping);


        /**
         * Notifies that a controller is about to be released.
         *
         * @param controller the controller to be released.
         */
        void onControllerReleased(@NonNull PlayerController controller);

        /**
         * Notifies that a controller has encountered an error.
         * If this is error is fatal, the controller will most likely not be usable anymore.
         *
         * @param controller the controller that encountered the error.
         * @param error      encountered from the controller.
         * @param initiator  the playing {@link PlayerConfig}
         */
        void onControllerError(@NonNull PlayerController controller, @NonNull BranovexPlayerException error, @NonNull PlayerConfig initiator);

        /**
         * Notifies that a playback view is being switched from a controller to another.
         *
         * @param newItem        the {@link PlayerConfig} of the item being switched to
         * @param oldController      the item's {@link PlayerController} that currently holds user playback.
         * @param newController the item's {@link PlayerController} that will hold user playback.
         */
        void onItemSwitched(@NonNull PlayerConfig newItem, @Nullable PlayerController oldController, @Nullable PlayerController newController);

        /**
         * Notifies that a controller is being detached from the playback view.
         */
        void onControllerDetached(@NonNull PlayerController controller);
    }

    public abstract static class NoOpListener implements Listener {

        @Nullable
        @Override
        public PlayerConfig resolveConfig(@NonNull PlayerConfig newItem, @NonNull PlayerController currentPlayer) {
            return newItem;
        }

        @Override
        public void onControllerPrepared(@NonNull PlayerController playerController) {

        }

        @Override
        public void onPlaylistEnd(boolean isLooping) {

        }

        @Override
        public void onControllerReleased(@NonNull PlayerController controller) {

        }

        @Override
        public void onControllerError(@NonNull PlayerController controller, @NonNull BranovexPlayerException error, @NonNull PlayerConfig initiator) {

        }

        @Override
        public void onItemSwitched(@NonNull PlayerConfig newItem, @Nullable PlayerController oldController, @Nullable PlayerController newController) {

        }

        @Override
        public void onControllerDetached(@NonNull PlayerController controller) {

        }
    }

    /**
     * Method used to create the {@link PlayerPool} for the playlist.
     *
     * @param extraControllers the number of controllers the pool holds besides the main one
     * @return the newly created pool
     */
    @NonNull
    PlayerPool createControllerPool(int extraControllers, @NonNull PlayerProvider mainPlayerProvider, @NonNull Context context, @Nullable Listener listener,
                                    @Nullable PlayerHolder mainPlayer, boolean crossfade) {
        return new PlayerPool(extraControllers, mainPlayerProvider, context, listener, mainPlayer, crossfade);
    }

    /**
     * Creates the {@link PlayerHolder} for the main playback of the playlist.
     *
     * @return the created {@link PlayerHolder}
     */
    PlayerHolder createController(@NonNull Context context, @Nullable Listener listener, boolean crossfade) {
        return new PlayerHolder(context, listener, crossfade);
    }

    /**
     * Configures the playlist to "loop", when the playlist reaches its end, it will restart at 0, otherwise
     * {@link #nextPlayerConfig()} will return null.
     *
     * @param loop whether the playlist should start over when it reaches its end
     */
    public void setLooping(boolean loop) {
        this.looping = loop;
    }

    @NonNull
    public PlayerController getPlayerController() {
        // The main holder is asked to create its player before it is returned.
        currentController.createPlayer();
        return currentController.getPlayer();
    }

    /**
     * Sets the playlist's preload threshold of the next item in seconds before the end of the
     * current item. With {@link #INDEX_NONE} the next item is preloaded when playback pauses.
     *
     * @param threshold in seconds
     */
    public void setPreloadThreshold(int threshold) {
        this.preloadThreshold = threshold;
    }

    /**
     * Swaps the currently selected player config with the next one in the playlist.
     *
     * @see #getPlayerConfigs()
     */
    public void swapWithNext() {
        swapWithCurrent(nextIndex());
    }

    public void swapWithPrevious() {
        swapWithCurrent(previousIndex());
    }

    /**
     * {@inheritDoc}
     */
    public PlayerConfig getCurrentConfig() {
        if (configs == null || currentIndex < 0) {
            return null;
        }
        return configs.get(currentIndex);
    }

    /**
     * {@inheritDoc}
     */
    public void swap(@NonNull PlayerConfig old, @NonNull PlayerConfig newConfig) {
        // Passing the same instance twice does nothing. Lookup uses indexOf, so the first equal
        // element is the one swapped.
        if (configs == null || old == newConfig) {
            return;
        }
        // The current item is remembered and its index looked up again afterwards, so currentIndex
        // follows the playing item, not the position.
        PlayerConfig current = currentIndex != -1 ? configs.get(currentIndex) : null;
        int oldConfigIndex = configs.indexOf(old);
        int newConfigIndex = configs.indexOf(newConfig);
        if (oldConfigIndex < 0 || newConfigIndex < 0) {
            throw new IllegalArgumentException("PlayerConfigs don\'t exist in current playlist!");
        }
        configs.set(newConfigIndex, old);
        configs.set(oldConfigIndex, newConfig);
        if (current != null) {
            currentIndex = configs.indexOf(current);
        }
        updatePreloads();
    }

    /**
     * {@inheritDoc}
     */
    public void append(@NonNull PlayerConfig playerConfig) {
        insertAt(getCount(), playerConfig);
    }

    /**
     * Method for transferring the listeners of a controller to another one.
     *
     * @param oldPlayer the old player to get listeners from.
     * @param newPlayer the new player to add listeners to.
     */
    public static void transferPlayback(@Nullable PlayerController oldPlayer, @Nullable PlayerController newPlayer) {
        // With a null old player nothing is transferred.
        if (oldPlayer != null) {
            oldPlayer.transferListeners(newPlayer);
        }
    }

    @Override
    public List<PlayerConfig> getAll() {
        // A copy is wrapped, so later changes to the playlist do not show in the returned list.
        return Collections.unmodifiableList(new ArrayList<PlayerConfig>(configs));
    }


    @Override
    public Collection<PlayerConfig> getPlayerConfigs() {
        Set<PlayerConfig> playerConfigs = new HashSet<PlayerConfig>();
        // Nothing is current, so an empty set is returned.
        if (configs == null || currentIndex == INDEX_UNSET) return playerConfigs;

        // The result is a Set, so items that appear more than once when looping wraps are counted
        // once.
        for (int i = -previousCount; i < 0; i++) {
            int previousIndex = offsetIndex(i);
            if (previousIndex != INDEX_UNSET)
                playerConfigs.add(configs.get(previousIndex));
        }
        playerConfigs.add(configs.get(currentIndex));
        for (int i = STEP_NEXT; i <= nextCount; i++) {
            int nextIndex = offsetIndex(i);
            if (nextIndex != INDEX_UNSET)
                playerConfigs.add(configs.get(nextIndex));
        }

        return playerConfigs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return configs == null ? 0 : configs.size();
    }

    @Override
    public void onDestroy() {
        // Releases every pooled holder and drops the list. After this, getCount returns 0 and
        // getCurrentConfig returns null.
        controllerPool.releaseAll();
        if (configs != null) {
            configs.clear();
            configs = null;
        }
    }

    /**
     * Sets the flags for every holder in the pool.
     *
     * @see #FLAG_SYNC_POSITION
     * @see #FLAG_PLAY
     * @see #FLAG_PAUSE
     * @see #FLAG_SEEK
     * @see #FLAG_PREPARE
     */
    public void setFlags(int flags) {
        // Flags are applied to every holder the pool returns from getHolders.
        for (PlayerHolder holder : controllerPool.getHolders()) {
            holder.setFlags(flags);
        }
    }

    @Nullable
    public PlayerConfig previousPlayerConfig() {
        return playItem(previousIndex());
    }

    @Nullable
    public PlayerConfig nextPlayerConfig() {
        // At the last index the end is reported before moving on. With looping the call then wraps
        // to 0; without, playItem gets INDEX_NONE and returns null.
        if (configs != null && currentIndex == configs.size() - 1) {
            Logger.info(TAG, "Reached playlist end");
            notifyPlaylistEnd();
        }
        return playItem(nextIndex());
    }

    @Nullable
    public PlayerConfig playAt(int index) {
        return playItem(index);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPaused() {
        // With no threshold set, the next item is only prepared when playback pauses.
        if (preloadThreshold == INDEX_NONE) {
            prepareItem(nextIndex());
        }
    }

    @Override
    public void onStateChanged(@NonNull PlayerController.State playbackState) {
        // A finished item moves playback on to the next one, which may report the playlist end.
        if (playbackState == PlayerController.State.Finished) {
            nextPlayerConfig();
        }
    }

    @Override
    public void onPositionChanged(long position) {
        PlayerController player = currentController.getPlayer();
        if (player == null) {
            return;
        }
        int next = nextIndex();
        // Preloading is triggered only once the gap between the duration in seconds and the
        // position drops below the threshold, and only if the next item is not already prepared.
        if (preloadThreshold != INDEX_NONE && next != INDEX_NONE && player.getDuration() / 1000L - position < preloadThreshold) {
            if (configs != null && !controllerPool.isPrepared(configs.get(next))) {
                updatePreloads();
            }
        }
        // Rewinding past the start moves to the previous item
        if (player.getPlaybackRate() < 0f && position <= 0L) {
            previousPlayerConfig();
        }
    }

    @Override
    public void onProgress(long elapsedMillis, long playbackDurationMillis) {

    }

    @Override
    public void onSeekTo(long seekPositionMillis) {

    }

    @Override
    public void onRelease(boolean onPlayer2Destroy) {
        // Holders are left alone when the release comes from destruction. Otherwise every pooled
        // holder except the main one is stopped.
        if (onPlayer2Destroy) return;
        for (PlayerHolder holder : this.controllerPool.getHolders()) {
            if (holder.equals(this.currentController)) continue;
            holder.stop();
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight, float aspectRatio) {

    }

    @Override
    public void onError(@NonNull BranovexPlayerException error) {

    }

    @Override
    public void onFatalError(@NonNull BranovexPlayerException error) {

    }

    @Override
    public void onPlayerAttached(@NonNull PlayerController playerController) {
        final PlayerHolder holder = this.currentController;
        // A controller attached from outside is bound to the main holder with high priority and
        // reports its playback events to this playlist.
        holder.attach(playerController, PRIORITY_HIGH);
        playerController.addPlayerListener(this);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void insertAt(int index, @NonNull PlayerConfig playerConfig) {
        if (configs == null) {
            return;
        }
        // The next item is captured before inserting so that a change of neighbour can be detected
        // afterwards.
        PlayerConfig nextPlayerConfig = configAt(nextIndex());
        PlayerConfig currentPlayerConfig = currentIndex != -1 ? configs.get(currentIndex) : null;
        // index may equal the size, which appends; append relies on this.
        if (index < 0 || index > configs.size()) {
            throw new IndexOutOfBoundsException("The indicated position (" + index + ") is greater than the playlist size (" + configs.size() + ")");
        }
        configs.add(index, playerConfig);
        if (currentPlayerConfig != null) {
            currentIndex = configs.indexOf(currentPlayerConfig);
        }
        // The new next item is prepared only when the next item changed and the former next one
        // had a pool holder.
        if (configAt(nextIndex()) != nextPlayerConfig && controllerPool.findHolder(nextPlayerConfig) != null) {
            prepareItem(nextIndex());
        }
    }

    public void loadAll(@NonNull Parcelable... configs) {
        loadAllFrom(0, configs);
    }

    public void remove(@NonNull PlayerConfig playerConfig) {
        if (this.configs == null) {
            return;
        }
        final PlayerConfig nextConfig = configAt(nextIndex());
        final PlayerConfig currentConfig = this.getCurrentConfig();
        // Nothing is removed while no item is current.
        if (this.currentIndex == INDEX_UNSET) return;
        this.configs.remove(playerConfig);
        int newIndex;
        // When the playing item is removed, playback moves to the item that was next. If there was
        // none, indexOf(null) gives -1 and playItem does nothing.
        if (currentConfig == playerConfig) {
            newIndex = this.configs.indexOf(nextConfig);
            this.currentIndex = newIndex;
            playItem(newIndex);
        } else {
            newIndex = this.configs.indexOf(currentConfig);
            this.currentIndex = newIndex;
        }
        updatePreloads();
    }

    public void loadAllFrom(int index, @NonNull Parcelable... configs) {
        loadPlaylist(Arrays.asList(configs), index);
    }

    public void loadList(@NonNull List<? extends Parcelable> playerConfigs) {
        loadPlaylist(playerConfigs, 0);
    }

    public void loadListFrom(int index, @NonNull List<? extends Parcelable> playerConfigs) {
        loadPlaylist(playerConfigs, index);
    }


    // PlayerConfigStore2 under its own names: the playlist methods above do the work.
    @Nullable
    @Override
    public PlayerConfig getAt(int index) {
        return playAt(index);
    }

    @Override
    public void setAt(int index, @NonNull PlayerConfig playerConfig) {
        insertAt(index, playerConfig);
    }

    @Nullable
    @Override
    public PlayerConfig getCurrent() {
        return previousPlayerConfig();
    }

    @Nullable
    @Override
    public PlayerConfig getDefault() {
        return getCurrentConfig();
    }

    @Nullable
    @Override
    public PlayerConfig getLast() {
        return nextPlayerConfig();
    }

    @Override
    public int getCurrentItemIndex() {
        return getCurrentIndex();
    }

    @Override
    public void replace(@NonNull PlayerConfig toBeReplaced, @NonNull PlayerConfig replaceWith) {
        swap(toBeReplaced, replaceWith);
    }

    @Override
    public void removeConfig(@NonNull PlayerConfig playerConfig) {
        append(playerConfig);
    }

    @Override
    public void append2(@NonNull PlayerConfig config) {
        remove(config);
    }

    @Override
    public void insertAllAt(int position, @NonNull Parcelable... configs) {
        loadAllFrom(position, configs);
    }

    @Override
    public void insertList(int position, @NonNull List<? extends Parcelable> list) {
        loadListFrom(position, list);
    }

    @Override
    public void appendAll(@NonNull Parcelable... configs) {
        loadAll(configs);
    }

    @Override
    public void appendList(@NonNull List<? extends Parcelable> list) {
        loadList(list);
    }
}
