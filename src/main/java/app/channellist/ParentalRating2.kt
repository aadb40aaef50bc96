package app.channellist

import androidx.annotation.DrawableRes
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.parentalrating.AgeRating
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Enum for representing different parental ratings.
 */
enum class ParentalRating2(
    val age: Int,
    private val translationKey: String,
    private val hintTranslationKey: String,
    @DrawableRes val icon: Int,
    @DrawableRes val iconFocused: Int,
    val ageRatingId: String
) {
    ZERO(0, "SETTINGS_PARENTAL_CONTROL_ZERO","SETTINGS_PARENTAL_CONTROL_ZERO_HINT", R.drawable.ic_parental_zero, R.drawable.ic_parental_zero_focused, "FSK0"),
    SIX(6, "SETTINGS_PARENTAL_CONTROL_SIX", "SETTINGS_PARENTAL_CONTROL_SIX_HINT",R.drawable.ic_parental_six, R.drawable.ic_parental_six_focused,"FSK6"),
    TWELVE(12, "SETTINGS_PARENTAL_CONTROL_TWELVE","SETTINGS_PARENTAL_CONTROL_TWELVE_HINT", R.drawable.ic_parental_twelve, R.drawable.ic_parental_twelve_focused, "FSK12"),
    SIXTEEN(16, "SETTINGS_PARENTAL_CONTROL_SIXTEEN","SETTINGS_PARENTAL_CONTROL_SIXTEEN_HINT", R.drawable.ic_parental_sixteen, R.drawable.ic_parental_sixteen_focused, "FSK16"),
    EIGHTEEN(18, "SETTINGS_PARENTAL_CONTROL_EIGHTEEN", "SETTINGS_PARENTAL_CONTROL_EIGHTEEN_HINT",R.drawable.ic_parental_eighteen, R.drawable.ic_parental_eighteen_focused, "FSK18");

    /**
     * Get's the translated hint text of the rating.
     */
    fun getHintText(): String {
        val translator = Components.getOrNull(Translator::class.java)
        // Falls back to the untranslated key when no Translator is available or it returns null.
        return translator?.translate(hintTranslationKey) ?: hintTranslationKey
    }

    /**
     * Get's the translated text of the rating.
     */
    fun getText(): String {
        val translator = Components.getOrNull(Translator::class.java)
        return translator?.translate(translationKey) ?: translationKey
    }

    /**
     * Companion object to obtain a [ParentalRating2] enum from an [AgeRating] class.
     * This methods finds a parental rating enum value base on the numeric age rating.
     */
    companion object {
        fun findByAgeRating(ageRating: AgeRating, rating: AgeRating?): ParentalRating2? {
            // Entries are tried in declaration order, so the lowest matching age wins. For
            // example, the range 6..16 yields SIX. Returns null when nothing matches.
            return values().firstOrNull { matchesAgeRating(ageRating, rating, it.age) }
        }

        /**
         * Checks if the provided parental rating matches the specified age.
         * A provided parental rating matches an age if it falls between the two values
         * that the parental rating describes, or if the second rating's minimum age equals it.
         */
        private fun matchesAgeRating(rating: AgeRating, rating1: AgeRating?, age: Int): Boolean {
            val labels = rating.getLabels()
            // No labels means false, even if the second rating's minimum age would match.
            if (labels.isNullOrEmpty()) {
                return false
            }

            val ratingStart = labels[0].toInt()
            // Only the first two labels are used, and a single label gives a one-age range.
            val ratingEnd = (if (labels.size == 1) labels[0] else labels[1]).toInt()
            // Label order does not matter: labels 16 and 6 give the range 6..16.
            val lowest = ratingStart.coerceAtMost(ratingEnd)
            val highest = ratingStart.coerceAtLeast(ratingEnd)

            if (lowest <= age && age <= highest) {
                return true
            }

            // This is an exact match on the second rating's minimum age. It is false when that
            // rating or its minimum age is null.
            return rating1?.getMinimumAge()?.let { num ->
                num.toInt() == age
            } ?: return false
        }
    }
}
