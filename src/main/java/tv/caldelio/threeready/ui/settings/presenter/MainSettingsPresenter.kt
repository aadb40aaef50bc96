/*
 * Shows each MainSettingsItem as a themed icon and label, and routes the item's type to a call on
 * the navigator. The navigator comes from Components once per presenter, and the LayoutConfig once
 * per created view. bindViewHolder only fills text and icon, while onBindFinished runs the base
 * hook and then picks a navigator call by item type.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ConstraintItemBinding
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem.MainItemType
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Presenter for the main settings menu.
 *
 */
class MainSettingsPresenter(context: Context?) : BaseItemPresenter<MainSettingsPresenter.MainSettingsViewHolder, MainSettingsItem>(context) {

    /**
     * Looked up when the presenter is constructed, so the BaseNavigationFragment component must
     * already be registered by then.
     */
    private val navigator: BaseNavigationFragment = Components.get(BaseNavigationFragment::class.java)

    override fun bindViewHolder(holder: MainSettingsViewHolder, item: MainSettingsItem) {
        // A null item leaves the view showing whatever a previous bind put there.
        if (item == null) return
        holder.binding
        holder.binding.text.text = item.title
        holder.binding.image.background = item.icon
    }

    override fun onBindFinished(holder: MainSettingsViewHolder?, item: MainSettingsItem?) {
        // The base hook runs before the null check, so its work happens even for a null item.
        super.onBindFinished(holder, item)
        if (item == null) return

        // Each of the 13 MainItemType constants has its own branch here.
        when (item.type) {
            MainItemType.DEVICE_SETTINGS -> {
                // DEVICE_SETTINGS only logs a warning and opens nothing.
                Log.w(TAG, "Settings menu item${item.type.name}not implemented.")
            }

            MainItemType.ABOUT_APP -> navigator.showSettingsMain()

            MainItemType.PARENTAL_CONTROL -> {
                // PARENTAL_CONTROL asks for a PIN first and opens the settings page only from the
                // callback once a PIN is entered; the entered value itself is not used in this
                // callback.
                navigator.showPinScreen(object : PinDialog.PinCallback {
                    override fun onPinEntered(enteredPin: String) { navigator.showSettingsPage() }
                })
            }

            MainItemType.LANGUAGE -> navigator.showDeviceSettings()

            MainItemType.CHANNEL_LINEUP -> navigator.showChannelList()

            MainItemType.PIN_PROTECT -> {
                // PIN_PROTECT follows the same PIN-first pattern but opens the settings screen
                // instead.
                navigator.showPinScreen(object : PinDialog.PinCallback {
                    override fun onPinEntered(enteredPin: String) { navigator.showSettingsScreen() }
                })
            }

            MainItemType.LOG_OUT -> navigator.onReturnToStartup()

            MainItemType.PRIVACY_POLICY -> navigator.showSettingsTab()

            MainItemType.VIEW_CONTROL -> navigator.showFeature(null)

            MainItemType.DEVICE_MANAGEMENT -> navigator.showAdultScreen()

            MainItemType.REGION_SELECTION -> navigator.showSystemDialog()

            MainItemType.RECORDINGS -> navigator.showAlertScreen()

            MainItemType.THEME_SELECTION -> navigator.openMainSettings()
        }
    }

    override fun createViewHolder(parent: ViewGroup): MainSettingsViewHolder {
        val binding = ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The LayoutConfig is read for each created view, and its colors are applied only here, so
        // binds do not reapply them.
        val layoutConfig = Components.get(LayoutConfig::class.java)
        binding.imageContainer.background = ThemeDrawables.getNoneStateDrawable(layoutConfig)
        binding.text.setTextColor(ThemeDrawables.getBasicColorList(layoutConfig))
        binding.image.backgroundTintList = ThemeDrawables.getBasicColorList(layoutConfig)

        return MainSettingsViewHolder(binding)
    }

    /**
     * View holder for a single settings menu item.
     *
     * Contains a TextView and an ImageView to present the menu item icon
     * and title.
     */
    class MainSettingsViewHolder constructor(
        val binding: ConstraintItemBinding
    ) : Presenter.ViewHolder(binding.root)

    companion object {
        /**
         * Log tag used by the warning for menu types that open nothing.
         */
        val TAG = LogTag.tagFor(MainSettingsPresenter::class.java)
    }
}
