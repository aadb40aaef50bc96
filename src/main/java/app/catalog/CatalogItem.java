package app.catalog;

import app.annotations3.m_2;

/**
 * Minimal catalog entry exposing only an identifier and a display title.
 */
public interface CatalogItem {

    @m_2
    String getId();

    @m_2
    String getTitle();
}
