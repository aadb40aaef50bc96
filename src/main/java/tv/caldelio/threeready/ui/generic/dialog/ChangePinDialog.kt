/*
 * Collects a new pin twice and, when both entries match ignoring case, passes it to the app
 * component's pin change and dismisses. A mismatch restores the blocked texts and clears the
 * input. confirmPin sets the translated titles and hint before showing the input. verifyPin then
 * treats the first non-empty entry as the candidate and the next entry as its confirmation.
 */
package tv.caldelio.threeready.ui.generic.dialog

import app.di.component.AppComponent
import android.content.DialogInterface
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import tv.caldelio.lib.di.Components

/**
 * Dialog for changing existing pins to new ones.
 */
open class ChangePinDialog : PinDialog() {

    private var hintText: String? = null
    private var firstPin: String? = null
    private val disposable = Disposable.empty()

    /**
     * Reset input fields.
     */
    private fun resetViews() {
        binding?.apply {
            footerText.text = blockedTitle
            titleText.text = blockedBody
            hintText.text = this@ChangePinDialog.blockedHint
            hintText.visibility = View.VISIBLE
        }

        // Empty rather than null, so isNullOrEmpty still treats the next non-empty entry as a new
        // first pin.
        firstPin = ""
        resetPinInput()
    }

    /**
     * Verify pin
     */
    override fun verifyPin() {
        val currentPin = enteredPin

        // With no stored pin, an empty entry fails both checks, because null never equals "", and
        // resets.
        if (firstPin.isNullOrEmpty() && currentPin.isNotEmpty()) {
            firstPin = currentPin
            showReenterPin()
        } else if (firstPin.equals(currentPin, true)) {
            firstPin?.let { changePin(it) }
        } else {
            resetViews()
        }
    }

    /**
     * Change the current system pin and then dismiss.
     */
    protected open fun changePin(pin: String) {
        // The result and errors are ignored, and dismiss runs right away without waiting for the
        // change.
        Components.get(AppComponent::class.java).changePinCode(pin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})

        dismiss()
    }

    /**
     * Method called to confirm the pin input
     */
    override fun confirmPin(pin: String) {
        super.confirmPin(pin)

        title = translator["CHANGE_SYSTEM_PIN_SCREEN_TITLE"]
        reenterTitle = translator["CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_TITLE"]
        body = translator["CHANGE_SYSTEM_PIN_SCREEN_BODY"]
        reenterBody = translator["CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_BODY"]

        hintText = translator["CHANGE_SYSTEM_PIN_SCREEN_HINT"]

        showPinInput()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        disposable.dispose()
    }

    override fun showReenterPin() {
        super.showReenterPin()

        // The hint stays hidden during re-entry until resetViews shows it again.
        binding?.hintText?.visibility = View.GONE
    }

    class Creator : Builder<ChangePinDialog>() {

        override fun createDialog(): ChangePinDialog {
            return ChangePinDialog()
        }
    }
}
