/*
 * Holds named int constants in nested holder classes, plus int arrays that repeat several of those
 * same values. Nothing here computes anything: other code reads the fields directly. Every field
 * is public static but not final, so any caller can overwrite one, and every later reader then
 * sees the new value. Many styleable array entries equal single AttrIds fields, so a change to one
 * of those values has to be made in both places. Each holder has a private constructor, so none is
 * ever instantiated.
 */
package com.conviva.sdk;

/**
 * Serves only as a namespace for the nested holders, and its private constructor blocks instances
 * of the outer class.
 */
public final class AppResources {

    private AppResources() {}

    public static final class AttrIds {

        /**
         * attrA's value also appears as the fourth entry of StyleableIds.styleableD, so the two
         * have to agree.
         */
        public static int attrA = 2130968624;
        public static int attrB = 2130968963;
        public static int attrC = 2130969170;
        /**
         * attrD through attrJ are seven consecutive values, 2130969172 to 2130969178. They are
         * exactly the entries of styleableU, in the same order.
         */
        public static int attrD = 2130969172;
        public static int attrE = 2130969173;
        public static int attrF = 2130969174;
        public static int attrG = 2130969175;
        public static int attrH = 2130969176;
        public static int attrI = 2130969177;
        public static int attrJ = 2130969178;
        public static int attrK = 2130969179;
        /**
         * attrL skips 2130969180, so attrK through attrM are not one unbroken run.
         */
        public static int attrL = 2130969181;
        public static int attrM = 2130969182;
        public static int attrN = 2130969347;
        public static int attrO = 2130969348;
        public static int attrP = 2130969358;
        public static int attrQ = 2130969359;
        public static int attrR = 2130969360;
        public static int attrS = 2130969409;
        public static int attrT = 2130969419;
        public static int attrU = 2130969420;
        public static int attrV = 2130969610;
        public static int attrW = 2130969723;
        public static int attrX = 2130969817;
        public static int attrY = 2130969881;
        public static int attrZ = 2130970090;

        private AttrIds() {}
    }

    public static final class ColorIds {

        /**
         * Pairs here are adjacent (A/B, C to E, H/I), but the colors overall are spread across
         * separate bands with gaps between them.
         */
        public static int colorA = 2131099680;
        public static int colorB = 2131099681;
        public static int colorC = 2131100453;
        public static int colorD = 2131100454;
        public static int colorE = 2131100455;
        public static int colorF = 2131100481;
        public static int colorG = 2131100504;
        public static int colorH = 2131100511;
        public static int colorI = 2131100512;

        private ColorIds() {}
    }

    public static final class DimenIds {

        /**
         * dimenA through dimenG run consecutively from 2131165495. dimenH onward sit in a separate
         * band starting at 2131166724, with gaps at 2131166728 to 2131166730, 2131166737 and
         * 2131166740 to 2131166743.
         */
        public static int dimenA = 2131165495;
        public static int dimenB = 2131165496;
        public static int dimenC = 2131165497;
        public static int dimenD = 2131165498;
        public static int dimenE = 2131165499;
        public static int dimenF = 2131165500;
        public static int dimenG = 2131165501;
        public static int dimenH = 2131166724;
        public static int dimenI = 2131166725;
        public static int dimenJ = 2131166726;
        public static int dimenK = 2131166727;
        public static int dimenL = 2131166731;
        public static int dimenM = 2131166732;
        public static int dimenN = 2131166733;
        public static int dimenO = 2131166734;
        public static int dimenP = 2131166735;
        public static int dimenQ = 2131166736;
        public static int dimenR = 2131166738;
        public static int dimenS = 2131166739;
        public static int dimenT = 2131166744;
        public static int dimenU = 2131166745;
        public static int dimenV = 2131166746;

        private DimenIds() {}
    }

    public static final class DrawableIds {

        /**
         * drawableA through drawableG are consecutive. drawableH skips 2131231579, and from there
         * H through L run consecutively again.
         */
        public static int drawableA = 2131231572;
        public static int drawableB = 2131231573;
        public static int drawableC = 2131231574;
        public static int drawableD = 2131231575;
        public static int drawableE = 2131231576;
        public static int drawableF = 2131231577;
        public static int drawableG = 2131231578;
        public static int drawableH = 2131231580;
        public static int drawableI = 2131231581;
        public static int drawableJ = 2131231582;
        public static int drawableK = 2131231583;
        public static int drawableL = 2131231584;

        private DrawableIds() {}
    }

    public static final class IdIds {

