/*
 * Wraps module data with two mutable flags, active and pending, which callers set directly and
 * which start out false.
 */
package config

import tv.caldelio.threeready.api.config.model.ModuleData

class ModuleState(private val moduleData: ModuleData){
    private var active = false
    private var pending = false

    fun getModuleData(): ModuleData {
        return moduleData
    }

    fun isInactive(): Boolean {
        return !active
    }

    /**
     * True only when the module is active and its data reports hasMinSize; an active module
     * without it is not enabled.
     */
    val isEnabled: Boolean
        get() = active && moduleData.hasMinSize()

    fun isActive(): Boolean {
        return active
    }

    fun setActive(mActive: Boolean) {
        active = mActive
    }

    fun isPending(): Boolean {
        return pending
    }

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
