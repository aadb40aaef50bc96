/*
 * Maps resource names to int ids, one nested holder class per resource kind, each field named
 * after its own hex value. Nothing here computes anything: each field is a static int set once by
 * its initializer when its holder class is first initialized, and each nested class initializes
 * separately on first access. Within a holder every value shares the same top two bytes, for
 * example all Colors start with 0x7f06, so a value's group can be checked by masking it with
 * 0xffff0000. None of the classes can be instantiated.
 */
package app.config2;

/**
 * Resource ids, grouped by resource type.
 */
public final class Resources2 {
  /**
   * The private constructor blocks instantiation of the outer holder; each nested holder repeats
   * the pattern, so all access goes through static fields.
   */
  private Resources2() {}

  /**
   * Animator ids under 0x7f02; the gap between them (0x2 then 0xa) means ids here are not
   * consecutive and must not be derived by adding an offset to another field.
   */
  public static final class Animators {
    private Animators() {}

    /**
     * 0x7f020002 is 2130837506 in decimal, which is what Integer.toString prints. The field is not
     * final, so it is not a constant expression and cannot be used as a switch case label.
     */
    public static int animator_7f020002 = 0x7f020002;

    /**
     * 0x7f02000a is 2130837514 in decimal, eight above the previous field.
     */
    public static int animator_7f02000a = 0x7f02000a;
  }

  /**
   * Array ids; a single entry with the 0x7f03 prefix.
   */
  public static final class Arrays {
    private Arrays() {}

    /**
     * 0x7f030003 equals 2130903043. Because the field is a mutable static, any assignment to it
     * elsewhere changes the value every later reader sees.
     */
    public static int array_7f030003 = 0x7f030003;
  }

  /**
   * Color ids, all under 0x7f06. The values jump from 0x2d to 0xb7 and skip 0xbf, 0xc1 and 0xc2,
   * so stepping from one id to the next by incrementing would reach values not declared here.
   */
  public static final class Colors {
    private Colors() {}

    /**
     * 0x7f06002b is 2131099691 in decimal; the next two fields follow it one apart.
     */
    public static int color_7f06002b = 0x7f06002b;

    public static int color_7f06002c = 0x7f06002c;

    public static int color_7f06002d = 0x7f06002d;

    /**
     * 0xb7 through 0xbe form an unbroken run of eight consecutive values.
     */
    public static int color_7f0600b7 = 0x7f0600b7;

    public static int color_7f0600b8 = 0x7f0600b8;

    public static int color_7f0600b9 = 0x7f0600b9;

    public static int color_7f0600ba = 0x7f0600ba;

    public static int color_7f0600bb = 0x7f0600bb;

    public static int color_7f0600bc = 0x7f0600bc;

    public static int color_7f0600bd = 0x7f0600bd;

    public static int color_7f0600be = 0x7f0600be;

    /**
     * 0xc0 follows 0xbe directly, leaving 0xbf undeclared.
     */
    public static int color_7f0600c0 = 0x7f0600c0;

    public static int color_7f0600c3 = 0x7f0600c3;

    /**
     * 0x7f060387 is the largest color value, 2131100551 in decimal. It is below 0x80000000, so
     * like every id in this class it stays positive as a Java int.
     */
    public static int color_7f060387 = 0x7f060387;
  }

  /**
   * Dimension ids under 0x7f07, the largest group. Declaration order is not numeric: fields come
   * roughly in sets of four drawn from separate ranges, such as 0x1cb, 0x628, 0x65c and 0x702,
   * then each advanced by about one, so code that wants sorted values must sort them itself.
   */
  public static final class Dimens {
    private Dimens() {}

    /**
     * 0x7f0701cb is 2131165643 in decimal; the fields four, eight and twelve entries below it
     * continue the same column one step apart (0x1cc, 0x1cd, 0x1ce).
     */
    public static int dimen_7f0701cb = 0x7f0701cb;

