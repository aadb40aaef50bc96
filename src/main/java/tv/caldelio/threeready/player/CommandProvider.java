package tv.caldelio.threeready.player;

import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.results.EventResult;

/**
 * takeNextCommand removes the head and peekCommand keeps it; both return null when nothing is
 * available, and getFallbackCommand covers that case. accept decides whether a command reaches the
 * queue at all.
 */
public interface CommandProvider {

    /**
     * Get the next command from the provider for execution.
     * The command should be removed from the internal buffer after retrieval.
     *
     * @return The next command from the provider. Null if no command is currently available.
     */
    Command takeNextCommand();

    /**
     * Peek at the next command in the line and check if it is allowed to be executed.
     * The command should stay in the internal buffer after retrieval.
     *
     * @return The next command from the provider. Null if no command is currently available.
     */
    Command peekCommand();

    /**
     * Checks if a newly coming command should go in the queue for execution or not.
     *
     * @param event Event which can influence the fate of the command to come.
     * @return True if the command should continue its journey. False if the command will not be executed.
     */
    boolean accept(EventResult event);

    /**
     * A command to be executed in the case that the provider doesn't have a command available for execution.
     * @return Best guess about the next state of the player.
     */
    Command getFallbackCommand();
}
