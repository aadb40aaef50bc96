// Stand-in for the manifest fallback policy of the modified ExoPlayer the player SDK was written
// against (MediaSource.c_2; ExoPlayer 2.14 has no counterpart): asked, when a manifest fails to
// load, whether to fall back to another manifest and how. Called members only.
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public interface ManifestFallbackPolicy {

    /** How the fallback manifest is taken up. */
    enum Behavior { Auto, Restart }

    /** The fallback to take: the manifest to load and how. */
    final class Action {
        public final Behavior behavior;
        public final String manifest;

        /** Behavior.Auto. */
        public Action(String manifest) {
            this(Behavior.Auto, manifest);
        }

        public Action(Behavior behavior, String manifest) {
            this.behavior = behavior;
            this.manifest = manifest;
        }
    }

    /** Returns the fallback for the manifest that failed with e, or null for none. */
    @Nullable
    Action getFallbackAction(String manifest, Exception e, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo);
}
