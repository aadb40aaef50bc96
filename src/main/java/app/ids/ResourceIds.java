/*
 * Namespace for one mutable static int identifier; the private constructors block instantiation.
 */
package app.ids;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class IdValues {
        public static int resourceId = 0x7f0b057c;

        private IdValues() {
        }
    }
}
