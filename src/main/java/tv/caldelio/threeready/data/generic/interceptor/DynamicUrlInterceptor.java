package tv.caldelio.threeready.data.generic.interceptor;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.caldelio.threeready.api.generic.exception.BackendException;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.DynamicUrlParseException;

/**
 * This class will allow us to dynamically define the server endpoints as retrofit @GET("<endpoint-enum name>")
 * and then this interceptor will replace the endpoint with the url found for the enum key.
 *
 * The [key:value] pairs of the path segment are substituted into that url using the pattern of the
 * derived class, then the query parameters of the original request are appended.
 * A key without a value in the path segment fails the request.
 */
public abstract class DynamicUrlInterceptor implements Interceptor {
    private static final String TAG = LogTag.tagFor(DynamicUrlInterceptor.class);

    // used to extract the enum key
    private static final Pattern ENUM_PATTERN = Pattern.compile("<([A-Za-z0-9_]*)>");

    // used to extract [key:value]
    private static final Pattern URL_PARAM_PATTERN = Pattern.compile("\\[([^:]+)\\:([^]]+)\\]*");

    protected final Application application;

    public DynamicUrlInterceptor(Application application) {
        this.application = application;
    }

    /**
     * Every [key:value] pair is collected; the key stops at the first ':', the value at the first
     * ']'. Example: "<ENDPOINT_PROGRAMS>[id:42][lang:en]" gives {id=42, lang=en}. A repeated key
     * keeps its last value.
     */
    private static HashMap<String, String> parseBracketParams(String source) {
        Matcher matcher = URL_PARAM_PATTERN.matcher(source);
        HashMap<String, String> keyValueMap = new HashMap<>();

        while (matcher.find()) {
            keyValueMap.put(matcher.group(1), matcher.group(2));
        }

        return keyValueMap;
    }

    /**
     * @return Map of key values which will be replaced in url
     */
    private HashMap<String, String> parseUrlMappings(Request request) throws DynamicUrlParseException {
        HttpUrl requestUrl = request.url();
        List<String> pathSegments = requestUrl.encodedPathSegments();
        // Only the first element is read; rewriteUrl calls extractEnumKey first, which has already
        // required exactly one.
        String pathSegment = pathSegments.get(0);
        return parseBracketParams(pathSegment);
    }

    /**
     * Rebuilds the query of the request url, or returns an empty string if there is none.
     */
    private String buildQueryString(Request request) {
        HttpUrl url = request.url();
        // Only the encoded query of this builder is used, so the query parameters are encoded
        // again by Uri.Builder.
        Uri.Builder builder = Uri.parse(url.toString()).buildUpon().clearQuery();

        for (int i = 0; i < url.querySize(); i += 1) {
            String value = url.queryParameterValue(i);
            String key = url.queryParameterName(i);
            builder.appendQueryParameter(key, value);
        }

        String encodedQuery = builder.build().getEncodedQuery();
        // Null or empty gives "", otherwise a leading "?" so the result can be appended straight
        // to the rewritten url.
        return TextUtils.isEmpty(encodedQuery) ? "" : "?" + encodedQuery;
    }

    /**
     * Replaces every key found with {@link #getPattern()} in the input by its value from the map.
     */
    private String replaceParams(String input, HashMap<String, String> map) throws DynamicUrlParseException {
        // getPattern must have a group 1 holding the key; the whole match is replaced by the
        // value.
        Matcher matcher = getPattern().matcher(input);
        StringBuffer url = new StringBuffer();

        while (matcher.find()) {
            String key = matcher.group(1);
            String replaceValue = map.get(key);
            if (replaceValue != null) {
                // fuck it we have a match and a value
                matcher.appendReplacement(url, Matcher.quoteReplacement(replaceValue));
            } else {
                // A key used by the url but missing from the path segment aborts the rewrite;
                // pairs the url doesn't use are ignored.
                throw new DynamicUrlParseException("Key " + key + " has no value in map! input:" + input + " map: " + map);
            }
        }
        // Keeps the rest of the url after the last match.
        matcher.appendTail(url);
        return url.toString();
    }

    public abstract Pattern getPattern();

    /**
     * Extract the enum key for mapping to a url.
     * Should be defined in a base retrofit interface:
     * @GET("&lt;ENDPOINT_PRESETS&gt;")
     *
     * @param request The original request
     * @return The enum key
     */
    protected String extractEnumKey(Request request) throws DynamicUrlParseException {
        HttpUrl requestUrl = request.url();

        Log.d(TAG, "request:" + requestUrl.toString());

        List<String> pathSegments = requestUrl.pathSegments();
        // Anything other than exactly one segment, such as "<ENDPOINT_PROGRAMS>[id:42]", is
        // rejected.
        if (pathSegments.size() != 1) {
            throw new DynamicUrlParseException("There should only be 1 path segment! ex: <endpoint_programs>[id:{id}] Actual: " + pathSegments);
        }
        String pathSegment = pathSegments.get(0);

        // Only the first <...> is taken as the enum key.
        Matcher matcher = ENUM_PATTERN.matcher(pathSegment);
        boolean found = matcher.find();
        if (!found) {
            throw new DynamicUrlParseException("The retrofit path segment must contain the enum value between < >");
        }

        return matcher.group(1);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Parse errors are thrown here, before the request is sent, and fail the call.
        String newUrl = rewriteUrl(request);

        HttpUrl parsed = request.url().resolve(newUrl);
        request = request.newBuilder().url(parsed).build();

        try {
            return chain.proceed(request);
        } catch (Exception e) {
            if (e instanceof BackendException) {
                onBackendException((BackendException) e);
                Log.w(TAG,
                        "BackendException URL: " + request.url() +
                        " METHOD: " + request.method() +
                        " error " + e.getMessage());
            } else {
                Log.e(TAG,
                        "Could not reach endpoint! URL: " + request.url() +
                                " METHOD: " + request.method() +
                                " error " + e.getMessage());
            }
            throw e;
        }
    }

    /**
     * Override point for derived classes for handling the backend errors.
     * @param exception The {@link BackendException} potentially occurred during the server request.
     */
    public abstract void onBackendException(BackendException exception);

    /**
     * Override point for derived classes for finding the url corresponding to the given enum key.
     * @param endpoint The endpoint enum key.
     * @return The url corresponding to the given endpoint enum key.
     */
    public abstract String findUrlForEndpoint(String endpoint);

    /**
     * @param request The original request
     * @return Url with replaced values
     * @throws DynamicUrlParseException
     */
    protected String rewriteUrl(Request request) throws DynamicUrlParseException {
        String enumKey = extractEnumKey(request);
        Log.d(TAG, "enumKey:" + enumKey);

        // Path values are parsed before the url lookup, so a missing url is reported even when the
        // values are fine.
        HashMap<String, String> urlMappings = parseUrlMappings(request);
        String wantedUrl = findUrlForEndpoint(enumKey);
        if (wantedUrl == null) {
            throw new DynamicUrlParseException("No url for endpoint '" + enumKey + "' in database!");
        }

        Log.d(TAG, "wantedUrl:" + wantedUrl);

        // Example: with a pattern matching "{id}", the url "/programs/{id}" and the request
        // "<ENDPOINT_PROGRAMS>[id:42]?lang=en", the result is "/programs/42?lang=en".
        return replaceParams(wantedUrl, urlMappings) + buildQueryString(request);
    }
}
