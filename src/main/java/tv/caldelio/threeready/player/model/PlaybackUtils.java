/*
 * Final class that declares no fields or methods.
 */
package tv.caldelio.threeready.player.model;

public final class PlaybackUtils {
}
