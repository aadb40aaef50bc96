package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import tv.caldelio.threeready.api.config.model.module.ModuleItem
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction

/**
 * id is excluded from JSON and defaults to "MI-" plus the next counter value, e.g. "MI-1".
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CcModuleItem(
    @field:Json(ignore = true)
    val id: String = "MI-${ModuleLoadCounter.counter.incrementAndGet()}",

    @Json(name = "action")
    override val action: CcModuleItemAction? = null,

    @Json(name = "title")
    override val title: String? = null,

    @Json(name = "subtitle")
    override val subtitle: String? = null,

    @Json(name = "position")
    override val position: Int? = null,

    @Json(name = "style")
    override val style: CcModuleItemStyle? = null
) : ModuleItem {

    /**
     * copy keeps the id, so the resolved item still equals the original.
     */
    override fun resolve(): CcModuleItem {
        return copy(
            action = action?.resolve(),
            style = style?.resolve())
    }

    /**
     * An action that is not a CcModuleItemAction fails the cast and clears action to null.
     */
    override fun withAction(moduleItemAction: ModuleItemAction): CcModuleItem {
        return copy(action = moduleItemAction as? CcModuleItemAction)
    }

    /**
     * Equality uses id only, so two items with identical fields but different ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CcModuleItem && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
