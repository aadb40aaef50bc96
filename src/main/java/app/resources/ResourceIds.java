/*
 * Holds integer resource ids grouped by kind in static nested classes, each with a private
 * constructor so none is instantiated. Each id group keeps its values in its own numeric band, the
 * bands rise from AttrIds to StyleIds without overlapping, and in most groups values rise with
 * name order. StyleableIds differs: its int arrays list values in ascending order, and its scalar
 * fields are positions within such arrays, so their runs restart at 0. The fields are public
 * static but not final, so they are not compile-time constants and cannot be used as switch case
 * labels.
 */
package app.resources;

public final class ResourceIds {

    private ResourceIds() {}

    /**
     * Attribute ids from 2130968624 to 2130970090, rising in name order; several reappear inside
     * StyleableIds arrays, e.g. attrA in styleableLowerA and attrH through attrM in
     * styleableLowerG.
     */
    public static final class AttrIds {
        public static int attrA = 2130968624;
        public static int attrB = 2130969119;
        public static int attrC = 2130969120;
        public static int attrD = 2130969121;
        public static int attrE = 2130969122;
        public static int attrF = 2130969123;
        public static int attrG = 2130969170;
        public static int attrH = 2130969172;
        public static int attrI = 2130969173;
        public static int attrJ = 2130969174;
        public static int attrK = 2130969175;
        public static int attrL = 2130969176;
        public static int attrM = 2130969177;
        public static int attrN = 2130969179;
        public static int attrO = 2130969181;
        public static int attrP = 2130969182;
        public static int attrQ = 2130969357;
        /**
         * attrR's value appears in none of the StyleableIds arrays here.
         */
        public static int attrR = 2130969739;
        public static int attrS = 2130969755;
        public static int attrT = 2130969852;
        public static int attrU = 2130969863;
        public static int attrV = 2130970090;

        private AttrIds() {}
    }

    /**
     * String ids from 2131100453 to 2131100512, above every attr id and below every dimen id.
     */
    public static final class StringIds {
        public static int stringA = 2131100453;
        public static int stringB = 2131100454;
        public static int stringC = 2131100504;
        public static int stringD = 2131100512;

        private StringIds() {}
    }

    /**
     * Dimension ids from 2131165495 to 2131166746; dimenLowerA through dimenLowerG are seven
     * consecutive values, and dimenLowerZ, dimenA and dimenB run on consecutively, so name order
     * follows value order here.
     */
    public static final class DimenIds {
        public static int dimenLowerA = 2131165495;
        public static int dimenLowerB = 2131165496;
        public static int dimenLowerC = 2131165497;
        public static int dimenLowerD = 2131165498;
        public static int dimenLowerE = 2131165499;
        public static int dimenLowerF = 2131165500;
        public static int dimenLowerG = 2131165501;
        public static int dimenLowerH = 2131165706;
        public static int dimenLowerI = 2131165707;
        public static int dimenLowerJ = 2131165708;
        public static int dimenLowerK = 2131165805;
        public static int dimenLowerL = 2131165806;
        public static int dimenLowerM = 2131165807;
        public static int dimenLowerN = 2131166724;
        public static int dimenLowerO = 2131166725;
        public static int dimenLowerP = 2131166726;
        public static int dimenLowerQ = 2131166727;
        public static int dimenLowerR = 2131166731;
        public static int dimenLowerS = 2131166732;
        public static int dimenLowerT = 2131166733;
        public static int dimenLowerU = 2131166734;
        public static int dimenLowerV = 2131166735;
        public static int dimenLowerW = 2131166736;
        public static int dimenLowerX = 2131166738;
        public static int dimenLowerY = 2131166739;
        public static int dimenLowerZ = 2131166744;
        public static int dimenA = 2131166745;
        public static int dimenB = 2131166746;

        private DimenIds() {}
    }

    /**
     * Layout ids from 2131231572 to 2131231584, consecutive except that one value is skipped
     * between layoutG and layoutH.
     */
    public static final class LayoutIds {
        public static int layoutA = 2131231572;
        public static int layoutB = 2131231573;
        public static int layoutC = 2131231574;
        public static int layoutD = 2131231575;
        public static int layoutE = 2131231576;
        public static int layoutF = 2131231577;
        public static int layoutG = 2131231578;
        public static int layoutH = 2131231580;
        public static int layoutI = 2131231581;
        public static int layoutJ = 2131231582;
        public static int layoutK = 2131231583;
        public static int layoutL = 2131231584;

