package tv.caldelio.threeready.player.contract;

/**
 * Command used to jump forwards/backwards in a session.
 */
public final class JumpCommand {
}
