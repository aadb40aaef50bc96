package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Interface common methods for landscape vod products.
 */
interface VodProductLandscape : VodItem