    public static int dimen_7f070628 = 0x7f070628;

    public static int dimen_7f07065c = 0x7f07065c;

    public static int dimen_7f070702 = 0x7f070702;

    public static int dimen_7f0701cc = 0x7f0701cc;

    public static int dimen_7f070629 = 0x7f070629;

    public static int dimen_7f07065d = 0x7f07065d;

    public static int dimen_7f070703 = 0x7f070703;

    public static int dimen_7f0701cd = 0x7f0701cd;

    public static int dimen_7f07062a = 0x7f07062a;

    public static int dimen_7f07065e = 0x7f07065e;

    public static int dimen_7f070704 = 0x7f070704;

    public static int dimen_7f0701ce = 0x7f0701ce;

    public static int dimen_7f07062b = 0x7f07062b;

    public static int dimen_7f07065f = 0x7f07065f;

    public static int dimen_7f070705 = 0x7f070705;

    public static int dimen_7f0701cf = 0x7f0701cf;

    public static int dimen_7f07062c = 0x7f07062c;

    public static int dimen_7f070660 = 0x7f070660;

    public static int dimen_7f070706 = 0x7f070706;

    public static int dimen_7f0701d0 = 0x7f0701d0;

    public static int dimen_7f07062d = 0x7f07062d;

    public static int dimen_7f070661 = 0x7f070661;

    /**
     * The fourth column breaks its run here, jumping from 0x706 to 0x722, so neighbouring sets do
     * not always advance by one.
     */
    public static int dimen_7f070722 = 0x7f070722;

    public static int dimen_7f0701d1 = 0x7f0701d1;

    public static int dimen_7f07062e = 0x7f07062e;

    public static int dimen_7f070662 = 0x7f070662;

    public static int dimen_7f070787 = 0x7f070787;

    public static int dimen_7f07020e = 0x7f07020e;

    public static int dimen_7f07062f = 0x7f07062f;

    public static int dimen_7f070663 = 0x7f070663;

    public static int dimen_7f070788 = 0x7f070788;

    public static int dimen_7f07020f = 0x7f07020f;

    public static int dimen_7f070630 = 0x7f070630;

    public static int dimen_7f070664 = 0x7f070664;

    public static int dimen_7f070789 = 0x7f070789;

    public static int dimen_7f070210 = 0x7f070210;

    public static int dimen_7f070631 = 0x7f070631;

    public static int dimen_7f070665 = 0x7f070665;

    public static int dimen_7f07078a = 0x7f07078a;

    public static int dimen_7f070211 = 0x7f070211;

    public static int dimen_7f070632 = 0x7f070632;

    public static int dimen_7f070666 = 0x7f070666;

    /**
     * 0x7f070829 is the highest dimen, 2131167273 in decimal, which is 2089 above the group base
     * 0x7f070000.
     */
    public static int dimen_7f070829 = 0x7f070829;

    /**
     * From here the sets shrink to three fields (0x212, 0x633, 0x667 and onward) until a fourth
     * column returns at 0x7f07014f.
     */
    public static int dimen_7f070212 = 0x7f070212;

    public static int dimen_7f070633 = 0x7f070633;

    public static int dimen_7f070667 = 0x7f070667;

    public static int dimen_7f070213 = 0x7f070213;

    public static int dimen_7f070634 = 0x7f070634;

    public static int dimen_7f070668 = 0x7f070668;

    public static int dimen_7f070214 = 0x7f070214;

    public static int dimen_7f070635 = 0x7f070635;

    public static int dimen_7f070669 = 0x7f070669;

    public static int dimen_7f070215 = 0x7f070215;

    public static int dimen_7f070636 = 0x7f070636;

    public static int dimen_7f07066a = 0x7f07066a;

    public static int dimen_7f070216 = 0x7f070216;

    public static int dimen_7f070637 = 0x7f070637;

    public static int dimen_7f07066b = 0x7f07066b;

