package tv.caldelio.threeready.player;

/**
 * Only Forced is meant for every player type; the other two are meant for the live player.
 */
public enum ChannelChangeMode {

    /**
     * Should only be used for on live player.
     * Changes channel with ignoring player state.
     */
    LiveChannel,

    /**
     * Should only be used for on live player.
     * Changes channel.
     */
    Channel,

    /**
     * Changes the channel even if the channel is being changed from the same one.
     */
    Forced
}
