package tv.caldelio.threeready.player.contract;

/**
 * Command used to fast forward a playing session.
 */
public final class FastForwardCommand {
}
