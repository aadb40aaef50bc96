/*
 * Sorts integer resource ids into nested static holders by kind: attrs, colors, dimens, drawables,
 * layouts, raws, strings, styles, themes and styleables. Private constructors keep every holder
 * and the outer class from being instantiated. In Styleables, each int array comes with index
 * fields giving positions inside it, and a caller combines them as array[indexField]. The fields
 * are static but not final, so javac does not inline them. Each read fetches the current field
 * value, and a reassignment or an array write by any code is seen everywhere afterwards.
 */
package app.res2;

/**
 * R.java class for app res2 resources.
 */
public final class ResourceIds {
    private ResourceIds() { }

    /** Resource ids for attrs. */
    public static final class Attrs {
        /**
         * Several of these numbers also appear as Styleables elements: attr1 at styleableA[3],
         * attr3 to attr8 at styleableN[0] to [5], and attr2 plus attr9 to attr12 at styleableb[5]
         * to [9].
         */
        public static int attr1 = 2130968624;
        public static int attr2 = 2130969170;
        public static int attr3 = 2130969172;
        public static int attr4 = 2130969173;
        public static int attr5 = 2130969174;
        public static int attr6 = 2130969175;
        public static int attr7 = 2130969176;
        public static int attr8 = 2130969177;
        public static int attr9 = 2130969179;
        public static int attr10 = 2130969181;
        public static int attr11 = 2130969182;
        public static int attr12 = 2130970090;
        private Attrs() { }
    }

    /** Resource ids for colors. */
    public static final class Colors {
        public static int color1 = 2131100453;
        public static int color2 = 2131100454;
        public static int color3 = 2131100504;
        public static int color4 = 2131100512;
        private Colors() { }
    }

    /** Resource ids for dimens. */
    public static final class Dimens {
        public static int dimen1 = 2131165495;
        public static int dimen2 = 2131165496;
        public static int dimen3 = 2131165497;
        public static int dimen4 = 2131165498;
        public static int dimen5 = 2131165499;
        public static int dimen6 = 2131165500;
        public static int dimen7 = 2131165501;
        public static int dimen8 = 2131166724;
        public static int dimen9 = 2131166725;
        public static int dimen10 = 2131166726;
        public static int dimen11 = 2131166727;
        public static int dimen12 = 2131166731;
        public static int dimen13 = 2131166732;
        public static int dimen14 = 2131166733;
        public static int dimen15 = 2131166734;
        public static int dimen16 = 2131166735;
        public static int dimen17 = 2131166736;
        public static int dimen18 = 2131166738;
        public static int dimen19 = 2131166739;
        public static int dimen20 = 2131166744;
        public static int dimen21 = 2131166745;
        public static int dimen22 = 2131166746;
        private Dimens() { }
    }

    /** Resource ids for drawables. */
    public static final class Drawables {
        public static int drawable1 = 2131231572;
        public static int drawable2 = 2131231573;
        public static int drawable3 = 2131231574;
        public static int drawable4 = 2131231575;
        public static int drawable5 = 2131231576;
        public static int drawable6 = 2131231577;
        public static int drawable7 = 2131231578;
        public static int drawable8 = 2131231580;
        public static int drawable9 = 2131231581;
        public static int drawable10 = 2131231582;
        public static int drawable11 = 2131231583;
        public static int drawable12 = 2131231584;
        private Drawables() { }
    }

    /** Resource ids for layouts. */
    public static final class Layouts {
        /**
         * These two entries come first although they hold the highest layout values in this class;
         * field order in source has no bearing on the values or on lookup by name.
         */
        public static int layout30 = 2131428674;
        public static int layout31 = 2131428675;
        public static int layout1 = 2131427404;
        public static int layout2 = 2131427406;
        public static int layout3 = 2131427411;
        public static int layout4 = 2131427417;
        public static int layout5 = 2131427418;
        public static int layout6 = 2131427453;
        public static int layout7 = 2131427483;
        public static int layout8 = 2131427583;
        public static int layout9 = 2131427826;
        public static int layout10 = 2131427901;
        public static int layout11 = 2131427903;
        public static int layout12 = 2131427915;
        public static int layout13 = 2131427924;
        public static int layout14 = 2131427996;
        public static int layout15 = 2131427997;
        public static int layout16 = 2131428203;
        public static int layout17 = 2131428207;
        public static int layout18 = 2131428212;
        public static int layout19 = 2131428213;
        public static int layout20 = 2131428416;
        public static int layout21 = 2131428417;
        public static int layout22 = 2131428640;
        public static int layout23 = 2131428641;
        public static int layout24 = 2131428642;
        public static int layout25 = 2131428644;
        public static int layout26 = 2131428645;
        private Layouts() { }
    }

