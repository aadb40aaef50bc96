package editorial

import tv.caldelio.lib.di.Component

/**
 * Handles editorial module data sources (EditorialUriResolver looks it up).
 */
interface EditorialHandler : Component
