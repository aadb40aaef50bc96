/*
 * Maps each quality tier to a display label, which toString returns, and parses such a label back
 * to its tier.
 */
package tv.caldelio.threeready.api.generic.model

import android.text.TextUtils

public enum class Quality(private val quality: String) {
    SD("SD"),
    HD("HD"),
    UHD_4K("UHD 4K"),
    UHD_8K("UHD 8K");

    override fun toString(): String = quality

    companion object {
        /**
         * Matching is exact and case-sensitive, so "hd" gives null, as do null and empty labels.
         */
        public fun fromLabel(label: String?): Quality? {
            if (TextUtils.isEmpty(label)) {
                return null
            }
            return when (label) {
                SD.quality -> SD
                HD.quality -> HD
                UHD_4K.quality -> UHD_4K
                UHD_8K.quality -> UHD_8K
                else -> null
            }
        }
    }
}
