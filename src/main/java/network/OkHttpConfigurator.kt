package network

import android.content.Context
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * Settings shared by every OkHttp client of the app (REST, GraphQL, images, log upload): the
 * clients share one connection pool. initialize runs once from the Application.
 */
object OkHttpConfigurator {

    private val connectionPool = ConnectionPool()

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.connectionPool(connectionPool)
    }
}