    /** Resource ids for raws. */
    public static final class Raws {
        public static int raw1 = 2131492988;
        private Raws() { }
    }

    /** Resource ids for strings. */
    public static final class Strings {
        public static int string1 = 2131624243;
        public static int string2 = 2131624244;
        public static int string3 = 2131624252;
        public static int string4 = 2131624253;
        public static int string5 = 2131624257;
        public static int string6 = 2131624258;
        private Strings() { }
    }

    /** Resource ids for style-list. */
    public static final class StyleList {
        public static int style1 = 2132017528;
        private StyleList() { }
    }

    /** Resource ids for themes. */
    public static final class Themes {
        public static int theme1 = 2132083190;
        public static int theme2 = 2132083191;
        public static int theme3 = 2132083193;
        public static int theme4 = 2132083196;
        public static int theme5 = 2132083198;
        public static int theme6 = 2132083615;
        public static int theme7 = 2132083616;
        private Themes() { }
    }

    /** Resource ids for styleables. */
    public static final class Styleables {
        /**
         * The constructor is placed ahead of the fields here; that has no effect, because static
         * initializers run in their textual order when the class is initialized, independent of
         * constructors.
         */
        private Styleables() { }

        /**
         * Position fields for styleableA run from indexA at 0 to index4 at 4, matching its five
         * elements; styleableA[index3] reads element 3, which is 2130968624, the same value as
         * Attrs.attr1.
         */
        public static int indexA = 0;
        /**
         * Reordering or inserting elements moves the positions that the surrounding index fields
         * point at, so those fields must be renumbered together with the array.
         */
        public static int styleableA[] = { 16843173, 16843551, 16844359, 2130968624, 2130969348 };
        public static int index1 = 1;
        public static int index2 = 2;
        public static int index3 = 3;
        public static int index4 = 4;

        /**
         * styleableN holds seven elements, addressed by indexN at 0 and index6 to index11 at 1 to
         * 6. Its last element, 2130969178, has no matching field in Attrs.
         */
        public static int indexN = 0;
        public static int styleableN[] = { 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178 };
        public static int index6 = 1;
        public static int index7 = 2;
        public static int index8 = 3;
        public static int index9 = 4;
        public static int index10 = 5;
        public static int index11 = 6;

        /**
         * indexb and index12 to index16 cover positions 0 to 5, then index29 to index32 cover
         * positions 6 to 9. A name's number is not its position: index29 reads styleableb[6],
         * which is 2130969179, equal to Attrs.attr9.
         */
        public static int indexb = 0;
        public static int styleableb[] = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179, 2130969181, 2130969182, 2130970090 };
        public static int index12 = 1;
        public static int index13 = 2;
        public static int index14 = 3;
        public static int index15 = 4;
        public static int index16 = 5;
        public static int index29 = 6;
        public static int index30 = 7;
        public static int index31 = 8;
        public static int index32 = 9;

        /**
         * Twelve elements, positions 0 to 11, addressed by indexh and index17 through index27;
         * index27 at 11 reaches the last element, 16844051.
         */
        public static int indexh = 0;
        public static int styleableh[] = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        public static int index17 = 1;
        public static int index18 = 2;
        public static int index19 = 3;
        public static int index20 = 4;
        public static int index21 = 5;
        public static int index22 = 6;
        public static int index23 = 7;
        public static int index24 = 8;
        public static int index25 = 9;
        public static int index26 = 10;
        public static int index27 = 11;

        /**
         * Only two elements: indexp at 0 gives 16843173, which also opens styleableA, and index28
         * at 1 gives 16844052.
         */
        public static int indexp = 0;
        public static int styleablep[] = { 16843173, 16844052 };
        public static int index28 = 1;
    }
}
