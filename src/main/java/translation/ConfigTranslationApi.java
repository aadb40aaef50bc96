/*
 * Retrofit service that fetches translations with a GET to a URL supplied in full on each call,
 * sending the given map as request headers.
 */
package translation;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import tv.caldelio.threeready.data.config.translation.model.ConfigTranslationResponse;

public interface ConfigTranslationApi {

    @GET
    Call<ConfigTranslationResponse> fetchTranslations(@Url String fileBaseUrl,
            @HeaderMap Map<String, String> headers);
}
