package tv.caldelio.threeready.player.contract;

/**
 * Command used to rewind a playing session.
 */
public final class RewindCommand {
}
