/*
 * Holds the numeric ids of 22 string resources as static fields of the nested StringIds class;
 * private constructors keep both classes from being instantiated.
 */
package app.vod;

/**
 * String resource ids of this module.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * The values are consecutive: stringIdN is stringId1 plus N minus 1, so stringId22 is
     * 2131951621 + 21 = 2131951642.
     */
    public static final class StringIds {

        private StringIds() {
        }

        /**
         * The fields are not final, so any code can reassign them and readers see whatever value
         * was last stored.
         */
        public static int stringId1 = 2131951621;
        public static int stringId2 = 2131951622;
        public static int stringId3 = 2131951623;
        public static int stringId4 = 2131951624;
        public static int stringId5 = 2131951625;
        public static int stringId6 = 2131951626;
        public static int stringId7 = 2131951627;
        public static int stringId8 = 2131951628;
        public static int stringId9 = 2131951629;
        public static int stringId10 = 2131951630;
        public static int stringId11 = 2131951631;
        public static int stringId12 = 2131951632;
        public static int stringId13 = 2131951633;
        public static int stringId14 = 2131951634;
        public static int stringId15 = 2131951635;
        public static int stringId16 = 2131951636;
        public static int stringId17 = 2131951637;
        public static int stringId18 = 2131951638;
        public static int stringId19 = 2131951639;
        public static int stringId20 = 2131951640;
        public static int stringId21 = 2131951641;
        public static int stringId22 = 2131951642;
    }
}
