/*
 * Holds a module-item action read from JSON and exposes it through the ModuleItemAction interface.
 * Several getters return stored fields under different names: deep_link backs getDynamicContentId,
 * package backs getCollectionId, uri backs getAssetId and menu_tab_id backs getViewAllId. Every
 * property defaults to null, so any subset of keys yields an instance.
 */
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
    @Json(name = "package") val packageName: String? = null,
    @Json(name = "deep_link") val deepLink: String? = null,
    @Json(name = "module") val moduleConfig: CcModuleConfig? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "uri") val uri: String? = null,
    @Json(name = "menu_tab_id") val menuTabId: String? = null,
    @Json(name = "extras") override val extras: Map<String, String>? = null
) : ModuleItemAction {
    override fun getModule(): ModuleConfig? = moduleConfig

    override fun getDynamicContentId(): String? = deepLink

    override fun getIntentAction(): String? = action

    override fun getAssetId(): String? = uri

    override fun getCollectionId(): String? = packageName

    override fun getViewAllId(): String? = menuTabId


    override fun withModule(module: ModuleConfig?): ModuleItemAction {
        // A module of any other ModuleConfig implementation fails the safe cast, so the copy gets
        // a null module instead of throwing.
        return copy(moduleConfig = module as? CcModuleConfig)
    }

    /**
     * Returns a copy whose extras are a new HashMap with the same entries and whose nested module
     * is replaced by its own resolve() result; a null extras map or module stays null.
     */
    override fun resolve(): CcModuleItemAction {
        return copy(
            moduleConfig = moduleConfig?.resolve(),
            extras = extras?.let { HashMap(it) }
        )
    }
}
