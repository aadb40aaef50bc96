package tv.caldelio.threeready.player.contract;

/**
 * Command used to seek in a playing session.
 */
public final class SeekCommand {
}
