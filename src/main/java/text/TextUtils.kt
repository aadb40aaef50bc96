package text

import tv.caldelio.threeready.api.config.model.generic.ImageSettings

object TextUtils {
    /**
     * Takes the thumbnail height, the largest channel logo size and the background size from the config's image
     * settings into ImageSizes. Values the config leaves out keep their current value.
     */
    @JvmStatic
    fun applyImageSettings(settings: ImageSettings?) {
        settings?.getThumbnail()?.height?.let { ImageSizes.thumbnailHeight = it }
        settings?.getLogo()?.maxHeight?.let { ImageSizes.channelLogoHeight = it }
        settings?.getLogo()?.maxWidth?.let { ImageSizes.channelLogoWidth = it }
        settings?.getBackground()?.getHeight()?.let { ImageSizes.backgroundHeight = it }
        settings?.getBackground()?.width?.let { ImageSizes.backgroundWidth = it }
    }
}