    public static int dimen_7f070217 = 0x7f070217;

    public static int dimen_7f070638 = 0x7f070638;

    public static int dimen_7f07066c = 0x7f07066c;

    public static int dimen_7f070218 = 0x7f070218;

    public static int dimen_7f070639 = 0x7f070639;

    public static int dimen_7f07066d = 0x7f07066d;

    public static int dimen_7f070219 = 0x7f070219;

    public static int dimen_7f07063a = 0x7f07063a;

    public static int dimen_7f07066e = 0x7f07066e;

    public static int dimen_7f07021a = 0x7f07021a;

    public static int dimen_7f07063b = 0x7f07063b;

    public static int dimen_7f07066f = 0x7f07066f;

    public static int dimen_7f07021b = 0x7f07021b;

    public static int dimen_7f07063c = 0x7f07063c;

    public static int dimen_7f070670 = 0x7f070670;

    public static int dimen_7f07021c = 0x7f07021c;

    public static int dimen_7f07063d = 0x7f07063d;

    public static int dimen_7f070671 = 0x7f070671;

    public static int dimen_7f07021d = 0x7f07021d;

    public static int dimen_7f07063e = 0x7f07063e;

    public static int dimen_7f070672 = 0x7f070672;

    public static int dimen_7f07021e = 0x7f07021e;

    public static int dimen_7f07063f = 0x7f07063f;

    public static int dimen_7f070673 = 0x7f070673;

    public static int dimen_7f07021f = 0x7f07021f;

    public static int dimen_7f070640 = 0x7f070640;

    public static int dimen_7f070674 = 0x7f070674;

    /**
     * The first column skips 0x220 to 0x222 here, jumping from 0x21f to 0x223.
     */
    public static int dimen_7f070223 = 0x7f070223;

    public static int dimen_7f070641 = 0x7f070641;

    public static int dimen_7f070675 = 0x7f070675;

    /**
     * 0x7f07014f, 2131165519 in decimal, is the lowest dimen value, yet it is declared deep in the
     * list, so a field's position says nothing about its size.
     */
    public static int dimen_7f07014f = 0x7f07014f;

    public static int dimen_7f070224 = 0x7f070224;

    public static int dimen_7f070642 = 0x7f070642;

    public static int dimen_7f070676 = 0x7f070676;

    public static int dimen_7f070150 = 0x7f070150;

    public static int dimen_7f070225 = 0x7f070225;

    public static int dimen_7f070643 = 0x7f070643;

    public static int dimen_7f070677 = 0x7f070677;

    public static int dimen_7f070151 = 0x7f070151;

    public static int dimen_7f070226 = 0x7f070226;

    public static int dimen_7f070644 = 0x7f070644;

    public static int dimen_7f070678 = 0x7f070678;

    public static int dimen_7f070152 = 0x7f070152;

    public static int dimen_7f070227 = 0x7f070227;

    public static int dimen_7f070645 = 0x7f070645;

    public static int dimen_7f070679 = 0x7f070679;

    public static int dimen_7f070153 = 0x7f070153;

    public static int dimen_7f070228 = 0x7f070228;

    public static int dimen_7f070646 = 0x7f070646;

    public static int dimen_7f07067a = 0x7f07067a;

    public static int dimen_7f070154 = 0x7f070154;

    public static int dimen_7f07024f = 0x7f07024f;

    public static int dimen_7f070647 = 0x7f070647;

    public static int dimen_7f07067b = 0x7f07067b;

    public static int dimen_7f070155 = 0x7f070155;

    public static int dimen_7f070250 = 0x7f070250;

    public static int dimen_7f070648 = 0x7f070648;

    public static int dimen_7f07067c = 0x7f07067c;

    public static int dimen_7f070156 = 0x7f070156;

    /**
     * The first column jumps from 0x250 to 0x37f, then runs 0x380 to 0x389 in the sets that
     * follow.
     */
    public static int dimen_7f07037f = 0x7f07037f;

