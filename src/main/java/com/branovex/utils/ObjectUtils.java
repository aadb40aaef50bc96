package com.branovex.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.Set;

/**
 * Equality and precondition helpers. Every failing check here throws IllegalArgumentException.
 */
public class ObjectUtils {

    /**
     * Compares key sets and values, recursing into nested Bundles because Bundle does not override
     * equals. Other values use the null-safe Util.areEqual.
     */
    public static boolean areBundlesEqual(@Nullable Bundle one, @Nullable Bundle two) {
        if (one == null && two == null) {
            return true;
        } else if (one == two) {
            return true;
        } else if (one == null || two == null) {
            return false;
        }
        Set<String> oneKeys = one.keySet();
        Set<String> twoKeys = two.keySet();
        // Equal sizes plus containsAll means the two key sets are identical.
        if (oneKeys.size() != twoKeys.size() || !oneKeys.containsAll(twoKeys)) {
            return false;
        }
        for (String key : oneKeys) {
            Object oneValue = one.get(key);
            Object twoValue = two.get(key);
            if (oneValue instanceof Bundle && twoValue instanceof Bundle) {
                if (!areBundlesEqual((Bundle) oneValue, (Bundle) twoValue)) {
                    return false;
                }
            } else if (!Util.areEqual(oneValue, twoValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Find the cause of type {@code clz} in the exception chain
     * of the original throwable.
     * Will return the original throwable if it is an instance of {@code clz}.
     *
     * @param throwable to look for the cause
     * @param clz       the class to look for
     * @param <T>       the type to look for
     * @return the cause or {@code null} if no cause of type {@code clz} could be found.
     */
    @Nullable
    public static <T> T findCause(@Nullable Throwable throwable, @NonNull Class<T> clz) {
        // Walks outward from the given throwable, so the match nearest the top of the chain wins.
        while (throwable != null) {
            if (clz.isInstance(throwable)) {
                return clz.cast(throwable);
            }
            Throwable cause = throwable.getCause();
            if (throwable == cause) {
                // Some Throwables return themselves as their cause, and would therefore
                // recurse infinitely.
                return null;
            }
            throwable = cause;
        }
        return null;
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     */
    public static void checkNotNull(Object object) {
        // Throws IllegalArgumentException, not NullPointerException, like the other checks here.
        checkNotNullWithMessage(object, "The validated object is null");
    }

    /**
     * Checks that the specified object reference is not {@code null} and throws
     * a customized {@link IllegalArgumentException} if it is.
     */
    public static void checkNotNullWithMessage(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String message) {
        // The message is built by the caller even when the check passes.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
