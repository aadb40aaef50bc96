/*
 * Parcelable contract for the action attached to a module item: a kind from ActionType plus
 * optional targets such as a page, module, asset, collection or intent, and string extras.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable

interface ModuleItemAction : Parcelable {
    val type: ActionType?
    fun getModule(): ModuleConfig?
    val pageId: String?
    fun getDynamicContentId(): String?
    fun getIntentAction(): String?
    fun getAssetId(): String?
    fun getCollectionId(): String?
    fun getViewAllId(): String?
    val extras: Map<String, String>?
    fun withModule(module: ModuleConfig?): ModuleItemAction
    fun resolve(): ModuleItemAction

    enum class ActionType {
        PAGE, DYNAMIC_CONTENT_PAGE, MODULE, MENU_TAB, APPLICATION, DEEPLINK, INTENT, VIEW_ALL_CARD, ASSET, COLLECTION, UNDEFINED
    }
}
