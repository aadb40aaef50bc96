/*
 * Base for the dialogs, built on DialogFragment. onCreateDialog gets the dialog from the subclass.
 * Unless isKeyHandledByDialog is true, it installs a key listener that first passes every key
 * event to onBackKeyEvent and then, by action, to onKeyUp or onKeyDown. A single DialogListener
 * receives onShown on each onStart and onDismissed on dismiss. After dismiss the listener is
 * dropped and the RxJava subscriptions in disposables are cleared.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.startup.NetworkStartupController
import tv.caldelio.threeready.ui.utils.bindScrollContainer

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Set only in onDismiss and never reset.
     */
    private var dismissed = false

    private var listener: DialogListener? = null

    protected val startupFlow: NetworkStartupController = Components.get(NetworkStartupController::class.java)

    protected val navigator: BaseNavigationFragment = Components.get(BaseNavigationFragment::class.java)

    /**
     * Cleared on dismiss; clear() leaves the container usable for later additions.
     */
    protected val disposables = CompositeDisposable()

    private fun handleDialogKey(fragment: BaseDialogFragment, di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Called for every key event; its result does not affect the return value.
        fragment.onBackKeyEvent(event)

        if (event.action == KeyEvent.ACTION_UP) {
            return fragment.onKeyUp(event)
        } else if (event.action == KeyEvent.ACTION_DOWN) {
            // resetKeyState has an empty body here.
            fragment.resetKeyState()
            return fragment.onKeyDown(event)
        } else {
            // Other actions, such as ACTION_MULTIPLE, are reported as not handled.
            return false
        }
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(savedInstanceState)
        dialog.window?.bindScrollContainer(false)

        // Read once when the dialog is created; BaseDialog derives it from model.blockKeys, which
        // onCreate has already loaded by then.
        if (!isKeyHandledByDialog) {
            dialog.setOnKeyListener { di, keyCode, event -> handleDialogKey(this, di, keyCode, event) }
        }

        return dialog
    }

    open val isKeyHandledByDialog: Boolean
        get() = false

    protected abstract fun createDialog(savedInstanceState: Bundle?): Dialog

    open fun onBackKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        listener?.onShown(this)
        // Pushes the overridable isCancelable() value into DialogFragment on every start, so
        // BaseDialog's model-based value takes effect.
        setCancelable(isCancelable())
    }

    open fun getPriority(): Int {
        return PRIORITY_LOW
    }

    val isDismissed: Boolean
        get() = dismissed

    /**
     * True only while the fragment is added, not being removed, and its view exists and is
     * currently shown.
     */
    val isShowing: Boolean
        get() = isAdded && !isRemoving && view != null &&
                view?.isShown == true

    open fun onKeyDown(event: KeyEvent?): Boolean {
        when (event?.keyCode) {
            // Channel up and down are always consumed; other keys are consumed only when
            // isKeyHandledByDialog is true.
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> return true
            else -> return isKeyHandledByDialog
        }
    }

    /**
     * Always false, so isDismissible is always true.
     */
    val isDismissBlocked: Boolean
        get() = false

    // Dismissible unless dismissing is blocked; closing once dismissed.
    val isDismissible: Boolean
        get() = !isDismissBlocked

    val isClosing: Boolean
        get() = isDismissed

    open fun onKeyUp(event: KeyEvent): Boolean {
        // Passes key-up events, together with the activity, startupFlow and navigator, to
        // ChannelSwitchDialog.handleExternalNumericalInput and returns its result.
        return ChannelSwitchDialog.handleExternalNumericalInput(activity, startupFlow, navigator, event, true)
    }

    fun resetKeyState() {
    }

    /**
     * Set listener for dialog life cycle callbacks.
     */
    fun setDialogListener(listener: DialogListener?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Set before the listener runs, so onDismissed already sees isDismissed and isClosing as
        // true.
        dismissed = true
        listener?.onDismissed(this)
        // Dropping the listener means it receives onDismissed at most once per registration.
        listener = null
        disposables.clear()
    }

    /**
     * Listener for the dialog 'shown' and 'dismiss' events.
     */
    interface DialogListener {
        fun onShown(dialog: BaseDialogFragment) {}

        fun onDismissed(dialog: BaseDialogFragment) {}
    }

    companion object {
        /**
         * PRIORITY_LOW is the default getPriority result; BaseDialog replaces it with
         * model.priority when a model exists.
         */
        const val PRIORITY_LOW: Int = 100
        const val PRIORITY_NORMAL: Int = 1000
        const val PRIORITY_HIGH: Int = 2000
    }
}