        private LayoutIds() {}
    }

    /**
     * Name order does not follow value order here: viewLowerA through viewLowerZ are the 26
     * consecutive values 2131427358 to 2131427383, viewA through viewG continue at 2131427384 to
     * 2131427390, and the fields suffixed 0, though listed beside their letters, hold the highest
     * values, 2131428212 to 2131428675.
     */
    public static final class ViewIds {
        public static int viewA = 2131427384;
        public static int viewB = 2131427385;
        public static int viewC = 2131427386;
        public static int viewD = 2131427387;
        public static int viewE = 2131427388;
        public static int viewF = 2131427389;
        public static int viewG = 2131427390;
        public static int viewH = 2131427404;
        public static int viewI = 2131427406;
        public static int viewJ = 2131427411;
        public static int viewK = 2131427417;
        public static int viewL = 2131427418;
        public static int viewM = 2131427453;
        public static int viewN = 2131427483;
        public static int viewO = 2131427583;
        public static int viewP = 2131427707;
        public static int viewQ = 2131427826;
        public static int viewR = 2131427901;
        public static int viewS = 2131427903;
        public static int viewT = 2131427915;
        public static int viewU = 2131427924;
        public static int viewV = 2131427925;
        public static int viewW = 2131427996;
        public static int viewX = 2131427997;
        public static int viewY = 2131428203;
        public static int viewZ = 2131428207;
        public static int viewLowerA = 2131427358;
        public static int viewLowerA0 = 2131428212;
        public static int viewLowerB = 2131427359;
        public static int viewLowerB0 = 2131428213;
        public static int viewLowerC = 2131427360;
        public static int viewLowerC0 = 2131428416;
        public static int viewLowerD = 2131427361;
        public static int viewLowerD0 = 2131428417;
        public static int viewLowerE = 2131427362;
        public static int viewLowerE0 = 2131428631;
        public static int viewLowerF = 2131427363;
        public static int viewLowerF0 = 2131428632;
        public static int viewLowerG = 2131427364;
        public static int viewLowerG0 = 2131428633;
        public static int viewLowerH = 2131427365;
        public static int viewLowerH0 = 2131428634;
        public static int viewLowerI = 2131427366;
        public static int viewLowerI0 = 2131428638;
        public static int viewLowerJ = 2131427367;
        public static int viewLowerJ0 = 2131428640;
        public static int viewLowerK = 2131427368;
        public static int viewLowerK0 = 2131428641;
        public static int viewLowerL = 2131427369;
        public static int viewLowerL0 = 2131428642;
        public static int viewLowerM = 2131427370;
        public static int viewLowerM0 = 2131428644;
        public static int viewLowerN = 2131427371;
        public static int viewLowerN0 = 2131428645;
        public static int viewLowerO = 2131427372;
        public static int viewLowerO0 = 2131428674;
        public static int viewLowerP = 2131427373;
        public static int viewLowerP0 = 2131428675;
        public static int viewLowerQ = 2131427374;
        public static int viewLowerR = 2131427375;
        public static int viewLowerS = 2131427376;
        public static int viewLowerT = 2131427377;
        public static int viewLowerU = 2131427378;
        public static int viewLowerV = 2131427379;
        public static int viewLowerW = 2131427380;
        public static int viewLowerX = 2131427381;
        public static int viewLowerY = 2131427382;
        public static int viewLowerZ = 2131427383;

        private ViewIds() {}
    }

    public static final class RawIds {
        public static int rawA = 2131492988;

        private RawIds() {}
    }

    /**
     * Color ids from 2131624020 to 2131624258; colorA lies well below the other six.
     */
    public static final class ColorIds {
        public static int colorA = 2131624020;
        public static int colorB = 2131624243;
        public static int colorC = 2131624244;
        public static int colorD = 2131624252;
        public static int colorE = 2131624253;
        public static int colorF = 2131624257;
        public static int colorG = 2131624258;

        private ColorIds() {}
    }

    public static final class PluralIds {
        public static int pluralA = 2132017528;

        private PluralIds() {}
    }

    /**
     * Style ids from 2132083190 to 2132083615, the highest band of all; styleF and styleG sit
     * apart from the first five.
     */
    public static final class StyleIds {
        public static int styleA = 2132083190;
        public static int styleB = 2132083191;
        public static int styleC = 2132083193;
        public static int styleD = 2132083196;
        public static int styleE = 2132083198;
        public static int styleF = 2132083615;
        public static int styleG = 2132083616;

