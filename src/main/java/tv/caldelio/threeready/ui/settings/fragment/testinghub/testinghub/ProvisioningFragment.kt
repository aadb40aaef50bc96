/*
 * Offers two provisioning actions, deleting the FTI and deleting the device, as switch items and
 * runs the chosen one only after the user answers yes in a confirmation dialog. A click first
 * checks for stored testing hub credentials; if none exist, it opens the login dialog and shows
 * the confirmation only once login finishes. Each action sends one AuthRepository request and
 * observes the result on the main thread. Success continues into logout, which ends in a normal
 * restart, while failure clears the session and shows the error in a toast.
 */
package tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub

import app.di.component.AppComponent
import android.widget.Toast
import startup.StepCallback
import app.credentials.AuthRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import startup.NavigationTarget
import app.resources6.R
import app.channellist.SettingsItem
import app.channellist.SwitchItem
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.reporting.log.Logger
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel
import tv.caldelio.threeready.ui.generic.dialog.AlertDialog
import tv.caldelio.threeready.ui.settings.fragment.BaseSettingsDialogFragment

class ProvisioningFragment : BaseSettingsDialogFragment() {

    /**
     * Holds the subscription of the running delete request, which both delete actions share, so
     * starting one disposes whatever request is still pending from the other.
     */
    private var provisioningDisposable: Disposable? = null
    /**
     * Kept apart from the delete subscription because logout starts from inside the delete
     * request's completion callback.
     */
    private var logoutDisposable: Disposable? = null

    private val accountHandler
        get() = Components.get(AppComponent::class.java)
    private val testingHubHandler: AuthRepository
        get() = Components.get(AuthRepository::class.java)

    /**
     * Method called when the Delete Device action is confirmed.
     */
    private fun deleteDevice(){
        navigator.onHomeSelected()
        // Disposing before subscribing keeps at most one delete request alive, and onSubscribe
        // then stores the new handle.
        RxSchedulers.disposeQuietly(provisioningDisposable)

        // The stored device id is read with "0" as the fallback, so the request is still sent when
        // no id is stored.
        testingHubHandler.unregisterDevice(SessionKey.deviceId.getStringValue(requireContext(), "0")).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    provisioningDisposable = d
                }

                override fun onComplete() {
                    navigator.onApplicationResumed()
                    logout()
                }

                // On failure there is no logout and no restart: the session is cleared, the
                // navigator is resumed as on success, and the throwable's message is shown in a
                // long toast.
                override fun onError(throwable: Throwable) {
                    Logger.error("ProvisioningFragment", throwable.message, throwable)
                    testingHubHandler.clearSession()
                    navigator.onApplicationResumed()
                    Toast.makeText(context, throwable.message, Toast.LENGTH_LONG)
                        .show()
                }
            })
    }

    /**
     * Method called when the Delete FTI action is confirmed.
     */
    private fun deleteFti(){
        navigator.onHomeSelected()
        RxSchedulers.disposeQuietly(provisioningDisposable)

        // Follows the same flow as deleteDevice, but the request is createHousehold with the
        // stored household id, again falling back to "0".
        testingHubHandler.createHousehold(SessionKey.householdId.getStringValue(requireContext(), "0"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    provisioningDisposable = d
                }

                override fun onComplete() {
                    navigator.onApplicationResumed()
                    logout()
                }

                override fun onError(throwable: Throwable) {
                    Logger.error("ProvisioningFragment", throwable.message, throwable)
                    testingHubHandler.clearSession()
                    navigator.onApplicationResumed()
                    Toast.makeText(context, throwable.message, Toast.LENGTH_LONG)
                        .show()
                }
            })
    }

    /**
     * Method to perform the logout action.
     */
    private fun logout() {
        // Disposing the previous logout subscription keeps repeated calls from leaving several
        // logouts running.
        RxSchedulers.disposeQuietly(logoutDisposable)

        accountHandler.logout().observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    logoutDisposable = d
                }
                override fun onComplete() {
                    testingHubHandler.clearSession()
                    startupFlow.restartWithType(NavigationTarget.Normal)
                }
                // A failed logout still restarts in normal mode, but unlike completion it leaves
                // the session uncleared.
                override fun onError(throwable: Throwable) {
                    startupFlow.restartWithType(NavigationTarget.Normal)
                }
            })
    }

    /**
     * Method that shows a confirmation dialog.
     *
     * @param item represents the button clicked in Provisioning view.
     */
    private fun showConfirmDialog(item: SettingsItem) {
        val dialog: AlertDialog = AlertDialogModel.Builder()
            .setTitle(getString(R.string.confirmTitle))
            .setDescription(getString(R.string.confirmDescription))
            .addButtonWithListener(1, translator.translate("BUTTON_YES")) { dialog ->
                dialog?.dismiss()
                // The yes handler tells the actions apart by comparing the item title with the
                // same string resources that loadItems uses, so a title matching neither only
                // closes the dialog.
                if (item.title == getString(R.string.delete_fti)){
                    deleteFti()
                } else if (item.title == getString(R.string.delete_device)){
                    deleteDevice()
                }
            }
            .setCancelable(true)
            .addButtonWithListener(0, translator.translate("BUTTON_NO")) { dialog ->
                dialog?.dismiss()
            }
            .createDialog()

        navigator.showDialogInStack(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxSchedulers.disposeQuietly(provisioningDisposable)
    }

    override fun onEvent(clickedItem: SettingsItem) {
        super.onEvent(clickedItem)

        // Credentials stored by an earlier login skip the login dialog. Otherwise the confirmation
        // waits for the login callback, and a failed login leaves nothing shown.
        if (testingHubHandler.getStoredCredentials() != null) {
            showConfirmDialog(clickedItem)

        } else {
            navigator.showDialogInStack(
                TestingHubLoginFragment.newInstance(object :
                    StepCallback {
                    override fun onFinished() {
                        showConfirmDialog(clickedItem)
                    }

                    override fun onFailed() {
                        // do nothing.

                    }
                })
            )
        }
    }

    /**
     * Both switches share the provisioning group, and their titles are what showConfirmDialog
     * later matches against.
     */
    override fun loadItems() {
        val items: MutableList<SettingsItem> = ArrayList()

        items.add(SwitchItem(getString(R.string.delete_fti), getString(R.string.provisioning), true))
        items.add(SwitchItem(getString(R.string.delete_device), getString(R.string.provisioning), true))

        setItems(items)
    }

    override fun setupTitle() {
        binding.titleText.setText(getString(R.string.provisioning))
    }

    /**
     * Each read of instance builds a new fragment, and nothing is cached.
     */
    companion object {
        @JvmStatic
        val instance: ProvisioningFragment
            get() {
                return ProvisioningFragment()
            }
    }
}
