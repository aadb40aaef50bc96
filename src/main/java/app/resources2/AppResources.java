/*
 * Groups integer resource identifiers as static fields in nested classes, one per kind, each with
 * a private constructor so it cannot be instantiated. Every field is public static and not final,
 * so any code can reassign it, and the arrays' contents can be changed too; every reader sees the
 * same current value or array object. The arrays in StyleableIds repeat identifiers declared in
 * AttrIds, so editing an attribute value without the matching array entry leaves the two out of
 * step.
 */
package app.resources2;

public final class AppResources {
    private AppResources() {
    }

    /**
     * All seventeen values share the upper half 0x7f04, and most fall in runs that StyleableIds
     * reuses; for example, attr03 to attr09 are the consecutive values 0x7f040254 to 0x7f04025a,
     * held in order by styleableJ.
     */
    public static final class AttrIds {
        public static int attr01 = 0x7f040030;

        public static int attr02 = 0x7f040252;

        public static int attr03 = 0x7f040254;

        public static int attr04 = 0x7f040255;

        public static int attr05 = 0x7f040256;

        public static int attr06 = 0x7f040257;

        public static int attr07 = 0x7f040258;

        public static int attr08 = 0x7f040259;

        public static int attr09 = 0x7f04025a;

        public static int attr10 = 0x7f04025b;

        public static int attr11 = 0x7f04025d;

        public static int attr12 = 0x7f04025e;

        public static int attr13 = 0x7f040304;

        public static int attr14 = 0x7f04040a;

        public static int attr15 = 0x7f04047b;

        public static int attr16 = 0x7f0404d9;

        public static int attr17 = 0x7f0405ea;

        private AttrIds() {
        }
    }

    /**
     * Values share the upper half 0x7f06; boolA and boolB are adjacent, as are boolC and boolD.
     */
    public static final class BoolIds {
        public static int boolA = 0x7f060020;

        public static int boolB = 0x7f060021;

        public static int boolC = 0x7f060325;

        public static int boolD = 0x7f060326;

        private BoolIds() {
        }
    }

    /**
     * All twenty-two values share the upper half 0x7f07. colorA to colorG run consecutively from
     * 0x7f070137 to 0x7f07013d, while later values have gaps, such as colorL at 0x7f07060b
     * following colorK at 0x7f070607.
     */
    public static final class ColorIds {
        public static int colorA = 0x7f070137;

        public static int colorB = 0x7f070138;

        public static int colorC = 0x7f070139;

        public static int colorD = 0x7f07013a;

        public static int colorE = 0x7f07013b;

        public static int colorF = 0x7f07013c;

        public static int colorG = 0x7f07013d;

        public static int colorH = 0x7f070604;

        public static int colorI = 0x7f070605;

        public static int colorJ = 0x7f070606;

        public static int colorK = 0x7f070607;

        public static int colorL = 0x7f07060b;

        public static int colorM = 0x7f07060c;

        public static int colorN = 0x7f07060d;

        public static int colorO = 0x7f07060e;

        public static int colorP = 0x7f07060f;

        public static int colorQ = 0x7f070610;

        public static int colorR = 0x7f070612;

        public static int colorS = 0x7f070613;

        public static int colorT = 0x7f070618;

        public static int colorU = 0x7f070619;

        public static int colorV = 0x7f07061a;

        private ColorIds() {
        }
    }

    /**
     * These twelve values share the upper half 0x7f08. dimenA to dimenG are consecutive up to
     * 0x7f08035a; then 0x7f08035b is skipped and dimenH resumes at 0x7f08035c.
     */
    public static final class DimenIds {
        public static int dimenA = 0x7f080354;

        public static int dimenB = 0x7f080355;

        public static int dimenC = 0x7f080356;

        public static int dimenD = 0x7f080357;

        public static int dimenE = 0x7f080358;

        public static int dimenF = 0x7f080359;

        public static int dimenG = 0x7f08035a;

        public static int dimenH = 0x7f08035c;

        public static int dimenI = 0x7f08035d;

        public static int dimenJ = 0x7f08035e;

        public static int dimenK = 0x7f08035f;

        public static int dimenL = 0x7f080360;

        private DimenIds() {
        }
    }

