package tv.caldelio.threeready.player.contract;

/**
 * Command for the {@link PlaybackAction#Select} action.
 */
public final class SelectCommand {
}
