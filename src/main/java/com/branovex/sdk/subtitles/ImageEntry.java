package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.util.Arrays;

/**
 * Contains the bitmap for rendering a subtitle.
 * The image data is decoded lazily.
 */
final class ImageEntry {

    private static final String TAG = "ImageEntry";

    @Nullable
    private Bitmap bitmap;

    /**
     * Stores the image as a base 64 encoded string
     */
    @Nullable
    private String base64;

    /**
     * Stores the image content as Base64 decoded bytes to memory if possible
     */
    @Nullable
    private byte[] bytes;


    /**
     * Hashes are cached because base64 and bytes are dropped once they have been decoded further.
     * The flags record whether each cached value has been set.
     */
    private boolean textHashed;
    private int textHash;
    private boolean bytesHashed;
    private int byteHash;

    /**
     * Instantiates a new lazy instance
     *
     * @param base64 the base 64 encoded image data
     */
    public ImageEntry(@NonNull String base64) {
        this.base64 = base64;
        bytes = null;
        textHashed = false;
        bytesHashed = false;
    }

    public ImageEntry(@NonNull byte[] data) {
        base64 = null;
        bytes = data;
        textHashed = false;
        bytesHashed = false;
    }

    public ImageEntry(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        base64 = null;
        bytes = null;
        textHashed = false;
        bytesHashed = false;
    }

    @Nullable
    private Integer textHashCode() {
        // Returns null only if base64 was never set. Once computed, the hash survives base64 being
        // dropped.
        if (!textHashed) {
            if (base64 != null) {
                textHashed = true;
                textHash = base64.hashCode();
            } else {
                return null;
            }
        }
        return textHash;
    }

    @Nullable
    private Integer byteHashCode() {
        if (!bytesHashed) {
            if (bytes == null) {
                // Fills bytes from base64 when only the text form is present.
                decodeBytes();
            }
            if (bytes != null) {
                // bytes is already set here, so decodeBytes returns that array and does not decode
                // again.
                byteHash = Arrays.hashCode(decodeBytes());
                bytesHashed = true;
            } else {
                return null;
            }
        }
        return byteHash;
    }

    /**
     * Returns the image as Bitmap and drops the text representation (byte array or base_64 string)
     * from memory
     *
     * @return the bitmap representation of the contained image
     */
    @Nullable
    public Bitmap getBitmap() {
        if (bitmap == null) {
            decodeBytes();
            if (bytes == null) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                Logger.debug(TAG, "getBitmap() - Image is null after decode!!");
            }
            // Keep the hash for comparison and drop the decoded bytes
            byteHashCode();
            bytes = null;
        }
        return bitmap;
    }

    @Nullable
    byte[] decodeBytes() {
        // Runs at most once. Afterwards bytes is set and base64 is null, so later calls just
        // return bytes.
        if (bytes == null && base64 != null) {
            bytes = Base64.decode(base64, Base64.DEFAULT);

            // Store the hash for comparison
            textHashCode();
            // The string may only be dropped after its hash is cached above. Otherwise text-based
            // comparison in equals would no longer be possible.
            base64 = null;
        }
        return bytes;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (ImageEntry.class != object.getClass()) {
            return false;
        }

        ImageEntry other = (ImageEntry) object;
        // Comparison prefers the text hash, then the byte hash, then the bitmap pixels. Equal
        // hashes count as equal images. Calling byteHashCode may decode base64 as a side effect.
        if (textHashCode() != null && other.textHashCode() != null) {
            return textHashCode().equals(other.textHashCode());
        } else if (byteHashCode() != null && other.byteHashCode() != null) {
            return byteHashCode().equals(other.byteHashCode());
        } else {
            return getBitmap() != null && getBitmap().sameAs(other.getBitmap());
        }
    }
}
