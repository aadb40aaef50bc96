/*
 * Holds fixed int identifiers in public static fields, grouped into nested holder classes by kind,
 * plus one int array with matching index fields. The outer class and every nested class have
 * private constructors, so nothing outside creates them and fields are read statically, e.g.
 * AppResources.StringRes.string_a. There is no call order; the only links between holders are that
 * StyleableRes indexes point into its own array and that array repeats three AttrRes values. The
 * value ranges of different holders do not overlap, e.g. all AttrRes values lie below BoolRes's
 * 2131034118 and all StyleRes values above every StringRes value.
 */
package app.resources4;

/**
 * None of the fields in the nested classes is final, so they are not compile-time constants: the
 * compiler does not copy their values into callers, each read fetches the field's current value,
 * and they cannot be used as switch case labels.
 */
public final class AppResources {
    /**
     * Private and empty; the shown code never creates an AppResources, which serves only to
     * enclose the nested holders.
     */
    private AppResources() {
    }


    /**
     * Five consecutive values, integer_a 2131492954 through integer_e 2131492958, each one above
     * the previous field in declaration order.
     */
    public static final class IntegerRes {
        public static int integer_a = 2131492954;
        public static int integer_b = 2131492955;
        public static int integer_c = 2131492956;
        public static int integer_d = 2131492957;
        public static int integer_e = 2131492958;

        private IntegerRes() {
        }
    }

    /**
     * Two adjacent values; layout_b is layout_a plus one.
     */
    public static final class LayoutRes {
        public static int layout_a = 2131558414;
        public static int layout_b = 2131558415;

        private LayoutRes() {
        }
    }

    /**
     * Fifteen fields a to o with contiguous values: mipmap_a is 2131624191 and each next letter
     * adds one, so mipmap_o is 2131624191 + 14 = 2131624205.
     */
    public static final class MipmapRes {
        public static int mipmap_a = 2131624191;
        public static int mipmap_b = 2131624192;
        public static int mipmap_c = 2131624193;
        public static int mipmap_d = 2131624194;
        public static int mipmap_e = 2131624195;
        public static int mipmap_f = 2131624196;
        public static int mipmap_g = 2131624197;
        public static int mipmap_h = 2131624198;
        public static int mipmap_i = 2131624199;
        public static int mipmap_j = 2131624200;
        public static int mipmap_k = 2131624201;
        public static int mipmap_l = 2131624202;
        public static int mipmap_m = 2131624203;
        public static int mipmap_n = 2131624204;
        public static int mipmap_o = 2131624205;

        private MipmapRes() {
        }
    }

    /**
     * Twenty-five fields a to y, contiguous from 2132017400; a field's value is that base plus its
     * letter's offset from a, e.g. string_k at offset 10 is 2132017410.
     */
    public static final class StringRes {
        public static int string_a = 2132017400;
        public static int string_b = 2132017401;
        public static int string_c = 2132017402;
        public static int string_d = 2132017403;
        public static int string_e = 2132017404;
        public static int string_f = 2132017405;
        public static int string_g = 2132017406;
        public static int string_h = 2132017407;
        public static int string_i = 2132017408;
        public static int string_j = 2132017409;
        public static int string_k = 2132017410;
        public static int string_l = 2132017411;
        public static int string_m = 2132017412;
        public static int string_n = 2132017413;
        public static int string_o = 2132017414;
        public static int string_p = 2132017415;
        public static int string_q = 2132017416;
        public static int string_r = 2132017417;
        public static int string_s = 2132017418;
        public static int string_t = 2132017419;
        public static int string_u = 2132017420;
        public static int string_v = 2132017421;
        public static int string_w = 2132017422;
        public static int string_x = 2132017423;
        public static int string_y = 2132017424;

        private StringRes() {
        }
    }

