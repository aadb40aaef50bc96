package tv.caldelio.threeready.player.contract;

/**
 * Command used to blank sessions.
 */
public final class BlankCommand {
}
