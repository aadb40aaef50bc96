/*
 * Maps module type strings from configuration to ModuleType, comparing in lower case and falling
 * back to UNDEFINED. Several strings share one type: movies, portrait and movie all give MOVIES,
 * and rounded gives PERSON. Writing returns the constant name.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.module.ModuleType

/**
 * Module type adapter.
 * Un-know types mapped to undefine.
 */
class ModuleTypeAdapter {
    @FromJson
    fun fromJson(value: String): ModuleType {
        // Input is lowercased before matching, so "TV_Program" and "tv_program" both give
        // TV_PROGRAM, and "android_tv_apps" gives APPS.
        return when(value.lowercase()) {
            "tv_program" -> ModuleType.TV_PROGRAM
            "tv_channel" -> ModuleType.TV_CHANNEL
            "tv_now_next" -> ModuleType.TV_NOW_NEXT
            "single" -> ModuleType.SINGLE
            "gallery" -> ModuleType.GALLERY
            "Gallery" -> ModuleType.GALLERY
            "editorial" -> ModuleType.EDITORIAL
            "content_category" -> ModuleType.CONTENT_CATEGORY
            "movies", "portrait", "movie" -> ModuleType.MOVIES
            "mixed" -> ModuleType.MIXED
            "multiple_assets" -> ModuleType.MULTIPLE_ASSETS
            "android_tv_channels" -> ModuleType.ANDROID_CHANNELS
            "android_tv_system_notifications" -> ModuleType.SYSTEM_NOTIFICATIONS
            "android_tv_apps" -> ModuleType.APPS
            "start_watching" -> ModuleType.START_WATCHING
            "vod_movie" -> ModuleType.VOD_MOVIE
            "rounded" -> ModuleType.PERSON
            else -> ModuleType.UNDEFINED
        }
    }

    @ToJson
    fun toJson(moduleType: ModuleType): String {
        return moduleType.name
    }
}
