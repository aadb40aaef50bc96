package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface for landscape vod folders.
 */
interface VodFolderLandscape : VodItem
