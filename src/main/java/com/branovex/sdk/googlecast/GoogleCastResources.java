/*
 * Holds fixed integer resource ids in static nested holder classes, one per kind of resource, plus
 * a Styleables class of int arrays paired with index fields. Nothing here computes anything: each
 * holder field is a public static int set from a literal, and that literal equals the number
 * written in the field's name. The value bands of the holders do not overlap, and they rise from
 * Animations to Styles in declaration order, so an id from one holder never equals an id from
 * another. Each Styleables array has its own index fields, so attrsNN[attrsNN_k] picks the k-th
 * value of that array. No field is final, so any code can reassign a field, and every later reader
 * then sees the new value.
 */
package com.branovex.sdk.googlecast;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class GoogleCastResources {
    /**
     * The constructor is private and empty, so no code outside this class can create an instance.
     * The outer class only groups static nested holders, and each of those is reached as
     * GoogleCastResources.Kind.field without an enclosing object.
     */
    private GoogleCastResources() {
    } // prevent instantiation

    /**
     * Animation resource ids.
     */
    public final static class Animations {
        /**
         * The constructor is private, so the holder is never instantiated and its ids are read
         * only as static fields, such as Animations.anim_2130771968. The first read of any field
         * here triggers initialization of this nested class alone, not of the other holders.
         */
        private Animations() {
        } // prevent instantiation

        /**
         * The 24 animation fields form the unbroken run 2130771968 to 2130771991, one higher per
         * line, and each value equals the digits in its name. The field is static but not final,
         * so it is not a constant expression. It cannot be a switch case label, and every read
         * fetches the value stored at that moment rather than a copy fixed at compile time.
         */
        public static int anim_2130771968 = 2130771968;
        public static int anim_2130771969 = 2130771969;
        public static int anim_2130771970 = 2130771970;
        public static int anim_2130771971 = 2130771971;
        public static int anim_2130771972 = 2130771972;
        public static int anim_2130771973 = 2130771973;
        public static int anim_2130771974 = 2130771974;
        public static int anim_2130771975 = 2130771975;
        public static int anim_2130771976 = 2130771976;
        public static int anim_2130771977 = 2130771977;
        public static int anim_2130771978 = 2130771978;
        public static int anim_2130771979 = 2130771979;
        public static int anim_2130771980 = 2130771980;
        public static int anim_2130771981 = 2130771981;
        public static int anim_2130771982 = 2130771982;
        public static int anim_2130771983 = 2130771983;
        public static int anim_2130771984 = 2130771984;
        public static int anim_2130771985 = 2130771985;
        public static int anim_2130771986 = 2130771986;
        public static int anim_2130771987 = 2130771987;
        public static int anim_2130771988 = 2130771988;
        public static int anim_2130771989 = 2130771989;
        public static int anim_2130771990 = 2130771990;
        /**
         * This is the last value of the run: 2130771991 minus 2130771968 is 23, which with the
         * first field gives the 24 entries. No animation id above 2130771991 has a field.
         */
        public static int anim_2130771991 = 2130771991;
    }

    /**
     * Array resource ids.
     */
    public final static class Arrays {
        /**
         * The constructor is private, as in every holder. Inside GoogleCastResources the simple
         * name Arrays now means this nested class, not java.util.Arrays. Code in this file that
         * needs the library class, for example to sort or search an int array, has to write
         * java.util.Arrays in full.
         */
        private Arrays() {
        } // prevent instantiation

        /**
         * The two array ids, 2130903041 and 2130903042, differ by one. As in every holder, the
         * number after the underscore is the stored value, so editing only the name or only the
         * literal puts the two out of step for anyone reading ids by name.
         */
        public static int array_2130903041 = 2130903041;
        public static int array_2130903042 = 2130903042;
    }

    /**
     * Attribute resource ids.
     */
    public final static class Attributes {
        /**
         * The constructor is private. The attribute ids below are independent ints with no
         * initializer that reads another field, so the order in which the class initializer runs
         * them cannot change any value.
         */
        private Attributes() {
        } // prevent instantiation

        /**
         * Attribute values rise in declaration order across the whole holder, from 2130968578 to
         * 2130970129, but with many gaps. A field's position in the list therefore shows only its
         * ordering relative to its neighbours, not its value.
         */
        public static int attr_2130968578 = 2130968578;
        public static int attr_2130968579 = 2130968579;
        public static int attr_2130968580 = 2130968580;
        public static int attr_2130968581 = 2130968581;
        public static int attr_2130968582 = 2130968582;
        public static int attr_2130968583 = 2130968583;
        public static int attr_2130968584 = 2130968584;
        public static int attr_2130968585 = 2130968585;
        public static int attr_2130968586 = 2130968586;
        public static int attr_2130968587 = 2130968587;
        public static int attr_2130968588 = 2130968588;
        public static int attr_2130968589 = 2130968589;
        public static int attr_2130968590 = 2130968590;
        public static int attr_2130968591 = 2130968591;
        public static int attr_2130968592 = 2130968592;
        public static int attr_2130968593 = 2130968593;
        public static int attr_2130968594 = 2130968594;
        public static int attr_2130968595 = 2130968595;
        /**
         * Here the values step from 2130968595 straight to 2130968597. An attribute id can't be
         * found by adding one to a neighbour, and code has to name the exact field it needs.
         */
        public static int attr_2130968597 = 2130968597;
        public static int attr_2130968598 = 2130968598;
        public static int attr_2130968599 = 2130968599;
        public static int attr_2130968600 = 2130968600;
        public static int attr_2130968601 = 2130968601;
        public static int attr_2130968602 = 2130968602;
        public static int attr_2130968603 = 2130968603;
        public static int attr_2130968604 = 2130968604;
        public static int attr_2130968605 = 2130968605;
        public static int attr_2130968606 = 2130968606;
        public static int attr_2130968608 = 2130968608;
        public static int attr_2130968609 = 2130968609;
        public static int attr_2130968610 = 2130968610;
        public static int attr_2130968611 = 2130968611;
        public static int attr_2130968613 = 2130968613;
        public static int attr_2130968615 = 2130968615;
        public static int attr_2130968616 = 2130968616;
        public static int attr_2130968617 = 2130968617;
        public static int attr_2130968619 = 2130968619;
        public static int attr_2130968620 = 2130968620;
        public static int attr_2130968621 = 2130968621;
        public static int attr_2130968622 = 2130968622;
        public static int attr_2130968623 = 2130968623;
        public static int attr_2130968624 = 2130968624;
        public static int attr_2130968625 = 2130968625;
        public static int attr_2130968640 = 2130968640;
        public static int attr_2130968642 = 2130968642;
        public static int attr_2130968645 = 2130968645;
        public static int attr_2130968647 = 2130968647;
        public static int attr_2130968648 = 2130968648;
        public static int attr_2130968649 = 2130968649;
        public static int attr_2130968650 = 2130968650;
        public static int attr_2130968651 = 2130968651;
        /**
         * The value 2130968656 is also written as a literal at index 0 of both Styleables.attrs01
         * and Styleables.attrs05. Those arrays hold their own copy of the number, not a reference
         * to this field. Reassigning attr_2130968656 at run time changes what readers of the field
         * see, but both arrays still hold 2130968656.
         */
        public static int attr_2130968655 = 2130968655;
        public static int attr_2130968656 = 2130968656;
        public static int attr_2130968663 = 2130968663;
        public static int attr_2130968664 = 2130968664;
        public static int attr_2130968665 = 2130968665;
        public static int attr_2130968666 = 2130968666;
        public static int attr_2130968673 = 2130968673;
        public static int attr_2130968674 = 2130968674;
        public static int attr_2130968695 = 2130968695;
        public static int attr_2130968726 = 2130968726;
        public static int attr_2130968727 = 2130968727;
        public static int attr_2130968728 = 2130968728;
        public static int attr_2130968729 = 2130968729;
        public static int attr_2130968730 = 2130968730;
        public static int attr_2130968731 = 2130968731;
        public static int attr_2130968732 = 2130968732;
        public static int attr_2130968733 = 2130968733;
        public static int attr_2130968735 = 2130968735;
        public static int attr_2130968738 = 2130968738;
        public static int attr_2130968739 = 2130968739;
        public static int attr_2130968740 = 2130968740;
        public static int attr_2130968741 = 2130968741;
        public static int attr_2130968742 = 2130968742;
        public static int attr_2130968743 = 2130968743;
        public static int attr_2130968765 = 2130968765;
        public static int attr_2130968766 = 2130968766;
        public static int attr_2130968767 = 2130968767;
        public static int attr_2130968768 = 2130968768;
        public static int attr_2130968769 = 2130968769;
        public static int attr_2130968770 = 2130968770;
        public static int attr_2130968771 = 2130968771;
        public static int attr_2130968772 = 2130968772;
        public static int attr_2130968773 = 2130968773;
        public static int attr_2130968774 = 2130968774;
        public static int attr_2130968775 = 2130968775;
        public static int attr_2130968776 = 2130968776;
        public static int attr_2130968777 = 2130968777;
        public static int attr_2130968778 = 2130968778;
        public static int attr_2130968779 = 2130968779;
        public static int attr_2130968780 = 2130968780;
        public static int attr_2130968781 = 2130968781;
        public static int attr_2130968782 = 2130968782;
        public static int attr_2130968783 = 2130968783;
        public static int attr_2130968784 = 2130968784;
        public static int attr_2130968785 = 2130968785;
        public static int attr_2130968786 = 2130968786;
        public static int attr_2130968787 = 2130968787;
        public static int attr_2130968788 = 2130968788;
        public static int attr_2130968789 = 2130968789;
        public static int attr_2130968790 = 2130968790;
        public static int attr_2130968791 = 2130968791;
        public static int attr_2130968792 = 2130968792;
        public static int attr_2130968793 = 2130968793;
        public static int attr_2130968794 = 2130968794;
        public static int attr_2130968795 = 2130968795;
        public static int attr_2130968796 = 2130968796;
        public static int attr_2130968797 = 2130968797;
        public static int attr_2130968798 = 2130968798;
        public static int attr_2130968799 = 2130968799;
        public static int attr_2130968800 = 2130968800;
        public static int attr_2130968801 = 2130968801;
        public static int attr_2130968802 = 2130968802;
        public static int attr_2130968803 = 2130968803;
        public static int attr_2130968804 = 2130968804;
        public static int attr_2130968805 = 2130968805;
        public static int attr_2130968806 = 2130968806;
        public static int attr_2130968807 = 2130968807;
        public static int attr_2130968808 = 2130968808;
        public static int attr_2130968809 = 2130968809;
        public static int attr_2130968818 = 2130968818;
        public static int attr_2130968829 = 2130968829;
        public static int attr_2130968850 = 2130968850;
        public static int attr_2130968864 = 2130968864;
        public static int attr_2130968871 = 2130968871;
        public static int attr_2130968873 = 2130968873;
        public static int attr_2130968874 = 2130968874;
        public static int attr_2130968884 = 2130968884;
        public static int attr_2130968885 = 2130968885;
        public static int attr_2130968887 = 2130968887;
        public static int attr_2130968888 = 2130968888;
        public static int attr_2130968890 = 2130968890;
        public static int attr_2130968891 = 2130968891;
        public static int attr_2130968892 = 2130968892;
        public static int attr_2130968894 = 2130968894;
        public static int attr_2130968915 = 2130968915;
        public static int attr_2130968917 = 2130968917;
        public static int attr_2130968921 = 2130968921;
        public static int attr_2130968928 = 2130968928;
        public static int attr_2130968935 = 2130968935;
        public static int attr_2130968945 = 2130968945;
        public static int attr_2130968946 = 2130968946;
        public static int attr_2130968947 = 2130968947;
        public static int attr_2130968948 = 2130968948;
        public static int attr_2130968949 = 2130968949;
        public static int attr_2130968950 = 2130968950;
        public static int attr_2130968951 = 2130968951;
        public static int attr_2130968961 = 2130968961;
        public static int attr_2130968962 = 2130968962;
        public static int attr_2130968991 = 2130968991;
        public static int attr_2130969005 = 2130969005;
        public static int attr_2130969013 = 2130969013;
        public static int attr_2130969021 = 2130969021;
        public static int attr_2130969022 = 2130969022;
        public static int attr_2130969023 = 2130969023;
        public static int attr_2130969024 = 2130969024;
        public static int attr_2130969025 = 2130969025;
        public static int attr_2130969027 = 2130969027;
        public static int attr_2130969030 = 2130969030;
        public static int attr_2130969032 = 2130969032;
        public static int attr_2130969041 = 2130969041;
        public static int attr_2130969042 = 2130969042;
        public static int attr_2130969043 = 2130969043;
        public static int attr_2130969044 = 2130969044;
        public static int attr_2130969045 = 2130969045;
        public static int attr_2130969046 = 2130969046;
        public static int attr_2130969047 = 2130969047;
        public static int attr_2130969048 = 2130969048;
        public static int attr_2130969049 = 2130969049;
        public static int attr_2130969050 = 2130969050;
        public static int attr_2130969053 = 2130969053;
        public static int attr_2130969054 = 2130969054;
        public static int attr_2130969057 = 2130969057;
        public static int attr_2130969058 = 2130969058;
        public static int attr_2130969059 = 2130969059;
        public static int attr_2130969060 = 2130969060;
        public static int attr_2130969088 = 2130969088;
        public static int attr_2130969106 = 2130969106;
        public static int attr_2130969107 = 2130969107;
        public static int attr_2130969119 = 2130969119;
        public static int attr_2130969120 = 2130969120;
        public static int attr_2130969121 = 2130969121;
        public static int attr_2130969122 = 2130969122;
        public static int attr_2130969123 = 2130969123;
        public static int attr_2130969125 = 2130969125;
        public static int attr_2130969131 = 2130969131;
        public static int attr_2130969170 = 2130969170;
        public static int attr_2130969171 = 2130969171;
        public static int attr_2130969172 = 2130969172;
        public static int attr_2130969173 = 2130969173;
        public static int attr_2130969174 = 2130969174;
        public static int attr_2130969175 = 2130969175;
        public static int attr_2130969176 = 2130969176;
        public static int attr_2130969177 = 2130969177;
        public static int attr_2130969179 = 2130969179;
        public static int attr_2130969181 = 2130969181;
        public static int attr_2130969182 = 2130969182;
        public static int attr_2130969187 = 2130969187;
        public static int attr_2130969189 = 2130969189;
        public static int attr_2130969247 = 2130969247;
        public static int attr_2130969255 = 2130969255;
        public static int attr_2130969257 = 2130969257;
        public static int attr_2130969258 = 2130969258;
        public static int attr_2130969265 = 2130969265;
        public static int attr_2130969266 = 2130969266;
        public static int attr_2130969271 = 2130969271;
        public static int attr_2130969279 = 2130969279;
        public static int attr_2130969280 = 2130969280;
        public static int attr_2130969281 = 2130969281;
        public static int attr_2130969284 = 2130969284;
        public static int attr_2130969285 = 2130969285;
        public static int attr_2130969286 = 2130969286;
        public static int attr_2130969298 = 2130969298;
        public static int attr_2130969306 = 2130969306;
        public static int attr_2130969309 = 2130969309;
        public static int attr_2130969323 = 2130969323;
        public static int attr_2130969344 = 2130969344;
        public static int attr_2130969352 = 2130969352;
        public static int attr_2130969354 = 2130969354;
        public static int attr_2130969357 = 2130969357;
        public static int attr_2130969435 = 2130969435;
        public static int attr_2130969438 = 2130969438;
        public static int attr_2130969439 = 2130969439;
        public static int attr_2130969440 = 2130969440;
        public static int attr_2130969441 = 2130969441;
        public static int attr_2130969442 = 2130969442;
        public static int attr_2130969443 = 2130969443;
        public static int attr_2130969444 = 2130969444;
        public static int attr_2130969445 = 2130969445;
        public static int attr_2130969446 = 2130969446;
        public static int attr_2130969447 = 2130969447;
        public static int attr_2130969448 = 2130969448;
        public static int attr_2130969449 = 2130969449;
        public static int attr_2130969450 = 2130969450;
        public static int attr_2130969451 = 2130969451;
        public static int attr_2130969452 = 2130969452;
        public static int attr_2130969454 = 2130969454;
        public static int attr_2130969456 = 2130969456;
        public static int attr_2130969511 = 2130969511;
        public static int attr_2130969521 = 2130969521;
        public static int attr_2130969522 = 2130969522;
        public static int attr_2130969523 = 2130969523;
        public static int attr_2130969524 = 2130969524;
        public static int attr_2130969525 = 2130969525;
        public static int attr_2130969526 = 2130969526;
        public static int attr_2130969527 = 2130969527;
        public static int attr_2130969528 = 2130969528;
        public static int attr_2130969529 = 2130969529;
        public static int attr_2130969530 = 2130969530;
        public static int attr_2130969531 = 2130969531;
        public static int attr_2130969532 = 2130969532;
        public static int attr_2130969533 = 2130969533;
        public static int attr_2130969534 = 2130969534;
        public static int attr_2130969535 = 2130969535;
        public static int attr_2130969536 = 2130969536;
        public static int attr_2130969537 = 2130969537;
        public static int attr_2130969538 = 2130969538;
        public static int attr_2130969600 = 2130969600;
        public static int attr_2130969603 = 2130969603;
        public static int attr_2130969604 = 2130969604;
        public static int attr_2130969606 = 2130969606;
        public static int attr_2130969617 = 2130969617;
        public static int attr_2130969634 = 2130969634;
        public static int attr_2130969639 = 2130969639;
        public static int attr_2130969641 = 2130969641;
        public static int attr_2130969644 = 2130969644;
        public static int attr_2130969645 = 2130969645;
        public static int attr_2130969647 = 2130969647;
        public static int attr_2130969648 = 2130969648;
        public static int attr_2130969649 = 2130969649;
        public static int attr_2130969696 = 2130969696;
        public static int attr_2130969697 = 2130969697;
        public static int attr_2130969698 = 2130969698;
        public static int attr_2130969701 = 2130969701;
        public static int attr_2130969702 = 2130969702;
        public static int attr_2130969703 = 2130969703;
        public static int attr_2130969707 = 2130969707;
        public static int attr_2130969709 = 2130969709;
        public static int attr_2130969710 = 2130969710;
        public static int attr_2130969721 = 2130969721;
        public static int attr_2130969722 = 2130969722;
        public static int attr_2130969724 = 2130969724;
        public static int attr_2130969732 = 2130969732;
        public static int attr_2130969733 = 2130969733;
        public static int attr_2130969734 = 2130969734;
        public static int attr_2130969739 = 2130969739;
        public static int attr_2130969747 = 2130969747;
        /**
         * The same number, 2130969750, is the only entry of Styleables.attrs16, whose index field
         * attrs16_0 is 0. It is also entry 15 of Styleables.attrs39, where attrs39_15 is 15. One
         * attribute can sit at a different index in each set that lists it, so each index field
         * applies only to its own array.
         */
        public static int attr_2130969750 = 2130969750;
        public static int attr_2130969755 = 2130969755;
        public static int attr_2130969757 = 2130969757;
        public static int attr_2130969777 = 2130969777;
        public static int attr_2130969782 = 2130969782;
        public static int attr_2130969783 = 2130969783;
        public static int attr_2130969784 = 2130969784;
        public static int attr_2130969785 = 2130969785;
        public static int attr_2130969786 = 2130969786;
        public static int attr_2130969787 = 2130969787;
        public static int attr_2130969788 = 2130969788;
        public static int attr_2130969795 = 2130969795;
        public static int attr_2130969797 = 2130969797;
        public static int attr_2130969798 = 2130969798;
        public static int attr_2130969799 = 2130969799;
        public static int attr_2130969820 = 2130969820;
        public static int attr_2130969822 = 2130969822;
        public static int attr_2130969825 = 2130969825;
        public static int attr_2130969826 = 2130969826;
        public static int attr_2130969827 = 2130969827;
        public static int attr_2130969828 = 2130969828;
        public static int attr_2130969829 = 2130969829;
        public static int attr_2130969832 = 2130969832;
        public static int attr_2130969839 = 2130969839;
        public static int attr_2130969852 = 2130969852;
        public static int attr_2130969853 = 2130969853;
        public static int attr_2130969854 = 2130969854;
        public static int attr_2130969855 = 2130969855;
        public static int attr_2130969856 = 2130969856;
        public static int attr_2130969862 = 2130969862;
        public static int attr_2130969863 = 2130969863;
        public static int attr_2130969872 = 2130969872;
        public static int attr_2130969887 = 2130969887;
        public static int attr_2130969892 = 2130969892;
        public static int attr_2130969893 = 2130969893;
        public static int attr_2130969895 = 2130969895;
        public static int attr_2130969896 = 2130969896;
        public static int attr_2130969897 = 2130969897;
        public static int attr_2130969901 = 2130969901;
        public static int attr_2130969902 = 2130969902;
        public static int attr_2130969903 = 2130969903;
        public static int attr_2130969904 = 2130969904;
        public static int attr_2130969905 = 2130969905;
        public static int attr_2130969906 = 2130969906;
        public static int attr_2130969907 = 2130969907;
        public static int attr_2130969941 = 2130969941;
        public static int attr_2130969964 = 2130969964;
        public static int attr_2130969966 = 2130969966;
        public static int attr_2130969967 = 2130969967;
        public static int attr_2130969968 = 2130969968;
        public static int attr_2130969970 = 2130969970;
        public static int attr_2130969971 = 2130969971;
        public static int attr_2130969972 = 2130969972;
        public static int attr_2130969973 = 2130969973;
        public static int attr_2130969984 = 2130969984;
        public static int attr_2130969985 = 2130969985;
        public static int attr_2130969996 = 2130969996;
        public static int attr_2130970006 = 2130970006;
        public static int attr_2130970007 = 2130970007;
        public static int attr_2130970017 = 2130970017;
        public static int attr_2130970018 = 2130970018;
        public static int attr_2130970019 = 2130970019;
        public static int attr_2130970029 = 2130970029;
        public static int attr_2130970030 = 2130970030;
        public static int attr_2130970031 = 2130970031;
        public static int attr_2130970035 = 2130970035;
        public static int attr_2130970036 = 2130970036;
        public static int attr_2130970037 = 2130970037;
        public static int attr_2130970039 = 2130970039;
        public static int attr_2130970043 = 2130970043;
        public static int attr_2130970044 = 2130970044;
        public static int attr_2130970045 = 2130970045;
        public static int attr_2130970046 = 2130970046;
        public static int attr_2130970047 = 2130970047;
        public static int attr_2130970048 = 2130970048;
        public static int attr_2130970050 = 2130970050;
        public static int attr_2130970051 = 2130970051;
        public static int attr_2130970053 = 2130970053;
        public static int attr_2130970057 = 2130970057;
        public static int attr_2130970058 = 2130970058;
        public static int attr_2130970060 = 2130970060;
        public static int attr_2130970061 = 2130970061;
        public static int attr_2130970063 = 2130970063;
        public static int attr_2130970068 = 2130970068;
        public static int attr_2130970069 = 2130970069;
        public static int attr_2130970079 = 2130970079;
        public static int attr_2130970080 = 2130970080;
        public static int attr_2130970090 = 2130970090;
        public static int attr_2130970091 = 2130970091;
        public static int attr_2130970097 = 2130970097;
        public static int attr_2130970098 = 2130970098;
        public static int attr_2130970099 = 2130970099;
        public static int attr_2130970105 = 2130970105;
        public static int attr_2130970112 = 2130970112;
        public static int attr_2130970120 = 2130970120;
        public static int attr_2130970121 = 2130970121;
        public static int attr_2130970122 = 2130970122;
        public static int attr_2130970123 = 2130970123;
        public static int attr_2130970124 = 2130970124;
        public static int attr_2130970125 = 2130970125;
        public static int attr_2130970126 = 2130970126;
        public static int attr_2130970127 = 2130970127;
        public static int attr_2130970128 = 2130970128;
        /**
         * 2130970129 is the largest attribute id in this holder. It is also the final entry of
         * Styleables.attrs15, at the index held by attrs15_126.
         */
        public static int attr_2130970129 = 2130970129;
    }

    /**
     * Boolean resource ids.
     */
    public final static class Booleans {
        /**
         * The constructor is private. Boolean ids are read only as static fields of this holder.
         */
        private Booleans() {
        } // prevent instantiation

        /**
         * There are four boolean ids: 2131034112 and 2131034113, then 2131034117 and 2131034118.
         * The values 2131034114 to 2131034116 have no field, so the four can't be treated as one
         * contiguous block when iterating by value.
         */
        public static int bool_2131034112 = 2131034112;
        public static int bool_2131034113 = 2131034113;
        public static int bool_2131034117 = 2131034117;
        public static int bool_2131034118 = 2131034118;
    }

    /**
     * Color resource ids.
     */
    public final static class Colors {
        /**
         * The constructor is private, so color ids are reached only through the static fields
         * below.
         */
        private Colors() {
        } // prevent instantiation

        /**
         * Color ids rise in declaration order from 2131099650 to 2131100549 with gaps. For
         * example, 2131099654 is followed directly by 2131099657. Each value is stored once, in
         * its own field, and does not depend on any other field.
         */
        public static int color_2131099650 = 2131099650;
        public static int color_2131099651 = 2131099651;
        public static int color_2131099652 = 2131099652;
        public static int color_2131099653 = 2131099653;
        public static int color_2131099654 = 2131099654;
        public static int color_2131099657 = 2131099657;
        public static int color_2131099658 = 2131099658;
        public static int color_2131099659 = 2131099659;
        public static int color_2131099660 = 2131099660;
        public static int color_2131099661 = 2131099661;
        public static int color_2131099662 = 2131099662;
        public static int color_2131099663 = 2131099663;
        public static int color_2131099664 = 2131099664;
        public static int color_2131099665 = 2131099665;
        public static int color_2131099666 = 2131099666;
        public static int color_2131099667 = 2131099667;
        public static int color_2131099668 = 2131099668;
        public static int color_2131099669 = 2131099669;
        public static int color_2131099670 = 2131099670;
        public static int color_2131099671 = 2131099671;
        public static int color_2131099672 = 2131099672;
        public static int color_2131099673 = 2131099673;
        public static int color_2131099674 = 2131099674;
        public static int color_2131099675 = 2131099675;
        public static int color_2131099676 = 2131099676;
        public static int color_2131099680 = 2131099680;
        public static int color_2131099681 = 2131099681;
        public static int color_2131099685 = 2131099685;
        public static int color_2131099686 = 2131099686;
        public static int color_2131099687 = 2131099687;
        public static int color_2131099688 = 2131099688;
        public static int color_2131099694 = 2131099694;
        public static int color_2131099695 = 2131099695;
        public static int color_2131099696 = 2131099696;
        public static int color_2131099697 = 2131099697;
        public static int color_2131099698 = 2131099698;
        public static int color_2131099699 = 2131099699;
        public static int color_2131099700 = 2131099700;
        public static int color_2131099701 = 2131099701;
        public static int color_2131099708 = 2131099708;
        public static int color_2131099709 = 2131099709;
        public static int color_2131099710 = 2131099710;
        public static int color_2131099711 = 2131099711;
        public static int color_2131099712 = 2131099712;
        public static int color_2131099713 = 2131099713;
        public static int color_2131099714 = 2131099714;
        public static int color_2131099715 = 2131099715;
        public static int color_2131099716 = 2131099716;
        public static int color_2131099717 = 2131099717;
        public static int color_2131099718 = 2131099718;
        public static int color_2131099719 = 2131099719;
        public static int color_2131099720 = 2131099720;
        public static int color_2131099721 = 2131099721;
        public static int color_2131099722 = 2131099722;
        public static int color_2131099723 = 2131099723;
        public static int color_2131099724 = 2131099724;
        public static int color_2131099725 = 2131099725;
        public static int color_2131099726 = 2131099726;
        public static int color_2131099727 = 2131099727;
        public static int color_2131099728 = 2131099728;
        public static int color_2131099743 = 2131099743;
        public static int color_2131099748 = 2131099748;
        public static int color_2131099754 = 2131099754;
        public static int color_2131099755 = 2131099755;
        public static int color_2131099756 = 2131099756;
        public static int color_2131099757 = 2131099757;
        public static int color_2131099758 = 2131099758;
        public static int color_2131099759 = 2131099759;
        public static int color_2131099760 = 2131099760;
        public static int color_2131099761 = 2131099761;
        public static int color_2131099762 = 2131099762;
        public static int color_2131099763 = 2131099763;
        public static int color_2131099764 = 2131099764;
        public static int color_2131099812 = 2131099812;
        public static int color_2131099813 = 2131099813;
        public static int color_2131099814 = 2131099814;
        public static int color_2131099815 = 2131099815;
        public static int color_2131099819 = 2131099819;
        public static int color_2131099820 = 2131099820;
        public static int color_2131099821 = 2131099821;
        public static int color_2131099822 = 2131099822;
        public static int color_2131099826 = 2131099826;
        public static int color_2131099827 = 2131099827;
        public static int color_2131099846 = 2131099846;
        public static int color_2131099847 = 2131099847;
        /**
         * After 2131099847 the next color id is 2131100250, a jump of 403. Nothing in this file
         * relates two ids by their numeric distance.
         */
        public static int color_2131100250 = 2131100250;
        public static int color_2131100251 = 2131100251;
        public static int color_2131100252 = 2131100252;
        public static int color_2131100254 = 2131100254;
        public static int color_2131100255 = 2131100255;
        public static int color_2131100322 = 2131100322;
        public static int color_2131100323 = 2131100323;
        public static int color_2131100324 = 2131100324;
        public static int color_2131100325 = 2131100325;
        public static int color_2131100326 = 2131100326;
        public static int color_2131100327 = 2131100327;
        public static int color_2131100328 = 2131100328;
        public static int color_2131100381 = 2131100381;
        public static int color_2131100382 = 2131100382;
        public static int color_2131100383 = 2131100383;
        public static int color_2131100384 = 2131100384;
        public static int color_2131100385 = 2131100385;
        public static int color_2131100386 = 2131100386;
        public static int color_2131100387 = 2131100387;
        public static int color_2131100388 = 2131100388;
        public static int color_2131100389 = 2131100389;
        public static int color_2131100390 = 2131100390;
        public static int color_2131100391 = 2131100391;
        public static int color_2131100392 = 2131100392;
        public static int color_2131100393 = 2131100393;
        public static int color_2131100394 = 2131100394;
        public static int color_2131100395 = 2131100395;
        public static int color_2131100396 = 2131100396;
        public static int color_2131100397 = 2131100397;
        public static int color_2131100453 = 2131100453;
        public static int color_2131100454 = 2131100454;
        public static int color_2131100455 = 2131100455;
        public static int color_2131100477 = 2131100477;
        public static int color_2131100478 = 2131100478;
        public static int color_2131100479 = 2131100479;
        public static int color_2131100480 = 2131100480;
        public static int color_2131100481 = 2131100481;
        public static int color_2131100482 = 2131100482;
        public static int color_2131100483 = 2131100483;
        public static int color_2131100484 = 2131100484;
        public static int color_2131100503 = 2131100503;
        public static int color_2131100504 = 2131100504;
        public static int color_2131100511 = 2131100511;
        public static int color_2131100512 = 2131100512;
        public static int color_2131100513 = 2131100513;
        public static int color_2131100514 = 2131100514;
        public static int color_2131100533 = 2131100533;
        public static int color_2131100534 = 2131100534;
        public static int color_2131100535 = 2131100535;
        public static int color_2131100536 = 2131100536;
        public static int color_2131100537 = 2131100537;
        public static int color_2131100538 = 2131100538;
        public static int color_2131100548 = 2131100548;
        public static int color_2131100549 = 2131100549;
    }

    /**
     * Dimension resource ids.
     */
    public final static class Dimensions {
        /**
         * The constructor is private, so dimension ids are read only as static fields.
         */
        private Dimensions() {
        } // prevent instantiation

        /**
         * The first 59 dimension fields form the unbroken run 2131165229 through 2131165287. The
         * run then breaks and resumes at 2131165291, so 2131165288 to 2131165290 have no field.
         */
        public static int dimen_2131165229 = 2131165229;
        public static int dimen_2131165230 = 2131165230;
        public static int dimen_2131165231 = 2131165231;
        public static int dimen_2131165232 = 2131165232;
        public static int dimen_2131165233 = 2131165233;
        public static int dimen_2131165234 = 2131165234;
        public static int dimen_2131165235 = 2131165235;
        public static int dimen_2131165236 = 2131165236;
        public static int dimen_2131165237 = 2131165237;
        public static int dimen_2131165238 = 2131165238;
        public static int dimen_2131165239 = 2131165239;
        public static int dimen_2131165240 = 2131165240;
        public static int dimen_2131165241 = 2131165241;
        public static int dimen_2131165242 = 2131165242;
        public static int dimen_2131165243 = 2131165243;
        public static int dimen_2131165244 = 2131165244;
        public static int dimen_2131165245 = 2131165245;
        public static int dimen_2131165246 = 2131165246;
        public static int dimen_2131165247 = 2131165247;
        public static int dimen_2131165248 = 2131165248;
        public static int dimen_2131165249 = 2131165249;
        public static int dimen_2131165250 = 2131165250;
        public static int dimen_2131165251 = 2131165251;
        public static int dimen_2131165252 = 2131165252;
        public static int dimen_2131165253 = 2131165253;
        public static int dimen_2131165254 = 2131165254;
        public static int dimen_2131165255 = 2131165255;
        public static int dimen_2131165256 = 2131165256;
        public static int dimen_2131165257 = 2131165257;
        public static int dimen_2131165258 = 2131165258;
        public static int dimen_2131165259 = 2131165259;
        public static int dimen_2131165260 = 2131165260;
        public static int dimen_2131165261 = 2131165261;
        public static int dimen_2131165262 = 2131165262;
        public static int dimen_2131165263 = 2131165263;
        public static int dimen_2131165264 = 2131165264;
        public static int dimen_2131165265 = 2131165265;
        public static int dimen_2131165266 = 2131165266;
        public static int dimen_2131165267 = 2131165267;
        public static int dimen_2131165268 = 2131165268;
        public static int dimen_2131165269 = 2131165269;
        public static int dimen_2131165270 = 2131165270;
        public static int dimen_2131165271 = 2131165271;
        public static int dimen_2131165272 = 2131165272;
        public static int dimen_2131165273 = 2131165273;
        public static int dimen_2131165274 = 2131165274;
        public static int dimen_2131165275 = 2131165275;
        public static int dimen_2131165276 = 2131165276;
        public static int dimen_2131165277 = 2131165277;
        public static int dimen_2131165278 = 2131165278;
        public static int dimen_2131165279 = 2131165279;
        public static int dimen_2131165280 = 2131165280;
        public static int dimen_2131165281 = 2131165281;
        public static int dimen_2131165282 = 2131165282;
        public static int dimen_2131165283 = 2131165283;
        public static int dimen_2131165284 = 2131165284;
        public static int dimen_2131165285 = 2131165285;
        public static int dimen_2131165286 = 2131165286;
        public static int dimen_2131165287 = 2131165287;
        public static int dimen_2131165291 = 2131165291;
        public static int dimen_2131165292 = 2131165292;
        public static int dimen_2131165293 = 2131165293;
        public static int dimen_2131165294 = 2131165294;
        public static int dimen_2131165295 = 2131165295;
        public static int dimen_2131165296 = 2131165296;
        public static int dimen_2131165297 = 2131165297;
        public static int dimen_2131165298 = 2131165298;
        public static int dimen_2131165299 = 2131165299;
        public static int dimen_2131165300 = 2131165300;
        public static int dimen_2131165301 = 2131165301;
        public static int dimen_2131165302 = 2131165302;
        public static int dimen_2131165303 = 2131165303;
        public static int dimen_2131165304 = 2131165304;
        public static int dimen_2131165305 = 2131165305;
        public static int dimen_2131165306 = 2131165306;
        public static int dimen_2131165307 = 2131165307;
        public static int dimen_2131165308 = 2131165308;
        public static int dimen_2131165309 = 2131165309;
        public static int dimen_2131165399 = 2131165399;
        public static int dimen_2131165400 = 2131165400;
        public static int dimen_2131165401 = 2131165401;
        public static int dimen_2131165402 = 2131165402;
        public static int dimen_2131165403 = 2131165403;
        public static int dimen_2131165404 = 2131165404;
        public static int dimen_2131165405 = 2131165405;
        public static int dimen_2131165406 = 2131165406;
        public static int dimen_2131165407 = 2131165407;
        public static int dimen_2131165408 = 2131165408;
        public static int dimen_2131165409 = 2131165409;
        public static int dimen_2131165413 = 2131165413;
        public static int dimen_2131165414 = 2131165414;
        public static int dimen_2131165415 = 2131165415;
        public static int dimen_2131165416 = 2131165416;
        public static int dimen_2131165417 = 2131165417;
        public static int dimen_2131165418 = 2131165418;
        public static int dimen_2131165419 = 2131165419;
        public static int dimen_2131165420 = 2131165420;
        public static int dimen_2131165421 = 2131165421;
        public static int dimen_2131165422 = 2131165422;
        public static int dimen_2131165423 = 2131165423;
        public static int dimen_2131165424 = 2131165424;
        public static int dimen_2131165425 = 2131165425;
        public static int dimen_2131165426 = 2131165426;
        public static int dimen_2131165427 = 2131165427;
        public static int dimen_2131165428 = 2131165428;
        public static int dimen_2131165429 = 2131165429;
        public static int dimen_2131165430 = 2131165430;
        public static int dimen_2131165431 = 2131165431;
        public static int dimen_2131165432 = 2131165432;
        public static int dimen_2131165433 = 2131165433;
        public static int dimen_2131165434 = 2131165434;
        public static int dimen_2131165435 = 2131165435;
        public static int dimen_2131165440 = 2131165440;
        public static int dimen_2131165441 = 2131165441;
        public static int dimen_2131165495 = 2131165495;
        public static int dimen_2131165496 = 2131165496;
        public static int dimen_2131165497 = 2131165497;
        public static int dimen_2131165498 = 2131165498;
        public static int dimen_2131165499 = 2131165499;
        public static int dimen_2131165500 = 2131165500;
        public static int dimen_2131165501 = 2131165501;
        public static int dimen_2131165659 = 2131165659;
        public static int dimen_2131165660 = 2131165660;
        public static int dimen_2131165702 = 2131165702;
        public static int dimen_2131165703 = 2131165703;
        public static int dimen_2131165706 = 2131165706;
        public static int dimen_2131165707 = 2131165707;
        public static int dimen_2131165708 = 2131165708;
        public static int dimen_2131165777 = 2131165777;
        public static int dimen_2131165778 = 2131165778;
        public static int dimen_2131165779 = 2131165779;
        public static int dimen_2131165780 = 2131165780;
        public static int dimen_2131165781 = 2131165781;
        public static int dimen_2131165782 = 2131165782;
        public static int dimen_2131165783 = 2131165783;
        public static int dimen_2131165805 = 2131165805;
        public static int dimen_2131165806 = 2131165806;
        public static int dimen_2131165807 = 2131165807;
        /**
         * The dimension ids jump from 2131165807 to 2131166505 here. The list still rises, so any
         * search over these values in declaration order can stop once it passes its target.
         */
        public static int dimen_2131166505 = 2131166505;
        public static int dimen_2131166506 = 2131166506;
        public static int dimen_2131166507 = 2131166507;
        public static int dimen_2131166508 = 2131166508;
        public static int dimen_2131166509 = 2131166509;
        public static int dimen_2131166510 = 2131166510;
        public static int dimen_2131166511 = 2131166511;
        public static int dimen_2131166512 = 2131166512;
        public static int dimen_2131166513 = 2131166513;
        public static int dimen_2131166514 = 2131166514;
        public static int dimen_2131166515 = 2131166515;
        public static int dimen_2131166516 = 2131166516;
        public static int dimen_2131166517 = 2131166517;
        public static int dimen_2131166518 = 2131166518;
        public static int dimen_2131166519 = 2131166519;
        public static int dimen_2131166724 = 2131166724;
        public static int dimen_2131166725 = 2131166725;
        public static int dimen_2131166726 = 2131166726;
        public static int dimen_2131166727 = 2131166727;
        public static int dimen_2131166731 = 2131166731;
        public static int dimen_2131166732 = 2131166732;
        public static int dimen_2131166733 = 2131166733;
        public static int dimen_2131166734 = 2131166734;
        public static int dimen_2131166735 = 2131166735;
        public static int dimen_2131166736 = 2131166736;
        public static int dimen_2131166738 = 2131166738;
        public static int dimen_2131166739 = 2131166739;
        public static int dimen_2131166744 = 2131166744;
        public static int dimen_2131166745 = 2131166745;
        public static int dimen_2131166746 = 2131166746;
        public static int dimen_2131167181 = 2131167181;
        public static int dimen_2131167182 = 2131167182;
        public static int dimen_2131167183 = 2131167183;
        public static int dimen_2131167184 = 2131167184;
        public static int dimen_2131167185 = 2131167185;
        public static int dimen_2131167186 = 2131167186;
        public static int dimen_2131167187 = 2131167187;
        /**
         * 2131167188 is the largest dimension id and is declared last. The values of this holder
         * stay below 2131230762, where the drawable band starts.
         */
        public static int dimen_2131167188 = 2131167188;
    }

    /**
     * Drawable resource ids.
     */
    public final static class Drawables {
        /**
         * The constructor is private. Drawable ids are reached only as static fields such as
         * Drawables.drawable_2131230762.
         */
        private Drawables() {
        } // prevent instantiation

        /**
         * Drawables start with the unbroken run 2131230762 to 2131230824, 63 fields in all. As
         * everywhere in this file, each field is public, static and reassignable, and a
         * reassignment is seen by every reader of this class within the same class loader.
         */
        public static int drawable_2131230762 = 2131230762;
        public static int drawable_2131230763 = 2131230763;
        public static int drawable_2131230764 = 2131230764;
        public static int drawable_2131230765 = 2131230765;
        public static int drawable_2131230766 = 2131230766;
        public static int drawable_2131230767 = 2131230767;
        public static int drawable_2131230768 = 2131230768;
        public static int drawable_2131230769 = 2131230769;
        public static int drawable_2131230770 = 2131230770;
        public static int drawable_2131230771 = 2131230771;
        public static int drawable_2131230772 = 2131230772;
        public static int drawable_2131230773 = 2131230773;
        public static int drawable_2131230774 = 2131230774;
        public static int drawable_2131230775 = 2131230775;
        public static int drawable_2131230776 = 2131230776;
        public static int drawable_2131230777 = 2131230777;
        public static int drawable_2131230778 = 2131230778;
        public static int drawable_2131230779 = 2131230779;
        public static int drawable_2131230780 = 2131230780;
        public static int drawable_2131230781 = 2131230781;
        public static int drawable_2131230782 = 2131230782;
        public static int drawable_2131230783 = 2131230783;
        public static int drawable_2131230784 = 2131230784;
        public static int drawable_2131230785 = 2131230785;
        public static int drawable_2131230786 = 2131230786;
        public static int drawable_2131230787 = 2131230787;
        public static int drawable_2131230788 = 2131230788;
        public static int drawable_2131230789 = 2131230789;
        public static int drawable_2131230790 = 2131230790;
        public static int drawable_2131230791 = 2131230791;
        public static int drawable_2131230792 = 2131230792;
        public static int drawable_2131230793 = 2131230793;
        public static int drawable_2131230794 = 2131230794;
        public static int drawable_2131230795 = 2131230795;
        public static int drawable_2131230796 = 2131230796;
        public static int drawable_2131230797 = 2131230797;
        public static int drawable_2131230798 = 2131230798;
        public static int drawable_2131230799 = 2131230799;
        public static int drawable_2131230800 = 2131230800;
        public static int drawable_2131230801 = 2131230801;
        public static int drawable_2131230802 = 2131230802;
        public static int drawable_2131230803 = 2131230803;
        public static int drawable_2131230804 = 2131230804;
        public static int drawable_2131230805 = 2131230805;
        public static int drawable_2131230806 = 2131230806;
        public static int drawable_2131230807 = 2131230807;
        public static int drawable_2131230808 = 2131230808;
        public static int drawable_2131230809 = 2131230809;
        public static int drawable_2131230810 = 2131230810;
        public static int drawable_2131230811 = 2131230811;
        public static int drawable_2131230812 = 2131230812;
        public static int drawable_2131230813 = 2131230813;
        public static int drawable_2131230814 = 2131230814;
        public static int drawable_2131230815 = 2131230815;
        public static int drawable_2131230816 = 2131230816;
        public static int drawable_2131230817 = 2131230817;
        public static int drawable_2131230818 = 2131230818;
        public static int drawable_2131230819 = 2131230819;
        public static int drawable_2131230820 = 2131230820;
        public static int drawable_2131230821 = 2131230821;
        public static int drawable_2131230822 = 2131230822;
        public static int drawable_2131230823 = 2131230823;
        public static int drawable_2131230824 = 2131230824;
        /**
         * After 2131230824 the values skip 2131230825 and 2131230826 and continue at 2131230827.
         * Even short gaps like this one mean a neighbour's value can't be computed from another
         * field.
         */
        public static int drawable_2131230827 = 2131230827;
        public static int drawable_2131230828 = 2131230828;
        public static int drawable_2131230829 = 2131230829;
        public static int drawable_2131230830 = 2131230830;
        public static int drawable_2131230831 = 2131230831;
        public static int drawable_2131230835 = 2131230835;
        public static int drawable_2131230836 = 2131230836;
        public static int drawable_2131230837 = 2131230837;
        public static int drawable_2131230838 = 2131230838;
        public static int drawable_2131230839 = 2131230839;
        public static int drawable_2131230840 = 2131230840;
        public static int drawable_2131230845 = 2131230845;
        public static int drawable_2131230846 = 2131230846;
        public static int drawable_2131230847 = 2131230847;
        public static int drawable_2131230848 = 2131230848;
        public static int drawable_2131230849 = 2131230849;
        public static int drawable_2131230850 = 2131230850;
        public static int drawable_2131230851 = 2131230851;
        public static int drawable_2131230852 = 2131230852;
        public static int drawable_2131230856 = 2131230856;
        public static int drawable_2131230857 = 2131230857;
        public static int drawable_2131230858 = 2131230858;
        public static int drawable_2131230859 = 2131230859;
        public static int drawable_2131230860 = 2131230860;
        public static int drawable_2131230861 = 2131230861;
        public static int drawable_2131230862 = 2131230862;
        public static int drawable_2131230863 = 2131230863;
        public static int drawable_2131230864 = 2131230864;
        public static int drawable_2131230865 = 2131230865;
        public static int drawable_2131230866 = 2131230866;
        public static int drawable_2131230867 = 2131230867;
        public static int drawable_2131230868 = 2131230868;
        public static int drawable_2131230869 = 2131230869;
        public static int drawable_2131230870 = 2131230870;
        public static int drawable_2131230871 = 2131230871;
        public static int drawable_2131230872 = 2131230872;
        public static int drawable_2131230873 = 2131230873;
        public static int drawable_2131230874 = 2131230874;
        public static int drawable_2131230875 = 2131230875;
        public static int drawable_2131230876 = 2131230876;
        public static int drawable_2131230877 = 2131230877;
        public static int drawable_2131230878 = 2131230878;
        public static int drawable_2131230879 = 2131230879;
        public static int drawable_2131230880 = 2131230880;
        public static int drawable_2131230881 = 2131230881;
        public static int drawable_2131230882 = 2131230882;
        public static int drawable_2131230883 = 2131230883;
        public static int drawable_2131230884 = 2131230884;
        public static int drawable_2131230885 = 2131230885;
        public static int drawable_2131230886 = 2131230886;
        public static int drawable_2131230887 = 2131230887;
        public static int drawable_2131230888 = 2131230888;
        public static int drawable_2131230889 = 2131230889;
        public static int drawable_2131230890 = 2131230890;
        public static int drawable_2131230891 = 2131230891;
        public static int drawable_2131230892 = 2131230892;
        public static int drawable_2131230893 = 2131230893;
        public static int drawable_2131230894 = 2131230894;
        public static int drawable_2131230895 = 2131230895;
        public static int drawable_2131230896 = 2131230896;
        public static int drawable_2131230897 = 2131230897;
        public static int drawable_2131230898 = 2131230898;
        public static int drawable_2131230899 = 2131230899;
        public static int drawable_2131230900 = 2131230900;
        public static int drawable_2131230901 = 2131230901;
        public static int drawable_2131230902 = 2131230902;
        public static int drawable_2131230903 = 2131230903;
        public static int drawable_2131230904 = 2131230904;
        public static int drawable_2131230905 = 2131230905;
        public static int drawable_2131230906 = 2131230906;
        public static int drawable_2131230907 = 2131230907;
        public static int drawable_2131230908 = 2131230908;
        public static int drawable_2131230909 = 2131230909;
        public static int drawable_2131230910 = 2131230910;
        public static int drawable_2131230911 = 2131230911;
        /**
         * The ids jump from 2131230911 to 2131230934 here, and the ascending order continues after
         * the gap.
         */
        public static int drawable_2131230934 = 2131230934;
        public static int drawable_2131230935 = 2131230935;
        public static int drawable_2131230936 = 2131230936;
        public static int drawable_2131230937 = 2131230937;
        public static int drawable_2131230938 = 2131230938;
        public static int drawable_2131230939 = 2131230939;
        public static int drawable_2131230940 = 2131230940;
        public static int drawable_2131230941 = 2131230941;
        public static int drawable_2131230942 = 2131230942;
        public static int drawable_2131230943 = 2131230943;
        public static int drawable_2131230944 = 2131230944;
        public static int drawable_2131230945 = 2131230945;
        public static int drawable_2131230946 = 2131230946;
        public static int drawable_2131230947 = 2131230947;
        public static int drawable_2131230948 = 2131230948;
        public static int drawable_2131230949 = 2131230949;
        public static int drawable_2131230950 = 2131230950;
        public static int drawable_2131230951 = 2131230951;
        public static int drawable_2131230952 = 2131230952;
        public static int drawable_2131230996 = 2131230996;
        public static int drawable_2131230997 = 2131230997;
        public static int drawable_2131230998 = 2131230998;
        public static int drawable_2131230999 = 2131230999;
        public static int drawable_2131231000 = 2131231000;
        public static int drawable_2131231001 = 2131231001;
        public static int drawable_2131231002 = 2131231002;
        public static int drawable_2131231003 = 2131231003;
        public static int drawable_2131231004 = 2131231004;
        public static int drawable_2131231005 = 2131231005;
        public static int drawable_2131231006 = 2131231006;
        public static int drawable_2131231007 = 2131231007;
        public static int drawable_2131231008 = 2131231008;
        public static int drawable_2131231009 = 2131231009;
        public static int drawable_2131231010 = 2131231010;
        public static int drawable_2131231011 = 2131231011;
        public static int drawable_2131231012 = 2131231012;
        public static int drawable_2131231013 = 2131231013;
        public static int drawable_2131231014 = 2131231014;
        public static int drawable_2131231015 = 2131231015;
        public static int drawable_2131231016 = 2131231016;
        public static int drawable_2131231017 = 2131231017;
        public static int drawable_2131231018 = 2131231018;
        public static int drawable_2131231019 = 2131231019;
        public static int drawable_2131231020 = 2131231020;
        public static int drawable_2131231021 = 2131231021;
        public static int drawable_2131231022 = 2131231022;
        public static int drawable_2131231023 = 2131231023;
        public static int drawable_2131231024 = 2131231024;
        public static int drawable_2131231025 = 2131231025;
        public static int drawable_2131231026 = 2131231026;
        public static int drawable_2131231027 = 2131231027;
        public static int drawable_2131231028 = 2131231028;
        public static int drawable_2131231029 = 2131231029;
        public static int drawable_2131231030 = 2131231030;
        public static int drawable_2131231031 = 2131231031;
        public static int drawable_2131231032 = 2131231032;
        public static int drawable_2131231033 = 2131231033;
        public static int drawable_2131231034 = 2131231034;
        public static int drawable_2131231045 = 2131231045;
        public static int drawable_2131231046 = 2131231046;
        public static int drawable_2131231075 = 2131231075;
        public static int drawable_2131231076 = 2131231076;
        public static int drawable_2131231079 = 2131231079;
        public static int drawable_2131231086 = 2131231086;
        public static int drawable_2131231087 = 2131231087;
        public static int drawable_2131231096 = 2131231096;
        public static int drawable_2131231097 = 2131231097;
        public static int drawable_2131231098 = 2131231098;
        public static int drawable_2131231099 = 2131231099;
        public static int drawable_2131231100 = 2131231100;
        public static int drawable_2131231101 = 2131231101;
        public static int drawable_2131231102 = 2131231102;
        public static int drawable_2131231103 = 2131231103;
        public static int drawable_2131231104 = 2131231104;
        public static int drawable_2131231105 = 2131231105;
        public static int drawable_2131231106 = 2131231106;
        public static int drawable_2131231107 = 2131231107;
        public static int drawable_2131231108 = 2131231108;
        public static int drawable_2131231109 = 2131231109;
        public static int drawable_2131231110 = 2131231110;
        public static int drawable_2131231111 = 2131231111;
        public static int drawable_2131231112 = 2131231112;
        public static int drawable_2131231113 = 2131231113;
        public static int drawable_2131231114 = 2131231114;
        public static int drawable_2131231115 = 2131231115;
        public static int drawable_2131231116 = 2131231116;
        public static int drawable_2131231117 = 2131231117;
        public static int drawable_2131231118 = 2131231118;
        public static int drawable_2131231119 = 2131231119;
        public static int drawable_2131231120 = 2131231120;
        public static int drawable_2131231121 = 2131231121;
        public static int drawable_2131231122 = 2131231122;
        public static int drawable_2131231123 = 2131231123;
        public static int drawable_2131231124 = 2131231124;
        public static int drawable_2131231125 = 2131231125;
        public static int drawable_2131231126 = 2131231126;
        public static int drawable_2131231127 = 2131231127;
        public static int drawable_2131231144 = 2131231144;
        public static int drawable_2131231145 = 2131231145;
        public static int drawable_2131231146 = 2131231146;
        public static int drawable_2131231147 = 2131231147;
        public static int drawable_2131231148 = 2131231148;
        public static int drawable_2131231149 = 2131231149;
        public static int drawable_2131231153 = 2131231153;
        public static int drawable_2131231154 = 2131231154;
        public static int drawable_2131231155 = 2131231155;
        public static int drawable_2131231156 = 2131231156;
        public static int drawable_2131231157 = 2131231157;
        public static int drawable_2131231158 = 2131231158;
        public static int drawable_2131231159 = 2131231159;
        public static int drawable_2131231160 = 2131231160;
        public static int drawable_2131231161 = 2131231161;
        public static int drawable_2131231162 = 2131231162;
        public static int drawable_2131231163 = 2131231163;
        public static int drawable_2131231164 = 2131231164;
        public static int drawable_2131231165 = 2131231165;
        public static int drawable_2131231166 = 2131231166;
        public static int drawable_2131231167 = 2131231167;
        public static int drawable_2131231168 = 2131231168;
        public static int drawable_2131231169 = 2131231169;
        public static int drawable_2131231170 = 2131231170;
        public static int drawable_2131231171 = 2131231171;
        public static int drawable_2131231172 = 2131231172;
        public static int drawable_2131231173 = 2131231173;
        public static int drawable_2131231174 = 2131231174;
        public static int drawable_2131231175 = 2131231175;
        public static int drawable_2131231176 = 2131231176;
        public static int drawable_2131231177 = 2131231177;
        public static int drawable_2131231178 = 2131231178;
        public static int drawable_2131231179 = 2131231179;
        public static int drawable_2131231180 = 2131231180;
        public static int drawable_2131231181 = 2131231181;
        public static int drawable_2131231182 = 2131231182;
        public static int drawable_2131231183 = 2131231183;
        public static int drawable_2131231184 = 2131231184;
        public static int drawable_2131231185 = 2131231185;
        public static int drawable_2131231186 = 2131231186;
        public static int drawable_2131231187 = 2131231187;
        public static int drawable_2131231188 = 2131231188;
        public static int drawable_2131231189 = 2131231189;
        public static int drawable_2131231190 = 2131231190;
        public static int drawable_2131231191 = 2131231191;
        public static int drawable_2131231192 = 2131231192;
        public static int drawable_2131231193 = 2131231193;
        public static int drawable_2131231194 = 2131231194;
        public static int drawable_2131231195 = 2131231195;
        public static int drawable_2131231196 = 2131231196;
        public static int drawable_2131231197 = 2131231197;
        public static int drawable_2131231198 = 2131231198;
        public static int drawable_2131231199 = 2131231199;
        public static int drawable_2131231200 = 2131231200;
        public static int drawable_2131231201 = 2131231201;
        public static int drawable_2131231202 = 2131231202;
        public static int drawable_2131231203 = 2131231203;
        public static int drawable_2131231204 = 2131231204;
        public static int drawable_2131231205 = 2131231205;
        public static int drawable_2131231206 = 2131231206;
        public static int drawable_2131231207 = 2131231207;
        public static int drawable_2131231208 = 2131231208;
        public static int drawable_2131231209 = 2131231209;
        public static int drawable_2131231210 = 2131231210;
        public static int drawable_2131231211 = 2131231211;
        public static int drawable_2131231212 = 2131231212;
        public static int drawable_2131231213 = 2131231213;
        public static int drawable_2131231214 = 2131231214;
        public static int drawable_2131231215 = 2131231215;
        public static int drawable_2131231216 = 2131231216;
        public static int drawable_2131231217 = 2131231217;
        public static int drawable_2131231218 = 2131231218;
        public static int drawable_2131231219 = 2131231219;
        public static int drawable_2131231220 = 2131231220;
        public static int drawable_2131231221 = 2131231221;
        public static int drawable_2131231222 = 2131231222;
        public static int drawable_2131231223 = 2131231223;
        public static int drawable_2131231224 = 2131231224;
        public static int drawable_2131231225 = 2131231225;
        public static int drawable_2131231226 = 2131231226;
        public static int drawable_2131231227 = 2131231227;
        public static int drawable_2131231228 = 2131231228;
        public static int drawable_2131231229 = 2131231229;
        public static int drawable_2131231230 = 2131231230;
        public static int drawable_2131231231 = 2131231231;
        public static int drawable_2131231232 = 2131231232;
        public static int drawable_2131231233 = 2131231233;
        public static int drawable_2131231234 = 2131231234;
        public static int drawable_2131231235 = 2131231235;
        public static int drawable_2131231236 = 2131231236;
        public static int drawable_2131231237 = 2131231237;
        public static int drawable_2131231238 = 2131231238;
        public static int drawable_2131231239 = 2131231239;
        public static int drawable_2131231240 = 2131231240;
        public static int drawable_2131231241 = 2131231241;
        public static int drawable_2131231242 = 2131231242;
        public static int drawable_2131231243 = 2131231243;
        public static int drawable_2131231244 = 2131231244;
        public static int drawable_2131231245 = 2131231245;
        public static int drawable_2131231246 = 2131231246;
        public static int drawable_2131231247 = 2131231247;
        public static int drawable_2131231248 = 2131231248;
        public static int drawable_2131231249 = 2131231249;
        public static int drawable_2131231250 = 2131231250;
        public static int drawable_2131231251 = 2131231251;
        public static int drawable_2131231252 = 2131231252;
        public static int drawable_2131231253 = 2131231253;
        public static int drawable_2131231254 = 2131231254;
        public static int drawable_2131231255 = 2131231255;
        public static int drawable_2131231256 = 2131231256;
        public static int drawable_2131231257 = 2131231257;
        public static int drawable_2131231258 = 2131231258;
        public static int drawable_2131231259 = 2131231259;
        public static int drawable_2131231260 = 2131231260;
        public static int drawable_2131231261 = 2131231261;
        public static int drawable_2131231262 = 2131231262;
        public static int drawable_2131231263 = 2131231263;
        public static int drawable_2131231264 = 2131231264;
        public static int drawable_2131231265 = 2131231265;
        public static int drawable_2131231266 = 2131231266;
        public static int drawable_2131231267 = 2131231267;
        public static int drawable_2131231268 = 2131231268;
        public static int drawable_2131231269 = 2131231269;
        public static int drawable_2131231270 = 2131231270;
        public static int drawable_2131231271 = 2131231271;
        public static int drawable_2131231272 = 2131231272;
        public static int drawable_2131231273 = 2131231273;
        public static int drawable_2131231274 = 2131231274;
        public static int drawable_2131231275 = 2131231275;
        public static int drawable_2131231276 = 2131231276;
        public static int drawable_2131231277 = 2131231277;
        public static int drawable_2131231278 = 2131231278;
        public static int drawable_2131231279 = 2131231279;
        public static int drawable_2131231280 = 2131231280;
        public static int drawable_2131231281 = 2131231281;
        public static int drawable_2131231336 = 2131231336;
        public static int drawable_2131231340 = 2131231340;
        public static int drawable_2131231341 = 2131231341;
        public static int drawable_2131231342 = 2131231342;
        public static int drawable_2131231343 = 2131231343;
        public static int drawable_2131231344 = 2131231344;
        public static int drawable_2131231345 = 2131231345;
        public static int drawable_2131231346 = 2131231346;
        public static int drawable_2131231347 = 2131231347;
        /**
         * After 2131231347 the next drawable id is 2131231491. Only the values written in these
         * fields exist as drawable ids in this holder.
         */
        public static int drawable_2131231491 = 2131231491;
        public static int drawable_2131231492 = 2131231492;
        public static int drawable_2131231493 = 2131231493;
        public static int drawable_2131231494 = 2131231494;
        public static int drawable_2131231495 = 2131231495;
        public static int drawable_2131231496 = 2131231496;
        public static int drawable_2131231497 = 2131231497;
        public static int drawable_2131231498 = 2131231498;
        public static int drawable_2131231499 = 2131231499;
        public static int drawable_2131231500 = 2131231500;
        public static int drawable_2131231501 = 2131231501;
        public static int drawable_2131231502 = 2131231502;
        public static int drawable_2131231503 = 2131231503;
        public static int drawable_2131231504 = 2131231504;
        public static int drawable_2131231505 = 2131231505;
        public static int drawable_2131231506 = 2131231506;
        public static int drawable_2131231507 = 2131231507;
        public static int drawable_2131231508 = 2131231508;
        public static int drawable_2131231509 = 2131231509;
        public static int drawable_2131231510 = 2131231510;
        public static int drawable_2131231511 = 2131231511;
        public static int drawable_2131231512 = 2131231512;
        public static int drawable_2131231513 = 2131231513;
        public static int drawable_2131231514 = 2131231514;
        public static int drawable_2131231515 = 2131231515;
        public static int drawable_2131231516 = 2131231516;
        public static int drawable_2131231517 = 2131231517;
        public static int drawable_2131231518 = 2131231518;
        public static int drawable_2131231572 = 2131231572;
        public static int drawable_2131231573 = 2131231573;
        public static int drawable_2131231574 = 2131231574;
        public static int drawable_2131231575 = 2131231575;
        public static int drawable_2131231576 = 2131231576;
        public static int drawable_2131231577 = 2131231577;
        public static int drawable_2131231578 = 2131231578;
        public static int drawable_2131231580 = 2131231580;
        public static int drawable_2131231581 = 2131231581;
        public static int drawable_2131231582 = 2131231582;
        public static int drawable_2131231583 = 2131231583;
        public static int drawable_2131231584 = 2131231584;
        public static int drawable_2131231625 = 2131231625;
        public static int drawable_2131231626 = 2131231626;
        public static int drawable_2131231627 = 2131231627;
        public static int drawable_2131231628 = 2131231628;
        public static int drawable_2131231629 = 2131231629;
        public static int drawable_2131231630 = 2131231630;
        public static int drawable_2131231631 = 2131231631;
        public static int drawable_2131231632 = 2131231632;
        public static int drawable_2131231633 = 2131231633;
        public static int drawable_2131231634 = 2131231634;
        public static int drawable_2131231635 = 2131231635;
        public static int drawable_2131231636 = 2131231636;
        public static int drawable_2131231637 = 2131231637;
        public static int drawable_2131231638 = 2131231638;
        public static int drawable_2131231639 = 2131231639;
        public static int drawable_2131231640 = 2131231640;
        public static int drawable_2131231641 = 2131231641;
        public static int drawable_2131231642 = 2131231642;
        public static int drawable_2131231643 = 2131231643;
        public static int drawable_2131231644 = 2131231644;
        public static int drawable_2131231645 = 2131231645;
        public static int drawable_2131231646 = 2131231646;
        public static int drawable_2131231647 = 2131231647;
        public static int drawable_2131231648 = 2131231648;
        public static int drawable_2131231649 = 2131231649;
        public static int drawable_2131231650 = 2131231650;
        public static int drawable_2131231651 = 2131231651;
        public static int drawable_2131231652 = 2131231652;
        public static int drawable_2131231653 = 2131231653;
        public static int drawable_2131231654 = 2131231654;
        public static int drawable_2131231655 = 2131231655;
        public static int drawable_2131231656 = 2131231656;
        public static int drawable_2131231657 = 2131231657;
        public static int drawable_2131231658 = 2131231658;
        public static int drawable_2131231659 = 2131231659;
        public static int drawable_2131231660 = 2131231660;
        public static int drawable_2131231661 = 2131231661;
        public static int drawable_2131231662 = 2131231662;
        public static int drawable_2131231663 = 2131231663;
        public static int drawable_2131231664 = 2131231664;
        public static int drawable_2131231665 = 2131231665;
        public static int drawable_2131231682 = 2131231682;
        /**
         * 2131231683 is the largest drawable id and the last field of this holder. The next
         * holder, Ids, starts well above it at 2131427358.
         */
        public static int drawable_2131231683 = 2131231683;
    }

    /**
     * View id resource ids.
     */
    public final static class Ids {
        /**
         * The constructor is private, so view ids are reachable only as static fields such as
         * Ids.id_2131427358.
         */
        private Ids() {
        } // prevent instantiation

        /**
         * The first 34 view ids are the unbroken run 2131427358 to 2131427391. Like every field
         * here, each one holds the digits of its own name.
         */
        public static int id_2131427358 = 2131427358;
        public static int id_2131427359 = 2131427359;
        public static int id_2131427360 = 2131427360;
        public static int id_2131427361 = 2131427361;
        public static int id_2131427362 = 2131427362;
        public static int id_2131427363 = 2131427363;
        public static int id_2131427364 = 2131427364;
        public static int id_2131427365 = 2131427365;
        public static int id_2131427366 = 2131427366;
        public static int id_2131427367 = 2131427367;
        public static int id_2131427368 = 2131427368;
        public static int id_2131427369 = 2131427369;
        public static int id_2131427370 = 2131427370;
        public static int id_2131427371 = 2131427371;
        public static int id_2131427372 = 2131427372;
        public static int id_2131427373 = 2131427373;
        public static int id_2131427374 = 2131427374;
        public static int id_2131427375 = 2131427375;
        public static int id_2131427376 = 2131427376;
        public static int id_2131427377 = 2131427377;
        public static int id_2131427378 = 2131427378;
        public static int id_2131427379 = 2131427379;
        public static int id_2131427380 = 2131427380;
        public static int id_2131427381 = 2131427381;
        public static int id_2131427382 = 2131427382;
        public static int id_2131427383 = 2131427383;
        public static int id_2131427384 = 2131427384;
        public static int id_2131427385 = 2131427385;
        public static int id_2131427386 = 2131427386;
        public static int id_2131427387 = 2131427387;
        public static int id_2131427388 = 2131427388;
        public static int id_2131427389 = 2131427389;
        public static int id_2131427390 = 2131427390;
        public static int id_2131427391 = 2131427391;
        /**
         * The run resumes at 2131427396 after skipping 2131427392 to 2131427395, and the values
         * keep rising through the rest of the holder.
         */
        public static int id_2131427396 = 2131427396;
        public static int id_2131427397 = 2131427397;
        public static int id_2131427398 = 2131427398;
        public static int id_2131427399 = 2131427399;
        public static int id_2131427400 = 2131427400;
        public static int id_2131427401 = 2131427401;
        public static int id_2131427402 = 2131427402;
        public static int id_2131427404 = 2131427404;
        public static int id_2131427405 = 2131427405;
        public static int id_2131427406 = 2131427406;
        public static int id_2131427411 = 2131427411;
        public static int id_2131427412 = 2131427412;
        public static int id_2131427413 = 2131427413;
        public static int id_2131427414 = 2131427414;
        public static int id_2131427415 = 2131427415;
        public static int id_2131427416 = 2131427416;
        public static int id_2131427417 = 2131427417;
        public static int id_2131427418 = 2131427418;
        public static int id_2131427420 = 2131427420;
        public static int id_2131427421 = 2131427421;
        public static int id_2131427422 = 2131427422;
        public static int id_2131427423 = 2131427423;
        public static int id_2131427424 = 2131427424;
        public static int id_2131427425 = 2131427425;
        public static int id_2131427426 = 2131427426;
        public static int id_2131427427 = 2131427427;
        public static int id_2131427428 = 2131427428;
        public static int id_2131427429 = 2131427429;
        public static int id_2131427430 = 2131427430;
        public static int id_2131427438 = 2131427438;
        public static int id_2131427442 = 2131427442;
        public static int id_2131427453 = 2131427453;
        public static int id_2131427456 = 2131427456;
        public static int id_2131427460 = 2131427460;
        public static int id_2131427468 = 2131427468;
        public static int id_2131427472 = 2131427472;
        public static int id_2131427483 = 2131427483;
        public static int id_2131427484 = 2131427484;
        public static int id_2131427510 = 2131427510;
        public static int id_2131427511 = 2131427511;
        public static int id_2131427512 = 2131427512;
        public static int id_2131427513 = 2131427513;
        public static int id_2131427514 = 2131427514;
        public static int id_2131427515 = 2131427515;
        public static int id_2131427516 = 2131427516;
        public static int id_2131427522 = 2131427522;
        public static int id_2131427529 = 2131427529;
        public static int id_2131427530 = 2131427530;
        public static int id_2131427531 = 2131427531;
        public static int id_2131427532 = 2131427532;
        public static int id_2131427533 = 2131427533;
        public static int id_2131427534 = 2131427534;
        public static int id_2131427535 = 2131427535;
        public static int id_2131427536 = 2131427536;
        public static int id_2131427537 = 2131427537;
        public static int id_2131427538 = 2131427538;
        public static int id_2131427539 = 2131427539;
        public static int id_2131427540 = 2131427540;
        public static int id_2131427542 = 2131427542;
        public static int id_2131427543 = 2131427543;
        public static int id_2131427544 = 2131427544;
        public static int id_2131427581 = 2131427581;
        public static int id_2131427582 = 2131427582;
        public static int id_2131427583 = 2131427583;
        public static int id_2131427607 = 2131427607;
        public static int id_2131427608 = 2131427608;
        public static int id_2131427610 = 2131427610;
        public static int id_2131427611 = 2131427611;
        public static int id_2131427624 = 2131427624;
        public static int id_2131427636 = 2131427636;
        public static int id_2131427637 = 2131427637;
        public static int id_2131427647 = 2131427647;
        public static int id_2131427656 = 2131427656;
        public static int id_2131427657 = 2131427657;
        public static int id_2131427707 = 2131427707;
        public static int id_2131427742 = 2131427742;
        public static int id_2131427753 = 2131427753;
        public static int id_2131427754 = 2131427754;
        public static int id_2131427755 = 2131427755;
        public static int id_2131427775 = 2131427775;
        public static int id_2131427776 = 2131427776;
        public static int id_2131427777 = 2131427777;
        public static int id_2131427778 = 2131427778;
        public static int id_2131427779 = 2131427779;
        public static int id_2131427780 = 2131427780;
        public static int id_2131427781 = 2131427781;
        public static int id_2131427782 = 2131427782;
        public static int id_2131427783 = 2131427783;
        public static int id_2131427784 = 2131427784;
        public static int id_2131427785 = 2131427785;
        public static int id_2131427786 = 2131427786;
        public static int id_2131427787 = 2131427787;
        public static int id_2131427788 = 2131427788;
        public static int id_2131427789 = 2131427789;
        public static int id_2131427790 = 2131427790;
        public static int id_2131427791 = 2131427791;
        public static int id_2131427792 = 2131427792;
        public static int id_2131427793 = 2131427793;
        public static int id_2131427794 = 2131427794;
        public static int id_2131427795 = 2131427795;
        public static int id_2131427796 = 2131427796;
        public static int id_2131427797 = 2131427797;
        public static int id_2131427798 = 2131427798;
        public static int id_2131427799 = 2131427799;
        public static int id_2131427800 = 2131427800;
        public static int id_2131427801 = 2131427801;
        public static int id_2131427808 = 2131427808;
        public static int id_2131427814 = 2131427814;
        public static int id_2131427821 = 2131427821;
        public static int id_2131427822 = 2131427822;
        public static int id_2131427826 = 2131427826;
        public static int id_2131427864 = 2131427864;
        public static int id_2131427895 = 2131427895;
        public static int id_2131427901 = 2131427901;
        public static int id_2131427903 = 2131427903;
        public static int id_2131427904 = 2131427904;
        public static int id_2131427905 = 2131427905;
        public static int id_2131427910 = 2131427910;
        public static int id_2131427915 = 2131427915;
        public static int id_2131427924 = 2131427924;
        public static int id_2131427925 = 2131427925;
        public static int id_2131427995 = 2131427995;
        public static int id_2131427996 = 2131427996;
        public static int id_2131427997 = 2131427997;
        public static int id_2131427999 = 2131427999;
        public static int id_2131428000 = 2131428000;
        public static int id_2131428001 = 2131428001;
        public static int id_2131428002 = 2131428002;
        public static int id_2131428003 = 2131428003;
        public static int id_2131428010 = 2131428010;
        public static int id_2131428072 = 2131428072;
        public static int id_2131428073 = 2131428073;
        public static int id_2131428091 = 2131428091;
        /**
         * The long block from 2131428109 to 2131428161 is unbroken: 53 consecutive ids, one per
         * line.
         */
        public static int id_2131428109 = 2131428109;
        public static int id_2131428110 = 2131428110;
        public static int id_2131428111 = 2131428111;
        public static int id_2131428112 = 2131428112;
        public static int id_2131428113 = 2131428113;
        public static int id_2131428114 = 2131428114;
        public static int id_2131428115 = 2131428115;
        public static int id_2131428116 = 2131428116;
        public static int id_2131428117 = 2131428117;
        public static int id_2131428118 = 2131428118;
        public static int id_2131428119 = 2131428119;
        public static int id_2131428120 = 2131428120;
        public static int id_2131428121 = 2131428121;
        public static int id_2131428122 = 2131428122;
        public static int id_2131428123 = 2131428123;
        public static int id_2131428124 = 2131428124;
        public static int id_2131428125 = 2131428125;
        public static int id_2131428126 = 2131428126;
        public static int id_2131428127 = 2131428127;
        public static int id_2131428128 = 2131428128;
        public static int id_2131428129 = 2131428129;
        public static int id_2131428130 = 2131428130;
        public static int id_2131428131 = 2131428131;
        public static int id_2131428132 = 2131428132;
        public static int id_2131428133 = 2131428133;
        public static int id_2131428134 = 2131428134;
        public static int id_2131428135 = 2131428135;
        public static int id_2131428136 = 2131428136;
        public static int id_2131428137 = 2131428137;
        public static int id_2131428138 = 2131428138;
        public static int id_2131428139 = 2131428139;
        public static int id_2131428140 = 2131428140;
        public static int id_2131428141 = 2131428141;
        public static int id_2131428142 = 2131428142;
        public static int id_2131428143 = 2131428143;
        public static int id_2131428144 = 2131428144;
        public static int id_2131428145 = 2131428145;
        public static int id_2131428146 = 2131428146;
        public static int id_2131428147 = 2131428147;
        public static int id_2131428148 = 2131428148;
        public static int id_2131428149 = 2131428149;
        public static int id_2131428150 = 2131428150;
        public static int id_2131428151 = 2131428151;
        public static int id_2131428152 = 2131428152;
        public static int id_2131428153 = 2131428153;
        public static int id_2131428154 = 2131428154;
        public static int id_2131428155 = 2131428155;
        public static int id_2131428156 = 2131428156;
        public static int id_2131428157 = 2131428157;
        public static int id_2131428158 = 2131428158;
        public static int id_2131428159 = 2131428159;
        public static int id_2131428160 = 2131428160;
        public static int id_2131428161 = 2131428161;
        public static int id_2131428186 = 2131428186;
        public static int id_2131428196 = 2131428196;
        public static int id_2131428202 = 2131428202;
        public static int id_2131428203 = 2131428203;
        public static int id_2131428207 = 2131428207;
        public static int id_2131428212 = 2131428212;
        public static int id_2131428213 = 2131428213;
        public static int id_2131428223 = 2131428223;
        public static int id_2131428224 = 2131428224;
        public static int id_2131428254 = 2131428254;
        public static int id_2131428338 = 2131428338;
        public static int id_2131428382 = 2131428382;
        public static int id_2131428384 = 2131428384;
        public static int id_2131428385 = 2131428385;
        public static int id_2131428388 = 2131428388;
        public static int id_2131428416 = 2131428416;
        public static int id_2131428417 = 2131428417;
        public static int id_2131428438 = 2131428438;
        public static int id_2131428440 = 2131428440;
        public static int id_2131428441 = 2131428441;
        public static int id_2131428442 = 2131428442;
        public static int id_2131428444 = 2131428444;
        public static int id_2131428445 = 2131428445;
        public static int id_2131428447 = 2131428447;
        public static int id_2131428448 = 2131428448;
        public static int id_2131428449 = 2131428449;
        public static int id_2131428452 = 2131428452;
        public static int id_2131428453 = 2131428453;
        public static int id_2131428457 = 2131428457;
        public static int id_2131428458 = 2131428458;
        public static int id_2131428472 = 2131428472;
        public static int id_2131428480 = 2131428480;
        public static int id_2131428481 = 2131428481;
        public static int id_2131428484 = 2131428484;
        public static int id_2131428552 = 2131428552;
        public static int id_2131428569 = 2131428569;
        public static int id_2131428572 = 2131428572;
        public static int id_2131428574 = 2131428574;
        public static int id_2131428579 = 2131428579;
        public static int id_2131428580 = 2131428580;
        public static int id_2131428581 = 2131428581;
        public static int id_2131428582 = 2131428582;
        public static int id_2131428587 = 2131428587;
        public static int id_2131428588 = 2131428588;
        public static int id_2131428598 = 2131428598;
        public static int id_2131428599 = 2131428599;
        public static int id_2131428613 = 2131428613;
        public static int id_2131428614 = 2131428614;
        public static int id_2131428615 = 2131428615;
        public static int id_2131428621 = 2131428621;
        public static int id_2131428622 = 2131428622;
        public static int id_2131428629 = 2131428629;
        public static int id_2131428630 = 2131428630;
        public static int id_2131428631 = 2131428631;
        public static int id_2131428632 = 2131428632;
        public static int id_2131428633 = 2131428633;
        public static int id_2131428634 = 2131428634;
        public static int id_2131428638 = 2131428638;
        public static int id_2131428640 = 2131428640;
        public static int id_2131428641 = 2131428641;
        public static int id_2131428642 = 2131428642;
        public static int id_2131428644 = 2131428644;
        public static int id_2131428645 = 2131428645;
        public static int id_2131428647 = 2131428647;
        public static int id_2131428648 = 2131428648;
        public static int id_2131428650 = 2131428650;
        public static int id_2131428659 = 2131428659;
        public static int id_2131428666 = 2131428666;
        public static int id_2131428667 = 2131428667;
        public static int id_2131428674 = 2131428674;
        public static int id_2131428675 = 2131428675;
        public static int id_2131428676 = 2131428676;
        public static int id_2131428679 = 2131428679;
        public static int id_2131428681 = 2131428681;
        public static int id_2131428683 = 2131428683;
        public static int id_2131428684 = 2131428684;
        public static int id_2131428685 = 2131428685;
        public static int id_2131428687 = 2131428687;
        public static int id_2131428710 = 2131428710;
        public static int id_2131428711 = 2131428711;
        public static int id_2131428715 = 2131428715;
        public static int id_2131428721 = 2131428721;
        public static int id_2131428744 = 2131428744;
        public static int id_2131428752 = 2131428752;
        public static int id_2131428753 = 2131428753;
        public static int id_2131428758 = 2131428758;
        /**
         * 2131428762 is the largest view id and is declared last in this holder.
         */
        public static int id_2131428762 = 2131428762;
    }

    /**
     * Integer resource ids.
     */
    public final static class Integers {
        /**
         * The constructor is private, so integer ids are read only through the static fields.
         */
        private Integers() {
        } // prevent instantiation

        /**
         * The fourteen integer ids rise from 2131492864 to 2131492988 with gaps. This band lies
         * above the view ids and below the interpolator ids, so no integer id can equal an id from
         * another holder here.
         */
        public static int integer_2131492864 = 2131492864;
        public static int integer_2131492865 = 2131492865;
        public static int integer_2131492872 = 2131492872;
        public static int integer_2131492873 = 2131492873;
        public static int integer_2131492882 = 2131492882;
        public static int integer_2131492886 = 2131492886;
        public static int integer_2131492887 = 2131492887;
        public static int integer_2131492888 = 2131492888;
        public static int integer_2131492954 = 2131492954;
        public static int integer_2131492955 = 2131492955;
        public static int integer_2131492956 = 2131492956;
        public static int integer_2131492957 = 2131492957;
        public static int integer_2131492958 = 2131492958;
        public static int integer_2131492988 = 2131492988;
    }

    /**
     * Interpolator resource ids.
     */
    public final static class Interpolators {
        /**
         * The constructor is private, so interpolator ids are reached only as static fields.
         */
        private Interpolators() {
        } // prevent instantiation

        /**
         * There are nine interpolator ids: seven consecutive ones from 2131558400 to 2131558406,
         * then 2131558414 and 2131558415 after a gap of seven.
         */
        public static int interpolator_2131558400 = 2131558400;
        public static int interpolator_2131558401 = 2131558401;
        public static int interpolator_2131558402 = 2131558402;
        public static int interpolator_2131558403 = 2131558403;
        public static int interpolator_2131558404 = 2131558404;
        public static int interpolator_2131558405 = 2131558405;
        public static int interpolator_2131558406 = 2131558406;
        public static int interpolator_2131558414 = 2131558414;
        public static int interpolator_2131558415 = 2131558415;
    }

    /**
     * Layout resource ids.
     */
    public final static class Layouts {
        /**
         * The constructor is private, so layout ids are read only as static fields.
         */
        private Layouts() {
        } // prevent instantiation

        /**
         * The first 28 layout ids are the unbroken run 2131623937 to 2131623964. The run then
         * breaks and resumes at 2131623985.
         */
        public static int layout_2131623937 = 2131623937;
        public static int layout_2131623938 = 2131623938;
        public static int layout_2131623939 = 2131623939;
        public static int layout_2131623940 = 2131623940;
        public static int layout_2131623941 = 2131623941;
        public static int layout_2131623942 = 2131623942;
        public static int layout_2131623943 = 2131623943;
        public static int layout_2131623944 = 2131623944;
        public static int layout_2131623945 = 2131623945;
        public static int layout_2131623946 = 2131623946;
        public static int layout_2131623947 = 2131623947;
        public static int layout_2131623948 = 2131623948;
        public static int layout_2131623949 = 2131623949;
        public static int layout_2131623950 = 2131623950;
        public static int layout_2131623951 = 2131623951;
        public static int layout_2131623952 = 2131623952;
        public static int layout_2131623953 = 2131623953;
        public static int layout_2131623954 = 2131623954;
        public static int layout_2131623955 = 2131623955;
        public static int layout_2131623956 = 2131623956;
        public static int layout_2131623957 = 2131623957;
        public static int layout_2131623958 = 2131623958;
        public static int layout_2131623959 = 2131623959;
        public static int layout_2131623960 = 2131623960;
        public static int layout_2131623961 = 2131623961;
        public static int layout_2131623962 = 2131623962;
        public static int layout_2131623963 = 2131623963;
        public static int layout_2131623964 = 2131623964;
        public static int layout_2131623985 = 2131623985;
        public static int layout_2131623986 = 2131623986;
        public static int layout_2131623987 = 2131623987;
        public static int layout_2131623988 = 2131623988;
        public static int layout_2131623991 = 2131623991;
        public static int layout_2131623992 = 2131623992;
        public static int layout_2131624020 = 2131624020;
        public static int layout_2131624056 = 2131624056;
        public static int layout_2131624057 = 2131624057;
        public static int layout_2131624058 = 2131624058;
        public static int layout_2131624059 = 2131624059;
        public static int layout_2131624060 = 2131624060;
        public static int layout_2131624061 = 2131624061;
        /**
         * The layout ids jump by 130 here, from 2131624061 to 2131624191, and continue rising to
         * 2131624205.
         */
        public static int layout_2131624191 = 2131624191;
        public static int layout_2131624192 = 2131624192;
        public static int layout_2131624193 = 2131624193;
        public static int layout_2131624194 = 2131624194;
        public static int layout_2131624195 = 2131624195;
        public static int layout_2131624196 = 2131624196;
        public static int layout_2131624197 = 2131624197;
        public static int layout_2131624198 = 2131624198;
        public static int layout_2131624199 = 2131624199;
        public static int layout_2131624200 = 2131624200;
        public static int layout_2131624201 = 2131624201;
        public static int layout_2131624202 = 2131624202;
        public static int layout_2131624203 = 2131624203;
        public static int layout_2131624204 = 2131624204;
        public static int layout_2131624205 = 2131624205;
        public static int layout_2131624243 = 2131624243;
        public static int layout_2131624244 = 2131624244;
        public static int layout_2131624246 = 2131624246;
        public static int layout_2131624247 = 2131624247;
        public static int layout_2131624248 = 2131624248;
        public static int layout_2131624249 = 2131624249;
        public static int layout_2131624250 = 2131624250;
        public static int layout_2131624251 = 2131624251;
        public static int layout_2131624252 = 2131624252;
        public static int layout_2131624253 = 2131624253;
        public static int layout_2131624254 = 2131624254;
        public static int layout_2131624255 = 2131624255;
        public static int layout_2131624256 = 2131624256;
        public static int layout_2131624257 = 2131624257;
        public static int layout_2131624258 = 2131624258;
        public static int layout_2131624289 = 2131624289;
        public static int layout_2131624290 = 2131624290;
        public static int layout_2131624291 = 2131624291;
        /**
         * 2131624309 is the largest layout id. It stands alone after 2131624291.
         */
        public static int layout_2131624309 = 2131624309;
    }

    /**
     * String resource ids.
     */
    public final static class Strings {
        /**
         * The constructor is private, so string ids are reached only as static fields.
         */
        private Strings() {
        } // prevent instantiation

        /**
         * The first 27 string ids are the unbroken run 2132017152 to 2132017178. The list resumes
         * at 2132017188 after a gap of nine.
         */
        public static int string_2132017152 = 2132017152;
        public static int string_2132017153 = 2132017153;
        public static int string_2132017154 = 2132017154;
        public static int string_2132017155 = 2132017155;
        public static int string_2132017156 = 2132017156;
        public static int string_2132017157 = 2132017157;
        public static int string_2132017158 = 2132017158;
        public static int string_2132017159 = 2132017159;
        public static int string_2132017160 = 2132017160;
        public static int string_2132017161 = 2132017161;
        public static int string_2132017162 = 2132017162;
        public static int string_2132017163 = 2132017163;
        public static int string_2132017164 = 2132017164;
        public static int string_2132017165 = 2132017165;
        public static int string_2132017166 = 2132017166;
        public static int string_2132017167 = 2132017167;
        public static int string_2132017168 = 2132017168;
        public static int string_2132017169 = 2132017169;
        public static int string_2132017170 = 2132017170;
        public static int string_2132017171 = 2132017171;
        public static int string_2132017172 = 2132017172;
        public static int string_2132017173 = 2132017173;
        public static int string_2132017174 = 2132017174;
        public static int string_2132017175 = 2132017175;
        public static int string_2132017176 = 2132017176;
        public static int string_2132017177 = 2132017177;
        public static int string_2132017178 = 2132017178;
        public static int string_2132017188 = 2132017188;
        public static int string_2132017189 = 2132017189;
        public static int string_2132017190 = 2132017190;
        public static int string_2132017191 = 2132017191;
        public static int string_2132017192 = 2132017192;
        public static int string_2132017193 = 2132017193;
        public static int string_2132017194 = 2132017194;
        public static int string_2132017195 = 2132017195;
        public static int string_2132017196 = 2132017196;
        public static int string_2132017197 = 2132017197;
        public static int string_2132017198 = 2132017198;
        public static int string_2132017199 = 2132017199;
        public static int string_2132017200 = 2132017200;
        public static int string_2132017201 = 2132017201;
        public static int string_2132017202 = 2132017202;
        public static int string_2132017203 = 2132017203;
        public static int string_2132017204 = 2132017204;
        public static int string_2132017205 = 2132017205;
        public static int string_2132017206 = 2132017206;
        public static int string_2132017207 = 2132017207;
        public static int string_2132017208 = 2132017208;
        public static int string_2132017209 = 2132017209;
        public static int string_2132017210 = 2132017210;
        public static int string_2132017211 = 2132017211;
        public static int string_2132017212 = 2132017212;
        public static int string_2132017213 = 2132017213;
        public static int string_2132017214 = 2132017214;
        public static int string_2132017215 = 2132017215;
        public static int string_2132017216 = 2132017216;
        public static int string_2132017217 = 2132017217;
        public static int string_2132017218 = 2132017218;
        public static int string_2132017219 = 2132017219;
        public static int string_2132017220 = 2132017220;
        public static int string_2132017221 = 2132017221;
        public static int string_2132017222 = 2132017222;
        public static int string_2132017223 = 2132017223;
        public static int string_2132017224 = 2132017224;
        public static int string_2132017225 = 2132017225;
        public static int string_2132017226 = 2132017226;
        public static int string_2132017227 = 2132017227;
        public static int string_2132017228 = 2132017228;
        public static int string_2132017229 = 2132017229;
        public static int string_2132017230 = 2132017230;
        public static int string_2132017231 = 2132017231;
        public static int string_2132017232 = 2132017232;
        public static int string_2132017241 = 2132017241;
        public static int string_2132017242 = 2132017242;
        public static int string_2132017243 = 2132017243;
        public static int string_2132017244 = 2132017244;
        public static int string_2132017245 = 2132017245;
        public static int string_2132017246 = 2132017246;
        public static int string_2132017247 = 2132017247;
        public static int string_2132017248 = 2132017248;
        public static int string_2132017249 = 2132017249;
        public static int string_2132017250 = 2132017250;
        public static int string_2132017251 = 2132017251;
        public static int string_2132017252 = 2132017252;
        public static int string_2132017253 = 2132017253;
        public static int string_2132017254 = 2132017254;
        public static int string_2132017255 = 2132017255;
        public static int string_2132017256 = 2132017256;
        public static int string_2132017257 = 2132017257;
        public static int string_2132017258 = 2132017258;
        public static int string_2132017270 = 2132017270;
        public static int string_2132017271 = 2132017271;
        public static int string_2132017272 = 2132017272;
        public static int string_2132017273 = 2132017273;
        public static int string_2132017274 = 2132017274;
        public static int string_2132017275 = 2132017275;
        public static int string_2132017276 = 2132017276;
        public static int string_2132017277 = 2132017277;
        public static int string_2132017278 = 2132017278;
        public static int string_2132017279 = 2132017279;
        public static int string_2132017280 = 2132017280;
        public static int string_2132017281 = 2132017281;
        public static int string_2132017282 = 2132017282;
        public static int string_2132017283 = 2132017283;
        public static int string_2132017284 = 2132017284;
        public static int string_2132017285 = 2132017285;
        public static int string_2132017286 = 2132017286;
        public static int string_2132017287 = 2132017287;
        public static int string_2132017288 = 2132017288;
        public static int string_2132017289 = 2132017289;
        public static int string_2132017290 = 2132017290;
        public static int string_2132017291 = 2132017291;
        public static int string_2132017292 = 2132017292;
        public static int string_2132017293 = 2132017293;
        public static int string_2132017294 = 2132017294;
        public static int string_2132017295 = 2132017295;
        public static int string_2132017296 = 2132017296;
        public static int string_2132017297 = 2132017297;
        public static int string_2132017298 = 2132017298;
        public static int string_2132017299 = 2132017299;
        public static int string_2132017300 = 2132017300;
        public static int string_2132017301 = 2132017301;
        public static int string_2132017302 = 2132017302;
        public static int string_2132017303 = 2132017303;
        public static int string_2132017304 = 2132017304;
        public static int string_2132017305 = 2132017305;
        public static int string_2132017306 = 2132017306;
        public static int string_2132017307 = 2132017307;
        public static int string_2132017308 = 2132017308;
        public static int string_2132017309 = 2132017309;
        /**
         * After 2132017309 the string ids jump to 2132017400 and run without a break to
         * 2132017424.
         */
        public static int string_2132017400 = 2132017400;
        public static int string_2132017401 = 2132017401;
        public static int string_2132017402 = 2132017402;
        public static int string_2132017403 = 2132017403;
        public static int string_2132017404 = 2132017404;
        public static int string_2132017405 = 2132017405;
        public static int string_2132017406 = 2132017406;
        public static int string_2132017407 = 2132017407;
        public static int string_2132017408 = 2132017408;
        public static int string_2132017409 = 2132017409;
        public static int string_2132017410 = 2132017410;
        public static int string_2132017411 = 2132017411;
        public static int string_2132017412 = 2132017412;
        public static int string_2132017413 = 2132017413;
        public static int string_2132017414 = 2132017414;
        public static int string_2132017415 = 2132017415;
        public static int string_2132017416 = 2132017416;
        public static int string_2132017417 = 2132017417;
        public static int string_2132017418 = 2132017418;
        public static int string_2132017419 = 2132017419;
        public static int string_2132017420 = 2132017420;
        public static int string_2132017421 = 2132017421;
        public static int string_2132017422 = 2132017422;
        public static int string_2132017423 = 2132017423;
        public static int string_2132017424 = 2132017424;
        public static int string_2132017518 = 2132017518;
        /**
         * 2132017518 and 2132017528 are isolated ids at the end of the string holder. Nothing
         * links their values to the runs above.
         */
        public static int string_2132017528 = 2132017528;
    }

    /**
     * Style resource ids.
     */
    public final static class Styles {
        /**
         * The constructor is private, so style ids are read only through the static fields.
         */
        private Styles() {
        } // prevent instantiation

        /**
         * Unlike the other holders, style fields are not all declared in numeric order. Each one
         * is set from its own literal during class initialization and none reads another, so the
         * declaration order has no effect on any value. Fields can be regrouped as long as each
         * name keeps its number.
         */
        public static int style_2132082689 = 2132082689;
        public static int style_2132082690 = 2132082690;
        public static int style_2132082691 = 2132082691;
        public static int style_2132082692 = 2132082692;
        public static int style_2132082693 = 2132082693;
        public static int style_2132082700 = 2132082700;
        public static int style_2132082701 = 2132082701;
        public static int style_2132082702 = 2132082702;
        public static int style_2132082703 = 2132082703;
        public static int style_2132082704 = 2132082704;
        /**
         * This field is declared ahead of 2132082706 on the next line. Only the textual order
         * differs, and the two values are unrelated.
         */
        public static int style_2132082707 = 2132082707;
        public static int style_2132082706 = 2132082706;
        public static int style_2132082711 = 2132082711;
        public static int style_2132082712 = 2132082712;
        public static int style_2132082713 = 2132082713;
        public static int style_2132082714 = 2132082714;
        public static int style_2132082715 = 2132082715;
        public static int style_2132082716 = 2132082716;
        public static int style_2132082717 = 2132082717;
        public static int style_2132082718 = 2132082718;
        public static int style_2132082719 = 2132082719;
        public static int style_2132082720 = 2132082720;
        public static int style_2132082721 = 2132082721;
        public static int style_2132082722 = 2132082722;
        public static int style_2132082723 = 2132082723;
        public static int style_2132082724 = 2132082724;
        public static int style_2132082725 = 2132082725;
        public static int style_2132082726 = 2132082726;
        public static int style_2132082727 = 2132082727;
        public static int style_2132082728 = 2132082728;
        public static int style_2132082729 = 2132082729;
        public static int style_2132082730 = 2132082730;
        public static int style_2132082731 = 2132082731;
        public static int style_2132082732 = 2132082732;
        public static int style_2132082733 = 2132082733;
        public static int style_2132082734 = 2132082734;
        public static int style_2132082735 = 2132082735;
        public static int style_2132082736 = 2132082736;
        public static int style_2132082737 = 2132082737;
        public static int style_2132082738 = 2132082738;
        public static int style_2132082739 = 2132082739;
        public static int style_2132082740 = 2132082740;
        public static int style_2132082741 = 2132082741;
        public static int style_2132082742 = 2132082742;
        public static int style_2132082743 = 2132082743;
        public static int style_2132082744 = 2132082744;
        public static int style_2132082745 = 2132082745;
        public static int style_2132082746 = 2132082746;
        public static int style_2132082747 = 2132082747;
        public static int style_2132082748 = 2132082748;
        public static int style_2132082749 = 2132082749;
        public static int style_2132082750 = 2132082750;
        public static int style_2132082751 = 2132082751;
        public static int style_2132082752 = 2132082752;
        public static int style_2132082753 = 2132082753;
        public static int style_2132082754 = 2132082754;
        public static int style_2132082755 = 2132082755;
        public static int style_2132082761 = 2132082761;
        public static int style_2132082762 = 2132082762;
        public static int style_2132082763 = 2132082763;
        /**
         * The block 2132082805 to 2132082811 comes before 2132082764 to 2132082777 in the text,
         * although its numbers are larger. Reading any of them by name gives the same value either
         * way.
         */
        public static int style_2132082805 = 2132082805;
        public static int style_2132082806 = 2132082806;
        public static int style_2132082807 = 2132082807;
        public static int style_2132082808 = 2132082808;
        public static int style_2132082809 = 2132082809;
        public static int style_2132082810 = 2132082810;
        public static int style_2132082811 = 2132082811;
        public static int style_2132082764 = 2132082764;
        public static int style_2132082765 = 2132082765;
        public static int style_2132082766 = 2132082766;
        public static int style_2132082770 = 2132082770;
        public static int style_2132082767 = 2132082767;
        public static int style_2132082768 = 2132082768;
        public static int style_2132082769 = 2132082769;
        public static int style_2132082771 = 2132082771;
        public static int style_2132082772 = 2132082772;
        public static int style_2132082773 = 2132082773;
        public static int style_2132082777 = 2132082777;
        public static int style_2132082774 = 2132082774;
        public static int style_2132082775 = 2132082775;
        public static int style_2132082776 = 2132082776;
        /**
         * 2132082854 is declared before 2132082846 to 2132082849. Code that lists these fields
         * through reflection gets them in no guaranteed order, so it can rely on neither textual
         * nor numeric order.
         */
        public static int style_2132082854 = 2132082854;
        public static int style_2132082846 = 2132082846;
        public static int style_2132082847 = 2132082847;
        public static int style_2132082848 = 2132082848;
        public static int style_2132082849 = 2132082849;
        public static int style_2132082858 = 2132082858;
        public static int style_2132082859 = 2132082859;
        public static int style_2132082860 = 2132082860;
        public static int style_2132082861 = 2132082861;
        public static int style_2132082866 = 2132082866;
        public static int style_2132082867 = 2132082867;
        public static int style_2132082868 = 2132082868;
        public static int style_2132082869 = 2132082869;
        public static int style_2132082870 = 2132082870;
        public static int style_2132082875 = 2132082875;
        public static int style_2132082871 = 2132082871;
        public static int style_2132082872 = 2132082872;
        public static int style_2132082873 = 2132082873;
        public static int style_2132082874 = 2132082874;
        public static int style_2132082876 = 2132082876;
        public static int style_2132082877 = 2132082877;
        public static int style_2132082878 = 2132082878;
        public static int style_2132082879 = 2132082879;
        public static int style_2132082880 = 2132082880;
        public static int style_2132082881 = 2132082881;
        public static int style_2132082882 = 2132082882;
        public static int style_2132082883 = 2132082883;
        public static int style_2132082884 = 2132082884;
        public static int style_2132082885 = 2132082885;
        public static int style_2132082886 = 2132082886;
        public static int style_2132082887 = 2132082887;
        public static int style_2132082888 = 2132082888;
        public static int style_2132082889 = 2132082889;
        public static int style_2132082890 = 2132082890;
        public static int style_2132082896 = 2132082896;
        public static int style_2132082897 = 2132082897;
        public static int style_2132082891 = 2132082891;
        public static int style_2132082892 = 2132082892;
        public static int style_2132082893 = 2132082893;
        public static int style_2132082894 = 2132082894;
        public static int style_2132082895 = 2132082895;
        public static int style_2132082898 = 2132082898;
        public static int style_2132082899 = 2132082899;
        public static int style_2132082900 = 2132082900;
        public static int style_2132082901 = 2132082901;
        public static int style_2132082902 = 2132082902;
        public static int style_2132082903 = 2132082903;
        public static int style_2132082904 = 2132082904;
        public static int style_2132082905 = 2132082905;
        public static int style_2132082906 = 2132082906;
        public static int style_2132082907 = 2132082907;
        public static int style_2132082908 = 2132082908;
        public static int style_2132082909 = 2132082909;
        public static int style_2132082910 = 2132082910;
        public static int style_2132082911 = 2132082911;
        public static int style_2132082912 = 2132082912;
        public static int style_2132082913 = 2132082913;
        public static int style_2132082914 = 2132082914;
        public static int style_2132082915 = 2132082915;
        public static int style_2132082916 = 2132082916;
        public static int style_2132082917 = 2132082917;
        public static int style_2132082918 = 2132082918;
        public static int style_2132082919 = 2132082919;
        public static int style_2132082920 = 2132082920;
        public static int style_2132082921 = 2132082921;
        public static int style_2132082922 = 2132082922;
        public static int style_2132082923 = 2132082923;
        public static int style_2132082924 = 2132082924;
        public static int style_2132082925 = 2132082925;
        public static int style_2132082926 = 2132082926;
        public static int style_2132082927 = 2132082927;
        public static int style_2132082928 = 2132082928;
        public static int style_2132082929 = 2132082929;
        public static int style_2132082930 = 2132082930;
        public static int style_2132082931 = 2132082931;
        public static int style_2132082932 = 2132082932;
        public static int style_2132082933 = 2132082933;
        public static int style_2132082934 = 2132082934;
        public static int style_2132082935 = 2132082935;
        public static int style_2132082936 = 2132082936;
        public static int style_2132082982 = 2132082982;
        public static int style_2132082983 = 2132082983;
        public static int style_2132082984 = 2132082984;
        public static int style_2132082989 = 2132082989;
        public static int style_2132082993 = 2132082993;
        public static int style_2132082994 = 2132082994;
        public static int style_2132082995 = 2132082995;
        public static int style_2132082996 = 2132082996;
        public static int style_2132082997 = 2132082997;
        public static int style_2132082998 = 2132082998;
        public static int style_2132082999 = 2132082999;
        public static int style_2132083000 = 2132083000;
        public static int style_2132083031 = 2132083031;
        public static int style_2132083032 = 2132083032;
        public static int style_2132083037 = 2132083037;
        public static int style_2132083038 = 2132083038;
        public static int style_2132083039 = 2132083039;
        public static int style_2132083040 = 2132083040;
        public static int style_2132083041 = 2132083041;
        public static int style_2132083042 = 2132083042;
        public static int style_2132083043 = 2132083043;
        public static int style_2132083044 = 2132083044;
        public static int style_2132083063 = 2132083063;
        public static int style_2132083064 = 2132083064;
        public static int style_2132083065 = 2132083065;
        public static int style_2132083066 = 2132083066;
        public static int style_2132083067 = 2132083067;
        public static int style_2132083068 = 2132083068;
        public static int style_2132083069 = 2132083069;
        public static int style_2132083070 = 2132083070;
        public static int style_2132083071 = 2132083071;
        public static int style_2132083077 = 2132083077;
        public static int style_2132083072 = 2132083072;
        public static int style_2132083073 = 2132083073;
        public static int style_2132083074 = 2132083074;
        public static int style_2132083075 = 2132083075;
        public static int style_2132083076 = 2132083076;
        public static int style_2132083078 = 2132083078;
        public static int style_2132083079 = 2132083079;
        public static int style_2132083136 = 2132083136;
        public static int style_2132083137 = 2132083137;
        public static int style_2132083138 = 2132083138;
        public static int style_2132083139 = 2132083139;
        public static int style_2132083140 = 2132083140;
        public static int style_2132083141 = 2132083141;
        public static int style_2132083142 = 2132083142;
        public static int style_2132083143 = 2132083143;
        public static int style_2132083144 = 2132083144;
        public static int style_2132083145 = 2132083145;
        public static int style_2132083146 = 2132083146;
        public static int style_2132083147 = 2132083147;
        public static int style_2132083148 = 2132083148;
        public static int style_2132083149 = 2132083149;
        public static int style_2132083150 = 2132083150;
        public static int style_2132083151 = 2132083151;
        public static int style_2132083152 = 2132083152;
        public static int style_2132083153 = 2132083153;
        public static int style_2132083154 = 2132083154;
        public static int style_2132083155 = 2132083155;
        public static int style_2132083156 = 2132083156;
        public static int style_2132083157 = 2132083157;
        public static int style_2132083158 = 2132083158;
        public static int style_2132083159 = 2132083159;
        public static int style_2132083160 = 2132083160;
        public static int style_2132083161 = 2132083161;
        public static int style_2132083162 = 2132083162;
        public static int style_2132083163 = 2132083163;
        public static int style_2132083164 = 2132083164;
        public static int style_2132083165 = 2132083165;
        public static int style_2132083166 = 2132083166;
        public static int style_2132083167 = 2132083167;
        public static int style_2132083168 = 2132083168;
        public static int style_2132083169 = 2132083169;
        public static int style_2132083170 = 2132083170;
        public static int style_2132083171 = 2132083171;
        public static int style_2132083172 = 2132083172;
        public static int style_2132083173 = 2132083173;
        public static int style_2132083174 = 2132083174;
        public static int style_2132083175 = 2132083175;
        public static int style_2132083176 = 2132083176;
        public static int style_2132083177 = 2132083177;
        public static int style_2132083178 = 2132083178;
        public static int style_2132083179 = 2132083179;
        public static int style_2132083180 = 2132083180;
        public static int style_2132083181 = 2132083181;
        public static int style_2132083182 = 2132083182;
        public static int style_2132083183 = 2132083183;
        public static int style_2132083184 = 2132083184;
        public static int style_2132083185 = 2132083185;
        public static int style_2132083186 = 2132083186;
        public static int style_2132083187 = 2132083187;
        public static int style_2132083188 = 2132083188;
        public static int style_2132083189 = 2132083189;
        public static int style_2132083190 = 2132083190;
        public static int style_2132083191 = 2132083191;
        public static int style_2132083192 = 2132083192;
        public static int style_2132083193 = 2132083193;
        public static int style_2132083194 = 2132083194;
        public static int style_2132083195 = 2132083195;
        public static int style_2132083196 = 2132083196;
        public static int style_2132083197 = 2132083197;
        public static int style_2132083198 = 2132083198;
        public static int style_2132083199 = 2132083199;
        public static int style_2132083288 = 2132083288;
        public static int style_2132083289 = 2132083289;
        public static int style_2132083290 = 2132083290;
        public static int style_2132083291 = 2132083291;
        public static int style_2132083292 = 2132083292;
        public static int style_2132083293 = 2132083293;
        public static int style_2132083294 = 2132083294;
        public static int style_2132083295 = 2132083295;
        public static int style_2132083296 = 2132083296;
        public static int style_2132083297 = 2132083297;
        public static int style_2132083298 = 2132083298;
        public static int style_2132083299 = 2132083299;
        public static int style_2132083429 = 2132083429;
        public static int style_2132083430 = 2132083430;
        public static int style_2132083431 = 2132083431;
        public static int style_2132083432 = 2132083432;
        public static int style_2132083433 = 2132083433;
        public static int style_2132083434 = 2132083434;
        public static int style_2132083435 = 2132083435;
        public static int style_2132083436 = 2132083436;
        public static int style_2132083437 = 2132083437;
        public static int style_2132083540 = 2132083540;
        public static int style_2132083541 = 2132083541;
        /**
         * The text returns to 2132083300 right after 2132083540 and 2132083541. Out-of-order
         * stretches like this recur through the holder, so the highest value so far is not always
         * the one just declared.
         */
        public static int style_2132083300 = 2132083300;
        public static int style_2132083301 = 2132083301;
        public static int style_2132083302 = 2132083302;
        public static int style_2132083303 = 2132083303;
        public static int style_2132083304 = 2132083304;
        public static int style_2132083307 = 2132083307;
        public static int style_2132083305 = 2132083305;
        public static int style_2132083306 = 2132083306;
        public static int style_2132083308 = 2132083308;
        public static int style_2132083309 = 2132083309;
        public static int style_2132083312 = 2132083312;
        public static int style_2132083310 = 2132083310;
        public static int style_2132083311 = 2132083311;
        public static int style_2132083325 = 2132083325;
        public static int style_2132083326 = 2132083326;
        public static int style_2132083327 = 2132083327;
        public static int style_2132083330 = 2132083330;
        public static int style_2132083328 = 2132083328;
        public static int style_2132083329 = 2132083329;
        public static int style_2132083331 = 2132083331;
        public static int style_2132083332 = 2132083332;
        public static int style_2132083424 = 2132083424;
        public static int style_2132083425 = 2132083425;
        public static int style_2132083427 = 2132083427;
        public static int style_2132083426 = 2132083426;
        public static int style_2132083542 = 2132083542;
        public static int style_2132083543 = 2132083543;
        public static int style_2132083544 = 2132083544;
        public static int style_2132083545 = 2132083545;
        public static int style_2132083546 = 2132083546;
        public static int style_2132083547 = 2132083547;
        public static int style_2132083548 = 2132083548;
        public static int style_2132083549 = 2132083549;
        public static int style_2132083550 = 2132083550;
        public static int style_2132083551 = 2132083551;
        public static int style_2132083552 = 2132083552;
        public static int style_2132083553 = 2132083553;
        public static int style_2132083559 = 2132083559;
        public static int style_2132083560 = 2132083560;
        public static int style_2132083554 = 2132083554;
        public static int style_2132083555 = 2132083555;
        public static int style_2132083556 = 2132083556;
        public static int style_2132083557 = 2132083557;
        public static int style_2132083558 = 2132083558;
        public static int style_2132083561 = 2132083561;
        public static int style_2132083562 = 2132083562;
        public static int style_2132083563 = 2132083563;
        public static int style_2132083564 = 2132083564;
        public static int style_2132083565 = 2132083565;
        public static int style_2132083566 = 2132083566;
        public static int style_2132083567 = 2132083567;
        public static int style_2132083568 = 2132083568;
        public static int style_2132083569 = 2132083569;
        public static int style_2132083570 = 2132083570;
        public static int style_2132083571 = 2132083571;
        public static int style_2132083572 = 2132083572;
        public static int style_2132083573 = 2132083573;
        public static int style_2132083574 = 2132083574;
        public static int style_2132083575 = 2132083575;
        public static int style_2132083576 = 2132083576;
        public static int style_2132083577 = 2132083577;
        public static int style_2132083578 = 2132083578;
        public static int style_2132083579 = 2132083579;
        public static int style_2132083580 = 2132083580;
        public static int style_2132083581 = 2132083581;
        public static int style_2132083582 = 2132083582;
        public static int style_2132083583 = 2132083583;
        public static int style_2132083584 = 2132083584;
        public static int style_2132083585 = 2132083585;
        public static int style_2132083586 = 2132083586;
        public static int style_2132083587 = 2132083587;
        public static int style_2132083588 = 2132083588;
        public static int style_2132083589 = 2132083589;
        public static int style_2132083590 = 2132083590;
        public static int style_2132083591 = 2132083591;
        public static int style_2132083592 = 2132083592;
        public static int style_2132083593 = 2132083593;
        public static int style_2132083594 = 2132083594;
        public static int style_2132083595 = 2132083595;
        public static int style_2132083596 = 2132083596;
        public static int style_2132083597 = 2132083597;
        public static int style_2132083598 = 2132083598;
        public static int style_2132083599 = 2132083599;
        public static int style_2132083600 = 2132083600;
        public static int style_2132083601 = 2132083601;
        public static int style_2132083602 = 2132083602;
        public static int style_2132083603 = 2132083603;
        public static int style_2132083604 = 2132083604;
        public static int style_2132083605 = 2132083605;
        public static int style_2132083606 = 2132083606;
        public static int style_2132083607 = 2132083607;
        public static int style_2132083608 = 2132083608;
        public static int style_2132083609 = 2132083609;
        public static int style_2132083610 = 2132083610;
        public static int style_2132083611 = 2132083611;
        public static int style_2132083612 = 2132083612;
        public static int style_2132083613 = 2132083613;
        public static int style_2132083614 = 2132083614;
        public static int style_2132083615 = 2132083615;
        public static int style_2132083616 = 2132083616;
        public static int style_2132083993 = 2132083993;
        /**
         * 2132083994 is the largest id in the whole file and is still below Integer.MAX_VALUE,
         * 2147483647, so every value here fits an int literal. A literal above that limit would
         * not compile as an int.
         */
        public static int style_2132083994 = 2132083994;
    }

    /**
     * Attribute sets, each followed by the indices of its attributes within the set.
     */
    public final static class Styleables {
        /**
         * The constructor is private. The first use of Styleables builds every array below in one
         * class initialization, independent of the other holders. The values of each array rise in
         * declaration order, so java.util.Arrays.binarySearch can locate one, but it must be
         * written in full because Arrays here names the nested holder.
         */
        private Styleables() {
        } // prevent instantiation

        /**
         * This set lists 29 attribute values, matched by index fields attrs01_0 to attrs01_28. For
         * example, attrs01_3 is 3 and attrs01[3] is 2130968946. The array is a public mutable
         * object shared by every reader, so changing an element through this field changes it for
         * all code that reads attrs01.
         */
        public static int[] attrs01 = {2130968656, 2130968663, 2130968664, 2130968946, 2130968947, 2130968948, 2130968949,
                2130968950, 2130968951, 2130968991, 2130969024, 2130969025, 2130969060, 2130969247, 2130969255,
                2130969265, 2130969266, 2130969271, 2130969298, 2130969323, 2130969454, 2130969606, 2130969702,
                2130969709, 2130969710, 2130969893, 2130969897, 2130970039, 2130970053};
        /**
         * This field has no initializer, so Java gives it the default value 0 for a static int. It
         * therefore points at the first entry, 2130968656, just as the explicit values point at
         * the later ones.
         */
        public static int attrs01_0;
        /**
         * The index is 1, so attrs01[attrs01_1] is 2130968663. The same number is also entry 1 of
         * attrs05, and attrs05_1 holds the same index.
         */
        public static int attrs01_1 = 1;
        public static int attrs01_2 = 2;
        public static int attrs01_3 = 3;
        public static int attrs01_4 = 4;
        public static int attrs01_5 = 5;
        public static int attrs01_6 = 6;
        public static int attrs01_7 = 7;
        public static int attrs01_8 = 8;
        public static int attrs01_9 = 9;
        public static int attrs01_10 = 10;
        public static int attrs01_11 = 11;
        public static int attrs01_12 = 12;
        public static int attrs01_13 = 13;
        public static int attrs01_14 = 14;
        public static int attrs01_15 = 15;
        public static int attrs01_16 = 16;
        public static int attrs01_17 = 17;
        public static int attrs01_18 = 18;
        public static int attrs01_19 = 19;
        public static int attrs01_20 = 20;
        public static int attrs01_21 = 21;
        public static int attrs01_22 = 22;
        public static int attrs01_23 = 23;
        public static int attrs01_24 = 24;
        public static int attrs01_25 = 25;
        public static int attrs01_26 = 26;
        public static int attrs01_27 = 27;
        /**
         * 28 is the last valid index, because attrs01 has 29 entries. Any index of 29 or more, or
         * any negative index, makes an array read throw ArrayIndexOutOfBoundsException.
         */
        public static int attrs01_28 = 28;
        /**
         * This single-entry set holds 16842931, a value below the Attributes band, with no field
         * in any holder. The same number opens attrs31, again at index 0.
         */
        public static int[] attrs02 = {16842931};
        /**
         * This field takes the default 0, the only valid index into the one-entry attrs02.
         */
        public static int attrs02_0;
        /**
         * This single-entry set holds 16843071. The same value is also entry 0 of attrs34, so the
         * two sets index it alike.
         */
        public static int[] attrs03 = {16843071};
        /**
         * The default 0 is the only valid index into attrs03.
         */
        public static int attrs03_0;
        /**
         * This array is empty and has no index fields. Its length is 0, a loop over it runs zero
         * times, and reading any element throws ArrayIndexOutOfBoundsException.
         */
        public static int[] attrs04 = new int[0];
        /**
         * These six values all lie in the Attributes band. Four of them also appear in attrs01 at
         * different positions: 2130968656 and 2130968663 at the same indices 0 and 1, but
         * 2130969247 at index 13 there.
         */
        public static int[] attrs05 = {2130968656, 2130968663, 2130968871, 2130969247, 2130969897, 2130970053};
        public static int attrs05_0;
        public static int attrs05_1 = 1;
        /**
         * The index is 3, so attrs05[attrs05_3] is 2130969247. In attrs01 the same value needs
         * attrs01_13, which shows that an index field applies only to its own array.
         */
        public static int attrs05_2 = 2;
        public static int attrs05_3 = 3;
        public static int attrs05_4 = 4;
        /**
         * 5 is the last valid index of the six-entry attrs05, giving 2130970053. If it were
         * reassigned to 6, attrs05[attrs05_5] would throw.
         */
        public static int attrs05_5 = 5;
        /**
         * Both entries, 2130969088 and 2130969306, have fields in Attributes, at attr_2130969088
         * and attr_2130969306.
         */
        public static int[] attrs06 = {2130969088, 2130969306};
        public static int attrs06_0;
        public static int attrs06_1 = 1;
        /**
         * The eight entries start with 16842994, which lies below the Attributes band and is also
         * entry 1 of attrs54. The other seven come from the Attributes band.
         */
        public static int[] attrs07 = {16842994, 2130968735, 2130968738, 2130969442, 2130969443, 2130969600, 2130969826,
                2130969839};
        public static int attrs07_0;
        public static int attrs07_1 = 1;
        public static int attrs07_2 = 2;
        public static int attrs07_3 = 3;
        public static int attrs07_4 = 4;
        public static int attrs07_5 = 5;
        public static int attrs07_6 = 6;
        /**
         * The index is 7, the last one, giving 2130969839.
         */
        public static int attrs07_7 = 7;
        /**
         * This array has the same six values as attrs47, in the same order. The two are separate
         * array objects, so writing an element of one does not change the other.
         */
        public static int[] attrs08 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * The default 0 points at 16843036.
         */
        public static int attrs08_0;
        public static int attrs08_1 = 1;
        public static int attrs08_2 = 2;
        public static int attrs08_3 = 3;
        public static int attrs08_4 = 4;
        public static int attrs08_5 = 5;
        /**
         * The two entries are 16842960 and 16843161. 16843161 is index 1 here, index 0 in attrs10,
         * and the only entry of attrs48.
         */
        public static int[] attrs09 = {16842960, 16843161};
        public static int attrs09_0;
        public static int attrs09_1 = 1;
        /**
         * There are four entries. The first, 16843161, is shared with attrs09 and attrs48, and the
         * other three are consecutive values from 16843849 to 16843851.
         */
        public static int[] attrs10 = {16843161, 16843849, 16843850, 16843851};
        public static int attrs10_0;
        public static int attrs10_1 = 1;
        public static int attrs10_2 = 2;
        public static int attrs10_3 = 3;
        /**
         * 16843033 is followed by three Attributes-band values: 2130969862, 2130970036 and
         * 2130970037.
         */
        public static int[] attrs11 = {16843033, 2130969862, 2130970036, 2130970037};
        public static int attrs11_0;
        public static int attrs11_1 = 1;
        public static int attrs11_2 = 2;
        public static int attrs11_3 = 3;
        /**
         * 16843074 is followed by the consecutive values 2130970029 to 2130970031. The same
         * 16843074 is entry 2 of attrs49.
         */
        public static int[] attrs12 = {16843074, 2130970029, 2130970030, 2130970031};
        public static int attrs12_0;
        public static int attrs12_1 = 1;
        public static int attrs12_2 = 2;
        public static int attrs12_3 = 3;
        /**
         * There are seven entries. The first, 16842804, is also entry 0 of attrs14 and attrs44.
         * The consecutive values 16843117 to 16843120 fill indices 1 to 4.
         */
        public static int[] attrs13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int attrs13_0;
        public static int attrs13_1 = 1;
        public static int attrs13_2 = 2;
        public static int attrs13_3 = 3;
        public static int attrs13_4 = 4;
        public static int attrs13_5 = 5;
        public static int attrs13_6 = 6;
        /**
         * This set has 22 entries, with index fields up to attrs14_21. Its last four values also
         * close attrs50, but at other indices: 2130969996 is attrs14[21] and attrs50[15].
         */
        public static int[] attrs14 = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969041,
                2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969049, 2130969064,
                2130969131, 2130969171, 2130969181, 2130969352, 2130969435, 2130969941, 2130969996};
        public static int attrs14_0;
        public static int attrs14_1 = 1;
        public static int attrs14_2 = 2;
        public static int attrs14_3 = 3;
        public static int attrs14_4 = 4;
        public static int attrs14_5 = 5;
        public static int attrs14_6 = 6;
        public static int attrs14_7 = 7;
        public static int attrs14_8 = 8;
        public static int attrs14_9 = 9;
        public static int attrs14_10 = 10;
        public static int attrs14_11 = 11;
        public static int attrs14_12 = 12;
        public static int attrs14_13 = 13;
        public static int attrs14_14 = 14;
        public static int attrs14_15 = 15;
        public static int attrs14_16 = 16;
        /**
         * The index is 17, so attrs14[attrs14_17] is 2130969181. The same value is attrs50[13] and
         * attrs27[7].
         */
        public static int attrs14_17 = 17;
        public static int attrs14_18 = 18;
        public static int attrs14_19 = 19;
        public static int attrs14_20 = 20;
        public static int attrs14_21 = 21;
        /**
         * At 127 entries this is the largest set, indexed by attrs15_0 to attrs15_126. It opens
         * with 16842839 and 16842926, and the rest come from the Attributes band. Its final entry,
         * 2130970129, is the largest attribute id in the file.
         */
        public static int[] attrs15 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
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
         * The default 0 points at 16842839, the first of the two low values at the head of this
         * set.
         */
        public static int attrs15_0;
        /**
         * The index is 1, giving 16842926, which is also entry 0 of attrs37.
         */
        public static int attrs15_1 = 1;
        public static int attrs15_2 = 2;
        public static int attrs15_3 = 3;
        public static int attrs15_4 = 4;
        public static int attrs15_5 = 5;
        public static int attrs15_6 = 6;
        public static int attrs15_7 = 7;
        public static int attrs15_8 = 8;
        public static int attrs15_9 = 9;
        public static int attrs15_10 = 10;
        public static int attrs15_11 = 11;
        public static int attrs15_12 = 12;
        public static int attrs15_13 = 13;
        public static int attrs15_14 = 14;
        public static int attrs15_15 = 15;
        public static int attrs15_16 = 16;
        public static int attrs15_17 = 17;
        public static int attrs15_18 = 18;
        public static int attrs15_19 = 19;
        public static int attrs15_20 = 20;
        public static int attrs15_21 = 21;
        public static int attrs15_22 = 22;
        public static int attrs15_23 = 23;
        public static int attrs15_24 = 24;
        public static int attrs15_25 = 25;
        public static int attrs15_26 = 26;
        public static int attrs15_27 = 27;
        public static int attrs15_28 = 28;
        public static int attrs15_29 = 29;
        public static int attrs15_30 = 30;
        public static int attrs15_31 = 31;
        public static int attrs15_32 = 32;
        public static int attrs15_33 = 33;
        public static int attrs15_34 = 34;
        public static int attrs15_35 = 35;
        public static int attrs15_36 = 36;
        public static int attrs15_37 = 37;
        public static int attrs15_38 = 38;
        public static int attrs15_39 = 39;
        public static int attrs15_40 = 40;
        public static int attrs15_41 = 41;
        public static int attrs15_42 = 42;
        public static int attrs15_43 = 43;
        public static int attrs15_44 = 44;
        public static int attrs15_45 = 45;
        public static int attrs15_46 = 46;
        public static int attrs15_47 = 47;
        public static int attrs15_48 = 48;
        public static int attrs15_49 = 49;
        public static int attrs15_50 = 50;
        public static int attrs15_51 = 51;
        public static int attrs15_52 = 52;
        public static int attrs15_53 = 53;
        public static int attrs15_54 = 54;
        public static int attrs15_55 = 55;
        public static int attrs15_56 = 56;
        public static int attrs15_57 = 57;
        public static int attrs15_58 = 58;
        public static int attrs15_59 = 59;
        public static int attrs15_60 = 60;
        public static int attrs15_61 = 61;
        public static int attrs15_62 = 62;
        public static int attrs15_63 = 63;
        public static int attrs15_64 = 64;
        public static int attrs15_65 = 65;
        public static int attrs15_66 = 66;
        public static int attrs15_67 = 67;
        public static int attrs15_68 = 68;
        public static int attrs15_69 = 69;
        public static int attrs15_70 = 70;
        public static int attrs15_71 = 71;
        public static int attrs15_72 = 72;
        public static int attrs15_73 = 73;
        public static int attrs15_74 = 74;
        public static int attrs15_75 = 75;
        public static int attrs15_76 = 76;
        public static int attrs15_77 = 77;
        public static int attrs15_78 = 78;
        public static int attrs15_79 = 79;
        public static int attrs15_80 = 80;
        public static int attrs15_81 = 81;
        public static int attrs15_82 = 82;
        public static int attrs15_83 = 83;
        public static int attrs15_84 = 84;
        public static int attrs15_85 = 85;
        public static int attrs15_86 = 86;
        public static int attrs15_87 = 87;
        public static int attrs15_88 = 88;
        public static int attrs15_89 = 89;
        public static int attrs15_90 = 90;
        public static int attrs15_91 = 91;
        public static int attrs15_92 = 92;
        public static int attrs15_93 = 93;
        public static int attrs15_94 = 94;
        public static int attrs15_95 = 95;
        public static int attrs15_96 = 96;
        public static int attrs15_97 = 97;
        public static int attrs15_98 = 98;
        public static int attrs15_99 = 99;
        public static int attrs15_100 = 100;
        public static int attrs15_101 = 101;
        public static int attrs15_102 = 102;
        public static int attrs15_103 = 103;
        public static int attrs15_104 = 104;
        public static int attrs15_105 = 105;
        public static int attrs15_106 = 106;
        public static int attrs15_107 = 107;
        public static int attrs15_108 = 108;
        public static int attrs15_109 = 109;
        public static int attrs15_110 = 110;
        public static int attrs15_111 = 111;
        public static int attrs15_112 = 112;
        public static int attrs15_113 = 113;
        public static int attrs15_114 = 114;
        public static int attrs15_115 = 115;
        public static int attrs15_116 = 116;
        public static int attrs15_117 = 117;
        public static int attrs15_118 = 118;
        public static int attrs15_119 = 119;
        public static int attrs15_120 = 120;
        public static int attrs15_121 = 121;
        public static int attrs15_122 = 122;
        public static int attrs15_123 = 123;
        public static int attrs15_124 = 124;
        public static int attrs15_125 = 125;
        /**
         * 126 is the last valid index, because the array has 127 entries. It gives 2130970129, and
         * any larger index throws.
         */
        public static int attrs15_126 = 126;
        /**
         * This single entry, 2130969750, also sits at index 15 of attrs39.
         */
        public static int[] attrs16 = {2130969750};
        public static int attrs16_0;
        /**
         * This set's one entry is 2130968623, which matches the field Attributes.attr_2130968623.
         */
        public static int[] attrs17 = {2130968623};
        public static int attrs17_0;
        /**
         * There are 27 entries, all in the Attributes band, indexed up to attrs18_26. Several
         * values repeat in attrs20 at other positions.
         */
        public static int[] attrs18 = {2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771,
                2130968775, 2130968778, 2130968779, 2130968780, 2130968781, 2130968785, 2130968790, 2130968793,
                2130968794, 2130968795, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802,
                2130968803, 2130968805, 2130968806, 2130968807};
        public static int attrs18_0;
        public static int attrs18_1 = 1;
        public static int attrs18_2 = 2;
        public static int attrs18_3 = 3;
        public static int attrs18_4 = 4;
        public static int attrs18_5 = 5;
        public static int attrs18_6 = 6;
        /**
         * The index is 7, so attrs18[attrs18_7] is 2130968775. In attrs20 the same value is entry
         * 1.
         */
        public static int attrs18_7 = 7;
        public static int attrs18_8 = 8;
        public static int attrs18_9 = 9;
        public static int attrs18_10 = 10;
        public static int attrs18_11 = 11;
        public static int attrs18_12 = 12;
        public static int attrs18_13 = 13;
        public static int attrs18_14 = 14;
        public static int attrs18_15 = 15;
        public static int attrs18_16 = 16;
        public static int attrs18_17 = 17;
        public static int attrs18_18 = 18;
        public static int attrs18_19 = 19;
        public static int attrs18_20 = 20;
        public static int attrs18_21 = 21;
        public static int attrs18_22 = 22;
        public static int attrs18_23 = 23;
        public static int attrs18_24 = 24;
        public static int attrs18_25 = 25;
        public static int attrs18_26 = 26;
        /**
         * There are six entries. The last, 2130968809, is also the last entry of attrs20, at index
         * 19 there versus 5 here.
         */
        public static int[] attrs19 = {2130968773, 2130968774, 2130968776, 2130968777, 2130968784, 2130968809};
        public static int attrs19_0;
        public static int attrs19_1 = 1;
        public static int attrs19_2 = 2;
        public static int attrs19_3 = 3;
        public static int attrs19_4 = 4;
        public static int attrs19_5 = 5;
        /**
         * There are 20 entries, indexed by attrs20_0 to attrs20_19. The set opens with 2130968772
         * and 2130968775, and it shares many values with attrs18 and attrs19.
         */
        public static int[] attrs20 = {2130968772, 2130968775, 2130968778, 2130968779, 2130968785, 2130968787, 2130968788,
                2130968789, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968804,
                2130968805, 2130968806, 2130968807, 2130968808, 2130968809};
        public static int attrs20_0;
        public static int attrs20_1 = 1;
        public static int attrs20_2 = 2;
        public static int attrs20_3 = 3;
        public static int attrs20_4 = 4;
        public static int attrs20_5 = 5;
        public static int attrs20_6 = 6;
        public static int attrs20_7 = 7;
        public static int attrs20_8 = 8;
        public static int attrs20_9 = 9;
        public static int attrs20_10 = 10;
        public static int attrs20_11 = 11;
        public static int attrs20_12 = 12;
        public static int attrs20_13 = 13;
        public static int attrs20_14 = 14;
        public static int attrs20_15 = 15;
        public static int attrs20_16 = 16;
        public static int attrs20_17 = 17;
        public static int attrs20_18 = 18;
        public static int attrs20_19 = 19;
        /**
         * There are five entries. 16843173 at index 0 is also entry 0 of attrs29. 2130968624
         * matches Attributes.attr_2130968624.
         */
        public static int[] attrs21 = {16843173, 16843551, 16844359, 2130968624, 2130969348};
        public static int attrs21_0;
        public static int attrs21_1 = 1;
        public static int attrs21_2 = 2;
        public static int attrs21_3 = 3;
        public static int attrs21_4 = 4;
        /**
         * 16843015 is followed by 2130968732, 2130968742 and 2130968743, which are indices 1 to 3.
         */
        public static int[] attrs22 = {16843015, 2130968732, 2130968742, 2130968743};
        public static int attrs22_0;
        public static int attrs22_1 = 1;
        public static int attrs22_2 = 2;
        public static int attrs22_3 = 3;
        /**
         * There are three Attributes-band entries: 2130968782, 2130968786 and 2130968792.
         */
        public static int[] attrs23 = {2130968782, 2130968786, 2130968792};
        public static int attrs23_0;
        public static int attrs23_1 = 1;
        public static int attrs23_2 = 2;
        /**
         * There are 13 entries. The first four, 2130968616, 2130968617, 2130968674 and 2130968726,
         * also open attrs38 at the same indices. In attrs39, however, 2130968674 is index 3, not
         * 2.
         */
        public static int[] attrs24 = {2130968616, 2130968617, 2130968674, 2130968726, 2130969696, 2130969697, 2130969782,
                2130969783, 2130969784, 2130969785, 2130969786, 2130970068, 2130970091};
        public static int attrs24_0;
        public static int attrs24_1 = 1;
        public static int attrs24_2 = 2;
        public static int attrs24_3 = 3;
        public static int attrs24_4 = 4;
        public static int attrs24_5 = 5;
        public static int attrs24_6 = 6;
        public static int attrs24_7 = 7;
        public static int attrs24_8 = 8;
        public static int attrs24_9 = 9;
        public static int attrs24_10 = 10;
        public static int attrs24_11 = 11;
        public static int attrs24_12 = 12;
        /**
         * There are eight entries, indexed up to attrs25_7, all in the Attributes band, from
         * 2130968640 to 2130970007.
         */
        public static int[] attrs25 = {2130968640, 2130968642, 2130968673, 2130968884, 2130969045, 2130969187, 2130969853,
                2130970007};
        public static int attrs25_0;
        public static int attrs25_1 = 1;
        public static int attrs25_2 = 2;
        public static int attrs25_3 = 3;
        public static int attrs25_4 = 4;
        public static int attrs25_5 = 5;
        public static int attrs25_6 = 6;
        public static int attrs25_7 = 7;
        /**
         * There are seven consecutive values, 2130969172 to 2130969178, so each index is the value
         * minus 2130969172. For example, index 3 gives 2130969175.
         */
        public static int[] attrs26 = {2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178};
        public static int attrs26_0;
        public static int attrs26_1 = 1;
        public static int attrs26_2 = 2;
        public static int attrs26_3 = 3;
        public static int attrs26_4 = 4;
        public static int attrs26_5 = 5;
        public static int attrs26_6 = 6;
        /**
         * There are ten entries. Five low values from 16844082 to 16844144 come first, then five
         * Attributes-band values, with 2130969181 at index 7.
         */
        public static int[] attrs27 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969170, 2130969179, 2130969181,
                2130969182, 2130970090};
        public static int attrs27_0;
        public static int attrs27_1 = 1;
        public static int attrs27_2 = 2;
        public static int attrs27_3 = 3;
        public static int attrs27_4 = 4;
        public static int attrs27_5 = 5;
        public static int attrs27_6 = 6;
        public static int attrs27_7 = 7;
        public static int attrs27_8 = 8;
        public static int attrs27_9 = 9;
        /**
         * There are twelve entries, all below the Attributes band. None of them has a field in any
         * holder of this file.
         */
        public static int[] attrs28 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int attrs28_0;
        public static int attrs28_1 = 1;
        public static int attrs28_2 = 2;
        public static int attrs28_3 = 3;
        public static int attrs28_4 = 4;
        public static int attrs28_5 = 5;
        public static int attrs28_6 = 6;
        public static int attrs28_7 = 7;
        public static int attrs28_8 = 8;
        public static int attrs28_9 = 9;
        public static int attrs28_10 = 10;
        public static int attrs28_11 = 11;
        /**
         * There are two entries. 16843173 is shared with attrs21 at index 0, and 16844052 follows
         * it.
         */
        public static int[] attrs29 = {16843173, 16844052};
        public static int attrs29_0;
        public static int attrs29_1 = 1;
        /**
         * There are nine entries. 16842927 at index 0 is also attrs51[0], and 16842948 at index 1
         * is also attrs43[0].
         */
        public static int[] attrs30 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969025, 2130969030, 2130969521,
                2130969822};
        public static int attrs30_0;
        public static int attrs30_1 = 1;
        public static int attrs30_2 = 2;
        public static int attrs30_3 = 3;
        public static int attrs30_4 = 4;
        public static int attrs30_5 = 5;
        public static int attrs30_6 = 6;
        public static int attrs30_7 = 7;
        public static int attrs30_8 = 8;
        /**
         * There are four entries. 16842931 at index 0 is the same value that attrs02 holds alone.
         */
        public static int[] attrs31 = {16842931, 16842996, 16842997, 16843137};
        public static int attrs31_0;
        public static int attrs31_1 = 1;
        public static int attrs31_2 = 2;
        public static int attrs31_3 = 3;
        /**
         * There are two consecutive values, 16843436 and 16843437, at indices 0 and 1.
         */
        public static int[] attrs32 = {16843436, 16843437};
        public static int attrs32_0;
        public static int attrs32_1 = 1;
        /**
         * There are three Attributes-band entries. 2130969284 and 2130969285 are consecutive at
         * indices 1 and 2.
         */
        public static int[] attrs33 = {2130968850, 2130969284, 2130969285};
        public static int attrs33_0;
        public static int attrs33_1 = 1;
        public static int attrs33_2 = 2;
        /**
         * There are five entries. 16843071 and 16843072 lead, and the first matches attrs03[0].
         * 2130969525 is last, at index 4.
         */
        public static int[] attrs34 = {16843071, 16843072, 2130969106, 2130969107, 2130969525};
        public static int attrs34_0;
        public static int attrs34_1 = 1;
        public static int attrs34_2 = 2;
        public static int attrs34_3 = 3;
        public static int attrs34_4 = 4;
        /**
         * There are six entries, all below the Attributes band. 16843156 is index 2 here but index
         * 4 in attrs36 and index 1 in attrs08 and attrs47.
         */
        public static int[] attrs35 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int attrs35_0;
        public static int attrs35_1 = 1;
        public static int attrs35_2 = 2;
        public static int attrs35_3 = 3;
        public static int attrs35_4 = 4;
        public static int attrs35_5 = 5;
        /**
         * There are 23 entries, indexed up to attrs36_22. Thirteen low values come before ten
         * Attributes-band values. This set repeats five of the six attrs35 values, each shifted to
         * a later index.
         */
        public static int[] attrs36 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625,
                2130968945, 2130969279, 2130969280, 2130969617, 2130969820, 2130970063};
        public static int attrs36_0;
        public static int attrs36_1 = 1;
        public static int attrs36_2 = 2;
        public static int attrs36_3 = 3;
        public static int attrs36_4 = 4;
        public static int attrs36_5 = 5;
        public static int attrs36_6 = 6;
        public static int attrs36_7 = 7;
        public static int attrs36_8 = 8;
        public static int attrs36_9 = 9;
        public static int attrs36_10 = 10;
        public static int attrs36_11 = 11;
        public static int attrs36_12 = 12;
        public static int attrs36_13 = 13;
        public static int attrs36_14 = 14;
        public static int attrs36_15 = 15;
        public static int attrs36_16 = 16;
        public static int attrs36_17 = 17;
        public static int attrs36_18 = 18;
        public static int attrs36_19 = 19;
        public static int attrs36_20 = 20;
        public static int attrs36_21 = 21;
        public static int attrs36_22 = 22;
        /**
         * There are nine entries. 16842926 leads, followed by the consecutive run 16843052 to
         * 16843057 at indices 1 to 6, then two Attributes-band values.
         */
        public static int[] attrs37 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969707,
                2130969887};
        public static int attrs37_0;
        public static int attrs37_1 = 1;
        public static int attrs37_2 = 2;
        public static int attrs37_3 = 3;
        public static int attrs37_4 = 4;
        public static int attrs37_5 = 5;
        public static int attrs37_6 = 6;
        public static int attrs37_7 = 7;
        public static int attrs37_8 = 8;
        /**
         * There are 20 entries, indexed up to attrs38_19. The first four match attrs24, and almost
         * every value here also appears in attrs39 at a different index.
         */
        public static int[] attrs38 = {2130968616, 2130968617, 2130968674, 2130968726, 2130968962, 2130969125, 2130969696,
                2130969697, 2130969747, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
                2130969828, 2130969829, 2130970035, 2130970068, 2130970091};
        public static int attrs38_0;
        public static int attrs38_1 = 1;
        public static int attrs38_2 = 2;
        public static int attrs38_3 = 3;
        public static int attrs38_4 = 4;
        public static int attrs38_5 = 5;
        public static int attrs38_6 = 6;
        public static int attrs38_7 = 7;
        public static int attrs38_8 = 8;
        public static int attrs38_9 = 9;
        public static int attrs38_10 = 10;
        public static int attrs38_11 = 11;
        public static int attrs38_12 = 12;
        public static int attrs38_13 = 13;
        public static int attrs38_14 = 14;
        public static int attrs38_15 = 15;
        public static int attrs38_16 = 16;
        public static int attrs38_17 = 17;
        public static int attrs38_18 = 18;
        public static int attrs38_19 = 19;
        /**
         * There are 34 entries, indexed by attrs39_0 to attrs39_33. The set includes 2130969750 at
         * index 15, the value that attrs16 holds alone, and it ends with the consecutive run
         * 2130970097 to 2130970099.
         */
        public static int[] attrs39 = {2130968616, 2130968617, 2130968655, 2130968674, 2130968726, 2130968962, 2130969013,
                2130969125, 2130969257, 2130969258, 2130969344, 2130969696, 2130969697, 2130969698, 2130969747,
                2130969750, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969827,
                2130969828, 2130969829, 2130969832, 2130969902, 2130969903, 2130970035, 2130970068, 2130970091,
                2130970097, 2130970098, 2130970099};
        public static int attrs39_0;
        public static int attrs39_1 = 1;
        public static int attrs39_2 = 2;
        public static int attrs39_3 = 3;
        public static int attrs39_4 = 4;
        public static int attrs39_5 = 5;
        public static int attrs39_6 = 6;
        public static int attrs39_7 = 7;
        public static int attrs39_8 = 8;
        public static int attrs39_9 = 9;
        public static int attrs39_10 = 10;
        public static int attrs39_11 = 11;
        public static int attrs39_12 = 12;
        public static int attrs39_13 = 13;
        public static int attrs39_14 = 14;
        public static int attrs39_15 = 15;
        public static int attrs39_16 = 16;
        public static int attrs39_17 = 17;
        public static int attrs39_18 = 18;
        public static int attrs39_19 = 19;
        public static int attrs39_20 = 20;
        public static int attrs39_21 = 21;
        public static int attrs39_22 = 22;
        public static int attrs39_23 = 23;
        public static int attrs39_24 = 24;
        public static int attrs39_25 = 25;
        public static int attrs39_26 = 26;
        public static int attrs39_27 = 27;
        public static int attrs39_28 = 28;
        public static int attrs39_29 = 29;
        public static int attrs39_30 = 30;
        public static int attrs39_31 = 31;
        public static int attrs39_32 = 32;
        /**
         * 33 is the last valid index and gives 2130970099. The array's length is 34.
         */
        public static int attrs39_33 = 33;
        /**
         * There are three entries. 16843126 at index 0 is also entry 1 of attrs46.
         */
        public static int[] attrs40 = {16843126, 16843465, 2130969634};
        public static int attrs40_0;
        public static int attrs40_1 = 1;
        public static int attrs40_2 = 2;
        /**
         * This set's only entry is 2130969872, so attrs41_0 is 0.
         */
        public static int[] attrs41 = {2130969872};
        public static int attrs41_0;
        /**
         * There are two entries, 2130969639 and 2130969645, both matching fields in Attributes.
         */
        public static int[] attrs42 = {2130969639, 2130969645};
        public static int attrs42_0;
        public static int attrs42_1 = 1;
        /**
         * There are twelve entries. Three low values lead, then the consecutive run 2130969119 to
         * 2130969123 at indices 3 to 7.
         */
        public static int[] attrs43 = {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969357, 2130969755, 2130969852, 2130969863};
        public static int attrs43_0;
        public static int attrs43_1 = 1;
        public static int attrs43_2 = 2;
        public static int attrs43_3 = 3;
        public static int attrs43_4 = 4;
        public static int attrs43_5 = 5;
        public static int attrs43_6 = 6;
        public static int attrs43_7 = 7;
        public static int attrs43_8 = 8;
        public static int attrs43_9 = 9;
        public static int attrs43_10 = 10;
        public static int attrs43_11 = 11;
        /**
         * There are 27 entries, indexed up to attrs44_26. 16842804 at index 0 is shared with
         * attrs13 and attrs14, and 16842970 at index 1 with attrs52.
         */
        public static int[] attrs44 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628,
                2130968629, 2130968646, 2130968864, 2130968935, 2130969005, 2130969189, 2130969244, 2130969254,
                2130969281, 2130969354, 2130969721, 2130969722, 2130969787, 2130969788, 2130969794, 2130969892,
                2130969901, 2130970095, 2130970112};
        public static int attrs44_0;
        public static int attrs44_1 = 1;
        public static int attrs44_2 = 2;
        public static int attrs44_3 = 3;
        public static int attrs44_4 = 4;
        public static int attrs44_5 = 5;
        public static int attrs44_6 = 6;
        public static int attrs44_7 = 7;
        public static int attrs44_8 = 8;
        public static int attrs44_9 = 9;
        public static int attrs44_10 = 10;
        public static int attrs44_11 = 11;
        public static int attrs44_12 = 12;
        public static int attrs44_13 = 13;
        public static int attrs44_14 = 14;
        public static int attrs44_15 = 15;
        public static int attrs44_16 = 16;
        public static int attrs44_17 = 17;
        public static int attrs44_18 = 18;
        public static int attrs44_19 = 19;
        public static int attrs44_20 = 20;
        public static int attrs44_21 = 21;
        public static int attrs44_22 = 22;
        public static int attrs44_23 = 23;
        public static int attrs44_24 = 24;
        public static int attrs44_25 = 25;
        public static int attrs44_26 = 26;
        /**
         * There are three Attributes-band entries: 2130968739, 2130968921 and 2130969777.
         */
        public static int[] attrs45 = {2130968739, 2130968921, 2130969777};
        public static int attrs45_0;
        public static int attrs45_1 = 1;
        public static int attrs45_2 = 2;
        /**
         * There are five entries. Four are low values, and the last, 2130969702, also appears in
         * attrs01 at index 22 and in attrs51 at index 17.
         */
        public static int[] attrs46 = {16842930, 16843126, 16843131, 16843362, 2130969702};
        public static int attrs46_0;
        public static int attrs46_1 = 1;
        public static int attrs46_2 = 2;
        public static int attrs46_3 = 3;
        public static int attrs46_4 = 4;
        /**
         * This array repeats the values of attrs08 in the same order. It is a distinct array
         * object with its own index fields, attrs47_0 to attrs47_5.
         */
        public static int[] attrs47 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int attrs47_0;
        public static int attrs47_1 = 1;
        public static int attrs47_2 = 2;
        public static int attrs47_3 = 3;
        public static int attrs47_4 = 4;
        public static int attrs47_5 = 5;
        /**
         * This set's only entry is 16843161, the same value as attrs10[0] and attrs09[1].
         */
        public static int[] attrs48 = {16843161};
        public static int attrs48_0;
        /**
         * There are fourteen entries. Three low values lead, ending with 16843074 at index 2,
         * followed by eleven Attributes-band values.
         */
        public static int[] attrs49 = {16843044, 16843045, 16843074, 2130969825, 2130969856, 2130969904, 2130969905,
                2130969907, 2130970017, 2130970018, 2130970019, 2130970069, 2130970079, 2130970080};
        public static int attrs49_0;
        public static int attrs49_1 = 1;
        public static int attrs49_2 = 2;
        public static int attrs49_3 = 3;
        public static int attrs49_4 = 4;
        public static int attrs49_5 = 5;
        public static int attrs49_6 = 6;
        public static int attrs49_7 = 7;
        public static int attrs49_8 = 8;
        public static int attrs49_9 = 9;
        public static int attrs49_10 = 10;
        public static int attrs49_11 = 11;
        public static int attrs49_12 = 12;
        public static int attrs49_13 = 13;
        /**
         * There are 16 entries. Twelve low values come first, then four Attributes-band values at
         * indices 12 to 15 that also end attrs14.
         */
        public static int[] attrs50 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969171, 2130969181, 2130969941, 2130969996};
        public static int attrs50_0;
        public static int attrs50_1 = 1;
        public static int attrs50_2 = 2;
        public static int attrs50_3 = 3;
        public static int attrs50_4 = 4;
        public static int attrs50_5 = 5;
        public static int attrs50_6 = 6;
        public static int attrs50_7 = 7;
        public static int attrs50_8 = 8;
        public static int attrs50_9 = 9;
        public static int attrs50_10 = 10;
        public static int attrs50_11 = 11;
        public static int attrs50_12 = 12;
        public static int attrs50_13 = 13;
        public static int attrs50_14 = 14;
        public static int attrs50_15 = 15;
        /**
         * There are 30 entries, indexed up to attrs51_29. The run 2130968946 to 2130968951 sits at
         * indices 5 to 10 here but at 3 to 8 in attrs01.
         */
        public static int[] attrs51 = {16842927, 16843072, 2130968733, 2130968873, 2130968874, 2130968946, 2130968947,
                2130968948, 2130968949, 2130968950, 2130968951, 2130969454, 2130969456, 2130969511, 2130969538,
                2130969603, 2130969604, 2130969702, 2130969893, 2130969895, 2130969896, 2130970039, 2130970043,
                2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970050, 2130970051};
        public static int attrs51_0;
        public static int attrs51_1 = 1;
        public static int attrs51_2 = 2;
        public static int attrs51_3 = 3;
        public static int attrs51_4 = 4;
        public static int attrs51_5 = 5;
        public static int attrs51_6 = 6;
        public static int attrs51_7 = 7;
        public static int attrs51_8 = 8;
        public static int attrs51_9 = 9;
        public static int attrs51_10 = 10;
        public static int attrs51_11 = 11;
        public static int attrs51_12 = 12;
        public static int attrs51_13 = 13;
        public static int attrs51_14 = 14;
        public static int attrs51_15 = 15;
        public static int attrs51_16 = 16;
        public static int attrs51_17 = 17;
        public static int attrs51_18 = 18;
        public static int attrs51_19 = 19;
        public static int attrs51_20 = 20;
        public static int attrs51_21 = 21;
        public static int attrs51_22 = 22;
        public static int attrs51_23 = 23;
        public static int attrs51_24 = 24;
        public static int attrs51_25 = 25;
        public static int attrs51_26 = 26;
        public static int attrs51_27 = 27;
        public static int attrs51_28 = 28;
        public static int attrs51_29 = 29;
        /**
         * There are five entries. 16842752 and 16842970 come first, then 2130969641, 2130969644
         * and 2130970006.
         */
        public static int[] attrs52 = {16842752, 16842970, 2130969641, 2130969644, 2130970006};
        public static int attrs52_0;
        public static int attrs52_1 = 1;
        public static int attrs52_2 = 2;
        public static int attrs52_3 = 3;
        public static int attrs52_4 = 4;
        /**
         * There are three entries. 16842964 is followed by the consecutive 2130968665 and
         * 2130968666.
         */
        public static int[] attrs53 = {16842964, 2130968665, 2130968666};
        public static int attrs53_0;
        public static int attrs53_1 = 1;
        public static int attrs53_2 = 2;
        /**
         * There are three entries. 16842960 is also in attrs09, attrs35 and attrs36, and 16842994
         * is also entry 0 of attrs07.
         */
        public static int[] attrs54 = {16842960, 16842994, 16842995};
        public static int attrs54_0;
        public static int attrs54_1 = 1;
        /**
         * The index is 2, the last valid one for this three-entry set, and it gives 16842995.
         */
        public static int attrs54_2 = 2;
    }
}
