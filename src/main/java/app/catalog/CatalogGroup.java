/*
 * Read-only contract for a group of catalog items, giving its item list, a separate size value and
 * an optional id.
 */
package app.catalog;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CatalogGroup {

    @NonNull
    List<CatalogItem> getItems();

    int getSize();

    @Nullable
    String getId();
}
