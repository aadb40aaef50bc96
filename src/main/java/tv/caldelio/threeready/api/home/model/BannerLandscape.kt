package tv.caldelio.threeready.api.home.model

import tv.caldelio.threeready.api.vod.model.VodItem

/**
 * Landscape banner
 */
public interface BannerLandscape : VodItem
