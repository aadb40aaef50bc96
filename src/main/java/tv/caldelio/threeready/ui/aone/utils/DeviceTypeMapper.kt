/*
 * Extension that maps a DeviceType to the drawable resource id of its icon, grouping several types
 * onto one shared drawable.
 */
package tv.caldelio.threeready.ui.aone.utils

import app.devices.DeviceType
import app.devices.DeviceType.*
import app.resources6.R

/**
 * Map the device type to the drawable of its device icon.
 */
fun DeviceType.getDeviceLayoutId() = when (this) {
    // Household and these set-top box and smart TV types all share the shield icon.
    ANDROID_STB,
    HOUSEHOLD,
    NATIVE_STB_LITE,
    NATIVE_STB_OTT,
    NATIVE_STB_LITE_OTT,
    NATIVE_DVB_STB,
    NATIVE_DVB_STB_LITE,
    NATIVE_STB_IPTV_ADSL,
    SMART_TV_TVOS,
    SMART_TV_VIDAAOS -> R.drawable.shield

    IOS_PHONE -> R.drawable.iphone
    IOS_TABLET -> R.drawable.ipad
    ANDROID_PHONE -> R.drawable.android_phone
    ANDROID_TABLET -> R.drawable.android_tablet

    AMAZON_FIRE_TV -> R.drawable.amazon

    NATIVE_STB -> R.drawable.airti_stb
    SMART_TV_TIZEN -> R.drawable.samsung
    SMART_TV_WEBOS -> R.drawable.lg
    SMART_TV_SAPHIOS -> R.drawable.saphio_os
    SMART_TV_ANDROID_TV -> R.drawable.android_tv

    // All desktop and browser variants share the laptop icon; any type not listed here returns 0,
    // which is not a valid drawable id, so callers must handle it.
    MACOS,
    LINUX,
    WINDOWS_PC,
    WINDOWS_PC_EDGE,
    WINDOWS_PC_INTERNET_EXPLORER,
    WINDOWS_PC_CHROME,
    WINDOWS_PC_FIREFOX,
    MACOS_SAFARI,
    MACOS_CHROME,
    MACOS_FIREFOX,
    MACOS_EDGE,
    LINUX_CHROME,
    LINUX_FIREFOX -> R.drawable.laptop


    else -> 0
}
