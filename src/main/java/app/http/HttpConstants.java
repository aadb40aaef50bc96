/*
 * Collects header names, header values, charset, scheme, encoding and media-type strings as
 * implicitly public static final interface constants, plus an enum of request methods and a
 * source-only annotation. Several constants are built from others, so changing a base string such
 * as UTF_8 or MEDIA_JSON also changes every value derived from it.
 */
package app.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface HttpConstants {
    /* Connection headers. */
    String CONNECTION_KEEP_ALIVE = "Keep-Alive";
    String CONNECTION_CLOSE = "Close";

    /* Charsets. */
    String CHARSET_SUFFIX = "; charset=";
    String ASCII_NAME = "ASCII";
    String US_ASCII = "US-ASCII";
    String ISO_8859_1 = "ISO-8859-1";
    String UTF_16 = "UTF-16";
    String UTF_8 = "UTF-8";
    /**
     * "UTF-8" lowercases to "utf-8". Because this comes from a method call, it is computed when
     * the interface initializes rather than inlined as a compile-time constant.
     */
    String UTF8_LOWER = UTF_8.toLowerCase();

    /* Schemes */
    String SCHEME_HTTPS = "https";
    String SCHEME_WSS = "wss";

    /* Transfer types. */
    String TRANSFER_CHUNKED = "chunked";

    /* Encoding types. */
    String ENCODING_IDENTITY = "identity";
    String ENCODING_GZIP = "gzip";
    String ENCODING_DEFLATE = "deflate";

    /* Media types. */
    String MEDIA_TEXT_PLAIN = "text/plain";
    String MEDIA_JSON = "application/json";
    String MEDIA_XML = "application/xml";
    String MEDIA_ZIP = "application/zip";
    String MEDIA_OCTET_STREAM = "application/octet-stream";

    /* Language. */
    String LANGUAGE_EN_GB = "en-GB, en";

    /* Accepted encoding types. */
    String ACCEPT_ENCODING_IDENTITY = ENCODING_IDENTITY;
    String ACCEPT_ENCODING_GZIP = ENCODING_GZIP;

    /* Accept header. */
    String HEADER_ACCEPT = "Accept";
    String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
    String HEADER_ACCEPT_LANGUAGE = "Accept-Language";

    /* Authorization header. */
    String HEADER_AUTHORIZATION = "Authorization";
    String HEADER_X_CLIENT_MAC = "X-Client-MAC";

    /* Cache headers. */
    String HEADER_CACHE_CONTROL = "Cache-Control";

    String HEADER_FROM = "From";
    String CACHE_MAX_STALE = "max-stale=";
    String CACHE_MAX_AGE_ZERO = "max-age=0";
    String CACHE_NO_CACHE = "no-cache";

    /* Other headers. */
    String HEADER_ETAG = "ETag";
    String HEADER_BROADCAST_ID = "BroadcastId";
    String HEADER_USER_AGENT = "User-Agent";
    String HEADER_CONTENT_LENGTH = "Content-Length";
    String HEADER_CONTENT_TYPE = "Content-Type";
    String HEADER_CONNECTION = "Connection";
    String HEADER_CONTENT_ENCODING = "Content-Encoding";
    String HEADER_TRANSFER_ENCODING = "Transfer-Encoding";
    String HEADER_DATE = "Date";
    String HEADER_DEVICE_TYPE = "X-Device-Type";
    String HEADER_DEVICE_BRAND = "X-Device-Brand";
    String HEADER_DEVICE_MODEL = "X-Device-Model";
    String HEADER_CLIENT_VERSION = "X-Client-Version";
    String HEADER_OS = "X-Os";
    String HEADER_OS_VERSION = "X-Os-Version";
    String HEADER_DEVICE_ID = "X-Device-Id";


    /* Media types with UTF-8 charset. */
    String TEXT_PLAIN_UTF8 = MEDIA_TEXT_PLAIN + CHARSET_SUFFIX + UTF8_LOWER;
    String JSON_UTF8 = MEDIA_JSON + CHARSET_SUFFIX + UTF8_LOWER;

    /* HTTP request methods. */
    enum HttpMethod {
        /**
         * Ordinals follow declaration order, from OPTIONS=0 to TRACE=6, so inserting an entry
         * shifts ordinal() and values() positions for every entry after it.
         */
        OPTIONS,
        GET,
        HEAD,
        POST,
        PUT,
        DELETE,
        TRACE,
    }

    /**
     * SOURCE retention means the compiler discards this marker, so reflection can never see it and
     * it serves only readers and source tools.
     */
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    @interface HttpAnnotation {
    }
}
