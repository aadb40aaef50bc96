/*
 * Groups integer resource identifiers in ten nested holder classes named by resource kind: string,
 * layout, attribute, menu, view, style, boolean, color, dimension and styleable. Each field is a
 * numbered public static int, and the outer class and every holder have private constructors. The
 * styleable holder differs from the rest. Its int fields are small numbers that start again at
 * zero, and its int arrays hold identifiers, several of which also appear among the attribute
 * fields.
 */
package app.resources.ids;

public final class ResourceIds {

    /**
     * Private constructor to prevent instantiation.
     */
    private ResourceIds() {

    }

    /**
     * Like every field in this class, these are not final. Each read fetches the current value,
     * and any assignment changes it for all later readers.
     */
    public static final class StringIds {
        public static int value1 = 2132083190;
        public static int value2 = 2132083191;
        public static int value3 = 2132083193;
        public static int value4 = 2132083196;
        public static int value5 = 2132083198;
        public static int value6 = 2132083615;
        public static int value7 = 2132083616;

        /**
         * Private constructor to prevent instantiation.
         */
        private StringIds() {

        }
    }

    public static final class LayoutIds {
        public static int value1 = 2131492988;

        /**
         * Private constructor to prevent instantiation.
         */
        private LayoutIds() {

        }
    }

    /**
     * The resource IDs for the attr resources.
     */
    public static final class AttrIds {
        /**
         * Also the fourth entry of StyleableIds.array1.
         */
        public static int value1 = 2130968624;
        /**
         * Also the sixth entry of StyleableIds.array3.
         */
        public static int value2 = 2130969170;
        /**
         * value3 to value8 equal the first six entries of StyleableIds.array2, whose seventh entry
         * has no field here.
         */
        public static int value3 = 2130969172;
        public static int value4 = 2130969173;
        public static int value5 = 2130969174;
        public static int value6 = 2130969175;
        public static int value7 = 2130969176;
        public static int value8 = 2130969177;
        /**
         * value9 to value12 equal the last four entries of StyleableIds.array3.
         */
        public static int value9 = 2130969179;
        public static int value10 = 2130969181;
        public static int value11 = 2130969182;
        public static int value12 = 2130970090;

        private AttrIds() {

        }
    }

    public static final class MenuIds {
        public static int value1 = 2131624243;
        public static int value2 = 2131624244;
        public static int value3 = 2131624252;
        public static int value4 = 2131624253;
        public static int value5 = 2131624257;
        public static int value6 = 2131624258;

        /**
         * Private constructor to prevent instantiation.
         */
        private MenuIds() {

        }
    }

    /**
     * value1 and value2 hold the two largest ids, while value3 to value28 ascend, so field
     * numbering does not follow numeric order.
     */
    public static final class ViewIds {
        public static int value1 = 2131428674;
        public static int value2 = 2131428675;
        public static int value3 = 2131427404;
        public static int value4 = 2131427406;
        public static int value5 = 2131427411;
        public static int value6 = 2131427417;
        public static int value7 = 2131427418;
        public static int value8 = 2131427453;
        public static int value9 = 2131427483;
        public static int value10 = 2131427583;
        public static int value11 = 2131427826;
        public static int value12 = 2131427901;
        public static int value13 = 2131427903;
        public static int value14 = 2131427915;
        public static int value15 = 2131427924;
        public static int value16 = 2131427996;
        public static int value17 = 2131427997;
        public static int value18 = 2131428203;
        public static int value19 = 2131428207;
        public static int value20 = 2131428212;
        public static int value21 = 2131428213;
        public static int value22 = 2131428416;
        public static int value23 = 2131428417;
        public static int value24 = 2131428640;
        public static int value25 = 2131428641;
        public static int value26 = 2131428642;
        public static int value27 = 2131428644;
        public static int value28 = 2131428645;

        /**
         * Private constructor to prevent instantiation.
         */
        private ViewIds() {

        }
    }

    public static final class StyleIds {
        public static int value1 = 2132017528;

        /**
         * Private constructor to prevent instantiation.
         */
        private StyleIds() {

        }
    }

    public static final class BoolIds {
        public static int value1 = 2131100453;
        public static int value2 = 2131100454;
        public static int value3 = 2131100504;
        public static int value4 = 2131100512;

        /**
         * Private constructor to prevent instantiation.
         */
        private BoolIds() {

        }
    }