    /**
     * Fields are declared in name order, not numeric order; for example, viewIdA0 at 0x7f0b0375
     * sits between viewIdA and viewIdAA, so find values by name rather than by position.
     */
    public static final class ViewIds {
        /**
         * viewIdA to viewIdZ form one consecutive run: 0x7f0b001e plus 25 gives 0x7f0b0037 for
         * viewIdZ. viewIdAA to viewIdAG continue it from 0x7f0b0038 to 0x7f0b003e.
         */
        public static int viewIdA = 0x7f0b001e;

        public static int viewIdA0 = 0x7f0b0375;

        public static int viewIdAA = 0x7f0b0038;

        public static int viewIdAB = 0x7f0b0039;

        public static int viewIdAC = 0x7f0b003a;

        public static int viewIdAD = 0x7f0b003b;

        public static int viewIdAE = 0x7f0b003c;

        public static int viewIdAF = 0x7f0b003d;

        public static int viewIdAG = 0x7f0b003e;

        public static int viewIdAH = 0x7f0b004c;

        public static int viewIdAI = 0x7f0b004e;

        public static int viewIdAJ = 0x7f0b0053;

        public static int viewIdAK = 0x7f0b0059;

        public static int viewIdAL = 0x7f0b005a;

        public static int viewIdAM = 0x7f0b007d;

        public static int viewIdAN = 0x7f0b009b;

        public static int viewIdAO = 0x7f0b00ff;

        public static int viewIdAP = 0x7f0b017b;

        public static int viewIdAQ = 0x7f0b01f2;

        public static int viewIdAR = 0x7f0b023d;

        public static int viewIdAS = 0x7f0b023f;

        public static int viewIdAT = 0x7f0b024b;

        public static int viewIdAU = 0x7f0b0254;

        public static int viewIdAV = 0x7f0b029c;

        public static int viewIdAW = 0x7f0b029d;

        public static int viewIdAX = 0x7f0b036b;

        public static int viewIdAY = 0x7f0b036f;

        /**
         * viewIdAZ at 0x7f0b0374 and viewIdA0 at 0x7f0b0375 are adjacent values, even though their
         * declarations are far apart.
         */
        public static int viewIdAZ = 0x7f0b0374;

        public static int viewIdB = 0x7f0b001f;

        public static int viewIdB0 = 0x7f0b0440;

        public static int viewIdC = 0x7f0b0020;

        public static int viewIdC0 = 0x7f0b0441;

        public static int viewIdD = 0x7f0b0021;

        public static int viewIdD0 = 0x7f0b0517;

        public static int viewIdE = 0x7f0b0022;

        public static int viewIdE0 = 0x7f0b0518;

        public static int viewIdF = 0x7f0b0023;

        public static int viewIdF0 = 0x7f0b0519;

        public static int viewIdG = 0x7f0b0024;

        public static int viewIdG0 = 0x7f0b051a;

        public static int viewIdH = 0x7f0b0025;

        public static int viewIdH0 = 0x7f0b051b;

        public static int viewIdI = 0x7f0b0026;

        public static int viewIdI0 = 0x7f0b051c;

        public static int viewIdJ = 0x7f0b0027;

        public static int viewIdJ0 = 0x7f0b051d;

        public static int viewIdK = 0x7f0b0028;

        public static int viewIdK0 = 0x7f0b051e;

        public static int viewIdL = 0x7f0b0029;

        public static int viewIdL0 = 0x7f0b051f;

        public static int viewIdM = 0x7f0b002a;

        public static int viewIdM0 = 0x7f0b0520;

        public static int viewIdN = 0x7f0b002b;

        public static int viewIdN0 = 0x7f0b0521;

        public static int viewIdO = 0x7f0b002c;

        public static int viewIdO0 = 0x7f0b0522;

        public static int viewIdP = 0x7f0b002d;

        public static int viewIdP0 = 0x7f0b0523;

        public static int viewIdQ = 0x7f0b002e;

        public static int viewIdQ0 = 0x7f0b0524;

        public static int viewIdR = 0x7f0b002f;

        public static int viewIdR0 = 0x7f0b0525;

        public static int viewIdS = 0x7f0b0030;

        public static int viewIdS0 = 0x7f0b0542;

        public static int viewIdT = 0x7f0b0031;

        public static int viewIdT0 = 0x7f0b0543;

        public static int viewIdU = 0x7f0b0032;

        public static int viewIdV = 0x7f0b0033;

        public static int viewIdW = 0x7f0b0034;

        public static int viewIdX = 0x7f0b0035;

        public static int viewIdY = 0x7f0b0036;

        public static int viewIdZ = 0x7f0b0037;

        private ViewIds() {
        }
    }

