/*
 * Defines the content URIs, MIME types and column names shared by clients and the global search
 * provider for covers, channels, series and movies. Every CONTENT_URI is built by appending its
 * interface's PATH to one content-scheme base URI under AUTHORITY. The Channel, Series and Movie
 * paths end with the search suggestion query segment. Their columns reuse SearchManager suggestion
 * column names, so their rows can be read as search suggestions. Cover's path has no such segment.
 */
package tv.caldelio.threeready.api.search;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;

/**
 * Contract class to define the model used in the global search provider.
 *
 */
public class GlobalSearchContract {
    /**
     * Authority for every URI below; a provider serving these URIs has to be declared with this
     * same authority.
     */
    public static final String AUTHORITY = "tv.caldelio.threeready.framework.bg.search";
    /**
     * Built once at class initialization. Each nested interface's initializer calls getBaseUri,
     * which forces this class to initialize first, so BASE_URI is already set there.
     */
    private static final Uri BASE_URI = new Uri.Builder().scheme(
            ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).build();

    static Uri getBaseUri() {
        return BASE_URI;
    }

    /**
     * Interface used to define the model for cover images.
     */
    public interface Cover {
        /**
         * Interface fields initialize in textual order, so TABLE_NAME has to stay above PATH and
         * CONTENT_URI, which are built from it.
         */
        String TABLE_NAME = ProviderQueryUtils.getTableName(Cover.class);

        String PATH = TABLE_NAME;

        /** The media type */
        String MIME_TYPE = "image/png";

        Uri CONTENT_URI = Uri.withAppendedPath(getBaseUri(), PATH);
    }

    /**
     * Interface used to define the model for channels.
     */
    public interface Channel {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Channel.class);

        String ID = BaseColumns._ID;

        // Used as search suggestion query.
        String PATH = TABLE_NAME + "/" + SearchManager.SUGGEST_URI_PATH_QUERY;

        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Channel.class);

        String TEXT_1 = SearchManager.SUGGEST_COLUMN_TEXT_1;

        /**
         * Column that flags a suggestion as live content; only channels have it.
         */
        String IS_LIVE = SearchManager.SUGGEST_COLUMN_IS_LIVE;

        String RESULT_CARD_IMAGE = SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE;

        String INTENT_ACTION = SearchManager.SUGGEST_COLUMN_INTENT_ACTION;

        String INTENT_DATA = SearchManager.SUGGEST_COLUMN_INTENT_DATA;

        String INTENT_DATA_ID = SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID;

        String CONTENT_TYPE = SearchManager.SUGGEST_COLUMN_CONTENT_TYPE;

        /**
         * withAppendedPath appends PATH as an already encoded path, so the slash inside it stays a
         * separator and the URI ends in TABLE_NAME followed by the suggestion query segment.
         */
        Uri CONTENT_URI = Uri.withAppendedPath(getBaseUri(), PATH);
    }

    /**
     * Interface used to define the model for series.
     */
    public interface Series {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Series.class);

        String ID = BaseColumns._ID;

        // Used as search suggestion query.
        String PATH = TABLE_NAME + "/" + SearchManager.SUGGEST_URI_PATH_QUERY;

        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Series.class);

        String TEXT_1 = SearchManager.SUGGEST_COLUMN_TEXT_1;

        String TEXT_2 = SearchManager.SUGGEST_COLUMN_TEXT_2;

        String RESULT_CARD_IMAGE = SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE;

        String INTENT_DATA = SearchManager.SUGGEST_COLUMN_INTENT_DATA;

        String DURATION = SearchManager.SUGGEST_COLUMN_DURATION;

        /** The production year */
        String PRODUCTION_YEAR = "suggest_production_year";

        /**
         * The production year column above is this contract's own name rather than a SearchManager
         * suggestion column.
         */
        String INTENT_DATA_ID = SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID;

        Uri CONTENT_URI = Uri.withAppendedPath(getBaseUri(), PATH);
    }

    /**
     * Interface used to define the model for movies.
     */
    public interface Movie {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Movie.class);

        String ID = BaseColumns._ID;

        // Used as search suggestion query.
        String PATH = TABLE_NAME + "/" + SearchManager.SUGGEST_URI_PATH_QUERY;

        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Movie.class);

        String TEXT_1 = SearchManager.SUGGEST_COLUMN_TEXT_1;

        String TEXT_2 = SearchManager.SUGGEST_COLUMN_TEXT_2;

        String RESULT_CARD_IMAGE = SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE;

        String INTENT_DATA = SearchManager.SUGGEST_COLUMN_INTENT_DATA;

        String DURATION = SearchManager.SUGGEST_COLUMN_DURATION;

        /**
         * Only Movie has price columns.
         */
        String RENTAL_PRICE = SearchManager.SUGGEST_COLUMN_RENTAL_PRICE;

        String PURCHASE_PRICE = SearchManager.SUGGEST_COLUMN_PURCHASE_PRICE;

        /** The production year */
        String PRODUCTION_YEAR = "suggest_production_year";

        String INTENT_DATA_ID = SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID;

        Uri CONTENT_URI = Uri.withAppendedPath(getBaseUri(), PATH);
    }
}
