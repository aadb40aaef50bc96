/*
 * Holds one int style identifier in a nested, non-instantiable StyleIds class.
 */
package dataconfig;

/**
 * Resource ids.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class StyleIds {
        public static int APP_THEME = 2132017516;

        private StyleIds() {
        }
    }
}
