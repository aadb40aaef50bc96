/*
 * Builds focus- and theme-dependent drawables, colour state lists and a focus animator from a
 * LayoutConfig. Light or dark variants are chosen by asking the shared ThemePrefs whether the
 * light theme is active at the moment each builder runs. Most builders pair an
 * android.R.attr.state_focused entry with a catch-all entry. StateListDrawable and ColorStateList
 * both use the first entry whose spec matches, so the catch-all goes last. Private helpers make
 * the rounded, stroked, layered and flat colour drawables that several public builders share. A
 * few standalone helpers cover dp conversion, drawable lookup by name, image loading through
 * Glide, substring highlighting and view and context checks.
 */
package tv.caldelio.threeready.ui.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.generic.helper.ColorUtils;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.generic.view.BorderDetails;

import app.theme.ThemePrefs;

import app.resources6.R;

/**
 * Helper class for creating theme-aware drawables and color lists.
 *
 * This class handles:
 * - Light/dark theme-specific styling
 * - Focus states and animations
 * - Color tinting and state drawables
 * - Border and stroke styling
 * - Gradient and shape drawables
 */
public class ThemeDrawables {

    /**
     * Tag for the warning that getDrawableIdByName logs when a name resolves to no drawable.
     */
    private static final String LOG_TAG = "tv.caldelio.threeready.ui.utils.o";

    // Standard animation duration for state transitions
    private static final int ANIMATION_DURATION_MS = 200;
    /**
     * Fetched once when the class initializes and shared by every builder. Builders call
     * isLightTheme() when they run, so a drawable keeps the colours of the theme that was active
     * when it was built and has to be rebuilt to follow a theme switch.
     */
    private static ThemePrefs themeSettings = Components.get(ThemePrefs.class);

