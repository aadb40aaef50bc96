/*
 * License loader that returns bytes it was given when constructed. The String form converts its
 * text with getBytes(), which uses the platform default charset.
 */
package app.license;

import androidx.annotation.NonNull;

import com.branovex.LicenseLoader;

public class ByteArrayLicenseLoader implements LicenseLoader {
    private final byte[] licenseData;

    public ByteArrayLicenseLoader(@NonNull String licenseData) {
        this(licenseData.getBytes());
    }

    public ByteArrayLicenseLoader(@NonNull byte[] licenseData) {
        this.licenseData = licenseData;
    }

    @Override
    public byte[] getLicenseData() throws Exception {
        // This is the stored array itself, so the caller and the constructor's argument share it.
        return this.licenseData;
    }
}
