package com.branovex.android.subtitles;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Defines supported fonts used for styling.
 * <p>
 * Font families are mapped to font types so that typefaces can be resolved by family name.
 */
public final class SubtitleFonts {

    /**
     * The default type use by the SDK. This equals to {@link Typeface#DEFAULT}
     */
    public static final int TYPE_DEFAULT = 0;

    /**
     * The "sans-serif" font family
     */
    public static final int TYPE_SANS_SERIF = 1;

    /**
     * The "monospace" font family
     */
    public static final int TYPE_MONOSPACE = 2;

    /**
     * The "serif" font family
     */
    public static final int TYPE_SERIF = 3;

    /**
     * A monospaced serif font
     */
    public static final int TYPE_MONOSPACE_SERIF = 4;

    /**
     * A casual font
     */
    public static final int TYPE_CASUAL = 5;

    /**
     * A cursive font.
     */
    public static final int TYPE_CURSIVE = 6;

    /**
     * A font with lower case as small caps.
     */
    public static final int TYPE_SMALL_CAPITALS = 7;
    private final static String TAG = "SubtitleFonts";
    /**
     * Indexed by the TYPE_* constants, so the array order must match their values. Null slots are
     * filled on first use by getTypeface and then cached.
     */
    private final static Typeface[] TYPEFACES;
    /**
     * Paths are relative to the app assets. If a file cannot be loaded, its type falls back to
     * Typeface.DEFAULT.
     */
    private static String MONOSPACE_SERIF_FONT_PATH = "fonts/texgyrecursor/texgyrecursor-regular.otf";
    private static String CASUAL_FONT_PATH = "fonts/MarckScript/MarckScript-Regular.ttf";
    private static String CURSIVE_FONT_PATH = "fonts/LobsterTwo/LobsterTwo-Regular.ttf";
    private static String SMALL_CAPITALS_FONT_PATH = "fonts/Uberlin/Uberlin.ttf";

    static {
        TYPEFACES = new Typeface[]{
                Typeface.DEFAULT,           //Default
                Typeface.SANS_SERIF,        //Sans Serif
                Typeface.MONOSPACE,         //Monospace
                Typeface.SERIF,             //Serif
                null,                       //Monospace Serif
                null,                       //Casual
                null,                       //Cursive
                null                        //Small Capitals
        };
    }

    /**
     * Defines a per typeface map for custom style variations like bold, italic, etc.
     */
    private static Map<Typeface, Map<Integer, Typeface>> variantsByTypeface = new HashMap<>();

    /**
     * Keys are normalized family names: lower case with all whitespace removed, as produced by
     * getTypefaceForFamily.
     */
    private static final Map<String, Integer> FAMILY_TO_TYPE = new HashMap<>();
    /**
     * Keys are used exactly as registered, without normalization.
     */
    private static final Map<String, Typeface> CUSTOM_FAMILIES = new HashMap<>();

    static {
        FAMILY_TO_TYPE.put("default", TYPE_DEFAULT);
        FAMILY_TO_TYPE.put("monospace", TYPE_MONOSPACE);
        FAMILY_TO_TYPE.put("sansserif", TYPE_SANS_SERIF);
        FAMILY_TO_TYPE.put("serif", TYPE_SERIF);

        // Monospaced sans serif has no type of its own and shares TYPE_MONOSPACE.
        FAMILY_TO_TYPE.put("monospacesansserif", TYPE_MONOSPACE);
        FAMILY_TO_TYPE.put("monospacedsansserif", TYPE_MONOSPACE);
        FAMILY_TO_TYPE.put("monospaceserif", TYPE_MONOSPACE_SERIF);
        FAMILY_TO_TYPE.put("monospacedserif", TYPE_MONOSPACE_SERIF);

        // Proportional families map to sans serif and serif
        FAMILY_TO_TYPE.put("proportionalsansserif", TYPE_SANS_SERIF);
        FAMILY_TO_TYPE.put("proportionalserif", TYPE_SERIF);

        FAMILY_TO_TYPE.put("cursive", TYPE_CURSIVE);
        FAMILY_TO_TYPE.put("casual", TYPE_CASUAL);
        FAMILY_TO_TYPE.put("smallcapitals", TYPE_SMALL_CAPITALS);
    }

    private SubtitleFonts() {
    }


