/*
 * Owns one player per PlaybackDomain and answers state queries for the command factory. onStart
 * asks PlayerComponent for a player in each domain, attaches the shared result callback, stores
 * it, then starts every stored player. Until onStart runs the map is empty, so getDomainControl
 * returns null and every query returns an empty result. The state and details methods walk the map
 * and take only players whose state is active.
 */
package tv.caldelio.threeready.player;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.player.controls.PlayerComponent;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;
import tv.caldelio.threeready.player.model.PlaybackStatus;

public class PlaybackManager implements PlaybackStateProvider,
        PlaybackLifecycleListener {
    static final String TAG = LogTag.tagFor(PlaybackManager.class);

    private final PlayerComponent controlsFactory;
    private final PlaybackCommandCallback listener;

    private final WeakReference<Context> contextRef;
    /**
     * EnumMap iterates in enum ordinal order, which decides which exclusive domain wins when
     * several are active.
     */
    private final Map<PlaybackDomain, PlayerBase> domainStates = new EnumMap<>(PlaybackDomain.class);

    @NonNull
    private final PlaybackStateHolder aggregatedState = new PlaybackStateHolder();


    PlaybackManager(WeakReference<Context> contextRef, PlayerComponent controlsFactory, PlaybackCommandCallback listener) {
        this.controlsFactory = controlsFactory;
        this.listener = listener;
        this.contextRef = contextRef;
    }

    @Override
    public List<PlaybackStatus> getActiveStatuses() {
        // Two is only the starting capacity; the list grows with the number of active players.
        List<PlaybackStatus> statuses = new ArrayList<>(2);
        for (Map.Entry<PlaybackDomain, PlayerBase> state : domainStates.entrySet()) {
            PlayerBase playerBase = state.getValue();
            if (playerBase.getState().active) {
                statuses.add(playerBase.getPlaybackStatus());
            }
        }

        return statuses;
    }

    @Override
    public Map<PlaybackDomain, PlaybackDetailsBuilder> getActiveDetailsBuilders() {
        Map<PlaybackDomain, PlaybackDetailsBuilder> detailsBuilderMap = new EnumMap<>(PlaybackDomain.class);
        for (Map.Entry<PlaybackDomain, PlayerBase> state : domainStates.entrySet()) {
            PlayerBase playerBase = state.getValue();
            if (playerBase.getState().active) {
                detailsBuilderMap.put(state.getKey(), playerBase.getDetails());
            }
        }

        return detailsBuilderMap;
    }

    @Override
    public void onStart() {
        for (PlaybackDomain domain : PlaybackDomain.values()) {
            // The component may return null for a domain, and such a domain is then left out of
            // the map.
            PlayerBase playerControl = controlsFactory.createPlayer(domain, contextRef);
            if (playerControl != null) {
                playerControl.setResultListener(listener);
                this.domainStates.put(domain, playerControl);
            }
        }

        // Starting happens in a second pass, so each player starts only after every domain has
        // been registered.
        for (PlayerBase value : domainStates.values()) {
            value.onStart();
        }
    }

    @Override
    public void onStop() {
        for (PlayerBase value : domainStates.values()) {
            value.onStop();
        }
    }

    @NonNull
    @Override
    public PlaybackStateHolder getAggregatedState() {
        // One holder is reused and reset on every call, so a caller that keeps the returned object
        // sees it overwritten by the next call.
        aggregatedState.reset();

        for (Map.Entry<PlaybackDomain, PlayerBase> stateEntry : domainStates.entrySet()) {
            PlaybackDomain domain = stateEntry.getKey();

            PlaybackState state = stateEntry.getValue().getState();
            if (state.active) {
                PlaybackStatus status = stateEntry.getValue().getPlaybackStatus();

                // An exclusive domain fills the single state and type fields, so a later active
                // exclusive domain in enum order overwrites an earlier one. Non-exclusive domains
                // are keyed by their status type instead.
                if (domain.exclusive) {
                    aggregatedState.state = state;
                    aggregatedState.type = status.getType();
                } else {
                    aggregatedState.stateByType.put(status.getType(), state);
                }
            }
        }

        return aggregatedState;
    }

    @Override
    public PlaybackDetailsBuilder getExclusiveDetailsBuilder() {
        // Returns the details of the first active exclusive domain in enum order; if none is
        // active, a new empty builder is returned instead of null.
        for (Map.Entry<PlaybackDomain, PlayerBase> state : domainStates.entrySet()) {
            if (state.getKey().exclusive) {
                PlayerBase player = state.getValue();
                if (player.getState().active) {
                    return player.getDetails();
                }
            }
        }

        // In case no player is active we would get nullable PlaybackDetailsBuilder
        return new PlaybackDetailsBuilder();
    }


    @Override
    public PlayerBase getDomainControl(PlaybackDomain domain) {
        // Returns null for a domain whose player the component did not create, or for any domain
        // before onStart.
        return domainStates.get(domain);
    }
}
