package tv.caldelio.threeready.player.contract;

/**
 * Command used to freeze sessions.
 */
public final class FreezeCommand {
}
