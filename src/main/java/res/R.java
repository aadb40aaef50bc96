package res;

public final class R {

    private R() {
    }


    public static final class attr {
        private attr() {
        }

        public static  int attr01= 2130968624;
        public static  int attr02= 2130968963;
        public static  int attr03= 2130969170;
        public static  int attr04= 2130969172;
        public static  int attr05= 2130969173;
        public static  int attr06= 2130969174;
        public static  int attr07= 2130969175;
        public static  int attr08= 2130969176;
        public static  int attr09= 2130969177;
        public static  int attr10= 2130969179;
        public static  int attr11= 2130969181;
        public static  int attr12= 2130969182;
        public static  int attr13= 2130969347;
        public static  int attr14= 2130969358;
        public static  int attr15= 2130969359;
        public static  int attr16= 2130969360;
        public static  int attr17= 2130969409;
        public static  int attr18= 2130969419;
        public static  int attr19= 2130969420;
        public static  int attr20= 2130969881;
        public static  int attr21= 2130970090;


    }

    public static final class flag {
        private flag() {
        }

        public static  int flag01=2131100453;
        public static  int flag02=2131100454;
        public static  int flag03=2131100504;
        public static  int flag04=2131100512;
    }

    public static final class dimen {
        private dimen() {
        }

        public static  int dimen01=2131165495;
        public static  int dimen02=2131165496;
        public static  int dimen03=2131165497;
        public static  int dimen04=2131165498;
        public static  int dimen05=2131165499;
        public static  int dimen06=2131165500;
        public static  int dimen07=2131165501;
        public static  int dimen08=2131166724;
        public static  int dimen09=2131166725;
        public static  int dimen10=2131166726;
        public static  int dimen11 =  2131166727;
        public static  int dimen12 =  2131166731;
        public static  int dimen13 =  2131166732;
        public static  int dimen14 =  2131166733;
        public static  int dimen15 =  2131166734;
        public static  int dimen16 =  2131166735;
        public static  int dimen17 =  2131166736;
        public static  int dimen18 =  2131166738;
        public static  int dimen19 =  2131166739;
        public static  int dimen20 =  2131166744;
        public static  int dimen21 =  2131166745;
        public static  int dimen22 =  2131166746;

    }

    public static final class color {
        private color() {
        }

        public static  int color01  =  2131231572;
        public static  int color02  =  2131231573;
        public static  int color03  =  2131231574;
        public static  int color04  =  2131231575;
        public static  int color05  =  2131231576;
        public static  int color06  =  2131231577;
        public static  int color07  =  2131231578;
        public static  int color08  =  2131231580;
        public static  int color09  =  2131231581;
        public static  int color10  =  2131231582;
        public static  int color11  =  2131231583;
        public static  int color12  =  2131231584;


    }

    public static final class layout {
        private layout() {
        }

        public static  int layout01 = 2131428583;
        public static  int layout02 = 2131428640;
        public static  int layout03 = 2131428641;
        public static  int layout04 = 2131428642;
        public static  int layout05 = 2131428644;
        public static  int layout06 = 2131428645;
        public static  int layout07 = 2131428674;
        public static  int layout08 = 2131428675;
        public static  int layout09 = 2131428686;

        public static  int layout10 = 2131427404;
        public static  int layout11 = 2131427406;
        public static  int layout12 = 2131427411;
        public static  int layout13 = 2131427417;
        public static  int layout14 = 2131427418;
        public static  int layout15 = 2131427453;
        public static  int layout16 = 2131427483;
        public static  int layout17 = 2131427487;
        public static  int layout18 = 2131427583;
        public static  int layout19 = 2131427751;
        public static  int layout20 = 2131427826;
        public static  int layout21 = 2131427901;
        public static  int layout22 = 2131427903;
        public static  int layout23 = 2131427915;
        public static  int layout24 = 2131427924;
        public static  int layout25 = 2131427988;
        public static  int layout26 = 2131427996;
        public static  int layout27 = 2131427997;
        public static  int layout28 = 2131428202;
        public static  int layout29 = 2131428203;
        public static  int layout30 = 2131428207;
        public static  int layout31 = 2131428212;
        public static  int layout32 = 2131428213;
        public static  int layout33 = 2131428414;
        public static  int layout34 = 2131428416;
        public static  int layout35 = 2131428417;


    }

