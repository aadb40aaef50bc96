/*
 * Wraps each HTTP call in verbose log lines: one before the request is sent and one after the
 * response arrives, giving the source label, elapsed time, status code, message, method and URL. A
 * failed call is logged as a warning with its elapsed time and error message and is then rethrown
 * unchanged. The response is returned exactly as received.
 */
package tv.caldelio.threeready.data.aone.generic.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tv.caldelio.threeready.api.generic.helper.DateTimeUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * Simple logging interceptor for http responses.
 */
public class LoggingInterceptor implements Interceptor {
    static final String TAG = LogTag.prefixedTag("Http");

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        Log.v(TAG, "--> " + request.method() + " " + request.url());

        Response response;

        // The start time is taken after the request log line, so the measured time covers only the
        // rest of the chain.
        long startNs = System.nanoTime();

        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Log.w(TAG, "<-- Failed " + DateTimeUtils.getElapsedMillis(startNs) + "ms [" + e.getMessage() + "] " + request.method() + " " + request.url());
            // Rethrowing keeps the failure visible to callers, and precise rethrow lets only
            // IOException or unchecked exceptions out, which matches the method signature.
            throw e;
        }
        long tookNs = System.nanoTime() - startNs;

        StringBuilder logBuilder = new StringBuilder();

        Response networkResponse = response.networkResponse();
        Response cacheResponse = response.cacheResponse();

        // The label is Network when a network response is present and either there is no cache
        // response or the network response promises a body. It is Cache when only the cache
        // response is present, and Unknown otherwise.
        if (networkResponse != null && (cacheResponse == null || okhttp3.internal.http.HttpHeaders.promisesBody(networkResponse))) {
            logBuilder.append("<-- Network ");
        } else if (cacheResponse != null) {
            logBuilder.append("<-- Cache ");
        } else {
            logBuilder.append("<-- Unknown ");
        }

        // Elapsed time is printed in milliseconds with a fraction: 12,345,678 ns becomes 12345
        // microseconds, which prints as 12.345ms.
        logBuilder
                .append(((float) TimeUnit.NANOSECONDS.toMicros(tookNs)) / 1000)
                .append("ms [")
                .append(response.code())
                .append(" ")
                .append(response.message())
                .append("] ")
                .append(request.method())
                .append(" ")
                .append(request.url());

        Log.v(TAG, logBuilder.toString());

        return response;
    }
}
