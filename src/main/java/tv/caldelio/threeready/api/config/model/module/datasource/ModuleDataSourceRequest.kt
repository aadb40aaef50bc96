package tv.caldelio.threeready.api.config.model.module.datasource

import android.os.Parcelable

/**
 * requestKey is never null; it names the postfix under which the loaded data is saved.
 */
interface ModuleDataSourceRequest : Parcelable {
    /**
     * Gets the key used to identify the request postfix in which the data must be saved.
     */
    val requestKey: String
}
