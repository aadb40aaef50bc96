package tv.caldelio.threeready.ui.startup.fragment

/**
 * Base class for startup screens that perform a startup action.
 */
abstract class ActionStartupFragment : StartupBaseFragment() {
    
    /**
     * Subclasses implement the action this startup screen performs.
     */
    abstract fun onStartupAction()
}
