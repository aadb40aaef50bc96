package tv.caldelio.threeready.player.contract;

/**
 * Command used to pause playing sessions.
 */
public final class PauseCommand {
}
