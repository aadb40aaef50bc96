/*
 * Maps module variant strings by comparing them, ignoring case, with each ModuleVariant constant
 * name in declaration order; no match gives UNDEFINED. Because writing emits the constant name, a
 * written value reads back as the same variant.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.module.ModuleVariant

/**
 * Module variant adapter.
 * Un-know types mapped to undefine.
 */
class ModuleVariantAdapter {
    @FromJson
    fun fromJson(value: String): ModuleVariant {
        return ModuleVariant.values().find { variant -> variant.name.equals(value, ignoreCase = true) }
            ?: ModuleVariant.UNDEFINED
    }

    @ToJson
    fun toJson(moduleType: ModuleVariant): String {
        return moduleType.name
    }
}
