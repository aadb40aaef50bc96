package tv.caldelio.threeready.api.vod.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Currency type model to use for VOD items.
 */
@Parcelize
enum class CurrencyType : Parcelable {
    /**
     * Parcels store the entry name, so renaming an entry breaks restoring parcelled values.
     */
    Credit,
    Euro;
}
