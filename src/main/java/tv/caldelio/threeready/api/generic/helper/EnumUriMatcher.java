package tv.caldelio.threeready.api.generic.helper;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * UriMatcher which maps the matched URIs to the constants of an enum.
 */
public class EnumUriMatcher<T extends Enum<T>> extends UriMatcher {

    private static final String LOG_TAG = "tv.caldelio.threeready.api.generic.helper.u";

    private final Class<? extends T> enumClass;
    protected final Uri baseUri;

    public EnumUriMatcher(Uri baseUri) {
        // Without an enum class only int routes and getMatchCode are usable. The enum lookups read
        // enumClass.
        this(baseUri, null);
    }

    public EnumUriMatcher(String authority, Class<T> enumClass) {
        this(new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build(), enumClass);
    }

    public EnumUriMatcher(Uri baseUri, Class<T> enumClass) {
        // NO_MATCH is the root code, so a URI that matches no route returns NO_MATCH.
        super(UriMatcher.NO_MATCH);
        this.baseUri = baseUri;
        this.enumClass = enumClass;
    }

    /**
     * Add route with the given id and the URI, extended with the given segments.
     * Logs a warning if the authority of the URI differs from the base URI.
     *
     * @return this matcher.
     */
    public EnumUriMatcher addRoute(int id, Uri uri, String... segments) {
        // Segments are appended after the URI's own path. The route is registered under the URI's
        // authority even when that differs from baseUri.
        String path = uri.getPath();

        if (segments != null && segments.length > 0) {
            String segmentPath = TextUtils.join("/", segments);
            if (path != null) {
                path = path + "/" + segmentPath;
            } else {
                path = segmentPath;
            }
        }
        addURI(uri.getAuthority(), path, id);

        if (!baseUri.getAuthority().equals(uri.getAuthority())) {
            // A mismatch only logs. The Exception carries the stack of the caller that added the
            // route. baseUri must have an authority, or this comparison fails.
            Log.w(LOG_TAG, "Authority mismatch[" + baseUri.getAuthority() + "] for uri: " + uri, new Exception());
        }

        return this;
    }

    public EnumUriMatcher addSegmentRoute(int id, String... segments) {
        return addRoute(id, buildUri(segments));
    }

    public EnumUriMatcher<T> addEnumRoute(T value, Uri uri, String... segments) {
        // The ordinal is used as the match code, and getEnumForUri turns it back into the
        // constant.
        addRoute(value.ordinal(), uri, segments);
        return this;
    }

    public EnumUriMatcher<T> addEnumSegmentRoute(T value, String... segments) {
        addSegmentRoute(value.ordinal(), segments);
        return this;
    }

    public EnumUriMatcher<T> addEnumPathRoute(T value, String path) {
        // Each part between slashes becomes one path segment.
        addEnumSegmentRoute(value, path.split("/"));
        return this;
    }

    public Uri buildUri(String... segments) {
        Uri.Builder builder = baseUri.buildUpon();
        for (String segment : segments) {
            builder.appendPath(segment);
        }
        return builder.build();
    }

    public Uri buildUriFromPath(String path) {
        return buildUri(path.split("/"));
    }

    /**
     * @param uri the uri to match.
     * @return The enum constant of the matched route.
     * @throws UnsupportedOperationException if no route matches.
     */
    public T getEnumForUri(Uri uri) {
        int match = super.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new UnsupportedOperationException("Unsupported URI [" + uri + "]");
        } else {
            // Match codes are read as enum ordinals. An int route added through addRoute that is
            // beyond the constant count throws ArrayIndexOutOfBoundsException here.
            return enumClass.getEnumConstants()[match];
        }
    }

    /**
     * @param uri the uri to match.
     * @param defaultEnum The default value of the enum.
     * @return The enum constant of the matched route, or the default value if none matches.
     */
    public T getEnumForUriOrDefault(Uri uri, T defaultEnum) {
        int match = super.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return defaultEnum;
        } else {
            return enumClass.getEnumConstants()[match];
        }
    }

    public int getMatchCode(Uri uri) {
        // Returns the raw code as registered, either an int id or an enum ordinal.
        int algorithmCode = super.match(uri);
        if (algorithmCode == UriMatcher.NO_MATCH) {
            throw new UnsupportedOperationException("Unsupported URI [" + uri + "]");
        } else {
            return algorithmCode;
        }
    }
}
