/*
 * Holds one private constant string tag; the class cannot be subclassed.
 */
package tv.caldelio.threeready.player.controls;

import androidx.annotation.NonNull;

public final class PlaybackTags {

    private static final @NonNull String TAG = "_T";
}
