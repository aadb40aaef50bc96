/*
 * Final holder for three private string constants naming the id, name and kind keys.
 */
package app.metadata2;

import androidx.annotation.NonNull;

public final class MetadataKeys {

    @NonNull
    private final static String ID_KEY = "id";

    @NonNull
    private final static String NAME_KEY = "name";

    @NonNull
    private final static String KIND_KEY = "kind";

}
