/*
 * Converts action type strings to ModuleItemAction.ActionType by turning every space into an
 * underscore and uppercasing, so "play now" is looked up as "PLAY_NOW". Writing returns the
 * constant name.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction

/**
 *
 * Module item action type adapter.
 */
class ModuleItemActionTypeAdapter {
    private val separator = " "
    private val replacement = "_"
    @FromJson
    fun fromJson(value: String): ModuleItemAction.ActionType {
        return if (value.contains(separator)) {
            val replacedValue = value.replace(
                separator,
                replacement,
                ignoreCase = true
            ).uppercase()
            // valueOf throws IllegalArgumentException when no constant has that name, so an
            // unknown action string fails parsing instead of falling back to a default.
            ModuleItemAction.ActionType.valueOf(replacedValue)
        } else {
            ModuleItemAction.ActionType.valueOf(value.uppercase())
        }
    }

    @ToJson
    fun toJson(moduleActionType: ModuleItemAction.ActionType): String {
        return moduleActionType.name
    }
}
