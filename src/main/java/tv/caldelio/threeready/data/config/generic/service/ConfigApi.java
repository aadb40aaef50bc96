/*
 * Retrofit interface with two GET calls. Each takes its full URL per call and its headers from a
 * map, and returns the raw response body.
 */
package tv.caldelio.threeready.data.config.generic.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConfigApi {
    /**
     * Both filter arguments go out as query parameters named customFilters, so one request can
     * carry that key twice, as in ?customFilters=a&customFilters=b. Retrofit leaves out a
     * parameter whose value is null.
     */
    @GET
    Call<ResponseBody> getConfigFile(@Url String endpoint, @HeaderMap Map<String, String> headers,
                                   @Query("customFilters") String distributor,
                                   @Query("customFilters") String siteId);

    /**
     * Same request shape as getConfigFile; only the URL argument differs.
     */
    @GET
    Call<ResponseBody> getVersionInfo(@Url String module, @HeaderMap Map<String, String> headers,
                                         @Query("customFilters") String distributor,
                                         @Query("customFilters") String siteId);
}