    /**
     * Values here are not one run: a to i run 2132083288 to 2132083296, j and k jump to 2132083540
     * and 2132083541, l to o sit between 2132083424 and 2132083427, and p and q jump again to
     * 2132083993 and 2132083994.
     */
    public static final class StyleRes {
        public static int style_a = 2132083288;
        public static int style_b = 2132083289;
        public static int style_c = 2132083290;
        public static int style_d = 2132083291;
        public static int style_e = 2132083292;
        public static int style_f = 2132083293;
        public static int style_g = 2132083294;
        public static int style_h = 2132083295;
        public static int style_i = 2132083296;
        public static int style_j = 2132083540;
        public static int style_k = 2132083541;
        public static int style_l = 2132083424;
        public static int style_m = 2132083425;
        /**
         * style_n and style_o are out of step with their letters: n holds 2132083427 and o holds
         * 2132083426, so sorting these fields by value does not give alphabetical order.
         */
        public static int style_n = 2132083427;
        public static int style_o = 2132083426;
        public static int style_p = 2132083993;
        public static int style_q = 2132083994;

        private StyleRes() {
        }
    }

    /**
     * Two runs: dimen_a to dimen_d are 2131166446 to 2131166449, then dimen_e jumps 56 higher to
     * 2131166505, and e to s rise by one each up to 2131166519.
     */
    public static final class DimenRes {
        public static int dimen_a = 2131166446;
        public static int dimen_b = 2131166447;
        public static int dimen_c = 2131166448;
        public static int dimen_d = 2131166449;
        public static int dimen_e = 2131166505;
        public static int dimen_f = 2131166506;
        public static int dimen_g = 2131166507;
        public static int dimen_h = 2131166508;
        public static int dimen_i = 2131166509;
        public static int dimen_j = 2131166510;
        public static int dimen_k = 2131166511;
        public static int dimen_l = 2131166512;
        public static int dimen_m = 2131166513;
        public static int dimen_n = 2131166514;
        public static int dimen_o = 2131166515;
        public static int dimen_p = 2131166516;
        public static int dimen_q = 2131166517;
        public static int dimen_r = 2131166518;
        public static int dimen_s = 2131166519;

        private DimenRes() {
        }
    }

    /**
     * attr_a and attr_b form a short pair, while attr_c to attr_r form a separate contiguous run
     * from 2130969522 to 2130969537, sixteen values for sixteen letters.
     */
    public static final class AttrRes {
        /**
         * attr_a 2130969106 and attr_b 2130969107 reappear as entries 2 and 3 of
         * StyleableRes.styleable_attrs.
         */
        public static int attr_a = 2130969106;
        public static int attr_b = 2130969107;
        public static int attr_c = 2130969522;
        public static int attr_d = 2130969523;
        public static int attr_e = 2130969524;
        /**
         * attr_f's value 2130969525 is also the last entry of styleable_attrs, at index 4.
         */
        public static int attr_f = 2130969525;
        public static int attr_g = 2130969526;
        public static int attr_h = 2130969527;
        public static int attr_i = 2130969528;
        public static int attr_j = 2130969529;
        public static int attr_k = 2130969530;
        public static int attr_l = 2130969531;
        public static int attr_m = 2130969532;
        public static int attr_n = 2130969533;
        public static int attr_o = 2130969534;
        public static int attr_p = 2130969535;
        public static int attr_q = 2130969536;
        public static int attr_r = 2130969537;

        private AttrRes() {
        }
    }

