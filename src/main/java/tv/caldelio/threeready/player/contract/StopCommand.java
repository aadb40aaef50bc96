package tv.caldelio.threeready.player.contract;

/**
 * Command used to stop playing sessions.
 */
public final class StopCommand {
}
