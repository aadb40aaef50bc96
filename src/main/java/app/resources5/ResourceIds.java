/*
 * Groups integer resource ids into nested holders by kind: attributes, strings, drawables,
 * layouts, styles and styleable arrays. Each holder has a private constructor, so it can't be
 * instantiated and only its static fields are used. The fields are static but not final, so
 * callers read them at run time instead of having them inlined as compile-time constants.
 * StyleableIds builds its arrays from the same numbers as AttrIds.
 */
package app.resources5;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Attribute ids. All six values also appear in the two StyleableIds arrays, so changing one
     * here means changing it there too.
     */
    public static final class AttrIds {
        public static int attrShadow = 2130968739;
        public static int attrTint = 2130968850;
        public static int attrIcon = 2130968921;
        public static int attrLabel = 2130969284;
        public static int attrColor = 2130969285;
        public static int attrSize = 2130969777;

        private AttrIds() {
        }
    }

    /**
     * Eleven string ids, which are consecutive numbers from first to eleventh.
     */
    public static final class StringIds {
        public static int stringFirst = 2131099754;
        public static int stringSecond = 2131099755;
        public static int stringThird = 2131099756;
        public static int stringFourth = 2131099757;
        public static int stringFifth = 2131099758;
        public static int stringSixth = 2131099759;
        public static int stringSeventh = 2131099760;
        public static int stringEighth = 2131099761;
        public static int stringNinth = 2131099762;
        public static int stringTenth = 2131099763;
        public static int stringEleventh = 2131099764;

        private StringIds() {
        }
    }

    /**
     * Drawable ids. First through nineteenth are consecutive; twentieth and twenty-first jump to a
     * later consecutive pair.
     */
    public static final class DrawableIds {
        public static int drawableFirst = 2131230934;
        public static int drawableSecond = 2131230935;
        public static int drawableThird = 2131230936;
        public static int drawableFourth = 2131230937;
        public static int drawableFifth = 2131230938;
        public static int drawableSixth = 2131230939;
        public static int drawableSeventh = 2131230940;
        public static int drawableEighth = 2131230941;
        public static int drawableNinth = 2131230942;
        public static int drawableTenth = 2131230943;
        public static int drawableEleventh = 2131230944;
        public static int drawableTwelfth = 2131230945;
        public static int drawableThirteenth = 2131230946;
        public static int drawableFourteenth = 2131230947;
        public static int drawableFifteenth = 2131230948;
        public static int drawableSixteenth = 2131230949;
        public static int drawableSeventeenth = 2131230950;
        public static int drawableEighteenth = 2131230951;
        public static int drawableNineteenth = 2131230952;
        public static int drawableTwentieth = 2131231045;
        public static int drawableTwentyFirst = 2131231046;

        private DrawableIds() {
        }
    }

    /**
     * Nine layout ids, whose values are not consecutive.
     */
    public static final class LayoutIds {
        public static int layoutFirst = 2131427429;
        public static int layoutSecond = 2131427430;
        public static int layoutThird = 2131427460;
        public static int layoutFourth = 2131427647;
        public static int layoutFifth = 2131427904;
        public static int layoutSixth = 2131427995;
        public static int layoutSeventh = 2131428202;
        public static int layoutEighth = 2131428582;
        public static int layoutNinth = 2131428753;

        private LayoutIds() {
        }
    }

    /**
     * Seventeen style ids. They are consecutive except for one skipped number between eighth and
     * ninth.
     */
    public static final class StyleIds {
        public static int styleFirst = 2132017241;
        public static int styleSecond = 2132017242;
        public static int styleThird = 2132017243;
        public static int styleFourth = 2132017244;
        public static int styleFifth = 2132017245;
        public static int styleSixth = 2132017246;
        public static int styleSeventh = 2132017247;
        public static int styleEighth = 2132017248;
        public static int styleNinth = 2132017250;
        public static int styleTenth = 2132017251;
        public static int styleEleventh = 2132017252;
        public static int styleTwelfth = 2132017253;
        public static int styleThirteenth = 2132017254;
        public static int styleFourteenth = 2132017255;
        public static int styleFifteenth = 2132017256;
        public static int styleSixteenth = 2132017257;
        public static int styleSeventeenth = 2132017258;

        private StyleIds() {
        }
    }

    /**
     * Styleable attribute arrays, each with index fields that give where each attribute sits in
     * its array.
     */
    public static final class StyleableIds {
        /**
         * Holds the values of attrTint, attrLabel and attrColor in ascending order.
         */
        public static int[] styleableFirstArray = new int[]{2130968850,
                2130969284, 2130969285};

        /**
         * These indexes must follow the array order: for example, index 1 reads 2130969284, which
         * is attrLabel.
         */
        public static int styleableFirstAttrTint = 0;
        public static int styleableFirstAttrLabel = 1;
        public static int styleableFirstAttrColor = 2;
        /**
         * Holds the values of attrShadow, attrIcon and attrSize in ascending order, read by the
         * three indexes below.
         */
        public static int[] styleableSecondArray = new int[]{2130968739,
                2130968921, 2130969777};
        public static int styleableSecondAttrShadow = 0;
        public static int styleableSecondAttrIcon = 1;
        public static int styleableSecondAttrSize = 2;

        private StyleableIds() {
        }
    }
}
