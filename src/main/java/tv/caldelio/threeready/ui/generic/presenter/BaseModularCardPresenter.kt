/*
 * Adds to the card presenter entry points that take the module config of the row being shown.
 * bindModuleItem and unbindModuleItem pass straight to the base bind and recycle steps, so
 * playback registration and cleanup stay the same. logModuleItem reports the item with a location
 * and module title taken from the config. A null config is accepted throughout and gives the
 * stripe location and an empty title.
 */
package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.view.KeyEvent
import androidx.annotation.CallSuper
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.reporting.log.UiEventReporter
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Abstract leanback item presenter for modular cards.
 *
 * Provide the module config for bind, unbind and to ease the log.
 */
abstract class BaseModularCardPresenter<THolder : BaseCardPresenter.CardViewHolder, TItem>(context: Context
) : BaseCardPresenter<THolder, TItem>(context) {

    protected val translator: Translator
        get() = Components.get(Translator::class.java)

    private fun getLogSourceForModule(config: ModuleConfig?): UiEventReporter.ElementLocation {
        // A null config or a null variant gives STRIPE. Only a non-null variant with COLLECTION
        // variety gives COLLECTION, and every other variety falls back to STRIPE.
        return if (config == null || config.variant == null) {
            UiEventReporter.ElementLocation.STRIPE
        } else if (config.variety == ModuleVariety.COLLECTION) {
            UiEventReporter.ElementLocation.COLLECTION
        } else {
            UiEventReporter.ElementLocation.STRIPE
        }
    }

    private fun getModuleTitle(config: ModuleConfig): String {
        return translator.getEnglishTranslation(config.title)
    }

    @CallSuper
    open fun bindModuleItem(config: ModuleConfig?, holder: THolder, item: TItem) {
        // Bind regular items.
        super.bindViewHolder(holder, item)
    }

    @CallSuper
    open fun logModuleItem(config: ModuleConfig?, holder: THolder, item: TItem) {
        val title = getLogTitle(holder, item)
        val content = getLogContent(holder, item)
        val logItem = getLogItem(holder, item)
        val source = getLogSourceForModule(config)
        val moduleTitle = if (config == null) "" else getModuleTitle(config)

        // A null category reports nothing. APP reports only an app open with the content, and all
        // other categories report an interaction with title, content, location and module title.
        if (logItem != null) {
            if (logItem == UiEventReporter.ItemCategory.APP) {
                UiEventReporter.reportAppOpened(content)
            } else {
                UiEventReporter.reportElementInteraction(title, content, source, moduleTitle, logItem)
            }
        }
    }

    @CallSuper
    open fun onModuleKeyEvent(config: ModuleConfig?, holder: THolder, item: TItem, event: KeyEvent?): Boolean {
        // The config is not used here, so overrides that need it must read it themselves before
        // calling super.
        return super.onKeyEvent(holder, item, event)
    }

    override fun onKeyEvent(holder: THolder, item: TItem, event: KeyEvent): Boolean {
        return super.onKeyEvent(holder, item, event)
    }

    override fun onItemLongClick(holder: THolder, item: TItem): Boolean {
        return super.onItemLongClick(holder, item)
    }

    @CallSuper
    open fun unbindModuleItem(config: ModuleConfig?, holder: THolder) {
        // Cleanup depends only on the holder, so the config plays no part in unregistering
        // listeners.
        super.onHolderRecycled(holder)
    }
}
