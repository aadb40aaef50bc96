package text

/**
 * Image sizes the app asks the back end for, in pixels. They start unset (0) and take the
 * values of the config's image settings once a config is applied (TextUtils.applyImageSettings).
 */
object ImageSizes {
    @JvmStatic
    var thumbnailHeight: Int = 0

    @JvmStatic
    var channelLogoHeight: Int = 0

    @JvmStatic
    var channelLogoWidth: Int = 0

    @JvmStatic
    var backgroundHeight: Int = 0

    @JvmStatic
    var backgroundWidth: Int = 0
}
