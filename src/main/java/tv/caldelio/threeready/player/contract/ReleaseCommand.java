package tv.caldelio.threeready.player.contract;

/**
 * Command used to release a session.
 */
public final class ReleaseCommand {
}
