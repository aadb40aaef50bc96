/*
 * Groups integer ids by kind in static holder classes, plus Styleable, which pairs int arrays of
 * ids with int fields whose values are valid positions in those arrays. No class here is
 * instantiated, and every field is public, static and non-final, so reads happen at run time
 * instead of being inlined, and any code can reassign a field or overwrite array entries. Outside
 * Styleable, values in each class rise in declaration order and no two of those classes share a
 * value. Styleable's arrays repeat every Attr value as a literal, alongside numbers that no field
 * here holds.
 */
package telmevan;

public final class Resources2 {

    /**
     * Private, so only code inside Resources2 could create an instance; nothing here does.
     */
    private Resources2() {
    }

    public final static class Bool {
        /**
         * The only id in Bool; like every field in this file it is not a constant expression, so
         * it cannot be a switch case label or an annotation value.
         */
        public static int a = 2131034117;

        /**
         * Each holder's constructor is private; Java still lets code anywhere inside Resources2
         * call it, though nothing here does.
         */
        private Bool() {
        }
    }
    /**
     * Eleven ids rising with declaration order; c and d, e to g, and j and k are consecutive,
     * while a, b, h and i stand apart.
     */
    public final static class Color2 {
        public static int a = 2131099743;
        public static int b = 2131099748;
        public static int c = 2131099821;
        public static int d = 2131099822;
        public static int e = 2131100453;
        public static int f = 2131100454;
        public static int g = 2131100455;
        public static int h = 2131100481;
        public static int i = 2131100504;
        public static int j = 2131100511;
        public static int k = 2131100512;

        private Color2() {
        }
    }
    /**
     * Twenty-four ids rising with declaration order; a through g form the longest consecutive run,
     * seven values from 2131165495 to 2131165501, and later fields come in shorter runs.
     */
    public final static class Dimen {
        public static int a = 2131165495;
        public static int b = 2131165496;
        public static int c = 2131165497;
        public static int d = 2131165498;
        public static int e = 2131165499;
        public static int f = 2131165500;
        public static int g = 2131165501;
        public static int h = 2131165702;
        public static int i = 2131165703;
        /**
         * j to m run 2131166724 to 2131166727; n then skips three numbers to 2131166731.
         */
        public static int j = 2131166724;
        public static int k = 2131166725;
        public static int l = 2131166726;
        public static int m = 2131166727;
        public static int n = 2131166731;
        public static int o = 2131166732;
        public static int p = 2131166733;
        public static int q = 2131166734;
        public static int r = 2131166735;
        public static int s = 2131166736;
        public static int t = 2131166738;
        public static int u = 2131166739;
        public static int v = 2131166744;
        public static int w = 2131166745;
        public static int x = 2131166746;

        private Dimen() {
        }
    }
    /**
     * Fifty-one ids: a through z and A through M are thirty-nine consecutive values from
     * 2131230996 to 2131231034, so each equals a's value plus its position, e.g. d is 2131230996
     * plus 3.
     */
    public final static class Drawable2 {
        public static int a = 2131230996;
        public static int b = 2131230997;
        public static int c = 2131230998;
        public static int d = 2131230999;
        public static int e = 2131231000;
        public static int f = 2131231001;
        public static int g = 2131231002;
        public static int h = 2131231003;
        public static int i = 2131231004;
        public static int j = 2131231005;
        public static int k = 2131231006;
        public static int l = 2131231007;
        public static int m = 2131231008;
        public static int n = 2131231009;
        public static int o = 2131231010;
        public static int p = 2131231011;
        public static int q = 2131231012;
        public static int r = 2131231013;
        public static int s = 2131231014;
        public static int t = 2131231015;
        public static int u = 2131231016;
        public static int v = 2131231017;
        public static int w = 2131231018;
        public static int x = 2131231019;
        public static int y = 2131231020;
        public static int z = 2131231021;
        /**
         * Names go on from lower-case z to upper-case A while the numbering keeps counting: z is
         * 2131231021, A is 2131231022.
         */
        public static int A = 2131231022;
        public static int B = 2131231023;
        public static int C = 2131231024;
        public static int D = 2131231025;
        public static int E = 2131231026;
        public static int F = 2131231027;
        public static int G = 2131231028;
        public static int H = 2131231029;
        public static int I = 2131231030;
        public static int J = 2131231031;
        public static int K = 2131231032;
        public static int L = 2131231033;
        public static int M = 2131231034;
        /**
         * N jumps well above M's 2131231034 to 2131231572, starting a second run that continues
         * through T at 2131231578.
         */
        public static int N = 2131231572;
        public static int O = 2131231573;
        public static int P = 2131231574;
        public static int Q = 2131231575;
        public static int R = 2131231576;
        public static int S = 2131231577;
        public static int T = 2131231578;
        /**
         * U is 2131231580, skipping 2131231579, which no field here holds; U through Y then run
         * consecutively.
         */
        public static int U = 2131231580;
        public static int V = 2131231581;
        public static int W = 2131231582;
        public static int X = 2131231583;
        public static int Y = 2131231584;