    /**
     * Gets a tinted drawable whose color follows the focus state and the theme.
     */
    public static Drawable getFocusTintDrawable(Context context, LayoutConfig layoutConfig) {
        // The light theme takes getPrimaryTextColorLight() with text_unfocused_light as fallback.
        // The dark theme takes getPrimaryTextColorDark() with text_focused, which is exactly how
        // defaultColor is resolved, so in the dark theme both states end up with the same tint.
        int focusedColor = themeSettings.isLightTheme() ?
                (layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.text_unfocused_light)) :
                (layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused));
        // Does not depend on the theme: it is the dark primary text colour, or text_focused when
        // that getter is null.
        int defaultColor = layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);

        // The two specs are complementary, so every view state matches exactly one of them.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused}, // Focused
                new int[]{-android.R.attr.state_focused}     // Not Focused
        };
        // Colours pair with specs by index: a focused view is tinted defaultColor and an unfocused
        // view focusedColor. For example, in the light theme with both text getters null, the
        // focused state shows text_focused and the unfocused state shows text_unfocused_light.
        int[] colors = new int[]{
                defaultColor,
                focusedColor
        };

        // The loaded drawable is null-checked, and a null result is returned as is, with no tint
        // applied.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_primary_tint);
        if (drawable != null) {
            drawable.setTintList(new ColorStateList(states, colors));
        }

        return drawable;

    }

    /**
     * Gets a StateListDrawable that changes alpha based on focus state.
     */
    public static Drawable getFocusAlphaDrawable(LayoutConfig layoutConfig) {

        boolean isLightTheme = themeSettings.isLightTheme();
        int[] stateFocused = new int[]{android.R.attr.state_focused};
        // An empty spec matches every state, so it is added after the focused entry;
        // StateListDrawable stops at the first entry that matches.
        int[] stateDefault = new int[]{};

        // getFocusColorLight() and getFocusColorDark() are null-checked elsewhere, so they can be null.
        // This method unboxes them without a check, so a null value throws NullPointerException.
        int focusedColor = (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark());

        int defaultColor = (isLightTheme ?  layoutConfig.getButtonBackgroundColorLight(): layoutConfig.getButtonBackgroundColorDark());

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(stateFocused, new ColorDrawable(focusedColor));
        // The unfocused fill is the theme's button background colour passed through
        // ColorUtils.adjustAlpha with 0.36f. The focused fill uses its colour unchanged.
        stateListDrawable.addState(stateDefault, new ColorDrawable(ColorUtils.adjustAlpha(defaultColor, 0.36f)));

        return stateListDrawable;
    }

    /**
     * Gets a StateListDrawable with rounded corners for different states.
     */
    public static Drawable getPressedStateDrawable(Context context, LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        // Four specs come before the catch-all, and all four use the focus colour, so a view that
        // is pressed, focused, hovered or active shows the same rounded focus fill. Only the
        // default entry's position matters, and it has to stay last.
        int[] pressedState = {android.R.attr.state_pressed};
        int[] selectedState = {android.R.attr.state_focused};
        int[] focusedState = {android.R.attr.state_hovered};
        int[] mBlockedFocusState = {android.R.attr.state_active};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        // createRoundedDrawable runs once per entry, so each state holds its own GradientDrawable
        // with the corner_radius dimen and its own fill.
        stateListDrawable.addState(pressedState, createRoundedDrawable(context, (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(selectedState, createRoundedDrawable(context, (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(focusedState, createRoundedDrawable(context, (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(mBlockedFocusState, createRoundedDrawable(context, (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(defaultState, createRoundedDrawable(context, (isLightTheme ?  layoutConfig.getButtonBackgroundColorDark(): layoutConfig.getButtonBackgroundColorLight())));
        return stateListDrawable;
    }

    /**
     * Focused views get a flat ColorDrawable in the theme's focus colour, and every other state
     * gets the theme's button background colour. The focus getter is unboxed here with no
     * fallback, so it must be non-null for the active theme.
     */
    public static StateListDrawable getFocusSelectorDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},new ColorDrawable((isLightTheme ? layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(new int[]{}, new ColorDrawable((isLightTheme ? layoutConfig.getButtonBackgroundColorLight(): layoutConfig.getButtonBackgroundColorDark())));
        return stateListDrawable;
    }

    /**
     * Focused text takes getPrimaryTextColorDark(). The default takes getPrimaryTextColorLight()
     * in the light theme and the dark colour in the dark theme, so in the dark theme focus leaves
     * the colour unchanged.
     */
    public static ColorStateList getFocusTintList(LayoutConfig layoutConfig) {
        boolean isLight = themeSettings.isLightTheme();
        // getPrimaryTextColorDark() and getPrimaryTextColorLight() are unboxed here without a null check, so both
        // must be set.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}}, new int[]{layoutConfig.getPrimaryTextColorDark(), isLight ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getPrimaryTextColorDark()});
    }

    /**
     * Entries are checked in order, so focused wins over selected: a view that is both focused and
     * selected shows the focus colour. A selected view without focus shows
     * getBackgroundColorLight() in the light theme or getButtonBackgroundColorLight() in the dark
     * theme. Every other state is transparent.
     */
    public static StateListDrawable getFocusSelectedDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable((isLightTheme ? layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        drawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable((isLightTheme ? layoutConfig.getBackgroundColorLight(): layoutConfig.getButtonBackgroundColorLight())));
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return drawable;
    }

    /**
     * Gets a ColorStateList with two different colors for normal and selected states.
     */
    public static ColorStateList getFocusDualTintList(@NonNull LayoutConfig appearanceSettings) {
        // In light theme focus and default use different colors. In dark theme both specs use
        // getPrimaryTextColorDark(), so focus does not change the tint.
        if (themeSettings.isLightTheme()) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            appearanceSettings.getPrimaryTextColorDark(),
                            appearanceSettings.getPrimaryTextColorLight()});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            appearanceSettings.getPrimaryTextColorDark(),
                            appearanceSettings.getPrimaryTextColorDark()});
        }
    }

    /**
     * Primary icon drawable tinted by focus state.
     */
    public static Drawable getPrimaryTintDrawable(@NonNull Context context, LayoutConfig layoutConfig) {

        // Shares getCheckTintList with the secondary and toggle drawables, so the three icons tint
        // alike and differ only in their resource.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_primary_tint);
        if (drawable != null) {
            drawable.setTintList(getCheckTintList(context, layoutConfig));
        }
        return drawable;
    }

    /**
     * Secondary icon drawable tinted by focus state.
     */
    public static Drawable getSecondaryTintDrawable(@NonNull Context context, LayoutConfig layoutConfig) {

        // The drawable is tinted only when the resource loads; otherwise null is returned.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_secondary_tint);
        if (drawable != null) {
            drawable.setTintList(getCheckTintList(context, layoutConfig));
        }
        return drawable;
    }

    /**
     * Ignores the theme. Focused views take the dark primary text colour (fallback text_focused)
     * and every other state takes the dark focus colour (fallback focus_background).
     */
    private static ColorStateList getCheckTintList(@NonNull Context context, LayoutConfig layoutConfig) {
        int selectTint = layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : context.getColor(R.color.focus_background);
        int focusedTint = layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);

        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_focused}, // focused
                new int[]{-android.R.attr.state_focused}, // normal
                new int[]{}
        },
                new int[]{
                        focusedTint,
                        selectTint,
                        selectTint
                });
    }

    /**
     * Toggle icon drawable tinted by focus state.
     */
    public static Drawable getToggleTintDrawable(@NonNull Context context, LayoutConfig layoutConfig) {

        // Same tint list as the primary and secondary icons, applied to ic_toggle_tint.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_toggle_tint);
        if (drawable != null) {
            drawable.setTintList(getCheckTintList(context, layoutConfig));
        }
        return drawable;
    }

    /**
     * Drawable that change by focus and theme.
     */
    public static Drawable getFocusBackgroundDrawable(@NonNull Context context, LayoutConfig layoutConfig) {
        int colorPrimary;

        // Each theme reads its own focus getter and its own fallback resource, so a null light
        // colour never borrows the dark one.
        if (themeSettings.isLightTheme()) {
            colorPrimary = layoutConfig.getFocusColorLight() != null ? layoutConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light);
        } else {
            colorPrimary = layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : context.getColor(R.color.focus_background);
        }

        // Only focus paints a colour; the catch-all entry is transparent, so nothing is drawn in
        // other states.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(colorPrimary));
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));

        return drawable;
    }

    /**
     * Drawable that change by focus and theme. Has a background color only when focused.
     */
    public static Drawable getFocusBackgroundAltDrawable(@NonNull Context context, LayoutConfig layoutConfig) {
        int colorPrimary;

        // Resolves the same getters and fallbacks as getFocusBackgroundDrawable and builds the
        // same two-entry selector.
        if (themeSettings.isLightTheme()) {
            colorPrimary = layoutConfig.getFocusColorLight() != null ? layoutConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light);
        } else {
            colorPrimary = layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : context.getColor(R.color.focus_background);

        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(colorPrimary));
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));

        return drawable;
    }

    /**
     * Drawable that change by focus and theme. Has different background colors for the focused and default states.
     */
    public static Drawable getFocusTwoToneDrawable(@NonNull Context context, LayoutConfig appearanceConfig) {
        int colorPrimary;
        int colorSecondary;

        // Unlike the focus-only variants, the default entry here is opaque. It uses getMaxRows()
        // in the light theme and getProgressWidth() in the dark theme, each with its
        // list_background resource as fallback.
        if (themeSettings.isLightTheme()) {
            colorSecondary = appearanceConfig.getMaxRows() != null ? appearanceConfig.getMaxRows() : context.getColor(R.color.list_background_light);
            colorPrimary = appearanceConfig.getFocusColorLight() != null ? appearanceConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light);
        } else {
            colorSecondary = appearanceConfig.getProgressWidth() != null ? appearanceConfig.getProgressWidth() : context.getColor(R.color.list_background);
            colorPrimary = appearanceConfig.getFocusColorDark() != null ? appearanceConfig.getFocusColorDark() : context.getColor(R.color.focus_background);
        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(colorPrimary));
        drawable.addState(new int[]{}, new ColorDrawable(colorSecondary));

        return drawable;
    }

    /**
     * Drawable that change by focus and theme. Has different tinting when focused.
     */
    public static Drawable getAccentTintDrawable(@NonNull Context context, LayoutConfig appearanceConfig) {
        int selectTint;
        int focusTint;

        // In the light theme the unfocused tint comes from getPrimaryTextColorLight() (fallback
        // accent_unfocused_light) and the focused tint from getSecondaryTextColorDark() (fallback
        // accent). In the dark theme both come from getSecondaryTextColorDark(), so focus does not
        // change the tint.
        if (themeSettings.isLightTheme()) {
            selectTint = appearanceConfig.getPrimaryTextColorLight() != null ? appearanceConfig.getPrimaryTextColorLight() : context.getColor(R.color.accent_unfocused_light);
            focusTint = appearanceConfig.getSecondaryTextColorDark() != null ? appearanceConfig.getSecondaryTextColorDark() : context.getColor(R.color.accent);
        } else {
            selectTint = appearanceConfig.getSecondaryTextColorDark() != null ? appearanceConfig.getSecondaryTextColorDark() : context.getColor(R.color.accent);
            focusTint = appearanceConfig.getSecondaryTextColorDark() != null ? appearanceConfig.getSecondaryTextColorDark() : context.getColor(R.color.accent);
        }

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_accent_tint);
        if (drawable != null) {
            // The focused spec comes first and the unfocused spec second, matching focusTint then
            // selectTint in the colour array.
            drawable.setTintList(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused}},
                    new int[]{focusTint, selectTint}));
        }

        return drawable;
    }

    /**
     * Drawable tinted with the configured color, white by default, in every state.
     */
    public static Drawable getWhiteTintDrawable(@NonNull Context context, LayoutConfig appearanceConfig) {
        themeSettings.isLightTheme();
        int whiteColor = Color.WHITE;

        // getMinDelay() supplies the tint when it is non-null, otherwise Color.WHITE. Both focus
        // specs receive that same value, so the tint never changes with state.
        int selectTint = appearanceConfig.getMinDelay() != null ? appearanceConfig.getMinDelay() : whiteColor;
        int focusTint = selectTint;

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_white_tint);
        if (drawable != null) {
            drawable.setTintList(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_focused},
                    new int[]{-android.R.attr.state_focused}},
                    new int[]{selectTint, focusTint}));
        }

        return drawable;
    }

    /**
     * Drawable that change by focus and theme.
     */
    public static Drawable getIconTintDrawable(@NonNull Context context, LayoutConfig layoutConfig) {
        int selectTint;
        int focusTint;
        // The dark theme resolves both tints identically, so only in the light theme does focus
        // switch from the light to the dark primary text colour.
        if (themeSettings.isLightTheme()) {
            selectTint = layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.text_unfocused_light);
            focusTint = layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
        } else {
            selectTint = layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
            focusTint = layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
        }

        // Loads ic_secondary_tint, the same resource as getSecondaryTintDrawable, but tints it
        // with this method's own theme-aware list.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_secondary_tint);
        if (drawable != null) {
            drawable.setTintList(new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_focused},    // Focused state
                    new int[]{-android.R.attr.state_focused},   // Unfocused state
                    new int[]{}                                 // Default state
            },
                    new int[]{focusTint, selectTint, selectTint}));
        }

        return drawable;
    }

    /**
     * Drawable that change by focus and theme. Has different fill colors for the focused and default states.
     */
    public static Drawable getFocusFilledDrawable(@NonNull Context context, LayoutConfig layoutConfig) {
        int colorPrimary;
        int colorSecondary;

        // The default fill comes from getIconSize() in the light theme and getStepSize() in the
        // dark theme, each with a fill_background resource as fallback. getPrimaryStateDrawable
        // reads the same two getters without a fallback.
        if (themeSettings.isLightTheme()) {
            colorPrimary = layoutConfig.getFocusColorLight() != null ? layoutConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light);
            colorSecondary = layoutConfig.getIconSize() != null ? layoutConfig.getIconSize() : context.getColor(R.color.fill_background_light);
        } else {
            colorPrimary = layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : context.getColor(R.color.focus_background);
            colorSecondary = layoutConfig.getStepSize() != null ? layoutConfig.getStepSize() : context.getColor(R.color.fill_background);
        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(colorPrimary));
        drawable.addState(new int[]{}, new ColorDrawable(colorSecondary));

        return drawable;
    }

    /**
     * Gets a ColorStateList that changes based on focus state.
     */
    public static ColorStateList getFocusFlagTintList(LayoutConfig layoutConfig, boolean useFooterTints) {
        // In the light theme the focused state gets getPrimaryTextColorDark() and the default gets
        // getPrimaryTextColorLight(). In the dark theme both get getPrimaryTextColorDark(). The
        // getters are unboxed into int, so a null value throws NullPointerException.
        if (themeSettings.isLightTheme()) {
            int selectColor = layoutConfig.getPrimaryTextColorLight();
            int focusColor = layoutConfig.getPrimaryTextColorDark();

            if (useFooterTints) {
                selectColor = layoutConfig.getPrimaryTextColorLight();
                focusColor = layoutConfig.getPrimaryTextColorDark();
            }

            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            focusColor,
                            selectColor});
        } else {
            int selectColor = layoutConfig.getPrimaryTextColorDark();
            int focusColor = layoutConfig.getPrimaryTextColorDark();
            if (useFooterTints) {
                selectColor = layoutConfig.getPrimaryTextColorDark();
                focusColor = layoutConfig.getPrimaryTextColorDark();
            }
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            focusColor,
                            selectColor});
        }
    }

    /**
     * Gets a ColorStateList with two different colors for normal and selected states.
     */
    public static ColorStateList getDualAccentTintList(Context context, LayoutConfig layoutConfig) {
        // Built like getPrimaryAccentTintList. The two differ only in the light-theme fallback for
        // the default colour: accent_unfocused_light here, text_unfocused_light there.
        if (themeSettings.isLightTheme()) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused),
                            layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.accent_unfocused_light)});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused),
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused)
                    });
        }
    }

    /**
     * Gets a ColorStateList with primary and accent colors for normal and selected states.
     */
    public static ColorStateList getPrimaryAccentTintList(Context context, LayoutConfig layoutConfig) {
        // When getPrimaryTextColorDark() is non-null in the dark theme, both states resolve to it
        // and the tint ignores focus.
        if (themeSettings.isLightTheme()) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused),
                            layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.text_unfocused_light)});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused),
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused)
                    });
        }
    }

    /**
     * Gets a selector drawable that changes based on focus state.
     */
    public static Drawable getFocusLayerSelector(Context context, LayoutConfig layoutConfig, boolean useFooterTints) {
        // Builds two separate layer drawables, one with focused tints and one with unfocused
        // tints, and picks between them by complementary focus specs. createLayerDrawable runs
        // twice, so each resource is fetched twice.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, createLayerDrawable(context, layoutConfig, useFooterTints, true));
        stateListDrawable.addState(new int[]{-android.R.attr.state_focused}, createLayerDrawable(context, layoutConfig, useFooterTints, false));
        return stateListDrawable;
    }

    /**
     * Gets a ColorStateList for text with different colors in focused and normal states.
     */
    public static ColorStateList getTextTintList(Context context, LayoutConfig layoutConfig) {
        // The fallbacks are list_text_focused and list_text_unfocused. In the dark theme both
        // specs read getPrimaryTextColorDark(), so when that getter is null the focused and
        // default colours still differ through their separate fallbacks.
        if (themeSettings.isLightTheme()) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.list_text_focused),
                            layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.list_text_unfocused)});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.list_text_focused),
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.list_text_unfocused)
                    });
        }
    }

    /**
     * Creates the actual layer drawable with appropriate styling.
     */
    private static Drawable createLayerDrawable(Context context, LayoutConfig layoutConfig, boolean useFooterTints, boolean isFocused) {
        boolean isLightTheme = themeSettings.isLightTheme();
        // Footer mode picks the _footer resources for both the icon layer and the background
        // layer.
        Drawable state3 = ContextCompat.getDrawable(context, useFooterTints ? R.drawable.ic_layer_footer : R.drawable.ic_layer);
        Drawable layer2 = ContextCompat.getDrawable(context, useFooterTints ? R.drawable.bg_layer_footer : R.drawable.bg_layer);
        Drawable state2;

        // Only the background layer changes with isFocused; the icon colour set below depends on
        // the theme alone.
        if (useFooterTints) {
            if (null != layer2) {
                int selectedTint;
                int notSelectedTint;

                if (isLightTheme) {
                    // Footer tints: the light theme uses getSecondaryTextColorDark() when focused
                    // and getFocusColorLight() otherwise. The dark theme uses
                    // getPrimaryTextColorLight() and getFocusColorDark(). Each falls back to a
                    // layer_tint_footer resource.
                    selectedTint = layoutConfig.getSecondaryTextColorDark() != null ? layoutConfig.getSecondaryTextColorDark() : context.getColor(R.color.layer_tint_footer_selected);
                    notSelectedTint = layoutConfig.getFocusColorLight() != null ? layoutConfig.getFocusColorLight() : context.getColor(R.color.layer_tint_footer);
                } else {
                    selectedTint = layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.layer_tint_footer_selected);
                    notSelectedTint = layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : context.getColor(R.color.layer_tint_footer);
                }

                // SRC_IN keeps the layer's own alpha and replaces its colour with the tint, so the
                // shape stays and only the colour changes.
                layer2.setTintMode(PorterDuff.Mode.SRC_IN);
                layer2.setTint(isFocused ? selectedTint : notSelectedTint);
            }

        } else {
            if (null != layer2) {
                int selectedTint;
                int notSelectedTint;

                if (isLightTheme) {
                    // Non-footer tints swap between the themes. The light theme uses
                    // getBorderWidth() when focused and getLineHeight() otherwise; the dark theme
                    // does the reverse. Example in the dark theme with both null: focused gets
                    // layer_tint_selected and unfocused gets layer_tint.
                    selectedTint = layoutConfig.getBorderWidth() != null ? layoutConfig.getBorderWidth() : context.getColor(R.color.layer_tint_selected);
                    notSelectedTint = layoutConfig.getLineHeight() != null ? layoutConfig.getLineHeight() : context.getColor(R.color.layer_tint);
                } else {
                    selectedTint = layoutConfig.getLineHeight() != null ? layoutConfig.getLineHeight() : context.getColor(R.color.layer_tint_selected);
                    notSelectedTint = layoutConfig.getBorderWidth() != null ? layoutConfig.getBorderWidth() : context.getColor(R.color.layer_tint);
                }

                layer2.setTintMode(PorterDuff.Mode.SRC_IN);
                layer2.setTint(isFocused ? selectedTint : notSelectedTint);
            }

        }
        state2 = layer2;

        if (null != state3) {
            // The icon is recolored with a color filter in SRC_IN mode, keeping its outline. Light
            // theme uses getPrimaryTextColorDark() and dark theme uses getPrimaryTextColorLight(), and both fall
            // back to R.color.layer_icon_tint.
            state3.setColorFilter(isLightTheme ? (layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : context.getColor(R.color.layer_icon_tint)) : (layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : context.getColor(R.color.layer_icon_tint)), PorterDuff.Mode.SRC_IN);
        }

        // The background goes first and the icon second, so the icon draws on top of the tinted
        // background.
        return new LayerDrawable(new Drawable[]{state2, state3});
    }

    /**
     * Gets a selector drawable that changes based on a focus state.
     */
    public static StateListDrawable getResourceSelector(Context context, @DrawableRes int state1, @DrawableRes int state2) {
        // state2 is shown when focused and state1 in every other state; the focused entry is added
        // first so that the catch-all cannot shadow it.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, AppCompatResources.getDrawable(context, state2));
        stateListDrawable.addState(new int[]{}, AppCompatResources.getDrawable(context, state1));
        return stateListDrawable;
    }

    /**
     * Resolves a drawable name in the app's own package to its resource id. A null or empty name
     * returns 0 without a lookup. An unknown name returns 0 after a warning, so callers treat 0 as
     * not found.
     */
    public static int getDrawableIdByName(String drawableName, Context context) {
        if(TextUtils.isEmpty(drawableName))
            return 0;
        // getIdentifier searches the drawable type in this context's package and yields 0 when
        // nothing matches.
        int drawableId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        if (drawableId == 0) {
            Log.w(LOG_TAG, "Logo image not found! Name: '" + drawableName + "'.");
        }
        return drawableId;
    }

    /**
     * Colours every occurrence of substring with highlightColor, giving each match its own
     * ForegroundColorSpan over the unchanged text.
     */
    public static SpannableString highlightSubstring(String string, String substring, int highlightColor) {
        SpannableString spannableString = new SpannableString(string);

        int startIndex = string.indexOf(substring);
        while (startIndex >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match outside the
            // span.
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes one character after each match start, not after its end, so
            // overlapping matches are all coloured. For example, "aaa" with "aa" gets spans 0 to 2
            // and 1 to 3.
            startIndex = string.indexOf(substring, startIndex + 1);
        }

        return spannableString;
    }


    /**
     * Method used to create a stroke drawable based on a border details.
     *
     * @param borderDetails Object that contains the stroke details.
     * @return Return a new stroke drawable.
     */
    public static GradientDrawable createStrokeDrawable(BorderDetails borderDetails) {
        // Only the stroke is set, so the interior has no fill colour. The width is taken from
        // BorderDetails as a pixel value.
        GradientDrawable strokeDrawable = new GradientDrawable();
        strokeDrawable.setStroke(borderDetails.getWidthPx(), borderDetails.getBorderColor());

        return strokeDrawable;
    }

    /**
     * Reads the system Resources instead of a Context's. Math.round rounds halves up: 12 dp at
     * density 2.0 gives 24 px, and 15 dp at density 1.5 gives 22.5, which becomes 23.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Returns a StateListAnimator that scales targetView to zoomLevel on focus and back to 1
     * otherwise, each over ANIMATION_DURATION_MS. For example, zoomLevel 1.1 grows the view by 10
     * percent in 200 ms. The animators are bound to targetView, so the result is meant for that
     * view.
     */
    public static android.animation.StateListAnimator createFocusStateAnimator(View targetView, float zoomLevel) {
        android.animation.StateListAnimator stateListAnimator = new android.animation.StateListAnimator();

        // Define animations for focus and normal states
        AnimatorSet focusAnimatorSet = new AnimatorSet();
        // Scale X, scale Y and translation Z start together, so the view grows evenly in both
        // directions.
        focusAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(targetView, View.SCALE_X, zoomLevel).setDuration(ANIMATION_DURATION_MS),
                ObjectAnimator.ofFloat(targetView, View.SCALE_Y, zoomLevel).setDuration(ANIMATION_DURATION_MS),
                ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Z, 1f).setDuration(ANIMATION_DURATION_MS)
        );

        AnimatorSet defaultAnimatorSet = new AnimatorSet();
        // Translation Z is 1 in both sets, so elevation stays constant and only the scale changes
        // between states.
        defaultAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(targetView, View.SCALE_X, 1f).setDuration(ANIMATION_DURATION_MS),
                ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 1f).setDuration(ANIMATION_DURATION_MS),
                ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Z, 1f).setDuration(ANIMATION_DURATION_MS)
        );

        // Add states to the StateListAnimator
        stateListAnimator.addState(new int[]{android.R.attr.state_focused}, focusAnimatorSet); // Focused state
        // The empty spec catches every state not matched above, so it has to stay after the
        // focused entry.
        stateListAnimator.addState(new int[]{}, defaultAnimatorSet); // Default state

        return stateListAnimator;
    }

    /**
     * The dimen is read in pixels and truncated to an int before use, so 7.5 px becomes a 7 px
     * radius.
     */
    private static Drawable createRoundedDrawable(Context context, int fillColor) {
        int cornerRadius = (int) context.getResources().getDimension(R.dimen.corner_radius);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * @param parent The parent view.
     * @param child The child view.
     *
     * @return {@code true} if the child is a descendant of the parent.
     */
    public static boolean isDescendantOf(ViewGroup parent, View child) {
        if (child == null) {
            return false; // A null child has no parent
        }

        // The walk starts at the child's parent, so passing the same view as both arguments
        // returns false. A null parent never matches and also returns false.
        android.view.ViewParent currentParent = child.getParent();
        while (currentParent != null) {
            if (currentParent == parent) {
                return true; // Found the parent in the hierarchy
            }
            currentParent = currentParent.getParent();
        }
        return false;
    }

    /**
     * Wraps a colour in a ColorDrawable; the ripple, button style and button background builders
     * use it for every entry.
     */
    private static Drawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /**
     * An Activity counts as alive only while it is neither destroyed nor finishing. Any other
     * non-null context returns true, including a ContextWrapper around an Activity, because it is
     * not an instance of Activity.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        // For non-Activity contexts (like Application or Service), assume they're always alive
        return true;
    }

    /**
     * Stroke only, with no fill. The width comes from the stroke_width dimen, truncated to whole
     * pixels; getFocusBorderDrawable uses this for both of its states.
     */
    private static Drawable createStrokedDrawable(Context context, int strokeColor) {
        int strokeWidth = (int) context.getResources().getDimension(R.dimen.stroke_width);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * A null image returns before the view is touched, so its visibility and content stay as they
     * were. Otherwise the translated value is tried first as a URL and then as a drawable name.
     */
    public static void loadImageInto(Translator translator, String image, ImageView imageView) {
        if (image == null) {
            return; // Do not process null images
        }

        String imageUrl = translator.translate(image);

        // URLUtil.isValidUrl accepts the scheme-prefixed forms it recognises, such as http and
        // https; anything else goes to the resource lookup below.
        if (URLUtil.isValidUrl(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // The current drawable serves as the placeholder and dontAnimate skips transition
            // animations, so the old image stays visible until the new one is set.
            Glide.with(imageView.getContext()).asDrawable()
                    .load(imageUrl).placeholder(imageView.getDrawable())
                    .dontAnimate().into(imageView);
            return;
        }
        // Any string that is not a URL, including an empty one, is looked up as a drawable name; a
        // result of 0 hides the view.
        int drawable = getDrawableIdByName(imageUrl, imageView.getContext());
        if (drawable != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(drawable);
        } else {
            // The image is cleared before the view is hidden, so it cannot show a stale picture if
            // it is made visible again later.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the focus colour when focused; otherwise getIconSize() in the light theme or
     * getStepSize() in the dark theme. The two getters for the active theme are unboxed without a
     * fallback, so each must be non-null.
     */
    public static StateListDrawable getPrimaryStateDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},new ColorDrawable((isLightTheme ? layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(new int[]{}, new ColorDrawable((isLightTheme ? layoutConfig.getIconSize(): layoutConfig.getStepSize())));
        return stateListDrawable;
    }

    /**
     * Acts only when the image currently holds a TransitionDrawable; resetTransition returns it to
     * its first layer. A null view or any other drawable type is ignored.
     */
    public static void resetTransition2(ImageView dateImage) {
        if (dateImage != null && dateImage.getDrawable() instanceof TransitionDrawable) {
            ((TransitionDrawable)dateImage.getDrawable()).resetTransition();
        }
    }

    /**
     * Tints the given drawable in place and returns a selector. The unfocused entry shows the
     * drawable alone; the focused entry shows it on top of a ColorDrawable filled with focusTint.
     * The same instance sits in both entries, so its tint list, not the entry, decides whether it
     * shows selectTint or unfocusedColor.
     */
    public static StateListDrawable getTintedLayerDrawable(Context context, @NonNull Drawable drawable, LayoutConfig appearanceConfig) {
        int unfocusedColor;
        int selectTint;
        int focusTint;

        // Example in the light theme with every getter null: unfocused shows text_unfocused_light,
        // and focused shows text_focused over focus_background_light.
        if (themeSettings.isLightTheme()) {
            unfocusedColor = appearanceConfig.getPrimaryTextColorLight() != null ?  appearanceConfig.getPrimaryTextColorLight() : context.getColor(R.color.text_unfocused_light);
            selectTint = appearanceConfig.getPrimaryTextColorDark() != null ?  appearanceConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
            focusTint = appearanceConfig.getFocusColorLight() != null ?  appearanceConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light);
        } else {
            unfocusedColor = appearanceConfig.getPrimaryTextColorDark() != null ?  appearanceConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
            selectTint = appearanceConfig.getPrimaryTextColorDark() != null ?  appearanceConfig.getPrimaryTextColorDark() : context.getColor(R.color.text_focused);
            focusTint = appearanceConfig.getFocusColorDark() != null ?  appearanceConfig.getFocusColorDark() : context.getColor(R.color.focus_background);
        }
        // setTintList acts on the caller's drawable object itself, so the caller sees the new tint
        // as well.
        drawable.setTintList(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_focused},    // Focused
                new int[]{-android.R.attr.state_focused}},  // Unfocused
                new int[]{selectTint, unfocusedColor}));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The two specs are complementary, so the order in which the entries are added does not
        // change which one applies.
        stateListDrawable.addState(new int[]{-android.R.attr.state_focused}, drawable);

        // Flush the focus with a background drawable underneath
        Drawable bgDrawable = new ColorDrawable(focusTint);
        LayerDrawable focusDrawable = new LayerDrawable(new Drawable[]{bgDrawable, drawable});

        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusDrawable);

        return stateListDrawable;
    }

    /**
     * The five colours are spread evenly from bottom to top, at 0, 25, 50, 75 and 100 percent of
     * the height. gradientColor therefore fades to transparent over the bottom quarter, and the
     * rest stays clear.
     */
    public static Drawable createGradientDrawable(Context context, int gradientColor) {
        // Passing a null theme reads the framework transparent colour without theme attributes.
        int transparentColor = context.getResources().getColor(android.R.color.transparent, null);

        // Gradient color at the bottom, fading to transparent
        int[] colors = new int[]{
                gradientColor,     // Keep the primary gradient color at bottom
                transparentColor,  // Transparent for rest
                transparentColor,  // Continue transparent
                transparentColor,
                transparentColor
        };

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, colors);
        // Dithering reduces visible banding across the short fade.
        gradient.setDither(true); // Enable dithering for smoother gradient

        return gradient;
    }

    public static Drawable createOutlineDrawable(Context context, LayoutConfig outlineConfig) {

        boolean isLightTheme = themeSettings.isLightTheme();

        // The light theme uses getFocusColorLight() with R.color.focus_background_light as fallback,
        // and the dark theme uses getFocusColorDark() with R.color.focus_background.
        int checkFocusColor = isLightTheme ? (outlineConfig.getFocusColorLight() != null ? outlineConfig.getFocusColorLight() : context.getColor(R.color.focus_background_light)) : (outlineConfig.getFocusColorDark() != null ? outlineConfig.getFocusColorDark() : context.getColor(R.color.focus_background));
        // The fill stays transparent in every state, so only the border ever shows.
        int colorUnfocused = Color.TRANSPARENT;

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},  // Focused
                new int[]{-android.R.attr.state_focused}, // Unfocused
                new int[]{} };
        int[] colors = new int[]{ checkFocusColor, colorUnfocused, colorUnfocused};

        GradientDrawable drawable = (GradientDrawable) new GradientDrawable().mutate();
        drawable.setColor(colorUnfocused);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The stroke takes a ColorStateList, so the border colour follows focus by itself without
        // a selector. The width is the outline_stroke_width dimen, rounded to whole pixels by
        // getDimensionPixelSize.
        drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.outline_stroke_width), new ColorStateList(states, colors));

        return drawable;
    }

    /**
     * Builds the same five entries, in the same order and with the same colours, as
     * getPressedStateDrawable, but as flat ColorDrawables without rounded corners.
     */
    public static Drawable getRippleDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        int[] pressedState = {android.R.attr.state_pressed};
        int[] selectedState = {android.R.attr.state_focused};
        int[] focusedState = {android.R.attr.state_hovered};
        int[] blockedFocusState = {android.R.attr.state_active};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(pressedState, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(selectedState, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(focusedState, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(blockedFocusState, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(defaultState, createColorDrawable((isLightTheme ?  layoutConfig.getButtonBackgroundColorDark(): layoutConfig.getButtonBackgroundColorLight())));
        return stateListDrawable;
    }

    /**
     * The focused colour falls back to Color.WHITE. The light-theme default falls back to
     * getColorWhite(), while the dark-theme default falls back to Color.WHITE.
     */
    public static ColorStateList getTextColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        if (isLightTheme) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ?  layoutConfig.getPrimaryTextColorDark() : Color.WHITE,
                            layoutConfig.getPrimaryTextColorLight() != null ?  layoutConfig.getPrimaryTextColorLight() : layoutConfig.getColorWhite()});
        } else {

            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ?  layoutConfig.getPrimaryTextColorDark() : Color.WHITE,
                            layoutConfig.getPrimaryTextColorDark() != null ?  layoutConfig.getPrimaryTextColorDark() : Color.WHITE
                    });
        }
    }

    /**
     * Built like getTextColorList, but every fallback comes from getColorWhite().
     */
    public static ColorStateList getDefaultColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        if (isLightTheme) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : layoutConfig.getColorWhite(),
                            layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getColorWhite()});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : layoutConfig.getColorWhite(),
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : layoutConfig.getColorWhite()
                    });
        }
    }

    /**
     * The text and focus colours trade places by theme. The light theme shows dark text when
     * focused and the light focus colour otherwise; the dark theme shows light text when focused
     * and the dark focus colour otherwise. getColorWhite() covers any null getter.
     */
    public static ColorStateList getMixedColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        if (isLightTheme) {
            return new ColorStateList(new int[][] {
                    new int[] { android.R.attr.state_focused },
                    new int[] { }
            },
                    new int[] {
                            layoutConfig.getPrimaryTextColorDark() != null ? layoutConfig.getPrimaryTextColorDark() : layoutConfig.getColorWhite(),
                            layoutConfig.getFocusColorLight() != null ? layoutConfig.getFocusColorLight() : layoutConfig.getColorWhite()
                    });
        } else {
            return new ColorStateList(new int[][] {
                    new int[] { android.R.attr.state_focused },
                    new int[] { }
            },
                    new int[] {
                            layoutConfig.getPrimaryTextColorLight() != null ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getColorWhite(),
                            layoutConfig.getFocusColorDark() != null ? layoutConfig.getFocusColorDark() : layoutConfig.getColorWhite()
                    });
        }
    }

    /**
     * Focused shows the active theme's primary text colour; every other state shows the same
     * colour passed through ColorUtils.adjustAlpha with 0.2f. Both are unboxed, so the getter for
     * the active theme must be non-null.
     */
    public static ColorStateList getDimmedColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        return new ColorStateList(new int[][] {
                new int[] { android.R.attr.state_focused },
                new int[] { }
        },
                new int[] {
                        isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getPrimaryTextColorDark(),
                        ColorUtils.adjustAlpha(isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getPrimaryTextColorDark(), 0.2f)
                });
    }

    /**
     * Both entries use the same background colour for the active theme, so the drawable looks the
     * same whether or not the view is focused.
     */
    public static StateListDrawable getSelectedStateDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable state = new StateListDrawable();
        state.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable((isLightTheme ? layoutConfig.getBackgroundColorLight(): layoutConfig.getBackgroundColorDark())));
        state.addState(new int[]{}, new ColorDrawable((isLightTheme ? layoutConfig.getBackgroundColorLight(): layoutConfig.getBackgroundColorDark())));
        return state;
    }

    /**
     * Both colours are unboxed without a fallback, so getPrimaryTextColorDark() and the default's
     * source getter for the active theme must be non-null.
     */
    public static ColorStateList getDisabledColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        // Focus uses getPrimaryTextColorDark() as given. The default goes through ColorUtils.adjustAlpha
        // with 0.6f, using getPrimaryTextColorLight() in light theme and getSecondaryTextColorDark() in dark theme.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{}},
                new int[]{
                        layoutConfig.getPrimaryTextColorDark(),
                        ColorUtils.adjustAlpha(isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getSecondaryTextColorDark(),0.6f)
                }
        );
    }

    /**
     * Gives the same result as getFocusAlphaDrawable: the focus colour when focused, and otherwise
     * the theme's button background colour passed through ColorUtils.adjustAlpha with 0.36f.
     */
    public static Drawable getDisabledStateDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        int[] selectedState = {android.R.attr.state_focused};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(selectedState, new ColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(defaultState, new ColorDrawable(ColorUtils.adjustAlpha((isLightTheme ?  layoutConfig.getButtonBackgroundColorLight(): layoutConfig.getButtonBackgroundColorDark()),0.36f)));
        return stateListDrawable;
    }

    /**
     * The default fill is getRowSpacing() in the light theme and getButtonBackgroundColorDark() in
     * the dark theme. getButtonBackground builds the same selector.
     */
    public static Drawable getButtonStyleDrawable(LayoutConfig layoutConfig, ButtonStyle buttonStyle) {
        boolean isLightTheme = themeSettings.isLightTheme();

        int[] selectedState = {android.R.attr.state_focused};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(selectedState, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(defaultState, createColorDrawable((isLightTheme ?  layoutConfig.getRowSpacing(): layoutConfig.getButtonBackgroundColorDark())));
        return stateListDrawable;
    }

    /**
     * In the light theme the focused state gets getBackgroundColorLight() and the default gets
     * getPrimaryTextColorLight(). In the dark theme both get getBackgroundColorLight(), so there
     * the colour ignores focus.
     */
    public static ColorStateList getSelectedColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        if (isLightTheme) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getBackgroundColorLight(),
                            layoutConfig.getPrimaryTextColorLight()});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getBackgroundColorLight(),
                            layoutConfig.getBackgroundColorLight()
                    });
        }

    }

    /**
     * Gets a drawable with a colored stroke when focused and a transparent stroke otherwise.
     */
    public static Drawable getFocusBorderDrawable(Context context, LayoutConfig layoutConfig) {
        // Both entries come from createStrokedDrawable, so the stroke width is the same in every
        // state and only its colour changes. The default stroke is transparent.
        boolean isLightTheme = themeSettings.isLightTheme();

        int[] selectedState = {android.R.attr.state_focused};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(selectedState, createStrokedDrawable(context, (isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(defaultState, createStrokedDrawable(context, Color.TRANSPARENT));
        return stateListDrawable;
    }

    /**
     * Gives the same result as getNoneStateDrawable: the focus colour when focused and transparent
     * otherwise. The focus getter is unboxed with no fallback, so it must be non-null.
     */
    public static StateListDrawable getFocusColorDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable((isLightTheme ? layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return stateListDrawable;
    }

    /**
     * Gives the same colours as getFocusDualTintList and getBasicColorList: dark primary text when
     * focused, and the theme's primary text colour otherwise.
     */
    public static ColorStateList getFocusTextColorList(LayoutConfig layoutConfig) {
        if (themeSettings.isLightTheme()) {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark(),
                            layoutConfig.getPrimaryTextColorLight()});
        } else {
            return new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_focused},
                            new int[]{}},
                    new int[]{
                            layoutConfig.getPrimaryTextColorDark(),
                            layoutConfig.getPrimaryTextColorDark()});
        }
    }

    /**
     * Both getters it reads for the active theme are unboxed with no fallback, so they must be
     * non-null.
     */
    public static ColorStateList getAccentColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        // Focus always uses getSecondaryTextColorDark(). The default uses getPrimaryTextColorLight() only in light theme.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{}},
                new int[]{
                        layoutConfig.getSecondaryTextColorDark(),
                        isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getSecondaryTextColorDark()});
    }

    /**
     * Every entry pairs a fill with a stroke from createStrokedGradientDrawable. Pressed, focused
     * and hovered use the focus colour for both. Active keeps the focus fill but strokes with the
     * outline_stroke resource. The default fills with the button background and strokes with that
     * resource. The first match wins, so a view that is both pressed and active shows the focus
     * stroke.
     */
    public static Drawable getOutlineStateDrawable(Context context, LayoutConfig appearanceConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();

        int[] pressedState = {android.R.attr.state_pressed};
        int[] selectedState = {android.R.attr.state_focused};
        int[] focusedState = {android.R.attr.state_hovered};
        int[] blockedFocusState = {android.R.attr.state_active};
        int[] defaultState = {};

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Resolved once from the theme-specific resource and reused for the active and default
        // strokes.
        int primaryColor = context.getColor(isLightTheme ? R.color.outline_stroke_light : R.color.outline_stroke);
        stateListDrawable.addState(pressedState, createStrokedGradientDrawable(context, (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark()), (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark())));
        stateListDrawable.addState(selectedState, createStrokedGradientDrawable(context, (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark()), (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark())));
        stateListDrawable.addState(focusedState, createStrokedGradientDrawable(context, (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark()), (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark())));
        stateListDrawable.addState(blockedFocusState, createStrokedGradientDrawable(context, (isLightTheme ?  appearanceConfig.getFocusColorLight(): appearanceConfig.getFocusColorDark()), primaryColor));
        stateListDrawable.addState(defaultState, createStrokedGradientDrawable(context, (isLightTheme ?  appearanceConfig.getButtonBackgroundColorLight(): appearanceConfig.getButtonBackgroundColorDark()), primaryColor));
        return stateListDrawable;
    }

    /**
     * The button_stroke_width dimen is read in pixels and truncated, so 1.5 px becomes a 1 px
     * stroke.
     */
    private static GradientDrawable createStrokedGradientDrawable(Context context, int fillColor, int strokeColor) {
        float density = context.getResources().getDimension(R.dimen.button_stroke_width);
        int strokeWidth = (int) density;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);

        return drawable;
    }

    /**
     * Its single empty spec matches every state, so the list returns one colour whatever the
     * focus, press or enabled state.
     */
    public static ColorStateList createSingleColorList(int color) {
        return new ColorStateList(new int[][]{new int[]{}}, new int[]{color}
        );
    }

    /**
     * Focus fill when focused, nothing (transparent) in every other state.
     */
    public static Drawable getNoneStateDrawable(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The focus getter is unboxed with no fallback, so it must be non-null for the active
        // theme.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable((isLightTheme ? layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return stateListDrawable;
    }

    /**
     * Text/icon colours: the focused text colour when focused, the unfocused one otherwise.
     */
    public static ColorStateList getBasicColorList(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        // The focused colour is unboxed from getPrimaryTextColorDark() with no fallback, so that
        // getter must be non-null in both themes.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{}},
                new int[]{
                        layoutConfig.getPrimaryTextColorDark(),
                        isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getPrimaryTextColorDark()});
    }

    /**
     * Builds the same selector as getButtonStyleDrawable, without the ButtonStyle argument.
     */
    public static Drawable getButtonBackground(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, createColorDrawable((isLightTheme ?  layoutConfig.getFocusColorLight(): layoutConfig.getFocusColorDark())));
        stateListDrawable.addState(new int[]{}, createColorDrawable((isLightTheme ?  layoutConfig.getRowSpacing(): layoutConfig.getButtonBackgroundColorDark())));
        return stateListDrawable;
    }

    /**
     * Delegates to getBasicColorList, so button text follows the same focus colours as other basic
     * text.
     */
    public static ColorStateList getButtonTextColor(LayoutConfig layoutConfig) {
        return getBasicColorList(layoutConfig);
    }

    /**
     * The unfocused text colour in every state.
     */
    public static ColorStateList getCountTextColor(LayoutConfig layoutConfig) {
        boolean isLightTheme = themeSettings.isLightTheme();
        // The primary text getter for the active theme is unboxed with no fallback, so it must be
        // non-null.
        return createSingleColorList(isLightTheme ? layoutConfig.getPrimaryTextColorLight() : layoutConfig.getPrimaryTextColorDark());
    }

    /**
     * The accent colour in every state, for a count that reached its limit.
     */
    public static ColorStateList getCountLimitTextColor(LayoutConfig layoutConfig) {
        // Ignores the theme: getSecondaryTextColorDark() is used in every state, with no fallback,
        // so it must be non-null.
        return createSingleColorList(layoutConfig.getSecondaryTextColorDark());
    }
}
