package tv.caldelio.threeready.player.contract;

/**
 * Command used to change volume of the player.
 */
public final class VolumeCommand {
}