    public static int dimen_7f070649 = 0x7f070649;

    public static int dimen_7f07067d = 0x7f07067d;

    public static int dimen_7f070157 = 0x7f070157;

    public static int dimen_7f070380 = 0x7f070380;

    public static int dimen_7f07064a = 0x7f07064a;

    public static int dimen_7f07067e = 0x7f07067e;

    public static int dimen_7f070158 = 0x7f070158;

    public static int dimen_7f070381 = 0x7f070381;

    public static int dimen_7f07064b = 0x7f07064b;

    public static int dimen_7f07067f = 0x7f07067f;

    public static int dimen_7f070159 = 0x7f070159;

    public static int dimen_7f070382 = 0x7f070382;

    public static int dimen_7f07064c = 0x7f07064c;

    public static int dimen_7f070680 = 0x7f070680;

    public static int dimen_7f07015a = 0x7f07015a;

    public static int dimen_7f070383 = 0x7f070383;

    public static int dimen_7f07064d = 0x7f07064d;

    public static int dimen_7f070681 = 0x7f070681;

    public static int dimen_7f07015b = 0x7f07015b;

    public static int dimen_7f070384 = 0x7f070384;

    public static int dimen_7f07064e = 0x7f07064e;

    /**
     * The fourth column jumps here from 0x681 to 0x6f4 and then climbs by one per set.
     */
    public static int dimen_7f0706f4 = 0x7f0706f4;

    public static int dimen_7f07015c = 0x7f07015c;

    public static int dimen_7f070385 = 0x7f070385;

    public static int dimen_7f07064f = 0x7f07064f;

    public static int dimen_7f0706f5 = 0x7f0706f5;

    public static int dimen_7f0701bf = 0x7f0701bf;

    public static int dimen_7f070386 = 0x7f070386;

    public static int dimen_7f070650 = 0x7f070650;

    public static int dimen_7f0706f6 = 0x7f0706f6;

    public static int dimen_7f0701c0 = 0x7f0701c0;

    public static int dimen_7f070387 = 0x7f070387;

    public static int dimen_7f070651 = 0x7f070651;

    public static int dimen_7f0706f7 = 0x7f0706f7;

    public static int dimen_7f0701c1 = 0x7f0701c1;

    public static int dimen_7f070388 = 0x7f070388;

    public static int dimen_7f070652 = 0x7f070652;

    public static int dimen_7f0706f8 = 0x7f0706f8;

    public static int dimen_7f0701c2 = 0x7f0701c2;

    public static int dimen_7f070389 = 0x7f070389;

    public static int dimen_7f070653 = 0x7f070653;

    public static int dimen_7f0706f9 = 0x7f0706f9;

    public static int dimen_7f0701c3 = 0x7f0701c3;

    /**
     * 0x7f0704f9 stands alone in its column, between the 0x389 run above and the 0x621 run that
     * follows.
     */
    public static int dimen_7f0704f9 = 0x7f0704f9;

    public static int dimen_7f070654 = 0x7f070654;

    public static int dimen_7f0706fa = 0x7f0706fa;

    public static int dimen_7f0701c4 = 0x7f0701c4;

    public static int dimen_7f070621 = 0x7f070621;

    public static int dimen_7f070655 = 0x7f070655;

    public static int dimen_7f0706fb = 0x7f0706fb;

    public static int dimen_7f0701c5 = 0x7f0701c5;

    public static int dimen_7f070622 = 0x7f070622;

    public static int dimen_7f070656 = 0x7f070656;

    public static int dimen_7f0706fc = 0x7f0706fc;

    public static int dimen_7f0701c6 = 0x7f0701c6;

    public static int dimen_7f070623 = 0x7f070623;

    public static int dimen_7f070657 = 0x7f070657;

    public static int dimen_7f0706fd = 0x7f0706fd;

