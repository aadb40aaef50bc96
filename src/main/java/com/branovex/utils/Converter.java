package com.branovex.utils;

import androidx.annotation.Nullable;

/**
 * Interface to convert from one class to another.
 *
 * @param <S> The source type to convert from.
 * @param <T> The target type to convert to.
 */
public interface Converter<S, T> {

    /**
     * Converts the given input to the output type.
     *
     * @param s The value to convert.
     * @return Returns the value in the target type or {@code null} if the given value {@code s}
     * is {@code null} or could not be converted.
     */
    @Nullable
    T convert(@Nullable S s);
}