        private Drawable2() {
        }
    }
    /**
     * Forty-six ids rising with declaration order; each also appears as a literal in at least one
     * Styleable array, and since those arrays copy the numbers rather than referring to these
     * fields, editing a value here leaves the arrays unchanged.
     */
    public final static class Attr {
        public static int a = 2130968616;
        public static int b = 2130968617;
        public static int c = 2130968624;
        public static int d = 2130968655;
        public static int e = 2130968674;
        public static int f = 2130968726;
        public static int g = 2130968962;
        public static int h = 2130969013;
        public static int i = 2130969125;
        /**
         * j, 2130969170, appears only in Styleable.E, next to the entries equal to q, r, s and P.
         */
        public static int j = 2130969170;
        /**
         * k through p run 2130969172 to 2130969177; q then skips to 2130969179, while Styleable.w
         * also holds 2130969178, which has no field here.
         */
        public static int k = 2130969172;
        public static int l = 2130969173;
        public static int m = 2130969174;
        public static int n = 2130969175;
        public static int o = 2130969176;
        public static int p = 2130969177;
        public static int q = 2130969179;
        public static int r = 2130969181;
        public static int s = 2130969182;
        public static int t = 2130969257;
        public static int u = 2130969258;
        public static int v = 2130969344;
        public static int w = 2130969696;
        public static int x = 2130969697;
        public static int y = 2130969698;
        public static int z = 2130969747;
        /**
         * A, 2130969750, is the sole entry of Styleable.a and also appears in Styleable.A0.
         */
        public static int A = 2130969750;
        public static int B = 2130969757;
        public static int C = 2130969782;
        public static int D = 2130969783;
        public static int E = 2130969784;
        public static int F = 2130969785;
        public static int G = 2130969786;
        public static int H = 2130969827;
        public static int I = 2130969828;
        public static int J = 2130969829;
        public static int K = 2130969832;
        public static int L = 2130969902;
        public static int M = 2130969903;
        public static int N = 2130970035;
        public static int O = 2130970068;
        public static int P = 2130970090;
        public static int Q = 2130970091;
        public static int R = 2130970097;
        public static int S = 2130970098;
        public static int T = 2130970099;

        private Attr() {
        }
    }

    /**
     * Inside Resources2 this nested class hides java.lang.String, so any code added in this file
     * must write java.lang.String to mean the standard type.
     */
    public final static class String {
        /**
         * a to f run 2131624056 to 2131624061; after g and h, i through u run 2131624246 to
         * 2131624258, skipping 2131624245.
         */
        public static int a = 2131624056;
        public static int b = 2131624057;
        public static int c = 2131624058;
        public static int d = 2131624059;
        public static int e = 2131624060;
        public static int f = 2131624061;
        public static int g = 2131624243;
        public static int h = 2131624244;
        public static int i = 2131624246;
        public static int j = 2131624247;
        public static int k = 2131624248;
        public static int l = 2131624249;
        public static int m = 2131624250;
        public static int n = 2131624251;
        public static int o = 2131624252;
        public static int p = 2131624253;
        public static int q = 2131624254;
        public static int r = 2131624255;
        public static int s = 2131624256;
        public static int t = 2131624257;
        public static int u = 2131624258;

        private String() {
        }
    }

