/*
 * Gives settings fragment subclasses protected access to the layout config and the translator,
 * each fetched through Components.get on first read rather than when the fragment is constructed.
 */
package tv.caldelio.threeready.ui.settings.fragment

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Base class for settings fragments.
 */
abstract class BaseSettingsFragment : BaseFragment() {
    /**
     * Layout config instance.
     */
    private val layoutConfigLazy = lazy { Components.get(LayoutConfig::class.java) }
    protected val layoutConfig: LayoutConfig by layoutConfigLazy
    /**
     * Translator instance.
     */
    private val translatorLazy = lazy { Components.get(Translator::class.java) }
    /**
     * The lazy delegate runs the lookup once, and later reads return the cached instance.
     */
    protected val translator: Translator by translatorLazy
}