    /**
     * Fields are declared grouped by letter (X, X0, X1, X2), but values rise in another order:
     * within each suffix the lowercase letters a to z come first and uppercase A to Z follow, and
     * the suffix groups follow one another, plain, then 0, then 1, then 2, with drawable_a3 last.
     * For example plain Z is 2131231161 and a0 is the next value, 2131231162. No two fields in
     * this class share a value.
     */
    public static final class DrawableRes {
        /**
         * drawable_A at 2131231117 is one above drawable_z at 2131231116, joining the plain
         * lowercase and uppercase runs.
         */
        public static int drawable_A = 2131231117;
        public static int drawable_A0 = 2131231188;
        public static int drawable_A1 = 2131231240;
        /**
         * The uppercase suffix-2 fields are contiguous, A2 2131231492 to Z2 2131231517.
         */
        public static int drawable_A2 = 2131231492;
        public static int drawable_B = 2131231118;
        public static int drawable_B0 = 2131231189;
        public static int drawable_B1 = 2131231241;
        public static int drawable_B2 = 2131231493;
        public static int drawable_C = 2131231119;
        public static int drawable_C0 = 2131231190;
        public static int drawable_C1 = 2131231242;
        public static int drawable_C2 = 2131231494;
        public static int drawable_D = 2131231120;
        public static int drawable_D0 = 2131231191;
        public static int drawable_D1 = 2131231243;
        public static int drawable_D2 = 2131231495;
        public static int drawable_E = 2131231121;
        public static int drawable_E0 = 2131231192;
        public static int drawable_E1 = 2131231244;
        public static int drawable_E2 = 2131231496;
        public static int drawable_F = 2131231122;
        public static int drawable_F0 = 2131231193;
        public static int drawable_F1 = 2131231245;
        public static int drawable_F2 = 2131231497;
        public static int drawable_G = 2131231123;
        public static int drawable_G0 = 2131231194;
        public static int drawable_G1 = 2131231246;
        public static int drawable_G2 = 2131231498;
        public static int drawable_H = 2131231124;
        public static int drawable_H0 = 2131231195;
        public static int drawable_H1 = 2131231247;
        public static int drawable_H2 = 2131231499;
        public static int drawable_I = 2131231125;
        public static int drawable_I0 = 2131231196;
        public static int drawable_I1 = 2131231248;
        public static int drawable_I2 = 2131231500;
        public static int drawable_J = 2131231126;
        public static int drawable_J0 = 2131231197;
        public static int drawable_J1 = 2131231249;
        public static int drawable_J2 = 2131231501;
        public static int drawable_K = 2131231127;
        public static int drawable_K0 = 2131231198;
        public static int drawable_K1 = 2131231250;
        public static int drawable_K2 = 2131231502;
        /**
         * The plain uppercase run breaks here: A to K are 2131231117 to 2131231127, then
         * drawable_L jumps to 2131231144, and L to Q run on by one to 2131231149.
         */
        public static int drawable_L = 2131231144;
        public static int drawable_L0 = 2131231199;
        public static int drawable_L1 = 2131231251;
        public static int drawable_L2 = 2131231503;
        public static int drawable_M = 2131231145;
        public static int drawable_M0 = 2131231200;
        public static int drawable_M1 = 2131231252;
        public static int drawable_M2 = 2131231504;
        public static int drawable_N = 2131231146;
        public static int drawable_N0 = 2131231201;
        public static int drawable_N1 = 2131231253;
        public static int drawable_N2 = 2131231505;
        public static int drawable_O = 2131231147;
        public static int drawable_O0 = 2131231202;
        public static int drawable_O1 = 2131231254;
        public static int drawable_O2 = 2131231506;
        public static int drawable_P = 2131231148;
        public static int drawable_P0 = 2131231203;
        public static int drawable_P1 = 2131231255;
        public static int drawable_P2 = 2131231507;
        public static int drawable_Q = 2131231149;
        public static int drawable_Q0 = 2131231204;
        public static int drawable_Q1 = 2131231256;
        public static int drawable_Q2 = 2131231508;
        /**
         * A second break in the plain uppercase run: drawable_R is 2131231153, skipping 2131231150
         * to 2131231152; R to Z then rise by one to 2131231161.
         */
        public static int drawable_R = 2131231153;
        public static int drawable_R0 = 2131231205;
        public static int drawable_R1 = 2131231257;
        public static int drawable_R2 = 2131231509;
        public static int drawable_S = 2131231154;
        public static int drawable_S0 = 2131231206;
        public static int drawable_S1 = 2131231258;
        public static int drawable_S2 = 2131231510;
        public static int drawable_T = 2131231155;
        public static int drawable_T0 = 2131231207;
        public static int drawable_T1 = 2131231259;
        public static int drawable_T2 = 2131231511;
        public static int drawable_U = 2131231156;
        public static int drawable_U0 = 2131231208;
        public static int drawable_U1 = 2131231260;
        public static int drawable_U2 = 2131231512;
        public static int drawable_V = 2131231157;
        public static int drawable_V0 = 2131231209;
        public static int drawable_V1 = 2131231261;
        public static int drawable_V2 = 2131231513;
        public static int drawable_W = 2131231158;
        public static int drawable_W0 = 2131231210;
        public static int drawable_W1 = 2131231262;
        public static int drawable_W2 = 2131231514;
        public static int drawable_X = 2131231159;
        public static int drawable_X0 = 2131231211;
        public static int drawable_X1 = 2131231263;
        public static int drawable_X2 = 2131231515;
        public static int drawable_Y = 2131231160;
        public static int drawable_Y0 = 2131231212;
        public static int drawable_Y1 = 2131231264;
        public static int drawable_Y2 = 2131231516;
        public static int drawable_Z = 2131231161;
        public static int drawable_Z0 = 2131231213;
        public static int drawable_Z1 = 2131231265;
        public static int drawable_Z2 = 2131231517;
        /**
         * The plain lowercase run has gaps near its start: a 2131231075 and b 2131231076, then c
         * 2131231079, d 2131231086, e 2131231087 and f 2131231096; from f on each letter adds one,
         * up to z at 2131231116.
         */
        public static int drawable_a = 2131231075;
        /**
         * The suffix-0 fields form one unbroken run of 52 values: a0 to z0 are 2131231162 to
         * 2131231187, and A0 to Z0 continue from 2131231188 to 2131231213.
         */
        public static int drawable_a0 = 2131231162;
        /**
         * The suffix-1 fields are likewise unbroken, a1 2131231214 to z1 2131231239 and A1
         * 2131231240 to Z1 2131231265, so for every letter its 1 value is its 0 value plus 52,
         * e.g. m0 2131231174 + 52 = m1 2131231226.
         */
        public static int drawable_a1 = 2131231214;
        /**
         * Suffix 2 is the least regular group: a2 to p2 run 2131231266 to 2131231281, q2 is
         * 2131231336, r2 2131231340, s2 to y2 run 2131231341 to 2131231347, and z2 is 2131231491,
         * just below A2 at 2131231492.
         */
        public static int drawable_a2 = 2131231266;
        /**
         * drawable_a3 is the only suffix-3 field and holds the highest value in this class,
         * 2131231518, one above drawable_Z2.
         */
        public static int drawable_a3 = 2131231518;
        public static int drawable_b = 2131231076;
        public static int drawable_b0 = 2131231163;
        public static int drawable_b1 = 2131231215;
        public static int drawable_b2 = 2131231267;
        public static int drawable_c = 2131231079;
        public static int drawable_c0 = 2131231164;
        public static int drawable_c1 = 2131231216;
        public static int drawable_c2 = 2131231268;
        public static int drawable_d = 2131231086;
        public static int drawable_d0 = 2131231165;
        public static int drawable_d1 = 2131231217;
        public static int drawable_d2 = 2131231269;
        public static int drawable_e = 2131231087;
        public static int drawable_e0 = 2131231166;
        public static int drawable_e1 = 2131231218;
        public static int drawable_e2 = 2131231270;
        public static int drawable_f = 2131231096;
        public static int drawable_f0 = 2131231167;
        public static int drawable_f1 = 2131231219;
        public static int drawable_f2 = 2131231271;
        public static int drawable_g = 2131231097;
        public static int drawable_g0 = 2131231168;
        public static int drawable_g1 = 2131231220;
        public static int drawable_g2 = 2131231272;
        public static int drawable_h = 2131231098;
        public static int drawable_h0 = 2131231169;
        public static int drawable_h1 = 2131231221;
        public static int drawable_h2 = 2131231273;
        public static int drawable_i = 2131231099;
        public static int drawable_i0 = 2131231170;
        public static int drawable_i1 = 2131231222;
        public static int drawable_i2 = 2131231274;
        public static int drawable_j = 2131231100;
        public static int drawable_j0 = 2131231171;
        public static int drawable_j1 = 2131231223;
        public static int drawable_j2 = 2131231275;
        public static int drawable_k = 2131231101;
        public static int drawable_k0 = 2131231172;
        public static int drawable_k1 = 2131231224;
        public static int drawable_k2 = 2131231276;
        public static int drawable_l = 2131231102;
        public static int drawable_l0 = 2131231173;
        public static int drawable_l1 = 2131231225;
        public static int drawable_l2 = 2131231277;
        public static int drawable_m = 2131231103;
        public static int drawable_m0 = 2131231174;
        public static int drawable_m1 = 2131231226;
        public static int drawable_m2 = 2131231278;
        public static int drawable_n = 2131231104;
        public static int drawable_n0 = 2131231175;
        public static int drawable_n1 = 2131231227;
        public static int drawable_n2 = 2131231279;
        public static int drawable_o = 2131231105;
        public static int drawable_o0 = 2131231176;
        public static int drawable_o1 = 2131231228;
        public static int drawable_o2 = 2131231280;
        public static int drawable_p = 2131231106;
        public static int drawable_p0 = 2131231177;
        public static int drawable_p1 = 2131231229;
        public static int drawable_p2 = 2131231281;
        public static int drawable_q = 2131231107;
        public static int drawable_q0 = 2131231178;
        public static int drawable_q1 = 2131231230;
        public static int drawable_q2 = 2131231336;
        public static int drawable_r = 2131231108;
        public static int drawable_r0 = 2131231179;
        public static int drawable_r1 = 2131231231;
        public static int drawable_r2 = 2131231340;
        public static int drawable_s = 2131231109;
        public static int drawable_s0 = 2131231180;
        public static int drawable_s1 = 2131231232;
        public static int drawable_s2 = 2131231341;
        public static int drawable_t = 2131231110;
        public static int drawable_t0 = 2131231181;
        public static int drawable_t1 = 2131231233;
        public static int drawable_t2 = 2131231342;
        public static int drawable_u = 2131231111;
        public static int drawable_u0 = 2131231182;
        public static int drawable_u1 = 2131231234;
        public static int drawable_u2 = 2131231343;
        public static int drawable_v = 2131231112;
        public static int drawable_v0 = 2131231183;
        public static int drawable_v1 = 2131231235;
        public static int drawable_v2 = 2131231344;
        public static int drawable_w = 2131231113;
        public static int drawable_w0 = 2131231184;
        public static int drawable_w1 = 2131231236;
        public static int drawable_w2 = 2131231345;
        public static int drawable_x = 2131231114;
        public static int drawable_x0 = 2131231185;
        public static int drawable_x1 = 2131231237;
        public static int drawable_x2 = 2131231346;
        public static int drawable_y = 2131231115;
        public static int drawable_y0 = 2131231186;
        public static int drawable_y1 = 2131231238;
        public static int drawable_y2 = 2131231347;
        public static int drawable_z = 2131231116;
        public static int drawable_z0 = 2131231187;
        public static int drawable_z1 = 2131231239;
        public static int drawable_z2 = 2131231491;

