package app.catalog;

import java.util.List;

import app.annotations3.l_2;
import app.annotations3.m_2;

public interface CatalogGroup {

    @l_2
    List<CatalogItem> getItems();

    /**
     * Declared separately from getItems(); nothing here ties the two together.
     */
    int getSize();

    @m_2
    String getId();
}
