/*
 * Minimal contract for a catalog entry that exposes an optional id and an optional title.
 */
package app.catalog;

import androidx.annotation.Nullable;

public interface CatalogItem {

    @Nullable
    String getId();

    @Nullable
    String getTitle();
}
