package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Landscape bundle
 */
public interface BundleLandscape : VodItem
