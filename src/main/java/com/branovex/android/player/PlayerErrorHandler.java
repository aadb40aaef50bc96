/*
 * Lets the player ask, for a file path, for a fallback after an error and for an adjusted
 * configuration, and converts a fallback into the media source's manifest fallback action.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlayerErrorHandler {

    @Nullable
    FallbackPolicy fallbackFor(@NonNull String filesystemPath, @NonNull Exception e);

    @Nullable
    PlayerConfig adjustConfig(@NonNull String filesystemPath, @NonNull PlayerConfig config);

    /**
     * The behavior upon an error.
     */
    enum Behavior {
        Auto,
        Restart
    }

    class FallbackPolicy {

        @NonNull
        public final Behavior behavior;

        @NonNull
        public final String message;

        public FallbackPolicy(@NonNull String message) {
            // A policy built with only a message uses Auto.
            this(Behavior.Auto, message);
        }

        public FallbackPolicy(@NonNull Behavior behavior, @NonNull String message) {
            this.behavior = behavior;
            this.message = message;
        }

        @NonNull
        public com.google.android.exoplayer2.source.ManifestFallbackPolicy.Action toSourcePolicy() {
            // Restart maps to the source's Restart behavior; Auto uses the message-only action.
            if (behavior == Behavior.Restart) {
                return new com.google.android.exoplayer2.source.ManifestFallbackPolicy.Action(com.google.android.exoplayer2.source.ManifestFallbackPolicy.Behavior.Restart, message);
            }
            return new com.google.android.exoplayer2.source.ManifestFallbackPolicy.Action(message);
        }
    }
}
