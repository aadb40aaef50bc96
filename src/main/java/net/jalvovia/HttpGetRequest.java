/*
 * Sends one HTTPS GET request and returns its status code and UTF-8 body as an HttpResponse.
 * execute appends the encoded params to the base URL as a query string, opens the connection with
 * 10-second connect and read timeouts, copies in any headers collected through addHeader, reads
 * the body and releases the stream and connection in every case. Headers have to be added before
 * execute is called.
 */
package net.jalvovia;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    private static final int BUFFER_SIZE = 8 * 1024;
    private static final int TIMEOUT_MS = 10000;
    private static final String GET_METHOD = "GET";

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Only values are URL-encoded; keys go in as given, and a null value yields "key=" with
     * nothing after it. Example: {a="x y", b=null} gives "a=x+y&b=", in the map's own iteration
     * order; an empty map gives "". The map itself must not be null.
     */
    private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();

        Iterator<Map.Entry<String, String>> i = params.entrySet().iterator();
        if (!i.hasNext()) {
            return "";
        }
        // The first pair is written before the loop so that "&" appears only between pairs, never
        // leading or trailing.
        Map.Entry<String, String> next = i.next();
        encodedParams.append(next.getKey()).append("=").append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");

        while (i.hasNext()) {
            next = i.next();
            encodedParams.append("&").append(next.getKey()).append("=")
                    .append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }

        return encodedParams.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = encodeParams(params);
        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                url += "&";
            }
        } else {
            url += "?";
        }

        return url + query;
    }

    /**
     * Reads 8 KB chunks until end of stream and decodes them as UTF-8; the reader is left open
     * because execute closes the underlying stream in its finally block.
     */
    private String readStream(InputStream in) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] rawBuffer = new char[BUFFER_SIZE];
        StringBuilder bodyBuffer = new StringBuilder();
        int readSize;
        while ((readSize = reader.read(rawBuffer)) != -1) {
            bodyBuffer.append(rawBuffer, 0, readSize);
        }

        return bodyBuffer.toString();
    }

    public HttpResponse execute() throws IOException {
        InputStream responseStream = null;
        HttpsURLConnection conn = null;
        try {
            String urlWithParams = appendQuery(url, params);
            Logger.getLogger().v("GET Request URL: " + urlWithParams);
            // The cast requires an https URL; any other scheme makes this line throw
            // ClassCastException.
            conn = (HttpsURLConnection) new URL(urlWithParams).openConnection();
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setRequestMethod(GET_METHOD);

            for (Map.Entry<String, String> item : headers.entrySet()) {
                conn.addRequestProperty(item.getKey(), item.getValue());
            }

            conn.connect();
            // The status code is read first; for error statuses HttpURLConnection.getInputStream
            // throws IOException, so execute then propagates the exception instead of returning a
            // response.
            final int responseCode = conn.getResponseCode();
            responseStream = conn.getInputStream();
            String response = null;
            if (responseStream != null) {
                response = readStream(responseStream);
            }

            return new HttpResponse(responseCode, response);
        } finally {
            // The stream is closed before disconnecting, and both happen even when an earlier step
            // threw.
            if (responseStream != null) responseStream.close();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * A repeated header name replaces the earlier value, since headers is a HashMap; returning
     * this allows chained calls before execute.
     */
    public HttpGetRequest addHeader(String header, String value) {
        this.headers.put(header, value);
        return this;
    }

    public HttpGetRequest addHeaderEntry(Map.Entry<String, String> entry) {
        return addHeader(entry.getKey(), entry.getValue());
    }
}