    /**
     * Not all ids are consecutive, so derive none by adding an offset to value1: value7 is
     * 2131231578 and value8 skips to 2131231580.
     */
    public static final class ColorIds {
        public static int value1 = 2131231572;
        public static int value2 = 2131231573;
        public static int value3 = 2131231574;
        public static int value4 = 2131231575;
        public static int value5 = 2131231576;
        public static int value6 = 2131231577;
        public static int value7 = 2131231578;
        public static int value8 = 2131231580;
        public static int value9 = 2131231581;
        public static int value10 = 2131231582;
        public static int value11 = 2131231583;
        public static int value12 = 2131231584;

        /**
         * Private constructor to prevent instantiation.
         */
        private ColorIds() {

        }
    }

    public static final class DimenIds {
        /**
         * value1 to value7 are consecutive, then value8 jumps from 2131165501 to 2131166724 and
         * later gaps follow, so field numbers support no offset arithmetic.
         */
        public static int value1 = 2131165495;
        public static int value2 = 2131165496;
        public static int value3 = 2131165497;
        public static int value4 = 2131165498;
        public static int value5 = 2131165499;
        public static int value6 = 2131165500;
        public static int value7 = 2131165501;
        public static int value8 = 2131166724;
        public static int value9 = 2131166725;
        public static int value10 = 2131166726;
        public static int value11 = 2131166727;
        public static int value12 = 2131166731;
        public static int value13 = 2131166732;
        public static int value14 = 2131166733;
        public static int value15 = 2131166734;
        public static int value16 = 2131166735;
        public static int value17 = 2131166736;
        public static int value18 = 2131166738;
        public static int value19 = 2131166739;
        public static int value20 = 2131166744;
        public static int value21 = 2131166745;
        public static int value22 = 2131166746;

        /**
         * Private constructor to prevent instantiation.
         */
        private DimenIds() {

        }
    }

    /**
     * The resource IDs for the styleable resources.
     */
    public static final class StyleableIds {
        /**
         * value1 to value12 count 0 to 11, as many numbers as array4 has entries. Each later run
         * restarts at 0, so value1, value13, value15, value20 and value27 all equal 0. Their
         * values alone therefore do not tell the runs apart.
         */
        public static int value1 = 0;
        public static int value2 = 1;
        public static int value3 = 2;
        public static int value4 = 3;
        public static int value5 = 4;
        public static int value6 = 5;
        public static int value7 = 6;
        public static int value8 = 7;
        public static int value9 = 8;
        public static int value10 = 9;
        public static int value11 = 10;
        public static int value12 = 11;
        /**
         * value13 and value14 count 0 to 1, as many numbers as array5 has entries.
         */
        public static int value13 = 0;
        public static int value14 = 1;
        /**
         * value15 to value19 count 0 to 4, as many numbers as array1 has entries.
         */
        public static int value15 = 0;
        public static int value16 = 1;
        public static int value17 = 2;
        public static int value18 = 3;
        public static int value19 = 4;
        /**
         * value20 to value26 count 0 to 6, as many numbers as array2 has entries.
         */
        public static int value20 = 0;
        public static int value21 = 1;
        public static int value22 = 2;
        public static int value23 = 3;
        public static int value24 = 4;
        public static int value25 = 5;
        public static int value26 = 6;
        /**
         * value27 to value36 count 0 to 9, as many numbers as array3 has entries. For example,
         * value32 is 5, and array3 at position 5 holds 2130969170, which is AttrIds.value2.
         */
        public static int value27 = 0;
        public static int value28 = 1;
        public static int value29 = 2;
        public static int value30 = 3;
        public static int value31 = 4;
        public static int value32 = 5;
        public static int value33 = 6;
        public static int value34 = 7;
        public static int value35 = 8;
        public static int value36 = 9;

        /**
         * Entries ascend, as in every array here. The fourth entry equals AttrIds.value1, and the
         * fifth has no field there. The reference is not final and the elements are writable, so a
         * change made through any reader is seen by all.
         */
        public static int[] array1 = new int[] {
            16843173,
            16843551,
            16844359,
            2130968624,
            2130969348
        };

        /**
         * The first six entries equal AttrIds.value3 to value8.
         */
        public static int[] array2 = new int[] {
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178
        };

        /**
         * The last five entries equal AttrIds.value2 and value9 to value12; the first five lie
         * below the AttrIds range.
         */
        public static int[] array3 = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969170,
            2130969179,
            2130969181,
            2130969182,
            2130970090
        };

        /**
         * None of its twelve entries appears in AttrIds.
         */
        public static int[] array4 = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        /**
         * Its first entry, 16843173, is also the first entry of array1.
         */
        public static int[] array5 = new int[] {
            16843173,
            16844052
        };

        /**
         * Private constructor to prevent instantiation.
         */
        private StyleableIds() {

        }
    }

}
