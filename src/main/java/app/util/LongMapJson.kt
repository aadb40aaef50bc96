/*
 * Serializes a string-to-Long map to JSON and parses it back with Moshi. Each call builds a new
 * Moshi instance and map adapter, and both directions use boxed Long as the value type.
 */
package app.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// Helper functions for converting a map of Long values from/to JSON.

fun Map<String, Long>.toJson(): String? = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()
    .adapter<Map<String, Long>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Long::class.javaObjectType
        )
    )
    .toJson(this)

fun fromJson(s: String?): Map<String, Long> {
    // Null, empty or whitespace-only input returns an empty map without parsing.
    if (s.isNullOrBlank()) return emptyMap()

    // A JSON null literal also ends as an empty map.
    return Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<Map<String, Long>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Long::class.javaObjectType
            )
        )
        .fromJson(s)
        ?: emptyMap()
}
