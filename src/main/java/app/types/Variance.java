/*
 * Enumerates three variances, each carrying the keyword that toString returns instead of the
 * constant name; use name() to get the identifier.
 */
package app.types;

import androidx.annotation.NonNull;

public enum Variance {
    IN("in"),

    OUT("out"),

    INV("");

    private final @NonNull String presentation;

    Variance(String presentation) {
        this.presentation = presentation;
    }

    @Override
    public @NonNull String toString() {
        return presentation;
    }
}
