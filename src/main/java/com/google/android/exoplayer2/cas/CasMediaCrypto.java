/*
 * Descrambling crypto handle that reports secure-decoder needs per MIME type and can be released.
 */
package com.google.android.exoplayer2.cas;

public interface CasMediaCrypto {

    boolean requiresSecureDecoder(String mimeType);

    void release();
}
