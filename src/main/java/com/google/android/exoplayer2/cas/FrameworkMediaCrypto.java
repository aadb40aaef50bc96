/*
 * Adapts a framework MediaDescrambler to CasMediaCrypto so it can be passed where a CAS crypto
 * object is expected.
 */
package com.google.android.exoplayer2.cas;

import android.media.MediaDescrambler;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Assertions;

public class FrameworkMediaCrypto implements CasMediaCrypto {

    @NonNull
    private final MediaDescrambler descrambler;

    public FrameworkMediaCrypto(@NonNull MediaDescrambler descrambler) {
        Assertions.checkNotNull(descrambler);
        this.descrambler = descrambler;
    }

    @Override
    public boolean requiresSecureDecoder(String s) {
        // Never asks for a secure decoder, whatever the MIME type.
        return false;
    }

    public MediaDescrambler getDescrambler() {
        return descrambler;
    }

    /**
     * The wrapped descrambler is not released here.
     */
    @Override
    public void release() {
        // Noop
    }
}
