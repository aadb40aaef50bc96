// Stand-in for the event callback the modified ExoPlayer's audio focus manager took
// (exoplayer2.b_2; ExoPlayer 2.14 has no counterpart). The player SDK only stores and hands it
// on; none of its members is called.
package com.google.android.exoplayer2;

public interface ExoEventListener {
}
