/*
 * Parcelable parameters that expose a probe key, which may be null.
 */
package tv.caldelio.threeready.api.config.model.tv

import android.os.Parcelable

interface BaseTvProbeParams : Parcelable {
    fun getProbeKey(): String?
}
