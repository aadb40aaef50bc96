/*
 * Builds a version label from the version metadata stream of CcConfigHandler and records it in
 * CcVersionStore when that stream completes.
 */
package tv.caldelio.threeready.data.config.ccinfo

import android.annotation.SuppressLint
import android.util.Log
import ccversion.CcVersionStore
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.config.CcConfigHandler
import tv.caldelio.threeready.data.config.ccinfo.model.CcVersionMetadata

object CcInfo {
    @SuppressLint("CheckResult")
    fun fetchVersion(): String {
        // Set by the subscription callback; may still be empty when returned.
        var result: String = ""

        // The Disposable is discarded, which is why CheckResult is suppressed. Each emission
        // overwrites result, and only completion passes the last value to logResult. An error is
        // just printed and leaves the store unchanged.
        Components.get(CcConfigHandler::class.java)
            .observeVersionMetadata()
            .subscribe(
                { value: CcVersionMetadata? ->
                    Log.d(
                        TAG,
                        "Received: $value"
                    )
                    // A title "Spring" with number 4 gives "Spring_4". A null value gives
                    // "null_null", because Kotlin concatenates null as text.
                    result = value?.versionTitle + "_" + value?.versionNumber

                    Log.d(TAG, "result $result")
                },
                { error: Throwable ->
                    println("error: $error")
                }
            ) { logResult(result) }

        Log.d(TAG, "result $result")
        return result
    }

    val TAG = LogTag.tagFor(CcInfo::class.java)

    private fun logResult(result: String) {
        Log.d(TAG, "result $result")
        CcVersionStore.setConfigVersion(result)
        Log.d(
            TAG,
            "ccConfigIDVersion " + CcVersionStore.getConfigVersion()
        )
    }
}