        /**
         * Upper fields fall into two bands. A through H are consecutive, starting at 2131427384,
         * which is one past idLowerZ. The 0-suffixed ones begin at 2131428643, one past idLowerZ0.
         * The source interleaves the bands, so declaration order does not follow value order.
         */
        public static int idUpperA = 2131427384;
        public static int idUpperA0 = 2131428643;
        public static int idUpperB = 2131427385;
        public static int idUpperB0 = 2131428644;
        public static int idUpperC = 2131427386;
        public static int idUpperC0 = 2131428645;
        public static int idUpperD = 2131427387;
        public static int idUpperD0 = 2131428674;
        public static int idUpperE = 2131427388;
        public static int idUpperE0 = 2131428675;
        public static int idUpperF = 2131427389;
        public static int idUpperF0 = 2131428686;
        public static int idUpperG = 2131427390;
        public static int idUpperG0 = 2131428729;
        public static int idUpperH = 2131427391;
        public static int idUpperI = 2131427404;
        public static int idUpperJ = 2131427406;
        public static int idUpperK = 2131427411;
        public static int idUpperL = 2131427417;
        public static int idUpperM = 2131427418;
        public static int idUpperN = 2131427453;
        public static int idUpperO = 2131427483;
        public static int idUpperP = 2131427487;
        public static int idUpperQ = 2131427522;
        public static int idUpperR = 2131427583;
        public static int idUpperS = 2131427707;
        public static int idUpperT = 2131427751;
        public static int idUpperU = 2131427753;
        public static int idUpperV = 2131427826;
        public static int idUpperW = 2131427901;
        public static int idUpperX = 2131427903;
        public static int idUpperY = 2131427915;
        public static int idUpperZ = 2131427924;

        /**
         * idLowerA through idLowerZ form one unbroken run of 26 values, 2131427358 to 2131427383,
         * and idUpperA continues it directly.
         */
        public static int idLowerA = 2131427358;
        public static int idLowerA0 = 2131427988;
        public static int idLowerB = 2131427359;
        public static int idLowerB0 = 2131427996;
        public static int idLowerC = 2131427360;
        public static int idLowerC0 = 2131427997;
        public static int idLowerD = 2131427361;
        public static int idLowerD0 = 2131428072;
        public static int idLowerE = 2131427362;
        public static int idLowerE0 = 2131428202;
        public static int idLowerF = 2131427363;
        public static int idLowerF0 = 2131428203;
        public static int idLowerG = 2131427364;
        public static int idLowerG0 = 2131428207;
        public static int idLowerH = 2131427365;
        public static int idLowerH0 = 2131428212;
        public static int idLowerI = 2131427366;
        public static int idLowerI0 = 2131428213;
        public static int idLowerJ = 2131427367;
        public static int idLowerJ0 = 2131428414;
        public static int idLowerK = 2131427368;
        public static int idLowerK0 = 2131428416;
        public static int idLowerL = 2131427369;
        public static int idLowerL0 = 2131428417;
        public static int idLowerM = 2131427370;
        public static int idLowerM0 = 2131428583;
        public static int idLowerN = 2131427371;
        public static int idLowerN0 = 2131428598;
        public static int idLowerO = 2131427372;
        /**
         * idLowerO0 through idLowerZ0 run consecutively from 2131428631 to 2131428642, and
         * idUpperA0 to idUpperC0 carry that run on to 2131428645.
         */
        public static int idLowerO0 = 2131428631;
        public static int idLowerP = 2131427373;
        public static int idLowerP0 = 2131428632;
        public static int idLowerQ = 2131427374;
        public static int idLowerQ0 = 2131428633;
        public static int idLowerR = 2131427375;
        public static int idLowerR0 = 2131428634;
        public static int idLowerS = 2131427376;
        public static int idLowerS0 = 2131428635;
        public static int idLowerT = 2131427377;
        public static int idLowerT0 = 2131428636;
        public static int idLowerU = 2131427378;
        public static int idLowerU0 = 2131428637;
        public static int idLowerV = 2131427379;
        public static int idLowerV0 = 2131428638;
        public static int idLowerW = 2131427380;
        public static int idLowerW0 = 2131428639;
        public static int idLowerX = 2131427381;
        public static int idLowerX0 = 2131428640;
        public static int idLowerY = 2131427382;
        public static int idLowerY0 = 2131428641;
        public static int idLowerZ = 2131427383;
        public static int idLowerZ0 = 2131428642;

        private IdIds() {}
    }

    public static final class IntegerIds {

        public static int integerA = 2131492872;
        public static int integerB = 2131492888;
        public static int integerC = 2131492988;

        private IntegerIds() {}
    }

    public static final class LayoutIds {

        /**
         * layoutA stands apart. layoutB onward start at 2131624243 and run consecutively except
         * for the skipped 2131624245.
         */
        public static int layoutA = 2131624020;
        public static int layoutB = 2131624243;
        public static int layoutC = 2131624244;
        public static int layoutD = 2131624246;
        public static int layoutE = 2131624247;
        public static int layoutF = 2131624248;
        public static int layoutG = 2131624249;
        public static int layoutH = 2131624250;
        public static int layoutI = 2131624251;
        public static int layoutJ = 2131624252;
        public static int layoutK = 2131624253;
        public static int layoutL = 2131624254;
        public static int layoutM = 2131624255;
        public static int layoutN = 2131624256;
        public static int layoutO = 2131624257;
        public static int layoutP = 2131624258;

        private LayoutIds() {}
    }

    public static final class StringIds {

