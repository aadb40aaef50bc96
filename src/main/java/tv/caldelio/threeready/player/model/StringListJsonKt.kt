/*
 * Converts between a JSON array of strings and Kotlin string lists with Moshi, building a new
 * Moshi instance on every call.
 */
package tv.caldelio.threeready.player.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

fun String?.parseStringList(): MutableList<String> {
    // Null, empty or whitespace-only input returns an empty list without parsing.
    if (this.isNullOrBlank()) {
        return ArrayList()
    }
    // A JSON null literal falls back to an empty list, but malformed JSON throws.
    return Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<MutableList<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java))
        .fromJson(this) ?: ArrayList()
}

fun List<String>.toJsonString(): String? {
    return Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<String>>(Types.newParameterizedType(MutableList::class.java, String::class.java))
        .toJson(this)
}
