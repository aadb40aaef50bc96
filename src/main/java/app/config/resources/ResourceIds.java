/*
 * Groups integer resource identifiers as numbered fields in four nested holder classes named by
 * resource kind: drawable, layout, mipmap and string. The outer class and every holder have
 * private constructors, so none can be instantiated from outside. The fields are public static but
 * not final, so the compiler does not copy them into callers. Each read fetches the current value,
 * and an assignment anywhere changes it for every later reader.
 */
package app.config.resources;

public final class ResourceIds {

    private ResourceIds() {

    }

    public static final class DrawableIds {
        public static int value1 = 2131165766;
        public static int value2 = 2131165767;
        public static int value3 = 2131165768;
        public static int value4 = 2131165769;
        public static int value5 = 2131165770;
        public static int value6 = 2131165771;
        public static int value7 = 2131165772;
        public static int value8 = 2131165773;

        private DrawableIds() {

        }
    }

    public static final class LayoutIds {
        public static int value1 = 2130903043;

        private LayoutIds() {

        }
    }

    public static final class MipmapIds {
        /**
         * The two mipmap ids are not adjacent; value2 is two above value1.
         */
        public static int value1 = 2131231457;
        public static int value2 = 2131231459;

        private MipmapIds() {

        }
    }

    public static final class StringIds {
        /**
         * value1 holds the largest id in this class while value2 to value27 ascend, so field
         * numbering does not follow numeric order.
         */
        public static int value1 = 2132017531;
        public static int value2 = 2132017180;
        public static int value3 = 2132017233;
        public static int value4 = 2132017259;
        public static int value5 = 2132017260;
        public static int value6 = 2132017261;
        public static int value7 = 2132017263;
        public static int value8 = 2132017264;
        public static int value9 = 2132017265;
        public static int value10 = 2132017266;
        public static int value11 = 2132017269;
        public static int value12 = 2132017314;
        public static int value13 = 2132017315;
        public static int value14 = 2132017316;
        public static int value15 = 2132017317;
        public static int value16 = 2132017318;
        public static int value17 = 2132017325;
        public static int value18 = 2132017511;
        public static int value19 = 2132017513;
        public static int value20 = 2132017514;
        public static int value21 = 2132017515;
        public static int value22 = 2132017517;
        public static int value23 = 2132017522;
        public static int value24 = 2132017523;
        public static int value25 = 2132017524;
        public static int value26 = 2132017529;
        public static int value27 = 2132017530;

        private StringIds() {

        }
    }

}
