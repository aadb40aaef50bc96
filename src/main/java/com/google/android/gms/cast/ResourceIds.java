/*
 * Groups integer resource IDs into holder classes for ids, layouts and strings; every constructor
 * is private, so none of them can be instantiated.
 */
package com.google.android.gms.cast;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class IdRes {
        /**
         * These fields are static but not final, so code may reassign them at run time and readers
         * see the current value.
         */
        public static int iconA = 2131230888;
        public static int iconB = 2131230889;
        public static int iconC = 2131230890;
        public static int iconD = 2131230891;
        public static int iconE = 2131230896;

        private IdRes() {
        }
    }

    public static final class LayoutRes {
        public static int layoutA = 2131427542;

        private LayoutRes() {
        }
    }

    public static final class StringRes {
        public static int stringA = 2132017194;
        public static int stringB = 2132017211;
        public static int stringC = 2132017212;
        public static int stringD = 2132017213;
        public static int stringE = 2132017214;

        private StringRes() {
        }
    }
}
