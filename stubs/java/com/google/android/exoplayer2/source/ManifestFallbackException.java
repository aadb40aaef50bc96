// Stand-in for the manifest fallback exception of the modified ExoPlayer the player SDK was
// written against (ExoPlayer 2.14 has no counterpart): a manifest load failed and playback may
// go on from another manifest. Called members only.
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ManifestFallbackException extends IOException {

    /** Why the manifest was given up. */
    public enum Reason { Parsing, Restarting }

    public final Reason reason;
    /** The manifest to fall back to, or null. */
    @Nullable
    public final String manifest;

    public ManifestFallbackException(Reason reason, @Nullable String manifest, Throwable cause) {
        super(cause);
        this.reason = reason;
        this.manifest = manifest;
    }
}
