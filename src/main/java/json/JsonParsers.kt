/*
 * Holds one shared Moshi instance for reading config JSON, built on first use with the custom
 * adapters the config models need. Java callers reach it through the static configParser function,
 * and Kotlin callers get the same object. Because the builder runs only once, every caller shares
 * the same adapter set.
 */
package json

import com.squareup.moshi.Moshi
import tv.caldelio.threeready.data.config.error.adapter.DisplayModeAdapter
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToIntAdapter
import tv.caldelio.threeready.data.config.generic.adapters.ColorStringToNullableIntAdapter
import tv.caldelio.threeready.data.config.generic.adapters.EnsureNullableBooleanAdapter
import tv.caldelio.threeready.data.config.generic.adapters.EnsuresBooleanAdapter
import tv.caldelio.threeready.data.config.generic.adapters.GenresToMapAdapter
import tv.caldelio.threeready.data.config.layout.adapter.BackgroundPlayerTypeAdapter
import tv.caldelio.threeready.data.config.layout.adapter.ButtonStyleAdapter
import tv.caldelio.threeready.data.config.layout.adapter.FontStyleAdapter
import tv.caldelio.threeready.data.config.layout.adapter.FontTypedAdapter
import tv.caldelio.threeready.data.config.module.adapter.CastRoleAdapter
import tv.caldelio.threeready.data.config.module.adapter.CcDataSourceParamsAdapter
import tv.caldelio.threeready.data.config.module.adapter.ModuleDataSourceServiceAdapter
import tv.caldelio.threeready.data.config.module.adapter.ModuleItemActionTypeAdapter
import tv.caldelio.threeready.data.config.module.adapter.ModuleTypeAdapter
import tv.caldelio.threeready.data.config.module.adapter.ModuleVariantAdapter
import tv.caldelio.threeready.data.config.module.adapter.ModuleVarietyAdapter
import tv.caldelio.threeready.data.config.module.model.datasource.CcModuleDataSourceParams
import tv.caldelio.threeready.data.config.page.adapter.PageTypeAdapter

/**
 * The Moshi instance the config files (remote, cached and local) are read with: the generated
 * model adapters plus the qualifier and enum adapters of the config packages.
 */
object JsonParsers {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * instance.
     */
    private val configParser: Moshi by lazy {
        // Adapters added here are consulted before Moshi's built-in ones, in the order added, so
        // they take precedence for the types and qualifiers they handle. CcDataSourceParamsAdapter
        // is registered for the exact CcModuleDataSourceParams type, so it serves only that class.
        Moshi.Builder()
            .add(ColorStringToIntAdapter())
            .add(ColorStringToNullableIntAdapter())
            .add(EnsuresBooleanAdapter())
            .add(EnsureNullableBooleanAdapter())
            .add(GenresToMapAdapter())
            .add(BackgroundPlayerTypeAdapter())
            .add(ButtonStyleAdapter())
            .add(FontStyleAdapter())
            .add(FontTypedAdapter())
            .add(CastRoleAdapter())
            .add(CcModuleDataSourceParams::class.java, CcDataSourceParamsAdapter())
            .add(ModuleDataSourceServiceAdapter())
            .add(ModuleItemActionTypeAdapter())
            .add(ModuleTypeAdapter())
            .add(ModuleVariantAdapter())
            .add(ModuleVarietyAdapter())
            .add(PageTypeAdapter())
            .add(DisplayModeAdapter())
            .build()
    }

    @JvmStatic
    fun configParser(): Moshi = configParser
}
