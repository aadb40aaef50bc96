package tv.caldelio.threeready.data.config.page.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.api.config.model.page.PageType

/**
 * Json adapter for page types.
 * The page type names are matched case-insensitively and unknown
 * page types are assigned to the default page.
 */
class PageTypeAdapter {
    /**
     * Matching is case-insensitive: "MODULAR_PAGE", "Modular_Page" and "modular_page" all map to
     * MODULAR_PAGE, and any other value maps to DEFAULT_PAGE.
     */
    @FromJson
    fun fromJson(value: String): PageType {
        return when (value.lowercase()) {
            "modular_page" -> PageType.MODULAR_PAGE
            "static_page" -> PageType.STATIC_PAGE
            else -> PageType.DEFAULT_PAGE
        }
    }

    @ToJson
    fun toJson(pageType: PageType): String {
        // Writes the enum name, such as "STATIC_PAGE". fromJson lowercases its input, so every
        // value reads back unchanged.
        return pageType.name
    }
}