    /**
     * Registers a custom typeface for the given font `family`
     */
    public static void registerFamily(@NonNull String family, @NonNull Typeface typeface) {
        // A later call for the same family replaces the earlier typeface. A family whose
        // normalized name is in FAMILY_TO_TYPE never reaches this map on lookup.
        CUSTOM_FAMILIES.put(family, typeface);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TYPE_DEFAULT,
            TYPE_SANS_SERIF,
            TYPE_MONOSPACE,
            TYPE_SERIF,
            TYPE_MONOSPACE_SERIF,
            TYPE_CASUAL,
            TYPE_CURSIVE,
            TYPE_SMALL_CAPITALS
    })
    public @interface FontType {
    }

    /**
     * Returns the typeface for a given font type
     *
     * @param fontType the type
     * @param context  the context to use for loading a custom font
     * @return the typeface, {@link Typeface#DEFAULT} if a custom font can't be loaded
     */
    @NonNull
    public static Typeface getTypeface(@FontType int fontType, @NonNull Context context) {
        // The range follows the array, so adding a type needs a new array slot as well.
        if (fontType < 0 || fontType >= TYPEFACES.length) {
            throw new IllegalArgumentException("Unknown font type: " + fontType + ". The font type needs to be 0 <= fontType <= " + (TYPEFACES.length - 1));
        }
        Typeface typeface = TYPEFACES[fontType];
        if (typeface == null) {
            // Built-in types reach this switch only if setTypeface stored null for them; custom
            // types are loaded from assets here.
            switch (fontType) {
                case TYPE_DEFAULT:
                    typeface = Typeface.DEFAULT;
                    break;
                case TYPE_SANS_SERIF:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case TYPE_MONOSPACE:
                    typeface = Typeface.MONOSPACE;
                    break;
                case TYPE_SERIF:
                    typeface = Typeface.SERIF;
                    break;
                // Custom fonts
                case TYPE_MONOSPACE_SERIF:
                    typeface = loadAsset(context, MONOSPACE_SERIF_FONT_PATH);
                    break;
                case TYPE_CASUAL:
                    typeface = loadAsset(context, CASUAL_FONT_PATH);
                    break;
                case TYPE_CURSIVE:
                    typeface = loadAsset(context, CURSIVE_FONT_PATH);
                    break;
                case TYPE_SMALL_CAPITALS:
                    typeface = loadAsset(context, SMALL_CAPITALS_FONT_PATH);
                    break;
            }
            // Fallback to default
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            // The fallback is cached too, so a failed asset load is not retried until setTypeface
            // clears the slot.
            TYPEFACES[fontType] = typeface;
        }
        return typeface;
    }

    /**
     * Returns a typeface for the given font `family`. The family value doesn't need to match the
     * definition of a CSS font family. It defaults to <code>TYPE_DEFAULT</code> if <code>family</code>
     * can't be resolved to a type or custom typeface previously registered via {@link #registerFamily(String, Typeface)}.
     *
     * @param family  the family
     * @param context to use for accessing assets
     */
    public static Typeface getTypefaceForFamily(@NonNull String family, @NonNull Context context) {
        // Lower case and strip whitespace
        String value = family.toLowerCase(Locale.ROOT).replaceAll("\\s+", "");

        // For example, "Monospaced Serif" becomes "monospacedserif" and resolves to
        // TYPE_MONOSPACE_SERIF. Built-in names win over registered custom families.
        Integer type = FAMILY_TO_TYPE.get(value);
        if (type != null) {
            // Check NATIVE types
            return getTypeface(type, context);
        } else {
            // Check custom families
            Typeface typeface = CUSTOM_FAMILIES.get(family);
            // The custom lookup uses the raw family string, so " Foo" and "foo" are different
            // keys.
            if (typeface != null) {
                return typeface;
            }
            Logger.warn(TAG, "Unable to resolve font for family: " + family);
        }
        // Default
        return getTypeface(TYPE_DEFAULT, context);
    }


    /**
     * Returns the variant registered for <code>superTypeface</code> and <code>style</code>, or
     * creates one from <code>superTypeface</code>.
     */
    public static Typeface deriveTypeface(Typeface superTypeface, int style) {
        // The parent itself is returned when its style already matches, then a registered variant,
        // then a newly created one, which is not cached here. A null parent skips the registry and
        // goes straight to Typeface.create.
        if (superTypeface != null) {
            if (superTypeface.getStyle() == style) {
                return superTypeface;
            }
            // The parent typeface is the HashMap key, so variants registered on a typeface that
            // setTypeface later replaced are not found for its replacement.
            Map<Integer, Typeface> typefaceMap = variantsByTypeface.get(superTypeface);
            if (typefaceMap != null) {
                Typeface found = typefaceMap.get(style);
                if (found != null) {
                    return found;
                }
            }
        }
        return Typeface.create(superTypeface, style);
    }

    /**
     * Loads a subtitle font from the given asset path or returns null
     */
    @Nullable
    private static Typeface loadAsset(@NonNull Context context, String path) {
        try {
            // Any exception, including an absent asset, is logged and turns into null.
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            Logger.error(TAG, "Unable to load subtitle font from " + path + ": " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Assigns and overwrites the Typeface assigned to the internal font types.
     */
    public static void setTypeface(@FontType int fontType, Typeface typeface) {
        if (fontType < 0 || fontType >= TYPEFACES.length) {
            throw new IllegalArgumentException("Unknown font type: " + fontType + ". The font type needs to be 0 <= fontType <= " + (TYPEFACES.length - 1));
        }
        // Null clears the slot, so the next getTypeface call resolves and caches it again.
        TYPEFACES[fontType] = typeface;
    }


    /**
     * Registers <code>typeface</code> as the variant for <code>style</code>.
     * <p>
     * The typeface of `fontType` will be used as parent.
     *
     * @throws IllegalArgumentException if `fontType` is not valid
     */
    public static void registerStyleVariant(@NonNull Context context, @SubtitleFonts.FontType int fontType, @NonNull Typeface typeface, int style) {
        // Resolving the parent may load and cache the asset font, so the variant attaches to the
        // same instance that getTypeface returns later.
        Typeface parent = SubtitleFonts.getTypeface(fontType, context);
        putStyleVariant(parent, typeface, style);
    }

    /**
     * Registers <code>typeface</code> as the variant for <code>style</code>.
     * <p>
     * The `superTypeface` provided will be used as parent.
     */
    public static void putStyleVariant(@NonNull Typeface superTypeface, @NonNull Typeface typeface, int style) {
        Map<Integer, Typeface> typefaceMap = SubtitleFonts.variantsByTypeface.get(superTypeface);
        if (typefaceMap == null) {
            typefaceMap = new HashMap<>();
            SubtitleFonts.variantsByTypeface.put(superTypeface, typefaceMap);
        }

        // A later registration for the same style replaces the earlier one.
        typefaceMap.put(style, typeface);
    }
}