    public static int dimen_7f0701c7 = 0x7f0701c7;

    public static int dimen_7f070624 = 0x7f070624;

    public static int dimen_7f070658 = 0x7f070658;

    public static int dimen_7f0706fe = 0x7f0706fe;

    public static int dimen_7f0701c8 = 0x7f0701c8;

    public static int dimen_7f070625 = 0x7f070625;

    public static int dimen_7f070659 = 0x7f070659;

    public static int dimen_7f0706ff = 0x7f0706ff;

    public static int dimen_7f0701c9 = 0x7f0701c9;

    public static int dimen_7f070626 = 0x7f070626;

    public static int dimen_7f07065a = 0x7f07065a;

    public static int dimen_7f070700 = 0x7f070700;

    public static int dimen_7f0701ca = 0x7f0701ca;

    public static int dimen_7f070627 = 0x7f070627;

    public static int dimen_7f07065b = 0x7f07065b;

    /**
     * 0x7f070701 is the last dimen. Each of the final four values sits one below the first four at
     * the top of the class (0x1ca/0x1cb, 0x627/0x628, 0x65b/0x65c, 0x701/0x702), so the list reads
     * as one cycle that starts partway through.
     */
    public static int dimen_7f070701 = 0x7f070701;
  }

  /**
   * Drawable ids under 0x7f08. The list opens with the run 0x3c6 to 0x3d0 and only then lists
   * lower values from 0x13b, ending at 0x3c5, one below where it began.
   */
  public static final class Drawables {
    private Drawables() {}

    /**
     * 0x7f0803c6 is 2131231686 in decimal.
     */
    public static int drawable_7f0803c6 = 0x7f0803c6;

    public static int drawable_7f0803c7 = 0x7f0803c7;

    public static int drawable_7f0803c8 = 0x7f0803c8;

    public static int drawable_7f0803c9 = 0x7f0803c9;

    public static int drawable_7f0803ca = 0x7f0803ca;

    public static int drawable_7f0803cb = 0x7f0803cb;

    public static int drawable_7f0803cc = 0x7f0803cc;

    public static int drawable_7f0803cd = 0x7f0803cd;

    public static int drawable_7f0803ce = 0x7f0803ce;

    public static int drawable_7f0803cf = 0x7f0803cf;

    public static int drawable_7f0803d0 = 0x7f0803d0;

    /**
     * 0x7f08013b, 2131231035 in decimal, is the smallest drawable; 0x13b through 0x13e run
     * consecutively before a gap up to 0x149.
     */
    public static int drawable_7f08013b = 0x7f08013b;

    public static int drawable_7f08013c = 0x7f08013c;

    public static int drawable_7f08013d = 0x7f08013d;

    public static int drawable_7f08013e = 0x7f08013e;

    public static int drawable_7f080149 = 0x7f080149;

    public static int drawable_7f08014a = 0x7f08014a;

    public static int drawable_7f08014b = 0x7f08014b;

    public static int drawable_7f08014c = 0x7f08014c;

    public static int drawable_7f08014d = 0x7f08014d;

    public static int drawable_7f08014e = 0x7f08014e;

    public static int drawable_7f08014f = 0x7f08014f;

    /**
     * 0x150 is skipped between this field and the previous one.
     */
    public static int drawable_7f080151 = 0x7f080151;

    public static int drawable_7f0801a2 = 0x7f0801a2;

    public static int drawable_7f0801a3 = 0x7f0801a3;

    public static int drawable_7f08024e = 0x7f08024e;

    public static int drawable_7f080259 = 0x7f080259;

    public static int drawable_7f080296 = 0x7f080296;

    public static int drawable_7f0802dd = 0x7f0802dd;

    public static int drawable_7f080302 = 0x7f080302;

    public static int drawable_7f080353 = 0x7f080353;

    public static int drawable_7f08037f = 0x7f08037f;

    public static int drawable_7f0803ba = 0x7f0803ba;

