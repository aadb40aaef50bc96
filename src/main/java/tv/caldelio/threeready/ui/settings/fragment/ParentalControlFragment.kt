/*
 * Shows the parental control section: a hint checkbox followed by one radio button per configured
 * age rating, ordered by minimum age, with the stored rating checked. Choosing a different radio
 * button asks the app component to change the age rating. Once that call finishes, the startup
 * flow restarts at the configuration step, and on success playback stops first. Config and player
 * come from Components when the fragment is constructed.
 */
package tv.caldelio.threeready.ui.settings.fragment

import app.di.component.AppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.channellist.CheckboxItem
import app.channellist.ParentalRating2
import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import startup.NavigationTarget
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.parentalrating.AgeRating
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.PlayerController2

/**
 * Fragment which shows the parental control settings.
 */
class ParentalControlFragment : BaseSettingsDialogFragment() {
    private val appConfig = Components.get(AppConfig::class.java)
    private val player = Components.get(PlayerController2::class.java)

    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)

        // Only radio button clicks change the rating; a checkbox click reaches only the base
        // handler.
        when (clickedItem) {
            is RadioButtonItem -> {
                updateParentalRating(
                    clickedItem.value
                )
            }
        }
    }

    override fun loadItems() {
        val items = ArrayList<SettingsItem>()

        items.add(
            CheckboxItem(
                translator["SETTINGS_PARENTAL_CONTROL_HINT"],
                "SETTINGS_PARENTAL_CONTROL_HINT",
                true
            )
        )
        items.addAll(buildAgeRatingItems())
        setItems(items)
    }


    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_PARENTAL_CONTROL"]
    }

    /**
     * Load the age rating settings items.
     */
    private fun buildAgeRatingItems(): List<RadioButtonItem> {
        val items = ArrayList<RadioButtonItem>()

        val ageRatings = appConfig.ageMapping
        // Without an age mapping in the config, only the checkbox is shown.
        if (ageRatings != null) {
            // Sort age ratings by minimum age.
            val sortedMap = ageRatings.toSortedMap(AgeRatingComparator(ageRatings))
            var previousRating: AgeRating? = null
            sortedMap.keys.forEach { key ->
                val ageRating = sortedMap[key] ?: return@forEach

                // The previous non-null rating in ascending order is passed along; for the first
                // entry it is null.
                val item = ParentalRating2.findByAgeRating(ageRating, previousRating)
                if (item != null) {
                    val radioItem = RadioButtonItem(
                            item.getText(),
                            item.ageRatingId,
                            "SETTINGS_PARENTAL_CONTROL"
                    )
                    // The setting falls back to the EIGHTEEN id when unset, so that button is
                    // checked by default.
                    radioItem.checked = item.ageRatingId == SettingKey.ageRatingId.getStringValue(context, ParentalRating2.EIGHTEEN.ageRatingId)

                    items.add(radioItem)
                }
                previousRating = ageRating
            }
        }
        return items
    }

    /**
     * Updates the age rating setting to the given id.
     */
    private fun updateParentalRating(id: String) {
        val currentId = SettingKey.ageRatingId.getStringValue(context, ParentalRating2.EIGHTEEN.ageRatingId)
        // Reselecting the stored rating does nothing, which avoids a needless restart.
        if(currentId == id){
            return;
        }

        // Results are observed on the main thread, so both handlers run there. Playback stops only
        // on success; on error the flow restarts without stopping the player.
        Components.get(AppComponent::class.java).changeAgeRating(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            player.stopPlayback()
                            reloadConfiguration()
                        },
                        { reloadConfiguration() }
                )
    }

    /**
     * Restarts the startup flow from the configuration step.
     */
    private fun reloadConfiguration() {
        startupFlow.restartWithType(NavigationTarget.Configuration)
    }

    /**
     * Orders keys by their rating's minimum age; for example, keys for ages 16 and 6 sort as 6
     * then 16. A key with no rating or no minimum age sorts before the other key when it is the
     * first argument and after it when it is the second.
     */
    private class AgeRatingComparator(
            private val ageRatings: Map<String, AgeRating?>
    ) : Comparator<String?> {
        override fun compare(s1: String?, s2: String?): Int {
            val ageRating1 = ageRatings[s1] ?: return -1
            val ageRating2 = ageRatings[s2] ?: return 1
            val minimumAge1 = ageRating1.getMinimumAge() ?: return -1
            val minimumAge2 = ageRating2.getMinimumAge() ?: return 1
            return minimumAge1.compareTo(minimumAge2)
        }
    }

    companion object {
        val TAG = LogTag.tagFor(ParentalControlFragment::class.java)

        @JvmStatic
        fun newInstance() = ParentalControlFragment()
    }
}