    /**
     * Holds nine int arrays and plain int fields; in name order each array is followed by a run of
     * ints counting from 0 up to that array's length minus one, so every value in a run is a valid
     * position in the array just before it.
     */
    public final static class Styleable {
        /**
         * Fields are declared sorted by name rather than by run, so a run such as x, y, z and A to
         * D is spread across this list.
         */
        public static int A = 3;
        public static int B = 4;
        /**
         * Fields with no initializer, such as B0, take Java's default 0 and open a run; B0 through
         * i1 count 0 to 33, matching A0's 34 entries.
         */
        public static int B0;
        public static int C = 5;
        public static int C0 = 1;
        public static int D = 6;
        public static int D0 = 2;
        public static int E0 = 3;
        /**
         * F through O count 0 to 9 for E's ten entries; O, 9, selects E's final entry 2130970090,
         * the value of Attr.P.
         */
        public static int F;
        public static int F0 = 4;
        public static int G = 1;
        public static int G0 = 5;
        public static int H = 2;
        public static int H0 = 6;
        public static int I = 3;
        public static int I0 = 7;
        public static int J = 4;
        public static int J0 = 8;
        public static int K = 5;
        public static int K0 = 9;
        public static int L = 6;
        public static int L0 = 10;
        public static int M = 7;
        public static int M0 = 11;
        public static int N = 8;
        public static int N0 = 12;
        public static int O = 9;
        public static int O0 = 13;
        public static int P0 = 14;
        /**
         * Q through b0 count 0 to 11 for P's twelve entries, none of which matches a field in this
         * file.
         */
        public static int Q;
        public static int Q0 = 15;
        public static int R = 1;
        public static int R0 = 16;
        public static int S = 2;
        public static int S0 = 17;
        public static int T = 3;
        public static int T0 = 18;
        public static int U = 4;
        public static int U0 = 19;
        public static int V = 5;
        public static int V0 = 20;
        public static int W = 6;
        public static int W0 = 21;
        public static int X = 7;
        public static int X0 = 22;
        public static int Y = 8;
        public static int Y0 = 23;
        public static int Z = 9;
        public static int Z0 = 24;
        public static int a0 = 10;
        public static int a1 = 25;
        /**
         * b follows a in name order and is 0, the only valid position in a's one-entry array.
         */
        public static int b;
        public static int b0 = 11;
        public static int b1 = 26;
        public static int c1 = 27;
        /**
         * d through h count 0 to 4 for c's five entries; h, 4, selects c's last entry 2130969348,
         * which no Attr field holds.
         */
        public static int d;
        /**
         * d0 and e0, 0 and 1, cover the two entries of c0.
         */
        public static int d0;
        public static int d1 = 28;
        public static int e = 1;
        public static int e0 = 1;
        public static int e1 = 29;
        public static int f = 2;
        public static int f1 = 30;
        public static int g = 3;
        /**
         * g0 through z0 count 0 to 19, matching f0's twenty entries.
         */
        public static int g0;
        public static int g1 = 31;
        public static int h = 4;
        public static int h0 = 1;
        public static int h1 = 32;
        public static int i0 = 2;
        public static int i1 = 33;
        /**
         * j through v count 0 to 12 for i's thirteen entries; v, 12, selects 2130970091, the value
         * of Attr.Q.
         */
        public static int j;
        public static int j0 = 3;
        public static int k = 1;
        public static int k0 = 4;
        public static int l = 2;
        public static int l0 = 5;
        public static int m = 3;
        public static int m0 = 6;
        public static int n = 4;
        public static int n0 = 7;
        public static int o = 5;
        public static int o0 = 8;
        public static int p = 6;
        public static int p0 = 9;
        public static int q = 7;
        public static int q0 = 10;
        public static int r = 8;
        public static int r0 = 11;
        public static int s = 9;
        public static int s0 = 12;
        public static int t = 10;
        public static int t0 = 13;
        public static int u = 11;
        public static int u0 = 14;
        public static int v = 12;
        public static int v0 = 15;
        public static int w0 = 16;
        /**
         * x through D count 0 to 6 for w's seven entries; y, 1, selects 2130969173, the value of
         * Attr.l.
         */
        public static int x;
        public static int x0 = 17;
        public static int y = 1;
        public static int y0 = 18;
        public static int z = 2;
        public static int z0 = 19;
        /**
         * Each array field refers to one shared array object, so writing into an element changes
         * it for every reader.
         */
        public static int[] a = {2130969750};
        /**
         * Entries rise in value; only 2130968624, equal to Attr.c, matches a field here, while the
         * first three and the last do not.
         */
        public static int[] c = {16843173, 16843551, 16844359, 2130968624, 2130969348};
        /**
         * All thirteen entries are Attr values in rising order, from Attr.a at 2130968616 to
         * Attr.Q at 2130970091, and each also appears in f0 and A0.
         */
        public static int[] i = {2130968616, 2130968617, 2130968674, 2130968726, 2130969696, 2130969697,
                2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130970068, 2130970091};
        /**
         * Seven consecutive numbers, 2130969172 to 2130969178; the first six equal Attr.k to
         * Attr.p, the seventh has no field.
         */
        public static int[] w = {2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
        /**
         * Five numbers smaller than any Attr value come first, then the values of Attr.j, q, r, s
         * and P.
         */
        public static int[] E = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179,
                2130969181, 2130969182, 2130970090};
        /**
         * None of these twelve numbers appears elsewhere in the file; they fall in runs such as
         * 16843169 to 16843172 and 16844048 to 16844051.
         */
        public static int[] P = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Shares 16843173 with c; its other entry, 16844052, is one past P's last entry.
         */
        public static int[] c0 = {16843173, 16844052};
        /**
         * Twenty Attr values in rising order, each also present in A0.
         */
        public static int[] f0 = {2130968616, 2130968617, 2130968674, 2130968726, 2130968962, 2130969125,
                2130969696, 2130969697, 2130969747, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785,
                2130969786, 2130969828, 2130969829, 2130970035, 2130970068, 2130970091};
        /**
         * Thirty-four Attr values, the largest array; it contains every entry of i and f0 and
         * leaves out only Attr.c, j, k to s and P.
         */
        public static int[] A0 = {2130968616, 2130968617, 2130968655, 2130968674, 2130968726, 2130968962,
                2130969013, 2130969125, 2130969257, 2130969258, 2130969344, 2130969696, 2130969697, 2130969698,
                2130969747, 2130969750, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
                2130969827, 2130969828, 2130969829, 2130969832, 2130969902, 2130969903, 2130970035, 2130970068,
                2130970091, 2130970097, 2130970098, 2130970099};