    public static int drawable_7f0803bb = 0x7f0803bb;

    public static int drawable_7f0803bd = 0x7f0803bd;

    public static int drawable_7f0803c4 = 0x7f0803c4;

    public static int drawable_7f0803c5 = 0x7f0803c5;
  }

  /**
   * View ids under 0x7f0b, declared so that a lower and a higher value alternate (0x170 with
   * 0x435, 0x171 with 0x436). Neighbouring fields therefore differ by hundreds even though each
   * column mostly climbs by one.
   */
  public static final class Ids {
    private Ids() {}

    /**
     * 0x7f0b0170 is 2131427696 in decimal.
     */
    public static int id_7f0b0170 = 0x7f0b0170;

    public static int id_7f0b0435 = 0x7f0b0435;

    public static int id_7f0b0171 = 0x7f0b0171;

    public static int id_7f0b0436 = 0x7f0b0436;

    public static int id_7f0b0172 = 0x7f0b0172;

    public static int id_7f0b043a = 0x7f0b043a;

    public static int id_7f0b0173 = 0x7f0b0173;

    public static int id_7f0b043b = 0x7f0b043b;

    public static int id_7f0b0174 = 0x7f0b0174;

    public static int id_7f0b043c = 0x7f0b043c;

    /**
     * The high column jumps here from 0x43c to 0x47d while the low column continues with 0x175.
     */
    public static int id_7f0b0175 = 0x7f0b0175;

    public static int id_7f0b047d = 0x7f0b047d;

    public static int id_7f0b0176 = 0x7f0b0176;

    public static int id_7f0b047e = 0x7f0b047e;

    public static int id_7f0b0177 = 0x7f0b0177;

    public static int id_7f0b0487 = 0x7f0b0487;

    public static int id_7f0b0178 = 0x7f0b0178;

    public static int id_7f0b048c = 0x7f0b048c;

    public static int id_7f0b01e4 = 0x7f0b01e4;

    public static int id_7f0b048d = 0x7f0b048d;

    public static int id_7f0b01e5 = 0x7f0b01e5;

    public static int id_7f0b048e = 0x7f0b048e;

    public static int id_7f0b01fb = 0x7f0b01fb;

    public static int id_7f0b048f = 0x7f0b048f;

    public static int id_7f0b0215 = 0x7f0b0215;

    public static int id_7f0b0490 = 0x7f0b0490;

    public static int id_7f0b0216 = 0x7f0b0216;

    public static int id_7f0b0491 = 0x7f0b0491;

    public static int id_7f0b0217 = 0x7f0b0217;

    public static int id_7f0b0492 = 0x7f0b0492;

    public static int id_7f0b0265 = 0x7f0b0265;

    public static int id_7f0b0493 = 0x7f0b0493;

    public static int id_7f0b0266 = 0x7f0b0266;

    public static int id_7f0b04ed = 0x7f0b04ed;

    public static int id_7f0b0267 = 0x7f0b0267;

    public static int id_7f0b04ee = 0x7f0b04ee;

    public static int id_7f0b0268 = 0x7f0b0268;

    public static int id_7f0b04ef = 0x7f0b04ef;

    public static int id_7f0b0269 = 0x7f0b0269;

    public static int id_7f0b04f0 = 0x7f0b04f0;

    public static int id_7f0b026a = 0x7f0b026a;

    public static int id_7f0b04f1 = 0x7f0b04f1;

    public static int id_7f0b026b = 0x7f0b026b;

    public static int id_7f0b052e = 0x7f0b052e;

    public static int id_7f0b026c = 0x7f0b026c;

    public static int id_7f0b052f = 0x7f0b052f;

    /**
     * The low column goes from 0x2ad straight to 0x2b1 two fields later, skipping 0x2ae to 0x2b0.
     */
    public static int id_7f0b02ad = 0x7f0b02ad;

