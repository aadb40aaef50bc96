/*
 * Extends DefaultControlsFactory without adding anything.
 */
package tv.caldelio.threeready.playerAOne.player;

public class PlayerOneDefault extends DefaultControlsFactory {
}
