package tv.caldelio.threeready.api.generic.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A helper class for collections.
 */
public final class CollectionUtils {

    /**
     * Shared zero-length arrays are returned for empty input, so callers get the same instance
     * each time.
     */
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * @param col Collection to check.
     * @return True if the collection is not set or empty.
     */
    public static boolean isNullOrEmpty(Collection col) {
        return col == null || col.isEmpty();
    }

    /**
     * Checks if two collections contain the same elements. Returns true if both collections have
     * the same size and the first contains all elements of the second.
     *
     * @param collection1 The first collection to check.
     * @param collection2 The second collection to check.
     */
    public static <T> boolean containsSameElements(Collection<T> collection1, Collection<T> collection2) {
        // Size plus containsAll is not a per-element count check, so [a, a, b] and [a, b, b] are
        // reported as equal. Null arguments throw.
        return collection1.size() == collection2.size() && collection1.containsAll(collection2);
    }

    /**
     * Transform a string array to a primitive integer array.
     *
     * @param source Array of string holding integer numbers.
     * @return The created primitive integer array.
     */
    public static int[] parseIntArray(String[] source) {
        if (source == null || source.length == 0) {
            return EMPTY_INT_ARRAY;
        }
        int[] result = new int[source.length];

        for (int i = 0; i < source.length; i++) {
            // A null or non-numeric element throws NumberFormatException, and no partial array is
            // returned.
            result[i] = Integer.parseInt(source[i]);
        }

        return result;
    }

    /**
     * Removes from the supplied collection any elements for which the supplied
     * predicate is true.
     *
     * @param collection The collection from which to remove elements.
     * @param predicate The predicate.
     * @return True if one or more elements were removed.
     */
    public static boolean removeMatching(
            Collection collection, Predicate predicate) {

        // Removal goes through the iterator, so the collection must support Iterator.remove.
        // Otherwise UnsupportedOperationException is thrown.
        boolean modified = false;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (predicate.test(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Transform a {@link Collection} to a {@link String} array.
     */
    public static String[] toStringArray(Collection<String> collection) {
        // A null collection throws here, unlike parseIntArray, which returns an empty array for
        // null.
        int size = collection.size();
        if (size == 0) {
            return EMPTY_STRING_ARRAY;
        }

        String[] result = new String[size];
        int i = 0;
        for (String obj : collection) {
            result[i++] = obj;
        }

        return result;
    }

    /**
     * Create a Integer list from a packed integer array.
     */
    public static List<Integer> toIntegerList(int... array) {
        List<Integer> result = new ArrayList<>(array.length);
        for (int o : array) {
            result.add(o);
        }
        return result;
    }

    public static long[] toPrimitiveLongArray(Long[] from) {
        long[] to = new long[from.length];
        for (int i = 0; i < from.length; i++) {
            // A null element throws NullPointerException on unboxing.
            to[i] = from[i];
        }
        return to;
    }

    /**
     * Convert from a list of integer to a primitive integer array.
     */
    public static int[] toPrimitiveIntArray(Collection<Integer> list) {
        int[] out = new int[list.size()];
        Iterator<Integer> iter = list.iterator();
        // The size is read before iterating, so the collection must not change during the copy. A
        // null element throws on unboxing.
        for (int i = 0; i < out.length; i++) {
            out[i] = iter.next();
        }
        return out;
    }

    /**
     * Convert an packed integer array to a string array.
     */
    public static String[] intsToStrings(int... ints) {
        if (ints.length == 0) {
            return EMPTY_STRING_ARRAY;
        }

        String[] stringArray = new String[ints.length];
        int i = 0;
        for (int value : ints) {
            stringArray[i++] = String.valueOf(value);
        }

        return stringArray;
    }
}
