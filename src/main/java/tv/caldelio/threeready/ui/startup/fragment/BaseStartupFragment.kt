package tv.caldelio.threeready.ui.startup.fragment

/**
 * Marker class to easily differentiate between StartupFragment screens.
 */
abstract class BaseStartupFragment : StartupBaseFragment()