    public static int id_7f0b053c = 0x7f0b053c;

    public static int id_7f0b02b1 = 0x7f0b02b1;

    public static int id_7f0b053d = 0x7f0b053d;

    public static int id_7f0b02b2 = 0x7f0b02b2;

    public static int id_7f0b053e = 0x7f0b053e;

    /**
     * From here the alternation widens to three columns, adding a low run that begins at
     * 0x7f0b001d (2131427357), the smallest id.
     */
    public static int id_7f0b001d = 0x7f0b001d;

    public static int id_7f0b02b3 = 0x7f0b02b3;

    public static int id_7f0b053f = 0x7f0b053f;

    public static int id_7f0b0067 = 0x7f0b0067;

    public static int id_7f0b02b4 = 0x7f0b02b4;

    public static int id_7f0b0540 = 0x7f0b0540;

    public static int id_7f0b0068 = 0x7f0b0068;

    public static int id_7f0b02b5 = 0x7f0b02b5;

    public static int id_7f0b0543 = 0x7f0b0543;

    public static int id_7f0b0069 = 0x7f0b0069;

    public static int id_7f0b02b6 = 0x7f0b02b6;

    public static int id_7f0b0574 = 0x7f0b0574;

    public static int id_7f0b006a = 0x7f0b006a;

    public static int id_7f0b02b7 = 0x7f0b02b7;

    public static int id_7f0b0575 = 0x7f0b0575;

    public static int id_7f0b006b = 0x7f0b006b;

    public static int id_7f0b02c2 = 0x7f0b02c2;

    public static int id_7f0b0576 = 0x7f0b0576;

    public static int id_7f0b006c = 0x7f0b006c;

    public static int id_7f0b02ee = 0x7f0b02ee;

    public static int id_7f0b0589 = 0x7f0b0589;

    public static int id_7f0b006d = 0x7f0b006d;

    public static int id_7f0b036d = 0x7f0b036d;

    public static int id_7f0b058a = 0x7f0b058a;

    public static int id_7f0b0077 = 0x7f0b0077;

    public static int id_7f0b0371 = 0x7f0b0371;

    public static int id_7f0b058b = 0x7f0b058b;

    public static int id_7f0b007a = 0x7f0b007a;

    public static int id_7f0b037d = 0x7f0b037d;

    public static int id_7f0b058c = 0x7f0b058c;

    public static int id_7f0b008b = 0x7f0b008b;

    public static int id_7f0b0398 = 0x7f0b0398;

    public static int id_7f0b058d = 0x7f0b058d;

    public static int id_7f0b009d = 0x7f0b009d;

    public static int id_7f0b03c8 = 0x7f0b03c8;

    public static int id_7f0b058e = 0x7f0b058e;

    /**
     * After 0x58e the third column ends and the list returns to two alternating columns.
     */
    public static int id_7f0b00e0 = 0x7f0b00e0;

    public static int id_7f0b0403 = 0x7f0b0403;

    public static int id_7f0b00e1 = 0x7f0b00e1;

    public static int id_7f0b0404 = 0x7f0b0404;

    public static int id_7f0b00e2 = 0x7f0b00e2;

    public static int id_7f0b0405 = 0x7f0b0405;

    public static int id_7f0b00e3 = 0x7f0b00e3;

    public static int id_7f0b0406 = 0x7f0b0406;

    public static int id_7f0b0113 = 0x7f0b0113;

    public static int id_7f0b0426 = 0x7f0b0426;

    public static int id_7f0b0114 = 0x7f0b0114;

    public static int id_7f0b042b = 0x7f0b042b;

    public static int id_7f0b0125 = 0x7f0b0125;

    public static int id_7f0b042c = 0x7f0b042c;

    public static int id_7f0b0138 = 0x7f0b0138;

    public static int id_7f0b042d = 0x7f0b042d;

    public static int id_7f0b0139 = 0x7f0b0139;

