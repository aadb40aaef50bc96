/*
 * Carries CAS license and provisioning exchanges over HTTP POST. Key requests go to the fixed
 * license URL with the request bytes as the body, plus default headers and any caller-set
 * properties. Provisioning requests carry the signed request in the URL and send no body. Both go
 * through PostRequest, which opens a fresh connection per attempt, retries timeouts and not-found
 * errors, and returns the status code with the body. Any status other than 200 becomes an
 * exception.
 */
package com.google.android.exoplayer2.cas;

import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpMediaCasCallback implements MediaCasCallback {

    private final static String TAG = "HttpMediaCasCallback";

    private final String licenseUrl;


    /**
     * Extra headers for key requests; reads and writes synchronize on the map itself.
     */
    private final Map<String, String> requestProperties;

    public HttpMediaCasCallback(String licenseUrl, HttpDataSource.Factory factory) {
        this.licenseUrl = licenseUrl;
        requestProperties = new HashMap<>();
    }

    /**
     * Perform a drm (key) request
     */
    @Override
    public byte[] executeKeyRequest(MediaCasApi.KeyRequest request) throws Exception {

        String url = licenseUrl;

        Log.d(TAG, "License Request: URI=" + url + ", Body=" + Base64.encodeToString(request.getRequestData(), Base64.NO_WRAP));
        final HttpMediaCasCallback.PostRequest post = new HttpMediaCasCallback.PostRequest(
                url,
                request.getRequestData());
        post.setRequestProperty("User-Agent", "Widevine CDM v1.0");
        post.setRequestProperty("Connection", "close");
        post.setRequestProperty("Accept", "*/*");
        // These are copied after the defaults, so a property with the same name replaces the
        // default; for example, setting User-Agent here overrides the fixed value.
        synchronized (requestProperties) {
            for (Map.Entry<String, String> property : requestProperties.entrySet()) {
                post.setRequestProperty(property.getKey(), property.getValue());
            }
        }
        final PostRequest.PostResponse resp = post.execute();

        // Only 200 is accepted; a 204, or an error body read from the error stream, becomes an
        // exception.
        if (resp.statusCode != 200) {
            throw new Exception("License server returned HTTP error code " + resp.statusCode);
        }

        byte[] response = resp.responseBody;
        if (response == null) {
            throw new Exception("No license response!");
        }
        return response;
    }

    @Override
    public byte[] executeProvisionRequest(MediaCasApi.ProvisionRequest request) throws Exception {
        // The request bytes are decoded as UTF-8 and appended to the default URL without URL
        // encoding.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getRequestData(), "UTF-8");
        Log.i(TAG, "Send Provisioning Request: URI=" + url);
        // Null data makes PostRequest disable output and keep an empty body.
        final PostRequest post = new PostRequest(
                url,
                null);
        post.setRequestProperty("Connection", "close");
        post.setRequestProperty("Content-Length", "0");
        final PostRequest.PostResponse resp = post.execute();
        Log.i(TAG, "Provisioning response code " + resp.statusCode);

        if (resp.statusCode != 200) {
            throw new Exception("Provioning server returned HTTP error code " + resp.statusCode);
        }

        byte[] response = resp.responseBody;
        if (response == null) {
            throw new Exception("No provisioning response!");
        }
        return response;
    }

    public void setRequestProperty(String name, String value) {
        // A null name or value fails the assertion before anything is stored.
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        synchronized (requestProperties) {
            requestProperties.put(name, value);
        }
    }

    public static final class PostRequest {
        private static final int TIMEOUT_MS = 5000;
        private static final int MAX_RETRIES = 5;
        private static final String TAG = "WVPostRequest";
        private static final byte[] EMPTY_BYTES = new byte[0];
        private final String url;
        private final byte[] postData;
        private final boolean doOutput;
        private final Map<String, String> requestProperties = new HashMap();

        public PostRequest(String url, byte[] data) {
            this.url = url;
            // Non-null data is copied, so later changes to the caller's array do not alter the
            // body.
            this.postData = data == null ? EMPTY_BYTES : Arrays.copyOf(data, data.length);
            this.doOutput = data != null;
        }

        private static void copyStream(InputStream from, OutputStream to) throws IOException {
            byte[] buffer = new byte[1024];

            // Reads up to 1024 bytes at a time until read returns -1.
            for (int bytesRead = from.read(buffer, 0, buffer.length); bytesRead != -1; bytesRead = from.read(buffer, 0, buffer.length)) {
                to.write(buffer, 0, bytesRead);
            }

        }

        /**
         * Makes up to five attempts, each on a new connection that is disconnected afterwards; an
         * exchange that throws nothing is returned whatever its status code, so callers check the
         * code.
         */
        public HttpMediaCasCallback.PostRequest.PostResponse execute() throws IOException, InterruptedException {
            boolean needToRetry = true;
            HttpURLConnection urlConnection = null;
            PostResponse response = null;
            int retry = 1;

            while (needToRetry) {
                try {
                    urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url).openConnection());
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoOutput(this.doOutput);
                    urlConnection.setDoInput(true);
                    // Connect and read each time out after 5000 ms, which surfaces as a
                    // SocketTimeoutException and triggers a retry.
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setReadTimeout(5000);
                    Iterator headerParamItr = this.requestProperties.entrySet().iterator();

                    while (headerParamItr.hasNext()) {
                        Map.Entry<String, String> headerParam = (Map.Entry) headerParamItr.next();
                        urlConnection.setRequestProperty(headerParam.getKey(), headerParam.getValue());
                    }

                    try (OutputStream out = urlConnection.getOutputStream()) {
                        out.write(this.postData);
                    }

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    InputStream inputStream;
                    // Codes of 400 and above are read from the error stream, which can be null, so
                    // their body is returned instead of an exception being thrown.
                    if (urlConnection.getResponseCode() < 400) {
                        inputStream = urlConnection.getInputStream();
                    } else {
                        inputStream = urlConnection.getErrorStream();
                    }

                    try (InputStream in = inputStream) {
                        if (in != null) {
                            copyStream(in, bytes);
                        }
                    }

                    response = new PostResponse(urlConnection.getResponseCode(), bytes.toByteArray());
                    needToRetry = false;
                } catch (SocketTimeoutException | FileNotFoundException timeoutException) {
                    needToRetry = true;
                    IOException e = timeoutException;
                    if (retry == 5) {
                        Log.e("WVPostRequest", "Aborting after receiving an Exception connecting to server on try " + retry);
                        throw e;
                    }

                    Log.w("WVPostRequest", "Retrying after receiving an Exception connecting to server on try " + retry);
                } catch (Exception unexpectedException) {
                    needToRetry = false;
                    Log.e("WVPostRequest", "Unexpected failure in response / request.", unexpectedException);
                    throw unexpectedException;
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }

                }

                // The wait grows with the attempt number: after try 1 it sleeps 1000 ms, then
                // 1500, 2000 and 2500 ms, so five failures wait 7000 ms in total.
                if (needToRetry) {
                    ++retry;
                    Thread.sleep((long) (retry * 500));
                }
            }

            return response;
        }

        public void setRequestProperty(String name, String value) {
            // A later value for the same name replaces the earlier one.
            this.requestProperties.put(name, value);
        }

        /**
         * Status code plus body; the body built by execute is empty, never null, when nothing was
         * read.
         */
        public static final class PostResponse {
            public final int statusCode;
            public final byte[] responseBody;

            public PostResponse(int statusCode, byte[] responseBody) {
                this.statusCode = statusCode;
                this.responseBody = responseBody;
            }
        }
    }
}
