package tv.caldelio.threeready.player.contract;

/**
 * The state transition which is in progress.
 */
public enum TransitionState {
    /**
     * Valid and Invalid carry a null targetState, so check it for null before use.
     */
    Valid,
    Invalid,
    /**
     * Each transitional state names the PlaybackState it moves towards.
     */
    TransitionalStopped(PlaybackState.Stopped),
    TransitionalInactive(PlaybackState.Inactive),
    TransitionalPlaying(PlaybackState.Started),
    TransitionalFastForwarding(PlaybackState.FastForwarding),
    TransitionalRewinding(PlaybackState.Rewinding);

    /**
     * Target playback state of the transitional states, null otherwise.
     */
    public final PlaybackState targetState;

    TransitionState() {
        this.targetState = null;
    }

    TransitionState(PlaybackState state) {
        this.targetState = state;
    }

}
