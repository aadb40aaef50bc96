package tv.caldelio.threeready.player;

import java.util.List;
import java.util.Map;

import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.model.PlaybackStatus;

/**
 * Read side of the domain players. DefaultPlaybackCommandFactory holds an implementation only
 * through a WeakReference, so it must stay strongly reachable elsewhere while commands are
 * created.
 */
public interface PlaybackStateProvider {

    /**
     * @return a list of active playback sessions in the memory.
     */
    List<PlaybackStatus> getActiveStatuses();

    /**
     * Return the details of the current active players.
     *
     * @return Map containing the active domains and the details of the corresponding playback.
     * Only active domains will be contained in the map.
     */
    Map<PlaybackDomain, PlaybackDetailsBuilder> getActiveDetailsBuilders();

    /**
     * Returns the aggregated state of all registered PlayerControls.
     *
     * @return the aggregated PlaybackStateHolder.
     */
    PlaybackStateHolder getAggregatedState();

    /**
     * Get the details builder of the player, which is exclusive it there is one active or else
     * empty.
     *
     * @return The details builder for the active player or an empty details builder.
     */
    PlaybackDetailsBuilder getExclusiveDetailsBuilder();

    /**
     * @param domain - the domain of interest.
     * @return The playback control that handles the given domain.
     */
    PlayerBase getDomainControl(PlaybackDomain domain);
}
