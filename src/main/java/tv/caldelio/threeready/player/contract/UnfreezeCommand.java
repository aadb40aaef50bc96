package tv.caldelio.threeready.player.contract;

/**
 * Command used to unfreeze sessions.
 */
public final class UnfreezeCommand {
}
