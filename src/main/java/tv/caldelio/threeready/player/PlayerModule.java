/*
 * Marker interface joining ModuleFactory and Component for the player, declaring no members of its
 * own.
 */
package tv.caldelio.threeready.player;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.generic.ModuleFactory;

public interface PlayerModule extends ModuleFactory, Component {
}
