/*
 * Maps module variety strings to ModuleVariety ignoring case, so "Stripe" gives STRIPE, and
 * unknown strings give UNDEFINED. Writing emits the constant name, so GALLERY, STRIPE and
 * COLLECTION read back unchanged.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.module.ModuleVariety

/**
 * Module variety adapter.
 * Un-know types mapped to undefine.
 */
class ModuleVarietyAdapter {
    @FromJson
    fun fromJson(value: String): ModuleVariety {
        return when(value.lowercase()) {
            "gallery" -> ModuleVariety.GALLERY
            "stripe" -> ModuleVariety.STRIPE
            "collection" -> ModuleVariety.COLLECTION
            else -> ModuleVariety.UNDEFINED
        }
    }

    @ToJson
    fun toJson(moduleType: ModuleVariety): String {
        return moduleType.name
    }
}
