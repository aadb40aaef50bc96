/*
 * Builds the content URIs for the exported provider authority and holds the view name, column
 * names and key list that describe its settings data. ConfigDatabase reuses viewName and ssoKeys
 * to build its view.
 */
package tv.caldelio.threeready.data.config.generic.database;

import android.net.Uri;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;

@SuppressWarnings("WeakerAccess")
public class ConfigUris {
    public static final String authority = "tv.caldelio.threeready.framework.bg.exported";

    private static final Uri baseUri;

    static {
        baseUri = new Uri.Builder()
                .scheme("content")
                .authority(authority)
                .build();
    }

    static Uri getBaseUri() {
        return baseUri;
    }

    public interface SettingsContract {
        String tableName = "settings";

        String viewName = ProviderQueryUtils.getTableName(SettingsContract.class);

        String idColumn = "_id";
        String valueColumn = "value";

        String pathSegment = ProviderQueryUtils.getDirectoryMimeType(SettingsContract.class);

        Uri contentUri = Uri.withAppendedPath(ConfigUris.getBaseUri(), tableName);
        
        String[] ssoKeys = {
                "sessionToken"
        };
    }
}
