package app.config;

/**
 * Compile time resource ids.
 */
public final class AppResourceIds {
    private AppResourceIds() { }

    /** Resource ids for colors. */
    public static final class Colors {
        /**
         * Unlike compile time constants, these fields are not final, so readers fetch the current
         * value at run time and any code may reassign it.
         */
        public static int color1 = 0x7f060000;
        public static int color2 = 0x7f060001;
        private Colors() { }
    }

    /** Resource ids for dimens. */
    public static final class Dimens {
        public static int dimen1 = 0x7f07001f;
        public static int dimen2 = 0x7f070020;
        private Dimens() { }
    }

    /** Resource ids for ids. */
    public static final class Ids {
        public static int id1 = 0x7f090003;
        private Ids() { }
    }

    /** Resource ids for styles. */
    public static final class Styles {
        public static int style1 = 0x7f180001;
        private Styles() { }
    }
}
