package app.theme;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A class for reading sub-byte data from a byte array.
 */
public class BitReader {

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /** the input data */
    private final byte[] data;

    /** the cursor position */
    private int position = 0;

    /**
     * Keeps the array itself; position counts bits from the start, most significant bit of each
     * byte first.
     */
    public BitReader(byte[] data) {
        this.data = data;
    }

    /**
     * Get the current position.
     *
     * @return the current position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Move the cursor one bit forward and return the bit.
     *
     * @return the bit that was read
     */
    public int readBit() {
        // Position 10 is byte 1, shifted by 7 - 2 = 5 so its third highest bit lands in bit 0. A
        // position beyond the data throws ArrayIndexOutOfBoundsException.
        int currentByte = position / 8;
        int currentBit = position % 8;
        int resultBit = data[currentByte] >> (7 - currentBit);
        position++;
        // The byte is signed and sign-extends when shifted, so the mask keeps only the wanted bit.
        return resultBit & 0x1;
    }

    public byte[] readBytes(int byteCount) {
        byte[] result = new byte[byteCount];
        // At a byte boundary whole bytes are copied; otherwise bits are gathered one at a time.
        // Either way the cursor advances byteCount * 8 bits, and zero gives an empty array.
        if (position % 8 == 0) {
            int byteInput = position / 8;
            for (int byteOutput = 0; byteOutput < byteCount; byteOutput++) {
                result[byteOutput] = data[byteInput + byteOutput];
                position += 8;
            }
        } else {
            for (int bit = 0; bit < byteCount * 8; bit++) {
                result[bit / 8] |= readBit() << (7 - (bit % 8));
            }
        }
        return result;
    }

    public String readHex(int byteCount) {
        return readHexWithSeparator(byteCount, null);
    }

    public String readHexWithSeparator(int byteCount, String separator) {
        StringBuilder sb = new StringBuilder(byteCount * 3);
        for (byte b : readBytes(byteCount)) {
            // The separator goes only between bytes: bytes 0x0A, 0x1B, 0x2C with ":" give
            // "0A:1B:2C".
            if (separator != null && sb.length() > 0) {
                sb.append(separator);
            }
            // The byte is sign-extended to int before the shift, so the mask keeps only the high
            // nibble.
            sb.append(HEX_DIGITS.charAt(b >>> 4 & 0xF));
            sb.append(HEX_DIGITS.charAt(b & 0xF));
        }

        return sb.toString();
    }

    /**
     * Similar to {@link #readUnsignedInt}, but returns the signed interpretation of the fixed size
     * bit array.
     *
     * @param size the number of bits to be read. A bit larger than Integer#SIZE will lead to
     *             missbehavior when most significant bits are set and will throw
     *             {@link IndexOutOfBoundsException}
     * @return the fixed size bit array as a signed integer
     */
    public int readSignedInt(int size) {
        int shiftIn = Integer.SIZE - size;
        // Shifting up and then arithmetically down copies the top read bit into all higher bits:
        // four bits 1110, read as 14, become -2.
        return readUnsignedInt(size) << shiftIn >> shiftIn;
    }

    /**
     * Similar to {@link #readUnsignedLong}, but returns the signed interpretation of the fixed size
     * bit array.
     *
     * @param size the number of bits to be read. A bit larger will lead to missbehavior when most
     *             significant bits are set and will throw {@link IndexOutOfBoundsException}
     * @return the fixed size bit array as a signed long
     */
    public long readSignedLong(int size) {
        int shiftIn = Long.SIZE - size;
        return readUnsignedLong(size) << shiftIn >> shiftIn;
    }

    public String readAscii(int byteCount) {
        return new String(readBytes(byteCount), StandardCharsets.US_ASCII);
    }

    public String readString(int byteCount, Charset charset) {
        return new String(readBytes(byteCount), charset);
    }

    /**
     * Reads a fixed size bit array and treats the result as unsigned Integer. Interprets the first
     * bit as the most significant bit in the result.
     *
     * @param size the number of bits to be read. A bit larger than Integer#SIZE will lead to
     *             throwing {@link IndexOutOfBoundsException}
     * @return the fixed size bit array as an unsigned Integer
     */
    public int readUnsignedInt(int size) {
        // Checked before any bit is consumed, so a rejected size leaves the cursor where it was.
        if (size > Integer.SIZE) {
            throw new IndexOutOfBoundsException("Result does not fit in its type");
        }
        int result = 0x0;
        for (int bitsLeft = size; bitsLeft > 0; bitsLeft--) {
            // With size 32 a set first bit yields a negative int.
            result = result << 1 | readBit();
        }
        return result;
    }

    /**
     * Reads a fixed size bit array of the specified size (amount of bits) and treats the result as
     * unsigned Long. Interprets the first bit as the most significant bit in the result.
     *
     * @param size the number of bits to be read. A bit larger than Long#SIZE will lead to throwing
     *             {@link IndexOutOfBoundsException}
     * @return the fixed size bit array as an unsigned Long
     */
    public long readUnsignedLong(int size) {
        if (size > Long.SIZE) {
            throw new IndexOutOfBoundsException("Result does not fit in its type");
        }
        long result = 0x0;
        for (int bitsLeft = size; bitsLeft > 0; bitsLeft--) {
            result = result << 1 | readBit();
        }
        return result;
    }

    /**
     * Reset the cursor to the beginning.
     */
    public void reset() {
        this.position = 0;
    }

    /**
     * Set the current position.
     *
     * @param position the new position
     */
    public void setPosition(int position) {
        // Not range checked; a position outside the data fails on the next read.
        this.position = position;
    }

    /**
     * Move the cursor forward by x bits.
     *
     * @param nbits number of bits to move
     */
    public void skipBits(int nbits) {
        position += nbits;
        // The cursor moves before the check, so after the exception it stays beyond the end.
        // Landing exactly on the end also throws.
        if (position >= data.length * 8) {
            throw new IndexOutOfBoundsException("index: " + position + ", length: " + data.length * 8);
        }
    }

}
