/*
 * Bitwise and, inverse, or and xor for byte and short values. Each operates on the operands after
 * Java promotes them to int and casts the result back to the narrow type. All methods are private,
 * so no code outside this class can call them.
 */
package f5;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class a_2 {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte a(byte value, byte other) {
        // Both bytes become int before the and; sign extension only touches the upper bits, which
        // the cast drops, so the low 8 bits match a plain byte and.
        return (byte) (value & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short b(short value, short other) {
        return (short) (value & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte c(byte value) {
        // ~ flips all 32 bits of the promoted int; the cast keeps the low 8, so ~(byte) 5 gives
        // -6.
        return (byte) ~value;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short d(short value) {
        return (short) ~value;
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte e(byte value, byte other) {
        return (byte) (value | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short f(short value, short other) {
        return (short) (value | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final byte g(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    private static final short h(short value, short other) {
        return (short) (value ^ other);
    }
}
