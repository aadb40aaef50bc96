/*
 * Holds integer identifiers as public static fields in twelve nested holder classes. Eleven of
 * them hold one number per field, and Styleable mixes small int values with int arrays. Nothing
 * here computes anything: a caller reads a field such as AppResources.Anim.a and gets the stored
 * number. Each of the eleven single-value holders uses its own band, and the bands rise in
 * declaration order, from Anim's 2130771968 to Style's 2132083627, so no two overlap. Many
 * Styleable array elements equal Attr fields, which is the only link between holders.
 */
package app.res3;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class AppResources {

    /**
     * The constructor is private and nothing here calls it, so AppResources is never instantiated;
     * every member is static and is reached through the class name, for example
     * AppResources.Dimen.a.
     */
    private AppResources() {
    }

    /**
     * Sixteen fields, a through p, hold values from 2130771968 to 2130772017. The fields are
     * static but not final, so they are not compile-time constants: a switch case label cannot use
     * them, and each read goes through the field. The first such read initializes Anim alone,
     * without initializing AppResources or any sibling holder.
     */
    public static final class Anim {
        /**
         * Fields a through j form one unbroken run: a is 2130771968 and each next letter adds 1,
         * so j is 2130771977. Stepping one past j gives 2130771978, which no field in Anim holds.
         */
        public static int a = 2130771968;
        public static int b = 2130771969;
        public static int c = 2130771970;
        public static int d = 2130771971;
        public static int e = 2130771972;
        public static int f = 2130771973;
        public static int g = 2130771974;
        public static int h = 2130771975;
        public static int i = 2130771976;
        public static int j = 2130771977;
        /**
         * k breaks the run at 2130771992, fifteen above j, and k, l, m and n then rise by 1 to
         * 2130771995. The numbers 2130771978 to 2130771991 match no field in Anim.
         */
        public static int k = 2130771992;
        public static int l = 2130771993;
        public static int m = 2130771994;
        public static int n = 2130771995;
        /**
         * o and p, 2130772016 and 2130772017, are the highest values in Anim, 21 above n. With the
         * two gaps, Anim's 16 values spread over a span of 50 numbers.
         */
        public static int o = 2130772016;
        public static int p = 2130772017;

        private Anim() {
        }
    }

    /**
     * The 328 fields are named by a letter with an optional digit. Read in the sequence a to z, A
     * to Z, a0 to z0, A0 to Z0, a1 and so on up to p5, the values rise at every step, from a at
     * 2130968578 to p5 at 2130970129. The source lists them in plain character order, uppercase
     * groups first, so neighbouring lines are not neighbouring values. The same numbers appear
     * inside many Styleable arrays.
     */
    public static final class Attr {
        /**
         * A, at 2130968605, is one above z at 2130968604; this is where the lowercase single
         * letters hand over to the uppercase ones in value order.
         */
        public static int A = 2130968605;
        public static int A0 = 2130968885;
        public static int A1 = 2130969185;
        public static int A2 = 2130969538;
        public static int A3 = 2130969825;
        public static int A4 = 2130970006;
        public static int B = 2130968606;
        public static int B0 = 2130968887;
        public static int B1 = 2130969187;
        public static int B2 = 2130969547;
        public static int B3 = 2130969839;
        public static int B4 = 2130970007;
        /**
         * B is 2130968606 and C is 2130968608. The number 2130968607 between them belongs to no
         * Attr field, yet Styleable.k1 contains it, so not every element of a Styleable array can
         * be traced to a name here.
         */
        public static int C = 2130968608;
        public static int C0 = 2130968888;
        public static int C1 = 2130969189;
        public static int C2 = 2130969600;
        public static int C3 = 2130969852;
        public static int C4 = 2130970008;
        public static int D = 2130968609;
        public static int D0 = 2130968890;
        public static int D1 = 2130969244;
        public static int D2 = 2130969601;
        public static int D3 = 2130969853;
        public static int D4 = 2130970013;
        public static int E = 2130968610;
        public static int E0 = 2130968891;
        public static int E1 = 2130969247;
        public static int E2 = 2130969603;
        public static int E3 = 2130969854;
        public static int E4 = 2130970017;
        public static int F = 2130968611;
        public static int F0 = 2130968892;
        public static int F1 = 2130969255;
        public static int F2 = 2130969604;
        public static int F3 = 2130969855;
        public static int F4 = 2130970018;
        public static int G = 2130968613;
        public static int G0 = 2130968915;
        public static int G1 = 2130969261;
        public static int G2 = 2130969606;
        public static int G3 = 2130969856;
        public static int G4 = 2130970019;
        public static int H = 2130968615;
        public static int H0 = 2130968917;
        public static int H1 = 2130969262;
        public static int H2 = 2130969634;
        public static int H3 = 2130969862;
        public static int H4 = 2130970020;
        public static int I = 2130968619;
        public static int I0 = 2130968928;
        public static int I1 = 2130969263;
        public static int I2 = 2130969641;
        public static int I3 = 2130969863;
        public static int I4 = 2130970021;
        public static int J = 2130968620;
        public static int J0 = 2130968935;
        public static int J1 = 2130969265;
        public static int J2 = 2130969644;
        public static int J3 = 2130969872;
        public static int J4 = 2130970029;
        public static int K = 2130968621;
        public static int K0 = 2130968946;
        public static int K1 = 2130969266;
        public static int K2 = 2130969647;
        public static int K3 = 2130969873;
        public static int K4 = 2130970030;
        public static int L = 2130968622;
        public static int L0 = 2130968947;
        public static int L1 = 2130969271;
        public static int L2 = 2130969648;
        public static int L3 = 2130969874;
        public static int L4 = 2130970031;
        public static int M = 2130968623;
        public static int M0 = 2130968948;
        public static int M1 = 2130969281;
        public static int M2 = 2130969649;
        public static int M3 = 2130969881;
        public static int M4 = 2130970039;
        public static int N = 2130968624;
        public static int N0 = 2130968949;
        public static int N1 = 2130969286;
        public static int N2 = 2130969650;
        public static int N3 = 2130969883;
        public static int N4 = 2130970042;
        /**
         * O jumps to 2130968640 from N's 2130968624, leaving 15 unnamed numbers between them. Gaps
         * like this recur throughout Attr, so the number of fields says nothing about the width of
         * the range.
         */
        public static int O = 2130968640;
        public static int O0 = 2130968950;
        public static int O1 = 2130969298;
        public static int O2 = 2130969651;
        public static int O3 = 2130969884;
        public static int O4 = 2130970043;
        public static int P = 2130968642;
        public static int P0 = 2130968951;
        public static int P1 = 2130969306;
        public static int P2 = 2130969652;
        public static int P3 = 2130969887;
        public static int P4 = 2130970044;
        public static int Q = 2130968645;
        public static int Q0 = 2130968959;
        public static int Q1 = 2130969307;
        public static int Q2 = 2130969653;
        public static int Q3 = 2130969892;
        public static int Q4 = 2130970045;
        public static int R = 2130968656;
        public static int R0 = 2130968961;
        public static int R1 = 2130969309;
        public static int R2 = 2130969654;
        public static int R3 = 2130969893;
        public static int R4 = 2130970046;
        public static int S = 2130968663;
        public static int S0 = 2130968976;
        public static int S1 = 2130969314;
        public static int S2 = 2130969701;
        public static int S3 = 2130969895;
        public static int S4 = 2130970047;
        public static int T = 2130968664;
        public static int T0 = 2130968977;
        public static int T1 = 2130969320;
        public static int T2 = 2130969702;
        public static int T3 = 2130969896;
        public static int T4 = 2130970048;
        public static int U = 2130968665;
        public static int U0 = 2130968978;
        public static int U1 = 2130969323;
        public static int U2 = 2130969703;
        public static int U3 = 2130969897;
        public static int U4 = 2130970050;
        public static int V = 2130968666;
        public static int V0 = 2130968980;
        public static int V1 = 2130969337;
        public static int V2 = 2130969707;
        public static int V3 = 2130969901;
        public static int V4 = 2130970051;
        public static int W = 2130968673;
        public static int W0 = 2130968991;
        public static int W1 = 2130969340;
        public static int W2 = 2130969708;
        public static int W3 = 2130969904;
        public static int W4 = 2130970053;
        public static int X = 2130968679;
        public static int X0 = 2130969005;
        public static int X1 = 2130969347;
        public static int X2 = 2130969709;
        public static int X3 = 2130969905;
        public static int X4 = 2130970056;
        public static int Y = 2130968685;
        public static int Y0 = 2130969022;
        public static int Y1 = 2130969354;
        public static int Y2 = 2130969710;
        public static int Y3 = 2130969906;
        public static int Y4 = 2130970057;
        /**
         * Z, at 2130968686, is the last single-letter name in value order; a0 at 2130968687
         * continues directly after it, and the same handover repeats at each digit, such as Z0 at
         * 2130969023 and a1 at 2130969024.
         */
        public static int Z = 2130968686;
        public static int Z0 = 2130969023;
        public static int Z1 = 2130969357;
        public static int Z2 = 2130969721;
        public static int Z3 = 2130969907;
        public static int Z4 = 2130970058;
        /**
         * a holds the lowest Attr value, 2130968578, and is the third element of Styleable.k1. Any
         * Styleable element below this number, such as 16842804, cannot equal an Attr field.
         */
        public static int a = 2130968578;
        public static int a0 = 2130968687;
        public static int a1 = 2130969024;
        public static int a2 = 2130969358;
        public static int a3 = 2130969722;
        public static int a4 = 2130969908;
        /**
         * a5, at 2130970069, opens the last group, 11 above Z4's 2130970058. Only a5 through p5
         * exist at this level, 16 names in all.
         */
        public static int a5 = 2130970069;
        public static int b = 2130968579;
        public static int b0 = 2130968690;
        public static int b1 = 2130969025;
        public static int b2 = 2130969359;
        public static int b3 = 2130969724;
        public static int b4 = 2130969909;
        public static int b5 = 2130970070;
        public static int c = 2130968580;
        public static int c0 = 2130968694;
        public static int c1 = 2130969027;
        public static int c2 = 2130969360;
        public static int c3 = 2130969725;
        public static int c4 = 2130969910;
        public static int c5 = 2130970079;
        public static int d = 2130968581;
        public static int d0 = 2130968695;
        public static int d1 = 2130969030;
        public static int d2 = 2130969361;
        public static int d3 = 2130969726;
        public static int d4 = 2130969916;
        public static int d5 = 2130970080;
        public static int e = 2130968582;
        public static int e0 = 2130968699;
        public static int e1 = 2130969032;
        public static int e2 = 2130969362;
        public static int e3 = 2130969727;
        public static int e4 = 2130969919;
        public static int e5 = 2130970093;
        public static int f = 2130968583;
        public static int f0 = 2130968701;
        public static int f1 = 2130969040;
        public static int f2 = 2130969409;
        public static int f3 = 2130969728;
        public static int f4 = 2130969921;
        public static int f5 = 2130970112;
        public static int g = 2130968584;
        public static int g0 = 2130968727;
        public static int g1 = 2130969045;
        public static int g2 = 2130969419;
        public static int g3 = 2130969729;
        public static int g4 = 2130969922;
        public static int g5 = 2130970120;
        public static int h = 2130968585;
        public static int h0 = 2130968728;
        public static int h1 = 2130969050;
        public static int h2 = 2130969420;
        public static int h3 = 2130969730;
        public static int h4 = 2130969923;
        public static int h5 = 2130970121;
        public static int i = 2130968586;
        public static int i0 = 2130968729;
        public static int i1 = 2130969053;
        public static int i2 = 2130969424;
        public static int i3 = 2130969732;
        public static int i4 = 2130969924;
        public static int i5 = 2130970122;
        public static int j = 2130968587;
        public static int j0 = 2130968730;
        public static int j1 = 2130969054;
        public static int j2 = 2130969425;
        public static int j3 = 2130969733;
        public static int j4 = 2130969925;
        public static int j5 = 2130970123;
        public static int k = 2130968588;
        public static int k0 = 2130968731;
        public static int k1 = 2130969057;
        public static int k2 = 2130969438;
        public static int k3 = 2130969734;
        public static int k4 = 2130969926;
        public static int k5 = 2130970124;
        public static int l = 2130968589;
        public static int l0 = 2130968733;
        public static int l1 = 2130969058;
        public static int l2 = 2130969441;
        public static int l3 = 2130969755;
        public static int l4 = 2130969927;
        public static int l5 = 2130970125;
        public static int m = 2130968590;
        public static int m0 = 2130968738;
        public static int m1 = 2130969059;
        public static int m2 = 2130969442;
        public static int m3 = 2130969758;
        public static int m4 = 2130969928;
        public static int m5 = 2130970126;
        public static int n = 2130968591;
        public static int n0 = 2130968740;
        public static int n1 = 2130969060;
        public static int n2 = 2130969443;
        public static int n3 = 2130969774;
        public static int n4 = 2130969932;
        public static int n5 = 2130970127;
        public static int o = 2130968592;
        public static int o0 = 2130968741;
        public static int o1 = 2130969080;
        public static int o2 = 2130969444;
        public static int o3 = 2130969775;
        public static int o4 = 2130969934;
        public static int o5 = 2130970128;
        public static int p = 2130968593;
        public static int p0 = 2130968742;
        public static int p1 = 2130969086;
        public static int p2 = 2130969445;
        public static int p3 = 2130969776;
        public static int p4 = 2130969935;
        /**
         * p5 is the highest Attr value, 2130970129, and also the final element of Styleable.k1.
         */
        public static int p5 = 2130970129;
        /**
         * From q onward the lowercase letters stop at suffix 4, so the names q5 to z5 do not exist
         * and the uppercase letters never reach suffix 5.
         */
        public static int q = 2130968594;
        public static int q0 = 2130968743;
        public static int q1 = 2130969088;
        public static int q2 = 2130969446;
        public static int q3 = 2130969778;
        public static int q4 = 2130969941;
        public static int r = 2130968595;
        public static int r0 = 2130968818;
        public static int r1 = 2130969089;
        public static int r2 = 2130969447;
        public static int r3 = 2130969780;
        public static int r4 = 2130969964;
        public static int s = 2130968597;
        public static int s0 = 2130968829;
        public static int s1 = 2130969091;
        public static int s2 = 2130969448;
        public static int s3 = 2130969787;
        public static int s4 = 2130969966;
        public static int t = 2130968598;
        public static int t0 = 2130968864;
        public static int t1 = 2130969092;
        public static int t2 = 2130969450;
        public static int t3 = 2130969788;
        public static int t4 = 2130969968;
        public static int u = 2130968599;
        public static int u0 = 2130968871;
        public static int u1 = 2130969093;
        public static int u2 = 2130969451;
        public static int u3 = 2130969795;
        public static int u4 = 2130969970;
        public static int v = 2130968600;
        public static int v0 = 2130968873;
        public static int v1 = 2130969094;
        public static int v2 = 2130969454;
        public static int v3 = 2130969797;
        public static int v4 = 2130969971;
        public static int w = 2130968601;
        public static int w0 = 2130968874;
        public static int w1 = 2130969095;
        public static int w2 = 2130969456;
        public static int w3 = 2130969798;
        public static int w4 = 2130969972;
        public static int x = 2130968602;
        public static int x0 = 2130968876;
        public static int x1 = 2130969096;
        public static int x2 = 2130969510;
        public static int x3 = 2130969799;
        public static int x4 = 2130969973;
        public static int y = 2130968603;
        public static int y0 = 2130968877;
        public static int y1 = 2130969097;
        public static int y2 = 2130969511;
        public static int y3 = 2130969820;
        public static int y4 = 2130969984;
        public static int z = 2130968604;
        public static int z0 = 2130968884;
        public static int z1 = 2130969118;
        public static int z2 = 2130969521;
        public static int z3 = 2130969822;
        public static int z4 = 2130969985;

        /**
         * Private like every holder constructor here; Attr is used only through its static fields.
         */
        private Attr() {
        }
    }

    /**
     * Two consecutive values, a at 2131034112 and b one above it. The band lies between Attr's
     * highest value and Color2's lowest.
     */
    public static final class Bool {
        public static int a = 2131034112;
        public static int b = 2131034113;

        private Bool() {
        }
    }

    /**
     * Names follow the same sequence as in Attr: a to z, A to Z, a0 to z0, then A0 to N0, 92
     * fields in all. Along that sequence the values rise from a at 2131099650 to N0 at 2131100572.
     * The suffix never passes 0, so the sequence ends partway through the uppercase letters.
     */
    public static final class Color2 {
        public static int A = 2131099687;
        public static int A0 = 2131100503;
        public static int B = 2131099688;
        public static int B0 = 2131100504;
        public static int C = 2131099694;
        public static int C0 = 2131100511;
        public static int D = 2131099695;
        public static int D0 = 2131100512;
        public static int E = 2131099696;
        public static int E0 = 2131100513;
        public static int F = 2131099697;
        public static int F0 = 2131100514;
        public static int G = 2131099698;
        public static int G0 = 2131100533;
        public static int H = 2131099699;
        public static int H0 = 2131100534;
        public static int I = 2131099700;
        public static int I0 = 2131100535;
        public static int J = 2131099701;
        public static int J0 = 2131100536;
        public static int K = 2131099765;
        public static int K0 = 2131100537;
        public static int L = 2131099768;
        public static int L0 = 2131100538;
        public static int M = 2131099796;
        public static int M0 = 2131100550;
        public static int N = 2131099797;
        /**
         * N0, at 2131100572, is the highest value in Color2 and the end of the naming sequence.
         */
        public static int N0 = 2131100572;
        public static int O = 2131099798;
        public static int P = 2131099799;
        public static int Q = 2131099800;
        public static int R = 2131099801;
        public static int S = 2131099802;
        public static int T = 2131099803;
        public static int U = 2131099805;
        public static int V = 2131099812;
        public static int W = 2131099813;
        public static int X = 2131099814;
        public static int Y = 2131099815;
        /**
         * Z, at 2131099826, is directly followed in value by a0 at 2131099827.
         */
        public static int Z = 2131099826;
        public static int a = 2131099650;
        public static int a0 = 2131099827;
        public static int b = 2131099651;
        public static int b0 = 2131099846;
        public static int c = 2131099652;
        public static int c0 = 2131099847;
        public static int d = 2131099654;
        /**
         * d0 jumps to 2131100250 from c0's 2131099847, a step of 403 and the widest between
         * neighbours in this class. The next widest is 125, from o0's 2131100328 to p0's
         * 2131100453.
         */
        public static int d0 = 2131100250;
        public static int e = 2131099657;
        public static int e0 = 2131100251;
        public static int f = 2131099658;
        public static int f0 = 2131100252;
        public static int g = 2131099659;
        public static int g0 = 2131100254;
        public static int h = 2131099660;
        public static int h0 = 2131100255;
        public static int i = 2131099661;
        public static int i0 = 2131100322;
        public static int j = 2131099662;
        public static int j0 = 2131100323;
        public static int k = 2131099663;
        public static int k0 = 2131100324;
        public static int l = 2131099664;
        public static int l0 = 2131100325;
        public static int m = 2131099665;
        public static int m0 = 2131100326;
        public static int n = 2131099666;
        public static int n0 = 2131100327;
        public static int o = 2131099667;
        public static int o0 = 2131100328;
        public static int p = 2131099668;
        public static int p0 = 2131100453;
        public static int q = 2131099669;
        public static int q0 = 2131100454;
        public static int r = 2131099670;
        public static int r0 = 2131100455;
        public static int s = 2131099671;
        public static int s0 = 2131100477;
        public static int t = 2131099672;
        public static int t0 = 2131100478;
        public static int u = 2131099673;
        public static int u0 = 2131100479;
        public static int v = 2131099674;
        public static int v0 = 2131100480;
        public static int w = 2131099675;
        public static int w0 = 2131100481;
        public static int x = 2131099676;
        public static int x0 = 2131100482;
        public static int y = 2131099685;
        public static int y0 = 2131100483;
        public static int z = 2131099686;
        public static int z0 = 2131100484;

        private Color2() {
        }
    }

    /**
     * The naming sequence runs a to z, A to Z, a0 to Z0 and a1 to H1, 138 fields, and the values
     * rise along it from 2131165229 to 2131166746. Numbers skipped inside the range match no
     * field; for example 2131165246 lies between q and r.
     */
    public static final class Dimen {
        public static int A = 2131165257;
        public static int A0 = 2131165561;
        /**
         * A1 through H1 close the naming sequence; H1, at 2131166746, is Dimen's highest value.
         */
        public static int A1 = 2131166734;
        public static int B = 2131165258;
        public static int B0 = 2131165562;
        public static int B1 = 2131166735;
        public static int C = 2131165259;
        public static int C0 = 2131165564;
        public static int C1 = 2131166736;
        public static int D = 2131165260;
        public static int D0 = 2131165565;
        public static int D1 = 2131166738;
        public static int E = 2131165263;
        public static int E0 = 2131165566;
        public static int E1 = 2131166739;
        public static int F = 2131165264;
        public static int F0 = 2131165567;
        public static int F1 = 2131166744;
        public static int G = 2131165265;
        public static int G0 = 2131165568;
        public static int G1 = 2131166745;
        public static int H = 2131165266;
        public static int H0 = 2131165569;
        public static int H1 = 2131166746;
        public static int I = 2131165268;
        public static int I0 = 2131165570;
        public static int J = 2131165269;
        public static int J0 = 2131165572;
        public static int K = 2131165270;
        public static int K0 = 2131165573;
        public static int L = 2131165271;
        public static int L0 = 2131165574;
        public static int M = 2131165272;
        public static int M0 = 2131165575;
        public static int N = 2131165273;
        public static int N0 = 2131165579;
        public static int O = 2131165274;
        public static int O0 = 2131165580;
        public static int P = 2131165275;
        public static int P0 = 2131165581;
        public static int Q = 2131165276;
        public static int Q0 = 2131165582;
        public static int R = 2131165280;
        public static int R0 = 2131165584;
        public static int S = 2131165281;
        public static int S0 = 2131165585;
        public static int T = 2131165282;
        public static int T0 = 2131165586;
        public static int U = 2131165283;
        public static int U0 = 2131165587;
        public static int V = 2131165284;
        public static int V0 = 2131165588;
        public static int W = 2131165285;
        public static int W0 = 2131165589;
        public static int X = 2131165286;
        public static int X0 = 2131165590;
        public static int Y = 2131165287;
        public static int Y0 = 2131165591;
        public static int Z = 2131165291;
        public static int Z0 = 2131165592;
        public static int a = 2131165229;
        public static int a0 = 2131165292;
        public static int a1 = 2131165593;
        public static int b = 2131165230;
        public static int b0 = 2131165293;
        public static int b1 = 2131165594;
        public static int c = 2131165231;
        public static int c0 = 2131165294;
        public static int c1 = 2131165595;
        public static int d = 2131165232;
        public static int d0 = 2131165295;
        public static int d1 = 2131165596;
        public static int e = 2131165233;
        public static int e0 = 2131165296;
        public static int e1 = 2131165659;
        public static int f = 2131165234;
        public static int f0 = 2131165297;
        public static int f1 = 2131165660;
        public static int g = 2131165235;
        public static int g0 = 2131165298;
        public static int g1 = 2131165777;
        public static int h = 2131165236;
        public static int h0 = 2131165299;
        public static int h1 = 2131165778;
        public static int i = 2131165237;
        public static int i0 = 2131165300;
        public static int i1 = 2131165779;
        public static int j = 2131165238;
        public static int j0 = 2131165301;
        public static int j1 = 2131165780;
        public static int k = 2131165239;
        public static int k0 = 2131165302;
        public static int k1 = 2131165781;
        public static int l = 2131165240;
        public static int l0 = 2131165303;
        public static int l1 = 2131165782;
        public static int m = 2131165241;
        public static int m0 = 2131165304;
        public static int m1 = 2131165783;
        public static int n = 2131165242;
        public static int n0 = 2131165305;
        public static int n1 = 2131165805;
        public static int o = 2131165243;
        public static int o0 = 2131165306;
        public static int o1 = 2131165806;
        public static int p = 2131165244;
        public static int p0 = 2131165307;
        public static int p1 = 2131165807;
        public static int q = 2131165245;
        public static int q0 = 2131165308;
        /**
         * q1 jumps to 2131166715 from p1's 2131165807, 908 higher, so the last eighteen names, q1
         * to z1 and A1 to H1, sit apart from the rest of the band.
         */
        public static int q1 = 2131166715;
        public static int r = 2131165247;
        public static int r0 = 2131165309;
        public static int r1 = 2131166716;
        public static int s = 2131165248;
        public static int s0 = 2131165550;
        public static int s1 = 2131166717;
        public static int t = 2131165249;
        public static int t0 = 2131165551;
        public static int t1 = 2131166724;
        public static int u = 2131165250;
        public static int u0 = 2131165553;
        public static int u1 = 2131166725;
        public static int v = 2131165251;
        public static int v0 = 2131165554;
        public static int v1 = 2131166726;
        public static int w = 2131165252;
        public static int w0 = 2131165555;
        public static int w1 = 2131166727;
        public static int x = 2131165253;
        public static int x0 = 2131165557;
        public static int x1 = 2131166731;
        public static int y = 2131165254;
        public static int y0 = 2131165558;
        public static int y1 = 2131166732;
        public static int z = 2131165255;
        public static int z0 = 2131165560;
        public static int z1 = 2131166733;

        private Dimen() {
        }
    }

    /**
     * The names run a to z, A to Z, a0 to z0 and A0 to Z0, 104 fields, and the values rise along
     * that sequence from 2131230762 to 2131231669.
     */
    public static final class Drawable2 {
        public static int A = 2131230790;
        public static int A0 = 2131231559;
        public static int B = 2131230791;
        public static int B0 = 2131231560;
        public static int C = 2131230792;
        public static int C0 = 2131231561;
        public static int D = 2131230793;
        public static int D0 = 2131231562;
        public static int E = 2131230794;
        public static int E0 = 2131231563;
        public static int F = 2131230795;
        public static int F0 = 2131231564;
        public static int G = 2131230796;
        public static int G0 = 2131231565;
        public static int H = 2131230797;
        public static int H0 = 2131231566;
        public static int I = 2131230799;
        public static int I0 = 2131231567;
        public static int J = 2131230800;
        public static int J0 = 2131231568;
        public static int K = 2131230801;
        public static int K0 = 2131231569;
        public static int L = 2131230802;
        public static int L0 = 2131231570;
        public static int M = 2131230803;
        public static int M0 = 2131231572;
        public static int N = 2131230804;
        public static int N0 = 2131231573;
        public static int O = 2131230805;
        public static int O0 = 2131231574;
        public static int P = 2131230806;
        public static int P0 = 2131231575;
        public static int Q = 2131230807;
        public static int Q0 = 2131231576;
        public static int R = 2131230808;
        public static int R0 = 2131231577;
        public static int S = 2131230809;
        public static int S0 = 2131231578;
        public static int T = 2131230810;
        public static int T0 = 2131231580;
        public static int U = 2131230811;
        public static int U0 = 2131231581;
        public static int V = 2131230812;
        public static int V0 = 2131231582;
        public static int W = 2131230813;
        public static int W0 = 2131231583;
        public static int X = 2131230814;
        public static int X0 = 2131231584;
        public static int Y = 2131230815;
        /**
         * Y0 steps from X0's 2131231584 up to 2131231668, 84 higher; Y0 and Z0 hold the two
         * highest values here.
         */
        public static int Y0 = 2131231668;
        public static int Z = 2131230816;
        public static int Z0 = 2131231669;
        public static int a = 2131230762;
        public static int a0 = 2131230817;
        public static int b = 2131230763;
        public static int b0 = 2131230818;
        public static int c = 2131230764;
        public static int c0 = 2131230819;
        public static int d = 2131230765;
        public static int d0 = 2131230820;
        public static int e = 2131230767;
        public static int e0 = 2131230821;
        public static int f = 2131230768;
        public static int f0 = 2131230822;
        public static int g = 2131230769;
        public static int g0 = 2131230823;
        public static int h = 2131230770;
        public static int h0 = 2131230824;
        public static int i = 2131230771;
        public static int i0 = 2131230827;
        public static int j = 2131230773;
        public static int j0 = 2131230828;
        public static int k = 2131230774;
        public static int k0 = 2131230829;
        public static int l = 2131230775;
        public static int l0 = 2131230830;
        public static int m = 2131230776;
        public static int m0 = 2131230831;
        public static int n = 2131230777;
        public static int n0 = 2131230835;
        public static int o = 2131230778;
        public static int o0 = 2131230836;
        public static int p = 2131230779;
        public static int p0 = 2131230837;
        public static int q = 2131230780;
        public static int q0 = 2131230838;
        public static int r = 2131230781;
        public static int r0 = 2131230839;
        public static int s = 2131230782;
        public static int s0 = 2131230840;
        public static int t = 2131230783;
        public static int t0 = 2131230953;
        public static int u = 2131230784;
        public static int u0 = 2131230957;
        public static int v = 2131230785;
        public static int v0 = 2131230958;
        public static int w = 2131230786;
        public static int w0 = 2131230961;
        public static int x = 2131230787;
        /**
         * x0 leaps to 2131231556 from w0's 2131230961, a step of 595 and the widest in this class.
         * From x0 onward the values mostly advance by one.
         */
        public static int x0 = 2131231556;
        public static int y = 2131230788;
        public static int y0 = 2131231557;
        public static int z = 2131230789;
        public static int z0 = 2131231558;

        private Drawable2() {
        }
    }

    /**
     * The names run a to z, A to Z, a0 to Z0, a1 to z1 and A1 to O1, 145 fields, with values
     * rising from 2131427391 to 2131428758. The steps between neighbours are irregular, from 1 up
     * to 88 (x0 at 2131428098 to y0 at 2131428186). Two names adjacent in the sequence therefore
     * need not hold adjacent numbers.
     */
    public static final class Id {
        public static int A = 2131427487;
        public static int A0 = 2131428196;
        public static int A1 = 2131428647;
        public static int B = 2131427511;
        public static int B0 = 2131428202;
        public static int B1 = 2131428674;
        public static int C = 2131427522;
        public static int C0 = 2131428203;
        public static int C1 = 2131428675;
        public static int D = 2131427544;
        public static int D0 = 2131428207;
        public static int D1 = 2131428679;
        public static int E = 2131427547;
        public static int E0 = 2131428212;
        public static int E1 = 2131428686;
        public static int F = 2131427548;
        public static int F0 = 2131428213;
        public static int F1 = 2131428687;
        public static int G = 2131427581;
        public static int G0 = 2131428252;
        public static int G1 = 2131428691;
        public static int H = 2131427583;
        public static int H0 = 2131428254;
        public static int H1 = 2131428699;
        public static int I = 2131427587;
        public static int I0 = 2131428266;
        public static int I1 = 2131428702;
        public static int J = 2131427588;
        public static int J0 = 2131428332;
        public static int J1 = 2131428713;
        public static int K = 2131427593;
        public static int K0 = 2131428384;
        public static int K1 = 2131428715;
        public static int L = 2131427611;
        public static int L0 = 2131428385;
        public static int L1 = 2131428716;
        public static int M = 2131427636;
        public static int M0 = 2131428388;
        public static int M1 = 2131428727;
        public static int N = 2131427637;
        public static int N0 = 2131428414;
        public static int N1 = 2131428754;
        public static int O = 2131427656;
        public static int O0 = 2131428416;
        /**
         * O1, at 2131428758, is the highest value in Id.
         */
        public static int O1 = 2131428758;
        public static int P = 2131427657;
        public static int P0 = 2131428417;
        public static int Q = 2131427662;
        public static int Q0 = 2131428438;
        public static int R = 2131427663;
        public static int R0 = 2131428439;
        public static int S = 2131427664;
        public static int S0 = 2131428440;
        public static int T = 2131427665;
        public static int T0 = 2131428441;
        public static int U = 2131427666;
        public static int U0 = 2131428442;
        public static int V = 2131427719;
        public static int V0 = 2131428443;
        public static int W = 2131427742;
        public static int W0 = 2131428444;
        public static int X = 2131427751;
        public static int X0 = 2131428445;
        public static int Y = 2131427753;
        public static int Y0 = 2131428447;
        public static int Z = 2131427759;
        public static int Z0 = 2131428448;
        public static int a = 2131427391;
        public static int a0 = 2131427760;
        public static int a1 = 2131428449;
        public static int b = 2131427396;
        public static int b0 = 2131427774;
        public static int b1 = 2131428452;
        public static int c = 2131427397;
        public static int c0 = 2131427799;
        public static int c1 = 2131428453;
        public static int d = 2131427398;
        public static int d0 = 2131427801;
        public static int d1 = 2131428457;
        public static int e = 2131427399;
        public static int e0 = 2131427808;
        public static int e1 = 2131428458;
        public static int f = 2131427400;
        public static int f0 = 2131427809;
        public static int f1 = 2131428472;
        public static int g = 2131427401;
        public static int g0 = 2131427810;
        public static int g1 = 2131428484;
        public static int h = 2131427402;
        public static int h0 = 2131427820;
        public static int h1 = 2131428552;
        public static int i = 2131427404;
        public static int i0 = 2131427895;
        public static int i1 = 2131428553;
        public static int j = 2131427405;
        public static int j0 = 2131427896;
        public static int j1 = 2131428554;
        public static int k = 2131427406;
        public static int k0 = 2131427901;
        public static int k1 = 2131428555;
        public static int l = 2131427411;
        public static int l0 = 2131427903;
        public static int l1 = 2131428564;
        public static int m = 2131427412;
        public static int m0 = 2131427907;
        public static int m1 = 2131428565;
        public static int n = 2131427413;
        public static int n0 = 2131427910;
        public static int n1 = 2131428566;
        public static int o = 2131427414;
        public static int o0 = 2131427915;
        public static int o1 = 2131428569;
        public static int p = 2131427415;
        public static int p0 = 2131427925;
        public static int p1 = 2131428574;
        public static int q = 2131427416;
        public static int q0 = 2131427988;
        public static int q1 = 2131428579;
        public static int r = 2131427417;
        public static int r0 = 2131427996;
        public static int r1 = 2131428580;
        public static int s = 2131427418;
        public static int s0 = 2131427997;
        public static int s1 = 2131428581;
        public static int t = 2131427420;
        public static int t0 = 2131427999;
        public static int t1 = 2131428583;
        public static int u = 2131427428;
        public static int u0 = 2131428000;
        public static int u1 = 2131428598;
        public static int v = 2131427438;
        public static int v0 = 2131428072;
        public static int v1 = 2131428613;
        public static int w = 2131427440;
        public static int w0 = 2131428097;
        public static int w1 = 2131428614;
        public static int x = 2131427442;
        public static int x0 = 2131428098;
        public static int x1 = 2131428629;
        public static int y = 2131427460;
        public static int y0 = 2131428186;
        public static int y1 = 2131428644;
        public static int z = 2131427479;
        public static int z0 = 2131428194;
        /**
         * z1 at 2131428645 and A1 at 2131428647 have one unnamed number, 2131428646, between them.
         */
        public static int z1 = 2131428645;

        private Id() {
        }
    }

    /**
     * Seven values, a through g, from 2131492864 to 2131492988. Inside AppResources the simple
     * name Integer means this class, not java.lang.Integer. Code added in this file that writes
     * Integer.MAX_VALUE would therefore not compile; it must write java.lang.Integer.
     */
    public static final class Integer {
        public static int a = 2131492864;
        public static int b = 2131492865;
        /**
         * c, d and e hold the consecutive values 2131492870 to 2131492872, five above b. f then
         * jumps by 12 to 2131492884, and g by 104 to 2131492988.
         */
        public static int c = 2131492870;
        public static int d = 2131492871;
        public static int e = 2131492872;
        public static int f = 2131492884;
        public static int g = 2131492988;

        private Integer() {
        }
    }

    /**
     * The names run a to z, A to Z and a0 to e0, 57 fields, with values rising from 2131623937 to
     * 2131624309.
     */
    public static final class Layout {
        public static int A = 2131624026;
        public static int B = 2131624027;
        public static int C = 2131624028;
        public static int D = 2131624029;
        public static int E = 2131624030;
        public static int F = 2131624031;
        public static int G = 2131624032;
        public static int H = 2131624033;
        public static int I = 2131624034;
        public static int J = 2131624035;
        public static int K = 2131624036;
        public static int L = 2131624037;
        /**
         * M moves up to 2131624243, 206 past L's 2131624037. N is 2131624244, O skips one number
         * to 2131624246, and O through a0 then run without gaps to 2131624258.
         */
        public static int M = 2131624243;
        public static int N = 2131624244;
        public static int O = 2131624246;
        public static int P = 2131624247;
        public static int Q = 2131624248;
        public static int R = 2131624249;
        public static int S = 2131624250;
        public static int T = 2131624251;
        public static int U = 2131624252;
        public static int V = 2131624253;
        public static int W = 2131624254;
        public static int X = 2131624255;
        public static int Y = 2131624256;
        public static int Z = 2131624257;
        public static int a = 2131623937;
        public static int a0 = 2131624258;
        public static int b = 2131623938;
        public static int b0 = 2131624289;
        public static int c = 2131623939;
        public static int c0 = 2131624290;
        public static int d = 2131623940;
        public static int d0 = 2131624291;
        public static int e = 2131623941;
        public static int e0 = 2131624309;
        public static int f = 2131623942;
        public static int g = 2131623943;
        public static int h = 2131623944;
        public static int i = 2131623945;
        public static int j = 2131623946;
        public static int k = 2131623949;
        public static int l = 2131623950;
        public static int m = 2131623951;
        public static int n = 2131623952;
        public static int o = 2131623953;
        public static int p = 2131623954;
        public static int q = 2131623955;
        public static int r = 2131623956;
        public static int s = 2131623957;
        public static int t = 2131623958;
        public static int u = 2131623959;
        public static int v = 2131623960;
        public static int w = 2131623961;
        public static int x = 2131623962;
        public static int y = 2131623963;
        /**
         * z jumps to 2131624025 from y's 2131623963. A through L then continue one at a time,
         * twelve consecutive values up to 2131624037.
         */
        public static int z = 2131624025;

        private Layout() {
        }
    }

    /**
     * Twenty-two values, a through v, between 2132017152 and 2132017528. Like Integer above, this
     * class shadows a java.lang name: inside AppResources a bare String refers to this holder. A
     * field or method of text type added to this file must therefore write java.lang.String.
     */
    public static final class String {
        public static int a = 2132017152;
        public static int b = 2132017153;
        public static int c = 2132017154;
        public static int d = 2132017155;
        public static int e = 2132017156;
        public static int f = 2132017157;
        public static int g = 2132017158;
        public static int h = 2132017159;
        /**
         * i resumes at 2132017170 after h's 2132017159. i through q then run consecutively to
         * 2132017178, nine values.
         */
        public static int i = 2132017170;
        public static int j = 2132017171;
        public static int k = 2132017172;
        public static int l = 2132017173;
        public static int m = 2132017174;
        public static int n = 2132017175;
        public static int o = 2132017176;
        public static int p = 2132017177;
        public static int q = 2132017178;
        public static int r = 2132017181;
        public static int s = 2132017182;
        /**
         * t, u and v are spread out at 2132017236, 2132017518 and 2132017528, the last being the
         * highest value here.
         */
        public static int t = 2132017236;
        public static int u = 2132017518;
        public static int v = 2132017528;

        private String() {
        }
    }

    /**
     * The largest holder, 346 fields named a to z5 and A to H5 in the same letter-and-digit
     * scheme. Unlike the other holders, the values do not rise strictly along the naming sequence.
     * For example j is 2132082707 while k is 2132082706, and I0 is 2132082875 while J0 is
     * 2132082871. An order taken from the names cannot stand in for numeric order here.
     */
    public static final class Style {
        public static int A = 2132082726;
        public static int A0 = 2132082846;
        public static int A1 = 2132082916;
        public static int A2 = 2132083143;
        public static int A3 = 2132083435;
        public static int A4 = 2132083564;
        public static int A5 = 2132083619;
        public static int B = 2132082727;
        public static int B0 = 2132082847;
        public static int B1 = 2132082917;
        public static int B2 = 2132083144;
        public static int B3 = 2132083436;
        public static int B4 = 2132083565;
        public static int B5 = 2132083620;
        public static int C = 2132082728;
        public static int C0 = 2132082848;
        public static int C1 = 2132082918;
        public static int C2 = 2132083145;
        public static int C3 = 2132083437;
        public static int C4 = 2132083566;
        public static int C5 = 2132083621;
        public static int D = 2132082729;
        public static int D0 = 2132082849;
        public static int D1 = 2132082919;
        public static int D2 = 2132083146;
        public static int D3 = 2132083300;
        public static int D4 = 2132083567;
        public static int D5 = 2132083622;
        public static int E = 2132082730;
        public static int E0 = 2132082858;
        public static int E1 = 2132082920;
        public static int E2 = 2132083147;
        public static int E3 = 2132083301;
        public static int E4 = 2132083568;
        public static int E5 = 2132083623;
        public static int F = 2132082731;
        public static int F0 = 2132082859;
        public static int F1 = 2132082921;
        public static int F2 = 2132083148;
        public static int F3 = 2132083302;
        public static int F4 = 2132083569;
        public static int F5 = 2132083624;
        public static int G = 2132082732;
        public static int G0 = 2132082860;
        public static int G1 = 2132082922;
        public static int G2 = 2132083149;
        public static int G3 = 2132083303;
        public static int G4 = 2132083570;
        public static int G5 = 2132083625;
        public static int H = 2132082733;
        public static int H0 = 2132082861;
        public static int H1 = 2132082923;
        public static int H2 = 2132083150;
        public static int H3 = 2132083304;
        public static int H4 = 2132083571;
        /**
         * H5, at 2132083627, is the highest value in Style and in the whole class. It is 15400020
         * below java.lang.Integer.MAX_VALUE, 2147483647, so every value here fits in a Java int.
         */
        public static int H5 = 2132083627;
        public static int I = 2132082734;
        public static int I0 = 2132082875;
        public static int I1 = 2132082924;
        public static int I2 = 2132083151;
        /**
         * I3 is 2132083307, above J3 and K3 at 2132083305 and 2132083306, and L3 follows at
         * 2132083308.
         */
        public static int I3 = 2132083307;
        public static int I4 = 2132083572;
        public static int J = 2132082735;
        public static int J0 = 2132082871;
        public static int J1 = 2132082925;
        public static int J2 = 2132083152;
        public static int J3 = 2132083305;
        public static int J4 = 2132083573;
        public static int K = 2132082736;
        public static int K0 = 2132082872;
        public static int K1 = 2132082926;
        public static int K2 = 2132083153;
        public static int K3 = 2132083306;
        public static int K4 = 2132083574;
        public static int L = 2132082737;
        public static int L0 = 2132082873;
        public static int L1 = 2132082927;
        public static int L2 = 2132083154;
        public static int L3 = 2132083308;
        public static int L4 = 2132083575;
        public static int M = 2132082739;
        public static int M0 = 2132082874;
        public static int M1 = 2132082928;
        public static int M2 = 2132083155;
        public static int M3 = 2132083309;
        public static int M4 = 2132083576;
        public static int N = 2132082740;
        public static int N0 = 2132082876;
        public static int N1 = 2132082929;
        public static int N2 = 2132083156;
        public static int N3 = 2132083312;
        public static int N4 = 2132083577;
        public static int O = 2132082741;
        public static int O0 = 2132082877;
        public static int O1 = 2132082930;
        public static int O2 = 2132083157;
        public static int O3 = 2132083310;
        public static int O4 = 2132083578;
        public static int P = 2132082742;
        public static int P0 = 2132082879;
        public static int P1 = 2132082931;
        public static int P2 = 2132083158;
        public static int P3 = 2132083311;
        public static int P4 = 2132083579;
        public static int Q = 2132082743;
        public static int Q0 = 2132082880;
        public static int Q1 = 2132082932;
        public static int Q2 = 2132083159;
        public static int Q3 = 2132083325;
        public static int Q4 = 2132083580;
        public static int R = 2132082744;
        public static int R0 = 2132082881;
        public static int R1 = 2132082934;
        public static int R2 = 2132083160;
        public static int R3 = 2132083326;
        public static int R4 = 2132083581;
        public static int S = 2132082745;
        public static int S0 = 2132082882;
        public static int S1 = 2132082935;
        public static int S2 = 2132083161;
        public static int S3 = 2132083327;
        public static int S4 = 2132083582;
        public static int T = 2132082746;
        public static int T0 = 2132082883;
        public static int T1 = 2132082936;
        public static int T2 = 2132083162;
        public static int T3 = 2132083330;
        public static int T4 = 2132083583;
        public static int U = 2132082749;
        public static int U0 = 2132082884;
        public static int U1 = 2132082937;
        public static int U2 = 2132083163;
        public static int U3 = 2132083328;
        public static int U4 = 2132083584;
        public static int V = 2132082750;
        public static int V0 = 2132082885;
        public static int V1 = 2132083031;
        public static int V2 = 2132083165;
        public static int V3 = 2132083329;
        public static int V4 = 2132083585;
        public static int W = 2132082751;
        public static int W0 = 2132082886;
        public static int W1 = 2132083032;
        public static int W2 = 2132083166;
        public static int W3 = 2132083331;
        public static int W4 = 2132083586;
        public static int X = 2132082752;
        public static int X0 = 2132082887;
        public static int X1 = 2132083037;
        public static int X2 = 2132083167;
        public static int X3 = 2132083332;
        public static int X4 = 2132083587;
        public static int Y = 2132082753;
        public static int Y0 = 2132082888;
        public static int Y1 = 2132083038;
        public static int Y2 = 2132083168;
        public static int Y3 = 2132083333;
        public static int Y4 = 2132083588;
        public static int Z = 2132082754;
        public static int Z0 = 2132082889;
        public static int Z1 = 2132083039;
        public static int Z2 = 2132083169;
        public static int Z3 = 2132083334;
        public static int Z4 = 2132083589;
        /**
         * a holds Style's lowest value, 2132082689, and b is 2132082690. e then jumps to
         * 2132082694, so these names are not packed one per number.
         */
        public static int a = 2132082689;
        public static int a0 = 2132082755;
        public static int a1 = 2132082890;
        public static int a2 = 2132083040;
        public static int a3 = 2132083170;
        public static int a4 = 2132083335;
        public static int a5 = 2132083590;
        public static int b = 2132082690;
        public static int b0 = 2132082761;
        public static int b1 = 2132082896;
        public static int b2 = 2132083041;
        public static int b3 = 2132083171;
        public static int b4 = 2132083336;
        public static int b5 = 2132083591;
        public static int c = 2132082691;
        public static int c0 = 2132082762;
        public static int c1 = 2132082897;
        public static int c2 = 2132083042;
        public static int c3 = 2132083172;
        public static int c4 = 2132083337;
        public static int c5 = 2132083592;
        public static int d = 2132082692;
        public static int d0 = 2132082763;
        /**
         * d1, at 2132082891, is below both b1 (2132082896) and c1 (2132082897). In numeric order
         * the stretch runs a1 2132082890, d1, e1, f1, g1, h1 up to 2132082895, then b1, c1 and i1
         * at 2132082898.
         */
        public static int d1 = 2132082891;
        public static int d2 = 2132083043;
        public static int d3 = 2132083173;
        public static int d4 = 2132083338;
        public static int d5 = 2132083593;
        public static int e = 2132082694;
        public static int e0 = 2132082805;
        public static int e1 = 2132082892;
        public static int e2 = 2132083044;
        public static int e3 = 2132083174;
        public static int e4 = 2132083542;
        public static int e5 = 2132083594;
        public static int f = 2132082700;
        public static int f0 = 2132082806;
        public static int f1 = 2132082893;
        public static int f2 = 2132083063;
        public static int f3 = 2132083177;
        public static int f4 = 2132083543;
        public static int f5 = 2132083595;
        public static int g = 2132082701;
        public static int g0 = 2132082807;
        public static int g1 = 2132082894;
        public static int g2 = 2132083064;
        public static int g3 = 2132083178;
        public static int g4 = 2132083544;
        public static int g5 = 2132083596;
        public static int h = 2132082702;
        public static int h0 = 2132082808;
        public static int h1 = 2132082895;
        public static int h2 = 2132083065;
        public static int h3 = 2132083179;
        public static int h4 = 2132083545;
        public static int h5 = 2132083597;
        public static int i = 2132082703;
        public static int i0 = 2132082809;
        public static int i1 = 2132082898;
        public static int i2 = 2132083066;
        public static int i3 = 2132083180;
        public static int i4 = 2132083546;
        public static int i5 = 2132083598;
        public static int j = 2132082707;
        public static int j0 = 2132082810;
        public static int j1 = 2132082899;
        public static int j2 = 2132083067;
        public static int j3 = 2132083181;
        public static int j4 = 2132083547;
        public static int j5 = 2132083599;
        public static int k = 2132082706;
        public static int k0 = 2132082811;
        public static int k1 = 2132082900;
        public static int k2 = 2132083070;
        public static int k3 = 2132083182;
        public static int k4 = 2132083548;
        public static int k5 = 2132083600;
        public static int l = 2132082711;
        /**
         * l0, at 2132082764, sits directly after d0's 2132082763 and far below k0's 2132082811.
         * l0, m0 and n0 take 2132082764 to 2132082766, p0, q0 and r0 take 2132082767 to
         * 2132082769, and o0 comes after them at 2132082770.
         */
        public static int l0 = 2132082764;
        public static int l1 = 2132082901;
        /**
         * l2, at 2132083077, lies above m2 through q2, which hold 2132083072 to 2132083076, and
         * just below r2 at 2132083078.
         */
        public static int l2 = 2132083077;
        public static int l3 = 2132083183;
        public static int l4 = 2132083549;
        public static int l5 = 2132083601;
        public static int m = 2132082712;
        public static int m0 = 2132082765;
        public static int m1 = 2132082902;
        public static int m2 = 2132083072;
        public static int m3 = 2132083200;
        public static int m4 = 2132083550;
        public static int m5 = 2132083602;
        public static int n = 2132082713;
        public static int n0 = 2132082766;
        public static int n1 = 2132082903;
        public static int n2 = 2132083073;
        public static int n3 = 2132083201;
        public static int n4 = 2132083551;
        public static int n5 = 2132083603;
        public static int o = 2132082714;
        public static int o0 = 2132082770;
        public static int o1 = 2132082904;
        public static int o2 = 2132083074;
        public static int o3 = 2132083202;
        public static int o4 = 2132083552;
        public static int o5 = 2132083604;
        public static int p = 2132082715;
        public static int p0 = 2132082767;
        public static int p1 = 2132082905;
        public static int p2 = 2132083075;
        public static int p3 = 2132083203;
        public static int p4 = 2132083553;
        public static int p5 = 2132083605;
        public static int q = 2132082716;
        public static int q0 = 2132082768;
        public static int q1 = 2132082906;
        public static int q2 = 2132083076;
        public static int q3 = 2132083205;
        public static int q4 = 2132083559;
        public static int q5 = 2132083606;
        public static int r = 2132082717;
        public static int r0 = 2132082769;
        public static int r1 = 2132082907;
        public static int r2 = 2132083078;
        public static int r3 = 2132083208;
        public static int r4 = 2132083560;
        public static int r5 = 2132083607;
        public static int s = 2132082718;
        public static int s0 = 2132082771;
        public static int s1 = 2132082908;
        public static int s2 = 2132083079;
        public static int s3 = 2132083210;
        public static int s4 = 2132083554;
        public static int s5 = 2132083608;
        public static int t = 2132082719;
        public static int t0 = 2132082772;
        public static int t1 = 2132082909;
        public static int t2 = 2132083136;
        public static int t3 = 2132083297;
        public static int t4 = 2132083555;
        public static int t5 = 2132083609;
        public static int u = 2132082720;
        public static int u0 = 2132082773;
        public static int u1 = 2132082910;
        public static int u2 = 2132083137;
        public static int u3 = 2132083298;
        public static int u4 = 2132083556;
        public static int u5 = 2132083610;
        public static int v = 2132082721;
        public static int v0 = 2132082777;
        public static int v1 = 2132082911;
        public static int v2 = 2132083138;
        public static int v3 = 2132083299;
        public static int v4 = 2132083557;
        public static int v5 = 2132083612;
        public static int w = 2132082722;
        public static int w0 = 2132082774;
        public static int w1 = 2132082912;
        public static int w2 = 2132083139;
        public static int w3 = 2132083429;
        public static int w4 = 2132083558;
        public static int w5 = 2132083613;
        public static int x = 2132082723;
        public static int x0 = 2132082775;
        public static int x1 = 2132082913;
        public static int x2 = 2132083140;
        public static int x3 = 2132083430;
        public static int x4 = 2132083561;
        public static int x5 = 2132083614;
        public static int y = 2132082724;
        public static int y0 = 2132082776;
        public static int y1 = 2132082914;
        public static int y2 = 2132083141;
        public static int y3 = 2132083431;
        public static int y4 = 2132083562;
        public static int y5 = 2132083617;
        public static int z = 2132082725;
        public static int z0 = 2132082854;
        public static int z1 = 2132082915;
        public static int z2 = 2132083142;
        public static int z3 = 2132083432;
        public static int z4 = 2132083563;
        public static int z5 = 2132083618;

        /**
         * Private like the other holder constructors; Style is used only through its static
         * fields.
         */
        private Style() {
        }
    }

    /**
     * Holds two kinds of member. The int fields hold small numbers from 0 to 126 that repeat
     * freely, so a value cannot identify its field. The int arrays list numbers in ascending
     * order. Elements at or above Attr's lowest value, 2130968578, often equal an Attr field,
     * while smaller ones match nothing in this file. Each array is one shared object, so a write
     * to one of its elements is seen by every reader of that field.
     */
    public static final class Styleable {
        /**
         * A to D hold 25 to 28, one apart. They close a run that starts at b with 0, described
         * there.
         */
        public static int A = 25;
        public static int A1 = 15;
        public static int A2 = 67;
        public static int A3 = 119;
        public static int A4 = 12;
        public static int A5 = 5;
        public static int A6 = 8;
        public static int A7 = 2;
        /**
         * A9 holds 2, the same as A7. Repeats like this are common in this class, so these ints
         * cannot serve as unique keys.
         */
        public static int A9 = 2;
        public static int Aa = 7;
        public static int Ab = 42;
        public static int Ac = 21;
        public static int B = 26;
        /**
         * B0 has no initializer, so it is 0, Java's default for a static int. C0, D0 and E0 follow
         * at 1 to 3.
         */
        public static int B0;
        public static int B1 = 16;
        public static int B2 = 68;
        public static int B3 = 120;
        public static int B4 = 13;
        public static int B5 = 6;
        public static int B6 = 9;
        public static int B7 = 3;
        public static int B8;
        public static int B9 = 3;
        public static int Ba = 8;
        public static int Bb = 43;
        public static int Bc = 22;
        public static int C = 27;
        public static int C0 = 1;
        public static int C1 = 17;
        public static int C2 = 69;
        public static int C3 = 121;
        public static int C4 = 14;
        public static int C5 = 7;
        public static int C6 = 10;
        public static int C7 = 4;
        public static int C9 = 4;
        public static int Ca = 9;
        public static int Cb = 44;
        public static int Cc = 23;
        public static int D = 28;
        public static int D0 = 2;
        public static int D1 = 18;
        public static int D2 = 70;
        public static int D3 = 122;
        public static int D4 = 15;
        public static int D5 = 8;
        public static int D6 = 11;
        public static int D7 = 5;
        public static int D8;
        public static int D9 = 5;
        public static int Da = 10;
        public static int Db = 45;
        public static int Dc = 24;
        public static int E0 = 3;
        public static int E1 = 19;
        public static int E2 = 71;
        public static int E3 = 123;
        public static int E4 = 16;
        public static int E5 = 9;
        public static int E6 = 12;
        public static int E7 = 6;
        public static int E9 = 6;
        public static int Ea = 11;
        public static int Eb = 46;
        public static int Ec = 25;
        /**
         * F has no initializer and is 0, and so is H. G and I, which sit between them in name
         * order, are arrays rather than ints.
         */
        public static int F;
        public static int F1 = 20;
        public static int F2 = 72;
        public static int F3 = 124;
        public static int F4 = 17;
        public static int F5 = 10;
        public static int F6 = 13;
        public static int F7 = 7;
        /**
         * F8 is 0 by default. G8 to Z8 and then a9 to f9 climb by one to 26, so f9 holds 26.
         */
        public static int F8;
        public static int F9 = 7;
        public static int Fa = 12;
        public static int Fb = 47;
        public static int Fc = 26;
        /**
         * G0 is 0 by default, and H0 through M0 count up by one to 6.
         */
        public static int G0;
        public static int G1 = 21;
        public static int G2 = 73;
        public static int G3 = 125;
        public static int G4 = 18;
        public static int G5 = 11;
        public static int G6 = 14;
        public static int G7 = 8;
        public static int G8 = 1;
        public static int G9 = 8;
        public static int Ga = 13;
        public static int Gb = 48;
        public static int Gc = 27;
        public static int H;
        public static int H0 = 1;
        public static int H1 = 22;
        public static int H2 = 74;
        /**
         * H3 holds 126, the largest int in this class and the end of the run that starts at l1.
         */
        public static int H3 = 126;
        public static int H4 = 19;
        public static int H5 = 12;
        public static int H6 = 15;
        public static int H7 = 9;
        public static int H8 = 2;
        public static int H9 = 9;
        public static int Ha = 14;
        public static int Hb = 49;
        public static int Hc = 28;
        public static int I0 = 2;
        public static int I1 = 23;
        public static int I2 = 75;
        public static int I4 = 20;
        public static int I5 = 13;
        public static int I6 = 16;
        public static int I7 = 10;
        public static int I8 = 3;
        public static int I9 = 10;
        public static int Ia = 15;
        public static int Ib = 50;
        public static int Ic = 29;
        public static int J0 = 3;
        public static int J1 = 24;
        public static int J2 = 76;
        /**
         * J3 has no initializer and is 0; K3 and L3 follow at 1 and 2.
         */
        public static int J3;
        public static int J4 = 21;
        public static int J5 = 14;
        public static int J6 = 17;
        public static int J7 = 11;
        public static int J8 = 4;
        public static int J9 = 11;
        public static int Jb = 51;
        /**
         * K is 0 by default; L, M, N, O and P follow at 1 to 5.
         */
        public static int K;
        public static int K0 = 4;
        public static int K1 = 25;
        public static int K2 = 77;
        public static int K3 = 1;
        public static int K4 = 22;
        public static int K5 = 15;
        public static int K6 = 18;
        public static int K7 = 12;
        public static int K8 = 5;
        public static int K9 = 12;
        /**
         * Ka is 0 by default and starts a run. La through Za, ab through zb, Ab through Zb and ac
         * through dc each add one, so dc holds 71.
         */
        public static int Ka;
        public static int Kb = 52;
        /**
         * Kc is 0 by default, and Lc to Oc hold 1 to 4.
         */
        public static int Kc;
        public static int L = 1;
        public static int L0 = 5;
        public static int L1 = 26;
        public static int L2 = 78;
        public static int L3 = 2;
        public static int L4 = 23;
        public static int L5 = 16;
        public static int L6 = 19;
        public static int L7 = 13;
        public static int L8 = 6;
        public static int L9 = 13;
        public static int La = 1;
        public static int Lb = 53;
        public static int Lc = 1;
        public static int M = 2;
        public static int M0 = 6;
        public static int M1 = 27;
        public static int M2 = 79;
        public static int M6 = 20;
        public static int M7 = 14;
        public static int M8 = 7;
        public static int Ma = 2;
        public static int Mb = 54;
        public static int Mc = 2;
        public static int N = 3;
        public static int N1 = 28;
        public static int N2 = 80;
        /**
         * N3 is 0 by default. O3 through Z3, then a4 through k4, each add one, reaching 23 at k4.
         */
        public static int N3;
        public static int N4;
        public static int N5;
        public static int N6 = 21;
        public static int N7 = 15;
        public static int N8 = 8;
        public static int N9;
        public static int Na = 3;
        public static int Nb = 55;
        public static int Nc = 3;
        public static int O = 4;
        /**
         * O0 is 0 by default. P0 through Z0, then a1 through j1, climb by one, so j1 holds 21.
         */
        public static int O0;
        public static int O1 = 29;
        public static int O2 = 81;
        public static int O3 = 1;
        public static int O4 = 1;
        public static int O6 = 22;
        public static int O7 = 16;
        public static int O8 = 9;
        public static int O9 = 1;
        public static int Oa = 4;
        public static int Ob = 56;
        public static int Oc = 4;
        public static int P = 5;
        public static int P0 = 1;
        public static int P1 = 30;
        public static int P2 = 82;
        public static int P3 = 2;
        public static int P5;
        public static int P7 = 17;
        public static int P8 = 10;
        public static int P9 = 2;
        public static int Pa = 5;
        public static int Pb = 57;
        public static int Q0 = 2;
        public static int Q1 = 31;
        public static int Q2 = 83;
        public static int Q3 = 3;
        public static int Q4;
        public static int Q5 = 1;
        public static int Q6;
        public static int Q7 = 18;
        public static int Q8 = 11;
        public static int Qa = 6;
        public static int Qb = 58;
        public static int Qc;
        public static int R;
        public static int R0 = 3;
        public static int R1 = 32;
        public static int R2 = 84;
        public static int R3 = 4;
        public static int R4 = 1;
        public static int R5 = 2;
        public static int R6 = 1;
        public static int R7 = 19;
        public static int R8 = 12;
        /**
         * R9 is 0 by default. S9 through Z9, then aa through ra, go up by one to 26.
         */
        public static int R9;
        public static int Ra = 7;
        public static int Rb = 59;
        public static int Rc = 1;
        public static int S = 1;
        public static int S0 = 4;
        public static int S1 = 33;
        public static int S2 = 85;
        public static int S3 = 5;
        public static int S4 = 2;
        public static int S6 = 2;
        public static int S7 = 20;
        public static int S8 = 13;
        public static int S9 = 1;
        public static int Sa = 8;
        public static int Sb = 60;
        public static int Sc = 2;
        public static int T0 = 5;
        public static int T1 = 34;
        public static int T2 = 86;
        public static int T3 = 6;
        public static int T4 = 3;
        /**
         * T5 is 0 by default. U5 to Z5, then a6 and b6, count up by one to 8.
         */
        public static int T5;
        public static int T6 = 3;
        public static int T7 = 21;
        public static int T8 = 14;
        public static int T9 = 2;
        public static int Ta = 9;
        public static int Tb = 61;
        /**
         * U is 0 by default. V, W, X, Y and Z, then a0 and b0, continue at 1 to 7.
         */
        public static int U;
        public static int U0 = 6;
        public static int U1 = 35;
        public static int U2 = 87;
        public static int U3 = 7;
        public static int U4 = 4;
        public static int U5 = 1;
        public static int U6 = 4;
        public static int U7 = 22;
        public static int U8 = 15;
        public static int U9 = 3;
        public static int Ua = 10;
        public static int Ub = 62;
        public static int Uc;
        public static int V = 1;
        public static int V0 = 7;
        public static int V1 = 36;
        public static int V2 = 88;
        public static int V3 = 8;
        public static int V5 = 2;
        public static int V6 = 5;
        public static int V7 = 23;
        public static int V8 = 16;
        public static int V9 = 4;
        public static int Va = 11;
        public static int Vb = 63;
        public static int Vc = 1;
        public static int W = 2;
        public static int W0 = 8;
        public static int W1 = 37;
        public static int W2 = 89;
        public static int W3 = 9;
        /**
         * W4 is 0 by default; X4, Y4 and Z4 follow at 1 to 3.
         */
        public static int W4;
        public static int W5 = 3;
        public static int W6 = 6;
        public static int W7 = 24;
        public static int W8 = 17;
        public static int W9 = 5;
        public static int Wa = 12;
        public static int Wb = 64;
        public static int Wc = 2;
        public static int X = 3;
        public static int X0 = 9;
        public static int X1 = 38;
        public static int X2 = 90;
        public static int X3 = 10;
        public static int X4 = 1;
        public static int X5 = 4;
        public static int X6 = 7;
        public static int X7 = 25;
        public static int X8 = 18;
        public static int X9 = 6;
        public static int Xa = 13;
        public static int Xb = 65;
        public static int Y = 4;
        public static int Y0 = 10;
        public static int Y1 = 39;
        public static int Y2 = 91;
        public static int Y3 = 11;
        public static int Y4 = 2;
        public static int Y5 = 5;
        public static int Y6 = 8;
        public static int Y7 = 26;
        public static int Y8 = 19;
        public static int Y9 = 7;
        public static int Ya = 14;
        public static int Yb = 66;
        public static int Z = 5;
        public static int Z0 = 11;
        public static int Z1 = 40;
        public static int Z2 = 92;
        public static int Z3 = 12;
        public static int Z4 = 3;
        public static int Z5 = 6;
        public static int Z7 = 27;
        public static int Z8 = 20;
        public static int Z9 = 8;
        public static int Za = 15;
        public static int Zb = 67;
        public static int a0 = 6;
        public static int a1 = 12;
        public static int a2 = 41;
        public static int a3 = 93;
        public static int a4 = 13;
        public static int a6 = 7;
        /**
         * a7 is 0 by default, and b7 through u7 count up by one to 20.
         */
        public static int a7;
        public static int a8 = 28;
        public static int a9 = 21;
        public static int aa = 9;
        public static int ab = 16;
        public static int ac = 68;
        /**
         * b has no initializer and so is 0. c through z, then A through D, each add one, ending at
         * D with 28, so the run covers 29 values.
         */
        public static int b;
        public static int b0 = 7;
        public static int b1 = 13;
        public static int b2 = 42;
        public static int b3 = 94;
        public static int b4 = 14;
        public static int b5;
        public static int b6 = 8;
        public static int b7 = 1;
        public static int b8 = 29;
        public static int b9 = 22;
        public static int ba = 10;
        public static int bb = 17;
        public static int bc = 69;
        public static int c = 1;
        public static int c1 = 14;
        public static int c2 = 43;
        public static int c3 = 95;
        public static int c4 = 15;
        public static int c5 = 1;
        public static int c7 = 2;
        public static int c8 = 30;
        public static int c9 = 23;
        public static int ca = 11;
        public static int cb = 18;
        public static int cc = 70;
        public static int d = 2;
        /**
         * d0 is 0 by default, and e0 through l0 rise by one to 8.
         */
        public static int d0;
        public static int d1 = 15;
        public static int d2 = 44;
        public static int d3 = 96;
        public static int d4 = 16;
        /**
         * d6 is 0 by default; e6, f6 and g6 follow at 1 to 3.
         */
        public static int d6;
        public static int d7 = 3;
        public static int d8 = 31;
        public static int d9 = 24;
        public static int da = 12;
        public static int db = 19;
        public static int dc = 71;
        public static int e = 3;
        public static int e0 = 1;
        public static int e1 = 16;
        public static int e2 = 45;
        public static int e3 = 97;
        public static int e4 = 17;
        /**
         * e5 is 0 by default, and f5 through k5 step up by one to 6.
         */
        public static int e5;
        public static int e6 = 1;
        public static int e7 = 4;
        public static int e8 = 32;
        public static int e9 = 25;
        public static int ea = 13;
        public static int eb = 20;
        public static int f = 4;
        public static int f0 = 2;
        public static int f1 = 17;
        public static int f2 = 46;
        public static int f3 = 98;
        public static int f4 = 18;
        public static int f5 = 1;
        public static int f6 = 2;
        public static int f7 = 5;
        public static int f8 = 33;
        public static int f9 = 26;
        public static int fa = 14;
        public static int fb = 21;
        /**
         * fc is 0 by default. gc to zc, then Ac to Ic, rise by one, so Ic holds 29.
         */
        public static int fc;
        public static int g = 5;
        public static int g0 = 3;
        public static int g1 = 18;
        public static int g2 = 47;
        public static int g3 = 99;
        public static int g4 = 19;
        public static int g5 = 2;
        public static int g6 = 3;
        public static int g7 = 6;
        public static int g8 = 34;
        public static int ga = 15;
        public static int gb = 22;
        public static int gc = 1;
        public static int h = 6;
        public static int h0 = 4;
        public static int h1 = 19;
        public static int h2 = 48;
        public static int h3 = 100;
        public static int h4 = 20;
        public static int h5 = 3;
        public static int h7 = 7;
        /**
         * h9 is 0 by default; i9 to q9 follow at 1 to 9.
         */
        public static int h9;
        public static int ha = 16;
        public static int hb = 23;
        public static int hc = 2;
        public static int i = 7;
        public static int i0 = 5;
        public static int i1 = 20;
        public static int i2 = 49;
        public static int i3 = 101;
        public static int i4 = 21;
        public static int i5 = 4;
        public static int i6;
        public static int i7 = 8;
        public static int i8;
        public static int i9 = 1;
        public static int ia = 17;
        public static int ib = 24;
        public static int ic = 3;
        public static int j = 8;
        public static int j0 = 6;
        public static int j1 = 21;
        public static int j2 = 50;
        public static int j3 = 102;
        public static int j4 = 22;
        public static int j5 = 5;
        public static int j6 = 1;
        public static int j7 = 9;
        public static int j8 = 1;
        public static int j9 = 2;
        public static int ja = 18;
        public static int jb = 25;
        public static int jc = 4;
        public static int k = 9;
        public static int k0 = 7;
        public static int k2 = 51;
        public static int k3 = 103;
        public static int k4 = 23;
        public static int k5 = 6;
        public static int k7 = 10;
        public static int k8 = 2;
        public static int k9 = 3;
        public static int ka = 19;
        public static int kb = 26;
        public static int kc = 5;
        public static int l = 10;
        public static int l0 = 8;
        /**
         * l1 has no initializer and so is 0. Stepping through m1 to z1, A1 to Z1, a2 to z2, A2 to
         * Z2, a3 to z3 and A3 to H3, each name is one more than the last. The run ends at 126
         * after 127 values.
         */
        public static int l1;
        public static int l2 = 52;
        public static int l3 = 104;
        /**
         * l6 is 0 by default, and m6 through q6 rise by one to 5.
         */
        public static int l6;
        public static int l7 = 11;
        public static int l9 = 4;
        public static int la = 20;
        public static int lb = 27;
        public static int lc = 6;
        public static int m = 11;
        public static int m1 = 1;
        public static int m2 = 53;
        public static int m3 = 105;
        /**
         * m4 is 0 by default and stands alone, since the next name in sequence, n4, is an array.
         */
        public static int m4;
        /**
         * m5 is 0 by default, and n5 through t5 climb by one to 7.
         */
        public static int m5;
        public static int m6 = 1;
        public static int m7 = 12;
        public static int m8;
        public static int m9 = 5;
        public static int ma = 21;
        public static int mb = 28;
        public static int mc = 7;
        public static int n = 12;
        /**
         * n0 is 0 by default; o0, p0 and q0 hold 1, 2 and 3.
         */
        public static int n0;
        public static int n1 = 2;
        public static int n2 = 54;
        public static int n3 = 106;
        public static int n5 = 1;
        public static int n6 = 2;
        public static int n7 = 13;
        public static int n9 = 6;
        public static int na = 22;
        public static int nb = 29;
        public static int nc = 8;
        public static int o = 13;
        public static int o0 = 1;
        public static int o1 = 3;
        public static int o2 = 55;
        public static int o3 = 107;
        /**
         * o4 is 0 by default. p4 through z4, then A4 through L4, climb by one to 23.
         */
        public static int o4;
        public static int o5 = 2;
        public static int o6 = 3;
        public static int o7 = 14;
        /**
         * o8 is 0 by default, and p8 through z8 rise by one to 11.
         */
        public static int o8;
        public static int o9 = 7;
        public static int oa = 23;
        public static int ob = 30;
        public static int oc = 9;
        public static int p = 14;
        public static int p0 = 2;
        public static int p1 = 4;
        public static int p2 = 56;
        public static int p3 = 108;
        public static int p4 = 1;
        public static int p5 = 3;
        public static int p6 = 4;
        public static int p7 = 15;
        public static int p8 = 1;
        public static int p9 = 8;
        public static int pa = 24;
        public static int pb = 31;
        public static int pc = 10;
        public static int q = 15;
        public static int q0 = 3;
        public static int q1 = 5;
        public static int q2 = 57;
        public static int q3 = 109;
        public static int q4 = 2;
        public static int q5 = 4;
        public static int q6 = 5;
        public static int q7 = 16;
        public static int q8 = 2;
        public static int q9 = 9;
        public static int qa = 25;
        public static int qb = 32;
        public static int qc = 11;
        public static int r = 16;
        public static int r1 = 6;
        public static int r2 = 58;
        public static int r3 = 110;
        public static int r4 = 3;
        public static int r5 = 5;
        public static int r7 = 17;
        public static int r8 = 3;
        public static int ra = 26;
        public static int rb = 33;
        public static int rc = 12;
        public static int s = 17;
        /**
         * s0 is 0 by default, with t0 and u0 at 1 and 2.
         */
        public static int s0;
        public static int s1 = 7;
        public static int s2 = 59;
        public static int s3 = 111;
        public static int s4 = 4;
        public static int s5 = 6;
        /**
         * s6 is 0 by default. t6 to z6, then A6 to O6, rise by one to 22.
         */
        public static int s6;
        public static int s7 = 18;
        public static int s8 = 4;
        /**
         * s9 is 0 by default, and t9 through w9 count up to 4.
         */
        public static int s9;
        public static int sb = 34;
        public static int sc = 13;
        public static int t = 18;
        public static int t0 = 1;
        public static int t1 = 8;
        public static int t2 = 60;
        public static int t3 = 112;
        public static int t4 = 5;
        public static int t5 = 7;
        public static int t6 = 1;
        public static int t7 = 19;
        public static int t8 = 5;
        public static int t9 = 1;
        /**
         * ta is 0 by default. ua to za, then Aa to Ia, climb by one to 15.
         */
        public static int ta;
        public static int tb = 35;
        public static int tc = 14;
        public static int u = 19;
        public static int u0 = 2;
        public static int u1 = 9;
        public static int u2 = 61;
        public static int u3 = 113;
        public static int u4 = 6;
        public static int u6 = 2;
        public static int u7 = 20;
        public static int u8 = 6;
        public static int u9 = 2;
        public static int ua = 1;
        public static int ub = 36;
        public static int uc = 15;
        public static int v = 20;
        public static int v1 = 10;
        public static int v2 = 62;
        public static int v3 = 114;
        public static int v4 = 7;
        /**
         * v5 starts at 0 by default. w5 to z5, then A5 to L5, rise one at a time to 16.
         */
        public static int v5;
        public static int v6 = 3;
        public static int v8 = 7;
        public static int v9 = 3;
        public static int va = 2;
        public static int vb = 37;
        public static int vc = 16;
        public static int w = 21;
        /**
         * w0 is 0 by default; x0, y0 and z0 follow at 1 to 3.
         */
        public static int w0;
        public static int w1 = 11;
        public static int w2 = 63;
        public static int w3 = 115;
        public static int w4 = 8;
        public static int w5 = 1;
        public static int w6 = 4;
        public static int w7;
        public static int w8 = 8;
        public static int w9 = 4;
        public static int wa = 3;
        public static int wb = 38;
        public static int wc = 17;
        public static int x = 22;
        public static int x0 = 1;
        public static int x1 = 12;
        public static int x2 = 64;
        public static int x3 = 116;
        public static int x4 = 9;
        public static int x5 = 2;
        public static int x6 = 5;
        public static int x8 = 9;
        public static int xa = 4;
        public static int xb = 39;
        public static int xc = 18;
        public static int y = 23;
        public static int y0 = 2;
        public static int y1 = 13;
        public static int y2 = 65;
        public static int y3 = 117;
        public static int y4 = 10;
        public static int y5 = 3;
        public static int y6 = 6;
        /**
         * y7 is 0 by default. z7, then A7 to Z7 and a8 to g8, climb by one to 34.
         */
        public static int y7;
        public static int y8 = 10;
        /**
         * y9 is 0 by default. z9, then A9 to L9, step up by one to 13.
         */
        public static int y9;
        public static int ya = 5;
        public static int yb = 40;
        public static int yc = 19;
        public static int z = 24;
        public static int z0 = 3;
        public static int z1 = 14;
        public static int z2 = 66;
        public static int z3 = 118;
        public static int z4 = 11;
        public static int z5 = 4;
        public static int z6 = 7;
        public static int z7 = 1;
        public static int z8 = 11;
        public static int z9 = 1;
        public static int za = 6;
        public static int zb = 41;
        public static int zc = 20;
        /**
         * Twenty-nine elements, each equal to an Attr field. 2130968656 is Attr.R, 2130968663 is
         * Attr.S and 2130968664 is Attr.T, and the list ends with Attr.M4 at 2130970039 and
         * Attr.W4 at 2130970053. Like every array here, the elements are in ascending order, so
         * java.util.Arrays.binarySearch can find a value in it.
         */
        public static int[] a = {2130968656, 2130968663, 2130968664, 2130968946, 2130968947, 2130968948, 2130968949,
                2130968950, 2130968951, 2130968991, 2130969024, 2130969025, 2130969060, 2130969247, 2130969255,
                2130969265, 2130969266, 2130969271, 2130969298, 2130969323, 2130969454, 2130969606, 2130969702,
                2130969709, 2130969710, 2130969893, 2130969897, 2130970039, 2130970053};
        /**
         * One element, 16842931, below Attr's band. The same number is the first element of d5, c6
         * and x7.
         */
        public static int[] E = {16842931};
        /**
         * One element, 16843071, which also appears as the fourth element of Ja.
         */
        public static int[] G = {16843071};
        /**
         * A zero-length array: a loop over it runs no iterations, and reading I[0] throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int[] I = new int[0];
        /**
         * Six elements, all Attr fields: R, S, u0, E1, U3 and W4. Five of them also occur in a;
         * u0, 2130968871, does not.
         */
        public static int[] J = {2130968656, 2130968663, 2130968871, 2130969247, 2130969897, 2130970053};
        /**
         * Two elements, Attr.q1 at 2130969088 and Attr.P1 at 2130969306.
         */
        public static int[] Q = {2130969088, 2130969306};
        /**
         * Eight elements: 16842994 below Attr's band, then Attr.m0, m2, n2, C2 and B3. Two more,
         * 2130968735 and 2130969826, match no Attr field.
         */
        public static int[] T = {16842994, 2130968735, 2130968738, 2130969442, 2130969443, 2130969600, 2130969826,
                2130969839};
        /**
         * Nine elements, three below Attr's band and six inside it. 2130969060 is Attr.n1 and
         * 2130969089 is Attr.r1, while 2130969431 to 2130969433 and 2130969882 have no Attr name.
         */
        public static int[] c0 = {16842964, 16843919, 16844096, 2130969060, 2130969089, 2130969431, 2130969432,
                2130969433, 2130969882};
        /**
         * Four elements: Attr.K3 and Attr.L3 at 2130969873 and 2130969874, then 2130969878 and
         * 2130969879, which no Attr field holds.
         */
        public static int[] m0 = {2130969873, 2130969874, 2130969878, 2130969879};
        /**
         * Three elements. 2130969424 and 2130969425 are Attr.i2 and Attr.j2; the first,
         * 2130969423, has no Attr name.
         */
        public static int[] r0 = {2130969423, 2130969424, 2130969425};
        /**
         * Four elements: 16843033, then Attr.H3 at 2130969862. The last two, 2130970036 and
         * 2130970037, fall between Attr.L4 and Attr.M4 and match neither.
         */
        public static int[] v0 = {16843033, 2130969862, 2130970036, 2130970037};
        /**
         * Four elements: 16843074, then Attr.J4, K4 and L4, three consecutive values from
         * 2130970029 to 2130970031.
         */
        public static int[] A0 = {16843074, 2130970029, 2130970030, 2130970031};
        /**
         * Seven elements, all below Attr's lowest value, so none names an Attr field. Its first,
         * 16842804, is also the first element of N0 and E8.
         */
        public static int[] F0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Twenty-two elements: 16842804 first, then twenty-one in Attr's band. Several, such as
         * 2130968647 to 2130968651, lie between Attr.Q and Attr.R and have no name there. It
         * shares 2130969171, 2130969181, 2130969941 and 2130969996 with sa.
         */
        public static int[] N0 = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969041,
                2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969049, 2130969064,
                2130969131, 2130969171, 2130969181, 2130969352, 2130969435, 2130969941, 2130969996};
        /**
         * The longest array, 127 elements, so valid indexes run from 0 to 126. After two values
         * below Attr's band it climbs almost one by one from Attr.a at 2130968578. It leaves out
         * 2130968591 (Attr.n) but includes 2130968596 and 2130968607, which have no Attr name. It
         * ends with Attr.g5 through Attr.p5, ten values in a row up to 2130970129.
         */
        public static int[] k1 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622,
                2130968645, 2130968695, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968740,
                2130968741, 2130968818, 2130968829, 2130968885, 2130968887, 2130968888, 2130968890, 2130968891,
                2130968892, 2130968894, 2130968915, 2130968917, 2130968928, 2130968961, 2130969021, 2130969022,
                2130969023, 2130969027, 2130969032, 2130969053, 2130969054, 2130969057, 2130969058, 2130969059,
                2130969265, 2130969286, 2130969438, 2130969439, 2130969440, 2130969441, 2130969444, 2130969445,
                2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969647,
                2130969648, 2130969649, 2130969701, 2130969703, 2130969724, 2130969732, 2130969733, 2130969734,
                2130969795, 2130969797, 2130969798, 2130969799, 2130969854, 2130969855, 2130969906, 2130969964,
                2130969966, 2130969967, 2130969968, 2130969970, 2130969971, 2130969972, 2130969973, 2130969984,
                2130969985, 2130970057, 2130970058, 2130970060, 2130970061, 2130970105, 2130970120, 2130970121,
                2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129};
        /**
         * Three elements: 16843072, then 2130968936 and 2130969317. Neither of the last two is an
         * Attr field; they sit just past Attr.J0 (2130968935) and between Attr.S1 and T1.
         */
        public static int[] I3 = {16843072, 2130968936, 2130969317};
        /**
         * Twenty-four elements, three below Attr's band. The rest include Attr.U, Attr.Y, Attr.a0
         * and Attr.b0. 2130969806 and 2130969814 have no Attr name, and both recur in u5, x7, g9
         * and Ja.
         */
        public static int[] M3 = {16843039, 16843040, 16843840, 2130968665, 2130968681, 2130968682, 2130968683,
                2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130969188, 2130969460,
                2130969461, 2130969462, 2130969640, 2130969642, 2130969643, 2130969646, 2130969806, 2130969814,
                2130969818};
        /**
         * One element, 2130968623, which is Attr.M.
         */
        public static int[] l4 = {2130968623};
        /**
         * Twenty-four elements, all in Attr's band. 2130969091 to 2130969097 are Attr.s1 through
         * y1 in a row, and 2130969778 and 2130969780 are Attr.q3 and r3.
         */
        public static int[] n4 = {2130968876, 2130968877, 2130968878, 2130968959, 2130969091, 2130969092, 2130969093,
                2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969108, 2130969183, 2130969517,
                2130969778, 2130969780, 2130969883, 2130970039, 2130970041, 2130970042, 2130970049, 2130970052,
                2130970056};
        /**
         * Two elements, Attr.d2 and Attr.e2, consecutive at 2130969361 and 2130969362.
         */
        public static int[] M4 = {2130969361, 2130969362};
        /**
         * Five elements: three below Attr's band, then Attr.N at 2130968624. The last, 2130969348,
         * falls just past Attr.X1 at 2130969347 and has no name.
         */
        public static int[] P4 = {16843173, 16843551, 16844359, 2130968624, 2130969348};
        /**
         * Four elements: 16843015, then 2130968732, which lies between Attr.k0 and Attr.l0 and
         * matches neither. The last two are Attr.p0 and q0 at 2130968742 and 2130968743.
         */
        public static int[] V4 = {16843015, 2130968732, 2130968742, 2130968743};
        /**
         * Two elements, Attr.X1 at 2130969347 and Attr.M3 at 2130969881.
         */
        public static int[] a5 = {2130969347, 2130969881};
        /**
         * Seven elements: 16842931, then Attr.a2, b2 and c2 in a row at 2130969358 to 2130969360.
         * It ends with Attr.f2, g2 and h2 at 2130969409, 2130969419 and 2130969420.
         */
        public static int[] d5 = {16842931, 2130969358, 2130969359, 2130969360, 2130969409, 2130969419, 2130969420};
        /**
         * Eight elements, each an Attr field: O, P, W, z0, g1, B1, D3 and B4, in that order.
         */
        public static int[] l5 = {2130968640, 2130968642, 2130968673, 2130968884, 2130969045, 2130969187, 2130969853,
                2130970007};
        /**
         * Seventeen elements. The first, 16842766, is also in k6, r6 and Ja. The rest lie in
         * Attr's band, starting with Attr.U and Attr.V at 2130968665 and 2130968666 and ending
         * with Attr.e5 at 2130970093.
         */
        public static int[] u5 = {16842766, 2130968665, 2130968666, 2130968694, 2130969060, 2130969076, 2130969117,
                2130969118, 2130969253, 2130969270, 2130969516, 2130969708, 2130969758, 2130969806, 2130969814,
                2130969823, 2130970093};
        /**
         * One element, Attr.X at 2130968679.
         */
        public static int[] M5 = {2130968679};
        /**
         * Three elements: two below Attr's band and Attr.A1 at 2130969185.
         */
        public static int[] O5 = {16843017, 16843264, 2130969185};
        /**
         * Nine elements: five below Attr's band, then Attr.b1, d1, z2 and z3.
         */
        public static int[] S5 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969025, 2130969030, 2130969521,
                2130969822};
        /**
         * Four elements, none in Attr's band. The first, 16842931, equals the single element of E.
         */
        public static int[] c6 = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive values below Attr's band, 16843436 and 16843437.
         */
        public static int[] h6 = {16843436, 16843437};
        /**
         * Six elements. The first five also appear in r6, but the last, 16843232, does not, since
         * r6 goes from 16843231 straight to 16843233.
         */
        public static int[] k6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three elements, thirteen below Attr's band and ten inside it. Among those ten,
         * 2130968591 is Attr.n, 2130968611 is Attr.F, 2130968613 is Attr.G and 2130969820 is
         * Attr.y3.
         */
        public static int[] r6 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625,
                2130968945, 2130969279, 2130969280, 2130969617, 2130969820, 2130970063};
        /**
         * Nine elements: seven below Attr's band, then Attr.V2 at 2130969707 and Attr.P3 at
         * 2130969887.
         */
        public static int[] P6 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969707,
                2130969887};
        /**
         * Twenty-one elements, four of them below Attr's band. It holds Attr.c3 through h3 as six
         * consecutive values, 2130969725 to 2130969730, and Attr.n3, o3 and p3 at 2130969774 to
         * 2130969776.
         */
        public static int[] Z6 = {16842970, 16843074, 16843075, 16843631, 2130969040, 2130969547, 2130969725,
                2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969774, 2130969775, 2130969776,
                2130969884, 2130970008, 2130970013, 2130970020, 2130970021, 2130970070};
        /**
         * One element, Attr.D2 at 2130969601.
         */
        public static int[] v7 = {2130969601};
        /**
         * Thirty-five elements, four below Attr's band. 2130969320 is Attr.T1 and 2130969337 is
         * Attr.V1. The eight consecutive numbers 2130969326 to 2130969333 are held by no Attr
         * field.
         */
        public static int[] x7 = {16842931, 16842964, 16842973, 16843039, 2130968697, 2130969028, 2130969029,
                2130969051, 2130969060, 2130969244, 2130969314, 2130969316, 2130969318, 2130969319, 2130969320,
                2130969321, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969337, 2130969340, 2130969341, 2130969538, 2130969806, 2130969814, 2130969888,
                2130969889, 2130969890, 2130969891, 2130970064};
        /**
         * Three elements: two below Attr's band and Attr.H2 at 2130969634.
         */
        public static int[] h8 = {16843126, 16843465, 2130969634};
        /**
         * One element, Attr.J3 at 2130969872.
         */
        public static int[] l8 = {2130969872};
        /**
         * Twelve elements: three below Attr's band, then five consecutive values, 2130969119 to
         * 2130969123, just after Attr.z1 and with no name. It ends with Attr.Z1, l3, C3 and I3.
         */
        public static int[] n8 = {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969357, 2130969755, 2130969852, 2130969863};
        /**
         * One element, Attr.Q1 at 2130969307.
         */
        public static int[] A8 = {2130969307};
        /**
         * One element, Attr.Z at 2130968686.
         */
        public static int[] C8 = {2130968686};
        /**
         * Twenty-seven elements, seven below Attr's band. It ends with Attr.f5 at 2130970112,
         * preceded by 2130970095, which lies between Attr.e5 and f5 and has no name.
         */
        public static int[] E8 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628,
                2130968629, 2130968646, 2130968864, 2130968935, 2130969005, 2130969189, 2130969244, 2130969254,
                2130969281, 2130969354, 2130969721, 2130969722, 2130969787, 2130969788, 2130969794, 2130969892,
                2130969901, 2130970095, 2130970112};
        /**
         * Ten elements. Attr.U and V appear here as in u5 and Pc; the only other named ones are
         * Attr.n1 at 2130969060 and Attr.x2 at 2130969510.
         */
        public static int[] g9 = {16843039, 2130968612, 2130968631, 2130968662, 2130968665, 2130968666, 2130969060,
                2130969510, 2130969806, 2130969814};
        /**
         * Five elements: four below Attr's band and Attr.T2 at 2130969702, which a and ec also
         * contain.
         */
        public static int[] r9 = {16842930, 16843126, 16843131, 16843362, 2130969702};
        /**
         * Fourteen elements: three below Attr's band, then eleven Attr fields, A3, G3, W3, X3, Z3,
         * E4, F4, G4, a5, c5 and d5.
         */
        public static int[] x9 = {16843044, 16843045, 16843074, 2130969825, 2130969856, 2130969904, 2130969905,
                2130969907, 2130970017, 2130970018, 2130970019, 2130970069, 2130970079, 2130970080};
        /**
         * Three elements, all below Attr's band.
         */
        public static int[] M9 = {16842754, 16842994, 16843087};
        /**
         * Twenty-seven elements in one tight stretch from 2130969908 to 2130969936. The first
         * three are Attr.a4, b4 and c4, while 2130969911 to 2130969915 have no Attr name. Of the
         * 29 numbers in the stretch, only 2130969930 and 2130969933 are left out.
         */
        public static int[] Q9 = {2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914,
                2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
                2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969931,
                2130969932, 2130969934, 2130969935, 2130969936};
        /**
         * Sixteen elements: twelve below Attr's band, then four shared with N0. Of those four,
         * only 2130969941 (Attr.q4) has an Attr name; 2130969171, 2130969181 and 2130969996 do
         * not.
         */
        public static int[] sa = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969171, 2130969181, 2130969941, 2130969996};
        /**
         * Seventy-two elements, the second longest, so valid indexes are 0 to 71; seven are below
         * Attr's band. It holds several runs of consecutive values, such as 2130968702 to
         * 2130968712, eleven in a row, and 2130969650 to 2130969654, which are Attr.N2 through R2.
         */
        public static int[] Ja = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702,
                2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
                2130968711, 2130968712, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
                2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969086, 2130969087,
                2130969090, 2130969248, 2130969249, 2130969250, 2130969251, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969669, 2130969670,
                2130969671, 2130969704, 2130969705, 2130969706, 2130969806, 2130969814, 2130969865, 2130969866,
                2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969898, 2130969899, 2130969900};
        /**
         * Thirty elements, two below Attr's band. Like a, it holds Attr.K0 through P0 as six
         * consecutive values, 2130968946 to 2130968951. It ends with Attr.O4, then P4, Q4, R4, S4,
         * T4, U4 and V4.
         */
        public static int[] ec = {16842927, 16843072, 2130968733, 2130968873, 2130968874, 2130968946, 2130968947,
                2130968948, 2130968949, 2130968950, 2130968951, 2130969454, 2130969456, 2130969511, 2130969538,
                2130969603, 2130969604, 2130969702, 2130969893, 2130969895, 2130969896, 2130970039, 2130970043,
                2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970050, 2130970051};
        /**
         * Five elements: two below Attr's band, then Attr.I2, J2 and A4.
         */
        public static int[] Jc = {16842752, 16842970, 2130969641, 2130969644, 2130970006};
        /**
         * Three elements: one below Attr's band, then Attr.U and V, the same pair found in u5 and
         * g9.
         */
        public static int[] Pc = {16842964, 2130968665, 2130968666};
        /**
         * Three elements, all below Attr's band; 16842994 is also the first element of T.
         */
        public static int[] Tc = {16842960, 16842994, 16842995};

        /**
         * Private like the other holder constructors; Styleable is used only through its static
         * ints and arrays.
         */
        private Styleable() {
        }
    }
}