        private Styleable() {
        }
    }

    /**
     * Twenty ids in three consecutive runs: a to h from 2132082993, i to r from 2132083190, and s
     * and t from 2132083615.
     */
    public final static class Style {
        public static int a = 2132082993;
        public static int b = 2132082994;
        public static int c = 2132082995;
        public static int d = 2132082996;
        public static int e = 2132082997;
        public static int f = 2132082998;
        public static int g = 2132082999;
        public static int h = 2132083000;
        public static int i = 2132083190;
        public static int j = 2132083191;
        public static int k = 2132083192;
        public static int l = 2132083193;
        public static int m = 2132083194;
        public static int n = 2132083195;
        public static int o = 2132083196;
        public static int p = 2132083197;
        public static int q = 2132083198;
        public static int r = 2132083199;
        public static int s = 2132083615;
        public static int t = 2132083616;

        private Style() {
        }
    }

    /**
     * Forty-one ids: a through N are forty consecutive values from 2132017270, each equal to that
     * start plus its position, e.g. i is 2132017278; O stands apart at 2132017528.
     */
    public final static class StyleText {
        public static int a = 2132017270;
        public static int b = 2132017271;
        public static int c = 2132017272;
        public static int d = 2132017273;
        public static int e = 2132017274;
        public static int f = 2132017275;
        public static int g = 2132017276;
        public static int h = 2132017277;
        public static int i = 2132017278;
        public static int j = 2132017279;
        public static int k = 2132017280;
        public static int l = 2132017281;
        public static int m = 2132017282;
        public static int n = 2132017283;
        public static int o = 2132017284;
        public static int p = 2132017285;
        public static int q = 2132017286;
        public static int r = 2132017287;
        public static int s = 2132017288;
        public static int t = 2132017289;
        public static int u = 2132017290;
        public static int v = 2132017291;
        public static int w = 2132017292;
        public static int x = 2132017293;
        public static int y = 2132017294;
        public static int z = 2132017295;
        public static int A = 2132017296;
        public static int B = 2132017297;
        public static int C = 2132017298;
        public static int D = 2132017299;
        public static int E = 2132017300;
        public static int F = 2132017301;
        public static int G = 2132017302;
        public static int H = 2132017303;
        public static int I = 2132017304;
        public static int J = 2132017305;
        public static int K = 2132017306;
        public static int L = 2132017307;
        public static int M = 2132017308;
        public static int N = 2132017309;
        public static int O = 2132017528;