    public static final class menu {
        private menu() {
        }

        public static  int menu01  =  2131492988;

    }

    public static final class text {
        private text() {
        }

        public static  int text01  =  2131624243;
        public static  int text02  =  2131624244;
        public static  int text03  =  2131624252;
        public static  int text04  =  2131624253;
        public static  int text05  =  2131624257;
        public static  int text06  =  2131624258;
    }

    public static final class style {
        private style() {
        }

        public static  int style01  =  2132017528;

    }

    public static final class theme {
        private theme() {
        }

        public static  int theme01  =  2132083190;
        public static  int theme02  =  2132083191;
        public static  int theme03  =  2132083193;
        public static  int theme04  =  2132083196;
        public static  int theme05  =  2132083198;
        public static  int theme06  =  2132083615;
        public static  int theme07  =  2132083616;
        public static  int theme08  =  2132083995;

    }

    public static final class styleable {

        private styleable() {
        }

        public static  int styleableIndex01 = 0;
        public static  int styleableIndex02 = 1;
        public static  int styleableIndex03 = 2;
        public static  int styleableIndex04 = 3;
        public static  int styleableIndex05 = 4;
        public static  int styleableIndex06 = 5;

        public static  int styleableIndex07 = 6;
        public static  int styleableIndex08 = 7;
        public static  int styleableIndex09 = 8;
        public static  int styleableIndex10 = 9;
        public static  int styleableIndex11 = 0;
        public static  int styleableIndex12 = 1;
        public static  int styleableIndex13 = 2;
        public static  int styleableIndex14 = 3;
        public static  int styleableIndex15 = 4;
        public static  int styleableIndex16 = 5;
        public static  int styleableIndex17 = 6;
        public static  int styleableIndex18 = 7;
        public static  int styleableIndex19 = 8;
        public static  int styleableIndex20 = 9;
        public static  int styleableIndex21 = 10;
        public static  int styleableIndex22 = 11;
        public static  int styleableIndex23 = 0;
        public static  int styleableIndex24 = 1;

        public static  int styleableIndex25 = 0;
        public static  int styleableIndex26 = 1;
        public static  int styleableIndex27 = 2;
        public static  int styleableIndex28 = 3;
        public static  int styleableIndex29 = 4;
        public static  int styleableIndex30 = 0;
        public static  int styleableIndex31 = 1;
        public static  int styleableIndex32 = 0;
        public static  int styleableIndex33 = 1;
        public static  int styleableIndex34 = 2;
        public static  int styleableIndex35 = 3;
        public static  int styleableIndex36 = 4;
        public static  int styleableIndex37 = 5;
        public static  int styleableIndex38 = 6;
        public static  int styleableIndex39 = 0;
        public static  int styleableIndex40 = 1;
        public static  int styleableIndex41 = 2;
        public static  int styleableIndex42 = 3;
        public static  int styleableIndex43 = 4;
        public static  int styleableIndex44 = 5;
        public static  int styleableIndex45 = 6;


        public static  int[] styleableArray1 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968624,
                2130969348
        };

        public static  int[] styleableArray2 = new int[]{
                2130969347,
                2130969881
        };

        public static  int[] styleableArray3 = new int[]{
                16842931,
                2130969358,
                2130969359,
                2130969360,
                2130969409,
                2130969419,
                2130969420
        };

        public static  int[] styleableArray4 = new int[]{
                2130969172,
                2130969173,
                2130969174,
                2130969175,
                2130969176,
                2130969177,
                2130969178
        };

        public static  int[] styleableArray5 = new int[]{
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

        public static  int[] styleableArray6 = new int[]{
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
        public static  int[] styleableArray7 = new int[]{
                16843173,
                16844052
        };


    }
}
