package tv.caldelio.threeready.ui.generic.utils;

import java.util.HashMap;
import java.util.Map;

import font.FontFamily;
import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.local.FontConfig;

/**
 * Register for font configurations
 */
public class FontConfigRegistry implements Component {
    Map<FontFamily, FontConfig> fontConfigs;

    public FontConfigRegistry() {
        fontConfigs = new HashMap<>();
    }

    /**
     * Generates FontConfigRegistry from an array of FontConfig items
     *
     * @param fontConfigs - FontConfig elements
     */
    public FontConfigRegistry(FontConfig[] fontConfigs) {
        this.fontConfigs = new HashMap<>();

        for (FontConfig fontConfig : fontConfigs) {
            // Keyed by typeface. A later config with the same typeface replaces the earlier one.
            this.fontConfigs.put(fontConfig.getTypeface(), fontConfig);
        }
    }

    /**
     * Gets the FontConfig object by the corresponding FontFamily,
     * falling back to the SANS config.
     *
     * @param typeface - FontFamily type
     * @return FontConfig - definition of the font assets and typeface
     */
    public FontConfig getFontConfig(FontFamily typeface) {
        FontConfig config = fontConfigs.get(typeface);
        // Returns null when neither the requested family nor SANS is registered. This is always
        // the case after the no-argument constructor.
        return config != null ? config : fontConfigs.get(FontFamily.SANS);
    }
}
