/*
 * Describes one module item that Moshi reads from the action, title, subtitle, position and style
 * keys and that can be parcelled; it exposes its action and style through the ModuleItem
 * interface. Identity rests on the id rather than on content, and resolve and withAction return
 * copies that keep it.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction
import tv.caldelio.threeready.api.config.model.module.ModuleItemStyle

/**
 * id is excluded from JSON, so each constructed item takes the next value of the shared counter,
 * for example MI-5 then MI-6, even when two items come from identical JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcModuleItem(
    @field:Json(ignore = true)
    val id: String = "MI-${ModuleLoadCounter.getCounter().incrementAndGet()}",

    @Json(name = "action")
    val action: CcModuleItemAction? = null,

    @Json(name = "title")
    override val title: String? = null,

    @Json(name = "subtitle")
    override val description: String? = null,

    @Json(name = "position")
    override val position: Int? = null,

    @Json(name = "style")
    val style: CcModuleItemStyle? = null
) : ModuleItem {
    override fun getItemAction(): ModuleItemAction? = action

    override fun getItemStyle(): ModuleItemStyle? = style


    override fun resolve(): CcModuleItem {
        return copy(
            action = action?.resolve(),
            style = style?.resolve())
    }

    override fun withAction(moduleItemAction: ModuleItemAction): CcModuleItem {
        // An action of another ModuleItemAction type becomes null instead of failing.
        return copy(action = moduleItemAction as? CcModuleItemAction)
    }

    override fun equals(other: Any?): Boolean {
        // Two items with equal fields but different ids are unequal, while copies made by resolve
        // or withAction equal their source.
        return other is CcModuleItem && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
