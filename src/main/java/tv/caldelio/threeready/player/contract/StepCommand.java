package tv.caldelio.threeready.player.contract;

/**
 * Command used to step in a playing session.
 */
public final class StepCommand {
}
