package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction

@JsonClass(generateAdapter = true)
@Parcelize
data class CcModuleItemAction(
    @Json(name = "type") override val type: ModuleItemAction.ActionType? = null,
    @Json(name = "page_id") override val pageId: String? = null,
    @Json(name = "package") override val packageName: String? = null,
    @Json(name = "deep_link") override val deepLink: String? = null,
    @Json(name = "module") override val moduleConfig: CcModuleConfig? = null,
    @Json(name = "action") override val action: String? = null,
    @Json(name = "uri") override val uri: String? = null,
    @Json(name = "menu_tab_id") override val menuTabId: String? = null,
    @Json(name = "extras") override val extras: Map<String, String>? = null
) : ModuleItemAction {

    /**
     * A module that is not a CcModuleConfig, including null, leaves moduleConfig null instead of
     * failing the cast.
     */
    override fun withModule(module: ModuleConfig?): ModuleItemAction {
        return copy(moduleConfig = module as? CcModuleConfig)
    }

    /**
     * Returns a new instance whose nested module is resolved and whose extras are copied into a
     * new HashMap, so the result never shares this instance's map. A null map stays null.
     */
    override fun resolve(): CcModuleItemAction {
        return copy(
            moduleConfig = moduleConfig?.resolve(),
            extras = extras?.let { HashMap(it) }
        )
    }
}
