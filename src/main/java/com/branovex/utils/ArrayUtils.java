package com.branovex.utils;

/**
 * @hide
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Finds the index of a object in the given array.
     *
     * @param array The array to find the object for. Could be null.
     * @param obj   The obj to search for. Could be null.
     * @return Returns the index of {@param obj} in {@param array}, if not found -1 is returned.
     */
    public static int indexOf(Object[] array, Object obj) {
        if (array == null) {
            return -1;
        }
        // Elements are compared with their own equals(); a null element matches only a null obj.
        for (int i = 0; i < array.length; i++) {
            Object arrayObj = array[i];
            if (arrayObj == null && obj == null) {
                return i;
            }
            if (arrayObj != null && arrayObj.equals(obj)) {
                return i;
            }
        }
        return -1;
    }
}
