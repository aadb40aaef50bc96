/*
 * Builds a Command from a parameter object whose type T is itself a Command subtype.
 */
package tv.caldelio.threeready.player.model;

import tv.caldelio.threeready.player.commands.base.Command;

/**
 * Command factory interface
 */

public interface CommandFactory <T extends Command> {
    Command createCommand(T params);
}
