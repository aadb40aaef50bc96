/*
 * Retrofit interface with a single call that POSTs a raw request body to the log path, resolved
 * against BASE_URL.
 */
package tv.caldelio.threeready.reporting.generic;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * API which receives the log files.
 *
 */
public interface LogApi {

    String BASE_URL = "https://log-upload.example";

    /**
     * The response body comes back unparsed, so the caller reads the status and content.
     */
    @POST("/api/log")
    Call<ResponseBody> uploadLogs(@Body RequestBody data);

}
