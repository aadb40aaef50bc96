/*
 * Holds private string constants for the id and title field names.
 */
package app.keys;

import androidx.annotation.NonNull;

public final class FieldNames {
    private static final @NonNull String ID_FIELD = "id";
    private static final @NonNull String TITLE_FIELD = "title";
}
