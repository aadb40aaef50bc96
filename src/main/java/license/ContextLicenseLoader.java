package license;

import android.content.Context;

import androidx.annotation.NonNull;

import com.branovex.LicenseLoader;
import com.branovex.utils.IoUtils;

import java.io.InputStream;

/**
 * Loads the SDK licence through the context given to PlayerSDK.init(Context): the asset named
 * license.lic, as AssetLicenseLoader reads it through the SDK's own context.
 */
public class ContextLicenseLoader implements LicenseLoader {

    private final Context context;

    public ContextLicenseLoader(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public byte[] getLicenseData() throws Exception {
        InputStream stream = context.getAssets().open("license.lic");
        try {
            return IoUtils.readBytes(stream);
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }
}
