package network

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The one place every OkHttp client of the app is configured: the application initializes it once
 * at start, and each client builder is passed through [configure] before it is built.
 */
object OkHttpConfigurator {

    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Applies the app-wide settings to the builder and returns it. No setting beyond OkHttp's
     * defaults is known yet, so the builder is returned as it is.
     */
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}
