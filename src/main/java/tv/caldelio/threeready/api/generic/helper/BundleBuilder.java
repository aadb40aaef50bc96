/*
 * Builds one Bundle through chained calls, since every put method writes into the same bundle and
 * returns this builder. For example, new BundleBuilder().putInt("a", 1).putString("b",
 * "x").getBundle() yields a bundle holding both entries.
 */
package tv.caldelio.threeready.api.generic.helper;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    /**
     * Returns the builder's own bundle, so puts made after this call still change the returned
     * object.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public BundleBuilder putByte(String key, byte value) {
        bundle.putByte(key, value);
        return this;
    }

    public BundleBuilder putChar(String key, char value) {
        bundle.putChar(key, value);
        return this;
    }

    public BundleBuilder putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleBuilder putFloat(String key, float value) {
        bundle.putFloat(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putShort(String key, short value) {
        bundle.putShort(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    /**
     * The parameter shadows the field, which is why this.bundle is needed. Existing keys get the
     * argument's values.
     */
    public BundleBuilder putAll(Bundle bundle) {
        this.bundle.putAll(bundle);
        return this;
    }
}
