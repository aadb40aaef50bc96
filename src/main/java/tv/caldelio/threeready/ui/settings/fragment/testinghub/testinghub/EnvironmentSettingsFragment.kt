package tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub

import app.di.component.AppComponent
import android.util.Log
import app.credentials.AuthRepository
import config.Environment2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import startup.NavigationTarget
import app.resources6.R
import app.channellist.CheckboxItem
import app.channellist.RadioButtonItem
import app.channellist.SettingsItem
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.ui.settings.fragment.BaseSettingsDialogFragment

/**
 * View shows the possible environment options in a list on the UI (screen).
 * User can select one item from the list. When an environment is selected from the list then
 * 1. The new environment type is stored
 * 2. The app restarts on the "Environment" screen.
 */
class EnvironmentSettingsFragment : BaseSettingsDialogFragment() {

    /**
     * Each of these getters looks the component up in Components on every access; no reference is
     * cached in the fragment.
     */
    private val accountHandler: AppComponent
        get() = Components.get(AppComponent::class.java)
    private val testingHubHandler: AuthRepository
        get() = Components.get(AuthRepository::class.java)
    private val playbackDetailsManager: PlayerController2
        get() = Components.get(PlayerController2::class.java)

    /**
     * Getter for current environment type
     *
     * @return the stored [Environment2] instance
     */
    private val environmentType: Environment2
        get() = Environment2.fromTypeName(
            SettingKey.environmentType.getStringValue(context,Environment2.UNDEFINED.getType()))

    /**
     * Restarts the app and navigate to the "Environment" screen.
     */
    private fun navigateToEnvironment() {
        startupFlow.restartWithType(NavigationTarget.Environment)
    }

    /**
     * Store new environment type.
     * @param env type which will be stored.
     */
    private fun setEnvironmentType(env: Environment2) {
        SettingKey.environmentType.setStringValue(context,env.getType())
    }

    /**
     * Method executed on logout mechanism.
     * Refreshes the account and navigate to environment change.
     */
    private fun logout() {
        // Drops any refresh still pending from an earlier selection, so only the latest
        // subscription's callbacks run.
        RxSchedulers.disposeQuietly(disposable)

        // Results are observed on the main thread because both callbacks clear the session and
        // trigger navigation.
        accountHandler.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // The session is cleared only when the refresh succeeds.
                override fun onComplete() {
                    testingHubHandler.clearSession()
                    navigateToEnvironment()
                }

                // On failure the app still restarts. The new environment type is already stored at
                // this point, so the switch takes effect either way.
                override fun onError(e: Throwable) {
                    Log.w(TAG, "Logout failed with error.", e)
                    navigateToEnvironment()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here means that, if the view goes away first, neither callback runs and no
        // restart happens.
        RxSchedulers.disposeQuietly(disposable)
    }

    /**
     * Initialize the items list which shall be displayed.
     */
    override fun loadItems() {
        val items: MutableList<SettingsItem> = ArrayList()
        val env = CheckboxItem(getString(R.string.environments), getString(R.string.environments), true)
        items.add(env)
        // Read once so all three radio items are compared against the same stored value. When
        // nothing is stored, the value falls back to the UNDEFINED type.
        val currentEnv = environmentType.getType()
        val development = RadioButtonItem(
            getString(R.string.development_environment),
            Environment2.DEVELOPMENT.getType(),
            getString(R.string.environments)
        )
        // The match ignores case. An item is checked only when its type equals the stored type.
        development.checked = development.value.equals(currentEnv, ignoreCase = true)
        val integration = RadioButtonItem(
            getString(R.string.integration_environment),
            Environment2.INTEGRATION.getType(),
            getString(R.string.environments)
        )
        integration.checked = integration.value.equals(currentEnv, ignoreCase = true)
        val prod = RadioButtonItem(
            getString(R.string.production_environment), Environment2.PRODUCTION.getType(), getString(R.string.environments)
        )
        prod.checked = prod.value.equals(currentEnv, ignoreCase = true)

        items.add(development)
        items.add(integration)
        items.add(prod)
        setItems(items)
    }

    /**
     * Executed when an item from the items list is selected.
     * A check is performed to validate that a different value was selected.
     * If value is the same nothing is done.
     * If a different value is selected then the environment is changed, the player is
     * stopped and the user is logged out.
     *
     * @param item represents the selected value from screen.
     * @return always true.
     */
    override fun onItemSelected(item: RadioButtonItem): Boolean {
        // loadItems passes this string as the third argument (the group) of every environment
        // radio item. Items of any other group are ignored.
        if (item.preferenceGroup == getString(R.string.environments)) {
            // This is an exact, case-sensitive comparison. Reselecting the current environment
            // does nothing.
            if (item.value != environmentType.getType()) {
                Log.d(TAG, "Switch to new environment: " + item.value)
                // The type is stored before logout because logout always ends in a restart,
                // whether it succeeds or fails.
                setEnvironmentType(Environment2.fromTypeName(item.value))
                playbackDetailsManager.stopPlayback()
                logout()
            }
        }
        // Returns true whether or not the environment changed.
        return true
    }

    override fun setupTitle() {
        binding.titleText.setText(getString(R.string.environmentSettingsTitle))
    }

    /**
     * Holds the pending account refresh. It stays null until the first logout.
     */
    private var disposable: Disposable? = null

    companion object {
        private val TAG: String = LogTag.tagFor(
            EnvironmentSettingsFragment::class.java
        )
        /**
         * Returns a new fragment on every call.
         */
        @JvmStatic
        fun getInstance(): EnvironmentSettingsFragment {
            return EnvironmentSettingsFragment()
        }
    }
}
