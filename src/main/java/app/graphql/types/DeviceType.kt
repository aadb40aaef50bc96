/*
 * Maps the GraphQL DeviceType enum between its wire strings and Kotlin constants. Each constant
 * stores a raw string equal to its name. The companion offers the list of known constants, a type
 * descriptor for Apollo, and a lookup that maps any string back to a constant. Adding a device
 * kind means adding it in three places: as a constant, in all(), and in the type's name list.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the exact string exchanged with the server. Matching is case-sensitive, so
 * "chromecast" does not resolve to CHROMECAST.
 */
enum class DeviceType(private val rawValue: String) {
    NATIVE_STB("NATIVE_STB"),
    NATIVE_STB_LITE("NATIVE_STB_LITE"),
    NATIVE_STB_OTT("NATIVE_STB_OTT"),
    NATIVE_STB_LITE_OTT("NATIVE_STB_LITE_OTT"),
    NATIVE_STB_IPTV_ADSL("NATIVE_STB_IPTV_ADSL"),
    NATIVE_DVB_STB("NATIVE_DVB_STB"),
    NATIVE_DVB_STB_LITE("NATIVE_DVB_STB_LITE"),
    ANDROID_STB("ANDROID_STB"),
    AMAZON_FIRE_TV("AMAZON_FIRE_TV"),
    IOS_PHONE("IOS_PHONE"),
    ANDROID_PHONE("ANDROID_PHONE"),
    IOS_TABLET("IOS_TABLET"),
    ANDROID_TABLET("ANDROID_TABLET"),
    CHROMECAST("CHROMECAST"),
    MACOS("MACOS"),
    WINDOWS_PC("WINDOWS_PC"),
    LINUX("LINUX"),
    WINDOWS_PC_EDGE("WINDOWS_PC_EDGE"),
    WINDOWS_PC_INTERNET_EXPLORER("WINDOWS_PC_INTERNET_EXPLORER"),
    WINDOWS_PC_CHROME("WINDOWS_PC_CHROME"),
    WINDOWS_PC_FIREFOX("WINDOWS_PC_FIREFOX"),
    MACOS_SAFARI("MACOS_SAFARI"),
    MACOS_CHROME("MACOS_CHROME"),
    MACOS_FIREFOX("MACOS_FIREFOX"),
    MACOS_EDGE("MACOS_EDGE"),
    LINUX_CHROME("LINUX_CHROME"),
    LINUX_FIREFOX("LINUX_FIREFOX"),
    SMART_TV_TIZEN("SMART_TV_TIZEN"),
    SMART_TV_TVOS("SMART_TV_TVOS"),
    SMART_TV_WEBOS("SMART_TV_WEBOS"),
    SMART_TV_ANDROID_TV("SMART_TV_ANDROID_TV"),
    SMART_TV_VIDAAOS("SMART_TV_VIDAAOS"),
    SMART_TV_SAPHIOS("SMART_TV_SAPHIOS"),
    /**
     * The last known value. UNKNOWN__, below it, only stands in for strings this client does not
     * recognise.
     */
    CONTROLLER("CONTROLLER"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Returns the wire string, for example "MACOS_SAFARI" for MACOS_SAFARI.
     */
    fun getRawValue(): String = rawValue

    companion object {
        /**
         * Lists the 34 known constants and leaves out UNKNOWN__. Its order must match the order of
         * the constants, so a new entry has to go in the same position in both places.
         */
        fun all(): Array<DeviceType> = arrayOf(
            NATIVE_STB, NATIVE_STB_LITE, NATIVE_STB_OTT, NATIVE_STB_LITE_OTT, NATIVE_STB_IPTV_ADSL,
            NATIVE_DVB_STB, NATIVE_DVB_STB_LITE, ANDROID_STB, AMAZON_FIRE_TV, IOS_PHONE, ANDROID_PHONE,
            IOS_TABLET, ANDROID_TABLET, CHROMECAST, MACOS, WINDOWS_PC, LINUX, WINDOWS_PC_EDGE,
            WINDOWS_PC_INTERNET_EXPLORER, WINDOWS_PC_CHROME, WINDOWS_PC_FIREFOX, MACOS_SAFARI,
            MACOS_CHROME, MACOS_FIREFOX, MACOS_EDGE, LINUX_CHROME, LINUX_FIREFOX, SMART_TV_TIZEN,
            SMART_TV_TVOS, SMART_TV_WEBOS, SMART_TV_ANDROID_TV, SMART_TV_VIDAAOS, SMART_TV_SAPHIOS,
            CONTROLLER
        )

        /**
         * Describes the enum to Apollo under the name "DeviceType", using the same 34 strings and
         * no UNKNOWN__. A name missing from this list is unknown to anything that reads the
         * descriptor, even if the constant exists.
         */
        val type: EnumType =
            EnumType(
                "DeviceType",
                listOf(
                    "NATIVE_STB",
                    "NATIVE_STB_LITE",
                    "NATIVE_STB_OTT",
                    "NATIVE_STB_LITE_OTT",
                    "NATIVE_STB_IPTV_ADSL",
                    "NATIVE_DVB_STB",
                    "NATIVE_DVB_STB_LITE",
                    "ANDROID_STB",
                    "AMAZON_FIRE_TV",
                    "IOS_PHONE",
                    "ANDROID_PHONE",
                    "IOS_TABLET",
                    "ANDROID_TABLET",
                    "CHROMECAST",
                    "MACOS",
                    "WINDOWS_PC",
                    "LINUX",
                    "WINDOWS_PC_EDGE",
                    "WINDOWS_PC_INTERNET_EXPLORER",
                    "WINDOWS_PC_CHROME",
                    "WINDOWS_PC_FIREFOX",
                    "MACOS_SAFARI",
                    "MACOS_CHROME",
                    "MACOS_FIREFOX",
                    "MACOS_EDGE",
                    "LINUX_CHROME",
                    "LINUX_FIREFOX",
                    "SMART_TV_TIZEN",
                    "SMART_TV_TVOS",
                    "SMART_TV_WEBOS",
                    "SMART_TV_ANDROID_TV",
                    "SMART_TV_VIDAAOS",
                    "SMART_TV_SAPHIOS",
                    "CONTROLLER"
                )
            )

        /**
         * Maps a [rawValue] to its [DeviceType] enum value, or [UNKNOWN__] when no constant matches.
         */
        fun fromRawValue(rawValue: String): DeviceType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
