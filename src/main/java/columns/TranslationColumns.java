package columns;

import tv.caldelio.threeready.api.config.ConfigContract;

/**
 * Columns of the translations table, in projection order: the cursor is read by ordinal.
 */
public enum TranslationColumns {
    KEY(ConfigContract.Translations.ID),
    VALUE(ConfigContract.Translations.VALUE),
    LANGUAGE(ConfigContract.Translations.LANGUAGE);

    private final String column;

    TranslationColumns(String column) {
        this.column = column;
    }

    public static final String[] PROJECTION = new String[TranslationColumns.values().length];

    static {
        for (int i = 0; i < TranslationColumns.values().length; i++) {
            PROJECTION[i] = TranslationColumns.values()[i].column;
        }
    }
}
