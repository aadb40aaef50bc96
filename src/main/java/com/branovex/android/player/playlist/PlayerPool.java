package com.branovex.android.player.playlist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Fixed set of holders reused across configs. The owner is weakly held, so the pool does not keep
 * it alive.
 */
class PlayerPool {
    private static final String TAG = "ControllerPool";
    @NonNull
    private final List<PlayerHolder> holders;
    @NonNull
    private final WeakReference<PlayerProvider> ownerRef;

    PlayerPool(int qntyPlayers, @NonNull PlayerProvider owner, @NonNull Context context, @Nullable MultiControllerPlaylist.Listener callback, @Nullable PlayerHolder currentHolder, boolean quiet) {
        if (qntyPlayers < 0) {
            throw new IllegalArgumentException("The number of Player controllers can't be negative: " + qntyPlayers);
        }
        // One extra slot leaves room for the current holder.
        holders = new ArrayList<>(qntyPlayers + 1);
        for (int i = 0; i < qntyPlayers; i++) {
            holders.add(createHolder(context, callback, quiet));
        }

        if (currentHolder != null) {
            // if no preloading is done, current player is part of player pool
            holders.add(currentHolder);
        }
        this.ownerRef = new WeakReference<PlayerProvider>(owner);
    }

    /**
     * Order: a holder with no config first, then one whose config the owner no longer lists, and
     * finally holders.get(0). Every holder except a free one is stopped before it is returned.
     */
    @Nullable
    private PlayerHolder findAvailableHolder() {
        if (holders.size() == 0) {
            Logger.warn(TAG, "No holders");
            return null;
        }

        // get first FREE holder, those have no player config
        for (PlayerHolder holder : holders) {
            if ((holder.config) == null) {
                return holder;
            }
        }

        // player have a config, but that is no longer in our config list, hence we can release this
        // to be prepared again
        Collection<PlayerConfig> configs = ownerRef.get().getPlayerConfigs();
        for (PlayerHolder holder : holders) {
            if (!(configs.contains(holder.config))) {
                // player is not part of config list
                holder.stop();
                return holder;
            }
        }

        // none available, we stop and reuse the first one
        Logger.warn(TAG, "No available ControllerHolder, releasing first one for re-use");
        holders.get(0).stop();
        return holders.get(0);
    }

    PlayerHolder createHolder(@NonNull Context context, @Nullable MultiControllerPlaylist.Listener callback, boolean quiet) {
        return new PlayerHolder(context, callback, quiet);
    }

    /** Calls release on all the held controllers */
    void releaseAll() {
        for (PlayerHolder holder : holders) {
            holder.release();
        }
    }

    /** Tries to find prepared controller for config */
    PlayerHolder findHolder(PlayerConfig config) {
        for (PlayerHolder holder : holders) {
            // Compares by identity, while the stale-config checks use contains(), which compares
            // by equals().
            if ((holder.config != null) && (holder.config == config)) {
                return holder;
            }
        }
        return null;
    }

    Collection<PlayerHolder> getHolders() {
        return Collections.unmodifiableCollection(holders);
    }

    /** Tries to find prepared controller for config */
    boolean isPrepared(PlayerConfig config) {
        return findHolder(config) != null;
    }


    /** Tries to prepare a controller for give config, in case it is not already prepared
     * @return PlayerHolder if a new controller is prepared, null if it is already prepared or no holder is available.
     */
    @Nullable
    PlayerHolder prepareController(@NonNull PlayerConfig config, @Nullable PlayerHolder prevHolder) {
        Logger.debug(TAG, "Preparing controller for: " + config.url);

        // if it is already prepared, do nothing
        if (findHolder(config) != null) {
            Logger.info(TAG, "Controller for " + config.url + " already prepared");
            return null;
        }

        PlayerHolder holder = findAvailableHolder();
        if (holder == null) {
            Logger.warn(TAG, "No more available ControllerHolders");
            return null;
        }

        // previous player options, taken from the previous holder if any
        PlayerController prevPlayer = (prevHolder != null) ? prevHolder.getPlayer() : null;

        // Only acts on an idle holder; a stopped holder keeps its existing player.
        holder.createPlayer();

        // before preparing, cancel playing
        holder.getPlayer().cancel();

        // actually prepares the URL and track download, asynchronous
        holder.prepare(config, prevPlayer);

        return holder;
    }

    /** Synchs the current status of holders with the player config list and the sub-list of preloaded ones */
    void syncHolders(@Nullable List<PlayerConfig> configs, Collection<Integer> preloads, PlayerHolder forcePreparing) {

        // Preload entries are indices into configs. forcePreparing is passed as the previous
        // holder whose settings are carried over.
        for (int i=0; configs != null && i<configs.size(); i++) {
            if (preloads.contains(i)) {
                // This is a preloading item, thus we prepare it if not already
                prepareController(configs.get(i), forcePreparing);
            }
        }

        // Release any stale player controller, whose config is no longer part of the config list
        for (PlayerHolder h : holders) {
            // Stops prepared holders whose config has left the list. A null list stops every
            // holder that has a config.
            if (h.config != null && (configs == null || !configs.contains(h.config))) {
                h.stop();
            }
        }
    }

}