    public static int id_7f0b042e = 0x7f0b042e;

    public static int id_7f0b013a = 0x7f0b013a;

    public static int id_7f0b042f = 0x7f0b042f;

    public static int id_7f0b013b = 0x7f0b013b;

    public static int id_7f0b0430 = 0x7f0b0430;

    public static int id_7f0b013c = 0x7f0b013c;

    public static int id_7f0b0431 = 0x7f0b0431;

    public static int id_7f0b013d = 0x7f0b013d;

    public static int id_7f0b0432 = 0x7f0b0432;

    public static int id_7f0b0147 = 0x7f0b0147;

    /**
     * 0x7f0b0434 is the last id and sits one below 0x435 near the top, so, as in Dimens and
     * Drawables, the sequence reads as a cycle entered partway.
     */
    public static int id_7f0b0434 = 0x7f0b0434;
  }

  /**
   * Integer ids under 0x7f0c; the three values 0x2, 0x3 and 0x4 are consecutive.
   */
  public static final class Integers {
    private Integers() {}

    /**
     * 0x7f0c0002 is 2131492866 in decimal.
     */
    public static int integer_7f0c0002 = 0x7f0c0002;

    public static int integer_7f0c0003 = 0x7f0c0003;

    public static int integer_7f0c0004 = 0x7f0c0004;
  }

  /**
   * Layout ids under 0x7f0e, declared in ascending order, unlike Dimens or Ids, with gaps such as
   * 0x87, 0x8a, 0x8c and 0x8d left undeclared.
   */
  public static final class Layouts {
    private Layouts() {}

    /**
     * 0x7f0e0023 is 2131623971 in decimal.
     */
    public static int layout_7f0e0023 = 0x7f0e0023;

    public static int layout_7f0e0055 = 0x7f0e0055;

    public static int layout_7f0e006c = 0x7f0e006c;

    public static int layout_7f0e007f = 0x7f0e007f;

    public static int layout_7f0e0082 = 0x7f0e0082;

    public static int layout_7f0e0083 = 0x7f0e0083;

    public static int layout_7f0e0084 = 0x7f0e0084;

    public static int layout_7f0e0085 = 0x7f0e0085;

    public static int layout_7f0e0086 = 0x7f0e0086;

    public static int layout_7f0e0088 = 0x7f0e0088;

    public static int layout_7f0e0089 = 0x7f0e0089;

    public static int layout_7f0e008b = 0x7f0e008b;

    public static int layout_7f0e008e = 0x7f0e008e;

    public static int layout_7f0e008f = 0x7f0e008f;

    public static int layout_7f0e0090 = 0x7f0e0090;

    public static int layout_7f0e0091 = 0x7f0e0091;

    public static int layout_7f0e0092 = 0x7f0e0092;

    public static int layout_7f0e0093 = 0x7f0e0093;

    public static int layout_7f0e0094 = 0x7f0e0094;

    public static int layout_7f0e0095 = 0x7f0e0095;

    public static int layout_7f0e0096 = 0x7f0e0096;

    public static int layout_7f0e0097 = 0x7f0e0097;

    public static int layout_7f0e00a1 = 0x7f0e00a1;

    public static int layout_7f0e0159 = 0x7f0e0159;

    /**
     * 0x7f0e016f, 2131624303 in decimal, is the highest layout value.
     */
    public static int layout_7f0e016f = 0x7f0e016f;
  }

  /**
   * String ids under 0x7f15; the two values lie 0x511 apart, so they are not neighbours in any
   * range.
   */
  public static final class Strings {
    private Strings() {}

    /**
     * 0x7f15000b is 2132082699 in decimal.
     */
    public static int string_7f15000b = 0x7f15000b;

    /**
     * 0x7f15051c is 2132083996 in decimal, the largest value in the whole class because its group
     * prefix 0x7f15 is the highest.
     */
    public static int string_7f15051c = 0x7f15051c;
  }

}
