/*
 * Enumerates the device kinds a profile can have, from phones and set-top boxes to smart TVs,
 * desktop browsers and Chromecast, and tells which count as native set-top boxes.
 */
package app.devices;

import kotlin.collections.ArraysKt;

public enum DeviceType {
    IOS_PHONE,

    ANDROID_PHONE,

    IOS_TABLET,

    ANDROID_TABLET,

    HOUSEHOLD,

    ANDROID_STB,

    NATIVE_STB_LITE,

    NATIVE_STB_OTT,

    NATIVE_STB_LITE_OTT,

    NATIVE_STB_IPTV_ADSL,

    NATIVE_DVB_STB,

    NATIVE_DVB_STB_LITE,

    SMART_TV_TVOS,

    SMART_TV_VIDAAOS,

    AMAZON_FIRE_TV,

    NATIVE_STB,

    SMART_TV_TIZEN,

    SMART_TV_WEBOS,

    SMART_TV_SAPHIOS,

    SMART_TV_ANDROID_TV,

    MACOS,

    WINDOWS_PC,

    LINUX,

    WINDOWS_PC_EDGE,

    WINDOWS_PC_INTERNET_EXPLORER,

    WINDOWS_PC_CHROME,

    WINDOWS_PC_FIREFOX,

    MACOS_SAFARI,

    MACOS_CHROME,

    MACOS_FIREFOX,

    MACOS_EDGE,

    LINUX_CHROME,

    LINUX_FIREFOX,

    CHROMECAST;

    /**
     * @return true if the device type matches one of the native STB types.
     */
    public final boolean isNativeStb() {
        // Builds a fresh seven-element array on each call and searches it linearly. For instance,
        // NATIVE_STB_OTT is listed but ANDROID_STB is not, so only the former returns true. A new
        // native constant counts only once it is added here.
        return ArraysKt.contains(new DeviceType[]{NATIVE_STB, NATIVE_STB_OTT, NATIVE_STB_LITE, NATIVE_STB_LITE_OTT,
                NATIVE_STB_IPTV_ADSL, NATIVE_DVB_STB, NATIVE_DVB_STB_LITE}, this);
    }
}