        private DrawableRes() {
        }
    }

    /**
     * Seventeen contiguous values, color_a 2131100381 to color_q 2131100397; a field's offset from
     * color_a equals its letter's offset from a.
     */
    public static final class ColorRes {
        public static int color_a = 2131100381;
        public static int color_b = 2131100382;
        public static int color_c = 2131100383;
        public static int color_d = 2131100384;
        public static int color_e = 2131100385;
        public static int color_f = 2131100386;
        public static int color_g = 2131100387;
        public static int color_h = 2131100388;
        public static int color_i = 2131100389;
        public static int color_j = 2131100390;
        public static int color_k = 2131100391;
        public static int color_l = 2131100392;
        public static int color_m = 2131100393;
        public static int color_n = 2131100394;
        public static int color_o = 2131100395;
        public static int color_p = 2131100396;
        public static int color_q = 2131100397;

        private ColorRes() {
        }
    }

    /**
     * Pairs an int array with index fields naming its positions; for example
     * styleable_attrs[styleable_index2] yields 2130969106, the same value as AttrRes.attr_a. The
     * array is a shared, mutable object, so any write to one of its elements is seen by every
     * reader.
     */
    public static final class StyleableRes {
        // Attribute ids of the styleable; the index fields below point into this array.
        public static int[] styleable_attrs = {16843071, 16843072, 2130969106, 2130969107, 2130969525};
        /**
         * No initializer, so Java's default makes it 0, which selects the first array entry,
         * 16843071.
         */
        public static int styleable_index0;
        public static int styleable_index1 = 1;
        public static int styleable_index2 = 2;
        public static int styleable_index3 = 3;
        /**
         * Index 4 is the last valid one: the array as initialized has five entries, so an index of
         * 5 or more throws ArrayIndexOutOfBoundsException.
         */
        public static int styleable_index4 = 4;


