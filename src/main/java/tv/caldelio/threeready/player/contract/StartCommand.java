package tv.caldelio.threeready.player.contract;

/**
 * Command used to start playing a session.
 */
public final class StartCommand {
}
