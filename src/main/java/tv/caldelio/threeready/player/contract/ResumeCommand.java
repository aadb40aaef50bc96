package tv.caldelio.threeready.player.contract;

/**
 * Command used to resume playing sessions.
 */
public final class ResumeCommand {
}
