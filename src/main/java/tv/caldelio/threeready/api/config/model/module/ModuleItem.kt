/*
 * Parcelable contract for one module entry; withAction returns a ModuleItem that carries the given
 * action.
 */
package tv.caldelio.threeready.api.config.model.module

import android.os.Parcelable

interface ModuleItem : Parcelable {
    fun resolve(): ModuleItem

    val position: Int?
    val title: String?
    val description: String?

    fun getItemAction(): ModuleItemAction?

    fun withAction(moduleItemAction: ModuleItemAction): ModuleItem

    fun getItemStyle(): ModuleItemStyle?
}
