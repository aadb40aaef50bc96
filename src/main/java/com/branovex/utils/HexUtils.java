package com.branovex.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexUtils {
    /**
     * Converts the given char array into a hex byte array.
     *
     * @param data The data to convert.
     * @return The decoded hex data.
     * @throws IllegalArgumentException if an invalid character is given.
     */
    public static byte[] decodeHex(char[] data) {

        int len = data.length;

        // Each output byte needs two hex digits, so an odd length cannot be decoded.
        if ((len & 0x01) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            // The index passed is the position in the input, which is used only in the error
            // message.
            int f = hexDigitValue(data[j], j) << 4;
            j++;
            f = f | hexDigitValue(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    /**
     * Returns the MD5 of the given string as hex.
     *
     * @param str The string to hash.
     * @return The MD5 as hex string. Never {@code null}.
     * @throws RuntimeException if the MD5 could not be calculated due to some error.
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // UTF-8 is named explicitly so the hash does not depend on the platform's default
            // charset.
            md.update(str.getBytes("UTF-8"));
            byte[] digest = md.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF stops sign extension. Without it, byte -1 would print
                // "ffffffff" instead of "ff".
                String tmp = Integer.toHexString(0xFF & aDigest);
                // Single-digit bytes get a leading zero, so 0x0a prints "0a" and the result is
                // always 32 characters.
                if (tmp.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(tmp);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException("This is embarrassing, but we couldn't calculate teh MD5 for " + str);
        }
    }

    /**
     * Returns the value of the specified hexadecimal digit.
     *
     * @param character the hexadecimal character.
     * @param index     the index of the hexadecimal digit in the
     *                  input string.
     * @throws IllegalArgumentException if the argument is not a
     *                                  valid hexadecimal digit.
     */
    protected static int hexDigitValue(char character, int index) {
        // Character.digit accepts both upper- and lower-case hex letters and returns -1 for
        // anything else.
        int res = Character.digit(character, 16);
        if (res == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + character + " at index " + index);
        }
        return res;
    }
}
