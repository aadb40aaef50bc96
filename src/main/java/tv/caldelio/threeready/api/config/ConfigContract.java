/*
 * Defines the content provider authority, the base content URI and one nested contract per table,
 * giving each table's path, content URI, column names and MIME type. Most table names and MIME
 * types come from ProviderQueryUtils, which derives them from the nested interface's own class
 * name, so renaming one of these interfaces changes the table it points at. Every table URI is
 * built by appending a path to BASE_URI, so all of them share the one authority.
 */
package tv.caldelio.threeready.api.config;

import android.content.ContentResolver;
import android.net.Uri;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;

/**
 * Contract class used to access the content provider for reading and
 * updating configuration and settings.
 */
public class ConfigContract {
    /**
     * Callers and the provider must use this exact authority, or the resolver will not route
     * requests to the provider.
     */
    public static final String AUTHORITY = "tv.caldelio.threeready.framework.bg.config";

    private static final Uri BASE_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY).build();

    /**
     * Package-private, so only classes in this package can reach the bare base URI.
     */
    static Uri getBaseUri() {
        return BASE_URI;
    }

    /**
     * Config table contract.
     */
    public interface Config {
        String TABLE_NAME = "config";

        /**
         * Unlike the other tables, the name here is a literal and not derived from the interface
         * name.
         */
        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
    }

    /**
     * Settings table contract.
     */
    public interface Settings {
        /**
         * getTableName turns the simple name "Settings" into "settings", so the content URI ends
         * in "/settings".
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Settings.class);
        String PATH = TABLE_NAME;
        /**
         * The lower-cased canonical name, e.g.
         * "vnd.android.cursor.dir/tv.caldelio.threeready.api.config.configcontract.settings".
         */
        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(Settings.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH);

        String ID = ProviderQueryUtils.ID_COLUMN;
        String VALUE = "value";
        String LAST_UPDATED = ProviderQueryUtils.LAST_UPDATED_COLUMN;

        /**
         * Gives a path of the form "settings/bootId", whose last segment matches the name of the
         * SettingKey.bootId constant.
         */
        Uri BOOT_ID_URI = Uri.withAppendedPath(CONTENT_URI, "bootId");

        /**
         * Expands to "_id=?", so it needs exactly one selection argument, the setting's key name.
         */
        String ID_SELECTION = ID + "=?";
        String[] PROJECTION = {VALUE};

        /**
         * SettingKey.getCallMethod returns GET_SETTINGS_METHOD for every key.
         */
        String GET_SETTINGS_METHOD = "get_settings_data";
        String GET_SESSION_METHOD = "get_session_data";
        String GET_DATA_METHOD = "get_data";
        String INCREMENT_METHOD = "increment_settings_data";
        String PUT_DATA_METHOD = "put_data";
    }

    /**
     * Session table contract.
     */
    public interface Session {
        /**
         * Derived the same way as Settings, so "Session" becomes "session".
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Session.class);
        String PATH = TABLE_NAME;
        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(Session.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH);

        String ID = ProviderQueryUtils.ID_COLUMN;
        String VALUE = "value";
        String LAST_UPDATED = ProviderQueryUtils.LAST_UPDATED_COLUMN;
    }

    public interface Product {
        /**
         * This table keys rows by product_id and not by the shared _id column.
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Product.class);
        String PATH = TABLE_NAME;
        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(Product.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH);

        String PRODUCT_ID = "product_id";
        String NAME = "name";
        String TYPE = "type";
        String ENTITLEMENT_STATE = "entitlement_state";
        String LAST_UPDATED = ProviderQueryUtils.LAST_UPDATED_COLUMN;
    }

    /**
     * Translations table contract.
     */
    public interface Translations {
        /**
         * "Translations" becomes "translations"; each row pairs an _id with a language and a
         * value.
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Translations.class);
        String PATH = TABLE_NAME;
        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(Translations.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH);

        String ID = ProviderQueryUtils.ID_COLUMN;
        String LANGUAGE = "language";
        String VALUE = "value";
        String LAST_UPDATED = ProviderQueryUtils.LAST_UPDATED_COLUMN;
    }

    /**
     * Hints table contract.
     */
    public interface Hints {
        /**
         * "Hints" becomes "hints"; rows are keyed by hint_id with a viewed column.
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Hints.class);
        String PATH = TABLE_NAME;
        String CONTENT_TYPE = ProviderQueryUtils.getDirectoryMimeType(Hints.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH);

        String HINT_ID = "hint_id";
        String VIEWED = "viewed";
    }

    /**
     * Bookmark table contract.
     */
    public interface Bookmarks {
        /**
         * Only a name and a URI are given here, with no columns or MIME type.
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Bookmarks.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
    }
}