    /**
     * Holds a single value with the upper half 0x7f0c.
     */
    public static final class LayoutIds {
        public static int layoutA = 0x7f0c007c;

        private LayoutIds() {
        }
    }

    /**
     * Seven values under 0x7f0e; stringB and stringC, stringD and stringE, and stringF and stringG
     * form adjacent pairs.
     */
    public static final class StringIds {
        public static int stringA = 0x7f0e0054;

        public static int stringB = 0x7f0e0133;

        public static int stringC = 0x7f0e0134;

        public static int stringD = 0x7f0e013c;

        public static int stringE = 0x7f0e013d;

        public static int stringF = 0x7f0e0141;

        public static int stringG = 0x7f0e0142;

        private StringIds() {
        }
    }

    public static final class StyleIds {
        public static int styleA = 0x7f140178;

        private StyleIds() {
        }
    }

    /**
     * Theme values share the upper half 0x7f15, which differs from the 0x7f14 of StyleIds.
     */
    public static final class ThemeIds {
        public static int themeA = 0x7f1501f6;

        public static int themeB = 0x7f1501f7;

        public static int themeC = 0x7f1501f9;

        public static int themeD = 0x7f1501fc;

        public static int themeE = 0x7f1501fe;

        public static int themeF = 0x7f15039f;

        public static int themeG = 0x7f1503a0;

        private ThemeIds() {
        }
    }

    /**
     * Each array lists identifiers in ascending numeric order. The int fields between them hold
     * small values from 0 to 11 rather than identifiers, and they are separate variables, so
     * changing one leaves every array as it is.
     */
    public static final class StyleableIds {
        /**
         * Both entries equal AttrIds values: 0x7f04047b is attr15 and 0x7f0404d9 is attr16.
         */
        public static int[] styleableA = new int[] {0x7f04047b, 0x7f0404d9};

        public static int styleableUpperA = 8;

        public static int styleableUpperB = 9;

        /**
         * The last two entries match attr01 and attr13, and the first, 0x010101a5, also opens
         * styleableP.
         */
        public static int[] styleableD = new int[] {0x010101a5, 0x0101031f, 0x01010647, 0x7f040030, 0x7f040304};

        public static int styleableUpperD = 0;

        public static int styleableUpperE = 1;

        public static int styleableUpperF = 2;

        public static int styleableUpperG = 3;

        public static int styleableUpperH = 4;

        public static int styleableUpperI = 5;

        /**
         * Seven entries, exactly attr03 through attr09 in order.
         */
        public static int[] styleableJ = new int[] {0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258,
                0x7f040259, 0x7f04025a};

        public static int styleableLowerB = 0;

        public static int styleableLowerC = 1;

        public static int styleableUpperJ = 6;

        public static int styleableUpperK = 7;

        /**
         * Ten entries; the five that begin with 0x7f04 match attr02, attr10, attr11, attr12 and
         * attr17.
         */
        public static int[] styleableR = new int[] {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
                0x7f040252, 0x7f04025b, 0x7f04025d, 0x7f04025e, 0x7f0405ea};

        public static int styleableUpperL = 8;

        public static int styleableUpperM = 9;

        public static int styleableUpperN = 10;

        public static int styleableUpperO = 11;

        public static int styleableUpperQ = 0;

        public static int styleableUpperR = 1;

        /**
         * Twelve entries, none of which appears in AttrIds.
         */
        public static int[] styleableC = new int[] {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3,
                0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        public static int styleableLowerE = 0;

        /**
         * Two entries; 0x010101a5 is shared with styleableD.
         */
        public static int[] styleableP = new int[] {0x010101a5, 0x01010514};

        public static int styleableLowerF = 1;

        public static int styleableLowerG = 2;

        public static int styleableLowerH = 3;

        public static int styleableLowerI = 4;

        public static int styleableLowerK = 0;

        public static int styleableLowerL = 1;

        public static int styleableLowerM = 2;

        public static int styleableLowerN = 3;

        public static int styleableLowerO = 4;

        public static int styleableLowerP = 5;

        public static int styleableLowerQ = 6;

        public static int styleableLowerS = 0;

        public static int styleableLowerT = 1;

        public static int styleableLowerU = 2;

        public static int styleableLowerV = 3;

        public static int styleableLowerW = 4;

        public static int styleableLowerX = 5;

        public static int styleableLowerY = 6;

        public static int styleableLowerZ = 7;

        private StyleableIds() {
        }
    }
}
