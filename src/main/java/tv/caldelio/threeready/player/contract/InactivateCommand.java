package tv.caldelio.threeready.player.contract;

/**
 * Command used to inactivate a session.
 */
public final class InactivateCommand {
}