        private StyleIds() {}
    }

    /**
     * The scalar fields are positions, so separate runs reuse the same numbers (styleableN and
     * styleableQ are both 0); a value means something only together with the array it indexes.
     */
    public static final class StyleableIds {
        /**
         * styleableA through styleableL count 0 to 11, twelve positions, the same length as
         * styleableLowerZ and styleableP.
         */
        public static int styleableA = 0;
        public static int styleableB = 1;
        public static int styleableC = 2;
        public static int styleableD = 3;
        public static int styleableE = 4;
        public static int styleableF = 5;
        public static int styleableG = 6;
        public static int styleableH = 7;
        public static int styleableI = 8;
        public static int styleableJ = 9;
        public static int styleableK = 10;
        public static int styleableL = 11;
        /**
         * styleableN and styleableO cover 0 and 1, the same count as the two entries of
         * styleableM.
         */
        public static int styleableN = 0;
        public static int styleableO = 1;
        /**
         * styleableQ through styleableZ, then styleableLowerA0 and styleableLowerB0, form another
         * run from 0 to 11.
         */
        public static int styleableQ = 0;
        public static int styleableR = 1;
        public static int styleableS = 2;
        public static int styleableT = 3;
        public static int styleableU = 4;
        public static int styleableV = 5;
        public static int styleableW = 6;
        public static int styleableX = 7;
        public static int styleableY = 8;
        public static int styleableZ = 9;
        public static int styleableLowerA0 = 10;
        public static int styleableLowerB0 = 11;
        /**
         * styleableLowerB through styleableLowerF count 0 to 4, the length of styleableLowerA,
         * while styleableLowerD0 is a lone 0, the length of styleableLowerC0 being one.
         */
        public static int styleableLowerB = 0;
        public static int styleableLowerC = 1;
        public static int styleableLowerD = 2;
        public static int styleableLowerD0 = 0;
        public static int styleableLowerE = 3;
        public static int styleableLowerF = 4;
        /**
         * styleableLowerH through styleableLowerN count 0 to 6, the length of styleableLowerG.
         */
        public static int styleableLowerH = 0;
        public static int styleableLowerI = 1;
        public static int styleableLowerJ = 2;
        public static int styleableLowerK = 3;
        public static int styleableLowerL = 4;
        public static int styleableLowerM = 5;
        public static int styleableLowerN = 6;
        /**
         * styleableLowerP through styleableLowerY count 0 to 9, the length of styleableLowerO.
         */
        public static int styleableLowerP = 0;
        public static int styleableLowerQ = 1;
        public static int styleableLowerR = 2;
        public static int styleableLowerS = 3;
        public static int styleableLowerT = 4;
        public static int styleableLowerU = 5;
        public static int styleableLowerV = 6;
        public static int styleableLowerW = 7;
        public static int styleableLowerX = 8;
        public static int styleableLowerY = 9;
        /**
         * Each array is sorted ascending; values below the attr band have no field here. Because
         * the scalar fields are positions, inserting or reordering entries shifts which value each
         * one reads. Here attrA sits at position 3 and 2130969348, which no field holds, at 4.
         */
        public static int[] styleableLowerA = {16843173, 16843551, 16844359, 2130968624, 2130969348};
        /**
         * Positions 0 to 5 equal attrH through attrM; the last value, 2130969178, lies in the attr
         * band but no AttrIds field holds it.
         */
        public static int[] styleableLowerG = {2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
        /**
         * The attr-band entries are attrG, attrN, attrO, attrP and attrV, at positions 5 to 9.
         */
        public static int[] styleableLowerO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179, 2130969181, 2130969182, 2130970090};
        /**
         * Every entry lies below the attr band, so none has a field here.
         */
        public static int[] styleableLowerZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] styleableM = {16843173, 16844052};
        /**
         * Positions 3 to 7 hold attrB through attrF, and positions 8 to 11 hold attrQ, attrS,
         * attrT and attrU.
         */
        public static int[] styleableP = {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969357, 2130969755, 2130969852, 2130969863};
        /**
         * Its one value is also position 0 of styleableP.
         */
        public static int[] styleableLowerC0 = {16842948};

        private StyleableIds() {}
    }

}
