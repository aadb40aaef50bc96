/*
 * Builds one Retrofit instance per provider, using a Moshi converter that registers
 * LoginErrorTypeAdapter and the downloadClient from the HttpClients component, and exposes a
 * SessionApi service through graphQlClient. The HttpClients lookup, Moshi and Retrofit all run
 * once, when the provider is constructed, so HttpClients has to be obtainable from Components by
 * then.
 */
package tv.caldelio.threeready.data.aone.generic.network

import app.http.HttpClients
import app.http.getOrCreateService
import app.session.api.SessionApi
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tv.caldelio.lib.di.Component
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.data.aone.account.model.LoginErrorTypeAdapter
import java.util.concurrent.atomic.AtomicReference

class AOneGraphQlClientProvider : Component {

    companion object {
        private const val BASE_URL = "https://dummy.com/"
    }

    private val okHttpClientWrapper = Components.get(HttpClients::class.java)

    private val graphQlClientRef = AtomicReference<SessionApi>()

    private val moshi = Moshi.Builder().add(LoginErrorTypeAdapter()).build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(okHttpClientWrapper.downloadClient)
        .build()

    /**
     * Evaluated on every read, and each read hands the same AtomicReference and Retrofit instance
     * to getOrCreateService.
     */
    val graphQlClient: SessionApi
        get() = graphQlClientRef.getOrCreateService(SessionApi::class.java, retrofit)
}
