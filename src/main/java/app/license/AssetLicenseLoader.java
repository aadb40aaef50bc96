/*
 * Reads license bytes from an app asset, opened through the context that PlayerSDK returns. The
 * file name is fixed when the loader is built, and each call to getLicenseData() reads the asset
 * again.
 */
package app.license;

import com.branovex.LicenseLoader;
import com.branovex.android.PlayerSDK;
import com.branovex.utils.IoUtils;

import java.io.InputStream;

public class AssetLicenseLoader implements LicenseLoader {

    private final String fileName;

    public AssetLicenseLoader() {
        // With no name given, the asset "license.lic" is used.
        this("license.lic");
    }

    public AssetLicenseLoader(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public byte[] getLicenseData() throws Exception {
        InputStream stream = null;
        try {
            stream = PlayerSDK.getContext().getAssets().open(this.fileName);
            // The buffer is sized from available() and filled with a single read.
            byte[] data = new byte[stream.available()];
            stream.read(data);
            return data;
        } finally {
            // The stream is null if open() threw, so there is nothing to close in that case.
            if (stream != null) {
                IoUtils.closeQuietly(stream);
            }
        }
    }
}
