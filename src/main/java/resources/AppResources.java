/*
 * Groups int identifiers by kind into non-instantiable nested holders. The fields are public
 * static but not final, so code can reassign them at runtime and readers see whatever value is
 * current.
 */
package resources;

public final class AppResources {
    private AppResources() {}

    public static final class AttrIds {
        public static int ATTR_1 = 2130968745;
        public static int ATTR_2 = 2130968746;
        public static int ATTR_3 = 2130968747;
        public static int ATTR_4 = 2130968750;
        public static int ATTR_5 = 2130968751;
        public static int ATTR_6 = 2130968753;
        public static int ATTR_7 = 2130968754;
        public static int ATTR_8 = 2130968952;
        public static int ATTR_9 = 2130968953;
        public static int ATTR_10 = 2130968955;
        public static int ATTR_11 = 2130968956;
        public static int ATTR_12 = 2130968958;

        private AttrIds() {}
    }

    public static final class ColorIds {
        public static int COLOR_1 = 2131099704;
        public static int COLOR_2 = 2131099705;
        public static int COLOR_3 = 2131099706;
        public static int COLOR_4 = 2131099707;

        private ColorIds() {}
    }

    public static final class DimenIds {
        public static int DIMEN_1 = 2131165394;
        public static int DIMEN_2 = 2131165395;
        public static int DIMEN_3 = 2131165396;

        private DimenIds() {}
    }

    public static final class StringIds {

        public static int STRING_1 = 2132082705;
        public static int STRING_2 = 2132082978;
        public static int STRING_3 = 2132082979;
        public static int STRING_4 = 2132082980;

        private StringIds() {}
    }

    /**
     * The numbered fields are indices into STYLEABLE_VALUES, 0 to 12 for its 13 entries;
     * STYLEABLE_0 has no initializer and so is 0.
     */
    public static final class StyleableIds {

        public static int STYLEABLE_0;
        public static int STYLEABLE_1 = 1;
        public static int STYLEABLE_2 = 2;
        public static int STYLEABLE_3 = 3;
        public static int STYLEABLE_4 = 4;
        public static int STYLEABLE_5 = 5;
        public static int STYLEABLE_6 = 6;
        public static int STYLEABLE_7 = 7;
        public static int STYLEABLE_8 = 8;
        public static int STYLEABLE_9 = 9;
        public static int STYLEABLE_10 = 10;
        public static int STYLEABLE_11 = 11;
        public static int STYLEABLE_12 = 12;

        /**
         * Entries at indices 2 through 7 equal ATTR_1 through ATTR_6 and entries 8 through 12
         * equal ATTR_8 through ATTR_12, e.g. STYLEABLE_2 reads ATTR_1's value; the first two
         * entries match none of this file's constants.
         */
        public static int[] STYLEABLE_VALUES = {
                16843071,
                16843072,
                2130968745,
                2130968746,
                2130968747,
                2130968750,
                2130968751,
                2130968753,
                2130968952,
                2130968953,
                2130968955,
                2130968956,
                2130968958
        };

        private StyleableIds() {}
    }
}
