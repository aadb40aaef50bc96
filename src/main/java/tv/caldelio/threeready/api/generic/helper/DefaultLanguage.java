/*
 * Supplies the app's fixed fallback language, Bulgarian, through a static getter; INSTANCE holds
 * no state, and the private constructor prevents any other instance.
 */
package tv.caldelio.threeready.api.generic.helper;

import org.jetbrains.annotations.NotNull;

import tv.caldelio.threeready.api.generic.IsoLanguage;

/**
 * Default language for the app.
 */
public final class DefaultLanguage {

    @NotNull
    public static final DefaultLanguage INSTANCE = new DefaultLanguage();

    @NotNull
    private static final IsoLanguage DEFAULT_LANGUAGE = IsoLanguage.BULGARIAN;

    private DefaultLanguage() {
    }

    @NotNull
    public static IsoLanguage getLanguage() {
        return DEFAULT_LANGUAGE;
    }

}
