package pages;

import app.annotations3.l_2;

/**
 * Both page type strings are private, and this class declares no members that read them.
 */
public final class PageTypes {

    @l_2
    private static final String STATIC_PAGE = "static_page";

    @l_2
    private static final String MODULAR_PAGE = "modular_page";
}
