/*
 * Holds two page type keys as private constants, so only this class can read them.
 */
package pages;

import androidx.annotation.NonNull;

public final class PageTypes {

    @NonNull
    private static final String STATIC_PAGE = "static_page";

    @NonNull
    private static final String MODULAR_PAGE = "modular_page";
}
