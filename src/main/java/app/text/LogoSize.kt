package app.text

import text.ImageSizes

/**
 * Channel logo size asked of the back end, in pixels: the largest logo the config's image
 * settings name (ImageSizes, 0 until a config sets it).
 */
object LogoSize {
    val WIDTH: Int
        get() = ImageSizes.channelLogoWidth

    val HEIGHT: Int
        get() = ImageSizes.channelLogoHeight
}
