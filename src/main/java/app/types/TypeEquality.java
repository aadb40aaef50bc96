/*
 * Single-method interface deciding whether two non-null TypeNode values are equal types.
 */
package app.types;

import annotations3.NonNull;

public interface TypeEquality {
    boolean equalTypes(@NonNull TypeNode t1, @NonNull TypeNode t2);
}
