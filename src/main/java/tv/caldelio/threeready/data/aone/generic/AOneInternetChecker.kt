package tv.caldelio.threeready.data.aone.generic

import android.content.Context
import android.util.Log
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import okhttp3.Interceptor
import okhttp3.Response
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.UriBasedInternetChecker

/**
 * AOne specific internet checker.
 * Checks internet connection by pinging a public DNS server.
 */
class AOneInternetChecker(context: Context) : UriBasedInternetChecker(context), Component {
    private val mAlwaysConnected: Boolean

    /**
     * Create a new AOne specific internet checker.
     *
     * @param context The context to use. Cannot be null.
     */
    init {
        Log.v(TAG, "Constructed new instance")
        mAlwaysConnected = AOneConfig.get(context).isAlwaysConnected
    }

    override val isConnected: Boolean
        get() {
        // When the config flag is set, no ping is ever run.
        if (mAlwaysConnected) {
            return true
        }
        val startTimestamp = System.nanoTime()
        val runtime: Runtime = Runtime.getRuntime()
        var process: Process? = null
        try {
            Log.d(TAG, "Pinging $PING_ADDRESS")
            // Sends one packet (-c 1) and waits up to 2 seconds for the reply (-W 2), so waitFor
            // blocks for about that long at most.
            process = runtime.exec("$PING_COMMAND -c 1 -W 2 $PING_ADDRESS")
            val status = process.waitFor()
            if (status == 0) {
                Log.d(TAG, "Successfully pinged " + PING_ADDRESS + " in " + DateTimeUtils.getElapsedMillis(startTimestamp) + " ms")
                return true
            } else {
                // The output is read only on failure, once the process has already exited.
                Log.w(TAG, "Pinged failed for [" + PING_ADDRESS + "]. No internet? Output: " + readProcessOutput(process))
                return false
            }
        } catch (e: Exception) {
            Log.d(TAG, "Failed to ping $PING_ADDRESS", e)
            return false
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including when exec or waitFor throws.
                process.destroy()
            }
        }
    }

    /**
     * Read the output of a process.
     *
     * @param process The process which output shall be read.
     * @return A string containing the standard output and error output of the process.
     * Never null but may be empty.
     */
    private fun readProcessOutput(process: Process?): String {
        val writer = StringWriter()
        val buffer = CharArray(512)
        if (process != null) {
            try {
                val stdInput = InputStreamReader(process.inputStream)
                var size: Int
                while (stdInput.read(buffer, 0, buffer.size).also { size = it } >= 0) {
                    writer.write(buffer, 0, size)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to read process standard output", e)
            }
            // Standard error is still read if reading standard output failed. It is appended after
            // the standard output.
            try {
                val stdInput = InputStreamReader(process.errorStream)
                var size: Int
                while (stdInput.read(buffer, 0, buffer.size).also { size = it } >= 0) {
                    writer.write(buffer, 0, size)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to read process error output", e)
            }
        }
        return writer.toString()
    }

    public val interceptor: Interceptor
        get() = Interceptor { chain -> interceptWithHealthCheck(this, chain) }

    companion object {
        private val TAG: String = LogTag.tagFor(AOneInternetChecker::class.java)

        // A setting points the ping at another host and program (the Robolectric host has no
        // /system/bin/ping): the ping.address and ping.command system properties.
        private val PING_ADDRESS = System.getProperty("ping.address", "8.8.8.8")
        private val PING_COMMAND = System.getProperty("ping.command", "/system/bin/ping")

        /**
         * Performs the interception on a http call and updates the internet connection state.
         * @param interceptor The interceptor which manages the API health.
         * @param chain The okHttpClient intercept chain.
         * @return The response of the call chain.
         * @throws IOException In case the execution was not successful.
         */
        @Throws(IOException::class)
        private fun interceptWithHealthCheck(interceptor: AOneInternetChecker, chain: Interceptor.Chain): Response {
            try {
                val response: Response = chain.proceed(chain.request())
                interceptor.onRequestSuccessful()
                return response
            } catch (backendEx: BackendException) {
                throw backendEx
            } catch (ioEx: IOException) {
                interceptor.onRequestFailed()
                throw ioEx
            } catch (ex: Exception) {
                interceptor.onRequestFailed()
                // Any other exception also marks the request as failed. It is wrapped so callers
                // of the chain only see the IOException this method declares.
                throw IOException(ex)
            }
        }
    }
}
