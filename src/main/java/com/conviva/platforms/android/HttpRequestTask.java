/*
 * Sends one HTTP request on whatever thread runs this task and reports the outcome to a callback.
 * configure stores the method, URL, body, content type, timeout and callback, and run then calls
 * performRequest and passes its Result to notifyCallback. Failures of any kind come back as a
 * Result with success false and the exception's localized message, never as a thrown exception.
 * Only a 200 response counts as success, and its body text becomes the message.
 */
package com.conviva.platforms.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Http Client to perform asynchronous requests
 */

public class HttpRequestTask implements Runnable {
    private String method = null;
    private String url = null;
    private String body = null;
    private String contentType = null;
    private int timeoutMs;
    private platformapi.Callback callback = null;

    /**
     * Result of performing an async http request
     */
    private class Result {
        public boolean success;
        public String message;

        public Result(boolean success_, String message_) {
            success = success_;
            message = message_;
        }
    }

    public HttpRequestTask() {
    }

    /**
     * Notify client of result
     */
    private void notifyCallback(boolean success, String message)
    {
        // The callback is dropped after use, so running the same task again without a new
        // configure reports nothing.
        if (callback != null) {
            callback.onResult(success, message);
        }
        callback = null;
    }

    /**
     * Perform an asynchronous request
     */
    private Result performRequest() {
        URL url_;
        try {
            url_ = new URL(url);
            HttpURLConnection conn;

            // Open a http connection and set headers and timeouts
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url_.openConnection());
            conn.setReadTimeout(timeoutMs);
            conn.setConnectTimeout(timeoutMs);
            try {
                // An unrecognised method name throws ProtocolException, and the fallback is
                // written back to the field so the POST check below sees it.
                conn.setRequestMethod(method);
            } catch (ProtocolException e) {
                // Invalid method, default to POST
                method = "POST";
                conn.setRequestMethod(method);
            }
            conn.setRequestProperty("Content-Type", contentType);
            // Newline characters are stripped from the user agent so the header value stays on a
            // single line.
            conn.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent().replaceAll("[\\n]", ""));

            // Only a POST request is sent; otherwise the status stays -1
            int resultCode = -1;
            String jsonStr = "";
            if (method.equals("POST")) {
                // Set up connection for writing / posting content
                conn.setDoOutput(true);
                conn.setUseCaches(false);

                // Post body
                byte[] bytes = body.getBytes("UTF-8");
                // The declared length must equal the bytes written; a body of {} declares 2.
                conn.setFixedLengthStreamingMode(bytes.length);
                BufferedOutputStream o = null;
                try {
                    o = new BufferedOutputStream(conn.getOutputStream());
                    o.write(bytes);
                    // Closing pushes the buffered bytes out before the response is read.
                    o.close();
                } catch (java.io.IOException e) {
                    if (o != null) {
                        try {
                            o.close();
                        } catch (java.io.IOException ignored) {
                        }
                    }
                    conn.disconnect();
                    return new Result(false, e.getLocalizedMessage());
                } catch (java.lang.IllegalStateException e) {
                    conn.disconnect();
                    return  new Result(false, e.getLocalizedMessage());
                }
                try {
                    conn.connect();
                    try {
                        resultCode = conn.getResponseCode();
                    } catch (java.io.IOException e) {
                        return new Result(false, e.getLocalizedMessage());
                    }
                    try {
                        InputStream is = new BufferedInputStream(conn.getInputStream());

                        // Allocate a buffer for response
                        byte[] buffer = new byte[1024];
                        int length = 0;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        // Read response into buffer
                        while ((length = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, length);
                        }
                        // The bytes are decoded with the platform default charset, not the UTF-8
                        // used for the request body.
                        jsonStr = new String(baos.toByteArray());
                    } catch (IOException e) {
                        return new Result(false, e.getLocalizedMessage());
                    }
                } catch (IOException e)
                {
                    return new Result(false, e.getLocalizedMessage());
                } finally {
                    // Runs on every exit from this block, including the returns in the inner
                    // catches, so the connection is always released after a send attempt.
                    conn.disconnect();
                }
            }
            // A method other than POST leaves the code at -1 and ends here as a failure; a 204
            // reply also fails, with 204 in the message.
            if (resultCode == HttpURLConnection.HTTP_OK) {
                // Http 200
                return new Result(true, jsonStr);
            } else {
                return new Result(false, "Status code in HTTP response is not OK: " + resultCode);
            }
        }
        catch (MalformedURLException me)
        {
            return new Result(false, me.getLocalizedMessage());
        }
        catch (ArrayIndexOutOfBoundsException ae)
        {
            return new Result(false, ae.getLocalizedMessage());
        }
        catch (Exception re)
        {
            // Any other runtime failure, such as a null body reaching getBytes, is turned into a
            // failure result too.
            return new Result(false, re.getLocalizedMessage());
        }
    }

    /**
     * A null method becomes POST and a null content type becomes application/json; the timeout is
     * used for both connecting and reading.
     */
    public void configure(String method, String url_, String body_, String contentType_, int timeoutMs, platformapi.Callback callback)
    {
        if (method == null) {
            method = "POST";
        }
        this.method = method;
        this.url = url_;
        this.body = body_;
        if (contentType_ == null) {
            contentType_ = "application/json";
        }
        this.contentType = contentType_;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = performRequest();
        notifyCallback(result.success, result.message);
    }
}
