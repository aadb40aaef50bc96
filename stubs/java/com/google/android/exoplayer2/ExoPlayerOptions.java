// Stand-in for the static player options of the modified ExoPlayer the player SDK was written
// against (exoplayer2.n_2; ExoPlayer 2.14 has no counterpart): two process-wide switches the
// player SDK sets before it builds a player. ExoPlayer 2.14 reads neither. Called members only.
package com.google.android.exoplayer2;

public final class ExoPlayerOptions {

    public static boolean primary;
    public static boolean secondary;

    private ExoPlayerOptions() {
    }
}