        private StyleText() {
        }
    }

    /**
     * Like String above, this class hides java.lang.Integer inside Resources2, so code added in
     * this file must qualify the standard wrapper type.
     */
    public final static class Integer {
        /**
         * Four ids: b and c are consecutive at 2131492886 and 2131492887, while a and d stand
         * apart.
         */
        public static int a = 2131492872;
        public static int b = 2131492886;
        public static int c = 2131492887;
        public static int d = 2131492988;

        private Integer() {
        }
    }

    /**
     * Seventy-three ids rising with declaration order; names run a to z, A to Z, then a0 to u0.
     */
    public final static class Layout {
        public static int a = 2131427391;
        public static int b = 2131427404;
        public static int c = 2131427406;
        public static int d = 2131427411;
        public static int e = 2131427417;
        public static int f = 2131427418;
        public static int g = 2131427442;
        public static int h = 2131427453;
        public static int i = 2131427483;
        public static int j = 2131427522;
        public static int k = 2131427583;
        public static int l = 2131427753;
        /**
         * m through J form the longest consecutive run, twenty-four values from 2131427775 to
         * 2131427798.
         */
        public static int m = 2131427775;
        public static int n = 2131427776;
        public static int o = 2131427777;
        public static int p = 2131427778;
        public static int q = 2131427779;
        public static int r = 2131427780;
        public static int s = 2131427781;
        public static int t = 2131427782;
        public static int u = 2131427783;
        public static int v = 2131427784;
        public static int w = 2131427785;
        public static int x = 2131427786;
        public static int y = 2131427787;
        public static int z = 2131427788;
        public static int A = 2131427789;
        public static int B = 2131427790;
        public static int C = 2131427791;
        public static int D = 2131427792;
        public static int E = 2131427793;
        public static int F = 2131427794;
        public static int G = 2131427795;
        public static int H = 2131427796;
        public static int I = 2131427797;
        public static int J = 2131427798;
        /**
         * After J the values jump to 2131427808, and the remaining ids come singly or in runs of
         * at most three, the longest being j0 to l0.
         */
        public static int K = 2131427808;
        public static int L = 2131427814;
        public static int M = 2131427821;
        public static int N = 2131427822;
        public static int O = 2131427826;
        public static int P = 2131427901;
        public static int Q = 2131427903;
        public static int R = 2131427915;
        public static int S = 2131427924;
        public static int T = 2131427996;
        public static int U = 2131427997;
        public static int V = 2131428072;
        public static int W = 2131428196;
        public static int X = 2131428202;
        public static int Y = 2131428203;
        public static int Z = 2131428207;
        /**
         * a0 carries the naming on after Z, and its value still rises: 2131428212 after Z's
         * 2131428207.
         */
        public static int a0 = 2131428212;
        public static int b0 = 2131428213;
        public static int c0 = 2131428338;
        public static int d0 = 2131428416;
        public static int e0 = 2131428417;
        public static int f0 = 2131428572;
        public static int g0 = 2131428598;
        public static int h0 = 2131428621;
        public static int i0 = 2131428622;
        public static int j0 = 2131428640;
        public static int k0 = 2131428641;
        public static int l0 = 2131428642;
        public static int m0 = 2131428644;
        public static int n0 = 2131428645;
        public static int o0 = 2131428666;
        public static int p0 = 2131428667;
        public static int q0 = 2131428674;
        public static int r0 = 2131428675;
        public static int s0 = 2131428721;
        public static int t0 = 2131428752;
        public static int u0 = 2131428762;

        private Layout() {
        }
    }
}
