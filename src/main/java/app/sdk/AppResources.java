/*
 * Groups integer identifiers into nested holder classes by kind, each holder's values in its own
 * numeric range, and StyleableIds adds int arrays plus small position numbers. The fields are
 * public static but not final, so they are not compile-time constants: reads are not inlined into
 * callers, they cannot be used as switch case labels, and any code can reassign them at runtime.
 * Every AttrIds value reappears inside at least one StyleableIds array, so changing an attribute
 * value without changing the arrays leaves the two out of step.
 */
package app.sdk;

/**
 * Only the nested classes carry data; the private constructor keeps outside code from creating an
 * instance.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * Values run from 2130968616 (attra) to 2130970099 (attrT). Sorted by value, the names go
     * attra to attrz and then attrA to attrT, so declaration order, with upper case first, does
     * not match numeric order. Several neighbours are one apart, for example attrC through attrG
     * are 2130969782 to 2130969786.
     */
    public static final class AttrIds {
        public static int attrA = 2130969750;
        public static int attrB = 2130969757;
        public static int attrC = 2130969782;
        public static int attrD = 2130969783;
        public static int attrE = 2130969784;
        public static int attrF = 2130969785;
        public static int attrG = 2130969786;
        public static int attrH = 2130969827;
        public static int attrI = 2130969828;
        public static int attrJ = 2130969829;
        public static int attrK = 2130969832;
        public static int attrL = 2130969902;
        public static int attrM = 2130969903;
        public static int attrN = 2130970035;
        public static int attrO = 2130970068;
        public static int attrP = 2130970090;
        public static int attrQ = 2130970091;
        public static int attrR = 2130970097;
        public static int attrS = 2130970098;
        public static int attrT = 2130970099;
        /**
         * The lower-case entries start the numeric sequence; attrk to attrp are six consecutive
         * values, 2130969172 to 2130969177, which styleablew repeats in the same order.
         */
        public static int attra = 2130968616;
        public static int attrb = 2130968617;
        public static int attrc = 2130968624;
        public static int attrd = 2130968655;
        public static int attre = 2130968674;
        public static int attrf = 2130968726;
        public static int attrg = 2130968962;
        public static int attrh = 2130969013;
        public static int attri = 2130969125;
        public static int attrj = 2130969170;
        public static int attrk = 2130969172;
        public static int attrl = 2130969173;
        public static int attrm = 2130969174;
        public static int attrn = 2130969175;
        public static int attro = 2130969176;
        public static int attrp = 2130969177;
        public static int attrq = 2130969179;
        public static int attrr = 2130969181;
        public static int attrs = 2130969182;
        public static int attrt = 2130969257;
        public static int attru = 2130969258;
        public static int attrv = 2130969344;
        public static int attrw = 2130969696;
        public static int attrx = 2130969697;
        public static int attry = 2130969698;
        public static int attrz = 2130969747;

        private AttrIds() {
        }
    }

    /**
     * Holds one value. Taken in declaration order, each holder from AttrIds to StyleIds occupies a
     * range entirely above the previous holder's, so no value is shared between holders.
     */
    public static final class BoolIds {
        public static int boolA = 2131034117;

        private BoolIds() {
        }
    }

    /**
     * Eleven values ascending from colorA to colorK; colorE to colorG are consecutive (2131100453
     * to 2131100455), as are colorC with colorD and colorJ with colorK.
     */
    public static final class ColorIds {
        public static int colorA = 2131099743;
        public static int colorB = 2131099748;
        public static int colorC = 2131099821;
        public static int colorD = 2131099822;
        public static int colorE = 2131100453;
        public static int colorF = 2131100454;
        public static int colorG = 2131100455;
        public static int colorH = 2131100481;
        public static int colorI = 2131100504;
        public static int colorJ = 2131100511;
        public static int colorK = 2131100512;

        private ColorIds() {
        }
    }

    /**
     * Ascending from dimenA to dimenX. dimenA to dimenG are seven consecutive values starting at
     * 2131165495; dimenT skips one value after dimenS (2131166736 to 2131166738), and dimenV
     * starts a new run at 2131166744.
     */
    public static final class DimenIds {
        public static int dimenA = 2131165495;
        public static int dimenB = 2131165496;
        public static int dimenC = 2131165497;
        public static int dimenD = 2131165498;
        public static int dimenE = 2131165499;
        public static int dimenF = 2131165500;
        public static int dimenG = 2131165501;
        public static int dimenH = 2131165702;
        public static int dimenI = 2131165703;
        public static int dimenJ = 2131166724;
        public static int dimenK = 2131166725;
        public static int dimenL = 2131166726;
        public static int dimenM = 2131166727;
        public static int dimenN = 2131166731;
        public static int dimenO = 2131166732;
        public static int dimenP = 2131166733;
        public static int dimenQ = 2131166734;
        public static int dimenR = 2131166735;
        public static int dimenS = 2131166736;
        public static int dimenT = 2131166738;
        public static int dimenU = 2131166739;
        public static int dimenV = 2131166744;
        public static int dimenW = 2131166745;
        public static int dimenX = 2131166746;

        private DimenIds() {
        }
    }

    /**
     * By value the order is drawablea to drawablez, drawableA to drawableM, then drawableN to
     * drawableY; the first 39 of these, 2131230996 to 2131231034, are consecutive with no gaps.
     */
    public static final class DrawableIds {
        public static int drawableA = 2131231022;
        public static int drawableB = 2131231023;
        public static int drawableC = 2131231024;
        public static int drawableD = 2131231025;
        public static int drawableE = 2131231026;
        public static int drawableF = 2131231027;
        public static int drawableG = 2131231028;
        public static int drawableH = 2131231029;
        public static int drawableI = 2131231030;
        public static int drawableJ = 2131231031;
        public static int drawableK = 2131231032;
        public static int drawableL = 2131231033;
        public static int drawableM = 2131231034;
        public static int drawableN = 2131231572;
        public static int drawableO = 2131231573;
        public static int drawableP = 2131231574;
        public static int drawableQ = 2131231575;
        public static int drawableR = 2131231576;
        public static int drawableS = 2131231577;
        public static int drawableT = 2131231578;
        /**
         * No entry holds 2131231579, so drawableT and drawableU are two apart while the rest of
         * the N to Y run steps by one.
         */
        public static int drawableU = 2131231580;
        public static int drawableV = 2131231581;
        public static int drawableW = 2131231582;
        public static int drawableX = 2131231583;
        public static int drawableY = 2131231584;
        public static int drawablea = 2131230996;
        public static int drawableb = 2131230997;
        public static int drawablec = 2131230998;
        public static int drawabled = 2131230999;
        public static int drawablee = 2131231000;
        public static int drawablef = 2131231001;
        public static int drawableg = 2131231002;
        public static int drawableh = 2131231003;
        public static int drawablei = 2131231004;
        public static int drawablej = 2131231005;
        public static int drawablek = 2131231006;
        public static int drawablel = 2131231007;
        public static int drawablem = 2131231008;
        public static int drawablen = 2131231009;
        public static int drawableo = 2131231010;
        public static int drawablep = 2131231011;
        public static int drawableq = 2131231012;
        public static int drawabler = 2131231013;
        public static int drawables = 2131231014;
        public static int drawablet = 2131231015;
        public static int drawableu = 2131231016;
        public static int drawablev = 2131231017;
        public static int drawablew = 2131231018;
        public static int drawablex = 2131231019;
        public static int drawabley = 2131231020;
        public static int drawablez = 2131231021;

        private DrawableIds() {
        }
    }

    /**
     * Each letter is declared next to its letter-plus-0 twin, but numerically the order is layouta
     * to layoutz, layoutA to layoutZ, then layouta0 to layoutu0. layoutm through layoutJ form 24
     * consecutive values from 2131427775 to 2131427798, and layoutv to layoutz have no 0-suffixed
     * twin.
     */
    public static final class LayoutIds {
        public static int layoutA = 2131427789;
        public static int layoutB = 2131427790;
        public static int layoutC = 2131427791;
        public static int layoutD = 2131427792;
        public static int layoutE = 2131427793;
        public static int layoutF = 2131427794;
        public static int layoutG = 2131427795;
        public static int layoutH = 2131427796;
        public static int layoutI = 2131427797;
        public static int layoutJ = 2131427798;
        public static int layoutK = 2131427808;
        public static int layoutL = 2131427814;
        public static int layoutM = 2131427821;
        public static int layoutN = 2131427822;
        public static int layoutO = 2131427826;
        public static int layoutP = 2131427901;
        public static int layoutQ = 2131427903;
        public static int layoutR = 2131427915;
        public static int layoutS = 2131427924;
        public static int layoutT = 2131427996;
        public static int layoutU = 2131427997;
        public static int layoutV = 2131428072;
        public static int layoutW = 2131428196;
        public static int layoutX = 2131428202;
        public static int layoutY = 2131428203;
        public static int layoutZ = 2131428207;
        public static int layouta = 2131427391;
        public static int layouta0 = 2131428212;
        public static int layoutb = 2131427404;
        public static int layoutb0 = 2131428213;
        public static int layoutc = 2131427406;
        public static int layoutc0 = 2131428338;
        public static int layoutd = 2131427411;
        public static int layoutd0 = 2131428416;
        public static int layoute = 2131427417;
        public static int layoute0 = 2131428417;
        public static int layoutf = 2131427418;
        public static int layoutf0 = 2131428572;
        public static int layoutg = 2131427442;
        public static int layoutg0 = 2131428598;
        public static int layouth = 2131427453;
        public static int layouth0 = 2131428621;
        public static int layouti = 2131427483;
        public static int layouti0 = 2131428622;
        public static int layoutj = 2131427522;
        public static int layoutj0 = 2131428640;
        public static int layoutk = 2131427583;
        public static int layoutk0 = 2131428641;
        public static int layoutl = 2131427753;
        public static int layoutl0 = 2131428642;
        public static int layoutm = 2131427775;
        public static int layoutm0 = 2131428644;
        public static int layoutn = 2131427776;
        public static int layoutn0 = 2131428645;
        public static int layouto = 2131427777;
        public static int layouto0 = 2131428666;
        public static int layoutp = 2131427778;
        public static int layoutp0 = 2131428667;
        public static int layoutq = 2131427779;
        public static int layoutq0 = 2131428674;
        public static int layoutr = 2131427780;
        public static int layoutr0 = 2131428675;
        public static int layouts = 2131427781;
        public static int layouts0 = 2131428721;
        public static int layoutt = 2131427782;
        public static int layoutt0 = 2131428752;
        public static int layoutu = 2131427783;
        public static int layoutu0 = 2131428762;
        public static int layoutv = 2131427784;
        public static int layoutw = 2131427785;
        public static int layoutx = 2131427786;
        public static int layouty = 2131427787;
        public static int layoutz = 2131427788;

        private LayoutIds() {
        }
    }

    /**
     * Four ascending values; integerB and integerC are consecutive.
     */
    public static final class IntegerIds {
        public static int integerA = 2131492872;
        public static int integerB = 2131492886;
        public static int integerC = 2131492887;
        public static int integerD = 2131492988;

        private IntegerIds() {
        }
    }

    /**
     * idA to idF are six consecutive values from 2131624056, and idJ to idU are twelve consecutive
     * values from 2131624247.
     */
    public static final class IdIds {
        public static int idA = 2131624056;
        public static int idB = 2131624057;
        public static int idC = 2131624058;
        public static int idD = 2131624059;
        public static int idE = 2131624060;
        public static int idF = 2131624061;
        public static int idG = 2131624243;
        public static int idH = 2131624244;
        /**
         * 2131624245 is skipped, so idI sits two above idH while idI and idJ are adjacent.
         */
        public static int idI = 2131624246;
        public static int idJ = 2131624247;
        public static int idK = 2131624248;
        public static int idL = 2131624249;
        public static int idM = 2131624250;
        public static int idN = 2131624251;
        public static int idO = 2131624252;
        public static int idP = 2131624253;
        public static int idQ = 2131624254;
        public static int idR = 2131624255;
        public static int idS = 2131624256;
        public static int idT = 2131624257;
        public static int idU = 2131624258;

        private IdIds() {
        }
    }

    /**
     * stringa to stringz and then stringA to stringN are 40 consecutive values, 2132017270 to
     * 2132017309; stringO stands apart at 2132017528.
     */
    public static final class StringIds {
        public static int stringA = 2132017296;
        public static int stringB = 2132017297;
        public static int stringC = 2132017298;
        public static int stringD = 2132017299;
        public static int stringE = 2132017300;
        public static int stringF = 2132017301;
        public static int stringG = 2132017302;
        public static int stringH = 2132017303;
        public static int stringI = 2132017304;
        public static int stringJ = 2132017305;
        public static int stringK = 2132017306;
        public static int stringL = 2132017307;
        public static int stringM = 2132017308;
        public static int stringN = 2132017309;
        public static int stringO = 2132017528;
        public static int stringa = 2132017270;
        public static int stringb = 2132017271;
        public static int stringc = 2132017272;
        public static int stringd = 2132017273;
        public static int stringe = 2132017274;
        public static int stringf = 2132017275;
        public static int stringg = 2132017276;
        public static int stringh = 2132017277;
        public static int stringi = 2132017278;
        public static int stringj = 2132017279;
        public static int stringk = 2132017280;
        public static int stringl = 2132017281;
        public static int stringm = 2132017282;
        public static int stringn = 2132017283;
        public static int stringo = 2132017284;
        public static int stringp = 2132017285;
        public static int stringq = 2132017286;
        public static int stringr = 2132017287;
        public static int strings = 2132017288;
        public static int stringt = 2132017289;
        public static int stringu = 2132017290;
        public static int stringv = 2132017291;
        public static int stringw = 2132017292;
        public static int stringx = 2132017293;
        public static int stringy = 2132017294;
        public static int stringz = 2132017295;

        private StringIds() {
        }
    }

    /**
     * Three consecutive runs: stylea to styleh (8 values from 2132082993), stylei to styler (10
     * values from 2132083190), and styles with stylet (2132083615 and 2132083616).
     */
    public static final class StyleIds {
        public static int stylea = 2132082993;
        public static int styleb = 2132082994;
        public static int stylec = 2132082995;
        public static int styled = 2132082996;
        public static int stylee = 2132082997;
        public static int stylef = 2132082998;
        public static int styleg = 2132082999;
        public static int styleh = 2132083000;
        public static int stylei = 2132083190;
        public static int stylej = 2132083191;
        public static int stylek = 2132083192;
        public static int stylel = 2132083193;
        public static int stylem = 2132083194;
        public static int stylen = 2132083195;
        public static int styleo = 2132083196;
        public static int stylep = 2132083197;
        public static int styleq = 2132083198;
        public static int styler = 2132083199;
        public static int styles = 2132083615;
        public static int stylet = 2132083616;

        private StyleIds() {
        }
    }

    /**
     * Holds two sorts of entries: int arrays whose elements are in ascending order, and int fields
     * holding small numbers from 0 to 33. Several runs of those numbers restart at 0, so the same
     * number sits under many names and is tied to no single array by its value. If one is used to
     * index an array with no element at that position, Java throws ArrayIndexOutOfBoundsException.
     */
    public static final class StyleableIds {
        public static int styleableA = 3;
        public static int styleableB = 4;
        /**
         * From styleableB0 through styleableZ0 and then styleablea1 through styleablei1, these
         * fields take every value 0 to 33 exactly once in name order, the same count as the 34
         * entries of styleableA0.
         */
        public static int styleableB0 = 0;
        public static int styleableC = 5;
        public static int styleableC0 = 1;
        public static int styleableD = 6;
        public static int styleableD0 = 2;
        public static int styleableE0 = 3;
        /**
         * styleableF through styleableO take 0 to 9, and styleablea0 and styleableb0 continue with
         * 10 and 11, twelve values in all, equal to the length of styleableP.
         */
        public static int styleableF = 0;
        public static int styleableF0 = 4;
        public static int styleableG = 1;
        public static int styleableG0 = 5;
        public static int styleableH = 2;
        public static int styleableH0 = 6;
        public static int styleableI = 3;
        public static int styleableI0 = 7;
        public static int styleableJ = 4;
        public static int styleableJ0 = 8;
        public static int styleableK = 5;
        public static int styleableK0 = 9;
        public static int styleableL = 6;
        public static int styleableL0 = 10;
        public static int styleableM = 7;
        public static int styleableM0 = 11;
        public static int styleableN = 8;
        public static int styleableN0 = 12;
        public static int styleableO = 9;
        public static int styleableO0 = 13;
        public static int styleableP0 = 14;
        /**
         * styleableQ to styleableZ run 0 to 9.
         */
        public static int styleableQ = 0;
        public static int styleableQ0 = 15;
        public static int styleableR = 1;
        public static int styleableR0 = 16;
        public static int styleableS = 2;
        public static int styleableS0 = 17;
        public static int styleableT = 3;
        public static int styleableT0 = 18;
        public static int styleableU = 4;
        public static int styleableU0 = 19;
        public static int styleableV = 5;
        public static int styleableV0 = 20;
        public static int styleableW = 6;
        public static int styleableW0 = 21;
        public static int styleableX = 7;
        public static int styleableX0 = 22;
        public static int styleableY = 8;
        public static int styleableY0 = 23;
        public static int styleableZ = 9;
        public static int styleableZ0 = 24;
        public static int styleablea0 = 10;
        public static int styleablea1 = 25;
        public static int styleableb = 0;
        public static int styleableb0 = 11;
        public static int styleableb1 = 26;
        public static int styleablec1 = 27;
        /**
         * styleabled to styleableh run 0 to 4, five values, as many as styleablec has.
         */
        public static int styleabled = 0;
        /**
         * styleabled0 and styleablee0 hold 0 and 1, and styleableg0 to styleablez0 restart at 0
         * and climb to 19, so these values overlap those of the B0 to i1 run.
         */
        public static int styleabled0 = 0;
        public static int styleabled1 = 28;
        public static int styleablee = 1;
        public static int styleablee0 = 1;
        public static int styleablee1 = 29;
        public static int styleablef = 2;
        public static int styleablef1 = 30;
        public static int styleableg = 3;
        public static int styleableg0 = 0;
        public static int styleableg1 = 31;
        public static int styleableh = 4;
        public static int styleableh0 = 1;
        public static int styleableh1 = 32;
        public static int styleablei0 = 2;
        public static int styleablei1 = 33;
        /**
         * styleablej to styleablev run 0 to 12, thirteen values, the length of styleablei.
         */
        public static int styleablej = 0;
        public static int styleablej0 = 3;
        public static int styleablek = 1;
        public static int styleablek0 = 4;
        public static int styleablel = 2;
        public static int styleablel0 = 5;
        public static int styleablem = 3;
        public static int styleablem0 = 6;
        public static int styleablen = 4;
        public static int styleablen0 = 7;
        public static int styleableo = 5;
        public static int styleableo0 = 8;
        public static int styleablep = 6;
        public static int styleablep0 = 9;
        public static int styleableq = 7;
        public static int styleableq0 = 10;
        public static int styleabler = 8;
        public static int styleabler0 = 11;
        public static int styleables = 9;
        public static int styleables0 = 12;
        public static int styleablet = 10;
        public static int styleablet0 = 13;
        public static int styleableu = 11;
        public static int styleableu0 = 14;
        public static int styleablev = 12;
        public static int styleablev0 = 15;
        public static int styleablew0 = 16;
        /**
         * styleablex, styleabley and styleablez hold 0 to 2.
         */
        public static int styleablex = 0;
        public static int styleablex0 = 17;
        public static int styleabley = 1;
        public static int styleabley0 = 18;
        public static int styleablez = 2;
        public static int styleablez0 = 19;
        /**
         * Single element equal to AttrIds.attrA.
         */
        public static int[] styleablea = new int[]{2130969750};
        /**
         * The first three elements are below every AttrIds value and match no AttrIds field;
         * 2130968624 equals AttrIds.attrc, and 2130969348 matches no AttrIds field. 16843173 is
         * also the first element of styleablec0.
         */
        public static int[] styleablec = new int[]{
                16843173, 16843551,
                16844359, 2130968624, 2130969348};
        /**
         * All thirteen elements equal AttrIds fields, in ascending order: attra, attrb, attre,
         * attrf, attrw, attrx, attrC to attrG, attrO and attrQ.
         */
        public static int[] styleablei = new int[]{
                2130968616, 2130968617, 2130968674, 2130968726,
                2130969696, 2130969697,
                2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
                2130970068, 2130970091};
        /**
         * The first six elements equal AttrIds.attrk to attrp; the last, 2130969178, falls between
         * attrp and attrq and matches no AttrIds field.
         */
        public static int[] styleablew = new int[]{
                2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
                2130969177, 2130969178};
        /**
         * Five values below the AttrIds range come first, followed by attrj, attrq, attrr, attrs
         * and attrP.
         */
        public static int[] styleableE = new int[]{
                16844082,
                16844083, 16844095,
                16844143, 16844144,
                2130969170, 2130969179, 2130969181, 2130969182, 2130970090};
        /**
         * All twelve elements lie below the AttrIds range, and none equals an AttrIds field.
         */
        public static int[] styleableP = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049, 16844050,
                16844051};
        /**
         * Two elements, both below the AttrIds range; the first also opens styleablec.
         */
        public static int[] styleablec0 = new int[]{
                16843173,
                16844052};
        /**
         * Twenty elements, each equal to an AttrIds field and in ascending order: attra, attrb,
         * attre, attrf, attrg, attri, attrw, attrx, attrz, attrB to attrG, attrI, attrJ, attrN,
         * attrO and attrQ.
         */
        public static int[] styleablef0 = new int[]{
                2130968616,
                2130968617,
                2130968674,
                2130968726,
                2130968962,
                2130969125,
                2130969696,
                2130969697,
                2130969747,
                2130969757,
                2130969782,
                2130969783,
                2130969784,
                2130969785,
                2130969786,
                2130969828,
                2130969829,
                2130970035,
                2130970068,
                2130970091};
        /**
         * Thirty-four elements, each an AttrIds value in ascending order, covering every AttrIds
         * field except attrc, attrj to attrs and attrP. Those twelve appear in styleablec,
         * styleablew and styleableE instead, so together the arrays hold every AttrIds value.
         */
        public static int[] styleableA0 = new int[]{
                2130968616,
                2130968617,
                2130968655,
                2130968674,
                2130968726,
                2130968962,
                2130969013,
                2130969125,
                2130969257,
                2130969258,
                2130969344,
                2130969696,
                2130969697,
                2130969698,
                2130969747,
                2130969750,
                2130969757,
                2130969782,
                2130969783,
                2130969784,
                2130969785,
                2130969786,
                2130969827,
                2130969828,
                2130969829,
                2130969832,
                2130969902,
                2130969903,
                2130970035,
                2130970068,
                2130970091,
                2130970097,
                2130970098,
                2130970099};

        private StyleableIds() {
        }
    }
}