        public static int stringA = 2132017249;
        public static int stringB = 2132017528;

        private StringIds() {}
    }

    public static final class StyleIds {

        /**
         * styleA through styleJ are ten consecutive values from 2132083190. styleK and styleL form
         * a second adjacent pair, and styleM stands alone.
         */
        public static int styleA = 2132083190;
        public static int styleB = 2132083191;
        public static int styleC = 2132083192;
        public static int styleD = 2132083193;
        public static int styleE = 2132083194;
        public static int styleF = 2132083195;
        public static int styleG = 2132083196;
        public static int styleH = 2132083197;
        public static int styleI = 2132083198;
        public static int styleJ = 2132083199;
        public static int styleK = 2132083615;
        public static int styleL = 2132083616;
        public static int styleM = 2132083995;

        private StyleIds() {}
    }

    public static final class StyleableIds {

        /**
         * Unlike the runs below, these two do not start at 0. Their values 5 and 6 coincide with
         * valueI and valueJ.
         */
        public static int valueA = 5;
        public static int valueB = 6;
        /**
         * valueD through valueM count 0 to 9. That is ten values, the same as the number of
         * entries in styleableC.
         */
        public static int valueD = 0;
        public static int valueE = 1;
        public static int valueF = 2;
        public static int valueG = 3;
        public static int valueH = 4;
        public static int valueI = 5;
        public static int valueJ = 6;
        public static int valueK = 7;
        public static int valueL = 8;
        public static int valueM = 9;
        /**
         * valueO through valueZ count 0 to 11. That is twelve values, the same as the number of
         * entries in styleableN.
         */
        public static int valueO = 0;
        public static int valueP = 1;
        public static int valueQ = 2;
        public static int valueR = 3;
        public static int valueS = 4;
        public static int valueT = 5;
        public static int valueU = 6;
        public static int valueV = 7;
        public static int valueW = 8;
        public static int valueX = 9;
        public static int valueY = 10;
        public static int valueZ = 11;

        /**
         * Each of the pairs B/C and B0/C0 gives 0 and 1, the same count as the two-entry arrays
         * styleableA, styleableJ and styleableLowerA0.
         */
        public static int valueLowerB = 0;
        public static int valueLowerB0 = 0;
        public static int valueLowerC = 1;
        public static int valueLowerC0 = 1;
        /**
         * valueLowerE through valueLowerI count 0 to 4, as do valueLowerV through valueLowerZ.
         * styleableD is the only five-entry array.
         */
        public static int valueLowerE = 0;
        public static int valueLowerF = 1;
        public static int valueLowerG = 2;
        public static int valueLowerH = 3;
        public static int valueLowerI = 4;
        public static int valueLowerK = 0;
        public static int valueLowerL = 1;
        /**
         * valueLowerN through valueLowerT count 0 to 6, seven values, which is the size of both
         * styleableM and styleableU.
         */
        public static int valueLowerN = 0;
        public static int valueLowerO = 1;
        public static int valueLowerP = 2;
        public static int valueLowerQ = 3;
        public static int valueLowerR = 4;
        public static int valueLowerS = 5;
        public static int valueLowerT = 6;
        public static int valueLowerV = 0;
        public static int valueLowerW = 1;
        public static int valueLowerX = 2;
        public static int valueLowerY = 3;
        public static int valueLowerZ = 4;

        /**
         * Every array lists its entries in ascending numeric order, with smaller values before the
         * larger ones shared with AttrIds. The arrays are public, static and mutable, so an
         * in-place change to an entry is seen by every reader. This array holds attrW then attrX.
         */
        public static int[] styleableA = {
            2130969723,
            2130969817
        };
        /**
         * The first three entries match no field here, and the last two equal attrA and attrO. Its
         * first entry, 16843173, also opens styleableLowerA0.
         */
        public static int[] styleableD = {
            16843173,
            16843551,
            16844359,
            2130968624,
            2130969348
        };
        /**
         * Holds the values of attrN and attrY, in that order.
         */
        public static int[] styleableJ = {
            2130969347,
            2130969881
        };
        /**
         * Apart from the leading 16842931, the entries equal attrP, attrQ, attrR, attrS, attrT and
         * attrU.
         */
        public static int[] styleableM = {
            16842931,
            2130969358,
            2130969359,
            2130969360,
            2130969409,
            2130969419,
            2130969420
        };
        /**
         * Exactly attrD through attrJ, the seven consecutive AttrIds values.
         */
        public static int[] styleableU = {
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178
        };
        /**
         * The last five entries equal attrC, attrK, attrL, attrM and attrZ. The first five match
         * no field here.
         */
        public static int[] styleableC = {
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
         * None of these twelve values appears in AttrIds. The array has the same length as the run
         * valueO through valueZ.
         */
        public static int[] styleableN = {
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
         * The second entry, 16844052, is one past 16844051, the last entry of styleableN.
         */
        public static int[] styleableLowerA0 = {
            16843173,
            16844052
        };

        private StyleableIds() {}
    }
}
