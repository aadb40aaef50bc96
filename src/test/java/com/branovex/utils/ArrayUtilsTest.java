/*
 * Checks ArrayUtils.indexOf. A null argument matches the null element at index 1, the search
 * continues past it to "b" at 2, and an absent value or a null array gives -1.
 */
package com.branovex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayUtilsTest {

    @Test
    public void indexOfFindsNullElementAndLaterElements() {
        Object[] array = {"a", null, "b"};
        assertEquals(1, ArrayUtils.indexOf(array, null));
        assertEquals(2, ArrayUtils.indexOf(array, "b"));
        assertEquals(-1, ArrayUtils.indexOf(array, "c"));
        assertEquals(-1, ArrayUtils.indexOf(null, "a"));
    }
}