        private StyleableRes() {
        }
    }

    /**
     * Fields are declared in no letter order, but their values follow one: a to z are 2131428109
     * to 2131428134, A to Z continue from 2131428135 to 2131428160, and a0 comes next at
     * 2131428161.
     */
    public static final class IdRes {
        public static int id_y = 2131428133;
        public static int id_n = 2131428122;
        public static int id_O = 2131428149;
        public static int id_t = 2131428128;
        public static int id_F = 2131428140;
        public static int id_S = 2131428153;
        public static int id_c = 2131428111;
        /**
         * id_b0 stands outside that run at 2131428744, far above id_a0's 2131428161.
         */
        public static int id_b0 = 2131428744;
        public static int id_A = 2131428135;
        public static int id_g = 2131428115;
        public static int id_R = 2131428152;
        public static int id_x = 2131428132;
        public static int id_Y = 2131428159;
        public static int id_H = 2131428142;
        public static int id_d = 2131428112;
        public static int id_q = 2131428125;
        public static int id_a0 = 2131428161;
        public static int id_U = 2131428155;
        public static int id_V = 2131428156;
        public static int id_E = 2131428139;
        public static int id_m = 2131428121;
        public static int id_b = 2131428110;
        public static int id_D = 2131428138;
        public static int id_M = 2131428147;
        public static int id_X = 2131428158;
        public static int id_i = 2131428117;
        public static int id_h = 2131428116;
        public static int id_o = 2131428123;
        public static int id_I = 2131428143;
        public static int id_z = 2131428134;
        public static int id_k = 2131428119;
        public static int id_G = 2131428141;
        public static int id_C = 2131428137;
        public static int id_L = 2131428146;
        public static int id_s = 2131428127;
        /**
         * id_a holds the lowest value in this holder, 2131428109; in a-to-z-then-A-to-Z order each
         * later letter adds one, e.g. id_A is 2131428109 + 26 = 2131428135.
         */
        public static int id_a = 2131428109;
        public static int id_e = 2131428113;
        public static int id_r = 2131428126;
        public static int id_w = 2131428131;
        public static int id_K = 2131428145;
        public static int id_P = 2131428150;
        public static int id_J = 2131428144;
        public static int id_f = 2131428114;
        public static int id_Z = 2131428160;
        public static int id_W = 2131428157;
        public static int id_p = 2131428124;
        public static int id_Q = 2131428151;
        public static int id_T = 2131428154;
        public static int id_v = 2131428130;
        public static int id_l = 2131428120;
        public static int id_B = 2131428136;
        public static int id_j = 2131428118;
        public static int id_u = 2131428129;
        public static int id_N = 2131428148;

        private IdRes() {
        }
    }

    /**
     * The only holder with a single field; like the others it exposes a non-final static int
     * rather than a constant.
     */
    public static final class BoolRes {
        public static int bool_a = 2131034118;

        private BoolRes() {
        }
    }
}
