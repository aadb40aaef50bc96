/*
 * Groups numeric Android resource ids for strings, one style and dimensions as static fields in
 * nested holder classes; private constructors keep every holder from being instantiated.
 */
package tv.caldelio.threeready.app;

/**
 * Holds references to app resources.
 */
public final class AppResourceIds {

    private AppResourceIds() { }

    public static final class StringIds {
        /**
         * These fields are static but not final, so code elsewhere can reassign them at runtime,
         * and they are not inlined as constants.
         */
        public static int firstString = 2132017240;
        public static int secondString = 2132017262;
        public static int thirdString = 2132017313;
        public static int fourthString = 2132017319;
        public static int fifthString = 2132017320;
        public static int sixthString = 2132017321;
        public static int seventhString = 2132017322;
        public static int eighthString = 2132017512;

        private StringIds() { }
    }

    public static final class StyleIds {
        public static int defaultStyle = 2132279296;

        private StyleIds() { }
    }


    public static final class DimenIds {
        public static int firstDimen = 2131820544;
        public static int secondDimen = 2131820545;


        private DimenIds() { }
    }
}
